// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package com.acsera.admin.client;

public class UserInfo {
    private java.lang.Object clientName;
    private java.lang.Object password;
    private java.lang.Object sessionID;
    private java.lang.Object userID;
    public UserInfo() {}
    public UserInfo(java.lang.Object userID, java.lang.Object sessionID, java.lang.Object clientName, boolean a3) { this.userID = userID; this.sessionID = sessionID; this.clientName = clientName; }
    public java.lang.Object getClientName() { return clientName; }
    public java.lang.Object getPassword() { return password; }
    public java.lang.Object getSessionID() { return sessionID; }
    public java.lang.Object getUserID() { return userID; }
    public void setClientName(java.lang.Object clientName) { this.clientName = clientName; }
    public static void setLocale(java.util.Locale a0) {}
    public void setPassword(java.lang.Object password) { this.password = password; }
    public void setSessionID(java.lang.Object sessionID) { this.sessionID = sessionID; }
    public void setUserID(java.lang.Object userID) { this.userID = userID; }
}
