// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasGenericParaameter {
    public DbaasGenericParaameter() {}
    public DbaasGenericParaameter(java.util.Map<java.lang.String, java.lang.Object> clusterParamMap) throws java.sql.SQLException {}
}
