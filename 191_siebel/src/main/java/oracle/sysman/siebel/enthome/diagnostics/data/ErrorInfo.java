/*
 * Holds keyed error and info messages in two maps, each created on first add, plus a header, a
 * description and a return URL. The getters hand back the live maps, which stay null until a
 * message is added or a map is set.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.HashMap;

public class ErrorInfo
{
  private HashMap    errorMessages      = null;
  private HashMap    infoMessages      = null;
  private String    errorHdr      = null;
  private String    errorDesc      = null;
  private String    returnURL      = null;
  public final static String ERROR_CACHE_KEY = "ERROR_CACHE_KEY";

  public ErrorInfo()
  {
  }

  /**
   * Stores only the exception's message text, not the exception itself. A repeated key replaces
   * the earlier entry, and a null exception throws NullPointerException.
   */
  public void addException(String p_key, Exception p_Exception)
  {
    if(errorMessages == null)
      errorMessages = new HashMap();

    errorMessages.put(p_key,p_Exception.getMessage());
  }

  public void addErrorMessage(String p_key, String p_error)
  {
    if(errorMessages == null)
      errorMessages = new HashMap();

    errorMessages.put(p_key,p_error);
  }

  public void addInfoMessage(String p_key, String p_error)
  {
    if(infoMessages == null)
      infoMessages = new HashMap();

    infoMessages.put(p_key,p_error);
  }

  /**
   * Returns the stored map itself, so changes made by the caller show through. Returns null if
   * nothing was added or set.
   */
  public HashMap getErrorMessages()
  {
    return errorMessages;
  }
  public HashMap getInfoMessages()
  {
    return infoMessages;
  }

  public void setErrorHdr(String p_errorHdr)
  {
    errorHdr = p_errorHdr;
  }
  public String getErrorHdr()
  {
    return errorHdr;
  }
  public void setErrorDesc(String p_errorDesc)
  {
    errorDesc = p_errorDesc;
  }
  public String getErrorDesc()
  {
    return errorDesc;
  }

  public void setReturnURL(String p_url)
  {
    returnURL = p_url;
  }
  public String getReturnURL()
  {
    return returnURL;
  }

  public void setErrorMessages(HashMap errorMessages)
  {
    this.errorMessages = errorMessages;
  }

  public void setInfoMessages(HashMap infoMessages)
  {
    this.infoMessages = infoMessages;
  }

}
