// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateConfiguration {
    public ServiceTemplateConfiguration() {}
    public java.lang.Object getConfigDataObject() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfiguration() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfigurationMap() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition getDefinition() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition(); }
}
