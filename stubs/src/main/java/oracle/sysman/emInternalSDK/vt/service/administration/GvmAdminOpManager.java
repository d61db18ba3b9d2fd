// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.administration;

public class GvmAdminOpManager {
    public GvmAdminOpManager() {}
    public java.lang.Object deleteGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object restartGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object resumeGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object startGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object stopAndstartGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object stopGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
    public java.lang.Object suspendGVM(java.lang.String gvmTargetName, java.lang.String gvmTargetType) { return null; }
}
