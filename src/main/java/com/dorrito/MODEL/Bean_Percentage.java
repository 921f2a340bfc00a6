/*
 * Mutable holder for an int id and four text values: PerPercentage, PerScreenType, PerValueX and
 * PerValueY.
 */
package com.dorrito.MODEL;

public class Bean_Percentage {
    /**
     * The fields are public, so callers can bypass the setters. The setters assign the capitalised
     * fields directly, which works because each parameter starts lower-case and so does not shadow
     * its field.
     */
    public int PerID;
    public String PerPercentage,PerScreenType,PerValueX,PerValueY;

    public int getPerID() {
        return PerID;
    }

    public String getPerPercentage() {
        return PerPercentage;
    }

    public String getPerScreenType() {
        return PerScreenType;
    }

    public String getPerValueX() {
        return PerValueX;
    }

    public String getPerValueY() {
        return PerValueY;
    }

    public void setPerID(int perID) {
        PerID = perID;
    }

    public void setPerPercentage(String perPercentage) {
        PerPercentage = perPercentage;
    }

    public void setPerScreenType(String perScreenType) {
        PerScreenType = perScreenType;
    }

    public void setPerValueX(String perValueX) {
        PerValueX = perValueX;
    }

    public void setPerValueY(String perValueY) {
        PerValueY = perValueY;
    }

}
