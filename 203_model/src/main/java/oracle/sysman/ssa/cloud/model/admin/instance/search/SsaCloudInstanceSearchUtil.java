/*
 * Builds the search filters used to find service instances by zone. getFilterList creates one
 * string search property for the zone name and one for the zone type. Each property pairs a
 * property name with the view attribute alias it applies to. The method returns one EQUALS filter
 * per property, with the zone name filter first and the zone type filter second.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.search;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.cloud.model.util.SearchFilter;
import oracle.sysman.ssa.cloud.model.util.SearchProperty;
import oracle.sysman.ssa.cloud.model.util.SearchPropertyImpl;
import oracle.sysman.ssa.cloud.model.util.SearchType;

public class SsaCloudInstanceSearchUtil {	
	private static final String SEARCH_PROPERTY_NAME_ZONE_NAME ="CLOUD_INSTASNCE_ZONE_NAME";
	private static final String SEARCH_PROPERTY_NAME_ZONE_TYPE ="CLOUD_INSTASNCE_ZONE_TYPE";
	/**
	 * These aliases name the view attributes the filters compare against, matching the ZoneName
	 * and ZoneType getters of ServiceInstance.
	 */
	private static final String CLOUMN_ALIAS_ZONE_NAME ="ZoneName";
	private static final String CLOUMN_ALIAS_ZONE_TYPE ="ZoneType";
	
	public SsaCloudInstanceSearchUtil() {		
	}
	
	public static List <SearchFilter> getFilterList(String zoneName, String zoneType) {			
		
		// Both values are required. If either one is null, the method returns null rather than an
		// empty list, so callers must check the result before using it.
		if(zoneName!= null && zoneType!=null) {
			SearchProperty zoneNameSP=new SearchPropertyImpl(SEARCH_PROPERTY_NAME_ZONE_NAME, SearchType.STRING, SsaCloudInstanceSearchUtil.CLOUMN_ALIAS_ZONE_NAME);
			
			SearchProperty zoneTypeSP=new SearchPropertyImpl(SEARCH_PROPERTY_NAME_ZONE_TYPE, SearchType.STRING, SsaCloudInstanceSearchUtil.CLOUMN_ALIAS_ZONE_TYPE);		

			// The capacity of 2 matches the two filters added below.
			List <SearchFilter> filters = new ArrayList<SearchFilter>(2);
			
			filters.add(zoneNameSP.getFilter(SearchOperator.EQUALS,  zoneName));
			filters.add(zoneTypeSP.getFilter(SearchOperator.EQUALS,  zoneType));
			
			return filters;
			
		}
		
		return null;
	}	
}
