/*
 * Describes the role-to-sources mapping cache by its name and description. It supplies a
 * MosCacheLoader that fetches data by that name, and takes the next load time from a days-of-week
 * recurrence expression evaluated after lastLoad.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Date;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.util.RecurrenceExpression;

public class KmRoleToSourceCacheEntry extends CacheEntry {

	@Override
	public String getCacheName() {
		return "mos.km.roleTosourceMap";
	}

	public String getCacheDescription() {
		return "Role to Sources Mapping Cache";
	}

	public ICacheLoader getCacheLoader() {
		return new MosCacheLoader();
	}

	public Date getNextLoad(Date lastLoad) {

		String expression = "days-of-week=1-7";
		RecurrenceExpression cre = new RecurrenceExpression(expression);
		return cre.getNext(lastLoad);
	}

}
