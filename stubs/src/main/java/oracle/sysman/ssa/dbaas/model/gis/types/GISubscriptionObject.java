// Stand-in for a class of the project's own package ssa.dbaas.model.gis.types (part 116) that is not in this source tree: it holds only the members this code uses; toObject reads a DB_GI_SUBSCRIPTION_OBJ (the element of 213 GIManager's DB_GI_SUBSCRIPTION_OBJ_ARRAY) in the order 213 GIManager.upsertTargetSubscription writes a subscription's fields (target GUID, parent GUID, image id, auto settings, version id; no file shows the type's own layout), each read back as its text, and answers them.
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GISubscriptionObject {
    private java.lang.String mTargetGuid;
    private java.lang.String mParentGuid;
    private java.lang.String mImageId;
    private java.lang.String mVersionId;
    public GISubscriptionObject() {}
    public java.lang.String getmImageId() { return mImageId; }
    public java.lang.String getmParentGuid() { return mParentGuid; }
    public java.lang.String getmTargetGuid() { return mTargetGuid; }
    public java.lang.String getmVersionId() { return mVersionId; }
    public static oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject toObject(oracle.sql.STRUCT row) {
        java.lang.String[] c = oracle.sysman.ssa.dbaas.model.gis.types.GIObject.texts(row.getAttributes());
        oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject subscription = new oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject();
        subscription.mTargetGuid = c[0];
        subscription.mParentGuid = c[1];
        subscription.mImageId = c[2];
        subscription.mVersionId = c[4];
        return subscription;
    }
}
