/*
 * Wraps one provisioning target summary as a node in a tree, or stands for the root when no
 * summary is given. A null summary gives a fixed root id, the resource root label and an initial
 * state of "expanded"; any other node starts as "no" and takes its id and name from a table item
 * built around the summary. selectValue maps each rendering key to a summary or table-item value,
 * and passes the root and any unknown key to the superclass. clone and copyChildren rebuild nodes
 * through the copy constructor, so copies share the source node's table item. refreshChildren does
 * nothing, so children come only from the superclass.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetSummaryTableItem;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * A node in the Hardware Tree view.
 */
public class SuiteInstTreeNode extends TreeNodeData
{

	/**
	 * Id returned by getId whenever the node has no table item.
	 */
	public static final String ROOT_NODE_ID = "rootNodeId";

	/**
	 * Rendering keys that selectValue checks in order; any other key goes to the superclass.
	 */
	public static final String DESC_KEY = "desc";
	public static final String SUITE_IMAGE_KEY = "suiteImage";
	public static final String STATUS_KEY = "status";
	public static final String CURR_ASSIGNMENT_KEY = "currAssignment";
	public static final String HW_SERVERS_COUNT_KEY = "hwServersCount";
	/**
	 * Null means the node was built without a summary and is treated as the root; set only by the
	 * two constructors.
	 */
	ProvisionTargetSummaryTableItem _targetSummaryTableItem;


	public SuiteInstTreeNode(String eventHandlerPage, ProvisionTargetSummary targetSummaryTableItem, SuiteInstTreeNode parent)
	{
		// The third argument is "expanded" for a node with no summary and "no" for all others.
		super(eventHandlerPage, parent, targetSummaryTableItem == null ? "expanded" : "no");
		// The incoming summary is wrapped in a new table item, which supplies the name, id, image
		// path and assignment.
		_targetSummaryTableItem = (targetSummaryTableItem != null) ? new ProvisionTargetSummaryTableItem(targetSummaryTableItem) : null;
	}

	public SuiteInstTreeNode(SuiteInstTreeNode parent, SuiteInstTreeNode other)
	{
		super(parent, other);
		// Only the reference is copied, so the copy and the source share one table item.
		_targetSummaryTableItem = other._targetSummaryTableItem;
	}

	@Override
	public final Object clone()
	{
		// The clone keeps the same parent; it is not re-attached anywhere.
		return new SuiteInstTreeNode((SuiteInstTreeNode) getParent(), this);
	}

	// ---------------------------------------------------------------------
	// METHOD:  getName
	// ---------------------------------------------------------------------
	public String getName()
	{
		// Without a locale the root label comes from toString; the Locale overload below localizes
		// it instead.
		return _targetSummaryTableItem == null ? SuiteInstModelRsrc.LBL_ROOT_NODE.toString() :
				_targetSummaryTableItem.getName();
	}

	//---------------------------------------------------------------------
	// METHOD:  getName
	//---------------------------------------------------------------------
	@Override
	public String getName(Locale locale)
	{
		return _targetSummaryTableItem == null ?
				SuiteInstModelRsrc.LBL_ROOT_NODE.localize(locale) :
					_targetSummaryTableItem.getName();
	}

	// ---------------------------------------------------------------------
	// METHOD:  getId
	// ---------------------------------------------------------------------
	@Override
	public String getId()
	{
		return _targetSummaryTableItem == null ? ROOT_NODE_ID :
				_targetSummaryTableItem.getId();

	}

	// ---------------------------------------------------------------------
	// METHOD:  isRootNode
	// ---------------------------------------------------------------------
	/**
	 * 
	 * @return true, if this node is the root node
	 */
	public boolean isRootNode()
	{
		// Both conditions must hold: a node built with a null summary but given a parent still
		// gets the root name and id, yet is not reported as root here.
		return (_targetSummaryTableItem == null && getParent() == null);
	}

	// ---------------------------------------------------------------------
	// METHOD:  getSuiteImage
	// ---------------------------------------------------------------------
	public String getSuiteImage(Locale locale)
	{
		// A node with no table item has no image, so it returns null.
		if (_targetSummaryTableItem == null)
		{
			return null;
		}

		return _targetSummaryTableItem.getImagePath();
	}

	// ---------------------------------------------------------------------
	// METHOD:  copyChildren
	// ---------------------------------------------------------------------
	@Override
	protected TreeNodeData[] copyChildren(TreeNodeData toParent)
	{

		// Reads the current children from the superclass; a null array is returned as null rather
		// than as an empty array.
		TreeNodeData[] children = super.getChildren();

		if (null == children)
		{

			return null;
		}

		TreeNodeData[] copy = new TreeNodeData[children.length];

		for (int i = 0; i < children.length; i++)
		{

			// Each child is rebuilt through the copy constructor under toParent. The casts require
			// toParent and every child to be SuiteInstTreeNode, or a ClassCastException is thrown.
			copy[i] = new SuiteInstTreeNode((SuiteInstTreeNode) toParent, (SuiteInstTreeNode) children[i]);
		}

		return (copy);
	}

	//---------------------------------------------------------------------
	// METHOD:  refreshChildren
	//---------------------------------------------------------------------
	@Override
	public void refreshChildren(AbstractSearchCriteria filter) throws LocalizedException
	{
	}

	// ---------------------------------------------------------------------
	// METHOD:  getTargetSummary
	// ---------------------------------------------------------------------
	public ProvisionTargetSummary getTargetSummary()
	{
		// Valid only on a non-root node, because the table item is dereferenced without a null
		// check.
		return _targetSummaryTableItem.getTargetSummary();
	}

	// ---------------------------------------------------------------------
	// METHOD:  selectValue
	// ---------------------------------------------------------------------
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
		// The locale is used only by the image and status branches.
		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			if (_targetSummaryTableItem == null)
			{
				//this is the root node, so let the super class handle it.
				return super.selectValue(rc, key);
			}
			else if (SuiteInstTreeNode.DESC_KEY.equals(key))
			{
				result = getTargetSummary().getDescription();
			}
			else if (SuiteInstTreeNode.SUITE_IMAGE_KEY.equals(key))
			{
				result = getSuiteImage(locale);
			}
			else if (SuiteInstTreeNode.STATUS_KEY.equals(key))
			{
				result = getTargetSummary().getTargetStatus().toString(locale);
			}
			else if (SuiteInstTreeNode.CURR_ASSIGNMENT_KEY.equals(key))
			{
				result = _targetSummaryTableItem.getAssignment().getStatus().toString(locale);
			}
			else if (SuiteInstTreeNode.HW_SERVERS_COUNT_KEY.equals(key))
			{
				// The child count of the summary is returned boxed as an Integer.
				result = new Integer(getTargetSummary().getChildCount());
			}

			else
			{
				result = super.selectValue(rc, key);
			}
		}
		catch(Exception err)
		{
			// Any failure in a branch is logged and leaves result null, so the page gets null
			// instead of an exception.
			rc.getErrorLog().logError(err);
		}

		return result;
	}
}
