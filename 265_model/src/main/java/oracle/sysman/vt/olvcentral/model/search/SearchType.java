/*
 * Each search type fixes the operators it offers and turns a raw value into a FilterImpl.
 * List-style operators (IN and NOT_IN for STRING, NUMERIC_BETWEEN for NUMBER) keep a List value as
 * is and return null for anything else, while the remaining operators store the value converted to
 * a String. TARGET stores any value unchanged. No getFilter method consults the
 * applicable-operator set, so callers must pick a listed operator themselves.
 */
package oracle.sysman.vt.olvcentral.model.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SearchType {

    /**
     * Text values: EQUALS and NOT_EQUALS take one value, while IN and NOT_IN take a list.
     */
    STRING {
        private Set<SearchOperator> m_applicableSearchOperator;
        {
            // Built once per constant by an instance initializer and wrapped as unmodifiable, so
            // the set handed out by getApplicableSearchOperators cannot be changed.
            Set<SearchOperator> searchOperators = null;

            searchOperators = new HashSet<SearchOperator>();
            searchOperators.add(SearchOperator.EQUALS);
            searchOperators.add(SearchOperator.NOT_EQUALS);
            searchOperators.add(SearchOperator.IN);
            searchOperators.add(SearchOperator.NOT_IN);

            m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
        }

        @Override
        public Set<SearchOperator> getApplicableSearchOperators() {
            return m_applicableSearchOperator;
        }

        // The two private overloads differ only in static parameter type; the call with a List
        // picks the List overload, and both store the value as passed.
        private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value) {
            return new FilterImpl(searchProperty, searchOperator, value);
        }

        private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, List value) {
            return new FilterImpl(searchProperty, searchOperator, value);
        }

        @Override
        public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
            Filter filter = null;
            if (searchOperator.equals(SearchOperator.NOT_IN) || searchOperator.equals(SearchOperator.IN)) {
                if (value instanceof List) {
                    // Unchecked cast: elements are not verified here, so a non-String element
                    // fails only when it is later read as a String.
                    List<String> valueList = (List<String>) value;
                    filter = getFilter(searchProperty, searchOperator, valueList);
                }
            } else {
                // Any other operator, listed or not, stores a String; for example, Integer 5
                // becomes "5", and a null value throws NullPointerException at toString.
                String strValue = null;
                if (value instanceof String) {
                    strValue = (String) value;
                } else {
                    strValue = value.toString();
                }
                filter = getFilter(searchProperty, searchOperator, strValue);
            }
            return filter;
        }

    },
    /**
     * Numeric values are kept as Strings; VTOlvCentralUtil parses them to double when it builds
     * the criteria.
     */
    NUMBER {
        private Set<SearchOperator> m_applicableSearchOperator;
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

        private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value) {
            return new FilterImpl(searchProperty, searchOperator, value);
        }

        private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, List value) {
            return new FilterImpl(searchProperty, searchOperator, value);
        }

        @Override
        public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
            Filter filter = null;
            // NUMERIC_BETWEEN needs a List of bounds; any other value yields a null filter.
            if (searchOperator.equals(SearchOperator.NUMERIC_BETWEEN)) {
                if (value instanceof List) {
                    List<String> valueList = (List<String>) value;
                    filter = getFilter(searchProperty, searchOperator, valueList);
                }
            } else {
                // Single-value numeric operators store the text form, for example Double 2.5 as
                // "2.5"; a null value throws NullPointerException.
                String strValue = null;
                if (value instanceof String) {
                    strValue = (String) value;
                } else {
                    strValue = value.toString();
                }
                filter = getFilter(searchProperty, searchOperator, strValue);
            }
            return filter;
        }
    },
    /**
     * Equality tests only; with no list branch, even a List value is stored as its toString text.
     */
    GUID {
        private Set<SearchOperator> m_applicableSearchOperator;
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

        private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value) {
            return new FilterImpl(searchProperty, searchOperator, value);
        }

        @Override
        public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
            String strValue = null;
            if (value instanceof String) {
                strValue = (String) value;
            } else {
                strValue = value.toString();
            }
            return getFilter(searchProperty, searchOperator, strValue);
        }
    },
    /**
     * Accepts only AGGREGATE_IN, whose value VTOlvCentralUtil expects as a list of target name
     * followed by target type.
     */
    TARGET {
        private Set<SearchOperator> m_applicableSearchOperator;
        {
            Set<SearchOperator> searchOperators = null;

            searchOperators = new HashSet<SearchOperator>();
            searchOperators.add(SearchOperator.AGGREGATE_IN);

            m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
        }

        @Override
        public Set<SearchOperator> getApplicableSearchOperators() {
            return m_applicableSearchOperator;
        }

        // Any list is passed on as a List; non-lists are stored unchanged.
        @Override
        public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
            // Unlike the other types, a null value is accepted here and stored as null, since it
            // is not a List and no toString is called.
            List val = null;
            if (value instanceof List) {
                val = ((List) value);
                return new FilterImpl(searchProperty, searchOperator, val);
            }
            return new FilterImpl(searchProperty, searchOperator, value);

        }

    };

    /**
     * STRING and GUID share EQUALS and NOT_EQUALS, while NUMBER and TARGET share no operator with
     * any other type.
     */
    public abstract Set<SearchOperator> getApplicableSearchOperators();

    /**
     * Called by SearchProperty.getFilter; the result can be null, and VTOlvCentralUtil skips a
     * null it meets in a filter list.
     */
    public abstract Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value);
}
