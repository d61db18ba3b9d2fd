// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class RunCollectionItemException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public RunCollectionItemException() {}
    public RunCollectionItemException(java.lang.String message) { super(message); }
    public RunCollectionItemException(java.lang.String message, java.lang.Object a1) { super(message); }
    public void initCause(oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException cmx) { super.initCause(cmx); }
}
