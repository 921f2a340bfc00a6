/*
 * Mutable holder for one record: an id, a frequency kept in both text and numeric form, and text
 * values for principle, rate, period, periodType, maturity and interest_earned.
 */
package com.dorrito.MODEL;

public class FD_LogModel {

    /**
     * frequency_No and the frequency String are set by separate setters, so a caller must set both
     * to keep them in agreement; nothing here derives one from the other.
     */
    int id, frequency_No;

    /**
     * maturity and interest_earned are stored results rather than values computed here. Like the
     * other Strings, they are null until set.
     */
    String principle, rate, period, periodType, frequency, maturity, interest_earned;

    public FD_LogModel() {
    }

    public String getFrequency() {
        return frequency;
    }

    public int getFrequency_No() {
        return frequency_No;
    }

    public int getId() {
        return id;
    }

    public String getInterest_earned() {
        return interest_earned;
    }

    public String getMaturity() {
        return maturity;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPrinciple() {
        return principle;
    }

    public String getRate() {
        return rate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Accepts any int, including 0 and negative values.
     */
    public void setFrequency_No(int frequency_No) {
        this.frequency_No = frequency_No;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest_earned(String interest_earned) {
        this.interest_earned = interest_earned;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
