// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.mos.model.data;

public class MOSUser {
    private java.lang.Object email;
    public MOSUser() {}
    public java.lang.Object getEmail() { return email; }
    public boolean hasEmployeeRole() { return false; }
    public void setCity(java.lang.Object a0) {}
    public void setCountry(java.lang.Object a0) {}
    public void setDownloadPatchPrivilege(boolean a0) {}
    public void setEmail(java.lang.Object email) { this.email = email; }
    public void setEmployeeRole(boolean a0) {}
    public void setFax(java.lang.Object a0) {}
    public void setFirmwarePrivilege(boolean a0) {}
    public void setFirstName(java.lang.Object a0) {}
    public void setHardwareCsiPrivilage(boolean a0) {}
    public void setIndirectCustomerPrivilege(boolean a0) {}
    public void setKmViewPrivilege(boolean a0) {}
    public void setLastName(java.lang.Object a0) {}
    public void setLoginId(java.lang.String mosLoginId) {}
    public void setMosCsiList(java.util.List<oracle.sysman.emInternalSDK.core.mos.model.data.MOSCsi> mosCsiList) {}
    public void setOperatingSystemPrivilege(boolean a0) {}
    public void setPhone(java.lang.Object a0) {}
    public void setPublicPrivilege(boolean a0) {}
    public void setSessionId(java.lang.String a0) {}
    public void setSoftwareCsiPrivilege(boolean a0) {}
    public void setSoftwareExtendedSupportPrivilege(boolean a0) {}
    public void setState(java.lang.Object a0) {}
    public void setStreet1(java.lang.Object a0) {}
    public void setStreet2(java.lang.Object a0) {}
    public void setUserId(java.lang.String a0) {}
    public void setVintageSolarisPrivilege(boolean a0) {}
    public void setZipCode(java.lang.Object a0) {}
}
