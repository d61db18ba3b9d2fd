/*
 * Builds and serves a tree of property nodes over a PropertySetter for a page that views or edits
 * properties, loading each level only when a node is opened. When a setter is present, the
 * constructor creates a root node and fills its first level; deeper levels are filled by
 * expandNode when a node is toggled or expanded in bulk. Rows are addressed by a zero-based index
 * over the currently visible nodes in depth-first order, which setSelectedByIndex and
 * toggleExpandByIndex resolve through getVisibleTreeNodeByIndex. addNewField and removeField
 * change the setter first and then rebuild the children of the selected node's parent, and
 * selectValue answers rendering keys with the tree, mode flags and localized labels.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * This Java class provides data for the Editing or Viewing Properties
 * 
 */
public class PropertyData implements DataObject, Cloneable
{
	/**
	 * Shared by all instances and returned by selectValue for the "localize" key.
	 */
	static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(PropEditRsrc.LOCALIZER);

	/**
	 * The key constants below are the names selectValue compares against the requested key, each
	 * mapping to one value.
	 */
	private String	COLUMN_HEADER_KEY		= "columnHeader";
	private static final String	IS_READ_ONLY_KEY			= "isReadOnly";
	private static final String	IS_EDITABLE_KEY				= "isEditable";
	private static final String	EDIT_BUTTON_KEY				= "editButton";
	private static final String	READ_ONLY_BUTTON_KEY		= "readOnlyButton";
	private static final String	ADD_FIELD_BUTTON_KEY		= "addFieldButton";
	private static final String	REMOVE_FIELD_BUTTON_KEY		= "removeFieldButton";
	private static final String	SELECTED_INDEX_KEY			= "selectedIndex";
	static final String	LOCALIZE_KEY				= "localize";

	private String	ROOT_NODE_KEY		= "rootNode";

	/**
	 * Root id that expandNode maps to null, so that the setter is queried at its top level.
	 */
	public static String ROOT_NODE_ID		= "ROOT_NODE";
	
	// Destination Page
	public static final String DESTINATION = "../components/edit_property";

	private CreateEditViewType	_viewType			= null;
	private PropertySetter		_propertySetter		= null;
	@SuppressWarnings("unused")
	private transient String	_msg				= null;
	private PropertyTreeNode	_rootNode			= null;
	@SuppressWarnings("unused")
	private int					_nodeIdCounter		= 0;
	/**
	 * Set only by setSelectedByIndex, and only when the index resolves to a visible node;
	 * _selectedNodeIndex stays -1 until then and is returned for "selectedIndex".
	 */
	private TreeNodeData		_selectedNode		= null;
	private int					_selectedNodeIndex	= -1;
	private boolean				_isSaveSecret;
	private MessageLocalizer	_propNameLocalizer;
	/**
	 * Constructor
	 * @param propertySetter
	 * @param mode
	 */
	public PropertyData(PropertySetter propertySetter, CreateEditViewType mode, MessageLocalizer propNameLocalizer)
	{
		this(propertySetter, mode, propNameLocalizer, true);
	}

	/**
	 * Constructor
	 * @param propertySetter
	 * @param mode
	 */
	public PropertyData(PropertySetter propertySetter, CreateEditViewType mode, MessageLocalizer propNameLocalizer, boolean isSaveSecret)
	{
		_propertySetter = propertySetter;
		_propNameLocalizer = propNameLocalizer;
		_viewType = mode;
		// getRootNode reads _propertySetter when it expands the root, so the setter must be
		// assigned before this call.
		_rootNode = getRootNode();
		_isSaveSecret = isSaveSecret;
	}
	/**
	 * Copy constructor
	 * @param other
	 */
	public PropertyData(PropertyData other)
	{
		_propertySetter = other._propertySetter;
		_propNameLocalizer = other._propNameLocalizer;
		_viewType = other._viewType;
		// Builds a new tree from the shared setter rather than reusing the other's nodes, so
		// expansion and selection state start fresh in the copy.
		_rootNode = getRootNode();
		_isSaveSecret = other._isSaveSecret;
	}

	private PropertyTreeNode getRootNode()
	{
		// The root starts expanded; with no setter it is returned with no children.
		PropertyTreeNode rootNode = new PropertyTreeNode(this, null, "LBL_AllProperties", ROOT_NODE_ID, "expanded");
		if (_propertySetter == null)
		{
			return rootNode;
		}
		expandNode(rootNode);
		return rootNode;
	}

	/**
	 * @param type
	 * @return boolean indicating whether this is a list of enumerated types.
	 */
	public boolean isListOfEnumeratedType(PropertyType type)
	{
		try
		{
			// Matches a list whose element type, the child named "[]", is enumerated; expandNode
			// shows such a list as a single leaf row instead of expanding its elements, and a
			// PropertyException is logged and yields false.
			return TypeCode.LIST.equals(type.getTypeCode()) && TypeCode.ENUMERATED.equals(type.getChildType("[]").getTypeCode());
		}
		catch (PropertyException err)
		{
			ProvisionContext.LOGGER.error(err);
			return false;
		}
	}

	/**
	 * @return Returns the propertySetter.
	 */
	public PropertySetter getPropertySetter()
	{
		return _propertySetter;
	}

	/**
	 * @return Returns the isSaveSecret.
	 */
	public boolean isSaveSecret()
	{
		return _isSaveSecret;
	}

	/**
	 * @return Returns the propNameLocalizer.
	 */
	public MessageLocalizer getPropNameLocalizer()
	{
		return _propNameLocalizer;
	}

	/**
	 * @return Returns the viewType.
	 */
	public CreateEditViewType getViewType()
	{
		return _viewType;
	}

	public void setViewType(CreateEditViewType mode)
	{
		_viewType = mode;
	}

	/**
	 * @param index
	 */
	public void setSelectedByIndex(int index)
	{
		// Negative indexes are ignored, and an index past the last visible row finds no node, so
		// the current selection is kept in both cases.
		if (index < 0)
		{
			return;
		}
		int[] indexArray = new int[]{index};
		TreeNodeData selectedNode = getVisibleTreeNodeByIndex(_rootNode, indexArray);
		if (selectedNode != null)
		{
			_selectedNode = selectedNode;
			_selectedNodeIndex = index;
			selectedNode.setSelection(true);
		}
	}

	/**
	 * @param index
	 * @return zero-based index TreeNodeData
	 */
	public TreeNodeData getVisibleTreeNodeByIndex(int index)
	{
		int [] indexArray = new int[] {index};
		return getVisibleTreeNodeByIndex(_rootNode, indexArray);
	}

	/**
	 * @param node
	 * @param indexArray
	 * @return TreeNodeData by an index
	 */
	public TreeNodeData getVisibleTreeNodeByIndex(TreeNodeData node, int [] indexArray)
	{
		// The one-element array acts as a counter shared across the recursion, and each visited
		// visible node uses up one step. Example: root expanded with children A (expanded, holding
		// A1 and A2) and B; for index 3 the root takes it to 2, A to 1, A1 to 0 and returns null
		// because A1 is collapsed, then A2 sees 0 and is returned.
		if (indexArray[0] < 0 || node == null)
		{
			return null;
		}
		if (indexArray[0] == 0)
		{
			// current node is the one
			return node;
		}
		indexArray[0] -= 1;
		// A collapsed node counts as one row, and its children are not counted.
		if (!node.isExpanded())
		{
			// no TreeNodeData within this node is visible
			return null;
		}
		TreeNodeData[] children = node.getChildren();
		if (children == null)
		{
			return null;
		}
		TreeNodeData resultNode = null;
		for (int i = 0; i < children.length; i++)
		{
			if ((resultNode = getVisibleTreeNodeByIndex(children[i], indexArray)) != null)
			{
				// index has been decremented to 0.
				return resultNode;
			}
		} // for loop
		return null;
	}

	/**
	 * @param index
	 * @param obj
	 */
	public void setNodeValueByIndex(int index, Object obj)
	{
		getVisibleTreeNodeByIndex(index);
	}

	/**
	 * @param eventNodeIndex
	 */
	public void toggleExpandByIndex(int eventNodeIndex)
	{
		int[] indexArray = new int[] {eventNodeIndex};
		TreeNodeData node = getVisibleTreeNodeByIndex(_rootNode, indexArray);
		if (node != null)
		{
			node.toggleExpandCollapse();
		}
	}

	/**
	 * @param id
	 */
	public void toggleExpandById(String id)
	{
		if (_rootNode == null)
		{
			return;
		}
		// Looks the node up by its dotted id from the root; an unknown id leaves the tree
		// unchanged.
		PropertyTreeNode node = (PropertyTreeNode)_rootNode.getNode(id);
		if (node == null)
		{
			return;
		}
		// Children are loaded before toggling so that an opened node has rows to show.
		expandNode(node);
		node.toggleExpandCollapse();
	}

	/**
	 * @param isExpand
	 */
	public void expandAll(boolean isExpand)
	{
		this.expandAll(_rootNode, isExpand);
	}

	/**
	 * @param node
	 * @param isExpand
	 */
	public void expandAll(PropertyTreeNode node, boolean isExpand)
	{
		// Toggles only when the state differs, loading children first; because the recursion then
		// walks the newly loaded children, expanding with true loads the whole tree.
		if (node != null && node.isExpanded() != isExpand)
		{
			// needs to toggle
			expandNode(node);
			node.toggleExpandCollapse();
		}
		TreeNodeData[] children = node.getChildren();
		if (children == null)
		{
			return;
		}
		for (int i = 0; i < children.length; i++)
		{
			expandAll((PropertyTreeNode)children[i], isExpand);
		}
	}

	/**
	 * @param node
	 */
	private void expandNode(PropertyTreeNode node)
	{
		// Non-null children mean the node is already loaded; a node whose load found no names
		// keeps null children and is queried again on each call.
		if (node.getChildren() != null)
		{
			// expanded already
			return;
		}
		try
		{
			String thisNodeId = node.getId();
			if (thisNodeId.equals(ROOT_NODE_ID))
			{
				thisNodeId = null;
			}
			String[] childNames = getChildrenNames(thisNodeId);
			if (childNames == null || childNames.length == 0)
			{
				return;
			}
			ArrayList childList = new ArrayList();

			for (int i = 0; i < childNames.length; i++)
			{
				String isExpand = "no";
				String childId = null;
				if (thisNodeId != null)
				{
					// Child ids are dotted paths from the top level, for example a list child of
					// "a.b" gets the id "a.b.[0]".
					childId = node.getId() + "." + childNames[i];
				} else
				{
					childId = childNames[i];
				}

				PropertyType childType = _propertySetter.getType(childId);
				// Hidden types get no row at all, so they also shift no visible indexes.
				if (childType.isUiHintHidden())
				{
					// skip this node
					continue;
				}
				// Only children that have their own child names and are not enumerated lists start
				// "collapsed"; the others are created with state "no" as leaves.
				if (childType.getChildrenNames() != null && !isListOfEnumeratedType(childType))
				{
					isExpand = "collapsed";
				}
				childList.add(new PropertyTreeNode(this, node, childNames[i], childId, isExpand));
			}
			PropertyTreeNode[] children = new PropertyTreeNode[childList.size()];
			childList.toArray(children);
			node.setChildren(children);
		} catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}
	}

	/**
	 * @param nodeId
	 * @return String[]
	 */
	private String[] getChildrenNames(String nodeId)
	{
		try
		{
			TypeCode nodeTypeCode = _propertySetter.getType(nodeId).getTypeCode();
			// Arrays and lists are given synthetic names "[0]" to "[n-1]" from the setter's size,
			// maps use their element names, and any other type returns null, making the node a
			// leaf.
			if (TypeCode.ARRAY.equals(nodeTypeCode) || TypeCode.LIST.equals(nodeTypeCode))
			{
				int size = _propertySetter.size(nodeId);
				String [] childNames = new String[size];
				for (int i = 0; i < size; i++)
				{
					childNames[i] = "[" + i + "]";
				}
				return childNames;
			}
			if (!TypeCode.MAP.equals(nodeTypeCode))
			{
				return null;
			}
			return _propertySetter.getMapElementNames(nodeId);
		} catch (PropertyException err)
		{
			ProvisionContext.LOGGER.error(err);
			return null;
		}
	}
	/**
	 * @throws LocalizedException
	 */
	public void addNewField()
	throws LocalizedException
	{
		if(_selectedNode == null)
		{
			throw new LocalizedException(PropEditRsrc.MSG_NO_PROP_SELECTED);
		}

		// The selected node must itself be a list; extendList grows it in the setter.
		if(!TypeCode.LIST.equals(_propertySetter.getType(_selectedNode.getId()).getTypeCode()))
		{
			throw new LocalizedException(PropEditRsrc.MSG_OPERATION_NOT_SUPPORTED);
		}
		_propertySetter.extendList(_selectedNode.getId());
		PropertyTreeNode parent = (PropertyTreeNode)_selectedNode.getParent();
		// Clearing the parent's children forces expandNode to reload them, so the rows match the
		// changed setter.
		parent.setChildren(null);
		expandNode(parent);
	}
	/**
	 * @throws LocalizedException
	 */
	public void removeField()
	throws LocalizedException
	{
		if(_selectedNode == null)
		{
			throw new LocalizedException(PropEditRsrc.MSG_NO_PROP_SELECTED);
		}
		PropertyTreeNode parent = (PropertyTreeNode)_selectedNode.getParent();
		// Removal is allowed when the parent is the root, meaning a top-level property, or when
		// the parent is a list; a selected root has no parent and is rejected.
		if(parent == null || (parent.getParent() != null && !TypeCode.LIST.equals(_propertySetter.getType(parent.getId()).getTypeCode())))
		{
			throw new LocalizedException(PropEditRsrc.MSG_OPERATION_NOT_SUPPORTED);
		}
		// remove element from parent
		_propertySetter.removeElement(_selectedNode.getId());
		parent.setChildren(null);
		expandNode(parent);
	}
	/**
	 * A single left-aligned value column is reported as the tree's column header.
	 */
	private static final TreeColumnData[] COLUMN_SPECS = new TreeColumnData[] { new TreeColumnData(PropEditRsrc.LBL_VALUE, TreeColumnData.LEFT_ALIGNED, null) };

	/**
	 * <p>Returns the value of the specified key.</p>
	 */
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			if(COLUMN_HEADER_KEY.equals(key))
			{
				result = TreeColumnData.toDataObjectList(COLUMN_SPECS);
			}
			else if(ROOT_NODE_KEY.equals(key))
			{
				result = _rootNode;
			}
			else if(IS_EDITABLE_KEY.equals(key))
			{
				// isEditable and isReadOnly are always opposites, and only EDIT mode counts as
				// editable.
				result = CreateEditViewType.EDIT.equals(_viewType) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if(IS_READ_ONLY_KEY.equals(key))
			{
				result = CreateEditViewType.EDIT.equals(_viewType) ? Boolean.FALSE : Boolean.TRUE;
			}
			else if(SELECTED_INDEX_KEY.equals(key))
			{
				result = new Integer(_selectedNodeIndex);
			}
			else if(EDIT_BUTTON_KEY.equals(key))
			{
				result = PropEditRsrc.OP_EDIT.localize(locale);
			}
			else if(READ_ONLY_BUTTON_KEY.equals(key))
			{
				result = PropEditRsrc.OP_READ_ONLY.localize(locale);
			}
			else if(ADD_FIELD_BUTTON_KEY.equals(key))
			{
				result = PropEditRsrc.OP_ADD_FILED.localize(locale);
			}
			else if(REMOVE_FIELD_BUTTON_KEY.equals(key))
			{
				result = PropEditRsrc.OP_REM_FIELD.localize(locale);
			}
			else if(LOCALIZE_KEY.equals(key))
			{
				result = RESOURCE_BUNDLE;
			}
		}
		catch(Exception err)
		{
			// Any failure is logged through the rendering context, and null is returned for that
			// key.
			rc.getErrorLog().logError(err);
		}
		return result;
	}

}
