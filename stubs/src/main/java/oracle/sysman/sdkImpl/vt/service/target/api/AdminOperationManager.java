// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 257) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class AdminOperationManager {
    public AdminOperationManager() {}
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution enableServerMaintenance(java.lang.String vsTargetName, java.lang.String vsTargetType, java.lang.Boolean update) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution exportToVirtualAppliance(java.util.List<java.lang.String> a0, java.util.List<java.lang.String> a1, java.lang.String a2, java.lang.String a3, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution liveMigrateMultiGuestVMs(java.util.List<java.lang.String> gvmNames, java.lang.String a1, java.util.List<java.lang.String> targetServers, java.lang.String a3, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution liveMigrateMultiGvmsStorage(java.util.List<java.lang.String> gvmNames, java.lang.String a1, java.util.List<java.lang.String> targetServers, java.util.List<java.lang.String> targetRepositories, java.lang.String a4, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object powerOffGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeServerMaintenance(java.lang.String vsTargetName, java.lang.String vsTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object restartGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution restartVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object resumeGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object startGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object startGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType, java.lang.String vsTargetName) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object stopAndStartGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object stopGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object suspendGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
}
