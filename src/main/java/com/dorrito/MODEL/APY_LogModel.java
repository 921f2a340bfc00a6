/*
 * Extends APY_PlanModel with a log id, an entry age, an instalment type and a result string, but
 * sends the plan id accessors to a field of its own instead of the inherited one.
 */
package com.dorrito.MODEL;

public class APY_LogModel extends APY_PlanModel {

    int logAPYID;
    int APYPlanID2;
    int entryAge;
    String instalmentType;
    String mainResult;

    /**
     * Reads APYPlanID2 rather than the inherited APYPlanID, and setAPYPlanID below writes
     * APYPlanID2 as well. Through these accessors the parent's field keeps its default 0, so code
     * must read the id through the getter, not the field.
     */
    @Override
    public int getAPYPlanID() {
        return APYPlanID2;
    }

    public int getEntryAge() {
        return entryAge;
    }

    public String getInstalmentType() {
        return instalmentType;
    }

    public int getLogAPYID() {
        return logAPYID;
    }

    public String getMainResult() {
        return mainResult;
    }

    @Override
    public void setAPYPlanID(int APYPlanID2) {
        this.APYPlanID2 = APYPlanID2;
    }

    public void setEntryAge(int entryAge) {
        this.entryAge = entryAge;
    }

    public void setInstalmentType(String instalmentType) {
        this.instalmentType = instalmentType;
    }

    public void setLogAPYID(int logAPYID) {
        this.logAPYID = logAPYID;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
}
