package oracle.sysman.vt.olvcentral.ui.view;

import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
 * Tree model whose every level keys rows by the same unique property, so child collections use row
 * keys consistent with the root.
 */
public class VTOlvRowKeyPropertyTreeModel extends ChildPropertyTreeModel
 {
    private String keyProperty;
    /**
    *
    * @param data - instance data
    * @param uniqueKeyProperty - the key property of this instance data
    * @param childProperty - the property of this instance data containing its subordinate instances
    */
    public VTOlvRowKeyPropertyTreeModel(Object data, String uniqueKeyProperty, String childProperty)
    {
            super(new RowKeyPropertyModel(data,uniqueKeyProperty),childProperty);
            // Kept so createChildModel can key each child collection by the same property as the
            // root.
            keyProperty = uniqueKeyProperty;
    }

    @Override
    protected CollectionModel createChildModel(Object childData) 
    {
        CollectionModel cm = new RowKeyPropertyModel(childData, keyProperty);
        // Starts the child model with no current row, so nothing is selected until a row is set.
        cm.setRowIndex(-1);
        return cm;
    }


 }
