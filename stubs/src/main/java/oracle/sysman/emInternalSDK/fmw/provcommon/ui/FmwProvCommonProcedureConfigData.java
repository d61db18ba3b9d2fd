// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fmw.provcommon.ui;

public class FmwProvCommonProcedureConfigData {
    public FmwProvCommonProcedureConfigData() {}
    public java.lang.String getDisplayName() { return null; }
    public oracle.sysman.emInternalSDK.fmw.provcommon.ui.IntwCtx getIntwCtx() { return new oracle.sysman.emInternalSDK.fmw.provcommon.ui.IntwCtx(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcConfig() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emInternalSDK.fmw.provcommon.ui.Procedure getProcedure() { return new oracle.sysman.emInternalSDK.fmw.provcommon.ui.Procedure(); }
    public java.lang.Object isCDP() { return null; }
    public java.lang.Object isLockModifiable() { return null; }
    public java.lang.Object isOperator() { return null; }
}
