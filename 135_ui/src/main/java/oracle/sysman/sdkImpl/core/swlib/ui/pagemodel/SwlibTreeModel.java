/*
 * Tree model that wraps both the root data and every child collection in a RowKeyPropertyModel
 * keyed on the same property, so each level identifies rows by that property's value.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

public class SwlibTreeModel extends ChildPropertyTreeModel
{
  private String keyProperty;

  public SwlibTreeModel(Object instance,String keyProperty,
                                String childProperty)
  {

    super(new RowKeyPropertyModel(instance, keyProperty), childProperty);
    this.keyProperty = keyProperty;
  }

  protected CollectionModel createChildModel(Object childData)
  {
    // return a RowKeyPropertyModel to keep track of rowkeys
    CollectionModel model = new RowKeyPropertyModel(childData,
                                                       keyProperty);
    // Starts each child model with no current row.
    model.setRowIndex(-1);
    return model;
  }
}
