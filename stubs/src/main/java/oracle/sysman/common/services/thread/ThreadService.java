// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.common.services.thread;

public class ThreadService {
    public ThreadService() {}
    public static oracle.sysman.common.services.thread.ThreadService getInstance() { return new oracle.sysman.common.services.thread.ThreadService(); }
    public void setFactory(java.lang.Object a0) {}
}
