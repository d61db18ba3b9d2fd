// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.common.api;

public class OVMAdminOperationManager {
    public OVMAdminOperationManager() {}
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution enableServerMaintenance(java.lang.String vsTargetName, java.lang.String vsTargetType, java.lang.Boolean update) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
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
