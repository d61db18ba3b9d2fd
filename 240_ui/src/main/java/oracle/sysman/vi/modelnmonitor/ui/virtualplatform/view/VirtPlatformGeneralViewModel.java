/*
 * Builds the data for a virtual platform's general page. regionPreTask loads configuration values
 * for the target by GUID from the gp_vi_vp_cfg_details repository table, then takes the total
 * VCPUs from ViHomeDataStore. It then follows one of two paths, and the getters expose the
 * resulting fields to the page. When Nimbula monitoring is set, the site, cluster and server names
 * come from ViHomeDataStore and their display names are looked up. Otherwise the raw names are
 * shown as they are, and the privileged-user flag is read from a monitoring credential.
 * regionPreTask must run before the getters return loaded values.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualPlatformGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

/**
 * This class provides the functional implementation for general page.
 */
public class VirtPlatformGeneralViewModel {

    /**
     * Falls back as the physical server name, and serves as the key for display-name and
     * credential lookups.
     */
    private String              targetName;
    private String              targetType;
    /**
     * Key for the repository query, bound as a hex string that hextoraw converts in SQL.
     */
    private String              targetGuid;
    /**
     * Picks which of the two branches regionPreTask follows after the common query.
     */
    private Boolean             nimbulaMonitoring = false;
    private String              displayName;

    private String              siteName;
    private String              nimbulaSiteName;

    private String              clusterName;
    private String              nimbulaClusterName;

    private String              physicalserverName;
    /**
     * Holds the raw IsAdminCluster property; getNodeType turns it into a label.
     */
    private String              nodeType;
    private String              physicalServerDisplayName;

    /**
     * Keeps "Xen" only while no row has set it; this default does not pass through
     * setPlatformVersion, so KVM stays false.
     */
    private String              platformVersion   = "Xen";
    private String              operatingSystem;
    private String              operatingSystemType;
    private String              kernel;

    private int                 totalVCPUAllocatedToGVM;
    private int                 allocatedCPU;
    /**
     * Holds allocated_memory_mb divided by 1024, so a row with 4096 gives 4.0.
     */
    private double              allocatedMemory;
    /**
     * Raw vt_enabled text; getHVMEnabled maps it to PRIV_USER_YES or PRIV_USER_NO.
     */
    private String              HVMEnabled;
    private String              privilegedUser;
    /**
     * These two labels are shared by the HVM display and the privileged-user value.
     */
    public static final String  PRIV_USER_YES     = "Yes";
    public static final String  PRIV_USER_NO     = "No";

    /**
     * Changed only in setPlatformVersion, so it always follows the last platform version set
     * through the setter.
     */
    private Boolean             KVM               = false;

    private static final Logger LOGGER            = Logger.getLogger(VirtPlatformGeneralViewModel.class);


    public boolean isNimbulaMonitoring()
    {
        return nimbulaMonitoring;
    }

    public boolean isKVM()
    {
        return KVM;
    }

    /**
     * Target name and type are required, while GUID and flag are optional; the flag must be a
     * Boolean because it is cast. Every path returns "init_model", including early exits and
     * caught failures, so callers cannot tell from the result whether loading worked.
     */
    public String regionPreTask(final Object target, final Object type, final Object guid,
                                final Object isNimbulaMonitor)
    {
        // Leaves all fields unchanged and skips the query when either required value is missing.
        if (null == target || null == type) {
            LOGGER.severe("Target name or Target Type is null, it can not initialize the model");
            return "init_model";
        }
        if (target != null) {
            this.targetName = target.toString();
        }
        if (type != null) {
            this.targetType = type.toString();
        }
        if (guid != null) {
            this.targetGuid = guid.toString();
        }
        if (isNimbulaMonitor != null) {
            this.nimbulaMonitoring = (Boolean) isNimbulaMonitor;
        }
        Connection conn = null;
        PreparedStatement stmt = null, stmt2 = null;
        ResultSet rs = null, rs2 = null;

        try {
            conn = ViModelnmonitorUiUtil.getConnection();
            //getting data from repository
            String query = "select cm_target_name, os_name, os_type, kernel_release, allocated_cpu, allocated_memory_mb, platform_version, vt_enabled"
                           + " from gp_vi_vp_cfg_details where cm_target_guid = hextoraw(?)";
            stmt = conn.prepareStatement(query);
            stmt.setString(1, this.targetGuid);
            rs = stmt.executeQuery();
            // With several rows the last row's values win; with none, the fields keep their
            // earlier values and the fallback below supplies the server name.
            while (rs.next()) {
                this.setPhysicalserverName(rs.getString(1));
                this.setOperatingSystem(rs.getString(2));
                this.setOperatingSystemType(rs.getString(3));
                this.setKernel(rs.getString(4));
                this.setAllocatedCPU(rs.getInt(5));
                // Divides the megabyte column by 1024, for example 2048 becomes 2.0.
                this.setAllocatedMemory(rs.getDouble(6) / 1024);
                this.setPlatformVersion(rs.getString(7));
                // A null vt_enabled keeps any earlier HVMEnabled value; if none was set, the page
                // shows "No".
                if (rs.getString(8) != null) {
                    this.setHVMEnabled(rs.getString(8));
                }
            }
            //get Total VCPUs allocated to GVM
            this.setTotalVCPUAllocatedToGVM((new ViHomeDataStore()).getVirtualPlatformTotalVCPUs(this.targetGuid));

            //fall back to the target name when no physical server name was found
            if (null == this.physicalserverName || this.physicalserverName.equals("")) {
                // For example, an empty cm_target_name makes the target name stand in as the
                // server name.
                this.setPhysicalserverName(this.targetName);
            }
            // This branch replaces physicalserverName with the ViHomeDataStore value, which
            // overrides both the query result and the fallback.
            if (this.nimbulaMonitoring) {
                ViHomeDataStore viDataStore = new ViHomeDataStore();
                VirtualPlatformGeneralInfo genInfo = viDataStore.getVirtualPlatformGenInfo(this.targetName);
                this.setSiteName(genInfo.getSiteName());
                this.setClusterName(genInfo.getClusterName());
                this.setPhysicalserverName(genInfo.getPhysicalServerName());

                if (null != this.siteName && !this.siteName.equals("")) {
                    // Reads the SiteName property of the site target on the same open connection
                    // and skips the lookup when the site name is empty.
                    this.setNimbulaSiteName(SdkViTargetUtil.getTargetProperty(this.siteName, "oracle_nimbula_site",
                                                                              "SiteName", conn));
                }
                if (null != this.clusterName && !this.clusterName.equals("")) {
                    // Stores the cluster target's Subnet property as the Nimbula cluster name.
                    this.setNimbulaClusterName(SdkViTargetUtil.getTargetProperty(this.clusterName,
                                                                                 "oracle_nimbula_cluster", "Subnet",
                                                                                 conn));
                    //check if the node is admin node or not
                    String clusterType = SdkViTargetUtil.getTargetProperty(this.clusterName, "oracle_nimbula_cluster",
                                                                           "IsAdminCluster", conn);
                    // Stores the raw IsAdminCluster text; only the exact string "true" later reads
                    // as an admin node.
                    this.setNodeType(clusterType);
                }
                // Resolves display names through the target types returned by the type getters
                // below.
                this.setPhysicalServerDisplayName(ViMonitorUtil.getTargetDisplayName(this.physicalserverName,
                                                                                     "oracle_si_server"));
                this.setDisplayName(ViMonitorUtil.getTargetDisplayName(this.targetName, "oracle_si_virtual_platform"));
            } else {
                // Without Nimbula monitoring, names are shown unchanged, and site, cluster and
                // node type are never filled in.
                this.setPhysicalServerDisplayName(this.physicalserverName);
                this.setDisplayName(this.targetName);
                //set the value for privileged user
                this.getCredentialValue();
            }
        } catch (Exception e) {
            // Any failure, SQL or lookup alike, ends up here; fields set before the failure
            // remain, so the page can show partly loaded data.
            LOGGER.log(Level.SEVERE,
                       ViModelnmonitorUiUtil.getLocalizedMsg("DM_VP_ERROR_FETCHING_CONFIG_METRICS",
                                                             new String[] { this.targetName }),
                       e);
        } finally {
            // Runs on success and on failure, closing the result set and statement whether or not
            // the query finished.
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
            JDBCUtil.close(stmt2, rs2);
        }
        return "init_model";
    }

    /**
     * The four type getters return the same target type strings that regionPreTask uses in its
     * property and display-name lookups.
     */
    public String getOracleNimbulaSiteType()
    {
        return "oracle_nimbula_site";
    }

    public String getOracleNimbulaClusterType()
    {
        return "oracle_nimbula_cluster";
    }

    public String getOracleVirtualPlatformType()
    {
        return "oracle_si_virtual_platform";
    }

    public String getOracleServerType()
    {
        return "oracle_si_server";
    }

    public void setTotalVCPUAllocatedToGVM(int totalVCPUAllocatedToGVM)
    {
        this.totalVCPUAllocatedToGVM = totalVCPUAllocatedToGVM;
    }

    public int getTotalVCPUAllocatedToGVM()
    {
        return totalVCPUAllocatedToGVM;
    }

    public void setAllocatedCPU(int allocatedCPU)
    {
        this.allocatedCPU = allocatedCPU;
    }

    public int getAllocatedCPU()
    {
        return allocatedCPU;
    }

    public void setAllocatedMemory(double allocatedMemory)
    {
        this.allocatedMemory = allocatedMemory;
    }

    public double getAllocatedMemory()
    {
        return allocatedMemory;
    }

    /**
     * Formats allocatedMemory with NLSUtil for the client's locale instead of showing the raw
     * double.
     */
    public String getLocalizedAllocatedMemory()
    {
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(), this.allocatedMemory, 2, 0);
    }

    public void setPhysicalserverName(String physicalserverName)
    {
        this.physicalserverName = physicalserverName;
    }

    public String getPhysicalserverName()
    {
        return physicalserverName;
    }

    public void setOperatingSystem(String operatingSystem)
    {
        this.operatingSystem = operatingSystem;
    }

    public String getOperatingSystem()
    {
        return operatingSystem;
    }

    public void setOperatingSystemType(String operatingSystemType)
    {
        this.operatingSystemType = operatingSystemType;
    }

    public String getOperatingSystemType()
    {
        return operatingSystemType;
    }

    public void setKernel(String kernel)
    {
        this.kernel = kernel;
    }

    public String getKernel()
    {
        return kernel;
    }

    public void setSiteName(String siteName)
    {
        this.siteName = siteName;
    }

    public String getSiteName()
    {
        return siteName;
    }

    public void setClusterName(String clusterName)
    {
        this.clusterName = clusterName;
    }

    public String getClusterName()
    {
        return clusterName;
    }

    /**
     * Recomputes KVM on every call; contains is case-sensitive, so "kvm" in lowercase leaves KVM
     * false.
     */
    public void setPlatformVersion(String platformVersion)
    {
        this.platformVersion = platformVersion;
        // A null stored platform_version is kept as it is and leaves KVM false.
        this.KVM = platformVersion != null && platformVersion.contains("KVM");
    }

    public String getPlatformVersion()
    {
        return platformVersion;
    }

    /**
     * Receives the display name from either branch, not only from the Nimbula one.
     */
    public void setDisplayName(String nimbulaName)
    {
        this.displayName = nimbulaName;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setNimbulaSiteName(String siteDisplayName)
    {
        this.nimbulaSiteName = siteDisplayName;
    }

    public String getNimbulaSiteName()
    {
        return nimbulaSiteName;
    }

    public void setNimbulaClusterName(String clusterDisplayName)
    {
        this.nimbulaClusterName = clusterDisplayName;
    }

    public String getNimbulaClusterName()
    {
        return nimbulaClusterName;
    }

    public void setNodeType(String nodeType)
    {
        this.nodeType = nodeType;
    }

    /**
     * A null or unset value, as in the non-Nimbula path, and any text other than exactly "true",
     * both give "Guest Node".
     */
    public String getNodeType()
    {
        return ("true".equals(this.nodeType)) ? "Admin Node" : "Guest Node";
    }

    public void setPhysicalServerDisplayName(String physicalServerDisplayName)
    {
        this.physicalServerDisplayName = physicalServerDisplayName;
    }

    public String getPhysicalServerDisplayName()
    {
        return physicalServerDisplayName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    /**
     * set the Hardware-assisted Virtualization Enabled Value
     * @param HVMEnabled
     */
    public void setHVMEnabled(String HVMEnabled)
    {
        this.HVMEnabled = HVMEnabled;
    }

    /**
     * return the Hardware-assisted Virtualization Enabled Value to be displayed on the page
     *  based on the values stored in db
     *
     * @return "Yes" if the stored value is "1", otherwise "No"
     */
    public String getHVMEnabled()
    {
        // For example "0", "true" or null all give "No".
        if (null != this.HVMEnabled && this.HVMEnabled.equalsIgnoreCase("1")) {
            return PRIV_USER_YES;
        } else {
            return PRIV_USER_NO;
        }
    }

    public void setPrivilegedUser(String privilegedUser)
    {
        this.privilegedUser = privilegedUser;
    }

    public String getPrivilegedUser()
    {
        return privilegedUser;
    }

    /**
     * Set the privileged user value based on the credential monitoring settings
     *
     */
    private void getCredentialValue()
    {
        // Starts as "No", so any failure below still leaves a defined value.
        String isPrivilegeUser = PRIV_USER_NO;
        char[] value = null;
        try {
            EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
            // Reads the target's "DMOvsCredsMonitoring" monitoring credential over a connection
            // obtained separately from the one regionPreTask uses.
            EMCredential credential = emCredSvc.getMonitoringCredential(ViModelnmonitorUiUtil.getConnection(),
                                                                        this.targetName, this.targetType,
                                                                        "DMOvsCredsMonitoring");
            // The attribute comes back as a char array, which is why it is turned into a String
            // below.
            value = credential.getAttributeValue("IsPrivilegedUser");
        } catch (EMCredentialException e) {
            // Credential errors and other errors are only logged; value stays null and the result
            // is "No".
            LOGGER.log(Level.SEVERE, "Exception found in isPrivilegedUser!", e);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception while making a connection to repository", e);
        }

        if (null != value) {
            String valueStr = new String(value);
            // Matching ignores case, so "TRUE" gives "Yes", while any other text, such as "false",
            // keeps "No".
            if (valueStr.equalsIgnoreCase("true")) {
                isPrivilegeUser = PRIV_USER_YES;
            }
        }
        // Always sets privilegedUser, so it is never null after the non-Nimbula branch runs.
        this.setPrivilegedUser(isPrivilegeUser);
    }

    /**
     * Each call asks SdkViTargetUtil for the display name again; nothing is cached here.
     */
    public String getOracleNimbulaSiteTypeDisplay()
    {
        return (SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_site"));
    }

    public String getOracleNimbulaClusterTypeDisplay()
    {
        return (SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_cluster"));
    }

    public String getOracleServerTypeDisplay()
    {
        return (SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_server"));
    }

}
