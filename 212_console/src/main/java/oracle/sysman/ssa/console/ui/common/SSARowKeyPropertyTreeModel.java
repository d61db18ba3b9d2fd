package oracle.sysman.ssa.console.ui.common;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
 * The SSARowKeyPropertyTreeModel is a Tree model over a hierarchical data set where
 * each tree node's child nodes are available through some property getter.  The
 * SSARowKeyPropertyTreeModel creates RowKeyPropertyModel models for each child node
 * instance and returns the property getter on each instance to determine each child
 * node's set of child nodes.
 *
 * 
 */
public class SSARowKeyPropertyTreeModel extends ChildPropertyTreeModel 
{
  private String keyProperty;

  /**
   * Construct a SSARowKeyPropertyTreeModel with a Key Property
   * @param instance the tree's isLeaf method will typically be invoked with
   * this instance to determine if this tree node is a leaf node
   * @param keyProperty the property used as the row key of each node's model.
   * @param childrenProperty the getter, given on nodes that isLeaf return false,
   * that will be given each child node and which will return a list of the next
   * set of child nodes. 
   */
  public SSARowKeyPropertyTreeModel(Object instance, String keyProperty,
                                       String childrenProperty) {
    // The root is wrapped in a RowKeyPropertyModel so its rows are keyed by keyProperty rather
    // than by index.
    super(new RowKeyPropertyModel(instance, keyProperty),
          childrenProperty);
    // Kept so that every child model created later uses the same key property as the root.
    this.keyProperty = keyProperty;
  }

  /**
   * Called for each child node, so every level of the tree is keyed by the same property.
   */
  protected CollectionModel createChildModel(Object childData) {
    CollectionModel model = new RowKeyPropertyModel(childData, keyProperty);
    // Make the new CollectionModel not have a position
    model.setRowIndex(-1);
    return model;
  }


}
