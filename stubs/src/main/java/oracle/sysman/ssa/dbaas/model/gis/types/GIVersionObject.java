// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIVersionObject {
    private java.lang.String mPosition;
    public static final java.lang.String ACTIVE = "ACTIVE";
    public static final java.lang.String CURRENT = "CURRENT";
    public static final java.lang.String DRAFT = "DRAFT";
    public static final java.lang.Object READY = null;
    public static final java.lang.String RETIRED = "RETIRED";
    public GIVersionObject() {}
    public GIVersionObject(java.lang.String versionId, java.lang.String imageId, java.lang.String name, java.lang.String externalId, java.lang.String status, java.lang.String position, java.lang.String hashCode, java.lang.String dateCreated, java.lang.String provisioningStatus) {}
    public java.lang.String getmDateCreated() { return null; }
    public java.lang.String getmExternalId() { return null; }
    public java.lang.String getmHashCode() { return null; }
    public java.lang.String getmImageId() { return null; }
    public java.lang.String getmName() { return null; }
    public java.lang.String getmPosition() { return mPosition; }
    public java.lang.String getmProvisioningStatus() { return null; }
    public java.lang.String getmStatus() { return null; }
    public java.lang.String getmVersionId() { return null; }
    public void setmPosition(java.lang.String a0) { this.mPosition = a0; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject toObject(oracle.sql.STRUCT a0) { return new oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject(); }
    public oracle.sql.STRUCT toStruct(java.sql.Connection mConnection) { return new oracle.sql.STRUCT(); }
}
