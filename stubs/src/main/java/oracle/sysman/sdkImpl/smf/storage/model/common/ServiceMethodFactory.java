// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.smf.storage.model.common;

public class ServiceMethodFactory {
    public ServiceMethodFactory() {}
    public static java.lang.reflect.Method getMethod() { return null; }
    public static java.lang.Object getServiceProvider() { return null; }
}
