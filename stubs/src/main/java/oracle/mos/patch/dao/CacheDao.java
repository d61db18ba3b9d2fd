// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.dao;

public interface CacheDao {
    default java.util.Map getData(oracle.mos.patch.search.PatchFilterType filterType) throws oracle.mos.fwk.cache.CacheLoaderException { return new java.util.HashMap<>(); }
    default java.util.List<?> getDataList(oracle.mos.patch.search.PatchFilterType filterType) throws oracle.mos.fwk.cache.CacheLoaderException { return new java.util.ArrayList<>(); }
}
