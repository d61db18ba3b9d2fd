/*
 * Supplies the shared state and the rendering values for search browsers whose results form a
 * tree. It holds the tree id, the column configuration as a Cabo DataObjectList and an optional
 * HGrid proxy, and it answers selectValue lookups by key, passing unknown keys on to
 * AbstractSearch. The root node is read from the result data set, which must be a
 * TreeResultDataSet. The filter is the search criteria, which must be an AbstractTreeFilter.
 * expandTree and refresh regenerate the root's children from those criteria.
 */
package oracle.sysman.emgc.provision.ui.model.search.tree;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.CompModelRsrc;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * The base class of all search browsers that present results in a tree structure. Classes extending
 * this class must provide data for the tree results table in the following form:
 * <ul>
 * <li>Declare the columns of the tree table by passing in an array of TreeColumnData objects in the
 * constructor of the extending class</li>
 * <li>Declare the root node of the tree and all its children using TreeNodeData objects. TreeNodeData
 * objects are automatically added to the TreeResultDataSet returned by the search page attribute of
 * this class.</li>
 * </ul>
 */
public abstract class AbstractTreeBrowser extends AbstractSearch
{
    public static final  String SELECTION_EVENT_KEY    = "selection";

    protected final DataObjectList             _columnConfig;
    protected final String                     _treeId;
    
    /**
     * Number of child nodes per block, handed to the renderer as an Integer under the
     * childBlockSize key.
     */
    public final int        CHILD_BLOCK_SIZE    = 10;
    

    protected AbstractTreeBrowser(String treeId, TreeColumnData[] columnConfig)
    {
        this(treeId, columnConfig, null, null, null);
    }

    protected AbstractTreeBrowser(String treeId,TreeColumnData[] columnConfig,AbstractTreeFilter treeFilter,TreeResultDataSet resultData)
    {
        this(treeId, columnConfig, null, treeFilter, resultData);
    }

    protected AbstractTreeBrowser(
        String                  treeId,
        TreeColumnData[]        columnConfig,
        SelectionButton[]       buttons,
        AbstractTreeFilter      treeFilter,
        TreeResultDataSet       resultData)
    {
        super(treeFilter, resultData, buttons);

        _treeId = treeId;
        // A null column array stays null instead of being wrapped, so the column header and column
        // format lookups then return null.
        _columnConfig = null == columnConfig ? null : TreeColumnData.toDataObjectList(columnConfig);
        // A new browser starts with the item at index 0 selected.
        super.setSelection(0);
    }

    protected AbstractTreeBrowser(AbstractTreeBrowser other)
    {
        super(other);

        _treeId = other._treeId;
        _columnConfig = other._columnConfig;
        // The copy shares the column list and the HGrid proxy with the original instead of
        // duplicating them.
        _hGridProxy = other._hGridProxy;
    }

    public String getTreeId() {
        return _treeId;
    }

    public final TreeNodeData getRootNode()
    {
        // No result set exists when a constructor was given null, for example the two-argument
        // one.
        if (null == _resultData) {
            return null;
        }
        // The cast throws ClassCastException if the result data set is not a TreeResultDataSet.
        return ((TreeResultDataSet)_resultData).getRootNode();
    }
    
    public final TreeNodeData getSelectedNode() throws LocalizedException
    {
     return (TreeNodeData) super.getSelectedItem();
    }
    
    public final AbstractTreeFilter getTreeFilter()
    { return (AbstractTreeFilter)_searchCriteria;
    }

    private ClientStateHGridDataProxy _hGridProxy=null;
    
    public ClientStateHGridDataProxy getHGridProxy()
    {
     return _hGridProxy;
    }
    public void setHGridProxy(ClientStateHGridDataProxy hGridProxy)
    {
     _hGridProxy=hGridProxy;
    }


    private static final String     COLUMN_HEADER_DATA_KEY  = "columnHeaderData";
    private static final String     NODE_COLUMN_NAME_KEY    = "nodeColumnHeader";
    private static final String     COLUMN_FORMATS_KEY      = "columnFormats";
    private static final String     TREE_ID_KEY             = "treeId";
    private static final String     CLIENT_ACTION_KEY       = "clientAction";
    private static final String     CHILD_BLOCK_SIZE_KEY    = "childBlockSize";
    private static final String     HGRID_PROXY_KEY         = "hGridProxy";

    public final void expandTree()
    {
    	TreeNodeData rootNode = getRootNode();
    	// An already expanded root is left alone, so repeated calls never collapse it.
    	if (rootNode != null && !rootNode.isExpanded()) {
        rootNode.toggleExpandCollapse();
        try {
          rootNode.refreshChildren(getTreeFilter());
        } catch (LocalizedException err) {
          // A failure to load the children is logged and not rethrown, so the root stays marked as
          // expanded.
          ProvisionContext.LOGGER.error(err);
        }
      }
    }
    
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        // A null rendering context gives a null locale for the localized name prompt.
        Locale locale = null == rc ? null : rc.getLocaleContext().getLocale();

        try {
            if (COLUMN_HEADER_DATA_KEY.equals(key)) {
                // The header-data key and the column-formats key both return the same list; each
                // TreeColumnData answers its own text, format and width keys.
                result = _columnConfig;
            } else if (NODE_COLUMN_NAME_KEY.equals(key)) {
                result = CompModelRsrc.LBL_NAME_PROMPT.localize(locale);
            } else if (COLUMN_FORMATS_KEY.equals(key)) {
                result = _columnConfig;
            } else if (TREE_ID_KEY.equals(key)) {
                result = _treeId;
            } else if (CHILD_BLOCK_SIZE_KEY.equals(key)) {
                result = new Integer(CHILD_BLOCK_SIZE);
            } else if (HGRID_PROXY_KEY.equals(key)) {
                result = _hGridProxy;
            } else if (CLIENT_ACTION_KEY.equals(key)) {
                // Fires the "selection" event with this tree as its source. The controller then
                // reads the chosen index from the parameter named by the tree id plus ":selected".
                FireAction action = new FireAction(SELECTION_EVENT_KEY, true);
                action.setSource(_treeId);
                result = action;
            } else {
               result = super.selectValue(rc, key);
            }
        } catch (Exception err) {
            rc.getErrorLog().logError(err);
        }

        return result;
    }

	/**
	 * Requires a root node: getRootNode returns null when there is no result data, and this call
	 * would then throw NullPointerException.
	 */
	public void refresh() throws LocalizedException {
		getRootNode().refreshChildren(getSearchCriteria());
	}
}
