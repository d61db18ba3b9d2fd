/*
 * Holds the root node of a search results tree and exposes it to Cabo under the "rootNode" key.
 * Cloning copies the tree through the root node's clone. Selection is pushed down from the root by
 * id. The visible-data iterator lists nodes depth first and descends only into expanded nodes.
 */
package oracle.sysman.emgc.provision.ui.model.search.tree;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataSet;

/**
 * Contains the collection of nodes in a search results tree. Classes extending the
 * AbstractTreeBrowser may not need to reimplement any methods in this class.
 */

public class TreeResultDataSet extends AbstractResultDataSet
{
    // ---------------- Constant Variables ----------------
    private static final String ROOT_NODE_KEY = "rootNode";

    // ---------------- Member Variables ----------------
    private TreeNodeData            _rootNode;

    // ---------------- Constructor ----------------
    public TreeResultDataSet()
    {
        // Intentionally empty
    }

    public TreeResultDataSet(TreeNodeData rootNode)
    {
        super();

        _rootNode = rootNode;
    }

    public TreeResultDataSet(TreeResultDataSet other)
    {
        if (null != other._rootNode) {
            // Only the root's clone is called here; a null root stays null in the copy.
            _rootNode = (TreeNodeData)other._rootNode.clone();
        }
    }
    // ---------------- DataObject Implementation ----------------
    public final TreeNodeData getRootNode()
    {
        return _rootNode;
    }

    public final void setRootNode(TreeNodeData rootNode)
    {
        _rootNode = rootNode;
    }

    /**
     * Selects the visible node with the input id.
     */
    public void setSelection(String nodeId)
    {
        // A null id is rejected even when there is no root.
        if (null == nodeId) {
            throw new NullPointerException("nodeId");
        }
        if (null != _rootNode) {
            // Each node's selected flag becomes whether its id matches. The walk covers every
            // child, whether expanded or not.
            _rootNode.setSelection(nodeId);
        }
    }

    public Object selectValue(RenderingContext rc,Object key)
    {
        Object result = null;

        try {
            // Any other key returns null; it is not passed to the superclass.
            if (ROOT_NODE_KEY.equals(key)) {
                result = _rootNode;
            }
        } catch (Exception  err) {
            rc.getErrorLog().logError(err);
        }

        return result;
    }

    public Object clone()
    {
        return new TreeResultDataSet(this);
    }

    public Iterator getVisibleDataIterator()
    {
        ArrayList nodes = new ArrayList();
        if (null != _rootNode) {
           // For example, if root R is expanded with children A (collapsed, with child A1) and B,
           // the order is R, A, B.
           _rootNode.getVisibleNodes(nodes);
        }
        return nodes.iterator();
    }
}
