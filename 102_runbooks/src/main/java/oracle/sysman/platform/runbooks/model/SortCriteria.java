package oracle.sysman.platform.runbooks.model;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * This class works as a holder of the mapping of sort parameters to concrete column names.
 * The mapping is used for building sort part of the queries.
 * 
 * <p>In addition the class collects all supported sorting algorithms
 *
 */
public class SortCriteria {
	/**
	 * Holds static maps that are filled once in the static block and shared by every caller.
	 */
	private static final Logger log = LoggerFactory.getLogger(SortCriteria.class);

	/**
	 * Gets the mapping parameters sort criteria to column names for search result
	 * @return the mapping for search result
	 */
    public static Map<String, String> getRunbookSortParamToColumnMap() {
    	// Returns the shared map itself, so any change a caller makes affects every later query.
    	return runbookSortParamToColumnMap;
    }
    
	/**
	 * Gets the mapping parameters sort criteria to column names for runbook draft
	 * @return the mapping for runbook draft
	 */
    public static Map<String, String> getRunbookDraftSortParamToColumnMap() {
    	return runbookDraftSortParamToColumnMap;
    }
    
	/**
	 * Gets the mapping parameters sort criteria to column names for runbook session
	 * @return the mapping for runbook session
	 */
    public static Map<String, String> getRunbookSessionSortParamToColumnMap() {
    	return runbookSessionSortParamToColumnMap;
    }
        
    /**
	 * Gets the mapping parameters sort criteria to column names for relevant runbooks
	 * @return the mapping for relevant runbooks
	 */
    public static Map<String, String> getRelevantRunbookSortParamToColumnMap() {
    	return relevantRunbookSortParamToColumnMap;
    }
    
    /**
     * Gets the mapping sorting keywords to sorting functions (instances of {@link Comparator}<{@link RunbookSummary}>)
     * @return the mapping of sorting keywords to comparators
     */
    public static Map<String, Comparator<RunbookSummary>> getRunbookSortFunctions() {
    	return runbookSortFunctions;
    }
    
    /**
     * The map keys are request sort parameters and the values are column names. The comparator
     * keys below use the column name plus ":ASC" or ":DESC".
     */
    private static Map<String, String> runbookSortParamToColumnMap = new HashMap<String, String>();
    private static Map<String, String> relevantRunbookSortParamToColumnMap;
    private static Map<String, String> runbookDraftSortParamToColumnMap;
    private static Map<String, String> runbookSessionSortParamToColumnMap;
    private static Map<String,Comparator<RunbookSummary>> runbookSortFunctions;
    
    static {
        runbookSortParamToColumnMap.put("displayName", "DISPLAY_NAME");
        runbookSortParamToColumnMap.put("timeUpdated", "LAST_UPDATED_TIME");
        runbookSortParamToColumnMap.put("owner", "OWNER");
        runbookSortParamToColumnMap.put("description", "DESCRIPTION");
        
        relevantRunbookSortParamToColumnMap = new HashMap<String, String>();
        // Confidence level maps to itself rather than to a table column, matching the
        // "confidenceLevel:ASC" and "confidenceLevel:DESC" comparator keys.
        relevantRunbookSortParamToColumnMap.put("confidenceLevel", "confidenceLevel");        
        relevantRunbookSortParamToColumnMap.put("displayName", "DISPLAY_NAME");
        relevantRunbookSortParamToColumnMap.put("timeUpdated", "LAST_UPDATED_TIME");
        relevantRunbookSortParamToColumnMap.put("owner", "OWNER");
        relevantRunbookSortParamToColumnMap.put("description", "DESCRIPTION");
        
        // Drafts have no "owner" sort parameter.
        runbookDraftSortParamToColumnMap = new HashMap<String, String>();
        runbookDraftSortParamToColumnMap.put("displayName", "DISPLAY_NAME");
        runbookDraftSortParamToColumnMap.put("timeUpdated", "LAST_UPDATED_TIME");
        runbookDraftSortParamToColumnMap.put("description", "DESCRIPTION");
        
        runbookSessionSortParamToColumnMap = new HashMap<String, String>();
        runbookSessionSortParamToColumnMap.put("displayName", "DISPLAY_NAME");
        runbookSessionSortParamToColumnMap.put("timeUpdated", "LAST_UPDATED_TIME");
        runbookSessionSortParamToColumnMap.put("owner", "OWNER");
        runbookSessionSortParamToColumnMap.put("description", "DESCRIPTION");    
               
        runbookSortFunctions = new HashMap<String,Comparator<RunbookSummary>>();

        // Keys have the form "<column>:<direction>". For example, the parameter "timeUpdated" maps
        // to LAST_UPDATED_TIME, so descending order looks up "LAST_UPDATED_TIME:DESC".
        runbookSortFunctions.put("confidenceLevel:ASC", new SortByConfidenceLevel());
        runbookSortFunctions.put("confidenceLevel:DESC", new ReverseSortByConfidenceLevel());
        runbookSortFunctions.put("DISPLAY_NAME:ASC", new SortByDisplayName());
        runbookSortFunctions.put("DISPLAY_NAME:DESC", new ReverseSortByDisplayName());
        runbookSortFunctions.put("DESCRIPTION:ASC", new SortByDescription());
        runbookSortFunctions.put("DESCRIPTION:DESC", new ReverseSortByDescription());
        runbookSortFunctions.put("OWNER:ASC", new SortByOwner());
        runbookSortFunctions.put("OWNER:DESC", new ReverseSortByOwner());
        runbookSortFunctions.put("LAST_UPDATED_TIME:ASC", new SortByTimeUpdated());
        runbookSortFunctions.put("LAST_UPDATED_TIME:DESC", new ReverseSortByTimeUpdated());
  }

    /**
	 * Comparator for objects. Compares the values obj1Value and obj2Value taken from
	 * obj1 and obj2 according to their type (String, Float or Date). <br/>
	 * This method handles several combination:<br/>
	 * - both objects and their values are not <code>null</code><br/>
	 * - only one value is not <code>null</code><br/>
	 * - both values are  <code>null</code> simultaneously<br/>
	 *
	 * @param obj1 Instance of an object for comparison
	 * @param obj2 Instance of an object for comparison
	 * @param obj1Value Value of obj1 used for comparison
	 * @param obj2Value Value of obj2 used for comparison
	 * @return a negative value if obj1 < obj2<br/>
	 * 			0 if obj1 == obj2<br/>
	 * 			a positive value if obj1 > obj2<br/>
	 */
	static private int compareObjects(Object obj1, Object obj2, Object obj1Value, Object obj2Value) {
    	
    	int result=0;
    	
    	check_both_objects_is_not_null: if (obj1 != null && obj1Value != null){
    		if ((obj2 != null && obj2Value != null)){
        		// Only two Strings, two Floats or two Dates can be compared; any other pair of
        		// value types throws IllegalArgumentException.
        		if (obj1Value instanceof String && obj2Value instanceof String) result = ((String) obj1Value).compareTo((String) obj2Value);
        		else if (obj1Value instanceof Float && obj2Value instanceof Float) result = Float.compare((Float) obj1Value, (Float) obj2Value);
        		else if (obj1Value instanceof Date && obj2Value instanceof Date) result = (Long.valueOf(((Date) obj1Value).getTime()).compareTo(((Date) obj2Value).getTime()));
        		else {
        	        throw new IllegalArgumentException("compareObjects: illegal value class: obj1Class:" + obj1Value.getClass().getName() + " obj2Class:" + obj2Value.getClass().getName());
        		}//obj1 & obj2 values
    		}//obj2 value is not null
    		else {
    			// a missing value sorts before a present one
    			result = 1;
    		}
    		break check_both_objects_is_not_null;
    	}//obj1 value is not null
    	
    	if ((obj2 != null && obj2Value != null) || (obj2 != null && obj1 == null)) {
    		result = -1;
    	}
    	else if((obj1 != null && obj2 == null)) result = 1;
    	return result;
    }//compareObjects
    
    /**
     * Confidence level is a primitive float, boxed to a Float, so a non-null summary always
     * supplies a value.
     */
    static class SortByConfidenceLevel implements Comparator<RunbookSummary> {
		@Override
		public int compare(  RunbookSummary rs1,  RunbookSummary rs2) {
			
			return compareObjects(rs1, rs2, rs1!=null ? rs1.getConfidenceLevel() : null,   rs2!=null ? rs2.getConfidenceLevel() : null);
		}
    }
    
    /**
     * The reverse comparators swap both the objects and their values before calling
     * compareObjects, which inverts the order.
     */
    static class ReverseSortByConfidenceLevel implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1,  RunbookSummary rs2) {
			int result = compareObjects(rs2, rs1, 
										rs2!=null ?rs2.getConfidenceLevel() : null,  
										rs1!=null ?rs1.getConfidenceLevel() : null);
			return result;
		}
    }

    static class SortByDescription implements Comparator<RunbookSummary> {
		@Override
		public int compare(  RunbookSummary rs1,  RunbookSummary rs2) {
			
			return compareObjects(rs1, rs2, rs1!=null ? rs1.getDescription() : null,   rs2!=null ? rs2.getDescription() : null);
		}
    }
    
    static class ReverseSortByDescription implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1,  RunbookSummary rs2) {
			int result = compareObjects(rs2, rs1, 
										rs2!=null ? rs2.getDescription() : null,  
										rs1!=null ? rs1.getDescription() : null);
			return result;
		}
    }

    static class SortByDisplayName implements Comparator<RunbookSummary> {
		@Override
		public int compare(  RunbookSummary rs1,  RunbookSummary rs2) {
			
			return compareObjects(rs1, rs2, rs1!=null ? rs1.getDisplayName() : null,   rs2!=null ? rs2.getDisplayName() : null);
		}
    }
    
    static class ReverseSortByDisplayName implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1,  RunbookSummary rs2) {
			int result = compareObjects(rs2, rs1, 
					rs2!=null ? rs2.getDisplayName() : null,   
					rs1!=null ? rs1.getDisplayName() : null);
			return result;
		}
    }

    static class SortByOwner implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1,  RunbookSummary rs2) {

			return compareObjects(rs1, rs2, rs1!=null ? rs1.getOwner() : null,   rs2!=null ? rs2.getOwner() : null);
		}
    }
    
    static class ReverseSortByOwner implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1,  RunbookSummary rs2) {
			int result = compareObjects(rs2, rs1, 
					rs2!=null ? rs2.getOwner() : null,  
					rs1!=null ? rs1.getOwner() : null);
			return result;
		}
    }
    
    static class SortByTimeUpdated implements Comparator<RunbookSummary> {
		@Override
		public int compare( RunbookSummary rs1,  RunbookSummary rs2) {
			int result = compareObjects(rs1, rs2, 
										rs1!=null ? rs1.getLastUpdatedDate() : null,   
										rs2!=null ? rs2.getLastUpdatedDate() : null);
			return result;
		}
    }
    
    static class ReverseSortByTimeUpdated implements Comparator<RunbookSummary> {
		@Override
		public int compare(RunbookSummary rs1, RunbookSummary rs2) {
			int result = compareObjects(rs2, rs1, 
										rs2!=null ? rs2.getLastUpdatedDate() : null,
										rs1!=null ? rs1.getLastUpdatedDate() : null);
			return result;
		}
    }
    
}
