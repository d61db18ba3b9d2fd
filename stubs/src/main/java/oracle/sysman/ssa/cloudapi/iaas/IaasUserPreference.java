// Stand-in for a class of the project's own package ssa.cloudapi.iaas (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.iaas;

public class IaasUserPreference extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public IaasUserPreference() {}
    public IaasUserPreference(oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider a0, java.lang.String a1) {}
}
