package oracle.sysman.vt.central.ui.home.view;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
 * Tree model whose rows at every level are keyed by one named property instead of by position.
 */
public class VTRowKeyPropertyTreeModel extends ChildPropertyTreeModel {
  private String keyProperty;

  /**
   * Construct a VTRowKeyPropertyTreeModel that uses only top-level keys
   * @param listData  the list data
   * @param keyProperty  key property name
   * @param childrenProperty  children property name
   */
  public VTRowKeyPropertyTreeModel(Object listData,
                         String keyProperty,
                         String childrenProperty) {
    // The top level gets the same key property as every child level, so keys stay consistent down
    // the tree.
    super(new RowKeyPropertyModel(listData, keyProperty), childrenProperty);
    this.keyProperty = keyProperty;
  }

  /**
   * Creates a child model keyed by the same key property.
   * @param childData  the child data
   * @return the child model with no current row
   */
  @Override
  protected CollectionModel createChildModel(Object childData) {
    // Each child level is keyed again by the same property, so child rows are looked up by key
    // rather than by index.
    CollectionModel childModel = new RowKeyPropertyModel(childData, keyProperty); 
    //no current row in the child model
    childModel.setRowIndex(-1);
    return childModel;
  }

}
