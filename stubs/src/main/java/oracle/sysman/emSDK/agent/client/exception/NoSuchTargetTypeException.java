// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class NoSuchTargetTypeException extends java.lang.RuntimeException {
    public NoSuchTargetTypeException() {}
    public NoSuchTargetTypeException(java.lang.String targetType) { super(targetType); }
}
