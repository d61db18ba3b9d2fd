package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyData;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * A base class for component reference tables whose search result data
 * set is a set of reference data objects.
 *
 */
public class ComponentRefTable extends AbstractTableSearch 
{
    /**
     * Column headers and widths for every reference table; the widths add up to 100%, so any
     * change to one width should be balanced against the others.
     */
    private static final TableColumnData[] COLUMNS =
   		{
    		new TableColumnData(CompModelRsrc.LBL_NAME_PROMPT, TableColumnData.LEFT_ALIGNED, "20%"),
    		new TableColumnData(CompModelRsrc.LBL_LIB_PATH_PROMPT, TableColumnData.LEFT_ALIGNED, "35%"),
    		new TableColumnData(CompModelRsrc.LBL_VERSION, TableColumnData.LEFT_ALIGNED, "15%"),
    		new TableColumnData(CompModelRsrc.TREE_COL_MATURITY, TableColumnData.LEFT_ALIGNED, "15%"),
    		new TableColumnData(CompModelRsrc.TREE_COL_STATUS, TableColumnData.LEFT_ALIGNED, "15%")
   		};

    /**
     * Page size handed to the base table, and also the window size used in refreshResultSet to
     * decide which rows start out visible.
     */
    private static final int MAX_RESULTS_ON_PAGE = 10;

    /**
       * Construct an object that loads the chooser page to choose a
       * component for the referenced component property selected on
       * this table.
       * @return The chooser selection button.
       */
    protected static final SelectionButton getChooserButton(String tableName)
    {
    	// A new button is built for each call, so each table holds its own instance tied to its
    	// own table name.
    	return new ChooserButton(tableName);
    }

    /**
     * Construct an object that loads the properties edit page to edit the
     * properties of the selected component.
     * @return The property edit selection button.
     */
    protected static final SelectionButton getPropEditButton(String tableName)
    {
    	return new PropertyEditButton(tableName);
    }

    
    //////////////////////////////////////////////////////////////////
    //               Constructors, Cloneable interface              //
    //////////////////////////////////////////////////////////////////

    /**
     * Constructs a new component reference table for the specified buttons
     * and reference state
     * @param tableName The table name which uniquely identifies the table on the page which
     * contains it, and encodes its structure into the set of parameters which
     * that table defines.
     * @param buttons The buttons to place below the table
     * @param refs the initial set of reference states.
     */
    protected ComponentRefTable(String tableName,
    							SelectionButton[] buttons,
    							ReferenceState[] refs)
    {
    	// The max number of items on a page is set here.
    	super(COLUMNS, tableName, buttons, null, getReferenceData(tableName, refs),
				-1, -1, MAX_RESULTS_ON_PAGE);

        // If refs were passed in, select the first one.
    	if(null != refs && refs.length > 0)
    	{
    		// The range is set to cover every reference passed in and the first row is selected.
    		// Without this, the chooser, edit and other buttons would find no selected item on
    		// first display. With an empty or null array, nothing is selected.
    		super.setFirstIndex(0);
    		super.setLastIndex(refs.length - 1);
    		super.setFirstVisibleIndex(0);
    		super.setSelection(0);
    	}
    }

    /**
     * Copy constructor to provide deep cloning of inheriting classes
     * @param other The search to copy from.
     */
    ComponentRefTable(ComponentRefTable other)
    {
        // The copy constructor only calls the base copy; this class adds no fields of its own.
        super(other);
    }

    /**
     * Subclasses with extra state have to override this, or a clone would lose both their type and
     * their fields.
     */
    public Object clone()
    {
        return new ComponentRefTable(this);
    }

    //////////////////////////////////////////////////////////////////
    //             ComponentRefTable protected Methods               //
    //////////////////////////////////////////////////////////////////

    /**
     * Refresh this table with the specified content
     * and highlight the currently selected reference, if found.
     * @param refs The reference definitions to display in this table
     * @throws LocalizedException
     */
    void refreshResultSet(ReferenceState[] refs)
    	throws LocalizedException
    {
    	// The current selection is read before the result data is replaced, because setResultData
    	// swaps out the list that the selection points into.
    	ReferenceData ref = (ReferenceData)super.getSelectedItem();
    	String refId = ref == null ? null : ref.getId();
    	refreshResultSet(refId, refs);
    }
    
    /**
     * Refresh this table with the specified content
     * and highlight the specified reference, if found.
     * @param refId The id of the reference to highlight
     * @param refs The reference definitions to display in this table
     */
    protected void refreshResultSet(String refId, ReferenceState[] refs)
    {
    	// The list is rebuilt from the given states. The ids it carries let the selection be
    	// matched again after the refresh.
    	ListResultDataSet refList = getReferenceData(getTableName(), refs);
    	super.setResultData(refList);
		// The visible window is anchored at the end of the list so that newly added or trailing
		// rows show up. For example, with 14 rows and a page size of 10, the first visible row is
		// 4, which shows rows 4 to 13.
		int firstVisible = 0;
		if(refList.getLength() > MAX_RESULTS_ON_PAGE)
			firstVisible = refList.getLength() - MAX_RESULTS_ON_PAGE;
		super.setFirstIndex(0);
		super.setFirstVisibleIndex(firstVisible);
    	// For an empty list this sets the last index to -1, which leaves an empty range.
    	super.setLastIndex(refList.getLength() - 1);
    	
    	// With a null id, no row is selected after the refresh.
    	if(null != refId)
    		refList.selectItem(refId);
    }

    /**
     * The table name is passed along so that each data object is tied to the table that holds it.
     */
    private static final ListResultDataSet getReferenceData(String refTableName,
    														ReferenceState[] refs)
    {
    	return ReferenceData.toDataObjects(refTableName, refs);
    }

    //////////////////////////////////////////////////////////////////
    //                       Child Classes                          //
    //////////////////////////////////////////////////////////////////
	
    /**
     * Selection button that loads the chooser page to choose a
     * component for the referenced component property selected on
     * this table.
     */
    private static class ChooserButton extends AbstractSelectionButton
    {
    	/**
    	 * The table name is kept so that getValue can tell apart the same button when it appears
    	 * on different tables of one page.
    	 */
    	private final String _tableName;
    	
    	private ChooserButton(String tableName)
    	{
    		super(CompModelRsrc.MSG_CHOOSE_COMPONENT, CompModelRsrc.MSG_CHOOSE_COMPONENT_DESC, null);
    		_tableName = tableName;
    	}
    	
        public String getText(AbstractSearch search, Locale locale)
        	throws LocalizedException
        {
        	// When nothing is selected, the button gets no label text.
        	ReferenceData data = (ReferenceData)search.getSelectedItem();
        	if(null == data)
        		return null;

        	// The label names the type of component to choose, taken from the selected reference.
        	ComponentType type = data.getState().getReferenceType();
        	return CompModelRsrc.MSG_CHOOSE_COMPONENT.localize(locale, new Object[]{type.toString(locale)});
        }
        
        public String getShortDesc(AbstractSearch search, Locale locale)
	    	throws LocalizedException
        {
        	ReferenceData data = (ReferenceData)search.getSelectedItem();
        	if(null == data)
        		return null;

        	ComponentType type = data.getState().getReferenceType();
        	return CompModelRsrc.MSG_CHOOSE_COMPONENT_DESC.localize(locale, new Object[]{type.toString(locale)});
        }
        
        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	// The value is the resource key joined to the table name with a colon, so clicks on
        	// the same button in different tables can be told apart.
        	return CompModelRsrc.MSG_CHOOSE_COMPONENT + ":" + _tableName;
	    }
		
        public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
	    	throws LocalizedException
	    {
        	ComponentRefTable refTbl = (ComponentRefTable)search;
        	// A selected reference is assumed here; ref is dereferenced without any null check.
        	ReferenceData ref = (ReferenceData)refTbl.getSelectedItem();
        	ReferenceState state = ref.getState();
        	String refId = ref.getId();
        	String refTableName = refTbl.getTableName();
        	ComponentType type = state.getReferenceType();
    		ComponentSubtype subtype = state.getReferenceSubtype();
        	
        	if(ProvisionContext.LOGGER.isDebugEnabled())
        		ProvisionContext.LOGGER.debug("ComponentRefTable: Bring up chooser to get reference, " + refId + ", within table, " + refTableName + ", for type, " + type + ", and subtype, " + subtype);
        	
            // Put the chooser on top of this view.
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
        	// The page context has to be a ComponentDataContainer. It supplies the calling page
        	// that receives the chosen component for this reference.
        	CallingPage callingPage = ((ComponentDataContainer)pageCtx).getReferenceSetter(refTableName, refId, type);
            ChooserContext chooser = new ChooserContext(callingPage, type, subtype);
            // The chooser is pushed on top of the current view, and the forward goes to the
            // chooser page.
            pageCtx.setLevelNPage(chooser);
            return new PageForward(chooser.getPage(), true);
	    }
		
    	private ReferenceState getSelectedReference(AbstractSearch search)
    		throws LocalizedException
    	{
        	ReferenceData data = (ReferenceData)search.getSelectedItem();
        	return null == data ? null : data.getState();
    	}
    }
    
    /**
     * Selection button that loads the properties edit page to edit the
     * properties of the selected component.
     */
    private static class PropertyEditButton extends AbstractSelectionButton
    {
    	/**
    	 * The table name is kept so that getValue is unique for each table on the page.
    	 */
    	private final String _tableName;
    	
    	private PropertyEditButton(String tableName)
    	{
    		super(CompModelRsrc.MSG_EDIT_PROP, CompModelRsrc.MSG_EDIT_PROP_DESC, null);
    		_tableName = tableName;
    	}

        public String getValue(AbstractSearch search)
        	throws LocalizedException
	    {
        	return CompModelRsrc.MSG_EDIT_PROP + ":" + _tableName;
	    }
		
        public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
	    	throws LocalizedException
	    {
            ComponentRefTable refTbl = (ComponentRefTable)search;
        	ReferenceData ref = (ReferenceData)refTbl.getSelectedItem();

       	    // The edit works on the selected reference's configuration properties. A selection is
       	    // assumed; there is no null check.
       	    PropertySetter propSetter = ref.getState().getConfigurationProperties();
    		
    		// Get the localizer via the metadata bundle for this component type
    		// - if it can't be found, the localizer stays null.
    		ComponentSubtype subtype = ref.getState().getDefinition().getReferencedSubType();
    		// The subtype metadata is preferred over the type metadata. If neither is available,
    		// the localizer stays null.
    		ComponentType type = ref.getState().getDefinition().getReferencedType();
    		ComponentTypeMetadata metadata = null;
    		ComponentSubtypeManager subTypeMgr = ComponentSubtypeManagerFactory.getInstance().getSubtypeManager();
    		// - if you can find the subtype, get the message bundle from the subtype.
    		if (subtype != null)
    			metadata = subTypeMgr.getSubtypeMetadata(subtype);
    		else 
    		{
    			// - otherwise use the metadata of the type
    			if (type != null)
    			{
    				metadata = subTypeMgr.getTypeMetadata(type);
    			}
    		}
    		
    		// - now if you have found the subtype or type metadata, get the localizer
    		//   from the message bundle.
    		MessageLocalizer localizer = null;
    		if (metadata != null)
    			localizer = metadata.getMessageLocalizer();
    		
       	    // The properties are opened in EDIT mode with the localizer found above, which may be
       	    // null.
       	    PropertyData configPropData =
    	           new PropertyData(propSetter, CreateEditViewType.EDIT, localizer, false);

        	if(ProvisionContext.LOGGER.isDebugEnabled())
        		ProvisionContext.LOGGER.debug("Edit Component Properties");
        	
            // Put the property editor on top of this view.
        	AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
        	// The calling page is keyed by table name and reference id, so edits go back to this
        	// exact reference.
        	CallingPage callingPage = ((ComponentDataContainer)pageCtx).getPropEditorCallingPage(_tableName, ref.getId());
        	PropertyEditContext editCtx = new PropertyEditContext(callingPage, configPropData);
            pageCtx.setLevelNPage(editCtx);
            return new PageForward(editCtx.getPage(), true);
	    }
    }
}
