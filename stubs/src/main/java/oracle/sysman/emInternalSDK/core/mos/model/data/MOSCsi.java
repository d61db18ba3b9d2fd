// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.data;

public class MOSCsi {
    public MOSCsi() {}
    public void setAltOrgName(java.lang.Object a0) {}
    public void setCloseSrPrivilege(boolean a0) {}
    public void setContingencyStatus(java.lang.Object a0) {}
    public void setCreateSrPrivilege(java.lang.Object a0) {}
    public void setCsiAdminPrivilege(boolean adminFlag) {}
    public void setCsiContactStatus(java.lang.Object a0) {}
    public void setDownloadPatchPrivilege(boolean patchDownload) {}
    public void setOrgId(java.lang.Object a0) {}
    public void setOrgName(java.lang.Object a0) {}
    public void setReadSrPrivilege(boolean a0) {}
    public void setReopenSrPrivilege(boolean a0) {}
    public void setStatus(java.lang.Object a0) {}
    public void setSupportIdentifier(java.lang.Object a0) {}
    public void setSupportIdentifierId(java.lang.Object a0) {}
    public void setSupportLevel(java.lang.Object a0) {}
    public void setUpdateSrPrivilege(boolean a0) {}
}
