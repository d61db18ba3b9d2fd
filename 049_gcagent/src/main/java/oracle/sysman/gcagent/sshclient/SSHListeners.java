/*
 * Groups three callback interfaces, covering session acquisition from a pool, session lifecycle
 * and channel lifecycle. Every method has an empty default body, so an implementer overrides only
 * the events it cares about and the rest do nothing.
 */
package oracle.sysman.gcagent.sshclient;

public class SSHListeners {
	
	/**
	 * Listeners for SessionPool
	 * 
	 */
	public interface SessionPoolListener {
		
		/**
		 * Pool events carry only the pool id. onSessionAcquired also reports whether a new session
		 * was created and how long acquisition took.
		 */
		public default void onBeforeSesisonAcquire(String poolId) {};
		
		public default void onAcquireSessionTimedout(String poolId) {};

		public default void onSessionAcquired(String poolId, boolean isNewSession, long elapsedTime) {};

		public default void onSessionRelease(String poolId) {};

		}
	
	public interface SessionListener {
		public default void  onSessionConnect(String sessionId) {};
		public default void onSessionConnected(String sessionId, SSHSessionWrapper sessionWrapper) {}; 
		/**
		 * The failure callbacks receive the throwable along with the session id and wrapper.
		 */
		public default void onSessionConnectFailed(String sessionId, SSHSessionWrapper sessionWrapper, Throwable t) {};
		
		public default void onSessionAuthenticated(String sessionId, SSHSessionWrapper sessionWrapper) {};
		public default void onSessionAuthFailed(String sessionId,SSHSessionWrapper sessionWrapper, Throwable t)  {} ;

		public default void onSessionDestroyed(String sessionId, SSHSessionWrapper sessionWrapper) {};
		public default void onSessionDestroyFailed(String sessionId, SSHSessionWrapper sessionWrapper, Throwable t) {};
	}

	public interface ChannelListener {

		public default void onChannelOpenFailed(String sessionId, String channelId, SSHSessionWrapper sessionWrapper, Throwable t) {}
		public default void onChannelOpenFailedOthers(String sessionId, String channelId, SSHSessionWrapper sessionWrapper, Throwable t) {} 
		public default void onChannelOpened(String sessionId, String channelId, SSHSessionChannelWrapper channelWrapper) {}
		/**
		 * sessionUsageMillis is the time the channel held the session, passed when the channel
		 * closes.
		 */
		public default void onChannelClosed(String sessionId, String channelId, SSHSessionChannelWrapper channelWrapper, long sessionUsageMillis) {}

		public default void onChannelWaitForExitCodeStarted(String sessionId, String channelId, SSHSessionChannelWrapper channelWrapper) {};
		/**
		 * Delivers the remote exit code together with how long the wait for it took.
		 */
		public default void onChannelExitCodeReceived(String sessionId, String channelId, SSHSessionChannelWrapper channelWrapper, int exitCode, long waitTimeMillis) {};
		public default void onChannelWaitForExitFailed(String sessionId, String channelId, SSHSessionChannelWrapper channelWrapper, Throwable t) {}
	}

}
