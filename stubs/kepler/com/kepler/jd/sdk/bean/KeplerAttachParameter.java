/* Stand-in written for this project for the JD shopping SDK: extra parameters of a link (none used). */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
