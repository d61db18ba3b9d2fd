// Stand-in for a class of the project's own package fmw.provisioning.model.prov (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov;

public class FmwProvisioningContext {
    public FmwProvisioningContext() {}
    public oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan getConfigPlan() { return new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan(); }
    public oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader getProfile() { return new oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader(); }
}
