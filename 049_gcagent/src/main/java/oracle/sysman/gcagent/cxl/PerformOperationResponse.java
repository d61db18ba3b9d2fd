package oracle.sysman.gcagent.cxl;

import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;
import oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID;
import oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code;
import oracle.sysman.emSDK.agent.client.exception.PerformOperationException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;

/**
 * The response for a perform operation request
 */
public class PerformOperationResponse extends TMResponse
{
  /**
   * Gets the original operation result output.
   *
   * @return the output
   */
  public String getOutput()
  {
    return m_output;
  }

  /**
   * Sets the original operation result output.
   *
   * @param output the output to set
   */
  public void setOutput(String output)
  {
    m_output = output;
  }

  /**
   * Gets the original operation error output.
   *
   * @return the error
   */
  public String getError()
  {
    return m_error;
  }

  /**
   * Sets the original operation error output.
   *
   * @param error the error to set
   */
  public void setError(String error)
  {
    m_error = error;
  }

  /**
   * Gets the original operation exit code
   *
   * @return the exitCode
   */
  public int getExitCode()
  {
    return m_exitCode;
  }

  /**
   * Sets the original operation exit code
   *
   * @param exitCode the exitCode to set
   */
  public void setExitCode(int exitCode)
  {
    m_exitCode = exitCode;
  }

  /**
   * Gets the status identifier.
   *
   * @return the statusId
   */
  public AgentOperationMsgID getStatusId()
  {
    return m_statusId;
  }

  /**
   * Sets the status identifier.
   *
   * @param statusId the statusId to set
   */
  public void setStatusId(AgentOperationMsgID statusId)
  {
    m_statusId = statusId;
  }

  /**
   * Checks for an Exception in this response.
   *
   * @param internal if true throws an exception if the exit code is not zero
   *
   * @throws PerformOperationException in case of an exception
   */
  public void exceptionCheck(boolean internal) throws PerformOperationException
  {
    // The status id is turned into an exchange error code here. A null status id passes through
    // codeOf as whatever that method returns for null.
    checkNonStreamedException(internal, ExchangeErrorMsgID.codeOf(m_statusId), m_error, m_exitCode, m_output);
  }

  /**
   * Checks for an Exception in this response.
   *
   * @throws PerformOperationException in case of an exception
   */
  public void exceptionCheck() throws PerformOperationException
  {
    exceptionCheck(false);
  }

  /**
   * Checks for an Exception.
   *
   * @param internal if true throws an exception if the exit code is not zero
   * @param errCode the error code
   * @param error the error message
   * @param exitCode the exit code
   * @param output the output
   *
   * @throws PerformOperationException in case of an exception
   */
  public static void checkNonStreamedException(boolean internal, Code errCode, String error, int exitCode, String output) throws PerformOperationException
  {
    if (s_log.isDebugEnabled()) {
      if (errCode != null) {
        s_log.debug("PerformOperationResponse ErrorCode=\"" + errCode.name() + "\"");
      }
      s_log.debug("PerformOperationResponse Error=\"" + error + "\"");
      s_log.debug("PerformOperationResponse ExitCode=" + exitCode);
      s_log.debug("PerformOperationResponse Output=\"" + output +  "\"");
    }
    // Non-empty error text or any code other than OK fails regardless of internal. An empty error
    // string with a null or OK code counts as success.
    if ((error != null && !error.isEmpty()) ||
        (errCode != null && errCode != Code.OK)) {
      // Null error text becomes "" so the exception always carries a non-null message.
      throw new PerformOperationException(exitCode, errCode, (error==null?"":error));
    } else if (internal && exitCode != 0) {
      throw new PerformOperationException(exitCode, Code.OK, output);
    }
  }

  @Override
  protected String contentString()
  {
    // Only the lengths of output and error are included, not their text. For example, "exitCode:0
    // output:length:12 error:length:0".
    return new StringBuffer("exitCode:").append(m_exitCode).append(" output:").append(sizeInfo(m_output)).append(" error:").append(sizeInfo(m_error)).toString();
  }

   // return the size info for a string
  private String sizeInfo(String s)
  {
    // A null string reports a length of 0, the same as an empty string.
    int slen = (s != null ? s.length() : 0);
    return "length:" + slen;
  }

  @Override
  protected void packEntry(JaxbEntry entry)
  {
    // Output is encoded for XML-illegal characters and error is not. unpackEntry decodes only
    // output to match, so both sides must change together.
    CxlUtils.setStringProperty (entry, OUTPUT, CxlUtils.encodeIllegalXMLCharacaters(getOutput()));
    CxlUtils.setStringProperty (entry, ERROR, getError());
    CxlUtils.setIntegerProperty(entry, EXITCODE, getExitCode());
    AgentOperationMsgID statusId = getStatusId();
    // A null status id writes no property. unpackEntry then leaves the status id null.
    if (statusId != null) {
      CxlUtils.setStringProperty (entry, STATUSID, statusId.name());
    }
  }

  @Override
  protected void unpackEntry(JaxbEntry entry)
  {
    setOutput(CxlUtils.decodeIllegalXMLCharacters(CxlUtils.getStringProperty (entry, OUTPUT)));
    setError(CxlUtils.getStringProperty (entry, ERROR));
    setExitCode(CxlUtils.getIntegerProperty(entry, EXITCODE));
    String statusId = CxlUtils.getStringProperty(entry, STATUSID);
    if (statusId != null) {
      // The stored name must match an AgentOperationMsgID constant exactly. Enum.valueOf throws
      // IllegalArgumentException for an unknown name.
      setStatusId(Enum.valueOf(AgentOperationMsgID.class, statusId));
    }
  }

  /**
   * These property names form the packed entry's format and must match on both sides of the
   * exchange.
   */
  private static final String OUTPUT = "output";
  private static final String ERROR = "error";
  private static final String EXITCODE = "exitCode";
  private static final String STATUSID = "statusId";

  private String m_output;
  private String m_error;
  /**
   * The exit code defaults to 0, so a response that never sets it passes the internal exit-code
   * check.
   */
  private int m_exitCode                = 0;
  private AgentOperationMsgID m_statusId;

  private static final Logger s_log = LoggerFactory.getLogger(PerformOperationResponse.class);
}
