// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.service;

public class ServiceData {
    public ServiceData() {}
    public ServiceData(java.lang.String a0) {}
    public void addInputData(com.acsera.admin.QueryRequestResponse req) {}
    public java.lang.Object getInputData(int a0) { return null; }
    public java.lang.Object getOutputData() { return null; }
    public void setArgument(java.lang.String a0, java.lang.String a1) {}
    public void setSessionID(java.lang.Object a0) {}
}
