// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (and the target it is made for) and gives them back, and answers the host credential's user name; it does no other work.
package oracle.sysman.emSDK.logmgmt.agent;

public class LogTarget {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredential hostCreds = new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsReference;
    private java.lang.String m_hostName;
    private java.util.List<java.lang.String> locations = new java.util.ArrayList<>();
    public LogTarget() {}
    private oracle.sysman.emSDK.logmgmt.TargetInstance targetInstance = new oracle.sysman.emSDK.logmgmt.TargetInstance();
    public LogTarget(oracle.sysman.emSDK.logmgmt.TargetInstance t) { this.targetInstance = t; }
    /** The user name of the host credential (its HostUserName attribute), null where it has none. */
    public java.lang.String getHostCredUserName() {
        char[] user = hostCreds == null ? null : hostCreds.getAttributeValue("HostUserName");
        return user == null || user.length == 0 ? null : new java.lang.String(user);
    }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getHostCreds() { return hostCreds; }
    public java.lang.Object getHostCredsReference() { return hostCredsReference; }
    public java.lang.String getHostName() { return m_hostName; }
    public java.util.List getLocations() { return (java.util.List) locations; }
    public oracle.sysman.emSDK.logmgmt.TargetInstance getTargetInstance() { return targetInstance; }
    public void setHostCreds(oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) { this.hostCreds = cred; }
    public void setHostCredsReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredReference) { this.hostCredsReference = hostCredReference; }
    public void setHostName(java.lang.String hostName) { this.m_hostName = hostName; }
    public void setLocations(java.util.List<java.lang.String> logLocations) { this.locations = logLocations; }
    public void setTargetObjectName(javax.management.ObjectName a0) {}
}
