package oracle.sysman.ha.restfulapi.common;

/**
 * Body of an HA REST error reply: the error code of the failure and its message, written as JSON
 * by HaBaseRestAPI.buildErrorResponse.
 */
public class HaError
{
  private String code;

  private String message;

  public HaError(String code, String message)
  {
    this.code = code;
    this.message = message;
  }

  public String getCode()
  {
    return code;
  }

  public String getMessage()
  {
    return message;
  }
}
