/*
 * Builds the chart data for a site's top tenants by vCPUs, memory and storage. regionPreTask sets
 * the target, resets the view to usage and calls fetchTopTenantsData. That method loads quotas and
 * site physical resources, fetching either one from ViHomeDataStore when null is passed, then
 * ranks each QuotaMetric in turn: it keeps the five highest quotas, sorts them in descending
 * order, and emits graph rows and tooltip entries. populateGraphBindingVariables sets the
 * unlimited flags, and generateWarningMessage turns them into one localized warning. altToolTip
 * reads tooltips back with the same series-label-plus-tenant key that buildToolTip writes.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.SiteResourcesInfo;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

import org.apache.commons.lang.StringUtils;

/**
 * This bean is used for Top Tenants region for Site Details page (Site Dashboard)
 */
public class NimbulaTopTenantsModel {

    private static final Logger _logger = Logger.getLogger(NimbulaTopTenantsModel.class);
    /**
     * Displayed tenant names are at most this long, counting the dots appended by
     * truncateAndAppendDots.
     */
    private static final int    TENANT_NAME_MAX_LENGTH = 15;
    /**
     * How many tenants each metric's chart keeps.
     */
    private static final int    NUMBER_OF_TOP_TENANTS = 5;

    private String targetName;
    private String targetType;

    /**
     * Set by fetchTopTenantsData, either from its argument or from the data store, and ranked once
     * per metric.
     */
    List<Quota>quotaList;
    /**
     * Rows of {displayed tenant name, series label, value}. Usage view adds one row per tenant;
     * allowance view adds two, used and remaining.
     */
    private List<Object[]> topTenantsCPUData;
    private List<Object[]> topTenantsMemoryData;
    private List<Object[]> topTenantsStorageData;
    /**
     * Untruncated names, without their first character, in ranked order; they stay null until a
     * fetch first gets past both loads.
     */
    private List<String> topTenantVCPUNames = null;
    private List<String> topTenantMemoryNames = null;
    private List<String> topTenantStorageNames = null;    
    private int numberOfQuotaMetrics;
    /**
     * Set when a listed tenant's allowance equals the site total, which is also the value a
     * missing allowance limit falls back to.
     */
    private boolean unlimitedVCPUAccess = false;
    private boolean unlimitedMemoryAccess = false;
    private boolean unlimitedStorageAccess= false;
    private String unlimitedAccessMessage;
    private SiteResourcesInfo siteResourcesInfo;
    /**
     * Keyed by series label plus displayed tenant name; a later entry with the same key overwrites
     * the earlier one.
     */
    private Map<String, String> toolTipMap;
    /**
     * Chooses whether tenants are ranked by usage or by allowance.
     */
    private QuotaTypes quotaType;
    
    private String vcpusHeader;
    private String memoryHeader;
    private String storageHeader;
    
    /**
     * Each constant resolves its localized label once, when the enum is first initialized.
     */
    public enum QuotaTypes {
        USAGE(ViModelnmonitorUiUtil.getLocalizedMsg("TOP_TENANTS_VIEW_BY_USAGE_LABEL")),
        ALLOWANCE(ViModelnmonitorUiUtil.getLocalizedMsg("TOP_TENANTS_VIEW_BY_ALLOWANCE_LABEL")) ;
        private String type;
        QuotaTypes(String type) {
            this.type = type;
        }
        public String getType() {
            return type;
        }
    }
    
    /**
     * Initializes the data for the Top Tenants Region
     * 
     * @return the outcome "init_model"
     */
    public String regionPreTask(String targetName, String targetType, List<Quota>quotas, SiteResourcesInfo siteResourcesInfo) {
        setTargetName(targetName);
        setTargetType(targetType);
        numberOfQuotaMetrics = QuotaMetric.values().length;
        // Every region initialization starts in usage view, discarding any earlier allowance
        // selection.
        quotaType = QuotaTypes.USAGE;
        
        // Failures are logged and swallowed so that the navigation outcome is still returned.
        try {
            fetchTopTenantsData(quotas, siteResourcesInfo);
        } catch (Exception e) {
            _logger.severe("Error occurred while initializing data for Top Tenants region", e);
        }
        return "init_model";
    }
    
    /**
     * The three data lists are reset before anything else, so an early return leaves the graphs
     * empty rather than stale. Names, tooltips and flags are reset only after both loads succeed,
     * so an early return keeps their earlier values.
     */
    public void fetchTopTenantsData(List<Quota>quotas, SiteResourcesInfo siteResourcesInfo) {
        topTenantsCPUData = new ArrayList<Object[]>();
        topTenantsMemoryData = new ArrayList<Object[]>();
        topTenantsStorageData = new ArrayList<Object[]>();
        
        try {
            // Only null triggers a fetch; an empty list is used as is and yields empty graphs.
            if (quotas == null) {
                quotaList = ViHomeDataStore.getAllQuotas(targetName, targetType);
            } else {
                quotaList = quotas;
            }
            
        } catch (Exception e) {
            _logger.severe("Error occurred while fetching quotas in Top Tenants region for Oracle Compute Site " + targetName, e);
            String exceptionMsg = ViModelnmonitorUiUtil.getExceptionMessage(e);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_HOME_TOP_TENANTS_QUOTA_FETCH_ERROR_MSG", new Object[] { targetName, exceptionMsg }, true);
            // Returning here leaves all three data lists empty, with the error shown to the user.
            return;
        }
        
        try {
            if ( siteResourcesInfo == null) {
                this.siteResourcesInfo = ViHomeDataStore.getPhysicalResourcesForSite(targetName, targetType);
            } else {
                this.siteResourcesInfo = siteResourcesInfo;
            }
            
            // Without site totals there is no fallback value for allowances that have no limit, so
            // ranking is skipped and the graphs stay empty.
            if (this.siteResourcesInfo == null || this.siteResourcesInfo.isSiteInfoEmpty()) {
                return;
            }
           
        } catch (Exception e) {
            _logger.severe("Error occurred while fetching physical resources in Top Tenants region for Oracle Compute Site " + targetName, e);
            ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR, "SITE_HOME_TOP_TENANTS_PHY_RES_FETCH_ERROR_MSG", new Object[] {targetName}, true);
            return;
        }
        
        topTenantVCPUNames = new ArrayList<String>();
        topTenantMemoryNames = new ArrayList<String>();
        topTenantStorageNames = new ArrayList<String>();
        toolTipMap = new HashMap<String, String>();
        unlimitedVCPUAccess = false;
        unlimitedMemoryAccess = false;
        unlimitedStorageAccess = false;
        unlimitedAccessMessage = null;
        
        // Each metric is ranked on its own, using the same quota list and the current quotaType.
        for (QuotaMetric quotaMetric : QuotaMetric.values()) {
            initializeTopTenants(quotaList, quotaMetric);
        }
        
        // Runs after every metric has been ranked, because the unlimited flags are set during
        // ranking; the flags are reset to false above, before ranking.
        generateWarningMessage();
    }
    
    /**
     * Top-five selection: the first five quotas become candidates, then each later quota replaces
     * the current minimum if its value is strictly greater. Example with values 3,9,1,7,5,8: the
     * candidates are 3,9,1,7,5 with minimum 1; 8 replaces 1, and sorting gives 9,8,7,5,3. An empty
     * quota list emits nothing.
     */
    private void initializeTopTenants(List<Quota> quotaList, QuotaMetric quotaMetric) {
        // Load top 5 tenants into a temporary list
        List<Quota> topTenantQuotaList = new ArrayList<Quota>();
        Iterator<Quota> i = quotaList.iterator();
        Quota min = null;
        Double metric = null;
        // take the first tenants of the quota list as the initial candidates
        while (topTenantQuotaList.size() < NUMBER_OF_TOP_TENANTS && i.hasNext()) {
            Quota q = i.next();
            topTenantQuotaList.add(q);;
        }
        min = findQuotaWithMinResource(topTenantQuotaList, quotaMetric, quotaType);
        while (i.hasNext()) {
            Quota q = i.next();
            metric = getMetricValueFromQuota(q, quotaMetric, quotaType);
            // A tenant equal to the current minimum does not displace it, so ties keep the earlier
            // tenant.
            if (metric > getMetricValueFromQuota(min, quotaMetric, quotaType)) {
                topTenantQuotaList.remove(min);
                topTenantQuotaList.add(q);
                // The minimum is recomputed after each swap, because the new entry may or may not
                // be the smallest.
                min = findQuotaWithMinResource(topTenantQuotaList, quotaMetric, quotaType);
            }
        }
        // Sort the list of top tenants
        sortList(topTenantQuotaList, quotaMetric, quotaType);
        // Populate the graph binding variables with data from the top tenant list for the current quota metric
        populateGraphBindingVariables(topTenantQuotaList, quotaMetric);
    }
    
    /**
     * Usage fields that are missing count as 0. Allowance fields that are missing mean no limit
     * and return the site total, scaled by 1024 for memory and storage to match the quota units
     * that populateGraphBindingVariables later divides by 1024 for its GB labels.
     */
    private Double getMetricValueFromQuota(Quota q, QuotaMetric quotaMetric, QuotaTypes quotaType) {
        QuotaElement quotaElement = null;
        boolean returnSiteValueIfNull = false;
        if (QuotaTypes.ALLOWANCE == quotaType) {
            quotaElement = q.getAllowance();
            returnSiteValueIfNull = true;
        } else if (QuotaTypes.USAGE == quotaType) {
            quotaElement = q.getUsage();
        }

        Double metric = null;
        switch (quotaMetric) {
        case VCPU:
            if (quotaElement.getComputeCPUs() == null) {
                metric = (returnSiteValueIfNull) ? siteResourcesInfo.getTotalVCPUsAtSite() : 0d;
            } else {
                metric = quotaElement.getComputeCPUs().doubleValue();
            }
            break;
        case MEMORY:
            if (quotaElement.getRAMSize() == null) {
                metric = (returnSiteValueIfNull) ? siteResourcesInfo.getTotalMemoryAtSite()*1024d : 0d;
            } else {
                metric = new Double(quotaElement.getRAMSize());
            }
            break;       
        case STORAGE:
            // An allowance with either storage part missing has no limit and falls back to the
            // site total; for usage a missing part counts as 0 inside the else branch below.
            if (returnSiteValueIfNull && ((quotaElement.getMachineImageTotalMB() == null) || (quotaElement.getTotalStorageVolinMB() == null))) {
                metric = siteResourcesInfo.getTotalStorageAtSite()*1024d;
            } else {
                Long machineImageTotalMB = (quotaElement.getMachineImageTotalMB() == null) ? 0l : quotaElement.getMachineImageTotalMB();
                Long storageVolInMB = (quotaElement.getTotalStorageVolinMB() == null) ? 0l : quotaElement.getTotalStorageVolinMB();
                // Example: 2048 machine-image MB plus 1024 volume MB gives 3072.
                metric = new Double(machineImageTotalMB + storageVolInMB);
            }
            break;
        }
        return metric;
    }

    /**
     * Returns null for a null or empty list. Because the test is >=, the last of several equal
     * minima is returned.
     */
    private Quota findQuotaWithMinResource(List<Quota> topQuotaResourceList, QuotaMetric quotaMetric,  QuotaTypes quotaType) {
        Quota minQuota = null;
        if (topQuotaResourceList != null && !topQuotaResourceList.isEmpty()) {
            minQuota = topQuotaResourceList.get(0);
            Double minValue = getMetricValueFromQuota(minQuota, quotaMetric, quotaType);
            // Skips index 0, which already seeds minQuota and minValue.
            for (Quota quota : topQuotaResourceList.subList(1, topQuotaResourceList.size())) {
                Double metric = getMetricValueFromQuota(quota, quotaMetric, quotaType);
                if (minValue >= metric) {
                    minQuota = quota;
                    minValue = metric;
                }
            }            
        } 
        return minQuota;
    }    
    
    /**
     * For each ranked tenant, appends a used row and tooltip for this metric. It adds a remaining
     * row only in allowance view, and records the tenant's name. Allowance and usage are both read
     * here, whichever view is selected.
     */
    private void populateGraphBindingVariables(List<Quota>  topListedTenants, QuotaMetric quotaMetric) {
        String usedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_USED");
        String remainingLabel = ViModelnmonitorUiUtil.getLocalizedMsg("REMAINING_IN_QUOTA");
        String unit = null;
        String resourceName = quotaMetric.getName();
        String tenantName = null;
        String modTenantName = null;
        Double allowance = 0d;
        Double usage = 0d;
        String seriesLabel= null;
        int numOfDots = 3;
        
        for (Quota q : topListedTenants){  
            // skip the first character of the tenant's name
            tenantName = q.getName().substring(1);
            if (tenantName != null && tenantName.length() > TENANT_NAME_MAX_LENGTH) {
                // truncate the tenant's name and append dots
                modTenantName = truncateAndAppendDots(tenantName,numOfDots);
                // The dot count grows with each truncated name in this metric, so two long names
                // with the same beginning still get different labels and tooltip keys. Example:
                // the first becomes 12 characters plus "...", the next 11 plus "....".
                numOfDots++;
            }
            else {
                modTenantName = tenantName;
            }
            
            allowance = getMetricValueFromQuota(q, quotaMetric,  QuotaTypes.ALLOWANCE);
            usage = getMetricValueFromQuota(q, quotaMetric, QuotaTypes.USAGE);

            switch (quotaMetric) {
            case VCPU:
                // Equality with the site total is the test for unlimited access.
                if (allowance.equals(siteResourcesInfo.getTotalVCPUsAtSite())) {
                    setUnlimitedVCPUAccess(true);
                }
                seriesLabel = resourceName + " " + usedLabel;
                topTenantsCPUData.add(new Object[] { modTenantName, seriesLabel, usage });
                buildToolTip(seriesLabel, tenantName, modTenantName, usage);
                
                if (QuotaTypes.ALLOWANCE == quotaType) {
                    seriesLabel = resourceName + " " + remainingLabel;
                    // Remaining share of the quota; for example, an allowance of 8 with usage 3
                    // gives 5.
                    topTenantsCPUData.add(new Object[] { modTenantName, seriesLabel, allowance-usage });
                    buildToolTip(seriesLabel, tenantName, modTenantName, allowance-usage);
                }
                topTenantVCPUNames.add(tenantName);
                break;
            case MEMORY:
                // Scaled by 1024 exactly as in the memory fallback, so a missing limit matches
                // here.
                if (allowance.equals(siteResourcesInfo.getTotalMemoryAtSite()*1024)) {
                    setUnlimitedMemoryAccess(true);
                }
                unit = ViModelnmonitorUiUtil.getLocalizedMsg("GB");
                seriesLabel = resourceName + " " + usedLabel + unit;
                // Converts to GB for display; for example, 3072 becomes 3.0.
                topTenantsMemoryData.add(new Object[] { modTenantName, seriesLabel, usage/1024d });
                buildToolTip(seriesLabel, tenantName, modTenantName, usage/1024d);
                
                if (QuotaTypes.ALLOWANCE == quotaType) {
                    seriesLabel = resourceName + " " + remainingLabel + unit;
                    topTenantsMemoryData.add(new Object[] { modTenantName, seriesLabel, (allowance-usage)/1024d });
                    buildToolTip(seriesLabel, tenantName, modTenantName, (allowance-usage)/1024d);
                }
                topTenantMemoryNames.add(tenantName);
                break;
            case STORAGE:
                if (allowance.equals(siteResourcesInfo.getTotalStorageAtSite()*1024)) {
                    setUnlimitedStorageAccess(true);
                }
                unit = ViModelnmonitorUiUtil.getLocalizedMsg("GB");
                seriesLabel = resourceName + " " + usedLabel + unit;
                topTenantsStorageData.add(new Object[] { modTenantName, seriesLabel, usage/1024d });
                buildToolTip(seriesLabel, tenantName, modTenantName, usage/1024d);
                
                if (QuotaTypes.ALLOWANCE == quotaType) {
                    seriesLabel = resourceName + " " + remainingLabel + unit;
                    topTenantsStorageData.add(new Object[] { modTenantName, seriesLabel, (allowance-usage)/1024d });
                    buildToolTip(seriesLabel, tenantName, modTenantName, (allowance-usage)/1024d);
                }
                topTenantStorageNames.add(tenantName);
                break;
            }
        }
    }

    /**
     * The key joins series label and displayed name, matching what altToolTip builds from the
     * hovered series and group labels, while the text shows the untruncated tenant name.
     */
    private void buildToolTip(String seriesLabel, String tenantName, String modTenantName, Double metricValue) {
        Object[] graphParams = { seriesLabel, tenantName, metricValue };
        String toolTipValue = ViModelnmonitorUiUtil.getLocalizedMsg("TOP_TENANTS_TOOL_TIP", graphParams);
        String toolTipKey = seriesLabel+modTenantName;
        toolTipMap.put(toolTipKey, toolTipValue);
    }
    
    /**
     * Comparing q2 to q1 sorts in descending order; values are recomputed on each comparison.
     */
    private void sortList(List<Quota> topListedTenants, final QuotaMetric quotaMetric, final QuotaTypes quotaType) {
        Collections.sort(topListedTenants, new Comparator<Quota>() {
            @Override
            public int compare(Quota q1, Quota q2) {
                return getMetricValueFromQuota(q2, quotaMetric, quotaType).compareTo(
                        getMetricValueFromQuota(q1, quotaMetric, quotaType));
                
            }
        });
    }
    
    /**
     * The number of flagged resources, 1 to 3, picks the message key. With none flagged it returns
     * and leaves unlimitedAccessMessage as it was, which is null after a fetch.
     */
    private void generateWarningMessage() {
        List<String> params = new ArrayList<String>();
        if (isUnlimitedVCPUAccess()) {
            params.add(ViModelnmonitorUiUtil.getLocalizedMsg("VCPUS_KEY"));
        }
        if (isUnlimitedMemoryAccess()) {
            params.add(ViModelnmonitorUiUtil.getLocalizedMsg("MEMORY_KEY"));
        }
        if (isUnlimitedStorageAccess()) {
            params.add(ViModelnmonitorUiUtil.getLocalizedMsg("STORAGE_KEY"));
        }
        String msg = null;
        switch (params.size()) {
        case 1 : msg = ViModelnmonitorUiUtil.getLocalizedMsg("SINGLE_RESOURCE", params.toArray());
            break;
        case 2 : msg = ViModelnmonitorUiUtil.getLocalizedMsg("TWO_RESOURCES", params.toArray());
            break;
        case 3 : msg = ViModelnmonitorUiUtil.getLocalizedMsg("THREE_RESOURCES", params.toArray());
            break;
        default : return;
        }
        setUnlimitedAccessMessage(ViModelnmonitorUiUtil.getLocalizedMsg("TENANT_WITH_UNLIMITED_RESOURCES_WARNING_MSG", new Object[] {msg}));
    }

    /**
     * One blank category with both series at zero, so the legend can show Used and Remaining when
     * there is no data.
     */
    public List<Object[]> getTenantsForEmptyGraph() {
        List<Object[]> emptyGraphData = new ArrayList<Object[]>();

        String usedLabel = ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_USED");
        String remainingLabel = ViModelnmonitorUiUtil.getLocalizedMsg("REMAINING_IN_QUOTA");

        // add the "Used" and "Remaining" series labels with an empty data set.
        emptyGraphData.add(new Object[] { "", usedLabel, 0d });
        emptyGraphData.add(new Object[] { "", remainingLabel, 0d });

        return emptyGraphData;
    }
    
    /**
     * Uses the label of the last non-null series and group attribute. It returns an empty string
     * for handles that are not data handles or when the map is missing, null when no entry
     * matches, and logs any exception.
     */
    public String altToolTip(ComponentHandle handle) {
        String tenantName="";
        String seriesLabel = "";
        String toolTipKey = "";
        String toolTipValue = "";

        if (handle instanceof DataComponentHandle) {
            try {
                DataComponentHandle dhandle = (DataComponentHandle) handle;
                Attributes[] seriesInfo = dhandle.getSeriesAttributes();
                if (seriesInfo != null) {
                    for (Attributes attrs : seriesInfo) {
                        if (attrs != null) {
                            seriesLabel = (String) attrs.getValue("label");
                        }
                    }
                }
                Attributes[] groupInfo = dhandle.getGroupAttributes();
                if (groupInfo != null) {
                    for (Attributes attrs : groupInfo) {
                        if (attrs != null) {
                            tenantName = (String) attrs.getValue("label");
                        }
                    }
                }

                toolTipKey = seriesLabel + tenantName;
                if (toolTipMap != null) {
                    toolTipValue = toolTipMap.get(toolTipKey);
                }
            } catch (Exception e) {
                _logger.severe("Error occurred while fetching tooltips", e);
            }
        }
        return toolTipValue;
    }

    /**
     * Items carry QuotaTypes constants as values, in enum order: usage, then allowance.
     */
    public List<SelectItem> getViewByList() {
        List<SelectItem> viewByList = new ArrayList<SelectItem>();
        for (QuotaTypes quotaType : QuotaTypes.values()) {
            switch (quotaType) { 
            case ALLOWANCE: 
                viewByList.add(new SelectItem(quotaType,
                        ViModelnmonitorUiUtil.getLocalizedMsg("TOP_TENANTS_VIEW_BY_ALLOWANCE_LABEL")));
                break;
            case USAGE: 
                viewByList.add(new SelectItem(quotaType,
                        ViModelnmonitorUiUtil.getLocalizedMsg("TOP_TENANTS_VIEW_BY_USAGE_LABEL")));
                break;
            } 
        }
        return viewByList;    
    }
    
    public boolean isUsageSelected() {
        if (this.getQuotaType() == QuotaTypes.USAGE) {
            return true;
        }
        return false;
    }
    
    /**
     * Example: a 20-character name with 3 dots keeps 12 characters plus "...", for 15 in all. This
     * works while numOfDots is at most 15; with five tenants it reaches at most 7.
     */
    private String truncateAndAppendDots(String tenantName, int numOfDots) {
        String dots = null;
        String modTenantName = null;
        dots = StringUtils.repeat(".", numOfDots);
        //truncate the tenant's name and append dots
        modTenantName = tenantName.substring(0, TENANT_NAME_MAX_LENGTH - dots.length()) + dots;
        return modTenantName;
    }

    /**
     * True if any metric produced at least one row.
     */
    public boolean isRenderEmptyGraphLegend() {
        return ((topTenantsCPUData.size() > 0) || (topTenantsMemoryData.size() > 0) || (topTenantsStorageData.size() > 0));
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

    public void setTopTenantsCPUData(List<Object[]> topTenantsCPUData) {
        this.topTenantsCPUData = topTenantsCPUData;
    }

    public List<Object[]> getTopTenantsCPUData() {
        return topTenantsCPUData;
    }

    public void setTopTenantsMemoryData(List<Object[]> topTenantsMemoryData) {
        this.topTenantsMemoryData = topTenantsMemoryData;
    }

    public List<Object[]> getTopTenantsMemoryData() {
        return topTenantsMemoryData;
    }

    public void setTopTenantsStorageData(List<Object[]> topTenantsStorageData) {
        this.topTenantsStorageData = topTenantsStorageData;
    }

    public List<Object[]> getTopTenantsStorageData() {
        return topTenantsStorageData;
    }

    public void setUnlimitedVCPUAccess(boolean unlimitedVCPUAccess) {
        this.unlimitedVCPUAccess = unlimitedVCPUAccess;
    }

    public boolean isUnlimitedVCPUAccess() {
        return unlimitedVCPUAccess;
    }

    public void setUnlimitedMemoryAccess(boolean unlimitedMemoryAccess) {
        this.unlimitedMemoryAccess = unlimitedMemoryAccess;
    }

    public boolean isUnlimitedMemoryAccess() {
        return unlimitedMemoryAccess;
    }

    public void setUnlimitedStorageAccess(boolean unlimitedStorageAccess) {
        this.unlimitedStorageAccess = unlimitedStorageAccess;
    }

    public boolean isUnlimitedStorageAccess() {
        return unlimitedStorageAccess;
    }

    public void setUnlimitedAccessMessage(String unlimitedAccessMessage) {
        this.unlimitedAccessMessage = unlimitedAccessMessage;
    }

    public String getUnlimitedAccessMessage() {
        generateWarningMessage(); // regenerate the warning message whenever this getter is invoked
        return unlimitedAccessMessage;
    }


    public List<Quota> getQuotaList() {
        return quotaList;
    }

    public void setSiteResourcesInfo(SiteResourcesInfo siteResourcesBean) {
        this.siteResourcesInfo = siteResourcesBean;
    }

    public SiteResourcesInfo getSiteResourcesInfo() {
        return siteResourcesInfo;
    }


    public List<String> getTopTenantVCPUNames() {
        return topTenantVCPUNames;
    }

    public List<String> getTopTenantMemoryNames() {
        return topTenantMemoryNames;
    }

    public List<String> getTopTenantStorageNames() {
        return topTenantStorageNames;
    }


    public QuotaTypes getQuotaType() {
        return quotaType;
    }

    public void setQuotaType(QuotaTypes quotaType) {
        this.quotaType = quotaType;
    }

    public void setVcpusHeader(String vcpusHeader) {
        this.vcpusHeader = vcpusHeader;
    }

    public String getVcpusHeader() {
        // Rebuilt from the current view on every call, so a value passed to the setter is
        // replaced.
        vcpusHeader = ViModelnmonitorUiUtil
                .getLocalizedMsg("VCPUS_KEY") + " " + getQuotaModeNLS();
        return vcpusHeader;
    }
    
    /**
     * The used label in usage view, the allocated label otherwise.
     */
    private String getQuotaModeNLS() {
        return  (isUsageSelected()) ? ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_USED") :
                                      ViModelnmonitorUiUtil.getLocalizedMsg("QUOTA_ALLOCATED") ;
    }

    public void setMemoryHeader(String memoryHeader) {
        this.memoryHeader = memoryHeader;
    }

    public String getMemoryHeader() {
        memoryHeader = ViModelnmonitorUiUtil
                .getLocalizedMsg("MEMORY_KEY") + " " + getQuotaModeNLS() + ViModelnmonitorUiUtil.getLocalizedMsg("GB");
        return memoryHeader;
    }

    public void setStorageHeader(String storageHeader) {
        this.storageHeader = storageHeader;
    }

    public String getStorageHeader() {
        storageHeader = ViModelnmonitorUiUtil
                .getLocalizedMsg("STORAGE_KEY") + " " + getQuotaModeNLS() + ViModelnmonitorUiUtil.getLocalizedMsg("GB");
        return storageHeader;
    }
    
    
}
