// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasQuotaConfigParams {
    public DbaasQuotaConfigParams() {}
    public DbaasQuotaConfigParams(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) {}
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
}
