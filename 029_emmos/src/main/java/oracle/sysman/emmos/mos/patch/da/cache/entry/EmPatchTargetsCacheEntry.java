/*
 * Names the ARU targets cache; EmPatchCacheEntryBase supplies MosCacheLoader and the refresh
 * interval.
 */
package oracle.sysman.emmos.mos.patch.da.cache.entry;

public class EmPatchTargetsCacheEntry extends EmPatchCacheEntryBase {
   public String getCacheDescription() {
      return "ARU Targets";
   }

   public String getCacheName() {
      return "mos.patch.targets";
   }

}
