// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.client;

public class HttpRequest {
    public com.acsera.admin.client.UserInfo userInfo;
    public HttpRequest() {}
    public HttpRequest(com.acsera.admin.client.UserInfo userInfo, java.lang.String a1, java.lang.String queryXml) {}
}
