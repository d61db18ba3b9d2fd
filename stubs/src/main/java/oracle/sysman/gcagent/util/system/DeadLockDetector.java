// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.system;

public class DeadLockDetector {
    public DeadLockDetector() {}
    public void agentShutdownStarted() {}
    public static oracle.sysman.gcagent.util.system.DeadLockDetector getInstance() { return new oracle.sysman.gcagent.util.system.DeadLockDetector(); }
}
