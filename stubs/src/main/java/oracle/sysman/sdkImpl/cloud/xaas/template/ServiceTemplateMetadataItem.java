// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.xaas.template;

public class ServiceTemplateMetadataItem {
    public ServiceTemplateMetadataItem() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD getExecOptionsVD() { return new oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD(); }
    public java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getPayloads() { return new java.util.HashSet<>(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
}
