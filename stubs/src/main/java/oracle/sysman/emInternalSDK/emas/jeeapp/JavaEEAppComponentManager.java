// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createComponent makes a Java EE application component (subtype SUB_JavaEEApplication) of that name and description in the software library's root folder (the ComponentManager stand-in) and answers its URN, deleteComponent deletes the component of that URN there; the rest does no real work.
package oracle.sysman.emInternalSDK.emas.jeeapp;

public class JavaEEAppComponentManager {
    public JavaEEAppComponentManager() {}
    public java.lang.String createComponent(java.lang.String componentName, java.lang.String componentDescription, java.lang.String a2, java.lang.String appVersion, java.util.HashMap<java.lang.String, oracle.sysman.emInternalSDK.emas.jeeapp.common.FileEntryBean> files, java.lang.Object a5) {
        oracle.sysman.emSDK.swlib.component.ComponentManager library = oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager();
        oracle.sysman.emSDK.swlib.component.ComponentState state = new oracle.sysman.emSDK.swlib.component.ComponentState(oracle.sysman.emSDK.swlib.component.ComponentType.COMPONENT,
            oracle.sysman.emSDK.swlib.component.ComponentType.getSubtypeFromInternalName("SUB_JavaEEApplication"));
        state.setDisplayName(componentName);
        state.setDescription(componentDescription);
        state.setProductVersion(appVersion);
        state.setParentUrn(library.getRootCategory().getUrn());
        return library.newComponent(state).getUrn().toString();
    }
    public void deleteComponent(java.lang.String compUrn) { oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(oracle.sysman.emSDK.swlib.URN.fromString(compUrn)); }
    public java.lang.String getAppVersionFromArchiveBytes(java.lang.String a0, byte[] archiveBytes) { return null; }
    public java.lang.String getAppVersionFromZipBytes(java.lang.String a0, byte[] bytes) { return null; }
}
