// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it is an ADF application module implementation, as every application module of the tree is.
package oracle.sysman.emSDK.core.adfext.bc;

public class EMApplicationModuleImpl extends oracle.jbo.server.ApplicationModuleImpl implements oracle.jbo.ApplicationModule {
    public EMApplicationModuleImpl() {}
    public void clearVOCaches(java.lang.Object a0, boolean a1) {}
    public java.lang.Object createViewObject(java.lang.String name, oracle.jbo.server.ViewDefImpl a1) { return null; }
    public java.lang.Object findViewLink(java.lang.String a0) { return null; }
    public java.util.List<oracle.sysman.ssa.console.model.SSAServerTargetSummary> getAllMyGvmZones() { return new java.util.ArrayList<>(); }
    public oracle.jbo.server.DBTransaction getDBTransaction() { return new oracle.jbo.server.DBTransaction(); }
    public java.util.List<oracle.sysman.ssa.console.model.SSAServerTargetSummary> getMemberTargets(oracle.sysman.ssa.console.model.SSAServerTarget targetData) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.adfext.bc.Session getSession() { return new oracle.sysman.emSDK.core.adfext.bc.Session(); }
}
