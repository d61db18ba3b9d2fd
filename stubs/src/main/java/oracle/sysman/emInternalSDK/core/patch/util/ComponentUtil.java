// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class ComponentUtil {
    public static final oracle.sysman.emSDK.swlib.component.ComponentManagerFactory COMP_FACTORY = new oracle.sysman.emSDK.swlib.component.ComponentManagerFactory();
    public ComponentUtil() {}
    public ComponentUtil(java.sql.Connection conn, java.lang.String emUser) {}
    public oracle.sysman.emSDK.swlib.component.Component[] getComponentsFromSummary(oracle.sysman.emSDK.swlib.component.ComponentSummary[] a0) { return new oracle.sysman.emSDK.swlib.component.Component[0]; }
}
