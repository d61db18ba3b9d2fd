package oracle.sysman.ssa.dbaas.model.sch.pool.impl;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
 * Tree model whose every level uses the same row key property, so child rows are keyed like the
 * root.
 */
public class SchaasRowKeyPropertyTreeModel extends ChildPropertyTreeModel
{
    private String keyProperty;
  
  public SchaasRowKeyPropertyTreeModel(Object instance, String keyProperty,
                              String childProperty)
  {
    super(new RowKeyPropertyModel(instance, keyProperty), childProperty);
    this.keyProperty = keyProperty;
  }
  
  /**
   * Create the collection model for a child using this nodes child property.
   * 
   * @param childData data for the child
   * @return the child collection model
   */
  protected CollectionModel createChildModel (Object childData)
  {
    // Each child level gets its own RowKeyPropertyModel built from the key property saved in the
    // constructor.
    CollectionModel model = new RowKeyPropertyModel(childData, keyProperty);
    /* the above model initially points to the first row, which is never what
     * we want - be it for a null or a valid data source - so 
     * we always want to reset the row index*/
    model.setRowIndex(-1);
    return model;
  }  

}
