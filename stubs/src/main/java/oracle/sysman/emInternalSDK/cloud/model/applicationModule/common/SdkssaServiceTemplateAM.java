// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule.common;

public class SdkssaServiceTemplateAM implements oracle.jbo.ApplicationModule {
    public SdkssaServiceTemplateAM() {}
    public void applyServiceTemplateFilter(oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam inputFilterParam) {}
    public void createServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateOperation operation) {}
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter> fetchSoftwarePoolFilters(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.String zoneTargetGuid, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter> fetchZoneFilters(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.Object a1) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD getExecutableOptionsDescriptor(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy proxy) { return new oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD(); }
    public java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getPayLoadDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy proxy) { return new java.util.HashSet<>(); }
    public java.util.List<oracle.sysman.emSDK.swlib.component.search.Filter> getPayLoadFilters(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.io.Serializable a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getResourcePurposeDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.Object a1) { return new java.util.HashSet<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable getServiceExecutable(java.lang.String refGuid, java.lang.String refType, java.lang.String a2) { return null; }
    public java.util.Map<oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getServiceExecutableDescriptorMap(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy getServiceTemplateHandlerProxy(java.lang.String guid, java.lang.String refGuid, java.lang.String a2) { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateUIData getServiceTemplateUIData(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateUIData(); }
    public oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow getServiceTemplates(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow(); }
    public boolean isVirtualTemplateProxy(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy proxy) { return false; }
    public void updateServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateOperation operation) {}
    public void validateConfigStepData(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.Object a1) {}
    public void validateExecutableName(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.Object a1, java.util.Map<java.lang.String, java.lang.String> payloadUrnWithPurposes) {}
    public void validateZonePoolRemoval(java.lang.String serviceTemplateGuid, java.lang.String zoneGuid, java.lang.String a2) {}
}
