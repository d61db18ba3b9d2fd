// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum ConfigTypes {
    ;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes DHCP = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes NETWORK_PROFILE = null;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes STATIC = null;
    public static java.lang.Object getFromString(java.lang.String addrType) { return null; }
    public java.lang.String getValue() { return null; }
}
