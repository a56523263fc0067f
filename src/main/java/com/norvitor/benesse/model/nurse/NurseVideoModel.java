/*
 * Pairs one date with the meetings listed under it; there are getters only, and both values are
 * null until filled.
 */
package com.norvitor.benesse.model.nurse;

import java.util.List;

public class NurseVideoModel {
    private String date;
    private List<NurseInviteVideoModel> sub_Itemlist;

    public String getDate() {
        return date;
    }

    public List<NurseInviteVideoModel> getSub_Itemlist() {
        return sub_Itemlist;
    }
}
