package oracle.sysman.ssa.cloud.ui.admin.region;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersParam;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 * View model bean for the zone members host table.
 *
 */
public class CloudadminZoneMemberServersViewModel
{

    //  -- Inputs -- //
    private String m_targetName = null;
    private String m_targetType = null;
    private boolean m_showOnlySummary = false;
    private boolean m_filteredView = false;
    private boolean m_cloudHome;
    private boolean m_zoneHome;
    private SsaCloudadminMembersParam m_cloudMembersParam;

    private String zoneMembertype = null;
    private List<SsaTarget> unallocateHosts = null;
    private static final Logger     m_log             = Logger
                                                          .getLogger(CloudadminZoneMemberServersViewModel.class);

    public CloudadminZoneMemberServersViewModel()
    {

    }

    /**
     * Sets the inputs, decides whether this is a cloud or a zone home, reads the member_type
     * property, and loads the member data unless only the summary is shown. Any failure is logged,
     * not thrown.
     */
    public void regionPreTask(Object targetName, Object targetType, Object cloudMembersParam)
    {
        try {
            if (targetName != null)
                m_targetName = targetName.toString();
            if (targetType != null)
                m_targetType = targetType.toString();
            if (cloudMembersParam == null) {
                //Fall back to the parameter passed through the inter-page message bean
                InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
                cloudMembersParam = ipmBean.getParams().get("cloudMembersParam");
            }
            // The cast fails if the bean holds a value of another type; the catch below logs it.
            m_cloudMembersParam = (SsaCloudadminMembersParam) cloudMembersParam;

            // At most one home flag is set, and it is never cleared, so a reused bean keeps the
            // earlier flag.
            if ("cloud".equals(m_targetType))
                m_cloudHome = true;
            else if ("self_service_zone".equals(m_targetType))
                m_zoneHome = true;

            ManageableEntity me = new ManageableEntity(m_targetType, m_targetName);
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            String  memberTypePropertyValue = ManageableEntityUtil.getEntityPropertyValue(conn, "member_type", me);
            if(null != memberTypePropertyValue) {
                this.setZoneMembertype(memberTypePropertyValue);
            }
            // m_showOnlySummary is still false here on a fresh bean, so this call always runs; it
            // is initializeMmebersData that reads the flag from the parameter.
            if (!this.isShowOnlySummary())
                initializeMmebersData();
        } catch (Exception e) {
            m_log.severe("An error occurred in regionPreTask in CloudadminZoneMemberServersViewModel", e);
        }
    }

    public List<SsaTarget> getUnAllocatedHostsForCloudTarget()
    {

        // Loaded once and only in summary mode; a null result is fetched again on the next call.
        if (isShowOnlySummary() && unallocateHosts == null) {
            CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
            this.unallocateHosts = dataStore.getUnAllocatedHostsForCloudTarget(this.getTargetName(), this.getTargetType());
        }
        return unallocateHosts;
    }

    /**
     * Clears the members caches first, then either applies the passed filter or resets the
     * criteria, narrowing to the zone's members on a zone home.
     */
    private void initializeMmebersData()
    {
        OperationBinding op1 = null;
        op1 = SsaCloudUiUtil.findOperation("clearVOCachesForCloudMembers");
        op1.execute();

        //A members parameter was passed in: apply its member filter
        if (m_cloudMembersParam != null) {
            m_filteredView = true;
            // Summary mode skips the filtered query; the page then shows the summary and the link
            // to all servers.
            m_showOnlySummary = m_cloudMembersParam.isShowShowOnlySummary();
            if(!m_showOnlySummary) {
                OperationBinding op2 = SsaCloudUiUtil.findOperation("initializeWithFilterParams");
                Map params2 = op2.getParamsMap();
                params2.put("filterList", m_cloudMembersParam.getMemberFilterList());
                
                //On a zone home, restrict the search to the members of the zone
                if (isZoneHome() && !SsaCloudUiUtil.isEmpty(m_targetName))
                    params2.put("zoneName", m_targetName);
               
                op2.execute();
            }
        } else {
            //No members parameter: reset the view criteria
            OperationBinding op3 = null;
            op3 = SsaCloudUiUtil.findOperation("clearViewCriteria");
            Map params = op3.getParamsMap();
            // The clear operation must be told whether this is a zone home before the zone search
            // below runs.
            if (isZoneHome())
                params.put("isZoneHome", true);
            else
                params.put("isZoneHome", false);
            op3.execute();

            //On a zone home, search for the members of the zone
            if (isZoneHome() && !SsaCloudUiUtil.isEmpty(m_targetName)) {
                op3 = SsaCloudUiUtil.findOperation("initializeWithZoneName");
                params = op3.getParamsMap();
                params.put("zoneName", m_targetName);
                // Passed even when it is null because the member_type property was missing.
                params.put("memberType", this.getZoneMembertype());
                op3.execute();
            }
        }

    }

    /**
       *  get the allocated servers icon
      */
    public String getAllocatedIcon() {
        return SsaCloudUiUtil.getYesIcon();
    }

    public String getAllServersOutcome() {
        return "show-all-servers"; 
    }

    /**
     * Null when the target is neither a cloud nor a zone.
     */
    public String getAllServersPageOutcome() {
        if (isCloudHome())
          return "goto_ssa-cloud-member-servers";
        else if (isZoneHome())
            return "goto_ssa-cloud-self-service-zone-members";
        return null;
    }

    /**
       *  get the all servers link visibility
      */
    public boolean isShowAllServersLink() {
        return isShowOnlySummary() && isFilteredView();
    }
    
    /**
      *  get the query component visibility
     */
    public boolean isShowQueryComp() {
        return !isShowOnlySummary() && !isFilteredView();
    }
    
    /**
     * Setter method for m_targetName
     * @param targetName
     */
    public void setTargetName(String targetName) {
        m_targetName = targetName;
    }

    /**
     * Getter method for m_targetName
     * @return m_targetName
     */
    public String getTargetName() {
        return m_targetName;
    }

    /**
     * Setter method for m_targetType
     * @param targetType
     */
    public void setTargetType(String targetType) {
        m_targetType = targetType;
    }

    /**
     * Getter method for m_targetType
     * @return m_targetType
     */
    public String getTargetType() {
        return m_targetType;
    }

    /**
     * Setter method for showOnlySummary
     * @param showOnlySummary
     */
    public void setShowOnlySummary(boolean showOnlySummary) {
        m_showOnlySummary = showOnlySummary;
    }

    /**
     * Getter method for showOnlySummary
     * @return showOnlySummary
     */
    public boolean isShowOnlySummary() {
        return m_showOnlySummary;
    }

    /**
     * Setter method for cloudHome
     * @param cloudHome
     */
    public void setCloudHome(boolean cloudHome) {
        m_cloudHome = cloudHome;
    }

    /**
     * Getter method for cloudHome
     * @return cloudHome
     */
    public boolean isCloudHome() {
        return m_cloudHome;
    }

    /**
     * Setter method for zoneHome
     * @param zoneHome
     */
    public void setZoneHome(boolean zoneHome) {
        m_zoneHome = zoneHome;
    }

    /**
     * Getter method for zoneHome
     * @return zoneHome
     */
    public boolean isZoneHome() {
        return m_zoneHome;
    }

    /**
     * Setter method for filteredView
     * @param filteredView
     */
    public void setFilteredView(boolean filteredView) {
        m_filteredView = filteredView;
    }

    /**
     * Getter method for filteredView
     * @return filteredView
     */
    public boolean isFilteredView() {
        return m_filteredView;
    }

    /**
     * Setter method for cloudMembersParam
     * @param cloudMembersParam
     */
    public void setCloudMembersParam(SsaCloudadminMembersParam cloudMembersParam) {
        m_cloudMembersParam = cloudMembersParam;
    }

    /**
     * Getter method for cloudMembersParam
     * @return cloudMembersParam
     */
    public SsaCloudadminMembersParam getCloudMembersParam() {
        return m_cloudMembersParam;
    }

    public void setZoneMembertype(String zoneMembertype) {
        this.zoneMembertype = zoneMembertype;
    }

    public String getZoneMembertype() {
        return zoneMembertype;
    }
    
    public boolean isZoneMemberTypeHost() {
        // Exact, case-sensitive match on "host".
        if ((null != this.getZoneMembertype()) && (this.getZoneMembertype().equals("host"))) {
            return true;
        }
        return false;
    }
}
