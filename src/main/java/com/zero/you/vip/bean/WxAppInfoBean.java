/*
 * Holds three unchecked strings, path, appId and userName, behind plain getters and setters.
 * toString renders all three as name='value' pairs, so an unset field still appears, as in
 * path='null', instead of being left out.
 */
package com.zero.you.vip.bean;

public class WxAppInfoBean {

      private String path;
      private String appId;
      private String userName;

      public String getPath() {
            return path;
      }

      public String getAppId() {
            return appId;
      }

      public String getUserName() {
            return userName;
      }

      public void setPath(String path) {
            this.path = path;
      }

      public void setAppId(String appId) {
            this.appId = appId;
      }

      public void setUserName(String userName) {
            this.userName = userName;
      }

      @Override public String toString() {
            return "WxAppInfoBean{" + "path='" + path + '\'' + ", appId='" + appId + '\'' + ", userName='" + userName + '\'' + '}';
      }
}
