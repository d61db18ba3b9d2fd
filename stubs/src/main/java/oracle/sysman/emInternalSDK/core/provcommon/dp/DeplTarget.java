// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplTarget {
    private java.lang.String targetName;
    public DeplTarget() {}
    public DeplTarget(java.lang.String targetName, java.lang.String a1) { this.targetName = targetName; }
    public oracle.sysman.emInternalSDK.core.provcommon.dp.Credentials getCredentials() { return new oracle.sysman.emInternalSDK.core.provcommon.dp.Credentials(); }
    public java.lang.Object getTargetName() { return targetName; }
    public void setCredMaps(java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> credMaps) {}
    public void setCredentials(oracle.sysman.emSDK.creds.JobCredRecord localCreds) {}
    public void setVariable(java.lang.String key, java.lang.Object a1) {}
}
