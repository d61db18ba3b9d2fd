// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createNewComponent makes the component in the software library's component manager (in the folder of the URN given, with the name, description, subtype, properties, user-defined values and file given, the file holding the content of the stream given), checkIfCompExist finds it there by its folder's path and its name (null for none) and getUserDefinedValues answers the user-defined values kept under the property name given (empty for none); the rest does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonComponentUtil {
    public ProvCommonComponentUtil() {}
    public static oracle.sysman.emSDK.swlib.component.Component checkIfCompExist(java.sql.Connection conn, java.lang.String patchFolderPath, java.lang.String componentName, java.lang.String emUser) {
        oracle.sysman.emSDK.swlib.component.ComponentManager library = oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager();
        oracle.sysman.emSDK.swlib.URN urn = library.getURNForInternalPath(patchFolderPath + "/" + componentName);
        return urn == null ? null : library.getComponent(urn);
    }
    public static void createNewComponent(java.lang.String mimeType, java.io.InputStream is, java.lang.String componentURN, java.lang.String componentName, java.lang.String compDesc, java.lang.String binaryPath, java.sql.Connection conn, java.lang.String connUserName, java.lang.String subtype, java.lang.String productVersion, java.lang.String filename, java.lang.String[][] componentProps) { createNewComponent(mimeType, is, componentURN, componentName, compDesc, binaryPath, conn, connUserName, subtype, productVersion, filename, componentProps, null, null); }
    public static void createNewComponent(java.lang.String mimeType, java.io.InputStream config, java.lang.Object componentURN, java.lang.String componentName, java.lang.String compDesc, java.lang.Object a5, java.sql.Connection conn, java.lang.String emUser, java.lang.String subtype, java.lang.String a9, java.lang.String filename, java.lang.String[][] componentProps, java.util.Map<java.lang.String, java.lang.Object> userDefinedValues, java.lang.String a13) {
        oracle.sysman.emSDK.swlib.component.ComponentState state = new oracle.sysman.emSDK.swlib.component.ComponentState(oracle.sysman.emSDK.swlib.component.ComponentType.COMPONENT, oracle.sysman.emSDK.swlib.component.ComponentType.getSubtypeFromInternalName(subtype));
        state.setParentUrn(componentURN == null ? null : oracle.sysman.emSDK.swlib.URN.fromString(componentURN));
        state.setDisplayName(componentName);
        state.setDescription(compDesc);
        oracle.sysman.emSDK.swlib.component.properties.PropertySetter properties = state.getPropertyDictionary().newProperties();
        for (java.lang.String[] property : componentProps) if (property[0] != null) properties.set(property[0], property[1]);
        if (a13 != null) properties.set(a13, userDefinedValues);
        state.setConfigurationProperties(properties);
        oracle.sysman.emSDK.swlib.storage.WriteableFileSet files = oracle.sysman.emSDK.swlib.storage.StorageManagerFactory.getInstance().getStorageManager().newDefaultWriteableFileSet();
        files.addFileEntry(filename, mimeType, true);
        java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; config != null && (n = config.read(buffer)) != -1; ) content.write(buffer, 0, n);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        files.getFileEntry(filename).setContent(content.toByteArray());
        state.setFileSet(files);
        oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().newComponent(state);
    }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData getComponentData(java.sql.Connection conn, java.lang.String componentName, java.lang.String reposUser) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData(); }
    public static java.lang.String getPlatformId(oracle.sysman.emSDK.swlib.component.properties.PropertyGetter propgetter) { return null; }
    public static java.util.Map<java.lang.String, java.lang.Object> getUserDefinedValues(oracle.sysman.emSDK.swlib.component.properties.PropertyGetter pg, java.lang.String propName) {
        try {
            java.lang.Object values = pg.get(propName);
            return values == null ? new java.util.HashMap<>() : (java.util.Map<java.lang.String, java.lang.Object>) values;
        } catch (java.sql.SQLException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
