// Stand-in for a class of the project's own package ssa.dbaas.model.gis.types (part 116) that is not in this source tree: it holds only the members this code uses; it keeps the image fields it is made with (in the order of 116's DbaasPoolImageObject super call) and gives them back; toStruct and toObject carry them as a DB_GI_OBJ (the element of 213 GIManager's DB_GI_OBJ_ARRAY) in the constructor's order, the order 213 GIManager.searchImage reads the same columns in (each read back as its text); the rest does no real work.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIObject {
    public static final java.lang.Object DAYS = new java.lang.Object();
    public static final java.lang.Object SNAPSHOTS = new java.lang.Object();
    private java.lang.String mId;
    private java.lang.String mName;
    private java.lang.String mDescription;
    private java.lang.String mType;
    private java.lang.String mTargetType;
    private java.lang.String mVersion;
    private java.lang.String mPlatformId;
    private java.lang.String mOwner;
    private java.lang.String mStatus;
    private java.lang.String mDateCreated;
    private java.lang.String mDateModified;
    private java.lang.String mLastModifiedBy;
    private java.lang.String mPlatformName;
    private java.lang.String mPurgePolicyId;
    private java.lang.String mPurgePolicyValue;
    private java.lang.String mComponentType;
    private java.lang.String mDeleteInstanceGUID;
    private java.lang.String mCreateInstanceGUID;
    public GIObject() {}
    public GIObject(java.lang.String id, java.lang.String name, java.lang.String description, java.lang.String type, java.lang.String targetType, java.lang.String version, java.lang.String platformId, java.lang.String owner, java.lang.String status, java.lang.String dateCreated, java.lang.String dateModified, java.lang.String lastModifiedBy, java.lang.String platformName, java.lang.String purgePolicyId, java.lang.String purgePolicyValue, java.lang.String componentType, java.lang.String deleteInstanceGUID, java.lang.String createInstanceGUID) { this.mId = id; this.mName = name; this.mDescription = description; this.mType = type; this.mTargetType = targetType; this.mVersion = version; this.mPlatformId = platformId; this.mOwner = owner; this.mStatus = status; this.mDateCreated = dateCreated; this.mDateModified = dateModified; this.mLastModifiedBy = lastModifiedBy; this.mPlatformName = platformName; this.mPurgePolicyId = purgePolicyId; this.mPurgePolicyValue = purgePolicyValue; this.mComponentType = componentType; this.mDeleteInstanceGUID = deleteInstanceGUID; this.mCreateInstanceGUID = createInstanceGUID; }
    public java.lang.String getmComponentType() { return mComponentType; }
    public java.lang.String getmCreateInstanceGUID() { return mCreateInstanceGUID; }
    public java.lang.String getmDateCreated() { return mDateCreated; }
    public java.lang.String getmDateModified() { return mDateModified; }
    public java.lang.String getmDeleteInstanceGUID() { return mDeleteInstanceGUID; }
    public java.lang.String getmDescription() { return mDescription; }
    public java.lang.String getmId() { return mId; }
    public java.lang.String getmLastModifiedBy() { return mLastModifiedBy; }
    public java.lang.String getmName() { return mName; }
    public java.lang.String getmOwner() { return mOwner; }
    public java.lang.String getmPlatformId() { return mPlatformId; }
    public java.lang.String getmPlatformName() { return mPlatformName; }
    public java.lang.String getmPurgePolicyId() { return mPurgePolicyId; }
    public java.lang.String getmPurgePolicyName() { return null; }
    public java.lang.String getmPurgePolicyValue() { return mPurgePolicyValue; }
    public java.lang.String getmStatus() { return mStatus; }
    public java.lang.String getmTargetType() { return mTargetType; }
    public java.lang.String getmType() { return mType; }
    public java.lang.String getmVersion() { return mVersion; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GIObject toObject(oracle.sql.STRUCT row) {
        java.lang.String[] c = texts(row.getAttributes());
        return new oracle.sysman.ssa.dbaas.model.gis.types.GIObject(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17]);
    }
    static java.lang.String[] texts(java.lang.Object[] attributes) {
        java.lang.String[] texts = new java.lang.String[attributes.length];
        for (int i = 0; i < attributes.length; i++) texts[i] = attributes[i] == null ? null : attributes[i].toString();
        return texts;
    }
    public static oracle.sql.STRUCT toStruct(java.sql.Connection mConnection, oracle.sysman.ssa.dbaas.model.gis.types.GIObject giObject) throws java.sql.SQLException {
        return oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.getStruct(mConnection, "DB_GI_OBJ", new java.lang.Object[] {giObject.mId, giObject.mName, giObject.mDescription, giObject.mType, giObject.mTargetType, giObject.mVersion, giObject.mPlatformId, giObject.mOwner, giObject.mStatus,
            giObject.mDateCreated, giObject.mDateModified, giObject.mLastModifiedBy, giObject.mPlatformName, giObject.mPurgePolicyId, giObject.mPurgePolicyValue, giObject.mComponentType, giObject.mDeleteInstanceGUID, giObject.mCreateInstanceGUID});
    }
}
