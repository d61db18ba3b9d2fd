/*
 * Caches the component product releases returned by PatchAdvisorDao, keyed by each product's cid.
 * fetchData calls loadCache to fill the productsMap field, and transferData afterwards clears the
 * cache and copies that map in, so a fetch must run first. Failures are logged and rethrown as
 * CacheLoaderException with DataNotAvailable on load or CacheNotAvailable on transfer.
 */
package oracle.sysman.emmos.mos.patch.da.cache.loader;

import java.util.HashMap;
import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PatchAdvisorDao;
import oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType;
import oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductType;

public class EmPatchAdvisorProductsCacheLoader extends AbstractCacheLoader{
	private ILogger LOGGER = Maf.getLogger( EmPatchAdvisorProductsCacheLoader.class );

	private Map< String, Object > productsMap;
  private PatchAdvisorDao advisorDao;

  public EmPatchAdvisorProductsCacheLoader (){
    // The production path looks the DAO up through Maf, while the test constructor takes one
    // directly.
    advisorDao = ( PatchAdvisorDao ) Maf.getInstance( PatchAdvisorDao.class );
  }

  /**
   * Use with Test codes.
   * @param testDao PatchAdvisorDao instance
   */
  public EmPatchAdvisorProductsCacheLoader( final PatchAdvisorDao testDao ) {
    advisorDao = testDao;
  }


  protected void fetchData() throws CacheLoaderException
	{
		try {
			// Any exception from the DAO call or from reading its result is wrapped here as
			// DataNotAvailable.
			productsMap = loadCache();
		} catch ( Exception e ) {
			String message = "***PATCH*** patch product recommendation metadata load failed: " + e.getMessage();
			LOGGER.log( ILogger.Level.SEVERE, message, e );
			throw new CacheLoaderException( CacheLoaderException.Code.DataNotAvailable, message, e );
		}
	}

	protected void transferData() throws CacheLoaderException
	{
		try {
			clearData();
			// Pushes the map left by the most recent fetchData, so calling this first would
			// transfer whatever the field held before.
			transferData( productsMap );
		} catch ( CacheUnavailableException e ) {
			String message = "***PATCH*** patch product recommendation metadata transfer failed: " + e.getMessage();
			LOGGER.log( ILogger.Level.SEVERE, message, e );
			throw new CacheLoaderException( CacheLoaderException.Code.CacheNotAvailable, message, e );
		}
	}

	private Map< String, Object > loadCache() throws Exception
	{
		Map< String, Object > cacheMap = new HashMap<String, Object>();
    ProductListType results;
    results = advisorDao.getComponentProductReleases();

    for(ProductType elem: results.getProduct()){
      // Keyed by the cid as a string; duplicate cids keep the last product read.
      cacheMap.put(elem.getCid().toString(), elem);
    }

    return cacheMap;
  }

} // class
