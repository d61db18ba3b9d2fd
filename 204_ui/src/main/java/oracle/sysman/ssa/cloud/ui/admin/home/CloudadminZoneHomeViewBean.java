/*
 * Page bean for a zone's admin home. It hands out a cached search parameter for unallocated cloud
 * members, built the same way as in the cloud admin home bean. It also reports whether the zone on
 * the current page has member type host. That check takes the target type and name from the page
 * context, wraps them in a ManageableEntity, and reads its member_type property over the execution
 * context's connection.
 */
package oracle.sysman.ssa.cloud.ui.admin.home;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersFilter;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersParam;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchProperty;

public class CloudadminZoneHomeViewBean{

    private static Logger m_log = Logger.getLogger(CloudadminZoneHomeViewBean.class);

    private SsaCloudadminMembersParam m_cloudMembersParam;

    public CloudadminZoneHomeViewBean() {

    }

    /**
     * @return SsaCloudadminMembersParam, used to get Cloud Member Region
     */
    
    public SsaCloudadminMembersParam getCloudMembersParam() {
        // Created on the first call only; later calls get the same cached instance.
        if (null == m_cloudMembersParam) {
            // only members that are not allocated
            SsaCloudadminMembersFilter searchFilterForCallableFrom = SsaCloudadminMembersSearchProperty.IS_ALLOCATED
                    .getFilter(
                            SsaCloudadminMembersSearchOperator.NUMERIC_EQUALS, 0);

            List<SsaCloudadminMembersFilter> filterList =
                    new ArrayList<SsaCloudadminMembersFilter>();
            filterList.add(searchFilterForCallableFrom);

            m_cloudMembersParam = new SsaCloudadminMembersParam();
            
            m_cloudMembersParam.setShowShowOnlySummary(true);
            m_cloudMembersParam.setMemberFilterList(filterList);
        }

        return m_cloudMembersParam;
    }

    /**
     *  Method to check if the member type of the current zone is host.
     *
     */
    public boolean isZoneMemberTypeHost() {

            EMContext emContext = null;
            // These context calls sit outside the try block, so an exception raised here reaches
            // the caller instead of being logged.
            emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();
            String targetType = pageContext.getType();
            String targetName = pageContext.getName();
            try {
                ManageableEntity me = new ManageableEntity(targetType, targetName);
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                // The lookup uses the type and name of whichever target the page is showing, so
                // the answer follows the page context.
                String memberTypePropertyValue = ManageableEntityUtil.getEntityPropertyValue(conn, "member_type", me);
                // The null check comes first, so a missing property or any value other than
                // exactly "host" (case-sensitive) falls through to false.
                if (null != memberTypePropertyValue &&
                    memberTypePropertyValue.equals("host"))
                    return true;
            }
            catch (Exception e) {
                // Any failure in building the entity or reading the property is logged at severe
                // level, and the method then returns false instead of throwing.
                m_log.severe(e.getMessage(), e);
            }

            return false;
    }
}
