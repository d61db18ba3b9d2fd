package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Date;

import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.cache.MultiCacheEntry;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.util.RecurrenceExpression;

/**
 * A multi-cache entry, which relies on a vector of caches and on a multi-cache loader which loads
 * them.This cache's main component is 'mos.fwk.product.products' but at the end of its loading, it
 * attempts to also load remaining components: areas, families, lines, parent.
 */
public class MosProductCacheEntry extends MultiCacheEntry
{
	/**
	 * Order matters: index 0 is the primary cache name returned by getCacheName, the rest are
	 * loaded after it.
	 */
	private static String[] CACHE_NAMES = {

	"mos.fwk.product.products",
	"mos.fwk.product.areas",
	"mos.fwk.product.families",
	"mos.fwk.product.lines",
	"mos.fwk.product.parent" };

	@Override
	public String getCacheDescription()
	{
		return "MOS Products";
	}

	@Override
	public ICacheLoader getCacheLoader()
	{
		return new MosProductCacheLoader();
	}

	@Override
	public String getCacheName()
	{
		// The first element of CACHE_NAMES is the main cache; keep products at index 0 when
		// reordering the array.
		return CACHE_NAMES[0];
	}

	@Override
	public Date getNextLoad(Date dt)
	{
		// Read on each call so the refresh schedule follows the current site parameter value.
		String expr = Maf.getSiteParameterValue("em-mos-fwk-da.product-cache-refresh-expr");
		RecurrenceExpression re = new RecurrenceExpression(expr);
		return re.getNext(dt);
	}

	@Override
	public String[] getCacheNames()
	{
		return CACHE_NAMES;
	}
}
