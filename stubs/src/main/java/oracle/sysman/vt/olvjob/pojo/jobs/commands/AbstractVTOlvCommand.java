// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvjob.pojo.jobs.commands;

public class AbstractVTOlvCommand {
    public java.lang.Object LINE_SEPARATOR;
    public org.apache.log4j.Logger LOGGER = org.apache.log4j.Logger.getLogger(AbstractVTOlvCommand.class);
    public java.sql.Connection m_oConnection;
    public AbstractVTOlvCommand() {}
    public void addScalarParam(java.lang.String a0, java.lang.String a1) {}
    public void addVectorParams(java.lang.String a0, java.lang.Object datacenterList) {}
    protected int[] executeVTOlvCommand(java.util.HashMap cmdParams) { return new int[0]; }
    public oracle.sysman.emSDK.job.CommandManager getCommandManager() { return new oracle.sysman.emSDK.job.CommandManager(); }
    public java.sql.Connection getConnection() { return null; }
    public java.lang.String getTargetOwner(java.lang.String paramOlvMgrName, java.lang.String a1) { return null; }
    public void printEntities(oracle.sysman.vt.olvservice.target.entity.OlvTargetManageableEntity[] a0) {}
    public void setOMSReadContext(java.lang.String paramOlvMgrName, java.lang.String a1) {}
    public void writeError(java.io.Serializable a0) {}
    public void writeError(java.lang.String a0, java.lang.Exception sqe) {}
    public void writeOutput(java.lang.Object a0) {}
}
