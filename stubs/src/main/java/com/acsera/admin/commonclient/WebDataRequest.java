// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.commonclient;

public class WebDataRequest {
    public WebDataRequest() {}
    public java.lang.Object getClientRequestNumber() { return null; }
    public byte[] getServiceData() { return new byte[0]; }
    public void setServiceData(byte[] newServiceData) {}
}
