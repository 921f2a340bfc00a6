/*
 * Mutable holder for an entry age and seven double values, one each for the premium ceasing ages
 * 35, 40, 45, 50, 55, 58 and 60. Each value has its own getter and setter, and nothing checks the
 * values.
 */
package com.dorrito.MODEL;

public class EA_PlanModel {

    /**
     * The entry age these seven values belong to; it reads 0 until setEntryAge is called.
     */
    int entryAge;
    /**
     * A ceasing age outside the seven listed, such as 42, has no field, so the caller must resolve
     * it to one of the accessors. A value that was never set reads 0.0.
     */
    double premium_ceasing_Age_35, premium_ceasing_Age_40, premium_ceasing_Age_45, premium_ceasing_Age_50;
    double premium_ceasing_Age_55, premium_ceasing_Age_58, premium_ceasing_Age_60;

    public EA_PlanModel() {
    }

    public int getEntryAge() {
        return entryAge;
    }

    public double getPremium_ceasing_Age_35() {
        return premium_ceasing_Age_35;
    }

    public double getPremium_ceasing_Age_40() {
        return premium_ceasing_Age_40;
    }

    public double getPremium_ceasing_Age_45() {
        return premium_ceasing_Age_45;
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

    /**
     * Each setter overwrites whatever was stored, so filling the same object twice keeps only the
     * last values.
     */
    public void setPremium_ceasing_Age_35(double premium_ceasing_Age_35) {
        this.premium_ceasing_Age_35 = premium_ceasing_Age_35;
    }

    public void setPremium_ceasing_Age_40(double premium_ceasing_Age_40) {
        this.premium_ceasing_Age_40 = premium_ceasing_Age_40;
    }

    public void setPremium_ceasing_Age_45(double premium_ceasing_Age_45) {
        this.premium_ceasing_Age_45 = premium_ceasing_Age_45;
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
