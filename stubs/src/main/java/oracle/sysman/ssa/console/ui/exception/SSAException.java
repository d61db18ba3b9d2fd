// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message.
package oracle.sysman.ssa.console.ui.exception;

public class SSAException extends java.lang.Exception {
    public SSAException() {}
    public SSAException(java.lang.String a0, java.lang.String a1) { super(a0); }
}
