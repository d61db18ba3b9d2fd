// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands its error code, message and parameters to ViServiceException.
package oracle.sysman.emInternalSDK.vi.service.privilege.api;

public class PrivilegeException extends oracle.sysman.emInternalSDK.vi.service.ViServiceException {
    public PrivilegeException() {}
    public PrivilegeException(int errorCode, java.lang.String message, java.lang.Object[] errorParams, oracle.sysman.vi.service.privilege.impl.PrivilegeType a3, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction a4, java.lang.String a5, java.lang.String a6) { super(errorCode, message, errorParams); }
    public static java.lang.String getLocalizedMessage(java.util.Locale locale, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException pe) { return null; }
}
