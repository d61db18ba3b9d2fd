// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.regions.ui.util;

public class ViModelnmonitorUiUtil {
    public ViModelnmonitorUiUtil() {}
    public static java.lang.String getLocalizedMsg(java.lang.String a0) { return null; }
    public static java.lang.String getLocalizedMsg(java.lang.String a0, java.lang.Object[] graphparams) { return null; }
}
