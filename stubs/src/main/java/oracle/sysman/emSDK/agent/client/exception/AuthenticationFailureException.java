// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class AuthenticationFailureException extends oracle.sysman.emSDK.agent.client.exception.PerformOperationException {
    public AuthenticationFailureException() {}
    public AuthenticationFailureException(oracle.sysman.gcagent.common.TranslatedMessage message) { super(message); }
}
