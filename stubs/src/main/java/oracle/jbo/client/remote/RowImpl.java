// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.client.remote;

public class RowImpl {
    public RowImpl() {}
    public oracle.jbo.client.remote.ApplicationModuleProxy getApplicationModuleProxy() { return new oracle.jbo.client.remote.ApplicationModuleProxy(); }
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public void setAttribute(java.lang.String a0, java.lang.Object value) {}
}
