/*
 * Carries one video meeting as the nurse's calendar reads it: its date, start and end times, name,
 * description, call link, residents and two status strings, plus a nurse id.
 * NurseVideoChatFragment turns it into a calendar event by joining the date with each time and
 * parsing the result, parsing event_id as a long, and reading event_status and show_status to pick
 * the colour and the dialog buttons.
 */
package com.norvitor.benesse.model.nurse;

public class NurseInviteVideoModel {
    private String date;
    private String event_description;
    private String event_end;
    /**
     * Must hold digits: the calendar converts it with toLong, which throws otherwise.
     */
    private String event_id;
    private String event_name;
    /**
     * Handed on as the event's resident id, and required through !! when a meeting is accepted or
     * declined.
     */
    private String residents;
    private String event_start;
    private String zoomLink;
    private String event_status;
    private String show_status;
    /**
     * The only non-string field; it reads 0 until set.
     */
    private int nurseId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvent_description() {
        return event_description;
    }

    public void setEvent_description(String event_description) {
        this.event_description = event_description;
    }

    public String getEvent_end() {
        return event_end;
    }

    public void setEvent_end(String event_end) {
        this.event_end = event_end;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getResidents() {
        return residents;
    }

    public void setResidents(String residents) {
        this.residents = residents;
    }

    public String getEvent_start() {
        return event_start;
    }

    public void setEvent_start(String event_start) {
        this.event_start = event_start;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public int getNurseId() {
        return nurseId;
    }

    public void setNurseId(int nurseId) {
        this.nurseId = nurseId;
    }
}
