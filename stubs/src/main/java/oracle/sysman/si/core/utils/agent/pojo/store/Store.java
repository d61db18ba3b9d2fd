// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.store;

public class Store {
    public Store() {}
    public interface Marshaller {
        default oracle.sysman.si.core.utils.agent.pojo.store.Store.Response decodeResponse(java.io.InputStream s) throws java.io.IOException { return null; }
        default void encodeResponse(oracle.sysman.si.core.utils.agent.pojo.store.Store.Response r, java.io.OutputStream s) throws java.io.IOException {}
    }
    public interface Request {
        default java.lang.String getIdentifier() { return null; }
    }
    public interface Response {
        default long getExecTimeMillis() { return 0; }
        default long getTimestamp() { return 0; }
    }
    public interface Source {
        default java.lang.String getExecutorName() { return null; }
    }
}
