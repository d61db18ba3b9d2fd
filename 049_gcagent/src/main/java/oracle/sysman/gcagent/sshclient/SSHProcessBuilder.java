package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.StringUtils;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.channel.exception.SshChannelOpenException;

public class SSHProcessBuilder extends SSHConnection
{
	private static final Logger logger = LoggerFactory.getLogger(SSHProcessBuilder.class);
	
	
	
	Random m_random = new Random(System.currentTimeMillis());

	
	private static int DEFAULT_MAX_CACHE_RETRIES = 5;
	private static int DEFAULT_SSH_START_RETRIES = 3;
	
	public static ConfigProperty<Boolean> USE_SESSION_POOL = Config.newBooleanProperty("_useSshSessionPool", true);
	/**
	 * Read once at class load, so a later change to the property does not switch between the
	 * pooled and unpooled paths.
	 */
	public static boolean useSessionPool = USE_SESSION_POOL.get();
	
	private static ConfigProperty<Integer> MAX_CACHE_RETRIES = Config.newIntProperty("_maxCachedSSHRetries", DEFAULT_MAX_CACHE_RETRIES);
	private static ConfigProperty<Integer> SSH_START_RETRIES = Config.newIntProperty("_maxSSHStartRetries", DEFAULT_SSH_START_RETRIES);
	private List<String> commandList;
	private Map<String, String> envMap;
	private boolean redirectError;

	/**
	 * Constructs a process builder with the specified program and arguments.
	 *
	 * <p> Note that the list is <i>not</i> copied; changes to the list
	 * will thus affect the SSHProcessBuilder object.
	 *
	 * @param  command  A list containing the program and its arguments
	 * @param  env      The environment map
	 * @param  redirectError  whether standard error is merged with standard output
	 */
	public SSHProcessBuilder(final List<String> command, final Map<String, String> env, final boolean redirectError)
	{		
		this.commandList = command;
		this.envMap = env;
		this.redirectError = redirectError;
	}

	/**
	 * Returns this process builder's program and arguments.
	 * The returned list is <i>not</i> a copy.
	 *
	 * @return  This process builder's program and arguments.
	 */
	public List<String> getCommand()
	{
		return commandList;
	}

	/**
	 * Returns the environment map given to this process builder.
	 * The returned map is <i>not</i> a copy.
	 *
	 * @return The map of environment variable names to their values
	 */
	public Map<String, String> getEnvironment()
	{				
		return envMap;
	
	}

	/**
	 * Tells whether this process builder merges standard error and
	 * standard output.
	 *
	 * @return  This process builder's <tt>redirectError</tt> property
	 */
	public boolean isRedirectError()
	{
		return redirectError;
	}

	

	/**
	 * Same as start(null);
	 * @return
	 * @throws SSHException
	 * @throws IOException
	 */
	public SSHProcess start() throws SSHException, IOException
	{
		return start(null);
	}

	/**
	 * Same as start(null, useCachedSession);
	 * @return
	 * @throws IOException 
	 * @throws SSHException 
	 */
	public SSHProcess start(boolean useCachedSession) throws SSHException, IOException
	{
		return start(null, useCachedSession);
	}
	
	/**
	 * Same as start(wrappedConnection, false);
	 * @return
	 * @throws IOException 
	 * @throws SSHException 
	 */
	public SSHProcess start(SSHWrappedConnection wrappedConnection) throws SSHException, IOException
	{
		return start(wrappedConnection, false);
	}
	
	/**
	 * Creates and returns a started, but not waited for, SSH process.
	 * Retriable failures are retried up to the configured number of times.
	 *
	 * @param wrappedConnection  the connection to use, may be null
	 * @param useCachedSession   whether a cached session should be used
	 *
	 * @return a started, but not waited for, SSHProcess
	 *
	 * @throws SSHException if something goes wrong and there is no way to retry.
	 */
	public SSHProcess start(SSHWrappedConnection wrappedConnection, boolean useCachedSession) throws SSHException, IOException
	{
		
		SSHProcess ret = null;
		int tryCount = 0;
		int retries = SSH_START_RETRIES.get();
		
		
		// Loops until start_int returns a process; only a thrown SSHException ends it early. Each
		// failure counts once, so with the default of 3 retries there are at most 4 attempts.
		while (ret == null) 
		{
			try {
				ret = start_int(wrappedConnection, useCachedSession);
			} 
			catch (SSHException ex) 
			{
				// A failure is retried only while the count is within the configured limit and the
				// exception itself says it may be retried; anything else is rethrown unchanged.
				if (++tryCount <= retries && ex.shouldRetry()) 
				{
					// The random 1000..1999 ms delay spreads out retries from callers that failed
					// together, e.g. nextInt gives 437, so the sleep is 1437 ms.
					long msecs = 1000 + m_random.nextInt(1000); //sleep 1000..1999 msecs
					logger.info("Retriable SSHException from start_int - will retry ("+tryCount+") after "+msecs+" msecs::"+ex.getCause(), ex);
					try {
						Thread.sleep(msecs);
					} catch (InterruptedException ie) { 
						//interrupted, stop retrying
						Thread.currentThread().interrupt();
						throw ex;
					}
				} 
				else 
				{
					throw ex;
				}
			}
		
		}
		
		return ret;
	}
	
	public SSHProcess start_int(SSHWrappedConnection wrappedConnection, boolean useCachedSession) throws SSHException, IOException
	{
		// The pooled path and the older path differ in error handling: only the older one marks
		// IOExceptions as retriable and maps authentication failures to SSHAuthException.
		if(useSessionPool)
		{
			return start_int_new(wrappedConnection, useCachedSession);
		}
		
		return start_int_old(wrappedConnection, useCachedSession);
	}
	
	/**
	 * SSH session pool version
	 * 
	 * @param wrappedConnection
	 * @param useCachedSession
	 * @return
	 * @throws SSHException
	 * @throws IOException
	 */
	
	public SSHProcess start_int_new(SSHWrappedConnection wrappedConnection, boolean useCachedSession) throws SSHException, IOException
	{
		SSHProcess sshProc = null;		
		String sshCommand = null;
		SSHSessionChannelWrapper sshChannel = null;
		
		try
		{
			sshCommand = buildCommandLine();

			// An empty command list joins to an empty string; it is rejected before any connection
			// is made.
			if (sshCommand.isEmpty())
			{				
				throw new SSHException(8, "Invalid commandlne");
			}

			if (logger.isDebugEnabled())
			{
				logger.debug("SSHProcessBuilder: Launching command=\"" + sshCommand + "\"");
			}
			
			SshClient sshClient = getConnection(wrappedConnection);	
			String executionID = null;
			if( wrappedConnection != null )
			{
				executionID = wrappedConnection.getExecutionID();			
			}
			
			if(useCachedSession)
			{
				SSHSessionPool sessionPool = SSHConnectionManager.getInstance().getSessionPool(this);
				sshChannel = sessionPool.getExecChannel(executionID, sshClient, sshCommand);				
			}
			else
			{
				String id = SSHUtils.uniqIdGenerator();
				SSHSessionFactory factory = new SSHSessionFactoryImpl(id, this, false);
				SSHSessionWrapper session = factory.createSession(sshClient, null);
				sshChannel = session.createExecChannel(executionID, sshCommand, null);
			}
						
			sshProc = new SSHProcess(sshClient, executionID, sshChannel);			
		} 
		catch (IOException e) 
		{
			// The channel is closed with force so a half-opened channel does not keep its permit
			// or session slot after the failure.
			if(sshChannel != null)
			{
				sshChannel.close(true);
			}
			
			// This exception is not marked retriable, so start() rethrows it without another
			// attempt.
			SSHException ex = new SSHException(e.getMessage(), e);
			
			throw ex;
		}
		
		return sshProc;
	}

	
	public SSHProcess start_int_old(SSHWrappedConnection wrappedConnection, boolean useCachedSession) throws SSHException, IOException
	{
		SSHProcess sshProc = null;		
		String sshCommand = null;
		ClientChannel sshChannel = null;
		try 
		{
			sshCommand = buildCommandLine();
			if (sshCommand.isEmpty())
			{
				throw new SSHException(8, "Invalid commandlne");
			}
			
			if (logger.isDebugEnabled()) 
			{
				logger.debug("SSHProcessBuilder: Launching command=\"" + sshCommand + "\"");
			}
			
			ClientSession sshSession = null;
			SSHConnectionManager.CachedSessionWrapper sessionWrapper = null;
			SshClient sshClient = getConnection(wrappedConnection);			
	
			String executionID = null;
			if( wrappedConnection != null )
			{
				executionID = wrappedConnection.getExecutionID();			
			}
			
			
			// Counts fallbacks and cache invalidations across loop passes; it is compared with
			// MAX_CACHE_RETRIES to decide when to stop using the cache.
			int retryConnectChannel = 0;
			
	
			boolean allowRetryConnectChannel = true;
			
			InputStream commandOut = null;
			OutputStream commandIn = null;
			InputStream commandErr = null;
			
			/**
			 * Retry logic:
			 * 1. Use cached session if enabled and try to fetch the channel from it
			 * 2. open the channel and set up the streams
			 * 3. if step 2 fails because the cached session cannot open more channels,
			 *    markInvalid the session and do step 1 again
			 * 4. once the cache retries are exhausted, retry outside the cache
			 * 5. any other failure is thrown
			 */
			while(allowRetryConnectChannel) 
			{
				allowRetryConnectChannel = false;
				boolean isChannelFromCachedSesion = false;				
	
				if(useCachedSession) 
				{
					SSHConnectionManager.SessionHandler sessionHandler = SSHConnectionManager.getInstance().getSessionHandler(this);		
					
					int retries = 0;
					sshChannel = null;
					// Up to two attempts to get a channel from the cached session before giving up
					// on the cache for this call.
					while( (retries < 2))
					{
						sessionWrapper = sessionHandler.getSession(sshClient);
						try
						{
							sshChannel =  sessionWrapper.obtainChannel(executionID, sshCommand);
							isChannelFromCachedSesion = true;
							break;
						}
						catch(IOException jex)
						{
							++retries;
							if (logger.isDebugEnabled()) 
							{
								logger.debug(String.format("SSHProcessBuilder: Failure in obtaining channel. Retry - %d of 2",
											retries), jex);								
							}
						}						
					}
					
					/**
					 * This could happen if the retries to get channels fail (most likely case)
					 */
					if (sshChannel == null) 
					{							
						//if the cached session is invalid, then fallback to use non-cached session.
						useCachedSession = false;
						allowRetryConnectChannel = true;
						++retryConnectChannel;
						if (logger.isDebugEnabled()) 
						{
							logger.debug("SSHProcessBuilder: Unable to open jsch channel in cached session"+sessionWrapper.getId());
						}
						continue;
					}																		
				} 
				else 
				{
					sshSession = applySSHParameters(sshClient);				
					sshChannel = sshSession.createExecChannel(sshCommand);
	
					logger.debug("SSHProcessBuilder: opened channel from outside the SSH cache");
				}
	
				if (wrappedConnection != null) 
				{
					wrappedConnection.setUsesCachedSession(isChannelFromCachedSesion);
				}
	
				try 
				{
					// Waits at most 60 seconds for the server to confirm the channel open.
					sshChannel.open().verify(60000L);
					commandOut = sshChannel.getInvertedOut();
					commandIn = sshChannel.getInvertedIn();
					commandErr = sshChannel.getInvertedErr();
					
					logger.debug("SSHProcessBuilder: channel connected");
					
					/**
					 * All done connection , the process does further calls
					 */
					break;
				} 
				catch (IOException jex) 
				{
					String msg = jex.getMessage();
					//Session was full, inconsistent. Retry opening
					if (isChannelFromCachedSesion && isExceptionForSessionFull(jex)) 
					{
						allowRetryConnectChannel = true;
						
						if (retryConnectChannel < MAX_CACHE_RETRIES.get()) 
						{
							++retryConnectChannel;
							
							// The session is marked invalid so the next pass gets a different
							// session from the handler rather than the full one.
							sessionWrapper.markInvalid();
							if (logger.isDebugEnabled()) 
							{								
								logger.info("SSHProcessBuilder: Cached session invalidated. channel connect retry called, count : " + retryConnectChannel + ", Msg: " + msg);
							}
						} 
						else 
						{
							if (logger.isDebugEnabled()) 
							{	
								logger.debug("SSHProcessBuilder: ClientChannel connect error with cache, with msg : "+msg+
									"Retry Outside  the cache as cache retries exhausted: "+MAX_CACHE_RETRIES.get());
							}
							
							// Once the cache retries are used up, the next pass runs outside the
							// cache; allowRetryConnectChannel is already true, so the loop goes
							// around again.
							useCachedSession = false;
						}
					} 
					else 
					{
						if (logger.isDebugEnabled())
						{
							logger.debug("SSHProcessBuilder: ClientChannel connect error, msg : " + msg);							
						}
						
						throw jex;
					}
				}
			}
	
			sshProc = new SSHProcess(	sshClient, 
										useCachedSession?sessionWrapper:new SSHProcess.OldSSHProcessImpl.BaseSessionWrapper(sshSession), 
										executionID,
										sshChannel, 
										commandOut, 
										commandIn, 
										commandErr);
			
		} 
		catch (IOException e) 
		{
			// Authentication failures are not retriable and get their own exception type so
			// callers can tell them apart from transient errors.
			if(isAuthenticationException(e))
			{
				throw new SSHAuthException(e.getMessage(), e);
			}
			
			logger.warn("Will create a retriable SSHException for IOException:"+e, e);
			
			SSHException ex = new SSHException(e.getMessage(), e);
			// Every other IOException on this path is marked retriable, so start() will try again
			// after a delay.
			ex.setRetry();			
			
			if( sshChannel != null )
			{
				sshChannel.close(true);
			}
			
			throw ex;					
		}
		
		return sshProc;
	}
	
	public boolean isExceptionForSessionFull(IOException exception)
	{
		if(exception == null)
		{
			return false;
		}
		/**
		 * need to cover new exceptions here for channel full 
		 */
		if(exception instanceof SshChannelOpenException)
		{
			return true;
		}
				
		return false;
	}
	
	
	private boolean isAuthenticationException(IOException exception)
	{
		if(exception == null)
	    {
		return false;
	    }
		
		String msg = exception.getMessage();
		
		// Matches the two known messages in any case, then falls back to looking for the
		// server-side user-auth processing frames in the stack trace.
		if(StringUtils.isEmpty(msg) == false)
		{
			if(msg.equalsIgnoreCase("Auth fail"))
			{
				return true;
			}
			
			if(msg.equalsIgnoreCase("No more authentication methods available"))
			{
				return true;
			}
		}
		boolean isAuthException = false;
		StackTraceElement [] elements = exception.getStackTrace();
		if(elements != null)
		{
			int depth = elements.length;
			for(int pointer=0; pointer < depth; pointer++)
			{
				if(elements[pointer].getClassName().startsWith("org.apache.sshd.client.session.ClientUserAuthService") &&
					elements[pointer].getMethodName().equals("processUserAuth") && 
					(pointer + 1 < depth) &&
					elements[pointer + 1].getMethodName().equals("process")
				  )
				{
					isAuthException = true;
					break;
				}
			}
		}
		
		return isAuthException;
	}
	
		
	/**
	 * Tokens are joined with single spaces and no quoting, so a token with spaces or shell
	 * characters reaches the remote shell as is. An empty list gives "".
	 */
	String buildCommandLine() 
	{
		StringBuffer buf = new StringBuffer();
		int iter = 0;

		for(String token : commandList)
		{
			if (iter++ > 0)
			{
				buf.append(" ");
			}

			buf.append(token);
		}

		return buf.toString();
	}
	
	/**
	 * Interface for a class which represents credentials for an SSH connection
	 */
	public interface SSHCredential extends SSHConnectionCredential
	{
	}
	
	
}
