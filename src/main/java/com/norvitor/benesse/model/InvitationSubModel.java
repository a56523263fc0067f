/*
 * Holds one event entry of an invitation as strings plus a numeric event id, each with a getter
 * and setter and no checks. Unset string fields read as null.
 */
package com.norvitor.benesse.model;

public class InvitationSubModel {
    private String event_name;
    private String date;
    private String event_description;
    /**
     * Start and end stay as raw text. Nothing here parses them or checks that the end comes after
     * the start.
     */
    private String event_start;
    private String event_end;
    private String zoomLink;
    private String nurseId;
    /**
     * A primitive long, so an unset id reads as 0 rather than null, unlike the string fields.
     */
    private long eventId;
    private String statusString;

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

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

    public String getEvent_start() {
        return event_start;
    }

    public void setEvent_start(String event_start) {
        this.event_start = event_start;
    }

    public String getEvent_end() {
        return event_end;
    }

    public void setEvent_end(String event_end) {
        this.event_end = event_end;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}
