/*
 * Serializable holder that pairs one name string with a list of MoodNameModel entries; it is the
 * top level of a three-level tree whose middle level is MoodNameModel and whose leaves are
 * CommentsNameModel.
 */
package com.norvitor.benesse.model;

import java.io.Serializable;
import java.util.List;

public class ActivityNameModel implements Serializable {

    private String Activity_name;
    private List<MoodNameModel> ActivityItemList;

    public String getActivity_name() {
        return Activity_name;
    }

    public void setActivity_name(String activity_name) {
        Activity_name = activity_name;
    }

    public List<MoodNameModel> getActivityItemList() {
        return ActivityItemList;
    }

    public void setActivityItemList(List<MoodNameModel> activityItemList) {
        ActivityItemList = activityItemList;
    }
}
