// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.ssa.console;

public class SSAServiceInstanceShareModel {
    public SSAServiceInstanceShareModel() {}
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> fetchSSAUserRolesList(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_inputSsaUserRoles) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> getAlreadySharedUserRolesList(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType) { return new java.util.ArrayList<>(); }
    public boolean grantViewPrivOnTgt(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_selectedSsaUserRoles) { return false; }
    public boolean revokeViewPrivOnTgt(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_selectedSsaUserRoles) { return false; }
}
