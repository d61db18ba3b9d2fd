package oracle.sysman.gcagent.sshclient;

import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;

/**
 * Tunable SSH pool and channel settings, each read through a named config property with the
 * default shown.
 */
public class SSHConfigs
{
  /**
   * Min number of sessions in the pool
   */
  public static final ConfigProperty<Integer> MIN_SESSION_PER_POOL                 = Config.newIntProperty("sshPoolMinSession", 1);

  /**
   * Max number of sessions in the pool
   */
  public static final ConfigProperty<Integer> MAX_SESSION_PER_POOL                 = Config.newIntProperty("sshPoolMaxSession", 10);

  /**
   * Max number of channels per session
   */
  public static final ConfigProperty<Integer> MAX_CHANNELS_PER_SESSION             = Config.newIntProperty("sshPoolMaxChannelsPerSession", 10);

  /**
   * Credential authentication timeout for session in seconds
   */
  public static final ConfigProperty<Long>    SESSION_AUTH_TIMEOUT_SEC             = Config.newLongProperty("sshSessionAuthTimeoutSec", 30L);

  /**
   * Channel open timeout in seconds
   */
  public static final ConfigProperty<Long>     CHANNEL_OPEN_TIMEOUT_SEC            = Config.newLongProperty("sshChannelOpenTimeoutSec", 30L);

  /**
   * Time to wait for the enclosed exec/cmd/script etc. to exit
   */
  public static final ConfigProperty<Long>    CHANNEL_WAIT_FOR_EXIT_SEC            = Config.newLongProperty("sshChannelWaitForExitTimoutSec", TimeUnit.DAYS.toSeconds(1L));

  /**
   * Timeout to wait to acquire a session from the session pool in seconds
   */  
  public static final ConfigProperty<Long>    POOL_ACQUIRE_SESSION_TIMEOUT_SEC     = Config.newLongProperty("sshPoolAcquireSessionTimeoutSec", 900L);

  /**
   * Time in which the pool waits for an open session to be consuming 0 channels before it is marked for closure
   */  
  public static final ConfigProperty<Long>    POOL_SESSION_IDLE_TIMEOUT_SEC        = Config.newLongProperty("sshPoolSessionIdleTimoutSec", 900L);

  /**
   * Initial delay for session closure cleanup
   */  
  public static final ConfigProperty<Long>    POOL_CLEANUP_INITIAL_DELAY_SEC        = Config.newLongProperty("sshPoolSessionCleanupInitialDelaySec", 1200L);

  /**
   * Periodic interval between session close job
   */  
  public static final ConfigProperty<Long>    POOL_CLEANUP_INTERVAL_SEC             = Config.newLongProperty("sshPoolSessionCleanupIntervalSec", 1200L);
}
