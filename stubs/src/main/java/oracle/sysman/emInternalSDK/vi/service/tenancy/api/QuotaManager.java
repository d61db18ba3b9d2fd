// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public interface QuotaManager {
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota addQuota(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1, java.lang.String a2, java.lang.Long a3, java.lang.Long a4, java.lang.Long a5, java.lang.Long a6, java.lang.Long a7, java.lang.String[] restrictions, java.lang.Long a9, java.lang.Long networkReservation) { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota(); }
    default void deleteQuota(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String quotaName) {}
    default java.util.List<java.lang.String> discoverQuotas(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String container) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota getQuota(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String quotaName) { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota(); }
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota> listAllQuotasForUser(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext vc) { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota> listQuotas(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext vc, java.lang.String tenantName) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota updateQuota(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String name, java.lang.String description, java.lang.Long numOfMachineImages, java.lang.Long machineImageMBs, java.lang.Long computeInstances, java.lang.Long computeRAM, java.lang.Long computeCPUs, java.lang.String[] instanceRestrictions, java.lang.Long a9, java.lang.Long a10) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota(); }
}
