// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class RunCollectionItemException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public RunCollectionItemException() {}
    public RunCollectionItemException(java.lang.String a0) { super(a0); }
    public RunCollectionItemException(java.lang.String a0, java.lang.Object a1) { super(a0); }
    public void initCause(oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException cmx) { super.initCause(cmx); }
}
