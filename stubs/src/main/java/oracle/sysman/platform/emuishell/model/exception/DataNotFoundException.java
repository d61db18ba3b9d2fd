// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.emuishell.model.exception;

public class DataNotFoundException extends java.lang.Exception {
    public DataNotFoundException() {}
    public DataNotFoundException(java.lang.String a0) {}
}
