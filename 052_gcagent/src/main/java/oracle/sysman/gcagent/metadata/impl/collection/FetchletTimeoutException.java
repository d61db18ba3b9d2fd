package oracle.sysman.gcagent.metadata.impl.collection;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;

/**
 * A fetchlet did not finish a collection within its timeout.
 */
public class FetchletTimeoutException extends FetchletException {
}
