// Stand-in written for this project for the DP content SDK's model: the group a feed item belongs
// to, as the comment pages name it.
package com.bytedance.sdk.dp.internal.model;

public class GroupInfo {

    private final String groupId;

    public GroupInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
