// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the configuration values (list and map by name) put into it and one procedure configuration as its configuration data object (the type the tree's procedure-based requests cast it to); its definition's executable is of the type it is made with (none for one made apart from a template) and of its template's executable's service type; one made with a data object holds that one (a request's job); a request's made from a template's carries that one's executable type, its configuration values (as holders of their own) and the procedure variables it holds; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateConfiguration {
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> configuration = new java.util.ArrayList<>();
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> configurationMap = new java.util.HashMap<>();
    final oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType;
    oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType serviceType = new oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType();
    public ServiceTemplateConfiguration() { this((oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType) null); }
    ServiceTemplateConfiguration(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { this(executableType, new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration()); }
    /** A configuration of the executable type whose data object is the one given (a request's job, the request manager's). */
    public ServiceTemplateConfiguration(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType, java.lang.Object configDataObject) { this.executableType = executableType; this.configDataObject = configDataObject; }
    public ServiceTemplateConfiguration(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration template) {
        this(template.executableType, new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration((oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration) template.configDataObject));
        serviceType = template.serviceType;
        java.util.Map<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> copies = new java.util.IdentityHashMap<>();
        java.util.function.Function<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> copy = vh -> new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder(vh.getValueDescriptor(), vh.getValue());
        for (oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder vh : template.configuration) configuration.add(copies.computeIfAbsent(vh, copy));
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> e : template.configurationMap.entrySet()) configurationMap.put(e.getKey(), copies.computeIfAbsent(e.getValue(), copy));
    }
    private final java.lang.Object configDataObject;
    public java.lang.Object getConfigDataObject() { return configDataObject; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfiguration() { return configuration; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getConfigurationMap() { return configurationMap; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition getDefinition() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.Definition(executableType, serviceType); }
}
