// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class ServiceConfiguration {
    public ServiceConfiguration() {}
    public java.lang.Object getConfigDataObject() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfiguration() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfigurationMap() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.Definition getDefinition() { return new oracle.sysman.emInternalSDK.cfw.core.request.Definition(); }
}
