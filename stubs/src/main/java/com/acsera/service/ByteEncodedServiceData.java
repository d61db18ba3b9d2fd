// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.service;

public class ByteEncodedServiceData {
    public ByteEncodedServiceData() {}
    public ByteEncodedServiceData(byte[] webDataReq) {}
    public java.lang.Object getData() { return null; }
    public java.lang.Object getError() { return null; }
    public void setData(java.lang.Object a0) {}
    public void setError(byte[] stackBytes) {}
}
