/*
 * Backing bean for the OLV cloud home page, giving the page the task flow IDs of its embedded
 * regions. An empty string in place of a task flow means the region is not shown. The charge trend
 * region depends on the CAT add-on being installed. The incidents region depends on an OLV cloud
 * target GUID being found. That GUID check is cached in hasCloudViewPriv for the life of the bean.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvcloud;

import java.util.List;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

/**
 * OLV Cloud home view controller (Ui Controller)
 */
public class OlvCloudHomeView {
    private String taskFlowId = 
        "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";
    private String catRegionInlineStyle = "width:100%; height:100%";
    private static final String INCIDENTS_TARSK_FLOW_ID = 
        "/WEB-INF/sdk/core/regions/events/console/incident-overview-task-flow.xml#incident-overview-task-flow";
    /**
     * Null means the GUID check has not run yet. Both getIncidentsTaskFlowId and
     * isHasCloudViewPriv fill it, whichever runs first, and it is not refreshed afterwards.
     */
    private Boolean hasCloudViewPriv = null;

    /**
     * Returns the guest VM target type.
     */
    public String getGuestVMTargetType(){
        return "oracle_vt_olv_guest";
    }
    
    public OlvCloudHomeView() {
    }

    /**
     * Checks the add-on on every call and parses the task flow ID anew each time.
     */
    public Object getChargeTrendTaskFlowId() {
        if (!isCatAddOnInstalled())
        {
            return "";
        }
        return TaskFlowId.parse(taskFlowId);
    }

    public Object getIncidentsTaskFlowId() {
        if (hasCloudViewPriv == null)
        {
            VTOlvHomeDataStore datastore = new VTOlvHomeDataStore();
            // A non-null GUID counts as having the privilege, so a failed or empty lookup hides
            // the incidents region.
            hasCloudViewPriv = datastore.getOlvCloudTargetGuid() != null;
        }
        if (hasCloudViewPriv)
        {  
            return INCIDENTS_TARSK_FLOW_ID;
        }
        return "";
    }
  
    public boolean isCatAddOnInstalled() {
        return VtOlvCentralUiUtil.isCATAddOnInstalled();
    }

    public boolean isHasCloudViewPriv()
    {
        if (hasCloudViewPriv == null)
        {
            VTOlvHomeDataStore datastore = new VTOlvHomeDataStore();
            hasCloudViewPriv = datastore.getOlvCloudTargetGuid() != null;
        }
        return hasCloudViewPriv;
    }

    public String getCatRegionInlineStyle() {
        return catRegionInlineStyle;
    }
       
    public List<String> getSelectedDatacenterNames() {
        // Always null.
        return null;
    }
}
