// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.pojo.common;

public class SSARestApiResourceEntity {
    public SSARestApiResourceEntity() {}
    public SSARestApiResourceEntity(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3) {}
    public java.lang.String getCanonicalLink() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public java.lang.String getCreatedOn() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getEtag() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getLastModified() { return null; }
    public java.lang.String getModifiedBy() { return null; }
    public java.lang.String getModifiedOn() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getSelfLink() { return null; }
    public java.lang.String getType() { return null; }
    public void setCanonicalLink(java.lang.String a0) {}
    public void setCreatedOn(java.lang.String a0) {}
    public void setDescription(java.lang.String description) {}
    public void setId(java.lang.String id) {}
    public void setName(java.lang.String name) {}
    public void setOwner(java.lang.String ownerId) {}
    public void setQuotaThreshold(oracle.sysman.emInternalSDK.cloud.xaas.userpreference.QuotaThresholdValue a0) {}
    public void setSelfLink(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
