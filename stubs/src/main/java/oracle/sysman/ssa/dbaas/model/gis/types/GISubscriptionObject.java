// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GISubscriptionObject {
    public GISubscriptionObject() {}
    public java.lang.String getmImageId() { return null; }
    public java.lang.String getmParentGuid() { return null; }
    public java.lang.String getmTargetGuid() { return null; }
    public java.lang.String getmVersionId() { return null; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject toObject(oracle.sql.STRUCT row) { return new oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject(); }
}
