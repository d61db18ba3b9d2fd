// Stand-in for a class of the project's own package fmw.provisioning.model.scaleup.state (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.scaleup.state;

public class Context {
    public Context() {}
    public oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan getConfigPlan() { return new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan(); }
}
