package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

/**
 * a ui label pojo that holds basic navlabel and 
 * associated action handler
 *
 */
public class UIContent
{
   	
	/**
	 * Display label plus the region and action handler it opens; m_isLast marks the final entry in
	 * its sequence.
	 */
	String  m_displayName   = null;
	String	m_regionId		= null;
	boolean m_isLast        = false;
	String	m_actionHandler = null;
	String  m_intenralName = null;


	public UIContent(String displayName, String regionId, boolean isLast, String actionHandler)
	{
	    super();
	    m_displayName   = displayName;
		m_regionId		= regionId;
	    m_isLast        = isLast;
		m_actionHandler = actionHandler;
	}
	
	/**
	 * The internal name is set after the delegated constructor, which leaves it null.
	 */
	public UIContent(String displayName, String internalName, String regionId, boolean isLast, String actionHandler)
	{
	    this(displayName, regionId, isLast, actionHandler);
	    m_intenralName = internalName;
	}
	
	public void setInternalName(String name)
	{
		this.m_intenralName = name;
	}
	
	public String getInternalName()
	{
		return this.m_intenralName;
	}
	
    /**
     * The literal string "null" is compared case-sensitively; other spellings are returned
     * unchanged.
     */
    public String getActionHandler()
    {
    	// A handler given as the string "null" is treated as no handler.
    	if(m_actionHandler!=null && m_actionHandler.equals("null"))
    	{
    		return null;
    	}
        return m_actionHandler;
    }

    /**
     * Sets the action handler.
     *
     * @param actionHandler the action handler.
     */
    public void setActionHandler(String actionHandler)
    {
        m_actionHandler = actionHandler;
    }

	public String getDisplayName()
	{
		return m_displayName ;
	}
	
public String getRegionID()
	{
		return m_regionId;
	}
	public boolean isLast()
	{
		return m_isLast;
	}
	public void setLast(boolean last)
	{
		 m_isLast= last;
	}
	
	public void setRegionID(String regionId)
	{
		 m_regionId= regionId;
	}

}
