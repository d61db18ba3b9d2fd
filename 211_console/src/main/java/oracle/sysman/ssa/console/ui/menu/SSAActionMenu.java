package oracle.sysman.ssa.console.ui.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.target.api.OperationValidatorAdaptor;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.ui.exception.SSAException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * This class is used to abstract all action menu renderers. The menu
 * enablement is based on the count and content of the selection. At the moment
 * all menu logic is hard coded.
 *
 * There are several menus that need to be supported. Use targetTypeMenuMap to
 * store the menu of each target type.
 *
 * Menu IDs are collected in one hash, so menu items are expected to have
 * unique IDs across all menus.
 */

public class SSAActionMenu {

    private List<SSAMenuItem>                 contextMenu;                                   // current
                                                                                              // context
                                                                                              // menu;
    // id to menuItem hash for search
    private HashMap<String, SSAMenuItem>      menuHash            = new HashMap<String, SSAMenuItem>();

    // targetType, target Type, -1 hold request servers menu, see REQUEST_SERVERS
    // target type to menu map
    private Map<String, List<SSAMenuItem>>    targetTypeMenuMap   = new HashMap<String, List<SSAMenuItem>>();

    private static final Logger               logger              = Logger.getLogger(SSAActionMenu.class);

    private static final String               REQUEST_SERVERS     = "-1";

    private static final String               KUBE_STATE_AVAILABLE = "AVAILABLE";
    private static final String               KUBE_STATE_CONFIGURED = "CONFIGURED";
    private static final String               KUBE_STATE_ERROR = "ERROR";

    public SSAActionMenu()
    {
        // create targetType -> List<SSAMenuItem> here
        prepareRequestServersMenu();
        // The save-as-template entry is decided once, here, from the current user's quota. It does
        // not change for the life of this object.
        prepareGvmMenu();
        prepareAssemblyInstanceMenu();
        prepareTierInstanceMenu();
        prepareKubernetesClusterMenu();

        // get all hash first
        perpareMenuIDMap();
    }

    public List<SSAMenuItem> getMenuItems()
    {
        return contextMenu;
    }

    /**
     * With a count of 0, only items whose select type is 0 or 3 end up enabled.
     */
    public void ssaMenuDefaultRenderer()
    {
        for (List<SSAMenuItem> menuItems : targetTypeMenuMap.values())
        {
            ssaInternalMenuRenderer(menuItems, 0);
        }

        // The default context menu is the guest VM menu, even though every menu was rendered.
        contextMenu = targetTypeMenuMap.get("oracle_vm_guest");

    }

    /**
     * Calculate the unique targetType among targetList, all enumerated targets
     * should be same target type
     *
     * @param targetlist
     */
    public void ssaMenuRenderer(List<SSATarget> targetlist)
    {
        try {

            // necessary init
            contextMenu = null;

            // the request servers splitter is only rendered when a context menu is available
            SSAMenuItem rsSpliter = getMenuItem("rsspl");
            // This lookup must succeed because the request servers menu always registers "rsspl".
            // The splitter stays hidden unless the render gets all the way to the end.
            rsSpliter.setIsRendered(false);

            // targettype could be null, every menuitem be disabled
            String targetType = getTargetType(targetlist);

            // A null type, which comes from mixed target types, disables every menu except the
            // request servers menu. The selected type's own menu is skipped here and is re-enabled
            // below only item by item.
            disableOtherTargetTypeMenu(targetType);

            if (targetType == null)
            {
                return;
            }

            List<SSAMenuItem> menuItems = targetTypeMenuMap.get(targetType);

            if (menuItems == null || menuItems.size() <= 0)
            {
                return;
            }

            ssaInternalMenuRenderer(menuItems, targetlist, targetType);

            contextMenu = menuItems;

            rsSpliter.setIsRendered(true);

        }
        catch (SSAException e)
        {
            logger.severe("Render menu error.", e);
            contextMenu = null;
        }
        catch (Exception e)
        {
            logger.severe("Render menu error.", e);
            contextMenu = null;
        }
    }

    /**
     * Return request servers menu
     *
     * @return
     */
    public List<SSAMenuItem> getRequestServersMenu()
    {
        return targetTypeMenuMap.get(SSAActionMenu.REQUEST_SERVERS);
    }

    /**
     * @return the gvmMenu
     */
    public List<SSAMenuItem> getGVMMenu()
    {
        return targetTypeMenuMap.get("oracle_vm_guest");
    }

    /**
     * @return the assemblyInstMenu
     */
    public List<SSAMenuItem> getAssemblyInstMenu()
    {
        return targetTypeMenuMap.get("oracle_assembly_instance");
    }

    /**
     * @return the tierInstMenu
     */
    public List<SSAMenuItem> getTierInstMenu()
    {
        return targetTypeMenuMap.get("oracle_tier_instance");
    }

    /**
     * @return the kubernetesClusterMenu
     */
    public List<SSAMenuItem> getKubernetesClusterMenu()
    {
        return targetTypeMenuMap.get("oracle_vt_kubernetes_cluster");
    }

    /**
     * @return the operationValidator
     */
    private OperationValidatorAdaptor getOperationValidator()
    {
        return GvmAdminOperationManagerFactory.getInstance().getOperationValidatorAdaptor();
    }

    /**
     * check ssaAction is able to do action for certain count
     *
     * @param ssaAction
     * @param count
     * @return
     */
    private boolean checkCount(SSAAction ssaAction,int count)
    {
        // Select type rules: 0 means no selection (count <= 0), 1 means exactly one, 2 means one
        // or more, and 3 means any count. An unknown select type always disables the item.
        switch (ssaAction.getSelectType())
        {
        case 0:
            return count <= 0;
        case 1:
            return count == 1;
        case 2:
            return count > 0;
        case 3:
            return count >= 0;
        default:
            return false;
        }
    }

    private boolean validateAction(List<SSATarget> targets,String targetType,SSAAction action) throws SSAException
    {

        // DO not verify following action out of lock
        // this is needed here because some enabled action does not dependent on
        // selected target
        if (SSAAction.REQUEST_GUEST_VM.equals(action))
        {
            return true;
        }

        if (SSAAction.CREATE_KUBERNETES_CLUSTER.equals(action))
        {
            return true;
        }

        if (!targetType.equals(action.getTargetType()))
        {
            return false;
        }

        // Casting every target to SSAKubeClusterTarget assumes that all targets of this type are
        // that class; the type check above only proves that they match the action's target type.
        // The loop returns as soon as a target's state settles the answer. A CONFIGURED target
        // with an action other than start, stop or delete settles nothing, so the loop moves on
        // and the count and validator checks below still apply.
        if ("oracle_vt_kubernetes_cluster".equalsIgnoreCase(targetType))
        {
            for (SSATarget target : targets)
            {
                if (!KUBE_STATE_AVAILABLE.equals(((SSAKubeClusterTarget)target).getState()))
                {
                    // Kubernetes clusters in state "ERROR" only allow stop and delete
                    if (KUBE_STATE_ERROR.equals(((SSAKubeClusterTarget)target).getState()))
                    {
                        // An ERROR cluster allows only stop and delete, and those two are accepted
                        // here without the count or validator checks.
                        if (SSAAction.STOP_KUBERNETES_CLUSTER.equals(action) || SSAAction.DELETE_KUBERNETES_CLUSTER.equals(action))
                        {
                            return true;
                        }
                        return false;
                    }
                    // Kubernetes clusters in state "CONFIGURED" exhibit other actions
                    else if (KUBE_STATE_CONFIGURED.equals(((SSAKubeClusterTarget)target).getState()))
                    {
                        // In CONFIGURED state, delete and start are accepted at once and stop is
                        // refused. Node pool and scale actions fall through to the later checks.
                        if (SSAAction.DELETE_KUBERNETES_CLUSTER.equals(action) || SSAAction.START_KUBERNETES_CLUSTER.equals(action))
                        {
                            return true;
                        }
                        else if (SSAAction.STOP_KUBERNETES_CLUSTER.equals(action))
                        {
                            return false;
                        }
                    }
                    else
                    {
                        // Any state other than AVAILABLE, ERROR or CONFIGURED refuses every
                        // action.
                        return false;
                    }
                }
                //Start cluster is not available when cluster is in "Available state"
                else if (SSAAction.START_KUBERNETES_CLUSTER.equals(action))
                {
                    return false;
                }
            }

        }
        if (!checkCount(action, targets.size()))
        {
            return false;
        }

        // Every selected target must pass the validator, so one refusal disables the item for the
        // whole selection.
        for (SSATarget target : targets)
        {
            boolean validation = getOperationValidator()
                    .canDoAction(target.getTargetType(), target.getTargetName(),
                            target.getTargetGuid(), target.getStatusStr(),
                            target.isExalogic(), action.getName());
            if (!validation)
            {
                return false;
            }

        }

        return true;
    }

    /**
     * Render a certain menu in menuItemList. Can be used in other place. GVM
     * Context Menu dependent on selection content, each time it need to update
     * as selection changed.
     *
     * @param menu
     * @param targets
     * @param targetType
     * @throws SSAException
     */
    private void ssaInternalMenuRenderer(List<SSAMenuItem> menu,List<SSATarget> targets,String targetType) throws SSAException
    {
        for (SSAMenuItem m : menu)
        {
            // Splitters and other non-action items are left untouched.
            if (!m.isSSAAction())
            {
                continue;
            }

            SSAAction ssaAction = m.getSSAAction();

            // Only check action enabled when targettype matched
            boolean isEnabled = validateAction(targets, targetType, ssaAction);

            m.setIsEnabled(isEnabled);
        }
    }

    public SSAMenuItem getMenuItem(String id)
    {
        return menuHash.get(id);
    }

    /**
     *
     * This used as certain DynamicMenu dependent on selectionCount. This will
     * be called for all ActionMenu
     *
     * @param menu
     * @param count
     */
    private void ssaInternalMenuRenderer(List<SSAMenuItem> menu,int count)
    {
        for (SSAMenuItem m : menu)
        {
            if (!m.isSSAAction())
            {
                continue;
            }

            boolean isEnabled = checkCount(m.getSSAAction(), count);

            m.setIsEnabled(isEnabled);
        }
    }

    private void prepareRequestServersMenu()
    {
        List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

        // The empty splitter flag is kept as it is; "rsspl" is looked up by id in ssaMenuRenderer.
        menuItems.add(new SSAMenuItem(SSAAction.REQUEST_GUEST_VM, "reqs", ""));
        menuItems.add(new SSAMenuItem("", "rsspl", "splitter"));
        targetTypeMenuMap.put(SSAActionMenu.REQUEST_SERVERS, menuItems);
    }

    private void prepareAssemblyInstanceMenu()
    {
        List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

        menuItems.add(new SSAMenuItem(SSAAction.START_ASSEMBLY_INSTANCE, "astart", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.STOP_ASSEMBLY_INSTANCE, "astop", "nosplitter"));
        menuItems.add(new SSAMenuItem("", "aspl1", "splitter"));
        menuItems.add(new SSAMenuItem(SSAAction.DELETE_ASSEMBLY_INSTANCE, "adelete", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.ADD_ASSEMBLY_NODES, "aaddnodes", "nosplitter"));

        targetTypeMenuMap.put("oracle_assembly_instance", menuItems);
    }

    private void prepareTierInstanceMenu()
    {
        List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

        menuItems.add(new SSAMenuItem(SSAAction.START_TIER_INSTANCE, "tstart", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.STOP_TIER_INSTANCE, "tstop", "nosplitter"));
        menuItems.add(new SSAMenuItem("", "tipl1", "splitter"));
        menuItems.add(new SSAMenuItem(SSAAction.SCALEUP_TIER, "sutier", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.SCALEDOWN_TIER, "sdtier", "nosplitter"));

        targetTypeMenuMap.put("oracle_tier_instance", menuItems);
    }

    private void prepareKubernetesClusterMenu()
    {
        List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

        // Create is the only Kubernetes item without "nosplitter", and validateAction accepts it
        // whatever the selection is.
        menuItems.add(new SSAMenuItem(SSAAction.CREATE_KUBERNETES_CLUSTER, "kccreate", ""));
        menuItems.add(new SSAMenuItem(SSAAction.DELETE_KUBERNETES_CLUSTER, "kcdelete", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.START_KUBERNETES_CLUSTER, "kcstart", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.STOP_KUBERNETES_CLUSTER, "kcstop", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.ADD_KUBERNETES_NODEPOOL, "kcaddnodepool", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.REMOVE_KUBERNETES_NODEPOOL, "kcremnodepool", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.SCALEUP_KUBERNETES_CLUSTER, "kcscaleup", "nosplitter"));
        menuItems.add(new SSAMenuItem(SSAAction.SCALEDOWN_KUBERNETES_CLUSTER, "kcscaledown", "nosplitter"));

        targetTypeMenuMap.put("oracle_vt_kubernetes_cluster", menuItems);
    }

    /**
     * Renders the save as template link based on user quota
     * @return
     */
    private boolean renderSaveAsTemplate()
    {
        boolean allowSaveAsTemplate = false;
		try {
			//Get the user quota from QuotaManager
			QuotaManager quotaManager = new QuotaManager();
			SSAUserQuota quota = quotaManager.getUserQuota(SSAModelUtil.getCurrentUserName());
			if(quota != null){
				// Only the exact string "1" allows saving. A null quota or any other value hides
				// the entry.
				allowSaveAsTemplate = ("1".equals(quota.getAllowedToSaveToSwlib()));
			}
		} catch (QuotaException qe) {
			logger.severe("Exception while getting user quota", qe);
			SSAModelUtil.handleApplicationException(qe, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
        return allowSaveAsTemplate;
    }

    private void prepareGvmMenu()
    {
        List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

        menuItems.add(new SSAMenuItem(SSAAction.EDIT_GUEST_VM, "edit", ""));        
        menuItems.add(new SSAMenuItem(SSAAction.CLONE_GUEST_VM, "clone", ""));
        menuItems.add(new SSAMenuItem(SSAAction.DELETE_GUEST_VM, "del", ""));
        menuItems.add(new SSAMenuItem("", "SPL1", "splitter"));
        // The second splitter is added only together with the template item, so the menu never
        // shows two splitters next to each other.
        if(renderSaveAsTemplate()){ //Add "Save As Template" menu item and spliter based on user quota
            menuItems.add(new SSAMenuItem(SSAAction.SAVE_AS_TEMPLATE_GUEST_VM, "savet", ""));
            menuItems.add(new SSAMenuItem("", "SPL2", "splitter"));
        }
        menuItems.add(new SSAMenuItem(SSAAction.START_GUEST_VM, "start", ""));
        menuItems.add(new SSAMenuItem(SSAAction.STOP_GUEST_VM, "stop", ""));
        menuItems.add(new SSAMenuItem(SSAAction.REBOOT_GUEST_VM, "rebo", ""));
        menuItems.add(new SSAMenuItem(SSAAction.SUSPEND_GUEST_VM, "sus", ""));
        menuItems.add(new SSAMenuItem(SSAAction.RESUME_GUEST_VM, "res", ""));
        menuItems.add(new SSAMenuItem(SSAAction.LAUNCH_CONSOLE_FOR_GUEST_VM, "lc", ""));

        targetTypeMenuMap.put("oracle_vm_guest", menuItems);
    }

    private void perpareMenuIDMap()
    {
        for (Map.Entry<String, List<SSAMenuItem>> entry : targetTypeMenuMap.entrySet())
        {
            for (SSAMenuItem item : entry.getValue())
            {
                menuHash.put(item.getId(), item);
            }
        }
    }

    /**
     * Returns the common target type of all targets, or null if they differ
     *
     * @param targetList
     * @return
     * @throws SSAException
     */
    private String getTargetType(List<SSATarget> targetList) throws SSAException
    {
		// An empty or null list, or a null first element, is treated as an invalid selection
		// rather than "no type". The caller catches this and shows no context menu.
		if (targetList != null && targetList.size() > 0
				&& targetList.get(0) != null) {
			String comparedType = targetList.get(0).getTargetType();
			if (comparedType == null) {
				throw new SSAException("Invalid Target Error.", "invalid-target");
			}

			// The first element is compared with itself, which is harmless. Any mismatch returns
			// null instead of throwing.
			for (SSATarget target : targetList) {
				if (!comparedType.equals(target.getTargetType())) {
					return null;
				}
			}

			return comparedType;
		} else {
			throw new SSAException("Invalid Target Error.", "invalid-target");
		}
    }

    private void disableOtherTargetTypeMenu(String targetType)
    {
        for (Map.Entry<String, List<SSAMenuItem>> entry : targetTypeMenuMap.entrySet())
        {
            if (entry.getKey().equals(targetType))
            {
                continue;
            }

            // the request servers menu is never disabled here
            if (entry.getKey().equals(SSAActionMenu.REQUEST_SERVERS))
            {
                continue;
            }

            for (SSAMenuItem item : entry.getValue())
            {
                item.setIsEnabled(false);
            }
        }
    }

};
