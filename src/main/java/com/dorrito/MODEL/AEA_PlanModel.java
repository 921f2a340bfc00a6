/*
 * Mutable holder that pairs an int entry age with two double values, one for each term length
 * named in its fields, filled and read through setters and getters that do no validation.
 */
package com.dorrito.MODEL;

public class AEA_PlanModel {

    /**
     * The key the two term values belong to; it reads 0 until setEntryAge is called, and an unset
     * term value reads 0.0.
     */
    int entryAge;
    double termPolicy_15_Year;
    double termPolicy_20_Year;

    public AEA_PlanModel() {
    }

    public int getEntryAge() {
        return entryAge;
    }

    public double getTermPolicy_15_Year() {
        return termPolicy_15_Year;
    }

    public double getTermPolicy_20_Year() {
        return termPolicy_20_Year;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setTermPolicy_15_Year(double termPolicy_15_Year) {
        this.termPolicy_15_Year = termPolicy_15_Year;
    }

    public void setTermPolicy_20_Year(double termPolicy_20_Year) {
        this.termPolicy_20_Year = termPolicy_20_Year;
    }
}
