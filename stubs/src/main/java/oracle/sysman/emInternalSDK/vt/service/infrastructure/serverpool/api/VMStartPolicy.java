// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public enum VMStartPolicy {
    ;
    public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy BEST_SERVER = null;
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy fromName(java.lang.String a0) { return null; }
    public java.lang.String getDisplayName() { return null; }
    public static java.lang.String getName() { return null; }
}
