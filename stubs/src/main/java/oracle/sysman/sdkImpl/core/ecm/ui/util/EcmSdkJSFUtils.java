// Stand-in for a class of the project's own package sdkImpl.core.ecm.ui.util (part 128) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.ecm.ui.util;

public class EcmSdkJSFUtils {
    public EcmSdkJSFUtils() {}
    public static void invokeMethodExpression(java.lang.String expression, java.lang.Class<java.lang.Object> a1, java.lang.Class a2, oracle.adf.view.rich.event.QueryEvent queryEvent) {}
}
