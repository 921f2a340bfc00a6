/*
 * Carries one logged entry with public fields as well as matching getters and setters. id is an
 * int, and the six other values, period included, are Strings, so no number is parsed or checked
 * here.
 */
package com.dorrito.MODEL;

public class RD_LogModel {
    public int id;
    /**
     * The class does not limit screenType or yearMonth to any set of values, so comparing them is
     * up to the caller. Note that period is a String here, while PPF_LogModel keeps its period as
     * an int.
     */
    public String screenType,monthlyInstallment,interestRate,period,yearMonth,maturityAmount;

    public int getId() {
        return id;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getMaturityAmount() {
        return maturityAmount;
    }

    public String getMonthlyInstallment() {
        return monthlyInstallment;
    }

    public String getPeriod() {
        return period;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setMaturityAmount(String maturityAmount) {
        this.maturityAmount = maturityAmount;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        this.monthlyInstallment = monthlyInstallment;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
