// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.template;

public class PDBaasTemplateModel {
    public PDBaasTemplateModel() {}
    public PDBaasTemplateModel(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getOrigServiceTemplateProperyList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcConfig() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getTemplateDesc() { return null; }
    public java.lang.String getTemplateName() { return null; }
    public java.util.Collection getWorkLoadNames() { return new java.util.ArrayList<>(); }
    public java.util.Collection getWorkLoads() { return new java.util.ArrayList<>(); }
    public java.util.Collection getZones() { return new java.util.ArrayList<>(); }
    public boolean isClientMode() { return false; }
    public boolean isCreate() { return false; }
    public boolean isCreateLike() { return false; }
    public void loadData(java.sql.Connection a0, java.util.Locale a1) {}
    public void setClientMode(boolean a0) {}
    public void setTemplateDesc(java.lang.String m_description) {}
    public void setTemplateName(java.lang.String m_name) {}
}
