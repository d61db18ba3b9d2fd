// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasInstanceConfigParams extends oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource {
    public DbaasInstanceConfigParams() {}
    public DbaasInstanceConfigParams(java.util.List<java.lang.String> a0) {}
}
