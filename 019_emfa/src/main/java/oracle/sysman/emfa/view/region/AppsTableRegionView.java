/*
 * Builds the tree model behind the applications tree table from the page-flow-scoped model, both
 * on construction and again on each reset. The rows are sorted by display name and wrapped so that
 * each row's children property supplies its subrows. When the tree table component is found on the
 * page, its disclosed rows are cleared, and for a non-empty list every row is then disclosed, so
 * the tree shows fully expanded.
 */
package oracle.sysman.emfa.view.region;

import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.AppsTableRegionModel;
import oracle.sysman.emfa.model.util.HGridRowInfo;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class AppsTableRegionView implements RefreshListener
{
    private TreeModel   m_treeModel;
    
    /**
     * Absolute client id used to look up the tree table, so it must match the page's
     * naming-container path.
     */
    private static final String TREE_TABLE_ID = "emT:appsTableRegion:pcl1:appsTree";
    
    public AppsTableRegionView()
    {
    }

    public void reset()
    {
        initializeData();
    }

    @PostConstruct
    public void initializeData()
    {
        AppsTableRegionModel model =
            (AppsTableRegionModel)AdfUtil.evaluateExpression(
                "#{pageFlowScope.AppsTableRegionModel}", AppsTableRegionModel.class);

        populateAppsTable(model);
    }

    private void populateAppsTable(AppsTableRegionModel model)
    {
        List<? extends HGridRowInfo> apps = model.getAppTableInfo();
        Collections.sort(apps, HGridRowInfo.SORT_BY_DISPLAY_NAME);

        m_treeModel = new ChildPropertyTreeModel(apps, "children");
        
        RichTreeTable treeTable = (RichTreeTable)AdfUtil.findComponent(TREE_TABLE_ID);

        if (treeTable != null)
        {
            RowKeySet currentDisclosedRowKeySet = treeTable.getDisclosedRowKeys();
            if (null != currentDisclosedRowKeySet)
            {
                currentDisclosedRowKeySet.clear();
            }
            if (apps == null || !apps.isEmpty())
            {
                RowKeySet disclosedRowKeySet = new RowKeySetTreeImpl();
                disclosedRowKeySet.setCollectionModel(m_treeModel);
                // With the tree model attached, addAll marks every node at every level as
                // disclosed.
                disclosedRowKeySet.addAll();
                treeTable.setDisclosedRowKeys(disclosedRowKeySet);
            }
        }
    }

    public TreeModel getAppsTree()
    {
        return m_treeModel;
    }
}
