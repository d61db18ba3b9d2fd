/*
 * Feeds the servers tree table from the page-flow-scoped region model. On creation, and again
 * whenever reset is called through the refresh listener, it rebuilds the tree from the model's
 * server rows, using each row's "children" property. It then finds the table by a fixed component
 * id and expands every row. Unlike the instance view, it expands rows on every rebuild, not only
 * after a search.
 */
package oracle.sysman.emfa.view.region;

import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.ServersTableRegionModel;
import oracle.sysman.emfa.model.util.HGridRowInfo;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class ServersTableRegionView implements RefreshListener {
	private TreeModel    m_treeModel;
	/**
	 * This is an absolute component id. If it does not match the page, findComponent gives null
	 * and the tree is rebuilt without changing its expansion.
	 */
	private static final String TREE_TABLE_ID    = "emT:stRgn:pcl1:serversTree";
	private static Logger s_log = Logger.getLogger(ServersTableRegionView.class);

	public ServersTableRegionView()
	{
		super();
	}
	
	/**
	 * Runs initializeData again, so the tree picks up the model's current server list.
	 */
	public void reset()
	{
		initializeData();
	}
	@PostConstruct
	public void initializeData()
	{
		ServersTableRegionModel model = (ServersTableRegionModel)AdfUtil.evaluateExpression("#{pageFlowScope.ServersTableRegionModel}", ServersTableRegionModel.class);
		populateServersTable(model);
	}

	/**
	 * Always clears the table's expansion and then discloses every row of the new tree. An empty
	 * or null server list therefore leaves the table with nothing expanded.
	 */
	private  void populateServersTable(ServersTableRegionModel model) {
		List<HGridRowInfo> servers = model.getServerTableInfo();
		m_treeModel    = new ChildPropertyTreeModel(servers, "children");
		RichTreeTable treeTable = (RichTreeTable)AdfUtil.findComponent(TREE_TABLE_ID);

		// Expand all rows of the rebuilt tree
		if (treeTable != null) {
			RowKeySet currentDisclosedRowKeySet = treeTable.getDisclosedRowKeys();
			if (currentDisclosedRowKeySet != null)
			{
				currentDisclosedRowKeySet.clear();
			}

			if (servers != null && !servers.isEmpty()) {
				
				RowKeySet disclosedRowKeySet = new RowKeySetTreeImpl();
				// Binding the key set to the new model before addAll makes the disclosed keys
				// match the rows of this rebuild.
				disclosedRowKeySet.setCollectionModel(m_treeModel);
				disclosedRowKeySet.addAll();

				treeTable.setDisclosedRowKeys(disclosedRowKeySet);
			}
		}				
	}
	
	public  TreeModel getServersTree() {
		return m_treeModel;
	}
}
