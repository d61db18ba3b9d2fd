// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the service data set on it and gives it back, and does no other work.
package com.acsera.admin.commonclient;

public class WebDataRequest {
    public WebDataRequest() {}
    public java.lang.Object getClientRequestNumber() { return null; }
    private byte[] serviceData;
    public byte[] getServiceData() { return serviceData; }
    public void setServiceData(byte[] newServiceData) { this.serviceData = newServiceData; }
}
