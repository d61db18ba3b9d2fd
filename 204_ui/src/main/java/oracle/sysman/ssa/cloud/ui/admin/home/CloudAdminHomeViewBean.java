/*
 * Page bean for the cloud admin home: it returns a fixed target name and the target type "cloud",
 * and builds, then caches, the search parameter used by the cloud member region.
 */
package oracle.sysman.ssa.cloud.ui.admin.home;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersFilter;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersParam;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchProperty;

public class CloudAdminHomeViewBean {

    private SsaCloudadminMembersParam m_cloudMembersParam;

    public CloudAdminHomeViewBean() {

    }

    public String getTargetName() {
        return "Middleware and Database Cloud";
    }

    public String getTargetType() {
        return "cloud";
    }

    /**
     * @return SsaCloudadminMembersParam, used to get Cloud Member Region
     */
    
    public SsaCloudadminMembersParam getCloudMembersParam() {
        // Built only on the first call and reused afterwards, so every later call returns the same
        // object, and any change made to it stays for the life of this bean.
        if (null == m_cloudMembersParam) {
            // only members that are not allocated
            SsaCloudadminMembersFilter searchFilterForCallableFrom = SsaCloudadminMembersSearchProperty.IS_ALLOCATED
                    .getFilter(
                            SsaCloudadminMembersSearchOperator.NUMERIC_EQUALS, 0);

            // The list holds this single IS_ALLOCATED filter, compared numerically against 0.
            List<SsaCloudadminMembersFilter> filterList =
                    new ArrayList<SsaCloudadminMembersFilter>();
            filterList.add(searchFilterForCallableFrom);

            m_cloudMembersParam = new SsaCloudadminMembersParam();
            
            // Summary-only mode and the filter list are both set before the object is cached and
            // returned.
            m_cloudMembersParam.setShowShowOnlySummary(true);
            m_cloudMembersParam.setMemberFilterList(filterList);
        }

        return m_cloudMembersParam;
    }

}
