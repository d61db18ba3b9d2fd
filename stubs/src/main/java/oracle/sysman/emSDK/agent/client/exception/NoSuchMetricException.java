// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class NoSuchMetricException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public NoSuchMetricException() {}
    public NoSuchMetricException(oracle.sysman.gcagent.common.TranslatedMessage a0, java.lang.String collectionItemName, oracle.sysman.gcagent.metadata.impl.collection.CollectionItemException cix) { super(cix); }
}
