// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.jdbc;

public class IncorrectResultSizeException extends java.lang.RuntimeException {
    public IncorrectResultSizeException() {}
    public IncorrectResultSizeException(int a0, int a1) {}
}
