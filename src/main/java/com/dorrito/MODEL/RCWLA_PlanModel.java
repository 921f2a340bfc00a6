/*
 * Holds one row keyed by entryAge with five double columns named by a ceasing age of 50, 55, 58 or
 * 60, with two columns for age 60. It extends DBhelper, so creating a row also runs a DBhelper
 * constructor and gives the row DBhelper's members.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class RCWLA_PlanModel extends DBhelper
{
    int entryAge;
    /**
     * premium_ceasing_Age_60 and premium_ceasing_Age_60_nottoEA are separate fields, so a caller
     * must choose between them for age 60, while each other age has one column. Unset columns read
     * 0.0.
     */
    double premium_ceasing_Age_50,premium_ceasing_Age_55,premium_ceasing_Age_58,premium_ceasing_Age_60,premium_ceasing_Age_60_nottoEA;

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

    public double getPremium_ceasing_Age_60_nottoEA() {
        return premium_ceasing_Age_60_nottoEA;
    }

    /**
     * The value is stored as given, with no range check.
     */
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

    public void setPremium_ceasing_Age_60_nottoEA(double premium_ceasing_Age_60_nottoEA) {
        this.premium_ceasing_Age_60_nottoEA = premium_ceasing_Age_60_nottoEA;
    }
}
