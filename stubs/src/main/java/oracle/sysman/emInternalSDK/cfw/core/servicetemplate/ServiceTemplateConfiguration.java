// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the configuration values (list and map by name) put into it and one procedure configuration as its configuration data object (the type the tree's procedure-based requests cast it to); its definition's executable is of the type it is made with: a deployment procedure's for a service template's configuration, none for one made apart from a template (a request's, which the request stand-ins do not take from a template); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateConfiguration {
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> configuration = new java.util.ArrayList<>();
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> configurationMap = new java.util.HashMap<>();
    final oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType;
    public ServiceTemplateConfiguration() { this(null); }
    ServiceTemplateConfiguration(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { this.executableType = executableType; }
    private final java.lang.Object configDataObject = new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration();
    public java.lang.Object getConfigDataObject() { return configDataObject; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfiguration() { return configuration; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfigurationMap() { return configurationMap; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition getDefinition() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition(executableType); }
}
