package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * Body of a deployment procedure REST error reply: the response code of the failure and its
 * message, written as JSON by the controllers.
 */
public class ErrorResponse
{
  private Integer code;

  private String message;

  public ErrorResponse(Integer code, String message)
  {
    this.code = code;
    this.message = message;
  }

  public Integer getCode()
  {
    return code;
  }

  public String getMessage()
  {
    return message;
  }
}
