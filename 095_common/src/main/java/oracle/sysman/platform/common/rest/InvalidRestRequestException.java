/*
 * Exception carrying an ErrorCode, a message and an optional list of ErrorDetail. It renders
 * itself as the JSON body of a 400 response. When it gets a list of details, it takes its error
 * code from the details by priority.
 */
package oracle.sysman.platform.common.rest;

import java.util.List;

import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.rest.model.ErrorDetail;
import oracle.sysman.platform.common.util.StringUtil;

public class InvalidRestRequestException extends Exception implements CommonMsgID {
  private ErrorCode errorCode;
  private List<ErrorDetail> errorDetails;
  private String message;

  /**
   * With this constructor errorDetails stays null, so toJson passes null for the details.
   */
  public InvalidRestRequestException(ErrorCode errorCode, String message){
    super(message);
    this.message=message;
    this.errorCode=errorCode;
  }

  public InvalidRestRequestException(String message, List<ErrorDetail> errorDetails ){
    super(message);
    this.message=message;
    if (errorDetails != null && !errorDetails.isEmpty()) {
      this.errorDetails = errorDetails;
      //Picks the error code with the smallest priority value among all the details
      ErrorCode lowPriorityErrorCode=null;
      for(ErrorDetail errorDetail : errorDetails){
        // The strict less-than keeps the earliest detail when priorities tie. For example, details
        // LIMIT_EXCEEDED(90), INVALID_PARAMETER(45), MISSING_PARAMETER(39) end with
        // MISSING_PARAMETER.
        if (lowPriorityErrorCode == null || errorDetail.getErrorCode().getPriority() < lowPriorityErrorCode.getPriority()){
          lowPriorityErrorCode = errorDetail.getErrorCode();
        }
      }
      errorCode=lowPriorityErrorCode;
    } else{
      // A null or empty list falls back to INVALID_PARAMETER and leaves errorDetails null.
      errorCode=ErrorCode.INVALID_PARAMETER;
    }
  }

  public ErrorCode getErrorCode(){
    return errorCode;
  }

  public String getErrorMessage(){
    return message;
  }

  public List<ErrorDetail> getErrorDetails(){
    return errorDetails;
  }

  /**
   * Body fields come from the stored errorCode, the message and the details.
   */
  public String toJson(){
    ErrorResponseBody errorResponseBody = new ErrorResponseBody(errorCode, getErrorMessage(), errorDetails);
    return StringUtil.convertToJsonByExcludingNulls(errorResponseBody);
  }
}
