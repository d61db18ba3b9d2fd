package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

/**
 * This is a ViewModel bean used by PublishItemRoleSelector pages.
 */
public class PublishItemRoleSelectorViewModel 
{
	private static Logger LOGGER = Logger.getLogger(PublishItemRoleSelectorViewModel.class);
	
	/**
	 * When edit stage,this publish item indicated which will be edit, but the
	 * publishItemList will only has one which is the same, null when manage
	 * stage(ie, add)
	 */
	private AbstractPublishItem publishItemUnderEdit;

	/**
	 * PublishItem list need to support adding or manage
	 */
	private List<AbstractPublishItem> publishItemList = new ArrayList<AbstractPublishItem>();

	/**
	 * Selected PublisItem List from PublishItem Table
	 */
	private List<AbstractPublishItem> selectedPublishItemList;

	/**
	 * Role list need to support adding or manage
	 */
	private List<EMUserRolePrincipal> roleList = new ArrayList<EMUserRolePrincipal>();

	/**
	 * Selected Role List from Role Table
	 */
	private List<EMUserRolePrincipal> selectedRoleList;

	/**
	 * Default Constructor
	 */
	public PublishItemRoleSelectorViewModel() 
	{
		super();
	}
	
	public void setPublishItemList(List<AbstractPublishItem> publishItemList) 
	{
		// Replaces the whole list, so any caller that still holds the old list reference will no
		// longer see the model's items.
		this.publishItemList = publishItemList;
	}

	public List<AbstractPublishItem> getPublishItemList() 
	{
		return publishItemList;
	}
	
	public void setRoleList(List<EMUserRolePrincipal> roleList) 
	{
		this.roleList = roleList;
	}

	public List<EMUserRolePrincipal> getRoleList() 
	{
		return roleList;
	}
	
	public void setSelectedPublishItemList(List<AbstractPublishItem> selectedPublishItem) 
	{
		this.selectedPublishItemList = selectedPublishItem;
	}

	public List<AbstractPublishItem> getSelectedPublishItemList() 
	{
		return selectedPublishItemList;
	}
	
	public void setSelectedRoleList(List<EMUserRolePrincipal> selectedRole) 
	{
		this.selectedRoleList = selectedRole;
	}

	public List<EMUserRolePrincipal> getSelectedRoleList()
	{
		return selectedRoleList;
	}

	public void setPublishItemUnderEdit(final AbstractPublishItem wrapper) 
	{
		// In edit mode the publish list is narrowed to the single item under edit, and the role
		// list is reloaded from its current grants. Passing null only clears the field and leaves
		// both lists as they are.
		publishItemUnderEdit = wrapper;
		if (wrapper != null) 
		{
			// Editing existing items
			List<AbstractPublishItem> itemList = new ArrayList<AbstractPublishItem>();
			itemList.add(wrapper);
			this.setPublishItemList(itemList);
			try 
			{
				// The TAAS context must be set before the privilege lookup and is always cleared
				// afterwards, even if the lookup fails.
				TaasContext.setContext(EMExecutionContext.getExecutionContext()
						.getConnection(), NLSUtil.getClientLocale());
				// getPublishItemRoles returns null for an unknown wrapped type. When that happens
				// the role list becomes null, and the view's add and remove paths read that list
				// directly.
				this.setRoleList(getPublishItemRoles(wrapper));
			} 
			catch (Exception e) 
			{
				// On failure the previous role list is kept, so the dialog opens in edit mode
				// without showing the item's current grants.
				LOGGER.severe("setPublishItemUnderEdit", e);
			} 
			finally 
			{
				TaasContext.clearContext();
			}
		}
	}

	public AbstractPublishItem getPublishItemUnderEdit() 
	{
		return publishItemUnderEdit;
	}

	/**
	 * get the roles which publish items(test asset/environment/test
	 * driver'privilege will be grant to.
	 * 
	 * @param wrapper
	 * @return the list of current granted roles
	 * @throws Exception
	 */
	public List<EMUserRolePrincipal> getPublishItemRoles(AbstractPublishItem wrapper)  
			throws Exception 
	{
		// A null wrapper or an unrecognised wrapped type yields null instead of an empty list.
		if (wrapper == null) 
		{
			return null;
		}

		Object obj = wrapper.getWrapped();
		if (obj instanceof Environment)
		{			
			Environment env = (Environment)obj;
			// Each wrapped type maps to its own security class and view privilege. The grants are
			// read by GUID, not by the numeric id that the view uses for duplicate checks.
			return getObjectAccessRoles(env.getGUID(), "EM_TAAS_ENVIRONMENT","VIEW_TAAS_ENVIRONMENT");
		}
		else if (obj instanceof TestDriver)
		{
			TestDriver td = (TestDriver)obj;
			return getObjectAccessRoles(td.getGUID(), "EM_TAAS_TEST_DRV","VIEW_TAAS_TD");
		}
		else if (obj instanceof TestAsset)
		{
			TestAsset asset = (TestAsset)obj;
			return getObjectAccessRoles(asset.getAssetGuid(), "EM_TAAS_ASSETS",
					"VIEW_TAAS_ASSET");
		} 
		else 
		{
			return null;
		}

	}

	/**
	 * get current assigned to specified personal item roles
	 * 
	 * @param objGuid
	 * @param securityClass
	 * @param privilege
	 * @return the roles holding the privilege on the object
	 * @throws Exception
	 */
	private List<EMUserRolePrincipal> getObjectAccessRoles(final String objGuid, 
			final String securityClass, final String privilege) throws Exception 
	{
		List<EMUserRolePrincipal> objRoleList = new ArrayList<EMUserRolePrincipal>();
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMUserRoleService service = sc.getUserRoleService();		
		// A null GUID returns an empty list, but only after the security context and the user role
		// service have already been resolved.
		if (objGuid == null) 
		{
			return objRoleList;
		}

		// Only role principals are matched. Any grantee name that is not a role never appears in
		// the result.
		List<EMUserRolePrincipal> allRoleList = service.getPrincipals(
				EMUserRoleService.EMPrincipalTypeFilter.ROLE, null, null);
		List<String> objRoles = TaasPrivilege.retrieveObjectRoles(objGuid,
				securityClass, privilege);
		for (EMUserRolePrincipal role : allRoleList)
		{
			String roleName = role.getPrincipalName();
			// Each matched name is removed from objRoles, so a role name listed twice among all
			// roles is added only once. This also mutates the list returned by
			// retrieveObjectRoles.
			if (objRoles != null && objRoles.contains(roleName)) 
			{
				objRoleList.add(role);
				objRoles.remove(roleName);
			}
		}
		return objRoleList;
	}
}
