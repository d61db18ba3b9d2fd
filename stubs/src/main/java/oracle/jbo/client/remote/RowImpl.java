// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attribute values set on it (by name) and gives them back, and does no other work.
package oracle.jbo.client.remote;

public class RowImpl {
    private final java.util.Map<java.lang.String, java.lang.Object> attributes = new java.util.HashMap<>();
    public RowImpl() {}
    public oracle.jbo.client.remote.ApplicationModuleProxy getApplicationModuleProxy() { return new oracle.jbo.client.remote.ApplicationModuleProxy(); }
    public java.lang.Object getAttribute(java.lang.String name) { return attributes.get(name); }
    public void setAttribute(java.lang.String name, java.lang.Object value) { attributes.put(name, value); }
}
