package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Collection;
import java.util.Map;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.model.product.Product;

/**
 * MosProductCacheLoader, after loading all the products appearing in the mos.fwk.product.products cache,
 * clears the product attributes that are not needed.
 */
public class MosProductCacheLoader extends MosMultiCacheLoader
{
	/**
	 * @see oracle.mos.fwk.cache.ICacheLoader#fetchData(java.lang.String)
	 */
	@Override
	public void fetchData(String cachename) throws CacheLoaderException
	{
		try {
			// The parent loader fills valueMapOfMap for this cache name; filtering must come after
			// it or there is nothing to filter.
			super.fetchData(cachename);

		   // In case of mos product, all others caches are not required.  Hence need to filter out unwanted attributes from Product only
		   if(cachename.equals("mos.fwk.product.products"))
		   {
				// Only the products cache is trimmed; areas, families, lines and parent keep their
				// full values.
				Map valueMap = valueMapOfMap.get(cachename);
				filterProductAtrributes(valueMap);
			}
		}
		catch (Throwable me)
		{
			// Any failure, including one while filtering, surfaces to the cache framework as
			// DataNotAvailable for this cache name.
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
					"Unable to get data from mos: " + cachename, me);
		}
	}

	/**
	 * Clears the unneeded attributes of every product in the valueMap.
	 * @param valueMap
	 */
	private void filterProductAtrributes(Map valueMap)
	{
		// The values view is backed by the map, so the products are changed in place inside the
		// cached map.
		@SuppressWarnings("unchecked")
		Collection<Product> products = (Collection<Product>) valueMap.values();
		// The same Product objects are what the cache serves, so any field cleared here reads as
		// null to every caller.
		for (Product product : products) {
	    	product.setProductVersionIdList(null);
	    	product.setProductArchitectures(null);
	    	product.setProductClass(null);
	    	product.setProductDefTypeCode(null);
	    	product.setStatus(null);
			product.setName(null);
			product.setHostPlatformId(null);
			product.setHostPlatformVersion(null);
			product.setProductClassification(null);
			product.setProdType(null);
			product.setProdAreaId(null);
			product.setProdFamilyId(null);
			product.setProdLineId(null);
			product.setCreateSRinPortalFlag(null);
			product.setDisplayinCSMFlag(null);
			product.setUseinKMFlag(null);
			product.setUseinCertifyFlag(null);
			product.setThirdPartyFlagStr(null);
			product.setParentId(null);
			product.setProductServiceDifferentiation(null);
			product.setAllProductFlag(null);
		}
	}
}
