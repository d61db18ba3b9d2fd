// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 257) that is not in this source tree: it holds only the members this code uses; the virtual server operations (maintenance on and off, start, stop, restart) submit the job type of 259's job for the operation (StartMaintenanceVirtualServerJob, StopMaintenanceVirtualServerJob, StartVirtualServerJob, StopVirtualServerJob, RestartVirtualServerJob) with the server as its target, as 291's ServerManagerImpl submits its job (VtJobManager.submitJob), and answer its execution (its name, type and ids); the maintenance update flag is not passed on (no file shows its parameter); the rest does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class AdminOperationManager {
    public AdminOperationManager() {}
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution enableServerMaintenance(java.lang.String vsTargetName, java.lang.String vsTargetType, java.lang.Boolean update) throws java.sql.SQLException { return submit(oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin.StartMaintenanceVirtualServerJob.JOB_TYPE, vsTargetName, vsTargetType); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution exportToVirtualAppliance(java.util.List<java.lang.String> a0, java.util.List<java.lang.String> a1, java.lang.String a2, java.lang.String a3, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution liveMigrateMultiGuestVMs(java.util.List<java.lang.String> gvmNames, java.lang.String a1, java.util.List<java.lang.String> targetServers, java.lang.String a3, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution liveMigrateMultiGvmsStorage(java.util.List<java.lang.String> gvmNames, java.lang.String a1, java.util.List<java.lang.String> targetServers, java.util.List<java.lang.String> targetRepositories, java.lang.String a4, java.lang.String contextTarget, java.lang.String contextTargetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object powerOffGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeServerMaintenance(java.lang.String vsTargetName, java.lang.String vsTargetType) throws java.sql.SQLException { return submit(oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin.StopMaintenanceVirtualServerJob.JOB_TYPE, vsTargetName, vsTargetType); }
    public java.lang.Object restartGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution restartVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) throws java.sql.SQLException { return submit(oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin.RestartVirtualServerJob.JOB_TYPE, vsTargetName, vsTargetType); }
    public java.lang.Object resumeGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object startGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object startGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType, java.lang.String vsTargetName) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) throws java.sql.SQLException { return submit(oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin.StartVirtualServerJob.JOB_TYPE, vsTargetName, vsTargetType); }
    public java.lang.Object stopAndStartGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object stopGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopVirtualServer(java.lang.String vsTargetName, java.lang.String vsTargetType) throws java.sql.SQLException { return submit(oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin.StopVirtualServerJob.JOB_TYPE, vsTargetName, vsTargetType); }
    /** Submits a job of that type with the server as its one target (named by its type, server and time, as ServerManagerImpl names its job) and answers its execution. */
    private static oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution submit(java.lang.String jobType, java.lang.String vsTargetName, java.lang.String vsTargetType) throws java.sql.SQLException {
        java.lang.String jobName = "EM-" + jobType + "-" + vsTargetName + "-" + new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new java.util.Date());
        oracle.sysman.emSDK.job.model.Job job = oracle.sysman.emSDK.job.model.Job.createForNew(jobName, jobType, null);
        job.addTarget(new oracle.sysman.emSDK.job.model.JobTarget(vsTargetName, vsTargetType));
        oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager.submitJob(job, true);
        return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(jobName, jobType, job.getJobId(), job.getExecutionId());
    }
    public java.lang.Object suspendGuestVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
}
