package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;

/**
 * This class implements helper functions that are used to extend lists of component and image types with list elements. 
 */
public class TreeNodeHelper {
	// private data
	private final TreeNodeHelper _parent;
	private final String      _name;
	private       ArrayList   _children;

	/**
	 * Extend lists of a type with list elements as specified by the given property types.
	 * @param pathValues contains pairs of property names and values (properties of a component, image etc.);
	 *        the elements of this 2-dimensional array must be in the order of creation,
	 *        i.e. a list element cannot be created if the list does not exist. 
	 * @param props defines the type (components, image etc.) to which the new list elements should be added.
	 * @throws PropertyException if an error happens during creation of list elements
	 */
	static void extendLists(String[][] pathValues, PropertySetter props) throws PropertyException {
        // Paths are split on '[' and ']', so "A[0]B[1]" gives tokens A, 0, B, 1: list A, element
        // 0, nested list B, element 1.
        TreeNodeHelper lists = buildListTypeTree(pathValues);
        addListElements(lists, props);
    }
	
	// create data structure representing list types and list element types from an array of name-value pairs
	static TreeNodeHelper buildListTypeTree(String[][] props) {
        TreeNodeHelper root = new TreeNodeHelper(null, "root");
        // The loop reads props.length, so a null array fails here.
        for (int i = 0; i < props.length; i++) {
            StringTokenizer pathElements = new StringTokenizer(props[i][0], "[]");
            createListType(root, pathElements);
        }
        return root;
    }
	
    // extend lists by adding list elements
	static void addListElements(TreeNodeHelper elements, PropertySetter props) throws PropertyException {
        // Every child of the given node is a list name; each of these lists is rebuilt on props.
        TreeNodeHelper[] lists = elements.getChildren();
        for (int i = 0; i < lists.length; i++) {
            addElementsToList(lists[i], props);
        }
    }
	// tree structure to represent the created lists and their contents
    // --------------------------------------------------------------------------------

    // constructor
    public TreeNodeHelper(TreeNodeHelper parent, String name) {
        _parent = parent;
        _name = name;
        _children = new ArrayList();
    }

    // overriden Object.toString method
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        toString("", buf);
        return buf.toString();
    }

    // tree traversal methods
    // ----------------------------------------------------------------------------

    public String getName() {
        return _name;
    }

    public int getChildCount() {
        return _children.size();
    }

    public void addChild(TreeNodeHelper child) {
        _children.add(child);
    }

    public TreeNodeHelper getChild(String name) {
        for (int i = 0; i < _children.size(); i++) {
            TreeNodeHelper child = (TreeNodeHelper) _children.get(i);
            if (name.equals(child.getName())) {
                return child;
            }
        }
        return null;
    }

    public TreeNodeHelper[] getChildren() {
        TreeNodeHelper[] children = new TreeNodeHelper[_children.size()];
        _children.toArray(children);
        return children;
    }

    public Set getChildrenNames() {
        HashSet names = new HashSet(_children.size());
        for (int i = 0; i < _children.size(); i++) {
            names.add(((TreeNodeHelper) _children.get(i)).getName());
        }
        return names;
    }

    // helper method to recursively create a string representation of the tree
    private void toString(String indent, StringBuffer buf) {
        buf.append(indent);
        buf.append(_name);
        buf.append('\n');
        for (int i = 0; i < _children.size(); i++) {
            String newIndent = indent + "    ";
            TreeNodeHelper child = (TreeNodeHelper) _children.get(i);
            child.toString(newIndent, buf);
        }
    }

    // methods that build tree structure from an array of property names and values
    // ----------------------------------------------------------------

    private static void createListType(TreeNodeHelper parent, StringTokenizer pathElements) {
        if (!pathElements.hasMoreTokens()) {
            return;
        }
        String listName = pathElements.nextToken();
        TreeNodeHelper list = parent.getChild(listName);
        if (list == null) {
            list = new TreeNodeHelper(parent, listName);
        }
        if (createListElement(list, pathElements)) {
            if (null == parent.getChild(listName)) 
            	// add the list to its parent only if it is not there yet
            {
            	parent.addChild(list);
            }
        }
    }

    /**
     * Element nodes are named by their index text and kept in the order first seen, not sorted by
     * number.
     */
    private static boolean createListElement(TreeNodeHelper parent, StringTokenizer pathElements) {
        if (!pathElements.hasMoreTokens()) {
            return false;
        }
        String index = pathElements.nextToken();
        TreeNodeHelper element = parent.getChild(index);
        if (element == null) {
            element = new TreeNodeHelper(parent, index);
            parent.addChild(element);
        }
        createListType(element, pathElements);
        return true;
    }

    /**
     * Existing elements are removed from the last index down so that indices still to be removed
     * keep their positions; the list itself is kept.
     */
    private static void addElementsToList(TreeNodeHelper list, PropertySetter props) throws PropertyException {
        // delete the elements from the list (keep empty list)
        int cnt = props.size(list.getName());
        for (int i = cnt - 1; i >= 0; i--) {
            String name = list.getName() + "[" + i + "]";
            props.removeElement(name);
        }
        // add the elements
        TreeNodeHelper[] elements = list.getChildren();
        // New elements are numbered 0, 1, 2 in tree order, whatever index text was given, so
        // "L[5]" alone becomes L[0].
        for (int i = 0; i < elements.length; i++) {
            props.extendList(list.getName());
            String name = list.getName() + "[" + i + "]";
            PropertySetter element = props.getPropertySetter(name);
            addListElements(elements[i], element);
        }
    }
   
}
