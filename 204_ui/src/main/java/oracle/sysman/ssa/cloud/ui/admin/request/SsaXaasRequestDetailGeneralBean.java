/*
 * Holds the general details of one request for display. regionPreTask stores the request id as a
 * string and calls initializeProps. initializeProps loads one row through SsaXaasRequestDataStore
 * and copies its values into fields: name, dates as the row's ready-made strings, status, creator,
 * last modifier, stale and archived flags, type names and target. It then derives a yes or no icon
 * path from each of the two flags. If loading throws, the exception is logged and any fields not
 * yet assigned keep their earlier values, which are null or false on a new bean. initializeProps
 * reads m_requestId, so regionPreTask or setRequestId must run before it.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestRow;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class SsaXaasRequestDetailGeneralBean {
    private static final Logger LOGGER =
        Logger.getLogger(SsaXaasRequestDetailGeneralBean.class);

    /**
     * The id that initializeProps passes to the data store; it is set only by regionPreTask or
     * setRequestId.
     */
    private String m_requestId = null;
    private String m_requestName = null;
    private String m_startDate = null;
    private String m_endDate = null;
    private String m_createdBy = null;
    private String m_creationDate = null;
    private String m_description = null;
    private String m_lastModifiedOn = null;
    private String m_status = null;
    private String m_lastModifiedBy = null;
    /**
     * Both flags are false until a row is loaded, and they decide which icon path initializeProps
     * picks.
     */
    private boolean m_stale;
    private boolean m_archived;
    private String m_requestTypeName;
    private String m_lifecycleTypeName;
    private String m_targetName;
    private String m_targetType;
    /**
     * The icon paths are assigned only at the end of a successful initializeProps, so they stay
     * null if loading fails or never runs.
     */
    private String m_archivedIcon;
    private String m_staleIcon;

    /**
     * An empty or null id is only logged: no fields change and nothing is loaded.
     */
    public void regionPreTask(Object requestId) {
        if (!SsaCloudUiUtil.isEmpty(requestId)) {
            m_requestId = requestId.toString();
            initializeProps();
        } else {
            LOGGER.severe("The input parameter requestId is null in SsaXaasRequestDetailGeneralBean", new Object[0]);

        }
    }

    /**
     * The fields are assigned in order from a single row. An exception partway through is caught
     * here, so fields assigned before it hold the new row's values and later ones keep their
     * previous values.
     */
    public void initializeProps() {
        try {
            SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
            SsaXaasRequestRow row =
                reqDataStore.getRequestDetailGeneralData(m_requestId);
            m_requestName = row.getName();
            m_startDate = row.getBeginDateStr();
            m_endDate = row.getEndDateStr();
            m_createdBy = row.getCreatedBy();
            m_creationDate = row.getSubmissionDateStr();
            m_description = row.getDescription();
            m_lastModifiedOn = row.getLastModifiedDateStr();
            m_status = row.getStatusStr();
            m_lastModifiedBy = row.getLastModifiedBy();
            m_stale = row.isStale();
            m_archived = row.isArchived();
            m_lifecycleTypeName = row.getLifecycleTypeName();
            m_requestTypeName = row.getRequestTypeName();
            m_targetName = row.getTargetName();
            m_targetType = row.getTargetType();
            // This reads the flag that was just copied from the row, so the icon matches the
            // loaded data; for example, an archived row gives the yes icon path and a non-archived
            // one gives the no icon path.
            if (isArchived()) {
                m_archivedIcon = "/ssa/cloud/images/yesIcon.png";
            } else {
                m_archivedIcon = "/ssa/cloud/images/noIcon.png";
            }

            if (isStale()) {
                m_staleIcon = "/ssa/cloud/images/yesIcon.png";
            } else {
                m_staleIcon = "/ssa/cloud/images/noIcon.png";
            }
        } catch (Exception e) {
            LOGGER.severe("Error when initializeProps in SsaXaasRequestDetailGeneralBean",
                          e);
        }
    }

    public void setRequestId(String requestId) {
        this.m_requestId = requestId;
    }

    public String getRequestId() {
        return m_requestId;
    }

    public void setRequestName(String requestName) {
        this.m_requestName = requestName;
    }

    public String getRequestName() {
        return m_requestName;
    }

    public void setStartDate(String startDate) {
        this.m_startDate = startDate;
    }

    public String getStartDate() {
        return m_startDate;
    }

    public void setEndDate(String endDate) {
        this.m_endDate = endDate;
    }

    public String getEndDate() {
        return m_endDate;
    }

    public void setCreatedBy(String createdBy) {
        this.m_createdBy = createdBy;
    }

    public String getCreatedBy() {
        return m_createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.m_creationDate = creationDate;
    }

    public String getCreationDate() {
        return m_creationDate;
    }

    public void setDescription(String description) {
        this.m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.m_lastModifiedOn = lastModifiedOn;
    }

    public String getLastModifiedOn() {
        return m_lastModifiedOn;
    }

    public void setStatus(String status) {
        this.m_status = status;
    }

    public String getStatus() {
        return m_status;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.m_lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedBy() {
        return m_lastModifiedBy;
    }

    /**
     * Changing the flag here does not update m_staleIcon; only initializeProps derives the icon
     * from the flag.
     */
    public void setStale(boolean stale) {
        this.m_stale = stale;
    }

    public boolean isStale() {
        return m_stale;
    }

    /**
     * This does not recompute m_archivedIcon; the two can disagree until initializeProps runs
     * again.
     */
    public void setArchived(boolean archived) {
        this.m_archived = archived;
    }

    public boolean isArchived() {
        return m_archived;
    }

    public void setRequestTypeName(String requestTypeName) {
        this.m_requestTypeName = requestTypeName;
    }

    public String getRequestTypeName() {
        return m_requestTypeName;
    }

    public void setLifecycleTypeName(String lifecycleTypeName) {
        this.m_lifecycleTypeName = lifecycleTypeName;
    }

    public String getLifecycleTypeName() {
        return m_lifecycleTypeName;
    }

    public void setTargetName(String targetName) {
        this.m_targetName = targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetType(String targetType) {
        this.m_targetType = targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setArchivedIcon(String archivedIcon) {
        this.m_archivedIcon = archivedIcon;
    }

    public String getArchivedIcon() {
        return m_archivedIcon;
    }

    public void setStaleIcon(String staleIcon) {
        this.m_staleIcon = staleIcon;
    }

    public String getStaleIcon() {
        return m_staleIcon;
    }
}
