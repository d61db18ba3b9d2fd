// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.api.exception (part 266) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.api.exception;

public class OlvOperationNotSupportedException extends java.lang.RuntimeException {
    public OlvOperationNotSupportedException() {}
}
