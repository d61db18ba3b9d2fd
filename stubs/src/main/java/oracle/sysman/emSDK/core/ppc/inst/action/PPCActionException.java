// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class PPCActionException extends java.lang.Exception {
    public PPCActionException() {}
    public PPCActionException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
