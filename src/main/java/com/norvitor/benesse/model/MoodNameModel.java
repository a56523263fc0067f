/*
 * Serializable middle level of the tree: a mood name and a category name string plus a list of
 * CommentsNameModel leaves, while ActivityNameModel holds lists of these; setters store the given
 * list reference without copying it.
 */
package com.norvitor.benesse.model;

import java.io.Serializable;
import java.util.List;

public class MoodNameModel implements Serializable {

    private String Mood_name;
    private List<CommentsNameModel> ItemList;
    private String Cat_name;

    public String getMood_name() {
        return Mood_name;
    }

    public void setMood_name(String mood_name) {
        Mood_name = mood_name;
    }

    public List<CommentsNameModel> getItemList() {
        return ItemList;
    }

    public void setItemList(List<CommentsNameModel> itemList) {
        ItemList = itemList;
    }

    public String getCat_name() {
        return Cat_name;
    }

    public void setCat_name(String cat_name) {
        Cat_name = cat_name;
    }
}
