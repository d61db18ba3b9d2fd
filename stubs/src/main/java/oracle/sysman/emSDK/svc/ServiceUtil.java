// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svc;

public class ServiceUtil {
    public ServiceUtil() {}
    public static java.lang.Object getService(javax.servlet.ServletContext appContext, java.lang.String a1) { return null; }
    public static void initService(javax.servlet.ServletContext a0, java.lang.String a1, java.lang.String a2) {}
}
