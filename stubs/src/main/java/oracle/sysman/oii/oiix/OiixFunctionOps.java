// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; implodeList joins an array's items with the separator given, as 110's ExtendClusterUtil.implodeList joins a list's.
package oracle.sysman.oii.oiix;

public class OiixFunctionOps {
    public OiixFunctionOps() {}
    public static boolean contains(java.lang.String[] sharedHomeList, java.lang.String hostName) { return false; }
    public static java.lang.String[] explodeString(java.lang.String crsTgts, java.lang.String a1) { return new java.lang.String[0]; }
    public static java.lang.String implodeList(java.lang.Object sharedHomeStringList, java.lang.String sDele) { return sharedHomeStringList == null ? null : oracle.sysman.pp.ec.ui.ExtendClusterUtil.implodeList(java.util.Arrays.asList((java.lang.Object[]) sharedHomeStringList), sDele); }
}
