/*
 * Changes which nodes of Trinidad tree components are disclosed (expanded) and selected. Expanding
 * everything installs a tree row key set in add-all mode over the tree's own value. Clearing
 * empties the existing disclosed and selected key sets, and when a child-property tree model is
 * given it replaces them with new empty sets bound to that model. Expanding the root adds the key
 * path of the first top-level row to the disclosed set.
 */
package oracle.sysman.sdkImpl.core.ecm.ui.util;

import java.util.ArrayList;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.component.UIXTree;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.ModelUtils;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;

public class EcmSdkTreeUtil
{
  private static Logger s_log = Logger.getLogger(EcmSdkTreeUtil.class);

  public static void expandAllTreeNodes(UIXTree tree)
  {
    // The true argument makes the set start with every row included, so every node shows as
    // disclosed; binding it to the tree's value, converted to a tree model, lets it resolve row
    // keys.
    RowKeySet disclosedRowKeys = new RowKeySetTreeImpl(true);
    disclosedRowKeys.setCollectionModel(ModelUtils.toTreeModel(tree.getValue()));
    tree.setDisclosedRowKeys(disclosedRowKeys);
  }
  
  /**
   * Any exception is logged as a warning and not thrown. The existing sets are cleared in place
   * first, so code holding a reference to them also sees them empty.
   */
  public static void clearTreeSelectionsAndDisclosures(UIXTree tree, 
                                                                                               ChildPropertyTreeModel treeModel) 
  {
    if (tree != null)
    {
      try 
      {
        RowKeySet disclosed = tree.getDisclosedRowKeys();
        if (disclosed != null) 
        {
          disclosed.clear();
          // A new disclosed set is installed only when the tree already had one and a model is
          // supplied.
          if (treeModel != null)
          {
            RowKeySet treeState = new RowKeySetTreeImpl();
            treeState.setCollectionModel(treeModel);
            treeState.clear();
            tree.setDisclosedRowKeys(treeState);
          }
        }
        RowKeySet selected = tree.getSelectedRowKeys();
        if (selected != null)
        {
          selected.clear();
          if (treeModel != null)
          {
            RowKeySet selectedState = new RowKeySetTreeImpl();
            selectedState.setCollectionModel(treeModel);
            selectedState.clear();
            tree.setSelectedRowKeys(selectedState);
          }
        }
      }
      catch (Exception e) {
        s_log.warning("Error clearing tree state",e);
      }
    }
  }

  /**
   * A root-level row key is a list holding the row's index, so [0] names the first top-level row.
   * Nothing happens when the model is null or has no row 0. When the tree table has no disclosed
   * set, one is created and bound to the model before the key is added.
   */
  public static void expandPojoTreeTableRoot(RichTreeTable treeTable, ChildPropertyTreeModel treeModel)
  {
    if (treeModel != null && treeModel.isRowAvailable(0))
    {
      ArrayList rowKey = new ArrayList(1);
      rowKey.add(new Integer(0));
      RowKeySet disclosed = treeTable.getDisclosedRowKeys();
      if (disclosed == null)
      {
        disclosed = new RowKeySetTreeImpl();
        treeTable.setDisclosedRowKeys(disclosed);
        disclosed.setCollectionModel(treeModel);
      }
      disclosed.add(rowKey);
    }
  }
}
