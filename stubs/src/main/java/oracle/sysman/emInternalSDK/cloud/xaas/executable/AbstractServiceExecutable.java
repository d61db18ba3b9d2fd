// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class AbstractServiceExecutable<T> implements oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable<T> {
    private java.lang.Object name;
    private java.lang.String serviceFamily;
    public AbstractServiceExecutable() {}
    public AbstractServiceExecutable(java.lang.Object name, java.lang.String serviceFamily, java.lang.String serviceType) { this.name = name; this.serviceFamily = serviceFamily; }
    public T getData() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.Object getServiceFamily() { return serviceFamily; }
}
