package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;

/**
 * Tree node used to build the list structure described by property paths.
 *
 */
@Deprecated
public class TreeNodeHelper
{
    // Go through all the property paths and check for List types.
  static void extendLists(String[][] pathValuePairs, PropertySetter properties)
      throws PropertyException
  {
    // A tree is built first so each list's full set of indices is known before any list is
    // rebuilt.
    TreeNodeHelper listTypeTree = buildListTypeTree(pathValuePairs);
    addListElements(listTypeTree, properties);
  }

    // Build up a tree representing the List structure obtained from property paths.
  static TreeNodeHelper buildListTypeTree(String[][] properties)
  {
    TreeNodeHelper root = new TreeNodeHelper(null, "root");
    for (int i = 0; i < properties.length; i++)
    {
      // Splitting on brackets alternates list names and indices, for example "a[0]b[2]" gives "a",
      // "0", "b", "2".
      StringTokenizer pathElements = new StringTokenizer(properties[i][0],
                                                         "[]");
      createListType(root, pathElements);
    }
    return root;
  }

    // If any children exist, we have a list - now get that list added to the property tree.
  static void addListElements(TreeNodeHelper element, PropertySetter properties)
      throws PropertyException
  {
    // Every child of this node is a list to be rebuilt on the given setter.
    TreeNodeHelper[] lists = element.getChildren();
    for (int i = 0; i < lists.length; i++)
      addElementsToList(lists[i], properties);
  }


    private final TreeNodeHelper _parent;
    private final String _name;
    private ArrayList _children;

    public TreeNodeHelper(TreeNodeHelper parent, String name)
    {
        _parent = parent;
        _name = name;
        _children = new ArrayList();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        toString("", sb);
        return sb.toString();
    }

    public String getName()
    {
        return _name;
    }

    public int getChildCount()
    {
        return _children.size();
    }

    public void addChild(TreeNodeHelper child)
    {
        _children.add(child);
    }

    public TreeNodeHelper getChild(String name)
    {
        for (int i = 0; i < _children.size(); i++) {
            TreeNodeHelper child = (TreeNodeHelper)_children.get(i);
            if (name.equals(child.getName()))
                return child;
        }
        return null;
    }

    public TreeNodeHelper[] getChildren()
    {
       TreeNodeHelper[] children = new TreeNodeHelper[_children.size()];
        _children.toArray(children);
        return children;
    }

    public Set getChildrenNames()
    {
        Set names = new HashSet(_children.size());
        for (int i = 0; i < _children.size(); i++) {
            names.add(((TreeNodeHelper)_children.get(i)).getName());
        }

        return names;
    }

    private void toString(String indent, StringBuffer sb)
    {
        sb.append(indent);
        sb.append(_name);
        sb.append('\n');
        for (int i = 0; i < _children.size(); i++) {
            String newIndent = indent + "    ";
            TreeNodeHelper child = (TreeNodeHelper)_children.get(i);
            child.toString(newIndent, sb);
        }
    }

    // Create the list under the supplied parent.
  private static void createListType(TreeNodeHelper parent, StringTokenizer pathElements)
  {
    if (!pathElements.hasMoreTokens())
      return;
    String listName = pathElements.nextToken();
    TreeNodeHelper list = parent.getChild(listName);
    if (list == null)
      list = new TreeNodeHelper(parent, listName);
    // A list node is attached only if its path carried at least one index, and only once even when
    // many paths share it.
    if (createListElement(list, pathElements) && (null == parent.getChild(listName)))
      parent.addChild(list);
  }

    // Create the list element within the list.  Returns false if the path
    // has no list index left, true otherwise.
  private static boolean createListElement(TreeNodeHelper parent, StringTokenizer pathElements)
  {
    // Returning false here keeps a trailing name with no index from being treated as a list.
    if (!pathElements.hasMoreTokens())
      return false;                                // No list indices left to find
    String index = pathElements.nextToken();
    TreeNodeHelper element = parent.getChild(index);
    if (element == null)
    {
      element = new TreeNodeHelper(parent, index);
      parent.addChild(element);
    }
    // Whatever follows the index is parsed as nested lists inside that element.
    createListType(element, pathElements);
    return true;
  }

    // Add the child entries in the list from our tree representation.
  private static void addElementsToList(TreeNodeHelper list, PropertySetter properties)
      throws PropertyException
  {
    // Make sure the list is clear first.  If we don't empty it we get
    // elements left over, plus we need to free up the name space "indices"
    int cnt = properties.size(list.getName());
    // Removes from the last index down so earlier indices keep their names while deleting.
    for (int i = cnt - 1; i >= 0; --i)
    {
      String name = list.getName() + "[" + i + "]";
      properties.removeElement(name);
    }
    TreeNodeHelper[] elements = list.getChildren();
    // Elements are re-created in tree order, so indices are renumbered from 0. For example, paths
    // with indices 0 and 5 give a list of two elements at [0] and [1].
    for (int i = 0; i < elements.length; i++)
    {
      properties.extendList(list.getName());
      String name = list.getName() + "[" + i + "]";
      PropertySetter element = properties.getPropertySetter(name);
      addListElements(elements[i], element);
    }
  }
}
