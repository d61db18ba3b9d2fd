// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt.agent;

public class LogTarget {
    public LogTarget() {}
    public LogTarget(oracle.sysman.emSDK.logmgmt.TargetInstance t) {}
    public java.lang.String getHostCredUserName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getHostCreds() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public java.lang.Object getHostCredsReference() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.util.List getLocations() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.logmgmt.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.logmgmt.TargetInstance(); }
    public void setHostCreds(oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) {}
    public void setHostCredsReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredReference) {}
    public void setHostName(java.lang.String hostName) {}
    public void setLocations(java.util.List<java.lang.String> logLocations) {}
    public void setTargetObjectName(javax.management.ObjectName a0) {}
}
