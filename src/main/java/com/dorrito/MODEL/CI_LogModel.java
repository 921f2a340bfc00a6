/*
 * Mutable holder for one record: an int id and text values for Frequency, Principle, InterestRate,
 * Period, CompoundInterest, Tab and YearMonth.
 */
package com.dorrito.MODEL;

public class CI_LogModel {
    /**
     * All fields are public, so they can be read or written without going through the accessors.
     */
    public int id;
    public String Frequency,Principle,InterestRate,Period,CompoundInterest,Tab,YearMonth;

    public String getCompoundInterest() {
        return CompoundInterest;
    }

    public String getFrequency() {
        return Frequency;
    }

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

    public String getTab() {
        return Tab;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    /**
     * The setters assign the capitalised fields without this. That works because each parameter
     * starts lower-case and so does not shadow its field; renaming a parameter to match its field
     * exactly would turn the assignment into a self-assignment.
     */
    public void setCompoundInterest(String compoundInterest) {
        CompoundInterest = compoundInterest;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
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

    public void setTab(String tab) {
        Tab = tab;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }
}
