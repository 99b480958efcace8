// Stand-in written for this project for the AppLog attribution SDK: its init config (the
// obfuscated name and setters are the ones the app's code calls). The stand-in keeps the ids, the
// device id and the log sink; the other switches are accepted and have no effect here.
package com.bytedance.applog;

public class l {

    final String appId;
    final String channel;
    f_2 logger;
    String imei;

    public l(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(String imei) {
        this.imei = imei;
    }

    public void a(f_2 logger) {
        this.logger = logger;
    }

    public void a(int option) {
    }

    public void a(boolean enabled) {
    }

    public void b(String value) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }
}
