/*
 * Lists the error codes that go into error response bodies, each with a wire string and a
 * priority. InvalidRestRequestException compares the priorities and keeps the smallest when one
 * error has several details.
 */
package oracle.sysman.platform.common.rest;

public enum ErrorCode {
    INVALID_PARAMETER ("InvalidParameter", 45),
    MISSING_PARAMETER("MissingParameter", 39),
    LIMIT_EXCEEDED("LimitExceeded", 90),
    RELATED_RESOURCE_NOT_AUTHORIZED_OR_NOT_FOUND("RelatedResourceNotAuthorizedOrNotFound", 70),
    NOT_AUTHENTICATED("NotAuthenticated", 10),
    NOT_AUTHORIZED("NotAuthorized", 71),
    NOT_AUTHORIZED_OR_NOT_FOUND("NotAuthorizedOrNotFound", 50),
    NOT_AUTHORIZED_OR_RESOURCE_ALREADY_EXISTS("NotAuthorizedOrResourceAlreadyExists", 50),
    INCORRECT_STATE("IncorrectState", 80),
    TOO_MANY_REQUESTS("TooManyRequests", 20),
    INTERNAL_SERVER_ERROR("InternalServiceError", 34),
    SERVICE_UNAVAILABLE("ServiceUnavailable", 30),
    INVALID_CONSTRAINT("InvalidConstraint", 10);


    /**
     * This string, not the constant name, is what getErrorCode returns; for example,
     * INTERNAL_SERVER_ERROR carries "InternalServiceError". Priorities can repeat:
     * NOT_AUTHENTICATED and INVALID_CONSTRAINT share 10.
     */
    String errorCode;
    int priority;
    ErrorCode(String errorCode, int priority){
        this.errorCode=errorCode;
        this.priority=priority;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getPriority(){
        return priority;
    }
}
