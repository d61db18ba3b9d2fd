/*
 * Names the ARU releases cache; EmPatchCacheEntryBase supplies MosCacheLoader and the refresh
 * interval.
 */
package oracle.sysman.emmos.mos.patch.da.cache.entry;

public class EmPatchReleasesCacheEntry extends EmPatchCacheEntryBase {
   public String getCacheDescription() {
      return "ARU Releases";
   }

   public String getCacheName() {
      return "mos.patch.releases";
   }

}
