// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the procedure configuration it is made with and the custom attributes added to it and gives them back, and does no other work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.api;

public class ProvisioningRuntimeBean {
    private oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration;
    private final java.util.Map<java.lang.String, java.lang.Object> customAttributes = new java.util.HashMap<>();
    public ProvisioningRuntimeBean() {}
    protected ProvisioningRuntimeBean(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration) { this.procedureConfiguration = procedureConfiguration; }
    public void addCustomAttribute(java.lang.String name, java.lang.Object value) { customAttributes.put(name, value); }
    public java.lang.Object getCustomAttribute(java.lang.String name) { return customAttributes.get(name); }
    public java.lang.Object getProcedureConfiguration() { return procedureConfiguration; }
    public java.lang.Object getStringValue(java.lang.String a0) { return null; }
}
