// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.swlib.component;

public class ComponentUtil {
    public ComponentUtil() {}
    public static java.lang.String getFileEntryURL(oracle.sysman.emSDK.swlib.URN componentUrn, java.lang.String a1) { return null; }
}
