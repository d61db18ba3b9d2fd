// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.store;

public class StoreHelper {
    public StoreHelper() {}
    public static java.lang.Object getResponse(java.util.Properties a0, oracle.sysman.si.core.utils.agent.pojo.store.Store.Source source, oracle.sysman.si.core.utils.agent.pojo.store.Store.Request request, oracle.sysman.si.core.utils.agent.pojo.store.Store.Marshaller marshaller, boolean forceFetch) { return null; }
    public static void lock(oracle.sysman.si.core.utils.agent.pojo.store.Store.Source source, oracle.sysman.si.core.utils.agent.pojo.store.Store.Request request, long timeoutMillis) throws java.util.concurrent.TimeoutException {}
    public static void putResponse(java.util.Properties a0, oracle.sysman.si.core.utils.agent.pojo.store.Store.Source source, oracle.sysman.si.core.utils.agent.pojo.store.Store.Request request, oracle.sysman.si.core.utils.agent.pojo.store.Store.Response result, oracle.sysman.si.core.utils.agent.pojo.store.Store.Marshaller marshaller) {}
    public static void unlock(oracle.sysman.si.core.utils.agent.pojo.store.Store.Source source, oracle.sysman.si.core.utils.agent.pojo.store.Store.Request request) {}
}
