// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.jdbc;

public class UnexpectedException extends java.lang.RuntimeException {
    public UnexpectedException() {}
    public UnexpectedException(java.lang.String a0, java.lang.Exception e) {}
}
