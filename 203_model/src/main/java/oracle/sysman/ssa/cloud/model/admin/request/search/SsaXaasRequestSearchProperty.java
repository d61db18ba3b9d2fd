package oracle.sysman.ssa.cloud.model.admin.request.search;

/**
	  * This enum class represents applicable search properties for XaaS request search
	  *
	  */
public enum SsaXaasRequestSearchProperty 
{

    /**
    * Request property search for request type.
    */
    REQ_REQUEST_TYPE("REQ_LIFECYCLE_TYPE", SsaXaasRequestSearchType.STRING, SsaXaasRequestColumnAlias.REQ_LIFECYCLE_TYPE),

    /**
    * Request property search for request status.
    */
    REQ_REQUEST_STATUS("REQ_REQUEST_STATUS", SsaXaasRequestSearchType.STRING, SsaXaasRequestColumnAlias.REQ_REQUEST_STATUS);
    
    /**
     * Each constant fixes its name, search type and column alias at creation; the search type
     * decides which operators and value shapes are accepted.
     */
    private String m_propertyName;
    private SsaXaasRequestSearchType m_ssaXaasRequestSearchType;
    private String m_ssaXaasRequestColumnAlias;
    
    /**
     * Constructs an instance with its name, type and SQL alias.
     *
     * @param name Property name.
     * @param ssaXaasRequestSearchType Property search type.
     * @param ssaXaasRequestColumnAlias SQL alias for request property.
     *
     */
    SsaXaasRequestSearchProperty(String name, SsaXaasRequestSearchType ssaXaasRequestSearchType, String ssaXaasRequestColumnAlias) {
    	 // The name string mirrors the alias constant name, for example "REQ_LIFECYCLE_TYPE" for
    	 // REQ_REQUEST_TYPE, rather than the enum's own name.
    	 m_propertyName = name;
         m_ssaXaasRequestSearchType = ssaXaasRequestSearchType;
         m_ssaXaasRequestColumnAlias = ssaXaasRequestColumnAlias;
    }
    
    /**
     * Returns string value corresponding to Name
     *
     * @return String property name
     */
    public String getName()
    {
        return m_propertyName;
    }
    
    /**
     * Returns the SearchType as value corresponding to Search Type
     *
     * @return SsaXaasRequestSearchType property search type
     */
    public SsaXaasRequestSearchType getSearchType()
    {
        return m_ssaXaasRequestSearchType; 
    }
    
    /**
     * Returns Column Alias as SQL alias for request property
     *
     * @return String SQL alias for request property
     */
    public String getColumnAlias()
    {
        return m_ssaXaasRequestColumnAlias;
    }
    
    /**
     * Returns filter corresponding to search property, operator and value
     *
     * @param searchOperator search operator
     * @param value value corresponding to the search property and operator
     *
     * @return SsaXaasRequestFilter filter corresponding to search property, operator and value
     */
    public SsaXaasRequestFilter getFilter(SsaXaasRequestSearchOperator searchOperator, Object value)
    {
        // Filter building is delegated to the search type, so both current properties, being
        // STRING, accept only EQUALS, NOT_EQUALS, IN and NOT_IN checks at that level.
        return getSearchType().getFilter(this, searchOperator, value);
    }

}
