// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentState {
    private java.lang.String componentId;
    private java.lang.String componentState;
    private java.lang.String errorDetail;
    public ComponentState() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.String getComponentState() { return componentState; }
    public java.lang.String getErrorDetail() { return errorDetail; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setComponentState(java.lang.String componentState) { this.componentState = componentState; }
    public void setErrorDetail(java.lang.String errorDetail) { this.errorDetail = errorDetail; }
}
