/*
 * Wraps one SSH exec channel together with its command streams, the session that owns it and a
 * listener. The listener is told when a wait starts, when an exit code arrives, when a wait fails
 * and when the channel closes. waitFor blocks on channel events until an exit status, a signal, a
 * timeout or repeated EOF decides the outcome, and keeps the status for exitStatus(). close
 * returns the session's channel permit even if closing throws, so every wrapper should be closed
 * after use. Log lines carry the channel id as a prefix.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.channel.ClientChannelEvent;

public class SSHSessionChannelWrapper implements Closeable  {
    private static final Logger logger = LoggerFactory.getLogger(SSHSessionChannelWrapper.class);
    private final String channelId;
    private final SSHSessionWrapper session;
    private final ClientChannel channel;
    
    private InputStream cmdOut;
    private InputStream cmdErr;
    private OutputStream cmdInput;

    private Integer exitStatus = null;
    private boolean waitDone = false;
    /**
     * Guards the session's channel permit, so repeated or concurrent close calls cannot return it
     * more than once.
     */
    private final AtomicBoolean permitReleased = new AtomicBoolean(false);

    private SSHListeners.ChannelListener listener;
    private long openTime;

    public SSHSessionChannelWrapper(final String channelId, 
    									final SSHSessionWrapper session, 
    									final ClientChannel channel, 
    									InputStream cmdOut, 
    									InputStream cmdErr, 
    									OutputStream cmdInput,    					
    									SSHListeners.ChannelListener listener) {
    	

        this.channelId = channelId;
        this.session = session;
        this.channel = channel;
         
        this.cmdOut = cmdOut;
        this.cmdErr = cmdErr;
        this.cmdInput = cmdInput;
        
        // A null listener becomes a no-op anonymous listener, so waitFor and close can call the
        // callbacks without null checks.
        this.listener = getChannelListener(listener);
        
        // openTime is still 0 when the constructor runs, so it always takes the construction time.
        // close measures execution time from this value.
        this.openTime = (this.openTime == 0)? System.currentTimeMillis():this.openTime;
        
    }    
        
    public String id() 
    {
        return this.channelId;
    }
  
    public ClientChannel getExecChannel() { return this.channel;}
    
    public SSHSessionWrapper getSession () {return session;}
    
    public InputStream getCmdOut() {return cmdOut;}
    
    public InputStream getCmdErr() {return cmdErr;}
    
    public OutputStream getCmdInput() {return cmdInput;}
    
    /**
     * With a null channel, isClosed is true and isOpened is false.
     */
    public boolean isClosed() {
        return channel == null || channel.isClosed();
    }

    public boolean isOpened() {
        return channel != null && channel.isOpen();
    }

    public int waitFor() throws IOException {
        // The configured default is in seconds and is converted to milliseconds; for example, 30
        // becomes 30000.
        long defaultWaitTimeSec = SSHConfigs.CHANNEL_WAIT_FOR_EXIT_SEC.get();
        long defaultWaitTimeMs = TimeUnit.SECONDS.toMillis(defaultWaitTimeSec);
        return waitFor(defaultWaitTimeMs);
    }
    
    public Integer exitStatus()
    {
    	return exitStatus;
    }
    
    public int waitFor(long timeOutInMS) throws IOException {     	
    	logDebug(">> Waiting for exit code with timeout %d ms", timeOutInMS);    	
    	listener.onChannelWaitForExitCodeStarted(session.id(), this.channelId, this);
    	
    	 // Convert timeout to nanoseconds for precise calculation
        long timeoutNs = TimeUnit.MILLISECONDS.toNanos(timeOutInMS);
        long startTimeNs = System.nanoTime();
        	
        EnumSet<ClientChannelEvent> events = EnumSet.of(
                ClientChannelEvent.EOF,
                ClientChannelEvent.EXIT_STATUS,
                ClientChannelEvent.EXIT_SIGNAL,
                ClientChannelEvent.CLOSED
        );

        // Track EOF retries to prevent infinite loops
        int eofRetries = 0;
        final int maxEofRetries = 3;
        final long eofRetryDelayMs = 100; 
        
        try {
        	while (true) {
        		// A non-positive timeOutInMS means there is no overall deadline, and -1 is passed
        		// to the channel wait.
        		long remainingMs = -1;
                if(timeOutInMS > 0)
        	        { // Calculate remaining timeout for this attempt
                     long elapsedNs = System.nanoTime() - startTimeNs;
                     // Each attempt gets only what is left of the overall budget. For example,
                     // with a 5000 ms budget and 4200 ms already spent, the next wait gets 800 ms.
                     remainingMs = TimeUnit.NANOSECONDS.toMillis(timeoutNs - elapsedNs);
                    
                    if (remainingMs <= 0) {
                        // Overall timeout exceeded
        		throw new IOException("Timeout while waiting for SSH command completion");
        	    }
        	}    				
        		
        		// The call returns once any event in the set holds. If the wait expires first, the
        		// result contains TIMEOUT.
        		Set<ClientChannelEvent> result = channel.waitFor(events, remainingMs);
        		logDebug("Exit code result %s", result);        	
        
        		if (result.contains(ClientChannelEvent.TIMEOUT)) {
        		throw new IOException("Timeout while waiting for SSH command completion");
        	}
        	
        	// A signal is checked before the exit status, so a killed command fails even if a
        	// status was also recorded.
        	if (result.contains(ClientChannelEvent.EXIT_SIGNAL)) {
        		throw new IOException("Command killed by signal: " + channel.getExitSignal());
        }
    
        	// A CLOSED event with no exit status ends in the "No exit status received" failure.
        	if (result.contains(ClientChannelEvent.EXIT_STATUS) || result.contains(ClientChannelEvent.CLOSED)) {
        			exitStatus = channel.getExitStatus();
        			logDebug("Exit code = %d", exitStatus);
        		
        		if (exitStatus == null) {
        			throw new IOException("No exit status received");
        		}        		
        		        		
        		break;
        	}
        	
        	// Handle EOF without exit status - need to keep waiting
        	if (result.contains(ClientChannelEvent.EOF)) {
        		// Check if we actually got an exit status despite the EOF
        		Integer currentExitStatus = channel.getExitStatus();
        		// EOF can arrive together with a status that is already set, and that status
        		// counts as success.
        		if (currentExitStatus != null) {
        			exitStatus = currentExitStatus;
        			break;
        		}
        		
        		// If we've seen EOF but no exit status, check for retry limit
        		if (eofRetries >= maxEofRetries) {
        			// After three EOF rounds with no status, the fourth one fails. This stops a
        			// channel that never closes from looping forever.
        			throw new IOException("Stuck in EOF state without receiving exit status or closed event");
        		}
        		
        		eofRetries++;
        		// EOF is dropped from the awaited set so that the EOF already seen cannot satisfy
        		// the next wait. The 100 ms pause gives the exit status time to arrive.
        		events.remove(ClientChannelEvent.EOF);
        		try {					
        			Thread.sleep(eofRetryDelayMs);
        		} catch (InterruptedException e) {
        			Thread.currentThread().interrupt();
        			throw new IOException("Interrupted while waiting for SSH command completion", e);
        			}
        		}
        		
        	// The loop also repeats when the result holds none of the events checked above.
        	continue;
        }
        	        
            waitDone = true;

            long elapsedTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNs);
            // The elapsed time is measured from the start of the wait, not from when the channel
            // was opened.
            listener.onChannelExitCodeReceived(session.id(), channelId, this, exitStatus, elapsedTimeMs);
            
        } catch (IOException e) {  
        	// Every failure, including a timeout, a signal or a missing status, goes to the
        	// listener before it is rethrown to the caller.
        	listener.onChannelWaitForExitFailed(session.id(), channelId, this, e);
            logError("Wait for exit code failed", e);            
            throw e;
        }	
        
    	return exitStatus;
    } 
    
    @Override
    public void close() {
    	close(false);
    }
    
    /**
     * The force flag is passed straight to the channel. close() uses false, and the builder's
     * failure path uses true.
     */
    public void close(boolean force) 
    {
    	try 
    	{
        	logDebug("Channel closing");
        	if (channel != null) {
        	    channel.close(force);

                // report channel closure with its execution time
                long elapsedExecutionTimeMs = System.currentTimeMillis() - openTime;
                // Execution time is measured from construction, not from when the channel opened.
                // Any exception from closing or from the listener is logged and swallowed.
                listener.onChannelClosed(session.id(), channelId, this, elapsedExecutionTimeMs);
				}
        	
        	logDebug("Channel closed");
        } 
    	catch (Exception e)
    	{            
            logError("Close channel failed", e);
        } 
    	finally  
    	{
        	// The permit is released in finally, so it is returned even when close fails or the
        	// channel is null. Only the first close call releases the permit.
        	if (permitReleased.compareAndSet(false, true)) {
        	    session.releaseChannelPermit();
        	}
        }
    }
    
    private SSHListeners.ChannelListener getChannelListener(SSHListeners.ChannelListener listener) {        
            return listener != null ? listener : new SSHListeners.ChannelListener() {};            
    }
    
    protected void logDebug(String message, Object... args) {
        if(logger.isDebugEnabled()) logger.debug(formatWithPrefix(message, args));        
    }
    
    protected void logInfo(String message, Object... args) {
    	logger.info(formatWithPrefix(message, args));    	
    }
    
    protected void logError(String message, Object... args) {
    	logger.error(formatWithPrefix(message, args));
    } 
    
    protected void logError(String message, Throwable t, Object... args) {
    	logger.error(formatWithPrefix(message, args), t);    	
    }
    
    
    
        
    protected String formatWithPrefix(String message, Object... args) {
        String prefix = String.format("[ssh-chnl-%s] : ", this.channelId);
        try 
        {
            // A message whose arguments do not fit its format specifiers falls back to the raw
            // message with a note, so logging never throws.
            return prefix + String.format(message, args);
        } 
        catch (Exception e) 
        {
            return prefix + message + " (Log formatting error)";
        }
    }
}
