// Stand-in for a class of the project's own package pp.racprov (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov;

public class RacProvisioningAdvisor {
    public RacProvisioningAdvisor() {}
    public static oracle.sysman.pp.racprov.RacProvisioningAdvisor getInstance() { return new oracle.sysman.pp.racprov.RacProvisioningAdvisor(); }
    public oracle.sysman.pp.racprov.DeplProcedure getProcedure(java.lang.String dpGUID) { return new oracle.sysman.pp.racprov.DeplProcedure(); }
    public void setContext(oracle.sysman.pp.racprov.DeplContext dpCtx) {}
}
