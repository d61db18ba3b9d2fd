package oracle.sysman.gcagent.comm.oms.http;

import HTTPClient.HttpOutputStream;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMVersion;
import oracle.sysman.emSDK.agent.client.config.TMClientAgentMetadata;
import oracle.sysman.emSDK.agent.client.config.TMClientSecurityContext;
import oracle.sysman.emSDK.agent.client.exception.PeerAgentCommException;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.comm.PingHealth;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.comm.exception.AgentNotReadyException;
import oracle.sysman.emSDK.agent.comm.exception.CommErrorMsgID;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.agent.comm.exception.ConnectException;
import oracle.sysman.emSDK.agent.comm.exception.ConnectTimeoutException;
import oracle.sysman.emSDK.agent.comm.exception.DisconnectedException;
import oracle.sysman.emSDK.agent.comm.exception.IDCollisionException;
import oracle.sysman.emSDK.agent.comm.exception.KeyMismatchException;
import oracle.sysman.emSDK.agent.comm.exception.OverloadedException;
import oracle.sysman.emSDK.agent.comm.exception.PoolPrimaryException;
import oracle.sysman.emSDK.agent.comm.exception.RequestInProgressException;
import oracle.sysman.emSDK.agent.comm.exception.RequestOverloadException;
import oracle.sysman.emSDK.agent.comm.exception.RequestTimeoutException;
import oracle.sysman.emSDK.agent.comm.exception.UnsupportedVersionException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.comm.TMEnvelope;
import oracle.sysman.gcagent.comm.TMMessage;
import oracle.sysman.gcagent.comm.http.ClientHttpsContext;
import oracle.sysman.gcagent.comm.http.HTTPResponse;
import oracle.sysman.gcagent.comm.protocol.ProtocolClient;
import oracle.sysman.gcagent.comm.oms.TMClientTerminus;
import oracle.sysman.gcagent.comm.oms.TMEnvelopeProcessor;
import oracle.sysman.gcagent.comm.oms.TMRequestContext;
import oracle.sysman.gcagent.comm.protocol.AgentPingProtocol;
import oracle.sysman.gcagent.comm.protocol.TMClientProtocol;
import oracle.sysman.gcagent.comm.streams.PacketSink;
import oracle.sysman.gcagent.comm.streams.PacketSource;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.SingleUse;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.ThreadUtils;
import oracle.sysman.gcagent.common.TranslatedMessage;
import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.comm.SeedGenerator;
import oracle.sysman.gcagent.common.streams.BytePacket;
import oracle.sysman.gcagent.cxl.TMExchangeExceptionMessage;
import oracle.sysman.gcagent.cxl.TMRequestEnvelope;
import oracle.sysman.gcagent.cxl.TMResponseEnvelope;
import oracle.sysman.gcagent.cxl.streams.TMRequestEnvelopePacket;
import oracle.sysman.gcagent.cxl.streams.TMResponseEnvelopePacket;
import oracle.sysman.gcagent.oms.SingleUseExecutionName;
import oracle.sysman.gcagent.oms.TMRemoteClient;

/**
 * Implements an HTTP client terminus.  A client terminus formats,
 * sends, and receives messages to and from the client endpoint
 * described by the terminus.  This implementation uses HTTP and presumes
 * that the client endpoint is a managed agent.  In addition to the minimal
 *  {@link TMClientTerminus} interface, a client terminus also provides
 * access to an I/O stream pair layered upon the client terminus's
 * connection as "raw" access to the agent in case
 * the endpoint at the agent possesses special knowledge of the agent's
 * underlying protocol.
 */
public class HTTPClientTerminus  implements TMClientTerminus
{							
    private static final ConfigProperty<Double> NEAR_IDLE_TIMEOUT;
    private static final ConfigProperty<Boolean> DISABLE_ASYNC_JETTY_HTTP;

    /**
     * Constructor.
     *
     * @param       agentURL        the URL of the client endpoint at the agent
     *
     * @throws      IllegalArgumentException    <tt>agentURL == null</tt>
     */
    public HTTPClientTerminus ( String agentURL, ClientHttpsContext httpsContext )
    {									
        super();

        if ( agentURL == null )
        	throw new IllegalArgumentException("agentURL == null");
        	
        m_agentURL = agentURL;
        m_httpsContext = httpsContext;

		// Set the execution id seed here in an effort to avoid collisions.
		m_executionIdSeed = TMClientConnectionManager.getInstance().getSeedGenerator().next();
		
		if ( s_log.isDebugEnabled() )
			s_log.debug(String.format("%sterminus %s created, seed: %d", LC_LOG_PREFIX, this, m_executionIdSeed));
    }
	
	
	/**
	 * Returns a <tt>TMClientTerminus</tt> which represents the same client 
	 * endpoint as this terminus.  While endpoints represented by the terminus is the same, the 
	 * cloned terminus is a different object with its own connection, and 
	 * its own attributes (though it is initialized with the same attributes
	 * as this terminus).  More understandably, any changes made to the 
	 * cloned terminus are not reflected in this original terminus and 
	 * vice-versa (that is, unless different endpoint-wide changes are made
	 * on each terminus, and then only the last endpoint-wide change will
	 * survive).
	 * 
	 * @return  	a terminus for the same endpoint (but independent of this 
	 * 				one)
	 */
	public oracle.sysman.emSDK.agent.comm.TMClientTerminus clone ( )
	{
		// Create clone
		if ( s_log.isDebugEnabled() )
			s_log.debug(String.format("%scloning terminus %s", LC_LOG_PREFIX, this));
		// The clone starts from the same URL and HTTPS context but gets its own connection fields.
		HTTPClientTerminus clone = new HTTPClientTerminus( getAgentURL(), getHttpsContext() );
		
		// The clone keeps the fresh seed it was given on construction, so its execution ids
		// stay distinct from those of this terminus.
		// The last execution id and number are copied, so the clone continues numbering where
		// this terminus stopped, but under its own seed.
		clone.m_executionId = m_executionId;
		
		// Clone other attributes
		clone.m_executions = m_executions;
		clone.m_executionName = m_executionName;
		// We don't want to cause our entire call path to get all upset if the connect fails.
		try {
			// Only the synchronous connection is reopened for the clone. A connect failure is
			// logged and the clone is returned unconnected.
			if ( isConnected() ) clone.connect();
		} catch (TMCommException tmcx) {
			s_log.info("unable to establish new connection for clone: "+tmcx);
		}
		return clone;
	}
	
	
    /**
     * {@inheritDoc}
     */
    public String getAgentURL ( )
    {									
        return m_agentURL;			
    }
	
	public ClientHttpsContext getHttpsContext()
	{
		return m_httpsContext;
	}
	
	
    /**
     * {@inheritDoc}
     */
    public void connect ( )
    throws  TMCommException
    {								
    	connect(false);
    }

    public void connect ( boolean isAsync )
    throws  TMCommException
    {								
		// Synchronous and asynchronous traffic use separate connections, each created lazily and
		// reused.
		TMClientConnectionCommon cxn = isAsync ? m_acxn : m_cxn;
    	
        if ( cxn != null )
            s_log.debug("Reusing existing connection");
            
        else
        {
            String commUrl = m_agentURL;
            try {
                // some agents have an alternate URL to try from the client side
                TMClientAgentMetadata agentMetadata = TMClientManager.getInstance().getAgentMetadata();
                if ( agentMetadata != null ) {
                    // The alternate route is used only for the socket. m_agentURL still identifies
                    // the agent in errors, keys and metadata.
                    String altUrl = agentMetadata.getAltAgentRouteUrl(m_agentURL);
                    if ( altUrl != null )
                        commUrl = altUrl;
                }
                if ( s_log.isDebugEnabled() )
                    s_log.debug(String.format("Establishing connection to agent at %s... (%s)",m_agentURL,commUrl));
        
                if ( !isAsync )
                {
                  m_cxn = new TMClientConnection(new URL(commUrl), m_agentURL, m_httpsContext, m_connectTimeout );
                  cxn = m_cxn;
                }
                else
                {
                  m_acxn = new TMAsyncClientConnection(new URL(commUrl), m_agentURL, m_httpsContext, m_connectTimeout );
                  cxn = m_acxn;
                }
                // A read timeout set before connecting is applied to the new connection. Otherwise
                // the connection's own default applies.
                if ( m_readTimeout != null )
                {
                    cxn.setReadTimeout(m_readTimeout);
                }

                s_log.debug("Connection established.");
            }
            catch ( TMCommException tmxx )
            {
                // Connect failures are tagged with the agent URL, not the alternate route.
                tmxx.setURL(m_agentURL);
                throw tmxx;
            }
            catch ( MalformedURLException murlx )
            {
                s_log.error("URL [" + commUrl + "] is malformed");
                   throw new TMCommException(new HardcodedMessage(murlx.getMessage()));
            }
        }
    }
	
	
    /**
     * {@inheritDoc}
     */
    public boolean isConnected ( )
    {									
    	return isConnected(false);
    }

    public boolean isConnected ( boolean isAsync )
    {									
       	// Connected only means a connection object exists; nothing is checked on the wire.
       	return isAsync ? m_acxn != null : m_cxn != null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSecure ( )
    {									
    	// The scheme check is case-sensitive, so a URL starting with "HTTPS" is treated as not
    	// secure.
    	return m_agentURL.startsWith("https");
    }
	
	/**
	 * {@inheritDoc}
	 */
    public void disconnect ( )
    throws  TMCommException
    {								
    	// Both connections are closed. A failure on the synchronous one skips the asynchronous
    	// one.
    	disconnect(false);
    	disconnect(true);
    }

    public void disconnect ( boolean isAsync )
    throws  TMCommException
    {								
    	TMClientConnectionCommon cxn = isAsync ? m_acxn : m_cxn;
		
        if ( cxn != null )
        {
            if ( s_log.isTraceEnabled() )
                s_log.trace(String.format("Closing connection [@%x] to agent at %s...",
                                          System.identityHashCode(this),m_agentURL), new Throwable("closing stack frame"));
            else if ( s_log.isDebugEnabled() )
                s_log.debug(String.format("Closing connection to agent at %s...",m_agentURL));
            cxn.disconnect();
            
            s_log.debug("Connection closed.");
            
            // The field is cleared only after a successful disconnect, so a failed close leaves
            // the terminus still marked connected.
            if ( isAsync )
            	m_acxn = null;
            else
            	m_cxn = null;
        }
    }
	
	
    static class PingHealthImpl 
	extends PingHealth
    {								

		public PingHealthImpl ( long rtt, oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient protocolClient )
		{									
			super(rtt);
			protocolClient.reportPingHealth(this);
		}
		
		
		public PingHealth.AttemptState getLastAttemptState ( )
		{									
			return m_attemptState;
		}
		
		
		void setLastAttemptState ( PingHealth.AttemptState attemptState )
		{									
			m_attemptState = attemptState;
		}
		
		
		public String getLastErrorMessage ( )
		{									
			return m_lastErrorMessage;
		}

		
		void setLastErrorMessage ( String lastErrorMessage )
		{									
			m_lastErrorMessage = lastErrorMessage;
		}
		
		
		public Date getLastAttemptTime ( )
		{									
			return m_lastAttempt;
		}

		
		void setLastAttemptTime ( Date lastAttempt )
		{									
			m_lastAttempt = lastAttempt;
		}
		
		
		public Date getNextAttemptTime ( )
		{									
			return m_nextAttempt;
		}

		
		void setNextAttemptTime ( Date nextAttempt )
		{									
			m_nextAttempt = nextAttempt;
		}
		
		
		private PingHealth.AttemptState m_attemptState;
		private String m_lastErrorMessage;
		private Date m_lastAttempt;
		private Date m_nextAttempt;
   }  // End class PingHealthImpl

	
	/**
	 * Like {@link #ping()} but with an explicit time out.
	 * 
     * @param       timeout         the read time out
	 * 	 
	 * @return      the round-trip time of the ping in milliseconds
	 *
	 * @throws      ConnectException    the client terminus is not connected to its agent
	 * @throws      TMCommException     invalid agent URL, I/O failure, or request operation error 
	 */
    public long ping ( int timeout )
    throws TMCommException
	{									
		long start = System.currentTimeMillis();
		
		pingInternal( timeout, false );
		
		// The round-trip time includes building the ping client, not just the network exchange.
		return System.currentTimeMillis() - start;
    }
	
	
    /**
     * {@inheritDoc}
     */
	public long ping ( )
	throws TMCommException
	{									
		return ping(0);
	}
	
	
    /**
     * Like {@link #ping()} but also reports the agent's ping health.
     */
	public PingHealth pingAndReportHealth ( )
	throws TMCommException
	{									
		long start = System.currentTimeMillis();
		
		AgentPingProtocolClient protocolClient = pingInternal( 0, true );
		
		return new PingHealthImpl( (System.currentTimeMillis() - start),
								   protocolClient );
	}
	
	
    /**
     * {@inheritDoc}
     */
    public String getAgentVersion ( )
	throws TMCommException
    {
    	// Must get agent version from ping
    	if ( m_agentVersion == null )
    	{
		    if ( !isConnected() )
		    	connect();
    		ping();
    	}
    	return m_agentVersion;
    }
	
	/**
	 * Gets the protocol version of the OMA peer at the other end of the communication.
	 * 
	 * @throws       TMCommException        if anything else should happen
	 */
	public String getProtocolVersion ()
	throws TMCommException
	{
        if ( m_protocolVersion == null )
        {
		    if ( !isConnected() )
			    connect();
            ping();
        }
        return m_protocolVersion; 
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public TimeZone getAgentTimeZone()
	throws TMCommException
	{
		// Must get agent time zone from ping
		if ( m_agentTimeZone == null )
		{
			if ( !isConnected() )
				connect();
			ping();
		}
		
		return m_agentTimeZone;
	}
	
    /**
     * {@inheritDoc}
     */
	public String getLastPingCompletionTime ( )
    {
    	return m_lastPingCompletionTime;
    }


	public int getConnectTimeout ( )
	{

		// An unset timeout falls back to the manager-wide default when read, while connections are
		// created with the unset value.
		if ( m_connectTimeout != null )
		{
			return m_connectTimeout;
		}
		else
		{
			return TMClientManager.getInstance().getDefaultConnectTimeout();
		}
	}

	public void setConnectTimeout ( int connectTimeout )
	{
		// The new value is stored for future connections and applied to any live ones.
		m_connectTimeout = connectTimeout;

		if ( isConnected() )
		{
			m_cxn.setConnectTimeout ( connectTimeout );
		}
		if ( isConnected(true) )
		{
			m_acxn.setConnectTimeout ( connectTimeout );
		}
	}


    /**
     * {@inheritDoc}
     */
	public int getReadTimeout ( )
	{									
		if ( m_readTimeout != null )
			return m_readTimeout;
		else
			return TMClientManager.getInstance().getDefaultReadTimeout();
	}
	
	
    /**
     * {@inheritDoc}
     */
	public void setReadTimeout ( int readTimeout )
	{									
		m_readTimeout = readTimeout;
      	
		// If already connected, set new timeout
		if ( isConnected() )
			m_cxn.setReadTimeout(readTimeout);
		if ( isConnected(true) )
			m_acxn.setReadTimeout(readTimeout);
	}
	
	
	public void useExecutionIds ( boolean toKillLater )
	{
		m_abortable = toKillLater;
	}
	
	
	public void setExecutionIdSeed ( long executionIdSeed )
	{
		m_executionIdSeed = executionIdSeed;
	}
	
	
    /**
     * {@inheritDoc}
     */
    public Object getLastExecutionId ( )
    {
        return m_executionId;
    }
	
	
	public Object getNextExecutionId ( )
	{
		return peekNextExecutionId();
	}
	
	
    public Object getExecutionName ( )
    {
        return m_executionName;
    }
	
	
    public void setExecutionName ( Object executionName )
    {
        // Names are stored as strings, which removes any single-use behaviour a passed-in object
        // might have.
        m_executionName = (executionName == null) ? null : executionName.toString();
    }

    
    public void setOneTimeExecutionName (String executionName)
    {
        m_executionName = new SingleUseExecutionName( executionName );
    }
    
    /**
     * {@inheritDoc}
     */
    public Date getLastExecutionTime ( )
    {
        return m_lastRequestCompletionTime;
    }
	
	
    /**
     * {@inheritDoc}
     */
    public TMMessage getReplyFromMessage ( ProtocolClient protocolClient, TMMessage request )
	throws TMExchangeException, ProtocolException, TMCommException
    {									
		TMRequestEnvelope requestEnvelope  = new TMRequestEnvelope();
		requestEnvelope.add(request);
        TMEnvelope reply = getReplyFromMessage(protocolClient, requestEnvelope);
        if ( reply.size() == 1 )
        {
            TMMessage response  = (TMMessage)reply.iterator().next();
            if ( response instanceof TMExchangeExceptionMessage )
			{
				TMExchangeException tmxx = ((TMExchangeExceptionMessage)response).getException();
				tmxx.setURL(m_agentURL);
				throw tmxx;
			}
            else 
                return response;
        }
        else
        {
            ProtocolException px = new ProtocolException(new HardcodedMessage("no matching response message"));
            px.setURL(m_agentURL);
            throw px;
        }
    }
	
	
    /**
     * {@inheritDoc}
     */
    public TMEnvelope getReplyFromMessage ( ProtocolClient protocolClient, TMEnvelope requestEnvelope )
	throws ProtocolException, TMCommException
    {									
		// The request is submitted before the reply is read. An overload, ID collision or key
		// mismatch gets exactly one resend, and a second failure is not retried.
		sendMessage(protocolClient, requestEnvelope);
		commStop();
		
		try
		{
			return receiveReply(protocolClient);
		}
		catch ( OverloadedException ox )
		{
			reactToOverloadedException();
			
			return resendMessageAndReceiveReply(protocolClient,requestEnvelope);
		}
		catch ( IDCollisionException icx )
		{
			reactToIDCollisionException();
			
			return resendMessageAndReceiveReply(protocolClient,requestEnvelope);
		}
		catch ( KeyMismatchException kmx )
		{
			String agentId = kmx.getAgentId();
			if ( agentId == null )
				// The agent id is the agent URL
				agentId = m_agentURL;
			// The refreshed key is put on the request headers before the resend. If the key cannot
			// be resolved, the original KeyMismatchException propagates and no resend happens.
			protocolClient.setRequestHeaderValue(TMClientProtocol.AGENTKEY_HEADER,
												 resolveKeyMismatch(agentId,kmx));

			return resendMessageAndReceiveReply(protocolClient,requestEnvelope);
		}
    }
    
    private class HTTPEnvelopeProcessor implements TMEnvelopeProcessor
    {
    	private ProtocolClient protocolClient = null;
    	
    	public HTTPEnvelopeProcessor( ProtocolClient protocolClient )
    	{
    		this.protocolClient = protocolClient;
    	}
    	
    	@Override
        public TMEnvelope convertFromResponse(Object response) throws Exception 
        {
            assert (response instanceof HTTPResponse);
            HTTPResponse httpResp = (HTTPResponse) response;
            return parseEnvelopeFromResponse( protocolClient, httpResp, true);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void sendAsyncMessage ( ProtocolClient protocolClient, TMEnvelope message, TMRequestContext reqCtxt )
	throws ProtocolException, TMCommException
    {
        // When asynchronous Jetty HTTP is turned off, the synchronous path is used but the caller
        // still gets its result through the request context's future.
        if ( DISABLE_ASYNC_JETTY_HTTP.get() )
        {
            sendSyncMessageAndCompleteFuture( protocolClient, message, reqCtxt );
            return;
        }

        // the asynchronous response is turned into an envelope by this processor
        reqCtxt.setEnvelopeProcessor( new HTTPEnvelopeProcessor( protocolClient ) );
        sendMessageCommon(protocolClient, message, true, reqCtxt);
        
        TMRequestContext.OutputSupplier os = reqCtxt.getOutputSupplier();
        if ( os != null )
        {
            os.streamOutput( reqCtxt, this);
        }

        // The request is submitted only after any streamed output has been written, because
        // closing the output stream submits it.
        commStop(true);
        
        return;

    }
    
    /**
     * Sends the message synchronously and completes the request context's envelope
     * future with the reply (or the failure).  Used when asynchronous Jetty HTTP
     * is disabled.
     */
    private void sendSyncMessageAndCompleteFuture ( ProtocolClient protocolClient, TMEnvelope message, TMRequestContext reqCtxt )
    throws ProtocolException, TMCommException
    {
       // The future is always set on the request context. Send and receive failures of the two
       // caught types complete it exceptionally instead of propagating; any other exception
       // propagates and leaves the future unset.
       CompletableFuture<TMEnvelope> envFuture = new CompletableFuture<TMEnvelope>();

       try
       {
          sendMessage(protocolClient, message);

          TMRequestContext.OutputSupplier os = reqCtxt.getOutputSupplier();
          if ( os != null )
          {
             os.streamOutput( reqCtxt, this);
          }
          commStop();
        
          TMEnvelope response = null;
          try
          {
            response = receiveReply(protocolClient);
          }
          finally
          {
            // The response stream is closed even when receiving fails, because this synchronous
            // path consumes the whole reply itself.
            TMRemoteClient.closeResponseInputStream(this);
          }
        
          envFuture.complete( response );
      }
      catch ( ProtocolException ex )
      {
         envFuture.completeExceptionally( ex );
      }
      catch ( TMCommException ex )
      {
         envFuture.completeExceptionally( ex );
      }

      reqCtxt.setEnvFuture( envFuture );
      return;
    }
    

    /**
     * {@inheritDoc}
     */
    public void sendMessage ( ProtocolClient protocolClient, TMEnvelope message )
	throws ProtocolException, TMCommException
    {
       sendMessageCommon(protocolClient, message, false, null);
    }

    public void sendMessageCommon ( ProtocolClient protocolClient, TMEnvelope message, boolean isAsync, TMRequestContext reqCtxt )
       throws ProtocolException, TMCommException
       {   
         if ( !isConnected(isAsync) )
         {
            connect(isAsync);
         }
         // If the connection is close to the agent's idle timeout, send a ping
         // down the connection so that it does not time out
         else if ( inDangerOfIdleTimeout() )
         {
            try
            {
               ping();
            }
            catch ( Throwable t )
            {
               if ( s_log.isDebugEnabled() )
                  s_log.debug(t.toString());
            }
         }

         TMRequestEnvelope requestEnvelope = null;

         if ( message instanceof TMRequestEnvelope )
         {
            requestEnvelope = (TMRequestEnvelope)message;

            // Assign a request id to the envelope
            requestEnvelope.setId(TMClientManager.getInstance().getRequestId());

            // A dropped connection gets one reconnect and one resend. If reconnecting fails, the
            // original DisconnectedException is thrown and the reconnect error is only logged.
            try
            {
               attemptToSendMessage(protocolClient, requestEnvelope, isAsync, reqCtxt);
            }
            catch ( DisconnectedException dx )
            {
               try
               {
                  disconnect(isAsync);
               }
               catch ( Exception x )
               {
                  if ( s_log.isDebugEnabled() )
                     s_log.debug("disconnect failed", x);
                  else
                     s_log.info("disconnect failed: " + x.toString());
               }

               try
               {
                  // disconnect(isAsync) clears the connection field even though the disconnect
                  // itself may have thrown, unless the exception came from cxn.disconnect().
                  assert !isConnected(isAsync);
                  connect(isAsync);
               }
               catch ( Exception x )
               {
                  if ( s_log.isDebugEnabled() )
                     s_log.debug("reconnect failed", x);
                  else
                     s_log.debug("reconnect failed: " + x.toString());
                  // NB: re-throw the original exception
                  throw dx;
               }

               attemptToSendMessage(protocolClient, requestEnvelope, isAsync, reqCtxt);
            }
         }
         else
         {
            // Only request envelopes can be sent, because the request id and execution id are set
            // on that type.
            throw new IllegalArgumentException("message !instanceof TMRequestEnvelope");
         }
    }

    /*
     * Sends raw binary message data to the agent as a single packet of the envelope
     * packet stream.
     */
   	public void sendMessage(ProtocolClient<?> protocolClient, byte[] message, int timeout) 
   		throws ProtocolException, TMCommException
	{
		if ( !isConnected() )
		{
			connect();
		}
		// If the connection is close to the agent's idle timeout, send a ping
		// down the connection so that it does not time out
		else if ( inDangerOfIdleTimeout() )
		{
			try
			{
				ping();
			}
			catch ( Throwable t )
			{
				if ( s_log.isDebugEnabled() )
					s_log.debug(t.toString());
			}
		}
		
		// A non-positive timeout leaves the current read timeout unchanged.
		if ( timeout > 0 )
			m_cxn.setReadTimeout(timeout > 0 ? timeout : Integer.MAX_VALUE);
		
		TMClientRequest httpRequest = new TMClientRequest();
		// Add headers to request
		for ( ProtocolHeader header : protocolClient.getRequestHeaders() )
		{
			String headerValue = protocolClient.getRequestHeaderValue(header);
			if ( headerValue == null )
			{
				if ( !header.isOptional() && (isSecure() || !header.isSecureOnly()) )
					throw new ProtocolException(
								new HardcodedMessage("protocol violation for header {0}",header.getHeaderName()));
			}
			else
			{
				httpRequest.addHeader( header.getHeaderName(), headerValue );
			}
		}
		
		// Get fresh packet-source and packet-sink for this attempt
		// (and hope that they were dropped on failure)
		m_requestPacketSource = null;
		m_responsePacketSink = null;
		try
		{
			HttpOutputStream requestOutputStream = new HttpOutputStream();	
			httpRequest.setOutputStream(requestOutputStream);
			
			// Send request
			sendRequest(httpRequest);
		
			// add the message irrespective of what this is. Always use envelope header type value
			// representing a request of a tbd base type
			getPacketSource().addPacket((byte) 0,
					new BytePacket( message, message.length ));
		}
		catch ( IOException iox )
		{
			CommIOException ciox = new CommIOException(new HardcodedMessage("unable to send envelope packet"),iox);
			ciox.setURL(m_agentURL);
			throw ciox;
		}
	}

	
	/**
	 * {@inheritDoc}
	 */
	public PacketSource getPacketSource ( )
	throws IOException
    {									
        return getPacketSource(false);
    }
    
	public PacketSource getPacketSource ( boolean isAsync )
	throws IOException
    {									
        if ( m_requestPacketSource == null )
            m_requestPacketSource = new PacketSource(getOutputStream(isAsync));
        return m_requestPacketSource;
    }
	
	
	/**
	 * Returns the HTTP raw request output stream for this terminus.  This method provides
	 * a <tt>java.io.OutputStream</tt> for the underlying HTTP client connection, which
	 * may be used to both add to and inspect the raw message content as it is written in
	 * HTTP.  The stream is closed when this terminus's {@link #stop()} method is invoked 
	 * (on a per transmission basis).
	 * <p>
     * {@inheritDoc}
	 */
	public OutputStream getOutputStream ( )
	throws IOException
    {									
        return getOutputStream(false);
    }
    
	public OutputStream getOutputStream ( boolean isAsync )
	throws IOException
    {									
        // The disable flag overrides the caller, so asynchronous callers are given the synchronous
        // connection's stream.
        if ( DISABLE_ASYNC_JETTY_HTTP.get() )
            isAsync = false;

        if ( !isConnected(isAsync) )
    		throw new IllegalStateException( "!isConnected()" );
    		
        if ( !isAsync )
    		return m_cxn.getRequestOutputStream();

        return m_acxn.getRequestOutputStream();
    }
	
    
    /**
     * {@inheritDoc}
     */
    public void stop ( )
    throws IOException
	{
		stop(false);
	}
    
	/**
	 * Flushes the contents of the output stream immediately.  It is necessary
	 * to invoke this method before the {@link #receiveReply(ProtocolClient)} method is called
	 * (to prevent a deadlock where both the client and endpoint site are waiting
	 * for each other to finish).
	 *
	 * @throws      IOException         I/O failure
	 * @throws      IllegalStateException       not connected
	 */
    public void stop ( boolean isAsync ) 
    throws  IOException
	{									
        if ( !isConnected(isAsync) )
            throw new IllegalStateException("!isConnected()");
        
        s_log.debug("stopping transmission");

        // Closing the request stream submits the request. It must happen before receiveReply,
        // otherwise both ends wait on each other.
        if ( !isAsync )
        {
            // Flush output and submit request to underlying TMClientConnection
        	m_cxn.closeRequestOutputStream();
        }
        else
        {
        	m_acxn.closeRequestOutputStream();
        }
        
        // Request is submitted, cannot retry

    }
	
	
	/**
	 * {@inheritDoc}
	 */
    public TMEnvelope receiveReply ( ProtocolClient protocolClient )
	throws ProtocolException, TMCommException
    {									
        if ( !isConnected() )
        {
       		ConnectException cx = new ConnectException(new HardcodedMessage("the client terminus is not connected"));
       		cx.setURL(m_agentURL);
            throw cx;
        }


        // The trace start here is paired with the onFinish in the finally block, so every receive
        // is closed in the trace whatever the outcome.
        TMClientManager.getInstance().getCommunicationTrace().onStart( m_agentURL );
        HTTPResponse response = m_cxn.getResponse();
        try
        {
            return parseEnvelopeFromResponse( protocolClient, response, false );
        }
		catch ( InterruptedIOException iiox )
		{
			// Treat receiver process wait expiration as a timeout exception
			silentDisconnect();
			RequestTimeoutException rtx = new RequestTimeoutException(
					new HardcodedMessage(iiox.getMessage()),iiox);
			rtx.setURL(m_agentURL);
			throw rtx;
		}
        catch ( EOFException eofx )
		{
			// treat this as a disconnect
			silentDisconnect();
			DisconnectedException dx = new DisconnectedException(eofx);
			dx.setURL(m_agentURL);
			throw dx;
		}
		catch ( SocketException sx )
		{
			DisconnectedException dx = new DisconnectedException(sx);
			dx.setURL(m_agentURL);
			throw dx;
		}
        catch ( IOException iox )
		{
			silentDisconnect();
			CommIOException ciox = new CommIOException(new HardcodedMessage("unable to receive reply"),iox);
			ciox.setURL(m_agentURL);
			throw ciox;
		}
		catch ( IDCollisionException icx )
		{
			// These can only be used as "retry" exceptions by the client's catch handler
			// so make sure to disconnect as part of the exception throw
			silentDisconnect();
			icx.setURL(m_agentURL);
			throw icx;
		}
		catch ( TMCommException tmcx )
		{
			tmcx.setURL(m_agentURL);
			throw tmcx;
		}
		catch ( TMInternalError tmie )
		{
			// this is being propagated from the agent
			s_log.error(String.format("agent experienced internal error on request %d",m_executionId));
			throw tmie;
		}
        finally
        {
            TMClientManager.getInstance().getCommunicationTrace().onFinish( m_agentURL );
        }
    }
    
    private TMEnvelope parseEnvelopeFromResponse ( ProtocolClient protocolClient,
    		                                       HTTPResponse response,
    		                                       boolean isAsync )
    throws 	InterruptedIOException, EOFException, SocketException, IOException, IDCollisionException, TMCommException, TMInternalError
    {
        // Error codes are checked before any body is parsed. Codes not listed here, including all
        // 2xx codes, fall through to normal parsing.
        int statusCode = response.getStatusCode();
        
		// Check for an HTTP error status code and throw the appropriate exception
		// NB: Must map ALL agent-generated HTTP status codes here
		switch ( statusCode )
		{
        // Can translate these errors from host into something more useful here
		case 400:  // bad request
		case 401:  // unauthorized
		case 403:  // forbidden
		case 404:  // not found
		case 405:  // method not allowed
		case 408:  // request timeout
		case 411:  // length required
		case 412:  // precondition failed
		case 413:  // request entity too large
		case 414:  // request URI too long
		case 415:  // unsupported media type
			throw new TMCommException(
					new HardcodedMessage("Client http request is improper [{0,number} : {1}]",statusCode,response.getStatusReason()));
			
		case 406:  // not acceptable
			throw new TMInternalError(TMInternalError.Tier.CLIENT,
					TMInternalError.getMessageFromAgent(TMInternalError.Tier.CLIENT,response.getStatusReason()));

		case 409:  // conflict
			throw new RequestInProgressException(response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName()));
			
		case 410:  // gone
			throw new AgentNotReadyException();
			
		case 451:  // key mismatch
			throw new KeyMismatchException(response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName()));
			
		case 452:  // unsupported version
			throw new UnsupportedVersionException(response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName()));
			
		// Code 453 becomes an EOFException. receiveReply then disconnects and reports it as
		// DisconnectedException.
		case 453:  // disconnected
			throw new EOFException(response.getStatusReason());
			
		case 454:  // ID collision
			throw new IDCollisionException(response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName()));
			
		case 455:  // request overloaded
			{
				String errorData = response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName());
				throw new RequestOverloadException(errorData);
			}
			
		case 456:  // pool primary
			throw new PoolPrimaryException(response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName()));
			
		case 500:  // agent internal error
			// Cannot retry, stuff went boom
			throw new TMInternalError(TMInternalError.Tier.AGENT,
					TMInternalError.getMessageFromAgent(TMInternalError.Tier.AGENT,response.getStatusReason()));
			
		case 501:  // http no support
		case 502:  // proxy failure
		case 504:  // http gateway timeout
		case 505:  // http wrong version
			// http glitch -- probably a firewall/network failure
			throw new TMCommException(new HardcodedMessage(
				"Agent HTTP listener is unreachable at {0} [{1,number} : {2}]",m_agentURL,statusCode,response.getStatusReason()));

		case 503:  // server busy
		{
			// The value -1 means the agent did not send a usable count of current requests. A
			// missing or non-numeric header still raises OverloadedException.
			int currentRequests = -1;
			String errorData = response.getHeaderValue(TMClientProtocol.ERRORDATA_HEADER.getHeaderName());
			if ( errorData != null )
			{
				try
				{
					currentRequests = Integer.parseInt(errorData.trim());
				}
				catch ( NumberFormatException nfx )
				{
					s_log.warn("current requests "+errorData+" is not a number");
				}
			}
			throw new OverloadedException(currentRequests);
		}
		default:
			break;
		}


		// Process response
		// Update headers from response
		setResponseHeaders( protocolClient, response );
			
		// Turn the response into a packet and parse it
		TMResponseEnvelopePacket responsePacket = getPacketSink(isAsync, response.getInputStream()).getNextPacket((byte)0,TMResponseEnvelopePacket.class);
		// Make sure the response packet is not null
		if ( responsePacket == null )
			throw new TMInternalError(TMInternalError.Tier.AGENT,
					TMInternalError.getMessageFromAgent(TMInternalError.Tier.AGENT,"unable to send response"));
		// Successful round-trip
		m_lastRequestTouch = System.currentTimeMillis();
		TMResponseEnvelope envelope = responsePacket.getEnvelope();
		// Get time stamp (if present)
		Calendar timeSent = envelope.getTimeSent();
		if ( timeSent != null )
			m_lastRequestCompletionTime = new Date(timeSent.getTimeInMillis());
		// Set the agent version
		updateAgentVersion( protocolClient, TMClientProtocol.AGENTVERSION_HEADER );
		updateProtocolVersion( protocolClient, TMClientProtocol.PROTOCOLVERSION_HEADER );
		updateAgentIdleTimeout( protocolClient, TMClientProtocol.AGENTIDLETIMEOUT_HEADER );
		TMExchangeException tmxx = envelope.getFirstException();
		// The cast goes through Object because the static type of tmxx does not relate to
		// PeerAgentCommException. A peer comm error that carries a real exception is thrown;
		// otherwise the envelope is still returned to the caller.
		if ( (Object)tmxx instanceof PeerAgentCommException )
		{
			// Transform this exception into a TMCommException if possible
			tmxx.setURL(m_agentURL);
			TMCommException tmcx = ((PeerAgentCommException)(Object)tmxx).getActualException();
			if ( tmcx != null )
				throw tmcx;
			
			// Have to return this malformed terminus exception in the return envelope here
			s_log.error("peer agent raised malformed comm exception", tmxx);
		}
		
		return envelope;
    }
	
	
    /**
     * {@inheritDoc}
     */
	public PacketSink getPacketSink ( )
	throws IOException
    {									
        return getPacketSink(false, null);
    }
	
	public PacketSink getPacketSink ( boolean isAsync, InputStream inStream )
	throws IOException
    {									
		// Asynchronous responses get a new sink on the stream passed in. The synchronous sink is
		// cached until the next attempt clears it.
		if ( isAsync )
		{
			return new PacketSink(inStream);
		}
		
        if ( m_responsePacketSink == null )
            m_responsePacketSink = new PacketSink(getInputStream());
        return m_responsePacketSink;
    }
	
	
	class StayConnectedWhileOpenInputStream extends FilterInputStream
	{
		private HTTPClientTerminus m_terminus;
		
		
		protected StayConnectedWhileOpenInputStream ( InputStream in )
		{									
			super(in);
			m_terminus = HTTPClientTerminus.this;
		}
		
		public void close ( )
		throws IOException
		{									
			// Dropping the reference on close lets the terminus be collected and finalized again.
			m_terminus = null;
			in.close();
		}
	}
	
	
	/**
	 * Returns the HTTP raw response input stream for this terminus.  This method 
	 * provides a <tt>java.io.InputStream</tt> mechanism for inspecting the raw message content
	 * as it is written in HTTP by the agent.
     * <p>
     * {@inheritDoc}
	 */
	public InputStream getInputStream ( )
	throws IOException
    {									
		if ( !isConnected() )
    		throw new IllegalStateException("!isConnected()");
		
		InputStream is = m_cxn.getResponseInputStream();

		// The wrapper holds a reference to this terminus until it is closed, so finalize(), which
		// disconnects, cannot run while another thread is still reading.
		return m_stayConnected ? new StayConnectedWhileOpenInputStream(is) : is;
    }
	
	
	/**
	 * Tells this client terminus that the raw stream will be consumed on a different thread,
	 * possibly after the {@link #disconnect()} method is invoked.  Once this method is invoked,
	 * {@link #getInputStream()} returns a stream that holds a reference to this terminus until
	 * the stream is closed.
	 *
	 * @throws      IOException         I/O failure
	 */
	public void preventCloseWhileConsumingStream ( )
	throws IOException
    {									
		m_stayConnected = true;
    }
	
	
	private short m_executions = 0;
	private Object m_executionName;
	private boolean m_abortable = true;
	private Date m_lastRequestCompletionTime;
	private long m_lastRequestTouch;
	private String m_lastPingCompletionTime;
	private String m_agentVersion;
	private static final Logger s_log;
	private TimeZone m_agentTimeZone;

	
	private static final float NEAR_IDLE_TIMEOUT_DEFAULT = 5.0f;
	// Agent idle timeout in seconds
	private static final int DEFAULT_IDLE_TIMEOUT = 60;
	private static final int MINIMUM_IDLE_TIMEOUT = 10;
	private int m_agentIdleTimeout = DEFAULT_IDLE_TIMEOUT;
	private String m_protocolVersion;
	
	private Integer m_connectTimeout;
	
	/**
	 * Generates seed values for execution id's.  An execution id is 
	 * constructed by concatenating a seed with an incrementing individual
	 * execution within that seed.  Each terminus generates an initial seed
	 * (using the TMClientConnectionManager's {@link SeedGenerator}) and, 
	 * thereafter, uses its own individual executions to keep the executions
	 * unique for that terminus (or rather its initial seed) up to the limits
	 * on executions.
	 * <p>
	 * To ensure that the seed returned by this generator never collides with
	 * another seed within a given duration of time, this generator allows
	 * only a fixed number of fixed-length seeds within a single dsec (a tenth
	 * of a second).  When a subsequent seed is requested within the same dsec,
	 * the generator tells the caller to wait before proceeding.  Note, 
	 * however, that the limit is going to be fairly generous:  10 unique
	 * seeds (per dsec) which means 10000 unique execution ids per dsec.
	 */
	public static class ExecutionIdSeedGenerator
	implements SeedGenerator
	{									
		/**
		 * Returns the singleton instance of this seed generator.
		 */
		public static ExecutionIdSeedGenerator getInstance ( )
		{									
			return s_seedGenerator;
		}
		
		
		// Waits until a seed is available within the current dsec
		public long next ( )
		{									
            long seed;
            
            // Each sleep lasts one deci-second, so the next request normally lands in a fresh
            // interval. An interrupt is only logged and the loop keeps waiting, so next() never
            // returns -1.
            while ( (seed = requestSeed()) == -1 )
            {
            	s_log.debug("no seed available; waiting...");
            	try 
				{
					Thread.sleep(100);
				} 
				catch ( InterruptedException ix ) 
				{
					s_log.warn("interrupted waiting for seed",ix);
				}
            }
            
            return seed;
		}
		
		
		/**
		 * This is synchronized because the deci-second and slot pair must be read and updated
		 * together across all termini that share the singleton.
		 */
		private synchronized long requestSeed ( )
		{									
			long dsec = System.currentTimeMillis()/100;  // deci-second
			
			if ( dsec == m_dsec )
			{
				// Once slot 9 has been handed out in this deci-second, -1 tells next() to wait for
				// the next one. That caps the rate at 10 seeds per 100 ms.
				if ( (m_i+1) >= SEEDS_PER_INTERVAL )
				{
					s_log.info("too many seeds generated within the dsec "+dsec);
					return -1;
				}
				m_i++;
			}
			else
			{
				// On a new deci-second the counter resets to slot 0. It resets even if the clock
				// moved backwards.
				m_dsec = dsec;
				m_i = 0;
			}
			
			// Each seed is the deci-second times 10 plus a slot from 0 to 9. Example: dsec
			// 17000000000 with slot 3 gives 170000000003. Seeds from different deci-seconds can
			// never be equal.
			return (m_dsec*SEED_FREQUENCY) + m_i;
		}
		
		
		private long m_dsec = 0;
		private byte m_i = 0;
		
		private static final int SEEDS_PER_INTERVAL = 10;
		private static final long SEED_FREQUENCY = 10L;
		
		private static final ExecutionIdSeedGenerator s_seedGenerator = new ExecutionIdSeedGenerator ();
	}  // End class ExecutionIdSeedGenerator

	
	private static final String LC_LOG_PREFIX = "HTTPClientTerminus.lifecycle::";
	private final static short REQUESTS_PER_SEED =  1000;
	private final String m_agentURL; 
	private ClientHttpsContext m_httpsContext;
	private Integer m_readTimeout;
	private TMClientConnection m_cxn;
	private TMAsyncClientConnection m_acxn;
	private PacketSource m_requestPacketSource;
	private PacketSink m_responsePacketSink;
	private boolean m_stayConnected;
	private long m_executionIdSeed;
	private long m_executionId;

	
	/**
	 * Called when a remote agent has responded with an overloaded exception. This method
	 * allows the agent to settle down before retrying.
	 * This method exists to allow client code (both embedded and remote) to use the same
	 * algorithm.
	*/
	static public void reactToOverloadedException ( )
	{									
        try
        {
			// Agent is too busy right now so pause a second
			ThreadUtils.sleep(1000);
        }
        catch ( InterruptedException ix )
        {
			s_log.warn("interrupted waiting for agent to be less loaded",ix);
        }
	}  // End reactToOverloadedException
	
	
	/**
	 * Called when a remote agent has responded with an ID collision exception. This method
	 * allows a different ID to be assigned.
	 * This method exists to allow client code (both embedded and remote) to use the same
	 * algorithm.
	*/
	static public void reactToIDCollisionException ( )
	{									
		try
		{
			// A fixed one-second pause happens before the resend gets a new execution id.
			ThreadUtils.sleep(1000);
		}
		catch ( InterruptedException ix )
		{
			s_log.warn("interrupted waiting for non-colliding seed",ix);
		}
	}  // End reactToIDCollisionException
	
	
	/**
	 * Encapsulates the common mechanism for resolving a key mismatch exception by refreshing
	 * the key of the agent at <tt>agentId</tt>.
	 * <p>
	 * This method exists to allow client code (both embedded and remote) to use the same
	 * algorithm.
	 *
	 * @return				the new agent key that should be used
	 */
	static public String resolveKeyMismatch ( String agentId, KeyMismatchException kmx )
	throws KeyMismatchException
	{									
		if ( s_log.isDebugEnabled() )
			s_log.debug(String.format("need to refresh the agent key for %s",agentId),kmx);
		kmx.setURL(agentId);
		
		TMClientSecurityContext secCtxt = TMClientManager.getInstance().getSecurityContext();
		
		try
		{
			// If the security context cannot resolve the mismatch, the caller always receives the
			// original exception, never the secondary one.
			secCtxt.resolveKeyMismatch(agentId);
		}
		catch ( KeyMismatchException kmx2 )
		{
			// We presume the SecurityContext was not implemented with this highly
			// sophisticated key management mechanism
			if ( s_log.isDebugEnabled() )
				s_log.debug("key mismatch resolution is not supported");
			// Rethrow the original exception
			throw kmx;
		}
		catch ( Exception x )
		{
			s_log.warn("exception resolving key mismatch",x);
			// Rethrow the original exception
			throw kmx;
		}
		
		// Obtain the new key from the SecurityContext
		try
		{
			// The new key is read back after resolving. Failing to read it also rethrows the
			// original mismatch.
			return secCtxt.getAgentKey(agentId);
		}
		catch ( Exception x )
		{
			s_log.error("unable to re-fetch the resolved agent key",x);
			throw kmx;
		}
	}  // End resolveKeyMismatch
	
	
    /**
     * finalize() disconnects both connections. Streams returned after
     * preventCloseWhileConsumingStream() keep the terminus reachable until they are closed.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            if ( isConnected() )
            	disconnect();
            		
            if ( isConnected(true) )
            	disconnect(true); 
        }
        finally
        {
            super.finalize();
            if (s_log.isDebugEnabled())
            	s_log.debug(String.format("%sfinalized terminus %s", LC_LOG_PREFIX, this));
        }
    }
    
    private void attemptToSendMessage ( ProtocolClient protocolClient, TMRequestEnvelope requestEnvelope, boolean isAsync, TMRequestContext reqCtxt )
    throws ProtocolException, TMCommException
    {

    	TMClientConnectionCommon cxn = isAsync ? m_acxn : m_cxn;
    	
		// Messages are logged only on the first attempt, so a resend does not log the same
		// messages twice.
		if ( !requestEnvelope.isRetry() && s_log.isDebugEnabled() )
		{
			for ( TMMessage requestMessage : requestEnvelope )
				s_log.debug("sending request message: " + requestMessage.toString());
		}
		
		// The attempt is counted before any header or key checks, so even attempts that fail early
		// are counted.
		requestEnvelope.addAttempt();
		
		assert (protocolClient instanceof TMClientProtocolClient);
		
		// An agent key is only required for https agents. An empty key is treated as a key
		// mismatch.
		if ( m_agentURL.startsWith("https") )
		{
			String agentKey = null;
			try
			{
				agentKey = TMClientManager.getInstance().getSecurityContext().getAgentKey(m_agentURL);
			}
			catch ( Exception x )
			{
				// A RuntimeException from the security context passes through unchanged. A checked
				// exception becomes a client-tier internal error.
				if ( x instanceof RuntimeException )
					throw (RuntimeException) x;
				else
					throw new TMInternalError(TMInternalError.Tier.CLIENT, "unable to get the agent key", x);
			}
			
			if ( StringUtils.isEmpty(agentKey) )
				// Agent is unknown, so throw key mismatch
				throw new KeyMismatchException();

			((TMClientProtocolClient)protocolClient).setAgentKey(agentKey);
		}
		// Add the version header to be consistent with terminus-level operation stream  
		((TMClientProtocolClient)protocolClient).setOperationVersion(
				TMVersion.print(requestEnvelope.getProtocolVersion()) );
		
		TMClientRequest httpRequest = new TMClientRequest();
		// Add headers to request
		for ( ProtocolHeader header : protocolClient.getRequestHeaders() )
		{
			String headerValue = protocolClient.getRequestHeaderValue(header);
			if ( headerValue == null )
			{
				if ( !header.isOptional() && (isSecure() || !header.isSecureOnly()) )
					throw new ProtocolException(
								new HardcodedMessage("protocol violation for header {0}",header.getHeaderName()));
			}
			else
			{
				httpRequest.addHeader( header.getHeaderName(), headerValue );
			}
		}
		
		// Get fresh packet-source and packet-sink for this attempt
		// (and hope that they were dropped on failure)
		m_requestPacketSource = null;
		m_responsePacketSink = null;

        /*
         * Read timeout: we may only set the socket read timeout to the request timeout, _if_
         * the request timeout is greater than the current read timeout.  Otherwise, we may accidentally set the
         * read timeout to a very small number, which results in client side generated read timeouts.
         * 
         * The exception to this rule is: if the request is done with the default no timeout.  In that case, we
         * actively set the read timeout to 0.
         */
        int priorReadTimeout = -1;
        // A request with no timeout sets the read timeout to 0, which means no read timeout on the
        // socket. The old value is saved so the finally block can put it back.
        if ( requestEnvelope.isNoTimeoutSpecified() )
        {
            /*
             * At this point, we have a clear intent to no timeout.  We need to then make sure we set this on the
             * connection by setting the read timeout to 0
             */
            if ( s_log.isDebugEnabled() )
                s_log.debug("a request has been actively set with no timeout; eliminating the read timeout");
            
            priorReadTimeout = cxn.getReadTimeout();
            
            cxn.setReadTimeout(0);
        }
        else
        {
            /*
             * read timeout: has a timeout been specified for this request? If so, set the socket's read timeout to
             * the _greater_ of the currently established read timeout and the timeout parameter.
             */
            long requestTimeoutMs;
            // The request timeout is in seconds. It only ever raises the read timeout. Example: a
            // 30 s request on a 10000 ms connection sets the timeout to 30000 ms; a 5 s request
            // leaves it at 10000 ms.
            if ( cxn.getReadTimeout() < (requestTimeoutMs = TimeUnit.SECONDS.toMillis(requestEnvelope.getTimeout())) )
            {
                if ( s_log.isDebugEnabled() )
                    s_log.debug(String.format("bumping up read timeout to %d (ms)", requestTimeoutMs));
                
                priorReadTimeout = cxn.getReadTimeout();
                
                cxn.setReadTimeout((int)requestTimeoutMs);
            }
            /* else: we're good */
        }
        
        // Important: in this try...catch block, if the request envelope is successfully added,
        // then do not try again: if a retried request succeeded, then add the request again
        // and the agent will execute the request twice...
        HttpOutputStream requestOutputStream = null;
        // Asynchronous sends have no HttpOutputStream. The null is passed on to setOutputStream
        // and is skipped when closing on failure.
        if (!isAsync) {
           requestOutputStream = new HttpOutputStream();
        }
        Object currentExecutionId= null;
        TMClientManager.getInstance().getCommunicationTrace().onStart( m_agentURL );
        try
        {
            // The id is taken before the request is sent, so a failed attempt still uses up an
            // execution number and a resend gets a new id.
            currentExecutionId = incrementExecutionId();
            s_log.info(String.format("terminus sending message %s", currentExecutionId));

            httpRequest.setOutputStream(requestOutputStream);
            sendRequest(httpRequest, isAsync, reqCtxt);

            try
            {
                // Prep request packet
                TMRequestEnvelopePacket requestPacket = new TMRequestEnvelopePacket();
                requestEnvelope.setExecutionId(currentExecutionId);
                // we are unable to preserve the execution name beyond the single use of the message.
                // If we no longer have the name, well... too bad... don't send it.
                if ( requestEnvelope.getExecutionName() == null && m_executionName != null && m_abortable )
                {
                    if ( m_executionName instanceof SingleUse && ((SingleUse)m_executionName).isUsed() )
                    {
                        s_log.debug("discarding single-use execution name: "+m_executionName.toString());
                        m_executionName = null;
                    }
                    else
                        requestEnvelope.setExecutionName(m_executionName.toString());
                }
                requestEnvelope.setAbortable(m_abortable);
                requestPacket.setEnvelope(requestEnvelope);
                // Once this packet is queued the request may reach the agent, so nothing after
                // this point resends it. A second send would make the agent run the request twice.
                getPacketSource(isAsync).addPacket((byte)0,requestPacket);
                // A single-use name is marked used only after its packet has been queued. If
                // adding the packet fails, the name is kept for the next attempt.
                if ( m_executionName instanceof SingleUse )
                    ((SingleUse)m_executionName).use();
            }
            catch ( SocketException sx )
            {
                DisconnectedException dx = new DisconnectedException(sx);
                dx.setURL(m_agentURL);
                throw dx;
            }
            catch ( IOException iox )
            {
                Throwable cause = iox.getCause();
                // A refused TCP connect that is wrapped in an IOException is reported as
                // ConnectException, not as a generic I/O failure.
                if ( cause != null && cause instanceof java.net.ConnectException )
                {
                    throw newConnectException ( m_agentURL,
                                                (java.net.ConnectException)cause );
                }
                CommIOException ciox = new CommIOException(
                                                        new HardcodedMessage("IO exception writing request packet: {0}",iox.getMessage()),iox);
                ciox.setURL(m_agentURL);
                throw ciox;
            }
            catch ( RuntimeException rx )
            {
               rx.printStackTrace();
               throw new ProtocolException(
                                           new HardcodedMessage("Exception adding request packet: {0}",rx.getMessage()));

            }
        }
        /*
         * Finally, an attempt may generate a connect exception.  We need to allow that exception to propagate
         * out of this method: there's nothing in the way of a disconnected connection that can salvage
         * the transmission.
         */
        catch ( ConnectException cx )
        {
            throw cx;
        }
        catch ( DisconnectedException dx )
        {
            throw dx;
        }
        catch ( TMCommException x )
        {
            // Close stream on failure
            if (requestOutputStream != null) {
               try {
                  requestOutputStream.close();
               }
               catch (Throwable t) {
                  s_log.error("unable to close output stream: " + t.getMessage());
               }
            }
            throw x;
        }
        finally
        {
            /*
             * on success or exception, asynchronous or not, we should restore the read timeout
             * if we have changed it.
             */
            if ( priorReadTimeout >= 0 )
            {
                if ( s_log.isDebugEnabled() )
                    s_log.debug(String.format("restoring read timeout to %d (ms)", priorReadTimeout ));

                cxn.setReadTimeout(priorReadTimeout);
            }

            TMClientManager.getInstance().getCommunicationTrace().onFinish( m_agentURL );
        }
    }
    
    private ConnectException newConnectException ( String url, Exception x )
    {									
    	if ( x instanceof InterruptedIOException )
    		return new ConnectTimeoutException(new TranslatedMessage(CommErrorMsgID.Code.CONNECT_FAILED,url,x.getMessage()),x);

    	// An interrupted connect is reported as a timeout; any other failure becomes a plain
    	// connect failure, both tagged with the URL.
    	return new ConnectException(new TranslatedMessage(CommErrorMsgID.Code.CONNECT_FAILED,url,x.getMessage()),x);
    }


    private void commStop ( )
    throws CommIOException
    {									
		commStop(false);
    }
	
	
	private void commStop (boolean isAsync)
	throws CommIOException
	{									
		try
		{
			stop(isAsync);
		}
		catch ( IOException iox )
		{
			CommIOException ciox = new CommIOException(new HardcodedMessage("stop submission failed"),iox);
			ciox.setURL(m_agentURL);
			throw ciox;
		}
	}
	
	
	private void silentDisconnect ( )
	{									
		try
		{
			disconnect();
		}
		catch ( Exception x )
		{
			s_log.debug("silent disconnect encountered an exception",x);
		}
	}
	
	
	private TMEnvelope resendMessageAndReceiveReply ( ProtocolClient protocolClient , TMEnvelope requestEnvelope )
	throws ProtocolException, TMCommException
	{									
		// We cannot link into another try-catch (to retry IDCollisionException again)
		sendMessage(protocolClient, requestEnvelope);
		commStop();
		try
		{
			return receiveReply(protocolClient);
		}
		catch ( IDCollisionException icx )
		{
			// We should be disconnected at this point so don't use silentDisconnect()
			throw new TMInternalError(TMInternalError.Tier.CLIENT,icx);
		}
	}
	
	
	private Object incrementExecutionId ( )
	{									
		m_executions = nextExecution();
		// Example: seed 42 with execution 7 gives execution id 42*1000+7 = 42007. The seed must
		// stay below Long.MAX_VALUE/1000 for this to fit in a long.
		m_executionId = (m_executionIdSeed * REQUESTS_PER_SEED) + m_executions;
		return m_executionId;
	}
	
	
	private long peekNextExecutionId ( )
	{									
		// This is the same arithmetic as incrementExecutionId but leaves m_executions unchanged,
		// so a peek never uses up an id.
		short nextExecution = nextExecution();
		return (m_executionIdSeed * REQUESTS_PER_SEED) + nextExecution;
	}


	private short nextExecution ( )
	{									
		// Execution numbers cycle 1, 2, …, 999 and then 0, so an id never leaves its seed's
		// range (seed*1000 to seed*1000+999). After 0 the count starts at 1 again, so ids within
		// one seed repeat after 1000 requests.
		return (m_executions >= REQUESTS_PER_SEED - 1) ? 0 : (short)(m_executions + 1);
	}
	
      public static void setResponseHeadersToClient ( ProtocolClient<?> protocolClient, HTTPResponse response )
      throws ProtocolException, IOException
      {									
          String value;
          for ( ProtocolHeader header : protocolClient.getResponseHeaders() )
          {
              value = response.getHeaderValue(header.getHeaderName());
              // An empty header value counts as missing, so a non-optional header that is present
              // but empty still raises ProtocolException.
              if ( value != null && !value.isEmpty() )
                  protocolClient.setResponseHeaderValue(header, value);
              else if ( !header.isOptional() )
                  throw new ProtocolException(
                      new HardcodedMessage("non-optional header {0} is missing",header.getHeaderName()));
          }
      }

    private void setResponseHeaders ( ProtocolClient<?> protocolClient,
    								   HTTPResponse response )
	throws ProtocolException, IOException
    {
       setResponseHeadersToClient(protocolClient,response);
    }
	
	
	private void updateAgentVersion ( ProtocolClient protocolClient, ProtocolHeader agentVersionHeader )
	throws ProtocolException
	{									
		String agentVersion = protocolClient.getResponseHeaderValue(agentVersionHeader);
		if ( agentVersion != null )
		{
			if ( m_agentVersion == null )
			{
				m_agentVersion = agentVersion;
			}
			// Log a change in the agent version
			else if ( !m_agentVersion.equals(agentVersion) )
			{
				s_log.info("the agent version has changed from "+m_agentVersion+" to "+agentVersion);
				m_agentVersion = agentVersion;
			}
			// Store the agent version in the agent metadata
			TMClientAgentMetadata agentMetadata = TMClientManager.getInstance().getAgentMetadata();
			if ( agentMetadata != null )
				agentMetadata.setAgentVersion(m_agentURL, agentVersion);
		}
	}
	
	private void updateProtocolVersion ( ProtocolClient protocolClient, ProtocolHeader protocolVersionHeader )
	throws ProtocolException
	{									
		String protocolVersion = protocolClient.getResponseHeaderValue(protocolVersionHeader);
		if ( protocolVersion == null )
		{
			if ( m_protocolVersion == null )
			{
				// Default to the 12.1.0.1 protocol version
				m_protocolVersion = TMVersion.print(TMVersion.V_12_1_0_1);
			}
		}
		else if ( m_protocolVersion == null )
		{
			m_protocolVersion = protocolVersion;
		}
		else if ( !m_protocolVersion.equals(protocolVersion) )
		{
			s_log.info(String.format("the agent's client protocol version has changed from %s to %s",
					m_protocolVersion,
					protocolVersion));
            	
			m_protocolVersion = protocolVersion;
		}
	}
	
	private void updateAgentIdleTimeout ( ProtocolClient protocolClient, ProtocolHeader agentIdleTimeoutHeader )
	throws ProtocolException
	{									
		String agentIdleTimeout = protocolClient.getResponseHeaderValue(agentIdleTimeoutHeader);
		if ( agentIdleTimeout == null )
		{
			s_log.info("no agentIdleTimeout provided, retaining existing value");
		}
		else 
		{
			try
			{
				// The agent's value is floored at 10 seconds, so a reported 3 becomes 10. A value
				// that cannot be parsed leaves the previous timeout in place.
				m_agentIdleTimeout = Math.max(MINIMUM_IDLE_TIMEOUT, Integer.parseInt(agentIdleTimeout));
			}
			catch ( Throwable t )
			{
				s_log.warn("unable to parse agentIdleTimeout: "+agentIdleTimeout);
			}
		}
	}
	
	
	/**
	 * Returns whether the current time lies within the configured window around the
	 * moment the agent is expected to idle-time out this connection (the last completed
	 * request plus the agent's idle timeout).
     */
	private boolean inDangerOfIdleTimeout ( )
	{									
		long now = System.currentTimeMillis();
		// The setting is in seconds and may be fractional; 0.25 gives a 250 ms window.
		long windowMs = (long)(NEAR_IDLE_TIMEOUT.get()*1000);
		if ( s_log.isTraceEnabled() )
		{
			s_log.trace(String.format("idle-timeout sensitivity: %.3f(s)",NEAR_IDLE_TIMEOUT.get().floatValue()));
			s_log.trace(String.format("idle-timeout danger window: %d(ms)",windowMs));
			s_log.trace(String.format("lastRequestTouch: %s",DateAdapter.dateToString(new Date(m_lastRequestTouch),"yyyy-MM-dd HH:mm:ss,SSS")));
			s_log.trace(String.format("expectedIdleTimeoutTime: %s",
									  DateAdapter.dateToString(new Date(m_lastRequestTouch + TimeUnit.SECONDS.toMillis(m_agentIdleTimeout)),
															   "yyyy-MM-dd HH:mm:ss,SSS")));
		}
		// The window lies on both sides of the expected timeout. Example: last touch at T, idle
		// timeout 60 s and window 5 s mean a ping is sent only when now is between T+55 s and T+65
		// s. Outside that range no ping goes out, including long after the timeout.
		boolean tooClose = (Math.abs(now - (m_lastRequestTouch + TimeUnit.SECONDS.toMillis(m_agentIdleTimeout))) < windowMs);
		if ( tooClose )
		{
			s_log.info("too close to anticipated idle connection timeout");
			s_log.info("now: "+now);
			s_log.info("lastTouch: "+m_lastRequestTouch);
			s_log.info("(agentIdleTimeout: "+m_agentIdleTimeout+")");
		}
		return tooClose;
	}
	
	
    /**
     * Pings the agent and returns the ping protocol client used for it.
	 *
	 * @throws      TMInternalError             a protocol exception occurred on the messaging at the agent
	 * @throws      TMCommException             remote agent error
     */
	public AgentPingProtocolClient getPingProtocolClient ( boolean reportHealth )
	throws TMCommException
	{									
		return pingInternal(0, reportHealth);
	}
	
	
	private AgentPingProtocolClient pingInternal ( int timeout, boolean reportHealth )
	throws TMCommException
	{									
		if ( !isConnected() )
		{
	   		throw new ConnectException(
	   	   			new HardcodedMessage("reverse-ping failed: the client terminus is not connected to the agent"));
		}
		
		// Adjust timeout if needed
		int readTimeout = m_cxn.getReadTimeout();
		// The caller's read timeout is applied for the ping and always restored afterwards. ping()
		// passes 0, which means no read timeout during the ping.
		try
		{
			try
			{
				// Set new timeout if needed
				m_cxn.setReadTimeout(timeout);
				AgentPingProtocolClient protocolClient = new AgentPingProtocolClient(m_cxn,AgentPingProtocol.getInstance(),m_agentURL);
				AgentPingProtocolClient.PingRequest pingRequest = new AgentPingProtocolClient.PingRequest(reportHealth);
				
				try
				{
					protocolClient.speakProtocol(pingRequest);
				}
				catch ( KeyMismatchException kmx )
				{
				   // After a key mismatch the ping is retried once. A second mismatch propagates.
				   resolveKeyMismatch(m_agentURL,kmx);
					
				   // Test the agent connection again with the new key
				   protocolClient.speakProtocol(pingRequest);
				}
				// Capture the completion time of the ping
				m_lastPingCompletionTime = protocolClient.getResponseHeaderValue(AgentPingProtocol.COMPLETION_TIME_HEADER);
				
				if ( s_log.isDebugEnabled() )
					s_log.debug(String.format("lastPingCompletionTime:%s",m_lastPingCompletionTime));

				// Double-check that the agent version is still in sync
				updateAgentVersion( protocolClient, AgentPingProtocol.SERVER_VERSION_HEADER );
				
				if ( s_log.isDebugEnabled() )
					s_log.debug(String.format("agentVersion:%s",m_agentVersion));
				
				// Store agent timezone
				String agentTimeZoneId = protocolClient.getResponseHeaderValue(AgentPingProtocol.AGENT_TIMEZONE_HEADER);
				if ( agentTimeZoneId == null )
				{
					s_log.warn("agent reverse-ping did not contain its timezone");
				}
				else
				{
					// An unknown zone id makes TimeZone.getTimeZone return GMT, not null.
					m_agentTimeZone = TimeZone.getTimeZone(agentTimeZoneId);
				
					if ( s_log.isDebugEnabled() )
						s_log.debug(String.format("agentTimeZone:%s",agentTimeZoneId));
				}

				// Double-check that the agent protocol version is still in sync
				updateProtocolVersion( protocolClient, AgentPingProtocol.PROTOCOL_VERSION_HEADER );
				
				if ( s_log.isDebugEnabled() )
					s_log.debug(String.format("protocolVersion:%s",m_protocolVersion));

				// Double-check that the agent idle timeout is still in sync
				updateAgentIdleTimeout( protocolClient, AgentPingProtocol.AGENT_IDLE_TIMEOUT );
				
				if ( s_log.isDebugEnabled() )
					s_log.debug(String.format("agentIdleTimeout:%d",m_agentIdleTimeout));

				
				return protocolClient;
			}
			catch ( TMCommException tmcx )
			{
				tmcx.setURL(m_agentURL);
				throw tmcx;
			}
			catch ( TMExchangeException tmxx )
			{
				tmxx.setURL(m_agentURL);
				// Agent-side exchange errors during a ping are reported as internal errors, not
				// comm errors.
				throw new TMInternalError("ping failed at the agent", tmxx);
			}
		}
		finally
		{
			// Restore timeout if needed
			m_cxn.setReadTimeout(readTimeout);
		}
	}  // End pingInternal
	
	private void sendRequest ( TMClientRequest request )
	throws CommIOException, ConnectException
	{
		sendRequest (request, false, null);
	}
	
	private void sendRequest ( TMClientRequest request, boolean isAsync, TMRequestContext reqCtxt )
	throws CommIOException, ConnectException
	{									
		try
		{
			if ( !isAsync )
				m_cxn.sendRequest(request);
			else
		        m_acxn.sendRequest( request, reqCtxt);
		}
		catch ( CommIOException ciox )
		{
			ciox.setURL(m_agentURL);
			throw ciox;
		}
		catch ( ConnectException cx )
		{
			cx.setURL(m_agentURL);
			throw cx;
		}
	}  // End sendRequest
	

	
    static
    {
        // Register the execution-id seed generator with the connection manager
        TMClientConnectionManager.getInstance().setSeedGenerator(ExecutionIdSeedGenerator.getInstance());
        
        NEAR_IDLE_TIMEOUT = Config.newDoubleProperty(
                                        HTTPClientTerminus.class.getName() + ".nearIdleTimeout",
                                        NEAR_IDLE_TIMEOUT_DEFAULT);
        DISABLE_ASYNC_JETTY_HTTP = Config.newBooleanProperty(
                                        HTTPClientTerminus.class.getName() + ".disableAsyncJettyHttp",
                                        false);
        
        s_log = LoggerFactory.getLogger(HTTPClientTerminus.class);
    }
}
