// Stand-in for a class of the project's own package ssa.dbaas.model.gis.types (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GITargetLCMObject {
    public GITargetLCMObject() {}
    public oracle.sql.STRUCT toStruct(java.sql.Connection mConnection) { return new oracle.sql.STRUCT(); }
}
