/*
 * Filters an in-memory list of beans against the filter values of an ADF query descriptor, keeping
 * a bean when each property named by a filter key contains that filter value, ignoring case. The
 * no-argument processQuery uses the data and descriptor held in the fields, while the QueryEvent
 * overload takes both per call. Both paths run addFilterCriteria, which first narrows the criteria
 * to keys with non-empty values and then reads each bean property through PropertyUtils.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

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

	public class QBEImpl<T> {

		private static final Logger _logger = Logger
				.getLogger(QBEImpl.class);

		private List <T> data;

		
		private QueryDescriptor descriptor;


		public QBEImpl(){

		}

		public QBEImpl(List <T> data, QueryDescriptor descriptor){
			this.data=data;
			this.descriptor=descriptor;

		}

		/**
		 * Both fields must be set before this call, through the two-argument constructor or
		 * setData, and the descriptor must be a FilterableQueryDescriptor or the cast fails.
		 */
		public List<T> processQuery(){
			return addFilterCriteria((FilterableQueryDescriptor) descriptor, data);
		}

		public List<T> processQuery(QueryEvent event, List <T> data){
			FilterableQueryDescriptor descriptor = (FilterableQueryDescriptor) event
					.getDescriptor();

			return addFilterCriteria(descriptor, data);
		}

		// Keeps only the elements whose properties contain every non-empty filter value (case-insensitive).
		private List<T> addFilterCriteria(FilterableQueryDescriptor descriptor, List <T> data){

			boolean flag = false;
			Map<String, Object> filterCriteria = descriptor.getFilterCriteria();
			List<T> filteredData = new ArrayList<T>();
			// With no criteria, or none left after empty values are dropped, the input list itself
			// is returned rather than a new list.
			if (filterCriteria != null && !filterCriteria.isEmpty()) {

				Set<String> reducedSet = getReducedKeySet(filterCriteria);
				if (reducedSet != null && !reducedSet.isEmpty()) {
					for (T element : data) {
						for (String key : reducedSet) {
							Object filterValue = filterCriteria.get(key);

							if (filterValue == null) {
								continue;
							}

							else {
								String strValue = filterValue.toString();
								flag = validateMatch(element, key, strValue);
								// Stopping at the first mismatch makes the keys work as an AND:
								// with name "ab" and type "x", a bean is kept only if both
								// properties contain their values.
								if (!flag)
									break;
							}
						}

						if (flag) {
							filteredData.add(element);
						}
					}
				}

				else {
					return data;
				}

			}

			else {
				return data;
			}

			return filteredData;

		}

		private Set<String> getReducedKeySet(Map<String, Object> filterCriteria) {

			Set<String> keySet = filterCriteria.keySet();
			Set<String> reducedSet = new HashSet<String>();

			for (String key : keySet) {

				// Each filter value is cast to String, so a value of another type throws
				// ClassCastException here.
				String filterValue = (String) filterCriteria.get(key);

				if (!ViNimbulatenancymanagementUtil.isEmptyString(filterValue)) {
					reducedSet.add(key);
				}
			}
			return reducedSet;
		}


		// A property that cannot be read is treated as a match.
		private boolean validateMatch(Object element, String key, String strValue) {

			boolean result = true;
			try {
				Object value = PropertyUtils.getProperty(element, key);
				if(value != null)
					result = ((String) value).toLowerCase().contains(
						strValue.toLowerCase());

				else
					result = false;
			}


			catch (IllegalAccessException e) {
				_logger.severe("Unable to access value of given property", e);
			} catch (InvocationTargetException e) {
				_logger.severe("Unable to invoke method for given property", e);
			} catch (NoSuchMethodException e) {
				_logger.severe("No method was found for the given property",e);
			}

			return result;
		}

		public void setData(List <T> data) {
			this.data = data;
		}


}
