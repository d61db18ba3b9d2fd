// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasRoleQuotaConfigParams {
    public DbaasRoleQuotaConfigParams() {}
    public DbaasRoleQuotaConfigParams(java.util.List<java.lang.String> a0) {}
    public void setAttribute(java.lang.String a0, java.lang.String roleName) {}
}
