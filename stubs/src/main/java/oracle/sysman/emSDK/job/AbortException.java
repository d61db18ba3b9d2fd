// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.job;

public class AbortException extends java.lang.Exception {
    public AbortException() {}
    public AbortException(java.lang.String message) { super(message); }
}
