package oracle.sysman.ssa.cloud.model.admin.request.search;

/**
 * The implementation of SsaXaasRequestFilter, an immutable bean holding a search property,
 * a search operator and a value.
 */
public class SsaXaasRequestFilterImpl implements SsaXaasRequestFilter 
{
	
    /**
     * Fields are set only in the constructor and have no setters, which keeps the bean immutable;
     * the value object itself is stored as given.
     */
    private SsaXaasRequestSearchProperty m_searchProperty;
    private SsaXaasRequestSearchOperator m_searchOperator;
    private Object m_value;
    
    /**
     * Constructs a new instance with the given parameters
     *
     * @param searchProperty Search property
     * @param searchOperator SearchOperator
     * @param value the value on which the search is to be done
     */
	public SsaXaasRequestFilterImpl(SsaXaasRequestSearchProperty searchProperty,
			SsaXaasRequestSearchOperator searchOperator, Object value) {
		// No null check: a null property, operator or value is stored as is.
		this.m_searchProperty = searchProperty;
		this.m_searchOperator = searchOperator;
		this.m_value = value;
	}

	/**
	  * Get Search Property corresponding to this filter, returns Enum value of type SsaXaasRequestSearchProperty
	  * 
	  * @return SsaXaasRequestSearchProperty search property corresponding to this filter
	  */
	@Override
	public SsaXaasRequestSearchProperty getSearchProperty() {		
		return m_searchProperty;
	}
	
	/**
	  * Get search operator corresponding to this filter
	  * @return SsaXaasRequestSearchOperator search operator corresponding to this filter
	  */
	@Override
	public SsaXaasRequestSearchOperator getSelectedSearchOperator() {
		return m_searchOperator;
	}

	/**
	  * Get value corresponding to this filter
	  * @return Object value corresponding to this filter
	  */
	@Override
	public Object getValue() {
     return m_value;
	}

}
