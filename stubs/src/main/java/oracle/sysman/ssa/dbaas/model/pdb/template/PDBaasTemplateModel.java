// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.dbaas.model.pdb.template;

public class PDBaasTemplateModel {
    private boolean clientMode;
    private java.lang.String templateDesc;
    private java.lang.String templateName;
    public PDBaasTemplateModel() {}
    public PDBaasTemplateModel(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getOrigServiceTemplateProperyList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcConfig() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getTemplateDesc() { return templateDesc; }
    public java.lang.String getTemplateName() { return templateName; }
    public java.util.Collection getWorkLoadNames() { return new java.util.ArrayList<>(); }
    public java.util.Collection getWorkLoads() { return new java.util.ArrayList<>(); }
    public java.util.Collection getZones() { return new java.util.ArrayList<>(); }
    public boolean isClientMode() { return clientMode; }
    public boolean isCreate() { return false; }
    public boolean isCreateLike() { return false; }
    public void loadData(java.sql.Connection a0, java.util.Locale a1) {}
    public void setClientMode(boolean a0) { this.clientMode = a0; }
    public void setTemplateDesc(java.lang.String m_description) { this.templateDesc = m_description; }
    public void setTemplateName(java.lang.String m_name) { this.templateName = m_name; }
}
