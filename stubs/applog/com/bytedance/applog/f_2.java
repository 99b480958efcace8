// Stand-in written for this project for the AppLog attribution SDK: the SDK's log sink (the name
// is the obfuscated one the app's code implements).
package com.bytedance.applog;

public interface f_2 {
    void log(String msg, Throwable t);
}
