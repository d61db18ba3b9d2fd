// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public class RunCollectionItemException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public RunCollectionItemException() {}
    public RunCollectionItemException(java.lang.String a0) {}
    public RunCollectionItemException(java.lang.String a0, java.lang.Object a1) {}
    public void initCause(oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException cmx) {}
}
