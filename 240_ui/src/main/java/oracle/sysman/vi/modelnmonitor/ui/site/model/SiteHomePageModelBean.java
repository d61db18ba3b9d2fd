package oracle.sysman.vi.modelnmonitor.ui.site.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.ui.comm.utilization.pojo.UtilizationMemberInfo;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * This is the model bean for site home page.
 * It provides data to UI elements.
 */
public class SiteHomePageModelBean extends EMObject {

    /**
     * The Logger for this class
     */
    private static final Logger _logger = Logger.getLogger(SiteHomePageModelBean.class);  
    
    /** Flag indicating whether Nimbula monitoring is enabled.*/
    private boolean nimbulaMonitoring=true;
    
    /**
     * Flag indicating whether target is in SSA mode or not.
     */
    private boolean ssaMode;
    
    /**
     * Flag indicating whether target is managed by Exalogic.
     */
    private boolean managedByExalogic;
    
    /**
     * List of top level quotas in the cloud site
     */
    private List<Quota> quotas;    
    
    /**
     * Loads the site's member utilization data and, for Exalogic-managed sites, its quotas and
     * physical resources. Every failure is logged and swallowed, so callers never see an
     * exception; lists left unset stay null.
     */
    public void initializeData(){
        try {   
            // Target name and type come from EMObject; without both, no data store lookup can be
            // keyed, so an error dialog is shown and nothing is loaded.
            if (null == getTargetName() || null == getTargetType()) {
                _logger.severe("Target name or Target Type is null, it can not initialize the model");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
                    ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
                    true, "emT:inlineMsgParentLayout");
                return;
            }
            ViHomeDataStore dataStore = new ViHomeDataStore();
            // This flag decides both which member type is queried here and what getTargetTitle and
            // getMemberTargetType return, so it must be set before either branch runs.
            this.managedByExalogic = SdkViTargetUtil.isManagedByExalogic(dataStore.getConnection(), getTargetName());
            
            if (this.managedByExalogic){
            //Get Virt Platform members
                List<String[]> virtPlatformInfos =  dataStore.getChildMemberInfo(getTargetName(), getTargetType(),"oracle_si_virtual_platform");
                // On a null or empty member list the utilization lists are not created and keep
                // their earlier value, which is null on first load.
                if(virtPlatformInfos != null && !virtPlatformInfos.isEmpty()) {
                    // The lists are replaced, not appended to, so calling this again rebuilds them
                    // rather than duplicating entries.
                    cpuUtilMembers = new ArrayList<UtilizationMemberInfo>();
                    memUtilMembers = new ArrayList<UtilizationMemberInfo>();
                    double metricValue = 0d;
                    // Each member row is read as [0] = target name and [1] = a second member value
                    // passed through to UtilizationMemberInfo. The CPU and memory lists get one
                    // entry per member in the same order.
                    for (String[] infos : virtPlatformInfos) {
                        //CPU Util for Virt Platform
                        metricValue =dataStore.getLatestMetricValue(infos[0], "oracle_si_virtual_platform", "VirtualPlatform_LoadDomZero", "domzero_cpuUtil");
                        // The metric is truncated toward zero, not rounded; for example 87.9
                        // becomes 87.
                        cpuUtilMembers.add(new UtilizationMemberInfo(infos[0], infos[1], (int)metricValue));
                        
                        //Mem Util for Virt Platform
                        metricValue =dataStore.getLatestMetricValue(infos[0], "oracle_si_virtual_platform", "VirtualPlatform_LoadDomZero", "domzero_memUtil");
                        memUtilMembers.add(new UtilizationMemberInfo(infos[0], infos[1], (int)metricValue));
                    }                
                }
    
                //Validate Site's Preferred Creds. Quotas and physical resources are fetched only if they are valid
                this.preferredCredsValid = validateSitePreferredCredentials();
                if(this.preferredCredsValid) {
                    //Fetch Quotas within this site
                    fetchAllQuotas();
            
                    //Fetch Physical Resources for this site
                    fetchPhysicalResourcesForSite();
                }
                
            } else {
                //Get cluster members
                List<String[]> clusterInfos =  dataStore.getChildMemberInfo(getTargetName(), getTargetType(),"oracle_nimbula_cluster");
                // Non-Exalogic sites list Nimbula clusters instead of virtual platforms. Quotas
                // and credentials are not checked here, so both render flags stay false.
                if(clusterInfos != null && !clusterInfos.isEmpty()) {
                    cpuUtilMembers = new ArrayList<UtilizationMemberInfo>();
                    memUtilMembers = new ArrayList<UtilizationMemberInfo>();
                    double metricValue = 0d;
                    for (String[] infos : clusterInfos) {
                        //CPU Util for Cluster
                        metricValue =dataStore.getLatestMetricValue(infos[0], "oracle_nimbula_cluster", "Load", "cpuUtil");
                        cpuUtilMembers.add(new UtilizationMemberInfo(infos[0], infos[1], (int)metricValue));
                        
                        //Mem Util for Cluster
                        metricValue =dataStore.getLatestMetricValue(infos[0], "oracle_nimbula_cluster", "Load", "memUtil");
                        memUtilMembers.add(new UtilizationMemberInfo(infos[0], infos[1], (int)metricValue));
                    }        
                }
            }
        } catch (Exception e) {
            _logger.severe("Initialize Site Homepage data error!", e);
        }        
    }    
    
    /**
     * Validate the Preferred Credentials set for the Site.
     * They must exist and belong to a Cloud Administrator;
     * this is verified by connecting to the site.
     *
     * @return true if the Preferred Creds are valid, else false
     */
    private boolean validateSitePreferredCredentials(){
        VirtualizationContext viContext;
       
        try {
           ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());           
        }
        catch(ViServiceException se) {
            _logger.severe("Preferred Credentials are not set for Oracle Compute Site " + getTargetName(), se);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, "SITE_PREFERRED_CREDS_MISSING_MSG", new Object[]{getTargetName()}, true);
            return false;
        }
        catch(Exception e) {
            _logger.severe("Error occurred while fetching Preferred Credentials for Oracle Compute Site " + getTargetName(), e);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_PREFERRED_CREDS_VALIDATION_ERROR_MSG", new Object[]{getTargetName()}, true);
            return false;        
        }
        
        // Reached only after validateNimbulaCredentials succeeded, so the context is built from
        // credentials known to be set.
        viContext = ViModelnmonitorUiUtil.getVirtualizationContext(getTargetName(), getTargetType());
        
        try {
            //Connect to the Site with the current set of Preferred Credentials
            //and verify that the user is a Cloud Administrator
            final String userName = viContext.getNimbulaSiteCredential().getUserName();            
            final boolean isCloudtenantUser = ViServiceUtil.isCloudTenantUser(viContext, userName); 
            
            if (isCloudtenantUser) {
                //Current Preferred Credentials for the site belong to a valid Cloud Administrator
                return true;
            }
            
            _logger.severe("Preferred Credentials set for Oracle Compute Site " + getTargetName() +
                           " are not that of a Cloud Administrator");
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, "SITE_PREFERRED_CREDS_NOT_CLOUDADMIN_ERROR_MSG", new Object[]{getTargetName()}, true);
            return false;            
        }
        catch(ViServiceException se) {
            _logger.severe("Error connecting to Oracle Compute Site " + getTargetName() + " with Preferred Credentials ", se);
            // Error code 2002 returns false with no message or popup; it is only logged.
            if (se.getErrorCode() == 2002) {
                //No popup for error code 2002
                return false;
            }
            // Unlike the other failures, this one is not shown inline. errorMsg is stored for
            // getErrorMsg and shown through a client-side popup script.
            errorMsg = ViModelnmonitorUiUtil.getLocalizedMsg("SITE_PREFERRED_CREDS_INCORRECT_MSG", new Object[]{getTargetName()});
            AdfUtil.addScript("showPopup_p1();");
            return false;
        }
        catch(Exception e) {
            _logger.severe("Error occurred while checking if the Preferred Credentials set for Oracle Compute Site " + getTargetName() + 
                            " are Cloud Administrator Credentials", e);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_PREFERRED_CREDS_VALIDATION_ERROR_MSG", new Object[]{getTargetName()}, true);
            return false;
        }
    }
     
    
    /**
     * Fetch all the Quotas for the Cloud Site
     */
    private void fetchAllQuotas() {
        // On failure quotas keeps its prior value, which is null on first load, and quotaFetchSuc
        // becomes false, hiding the quota-dependent regions.
        try {
            List<Quota> allQuotas = new ArrayList<Quota>();             
            allQuotas = ViHomeDataStore.getAllQuotas(getTargetName(), getTargetType());
            
            //Keep only the Top Level Quotas
            this.quotas = Collections.unmodifiableList(ViModelnmonitorUiUtil.getTopLevelQuota(allQuotas));
            this.quotaFetchSuc = true;
        }
        catch(Exception e) {
            _logger.severe("Error occurred while fetching quotas for Oracle Compute Site " + getTargetName(), e);
            this.quotaFetchSuc = false;
            
            String exceptionMsg = ViModelnmonitorUiUtil.getExceptionMessage(e);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_HOME_PAGE_QUOTA_FETCH_ERROR_MSG", 
                                              new Object[]{getTargetName(), exceptionMsg}, true);
        }
        
        
    }
    /**
     * Fetch the total Physical Resources for this site.
     * These include total vcpu, memory and storage.
     * A separate copy is kept for each region that uses them.
     */
    private void fetchPhysicalResourcesForSite() {
        // A null result from the data store causes a NullPointerException here, which the catch
        // below reports like any other fetch failure.
        try {
            SiteResourcesInfo siteResourcesInfo = null;
            siteResourcesInfo = ViHomeDataStore.getPhysicalResourcesForSite(getTargetName(), getTargetType());
            
            // Two separate copies are made from the same totals so that changes by one region do
            // not show up in the other.
            this.siteResourcesInfoForTopTenants = new SiteResourcesInfo(siteResourcesInfo.getTotalVCPUsAtSite(), siteResourcesInfo.getTotalMemoryAtSite(), siteResourcesInfo.getTotalStorageAtSite());
            this.siteResourcesInfoForQuotaAllocRegion = new SiteResourcesInfo(siteResourcesInfo.getTotalVCPUsAtSite(), siteResourcesInfo.getTotalMemoryAtSite(), siteResourcesInfo.getTotalStorageAtSite());            
            this.sitePhyResourcesFetchSuc = true;
        }
        catch(Exception e) {
            _logger.severe("Error occurred while fetching physical resources for Oracle Compute Site " + getTargetName(), e);
            this.sitePhyResourcesFetchSuc= false;
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_HOME_PAGE_PHY_RES_FETCH_ERROR_MSG", 
                                              new Object[] {getTargetName()}, true);
        }
    }
        
    /**
     * Returns Cluster metrics for CPU and MEM Utilization
     */
    public String getMetricOfCpuMemoryStorageNames() {
        // Cluster
        return
            "Load" + "," + "Load";
    }

    /**
     * Returns Columns of Cluster for CPU and MEM Utilization
     */
    public String getMetricOfCpuMemoryStorageColumns() {

        // Cluster
        return
            "cpuUtil" + "," +
            "memUtil";
    }
    
    /**
     * Return the type of metric for storage.
     */
    public String getMetricOfStorageNames() {
        // Cluster
        return
            "Load";
    }
    
    /**
     * Return the column name of metric for storage.
     */
    public String getMetricOfStorageColumns() {
        // Cluster
        return
            "local_diskSpaceUtil";
    }
    
    public List<UtilizationMemberInfo> getCpuUtilizationData() {
        return cpuUtilMembers;
    }
    
    public List<UtilizationMemberInfo> getMemUtilizationData() {
        return memUtilMembers;
    }
    
    public List<UtilizationMemberInfo> getStorageUtilizationData() {
        return storageUtilMembers;
    }  
    
    /**
     * Get the title of Site Members region (Virtual Platforms or Clusters)
     */
    public String getTargetTitle() {
        // The title follows the same Exalogic split that chose which members initializeData
        // loaded.
        if(managedByExalogic) {
            return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_platform");
        }
        
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_cluster");
    }    
    
    /**
     * Get the target type of the Site Members
     */
    public String getMemberTargetType() {
        if(managedByExalogic) {
            return "oracle_si_virtual_platform";
        }
        
        return "oracle_nimbula_cluster";
    }    
      
    
    /**
     * Get the title of CPU util column
     */
    public String getCpuUtilTitle() {
        return ViModelnmonitorUiUtil.getLocalizedMsg("CPU_UTILIZATION_UNIT");
    }    
    
    /**
     * Get the title of Mem util column
     */
    public String getMemoryUtilTitle() {
        return ViModelnmonitorUiUtil.getLocalizedMsg("MEM_UTILIZATION_UNIT");
    }
    
    /**
     * Get the title of Storage util column
     */
    public String getStorageUtilTitle() {
        return ViModelnmonitorUiUtil.getLocalizedMsg("STORAGE_UTILIZATION_UNIT");
    }    
    
    public void setCpuUtilMembers(List<UtilizationMemberInfo> cpuUtilMembers) {
        this.cpuUtilMembers = cpuUtilMembers;
    }

    public List<UtilizationMemberInfo> getCpuUtilMembers() {
        return this.cpuUtilMembers;
    }

    public void setMemUtilMembers(List<UtilizationMemberInfo> memUtilMembers) {
        this.memUtilMembers = memUtilMembers;
    }

    public List<UtilizationMemberInfo> getMemUtilMembers() {
        return memUtilMembers;
    }

    public void setStorageUtilMembers(List<UtilizationMemberInfo> storageUtilMembers) {
        this.storageUtilMembers = storageUtilMembers;
    }

    public List<UtilizationMemberInfo> getStorageUtilMembers() {
        return storageUtilMembers;
    }
    
    /**
     * All three lists are null until they are populated. storageUtilMembers is never filled by
     * initializeData and is set only through its setter.
     */
    List<UtilizationMemberInfo> cpuUtilMembers;
    List<UtilizationMemberInfo> memUtilMembers;
    List<UtilizationMemberInfo> storageUtilMembers;


    public void setManagedByExalogic(boolean managedByExalogic) {
        this.managedByExalogic = managedByExalogic;
    }


    public boolean isManagedByExalogic() {
        return managedByExalogic;
    }

    /**
     * Returns the top level quota in the cloud site.
     *
     * @return the top level quotas
     */
    public List<Quota> getQuotas() {
        return quotas;
    }    
    
    /**
     * Sets the SiteResourcesInfo object used by the Top 
     * Tenants Fragment. This is separate from the object
     * used by the Quota Allocation Region.
     *
     * @param siteResourcesInfoForTopTenants to set
     */
    public void setSiteResourcesInfoForTopTenants(SiteResourcesInfo siteResourcesInfoForTopTenants) {
        this.siteResourcesInfoForTopTenants = siteResourcesInfoForTopTenants;
    }

    /**
     * Returns the SiteResourcesInfo POJO 
     *
     * @return the SiteResourcesInfo
     */    
    public SiteResourcesInfo getSiteResourcesInfoForTopTenants() {
        return this.siteResourcesInfoForTopTenants;
    }
    
    public void setSiteResourcesInfoForQuotaAllocRegion(SiteResourcesInfo siteResourcesInfoForQuotaAllocRegion) {
        this.siteResourcesInfoForQuotaAllocRegion = siteResourcesInfoForQuotaAllocRegion;
    }

    public SiteResourcesInfo getSiteResourcesInfoForQuotaAllocRegion() {
        return this.siteResourcesInfoForQuotaAllocRegion;
    }
    
    /**
     * Two separate Object instances, as they model different values.
     * They can have differences.
     */   
    private SiteResourcesInfo siteResourcesInfoForTopTenants;
    private SiteResourcesInfo siteResourcesInfoForQuotaAllocRegion;
    
    
    
    /**
     * Sets the nimbula monitoring flag.
     *
     * @param nimbulaMonitoring true if target has Nimbula monitoring enabled
     * else false value.
     */
    public void setNimbulaMonitoring(boolean nimbulaMonitoring) {
        this.nimbulaMonitoring = nimbulaMonitoring;
    }

    /**
     * Returns nimbulaMonitoring flag.
     *
     * @return  true if target type has Nimbula monitoring enabled,
     * else false.
     */
    public boolean isNimbulaMonitoring() {
        return nimbulaMonitoring;
    }

    /**
     * Sets the SSA Mode flag.
     *
     * @param ssaMode true if target is in SSA Mode
     * else false value.
     */
    public void setSsaMode(boolean ssaMode) {
        this.ssaMode = ssaMode;
    }

    /**
     * Returns SSA Mode flag.
     *
     * @return  true if target is SSA Mode, else false.
     */
    public boolean isSsaMode() {
        return ssaMode;
    }
    
    
    /**
     * Non-null only after the incorrect-credentials path in validateSitePreferredCredentials; it
     * is read by the popup that path opens.
     */
    public String getErrorMsg() {
        return this.errorMsg;
    }
    
    /**
     * Denotes success of the Preferred Credentials Check.
    */
    private boolean preferredCredsValid; 
    
    /**
     * Denotes success of the operation of fetching Quotas within the site.
    */    
    private boolean quotaFetchSuc=true;
    
    /**
    * Denotes success of the operation of fetching the site's Physical Resources.
    */     
    private boolean sitePhyResourcesFetchSuc=true;
    
    
    private String errorMsg;
    
    
    //Rendered only for Exalogic managed sites with valid preferred creds
    //and successfully fetched quotas and physical resources
    public boolean isRenderTopTenantsRegion() {
        // All four flags must be true. A fetch flag is set to false on failure and back to true
        // on a later successful fetch.
        return this.managedByExalogic && this.preferredCredsValid && this.quotaFetchSuc && this.sitePhyResourcesFetchSuc;
    }
    
    /**
     * Uses the same condition as isRenderTopTenantsRegion, so both regions always appear or hide
     * together.
     */
    public boolean isRenderResourceUsageRegion() {
        return this.managedByExalogic && this.preferredCredsValid && this.quotaFetchSuc && this.sitePhyResourcesFetchSuc;
    }    
}
