/* Stand-in written for this project for the JD shopping SDK: the result of start-up. */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
