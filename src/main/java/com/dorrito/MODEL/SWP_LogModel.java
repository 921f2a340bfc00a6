/*
 * Mutable holder for one record of nine text values plus an int id. All fields are package-private
 * and reachable only through getters and setters, which store and return the given reference
 * unchanged. Nothing here relates one field to another: balanceEnd, totalProfit and
 * totalWithDrawal are not derived from the amount, period or rate fields, so any calculation and
 * any consistency between them belong to the caller. Accessor spellings such as getSWPAmount and
 * getTotalWithDrawal must be used exactly as written.
 */
package com.dorrito.MODEL;

public class SWP_LogModel {

    /**
     * Defaults to 0 until setId is called.
     */
    int id;
    /**
     * Each value is a String that stays null until its setter runs, so callers parse numbers out
     * and format them in.
     */
    String intialInvestmentAmount, investmentAmount, investmentPeriod, rateOfReturn, sWPAmount, periodType, totalProfit, totalWithDrawal, balanceEnd;

    public String getBalanceEnd() {
        return balanceEnd;
    }

    public int getId() {
        return id;
    }

    public String getIntialInvestmentAmount() {
        return intialInvestmentAmount;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public String getInvestmentPeriod() {
        return investmentPeriod;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getRateOfReturn() {
        return rateOfReturn;
    }

    public String getSWPAmount() {
        return sWPAmount;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalWithDrawal() {
        return totalWithDrawal;
    }

    public void setBalanceEnd(String balanceEnd) {
        this.balanceEnd = balanceEnd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntialInvestmentAmount(String intialInvestmentAmount) {
        this.intialInvestmentAmount = intialInvestmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public void setInvestmentPeriod(String investmentPeriod) {
        this.investmentPeriod = investmentPeriod;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setRateOfReturn(String rateOfReturn) {
        this.rateOfReturn = rateOfReturn;
    }

    public void setSWPAmount(String sWPAmount) {
        this.sWPAmount = sWPAmount;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalWithDrawal(String totalWithDrawal) {
        this.totalWithDrawal = totalWithDrawal;
    }
}
