// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 257) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class TargetDataStore {
    public TargetDataStore() {}
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution createZone(java.lang.String ovmManagerName, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, boolean a5, java.util.List<java.lang.String> vspList, java.lang.String a7) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deleteGuestVM(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deleteVirtualServerPool(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deleteZone(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deregisterOvmMgr(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution deregisterVirtualServer(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution editZone(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, java.util.List<java.lang.String> addedVspList, java.util.List<java.lang.String> removedVspList, java.lang.String a6) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeGuestVM(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeVirtualServer(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeVirtualServerPool(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
    public oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution removeZone(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution(); }
}
