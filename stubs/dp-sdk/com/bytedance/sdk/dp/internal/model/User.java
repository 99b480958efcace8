// Stand-in written for this project for the DP content SDK's model: the author of a feed item.
package com.bytedance.sdk.dp.internal.model;

public class User {

    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
