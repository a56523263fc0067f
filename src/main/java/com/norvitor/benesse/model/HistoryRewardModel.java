/*
 * Carries one reward history entry as strings, with plain getters and setters. Nothing is
 * validated, and unset fields read as null.
 */
package com.norvitor.benesse.model;

public class HistoryRewardModel {
    private String id;
    private String facility_id;
    private String nurse_id;
    /**
     * The point and amount fields are strings and must be parsed before arithmetic: "10" + "5"
     * gives "105", not 15.
     */
    private String reward_points;
    private String redeemed_amount;
    private String redeemed_points;
    /**
     * Also a string. Integer.parseInt throws on null or on non-integer text such as "2.0".
     */
    private String number_of_giftcards;
    /**
     * Both timestamps are kept as raw text.
     */
    private String created_at;
    private String updated_at;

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

    public String getNurse_id() {
        return nurse_id;
    }

    public void setNurse_id(String nurse_id) {
        this.nurse_id = nurse_id;
    }

    public String getReward_points() {
        return reward_points;
    }

    public void setReward_points(String reward_points) {
        this.reward_points = reward_points;
    }

    public String getRedeemed_amount() {
        return redeemed_amount;
    }

    public void setRedeemed_amount(String redeemed_amount) {
        this.redeemed_amount = redeemed_amount;
    }

    public String getRedeemed_points() {
        return redeemed_points;
    }

    public void setRedeemed_points(String redeemed_points) {
        this.redeemed_points = redeemed_points;
    }

    public String getNumber_of_giftcards() {
        return number_of_giftcards;
    }

    public void setNumber_of_giftcards(String number_of_giftcards) {
        this.number_of_giftcards = number_of_giftcards;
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
