// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin;

public class UIProviderRequestResponse {
    public UIProviderRequestResponse() {}
    public com.acsera.admin.client.UserInfo getUserInfo() { return new com.acsera.admin.client.UserInfo(); }
}
