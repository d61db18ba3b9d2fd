// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch.swlib;

public class ComponentUtil {
    public ComponentUtil() {}
    public ComponentUtil(java.sql.Connection a0, java.lang.String a1) {}
    public oracle.sysman.emSDK.swlib.component.Component[] findPatchComponents(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) { return new oracle.sysman.emSDK.swlib.component.Component[0]; }
}
