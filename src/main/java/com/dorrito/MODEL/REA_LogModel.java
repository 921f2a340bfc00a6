/*
 * Holds one logged entry as an int id, two int ages and two Strings, and extends DBhelper, so each
 * instance also carries DBhelper's members and a DBhelper constructor runs whenever one is
 * created.
 */
package com.dorrito.MODEL;

import com.dorrito.DAL.DBhelper;

public class REA_LogModel extends DBhelper
{
    int logREAId, age,premiumPayingAge;
    String sumAssuredAmount,mainResult;

    public int getAge() {
        return age;
    }

    public int getLogREAID() {
        return logREAId;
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
    public void setLogREAID(int logREAId) {
        this.logREAId = logREAId;
    }
    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
    /**
     * Each setter stores its argument unchanged, and premiumPayingAge is never compared with age.
     */
    public void setPremiumPayingAge(int premiumPayingAge) {
        this.premiumPayingAge = premiumPayingAge;
    }
    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }
}
