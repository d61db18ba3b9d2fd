package oracle.sysman.platform.common.rest;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.model.ErrorDetail;

/**
 * JSON body of an error response: code, message and the details, if any.
 */
@JsonPropertyOrder({ "code", "message", "errorDetails" })
public class ErrorResponseBody {

    @JsonIgnore
    private ErrorCode errorCode;
    private String message;
    private List<ErrorDetail> errorDetails;

    public ErrorResponseBody(ErrorCode errorCode, String message, List<ErrorDetail> errorDetails) {
        this.errorCode = errorCode;
        this.message = message;
        this.errorDetails = errorDetails;
    }

    public String getCode() {
        return errorCode == null ? null : errorCode.getErrorCode();
    }

    public String getMessage() {
        return message;
    }

    public List<ErrorDetail> getErrorDetails() {
        return errorDetails;
    }
}
