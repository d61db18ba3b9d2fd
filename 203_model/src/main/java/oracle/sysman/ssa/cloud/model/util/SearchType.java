/*
 * Defines three property types, each with its own fixed set of allowed search operators and its
 * own rule for turning a raw value into a SearchFilter. Callers ask a type for its operators and
 * then call the public getFilter. That method converts the value to either a String or a List
 * before it builds a SearchFilterImpl. SearchPropertyImpl reaches these methods through its own
 * getFilter.
 */
package oracle.sysman.ssa.cloud.model.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;

/**
 * Enum for different search property types.
 * SearchType also holds information about what type of search operators are applicable for it.
 * 
 */
public enum SearchType {
	STRING() {
		
		// Each constant has its own copy of this field, which the instance initializer below fills
		// when the STRING constant is created.
		private Set<SearchOperator> m_applicableSearchOperator=null;
		{
			Set<SearchOperator> searchOperators = null;
			searchOperators = new HashSet<SearchOperator>();
			searchOperators.add(SearchOperator.EQUALS);
			searchOperators.add(SearchOperator.NOT_EQUALS);
			searchOperators.add(SearchOperator.IN);
			searchOperators.add(SearchOperator.NOT_IN);
			// Wrapped as unmodifiable because the same set is returned to every caller; any write
			// through it throws UnsupportedOperationException.
			m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
		}

		@Override
		public Set<SearchOperator> getApplicableSearchOperators() {
			return m_applicableSearchOperator;
		}

		private SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final String value) {
			return new SearchFilterImpl(searchProperty, searchOperator, value);
		}
		
		// Java picks a private overload at compile time from the argument's static type, so the
		// public method casts first to reach the String or the List version.
		private SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final List value) {
			return new SearchFilterImpl(searchProperty, searchOperator, value);
		}

		public SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final Object value) {
			SearchFilter searchFilter =null;
			
			// IN and NOT_IN need a List value, so IN with a List of two names keeps that list; a
			// value that is not a List leaves the result null.
			if (searchOperator.equals(SearchOperator.NOT_IN) || searchOperator.equals(SearchOperator.IN)) {
				if (value instanceof List) {
					final List<String> valueList = (List<String>)value;
					searchFilter = getFilter(searchProperty, searchOperator, valueList);
				}
			} else {
				String strValue = null;
				if (value instanceof String) {
					strValue =(String)value;
				} else {
					// Any value that is not a String becomes its toString form, so Integer 5
					// becomes "5"; a null value throws NullPointerException here.
					strValue = value.toString();
				}
				searchFilter = getFilter(searchProperty, searchOperator, strValue);
			}
			
			return searchFilter;
			
		}
	},
	
	NUMBER() {
		// Follows the same per-constant pattern as STRING, but holds the numeric comparison
		// operators.
		private Set<SearchOperator> m_applicableSearchOperator=null;
		{
			Set<SearchOperator> searchOperators = null;
			searchOperators = new HashSet<SearchOperator>();
			searchOperators.add(SearchOperator.NUMERIC_EQUALS);
			searchOperators.add(SearchOperator.NUMERIC_GT);
			searchOperators.add(SearchOperator.NUMERIC_LT);
			searchOperators.add(SearchOperator.NUMERIC_GT_EQUAL_TO);
			searchOperators.add(SearchOperator.NUMERIC_LT_EQUAL_TO);
			searchOperators.add(SearchOperator.NUMERIC_BETWEEN);
			m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
		}
		
		@Override
		public Set<SearchOperator> getApplicableSearchOperators() {
			return m_applicableSearchOperator;
		}
		
		private SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final String value) {
			return new SearchFilterImpl(searchProperty, searchOperator, value);
		}
		
		private SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final List value) {
			return new SearchFilterImpl(searchProperty, searchOperator, value);
		}
		
		public SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final Object value) {
			SearchFilter searchFilter =null;
			
			// Only NUMERIC_BETWEEN takes a List, and a non-List value for it returns null; every
			// other operator gets a String, so NUMERIC_GT with Long 10 gives "10".
			if (searchOperator.equals(SearchOperator.NUMERIC_BETWEEN)) {
				if (value instanceof List) {
					final List<String> valueList = (List<String>)value;
					searchFilter = getFilter(searchProperty, searchOperator, valueList);
				}
			} else {
				String strValue = null;
				if (value instanceof String) {
					strValue =(String)value;
				} else {
					strValue = value.toString();
				}
				searchFilter = getFilter(searchProperty, searchOperator, strValue);
			}
			
			return searchFilter;
			
		}
	},

	GUID() {
		
		private Set<SearchOperator> m_applicableSearchOperator=null;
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

		private SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final String value) {
			return new SearchFilterImpl(searchProperty, searchOperator, value);
		}
		
		
		// GUID has no list operators, so every value is stored as a String; a List argument
		// becomes its toString text, and a null value throws NullPointerException.
		public SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final Object value) {
			String strValue = null;
			if (value instanceof String) {
				strValue =(String)value;
			} else {
				strValue = value.toString();
			}
			return getFilter(searchProperty, searchOperator, strValue);
		}
	};

	/**
	 * Every constant supplies its own operator set, so callers can offer only the operators that
	 * fit a property's type.
	 */
	public abstract Set<SearchOperator> getApplicableSearchOperators();
	public abstract SearchFilter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, final Object value);



}
