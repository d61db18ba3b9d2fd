// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class ContentionMonitor {
    public ContentionMonitor() {}
    public java.lang.Object getBlockedCnt() { return null; }
    public int getBlockedTime() { return 0; }
    public java.lang.Object getWaitedCnt() { return null; }
    public java.lang.Object getWaitedTime() { return null; }
}
