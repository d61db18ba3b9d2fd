// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api.exception (part 257) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api.exception;

public class InvalidStateException extends java.lang.RuntimeException {
    public InvalidStateException() {}
    public oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus getInvalidState() { return null; }
}
