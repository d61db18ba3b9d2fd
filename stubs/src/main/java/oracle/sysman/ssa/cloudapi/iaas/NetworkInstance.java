// Stand-in for a class of the project's own package ssa.cloudapi.iaas (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.iaas;

public class NetworkInstance extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public NetworkInstance() {}
    public NetworkInstance(oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider a0, java.lang.String relativeString) {}
    public NetworkInstance(oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider provider, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
}
