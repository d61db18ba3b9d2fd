// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps, for the current thread, the session objects set under their keys and answers them (null for a key not set); clearAll forgets the thread's objects.
package oracle.mos.fwk.foundation.util;

public class MafThreadLocal {
    private static final java.lang.ThreadLocal<java.util.Map<java.lang.Object, oracle.mos.fwk.model.User>> VALUES = java.lang.ThreadLocal.withInitial(java.util.HashMap::new);
    public MafThreadLocal() {}
    public static void clearAll() { VALUES.get().clear(); }
    @SuppressWarnings("unchecked")
    public static <T extends oracle.mos.fwk.model.User> T get(java.lang.Object key) { return (T) VALUES.get().get(key); }
    public static void set(java.lang.Object key, oracle.mos.fwk.model.User mosSession) { VALUES.get().put(key, mosSession); }
}
