// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createInstances answers an instance of each of the tree's cache entries (029's patch caches, 031's framework and KM caches); the rest does no real work.
package oracle.mos.fwk.foundation;

public class ServiceManager {
    public ServiceManager() {}
    public java.lang.Object createInstances(java.lang.Class<oracle.mos.fwk.cache.CacheEntry> a0, java.lang.Object[] a1) {
        return new oracle.mos.fwk.cache.CacheEntry[] {
            new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchAdvisorProductsCacheEntry(), new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchLanguagesCacheEntry(),
            new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchPlatformCacheEntry(), new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchProductReleasesCacheEntry(),
            new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchProductsCacheEntry(), new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchReleasesCacheEntry(),
            new oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchTargetsCacheEntry(), new oracle.sysman.emmos.mos.fwk.da.cache.KmDocumentsCacheEntry(),
            new oracle.sysman.emmos.mos.fwk.da.cache.KmRefinementTopCategoriesCacheEntry(), new oracle.sysman.emmos.mos.fwk.da.cache.KmRoleToSourceCacheEntry(),
            new oracle.sysman.emmos.mos.fwk.da.cache.KmSourcesRefinementCacheEntry(), new oracle.sysman.emmos.mos.fwk.da.cache.MosPlatformCacheEntry() };
    }
    public void initializeServices() {}
}
