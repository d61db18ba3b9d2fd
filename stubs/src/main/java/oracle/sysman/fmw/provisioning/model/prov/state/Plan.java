// Stand-in for a class of the project's own package fmw.provisioning.model.prov.state (part 041) that is not in this source tree: it holds only the members this code uses; it keeps one full plan, createEntity appends a new bean of the type's class (as 047's table views cast it) to the plan's list for the type, deleteEntities removes the beans given, getServers answers the server list; it does no other work.
package oracle.sysman.fmw.provisioning.model.prov.state;

public class Plan {
    private final oracle.sysman.fmw.provisioning.model.prov.state.FullPlan fullPlan = new oracle.sysman.fmw.provisioning.model.prov.state.FullPlan();
    public Plan() {}
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean createEntity(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0) {
        oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean bean = a0 == oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE.SERVER ? new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer()
            : a0 == oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE.MACHINE ? new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine()
            : new oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean();
        fullPlan.get(a0).add(bean);
        return bean;
    }
    public void deleteEntities(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0, java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean> beans) { fullPlan.get(a0).removeAll(beans); }
    public oracle.sysman.fmw.provisioning.model.prov.state.FullPlan getFullPlan() { return fullPlan; }
    public java.util.List getServers() { return fullPlan.get(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE.SERVER); }
}
