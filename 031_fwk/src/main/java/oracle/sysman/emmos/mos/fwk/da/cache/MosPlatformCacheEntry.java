/*
 * Describes the product-platform cache to the cache framework: a fixed name and description, a new
 * MosCacheLoader per request, and a next reload time worked out from a recurrence expression held
 * in a site parameter.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Date;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.util.RecurrenceExpression;

public class MosPlatformCacheEntry extends CacheEntry
{
	@Override
	public String getCacheDescription()
	{
		return "Product Platforms";
	}

	@Override
	public ICacheLoader getCacheLoader()
	{
		return new MosCacheLoader();
	}

	@Override
	public String getCacheName()
	{
		return "mos.fwk.product.platforms";
	}

	@Override
	public Date getNextLoad(Date now)
	{
		// The expression is read again on every call instead of being kept, so a changed site
		// parameter shapes the next computed load time.
		String expr = Maf.getSiteParameterValue("em-mos-fwk-da.platform-cache-refresh-expr");
		RecurrenceExpression re = new RecurrenceExpression(expr);
		return re.getNext(now);
	}
}
