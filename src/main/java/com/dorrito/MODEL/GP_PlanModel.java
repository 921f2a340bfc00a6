/*
 * Mutable holder that pairs an entry age with a single monthly_Premium double, read and written
 * through plain accessors; a premium that was never set reads 0.0.
 */
package com.dorrito.MODEL;

public class GP_PlanModel {

    int entryAge;
    double monthly_Premium;

    public GP_PlanModel() {
    }

    public int getEntryAge() {
        return entryAge;
    }

    public double getMonthly_Premium() {
        return monthly_Premium;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setMonthly_Premium(double monthly_Premium) {
        this.monthly_Premium = monthly_Premium;
    }
}
