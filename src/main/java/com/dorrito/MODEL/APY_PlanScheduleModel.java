/*
 * Extends APY_PlanModel so that one object carries a plan's id, description, pension and corpus
 * together with a schedule id, a vesting period, an entry age and three instalment figures. All
 * values are plain ints, stored as given without checks, and each reads 0 until its setter runs.
 */
package com.dorrito.MODEL;

public class APY_PlanScheduleModel extends APY_PlanModel {

    int APYPlanScheduleID;
    int vestingPeriod;
    int entryAge;
    /**
     * The three instalment figures sit side by side, so a caller picks the getter that matches the
     * frequency it needs. Nothing here derives one figure from another or checks that they agree.
     */
    int monthlyInstalment;
    int quaterlyInstalment;
    int halfYearlyInstalment;

    public APY_PlanScheduleModel() {
    }

    public int getAPYPlanScheduleID() {
        return APYPlanScheduleID;
    }

    public int getEntryAge() {
        return entryAge;
    }

    public int getHalfYearlyInstalment() {
        return halfYearlyInstalment;
    }

    public int getMonthlyInstalment() {
        return monthlyInstalment;
    }

    public int getQuaterlyInstalment() {
        return quaterlyInstalment;
    }

    public int getVestingPeriod() {
        return vestingPeriod;
    }

    public void setAPYPlanScheduleID(int APYPlanScheduleID) {
        this.APYPlanScheduleID = APYPlanScheduleID;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setHalfYearlyInstalment(int halfYearlyInstalment) {
        this.halfYearlyInstalment = halfYearlyInstalment;
    }

    public void setMonthlyInstalment(int monthlyInstalment) {
        this.monthlyInstalment = monthlyInstalment;
    }

    public void setQuaterlyInstalment(int quaterlyInstalment) {
        this.quaterlyInstalment = quaterlyInstalment;
    }

    public void setVestingPeriod(int vestingPeriod) {
        this.vestingPeriod = vestingPeriod;
    }
}
