// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public interface ConfigAutoTuneEnv {
    default long collectionCount() { return 0; }
    default long estimatedDurations() { return 0; }
    default long estimatedHeapRequirement() { return 0; }
    default long getMaxHeapLimitMB() { return 0; }
    default long getPermGenIncrease() { return 0; }
    default boolean isMaxHeapLimitSet() { return false; }
    default boolean isRecentRestartDueToOOME() { return false; }
    default long targetCount() { return 0; }
}
