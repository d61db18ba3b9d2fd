/*
 * Each constant turns a raw search value into a SQL condition fragment and wraps it in a
 * FilterImpl together with the property and operator. STRING yields = 'v' or <> 'v', and LIST
 * yields IN ('a','b'), doubling single quotes in every value. Neither constant checks the operator
 * against its applicable set; a value or operator it cannot format leaves the filter value null.
 */
package oracle.sysman.ssa.console.model.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SearchType {
	
	
	STRING{
		// Fixed in the instance initializer to an unmodifiable set of EQUALS and NOT_EQUALS.
		private Set<SearchOperator> m_applicableSearchOperator = null; 
		{			
			Set<SearchOperator> searchOperators = null;
			
			searchOperators = new HashSet<SearchOperator>();
			searchOperators.add(SearchOperator.EQUALS);
			searchOperators.add(SearchOperator.NOT_EQUALS);
			
			m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
		}

		@Override
		public Set<SearchOperator> getApplicableSearchOperators() {
			return m_applicableSearchOperator;
		}
		
		// Chosen over the Object overload whenever the argument is typed String, so the final call
		// below builds the FilterImpl instead of recursing.
		private Filter getFilter(SearchProperty searchProperty,SearchOperator searchOperator,String value){
			return new FilterImpl(searchProperty,searchOperator,value);
		}

		@Override
		public Filter getFilter(SearchProperty searchProperty,SearchOperator searchOperator,Object value) {
			
			String strValue = null;
			if (value instanceof String){
				
				// quotes are doubled so the value stays inside the SQL literal
				String escaped = ((String)value).replace("'", "''");
				// For the value O'Brien, EQUALS gives = 'O''Brien' and NOT_EQUALS gives <>
				// 'O''Brien'; any other operator leaves strValue null.
				if (SearchOperator.EQUALS.equals(searchOperator)){
					strValue = "= '" +  escaped + "'";
				} else if (SearchOperator.NOT_EQUALS.equals(searchOperator)){
					strValue = "<> '" + escaped + "'";
				}
			}else if (value != null) {
				// A value that is not a String is handled as its toString(), with the same
				// operator, quoting and escaping; a null value leaves the filter without a condition.
				return getFilter(searchProperty, searchOperator, (Object) value.toString());
			}
			return getFilter(searchProperty, searchOperator, strValue);
		}
	},


	LIST{
		private Set<SearchOperator> m_applicableSearchOperator = null; 
		{
			Set<SearchOperator> searchOperators = null;
			
			searchOperators = new HashSet<SearchOperator>();
			searchOperators.add(SearchOperator.IN);
			
			m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
		}
		
		private Filter getFilter(SearchProperty searchProperty,SearchOperator searchOperator,String value){
			return new FilterImpl(searchProperty, searchOperator,value);
		}
		@SuppressWarnings("unchecked")
		@Override
		public Filter getFilter(SearchProperty searchProperty,SearchOperator searchOperator,Object value) {
			
			String strValue = null;
			// Only a List combined with IN is formatted; any other value or operator, or an empty
			// list, yields a filter whose value is null.
			if (value instanceof List && SearchOperator.IN.equals(searchOperator)){
				
				List<String> valueList = (List<String>)value;
				
				if (valueList != null && !valueList.isEmpty()){
					
					strValue = " IN (";
					for(int i=0; i<valueList.size() ; i++){
						// each value is written as a SQL literal with its quotes doubled
						String literal = "'" + String.valueOf((Object) valueList.get(i)).replace("'", "''") + "'";
						if (i == 0){
							strValue += literal;
						} else {
							strValue += "," + literal;
						}
					}
					// For the list a, b'c the result is IN ('a','b''c').
					strValue += ")";
				}
			}		
			
			return getFilter(searchProperty,searchOperator,strValue);
			
		}

		
		@Override
		public Set<SearchOperator> getApplicableSearchOperators() {
			return m_applicableSearchOperator;
		}
	};

	public abstract Set<SearchOperator> getApplicableSearchOperators();
	
	public abstract Filter getFilter(SearchProperty searchProperty,SearchOperator searchOperator,Object value);

}
