// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class TemplateProperty {
    private java.lang.String key;
    private java.lang.Object value;
    public TemplateProperty() {}
    public TemplateProperty(java.lang.String payloadId, java.lang.Object newTemplatePropValue) { this.key = payloadId; this.value = newTemplatePropValue; }
    public java.lang.Object getDisplayName() { return null; }
    public java.lang.String getKey() { return key; }
    public java.lang.String getValue() { return (java.lang.String) value; }
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
}
