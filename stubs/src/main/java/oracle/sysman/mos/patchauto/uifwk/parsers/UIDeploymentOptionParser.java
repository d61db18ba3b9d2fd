// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the option value it is made with (answered by getValue), and gives them back, and does no other work.
package oracle.sysman.mos.patchauto.uifwk.parsers;

public class UIDeploymentOptionParser extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    private java.util.List<java.lang.String> m_affectedComponentIdList = new java.util.ArrayList<>();
    private java.lang.String beanClassName;
    private java.lang.String m_beanName;
    private java.lang.String m_comesFrom;
    private java.lang.String m_componentId;
    private java.lang.String m_correspondingDo;
    private java.lang.String m_groupDoName;
    private java.lang.String m_order;
    private java.lang.String m_required;
    private java.lang.String m_uiElem;
    private java.lang.String m_viewId;
    public UIDeploymentOptionParser() {}
    public UIDeploymentOptionParser(java.lang.String a0) { super(a0); }
    public java.util.List<java.lang.String> getAffectedComponentIdList() { return m_affectedComponentIdList; }
    public java.lang.String getBeanClassName() { return beanClassName; }
    public java.lang.String getBeanName() { return m_beanName; }
    public java.lang.Object getComesFrom() { return m_comesFrom; }
    public java.lang.String getComponentId() { return m_componentId; }
    public java.lang.String getCorrespondingDo() { return m_correspondingDo; }
    public java.lang.String getGroupDoName() { return m_groupDoName; }
    public java.lang.String getOrder() { return m_order; }
    public java.lang.String getRequired() { return m_required; }
    public java.lang.Object getUiElem() { return m_uiElem; }
    public java.lang.String getViewId() { return m_viewId; }
    public void setAffectedComponentIdList(java.util.List<java.lang.String> affectedComponentIdList) { this.m_affectedComponentIdList = affectedComponentIdList; }
    public void setBeanClassName(java.lang.String beanClass) { this.beanClassName = beanClass; }
    public void setBeanName(java.lang.String beanName) { this.m_beanName = beanName; }
    public void setComesFrom(java.lang.String comesFrom) { this.m_comesFrom = comesFrom; }
    public void setComponentId(java.lang.String componentId) { this.m_componentId = componentId; }
    public void setCorrespondingDo(java.lang.String correspondingDo) { this.m_correspondingDo = correspondingDo; }
    public void setGroupDoName(java.lang.String groupDoName) { this.m_groupDoName = groupDoName; }
    public void setOrder(java.lang.String order) { this.m_order = order; }
    public void setRequired(java.lang.String required) { this.m_required = required; }
    public void setUiElem(java.lang.String uiElem) { this.m_uiElem = uiElem; }
    public void setViewId(java.lang.String viewId) { this.m_viewId = viewId; }
    public java.lang.String toXML() { return null; }
}
