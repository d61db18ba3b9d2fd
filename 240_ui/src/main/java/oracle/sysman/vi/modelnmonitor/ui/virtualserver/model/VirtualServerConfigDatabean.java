/*
 * Carries the configuration values of one virtual server for display, keeping raw numbers in
 * fields and turning them into client-locale strings through NLSUtil.formatNumber on each getter
 * call. VirtualServerGeneralDatabean fills the instance held in the pageFlowScope variable
 * virtualServerConfigDataBean, so these values are only meaningful after that bean's
 * initVSConfigData has run.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class VirtualServerConfigDatabean {
    private static final Logger _logger = Logger.getLogger(VirtualServerConfigDatabean.class);
    private boolean nimbulaMonitoring;
    private double allocatedCPUs;
    /**
     * Filled with the stored memory figure divided by 1024.0, so a stored 4096 arrives here as
     * 4.0.
     */
    private double allocatedMemeroy;
    /**
     * The general bean sets this to the fixed value 64.5 rather than to a stored figure.
     */
    private double localDiskSize;
    private String shape;
    private String quota;
    private String label;
    private String vncUrl;
    private String dnsZone;
    private String ipAddress;
    private String kernelVersion;

    public VirtualServerConfigDatabean() {
        super();
    }


    public void setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }


    public void setNimbulaMonitoring(boolean nimbulaMonitoring) {
        this.nimbulaMonitoring = nimbulaMonitoring;
    }

    public boolean isNimbulaMonitoring() {
        return nimbulaMonitoring;
    }

    public void setAllocatedCPUs(double allocatedCPU) {
        this.allocatedCPUs = allocatedCPU;
    }

    public double getAllocatedCPUs() {
        return allocatedCPUs;
    }
    
    public String getLocalizedAllocatedCPUs() {
        // Formats with the client's locale, passing 2 and 0 as the digit arguments, so the text
        // follows local decimal separators; memory and disk use the same call shape.
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(), this.allocatedCPUs, 2, 0);
    }

    public String getLocalizedAllocatedOCPUs() {
        // Returns an empty string when exactly 1.0 CPUs are allocated; otherwise halves the count
        // before formatting, so 4.0 gives 2 and 3.0 gives 1.5.
        return (allocatedCPUs == 1.0) ? "":NLSUtil.formatNumber(NLSUtil.getClientLocale(), this.allocatedCPUs/2, 2, 0);
    }

    public void setAllocatedMemeroy(double allocatedMemeroy) {
        this.allocatedMemeroy = allocatedMemeroy;
    }

    public double getAllocatedMemeroy() {
        return allocatedMemeroy;
    }

    public String getLocalizedAllocatedMemeroy()
    {
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(),this.allocatedMemeroy, 2,0);
    }

    public void setLocalDiskSize(double localDiskSize) {
        this.localDiskSize = localDiskSize;
    }

    public double getLocalDiskSize() {
        return localDiskSize;
    }

    public String getLocalizedLocalDiskSize()
    {
        return NLSUtil.formatNumber(NLSUtil.getClientLocale(),this.localDiskSize, 2,0);
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getShape() {
        return shape;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuota() {
        return quota;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setVncUrl(String vncUrl) {
        this.vncUrl = vncUrl;
    }

    public String getVncUrl() {
        return vncUrl;
    }

    public void setDnsZone(String dnsZone) {
        this.dnsZone = dnsZone;
    }

    public String getDnsZone() {
        return dnsZone;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
