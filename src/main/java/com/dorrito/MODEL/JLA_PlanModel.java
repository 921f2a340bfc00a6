/*
 * Holds one row of a table keyed by entryAge, with sixteen double columns, one for each whole term
 * from 5 to 20 years inclusive (20 - 5 + 1 = 16). Each column has its own getter and setter, and
 * no method picks a column from a term number. A caller that holds a term as an integer must
 * branch to the matching accessor itself. A column that was never set reads back as 0.0 rather
 * than failing.
 */
package com.dorrito.MODEL;

public class JLA_PlanModel {
    /**
     * The key for the row; it stays 0 if setEntryAge is never called.
     */
    int entryAge;
    /**
     * The fields are package-private, so classes in com.dorrito.MODEL can read them directly
     * without the getters. Adding a term beyond 20 needs a new field plus its own getter and
     * setter.
     */
    double termPolicy_5_Year,termPolicy_6_Year,
            termPolicy_7_Year,termPolicy_8_Year,
            termPolicy_9_Year,termPolicy_10_Year,
            termPolicy_11_Year,termPolicy_12_Year,
            termPolicy_13_Year,termPolicy_14_Year,
            termPolicy_15_Year,termPolicy_16_Year,
            termPolicy_17_Year,termPolicy_18_Year,
            termPolicy_19_Year,termPolicy_20_Year;

    public int getEntryAge() {
        return entryAge;
    }

    /**
     * The getters follow the text order of their names, with 10 through 20 before 5 through 9, so
     * find a term by its name rather than by its position.
     */
    public double getTermPolicy_10_Year() {
        return termPolicy_10_Year;
    }

    public double getTermPolicy_11_Year() {
        return termPolicy_11_Year;
    }

    public double getTermPolicy_12_Year() {
        return termPolicy_12_Year;
    }

    public double getTermPolicy_13_Year() {
        return termPolicy_13_Year;
    }

    public double getTermPolicy_14_Year() {
        return termPolicy_14_Year;
    }

    public double getTermPolicy_15_Year() {
        return termPolicy_15_Year;
    }

    public double getTermPolicy_16_Year() {
        return termPolicy_16_Year;
    }

    public double getTermPolicy_17_Year() {
        return termPolicy_17_Year;
    }

    public double getTermPolicy_18_Year() {
        return termPolicy_18_Year;
    }

    public double getTermPolicy_19_Year() {
        return termPolicy_19_Year;
    }

    public double getTermPolicy_20_Year() {
        return termPolicy_20_Year;
    }

    /**
     * Term 5 is the lowest column; there is no accessor for any shorter term.
     */
    public double getTermPolicy_5_Year() {
        return termPolicy_5_Year;
    }

    public double getTermPolicy_6_Year() {
        return termPolicy_6_Year;
    }

    public double getTermPolicy_7_Year() {
        return termPolicy_7_Year;
    }

    public double getTermPolicy_8_Year() {
        return termPolicy_8_Year;
    }

    public double getTermPolicy_9_Year() {
        return termPolicy_9_Year;
    }

    /**
     * The setters store the value as given, with no check that entryAge or any column is positive.
     */
    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setTermPolicy_10_Year(double termPolicy_10_Year) {
        this.termPolicy_10_Year = termPolicy_10_Year;
    }

    public void setTermPolicy_11_Year(double termPolicy_11_Year) {
        this.termPolicy_11_Year = termPolicy_11_Year;
    }

    public void setTermPolicy_12_Year(double termPolicy_12_Year) {
        this.termPolicy_12_Year = termPolicy_12_Year;
    }

    public void setTermPolicy_13_Year(double termPolicy_13_Year) {
        this.termPolicy_13_Year = termPolicy_13_Year;
    }

    public void setTermPolicy_14_Year(double termPolicy_14_Year) {
        this.termPolicy_14_Year = termPolicy_14_Year;
    }

    public void setTermPolicy_15_Year(double termPolicy_15_Year) {
        this.termPolicy_15_Year = termPolicy_15_Year;
    }

    public void setTermPolicy_16_Year(double termPolicy_16_Year) {
        this.termPolicy_16_Year = termPolicy_16_Year;
    }

    public void setTermPolicy_17_Year(double termPolicy_17_Year) {
        this.termPolicy_17_Year = termPolicy_17_Year;
    }

    public void setTermPolicy_18_Year(double termPolicy_18_Year) {
        this.termPolicy_18_Year = termPolicy_18_Year;
    }

    public void setTermPolicy_19_Year(double termPolicy_19_Year) {
        this.termPolicy_19_Year = termPolicy_19_Year;
    }

    public void setTermPolicy_20_Year(double termPolicy_20_Year) {
        this.termPolicy_20_Year = termPolicy_20_Year;
    }

    public void setTermPolicy_5_Year(double termPolicy_5_Year) {
        this.termPolicy_5_Year = termPolicy_5_Year;
    }

    public void setTermPolicy_6_Year(double termPolicy_6_Year) {
        this.termPolicy_6_Year = termPolicy_6_Year;
    }

    public void setTermPolicy_7_Year(double termPolicy_7_Year) {
        this.termPolicy_7_Year = termPolicy_7_Year;
    }

    public void setTermPolicy_8_Year(double termPolicy_8_Year) {
        this.termPolicy_8_Year = termPolicy_8_Year;
    }

    public void setTermPolicy_9_Year(double termPolicy_9_Year) {
        this.termPolicy_9_Year = termPolicy_9_Year;
    }
}
