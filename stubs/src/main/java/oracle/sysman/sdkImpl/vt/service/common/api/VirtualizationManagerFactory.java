// Stand-in for a class of the project's own package sdkImpl.vt.service.common.api (part 257) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.common.api;

public class VirtualizationManagerFactory {
    public VirtualizationManagerFactory() {}
    public static oracle.sysman.sdkImpl.vt.service.target.api.AdminOperationManager getOVMAdminOperationManager() { return new oracle.sysman.sdkImpl.vt.service.target.api.AdminOperationManager(); }
    public static oracle.sysman.sdkImpl.vt.service.target.api.TargetDataStore getOVMTargetDataStore() { return new oracle.sysman.sdkImpl.vt.service.target.api.TargetDataStore(); }
    public static oracle.sysman.sdkImpl.vt.service.target.api.OperationValidator getOperationValidator() { return new oracle.sysman.sdkImpl.vt.service.target.api.OperationValidator(); }
    public static void removeVirtualizationContext() {}
    public static void setVirtualizationContext(java.sql.Connection con, java.lang.String user, java.util.Locale locale) {}
}
