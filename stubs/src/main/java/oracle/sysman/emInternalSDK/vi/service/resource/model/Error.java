// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (and the status and message an error is made with) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class Error {
    private java.lang.String detail;
    private int httpStatus;
    public Error() {}
    private Error(int httpStatus, java.lang.String detail) { this.httpStatus = httpStatus; this.detail = detail; }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Error BAD_REQUEST(java.lang.String a0, java.lang.String a1, java.lang.String message, java.lang.String a3) { return new oracle.sysman.emInternalSDK.vi.service.resource.model.Error(400, message); }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Error INTERNAL_SERVER_ERROR(java.lang.String resource, java.lang.String uri, java.lang.String message, java.lang.Throwable exp, java.lang.String errorCode) { return new oracle.sysman.emInternalSDK.vi.service.resource.model.Error(500, message); }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Error NOT_FOUND(java.lang.String a0, java.lang.String resourceUri, java.lang.String message, java.lang.String a3) { return new oracle.sysman.emInternalSDK.vi.service.resource.model.Error(404, message); }
    public java.lang.Object getDetail() { return detail; }
    public int getHttpStatus() { return httpStatus; }
    public void setDetail(java.lang.String detail) { this.detail = detail; }
    public void setHttpStatus(int httpStatus) { this.httpStatus = httpStatus; }
    public void setTitle(java.lang.String a0) {}
}
