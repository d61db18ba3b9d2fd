// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component;

public class ComponentManagerImpl {
    public ComponentManagerImpl() {}
    public void deleteComponent(oracle.sysman.emSDK.swlib.URN urn, java.util.Locale a1, boolean a2) {}
    public static oracle.sysman.swlib.impl.component.metadata.LaunchPoint getLaunchPoint(java.lang.Integer launchPointId) { return new oracle.sysman.swlib.impl.component.metadata.LaunchPoint(); }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory getRootCategory(java.lang.String tenantid, java.lang.String a1) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
}
