// Stand-in for a class of the project's own package sdkImpl.core.ecm.ui.util (part 132) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.ecm.ui.util;

public class EcmSdkAdfUtils {
    public EcmSdkAdfUtils() {}
    public static java.lang.Object findComponentInRoot(java.lang.String tableCompId) { return null; }
    public static java.lang.Object getApplicationModuleForDataControl(java.lang.String a0) { return null; }
}
