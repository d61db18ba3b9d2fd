package oracle.sysman.vi.infrastructure.ui.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Take care of generic query filtering
 * @param <T>
 */
public class TableSearchFilter<T>
{
	private static final Logger _logger=Logger.getLogger(TableSearchFilter.class);
	
	/**
	 * The collection of data, on which the in memory filtering need to be applied
	 * By default its set to null.
	 */
	private List<T> data;
	
	/**
	 * The QueryDescriptor object which needs to be process.
	 */
	private QueryDescriptor descriptor;
	
	/**
	 * Creates a filter without data or descriptor.
	 */
	public TableSearchFilter()
	{
		
	}

	/**
	 * This constructor shall take care of all operations to find the matching data.
	 * @param data, the collection of 'T' data.
	 * @param queryDescriptor, the {@link QueryDescriptor} to process
	 */
	public TableSearchFilter(List<T> data,QueryDescriptor queryDescriptor)
	{
		this.data = data;
		this.descriptor=queryDescriptor;
	}
	
	
	public List<T> processQuery()
	{
		// Requires the descriptor passed to the constructor to be a FilterableQueryDescriptor;
		// otherwise the cast throws ClassCastException.
		FilterableQueryDescriptor fdesc=(FilterableQueryDescriptor)descriptor;
		return this.filterCriteria(fdesc, data);
	}
	
	public List<T> processQuery(QueryEvent event, List<T> data)
	{
		FilterableQueryDescriptor desc=(FilterableQueryDescriptor)event.getDescriptor();
		return this.filterCriteria(desc, data);
	}
	
	
	/**
	 * Elements must match every non-blank criterion, which is a logical AND. Empty or blank
	 * criteria, or a list that failed to load (null), return the input list itself, not a copy.
	 */
	public List<T> filterCriteria(FilterableQueryDescriptor desc, List<T> data)
	{
		boolean flag=false;
		
		//get the filter condition from the descriptor
		Map<String,Object> filterCriteria=desc.getFilterCriteria();
		
		//Data collection to be returned after filter on input data
		List<T> filteredData=new ArrayList<>();
		
		// if filter condition is not specified(either null or size is 0)
		if(data==null || filterCriteria==null || filterCriteria.isEmpty())
				return data;

		//Keep only the fields for which a value is provided in the corresponding QBE field.
		Set<String> reducedSet=getReducedKeySet(filterCriteria);
		
		//If no valid set of key to filter upon, then no scope if applying any filter criteria, hence simply return the data.
		if(reducedSet==null || reducedSet.isEmpty())
			return data;
		
		//Loop till all data elements are looked into
		for(T element:data)
		{
			// flag is reset on every key, so each element's result depends only on its own
			// comparisons.
			for(String key:reducedSet)
			{	
				//Get the necessary details from the filterCriteria Map
				Object filterValue=filterCriteria.get(key);
				
				// Keys in reducedSet always had a non-empty value, so this skip only matters if
				// the map changes in the meantime.
				if(filterValue==null)
					continue;
				
				String strValue=filterValue.toString();
				
				flag=validateMatch(element, key, strValue);
				
				if(!flag)
					break;
			}
			
			//Keep the element only if all search criteria match
				if(flag)
				filteredData.add(element);
		}
		
		return filteredData;
	}

	/**
	 * Filter out input filterCriteria for only non blank value fields
	 * @param filterCriteria Map with possibly null or empty value fields.
	 * @return Reduced set of keys in map where the corresponding values is there.
	 */
	private Set<String> getReducedKeySet(Map<String,Object> filterCriteria)
	{
		Set<String> keySet=filterCriteria.keySet();
		Set<String> reducedSet=new HashSet<String>();
		
		for(String key:keySet)
		{
			// Criteria values are assumed to be Strings; a non-String value throws
			// ClassCastException here.
			String filterValue=(String)filterCriteria.get(key);
			if(!SdkViServiceUtil.isEmpty(filterValue))
				reducedSet.add(key);
		}
		
		return reducedSet;
	}
	
	/**
	 * Validate if the value associated to key in DataType object matches the stringValue
	 * @param data DataType instance to be used which is using beanutils to get property
	 * @param key Key for which we want to match the value
	 * @param stringValue Value to match with the data model
	 * @return true if match is successful
	 */
	private boolean validateMatch(Object data,String key,String stringValue)
	{
		Object value=null;
		boolean result=false;
		
		try
		{
			//Get the value of data model for 'key'
			value=PropertyUtils.getProperty(data, key);
			//Null value has no match in either case
			if(value==null)
				return false;

			//Check the type of value object and accordingly convert string value to appropriate value
			if(value instanceof String)
			{
				// String fields match case-insensitively on a substring, for example "Prod"
				// matches "my_production".
				result=((String)value).toLowerCase().contains(stringValue.toLowerCase());
			}
			else if(value instanceof Integer)
			{
				try
				{
					// Numeric fields need an exact match. A search value that is not a number,
					// such as "1a", logs the error and counts as no match.
					int intval=Integer.parseInt(stringValue);
					result=((Integer)value).intValue()==intval;
				}
				catch(NumberFormatException ne)
				{
					_logger.severe("Error converting search value to Integer", ne);
				}
			}
			else if(value instanceof Long)
			{
				try
				{
					long longval=Long.parseLong(stringValue);
					result=((Long)value).longValue()==longval;
				}
				catch(NumberFormatException ne)
				{
					_logger.severe("Error converting search value to Long", ne);
				}
			}
			
			else if(value instanceof ArrayList)
			{
				// The type is judged by the first element only. String lists match on a
				// case-sensitive substring of any entry.
				if (!((ArrayList<?>) value).isEmpty()) {
					Object _property = ((ArrayList<?>) value).get(0);
					//TODO: we do not consider ArrayList<Integer> case
					if(null != _property && _property instanceof String)
					{
						ArrayList<String> properties = (ArrayList<String>) value;
						for(String property : properties)
						{
							if(property.contains(stringValue)) 
							{
								result = true;
								break;
							}
						}
					}				
				}	
			}
			
			else if(value instanceof Boolean)
			{
				// Any text other than "true", in any case, is read as false, so "yes" matches
				// false fields.
				boolean boolval=Boolean.parseBoolean(stringValue.toLowerCase());
				result=value.equals(boolval);
			}
		}
		catch (IllegalAccessException e)
		{
			_logger.severe("Unable to access value of given property", e);
		}
		catch (InvocationTargetException e)
		{
			_logger.severe("Unable to invoke method for given property", e);
		}
		catch (NoSuchMethodException e)
		{
			_logger.severe("No method was found for the given property", e);
		}
		
		return result;
	}
}
