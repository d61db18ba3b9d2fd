// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class TimeoutException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public TimeoutException() {}
    public TimeoutException(oracle.sysman.gcagent.common.HardcodedMessage message) { super(message); }
}
