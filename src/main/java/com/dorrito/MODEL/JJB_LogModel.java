/*
 * Carries one logged entry as an int id and three Strings with plain getters and setters; age is
 * text here, unlike the int age in JLA_LogModel and similar classes.
 */
package com.dorrito.MODEL;

public class JJB_LogModel {
    int logJJBId;
    String age, mainResult,yearResult;

    public String getAge() {
        return age;
    }
    /**
     * The accessor ends in ID while the field ends in Id, so bean tools see the property logJJBID.
     */
    public int getLogJJBID() {
        return logJJBId;
    }

    public String getMainResult() {
        return mainResult;
    }
    public String getYearResult() {
        return yearResult;
    }

    public void setAge(String age) {
        this.age = age;
    }
    public void setLogJJBID(int logJJBId) {
        this.logJJBId = logJJBId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }
    public void setYearResult(String yearResult) {
        this.yearResult = yearResult;
    }
}
