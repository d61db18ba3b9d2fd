/*
 * Loads summary figures for one region target and keeps them for later reads. regionPreTask takes
 * a target name and type, stores them, asks a new ViBmcHomeDataStore for a BmcTargetInfo, and
 * copies that object's counts, compartment list and region endpoint details into this bean's
 * fields. The getters then return whatever the last call left behind. regionPreTask must run
 * before the getters return anything but nulls, zeros and an empty compartment list.
 */
package oracle.sysman.vi.bmc.modelmonitor.ui.bmcregion.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmc.integration.pojo.api.Region;
import oracle.sysman.vi.bmc.modelmonitor.model.home.applicationModule.ViBmcHomeDataStore;
import oracle.sysman.vi.bmc.modelmonitor.model.pojo.BmcCompartment;
import oracle.sysman.vi.bmc.modelmonitor.model.pojo.BmcTargetInfo;
import oracle.sysman.vi.bmc.modelmonitor.ui.util.ViBmcUiConstants;

/**
 * Bean class that contains all general information for rendering purpose.
 */
public class BMCRegionGeneralDataBean {
    private static final Logger _logger =
        Logger.getLogger(BMCRegionGeneralDataBean.class);

    private String targetName;
    private String targetType;
    private String bmcRegionName;
    private String bmcAuthEndpointUrl;
    private String bmcRegionEndpointUrl;
    private String bmcIdentityEndpointUrl;
    private String bmcApiVersion;
    private int numOfMonitoredTargets;
    private int numOfCompartments;
    private int numOfInstances;
    private int numOfUpInstances;
    private int numOfDownInstances;
    private int numOfOtherStateInstances;
    /**
     * Starts as an empty list, so getCompartments returns a non-null list before any load;
     * setCompartments replaces it with exactly what BmcTargetInfo returns, null included.
     */
    private List<BmcCompartment> compartments = new ArrayList<BmcCompartment>();   

    public BMCRegionGeneralDataBean() {

    }

    /**
     * Returns INITIAL_REGION_OUTCOME on every path (null input, failed load or success), so a
     * caller cannot tell from the result whether the fields were filled. With a null name or type
     * it logs and returns without touching any field.
     */
    public String regionPreTask(String tn, String tt) {
        if (null == tn || null == tt) {
            _logger.severe("Target name or Target Type is null, it can not initialize the model");
            return ViBmcUiConstants.INITIAL_REGION_OUTCOME;
        }
        // The name and type are stored before the lookup, which reads them back from the fields;
        // they stay set even if the load below fails.
        setTargetName(tn);
        setTargetType(tt);

        // Any exception, including a null BmcTargetInfo or Region, is logged and swallowed. Fields
        // assigned before the failure keep their new values and the rest keep their old ones. For
        // example, a null region updates the counts and compartments but leaves the URLs, API
        // version and region name as they were.
        try {
            ViBmcHomeDataStore viDataStore = new ViBmcHomeDataStore();
            BmcTargetInfo genInfo =
                viDataStore.getTargetGenInfo(this.targetName, this.targetType);

            setNumOfCompartments(genInfo.getNumOfBmcCompartments());
            setNumOfInstances(genInfo.getNumOfBmcInstances());
            setNumOfUpInstances(genInfo.getNumOfUpBmcInstances());
            setNumOfDownInstances(genInfo.getNumOfDownBmcInstances());
            setNumOfOtherStateInstances(genInfo.getNumOfOtherStateBmcInstances());
            // Only up and down instances count as monitored; other-state instances are left out.
            // With 5 up, 2 down and 3 other, this is 7, while numOfInstances takes its own value
            // from the target info.
            setNumOfMonitoredTargets(genInfo.getNumOfUpBmcInstances() +
                                     genInfo.getNumOfDownBmcInstances());
            setCompartments(genInfo.getCompartments());

            // Region details are read after all counts, so a failure here cannot undo the counts
            // already set.
            Region region = genInfo.getBmcRegion();
            setBmcAuthEndpointUrl(region.getAuthEndpointUrl());
            setBmcIdentityEndpointUrl(region.getIdentityEndpointUrl());
            setBmcRegionEndpointUrl(region.getEndpointUrl());
            setBmcApiVersion(region.getApiVersion());
            setBmcRegionName(region.getRegionName());

        } catch (Exception e) {
            _logger.severe("Initialize Site General info error!", e);
        }

        return ViBmcUiConstants.INITIAL_REGION_OUTCOME;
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

    public void setNumOfCompartments(int numOfCompartments) {
        this.numOfCompartments = numOfCompartments;
    }

    public int getNumOfCompartments() {
        return numOfCompartments;
    }

    public void setNumOfInstances(int numOfInstances) {
        this.numOfInstances = numOfInstances;
    }

    public int getNumOfInstances() {
        return numOfInstances;
    }

    public void setNumOfMonitoredTargets(int numOfMonitoredTargets) {
        this.numOfMonitoredTargets = numOfMonitoredTargets;
    }

    public int getNumOfMonitoredTargets() {
        return numOfMonitoredTargets;
    }

    public void setNumOfUpInstances(int numOfUpInstances) {
        this.numOfUpInstances = numOfUpInstances;
    }

    public int getNumOfUpInstances() {
        return numOfUpInstances;
    }

    public void setNumOfDownInstances(int numOfDownInstances) {
        this.numOfDownInstances = numOfDownInstances;
    }

    public int getNumOfDownInstances() {
        return numOfDownInstances;
    }

    public void setNumOfOtherStateInstances(int numOfOtherStateInstances) {
        this.numOfOtherStateInstances = numOfOtherStateInstances;
    }

    public int getNumOfOtherStateInstances() {
        return numOfOtherStateInstances;
    }

    public void setBmcRegionName(String bmcRegionName) {
        this.bmcRegionName = bmcRegionName;
    }

    public String getBmcRegionName() {
        return bmcRegionName;
    }

    public void setBmcAuthEndpointUrl(String bmcAuthEndpointUrl) {
        this.bmcAuthEndpointUrl = bmcAuthEndpointUrl;
    }

    public String getBmcAuthEndpointUrl() {
        return bmcAuthEndpointUrl;
    }

    public void setBmcRegionEndpointUrl(String bmcRegionEndpointUrl) {
        this.bmcRegionEndpointUrl = bmcRegionEndpointUrl;
    }

    public String getBmcRegionEndpointUrl() {
        return bmcRegionEndpointUrl;
    }

    public void setBmcIdentityEndpointUrl(String bmcIdentityEndpointUrl) {
        this.bmcIdentityEndpointUrl = bmcIdentityEndpointUrl;
    }

    public String getBmcIdentityEndpointUrl() {
        return bmcIdentityEndpointUrl;
    }

    public void setBmcApiVersion(String bmcApiVersion) {
        this.bmcApiVersion = bmcApiVersion;
    }

    public String getBmcApiVersion() {
        return bmcApiVersion;
    }

    public void setCompartments(List<BmcCompartment> compartments) {
        this.compartments = compartments;
    }

    public List<BmcCompartment> getCompartments() {
        return compartments;
    }
}
