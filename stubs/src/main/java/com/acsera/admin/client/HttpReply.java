// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.client;

public class HttpReply {
    public java.lang.Object data;
    public com.acsera.admin.client.ErrorInfo errorInfo;
    public java.lang.Object status;
    public HttpReply() {}
}
