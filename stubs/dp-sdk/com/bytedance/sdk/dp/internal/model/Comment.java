// Stand-in written for this project for the DP content SDK's model: a comment on a feed item.
package com.bytedance.sdk.dp.internal.model;

public class Comment {

    private final String groupId;
    private final String text;

    public Comment(String groupId, String text) {
        this.groupId = groupId;
        this.text = text;
    }

    /** The commented item's group id, as text. */
    public String getGroupId() {
        return groupId;
    }

    public String getText() {
        return text;
    }
}
