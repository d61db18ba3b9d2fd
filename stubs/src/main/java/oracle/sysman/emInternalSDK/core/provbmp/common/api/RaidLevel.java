// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum RaidLevel {
    ONE;
    public static final oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel ZERO = null;
    public static java.lang.Object getFromString(java.lang.Object a0) { return null; }
    public static java.lang.String getValue() { return null; }
}
