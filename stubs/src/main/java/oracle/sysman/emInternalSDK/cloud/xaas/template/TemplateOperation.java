// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class TemplateOperation extends oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateOperation {
    public TemplateOperation() {}
    public void addAddedPool(java.lang.String zoneId, java.math.BigDecimal m_purposeId, java.io.Serializable poolId) {}
    public void addAddedRole(java.lang.String roleName) {}
    public void addRemovedPool(java.lang.String zoneId, java.math.BigDecimal m_purposeId, java.io.Serializable poolId) {}
    public void addRemovedRole(java.lang.String roleName) {}
    public void setDescription(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString a0) {}
    public void setName(java.lang.String name) {}
    public void setServiceExecutable(java.lang.Object a0) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
    public void setTemplatePropsAdded(java.util.Set<oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateProperty> addedPropertyObjSet) {}
    public void setTemplatePropsRemoved(java.util.Set<oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateProperty> removedPropertyObjSet) {}
    public void setVirtualTemplate(boolean a0) {}
}
