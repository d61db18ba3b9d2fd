package oracle.sysman.ssa.cloud.ui.admin.home;

import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

/**
 * Page model for the cloud home: decides which optional regions get a task flow id, based on
 * add-on presence and view privilege.
 */
public class CloudHomeModel extends EMObject {

    private static Logger s_log = Logger.getLogger(CloudHomeModel.class);

    //for chart support
    private String m_catTaskFlowId =
            "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";

    //for incident support
    private String m_incidentTaskFlowId =
            "/WEB-INF/sdk/core/regions/events/console/incident-overview-task-flow.xml#incident-overview-task-flow";

    /**
     * Stays false until initializeData runs, so the incident region is hidden before
     * initialization.
     */
    private boolean cloudViewPriv = false;

    public CloudHomeModel() {
        super();
    }
    
    @Override
    @PostConstruct
    public void initializeData() {
        super.initializeData();
               
        // The privilege is read once per model instance; later privilege changes are not seen
        // until it is reinitialized.
        cloudViewPriv = SsaCloudModelUtil.hasCloudViewPriv();
        
        // Marked initialized only after the privilege flag is set.
        setInitialized(true);
    }


    /**
     * Get the charge trend task flow id
     */
    public Object getChargeTrendTaskFlowId() {
        //check if cat plugin is installed, if not, return an empty string
        if (!isCatAddOnInstalled()) {
            // An empty string instead of a task flow id leaves the chart region with nothing to
            // show; the return type is Object so both kinds fit.
            return "";
        } else {
            return TaskFlowId.parse(m_catTaskFlowId);
        }
    }

    /**
     * Get the incident overview task flow id
     *
     */
    public Object getIncidentTaskFlowId() {
        //check if user has privileges to show incident region
        if (!isCloudViewPriv()) {
            // Same empty-string convention as the charge trend region when the user lacks the view
            // privilege.
            return "";
        } else {
            return TaskFlowId.parse(m_incidentTaskFlowId);
        }
    }

    /**
     * Check if cat plugin is installed
     */
    public boolean isCatAddOnInstalled() {
        return SsaCloudModelUtil.isCATAddOnInstalled();
    }

    /**
     * Get invCollNames for Cloud Instances Summary Region
     *
     */
    public String getInstsInvChoices() {
        return "CloudInstances";
    }

    /**
     * Get invCollNames for Requests Summary Region
     *
     */
    public String getReqsInvChoices() {
        // Comma-separated collection names, one per reporting period, read as a single string by
        // the region.
        return "ssa_requests,ssa_requestsWeek,ssa_requestsMonth,ssa_requestsYear";
    }

    /**
     * Fixed-size list from Arrays.asList; callers cannot add or remove entries.
     */
    private static List<String> s_zoneTargetTypeList =
        Arrays.asList(new String[] { "cloud" });

    public List getTargetTypeList() {
        return s_zoneTargetTypeList;
    }

    public String getTargetFilterType() {
        return null;
    }

    public void setTargetTypeFilter(List<String> targetTypeFilter) {
        int i = 0;
    }

    public List<String> getTargetTypeFilter() {
        return null;
    }
    
    public boolean isCloudViewPriv(){
        
        return this.cloudViewPriv;
    }
}
