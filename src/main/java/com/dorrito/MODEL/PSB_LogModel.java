/*
 * Carries one logged entry as an int id and three Strings with plain accessors, the same shape as
 * JJB_LogModel; age is text here, not an int.
 */
package com.dorrito.MODEL;

public class PSB_LogModel {
    int logPSBId;
    String age, mainResult,yearResult;

    public String getAge() {
        return age;
    }
    public int getLogPSBID() {
        return logPSBId;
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

    public void setLogPSBID(int logPSBId) {
        this.logPSBId = logPSBId;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setYearResult(String yearResult) {
        this.yearResult = yearResult;
    }


}
