// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.jobs.commands;

public class AbstractProvisioningCommand {
    public AbstractProvisioningCommand() {}
    protected int[] executeProvisioningCommand(java.lang.String commandName, java.util.HashMap commandParameters, oracle.sysman.emSDK.job.CommandManager manager, oracle.sysman.emgc.provision.context.ProvisionContext context) throws oracle.sysman.emgc.provision.ProvisionException, oracle.sysman.emgc.provision.assignment.AssignmentException, oracle.sysman.emgc.provision.stage.StagingException { return new int[0]; }
    public java.lang.String[] getInstallCredential(oracle.sysman.emgc.provision.context.ProvisionContext context, oracle.sysman.emgc.provision.URN a1, java.lang.String a2, java.lang.String assignmentUser) { return new java.lang.String[0]; }
    protected java.lang.String getStageHostname(oracle.sysman.emgc.provision.stage.StagingStorage stageStorage) throws java.lang.Exception { return null; }
    public java.lang.String getStageTopLevelDir(oracle.sysman.emgc.provision.stage.StagingStorage stageStorage) { return null; }
    public java.lang.String getUrlProtocol(oracle.sysman.emgc.provision.stage.StagingStorage stageStorage) { return null; }
}
