// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fmw.general.view.diag;

public class TestResultBean {
    public TestResultBean() {}
    public TestResultBean(java.lang.String lStatus, java.lang.String lPF, java.lang.String lTName, java.lang.String lImp, java.lang.String lImpact, java.lang.String lRecom) {}
    public void setCategory(java.lang.String lDispCateStr) {}
    public void setImpactedTargets(java.lang.Object a0) {}
    public void setStatusIconFailed() {}
}
