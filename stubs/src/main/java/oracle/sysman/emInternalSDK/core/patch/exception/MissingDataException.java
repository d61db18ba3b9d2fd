// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.patch.exception;

public class MissingDataException extends java.lang.RuntimeException {
    public MissingDataException() {}
    public MissingDataException(java.lang.String message) { super(message); }
}
