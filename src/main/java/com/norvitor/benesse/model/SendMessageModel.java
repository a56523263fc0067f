/*
 * Serializable record for one chat message and the ids and names of the people and facility around
 * it. Every field, including ids and timestamps, is a String with a plain getter and setter, so no
 * value is parsed, checked or defaulted here. A new instance reads null for each field until it is
 * set, and callers must convert any numeric id or date text themselves.
 */
package com.norvitor.benesse.model;

import java.io.Serializable;

public class SendMessageModel implements Serializable {

    /**
     * Ids are kept as text, so comparing two ids means String.equals, not numeric equality; "7"
     * and "07" are different values.
     */
    private String id;
    private String family_id;
    private String message;
    /**
     * The alignment value is free text and nothing in this class restricts it to a fixed set of
     * choices.
     */
    private String chat_align;
    private String status;
    private String status_description;
    private String residentsname;
    private String familyname;
    private String appuserid;
    private String updated_at;
    /**
     * The field is spelled createdat without an underscore, unlike updated_at, and its accessors
     * follow that spelling; any mapping by field name must use it exactly.
     */
    private String createdat;
    private String facility_id;
    private String resident_id;
    private String nurse_id;
    private String facilityname;

    public String getFacilityname() {
        return facilityname;
    }

    public void setFacilityname(String facilityname) {
        this.facilityname = facilityname;
    }

    public String getNurse_id() {
        return nurse_id;
    }

    public void setNurse_id(String nurse_id) {
        this.nurse_id = nurse_id;
    }

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChat_align() {
        return chat_align;
    }

    public void setChat_align(String chat_align) {
        this.chat_align = chat_align;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_description() {
        return status_description;
    }

    public void setStatus_description(String status_description) {
        this.status_description = status_description;
    }

    public String getResidentsname() {
        return residentsname;
    }

    public void setResidentsname(String residentsname) {
        this.residentsname = residentsname;
    }

    public String getFamilyname() {
        return familyname;
    }

    public void setFamilyname(String familyname) {
        this.familyname = familyname;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }



}//end of main class
