/*
 * Serializable holder for a category id, a sequence number, a name and remarks.
 * Dashboard_All_Calc_Model extends it and replaces the remarks accessors.
 */
package com.dorrito.MODEL;

import java.io.Serializable;

public class Dashboard_Category_Model implements Serializable {

    int category_id;
    /**
     * A sequence value stored as given; nothing here sorts by it or checks that it is unique.
     */
    int category_sequence;
    String category_Name;
    String remarks;

    public Dashboard_Category_Model() {
    }

    public String getCategory_Name() {
        return category_Name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getCategory_sequence() {
        return category_sequence;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCategory_Name(String category_Name) {
        this.category_Name = category_Name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_sequence(int category_sequence) {
        this.category_sequence = category_sequence;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
