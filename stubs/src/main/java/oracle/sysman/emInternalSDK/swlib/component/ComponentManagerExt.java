// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.swlib.component;

public class ComponentManagerExt extends oracle.sysman.swlib.impl.component.ComponentManagerImpl {
    public ComponentManagerExt() {}
    public void changeOwner(oracle.sysman.emSDK.swlib.URN compURN, java.lang.String a1) {}
    public void obsoleteSubtype(java.lang.String topLevelType, java.lang.String subType) {}
    public void obsoleteType(java.lang.String topLevelType) {}
}
