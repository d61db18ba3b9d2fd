package oracle.sysman.si.extension.util.filters;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;

/**
 * <code>AbstractTargetFilter</code> is a pre-implementation of <code>TargetFilter</code>.
 * It parses filtering criterias given as a String of at most two whitespace-separated
 * arguments, like:
 * <pre>filterKeyName1=regex1 arg1</pre>
 * The second argument takes the rest of the string.
 * An argument containing <code>=</code> is a key filter of the form <code>keyFilter=match</code>.
 * An argument without <code>=</code> is a free form expression; its behavior is left
 * to the concrete implementation. 
 **/
public abstract class AbstractTargetFilter<T extends ManageableEntity> implements TargetFilter<T> {
	
	private Map<String, String> complexFilters = new HashMap<String, String>();
	private String freeFormFilter = null;
	
	/**
	 * Instantiates a new abstract target filter. It parses <code>filteringCriterias</code>.
	 */
	protected AbstractTargetFilter(String filteringCriterias) {
		// null filteringCriterias means no filters
		if (filteringCriterias == null) {
			return;
		}
		// At most two tokens: "a=x b=y c" gives "a=x" and "b=y c", so the second key's value keeps
		// the rest of the string, spaces included.
		String[] tokens = filteringCriterias.trim().split("\\s+", 2);
		
		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].indexOf('=') == -1) {
				// With two free-form tokens the second overwrites the first.
				freeFormFilter = tokens[i];
			} else {
				String[] keyValue = tokens[i].split("=", 2);
				// Only the first '=' splits, so "k=a=b" maps k to "a=b"; a repeated key keeps the
				// last value.
				complexFilters.put(keyValue[0].trim(), keyValue[1].trim());
			}			
		}
	}
	
	/**
	 * Gets the free form filter.
	 *
	 * @return the free form filter or <code>null</code> when unspecified.
	 */
	protected String getFreeFormFilter() {
		return freeFormFilter;
	}
	
	/**
	 * Gets the key filter.
	 *
	 * @param filterKey
	 *            the filter key.
	 * @return the value for the key filter if present,
	 * <code>null</code> when unspecified.
	 */
	protected String getKeyFilter(String filterKey) {
		return complexFilters.get(filterKey);
	}
}
