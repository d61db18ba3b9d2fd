// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.util;

public class CfwSwlibCompUtil {
    public CfwSwlibCompUtil() {}
    public static oracle.sysman.emSDK.swlib.component.ComponentSummary getComponentSummary(java.sql.Connection conn, java.lang.String urnString) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary(); }
}
