// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.state;

public class Plan {
    public Plan() {}
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean createEntity(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0) { return new oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean(); }
    public void deleteEntities(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0, java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean> beans) {}
    public oracle.sysman.fmw.provisioning.model.prov.state.FullPlan getFullPlan() { return new oracle.sysman.fmw.provisioning.model.prov.state.FullPlan(); }
    public java.util.List getServers() { return new java.util.ArrayList<>(); }
}
