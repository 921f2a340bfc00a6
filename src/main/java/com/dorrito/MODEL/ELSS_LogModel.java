/*
 * Mutable holder for one record: an int id and text values for depositAmount, interestRate,
 * depositTerm, termYearMonth and mainResult.
 */
package com.dorrito.MODEL;

public class ELSS_LogModel {

    int logELSSID;
    String depositAmount;
    String interestRate;
    /**
     * Every input here is a String, so nothing in this class parses or checks it. Callers convert
     * the values to numbers themselves, and an unset field returns null.
     */
    String depositTerm;
    String termYearMonth;
    String mainResult;

    public ELSS_LogModel() {
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositTerm() {
        return depositTerm;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public int getLogELSSID() {
        return logELSSID;
    }

    public String getMainResult() {
        return mainResult;
    }

    public String getTermYearMonth() {
        return termYearMonth;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositTerm(String depositTerm) {
        this.depositTerm = depositTerm;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLogELSSID(int logELSSID) {
        this.logELSSID = logELSSID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setTermYearMonth(String termYearMonth) {
        this.termYearMonth = termYearMonth;
    }
}
