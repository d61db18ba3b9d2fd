// Stand-in for a class of the project's own package fmw.provisioning.model.prov.state (part 041) that is not in this source tree: it holds only the members this code uses; it keeps one entity list per entity type (made on first use) and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.state;

public class FullPlan {
    private final java.util.Map<oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE, java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean>> entities = new java.util.HashMap<>();
    public FullPlan() {}
    public java.util.List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean> get(oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan.ENTITY_TYPE a0) { return entities.computeIfAbsent(a0, t -> new java.util.ArrayList<>()); }
}
