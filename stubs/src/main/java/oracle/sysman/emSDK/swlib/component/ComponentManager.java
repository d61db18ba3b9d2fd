// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the folders and components made through it for the running server (under a root folder named as 027's root category; each given a new GUID and a URN in the text form of the project's own URNs (027): a folder's is 027's category URN of its GUID, a component's the same fields with the component URN type), answers them again by URN (a folder's or component's state or its update, a component as its one revision; a folder URN it does not keep answers a bare one, a component URN it does not keep a ComponentException) and by internal path or path (the names from the root folder down, joined by '/', a version given matching only a component of that version; null where it keeps none), answers a kept component's internal path (and path), from the root folder down by their parent folders, and a kept folder's with '/' after it, and a kept folder's display path (the names of its parent folders from the top down and its own, each followed by '/'), gives a component made through it the current user as its creator, finds the kept components of a search criteria's subtype and name pattern, drops a deleted folder or component, and keeps the files uploaded to a kept component (uploadFiles), with their content, as the entries of their paths in its file set; the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentManager extends oracle.sysman.emInternalSDK.swlib.component.ComponentManagerExt {
    static final java.util.List<oracle.sysman.emSDK.swlib.component.Describeable> s_library = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final oracle.sysman.emSDK.swlib.component.ComponentCategory s_root = keep(new oracle.sysman.emSDK.swlib.component.ComponentCategory(newUrn(false), rootDescription()));
    public ComponentManager() {}
    /** The root folder is named as 027's SoftwareLibraryImpl names its RootCategory. */
    private static oracle.sysman.emSDK.swlib.component.ComponentDescriptionState rootDescription() {
        oracle.sysman.emSDK.swlib.component.ComponentDescriptionState root = new oracle.sysman.emSDK.swlib.component.ComponentDescriptionState();
        root.setDisplayName(oracle.sysman.eml.swlib.Directory.ROOT);
        return root;
    }
    private static <T extends oracle.sysman.emSDK.swlib.component.Describeable> T keep(T entity) { s_library.add(entity); return entity; }
    private static oracle.sysman.emSDK.swlib.component.Describeable find(java.lang.Object urn) {
        for (oracle.sysman.emSDK.swlib.component.Describeable entity : s_library) if (urn != null && urn.toString() != null && urn.toString().equals(entity.getUrn().toString())) return entity;
        return null;
    }
    private static java.lang.String internalPath(oracle.sysman.emSDK.swlib.component.Describeable entity) {
        if (entity == s_root) return null;
        oracle.sysman.emSDK.swlib.URN parent = entity instanceof oracle.sysman.emSDK.swlib.component.Component ? ((oracle.sysman.emSDK.swlib.component.Component) entity).getParentCategoryUrn() : ((oracle.sysman.emSDK.swlib.component.ComponentCategory) entity).getParentCategoryUrn();
        oracle.sysman.emSDK.swlib.component.Describeable folder = parent == null ? s_root : find(parent);
        if (folder == s_root) return entity.getDisplayName();
        java.lang.String above = folder == null ? null : internalPath(folder);
        return above == null ? null : above + "/" + entity.getDisplayName();
    }
    private static oracle.sysman.emSDK.swlib.URN newUrn(boolean component) {
        java.lang.String guid = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        try {
            java.lang.String[] fields = oracle.sysman.emgc.provision.URN.getFieldsFromString(oracle.sysman.emgc.provision.impl.component.ComponentURNFactory.newCatagoryURN(guid).toString());
            if (component) fields[5] = oracle.sysman.emgc.provision.UrnRsrc.URN_COMPONENT_TYPE.localize();
            return new oracle.sysman.emSDK.swlib.URN(oracle.sysman.emgc.provision.URN.getStringFromFields(fields), guid);
        } catch (oracle.sysman.emgc.provision.UrnException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    private static oracle.sysman.emSDK.swlib.component.Component throwUnknown() { throw new oracle.sysman.emSDK.swlib.component.ComponentException(); }
    public void deleteCategory(oracle.sysman.emSDK.swlib.URN urn) { s_library.remove(find(urn)); }
    public void deleteComponent(oracle.sysman.emSDK.swlib.URN urnObject) { s_library.remove(find(urnObject)); }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] findComponents(oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria searchCriteria) {
        java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> found = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.swlib.component.Describeable entity : s_library) {
            if (!(entity instanceof oracle.sysman.emSDK.swlib.component.Component)) continue;
            oracle.sysman.emSDK.swlib.component.Component component = (oracle.sysman.emSDK.swlib.component.Component) entity;
            if ((searchCriteria.subType == null || component.getSubtype() != null && searchCriteria.subType.equals(component.getSubtype().getInternalName()))
                && (searchCriteria.getNamePattern() == null || component.getDisplayName() != null && java.util.regex.Pattern.matches(java.util.regex.Pattern.quote(searchCriteria.getNamePattern().toString()).replace("*", "\\E.*\\Q"), component.getDisplayName())))
                found.add(new oracle.sysman.emSDK.swlib.component.ComponentSummary(component));
        }
        return found.toArray(new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]);
    }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] findComponents(boolean a0, oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria searchCriteria) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getAccessPolicies(oracle.sysman.emSDK.swlib.URN compURN) { return new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]; }
    public oracle.sysman.emSDK.swlib.component.Component[] getAllRevisions(oracle.sysman.emSDK.swlib.URN urn) { return find(urn) instanceof oracle.sysman.emSDK.swlib.component.Component ? new oracle.sysman.emSDK.swlib.component.Component[] {(oracle.sysman.emSDK.swlib.component.Component) find(urn)} : new oracle.sysman.emSDK.swlib.component.Component[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory getCategory(java.lang.Object urn) { return find(urn) instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory ? (oracle.sysman.emSDK.swlib.component.ComponentCategory) find(urn) : new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public java.lang.String getCategoryInternalPath(oracle.sysman.emSDK.swlib.URN urn) { return find(urn) instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory && internalPath(find(urn)) != null ? internalPath(find(urn)) + "/" : null; }
    /** The display names of a kept folder's parent folders from the top down and its own, each followed by '/', as 027's SoftwareLibraryImpl.getCategoryPath builds it (null for a folder it does not keep). */
    public java.lang.String getCategoryPath(oracle.sysman.emSDK.swlib.URN categoryURN, java.util.Locale locale) {
        java.lang.String path = find(categoryURN) instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory ? "" : null;
        for (oracle.sysman.emSDK.swlib.component.Describeable folder = find(categoryURN); folder instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory; folder = find(((oracle.sysman.emSDK.swlib.component.ComponentCategory) folder).getParentCategoryUrn()))
            path = ((oracle.sysman.emSDK.swlib.component.ComponentCategory) folder).getDisplayName(locale) + "/" + path;
        return path;
    }
    public oracle.sysman.emSDK.swlib.component.Component getComponent(oracle.sysman.emSDK.swlib.URN urn) { return find(urn) instanceof oracle.sysman.emSDK.swlib.component.Component ? (oracle.sysman.emSDK.swlib.component.Component) find(urn) : throwUnknown(); }
    public java.lang.String getComponentInternalPath(oracle.sysman.emSDK.swlib.URN urn) { return find(urn) instanceof oracle.sysman.emSDK.swlib.component.Component ? internalPath(find(urn)) : null; }
    public java.lang.String getComponentPath(oracle.sysman.emSDK.swlib.URN applicationUrnObject) { return getComponentInternalPath(applicationUrnObject); }
    public oracle.sysman.emSDK.swlib.component.ComponentState getComponentState(oracle.sysman.emSDK.swlib.URN urn) { return getComponent(urn).state; }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] getComponentsForGrantee(java.lang.String roleName) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory getRootCategory() { return s_root; }
    public oracle.sysman.emSDK.swlib.URN getURNForInternalPath(java.lang.String internalPath) { return getURNForInternalPath(internalPath, null); }
    /** As 027's ComponentManagerImpl.getURNForPath walks the names: a version given matches only a kept component of that version. */
    public oracle.sysman.emSDK.swlib.URN getURNForInternalPath(java.lang.String swlibCompInternalPath, java.lang.String version) {
        for (oracle.sysman.emSDK.swlib.component.Describeable entity : s_library) if (swlibCompInternalPath != null && swlibCompInternalPath.equals(internalPath(entity)) && (version == null || entity instanceof oracle.sysman.emSDK.swlib.component.Component && version.equals(((oracle.sysman.emSDK.swlib.component.Component) entity).getVersion()))) return (oracle.sysman.emSDK.swlib.URN) entity.getUrn();
        return null;
    }
    public oracle.sysman.emSDK.swlib.URN getURNForPath(java.lang.String a0) { return getURNForInternalPath(a0, null); }
    public void grantPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String role, java.lang.String a2) {}
    public void grantViewPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String name) {}
    public boolean hasCreateAnyPriv() { return false; }
    public boolean hasDeletePriv(oracle.sysman.emSDK.swlib.URN a0) { return false; }
    public boolean hasEditPriv(oracle.sysman.emSDK.swlib.URN a0) { return false; }
    public boolean hasViewPriv(oracle.sysman.emSDK.swlib.URN componentURN) { return false; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory newCategory(oracle.sysman.emSDK.swlib.component.ComponentDescriptionState cds) { return keep(new oracle.sysman.emSDK.swlib.component.ComponentCategory(newUrn(false), cds)); }
    public oracle.sysman.emSDK.swlib.component.Component newComponent(oracle.sysman.emSDK.swlib.component.ComponentState cs) { return keep(new oracle.sysman.emSDK.swlib.component.Component(newUrn(true), cs, oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getEMUser())); }
    public void revokePriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String name, java.lang.String a2) {}
    public void revokeViewPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String grantee) {}
    public void setState(oracle.sysman.emSDK.swlib.component.ComponentState a0, oracle.sysman.emSDK.swlib.component.StateType a1) {}
    public oracle.sysman.emSDK.swlib.component.Component updateComponent(oracle.sysman.emSDK.swlib.component.ComponentState oldComponentState, boolean a1) {
        for (oracle.sysman.emSDK.swlib.component.Describeable entity : s_library) if (entity instanceof oracle.sysman.emSDK.swlib.component.Component && ((oracle.sysman.emSDK.swlib.component.Component) entity).state == oldComponentState) return (oracle.sysman.emSDK.swlib.component.Component) entity;
        return new oracle.sysman.emSDK.swlib.component.Component();
    }
    /** The kept component of the upload's URN keeps each file uploaded, with its content, as the entry of its path in its file set (added where the set has none; a new file set where the component has none). */
    public oracle.sysman.emSDK.swlib.component.Component uploadFiles(oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo fssui) {
        oracle.sysman.emSDK.swlib.component.Component component = getComponent(fssui.getUrn());
        if (component.getFileSet() == null) component.state.setFileSet(new oracle.sysman.swlib.spi.storage.AbstractWriteableFileSet());
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo> file : fssui.getFiles().entrySet()) {
            if (component.getFileSet().getFileEntry(file.getKey()) == null) component.getFileSet().addFileEntry(file.getKey(), java.lang.Boolean.FALSE, null);
            if (component.getFileSet().getFileEntry(file.getKey()) != null) component.getFileSet().getFileEntry(file.getKey()).setContent(file.getValue().getContent());
        }
        return component;
    }
}
