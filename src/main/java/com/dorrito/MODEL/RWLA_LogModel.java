/*
 * Holds one logged entry as an int id, two int ages and two Strings behind plain accessors, the
 * same fields as REA_LogModel. It extends DBhelper, so it also inherits DBhelper's members.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class RWLA_LogModel extends DBhelper
{
    int logRWLAId, age,premiumPayingAge;
    String sumAssuredAmount,mainResult;

    public int getAge() {
        return age;
    }

    public int getLogRWLAID() {
        return logRWLAId;
    }

    public String getMainResult() {
        return mainResult;
    }
    public int getPremiumPayingAge()
    {
        return premiumPayingAge;
    }

    public String getSumAssuredAmount() {
        return sumAssuredAmount;
    }

    public void setAge(int age) {
        this.age = age;
    }
    /**
     * Bean tools see the property logRWLAID, since the accessor ends in ID while the field ends in
     * Id.
     */
    public void setLogRWLAID(int logRWLAId) {
        this.logRWLAId = logRWLAId;
    }
    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }
    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
