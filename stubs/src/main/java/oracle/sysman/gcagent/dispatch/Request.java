// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class Request {
    public Request() {}
    public java.lang.Object getName() { return null; }
    public java.lang.Object getTimeout() { return null; }
    public java.lang.Object getVersion() { return null; }
    public boolean isSynchronous() { return false; }
}
