// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.ui.request.details;

public class SSARequestDetailsVM {
    public SSARequestDetailsVM() {}
    public SSARequestDetailsVM(java.lang.String vmname, java.lang.Object a1) {}
    public java.lang.Object getName() { return null; }
    public void setStatus(java.lang.String requestStatus) {}
}
