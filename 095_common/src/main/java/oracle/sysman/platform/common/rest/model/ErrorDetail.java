/*
 * Error entry for REST responses that Jackson writes as code then message, with the code string
 * read from the held ErrorCode, which is itself not serialized.
 */
package oracle.sysman.platform.common.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.rest.ErrorCode;

@JsonPropertyOrder({ "code", "message" })
public class ErrorDetail {

    @JsonIgnore
    private ErrorCode errorCode;

    private String message;

    public ErrorDetail(ErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @JsonIgnore
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    // Fails with NullPointerException if errorCode is null.
    public String getCode() {
        return errorCode.getErrorCode();
    }

    public String getMessage() {
        return message;
    }

}
