/*
 * Holds one row keyed by entryAge with only two double columns, for terms 15 and 20. A caller that
 * needs any other term finds no column here and must handle that case itself. An unset column
 * reads 0.0.
 */
package com.dorrito.MODEL;

public class RAEA_PlanModel {
    int entryAge;
    double termPolicy_15_Year,termPolicy_20_Year;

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
