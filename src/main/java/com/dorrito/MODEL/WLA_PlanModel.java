/*
 * Holds one row of four ints: an entry age and three premium-ceasing-age values. Their getters and
 * setters use underscore names such as getPremium_ceasing_Age_55, while the fields use camelCase.
 * Values are stored without any range check.
 */
package com.dorrito.MODEL;

//Entry_age, Premium_ceasing_Age_55, Premium_ceasing_Age_58 ,Premium_ceasing_Age_60
public class WLA_PlanModel {
    /**
     * All four default to 0 until set, and WLA_LogModel inherits them along with their accessors.
     */
    int entryAge, premiumCeasingAge55, premiumCeasingAge58, premiumCeasingAge60;

    public int getEntryAge() {
        return entryAge;
    }

    public int getPremium_ceasing_Age_55() {
        return premiumCeasingAge55;
    }

    public int getPremium_ceasing_Age_58() {
        return premiumCeasingAge58;
    }

    public int getPremium_ceasing_Age_60() {
        return premiumCeasingAge60;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setPremium_ceasing_Age_55(int premium_ceasing_Age_55) {
        this.premiumCeasingAge55 = premium_ceasing_Age_55;
    }

    public void setPremium_ceasing_Age_58(int premium_ceasing_Age_58) {
        this.premiumCeasingAge58 = premium_ceasing_Age_58;
    }

    public void setPremium_ceasing_Age_60(int premium_ceasing_Age_60) {
        this.premiumCeasingAge60 = premium_ceasing_Age_60;
    }
}
