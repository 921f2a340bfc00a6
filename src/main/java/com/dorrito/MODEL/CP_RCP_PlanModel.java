/*
 * Mutable holder for an entry age and eight double values, one for each premium ceasing age from
 * 18 through 25, and each value has its own getter and setter. Nothing maps an age number to a
 * field, so a caller that wants the value for a given ceasing age must pick the matching accessor
 * itself.
 */
package com.dorrito.MODEL;

public class CP_RCP_PlanModel {

    /**
     * The entry age this set of eight values belongs to; it reads 0 until setEntryAge is called.
     */
    int entryAge;
    /**
     * One double per ceasing age. A field that was never set reads 0.0, which a caller cannot tell
     * apart from a stored zero.
     */
    double premium_ceasing_Age_18, premium_ceasing_Age_19, premium_ceasing_Age_20, premium_ceasing_Age_21, premium_ceasing_Age_22;
    double premium_ceasing_Age_23, premium_ceasing_Age_24, premium_ceasing_Age_25;

    public CP_RCP_PlanModel() {
    }

    public int getEntryAge() {
        return entryAge;
    }

    /**
     * For ceasing age 21, for example, a caller uses getPremium_ceasing_Age_21. Supporting another
     * age means adding a new field together with its own getter and setter here.
     */
    public double getPremium_ceasing_Age_18() {
        return premium_ceasing_Age_18;
    }

    public double getPremium_ceasing_Age_19() {
        return premium_ceasing_Age_19;
    }

    public double getPremium_ceasing_Age_20() {
        return premium_ceasing_Age_20;
    }

    public double getPremium_ceasing_Age_21() {
        return premium_ceasing_Age_21;
    }

    public double getPremium_ceasing_Age_22() {
        return premium_ceasing_Age_22;
    }

    public double getPremium_ceasing_Age_23() {
        return premium_ceasing_Age_23;
    }

    public double getPremium_ceasing_Age_24() {
        return premium_ceasing_Age_24;
    }

    public double getPremium_ceasing_Age_25() {
        return premium_ceasing_Age_25;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setPremium_ceasing_Age_18(double premium_ceasing_Age_18) {
        this.premium_ceasing_Age_18 = premium_ceasing_Age_18;
    }

    public void setPremium_ceasing_Age_19(double premium_ceasing_Age_19) {
        this.premium_ceasing_Age_19 = premium_ceasing_Age_19;
    }

    public void setPremium_ceasing_Age_20(double premium_ceasing_Age_20) {
        this.premium_ceasing_Age_20 = premium_ceasing_Age_20;
    }

    public void setPremium_ceasing_Age_21(double premium_ceasing_Age_21) {
        this.premium_ceasing_Age_21 = premium_ceasing_Age_21;
    }

    public void setPremium_ceasing_Age_22(double premium_ceasing_Age_22) {
        this.premium_ceasing_Age_22 = premium_ceasing_Age_22;
    }

    public void setPremium_ceasing_Age_23(double premium_ceasing_Age_23) {
        this.premium_ceasing_Age_23 = premium_ceasing_Age_23;
    }

    public void setPremium_ceasing_Age_24(double premium_ceasing_Age_24) {
        this.premium_ceasing_Age_24 = premium_ceasing_Age_24;
    }

    public void setPremium_ceasing_Age_25(double premium_ceasing_Age_25) {
        this.premium_ceasing_Age_25 = premium_ceasing_Age_25;
    }
}
