// Stand-in for a class of the project's own package ssa.dbaas.model.pdb.template (part 116) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; made from a service template context it takes, as 116's SchaasTemplateModel does, the procedure configuration of the current template, the create/create-like flags of the operation type and the original template properties; loadData does no work.
package oracle.sysman.ssa.dbaas.model.pdb.template;

public class PDBaasTemplateModel {
    private boolean clientMode;
    private boolean create;
    private boolean createLike;
    private oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig = new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration();
    private oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext;
    private java.lang.String templateDesc;
    private java.lang.String templateName;
    public PDBaasTemplateModel() {}
    public PDBaasTemplateModel(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {
        this.serviceTemplateContext = serviceTemplateContext;
        java.lang.Object configDataObject = serviceTemplateContext.getCurrentTemplate().getConfiguration().getConfigDataObject();
        procConfig = configDataObject instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration ? (oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration) configDataObject : null;
        oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE opType = serviceTemplateContext.getOperationContext().getOperationType();
        create = oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.CREATE.equals(opType);
        createLike = oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.CREATE_LIKE.equals(opType);
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getOrigServiceTemplateProperyList() { return serviceTemplateContext == null ? new java.util.ArrayList<>() : serviceTemplateContext.getOrigTemplateProperties(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcConfig() { return procConfig; }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getTemplateDesc() { return templateDesc; }
    public java.lang.String getTemplateName() { return templateName; }
    public java.util.Collection getWorkLoadNames() { return new java.util.ArrayList<>(); }
    public java.util.Collection getWorkLoads() { return new java.util.ArrayList<>(); }
    public java.util.Collection getZones() { return new java.util.ArrayList<>(); }
    public boolean isClientMode() { return clientMode; }
    public boolean isCreate() { return create; }
    public boolean isCreateLike() { return createLike; }
    public void loadData(java.sql.Connection a0, java.util.Locale a1) {}
    public void setClientMode(boolean clientMode) { this.clientMode = clientMode; }
    public void setTemplateDesc(java.lang.String m_description) { this.templateDesc = m_description; }
    public void setTemplateName(java.lang.String m_name) { this.templateName = m_name; }
}
