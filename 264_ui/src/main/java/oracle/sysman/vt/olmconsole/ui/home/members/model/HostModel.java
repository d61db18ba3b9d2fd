package oracle.sysman.vt.olmconsole.ui.home.members.model;

/**
 * One row of the host members table: the host's target details, status and metric values.
 */
public class HostModel {
    private float allNetworkInterfacesReadRate;
    private float allNetworkInterfacesWriteRate;
    private int availabilityStatusCode;
    private int brownoutStatus;
    private String comment;
    private String contact;
    private String costCenter;
    private float cpuIOWaitPer;
    private float cpuIntrPer;
    private String cpuLoad15min;
    private String cpuLoad5Min;
    private float cpuQLen;
    private float cpuUtilPer;
    private int currentStatus;
    private int currentSubStatus;
    private String customerSupportIdentifier;
    private String department;
    private String deploymentType;
    private String diskActivityMetricsCollectionMaxRowsUpload;
    private float entitlementConsumedPer;
    private float idlePer;
    private int incCriticalCount;
    private int incEscCount;
    private int incFatalCount;
    private int incWarningCount;
    private String lifecycleStatus;
    private String lineOfBusiness;
    private String location;
    private float logicalMemFreePer;
    private float longestIO;
    private float memUtilPer;
    private String monitorLoopbackFilesystems;
    private String osVersion;
    private float pageScanRate;
    private float physicalProcessorConsumed;
    private String platform;
    private int policyCriticalCount;
    private int policyInformationCount;
    private int policyWarningCount;
    private String portNumberForWBEMAccess;
    private int remote;
    private String snmpHostname;
    private String snmpTimeout;
    private float swapUtilPer;
    private float sysPer;
    private int targetComplianceScore;
    private String targetName;
    private float totalIOSec;
    private float transfersPerSec;
    private String usePseudoMemoryForSwapUtilization;
    private float usedLogicalMemoryPer;
    private float userPer;
    private float waitPer;
    private String availabilityStatus;
    private String displayName;
    private String hostName;
    private String maxIOSPerSec;
    private String operatingSystem;
    private String targetGUID;
    private String targetType;
    private String targetVersion;
    private String typeDisplayName;

    public float getAllNetworkInterfacesReadRate() {
        return allNetworkInterfacesReadRate;
    }

    public void setAllNetworkInterfacesReadRate(float allNetworkInterfacesReadRate) {
        this.allNetworkInterfacesReadRate = allNetworkInterfacesReadRate;
    }

    public float getAllNetworkInterfacesWriteRate() {
        return allNetworkInterfacesWriteRate;
    }

    public void setAllNetworkInterfacesWriteRate(float allNetworkInterfacesWriteRate) {
        this.allNetworkInterfacesWriteRate = allNetworkInterfacesWriteRate;
    }

    public int getAvailabilityStatusCode() {
        return availabilityStatusCode;
    }

    public void setAvailabilityStatusCode(int availabilityStatusCode) {
        this.availabilityStatusCode = availabilityStatusCode;
    }

    public int getBrownoutStatus() {
        return brownoutStatus;
    }

    public void setBrownoutStatus(int brownoutStatus) {
        this.brownoutStatus = brownoutStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public float getCpuIOWaitPer() {
        return cpuIOWaitPer;
    }

    public void setCpuIOWaitPer(float cpuIOWaitPer) {
        this.cpuIOWaitPer = cpuIOWaitPer;
    }

    public float getCpuIntrPer() {
        return cpuIntrPer;
    }

    public void setCpuIntrPer(float cpuIntrPer) {
        this.cpuIntrPer = cpuIntrPer;
    }

    public String getCpuLoad15min() {
        return cpuLoad15min;
    }

    public void setCpuLoad15min(String cpuLoad15min) {
        this.cpuLoad15min = cpuLoad15min;
    }

    public String getCpuLoad5Min() {
        return cpuLoad5Min;
    }

    public void setCpuLoad5Min(String cpuLoad5Min) {
        this.cpuLoad5Min = cpuLoad5Min;
    }

    public float getCpuQLen() {
        return cpuQLen;
    }

    public void setCpuQLen(float cpuQLen) {
        this.cpuQLen = cpuQLen;
    }

    public float getCpuUtilPer() {
        return cpuUtilPer;
    }

    public void setCpuUtilPer(float cpuUtilPer) {
        this.cpuUtilPer = cpuUtilPer;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getCurrentSubStatus() {
        return currentSubStatus;
    }

    public void setCurrentSubStatus(int currentSubStatus) {
        this.currentSubStatus = currentSubStatus;
    }

    public String getCustomerSupportIdentifier() {
        return customerSupportIdentifier;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDeploymentType() {
        return deploymentType;
    }

    public void setDeploymentType(String deploymentType) {
        this.deploymentType = deploymentType;
    }

    public String getDiskActivityMetricsCollectionMaxRowsUpload() {
        return diskActivityMetricsCollectionMaxRowsUpload;
    }

    public float getEntitlementConsumedPer() {
        return entitlementConsumedPer;
    }

    public void setEntitlementConsumedPer(float entitlementConsumedPer) {
        this.entitlementConsumedPer = entitlementConsumedPer;
    }

    public float getIdlePer() {
        return idlePer;
    }

    public void setIdlePer(float idlePer) {
        this.idlePer = idlePer;
    }

    public int getIncCriticalCount() {
        return incCriticalCount;
    }

    public void setIncCriticalCount(int incCriticalCount) {
        this.incCriticalCount = incCriticalCount;
    }

    public int getIncEscCount() {
        return incEscCount;
    }

    public void setIncEscCount(int incEscCount) {
        this.incEscCount = incEscCount;
    }

    public int getIncFatalCount() {
        return incFatalCount;
    }

    public void setIncFatalCount(int incFatalCount) {
        this.incFatalCount = incFatalCount;
    }

    public int getIncWarningCount() {
        return incWarningCount;
    }

    public void setIncWarningCount(int incWarningCount) {
        this.incWarningCount = incWarningCount;
    }

    public String getLifecycleStatus() {
        return lifecycleStatus;
    }

    public void setLifecycleStatus(String lifecycleStatus) {
        this.lifecycleStatus = lifecycleStatus;
    }

    public String getLineOfBusiness() {
        return lineOfBusiness;
    }

    public void setLineOfBusiness(String lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getLogicalMemFreePer() {
        return logicalMemFreePer;
    }

    public void setLogicalMemFreePer(float logicalMemFreePer) {
        this.logicalMemFreePer = logicalMemFreePer;
    }

    public float getLongestIO() {
        return longestIO;
    }

    public void setLongestIO(float longestIO) {
        this.longestIO = longestIO;
    }

    public float getMemUtilPer() {
        return memUtilPer;
    }

    public void setMemUtilPer(float memUtilPer) {
        this.memUtilPer = memUtilPer;
    }

    public String getMonitorLoopbackFilesystems() {
        return monitorLoopbackFilesystems;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * The page scan rate as text.
     */
    public String getPageScanRate() {
        return Float.toString(pageScanRate);
    }

    public void setPageScanRate(float pageScanRate) {
        this.pageScanRate = pageScanRate;
    }

    public float getPhysicalProcessorConsumed() {
        return physicalProcessorConsumed;
    }

    public void setPhysicalProcessorConsumed(float physicalProcessorConsumed) {
        this.physicalProcessorConsumed = physicalProcessorConsumed;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getPolicyCriticalCount() {
        return policyCriticalCount;
    }

    public void setPolicyCriticalCount(int policyCriticalCount) {
        this.policyCriticalCount = policyCriticalCount;
    }

    public int getPolicyInformationCount() {
        return policyInformationCount;
    }

    public void setPolicyInformationCount(int policyInformationCount) {
        this.policyInformationCount = policyInformationCount;
    }

    public int getPolicyWarningCount() {
        return policyWarningCount;
    }

    public void setPolicyWarningCount(int policyWarningCount) {
        this.policyWarningCount = policyWarningCount;
    }

    public String getPortNumberForWBEMAccess() {
        return portNumberForWBEMAccess;
    }

    public int getRemote() {
        return remote;
    }

    public void setRemote(int remote) {
        this.remote = remote;
    }

    public String getSnmpHostname() {
        return snmpHostname;
    }

    public String getSnmpTimeout() {
        return snmpTimeout;
    }

    public float getSwapUtilPer() {
        return swapUtilPer;
    }

    public void setSwapUtilPer(float swapUtilPer) {
        this.swapUtilPer = swapUtilPer;
    }

    public float getSysPer() {
        return sysPer;
    }

    public void setSysPer(float sysPer) {
        this.sysPer = sysPer;
    }

    public int getTargetComplianceScore() {
        return targetComplianceScore;
    }

    public void setTargetComplianceScore(int targetComplianceScore) {
        this.targetComplianceScore = targetComplianceScore;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public float getTotalIOSec() {
        return totalIOSec;
    }

    public void setTotalIOSec(float totalIOSec) {
        this.totalIOSec = totalIOSec;
    }

    public float getTransfersPerSec() {
        return transfersPerSec;
    }

    public void setTransfersPerSec(float transfersPerSec) {
        this.transfersPerSec = transfersPerSec;
    }

    public String getUsePseudoMemoryForSwapUtilization() {
        return usePseudoMemoryForSwapUtilization;
    }

    public float getUsedLogicalMemoryPer() {
        return usedLogicalMemoryPer;
    }

    public void setUsedLogicalMemoryPer(float usedLogicalMemoryPer) {
        this.usedLogicalMemoryPer = usedLogicalMemoryPer;
    }

    public float getUserPer() {
        return userPer;
    }

    public void setUserPer(float userPer) {
        this.userPer = userPer;
    }

    public float getWaitPer() {
        return waitPer;
    }

    public void setWaitPer(float waitPer) {
        this.waitPer = waitPer;
    }

    public void setAvailabilityStatus(String availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setMaxIOSPerSec(String maxIOSPerSec) {
        this.maxIOSPerSec = maxIOSPerSec;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setTargetGUID(String targetGUID) {
        this.targetGUID = targetGUID;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setTypeDisplayName(String typeDisplayName) {
        this.typeDisplayName = typeDisplayName;
    }
}
