// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package commonj.work;

public interface WorkManager {
    WorkItem schedule(Work work) throws WorkException, IllegalArgumentException;
    boolean waitForAll(java.util.Collection workItems, long timeoutMillis) throws InterruptedException, IllegalArgumentException;
}
