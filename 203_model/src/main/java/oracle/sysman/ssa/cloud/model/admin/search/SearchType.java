/*
 * Value kinds of searchable properties; each constant lists its allowed operators and builds
 * Filters in its own getFilter. STRING and NUMBER keep List values for their multi-value operators
 * and turn every other value into a string, while GUID always turns the value into a string.
 */
package oracle.sysman.ssa.cloud.model.admin.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SearchType
{
	STRING(SearchOperation.EQUALS, SearchOperation.NOT_EQUALS, SearchOperation.IN, SearchOperation.NOT_IN)
	{
		@Override
		public Filter getFilter(SearchProperty property, SearchOperation operator, Object value)
		{
			switch (operator)
			{
				// IN and NOT_IN need a List, which is kept as is; any other value gives null
				// rather than a filter.
				case IN:
				case NOT_IN:
					if (value instanceof List)
					{
						return new FilterImpl(property, operator, value);
					}
					else
					{
						return null;
					}

				default:
					// Other operators store the value's toString, so an Integer 5 becomes "5";
					// null stays null.
					return new FilterImpl(property, operator, value != null ? value.toString() : null);
			}
		}
	},
	NUMBER(SearchOperation.NUMERIC_EQUALS,
			SearchOperation.NUMERIC_GT,
			SearchOperation.NUMERIC_LT,
			SearchOperation.NUMERIC_GT_EQUAL_TO,
			SearchOperation.NUMERIC_LT_EQUAL_TO,
			SearchOperation.NUMERIC_BETWEEN)
	{
		@Override
		public Filter getFilter(SearchProperty property, SearchOperation operator, Object value)
		{
			switch (operator)
			{
				// NUMERIC_BETWEEN keeps a List value unchanged; a non-List value gives null.
				case NUMERIC_BETWEEN:
					if (value instanceof List)
					{
						return new FilterImpl(property, operator, value);
					}
					else
					{
						return null;
					}

				default:
					return new FilterImpl(property, operator, value != null ? value.toString() : null);
			}
		}
	},
	GUID(SearchOperation.EQUALS, SearchOperation.NOT_EQUALS)
	{
		@Override
		public Filter getFilter(SearchProperty property, SearchOperation operator, Object value)
		{
			return new FilterImpl(property, operator, value != null ? value.toString() : null);
		}
	},
	;
	private Set<SearchOperation>	applicableSearchOperators;

	/**
	 * Copies the operators into a set, so duplicates collapse, and exposes it read-only through
	 * getApplicableSearchOperators.
	 */
	private SearchType(SearchOperation... operators)
	{
		Set<SearchOperation> set = new HashSet<SearchOperation>();
		for (SearchOperation operator : operators)
		{
			set.add(operator);
		}
		this.applicableSearchOperators = Collections.unmodifiableSet(set);
	}

	public Set<SearchOperation> getApplicableSearchOperators()
	{
		return this.applicableSearchOperators;
	}
	
	public abstract Filter getFilter(SearchProperty property, SearchOperation operator, Object value);

}
