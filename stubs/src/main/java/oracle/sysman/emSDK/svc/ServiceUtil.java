// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; initService makes the service class named (its no-argument constructor) and keeps it for the application context under the service name, and getService answers it (null for a service never started there).
package oracle.sysman.emSDK.svc;

public class ServiceUtil {
    private static final java.util.Map<javax.servlet.ServletContext, java.util.Map<java.lang.String, java.lang.Object>> s_services = new java.util.IdentityHashMap<>();
    public ServiceUtil() {}
    public static synchronized java.lang.Object getService(javax.servlet.ServletContext appContext, java.lang.String key) {
        java.util.Map<java.lang.String, java.lang.Object> services = s_services.get(appContext);
        return services == null ? null : services.get(key);
    }
    public static synchronized void initService(javax.servlet.ServletContext appContext, java.lang.String key, java.lang.String className) {
        try {
            s_services.computeIfAbsent(appContext, c -> new java.util.HashMap<>()).put(key, java.lang.Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalArgumentException(className, e);
        }
    }
}
