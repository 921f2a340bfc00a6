/*
 * Holds one row: a financial-year label, a from/to Date range, a boxed interest rate and three int
 * counters. The fields are package-private, so code outside com.dorrito.MODEL must use the
 * accessors. Some accessor names, such as getSSYID and getMonthdifferance, differ in spelling or
 * case from their fields.
 */
package com.dorrito.MODEL;

import java.util.Date;

public class SSY_MSTModel {
    /**
     * These ints default to 0 until their setters run.
     */
    int ssyId,sequence,monthDifferance;
    String financialYear;
    /**
     * Each setter stores the caller's Date reference as is, so a later change to that Date object
     * also changes the value seen here.
     */
    Date fromDate,toDate;
    /**
     * This is a boxed Double, so it is null until set, and unboxing it before that throws
     * NullPointerException.
     */
    Double interestRate;


    public String getFinancialYear() {
        return financialYear;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public int getMonthdifferance() {
        return monthDifferance;
    }

    public int getSSYID() {
        return ssyId;
    }

    public int getSequence() {
        return sequence;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public void setMonthdifferance(int monthdifferance) {
        this.monthDifferance = monthdifferance;
    }

    public void setSSYID(int SSYID) {
        ssyId = SSYID;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

}
