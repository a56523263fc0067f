/*
 * Holds one chat message record as plain strings, with a getter and setter for each field and no
 * logic. Unset fields read as null.
 */
package com.norvitor.benesse.model;

public class ChatModel {
    /**
     * Every id is text, so "7" and "07" are different ids under equals.
     */
    private String id;
    private String facility_id;
    private String appuserid;
    private String resident_id;
    private String family_id;
    private String message;
    private String image;
    private String chat_align;
    private String status;
    private String usertype;
    /**
     * Timestamps stay unparsed. compareTo on them orders by characters, which matches time order
     * only for a fixed-width format.
     */
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    /**
     * The setters store the value as given, with no check or trimming, and accept null.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
