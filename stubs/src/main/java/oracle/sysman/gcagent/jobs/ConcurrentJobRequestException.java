// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class ConcurrentJobRequestException extends java.lang.RuntimeException {
    public ConcurrentJobRequestException() {}
    public java.lang.Object getRunningJobs() { return null; }
}
