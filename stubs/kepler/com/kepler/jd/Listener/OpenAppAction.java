/* Stand-in written for this project for the JD shopping SDK: how opening the JD app went. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /** The JD app took the link. */
    int OPENED = 1;
    /** No JD app activity took the link. */
    int NOT_OPENED = -1;

    void onStatus(int status, String url);
}
