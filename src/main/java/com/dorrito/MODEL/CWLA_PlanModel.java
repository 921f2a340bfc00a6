/*
 * Mutable holder for an entry age and four double values, one for each of the premium ceasing ages
 * 50, 55, 58 and 60. Only those four ages have fields.
 */
package com.dorrito.MODEL;

public class CWLA_PlanModel {

    int entryAge;
    /**
     * An age between the listed ones, such as 52, has no field, so a caller must map its input to
     * one of the four accessors itself. A value that was never set reads 0.0.
     */
    double premium_ceasing_Age_50, premium_ceasing_Age_55, premium_ceasing_Age_58, premium_ceasing_Age_60;

    public CWLA_PlanModel() {
    }

    public int getEntryAge() {
        return entryAge;
    }

    public double getPremium_ceasing_Age_50() {
        return premium_ceasing_Age_50;
    }

    public double getPremium_ceasing_Age_55() {
        return premium_ceasing_Age_55;
    }

    public double getPremium_ceasing_Age_58() {
        return premium_ceasing_Age_58;
    }

    public double getPremium_ceasing_Age_60() {
        return premium_ceasing_Age_60;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setPremium_ceasing_Age_50(double premium_ceasing_Age_50) {
        this.premium_ceasing_Age_50 = premium_ceasing_Age_50;
    }

    public void setPremium_ceasing_Age_55(double premium_ceasing_Age_55) {
        this.premium_ceasing_Age_55 = premium_ceasing_Age_55;
    }

    public void setPremium_ceasing_Age_58(double premium_ceasing_Age_58) {
        this.premium_ceasing_Age_58 = premium_ceasing_Age_58;
    }

    public void setPremium_ceasing_Age_60(double premium_ceasing_Age_60) {
        this.premium_ceasing_Age_60 = premium_ceasing_Age_60;
    }
}
