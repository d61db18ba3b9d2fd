/*
 * Builds a Trinidad child-property tree in which the root level and every child level are wrapped
 * in a RowKeyPropertyModel keyed by the same node property, and children are read through the
 * child property.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

public class PdbaasRowKeyPropertyTreeModel extends ChildPropertyTreeModel
{
  private String keyProperty;


  public PdbaasRowKeyPropertyTreeModel(Object treeData, String nodePropertyKey, String childNodePropertyKey)
  {
    super(new RowKeyPropertyModel(treeData, nodePropertyKey), childNodePropertyKey);
    keyProperty = nodePropertyKey;
  }

  protected CollectionModel createChildModel(Object childData)
  {

    CollectionModel model = new RowKeyPropertyModel(childData, keyProperty);
    // Setting the row index to -1 leaves the new child collection with no current row.
    model.setRowIndex(-1);

    return model;
  }
}
