// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.uifwk.view.util;

public class AccessibilityUtil {
    public AccessibilityUtil() {}
    public static boolean getScreenReaderEnabled() { return false; }
    public boolean isScreenReaderEnabled() { return false; }
}
