// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public enum BondingMode {
    ONE;
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode getFromString(java.lang.String bondingModeStr) { return null; }
    public java.lang.String getValue() { return null; }
}
