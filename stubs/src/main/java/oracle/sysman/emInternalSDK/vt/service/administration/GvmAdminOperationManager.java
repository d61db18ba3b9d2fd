// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.administration;

public class GvmAdminOperationManager {
    public GvmAdminOperationManager() {}
    public java.lang.Object deleteGVM(java.lang.String a0, java.lang.String a1) { return null; }
    public java.lang.Object restartGVM(java.lang.String gvmName, java.lang.String a1) { return null; }
    public java.lang.Object resumeGVM(java.lang.String gvmName, java.lang.String a1) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution resumeGVM(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object startGVM(java.lang.String gvmName, java.lang.String a1) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution startGVM(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object stopAndstartGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object stopGVM(java.lang.String gvmName, java.lang.String a1) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution stopGVM(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public java.lang.Object suspendGVM(java.lang.String gvmName, java.lang.String a1) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution suspendGVM(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.sch.Schedule sch) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
}
