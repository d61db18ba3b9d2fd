// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.extda;

public class ExtMosAruPatchDao {
    public ExtMosAruPatchDao() {}
    public java.lang.String downloadPatchMetadata(java.lang.String patchNumber, java.lang.String platform, java.lang.String release, java.lang.String language) { return null; }
    public java.lang.String generateWGET(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patchList) { return null; }
    public java.lang.String generateWGET(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patchList, oracle.mos.patch.model.entities.plans.PlanMediaSoftware mediaSoftware) { return null; }
    public java.lang.String getARUToReleases(java.lang.String releaseId, java.lang.String platformId) { return null; }
    public oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getCompatibleWith(java.lang.String productId, java.lang.String releaseId) { return new oracle.mos.patch.model.aruSearch.jaxb.dataset.Results(); }
    public java.lang.String getDownloadDetailsForMedia(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList) { return null; }
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.downloadTrend.DownloadsCount> getDownloadTrendInfo(java.lang.String patchId, java.lang.String platformId, java.lang.String releaseId) { return new java.util.ArrayList<>(); }
    public oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getNotInclInPatchsets(java.lang.String productId, java.lang.String releaseId) { return new oracle.mos.patch.model.aruSearch.jaxb.dataset.Results(); }
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> getPatchDownloadInfo(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList) { return new java.util.ArrayList<>(); }
    public java.lang.String getToken() { return null; }
    public java.lang.String performARUPost(java.lang.String api, java.lang.String request, java.lang.String responseElement) { return null; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results search(int searchType, java.lang.String a1) { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results(); }
    public oracle.mos.patch.model.aruSearch.jaxb.verifyPassword.Results verifyPassword(java.lang.String reqId, java.lang.String password) { return new oracle.mos.patch.model.aruSearch.jaxb.verifyPassword.Results(); }
}
