// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.common.exception;

public class HaException extends java.lang.Exception {
    public HaException() {}
    public HaException(java.lang.String code, java.lang.String message) {}
    public java.lang.String getCode() { return null; }
}
