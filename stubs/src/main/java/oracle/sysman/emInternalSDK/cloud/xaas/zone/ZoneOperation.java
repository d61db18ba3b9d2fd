// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class ZoneOperation {
    public ZoneOperation() {}
    public ZoneOperation(java.lang.String a0) {}
    public void addAddedMember(java.lang.String a0) {}
    public void addAddedRole(java.lang.String role) {}
    public void addRemovedMember(java.lang.String a0) {}
    public void addRemovedRole(java.lang.String role) {}
    public void putMemberFilterValue(java.io.Serializable a0, java.io.Serializable a1) {}
    public void putPlacementConstraintValue(java.io.Serializable a0, java.io.Serializable a1) {}
    public void setCredential(java.lang.String credentialGUID) {}
    public void setDescription(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString a0) {}
    public void setMemberType(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setOverrideCred(boolean a0) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
}
