// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, one summary, one configuration and one list of characteristics (those added to it) and gives them back; its executable is of the type it is made with (a deployment procedure's when made without one; its configuration holds a procedure configuration), and it does no other work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplate {
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> payloads = new java.util.HashMap<>();
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> properties = new java.util.ArrayList<>();
    public ServiceTemplate() { this(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType.DP); }
    ServiceTemplate(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { configuration = new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(executableType); }
    public java.lang.Object getAction() { return null; }
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> characteristics = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return characteristics; }
    private final oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration configuration;
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration getConfiguration() { return configuration; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Executable getExecutable() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Executable(configuration.executableType); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getPayloads() { return payloads; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getProperties() { return properties; }
    public oracle.sysman.emInternalSDK.cfw.core.executable.ResourceProviderLookupCharacteristics getResourceLookUpCharactersitics() { return new oracle.sysman.emInternalSDK.cfw.core.executable.ResourceProviderLookupCharacteristics(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> getRoles() { return new java.util.ArrayList<>(); }
    public java.lang.String getServiceType() { return null; }
    private final oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Summary summary = new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Summary();
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Summary getSummary() { return summary; }
    public void setPayloads(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> newPayloads) { this.payloads = newPayloads; }
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> templatePropertyList) { this.properties = templatePropertyList; }
    public void setRscProvInstanceAssociated(boolean a0) {}
}
