/*
 * Mutable holder for one record: an int id, two int index values, pindex and sindex, and text for
 * pyear, syear, purchaseValue, salesValue, capitalGain and capitalGainTax.
 */
package com.dorrito.MODEL;

public class CII_LogModel {
    /**
     * The ints and the year and value Strings are set independently, and nothing here checks that
     * they agree. A caller must therefore call every setter for a complete record; otherwise the
     * unset ints read 0 and the unset Strings read null.
     */
    int id,pindex,sindex;
    /**
     * capitalGain and capitalGainTax are stored as text rather than computed here, so their format
     * is decided by whoever sets them.
     */
    String pyear,syear,purchaseValue,salesValue,capitalGain,capitalGainTax;

    public String getCapitalGain() {
        return capitalGain;
    }

    public String getCapitalGainTax() {
        return capitalGainTax;
    }

    public int getId() {
        return id;
    }

    public int getPindex() {
        return pindex;
    }

    public String getPurchaseValue() {
        return purchaseValue;
    }

    public String getPyear() {
        return pyear;
    }

    public String getSalesValue() {
        return salesValue;
    }

    public int getSindex() {
        return sindex;
    }

    public String getSyear() {
        return syear;
    }

    public void setCapitalGain(String capitalGain) {
        this.capitalGain = capitalGain;
    }

    public void setCapitalGainTax(String capitalGainTax) {
        this.capitalGainTax = capitalGainTax;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPindex(int pindex) {
        this.pindex = pindex;
    }

    public void setPurchaseValue(String purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    public void setPyear(String pyear) {
        this.pyear = pyear;
    }

    public void setSalesValue(String salesValue) {
        this.salesValue = salesValue;
    }

    public void setSindex(int sindex) {
        this.sindex = sindex;
    }

    public void setSyear(String syear) {
        this.syear = syear;
    }
}
