// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplTarget {
    public DeplTarget() {}
    public DeplTarget(java.lang.String targetName, java.lang.String a1) {}
    public oracle.sysman.emInternalSDK.core.provcommon.dp.Credentials getCredentials() { return new oracle.sysman.emInternalSDK.core.provcommon.dp.Credentials(); }
    public java.lang.Object getTargetName() { return null; }
    public void setCredMaps(java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> credMaps) {}
    public void setCredentials(oracle.sysman.emSDK.creds.JobCredRecord localCreds) {}
    public void setVariable(java.lang.String key, java.lang.Object a1) {}
}
