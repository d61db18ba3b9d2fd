package oracle.sysman.gcagent.upload;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.agent.comm.protocol.UploadProtocol;
import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.comm.agent.http.HTTPListener;
import oracle.sysman.gcagent.comm.protocol.ProtocolClient;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.comm.ProtocolParameter;
import oracle.sysman.gcagent.common.comm.http.HTTPMethod;
import oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Reference implementation of a <code>ProtocolClient</code> for uploading an
 * artifact.
 */
public class UploadProtocolClient
  implements ProtocolClient<HTTPMethod>, Closeable
{
  private String forwarderAgentUrl;
  private String agentKey;
  
  public UploadProtocolClient()
  {
    super();
  }
  
  public void setForwarderAgentUrl(String forwarderAgentUrl)
  {
    this.forwarderAgentUrl = forwarderAgentUrl;
  }
  
  public void setAgentKeyHeader(String agentKey)
  {
    this.agentKey = agentKey;
  }

  /**
   * Creates a new client based upon the specified parameters.
   *
   * @param   uploadChannel   Upload channel.
   * @param   streamId        Stream ID.
   * @param   trackingKey     Tracking Key.
   * @param   content         Upload artifact.
   * @param   length          Length of artifact content.
   * @param   compressed      Whether artifact content is compressed.
   */
  public UploadProtocolClient(UPLOADCHANNEL uploadChannel,
                              int streamId, String trackingKey,
                              InputStream content, long length, boolean compressed)
  {
    super();
    m_uploadChannel = uploadChannel;
    m_streamId = streamId;
    m_trackingKey = trackingKey;
    m_uploadContent = content;
    // Lengths above Integer.MAX_VALUE become -1, which makes isRequestContentLengthKnown return
    // false instead of sending a truncated length.
    m_uploadLength = (length <= Integer.MAX_VALUE) ? (int) length : -1;
    m_compressed = compressed;
  }

  // Implement ProtocolClient.

  /**
   * Retrieves the request method corresponding to this client.
   *
   * @return    Request method.
   */
  public HTTPMethod getRequestMethod()
  {
    return (HTTPMethod.POST);
  }

  /**
   * Retrieves the requested request header value.
   *
   * @param   header                Request header.
   *
   * @return  Request header value.
   */
  public String getRequestHeaderValue(ProtocolHeader header)
    throws ProtocolException
  {
    if (!isHeaderSupported(header, true))
      throw new ProtocolException(new HardcodedMessage(
        "request header {0} is not supported", header.getHeaderName()));
    // The key header value comes from the agentKey field set by setAgentKeyHeader when present,
    // otherwise from the HTTPListener instance.
    if (UploadProtocol.AGENT_KEY_HEADER.equals(header))
    {
      if (agentKey != null)
      {
        return agentKey;
      }
      return HTTPListener.getInstance().getAgentKey();
    }
    else if (UploadProtocol.AGENT_URL_HEADER.equals(header))
    {
      // Unlike the EMD URL parameter, this header ignores the forwarder agent URL.
      return UploadManager.emdURL;
    }
    
    // Supported headers without a specific value are sent as an empty string, never null.
    return ("");
  }

  /**
   * Conditionally sets the requested request header value.
   *
   * @param   header                Request header.
   * @param   value                 Request header value.
   */
  public void setRequestHeaderValue(ProtocolHeader header, String value)
    throws ProtocolException
  {
    // Only validates the header; the value is ignored because request header values are computed
    // in getRequestHeaderValue.
    if (!isHeaderSupported(header, true))
      throw new ProtocolException(new HardcodedMessage(
        "request header {0} is not supported", header.getHeaderName()));
  }

  /**
   * Retrieves the request headers supported by this client for use by callers.
   *
   * @return     Request headers.
   */
  public ProtocolHeader[] getRequestHeaders()
  {
    return(s_protocol.getRequestHeaders());
  }

  /**
   * Retrieves the requested request parameter value.
   *
   * @param   parameter  Request parameter.
   *
   * @return  Request parameter value.
   */
  public String getRequestParameterValue(ProtocolParameter parameter)
    throws ProtocolException
  {
    // Handle the request based upon the requested parameter.
    if(UploadProtocol.UPLOAD_TYPE_PARAM.equals(parameter))
      return(m_uploadChannel.getUploadType());

    else if(UploadProtocol.EMD_URL_PARAM.equals(parameter))
    {
      // A forwarder URL, when set, replaces the agent's own URL for this parameter.
      if (forwarderAgentUrl != null)
      {
        return forwarderAgentUrl;
      }
      return(UploadManager.emdURL);
    }

    else if(UploadProtocol.STREAM_ID_PARAM.equals(parameter))
      return(Integer.toString(m_streamId));

    else if(UploadProtocol.TRACKING_KEY_PARAM.equals(parameter))
      return(m_trackingKey);

    else if(UploadProtocol.AGENT_VERSION_PARAM.equals(parameter))
      return ("13.5.0.0.0");
      
    else if (UploadProtocol.UPLOAD_COMPRESSED.equals(parameter))
      return (Boolean.toString(m_compressed));

    else if (UploadProtocol.UPLOAD_CHANNEL_PARAM.equals(parameter))
    	return m_uploadChannel.getName();
    
    else
      throw new ProtocolException(new HardcodedMessage(
        "request parameter {0} is not supported",
        parameter.getParameterName()));
  }

  /**
   * Sets the requested request parameter value.
   *
   * @param   parameter  Request parameter.
   * @param   value      Request parameter value.
   */
  public void setRequestParameterValue(ProtocolParameter parameter, String value)
    throws ProtocolException
  {
    // Determine the request parameter to be set.
    if (  UploadProtocol.EMD_URL_PARAM.equals(parameter)
       || UploadProtocol.AGENT_VERSION_PARAM.equals(parameter))
     s_log.warn("attempting to set static request parameter " +
					parameter.getParameterName());
    else if (UploadProtocol.UPLOAD_TYPE_PARAM.equals(parameter))
    {
      // The upload type is only applied when no channel is set, because several channels share one
      // upload type and an explicit channel name must not be overridden.
      if (m_uploadChannel == null )
    	  m_uploadChannel = UPLOADCHANNEL.getChannelByUploadType(value);
    }
    else if(UploadProtocol.UPLOAD_CHANNEL_PARAM.equals(parameter))
    	m_uploadChannel = UPLOADCHANNEL.getChannelByName(value);
    else if(UploadProtocol.STREAM_ID_PARAM.equals(parameter))
      m_streamId = Integer.parseInt(value);

    else if(UploadProtocol.TRACKING_KEY_PARAM.equals(parameter))
      m_trackingKey = value;

    else if(UploadProtocol.UPLOAD_COMPRESSED.equals(parameter))
      m_compressed = Boolean.parseBoolean(value);

    else
      throw new ProtocolException(new HardcodedMessage(
        "request parameter {0} is not supported",
        parameter.getParameterName()));
  }

  /**
   * Retrieves the request parameters supported by this client for use by callers.
   *
   * @return     Request parameters.
   */
  public ProtocolParameter[] getRequestParameters()
  {
    return(s_protocol.getRequestParameters());
  }

  /**
   * Determines whether request parameters should be appended to the request URI
   * when using POST;  otherwise, the parameter list will be passed as the
   * content the POST.
   *
   * @return   True if parameters should be appended, false otherwise.
   */
  public boolean appendParametersOnPost()
  {
    // Parameters go on the URI because the POST body carries the upload content itself.
    return(true);
  }

  /**
   * Determines whether or not the request has content
   *
   * @return   True if the request has content, false otherwise.
   */
  public boolean hasRequestContent()
  {
    return(true);
  }

  /**
   * Retrieves the input source for the content this client is POSTing
   *
   * @return   The Input source.
   */
  public InputStream getRequestContentInputStream()
  {
    return(m_uploadContent);
  }

  /**
   * Sets the input source for the content this client is POSTing
   *
   * @param is InputStream to send
   */
  public void setRequestContentInputStream(InputStream is)
  {
    m_uploadContent = is;
  }

  /**
   * Determines whether the content length for the request is known.
   *
   * @return   True if the content length for the request is known, false otherwise.
   */
  public boolean isRequestContentLengthKnown()
  {
    // -1 marks an unknown length, set by the constructor for lengths too large for an int.
    return(m_uploadLength >= 0);
  }

  /**
   * Retrieves the content length for the request. This method should only be
   * called if isRequestContentLengthKnown() returns true.
   *
   * @return   The content length.
   */
  public int getRequestContentLength()
  {
    return(m_uploadLength);
  }

  /**
   * Conditionally sets the content length for the upload.
   *
   * @param length   The content length.
   */
  public void setRequestContentLength(int length)
  {
    // A negative value makes the length unknown to isRequestContentLengthKnown.
    m_uploadLength = length;
  }

  /**
   * Retrieves the requested response header value.
   *
   * @param   header                Response header.
   *
   * @return  Response header value.
   */
  public String getResponseHeaderValue(ProtocolHeader header)
    throws ProtocolException
  {
    if (!isHeaderSupported(header, false))
      throw new ProtocolException(new HardcodedMessage(
        "response header {0} is not supported", header.getHeaderName()));
    // Values are null until set from a response, so callers may get null for a supported header.
    if (UploadProtocol.UPLOAD_NOTIFICATION.equals(header))
      return(m_uploadNotification);
    else if (UploadProtocol.UPLOAD_POST_LOAD.equals(header))
      return(m_uploadPostLoadId);
    else if(UploadProtocol.UPLOAD_PROCESSING_TIME.equals(header))
      return(m_uploadProcessingTime);
    else if(UploadProtocol.UPLOAD_BACKOFF_REASON.equals(header))
      return (m_backoff_reason);
    else if(UploadProtocol.UPLOAD_MUTE_REASON.equals(header))
      return (m_mute_reason);
    else if(UploadProtocol.UPLOAD_MUTED_CHANNELS.equals(header))
      return (m_muted_channels);
    else if(UploadProtocol.UPLOAD_ALERT_ERROR_INFO.equals(header))
      return m_alert_error_info;
    else if(UploadProtocol.UPLOAD_NOTIF_CONFIG_ERRORS.equals(header))
      return m_configErrors;
    else
      return (""); 
  }

  /**
   * Conditionally sets the requested response header value.
   *
   * @param   header                Response header.
   * @param   value                 Response header value.
   */
  public void setResponseHeaderValue(ProtocolHeader header, String value)
    throws ProtocolException
  {
    if (!isHeaderSupported(header, false))
      throw new ProtocolException(new HardcodedMessage(
        "response header {0} is not supported", header.getHeaderName()));
    // Supported headers not matched here are accepted and their values dropped.
    if (UploadProtocol.UPLOAD_NOTIFICATION.equals(header))
      m_uploadNotification = value;
    else if (UploadProtocol.UPLOAD_POST_LOAD.equals(header))
      m_uploadPostLoadId = value;
    else if(UploadProtocol.UPLOAD_PROCESSING_TIME.equals(header))
      m_uploadProcessingTime = value;
    else if (UploadProtocol.UPLOAD_BACKOFF_REASON.equals(header))
      m_backoff_reason = value;
    else if (UploadProtocol.UPLOAD_MUTE_REASON.equals(header))
      m_mute_reason = value;
    else if (UploadProtocol.UPLOAD_MUTED_CHANNELS.equals(header))
      m_muted_channels = value;
    else if (UploadProtocol.UPLOAD_NOTIF_CONFIG_ERRORS.equals(header))
      m_configErrors = value;
    else if (UploadProtocol.UPLOAD_ALERT_ERROR_INFO.equals(header))
      m_alert_error_info = value;
  }

  /**
   * Retrieves the response headers supported by this client for use by callers.
   *
   * @return     Response headers.
   */
  public ProtocolHeader[] getResponseHeaders()
  {
    return(s_protocol.getResponseHeaders());
  }

  /**
   * Determines whether or not the response has content
   * @return   True if the response has content, false otherwise.
   */
  public boolean hasResponseContent()
  {
    // We never care about the content.
    return(false);
  }

  /**
   * Easy way to get the upload notification header
   * ( avoid exception handling ).
   * @return the notification value as a string.
   *         null is returned on any kind of error.
   */
  public String getNotificationValue()
  {
    try
    {
      // The notification header is checked for support first, so an unsupported protocol setup
      // logs an error and returns null.
      return(getResponseHeaderValue(UploadProtocol.UPLOAD_NOTIFICATION));
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve upload notification", px);
      return(null);
    }
  }

  /**
   * Returns the backoff reason header of the response, or null on error.
   */
  public String getBackOffReason()
  {
    try
    {
      String reason = getResponseHeaderValue(UploadProtocol.UPLOAD_BACKOFF_REASON);
      return (reason);
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve backoff reason", px);
      return (null);
    }
  }

  /**
   * Returns the mute reason header of the response, or null on error.
   */
  public String getMuteReason()
  {
    try
    {
      String reason = getResponseHeaderValue(UploadProtocol.UPLOAD_MUTE_REASON);
      return (reason);
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve mute reason", px);
      return (null);
    }
  }

  /**
   * Returns the muted channels header of the response, or null on error.
   */
  public String getMutedChannels()
  {
    try
    {
      String channels = getResponseHeaderValue(UploadProtocol.UPLOAD_MUTED_CHANNELS);
      return (channels);
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve muted channels", px);
      return (null);
    }
  }

  public String getConfigErrors() 
  {
    try {
       return getResponseHeaderValue(UploadProtocol.UPLOAD_NOTIF_CONFIG_ERRORS);
    }
    catch(ProtocolException px)
    {
      s_log.error("unable to retrieve upload config errors", px);
      return null;
    }
  }

  public String getAlertUploadInfo()
  {
    try
    {
      String reason = getResponseHeaderValue(UploadProtocol.UPLOAD_ALERT_ERROR_INFO);
      return (reason);
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve alert upload info reason", px);
      return (null);
    }
    
  }
  /**
   * Easy way to get the upload processing time header
   * ( avoid exception handling ).
   * @return the header value as a Long.
   *         or null on any kind of error.
   */
  public Long getUploadProcessingTimeValue()
  {

    try
    {
      String tim = getResponseHeaderValue(UploadProtocol.UPLOAD_PROCESSING_TIME);
      // A null value means the header never arrived; that is a normal case and is not logged.
      if(tim == null)
        return(null);

      try
      {
        return(Long.parseLong(tim));
      }
      catch (NumberFormatException nfe)
      {
        s_log.error(
          "UploadProcessingTime header specified but incorrect format: " + tim, nfe);
        return(null);
      }
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve upload processing time", px);
      return(null);
    }
  }

  /**
   * Easy way to get the upload post load identifier
   * ( avoid exception handling ).
   * @return the post load identifier as a string.
   *         null is returned on any kind of error.
   */
  public String getPostLoadId()
  {
    try
    {
      return(getResponseHeaderValue(UploadProtocol.UPLOAD_POST_LOAD));
    }
    catch (ProtocolException px)
    {
      s_log.error("unable to retrieve upload post load", px);
      return(null);
    }
  }

  /**
   * Closeable method
   */
  public void close() throws IOException
  {
    // Closes the content stream handed to the constructor or setter.
    FileUtils.safeClose(m_uploadContent);
  }

  /**
   * Checks if the specified header is in the list of supported request or
   * response headers.
   *
   * @param   header                Header.
   * @param   forRequest            True to check the request headers,
   *                                false to check the response headers.
   *
   * @return  true if header is in the list of supported headers,
   *          false otherwise.
   */
  protected boolean isHeaderSupported(ProtocolHeader header,
                                    boolean forRequest)
  {
    // Determine whether or not the header is supported.
    boolean supported = false;
    if(header != null)
    {
      // A null header is reported unsupported without consulting the protocol lists.
      for(ProtocolHeader supportedHeader : forRequest ? getRequestHeaders() : getResponseHeaders())
      {
        // Break if the header is supported.
        if(header.equals(supportedHeader))
        {
          supported = true;
          break;
        }
      }
    }

    return(supported);
  }

  /** The <code>UploadProtocol</code>. */
  private static final UploadProtocol s_protocol = UploadProtocol.getInstance();

  /** <code>Logger</code>. */
  private static final Logger s_log = LoggingManager.getLogger(UploadProtocolClient.class);

  private UPLOADCHANNEL   m_uploadChannel;
  private int             m_streamId;
  private String          m_trackingKey;

  private InputStream     m_uploadContent;
  private int             m_uploadLength;

  private String          m_uploadNotification;
  private String          m_uploadPostLoadId;
  private String          m_uploadProcessingTime;
  private String          m_backoff_reason;
  private String          m_mute_reason;
  private String          m_muted_channels;
  private String          m_configErrors;
  private String          m_alert_error_info;
  private boolean         m_compressed;
  
}
