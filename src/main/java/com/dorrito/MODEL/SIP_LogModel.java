/*
 * Holds one record as plain mutable data: an int id and six text values. Each value can be read
 * and written directly, because the fields are public, or through its getter/setter pair. No
 * setter validates or converts its input, so numbers go in and come out as whatever strings the
 * caller stored.
 */
package com.dorrito.MODEL;

public class SIP_LogModel {
    /**
     * Defaults to 0 until setId or a direct field write assigns it.
     */
    public int id;
    /**
     * All six values are Strings, so amounts and rates are kept as text, and each stays null until
     * assigned.
     */
    public String AnualReturns,InvestmentPeriod,sipAmount,ExpectedAmount,Tab,YearMonth;

    public String getAnualReturns() {
        return AnualReturns;
    }

    public String getExpectedAmount() {
        return ExpectedAmount;
    }

    public int getId() {
        return id;
    }

    public String getInvestmentPeriod() {
        return InvestmentPeriod;
    }

    public String getSipAmount() {
        return sipAmount;
    }

    public String getTab() {
        return Tab;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setAnualReturns(String anualReturns) {
        AnualReturns = anualReturns;
    }

    public void setExpectedAmount(String expectedAmount) {
        ExpectedAmount = expectedAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvestmentPeriod(String investmentPeriod) {
        InvestmentPeriod = investmentPeriod;
    }

    public void setSipAmount(String sipAmount) {
        this.sipAmount = sipAmount;
    }

    public void setTab(String tab) {
        Tab = tab;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }
}
