// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olmconsole.ui.home.members.model;

public class HostModel {
    public HostModel() {}
    public float getAllNetworkInterfacesReadRate() { return 0; }
    public float getAllNetworkInterfacesWriteRate() { return 0; }
    public int getAvailabilityStatusCode() { return 0; }
    public java.lang.Object getBrownoutStatus() { return null; }
    public java.lang.Object getComment() { return null; }
    public java.lang.Object getContact() { return null; }
    public java.lang.Object getCostCenter() { return null; }
    public float getCpuIOWaitPer() { return 0; }
    public float getCpuIntrPer() { return 0; }
    public java.lang.Object getCpuLoad15min() { return null; }
    public java.lang.Object getCpuLoad5Min() { return null; }
    public float getCpuQLen() { return 0; }
    public float getCpuUtilPer() { return 0; }
    public int getCurrentStatus() { return 0; }
    public java.lang.Object getCurrentSubStatus() { return null; }
    public java.lang.Object getCustomerSupportIdentifier() { return null; }
    public java.lang.Object getDepartment() { return null; }
    public java.lang.Object getDeploymentType() { return null; }
    public java.lang.String getDiskActivityMetricsCollectionMaxRowsUpload() { return null; }
    public float getEntitlementConsumedPer() { return 0; }
    public float getIdlePer() { return 0; }
    public int getIncCriticalCount() { return 0; }
    public int getIncEscCount() { return 0; }
    public int getIncFatalCount() { return 0; }
    public int getIncWarningCount() { return 0; }
    public java.lang.Object getLifecycleStatus() { return null; }
    public java.lang.Object getLineOfBusiness() { return null; }
    public java.lang.Object getLocation() { return null; }
    public float getLogicalMemFreePer() { return 0; }
    public float getLongestIO() { return 0; }
    public float getMemUtilPer() { return 0; }
    public java.lang.Object getMonitorLoopbackFilesystems() { return null; }
    public java.lang.String getOsVersion() { return null; }
    public oracle.sysman.vt.olmconsole.ui.home.members.model.PageScanRate getPageScanRate() { return new oracle.sysman.vt.olmconsole.ui.home.members.model.PageScanRate(); }
    public float getPhysicalProcessorConsumed() { return 0; }
    public java.lang.Object getPlatform() { return null; }
    public int getPolicyCriticalCount() { return 0; }
    public int getPolicyInformationCount() { return 0; }
    public int getPolicyWarningCount() { return 0; }
    public java.lang.String getPortNumberForWBEMAccess() { return null; }
    public int getRemote() { return 0; }
    public java.lang.Object getSnmpHostname() { return null; }
    public java.lang.String getSnmpTimeout() { return null; }
    public float getSwapUtilPer() { return 0; }
    public float getSysPer() { return 0; }
    public int getTargetComplianceScore() { return 0; }
    public java.lang.String getTargetName() { return null; }
    public float getTotalIOSec() { return 0; }
    public float getTransfersPerSec() { return 0; }
    public java.lang.Object getUsePseudoMemoryForSwapUtilization() { return null; }
    public float getUsedLogicalMemoryPer() { return 0; }
    public float getUserPer() { return 0; }
    public float getWaitPer() { return 0; }
    public void setAllNetworkInterfacesReadRate(float a0) {}
    public void setAllNetworkInterfacesWriteRate(float a0) {}
    public void setAvailabilityStatus(java.lang.String a0) {}
    public void setAvailabilityStatusCode(int a0) {}
    public void setBrownoutStatus(int a0) {}
    public void setComment(java.lang.String a0) {}
    public void setContact(java.lang.String a0) {}
    public void setCostCenter(java.lang.String a0) {}
    public void setCpuIOWaitPer(float a0) {}
    public void setCpuIntrPer(float a0) {}
    public void setCpuLoad15min(java.lang.String a0) {}
    public void setCpuLoad5Min(java.lang.String a0) {}
    public void setCpuQLen(float a0) {}
    public void setCpuUtilPer(float a0) {}
    public void setCurrentStatus(int a0) {}
    public void setCurrentSubStatus(int a0) {}
    public void setDepartment(java.lang.String a0) {}
    public void setDeploymentType(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setEntitlementConsumedPer(float a0) {}
    public void setHostName(java.lang.String a0) {}
    public void setIdlePer(float a0) {}
    public void setIncCriticalCount(int a0) {}
    public void setIncEscCount(int a0) {}
    public void setIncFatalCount(int a0) {}
    public void setIncWarningCount(int a0) {}
    public void setLifecycleStatus(java.lang.String a0) {}
    public void setLineOfBusiness(java.lang.String a0) {}
    public void setLocation(java.lang.String a0) {}
    public void setLogicalMemFreePer(float a0) {}
    public void setLongestIO(float a0) {}
    public void setMaxIOSPerSec(java.lang.String a0) {}
    public void setMemUtilPer(float a0) {}
    public void setOperatingSystem(java.lang.String a0) {}
    public void setOsVersion(java.lang.String a0) {}
    public void setPageScanRate(float a0) {}
    public void setPhysicalProcessorConsumed(float a0) {}
    public void setPlatform(java.lang.String a0) {}
    public void setPolicyCriticalCount(int a0) {}
    public void setPolicyInformationCount(int a0) {}
    public void setPolicyWarningCount(int a0) {}
    public void setRemote(int a0) {}
    public void setSwapUtilPer(float a0) {}
    public void setSysPer(float a0) {}
    public void setTargetComplianceScore(int a0) {}
    public void setTargetGUID(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTargetVersion(java.lang.String a0) {}
    public void setTotalIOSec(float a0) {}
    public void setTransfersPerSec(float a0) {}
    public void setTypeDisplayName(java.lang.String a0) {}
    public void setUsedLogicalMemoryPer(float a0) {}
    public void setUserPer(float a0) {}
    public void setWaitPer(float a0) {}
}
