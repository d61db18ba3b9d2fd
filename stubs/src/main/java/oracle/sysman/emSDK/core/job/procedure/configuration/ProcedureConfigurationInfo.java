// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ProcedureConfigurationInfo {
    public ProcedureConfigurationInfo() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getGUID() { return null; }
    public java.util.Date getLastUpdated() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureInfo getProcedureInfo() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureInfo(); }
}
