// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.commonclient;

public class WebDataReply {
    public WebDataReply() {}
    public WebDataReply(java.lang.Object a0) {}
    public void setError(java.lang.Object a0) {}
}
