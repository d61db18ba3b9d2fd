/*
 * Loads the general facts about one virtual server for a page region and, as a side effect, fills
 * the shared config bean. regionPreTask is the entry point: it stores the target name, type and
 * monitoring flag, reads the general info from ViHomeDataStore, resolves names, display names,
 * status and the host, then calls initVSConfigData, which writes into the
 * VirtualServerConfigDatabean held in pageFlowScope. The nimbulaMonitoring and exalogicFlag values
 * set in regionPreTask steer what initVSConfigData copies, so that call has to come last. The
 * remaining getters expose the loaded fields plus fixed target type strings and their display
 * names to the page.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerConfigInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class VirtualServerGeneralDatabean {
    private static final Logger _logger = Logger.getLogger(VirtualServerGeneralDatabean.class);
    private String targetName;
    private String targetType;
    /**
     * Set through setNimbulaMornitoring and read through isNimbulaMornitoring; it picks which
     * lookups regionPreTask and initVSConfigData perform.
     */
    private boolean nimbulaMonitoring;
    /**
     * Only computed on the monitoring path when a site name is present; otherwise it keeps false,
     * which lets initVSConfigData fetch the kernel version.
     */
    private boolean exalogicFlag;
    private String nimbulaName;
    private String siteName;
    private String nimbulaSiteName;
    private String clusterName;
    private String nimbulaClusterName;
    private String physicalServerName;
    private String orchestrationName;
    private String orchestrationDisplayName;
    private String physicalServerDisplayName;
    private String virtPlatformName;
    private String virtualPlatformDisplayName;
    /**
     * regionPreTask only ever sets this to true when a host name is found and never sets it back
     * to false.
     */
    private boolean hostDeployed;
    private String hostName;
    /**
     * Built as the target name plus .jnlp, so vs01 gives vs01.jnlp, and only on the monitoring
     * path with a site name.
     */
    private String jnlpFileName;
    /**
     * Filled from SdkViTargetUtil.getTargetStatus only on the monitoring path with a site name;
     * otherwise it stays 0.
     */
    private int status;
    
    public VirtualServerGeneralDatabean() {
        super();
    }

    /**
     * Returns the outcome string init_model in every case, even when loading fails. Any null
     * argument skips all loading and only logs; an exception during loading is logged and leaves
     * the fields partly set, since the setters run in order up to the failure.
     */
    public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor) {
        if (null != tn && null != tt && null != nimbulaMonitor) {
            setTargetName(tn);
            setTargetType(tt);
            // The Boolean is unboxed here; the null check above keeps this from throwing.
            setNimbulaMornitoring(nimbulaMonitor);
            
            try {
                // A fresh data store is created on each call, and its connection also serves the
                // property lookups below.
                ViHomeDataStore viDataStore = new ViHomeDataStore();
                
                VirtualServerGeneralInfo genInfo =viDataStore.getVirtualServerGenInfo(this.targetName, nimbulaMonitor);
                // Site and cluster names are only read on the monitoring path.
                if (nimbulaMonitoring) {
                    setSiteName(genInfo.getSiteName()); 
                    setClusterName(genInfo.getClusterName());
                    // A null or empty site name skips every property, status and Exalogic lookup,
                    // leaving those fields at whatever they held before.
                    if (null != siteName && ! siteName.equals("")) {
                        setNimbulaSiteName(SdkViTargetUtil.getTargetProperty(siteName, "oracle_nimbula_site",
                                                                              "SiteName",
                                                                              viDataStore.getConnection()));
                        // The cluster lookup sits inside the site check, so a cluster name without
                        // a site name is never resolved; the value read is the cluster's Subnet
                        // property.
                        if (null != clusterName && ! clusterName.equals("")) {
                            setNimbulaClusterName(SdkViTargetUtil.getTargetProperty(clusterName,
                                                                                    "oracle_nimbula_cluster",
                                                                                    "Subnet",
                                                                                    viDataStore.getConnection()));
                        }
                        // Reads the server's own NimbulaID property by its target name and type.
                        setNimbulaName(SdkViTargetUtil.getTargetProperty(targetName, targetType, "NimbulaID",
                                                                    viDataStore.getConnection()));
                        
                        this.jnlpFileName = this.targetName + ".jnlp";
                        // Status and the Exalogic check use the execution context's connection
                        // rather than the data store's.
                        status = SdkViTargetUtil.getTargetStatus(this.targetName, this.targetType, EMExecutionContext.getExecutionContext().getConnection());
                        exalogicFlag = SdkViTargetUtil.isManagedByExalogic(EMExecutionContext.getExecutionContext().getConnection(), 
                                                                           siteName);
                    }
                    
                }
                // These three names are copied on both paths.
                setVirtPlatformName(genInfo.getVirtPlatformName());
                setPhysicalServerName(genInfo.getPhysicalServerName());
                setOrchestrationName(genInfo.getOrchestrationName());
                
                // With monitoring on, display names come from ViMonitorUtil by target type;
                // otherwise the raw names double as display names and the orchestration display
                // name is left untouched.
                if (nimbulaMonitoring) {
                    setVirtualPlatformDisplayName(ViMonitorUtil.getTargetDisplayName(virtPlatformName, "oracle_si_virtual_platform"));
                    setPhysicalServerDisplayName(ViMonitorUtil.getTargetDisplayName(physicalServerName, "oracle_si_server"));
                    setOrchestrationDisplayName(ViMonitorUtil.getTargetDisplayName(orchestrationName, "oracle_nimbula_orchestration"));
                }
                else {
                    setVirtualPlatformDisplayName(virtPlatformName);
                    setPhysicalServerDisplayName(physicalServerName);
                }
                
                // A non-null host name marks the server as host-deployed; a null result leaves
                // hostDeployed as it was.
                hostName = viDataStore.getHostNameForVS(targetType,targetName); 
                if(hostName != null) hostDeployed = true;
                
                // Must run after the flags above are set, because initVSConfigData reads
                // nimbulaMonitoring and exalogicFlag.
                initVSConfigData();
            } catch (Exception e) {
                _logger.severe("Initialize Virtual Server General info error!",e);
            }
        }
        else {
            // Logs with an empty parameter array; no field is loaded in this case.
            _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[] {
            });
        }
        return "init_model";
    }
    
    /**
     * Resolves the bean from pageFlowScope on each call instead of keeping a reference, so it
     * returns whichever instance that scope holds at that moment.
     */
    public VirtualServerConfigDatabean getVSConfigDataBean(){
        return (VirtualServerConfigDatabean) AdfUtil.resolveVariable("pageFlowScope.virtualServerConfigDataBean");
    }
    
    /**
     * Copies the config info for targetName into the pageFlowScope config bean. A null bean from
     * that scope fails at the first setter inside the try and is only logged, as is any other
     * error, which leaves the bean partly filled.
     */
    private void initVSConfigData(){
        VirtualServerConfigDatabean configDataBean = getVSConfigDataBean();
        try {
            ViHomeDataStore viDataStore = new ViHomeDataStore();
            VirtualServerConfigInfo configInfo = viDataStore.getVirtualServerConfigInfo(targetName);
            configDataBean.setNimbulaMonitoring(nimbulaMonitoring);
            configDataBean.setAllocatedCPUs(configInfo.getAllocatedCPUs());
            // Memory is divided by 1024.0, so a stored 2048 becomes 2.0.
            configDataBean.setAllocatedMemeroy(configInfo.getAllocatedMemeroy()/1024.0);
            // local disk size is a fixed value
            configDataBean.setLocalDiskSize(64.5);
            // Shape, quota, label, VNC URL, IP address and DNS zone are only copied on the
            // monitoring path.
            if (nimbulaMonitoring) {
                configDataBean.setShape(configInfo.getShape());
                configDataBean.setQuota(configInfo.getQuota());
                configDataBean.setLabel(configInfo.getLabel());
                configDataBean.setVncUrl(configInfo.getVncUrl());
                configDataBean.setIpAddress(configInfo.getIpAddress());
                configDataBean.setDnsZone(configInfo.getDnsZone());
                // The kernel version comes from the latest VirtualServer_KernelVersion metric
                // value, and only when the site is not managed by Exalogic.
                if (!exalogicFlag) {
                    configDataBean.setKernelVersion(viDataStore.getLatestMetricStrValue(targetName,
                                                                                        targetType,
                                                                                        "VirtualServer_KernelVersion",
                                                                                        "kernel_version"));
                }
            }
        } catch (Exception e) {
            _logger.severe("Initialize Virtual Server config info error!",e);
        }
    }

    /**
     * Fixed target type strings for the page; they match the literals passed to the lookups in
     * regionPreTask.
     */
    public String getOracleNimbulaSiteType() {
        return "oracle_nimbula_site";
    }
    public String getOracleNimbulaClusterType() {
        return "oracle_nimbula_cluster";
    }

    public String getOracleVirtualPlatformType() {
        return "oracle_si_virtual_platform";
    }

    public String getOracleServerType() {
        return "oracle_si_server";
    }
    
    public String getOracleOrchestrationType() {
        return "oracle_nimbula_orchestration";
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setNimbulaMornitoring(boolean nimbulaMornitoring) {
        this.nimbulaMonitoring = nimbulaMornitoring;
    }

    public boolean isNimbulaMornitoring() {
        return nimbulaMonitoring;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setPhysicalServerName(String physicalServerName) {
        this.physicalServerName = physicalServerName;
    }

    public String getPhysicalServerName() {
        return physicalServerName;
    }

    public void setVirtPlatformName(String virtPlatformName) {
        this.virtPlatformName = virtPlatformName;
    }

    public String getVirtPlatformName() {
        return virtPlatformName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setNimbulaName(String nimbulaName) {
        this.nimbulaName = nimbulaName;
    }

    public String getNimbulaName() {
        return nimbulaName;
    }

    public void setNimbulaSiteName(String nimbulaSiteName) {
        this.nimbulaSiteName = nimbulaSiteName;
    }

    public String getNimbulaSiteName() {
        return nimbulaSiteName;
    }

    public void setPhysicalServerDisplayName(String nimbulaPhysicalServerName) {
        this.physicalServerDisplayName = nimbulaPhysicalServerName;
    }

    public String getPhysicalServerDisplayName() {
        return physicalServerDisplayName;
    }

    public void setVirtualPlatformDisplayName(String nimbulaVirtualPlatformName) {
        this.virtualPlatformDisplayName = nimbulaVirtualPlatformName;
    }

    public String getVirtualPlatformDisplayName() {
        return virtualPlatformDisplayName;
    }

    public void setNimbulaClusterName(String nimbulaClusterName) {
        this.nimbulaClusterName = nimbulaClusterName;
    }

    public String getNimbulaClusterName() {
        return nimbulaClusterName;
    }

    public void setHostDeployed(boolean hostDeployed) {
        this.hostDeployed = hostDeployed;
    }

    public boolean isHostDeployed() {
        return hostDeployed;
    }

    /**
     * Each of these asks SdkViTargetUtil for the display name of one fixed target type on every
     * call; nothing is cached.
     */
    public String getOracleNimbulaSiteTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_site");
    }

    public String getOracleNimbulaClusterTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_cluster");
    }

    public String getOracleServerTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_server");
    }

    public String getOracleVirtPlatformTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_platform");
    }

    public String getOracleOrchestrationTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_orchestration");
    }

    public void setOrchestrationName(String orchestrationName) {
        this.orchestrationName = orchestrationName;
    }

    public String getOrchestrationName() {
        return orchestrationName;
    }

    public void setOrchestrationDisplayName(String orchestrationDisplayName) {
        this.orchestrationDisplayName = orchestrationDisplayName;
    }

    public String getOrchestrationDisplayName() {
        return orchestrationDisplayName;
    }


    public void setJnlpFileName(String jnlpFileName) {
        this.jnlpFileName = jnlpFileName;
    }

    public String getJnlpFileName() {
        return jnlpFileName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setExalogicFlag(boolean exalogicFlag) {
        this.exalogicFlag = exalogicFlag;
    }

    public boolean isExalogicFlag() {
        return exalogicFlag;
    }

     
}
