/*
 * A date with its list of sub-items; both fields have getters only, no setters.
 */
package com.norvitor.benesse.model;

import java.util.List;

public class InvitationModel {
    private String date;
    private List<InvitationSubModel> sub_Itemlist;

    public String getDate() {
        return date;
    }

    public List<InvitationSubModel> getSub_Itemlist() {
        return sub_Itemlist;
    }
}
