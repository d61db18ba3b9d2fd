package oracle.sysman.vi.modelnmonitor.ui.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * For search. Filters a list of beans by the filter criteria of a query
 * descriptor, matching bean properties case-insensitively.
 */

public class QBEImpl<T> {

	private static final Logger _logger = Logger.getLogger(QBEImpl.class);

	private List<T> data;

	private QueryDescriptor descriptor;

	public QBEImpl() {
	}

	/**
	 * @param pCollection
	 * @param pDescriptor
	 */
	public QBEImpl(List<T> pCollection, QueryDescriptor pDescriptor) {
		super();
		data = pCollection;
		descriptor = pDescriptor;
	}

	/**
	 * Filters the list given to the constructor or setData; the descriptor must be a
	 * FilterableQueryDescriptor or the cast throws ClassCastException.
	 */
	public List<T> processQuery() {

		return this.addFilterCriteria((FilterableQueryDescriptor) descriptor,
				data);

	}

	/**
	 * Uses the event's descriptor and the given list, ignoring the fields set on this instance.
	 */
	public List<T> processQuery(QueryEvent evt, List<T> pCollection) {
		FilterableQueryDescriptor descriptor = (FilterableQueryDescriptor) evt
				.getDescriptor();
		return this.addFilterCriteria(descriptor, pCollection);
	}

	/**
	 * 
	 * @param descriptor
	 * @param pCollection
	 */
	private List<T> addFilterCriteria(FilterableQueryDescriptor descriptor,
			List<T> pCollection) {
		// Each bean's verdict is the result of its last checked key, so a bean passes only if
		// every non-empty key matches.
		boolean flag = false;

		Map<String, Object> filterCriteria = descriptor.getFilterCriteria();
		List<T> filteredData = new ArrayList<T>();		

		// if filter criteria is null or empty then just return
		if ((filterCriteria != null) && !filterCriteria.isEmpty()) {

			// reduced key set removes all the keys that have no data
			Set<String> reducedKeySet = getReducedKeySet(filterCriteria);

			// Every key held only blank text, so nothing is filtered and the input list itself is
			// returned.
			if ((reducedKeySet == null) || reducedKeySet.isEmpty()) {
				// filter map has keys but no data entered thus return
				return pCollection;
			}

			// Returns a new list when filtering applies; the input list is never modified.
			for (T vo : pCollection) {

				// for each key entered, check if data satisfies
				for (String key : reducedKeySet) {
					Object findObject = filterCriteria.get(key);

					// if find object is null then there is no data selected
					// thus ignore this key
					if (findObject == null) {
						// Cannot occur for keys in the reduced set, since null values are dropped
						// there.
						continue;
					}

					String findString = findObject.toString();

					flag = validateMatch(vo, key, findString);

					if (!flag) {
						// One failing key is enough to reject the bean, so later keys need not be
						// checked.
						break;// if find fails then break from this iteration
					}
				}
				if (flag) {
					filteredData.add(vo);
				}
			}
			return filteredData;
		} else {
			return pCollection;
		}
	}

	/**
	 * This method gets the keys from filter criteria object and keeps only the
	 * keys with actual data.
	 * 
	 * @param pFilterCriteria
	 * @return filtered keys
	 */
	private Set<String> getReducedKeySet(Map<String, Object> pFilterCriteria) {
		Set<String> keySet = pFilterCriteria.keySet();

		Set<String> reducedKeySet = new HashSet<String>();

		for (String key : keySet) {
			// Every criterion value is cast to String, so a non-String value throws
			// ClassCastException here.
			String value = (String) pFilterCriteria.get(key);
			if (!(ViModelnmonitorUiUtil.isEmptyString(value))) {
				reducedKeySet.add(key);
			}
		}
		return reducedKeySet;
	}

	/**
	 * Checks whether the given property of the source object contains the
	 * filter value, ignoring case.
	 * 
	 * @param pSourceVo
	 * @param pFilterAttribute
	 * @param pFilterValue
	 * @return
	 */
	private boolean validateMatch(Object pSourceVo, String pFilterAttribute,
			String pFilterValue) {
		boolean flag = true;
		try {
			Object columnData = PropertyUtils.getProperty(pSourceVo,
					pFilterAttribute);
			if (columnData != null) {
				// Substring match ignoring case: filter "ab" matches property "xAbc". Property
				// values must be Strings or the cast throws.
				flag = ((String) columnData).toLowerCase().contains(
						(pFilterValue.toLowerCase()));
			} else {
				// A null property never matches, even against a non-empty filter.
				flag = false;
			}

		} catch (IllegalAccessException illegalAccessexception) {
			// On reflection failure flag stays true, so an unreadable property does not exclude
			// the bean.
			_logger.severe("Unable to access value of given property",
					illegalAccessexception);
		} catch (InvocationTargetException invocationTargetException) {
			_logger.severe("Unable to invoke method for given property",
					invocationTargetException);
		} catch (NoSuchMethodException noSuchMethodException) {
			_logger.severe("No method was found for the given property",
					noSuchMethodException);
		}
		return flag;

	}
	
	public void setData(List<T> data){
		this.data=data;
	}

}
