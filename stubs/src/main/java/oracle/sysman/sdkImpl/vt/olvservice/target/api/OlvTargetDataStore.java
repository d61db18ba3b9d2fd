// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.api (part 266) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.api;

public class OlvTargetDataStore {
    public OlvTargetDataStore() {}
    public oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution deregisterOlvMgr(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution(); }
    public oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution removeOlvCluster(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution(); }
    public oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution removeOlvDatacenter(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution(); }
    public oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution removeOlvGuestVM(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution(); }
    public oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution removeOlvServer(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution(); }
}
