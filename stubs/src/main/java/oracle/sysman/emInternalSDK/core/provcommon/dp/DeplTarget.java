// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplTarget {
    private oracle.sysman.emSDK.creds.JobCredRecord m_credentials = new oracle.sysman.emSDK.creds.JobCredRecord();
    public DeplTarget() {}
    private java.lang.String targetName;
    public DeplTarget(java.lang.String targetName, java.lang.String a1) { this.targetName = targetName; }
    public oracle.sysman.emSDK.creds.JobCredRecord getCredentials() { return m_credentials; }
    public java.lang.String getTargetName() { return targetName; }

    public void setCredMaps(java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> credMaps) {}
    public void setCredentials(oracle.sysman.emSDK.creds.JobCredRecord localCreds) { this.m_credentials = localCreds; }
    public void setVariable(java.lang.String key, java.lang.Object a1) {}
}
