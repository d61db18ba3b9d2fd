/*
 * Builds and holds the tree model behind a tree table of virtual host product family rows. On
 * creation, it reads the region model from page flow scope. It uses that model's rows when both a
 * target name and a target type are set, and otherwise reuses the rows cached in the HTTP session.
 * The rows are cached back into the session and wrapped in a tree model, and every node of the
 * rendered tree table is disclosed. reset repeats the same load.
 */
package oracle.sysman.emfa.view.region;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.VirtualHostProductFamilyInfo;
import oracle.sysman.emfa.model.region.VirtualHostProductFamilyRegionsModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * View Layer Bean for the Virtual host product family table.
 *
 */

public class VirtualHostProductFamilyRegionsView implements RefreshListener
{
	public static final String  BEAN_NAME                 = "viewScope.VirtualHostProductFamilyRegionsView";
	private static final LoggerWrapper s_log = LoggerWrapper.getLogger(VirtualHostProductFamilyRegionsModel.class);
	/**
	 * Client id used to find the rendered tree table so its disclosed rows can be set.
	 */
	private static final String TREE_TABLE_ID             = "emT:vhProductFamilyRegion:ohsVhPf";
	/**
	 * Null until a load finds rows, and a later load that finds none keeps the previous model.
	 */
	private TreeModel	m_treeModel	=   null;


	public VirtualHostProductFamilyRegionsView() {
		s_log.info("VirtualHostProductFamilyRegionsView: Constructor");
	}

	@PostConstruct
	public void initializeData()
	{
		VirtualHostProductFamilyRegionsModel model = (VirtualHostProductFamilyRegionsModel) AdfUtil.evaluateExpression("#{pageFlowScope.VirtualHostProductFamilyRegionsModel}",VirtualHostProductFamilyRegionsModel.class);
		populateDataTable(model);
	}

	public void reset() {
		initializeData();
	}

	private void populateDataTable(VirtualHostProductFamilyRegionsModel model)
	{
		HttpSession session = (HttpSession) AdfUtil.externalContext().getSession(true);
		List<VirtualHostProductFamilyInfo> vhTableInfo = null;

		// Both target name and target type must be non-null for the model's rows to be used.
		if((model.getTargetName() != null) && (model.getTargetType() != null))
		{
			vhTableInfo = model.getTreeModel();
		}
		else
		{
			//no target given, fall back to the table info kept in the session
			vhTableInfo = (List<VirtualHostProductFamilyInfo>) session.getAttribute("vhTableInfo");
		}
		// With no rows from either source, the session and table are left untouched.
		if (vhTableInfo == null) {
			s_log.error("Failed to get virtual info propduct family table");
			return;
		}

		//adding vh table info into session
		session.setAttribute("vhTableInfo",vhTableInfo);

		// Each row's child rows are read from its "children" property.
		m_treeModel = new ChildPropertyTreeModel(vhTableInfo, "children");
		//expand all nodes
		RichTreeTable treeTable = (RichTreeTable) AdfUtil.findComponent(TREE_TABLE_ID);
		if (treeTable != null) {
			// Fetch the current disclosed row keys in the tree table
			RowKeySet currentDisclosedRowKeySet =
			    treeTable.getDisclosedRowKeys();
			// Clearing out the keys to remove any previously disclosed ones
			if (currentDisclosedRowKeySet != null) {
				// Clearing first means an empty row list leaves every node collapsed.
				currentDisclosedRowKeySet.clear();
			}
			// Disclose all nodes
			if(vhTableInfo != null && vhTableInfo.isEmpty() == false)
			{
				RowKeySet disclosedRowKeySet = new RowKeySetTreeImpl();
				// The collection model must be set before addAll so that every row key of the new
				// tree is collected.
				disclosedRowKeySet.setCollectionModel(m_treeModel);
				disclosedRowKeySet.addAll();
				treeTable.setDisclosedRowKeys(disclosedRowKeySet);

			}
		}
	}

	public TreeModel getTreeModel() {
	return m_treeModel;
}


}
