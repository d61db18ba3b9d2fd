// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.administration;

public class AssemblyInstanceAdminOperationManager {
    public AssemblyInstanceAdminOperationManager() {}
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deleteAssemblyInst(java.lang.String name) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deleteTierInst(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public static oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager instance() { return new oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startAssemblyInst(java.lang.String name) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startAssemblyInst(java.lang.String a0, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startTierInst(java.lang.String targetName) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startTierInst(java.lang.String a0, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopAssemblyInst(java.lang.String name) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopAssemblyInst(java.lang.String a0, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopTierInst(java.lang.String targetName) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopTierInst(java.lang.String a0, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
}
