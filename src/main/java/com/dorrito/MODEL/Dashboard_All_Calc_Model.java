/*
 * Extends Dashboard_Category_Model, so one object carries a category's id, sequence and name
 * together with a calc entry's id, sequence, favourite flag, code, name, colour code, remarks and
 * last access time. It is Serializable through its parent.
 */
package com.dorrito.MODEL;

import java.util.Date;

public class Dashboard_All_Calc_Model extends Dashboard_Category_Model {

    int calc_id;
    int calc_Sequence;
    /**
     * An int flag rather than a boolean; nothing here limits it to particular values.
     */
    int is_Fav;
    String calc_Code;
    String calc_Name;
    String calc_Colorcode;
    String remarksNote;
    /**
     * Held by reference: the setter stores the Date that is passed in, so later changes to that
     * Date object show through getLastAccessed.
     */
    Date lastAccessed;

    public Dashboard_All_Calc_Model() {
    }

    public String getCalc_Code() {
        return calc_Code;
    }

    public String getCalc_Colorcode() {
        return calc_Colorcode;
    }

    public String getCalc_Name() {
        return calc_Name;
    }

    public int getCalc_Sequence() {
        return calc_Sequence;
    }

    public int getCalc_id() {
        return calc_id;
    }

    public int getIs_Fav() {
        return is_Fav;
    }

    public Date getLastAccessed() {
        return lastAccessed;
    }

    /**
     * Returns remarksNote rather than the inherited remarks, and setRemarks writes remarksNote
     * too. As a result, the parent's remarks field keeps its null default when it is set through
     * this class.
     */
    @Override
    public String getRemarks() {
        return remarksNote;
    }

    public void setCalc_Code(String calc_Code) {
        this.calc_Code = calc_Code;
    }

    public void setCalc_Colorcode(String calc_Colorcode) {
        this.calc_Colorcode = calc_Colorcode;
    }

    public void setCalc_Name(String calc_Name) {
        this.calc_Name = calc_Name;
    }

    public void setCalc_Sequence(int calc_Sequence) {
        this.calc_Sequence = calc_Sequence;
    }

    public void setCalc_id(int calc_id) {
        this.calc_id = calc_id;
    }

    public void setIs_Fav(int is_Fav) {
        this.is_Fav = is_Fav;
    }

    public void setLastAccessed(Date lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    @Override
    public void setRemarks(String remarksNote) {
        this.remarksNote = remarksNote;
    }

}
