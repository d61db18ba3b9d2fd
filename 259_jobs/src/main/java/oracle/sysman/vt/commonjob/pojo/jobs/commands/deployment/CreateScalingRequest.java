/*
 * Shared base for scaling commands, supplying a tier's VMs from the repository and the VMs named
 * in the tier's initial deployment request. getVMsForTierInstance maps each VM name of a tier to
 * its status, and the scale-up and scale-down helpers filter that map to down (0) or up (1) VMs.
 * Each helper has a String overload that runs the query first. Request names are built from the
 * request type and the current time.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;

public abstract class CreateScalingRequest extends AbstractVTCommand {
    /**
     * Each row gives one VM name and its status for the tier.
     */
    private static final String GET_VMS_FOR_TIER = "select target_name, status from vt_gvm_tier_assoc where tier_name = ?";
    private static final int TARGET_STATUS_UP = 1;
    private static final int TARGET_STATUS_DOWN = 0;

    protected List<String> getVMsForScaleUpForTierInstance(String tierName) throws SQLException {
        return getVMsForScaleUpForTierInstance(getVMsForTierInstance(tierName));
    }

    /**
     * Entries are read in the map's iteration order, so the returned order is not defined;
     * statuses other than 0 and 1 land in neither the scale-up nor the scale-down list.
     */
    protected List<String> getVMsForScaleUpForTierInstance(Map<String, Integer> vmStatusMap) throws SQLException {
        List<String> vms = new ArrayList<String>();
        for (Map.Entry<String, Integer> entry : vmStatusMap.entrySet()) {
            if (entry.getValue() == TARGET_STATUS_DOWN) {
                vms.add(entry.getKey());
            }
        }
        return vms;
    }

    protected List<String> getVMsForScaleDownForTierInstance(String tierName) throws SQLException {
        return getVMsForScaleDownForTierInstance(getVMsForTierInstance(tierName));
    }

    protected List<String> getVMsForScaleDownForTierInstance(Map<String, Integer> vmStatusMap) throws SQLException {
        List<String> vms = new ArrayList<String>();
        for (Map.Entry<String, Integer> entry : vmStatusMap.entrySet()) {
            if (entry.getValue() == TARGET_STATUS_UP) {
                vms.add(entry.getKey());
            }
        }
        return vms;
    }

    /**
     * Builds a fresh map per call; if a name appears in several rows, the last row's status wins.
     * A SQL NULL status reads as 0 through getInt, so it counts as down.
     */
    protected Map<String, Integer> getVMsForTierInstance(String tierName) throws SQLException {
        Map<String, Integer> vmStatusMap = new HashMap<String, Integer>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(GET_VMS_FOR_TIER);
            ps.setString(1, tierName);
            rs = ps.executeQuery();
            while (rs.next()) {
                String name = rs.getString(1);
                int status = rs.getInt(2);
                vmStatusMap.put(name, status);
            }
        } finally {
            // Statement and result set are closed whether or not the query throws.
            JDBCUtil.close(ps, rs);
        }
        return vmStatusMap;
    }

    protected String getUser() {
        return EMSecurityContext.getSecurityContext().getEMUser();
    }

    /**
     * Finds the child of the initial request's root node whose configuration targets the tier,
     * treats it as a master config and returns the target names of the VM configs it references.
     */
    protected List<String> getVMsNameFromRequest(String tierName) throws RequestMgmtException {
        List<String> vmNames = new ArrayList<String>();
        AssemblyDeploymentRequest aReq = ScalingRequestUtil.getInitialAssemblyDeploymentRequest(tierName);
        ConfigurationNode rootNode = aReq.getRequestConfigData().getRootConfigurationNode();
        ConfigurationNode tierNode = null;
        for (Object node : rootNode.getChildConfigurationNodes().values()) {
            ConfigurationNode cNode = (ConfigurationNode) node;
            if (cNode.getConfiguration().getTargetName().equals(tierName)) {
                tierNode = cNode;
                break;
            }
        }
        VirtualSystemMasterConfig master = (VirtualSystemMasterConfig) tierNode.getConfiguration();
        for (VirtualSystemConfig vsConfig : master.getRefVmConfigs()) {
            vmNames.add(vsConfig.getTargetName());
        }
        return vmNames;
    }
    
    protected static String generateRequestName(RequestType type) {
        // The name is the enum constant name, an underscore and the local time formatted down to
        // milliseconds, e.g. SCALE_UP_ followed by that timestamp.
        String name = type.name() + "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        return name;
    }
}
