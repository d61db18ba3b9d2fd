/*
 * Adapts a command running on an Apache SSHD client channel to the java.lang.Process API, so
 * callers can read its output, wait for it, fetch its exit code and tear it down. The constructor
 * used picks one of two delegates, and every Process method forwards to it. OldSSHProcessImpl is
 * given a raw ClientChannel, its three streams and a SessionWrapper; it waits by polling, and on
 * destroy it closes the streams, the channel and then the session. NewSSHProcessImpl takes all of
 * this from an SSHSessionChannelWrapper and closes only the streams and the channel. Both retry a
 * missing exit status using the same two config properties.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.SshdUtils;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.channel.ClientChannelEvent;
import org.apache.sshd.client.session.ClientSession;

public class SSHProcess extends Process
{

	/**
	 * Set once by the constructor and never replaced, so the choice between the old and new
	 * implementation is fixed for this object's life.
	 */
	Process baseProccess;

	/**
	 * The bare session is wrapped in a BaseSessionWrapper with no execution ID, so destroying this
	 * process also closes that session.
	 */
	public SSHProcess(SshClient jsch, ClientSession sshSession, ClientChannel sshChannel,
			InputStream command_out, OutputStream command_in, InputStream command_err)
	{
		this.baseProccess = new OldSSHProcessImpl(jsch, sshSession, sshChannel, command_out, command_in, command_err);
	}

	/**
	 * The caller's wrapper decides what happens to the session: destroy hands it executionID
	 * through disconnectSession.
	 */
	public SSHProcess(SshClient jsch, SessionWrapper sessionWrapper, String executionID,
			ClientChannel sshChannel,
			InputStream command_out, OutputStream command_in, InputStream command_err)
	{
		this.baseProccess = new OldSSHProcessImpl(jsch, sessionWrapper, executionID, sshChannel, command_out, command_in, command_err);
	}

	/**
	 * With no execution ID, the ID shows as null in the debug line that destroy logs.
	 */
	public SSHProcess(SshClient sshClient, SSHSessionChannelWrapper sshChannel)
	{
		this.baseProccess = new NewSSHProcessImpl(sshClient, null, sshChannel);
	}

	public SSHProcess(SshClient sshClient, String executionID, SSHSessionChannelWrapper sshChannel)
	{
		this.baseProccess = new NewSSHProcessImpl(sshClient, executionID, sshChannel);
	}

	@Override
	public OutputStream getOutputStream()
	{
		return baseProccess.getOutputStream();
	}

	@Override
	public InputStream getInputStream()
	{
		return baseProccess.getInputStream();
	}

	@Override
	public InputStream getErrorStream()
	{
		return baseProccess.getErrorStream();
	}

	@Override
	public int waitFor() throws InterruptedException
	{
		return baseProccess.waitFor();
	}

	@Override
	public int exitValue()
	{
		return baseProccess.exitValue();
	}

	@Override
	public void destroy()
	{
		baseProccess.destroy();
	}

	/**
	 * Every constructor assigns one of the two implementations, which is why the else branch can
	 * cast to NewSSHProcessImpl without checking. A third implementation would need its own branch
	 * here.
	 */
	public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax)
	{
		if(baseProccess instanceof OldSSHProcessImpl){
			((OldSSHProcessImpl)baseProccess).setSessionAliveParams(serverAliveInterval, serverAliveCountMax);
		} else {
			((NewSSHProcessImpl)baseProccess).setSessionAliveParams(serverAliveInterval, serverAliveCountMax);
		}
	}

	/**
	 * Separates session lifetime from the process: OldSSHProcessImpl calls disconnectSession only
	 * after it has closed the streams and the channel.
	 */
	public interface SessionWrapper
	{
		public boolean isValidSession();
		public void disconnectSession(String executionID);
		public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax);
	}

	public static class NewSSHProcessImpl extends Process
	{
		private static final Logger logger = LoggerFactory.getLogger(SSHProcess.class);
		public static final int SSHPROCESS_INVALID_EXITCODE = -1;

		private SshClient sshClient;
		private SSHSessionChannelWrapper sshChannel;
		private String executionID;

		public static final int DEFAULT_EXIT_STATUS_RETRIES = 5;
		/**
		 * Maximum reads of the exit status in exitValue. With the defaults of 5 tries and 100 ms,
		 * a status that never arrives costs 4 sleeps, about 400 ms, before the exception.
		 * OldSSHProcessImpl registers properties with the same names and defaults.
		 */
		public static final ConfigProperty<Integer> sshclientExitStatusRetries = Config.newIntProperty("sshclientExitStatusRetries", DEFAULT_EXIT_STATUS_RETRIES);

		private static final int DEFAULT_EXIT_STATUS_RETRY_DELAY_MS = 100;
		public static final ConfigProperty<Integer> sshclientExitStatusRetryDelayms = Config.newIntProperty("sshclientExitStatusRetryDelayms", DEFAULT_EXIT_STATUS_RETRY_DELAY_MS);

		public NewSSHProcessImpl(SshClient sshClient, SSHSessionChannelWrapper sshChannel)
		{
			this(sshClient, null, sshChannel);
		}

		/**
		 * sshClient may be null at this point and is checked only in waitFor(long). The channel
		 * wrapper is required because every other method dereferences it.
		 */
		public NewSSHProcessImpl(SshClient sshClient, String executionID, SSHSessionChannelWrapper sshChannel)
		{
			this.sshClient = sshClient;
			if(sshChannel == null)
			{
				throw new IllegalArgumentException("Channel Session Wrapper = null");
			}
			this.executionID = executionID;
			this.sshChannel = sshChannel;
		}

		@Override
		public int exitValue()
		{
			// Unlike the old implementation, this does not first check that the channel is closed;
			// it only polls the wrapper's exit status.
			int exitCode = SSHPROCESS_INVALID_EXITCODE;
			if(sshChannel != null)
			{
				//The exit-status could take time to be sent by server so we don't have to treat sessions like the one
				//being disconnected immediately as an error

				Integer exitStatus = null;
				//just to safe in all boundary case I will retry again to give another chance
				int tryCount = 0;
				int maxTries = sshclientExitStatusRetries.get().intValue();
				int retryWaitms = sshclientExitStatusRetryDelayms.get().intValue();
				// A do-while, so the status is read at least once even when maxTries is 0 or
				// negative. With maxTries = 0, a null first read raises tryCount to 1, skips the
				// sleep, ends the loop and throws.
				do {
					exitStatus = sshChannel.exitStatus();
					if(exitStatus == null) {
						tryCount++;
						if(tryCount < maxTries)
						{
							try
							{
								// The sleep is skipped after the last failed read, so the throw is
								// not delayed by a pointless wait.
								Thread.sleep(retryWaitms);
							}
							catch (InterruptedException ie)
							{
								//We dont care when this happened, let me try to get the code now
							}
						}
					}
				} while(exitStatus == null && tryCount < maxTries);
				if(exitStatus == null)
				{
					// IllegalThreadStateException matches what Process.exitValue throws for a
					// process whose result is not yet known.
					throw new IllegalThreadStateException("Null exitStatus even after retries with closed clientchannel");
				}
				exitCode = exitStatus;
			}
			else
			{
				throw new IllegalStateException("ClientChannel is null");
			}
			return exitCode;
		}

		@Override
		public InputStream getErrorStream()
		{
			return sshChannel.getCmdErr();
		}

		@Override
		public InputStream getInputStream()
		{
			return sshChannel.getCmdOut();
		}

		@Override
		public OutputStream getOutputStream()
		{
			return sshChannel.getCmdInput();
		}

		@Override
		public int waitFor() throws InterruptedException
		{
			// The config value is in seconds; a setting of 30 becomes a timeout of 30000 ms.
			long defaultWaitTimeSec = SSHConfigs.CHANNEL_WAIT_FOR_EXIT_SEC.get().longValue();
			long defaultWaitTimeMs = TimeUnit.SECONDS.toMillis(defaultWaitTimeSec);
			return waitFor(defaultWaitTimeMs);
		}

		/**
		 * The wrapper does the actual waiting and returns the exit code. A timeout or I/O failure
		 * arrives as IOException and is rethrown as InterruptedException, the only checked
		 * exception Process.waitFor may declare.
		 */
		public int waitFor(long timeoutMs) throws InterruptedException
		{
			int exitCode = SSHPROCESS_INVALID_EXITCODE;

			if(sshClient == null || sshChannel == null)
			{
				throw new IllegalStateException("Sshclient state = null");
			}
			boolean waitExited = false;
			try
			{
				exitCode = sshChannel.waitFor(timeoutMs);
			} catch(IOException e)
			{
				logger.error("Timeout or error occurred while waiting for SSH remote command status");
				throw new InterruptedException("Timeout or error occurred while waiting for SSH remote command status");
			}
			waitExited = true;
			return exitCode;
		}

		@Override
		public void destroy()
		{
			//Cleanup all the resources used in this process
			if(logger.isDebugEnabled())
			{
				logger.debug("Closing the streams");
			}
			//close all the streams to free all the memory used in caching the output buffers
			safeClose(sshChannel.getCmdInput());
			safeClose(sshChannel.getCmdOut());
			safeClose(sshChannel.getCmdErr());

			if(sshChannel != null)
			{
				if(logger.isDebugEnabled())
				{
					logger.debug("Disconnecting the channel. executionId="+executionID);
				}
				/*set true so that any pending data in channel input buffer is also not flushed
				 */
				sshChannel.close(true);
			}
			// Only the channel is closed here; the session held by the wrapper stays open.
			if (logger.isDebugEnabled())
			{
				logger.debug("SSHProcess destroyed");
			}
		}

		/**
		 * Can only make the heartbeat more frequent. The requested interval is compared directly
		 * against the session's interval in milliseconds. With an existing 60000 ms heartbeat, a
		 * request of 30000 is applied but 60000 or 90000 returns unchanged. An existing interval
		 * of 0 means none is set, so any request is applied. A closed or missing session is left
		 * alone.
		 */
		public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax)
		{
			ClientSession session = sshChannel.getSession().getSession();
			if(session != null && session.isOpen())
			{
				//Keep an already configured heartbeat that is at least as frequent
				long existingMillis = session.getSessionHeartbeatInterval().toMillis();
				if(existingMillis > 0 && serverAliveInterval >= existingMillis)
				{
					return;
				}
				sshChannel.getSession().setSessionAliveParams(serverAliveInterval, serverAliveCountMax);
			}
		}

		/**
		 * Failures are swallowed because this runs during teardown, where the remaining resources
		 * must still be released.
		 */
		private void safeClose(Closeable strm)
		{
			if(strm != null)
			{
				try
				{
					strm.close();
				} catch(IOException e)
				{
				}
			}
		}
	}

	/**
	 * The caller supplies the streams directly. Waiting is done by polling the channel's closed
	 * flag, and destroy also closes the session through the SessionWrapper.
	 */
	public static class OldSSHProcessImpl extends Process
	{
		private static final Logger logger = LoggerFactory.getLogger(SSHProcess.class);
		public static final int SSHPROCESS_INVALID_EXITCODE = -1;

		private SshClient jsch;
		private SessionWrapper sessionWrapper;
		private ClientChannel sshChannel;
		private String executionID;
		private InputStream commandOutput;
		private InputStream commandError;
		private OutputStream commandInput;

		public static final int DEFAULT_EXIT_STATUS_RETRIES = 5;
		public static final ConfigProperty<Integer> sshclientExitStatusRetries = Config.newIntProperty("sshclientExitStatusRetries", DEFAULT_EXIT_STATUS_RETRIES);

		private static final int DEFAULT_EXIT_STATUS_RETRY_DELAY_MS = 100;
		public static final ConfigProperty<Integer> sshclientExitStatusRetryDelayms = Config.newIntProperty("sshclientExitStatusRetryDelayms", DEFAULT_EXIT_STATUS_RETRY_DELAY_MS);

		public OldSSHProcessImpl(SshClient jsch, ClientSession sshSession,
				ClientChannel sshChannel,
				InputStream command_out, OutputStream command_in, InputStream command_err)
		{
			this(jsch, new BaseSessionWrapper(sshSession), null, sshChannel, command_out,  command_in, command_err);
		}

		public OldSSHProcessImpl(SshClient jsch, SessionWrapper sessionWrapper, String executionID,
				ClientChannel sshChannel,
				InputStream command_out, OutputStream command_in, InputStream command_err)
		{
			this.jsch = jsch;
			// destroy and setSessionAliveParams call the wrapper without a null check, so it is
			// required. jsch and sshChannel may still be null; waitFor rejects them later.
			if(sessionWrapper == null)
			{
				throw new IllegalArgumentException("Session Wrapper = null");
			}
			this.sessionWrapper = sessionWrapper;
			this.executionID = executionID;
			this.sshChannel = sshChannel;
			this.commandOutput = command_out;
			this.commandError = command_err;
			this.commandInput = command_in;
		}

		/**
		 * Owns a single session. isValidSession only tests for non-null, and disconnectSession
		 * ignores the execution ID it is given.
		 */
		public static class BaseSessionWrapper implements SessionWrapper
		{
			private ClientSession sshSession;

			public BaseSessionWrapper(ClientSession sshSession)
			{
				this.sshSession = sshSession;
			}

			@Override
			public boolean isValidSession()
			{
				return sshSession != null;
			}

			@Override
			public void disconnectSession(String executionID)
			{
				if(sshSession != null)
				{
					sshSession.close(true);
				}
			}

			@Override
			public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax)
			{
				if(sshSession != null)
				{
					try
					{
						// Only the interval is applied. The debug line reads back the session's
						// resulting heartbeat in milliseconds and always prints 0 for the count.
						SshdUtils.setServerAliveInterval(sshSession, serverAliveInterval);
						if(logger.isDebugEnabled())
						{
							logger.debug(String.format("Setting serverAliveInterval=%d ms ; serverAliveCountMax=%d", sshSession.getSessionHeartbeatInterval().toMillis(), 0));
						}
					} catch(Exception jse)
					{
						// The exception is logged and not rethrown, so the session simply keeps
						// its previous heartbeat.
						logger.error("Could not apply jsch session alive params", jse);
					}
				}
			}
		}

		@Override
		public int exitValue()
		{
			int exitCode = SSHPROCESS_INVALID_EXITCODE;
			if(sshChannel != null)
			{
				//If we are gone past the 'waitFor' call this channel should be closed
				if(!sshChannel.isClosed())
				{
					throw new IllegalThreadStateException("Process is still running");
				}
				//The exit-status could take time to be sent by server so we don't have to treat sessions like the one
				//being disconnected immediately as an error

				Integer exitStatus = null;
				//just to safe in all boundary case I will retry again to give another chance
				int tryCount = 0;
				int maxTries = sshclientExitStatusRetries.get().intValue();
				int retryWaitms = sshclientExitStatusRetryDelayms.get().intValue();
				do {
					exitStatus = sshChannel.getExitStatus();
					if(exitStatus == null) {
						tryCount++;
						if(tryCount < maxTries)
						{
							try
							{
								Thread.sleep(retryWaitms);
							}
							catch (InterruptedException ie)
							{
								//We dont care when this happened, let me try to get the code now
							}
						}
					}
				} while(exitStatus == null && tryCount < maxTries);
				if(exitStatus == null)
				{
					throw new IllegalThreadStateException("Null exitStatus even after retries with closed clientchannel");
				}
				exitCode = exitStatus;
			}
			else
			{
				throw new IllegalStateException("ClientChannel is null");
			}
			return exitCode;
		}

		@Override
		public InputStream getErrorStream()
		{
			return commandError;
		}

		@Override
		public InputStream getInputStream()
		{
			return commandOutput;
		}

		@Override
		public OutputStream getOutputStream()
		{
			return commandInput;
		}

		private static Collection<ClientChannelEvent> EXIT_EVENTS = Arrays.asList(
				ClientChannelEvent.CLOSED,
				ClientChannelEvent.EOF,
				ClientChannelEvent.EXIT_SIGNAL,
				ClientChannelEvent.EXIT_STATUS
			  );

		@Override
		public int waitFor() throws InterruptedException
		{
			// Has no timeout. It checks once per second until the channel closes; a channel that
			// closes after 2.5 s is seen on the fourth check, at about 3 s. An
			// InterruptedException from the sleep propagates to the caller.
			int exitCode = SSHPROCESS_INVALID_EXITCODE;

			if(jsch == null || sshChannel == null)
			{
				throw new IllegalStateException("jsch state = null");
			}
			boolean waitExited = false;
			while(true)
			{
				if (sshChannel.isClosed() == true)
				{
					try
					{
						exitCode = exitValue();
					}
					catch(IllegalThreadStateException ie)
					{
						// A missing exit status is logged, not thrown, so waitFor returns
						// SSHPROCESS_INVALID_EXITCODE (-1) in that case.
						logger.info("Got exception from exitValue : " + ie.getMessage());
					}
					logger.debug("Exit Code=" + exitCode);
					break;
				}
				Thread.sleep(1000);
			}
			return exitCode;
		}

		@Override
		public void destroy()
		{
			//Cleanup all the resources used in this process
			if(logger.isDebugEnabled())
			{
				logger.debug("Closing the streams");
			}
			//close all the streams to free all the memory used in caching the output buffers
			safeCloseOutputStream(commandInput);
			safeCloseInputStream(commandOutput);
			safeCloseInputStream(commandError);

			if(sshChannel != null)
			{
				if(logger.isDebugEnabled())
				{
					logger.debug("Disconnecting the channel");
				}
				/*set true so that any pending data in channel input buffer is also not flushed
				 */
				sshChannel.close(true);
			}
			if(logger.isDebugEnabled())
			{
				logger.debug("Disconnecting the session");
			}
			sessionWrapper.disconnectSession(executionID);
			if (logger.isDebugEnabled())
			{
				logger.debug("SSHProcess destroyed");
			}
		}

		/**
		 * Always forwarded; whether anything is applied depends on the wrapper. BaseSessionWrapper
		 * skips a null session.
		 */
		public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax)
		{
			sessionWrapper.setSessionAliveParams(serverAliveInterval, serverAliveCountMax);
		}

		/**
		 * Like safeClose in the new implementation, this ignores null and IOException so that
		 * destroy always reaches the channel and session closes.
		 */
		private void safeCloseInputStream(InputStream strm)
		{
			try
			{
				if(strm != null)
					strm.close();
			} catch(IOException e){}
		}

		private void safeCloseOutputStream(OutputStream strm)
		{
			try
			{
				if(strm != null)
					strm.close();
			} catch(IOException e){}
		}
	}
}
