/*
 * Plain mutable holder for one record: an int id plus five text values. They are exposed both as
 * public fields and through getter/setter pairs that pass references in and out without checks or
 * conversion.
 */
package com.dorrito.MODEL;

public class SI_LogModel {

    /**
     * Starts at 0, and only setId or a direct field write changes it.
     */
    public int id;
    /**
     * Numeric values such as InterestRate and Principle are held as Strings and stay null until
     * assigned.
     */
    public String YearMonth, Period, InterestRate, Principle, SimpleInterest;

    public int getId() {
        return id;
    }

    public String getInterestRate() {
        return InterestRate;
    }

    public String getPeriod() {
        return Period;
    }

    public String getPrinciple() {
        return Principle;
    }

    public String getSimpleInterest() {
        return SimpleInterest;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterestRate(String interestRate) {
        InterestRate = interestRate;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public void setPrinciple(String principle) {
        Principle = principle;
    }

    public void setSimpleInterest(String simpleInterest) {
        SimpleInterest = simpleInterest;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }
}
