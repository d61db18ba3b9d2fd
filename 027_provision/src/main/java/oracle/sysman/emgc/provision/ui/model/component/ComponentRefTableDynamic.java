package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * A base class for component reference tables with a variable number of reference entries
 * which may be added to, deleted from, or rearranged the order of.
 *
 */
public class ComponentRefTableDynamic extends ComponentRefTable
{

    /**
     * This key is matched in selectValue to supply the message shown when the table has no
     * references.
     */
    private static final String NO_REFERENCES_TEXT = "altText";
    /**
     * The direction value is added to the selected index to find the row to swap with: -1 means
     * the row above, and 1 means the row below.
     */
    private static final int SWAP_ABOVE = -1;
    private static final int SWAP_BELOW = 1;

    private final ReferenceDef _refDef;

    private static final SelectionButton[] getButtons(String tableName)
    {
    	// The order of this array is the order in which the buttons appear below the table.
    	return  new SelectionButton[] 
    		{
    			new RenameButton(tableName),
    			ComponentRefTable.getPropEditButton(tableName),
    			ComponentRefTable.getChooserButton(tableName),
    			new RemoveButton(tableName),
    			new MoveButton(CompModelRsrc.LBL_MOVE_UP, CompModelRsrc.LBL_REF_TABLE_MOVE_UP_DESC,
    					  SWAP_ABOVE, tableName),
    		    new MoveButton(CompModelRsrc.LBL_MOVE_DOWN, CompModelRsrc.LBL_REF_TABLE_MOVE_DOWN_DESC,
    				      SWAP_BELOW, tableName)
    		};
    }

    //////////////////////////////////////////////////////////////////
    //               Constructors, Cloneable interface              //
    //////////////////////////////////////////////////////////////////

    /**
     * Constructs a new component reference table for component references.
     * @param tableName The table name which uniquely identifies the table on the page
     * which contains it and encodes its structure into the set of parameters
     * which that table defines.
     * @param refDef The component reference definition from which these references
     * are derived.
     * @param refs the initial set of reference states.
     */
    ComponentRefTableDynamic(String tableName, ReferenceDef refDef, ReferenceState[] refs)
    {
    	// The base constructor runs before refDef is checked, so a null refDef fails only after
    	// the base table has been built.
    	super(tableName, getButtons(tableName), refs);
    	
    	if(null == refDef)
    		throw new NullPointerException("refDef");
    	_refDef = refDef;
    }

    /**
     * Copy constructor to provide deep cloning of inheriting classes
     * @param other The table to copy from.
     */
    ComponentRefTableDynamic(ComponentRefTableDynamic other)
    {
        super(other);
        // The reference definition is shared with the copy, not duplicated.
        _refDef = other._refDef;
    }

    //////////////////////////////////////////////////////////////////
    //   ComponentRefTableDynamic Base Class Methods                //
    //////////////////////////////////////////////////////////////////

    ComponentType getReferenceType()
    {
        return _refDef.getReferencedType();
    }
    
    //////////////////////////////////////////////////////////////////
    //            AbstractTableSearch Overrides                     //
    //////////////////////////////////////////////////////////////////

    /**
     * Add a new reference to the component state and select it in this table.
     * @param pageInfo The page information from which we get the
     * page context and locale information.
     * @param rows The number of rows requested
     * @return null, so the current page is redisplayed.
     */
    public PageForward handleAddRows(PageInfo pageInfo, int rows)
    	throws LocalizedException
    {
    	// Simply add a reference to the component state.
    	Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
        // The reference is added to the component state held by the page context. The rows count
        // is not used, so exactly one reference is added on each call.
        ComponentState state = getComponentState(pageInfo);
        String refId = state.addNewReference(locale);

        if(ProvisionContext.LOGGER.isDebugEnabled())
        	ProvisionContext.LOGGER.debug("Add reference, '" + refId + "' to component, " + state.getDisplayName());
        
        // Redisplay the table with the new reference selected
        refreshResultSet(refId, state.getDynamicReferences());
    	// Returning null redisplays the current page.
    	return null;
    }
    
  
    /**
     * Override to only return the no reference message for this component type
     * when there are no references.
     * @param rc The rendering context in which this result should be returned.
     * @param key An object identifying the value to return. The value that is
     * returned depends on the results that were supplied when the ResultSelectedEvent
     * object was constructed.
     * @return The selected data value within the search result.
     */
    public Object selectValue(RenderingContext rc, Object key)
    {
    	Object result = null;
    	Locale locale = rc.getLocaleContext().getLocale();
    	try
		{
			// The no-references message names the referenced type. Every other key is passed to
			// the base table.
			if(NO_REFERENCES_TEXT.equals(key))
			{
		           ComponentType refType = _refDef.getReferencedType();
		           result = CompModelRsrc.MSG_NO_REFS.localize(locale, new Object[]{refType.toString(locale)});
			}
			else
				result = super.selectValue(rc, key);
		}
		catch(Exception err)
		{
			// Errors are logged and not thrown again, and null is returned in that case.
			rc.getErrorLog().logError(err);
		}
	
		return result;
    }
    
    //////////////////////////////////////////////////////////////////
    //                    Private Methods                           //
    //////////////////////////////////////////////////////////////////

    private ComponentState getComponentState(PageInfo pageInfo)
    {
    	// Retrieve the component state that contains the references
    	ComponentDataContainer page = (ComponentDataContainer)AbstractPageContext.getPageContext(pageInfo);
        // The page context has to be a ComponentDataContainer, or this cast fails.
        return page.getComponentData().getState();    	
    }
    
    //////////////////////////////////////////////////////////////////
    //                       Child Classes                          //
    //////////////////////////////////////////////////////////////////
	
    /**
     * Selection button for renaming a component reference in a component.
     */
    private static class RenameButton extends AbstractSelectionButton
    {
    	/**
    	 * The table name keeps getValue unique for each table.
    	 */
    	private final String _tableName;
    	
    	private RenameButton(String tableName)
    	{
    		super(CompModelRsrc.LBL_RENAME, CompModelRsrc.LBL_REF_TABLE_RENAME_DESC, null);
    		_tableName = tableName;
    	}

        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	return CompModelRsrc.LBL_RENAME + ":" + _tableName;
	    }
				
        public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
	    	throws LocalizedException
	    {
            ComponentRefTable refTbl = (ComponentRefTable)search;
        	ReferenceData ref = (ReferenceData)refTbl.getSelectedItem();
        	
            // Retrieve the current name from the reference state.
        	String refName = ref.getState().getReferenceName(null);

        	if(ProvisionContext.LOGGER.isDebugEnabled())
        		ProvisionContext.LOGGER.debug("Renaming the Component reference name");

            // Put the rename page on top of this view.
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
            // The rename page gets this table so it can update this table once the rename is done.
            ReferenceRenameContext refCtx = new ReferenceRenameContext(refName, refTbl, _tableName);
            pageCtx.setLevelNPage(refCtx);
            return new PageForward(refCtx.getPage(), true);
	    }
    }

    /**
     * Selection button for removing a component reference from a component.
     */
    private static class RemoveButton extends AbstractSelectionButton
    {
    	/**
    	 * The table name keeps getValue unique for each table.
    	 */
    	private final String _tableName;
    	
    	private RemoveButton(String tableName)
    	{
    		super(CompModelRsrc.LBL_REMOVE, CompModelRsrc.LBL_REF_TABLE_REMOVE_DESC, null);
    		_tableName = tableName;
    	}

        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	return CompModelRsrc.LBL_REMOVE + ":" + _tableName;
	    }
				
        public PageForward handleClickEvent(PageInfo pageInfo,
        									AbstractSearch search)
	    	throws LocalizedException
	    {
            ComponentRefTable refTbl = (ComponentRefTable)search;
        	ReferenceData ref = (ReferenceData)refTbl.getSelectedItem();
		    // A selected reference is assumed; ref is not checked for null.
		    String refId = ref.getId();
		    
            // Retrieve the component state that contains the references
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
            ComponentData component = ((ComponentDataContainer)pageCtx).getComponentData();
            ComponentState compState = component.getState();
            compState.removeReference(refId);

            if(ProvisionContext.LOGGER.isDebugEnabled())
            	ProvisionContext.LOGGER.debug("ComponentRefTableDynamic: Removed reference, " + refId + ", within table, " + _tableName);

		    // If there are still at least two references
            // we will highlight a new reference after the refresh.
		    ListResultDataSet list = (ListResultDataSet)search.getResultData();
		    // The list and index are read from the table's data before the refresh, so the length
		    // still counts the removed row. With two rows there, one remains after removal and
		    // becomes the selection. With one row, nothing stays selected.
		    int selectedIndex = search.getSelectedIndex();
		    refId = null;
		    if(list.getLength() >= 2)
		    {
		    	// If we removed the top reference, shift the second one up
		    	// to the top and select it, otherwise select the one above.
		        if(0 == selectedIndex)
				    refId = ((ReferenceData)list.getItem(selectedIndex + 1)).getId();
		        else
				    refId = ((ReferenceData)list.getItem(selectedIndex - 1)).getId();
		    }

            // The table is reloaded from the state's dynamic references, which no longer include
            // the removed one.
            ReferenceState[] refs = compState.getDynamicReferences();
            refTbl.refreshResultSet(refId, refs);
            return null;
	    }
    }

    /**
     * Selection button for moving a reference up or down relative to its peers,
     * depending on whether the move direction is SWAP_ABOVE or SWAP_BELOW.
     */
    private static class MoveButton extends AbstractSelectionButton
    {
    	/**
    	 * The key is kept so that the up and down buttons give different values in getValue.
    	 */
    	private final ResourceKey _buttonName;
    	private final String _tableName;
    	private final int _direction;
    	
    	private MoveButton(ResourceKey buttonName,
    					   ResourceKey buttonDesc,
    					   int direction, String tableName)
    	{
    		super(buttonName, buttonDesc, null);
    		_buttonName = buttonName;
    		_direction = direction;
    		_tableName = tableName;
    	}

        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	return _buttonName + ":" + _tableName;
	    }

        public PageForward handleClickEvent(PageInfo pageInfo, 
        									AbstractSearch search)
	    	throws LocalizedException
	    {
		    // A negative index means nothing is selected, so there is nothing to move.
		    int selectedIndex = search.getSelectedIndex();
		    if(selectedIndex < 0)
		    	return null;

		    // If we are attempting to move the top item higher, or
		    // the bottom item lower, don't bother to do anything.
		    if(0 == selectedIndex && SWAP_ABOVE == _direction)
		    	return null;
		    
		    ListResultDataSet list = (ListResultDataSet)search.getResultData();
		    int listLen = list.getLength();
		    // A move down from the last row is ignored, just as a move up from the first row is.
		    // Together these checks keep the neighbour index inside the list.
		    if(selectedIndex == (listLen - 1) && SWAP_BELOW == _direction)
		    	return null;

		    // Retrieve the references of the two items to swap
		    String ref1 = ((ReferenceData)list.getItem(selectedIndex)).getId();
		    // The neighbour is the row just above or just below the selected one, depending on
		    // _direction.
		    String ref2 = ((ReferenceData)list.getItem(selectedIndex + _direction)).getId();
		    
		    // Retrieve the component state that contains the references
		    // to swap their positions, and reload the table.
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
            ComponentData component = ((ComponentDataContainer)pageCtx).getComponentData();
            ComponentState compState = component.getState();
            // The positions are swapped by reference id in the component state, not in the table's
            // list.
            compState.swapReferencePositions(ref1, ref2);

            if(ProvisionContext.LOGGER.isDebugEnabled())
            	ProvisionContext.LOGGER.debug("ComponentRefTableDynamic: Swap reference, " + ref1 + ", with " + ref2 + ", within table, " + _tableName);
            
            // The moved reference stays selected in its new position once the table is reloaded.
            ReferenceState[] refs = compState.getDynamicReferences();
            ((ComponentRefTable)search).refreshResultSet(ref1, refs);
            return null;
	    }
    }
}
