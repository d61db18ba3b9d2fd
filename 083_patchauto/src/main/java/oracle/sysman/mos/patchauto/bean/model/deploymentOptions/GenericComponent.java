package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class GenericComponent {
  private String componentId;
  private String order;
  private String viewId;

  public String getComponentId() {
    return componentId;
  }

  public String getOrder() {
    return order;
  }

  public String getViewId() {
    return viewId;
  }

  public void setComponentId(String componentId) {
    this.componentId = componentId;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public void setViewId(String viewId) {
    this.viewId = viewId;
  }
}
