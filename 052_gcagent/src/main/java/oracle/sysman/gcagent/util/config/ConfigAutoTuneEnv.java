package oracle.sysman.gcagent.util.config;

/**
 *  The counts and estimates computed during collections that auto tune callbacks read.
 */
public interface ConfigAutoTuneEnv
{
  long estimatedHeapRequirement();

  long estimatedDurations();

  long collectionCount();

  long targetCount();

  boolean isRecentRestartDueToOOME();

  long getPermGenIncrease();

  long getMaxHeapLimitMB();

  boolean isMaxHeapLimitSet();
}
