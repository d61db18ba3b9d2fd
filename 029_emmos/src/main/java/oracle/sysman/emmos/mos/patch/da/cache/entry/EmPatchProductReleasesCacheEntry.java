/*
 * Defines the ARU product releases cache entry. getCacheLoader picks the offline product releases
 * loader when EmMosOfflineSearchDao reports offline mode, otherwise MosCacheLoader. Refresh timing
 * comes from EmPatchCacheEntryBase, 24 hours unless the site parameter sets another value.
 */
package oracle.sysman.emmos.mos.patch.da.cache.entry;

import java.util.Map;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.sysman.emmos.mos.fwk.da.cache.MosCacheLoader;
import oracle.sysman.emmos.mos.patch.da.EmMosOfflineSearchDao;
import oracle.sysman.emmos.mos.patch.da.cache.loader.EmMosPatchProductReleasesCacheLoader;

public class EmPatchProductReleasesCacheEntry extends EmPatchCacheEntryBase {
   /**
    * Each entry gets its own instance, consulted on every getCacheLoader call.
    */
   private EmMosOfflineSearchDao offlineDao = new EmMosOfflineSearchDao();

   public String getCacheDescription() {
      return "ARU Product Releases";
   }

   public String getCacheName() {
      return "mos.patch.productReleases";
   }

   @Override
   public ICacheLoader getCacheLoader() {
      return offlineDao.isOffline() ? new EmMosPatchProductReleasesCacheLoader() :
                                      new MosCacheLoader();
   }

   /**
    * Always loads through the offline loader, without checking the mode; the map is untyped.
    */
   public Map fetchDataMap() throws CacheLoaderException {
      return new EmMosPatchProductReleasesCacheLoader().fetchDataMap();
   }

}
