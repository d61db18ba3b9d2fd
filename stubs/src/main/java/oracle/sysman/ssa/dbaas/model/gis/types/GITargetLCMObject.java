// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GITargetLCMObject {
    public GITargetLCMObject() {}
    public oracle.sql.STRUCT toStruct(java.sql.Connection mConnection) { return new oracle.sql.STRUCT(); }
}
