// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.client;

public class UserInfo {
    public UserInfo() {}
    public UserInfo(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3) {}
    public java.lang.Object getClientName() { return null; }
    public java.lang.Object getPassword() { return null; }
    public java.lang.Object getSessionID() { return null; }
    public java.lang.Object getUserID() { return null; }
    public void setClientName(java.lang.Object a0) {}
    public static void setLocale(java.util.Locale a0) {}
    public void setPassword(java.lang.Object a0) {}
    public void setSessionID(java.lang.Object a0) {}
    public void setUserID(java.lang.Object a0) {}
}
