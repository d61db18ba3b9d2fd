// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.fetchlet.exception;

public class MissingParameterException extends java.lang.RuntimeException {
    public MissingParameterException() {}
    public MissingParameterException(java.lang.Object a0, java.lang.String message) { super(message); }
}
