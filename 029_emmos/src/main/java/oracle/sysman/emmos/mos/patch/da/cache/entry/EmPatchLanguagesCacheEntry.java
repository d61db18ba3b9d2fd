/*
 * Defines the ARU languages cache entry. getCacheLoader picks the offline languages loader when
 * EmMosOfflineSearchDao reports offline mode, otherwise MosCacheLoader. Refresh timing comes from
 * EmPatchCacheEntryBase, 24 hours unless the site parameter sets another value.
 */
package oracle.sysman.emmos.mos.patch.da.cache.entry;

import java.util.Map;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.sysman.emmos.mos.fwk.da.cache.MosCacheLoader;
import oracle.sysman.emmos.mos.patch.da.EmMosOfflineSearchDao;
import oracle.sysman.emmos.mos.patch.da.cache.loader.EmMosPatchLanguagesCacheLoader;

public class EmPatchLanguagesCacheEntry extends EmPatchCacheEntryBase {
   /**
    * Each entry gets its own instance, consulted on every getCacheLoader call.
    */
   private EmMosOfflineSearchDao offlineDao = new EmMosOfflineSearchDao();

   public String getCacheDescription() {
      return "ARU Languages";
   }

   public String getCacheName() {
      return "mos.patch.languages";
   }

   @Override
   public ICacheLoader getCacheLoader() {
      return offlineDao.isOffline() ? new EmMosPatchLanguagesCacheLoader() :
                                      new MosCacheLoader();
   }

   /**
    * Always loads through the offline languages loader, without checking the mode.
    */
   public Map<String, ?> fetchDataMap() throws CacheLoaderException {
      return new EmMosPatchLanguagesCacheLoader().fetchDataMap();
   }

}
