/*
 * Exception carrying a diagnostics error code from DiagExceptionConstants, plus an optional
 * message, a description and return and forward URLs. getErrorHeader and getErrorDetails load the
 * SiebelMsg bundle through NLSUtil for the given request and map the code to a bundle entry. Any
 * unknown or null code falls to the internal server error entries. The other fields are plain
 * values set and read by callers.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;

public class DiagViewerException extends Exception
{
  /**
   * Compared with equals against the DiagExceptionConstants codes; a null or unlisted value
   * selects the internal server error texts.
   */
  private String m_exceptionID       = null;
  /**
   * Reloaded on every getErrorHeader or getErrorDetails call, so it holds the bundle for the most
   * recent request passed in.
   */
  private ResourceBundle m_rBundle   = null;
  private String m_returnUrl         = null;
  /**
   * Set through setErrorMessage; getErrorDetails returns it unchanged for report creation errors,
   * so the result can be null there.
   */
  private String m_errorMessage      = null;
  private String m_fwdUrl            = null;
  private String m_errorDesc         = null;

  /**
   * Leaves the Exception message null; readable text comes from getErrorHeader and getErrorDetails
   * instead.
   */
  public DiagViewerException(String p_exceptionID)
  {
    this.m_exceptionID = p_exceptionID;  
  }
  
  public DiagViewerException(String message, String p_exceptionID)
  {
    super(message);
    this.m_exceptionID = p_exceptionID;
  }

  public DiagViewerException(String message, Throwable throwable, String p_exceptionID)
  {
    super(message, throwable);
    this.m_exceptionID = p_exceptionID;
  }

  public DiagViewerException(Throwable throwable, String p_exceptionID)
  {
    super(throwable);
    this.m_exceptionID = p_exceptionID;
  }
  
  /**
   * Chooses one bundle key per code; for S_DIAG_JOB_FAILED the header and the details both use the
   * key DIAG_JOB_FAILED.
   */
  public String getErrorHeader(HttpServletRequest p_request)
  {

      m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), p_request);
      

      if(DiagExceptionConstants.S_SQL_ERROR.equals(m_exceptionID))
      {
          return m_rBundle.getString("ERR_DB_ISSUE");
      }
      else if(DiagExceptionConstants.S_JOB_CREATION_ERROR.equals(m_exceptionID))
      {
          return m_rBundle.getString("ERR_JOB_SUBMISSION");
      }
      else if(DiagExceptionConstants.S_DIAG_JOB_FAILED.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_JOB_FAILED");
      }
      else if(DiagExceptionConstants.S_DIAG_INSUFFICENT_PARAMETERS.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_INSUFFICENT_PARAMETERS_ERR");
      }
      else if(DiagExceptionConstants.S_DIAG_INSUFFICENT_PRIVILEGE.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_INSUFFICENT_PRIVILEGE");
      }
      else if(DiagExceptionConstants.S_REPORT_CREATION_ERROR.equals(m_exceptionID))
      {
          return m_rBundle.getString("ERR_IN_REPORT");
      }
      else
      {
          return m_rBundle.getString("INTERNAL_SERV_ERR"); 
      }
  }
  
  /**
   * Checks codes in the same order as getErrorHeader, except that the report creation code returns
   * m_errorMessage rather than a bundle entry; e.g. code "6" with no setErrorMessage call yields
   * null.
   */
  public String getErrorDetails(HttpServletRequest p_request)
  {
      m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), p_request);
      if(DiagExceptionConstants.S_SQL_ERROR.equals(m_exceptionID))
      {
          return m_rBundle.getString("ERR_DB_ISSUE_DETAILS");
      }
      else  if(DiagExceptionConstants.S_JOB_CREATION_ERROR.equals(m_exceptionID))
      {
          return m_rBundle.getString("ERR_JOB_SUBMISSION_DETAILS");
      }
      else if(DiagExceptionConstants.S_DIAG_JOB_FAILED.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_JOB_FAILED");
      }
      else if(DiagExceptionConstants.S_DIAG_INSUFFICENT_PARAMETERS.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_INSUFFICENT_PARAMETERS_ERR_DETAILS");
      }
      else if(DiagExceptionConstants.S_DIAG_INSUFFICENT_PRIVILEGE.equals(m_exceptionID))
      {
          return m_rBundle.getString("DIAG_INSUFFICENT_PRIVILEGE_DETAILS");
      }
      else if(DiagExceptionConstants.S_REPORT_CREATION_ERROR.equals(m_exceptionID))
      {
          return m_errorMessage;
      }
      else
      {
          return m_rBundle.getString("INTERNAL_SERV_ERR_DETAILS"); 
      }
  }
  
  /**
   * m_errorDesc is separate from getErrorDetails; neither lookup method reads it.
   */
  public String getErrorDesc()
  {
      return this.m_errorDesc;
  }
  
  public void setErrorDesc(String p_errorDesc)
  {
      this.m_errorDesc = p_errorDesc;
  }
  
  public String getErrorMessage()
  {
      return this.m_errorMessage;
  }
  
  public void setErrorMessage(String p_errorMsg)
  {
      this.m_errorMessage = p_errorMsg;
  }  
  
  public String getExceptionId()
  {
      return this.m_exceptionID;
  }
  
  public String getReturnUrl()
  {
     return this.m_returnUrl;
  }
  
  public void setReturnUrl(String p_returnUrl)
  {
      this.m_returnUrl = p_returnUrl;
  }

  public String getForwardUrl()
  {
     return this.m_fwdUrl;
  }
  public void setForwardUrl(String p_fwdUrl)
  {
      this.m_fwdUrl = p_fwdUrl;
  }    
  
}
