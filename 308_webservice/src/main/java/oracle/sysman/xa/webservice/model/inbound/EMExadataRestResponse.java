/*
 * Builds the error body returned by the REST endpoints: a code and a localized message, plus the
 * HTTP status used for the response itself. Each RestResponse constant bundles the code, the
 * message key looked up in the EMExadataRestMsg bundle for the client locale, and the status.
 * buildRestResponse serializes the object to JSON.
 */
package oracle.sysman.xa.webservice.model.inbound;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.xa.webservice.rsc.EMExadataRestMsg;

public class EMExadataRestResponse {
  String code;
  String message;
  /**
   * Kept out of the JSON body, because it travels as the HTTP status that buildRestResponse sets.
   */
  @JsonIgnore
  int httpCode;

  /**
   * Several constants share one code and status and differ only in message key, so the key is what
   * tells NOTFOUND apart from CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND.
   */
  public enum RestResponse {
    NOTFOUND("NotAuthorizedOrNotFound", "NOT_AUTHORIZED_NOT_FOUND", 404),
    EXADATA_STORAGE_SERVER_DISC_FAILED("NotAuthorizedOrNotFound", "EXADATA_STORAGE_SERVER_DISC_FAILED", 404),
    INTERNALERROR("InternalServerError", "INTERNAL_SERVER_ERROR", 500),
    INVALIDPARAM("InvalidParameter", "INVALID_PARAMETER", 400),
    CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND("NotAuthorizedOrNotFound", "CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND", 404),
    MISSINGPARAM("MissingParameter", "MISSING_PARAMETER", 400),
    NOTAUTHENTICATED("NotAuthenticated", "NOT_AUTHENTICATED", 401),
    NOTAUTHENTICATEDCREDS("NotAuthenticated", "NOT_AUTHENTICATED_CREDS", 401),
    INCORRECTREGIONCODE("NotAuthenticated", "INCORRECT_REGION_CODE", 401);

    private final String emRespCode;
    private final String emRscId;
    private final int httpStatus;

    RestResponse(String emRespCode, String emRscId, int httpStatus) {
      this.emRespCode = emRespCode;
      this.emRscId = emRscId;
      this.httpStatus = httpStatus;
    }

    public String getEmRespCode() {
      return this.emRespCode;
    }

    public String getEmRscId() {
      return this.emRscId;
    }

    public int getHttpStatus() {
      return this.httpStatus;
    }
    
  }
  
  /**
   * Takes the message exactly as given, with no bundle lookup or formatting.
   */
  public EMExadataRestResponse(String code, int httpStatus, String message) { 
    setCode(code);
    setMessage(message);
    setHttpCode(httpStatus);
  }

  /** Used for EM Message
   * 
   * @param e response type giving the code, message id and http status
   * @param msgs Content of the string if it can include formatting strings to be used by MessageFormat
   */
  public EMExadataRestResponse( RestResponse e, String... msgs ) {
    setCode(e.getEmRespCode());
    createMessage(e.getEmRscId(), msgs);
    setHttpCode(e.getHttpStatus());
    
  }
  
  public void setCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
  
  /**
   * With arguments, the bundle text is treated as a MessageFormat pattern, so INVALIDPARAM with
   * "region" fills any {0} placeholder with region, and quotes in the text are processed. With no
   * arguments the text is used verbatim. A key missing from the bundle throws
   * MissingResourceException out of this method and out of the constructor.
   */
  public void createMessage(String msgId,  String... msgs) {
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle rb = ResourceBundle.getBundle(EMExadataRestMsg.class.getName(), locale);
    if(msgs != null && msgs.length > 0) {
      message = MessageFormat.format(rb.getString(msgId), (Object[])msgs);
    } else {
      message = rb.getString(msgId);
    }
    
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setHttpCode(int httpCode) {
    this.httpCode = httpCode;
  }

  public int getHttpCode() {
    return httpCode;
  }
  
  /**
   * Create a generic error response which can be returned to the REST methods
   * @return Response
   */
  public Response buildRestResponse() {
    // If serialization fails, the fallback is a 500 whose entity is the localized plain message
    // and not a JSON object.
    try {
      ObjectMapper mapper = new ObjectMapper();
      mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
      return Response.status(this.getHttpCode()).entity(mapper.writeValueAsString(this)).build();
    } catch (Exception e) {
      Locale locale = NLSUtil.getClientLocale();
      ResourceBundle rb = ResourceBundle.getBundle(EMExadataRestMsg.class.getName(), locale);
      // internalerror
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                     .entity(rb.getString("INTERNAL_SERVER_ERROR")).build();
    }
  }

  /**
   * Equality ignores the HTTP status, so two responses with the same code and message but
   * different statuses are equal, and hashCode uses the same two fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EMExadataRestResponse errorResponse = (EMExadataRestResponse) o;
    return Objects.equals(code, errorResponse.code) && Objects.equals(message, errorResponse.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, message);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorResponse {\n");
    sb.append("    code: ").append(code).append("\n");
    sb.append("    message: ").append(message).append("\n");
    sb.append("}");
    return sb.toString();
  }


}
