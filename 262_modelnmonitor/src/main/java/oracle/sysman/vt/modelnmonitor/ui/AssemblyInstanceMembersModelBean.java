/*
 * Builds the tree model behind a member view for one target. After the target name and type are
 * set, initializeData fetches a root node with its members from the repository and adds product
 * details to that tree. It then wraps the single root in a model whose nodes expose their children
 * through the children property.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/*
 * Generates TreeModel for showing members.
 */

public class AssemblyInstanceMembersModelBean 
{
	private String targetName;
	private String targetType;
	private TreeModel memberTree;
	private final static Category logger = Category.getInstance(AssemblyInstanceMembersModelBean.class);
	
	public AssemblyInstanceMembersModelBean()
	{
		
	}
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetName (String targetName) 
	{
		this.targetName = targetName;
	}

	public String getTargetName () 
	{
		return targetName;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetType(String targetType) 
	{
		this.targetType = targetType;
	}

	public String getTargetType() 
	{
		return targetType;
	}
	
	public void initializeData()
	{
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		Connection conn = null;
		try
		{
			conn = (Connection) eCtx.getConnection();
			TreeNode root = AssemblyReposFetchUtil.generateMembers((OracleConnection) conn, targetName,targetType);
			// The product details call takes the root that generateMembers returns, so these two
			// calls cannot be swapped.
			AssemblyReposFetchUtil.populateProductDetails(root, (OracleConnection) conn, targetName);
			List<TreeNode> tnl = new ArrayList<TreeNode>();
			tnl.add(root);
			memberTree = new ChildPropertyTreeModel(tnl,"children");
		}
		catch (SQLException e)
		{
			logger.error("Sql Exception"+e);
			logger.error(e,e);			
			// On a SQLException the page still gets a usable empty tree instead of the previous
			// one.
			memberTree = new ChildPropertyTreeModel(new ArrayList<TreeNode>(),"children");
		}
	}
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setMemberTree(TreeModel memberTree) 
	{
		this.memberTree = memberTree;
	}

	public TreeModel getMemberTree() 
	{
		return memberTree;
	}

}
