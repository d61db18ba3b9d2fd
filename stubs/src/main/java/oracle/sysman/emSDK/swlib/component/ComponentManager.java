// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentManager extends oracle.sysman.emInternalSDK.swlib.component.ComponentManagerExt {
    public ComponentManager() {}
    public void deleteCategory(oracle.sysman.emSDK.swlib.URN a0) {}
    public void deleteComponent(oracle.sysman.emSDK.swlib.URN urnObject) {}
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] findComponents(oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria searchCriteria) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] findComponents(boolean a0, oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria searchCriteria) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getAccessPolicies(oracle.sysman.emSDK.swlib.URN compURN) { return new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]; }
    public oracle.sysman.emSDK.swlib.component.Component[] getAllRevisions(oracle.sysman.emSDK.swlib.URN urn) { return new oracle.sysman.emSDK.swlib.component.Component[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory getCategory(java.lang.Object a0) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public java.lang.String getCategoryInternalPath(oracle.sysman.emSDK.swlib.URN a0) { return null; }
    public java.lang.String getCategoryPath(oracle.sysman.emSDK.swlib.URN categoryURN, java.util.Locale locale) { return null; }
    public oracle.sysman.emSDK.swlib.component.Component getComponent(oracle.sysman.emSDK.swlib.URN urn) { return new oracle.sysman.emSDK.swlib.component.Component(); }
    public java.lang.String getComponentInternalPath(oracle.sysman.emSDK.swlib.URN a0) { return null; }
    public java.lang.String getComponentPath(oracle.sysman.emSDK.swlib.URN applicationUrnObject) { return null; }
    public oracle.sysman.emSDK.swlib.component.ComponentState getComponentState(oracle.sysman.emSDK.swlib.URN a0) { return new oracle.sysman.emSDK.swlib.component.ComponentState(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] getComponentsForGrantee(java.lang.String roleName) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory getRootCategory() { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public oracle.sysman.emSDK.swlib.URN getURNForInternalPath(java.lang.String internalPath) { return new oracle.sysman.emSDK.swlib.URN(); }
    public oracle.sysman.emSDK.swlib.URN getURNForInternalPath(java.lang.String swlibCompInternalPath, java.lang.String version) { return new oracle.sysman.emSDK.swlib.URN(); }
    public oracle.sysman.emSDK.swlib.URN getURNForPath(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.URN(); }
    public void grantPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String role, java.lang.String a2) {}
    public void grantViewPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String name) {}
    public boolean hasCreateAnyPriv() { return false; }
    public boolean hasDeletePriv(oracle.sysman.emSDK.swlib.URN a0) { return false; }
    public boolean hasEditPriv(oracle.sysman.emSDK.swlib.URN a0) { return false; }
    public boolean hasViewPriv(oracle.sysman.emSDK.swlib.URN componentURN) { return false; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory newCategory(oracle.sysman.emSDK.swlib.component.ComponentDescriptionState cds) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public oracle.sysman.emSDK.swlib.component.Component newComponent(oracle.sysman.emSDK.swlib.component.ComponentState cs) { return new oracle.sysman.emSDK.swlib.component.Component(); }
    public void revokePriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String name, java.lang.String a2) {}
    public void revokeViewPriv(oracle.sysman.emSDK.swlib.URN urn, java.lang.String grantee) {}
    public void setState(oracle.sysman.emSDK.swlib.component.ComponentState a0, oracle.sysman.emSDK.swlib.component.StateType a1) {}
    public oracle.sysman.emSDK.swlib.component.Component updateComponent(oracle.sysman.emSDK.swlib.component.ComponentState oldComponentState, boolean a1) { return new oracle.sysman.emSDK.swlib.component.Component(); }
    public oracle.sysman.emSDK.swlib.component.Component uploadFiles(oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo fssui) { return new oracle.sysman.emSDK.swlib.component.Component(); }
}
