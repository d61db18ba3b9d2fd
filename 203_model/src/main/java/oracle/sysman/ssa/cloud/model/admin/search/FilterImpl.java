/*
 * Holds one search condition: the property, the operator and the value. All three are set only in
 * the constructor and are returned unchanged through the Filter getters.
 */
package oracle.sysman.ssa.cloud.model.admin.search;

public class FilterImpl implements Filter
{
	private SearchProperty	property;
	private SearchOperation	operator;
	private Object			value;

	public FilterImpl(SearchProperty property, SearchOperation operator, Object value)
	{
		this.property = property;
		this.operator = operator;
		this.value = value;
	}

	@Override
	public SearchProperty getSearchProperty()
	{
		return property;
	}

	@Override
	public SearchOperation getSelectedSearchOperator()
	{
		return operator;
	}

	@Override
	public Object getValue()
	{
		return value;
	}

}
