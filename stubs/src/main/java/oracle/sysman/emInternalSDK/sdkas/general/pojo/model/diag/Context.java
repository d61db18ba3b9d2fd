// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the manager context (the product family a diagnostics manager stands for) set on it and gives it back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag;

public class Context {
    private java.lang.String managerContext;
    public Context() {}
    public java.lang.String getEmUser() { return null; }
    public java.lang.String getManagerConetxt() { return managerContext; }
    public void setManagerContext(java.lang.String lCtxStr) { this.managerContext = lCtxStr; }
}
