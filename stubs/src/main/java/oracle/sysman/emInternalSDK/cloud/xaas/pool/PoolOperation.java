// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class PoolOperation {
    public PoolOperation() {}
    public PoolOperation(java.lang.String a0) {}
    public void addAddedInfrastructure(java.lang.String a0) {}
    public void addAddedMember(java.lang.String ovmZoneGuid) {}
    public void addRemovedInfrastructure(java.lang.String a0) {}
    public void addRemovedMember(java.lang.String a0) {}
    public void putMemberFilterValue(java.io.Serializable a0, java.io.Serializable a1) {}
    public void putPlacementConstraintValue(java.io.Serializable a0, java.io.Serializable a1) {}
    public void setDescription(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString a0) {}
    public void setName(java.lang.String vrpTgtName) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
    public void setZone(java.lang.String ssaFwkPhysicalZoneGuid) {}
}
