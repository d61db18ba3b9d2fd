// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.util;

public class IPAddressUtil {
    public IPAddressUtil() {}
    public static java.util.List<java.lang.String> getPxeFileNamesForSubnet(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
