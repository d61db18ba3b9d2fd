/*
 * Keeps one process-wide cache of SSH sessions per remote account, keyed by user, host, port and a
 * hash of the credential token. It offers two independent forms: a SessionHandler, which reuses
 * one shared ClientSession until it is invalid, dead or idle too long, and an SSHSessionPool built
 * on an SSHSessionFactoryImpl. Callers get the singleton, fetch a handler or pool for a
 * connection, and drop it with the matching remove method, which marks the session invalid or
 * closes the pool. Each CachedSessionWrapper counts its open exec channels, so a replaced or
 * invalidated session is closed only after its last channel closes.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.session.ClientSession;

public class SSHConnectionManager {
	private static final int DEFAULT_MAX_SESSIONS=4;
	/**
	 * Values are read through get() when used; the idle timeout is read on every isStale call, so
	 * a change to its 600 second default (10*60) applies at the next check.
	 */
	public static ConfigProperty<Integer> MAX_SESSIONS=Config.newIntProperty("maxCachedSSHSessions", DEFAULT_MAX_SESSIONS);
	public static ConfigProperty<Integer> CACHED_SES_IDLE_TIMEOUT_SECONDS=Config.newIntProperty("cachedSSHSessionIdleTimeoutSec", 10*60);
	
	private SSHConnectionManager() {
	}
	private static final SSHConnectionManager instance=new SSHConnectionManager();
	/**
	 * Connections with equal user, host, port and token hash share one entry. Creation and removal
	 * take the manager lock, while plain lookups do not.
	 */
	private final Map<SSHConnectionKey, SessionHandler> conSessionHandlerMap=new ConcurrentHashMap<>();
	private final Map<SSHConnectionKey, SSHSessionPool> conSessionPoolMap=new ConcurrentHashMap<>();
	
	private static final Logger logger=LoggerFactory.getLogger(SSHConnectionManager.class);

	/**
	 * get singleton instance
	 * @return
	 */
	public static SSHConnectionManager getInstance() {
		return instance;
	}

	/**
	 * Get the session handler if one already exists or create a new one  
	 * @param connection
	 * @return
	 */
	public SessionHandler getSessionHandler(SSHConnection connection) {
		if (connection==null)
			throw new IllegalArgumentException("ssh connection = null");
		
		SSHConnectionKey key=new SSHConnectionKey(connection);
		if (logger.isDebugEnabled())
			logger.debug(  "In getSessionHandler, key = " + key);
		// The unlocked lookup returns an existing handler without taking the manager lock; the
		// lock is needed only to stop two threads from each creating a handler for one key.
		SessionHandler sessionHandler=conSessionHandlerMap.get(key);
		if (sessionHandler==null) {
			synchronized (this) {
				// re-fetch the key; another thread might have added it while we were waiting for the lock 
				sessionHandler=conSessionHandlerMap.get(key);
				if (sessionHandler==null) {
					logger.info("In getSessionHandler, creating session, key = " + key);
					// The handler id is the key string, user@host:port, which later becomes the
					// prefix of each wrapper id.
					sessionHandler=new SessionHandler(connection, key.toString());
					conSessionHandlerMap.put(key, sessionHandler);
				}
				
			}
		}
		return sessionHandler;
	}
	/**
	 * Remove the SessionHandler from manager and close the session
	 * @param connection
	 */
	public void removeSessionHandler(SSHConnection connection) {
		if (connection==null)
			throw new IllegalArgumentException("ssh connection = null");
		SSHConnectionKey key=new SSHConnectionKey(connection);
		logger.info("In removeSessionHandler, key = " + key);
		SessionHandler sessionHandler=conSessionHandlerMap.get(key);
		String sessionId = null;
		if (sessionHandler!=null) {
			// The id is read before removal so it can still be logged afterwards.
			sessionId=sessionHandler.id;
		}
		synchronized (this) {
			// Once the entry is removed, the next getSessionHandler for this key builds a new
			// handler with a fresh session instead of handing out the invalidated one.
			conSessionHandlerMap.remove(key);
			// Marking invalid closes the session at once if no channel is open; otherwise it is
			// shut when its last channel closes.
			if (sessionHandler!=null) sessionHandler.invalidateSession();
		}
		
		if (logger.isDebugEnabled() && sessionId!=null) {
			logger.debug(String.format("CHANNEL : %s removed from connection cache", sessionId));
		}
	}
	
	
	public SSHSessionPool getSessionPool(SSHConnection connection) {
		if (connection==null)
			throw new IllegalArgumentException("ssh connection = null");
		
		SSHConnectionKey key=new SSHConnectionKey(connection);
		if (logger.isDebugEnabled())
			logger.debug(  "In getSessionHandler, key = " + key);
		SSHSessionPool sessionPool=conSessionPoolMap.get(key);
		if (sessionPool==null) {
			synchronized (this) {
				// re-fetch the key; another thread might have added it while we were waiting for the lock 
				sessionPool=conSessionPoolMap.get(key);
				if (sessionPool==null) {
					logger.info("Adding new session pool added for key = " + key);
					String connInfo=SSHUtils.connectionInfo(key.user, key.host, key.port);
					// One generated id is shared by the factory and the pool, so both report under
					// the same id.
					String poolId=SSHUtils.uniqIdGenerator();
					SSHSessionFactory factory=new SSHSessionFactoryImpl(poolId, connection, true);
					sessionPool=new SSHSessionPool(poolId, connInfo, factory);
					conSessionPoolMap.put(key, sessionPool);
				}
				
			}
		}
		return sessionPool;
	}

	/**
	 * Remove the session pool from manager and close it
	 * @param connection
	 */
	public void removeSessionPool(SSHConnection connection) {
		if (connection==null)
			throw new IllegalArgumentException("ssh connection = null");
		SSHConnectionKey key=new SSHConnectionKey(connection);
		logger.info("In removeSessionPool, key = " + key);
		SSHSessionPool sessionPool=conSessionPoolMap.get(key);
		String sessionId = null;
		if (sessionPool!=null) {
			sessionId=sessionPool.id();
		}
		synchronized (this) {
			conSessionPoolMap.remove(key);
			// The pool is closed while the manager lock is held, so a getSessionPool that misses
			// the entry and takes the lock sees the removal and builds a new pool.
			if (sessionPool!=null) sessionPool.close();
		}
		
		if (logger.isDebugEnabled() && sessionId!=null) {
			logger.debug(String.format("CHANNEL : %s removed from connection cache", sessionId));
		}
	}

	
	/**
	 * toString leaves out the credential, so it serves for ids and logs. equals and hashCode also
	 * compare the token hash, so a changed token for the same account maps to a new handler and
	 * pool.
	 */
	private class SSHConnectionKey {
		String user;
		String host;
		int port;
		int credentialHash;
		
		private SSHConnectionKey(SSHConnection connection) {
			if (connection==null)
				throw new IllegalArgumentException("connection == null");
			
			SSHConnection.SSHConnectionCredential creds=connection.getSSHCredential();
			if (creds==null)
				throw new IllegalArgumentException("connection creds == null");
			SSHConnectionParameters params=connection.getConnectionParameters();
			if (params==null)
				throw new IllegalArgumentException("connection params == null");

			this.user = creds.getUsername();
			this.host = params.getMachineName();
			this.port = params.getSshdPort();
			this.credentialHash=creds.getSecurityToken().hashCode();
		}

		@Override
		public String toString() {
			return String.format("%s@%s:%d", user, host,port);
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// The same four fields are combined here as in equals, which keeps equal keys in the
			// same hash bucket.
			result = prime * result + credentialHash;
			result = prime * result + ((host == null) ? 0 : host.hashCode());
			result = prime * result + port;
			result = prime * result + ((user == null) ? 0 : user.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SSHConnectionKey other = (SSHConnectionKey) obj;
			if (credentialHash != other.credentialHash)
				return false;
			if (host == null) {
				if (other.host != null)
					return false;
			} else if (!host.equals(other.host))
				return false;
			if (port != other.port)
				return false;
			if (user == null) {
				if (other.user != null)
					return false;
			} else if (!user.equals(other.user))
				return false;
			return true;
		}

	}
	
	/**
	 * Class that wraps the ClientSession and tracks number of open channels
	 * Disconnects the session if  number of open channels=0  and session is marked invalid 
	 *
	 */
	public static class CachedSessionWrapper implements SSHProcess.SessionWrapper {
		/**
		 * Set to null by closeIfNoActiveChannels. After that, isValidSession and isAlive report
		 * false and obtainChannel throws IllegalStateException.
		 */
		private ClientSession session;
		private int maxOpenChannels=0;
		/**
		 * Maps each open channel to its start time in milliseconds. This map being empty while
		 * isValid is false is what lets the session close.
		 */
		private final Map<ClientChannel, Long> activeChannels= new ConcurrentHashMap<>();
		// total # of completions
		private int totalChannelCompletions=0;
		// total MilliSeconds taken by all completions
		private long totalSessionUsageMS=0;
		
		private int totalChannelsCreated;
		private boolean isValid;
		private String id;
		/**
		 * Updated only when a channel is opened, so staleness counts from the last obtainChannel,
		 * not from the last channel close.
		 */
		private Instant lastAccessed;
		
		public CachedSessionWrapper(ClientSession session, String id) {
			this.session=session;
			this.isValid=true;
			this.id=id;
			lastAccessed=Instant.now();
		}
		
		@Override
		public boolean isValidSession() {
			return session!=null && isValid;
		}
		
		public boolean isAlive() {
			return (session!=null && session.isOpen() && session.isAuthenticated()) ;
		}
		public boolean isStale() {
			int idealTimeout = CACHED_SES_IDLE_TIMEOUT_SECONDS.get();
			Duration maxIdleTime = Duration.ofSeconds(idealTimeout);
			// Example: with a 600 second timeout, a session whose last channel opened 601 seconds
			// ago is stale. At exactly 600 seconds it is not, because compareTo must exceed zero.
			return (Duration.between(lastAccessed, Instant.now()).compareTo(maxIdleTime) > 0);
		}
		// invalidate the session. Eventually, when all active channels are closed, we will shutdown the session
		synchronized public void markInvalid() {
			isValid=false;
			logger.info(String.format("SESSION_INVALIDATE (request) : %s openChannels=%d",id, activeChannels.size()));
			closeIfNoActiveChannels();
		}
		
		 public synchronized ClientChannel obtainChannel(String executionID, String cmdLine) throws IOException {
			 ClientChannel channel=null;
			 if (session ==null) {
				 throw new IllegalStateException("session==null");
			 }
			 try {
				 try {
					final ClientChannel execChannel= session.createExecChannel(cmdLine);
					channel = execChannel;
					// The start time is stored before the close listener is attached, so the
					// listener finds it when it removes the channel.
					activeChannels.put(channel, System.currentTimeMillis() );
					lastAccessed = Instant.now();		
					// The close listener runs on whatever thread closes the channel and takes
					// this lock; it removes the channel, adds its run time to the totals and shuts
					// the session once it is invalid and idle.
					channel.addCloseFutureListener(future->{
						synchronized (CachedSessionWrapper.this) {
						Long startTime = activeChannels.remove(execChannel);
						totalChannelCompletions++;
						// Example: a channel opened at 1000 ms and closed at 3500 ms adds 2500 to
						// totalSessionUsageMS and 1 to the completion count.
						totalSessionUsageMS+=(System.currentTimeMillis()-startTime);
						if (logger.isDebugEnabled()) {
							logger.debug(String.format("CHANNEL_CLOSE : %s %s openChannels=%d", id, executionID, activeChannels.size()));
						}
						closeIfNoActiveChannels();
						}
					});
				 }
				 catch (IllegalStateException ise) {
					 throw new IOException(ise);
				 }
			 }
			 catch (IOException je) {
				 // The wrapper is marked invalid without closing it here, and getSession will then
				 // replace it. The session shuts when closeIfNoActiveChannels next runs with no
				 // channel open.
				 isValid=false;
				 logger.info(String.format("SESSION_INVALIDATE : %s openChannels=%d",id, activeChannels.size()));
				 // we will let the close listener close the session
				 throw je;
			 }
			 // Peak concurrency is sampled right after the new channel is added.
			 maxOpenChannels=Math.max(activeChannels.size(), maxOpenChannels);
			 totalChannelsCreated++;
			 
			 if (logger.isDebugEnabled()) {
					logger.debug(String.format("CHANNEL_OPEN : %s %s openChannels=%d maxOpenChannel%d totalChannelsCreated=%d", id, executionID, activeChannels.size(), maxOpenChannels, totalChannelsCreated));
			 }
			 return channel;
		 }

		@Override
		synchronized public void disconnectSession(String executionID) {
			closeIfNoActiveChannels();
		}
		private void closeIfNoActiveChannels() {
			// Every shown caller holds the wrapper lock when this runs.
			if (!isValid && activeChannels.isEmpty()) {
				if (session != null)
					session.close(true);
				session = null;
				logger.info(String.format("SESSION_DESTROY : %s",id));
			}
		}
		@Override
		public void setSessionAliveParams(int serverAliveInterval, int serverAliveCountMax) {
			// NO op 
		}

		public String getId() {
			return id;
		}
	}
	
	/**
	 * Holds the one active wrapper used for new channels, plus replaced wrappers that still have
	 * open channels, keyed by their ClientSession. getSession and invalidateSession synchronize on
	 * the handler, so only one thread replaces the active session at a time.
	 */
	public static class SessionHandler {
		private CachedSessionWrapper activeSession;
		private Map<ClientSession, CachedSessionWrapper> inActiveSessions=new ConcurrentHashMap<>();
		private SSHConnection connectionDetails;
		private String id;
		/**
		 * Counts sessions created over the handler's life and numbers wrapper ids; for example,
		 * the third session for u@h:22 gets the id u@h:22[3].
		 */
		private int sessionCount=0;
		public SessionHandler(SSHConnection connectionDetails, String id) {
			super();
			this.connectionDetails = connectionDetails;
			this.id=id;
		}
		
		synchronized public CachedSessionWrapper getSession(SshClient jsch) throws SSHException, IOException {
			if (jsch==null)
				throw new IllegalArgumentException("jsch == null");
			
			if (activeSession!=null && activeSession.isValidSession() && activeSession.isAlive() && !activeSession.isStale()) {
				return activeSession;
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("Diag 27207618 : creating new session");
			}
			ClientSession newSession = connectionDetails.applySSHParameters(jsch);
			// Fires however the session closes, whether by the wrapper or by the peer. A session
			// that is still active is not in the map, so nothing is removed for it.
			newSession.addCloseFutureListener(f->{
				CachedSessionWrapper s = inActiveSessions.remove(newSession);			
				// the session may close while it is still the active one
				if (s != null) {
					logger.info(String.format("SESSION_CLEANED : %s",s.id));
				}
			});
			sessionCount++;
			String sessionWrapperId = String.format("%s[%d]", id, sessionCount);
			// The old wrapper is marked invalid but not closed while channels are open; its open
			// channels finish first, and then it is shut.
			CachedSessionWrapper oldSession = activeSession;
			// The new wrapper is installed before the old one is invalidated, so any later caller
			// of getSession gets the new session.
			activeSession = new CachedSessionWrapper(newSession, sessionWrapperId);
			if (oldSession!=null) {
				// under the wrapper lock, so a closing channel cannot null the session in between
				synchronized (oldSession) {
					if (oldSession.session!=null) {
						// The old wrapper is parked before markInvalid. If it has no open channel,
						// markInvalid closes it at once and the close listener removes the entry
						// again.
						inActiveSessions.put(oldSession.session, oldSession);
						oldSession.markInvalid();
					}
				}
			}
			logger.info(String.format("SESSION_CREATE : %s",sessionWrapperId));
			return activeSession;
		}

		synchronized public void invalidateSession() {
			// Only the active wrapper needs marking, because wrappers in inActiveSessions are
			// already invalid.
			if (activeSession !=null)
				activeSession.markInvalid();
		}
	} 
	
	/**
	 * Returns a Summary row first, then one row per connection sorted by key string. Each row
	 * holds nine slots: key, sessions created, valid flag, open channels, peak open channels,
	 * channels created, channels closed, seconds of channel use, and average milliseconds per
	 * closed channel. Only each handler's active wrapper is counted.
	 */
	public List<Object[]> getSessionCacheInfo() {
		List<Object[]> ret = new ArrayList<>();
		Map<String, Object[]> valsMap = new HashMap<>();
		int totSessionsCreated=0;
		int totOpenChannels=0;
		int allMaxOpenChannels=0;
		int allTotalChannelsCreated=0;
		int allTotalChannelsClosed=0;
		double allTotalChannelSecs=0;
		for (Map.Entry<SSHConnectionKey, SessionHandler> entry : conSessionHandlerMap.entrySet()) {
			Object[] values = new Object[9];
			String connKey = entry.getKey().toString();
			SessionHandler sessionHandler = entry.getValue();
			int sessionCount = sessionHandler.sessionCount;
			CachedSessionWrapper cachedSession = sessionHandler.activeSession;
			boolean isValid=false;
			int openChannels=0;
			int maxOpenChannels=0;
			int totalChannelsCreated=0;
			int totalSessionCompletions=0;
			double totalSessionUsageSecs=0;
			if (cachedSession!=null) {
				isValid= cachedSession.isValid;
				openChannels=cachedSession.activeChannels.size();
				maxOpenChannels= cachedSession.maxOpenChannels;
				totalChannelsCreated= cachedSession.totalChannelsCreated;
				totalSessionCompletions= cachedSession.totalChannelCompletions;
				totalSessionUsageSecs = (cachedSession.totalSessionUsageMS/1000d);
			}
			values[0]= connKey;
			values[1] = sessionCount;
			values[2] = isValid;
			values[3] = openChannels;
			values[4] = maxOpenChannels;
			values[5] = totalChannelsCreated;
			values[6] = totalSessionCompletions;
			values[7] = totalSessionUsageSecs;
			if (totalSessionCompletions>0) {
				// Example: 4.5 seconds over 3 completions gives 4.5*1000/3 = 1500 ms. The slot
				// stays null when no channel has completed.
				values[8] = totalSessionUsageSecs*1000/totalSessionCompletions;
			}
			// Two keys that differ only by token hash produce the same string, so the later row
			// replaces the earlier one, while the summary still counts both.
			valsMap.put(connKey, values);
			
			totSessionsCreated+=sessionCount;
			totOpenChannels +=openChannels;
			if (allMaxOpenChannels < maxOpenChannels)
				allMaxOpenChannels=maxOpenChannels;
			allTotalChannelsCreated+=totalChannelsCreated;
			allTotalChannelsClosed+=totalSessionCompletions;
			allTotalChannelSecs+=totalSessionUsageSecs;	
		}
		
		Object[] values = new Object[9];
		// Slot 2 of the summary stays null, since the valid flag has no total.
		values[0]= "Summary";
		values[1] = totSessionsCreated;
		values[3] = totOpenChannels;
		values[4] = allMaxOpenChannels;
		values[5] = allTotalChannelsCreated;
		values[6] = allTotalChannelsClosed;
		values[7] = allTotalChannelSecs;
		if (allTotalChannelsClosed>0) {
		   values[8] = allTotalChannelSecs*1000/allTotalChannelsClosed;
		}
		ret.add(values);
			
			
		// The TreeSet orders the rows by key string.
		Set<String> valKeys= new TreeSet<String>(valsMap.keySet());
		for (String connKey :  valKeys) {
			Object[] valuesForConn = valsMap.get(connKey);
			ret.add(valuesForConn);
		}
		return ret;
	}

	/**
	 * Produces one row of 22 values per pool: the key, then the pool metrics in the fixed order
	 * below. Rows follow the map's iteration order, and there is no summary row.
	 */
	public List<Object[]> getSessionPoolInfo() {
		List<Object[]> ret = new ArrayList<>();
		for (Map.Entry<SSHConnectionKey, SSHSessionPool> entry : conSessionPoolMap.entrySet()) {
			String connKey = entry.getKey().toString();
			SSHSessionPool pool = entry.getValue();
			SSHSessionPoolMetrics metric =pool.metrics();
			List<Object> values=new ArrayList<>();
			values.add(connKey);
			values.add(metric.getActiveSessions());
			values.add(metric.getTotalSessionsCreated());
			values.add(metric.getTotalSessionsDestroyed());
			values.add(metric.getTotalSessionConnectFailed());
			values.add(metric.getTotalSessionAuthFailed());
			values.add(metric.getTotalSessionDestroyFailed());
			values.add(metric.getActiveChannels());
			values.add(metric.getTotalChannelsOpened());
			values.add(metric.getTotalChannelsClosed());
			values.add(metric.getTotalChannelOpenFailed());
			values.add(metric.getPeakChannels());
			values.add(metric.getMaxLoadPercentage());
			values.add(metric.getAvgLoadPercentage());
			values.add(metric.getAvgExecutionTimeMillis());
			values.add(metric.getMaxExecutionTimeMillis());
			values.add(metric.getTotalFailedExitStatus());
			values.add(metric.getSessionRusedCount());
			values.add(metric.getSessionWaitNow());
			values.add(metric.getSessionWaitTimedouts());
			values.add(metric.getTotalSessionWaitTimeMillis());
			values.add(metric.getMaxSessionWaitTimeMillis());
			ret.add(values.toArray());
		}
		return ret;
	}

}
