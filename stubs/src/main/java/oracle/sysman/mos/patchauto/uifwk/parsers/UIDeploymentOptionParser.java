// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.uifwk.parsers;

public class UIDeploymentOptionParser extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    public UIDeploymentOptionParser() {}
    public UIDeploymentOptionParser(java.lang.String a0) {}
    public java.util.List<java.lang.String> getAffectedComponentIdList() { return new java.util.ArrayList<>(); }
    public java.lang.String getBeanClassName() { return null; }
    public java.lang.String getBeanName() { return null; }
    public java.lang.Object getComesFrom() { return null; }
    public java.lang.String getComponentId() { return null; }
    public java.lang.String getCorrespondingDo() { return null; }
    public java.lang.String getGroupDoName() { return null; }
    public java.lang.String getOrder() { return null; }
    public java.lang.String getRequired() { return null; }
    public java.lang.Object getUiElem() { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.String getViewId() { return null; }
    public void setAffectedComponentIdList(java.util.List<java.lang.String> affectedComponentIdList) {}
    public void setBeanClassName(java.lang.String beanClass) {}
    public void setBeanName(java.lang.String beanName) {}
    public void setComesFrom(java.lang.String comesFrom) {}
    public void setComponentId(java.lang.String componentId) {}
    public void setCorrespondingDo(java.lang.String correspondingDo) {}
    public void setGroupDoName(java.lang.String groupDoName) {}
    public void setOrder(java.lang.String order) {}
    public void setRequired(java.lang.String required) {}
    public void setUiElem(java.lang.String uiElem) {}
    public void setViewId(java.lang.String viewId) {}
    public java.lang.String toXML() { return null; }
}
