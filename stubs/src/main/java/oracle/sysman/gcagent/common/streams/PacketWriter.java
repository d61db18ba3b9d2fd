// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.streams;

public interface PacketWriter<T> {
    default oracle.sysman.gcagent.common.streams.DispatchCoordinatorCallbacks getDispatchCoordinatorCallbacks() { return new oracle.sysman.gcagent.common.streams.DispatchCoordinatorCallbacks(); }
    default void writePacket(oracle.sysman.gcagent.jobs.JobTaskExitPacket packet) throws java.io.IOException {}
}
