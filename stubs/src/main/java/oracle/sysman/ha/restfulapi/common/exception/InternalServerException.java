// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message.
package oracle.sysman.ha.restfulapi.common.exception;

public class InternalServerException extends java.lang.Exception {
    public InternalServerException() {}
    public InternalServerException(java.lang.String a0, java.lang.String a1) { super(a1); }
}
