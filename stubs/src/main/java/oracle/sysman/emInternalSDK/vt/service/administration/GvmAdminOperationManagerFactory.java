// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.administration;

public class GvmAdminOperationManagerFactory {
    public GvmAdminOperationManagerFactory() {}
    public oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManager getGvmAdminOpManager() { return new oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManager(); }
    public static oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.target.api.OperationValidatorAdaptor getOperationValidatorAdaptor() { return new oracle.sysman.emInternalSDK.vt.service.target.api.OperationValidatorAdaptor(); }
}
