package com.norvitor.benesse.model.nurse;

import java.io.Serializable;

/**
 * Serializable record of one nurse reward entry: a total, a description, a creation time, the
 * nurse and resident names, an image and the nurse, facility and resident ids, plus three
 * per-category strings. All fields are Strings with plain accessors and no checks.
 */
public class NurseRewardModel implements Serializable {

    /**
     * The total is text, not a number, so adding totals or sorting by them needs an explicit parse
     * first; a blank or null total would make Integer.parseInt throw.
     */
    private String total;
    private String description;
    private String created_at;
    private String nursename;
    private String residentname;
    private String image;
    private String nurse_id;
    private String facility_id;
    private String resident_id;
    /**
     * The video chat, wellbeing and message values are kept separately from total, and nothing
     * here makes them add up to it.
     */
    private String video_chat;
    private String wellbeing_update;
    private String message_update;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNurse_id() {
        return nurse_id;
    }

    public void setNurse_id(String nurse_id) {
        this.nurse_id = nurse_id;
    }

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public String getVideo_chat() {
        return video_chat;
    }

    public void setVideo_chat(String video_chat) {
        this.video_chat = video_chat;
    }

    public String getWellbeing_update() {
        return wellbeing_update;
    }

    public void setWellbeing_update(String wellbeing_update) {
        this.wellbeing_update = wellbeing_update;
    }

    public String getMessage_update() {
        return message_update;
    }

    public void setMessage_update(String message_update) {
        this.message_update = message_update;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getNursename() {
        return nursename;
    }

    public void setNursename(String nursename) {
        this.nursename = nursename;
    }

    public String getResidentname() {
        return residentname;
    }

    public void setResidentname(String residentname) {
        this.residentname = residentname;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}//end of main class
