/*
 * Plain holder for one loved one's record: an id, the facility it belongs to, the name parts, a
 * photo and a status, all kept as strings with a getter and setter each. Nothing is checked or
 * derived here; every field starts null and stays so until its setter runs, so callers must handle
 * null for any part, including the id.
 */
package com.norvitor.benesse.model;

public class LovedOnesModel {
    private String id;
    private String facility_id;
    private String first_name;
    private String last_name;
    private String maiden_name;
    private String middle_name;
    private String photo;
    /**
     * Status is held as free text; nothing here limits which values it may take.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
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

    public String getMaiden_name() {
        return maiden_name;
    }

    public void setMaiden_name(String maiden_name) {
        this.maiden_name = maiden_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
