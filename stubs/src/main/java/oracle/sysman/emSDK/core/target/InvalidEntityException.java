// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.target;

public class InvalidEntityException extends java.lang.RuntimeException {
    public InvalidEntityException() {}
    public InvalidEntityException(java.lang.String message) { super(message); }
}
