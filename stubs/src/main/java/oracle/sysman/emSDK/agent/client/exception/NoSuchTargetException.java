// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class NoSuchTargetException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public NoSuchTargetException() {}
    public NoSuchTargetException(java.lang.Object a0, java.lang.Object a1) { super(a1); }
}
