// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.xaas.template;

public class ServiceTemplateMetadata {
    public ServiceTemplateMetadata() {}
    public java.util.List<oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadataItem> getItems() { return new java.util.ArrayList<>(); }
}
