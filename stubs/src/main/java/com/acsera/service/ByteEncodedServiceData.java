// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package com.acsera.service;

public class ByteEncodedServiceData {
    private java.lang.Object data;
    private byte[] error;
    public ByteEncodedServiceData() {}
    public ByteEncodedServiceData(byte[] webDataReq) { this.data = webDataReq; }
    public java.lang.Object getData() { return data; }
    public java.lang.Object getError() { return error; }
    public void setData(java.lang.Object data) { this.data = data; }
    public void setError(byte[] stackBytes) { this.error = stackBytes; }
}
