/*
 * Holds a resident's id, name parts and photo for a well-being update, with one derived value, the
 * full name.
 */
package com.norvitor.benesse.model.nurse;

public class NurseWellBeingUpdateModel {
    private String resident_id;
    private String first_name;
    private String last_name;
    private String photo;

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Joins first and last name with one space; Java string concatenation turns a null part into
     * the text null, so first name Ann with no last name gives "Ann null".
     */
    public String getFullName() {
        return first_name + " " + last_name;
    }
}
