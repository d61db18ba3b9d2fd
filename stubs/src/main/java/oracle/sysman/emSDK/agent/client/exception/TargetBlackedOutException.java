// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class TargetBlackedOutException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public TargetBlackedOutException() {}
    public TargetBlackedOutException(java.lang.String message) { super(message); }
}
