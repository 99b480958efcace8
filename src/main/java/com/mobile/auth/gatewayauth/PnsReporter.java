/*
 * Two switches: one turns uploading on or off, the other turns logging on or off.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.annotations.External;

@External
public interface PnsReporter
{
	public abstract void setUploadEnable(boolean isEnableUpload);
  
	public abstract void setLoggerEnable(boolean isEnableLogger);
}
