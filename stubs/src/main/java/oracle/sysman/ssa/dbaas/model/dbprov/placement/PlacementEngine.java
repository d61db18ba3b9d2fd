// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.placement (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.placement;

public class PlacementEngine {
    public PlacementEngine() {}
    public static oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementEngine instance(java.lang.String zoneName, java.lang.String a1, java.lang.String a2) throws oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException { return new oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementEngine(); }
    public java.util.Map<java.lang.String, java.lang.Object> placeServiceRequest(java.sql.Connection a0, java.io.Writer a1, double a2, boolean a3, int a4, java.lang.Long a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String storageType, java.util.List<java.lang.String> a10) { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.Object> placeServiceRequest(java.sql.Connection a0, java.io.Writer a1, double a2, boolean a3, int a4, java.lang.Long a5, java.lang.String a6, java.lang.String sidPrefix, java.lang.String lsnrPort, java.lang.String storageType, java.util.List<java.lang.String> a10, java.lang.String workloadName) { return new java.util.HashMap<>(); }
    public void setdataFileLoc(java.lang.String a0) {}
}
