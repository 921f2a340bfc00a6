/*
 * Mutable holder for one record: an int id plus text values for startingAmount, finalAmount, tab,
 * period, yearMonth and cagr.
 */
package com.dorrito.MODEL;

public class CAGR_LogModel {
    /**
     * Both the public fields and the public setters write the same state. Every amount and the
     * result are Strings, so their format is fixed by whoever sets them, and nothing here parses
     * them.
     */
    public int id;
    public String startingAmount, finalAmount, tab, period, yearMonth, cagr;

    public String getCagr() {
        return cagr;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public int getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getStartingAmount() {
        return startingAmount;
    }

    public String getTab() {
        return tab;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setCagr(String cagr) {
        this.cagr = cagr;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStartingAmount(String startingAmount) {
        this.startingAmount = startingAmount;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
