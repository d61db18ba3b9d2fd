/*
 * Loads up to NO_OF_REQUESTS request rows for one invoking service in one of three categories,
 * along with a matching description resource. regionPreTask sets the category, defaulting to
 * LATEST_FAILED, and the service, then calls initializeProps. initializeProps picks the data store
 * query by category. getData is non-null only after initializeProps has run.
 * getInvokingServiceType treats the stored service value as a request type id and maps it to a
 * service name.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class SsaXaasTopRequestsView {
    private String category;
    private String m_invokingService = null;
    private List<SsaXaasRequestRow> data;
    private String shortDesc;
    /**
     * The row limit passed to each of the three queries.
     */
    private int NO_OF_REQUESTS = 10;
    private static final Logger LOGGER = Logger.getLogger(SsaXaasTopRequestsView.class);


    public SsaXaasTopRequestsView() {
        super();
    }

    public void regionPreTask(Object invokingService, Object category) {

        if (category != null) {
            this.category = category.toString();
        } else {
            // A null category falls back to LATEST_FAILED. A non-null value outside the three
            // known names matches no branch in initializeProps.
            this.category = "LATEST_FAILED";

        }
        if (SsaCloudUiUtil.isEmpty(invokingService)) {
            LOGGER.severe("The input parameter invokingService is null in SsaXaasTopRequestsView",
                          new Object[0]);
        } else {
            this.m_invokingService = invokingService.toString();
            initializeProps();
        }
    }

    private void initializeProps() {
        SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
        // Matching is exact and case-sensitive, unlike the equalsIgnoreCase status checks in
        // SsaXaasRequestStatusSummaryView.
        if ("LATEST_FAILED".equals(category)) {
            data = dataStore.getLatestFailedRequest(m_invokingService,NO_OF_REQUESTS);
            shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_LATEST_FAILED_BOX");
        }else if("OLDEST_RUNNING".equals(category)){
            data = dataStore.getOldestRunningRequest(m_invokingService,NO_OF_REQUESTS);
            shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_OLDEST_RUNNING_BOX");
        }else if("LATEST_PENDING".equals(category)){
            data = dataStore.getLatestPendingRequest(m_invokingService,NO_OF_REQUESTS);
            shortDesc = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_LATEST_PENDING_BOX");
                
        }
        // A null result, or an unmatched category with no earlier data, becomes an empty list.
        // shortDesc is left unchanged in the unmatched case.
        if (data == null) {
            this.data = new ArrayList<SsaXaasRequestRow>();
        }        
    }


    public List<SsaXaasRequestRow> getData() {
        return data;
    }

    public String getShortDesc() {
        return shortDesc;
    }


    public void setInvokingService(String invokingService) {
        this.m_invokingService = invokingService;
    }

    public String getInvokingService() {
        return m_invokingService;
    }

    /**
     * The lookup is skipped for null, blank or "All" values. The method returns null in those
     * cases and when the lookup throws, which is logged at info level.
     */
    public String getInvokingServiceType() {
        String ret = null;
        try {
            if (m_invokingService != null &&  !m_invokingService.trim().isEmpty() && !("All".equals(m_invokingService))) {
                SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
                ret = dataStore.getInvokingServiceFromRequestTypeId(m_invokingService);
            }
        } catch (Exception e) {
            // returns null
            LOGGER.info("Error fetching RequestTypeName for the given requestTypeId: " + m_invokingService, new Object[0]);
        }
        return ret;
    }
}
