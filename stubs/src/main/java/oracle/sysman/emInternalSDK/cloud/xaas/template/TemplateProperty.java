// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class TemplateProperty {
    public TemplateProperty() {}
    public TemplateProperty(java.lang.String payloadId, java.lang.Object newTemplatePropValue) {}
    public java.lang.Object getDisplayName() { return null; }
    public java.lang.String getKey() { return null; }
    public java.lang.String getValue() { return null; }
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
}
