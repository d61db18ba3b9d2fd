// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createComponent makes a Java EE application component (subtype SUB_JavaEEApplication) of that name and description in the software library's root folder (the ComponentManager stand-in) holding the files given, each under its file name (the archive or zip as main file), and for an INDIVIDUAL upload the manifest JavaEEAppComp.manifest naming each file by its kind (ARCHIVE, PLAN, PRE_/POST_DEPLOYMENT_SCRIPT) with the APPLICATION_VERSION given, as 008's InitializeAppProvisionStep reads it, and answers its URN; deleteComponent deletes the component of that URN there; the rest does no real work.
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
        final java.util.Map<java.lang.String, oracle.sysman.emSDK.swlib.storage.FileEntry> entries = new java.util.LinkedHashMap<>();
        java.util.Properties manifest = new java.util.Properties();
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emInternalSDK.emas.jeeapp.common.FileEntryBean> file : files.entrySet()) {
            java.lang.String name = file.getValue().getFileName();
            byte[] content = new byte[file.getValue().getInputStream().available()];
            file.getValue().getInputStream().read(content, 0, content.length);
            entries.put(name, new oracle.sysman.emSDK.swlib.storage.FileEntry(name, "ARCHIVE".equals(file.getKey()) || "ZIP".equals(file.getKey()), null, content));
            manifest.setProperty(file.getKey(), name);
        }
        if ("INDIVIDUAL".equals(a2)) {
            if (appVersion != null) manifest.setProperty("APPLICATION_VERSION", appVersion);
            java.io.StringWriter text = new java.io.StringWriter();
            try {
                manifest.store(text, null);
            } catch (java.io.IOException e) {
                throw new java.lang.IllegalStateException(e);
            }
            entries.put("JavaEEAppComp.manifest", new oracle.sysman.emSDK.swlib.storage.FileEntry("JavaEEAppComp.manifest", false, null, text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        state.setFileSet(new oracle.sysman.emSDK.swlib.storage.FileSet() {
            public oracle.sysman.emSDK.swlib.storage.FileEntry getFileEntry(java.lang.String path) { return entries.get(path); }
            public java.lang.Iterable<oracle.sysman.emSDK.swlib.storage.FileEntry> getFileEntries() { return new java.util.ArrayList<>(entries.values()); }
        });
        return library.newComponent(state).getUrn().toString();
    }
    public void deleteComponent(java.lang.String compUrn) { oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(oracle.sysman.emSDK.swlib.URN.fromString(compUrn)); }
    public java.lang.String getAppVersionFromArchiveBytes(java.lang.String a0, byte[] archiveBytes) { return null; }
    public java.lang.String getAppVersionFromZipBytes(java.lang.String a0, byte[] bytes) { return null; }
}
