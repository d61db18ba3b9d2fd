/*
 * Tree model for Trinidad components that wraps the root data and each child collection in a
 * RowKeyPropertyModel keyed by the same property.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.impl;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

public class DbaasRowKeyPropertyTreeModel extends ChildPropertyTreeModel
{
	private String keyProperty;
  public DbaasRowKeyPropertyTreeModel(Object instance, String keyProperty, String childProperty)
  {
    super(new RowKeyPropertyModel(instance,keyProperty), childProperty);
    this.keyProperty =  keyProperty;
    
  }
  @SuppressWarnings("unchecked")
  @Override
  protected CollectionModel createChildModel(Object childData)
  {
	  CollectionModel model = new RowKeyPropertyModel(childData,keyProperty);
	  // Index -1 leaves no current row in the new child model.
	  model.setRowIndex(-1);	  
	  return model;

  }
}
