package com.norvitor.benesse.model;

import java.io.Serializable;

/**
 * Serializable record of one wellbeing entry: mood and type texts, the names and ids of the
 * resident, nurse and facility, an activity, comments, an emoji image location and two timestamps.
 * Every field is a String with a direct getter and setter and no validation. Unset fields read as
 * null, and any date or numeric meaning has to be parsed by whoever reads them.
 */
public class WellBeingModel implements Serializable {

    /**
     * The mood, its status, moodType and type are four separate strings, and the class keeps no
     * link or consistency rule between them.
     */
    private String mood;
    private String mood_status;
    private String moodType;
    private String type;
    private String nurseName;
    private String name;
    /**
     * The creation time uses created_at here, while SendMessageModel spells the same idea
     * createdat, so a shared mapping cannot treat the two classes alike.
     */
    private String created_at;
    private String updated_at;
    private String id;
    private String facility_id;
    private String resident_id;
    private String nurse_id;
    private String activity;
    private String comments;
    /**
     * The emoji location is stored as text only; nothing in this class loads it or checks that it
     * is well formed.
     */
    private String emoji_url;

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMoodType() {
        return moodType;
    }

    public void setMoodType(String moodType) {
        this.moodType = moodType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public String getNurse_id() {
        return nurse_id;
    }

    public void setNurse_id(String nurse_id) {
        this.nurse_id = nurse_id;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getMood_status() {
        return mood_status;
    }

    public void setMood_status(String mood_status) {
        this.mood_status = mood_status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getEmoji_url() {
        return emoji_url;
    }

    public void setEmoji_url(String emoji_url) {
        this.emoji_url = emoji_url;
    }
}//end of  main class
