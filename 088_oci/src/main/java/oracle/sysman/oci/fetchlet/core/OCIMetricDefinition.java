/*
 * Parses the RowQuery property into an ordered list of per-column queries, one per comma-separated
 * entry.
 */
package oracle.sysman.oci.fetchlet.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class OCIMetricDefinition {
	private static final String PROPERTY_ROWQUERY = "RowQuery";
	private List<String> rowQuery;
	
	public OCIMetricDefinition(Properties properties){
		rowQuery =getRowType(properties);
	}
	
	private List<String> getRowType(Properties properties)    {
		List<String>	rowQuery = new ArrayList<String>();
		String rowQueryStr = properties.getProperty(PROPERTY_ROWQUERY);
		// A missing or blank property yields an empty list, so no columns are filled.
		if (rowQueryStr == null|| rowQueryStr.trim().length()==0) {
			return rowQuery;
		}
		
		// split on commas that are not escaped with a backslash
		String[] pair = rowQueryStr.trim().split("(?<!\\\\),");
		
		for (String p : pair) {
			// Entries starting with "/" get "/text()" unless their last segment starts with "@",
			// so "/a/b" becomes "/a/b/text()" and "/a/@id" is kept.
			if(p.charAt(0)=='/') {
				if ( p.charAt(p.lastIndexOf("/")+1)!='@') {
					p= p+"/text()";
				}
			}else if(p.charAt(0)=='#') {
				p=p.replaceAll("\\\\,", ",");
			}
			
		
			rowQuery.add(p);
		}
		
		return rowQuery;
	}
	
	public List<String> getRowQuery() {
		return rowQuery;
	}

}
