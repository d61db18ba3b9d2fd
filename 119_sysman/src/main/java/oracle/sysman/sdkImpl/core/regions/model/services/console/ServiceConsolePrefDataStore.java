/*
 * Reads and writes the services console preferences as string properties of the "/serviceconsole"
 * customization node. The watch list is kept as one string joined with "-" and split on "-" when
 * read back, so ["a","b"] is stored as "a-b" and fetched as ["a","b"].
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emSDK.cust.EMCustomizationFactory;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class ServiceConsolePrefDataStore {

	private static final String SVC_CONSOLE_NODE = "/serviceconsole";
	private static final String EMPTY_STRING = "";
	
	
	public UserPreference fetchUserPreferences() throws Exception {
		
		Properties props = EMCustomizationFactory.getFactory().getCustomizer(SVC_CONSOLE_NODE);
		
		
		// A missing "Filter" key defaults to the empty string, which leaves the filter null.
		String filterName = props.getProperty("Filter", EMPTY_STRING);
		
		String watchListValue = props.getProperty("WatchListTargets", EMPTY_STRING);
		
		List<String> watchList = null;
		
		// A missing or empty watch list value still yields an empty list, never null.
		if(watchListValue != null && !EMPTY_STRING.equals(watchListValue)) {
			String[] watchListArray = watchListValue.split("-");
			watchList = new ArrayList<String>();
			for(String target : watchListArray) {
				watchList.add(target);
			}
		}
		else {
			watchList = new ArrayList<String>();
		}
		
		ServicesConsoleFilterType filter = null;
		
		if (filterName != null && !"".equals(filterName)) {
			// The stored name must match a ServicesConsoleFilterType constant exactly; any other
			// value makes valueOf throw IllegalArgumentException, which leaves the method.
			filter = Enum.valueOf(ServicesConsoleFilterType.class,filterName);
		}
		return new UserPreference(watchList, filter);
		
	}
	
	public void storeUserPreferences(UserPreference userPref) throws Exception {
		
		Properties props = EMCustomizationFactory.getFactory().getCustomizer(SVC_CONSOLE_NODE);
		
		ServicesConsoleFilterType filterType = userPref.getFilterType();
		// A null filter type leaves any existing "Filter" value in place rather than clearing it.
		if (filterType != null) {
			props.setProperty("Filter", filterType.name());
		}
		
		List<String> watchList = userPref.getWatchList();
		
		String watchListValue = null;
		
		if(watchList != null && !watchList.isEmpty()) {
			StringBuffer buf = new StringBuffer(EMPTY_STRING);
			
			int len = watchList.size();
			
			for(int i = 0; i < len; i++) {
				if(i != 0) {
					buf.append("-");
				}
				buf.append(watchList.get(i));
			}
			watchListValue = buf.toString();
		}
		else {
			watchListValue = EMPTY_STRING;
		}
		
		props.setProperty("WatchListTargets", watchListValue);
		
	}
}
