// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class GenericComponent {
    public GenericComponent() {}
    public java.lang.Object getComponentId() { return null; }
    public java.lang.String getOrder() { return null; }
    public java.lang.Object getViewId() { return null; }
    public void setComponentId(java.lang.String a0) {}
    public void setOrder(java.lang.String a0) {}
    public void setViewId(java.lang.String viewId) {}
}
