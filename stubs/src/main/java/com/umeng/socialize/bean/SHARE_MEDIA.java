// Stand-in for Umeng share (com.umeng.socialize), a library the registry does not serve. Nothing is
// sent to any platform. It has only the members this app calls.
package com.umeng.socialize.bean;

/** Share targets. */
public enum SHARE_MEDIA {
    WEIXIN
}
