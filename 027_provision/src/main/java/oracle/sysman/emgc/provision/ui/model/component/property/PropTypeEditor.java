package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * A TreeBrowser which manages the user experience of editing a property dictionary.  The underlying data model is the PropertyDictionary
 * which can be edited by the user through the object tree which displays the PropertyTypes of the properties.  The object tree is built
 * based upon the fact that a PropertyType is self-describing, thus an instance of a PropertyType in the dictionary can be inspected to 
 * determine all of its property constraints.
 * 
 *
 */
public class PropTypeEditor extends AbstractTreeBrowser
{
	/**
	 * unique id for this tree browser
	 */
	public static final String TREE_ID = "PropTypeEditor";
	
	/**
	 * special root node keys
	 */
	public static String ROOT_NODE_KEY = "LBL_PropTypeRoot";
	/**
	 * These keys serve as the names and ids of the special root nodes. Add and configure compare
	 * node ids and names against them to pick the purpose.
	 */
	public static String TOP_LEVEL_NODE_KEY = "LBL_TopLevelType";
	public static String SHARED_ROOT_NODE_KEY = "LBL_SharedType";
	
	/**
	 * This is the "master" tree and its data model.  It is modifiable and persistable in its external form.
	 * External tree browsers may shadow this master tree by populating them based upon the master tree.
	 */
	private PropertyDictionary _dict;
	
	/**
	 * The working copy of the dictionary.  All modifications take place against this copy. 
	 */
	private PropertyDictionary _dictWorkingCopy;
	
	/**
	 * Special node which is always the root node of the tree. 
	 */
	private PropertyTypeTreeNode _rootNode = null;
	
	/**
	 * Special node which is always the top-level root node, thus descendants are top-level
	 * properties.
	 */
	private PropertyTypeTreeNode _topLevelRootNode = null;
	
	/**
	 * Special node which is always the shared-level root node, thus descendants are shared
	 * properties.
	 */
	private PropertyTypeTreeNode _sharedRootNode = null;
	
	/**
	 * The column headers for the outgoing result set
	 */
	private static final TreeColumnData[] COLUMN_SPECS = new TreeColumnData[] {
		new TreeColumnData (PropEditRsrc.LBL_TYPE,TreeColumnData.LEFT_ALIGNED, null), 
		new TreeColumnData (PropEditRsrc.LBL_INIT_VALUE, TreeColumnData.LEFT_ALIGNED, null)
	};
	
	/**
	 * The buttons which get inserted into the outgoing result set (to the right of the column headers)
	 */
	private static SelectionButton[] BUTTONS = new SelectionButton[] {
		new RemoveButton(),
		new ConfigureButton(),
		new AddButton()
	}; 
	
			
	// ==========================================================================================
	//
	//                 C o n s t r u c t o r
	//
	// ==========================================================================================
	
	/** 
	 * Constructor
	 * 
	 * @param dict 
	 */
	public PropTypeEditor(PropertyDictionary dict) 
	{
		// The tree id, column specs and buttons are shared static values passed to the base
		// browser.
		super(PropTypeEditor.TREE_ID, PropTypeEditor.COLUMN_SPECS, PropTypeEditor.BUTTONS, null, null);	
		
		// Initialize the master tree data model.
		_dict = dict;
		
		// Initialize the working copy of the master data model.  This copy is what gets displayed (see populateNodes() below)
		_dictWorkingCopy = _dict.newDictionary();
		
		// Populate the tree nodes.  This is where the tree is actually built.
		populateNodes();
		
		// Set the tree browser's new model
		TreeResultDataSet rds = new TreeResultDataSet(_rootNode);
		// The result data set is rooted at the overall root node, so both special branches appear
		// under one tree.
		setResultData(rds);	
	}
	
	/**
	 * Copy Constructor
	 * 
	 * @param ptEditor
	 */
	PropTypeEditor(PropTypeEditor ptEditor) 
	{
		// The dictionaries and the overall root node are shared with the source editor, not
		// copied. Edits made through either editor affect the same objects.
		super(ptEditor);
		this._dict = ptEditor._dict;
		this._dictWorkingCopy = ptEditor._dictWorkingCopy;
		this._rootNode = ptEditor._rootNode;
		this._topLevelRootNode = ptEditor._topLevelRootNode;
		this._sharedRootNode = ptEditor._sharedRootNode;
	}
	
	/**
	 * Returns the master property dictionary for this tree browser.
	 * 
	 * @return		The master PropertyDictionary 
	 */
	public PropertyDictionary getPropertyDictionary()
	{
		return _dict;
	}
	
	
	// ==================================================================================
	//
	//              C L O N E
	//
	// ==================================================================================
	
	/**
	 * Overrides clone() of the AbstractTreeBrowser
	 */
	public Object clone()
	{
		return new PropTypeEditor(this);
	}
	
	
	// ==========================================================================================
	//
	//                 P R O P E R T Y    A C C E S S O R S  /   M U T A T O R S
	//
	// ==========================================================================================
	
	
	/**
	 * Returns the top-level root node of the tree
	 * 
	 * @return		The top-level root node
	 */
	public PropertyTypeTreeNode getTopLevelRootNode()
	{
		return _topLevelRootNode;
	}
	
	/**
	 * Returns the shared-level root node of the tree
	 * 
	 * @return		The shared-level root node
	 */
	public PropertyTypeTreeNode getSharedRootNode()
	{
		return _sharedRootNode;
	}
	
	
	// ==========================================================================================
	//
	//                 H E L P E R    M E T H O D S
	//
	// ==========================================================================================
	
	
	/**
	 * Populates the tree node structure with leaf nodes based on the incoming context.  This method must be implemented
	 * by a tree browser to provide a working set of node objects for display.
	 * 
	 * The implementation will build a set of nodes whose data is based upon the data in the dictionary.
	 */
	public void populateNodes()
	{
		// Create and insert the special root nodes
		_rootNode = new PropertyTypeTreeNode(ROOT_NODE_KEY, null, null, "expanded", _dictWorkingCopy);
		_topLevelRootNode = new PropertyTypeTreeNode(TOP_LEVEL_NODE_KEY, null, _rootNode, "expanded", _dictWorkingCopy);
		_sharedRootNode = new PropertyTypeTreeNode(SHARED_ROOT_NODE_KEY, null, _rootNode, "expanded", _dictWorkingCopy);
		
		// Make these special root nodes the children of the overall root node
		PropertyTypeTreeNode children[] = {_topLevelRootNode, _sharedRootNode};
		// The top-level branch is placed before the shared branch, which sets their display order.
		_rootNode.setChildren(children);
		
		// Load up the shared and top-level nodes with the properties in our dictionary. These are the nodes whose state can
		// be externalized to a property dictionary (updatable dictionary).
		if (_dictWorkingCopy == null)
			return;
		
		populateSpecificPurposeNodes(_topLevelRootNode, PropertyPurposeType.TOP_LEVEL_TYPE);
		populateSpecificPurposeNodes(_sharedRootNode, PropertyPurposeType.SHARED_TYPE);
	}
	
	
	/**
	 * Helper method to populate a specific root type node passed in. 
	 * 
	 * @param purposeRootNode		The special root node to populate
	 * @param purpose				The PropertyPurpose of this root node and all its properties
	 */
	public void populateSpecificPurposeNodes(PropertyTypeTreeNode purposeRootNode, PropertyPurposeType purpose)
	{
		if (purposeRootNode == null)
			return;
	
		// The ids come from the master dictionary, not the working copy. The nodes built from them
		// are bound to the working copy, where edits are made.
		String childIds[] = getCustomPropertyIDs(_dict, purpose);
		if (childIds == null || childIds.length < 1)
			return;
		
		PropertyTypeTreeNode children[] = new PropertyTypeTreeNode[childIds.length];
		for (int i=0;i<childIds.length;i++)
		{
			try
			{
				// Any failure for one id is logged and that id is left out of the children.
				// The other ids are still added.
				PropertyType pt = _dict.getType(childIds[i], purpose);
				// the type key is the name of the property as well
				children[i] = new PropertyTypeTreeNode(childIds[i], pt, purposeRootNode,
						// If the root node has children to expand (complex property), set the expansion to be collapsed
						(pt.getChildTypeCount()>0?"collapsed":"no"),
						_dictWorkingCopy);
			}
			catch (Exception err)
			{
				ProvisionContext.LOGGER.error(err);
			}	
		}
		ArrayList<PropertyTypeTreeNode> loaded = new ArrayList<PropertyTypeTreeNode>();
		for (PropertyTypeTreeNode child : children)
			if (child != null) loaded.add(child);
		purposeRootNode.setChildren(loaded.toArray(new PropertyTypeTreeNode[loaded.size()]));
	}
	
	
	/**
	 * Static method that accepts a dictionary and purpose type and returns an array of custom property names that belong to the spcified dictionary
	 * and match the specified purpose type.  The list of names will match only items for the specified dictionary and exclude the parent.
	 * 
	 * @param dict		The dictionary which contains the items of interest
	 * @param pt		The PropertyPurposeType
	 * 
	 * @return			The custom property names
	 */
	public static String[] getCustomPropertyIDs(PropertyDictionary dict, PropertyPurposeType pt)
	{
		if (dict == null)
			return null;
		
		PropertyDictionary parentDict = dict.getParent();
		ArrayList<String> list = new ArrayList<String>();
		String[] typeIDs = dict.getTypeIds(pt);
		// With no parent, the dictionary's own id array is returned as is, and that array may be
		// null. The caller checks for null and for an empty array.
		if (parentDict == null || typeIDs == null)
			return typeIDs;  // no parent so return all type
		
		// there's a parent, so we need to return only those items in type that are not in parent
		String parentTypeIDs[] = parentDict.getTypeIds(pt);
		// An id counts as custom only if no parent id equals it. For example, own ids {a, b, c}
		// with parent ids {b} give {a, c}. Each lookup scans the whole parent list.
		List parentList = (parentTypeIDs == null) ? new ArrayList<String>() : Arrays.asList(parentTypeIDs);
		for (int i=0;i<typeIDs.length;i++)
		{
			if (!parentList.contains(typeIDs[i]))
			{
				list.add(typeIDs[i]);
			}
		}	
		// The result is an empty array, not null, when every id is inherited from the parent.
		String customTypeIDs[] = new String[list.size()];
		list.toArray(customTypeIDs);
		return customTypeIDs;
	}
	
	
	/**
	 * This method accepts a dictionary and a PropertyType and attempts to match the PropertyType to its key in the dictionary.  If found,
	 * the property name is returned.  If not found, null is returned.
	 * 
	 * @param dict		The specified dictionary
	 * @param pt		The PropertyType
	 * 
	 * @return			The property name associated with the type
	 */
	public static String getPropertyNameFromType(PropertyDictionary dict, PropertyType pt)
	{
		if (dict == null || pt == null)
			return null;
		
		String ids[] = dict.getTypeIds();
		if (ids == null)
			return null;
		for (int i=0;i<ids.length;i++)
		{
			// Ids are scanned in the order the dictionary returns them, and the first type equal
			// to pt wins. When two ids hold equal types, only the first one is returned.
			if (pt.equals(dict.getType(ids[i])))
				return ids[i];
		}
		return null;
	}
	
	
	/**
	 * Returns the property dictionary that was edited by this PropTypeEditor.  The master dictionary is updated with all changes
	 * that have taken place in the tree and then returned.
	 * 
	 * @return 						The updated master dictionary.
	 */
	public PropertyDictionary getUpdatePropertyDictionary()
	{
		// Read all the shared and top-level property types which exist as children to their respective root nodes
		try
		{
			// Persist the shared properties first
			putPropertyTypesFromNode(_sharedRootNode, PropertyPurposeType.SHARED_TYPE); 
			
			// Persist the top-level properties next
			putPropertyTypesFromNode(_topLevelRootNode, PropertyPurposeType.TOP_LEVEL_TYPE);
		}
		catch (PropertyException err)
		{
			// A failure is only logged, and the master is still returned. Shared types are written
			// before top-level ones, so a failure on the top-level pass leaves the shared changes
			// applied.
			ProvisionContext.LOGGER.error(err);
		}
		return _dict;
	}
	
	
	/**
	 * Returns true if the shared or top-level property definitions have been modified.
	 * 
	 * @return			True if property definitions have changed, false otherwise.
	 */
	public boolean hasPropertiesChanged()
	{
		// Both special root nodes are consulted. A change under either branch reports the
		// properties as changed.
		return _sharedRootNode.isDirty() || _topLevelRootNode.isDirty();
	}
	
	
	/**
	 * Helper method which is responsible for reading the property types held by the child nodes of the given root node and
	 * putting them into the master dictionary.  The custom types of the given purpose are removed from the dictionary first,
	 * so only the types still present in the tree remain.
	 * 
	 * @param typeRootNode					The root node whose children hold the property types
	 * @param purposeType					The PropertyPurpose type of the properties under the root node
	 * 
	 * @throws PropertyException 			Thrown on any property error
	 */
	private void putPropertyTypesFromNode(PropertyTypeTreeNode typeRootNode, PropertyPurposeType purposeType) throws PropertyException 
	{
		// get all existing children that currently exist as children to this root.  Those that do not
		// appear in the root nodes will be effectively removed from the dictionary by means of
		// its removal.
		TreeNodeData[] currentNodes = typeRootNode.getChildren();

		// Custom ids are read from the master dictionary before any changes, so this list holds
		// what the master had, not what the tree now shows. Only ids absent from the parent
		// dictionary are returned, so types inherited from a parent are never removed here.
		String addedTypeIds[] = getCustomPropertyIDs(_dict, purposeType);
		if (addedTypeIds != null && addedTypeIds.length > 0)
		{
			// Remove any children that do not appear in the tree root.  Since those nodes are not in the tree 
			// then they would have been removed by the user, thus removing them as changes to the dictionary
			// will effectively remove them from the dictionary as well.
			for (int i=0; i<addedTypeIds.length;i++)
			{
				// Every custom type of this purpose is removed first and the tree's children are
				// put back afterwards. A type whose node the user removed is therefore dropped
				// from the master. Doing the puts before this loop would erase the types just
				// written.
				_dict.removeType(addedTypeIds[i], purposeType);
			}
		}
		
		// Put or Re-put all the children of this root into the master dictionary.  The put will either
		// set the value of an existing value or create a new value for a new one.
		if (currentNodes != null)
	    {
	        for (int i = 0;i<currentNodes.length;i++)
	        {	
	        	// Each child is cast to PropertyTypeTreeNode. Its name becomes the dictionary key,
	        	// and its fully described type is the value stored.
	        	String key = ((PropertyTypeTreeNode)currentNodes[i]).getName();
	        	PropertyType pt = ((PropertyTypeTreeNode)currentNodes[i]).getFullyDescribedPropertyType();
	        	
	        	// Update the master with the new type (an update will remove the old type if there was one)
	        	_dict.putType(key, pt, purposeType);
	        }	    
	    }
	}
	
	
	// =====================================================================================
	//
	//                         B U T T O N    A C T I O N S
	//
	// =====================================================================================
		
	/**
	 * Tha Add Button 
	 *
	 */
	private static class AddButton extends AbstractSelectionButton
	{	

		/**
		 * Constructor. 
		 */
	    private AddButton()
	    {
	        super(PropEditRsrc.OP_ADD, PropEditRsrc.OP_ADD_DESC, null);
	    }
	    
	    
	    /**
		 * Gets the AJAX call parameter.
		 * 
		 * @param action
		 *            Current action event
		 * @return The AJAX call parameter
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public String getValue(AbstractSearch action) throws LocalizedException
		{
			// The value takes the form of the operation key, a colon, and the tree id, so the
			// request can be routed to this browser.
			return PropEditRsrc.OP_ADD + ":" + PropTypeEditor.TREE_ID;
		}
		

	    /**
		 * Handle the event that occurs when this button is used.
		 * 
		 * @param pageInfo
		 *            Page information
		 * @param action
		 *            The current search
		 * @return Page forward
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch action) throws LocalizedException
		{
	    	// The action is always this editor, because the buttons are only registered with
	    	// PropTypeEditor.
	    	PropTypeEditor ptEditor = (PropTypeEditor) action;
	    	
	    	// A new type can only be added to a map or a root node (Map indicated by the PropertyType of the branch node, root indicated
	    	// by the root node being selected in the tree or no selection at all).
	    	PropertyTypeTreeNode ptNode = (PropertyTypeTreeNode)ptEditor.getSelectedItem();
	    	ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		    AbstractPageContext levelOnePage = ctx.getLevelOnePage(); 

		    
		    if (ptNode != null)		// root node could exist (may be in shared tree or top-level tree)
		    {
		    	TypeCode tc = ptNode.getTypeCode();
		    	// A node with no type code, such as a special root, is treated like a map, and the
		    	// add goes under the selected node.
		    	if (tc == null || TypeCode.MAP.equals(tc))
		    	{
		    		// do nothing, the node is already a map
		    	}
		    	else
		    	{
		    		// The click occurred on a non-map, so we need to select the root node, so as to tell the editor that
		    		// the create is based upon the root node and not the selected node
		    		ptEditor.getRootNode().setSelection(true);
		    		ptNode = null;  // no selection
		    	}
		    }
		    
		    // no selection?  Then assume we are working with the top-level root
		    if (ptNode == null)
		    {
		    	// With no usable selection, new types default to the top-level purpose.
		    	ptNode = ptEditor.getTopLevelRootNode();
		    }
		    
		    // Got the node, now determine the dictionary that is being worked with, and the purpose type (shared or top-level)
		    NewPropTypeData newType = new NewPropTypeData(ptEditor.getPropertyDictionary());	
		    
		    // create a new type.  Determine if we are creating a root node or one that is under a Map node
		    if (ptNode.getId().indexOf(PropTypeEditor.SHARED_ROOT_NODE_KEY) >= 0)
		    {
		    	// set the purpose to be shared
		    	newType.setPurposeType(PropertyPurposeType.SHARED_TYPE);
		    }
		    
		    PropertyType typeSelected = ptNode.getPropertyType();
	    	if (typeSelected != null && TypeCode.MAP.equals(typeSelected.getTypeCode()))
	    	{
	    		// Adding under a map marks the new type as fixed.
	    		newType.setFixedType(true);	
	    	}
	    	
		    // create the page context that will be used for the flow.
		    PropertyTypeEditContext editCtx = new PropertyTypeEditContext(newType, CreateEditViewType.CREATE);
		    
		    // Set the Level N page context in context model's children in order to establish the context-driven flow.  The
		    // WebUI machinery will then display the page associated with the context.
		    levelOnePage.setLevelNPage(editCtx);
		    
		    // now forward the request to the actual creation page
		    return new PageForward(editCtx.getPage(), true);		    					
		}	    
	}
		

	/**
	 * Tha Remove Button 
	 *
	 */
	private static class RemoveButton extends AbstractSelectionButton
	{	
		/**
		 * Constructor. 
		 */
	    private RemoveButton()
	    {
	        super(PropEditRsrc.OP_REMOVE, PropEditRsrc.OP_REMOVE_DESC, null);
	    }
	    
	    
	    /**
		 * Gets the AJAX call parameter.
		 * 
		 * @param action
		 *            Current action event
		 * @return The AJAX call parameter
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public String getValue(AbstractSearch action) throws LocalizedException
		{
			return PropEditRsrc.OP_REMOVE + ":" + PropTypeEditor.TREE_ID;
		}
		
	   /**
	    * Returns true if the button is enabled.  The criteria here are that the button is enabled only if a proper type is selected
	    * 
	    * @param action			the current search
	    * 
	    * @return				true if enabled, false otherwise
	    */
	   public boolean isEnabled (AbstractSearch action) throws LocalizedException
		{
	       PropertyTypeTreeNode selItem = (PropertyTypeTreeNode)action.getSelectedItem();
	       
	       // The special roots carry no property type, so selecting one disables this button, and
	       // removing a whole branch is not offered.
	       if (selItem == null || selItem.getPropertyType() == null)
	    	   return false;
	       
	       return true;
	      
		}
	    
	    /**
		 * Handle the event that occurs when this button is used.
		 * 
		 * @param pageInfo
		 *            Page information
		 * @param action
		 *            The current search
		 * @return Page forward
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch action) throws LocalizedException
		{		
	    	// Get the selected item and then get its parent
	    	PropertyTypeTreeNode selItem = (PropertyTypeTreeNode)action.getSelectedItem();
	    	// The id is needed for removeChild, which removes by id from the parent's children.
	    	String id = selItem.getId();
	    	
	    	// reference the node actually in the tree (not a copy of it) so that the reference can be removed
	    	PropertyTypeTreeNode parent = (PropertyTypeTreeNode)selItem.getParent();
	    	
	    	// remove the selected node from its parent
	    	parent.removeChild(id);    	
	    	
	    	// Return to the Page
	    	ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		    // After a remove, the flow returns to the level one page instead of opening an edit
		    // page.
		    AbstractPageContext levelOnePage = ctx.getLevelOnePage();
		    
		    // This will serve as a reset now to return back to the frame page.
		    levelOnePage.clearLevelNPage();
		    
		    // now forward the request back to the level one page
		    return new PageForward(levelOnePage.getPage(), true);		    
			
		}		
	}	
		
	
	/**
	 * The ConfigureButton 
	 *
	 */
	private static class ConfigureButton extends AbstractSelectionButton
	{	
		/**
		 * Constructor. 
		 */
	    private ConfigureButton()
	    {
	        super(PropEditRsrc.OP_CONFIG, PropEditRsrc.OP_CONFIG_DESC, null);
	    }

	    
	    /**
		 * Gets the AJAX call parameter.
		 * 
		 * @param action
		 *            Current action event
		 * @return The AJAX call parameter
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public String getValue(AbstractSearch action) throws LocalizedException
		{
			return PropEditRsrc.OP_CONFIG + ":" + PropTypeEditor.TREE_ID;
		}
		
	   /**
	    * Returns true if the button is enabled.  The criteria here are that the button is enabled only if a proper type is selected
	    * 
	    * @param action			the current search
	    * 
	    * @return				true if enabled, false otherwise
	    */
	   public boolean isEnabled (AbstractSearch action) throws LocalizedException
		{
	       PropertyTypeTreeNode selItem = (PropertyTypeTreeNode)action.getSelectedItem();
	       
	       // As with remove, configuring requires a selected node that holds a property type, so
	       // the special roots are excluded.
	       if (selItem == null || selItem.getPropertyType() == null)
	    	   return false;
	       
	       return true;
	      
		}
	    
	    /**
		 * Handle the event that occurs when this button is used.
		 * 
		 * @param pageInfo
		 *            Page information
		 * @param action
		 *            The current search
		 * @return Page forward
		 * @throws LocalizedException
		 *             Thrown on any localized error
		 */
	    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch action) throws LocalizedException
		{
	    	// Show the page to perform the edit.
	    	PropertyTypeTreeNode selItem = (PropertyTypeTreeNode)action.getSelectedItem();
	    	ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		    AbstractPageContext levelOnePage = ctx.getLevelOnePage(); 

		    // Got the node, now determine the dictionary that is being worked with, and the purpose type (shared or top-level)
		    NewPropTypeData newType = new NewPropTypeData (selItem.getName(), selItem.getPropertyType(), selItem.getDictionary());
		    
		    // determine if we are editing a root node directly or a branch (composite) node under root
		    TypeCode parentTypeCode = ((PropertyTypeTreeNode)selItem.getParent()).getTypeCode();
		    // Elements of an array or list keep their name, so the name field is locked for them.
		    if (TypeCode.ARRAY.equals(parentTypeCode) || TypeCode.LIST.equals(parentTypeCode))
		    {
		    	newType.setNameModifiable(false);	// no change to the name since the name is fixed
		    	
		    }

		    // The same shared-key test as in add. The key must appear after the first character of
		    // the node id.
		    if (selItem.getId().indexOf(PropTypeEditor.SHARED_ROOT_NODE_KEY) > 0)
		    {
		    	// set the purpose to be shared
		    	newType.setPurposeType(PropertyPurposeType.SHARED_TYPE);
		    }
		    
		    // If this item is not a top-level or shared property, then mark its type as fixed and not editable (we can only edit the key
		    // and not the fact that there's an instance of the type we are editing).
		    String pName = ((PropertyTypeTreeNode)selItem.getParent()).getName();
		    // Only direct children of the special roots may change their type. Any deeper node is
		    // marked fixed, so only its key can be edited.
		    if (PropTypeEditor.TOP_LEVEL_NODE_KEY.equals(pName) || PropTypeEditor.SHARED_ROOT_NODE_KEY.equals(pName))
		    {
		    	// do nothing
		    }
		    else
		    {
		    	newType.setFixedType(true);
		    }
		    
		    // create the page context that will be used for the flow.
		    PropertyTypeEditContext editCtx = new PropertyTypeEditContext(newType, CreateEditViewType.EDIT);
		    
		    // Set the Level N page context in context model's children in order to establish the context-driven flow.  The
		    // WebUI machinery will then display the page associated with the context.
		    levelOnePage.setLevelNPage(editCtx);
		    
		    // now forward the request to the actual edit page
		    return new PageForward(editCtx.getPage(), true);		    
			
		}
	}
	
	
}
