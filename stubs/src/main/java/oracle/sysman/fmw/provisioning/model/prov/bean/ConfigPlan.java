// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean;

public class ConfigPlan {
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE AUTHENTICATOR = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE CLUSTER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE DATA_SOURCE = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE JMS_SERVER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE MACHINE = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE SERVER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
    public ConfigPlan() {}
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer cloneServer(java.lang.String srcServerName, oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext context, java.lang.String sName) { return new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer(); }
    public java.lang.Object createEntity(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0) { return null; }
    public void deleteEntities(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0, java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean> machinesToRemove) {}
    public java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster> getClusters() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.JdbcDataSource> getDataSources() { return new java.util.ArrayList<>(); }
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicDomain getDomain() { return new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicDomain(); }
    public java.util.List getJmsResources() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine> getMachines() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer> getServers() { return new java.util.ArrayList<>(); }
    public void saveClusters(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a1, boolean a2) {}
    public void saveDataSources(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a1, boolean a2) {}
    public void saveJmsServers(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData scaleUpCdpData, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a1, boolean a2) {}
    public void saveMachines(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a1, boolean a2) {}
    public void saveServers(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a1, boolean a2) {}
    public void setMachineForServer(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer server, java.lang.String mName) {}
    public static class ENTITY_TYPE {
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE AUTHENTICATOR = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE CLUSTER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE DATA_SOURCE = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE JMS_SERVER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE MACHINE = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public static final oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE SERVER = new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE();
        public ENTITY_TYPE() {}
    }
}
