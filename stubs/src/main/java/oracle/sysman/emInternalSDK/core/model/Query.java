// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model;

public class Query {
    public Query() {}
    public java.lang.Object getResultList() { return null; }
    public oracle.sysman.emInternalSDK.core.model.Query setParameter(java.lang.String a0, java.lang.Object f) { return new oracle.sysman.emInternalSDK.core.model.Query(); }
}
