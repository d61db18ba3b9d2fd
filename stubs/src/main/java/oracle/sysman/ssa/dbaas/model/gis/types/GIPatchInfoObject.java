// Stand-in for a class of the project's own package ssa.dbaas.model.gis.types (part 213) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIPatchInfoObject {
    public GIPatchInfoObject() {}
    public static oracle.sysman.ssa.dbaas.model.gis.types.GIPatchInfoObject toObject(oracle.sql.STRUCT row) { return new oracle.sysman.ssa.dbaas.model.gis.types.GIPatchInfoObject(); }
}
