/*
 * Serves patch search filter data by building a fresh cache entry on each call and reading its map
 * through fetchDataMap. getData returns product releases as a map. getDataList returns platforms,
 * languages or products as the values of the fetched map.
 */
package oracle.sysman.emmos.mos.patch.da.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.patch.dao.CacheDao;
import oracle.mos.patch.model.aruSearch.jaxb.languages.Language;
import oracle.mos.patch.model.aruSearch.jaxb.platforms.BugdbField;
import oracle.mos.patch.model.aruSearch.jaxb.products.Product;
import oracle.mos.patch.search.PatchFilterType;
import oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchLanguagesCacheEntry;
import oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchPlatformCacheEntry;
import oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchProductReleasesCacheEntry;
import oracle.sysman.emmos.mos.patch.da.cache.entry.EmPatchProductsCacheEntry;

/**
 * Cache DAO for patch cache entries.
 */
public class EmCacheDao implements CacheDao {

   @Override
   public Map getData(PatchFilterType filterType) throws CacheLoaderException {
      // Stays null for every filter type except PRODUCT_RELEASE, so callers receive null for the
      // others.
      Map dataMap = null;

      EmPatchProductReleasesCacheEntry cacheEntry;
      switch (filterType) {

         case PRODUCT_RELEASE:
            cacheEntry = new EmPatchProductReleasesCacheEntry();
            dataMap = cacheEntry.fetchDataMap();
            break;

         default:
            break;
      }

      return dataMap;
   }

   @Override
   public List<?> getDataList(PatchFilterType filterType) throws CacheLoaderException {
      // Remains null for any filter type not handled below.
      List<?> list = null;

      EmPatchPlatformCacheEntry cacheEntry;

      switch (filterType) {

         case PLATFORM:
            cacheEntry = new EmPatchPlatformCacheEntry();
            // Unchecked cast to BugdbField values; a null map yields an empty list rather than
            // null.
            Map<String, BugdbField> dataMap = (Map<String, BugdbField>) cacheEntry.fetchDataMap();
            List<BugdbField> bugDbList = new ArrayList<>();

            if (dataMap != null) {

               bugDbList.addAll(dataMap.values());
            }
            list = bugDbList;
            break;

         case LANGUAGE:
            EmPatchLanguagesCacheEntry langCacheEntry = new EmPatchLanguagesCacheEntry();
            Map<String, Language> langDataMap = (Map<String, Language>) langCacheEntry.fetchDataMap();
            List<Language> langDbList = new ArrayList<>();

            if (langDataMap != null) {
               langDbList.addAll(langDataMap.values());
            }
            list = langDbList;
            break;

         case PRODUCT:
            EmPatchProductsCacheEntry prodCacheEntry = new EmPatchProductsCacheEntry();
            // Same pattern as PLATFORM: map keys are dropped and list order follows the map's
            // iteration order.
            Map<String, Product> prodDataMap = (Map<String, Product>) prodCacheEntry.fetchDataMap();
            List<Product> prodDbList = new ArrayList<>();

            if (prodDataMap != null) {
               prodDbList.addAll(prodDataMap.values());
            }
            list = prodDbList;
            break;

         default:
            break;
      }

      return list;
   }



}
