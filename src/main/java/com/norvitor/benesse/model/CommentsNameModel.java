/*
 * Serializable leaf record of three strings (a sub-category name, a sub-category activity and a
 * comment text) that MoodNameModel keeps in lists; every accessor reads or writes its field
 * directly, with no checks or defaults.
 */
package com.norvitor.benesse.model;

import java.io.Serializable;

public class CommentsNameModel implements Serializable {

    private String Sub_catName;
    private String Sub_catActivity;
    private String Comments;

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getSub_catName() {
        return Sub_catName;
    }

    public void setSub_catName(String sub_catName) {
        Sub_catName = sub_catName;
    }


    public String getSub_catActivity() {
        return Sub_catActivity;
    }

    public void setSub_catActivity(String sub_catActivity) {
        Sub_catActivity = sub_catActivity;
    }
}
