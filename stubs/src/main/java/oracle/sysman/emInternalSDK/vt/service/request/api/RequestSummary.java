// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public interface RequestSummary {
    default java.lang.String getCreatedBy() { return null; }
    default java.sql.Date getCreationTime() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String[] getDestTargetGUIDs() { return new java.lang.String[0]; }
    default java.lang.Integer getParentRequestID() { return null; }
    default java.lang.Integer getRequestId() { return null; }
    default java.lang.String getRequestName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.RequestType getRequestType() { return null; }
    default java.lang.Object getStartJobBeginDate() { return null; }
    default java.lang.Object getStartJobFinishDate() { return null; }
    default java.lang.String getStartJobGUID() { return null; }
    default java.lang.String getStartJobName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus getStatus() { return null; }
    default boolean isArchived() { return false; }
}
