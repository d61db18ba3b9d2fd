/*
 * Declares a multi-cache entry that covers two cache names and supplies a MosMultiCacheLoader to
 * fill them. It also reports a next-load time taken from a recurrence expression.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Date;

import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.cache.MultiCacheEntry;
import oracle.mos.fwk.util.RecurrenceExpression;

public class KmBugAttributesCacheEntry extends MultiCacheEntry {

	@Override
	public String[] getCacheNames() {
		// A new array is built on each call. The status name comes first, which is the same name
		// getCacheName returns.
		String[] cacheNamesArray = { "mos.km.bug.status",
				"mos.km.bug.type" };
		return cacheNamesArray;
	}

	public String getCacheName() {
		return "mos.km.bug.status";
	}

	public String getCacheDescription() {
		return "KM Bug Status";
	}

	public ICacheLoader getCacheLoader() {
		return new MosMultiCacheLoader();
	}

	/**
	 * A fresh RecurrenceExpression is parsed on every call, and the result is whatever time it
	 * computes after lastLoad.
	 */
	public Date getNextLoad(Date lastLoad) {
		String expression = "days-of-week=1-7";
		RecurrenceExpression cre = new RecurrenceExpression(expression);
		return cre.getNext(lastLoad);
	}

}
