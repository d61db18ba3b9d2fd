package oracle.sysman.emgc.provision.ui.model.search.tree;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataItem;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.util.cabo.PageUtil;

/**
 * The node definition for a search results tree. Extending classes provide
 * the name and ID of a node and generate its children in refreshChildren.
 */
public abstract class TreeNodeData extends AbstractResultDataItem
{
    /** Request parameter key that contains the ID of the node clicked on in the tree structure. */
    public static final String      NODE_ID_KEY         = "nodeId";
    /** The name of the url parameter that contains the event type. */
    public static final String      EVENT_TYPE_KEY      = "event";
    /** The name of the event type to indicate that the expand or collapse icon has been clicked on. */
    public static final String      EXPAND_EVENT_KEY    = "expand";

    // ---------------- Constant Variables ----------------
    /** The name of the Cabo attribute that is used to declare the table column containing the selectable row text. */
    private static final String     TEXT_KEY            = "text";
    /** The name of the nested list of children. */  
    private static final String     CHILDREN_KEY        = "nodes";
    /** The name of the attribute that is used to specify the url when the node is clicked on. */
    private static final String     DESTINATION_KEY     = "destination";    
    /** Indicate whether the node is expandable. */
    private static final String     EXPANDABLE_KEY      = "expandable";
    /** The name of the attribute that defines the url executed when an expand event is invoked. */ 
    private static final String     EXPAND_DESTINATION_KEY  = "expandDestination";
    /** The name of the attribute that defines the url executed when a collapse event is invoked. */
    private static final String     COLLAPSE_DESTINATION_KEY  = "collapseDestination";


    // ---------------- Instance Variables ----------------
    /** The path to the page used to process selection events. */
    private final String            _eventHandlerPage;
    /** The parent node. */
    private final TreeNodeData      _parent;
    /** The collection of children of this node. */
    private TreeNodeData[]          _children;
    /** 
     *  The expansion state: "expanded", "collapsed", or "no" if the node cannot be expanded.
     */
    private String                  _isExpanded;
    /** The name of the event fired when this node is chosen by the user. */
    private String                  _nodeChooseEvent;

    // ---------------- Constructor ----------------
    /**
     * Creates an instance of a node.
     */
    protected TreeNodeData(String eventHandlerPage, TreeNodeData parent,String isExpanded)
    {
        _eventHandlerPage = eventHandlerPage;
        _parent = parent;
        _isExpanded = isExpanded;
        _children = null;
        _nodeChooseEvent=null;
    }

    /**
     * Clones within an hierarchy.
     *
     * @param other the node object being cloned
     * @param parent the parent of the new clone node
     */
    protected TreeNodeData(TreeNodeData parent, TreeNodeData other)
    {
        super(other);

        _parent = parent;
        _eventHandlerPage = other._eventHandlerPage;
        _isExpanded = other._isExpanded;
        _nodeChooseEvent=other._nodeChooseEvent;
        // copyChildren receives the new node as parent, so every field it may read from this node
        // must already be set here.
        _children = other.copyChildren(this); // All non-private fields must be initialized before this line.
    }

    // ---------------- Public Methods ----------------
    public TreeNodeData getParent()
    {
        return _parent;
    }

    public String getEventHandlerPage()
    {
        return _eventHandlerPage;
    }

    /**
     * True if the nodes is expanded.
     */
    public boolean isExpanded()
    {
        return "expanded".equals(_isExpanded);
    }

    /**
     * Toggles the expanded state of the node.
     * Returns true only if the node was just collapsed.
     */
    public boolean toggleExpandCollapse()
    {
        // "no" marks a leaf that can't expand; any other value than "expanded", including null, is
        // treated as collapsed and expands.
        if("no".equals(_isExpanded)) 
          { //not expandable, do nothing
            return false;
          }  
        else if ( "expanded".equals(_isExpanded) ) { 
          //already expanded, collapse it
          _isExpanded="collapsed";
          return true;
        }
        else {  
          //otherwise, expand it
          _isExpanded="expanded";
          return false;
        }        
    }

    public void setNodeChooseEvent(String eventName)
    { _nodeChooseEvent=eventName; }
    
    public TreeNodeData[] getChildren() {
      return _children;
    }
    /**
     * Subclass should call setChildren in order to populate the tree structure that is displayed. To expand/collapse the children
     * use the toggleExpandCollapse method.
     */
    public void setChildren(TreeNodeData[] children) {
      _children=children;
    }
    public void flushChildren() {
      _children=null;
    }


    /**
     * True if all ancestors of this node are expanded.
     */
    public final boolean isVisible()
    {
      TreeNodeData parent = getParent();
      if (null == parent) {  
        return true;
      }
      
      // One collapsed ancestor anywhere up the chain hides the node; the root is always visible.
      if (!parent.isExpanded()) {
          return false;
      }

      return parent.isVisible();

    }

    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        Locale locale = rc.getLocaleContext().getLocale();

        try {
          if (TEXT_KEY.equals(key)) {
            result = getName(locale);
          } else if (CHILDREN_KEY.equals(key)) {
            TreeNodeData[] children = getChildren();
            if (null != children) {
              // A null child array yields no "nodes" value, which differs from an empty array
              // giving an empty list.
              result = new ArrayDataSet(getChildren());
            }
          } else if (DESTINATION_KEY.equals(key) && _nodeChooseEvent != null) {
              Hashtable eventParams = new Hashtable();
              eventParams.put(EVENT_TYPE_KEY, _nodeChooseEvent);
              eventParams.put(NODE_ID_KEY, getId());
              result=PageUtil.getDestination(_eventHandlerPage, null, eventParams); //result is a url
          } else if (EXPANDABLE_KEY.equals(key)) {
             //Return if it's expandable/collapsable state
             result=_isExpanded;             
          } else if (EXPAND_DESTINATION_KEY.equals(key) 
                      || COLLAPSE_DESTINATION_KEY.equals(key)) {
            //There's only 1 destination, but the UIX layout page has it in 2 locations. so it's set here
            //Static event on how to handle expand/collapse
               Hashtable eventParams = new Hashtable();
               // Expand and collapse share one URL because the same "expand" event toggles the
               // node either way.
               eventParams.put(EVENT_TYPE_KEY, EXPAND_EVENT_KEY);
               eventParams.put(NODE_ID_KEY, getId());
               result=PageUtil.getDestination(_eventHandlerPage, null, eventParams); //result is a url    
          } else {
            result = super.selectValue(rc, key);
          }
        } catch (Exception err) {
          rc.getErrorLog().logError(err);
        }

        return result;
    }

    /**
     * Returns the name of the node to distinguish it from a it peers.
     */
	public abstract String getName(Locale locale);
    /**
     * Returns an ID that is unique within the tree.
     */
	public abstract String getId();

	/**
	 * Creates a clone of the child nodes of this item.
	 *
	 * @param parent the cloned parent node
	 */
   protected abstract TreeNodeData[] copyChildren(TreeNodeData parent); 
	
    /**
     * Generates the children of this node.
     */
    public  abstract void refreshChildren(AbstractSearchCriteria searchCriteria) throws LocalizedException;

    /**
     * Generates an ordered list of the visible nodes.
     */
    final void getVisibleNodes(List nodes)
    {
      nodes.add(this);

      // Depth-first pre-order: a node is listed before its children, and children of a collapsed
      // node are skipped, matching display order.
      for(int i =0;isExpanded() && null != _children && i < _children.length;i++) {
        _children[i].getVisibleNodes(nodes);
      }
    }

    /**
     * Gets the node with the indicated address.
     */
    public final TreeNodeData getNode(String id)
    {
      // Search is depth-first and stops at the first match, so IDs must be unique in the tree; id
      // must be non-null.
      if(id.equals(getId())) {
        return this;
      }
        
      TreeNodeData found = null;
        
      for (int i = 0;null == found &&  null != _children && i<_children.length;i++) {
        found = _children[i].getNode(id);
      }

      return found;
    }
    /**
     * Sets the selected node to the indicated object address.
     */
    public final void setSelection(String id)
    {
      // Determine the newly selected item.
      setSelection(id.equals(getId()));

      for (int i =0;null != _children && i<_children.length;i++) {
        _children[i].setSelection(id);
      }
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Protected methods
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Logic to get the currently selected node.
     */
    protected final String getSelectedNodeId()
    {
      if(isSelected()) {
        return getId();
      }
      
      TreeNodeData[] children = getChildren();

      String nodeId=null;
      // Returns the first selected node in pre-order, or null if none is selected.
      for(int i =0;null != children && i<children.length && null == nodeId;i++) {
        nodeId = children[i].getSelectedNodeId();
      }
    
      return nodeId;
    }
   
    /**
     * Gets a list (of IDs) of all the expanded nodes that are children of this node (including this node).
     */
   
    protected final void getExpandedNodes(Set expandedNodes)
    {
       // Children of a collapsed node are not reported even if they are themselves expanded.
       if(!isExpanded()) {
           return;
       }

       expandedNodes.add(getId());

       TreeNodeData[] children = getChildren();
       for(int i =0;null != children && i<children.length;i++) {     
           children[i].getExpandedNodes(expandedNodes);
       }
   } 
}
