/*
 * Decides which optional columns a host table should show: a column is shown when at least one
 * host in the given list has a meaningful value for it. The constructor runs a single scan over
 * the hosts, and that scan sets the per-column flags. The getters then return those flags, and two
 * group getters combine the incident and policy flags. The flags are computed once, so later
 * changes to the list, or to the hosts in it, are not reflected until a new instance is built.
 */
package oracle.sysman.vt.olmconsole.ui.home.members.model;

import java.util.List;

/**
 *
 * <p/>
 * This class builds the column rendered info model.
 *
 */

public class HostTableColumnRenderedModel
{
    /**
     * Every flag starts false, and populateColRenderedInfo only ever sets flags to true, never
     * back to false. So each flag ends true exactly when at least one host passed its test. With a
     * null or empty host list, every flag stays false and every optional column stays hidden.
     */
    private Boolean m_isIncFatalColRendered = false;
    private Boolean m_isIncCriticalColRendered = false;
    private Boolean m_isIncWarningColRendered = false;
    private Boolean m_isIncEscColRendered = false;
    private Boolean m_isPolicyCriticalCountColRendered = false;
    private Boolean m_isPolicyWarningCountColRendered = false;
    private Boolean m_isPolicyInformationCountColRendered = false;
    private Boolean m_isTargetComplianceScoreColRendered = false;
    private Boolean m_isCpuUtilPerColRendered = false;
    private Boolean m_isMemUtilPerColRendered = false;
    private Boolean m_isTotalIOSecColRendered = false;
    private Boolean m_isLongestIOColRendered = false;
    private Boolean m_isLogicalMemFreePerColRendered = false;
    private Boolean m_isUsedLogicalMemoryPerColRendered = false;
    private Boolean m_isPhysicalProcessorConsumedColRendered = false;
    private Boolean m_isCpuIntrPerColRendered = false;
    private Boolean m_isCpuLoad15minColRendered = false;
    private Boolean m_isCpuLoad5minColRendered = false;
    private Boolean m_isCpuQLenColRendered = false;
    private Boolean m_isCpuIOWaitPerColRendered = false;
    private Boolean m_isEntitlementConsumedPerColRendered = false;
    private Boolean m_isSysPerColRendered = false;
    private Boolean m_isUserPerColRendered = false;
    private Boolean m_isAllNetworkInterfacesWriteRateColRendered = false;
    private Boolean m_isAllNetworkInterfacesReadRateColRendered = false;
    private Boolean m_isTransfersPerSecColRendered = false;
    private Boolean m_isWaitPerColRendered = false;
    private Boolean m_isSwapUtilPerColRendered = false;
    private Boolean m_isIdlePerColRendered = false;
    private Boolean m_isPageScanRateColRendered = false;
    private Boolean m_isDiskActivityMetricsCollectionMaxRowsUploadColRendered = false;
    private Boolean m_isMonitorLoopbackFilesystemsColRendered = false;
    private Boolean m_isUsePseudoMemoryForSwapUtilizationColRendered = false;
    private Boolean m_isSnmpHostnameColRendered = false;
    private Boolean m_isSnmpTimeoutColRendered = false;
    private Boolean m_isPortNumberForWBEMAccessColRendered = false;
    private Boolean m_isCommentColRendered = false;
    private Boolean m_isContactColRendered = false;
    private Boolean m_isCostCenterColRendered = false;
    private Boolean m_isCustomerSupportIdentifierColRendered = false;
    private Boolean m_isDepartmentColRendered = false;
    private Boolean m_isDeploymentTypeColRendered = false;
    private Boolean m_isLifecycleStatusColRendered = false;
    private Boolean m_isLineOfBusinessColRendered = false;
    private Boolean m_isLocationColRendered = false;
    private Boolean m_isPlatformColRendered = false;
    private Boolean m_isRemoteColRendered = false;
    
    /**
     * Holds the list the constructor was given, by reference, so the scan can walk it. It stays
     * null when the constructor receives null, and in that case the scan never runs.
     */
    private List<HostModel> m_hosts = null;

    /**
     * The scan happens here and only here. A null list skips it entirely, and an empty list runs
     * it with no iterations. Either way, all columns end up hidden.
     */
    public HostTableColumnRenderedModel(List<HostModel> hosts)
    {
        if(hosts!=null)
        {
            this.m_hosts = hosts;
            populateColRenderedInfo();
        }
    }
    
    /**
     * The single-column getters return the flags fixed during construction. The fields are
     * initialised to false and only ever assigned true, so these getters never return null.
     */
    public Boolean getIsIncFatalColRendered() {
        return m_isIncFatalColRendered;
    }

    public Boolean getIsIncCriticalColRendered() {
        return m_isIncCriticalColRendered;
    }
    
    public Boolean getIsIncWarningColRendered() {
        return m_isIncWarningColRendered;
    }
    
    public Boolean getIsIncEscColRendered() {
        return m_isIncEscColRendered;
    }
    
    /**
     * Group flag for the incident columns, true if any of the four incident flags is true. For
     * example, a list where one host has a critical count of 2 and every other incident count is 0
     * gives fatal false and critical true, so this returns true. It is recomputed from the four
     * fields on each call.
     */
    public Boolean getIsIncColRendered() {
        return m_isIncFatalColRendered || m_isIncCriticalColRendered || m_isIncWarningColRendered || m_isIncEscColRendered;
    }

    public Boolean getIsPolicyCriticalCountColRendered() {
        return m_isPolicyCriticalCountColRendered;
    }

    public Boolean getIsPolicyWarningCountColRendered() {
        return m_isPolicyWarningCountColRendered;
    }

    public Boolean getIsPolicyInformationCountColRendered() {
        return m_isPolicyInformationCountColRendered;
    }
    
    /**
     * Group flag for the policy columns, set the same way from the three policy count flags. It is
     * true as soon as any one of them is true, and false only when all three are false.
     */
    public Boolean getIsPolicyColRendered() {
        return m_isPolicyCriticalCountColRendered || m_isPolicyWarningCountColRendered || m_isPolicyInformationCountColRendered;
    }

    /**
     * Set by the scan only when some host has a compliance score strictly above zero. A list in
     * which every host scores 0 therefore hides this column.
     */
    public Boolean getIsTargetComplianceScoreColRendered() {
        return m_isTargetComplianceScoreColRendered;
    }

    public Boolean getIsCpuUtilPerColRendered() {
        return m_isCpuUtilPerColRendered;
    }

    public Boolean getIsMemUtilPerColRendered() {
        return m_isMemUtilPerColRendered;
    }

    public Boolean getIsTotalIOSecColRendered() {
        return m_isTotalIOSecColRendered;
    }

    public Boolean getIsLongestIOColRendered() {
        return m_isLongestIOColRendered;
    }

    public Boolean getIsLogicalMemFreePerColRendered() {
        return m_isLogicalMemFreePerColRendered;
    }

    public Boolean getIsUsedLogicalMemoryPerColRendered() {
        return m_isUsedLogicalMemoryPerColRendered;
    }

    public Boolean getIsPhysicalProcessorConsumedColRendered() {
        return m_isPhysicalProcessorConsumedColRendered;
    }

    public Boolean getIsCpuIntrPerColRendered() {
        return m_isCpuIntrPerColRendered;
    }

    public Boolean getIsCpuLoad15minColRendered() {
        return m_isCpuLoad15minColRendered;
    }

    public Boolean getIsCpuLoad5minColRendered() {
        return m_isCpuLoad5minColRendered;
    }

    public Boolean getIsCpuQLenColRendered() {
        return m_isCpuQLenColRendered;
    }

    public Boolean getIsCpuIOWaitPerColRendered() {
        return m_isCpuIOWaitPerColRendered;
    }

    public Boolean getIsEntitlementConsumedPerColRendered() {
        return m_isEntitlementConsumedPerColRendered;
    }

    public Boolean getIsSysPerColRendered() {
        return m_isSysPerColRendered;
    }

    public Boolean getIsUserPerColRendered() {
        return m_isUserPerColRendered;
    }

    public Boolean getIsAllNetworkInterfacesWriteRateColRendered() {
        return m_isAllNetworkInterfacesWriteRateColRendered;
    }

    public Boolean getIsAllNetworkInterfacesReadRateColRendered() {
        return m_isAllNetworkInterfacesReadRateColRendered;
    }

    public Boolean getIsTransfersPerSecColRendered() {
        return m_isTransfersPerSecColRendered;
    }

    public Boolean getIsWaitPerColRendered() {
        return m_isWaitPerColRendered;
    }

    public Boolean getIsSwapUtilPerColRendered() {
        return m_isSwapUtilPerColRendered;
    }

    public Boolean getIsIdlePerColRendered() {
        return m_isIdlePerColRendered;
    }

    public Boolean getIsPageScanRateColRendered() {
        return m_isPageScanRateColRendered;
    }

    public Boolean getIsDiskActivityMetricsCollectionMaxRowsUploadColRendered() {
        return m_isDiskActivityMetricsCollectionMaxRowsUploadColRendered;
    }

    public Boolean getIsMonitorLoopbackFilesystemsColRendered() {
        return m_isMonitorLoopbackFilesystemsColRendered;
    }

    public Boolean getIsUsePseudoMemoryForSwapUtilizationColRendered() {
        return m_isUsePseudoMemoryForSwapUtilizationColRendered;
    }

    public Boolean getIsSnmpHostnameColRendered() {
        return m_isSnmpHostnameColRendered;
    }

    public Boolean getIsSnmpTimeoutColRendered() {
        return m_isSnmpTimeoutColRendered;
    }

    public Boolean getIsPortNumberForWBEMAccessColRendered() {
        return m_isPortNumberForWBEMAccessColRendered;
    }

    public Boolean getIsCommentColRendered() {
        return m_isCommentColRendered;
    }

    public Boolean getIsContactColRendered() {
        return m_isContactColRendered;
    }

    public Boolean getIsCostCenterColRendered() {
        return m_isCostCenterColRendered;
    }

    public Boolean getIsCustomerSupportIdentifierColRendered() {
        return m_isCustomerSupportIdentifierColRendered;
    }

    public Boolean getIsDepartmentColRendered() {
        return m_isDepartmentColRendered;
    }

    public Boolean getIsDeploymentTypeColRendered() {
        return m_isDeploymentTypeColRendered;
    }

    public Boolean getIsLifecycleStatusColRendered() {
        return m_isLifecycleStatusColRendered;
    }

    public Boolean getIsLineOfBusinessColRendered() {
        return m_isLineOfBusinessColRendered;
    }

    public Boolean getIsLocationColRendered() {
        return m_isLocationColRendered;
    }

    public Boolean getIsPlatformColRendered() {
        return m_isPlatformColRendered;
    }

    public Boolean getIsRemoteColRendered() {
        return m_isRemoteColRendered;
    }
    
    /**
     * Runs once from the constructor, which has already ensured m_hosts is not null. Each column
     * test is independent of the others. A null element in the list would throw
     * NullPointerException on its first getter call, and that exception escapes the constructor.
     */
    private void populateColRenderedInfo()
    {
        // Every host is checked against every column test, with no early exit. A flag that is
        // already true is simply assigned true again by later hosts.
        for(HostModel host: m_hosts)
        {
            // Count columns use a strictly positive test. For example, fatal counts of 0, 0 and 3
            // across three hosts render the column, while counts that are all 0 keep it hidden.
            if(host.getIncFatalCount()>0)
            {
                m_isIncFatalColRendered = true;
            }

            if(host.getIncCriticalCount()>0)
            {
                m_isIncCriticalColRendered = true;
            }
            
            if(host.getIncWarningCount()>0)
            {
                m_isIncWarningColRendered = true;
            }
            
            if(host.getIncEscCount()>0)
            {
                m_isIncEscColRendered = true;
            }

            if(host.getPolicyCriticalCount()>0)
            {
                m_isPolicyCriticalCountColRendered = true;
            }
            
            if(host.getPolicyWarningCount()>0)
            {
                m_isPolicyWarningCountColRendered = true;
            }
            
            if(host.getPolicyInformationCount()>0)
            {
                m_isPolicyInformationCountColRendered = true;
            }

            if(host.getTargetComplianceScore()>0)
            {
                m_isTargetComplianceScoreColRendered = true;
            }

            // Float metrics must be strictly greater than 0.0f on some host. A reading of exactly
            // zero or a negative value does not count. NaN also never renders the column, because
            // any comparison with NaN is false.
            if(host.getCpuUtilPer()>0.0f)
            {
                m_isCpuUtilPerColRendered = true;
            }

            if(host.getMemUtilPer()>0.0f)
            {
                m_isMemUtilPerColRendered = true;
            }

            if(host.getTotalIOSec()>0.0f)
            {
                m_isTotalIOSecColRendered = true;
            }
            
            if(host.getLongestIO()>0.0f)
            {
                m_isLongestIOColRendered = true;
            }

            if(host.getLogicalMemFreePer()>0.0f)
            {
                m_isLogicalMemFreePerColRendered = true;
            }

            if(host.getUsedLogicalMemoryPer()>0.0f)
            {
                m_isUsedLogicalMemoryPerColRendered = true;
            }

            if(host.getPhysicalProcessorConsumed()>0.0f)
            {
                m_isPhysicalProcessorConsumedColRendered = true;
            }

            if(host.getCpuIntrPer()>0.0f)
            {
                m_isCpuIntrPerColRendered = true;
            }
            // Load averages are tested only for null, unlike the numeric metrics around them. Any
            // non-null value renders the column, even one that represents zero load.
            if(host.getCpuLoad15min()!=null)
            {
                m_isCpuLoad15minColRendered = true;
            }
            if(host.getCpuLoad5Min()!=null)
            {
                m_isCpuLoad5minColRendered = true;
            }
            // The remaining float metrics in this run follow the same strictly positive rule as
            // the earlier ones. A column shows as soon as one host reports a value above zero.
            if(host.getCpuQLen()>0.0f)
            {
                m_isCpuQLenColRendered = true;               
            }
            if(host.getCpuIOWaitPer()>0.0f)
            {
                m_isCpuIOWaitPerColRendered = true;
            }
            if(host.getEntitlementConsumedPer()>0.0f)
            {
                m_isEntitlementConsumedPerColRendered = true;
            }
            if(host.getSysPer()>0.0f)
            {
                m_isSysPerColRendered = true;
            }
            if(host.getUserPer()>0.0f)
            {
                m_isUserPerColRendered = true;
            }
            if(host.getAllNetworkInterfacesWriteRate()>0.0f)
            {
                m_isAllNetworkInterfacesWriteRateColRendered = true;      
            }
            if(host.getAllNetworkInterfacesReadRate()>0.0f)
            {
                m_isAllNetworkInterfacesReadRateColRendered = true;
            }
            if(host.getTransfersPerSec()>0.0f)
            {
                m_isTransfersPerSecColRendered = true;
            }
            if(host.getWaitPer()>0.0f)
            {
                m_isWaitPerColRendered = true;
            }
            if(host.getSwapUtilPer()>0.0f)
            {
                m_isSwapUtilPerColRendered = true;
            }
            if(host.getIdlePer()>0.0f)
            {
                m_isIdlePerColRendered = true;
            }
            // A non-null page scan rate renders the column unless its value is zero, so "10" or
            // "0.5" renders it while "0" or "0.0" keeps it hidden.
            if(host.getPageScanRate()!=null && Float.parseFloat(host.getPageScanRate())!=0)
            {
                m_isPageScanRateColRendered = true;
            }
            // Unlike the page scan rate, which only excludes zero, this value must parse to a
            // number strictly above zero. So "-1" would render the page scan rate column but not
            // this one. A non-numeric string makes Float.parseFloat throw NumberFormatException,
            // which ends the scan and escapes the constructor.
            if(host.getDiskActivityMetricsCollectionMaxRowsUpload()!=null && Float.parseFloat(host.getDiskActivityMetricsCollectionMaxRowsUpload())>0)
            {
                m_isDiskActivityMetricsCollectionMaxRowsUploadColRendered = true;
            }
            // These two settings are tested for presence only. Any non-null value renders the
            // column, whatever its content.
            if(host.getMonitorLoopbackFilesystems()!=null)
            {
                m_isMonitorLoopbackFilesystemsColRendered = true;
            }
            if(host.getUsePseudoMemoryForSwapUtilization()!=null)
            {
                m_isUsePseudoMemoryForSwapUtilizationColRendered = true;
            }
            // The SNMP hostname is likewise tested only for presence, with no check of its
            // content.
            if(host.getSnmpHostname()!=null)
            {
                m_isSnmpHostnameColRendered = true;
            }
            // The timeout string is parsed as a float and must be above zero. "30" renders the
            // column, and "0" or "-5" keeps it hidden. The same parse failure as above applies to
            // non-numeric text.
            if(host.getSnmpTimeout()!=null && Float.parseFloat(host.getSnmpTimeout())>0)
            {
                m_isSnmpTimeoutColRendered = true;
            }
            // The port string follows the same parse-and-positive rule. A value that parses to
            // zero or less does not render the column.
            if(host.getPortNumberForWBEMAccess()!=null && Float.parseFloat(host.getPortNumberForWBEMAccess())>0)
            {
                m_isPortNumberForWBEMAccessColRendered = true;
            }
            // The descriptive property columns from here to the platform test all use a
            // presence-only rule. A host contributes to a column whenever the property is
            // non-null, regardless of its text.
            if(host.getComment()!=null)
            {
                m_isCommentColRendered = true;
            }
            if(host.getContact()!=null)
            {
                m_isContactColRendered = true;
            }
            if(host.getCostCenter()!=null)
            {
                m_isCostCenterColRendered = true;
            }
            if(host.getCustomerSupportIdentifier()!=null)
            {
                m_isCustomerSupportIdentifierColRendered = true;
            }
            if(host.getDepartment()!=null)
            {
                m_isDepartmentColRendered = true;
            }
            if(host.getDeploymentType()!=null)
            {
                m_isDeploymentTypeColRendered = true;
            }
            if(host.getLifecycleStatus()!=null)
            {
                m_isLifecycleStatusColRendered = true;
            }
            if(host.getLineOfBusiness()!=null)
            {
                m_isLineOfBusinessColRendered = true;
            }
            if(host.getLocation()!=null)
            {
                m_isLocationColRendered = true;
            }
            if(host.getPlatform()!=null)
            {
                m_isPlatformColRendered = true;
            }
            // Only a value of exactly 1 counts here. Hosts reporting 0, 2 or any other number
            // leave the remote column hidden.
            if(host.getRemote()==1) //one means remote
            {
                m_isRemoteColRendered = true;
            }
        }
    }
}
