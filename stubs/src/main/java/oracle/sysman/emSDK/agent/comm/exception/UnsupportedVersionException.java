// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class UnsupportedVersionException extends java.lang.RuntimeException {
    public UnsupportedVersionException() {}
    public UnsupportedVersionException(java.lang.String message) { super(message); }
}
