/*
 * Backs the virtual server home page: initializeData checks that the inherited target name and
 * type are present, shows an error dialog if either is missing, and otherwise stores whether
 * ViMonitorUtil reports monitoring for the target. The other getters return fixed metric and
 * column names for the CPU, disk and network charts.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class VirtualServerHomePageModelBean extends EMObject {
    private static final Logger _logger = Logger.getLogger(VirtualServerHomePageModelBean.class);
    /**
     * Boxed, so it stays null until initializeData succeeds; a missing target or a failed lookup
     * leaves it null.
     */
    private Boolean nimbulaMonitoring;
    public void initializeData() {
        try {
            if (null == this.getTargetName() || null == this.getTargetType()) {
                _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[] {
                });
                // The same resource message supplies both dialog texts and is shown inline in
                // emT:inlineMsgParentLayout; the method then returns without setting the flag.
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                          ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
                                          ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"), true,
                                          "emT:inlineMsgParentLayout");
                return;
            }
            this.nimbulaMonitoring = ViMonitorUtil.isNimbulaMonitoring(this.getTargetName(),this.getTargetType());

        } catch (Exception e) {
            _logger.severe("Initialize Virtual Server Homepage data error!",e);
        }
    }

    public String getMetricOfCpuNames() {
        return "VirtualServer_Load";
    }

    public String getMetricOfCpuColumns() {
        return "rel_cpuUtil";
    }
    public void setNimbulaMonitoring(Boolean nimbulaMonitoring) {
        this.nimbulaMonitoring = nimbulaMonitoring;
    }

    public Boolean getNimbulaMonitoring() {
        return nimbulaMonitoring;
    }

    /**
     * Metric names and columns are paired by position: both comma lists hold two items, so
     * read_throughput and write_throughput each map to VirtualServer_DiskActivity_Summary.
     */
    public String getMetricNameForDiskActivity() {
        StringBuilder sb = new StringBuilder();
        sb.append("VirtualServer_DiskActivity_Summary");
        sb.append(",").append("VirtualServer_DiskActivity_Summary");
        return sb.toString();
    }
    
    public String getMetricColumnsForDiskActivity() {
        StringBuilder sb = new StringBuilder();
        sb.append("read_throughput");
        sb.append(",").append("write_throughput");
        return sb.toString();
    }
    
    /**
     * Uses the same positional pairing as the disk lists, against the network summary metric.
     */
    public String getMetricNameForNetworkActivitySumm() {
        StringBuilder sb = new StringBuilder();
        sb.append("VirtualServer_NetworkActivity_Summary");
        sb.append(",").append("VirtualServer_NetworkActivity_Summary");
        return sb.toString();
    }
    
    public String getMetricColumnsForNetworkActivitySumm() {
        StringBuilder sb = new StringBuilder();
        sb.append("read_throughput");
        sb.append(",").append("write_throughput");
        return sb.toString();
    }
}
