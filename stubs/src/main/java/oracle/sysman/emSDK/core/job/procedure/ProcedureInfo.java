// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class ProcedureInfo {
    public ProcedureInfo() {}
    public java.lang.String getCreatedBy() { return null; }
    public oracle.sysman.emSDK.core.job.NLSedString getDescription() { return new oracle.sysman.emSDK.core.job.NLSedString(); }
    public oracle.sysman.emSDK.core.job.NLSedString getDisplayName() { return new oracle.sysman.emSDK.core.job.NLSedString(); }
    public java.lang.String getGUID() { return null; }
    public java.util.Date getLastUpdated() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureType getProcedureType() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureType(); }
    public java.lang.String getVersion() { return null; }
    public boolean isHidden() { return false; }
    public boolean isOracle() { return false; }
}
