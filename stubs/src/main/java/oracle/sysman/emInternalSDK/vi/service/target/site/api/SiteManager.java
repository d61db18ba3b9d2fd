// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.target.site.api;

public interface SiteManager {
    default oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution submitSyncSiteJob(java.lang.String siteName) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution(); }
}
