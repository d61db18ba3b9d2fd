/*
 * Model for the virtual platform home page. initializeData resolves the target name and type, and
 * if either is missing it shows an error dialog and stops. Otherwise it reads the
 * nimbulaMonitoring flag, the target GUID and the platform version over one connection. The CPU
 * and memory getters then return comma-joined strings whose length depends on the flag: one entry
 * when it is set, two when it is clear. The region headers switch on the same flag, and only
 * initializeData touches the database.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformViewModel extends EMObject
{

	private String targetName;
	private String targetType;
	private String targetGuid;
	private boolean nimbulaMonitoring;
	private boolean ssaMode;
	/**
	 * Default value kept when the version query returns no row, fails, or is skipped.
	 */
	private String platformVersion="Xen";
	/**
	 * Written only in setPlatformVersion; isKVM recomputes the same test from platformVersion.
	 */
	private boolean KVM;
	
	private static final Logger LOGGER = Logger.getLogger(VirtPlatformViewModel.class);
	
	public void initializeData() {
		targetName = (String) AdfUtil
        .resolveVariable("viewScope.keyAttrs.target");
		targetType = (String) AdfUtil
        .resolveVariable("viewScope.keyAttrs.type");
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
			// Missing key attributes stop initialization after an error dialog; the GUID stays
			// null, the flag stays false, and the finally block still runs.
			if(null == targetName || null == targetType) {
				LOGGER.severe("Target name or Target Type is null, it can not initialize the model", new Object[] {});
				AdfUtil.showMessageDialog(
						AdfUtil.MESSAGE_TYPE.ERROR,
						ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
						ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
						true, "emT:inlineMsgParentLayout");
				return;
			}
			Connection conn = ViModelnmonitorUiUtil.getConnection();
			// The flag and the GUID are read before the version query, which needs the GUID as its
			// bind value.
			nimbulaMonitoring = ViModelnmonitorUiUtil.isNimbulaMonitoring(
					conn, targetName, targetType);
			targetGuid = ViModelnmonitorUiUtil.getTargetGuid(conn, targetName,
					targetType);
			// hextoraw turns the GUID string into a raw value to compare with the guid column.
			String query = "select platform_version from gp_vi_vp_cfg_details where cm_target_guid = hextoraw(?)";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			// Each row overwrites the version, so the last row wins; no rows leave the default in
			// place.
			while(rs.next() ) {
				setPlatformVersion(rs.getString(1));
			}
		} catch (SQLException e) {
			// An SQLException from any of the three lookups lands here; fields set before the
			// failure keep their values.
			LOGGER.log(Level.SEVERE, ViModelnmonitorUiUtil.getLocalizedMsg(
					"DM_VP_ERROR_FETCHING_CONFIG_METRICS", new String[] {
							targetName }), new Object[] {});
		} finally {
			// The result set is closed before its statement.
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * @return the nimbulaMonitoring
	 */
	public boolean isNimbulaMonitoring() {
		return nimbulaMonitoring;
	}

	/* Methods for each metric's query */

	/* CPU & MEM query VP */
	public String getTargetNamesForCPUMEMUtil_VP() {
		// With the flag clear, target vp1 gives vp1,vp1, matching LoadDomZero,LoadDomZero and
		// domzero_cpuUtil,domzero_memUtil, so the four VP getters always return lists of equal
		// length; with it set, each is one entry.
		if (nimbulaMonitoring)
			return targetName;
		else
			return (targetName + "," + targetName);
	}

	public String getTargetTypesForCPUMEMUtil_VP() {
		if (nimbulaMonitoring)
			return targetType;
		else
			return (targetType + "," + targetType);
	}

	public String getMetricNameForCPUMEMUtil_VP() {
		if (nimbulaMonitoring)
			return "VirtualPlatform_LoadDomZero";
		else
			return "LoadDomZero,LoadDomZero";
	}

	public String getMetricColumnsForCPUMEMUtil_VP() {
		if (nimbulaMonitoring)
			return "domzero_cpuUtil";
		else
			return "domzero_cpuUtil,domzero_memUtil";
	}

	/* CPU & MEM query Server */
	public String getTargetNamesForCPUMEMUtil_Server() {
		if (nimbulaMonitoring)
			return targetName;
		else
			return (targetName + "," + targetName);
	}

	public String getTargetTypesForCPUMEMUtil_Server() {
		if (nimbulaMonitoring)
			return targetType;
		else
			return (targetType + "," + targetType);
	}

	/**
	 * With the flag clear, the server variant reads the physical columns of VirtualPlatform_Load.
	 * With it set, it reads only domzero_memUtil, so the VP region shows CPU and this one shows
	 * memory, as the headers below say.
	 */
	public String getMetricNameForCPUMEMUtil_Server() {
		if (nimbulaMonitoring)
			return "VirtualPlatform_LoadDomZero";
		else
			return "VirtualPlatform_Load,VirtualPlatform_Load";
	}

	public String getMetricColumnsForCPUMEMUtil_Server() {
		if (nimbulaMonitoring)
			return "domzero_memUtil";
		else
			return "physical_cpuUtil,physical_memUtil";
	}

	public String getMetricNameForDiskActivity() {
		return "VirtualPlatform_DiskActivity_Summary";
	}

	public String getMetricColumnsForDiskActivity() {
		return "total_throughput";
	}

	// Network Activity Summary
	public String getMetricNameForNetworkActivitySumm() {
		return "VirtualPlatform_NetworkActivity_Summary";
	}

	public String getMetricColumnsForNetworkActivitySumm() {
		return "total_throughput";
	}

	public String getTargetGuid()
	{
		return targetGuid;
	}

	/**
	 * Header keys follow the same flag: CPU-only and memory-only titles when set, combined
	 * CPU-and-memory titles otherwise.
	 */
	public String getFirstCpuMemRegionHeader() {
		if (nimbulaMonitoring)
			return ViMonitorUtil.getMsgFromRscBundle("VI_DM_VP_CPU_UTL_RGN");
		else
			return ViMonitorUtil.getMsgFromRscBundle("VI_DM_VP_CPU_MEM_UTL_RGN");
	}

	public String getSecondCpuMemRegionHeader() {
		if (nimbulaMonitoring)	
			return ViMonitorUtil.getMsgFromRscBundle("VI_DM_VP_MEM_UTL_RGN");
		else
			return ViMonitorUtil.getMsgFromRscBundle("VI_DM_S_CPU_MEM_UTL_RGN");
	}

	public void setSsaMode(boolean ssaMode)
	{
		this.ssaMode = ssaMode;
	}

	public boolean isSsaMode()
	{
		return ssaMode;
	}

	/**
	 * @param platformVersion the platformVersion to set
	 */
	public void setPlatformVersion(String platformVersion) {
		// Also called from the query loop in initializeData, so KVM tracks each version read.
		this.platformVersion = platformVersion;
		// A null version from the query leaves KVM false.
		KVM=platformVersion != null && platformVersion.contains("KVM");
	}

	/**
	 * @return the platformVersion
	 */
	public String getPlatformVersion()
	{
		return platformVersion;
	}

	/**
	 * @return the kVM
	 */
	public boolean isKVM()
	{
		// Computed from platformVersion rather than from the KVM field; both agree because the
		// initial version lacks that text and the setter updates both together.
		return platformVersion != null && platformVersion.contains("KVM");
	}

}
