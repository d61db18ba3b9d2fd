// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.dao;

public interface AruPatchDao {
    default java.lang.String downloadPatchMetadata(java.lang.String patchNumber, java.lang.String platform, java.lang.String release, java.lang.String language) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    default java.lang.String generateWGET(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patchList) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    default java.lang.String generateWGET(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patchList, oracle.mos.patch.model.entities.plans.PlanMediaSoftware mediaSoftware) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    default java.lang.String getARUToReleases(java.lang.String releaseId, java.lang.String platformId) throws oracle.mos.fwk.exception.ServiceException { return null; }
    default oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getCompatibleWith(java.lang.String productId, java.lang.String releaseId) throws oracle.mos.fwk.exception.BusinessException { return new oracle.mos.patch.model.aruSearch.jaxb.dataset.Results(); }
    default java.lang.String getDownloadDetailsForMedia(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    default java.util.List<oracle.mos.patch.model.aruSearch.jaxb.downloadTrend.DownloadsCount> getDownloadTrendInfo(java.lang.String patchId, java.lang.String platformId, java.lang.String releaseId) throws oracle.mos.patch.exception.PatchBusinessException { return new java.util.ArrayList<>(); }
    default oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getNotInclInPatchsets(java.lang.String productId, java.lang.String releaseId) throws oracle.mos.fwk.exception.BusinessException { return new oracle.mos.patch.model.aruSearch.jaxb.dataset.Results(); }
    default java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> getPatchDownloadInfo(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList) throws oracle.mos.patch.exception.PatchBusinessException { return new java.util.ArrayList<>(); }
    default java.lang.String getToken() throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    default java.lang.String performARUPost(java.lang.String api, java.lang.String request, java.lang.String responseElement) throws oracle.mos.fwk.exception.ServiceException { return null; }
    default oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results search(int searchType, java.lang.String a1) throws oracle.mos.fwk.exception.BusinessException { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results(); }
    default oracle.mos.patch.model.aruSearch.jaxb.verifyPassword.Results verifyPassword(java.lang.String reqId, java.lang.String password) throws oracle.mos.fwk.exception.BusinessException { return new oracle.mos.patch.model.aruSearch.jaxb.verifyPassword.Results(); }
}
