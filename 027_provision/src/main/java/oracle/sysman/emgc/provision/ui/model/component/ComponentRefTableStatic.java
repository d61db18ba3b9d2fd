package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * A base class for component reference tables with a fixed number of reference entries
 * specified via their reference states at construction time, which may be configured
 * but may not be added to, deleted from, or reordered.
 *
 */
public class ComponentRefTableStatic extends ComponentRefTable 
{
    private static final SelectionButton[] getButtons(String tableName)
    {
    	return new SelectionButton[]
    		{
    			ComponentRefTable.getPropEditButton(tableName),
    			ComponentRefTable.getChooserButton(tableName),
    			new ClearButton(tableName)
    		};
    }

    //////////////////////////////////////////////////////////////////
    //               Constructors, Cloneable interface              //
    //////////////////////////////////////////////////////////////////

    /**
     * Constructs a new component reference table for the specified buttons
     * and reference state
     * @param tableName The table name, which uniquely identifies the table on the page
     * which contains it and encodes its structure into the set of parameters
     * which that table defines.
     * @param refs the initial set of reference states.
     */
    ComponentRefTableStatic(String tableName, ReferenceState[] refs)
    {
    	super(tableName, getButtons(tableName), refs);
    }

    /**
     * Copy constructor to provide deep cloning of inheriting classes
     * @param other The search to copy from.
     */
    ComponentRefTableStatic(ComponentRefTableStatic other)
    {
        super(other);
    }

    public Object clone()
    {
        return new ComponentRefTableStatic(this);
    }

    //////////////////////////////////////////////////////////////////
    //                       Child Classes                          //
    //////////////////////////////////////////////////////////////////
	
    /**
     * Selection button for clearing the referenced item and configuration
     * properties of a reference, without modifying the reference position.
     */
    private static class ClearButton extends AbstractSelectionButton
    {
    	/**
    	 * The table name keeps getValue unique for each table.
    	 */
    	private final String _tableName;
    	
    	private ClearButton(String tableName)
    	{
    		super(CompModelRsrc.LBL_CLEAR, CompModelRsrc.LBL_REF_TABLE_CLEAR_DESC, null);
    		_tableName = tableName;
    	}

        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	return CompModelRsrc.LBL_CLEAR + ":" + _tableName;
	    }
		
        public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
	    	throws LocalizedException
	    {
        	ComponentRefTable refTbl = (ComponentRefTable)search;
        	ReferenceData ref = (ReferenceData)refTbl.getSelectedItem();
        	// A selected reference is assumed; ref is not checked for null.
        	String refId = ref.getId();
        	
            // Retrieve the component state that contains the references
            // and clear the selected one.
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
            ComponentData component = ((ComponentDataContainer)pageCtx).getComponentData();
            ComponentState compState = component.getState();
        	ReferenceState state = compState.getReference(refId);
        	// Both the configuration properties and the referenced item are cleared. The reference
        	// stays in place, in the same position.
        	state.setConfigurationProperties(null);
        	state.setReferencedItemUrn(null);
    		
            if(ProvisionContext.LOGGER.isDebugEnabled())
            	ProvisionContext.LOGGER.debug("ComponentRefTableStatic: Clear reference, " + state.getReferenceId() + ", within table, " + _tableName);
            
    		// Refresh this component reference table
    		ReferenceState[] refs = null;
    		// The refresh source is picked from the reference type. A type other than DIRECTIVES
    		// or COMPONENT leaves refs null.
    		if(ComponentType.DIRECTIVES.equals(state.getReferenceType()))
        		refs = compState.getDirectivesReferences();
    		else if(ComponentType.COMPONENT.equals(state.getReferenceType()))
    			refs = compState.getComponentReferences();
    		
            // The cleared reference stays selected after the refresh.
            refTbl.refreshResultSet(state.getReferenceId(), refs);
            return null;
	    }
    }
}
