// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public enum StartPolicy {
    CURRENT_SERVER;
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy fromName(java.lang.String a0) { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
}
