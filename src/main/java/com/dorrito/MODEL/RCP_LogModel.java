/*
 * Holds one logged entry as an int id, two int ages and two Strings behind plain getters and
 * setters, the same shape as RAEA_LogModel.
 */
package com.dorrito.MODEL;

public class RCP_LogModel {
   int logRCPId, age,premiumPayingAge;
    String sumAssuredAmount,mainResult;

    public int getAge() {
        return age;
    }

    public int getLogRCPID() {
        return logRCPId;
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
     * Bean tools see the property logRCPID, since the accessor ends in ID while the field ends in
     * Id.
     */
    public void setLogRCPID(int logRCPId) {
        this.logRCPId = logRCPId;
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
