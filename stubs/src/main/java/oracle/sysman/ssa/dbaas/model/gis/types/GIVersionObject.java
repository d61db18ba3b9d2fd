// Stand-in for a class of the project's own package ssa.dbaas.model.gis.types (part 116) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; toStruct and toObject carry them as a DB_GI_VERSION_OBJ (the element of 213 GIManager's DB_GI_VERSION_OBJ_ARRAY) in the constructor's order (each read back as its text); it does no other work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIVersionObject {
    private java.lang.String mPosition;
    private java.lang.String mVersionId;
    private java.lang.String mImageId;
    private java.lang.String mName;
    private java.lang.String mExternalId;
    private java.lang.String mStatus;
    private java.lang.String mHashCode;
    private java.lang.String mDateCreated;
    private java.lang.String mProvisioningStatus;
    public static final java.lang.String ACTIVE = "ACTIVE";
    public static final java.lang.String CURRENT = "CURRENT";
    public static final java.lang.String DRAFT = "DRAFT";
    public static final java.lang.Object READY = null;
    public static final java.lang.String RETIRED = "RETIRED";
    public GIVersionObject() {}
    public GIVersionObject(java.lang.String versionId, java.lang.String imageId, java.lang.String name, java.lang.String externalId, java.lang.String status, java.lang.String position, java.lang.String hashCode, java.lang.String dateCreated, java.lang.String provisioningStatus) { this.mVersionId = versionId; this.mImageId = imageId; this.mName = name; this.mExternalId = externalId; this.mStatus = status; this.mPosition = position; this.mHashCode = hashCode; this.mDateCreated = dateCreated; this.mProvisioningStatus = provisioningStatus; }
    public java.lang.String getmDateCreated() { return mDateCreated; }
    public java.lang.String getmExternalId() { return mExternalId; }
    public java.lang.String getmHashCode() { return mHashCode; }
    public java.lang.String getmImageId() { return mImageId; }
    public java.lang.String getmName() { return mName; }
    public java.lang.String getmPosition() { return mPosition; }
    public java.lang.String getmProvisioningStatus() { return mProvisioningStatus; }
    public java.lang.String getmStatus() { return mStatus; }
    public java.lang.String getmVersionId() { return mVersionId; }
    public void setmPosition(java.lang.String mPosition) { this.mPosition = mPosition; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject toObject(oracle.sql.STRUCT a0) {
        java.lang.String[] c = oracle.sysman.ssa.dbaas.model.gis.types.GIObject.texts(a0.getAttributes());
        return new oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8]);
    }
    public oracle.sql.STRUCT toStruct(java.sql.Connection mConnection) throws java.sql.SQLException {
        return oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.getStruct(mConnection, "DB_GI_VERSION_OBJ", new java.lang.Object[] {mVersionId, mImageId, mName, mExternalId, mStatus, mPosition, mHashCode, mDateCreated, mProvisioningStatus});
    }
}
