// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIObject {
    public static final java.lang.Object DAYS = null;
    public static final java.lang.Object SNAPSHOTS = null;
    public GIObject() {}
    public GIObject(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.lang.String a10, java.lang.String a11, java.lang.String a12, java.lang.String a13, java.lang.String a14, java.lang.String a15, java.lang.String a16, java.lang.String a17) {}
    public java.lang.String getmComponentType() { return null; }
    public java.lang.String getmCreateInstanceGUID() { return null; }
    public java.lang.String getmDateCreated() { return null; }
    public java.lang.String getmDateModified() { return null; }
    public java.lang.String getmDeleteInstanceGUID() { return null; }
    public java.lang.String getmDescription() { return null; }
    public java.lang.String getmId() { return null; }
    public java.lang.String getmLastModifiedBy() { return null; }
    public java.lang.String getmName() { return null; }
    public java.lang.String getmOwner() { return null; }
    public java.lang.String getmPlatformId() { return null; }
    public java.lang.String getmPlatformName() { return null; }
    public java.lang.String getmPurgePolicyId() { return null; }
    public java.lang.String getmPurgePolicyName() { return null; }
    public java.lang.String getmPurgePolicyValue() { return null; }
    public java.lang.String getmStatus() { return null; }
    public java.lang.String getmTargetType() { return null; }
    public java.lang.String getmType() { return null; }
    public java.lang.String getmVersion() { return null; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GIObject toObject(oracle.sql.STRUCT row) { return new oracle.sysman.ssa.dbaas.model.gis.types.GIObject(); }
    public static oracle.sql.STRUCT toStruct(java.sql.Connection mConnection, oracle.sysman.ssa.dbaas.model.gis.types.GIObject giObject) { return new oracle.sql.STRUCT(); }
}
