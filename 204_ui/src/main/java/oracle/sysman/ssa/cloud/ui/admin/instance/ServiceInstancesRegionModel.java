package oracle.sysman.ssa.cloud.ui.admin.instance;

import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 * Model class for the service instance region
 *
 */
public class ServiceInstancesRegionModel {
    private ServiceInstancesRegionParam param;
    private boolean showAllServiceInstancesRendered = false;
    private boolean searchRendered = true;

    public ServiceInstancesRegionModel() {
    }

    /**
     * Called by the region pre-task; a null param keeps the default search layout.
     */
    public void initialize(ServiceInstancesRegionParam param) {
        this.param = param;

        // return if the page flow is done for the purpose of doing a search
        if (param == null) {
            return;
        }

        String zoneName = param.getZoneName();
        String zoneType = param.getZoneType();

        // check if the pre-task flow is done for the purpose of showing all the service instance for a particular zone
        if (zoneName != null && zoneType != null) {
            searchRendered = false;
            showAllServiceInstancesRendered = true;

            // get all service instances for the zone
            OperationBinding op = SsaCloudUiUtil.findOperation("getServiceInstancesByZone");
            // Parameters are written into the binding's shared map before execute, so their names
            // must match the operation's parameters.
            Map params = op.getParamsMap();

            params.put("zoneName", zoneName);
            params.put("zoneType", zoneType);

            op.execute();
        }
    }

    public boolean getSearchRendered() {
        return searchRendered;
    }

    public boolean getShowAllServiceInstancesRendered() {
        return showAllServiceInstancesRendered;
    }

    /**
     * Action handler for the Show All link. It takes the user to the all service instance page
     */
    public String getAllInstances() {
        // Returns the navigation outcome to the all-instances page.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // put a new object in interpagemessagebean to reset the page params
        ipmBean.getParams().put("serviceInstancesRegionParam", new ServiceInstancesRegionParam());
        return "goto_ssa-all-instances";
    }
}
