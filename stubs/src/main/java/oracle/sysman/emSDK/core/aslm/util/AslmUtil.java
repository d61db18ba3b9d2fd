// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.util;

public class AslmUtil {
    public AslmUtil() {}
    public static oracle.sysman.emSDK.core.aslm.util.ServiceTestHandler getTestHandler(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum a0) { return new oracle.sysman.emSDK.core.aslm.util.ServiceTestHandler(); }
}
