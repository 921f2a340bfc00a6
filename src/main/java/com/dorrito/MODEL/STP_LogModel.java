/*
 * Mutable holder for one record: an int id and six text values, all package-private. The getters
 * and setters store and return whatever String they receive. No arithmetic happens here, so
 * callers must parse and format amounts themselves.
 */
package com.dorrito.MODEL;

public class STP_LogModel {

    /**
     * Defaults to 0 until setId is called.
     */
    int id;
    /**
     * Every value, including period and periodType, is free text. Nothing ties period to
     * periodType or checks that rate is numeric, and each value stays null until set.
     */
    String intialInvestmentAmount, period, rate, sTPAmount, periodType, balance;

    public String getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public String getIntialInvestmentAmount() {
        return intialInvestmentAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getRate() {
        return rate;
    }

    public String getSTPAmount() {
        return sTPAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntialInvestmentAmount(String intialInvestmentAmount) {
        this.intialInvestmentAmount = intialInvestmentAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSTPAmount(String sTPAmount) {
        this.sTPAmount = sTPAmount;
    }
}
