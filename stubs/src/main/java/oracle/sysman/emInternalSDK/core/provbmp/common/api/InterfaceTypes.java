// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum InterfaceTypes {
    BONDING_MASTER, BONDING_SLAVE, NON_BONDING;
    public static java.lang.Object getFromString(java.lang.String bondType) { return null; }
    public java.lang.String getValue() { return null; }
}
