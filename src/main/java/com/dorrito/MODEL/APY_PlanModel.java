/*
 * Base holder for a plan id, a description and two whole-number amounts, pensionAmount and
 * corpusAmount. APY_PlanScheduleModel and APY_LogModel extend it, and APY_LogModel replaces its id
 * accessors.
 */
package com.dorrito.MODEL;

public class APY_PlanModel {

    int APYPlanID;
    String APYPlanDescription;
    /**
     * Both amounts are int, so a caller holding a fractional amount must round or truncate it
     * before calling the setter.
     */
    int pensionAmount;
    int corpusAmount;

    public APY_PlanModel() {
    }

    public String getAPYPlanDescription() {
        return APYPlanDescription;
    }

    public int getAPYPlanID() {
        return APYPlanID;
    }

    public int getCorpusAmount() {
        return corpusAmount;
    }

    public int getPensionAmount() {
        return pensionAmount;
    }

    public void setAPYPlanDescription(String APYPlanDescription) {
        this.APYPlanDescription = APYPlanDescription;
    }

    public void setAPYPlanID(int APYPlanID) {
        this.APYPlanID = APYPlanID;
    }

    public void setCorpusAmount(int corpusAmount) {
        this.corpusAmount = corpusAmount;
    }

    public void setPensionAmount(int pensionAmount) {
        this.pensionAmount = pensionAmount;
    }
}
