// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class AbstractServiceExecutable<T> implements oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable<T> {
    public AbstractServiceExecutable() {}
    public AbstractServiceExecutable(java.lang.Object name, java.lang.String serviceFamily, java.lang.String serviceType) {}
    public T getData() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getServiceFamily() { return null; }
}
