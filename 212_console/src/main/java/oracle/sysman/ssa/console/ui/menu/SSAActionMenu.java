/*
 * Builds lists of context menu items grouped by target type, indexes every item by its id, and
 * recomputes which items are enabled for the current selection. The constructor fills
 * targetTypeMenuMap and then menuHash. ssaMenuRenderer finds the single target type shared by the
 * selection, disables the items of every other type except the request-servers list, and validates
 * each action of that type. It then publishes that list as contextMenu and shows the "rsspl"
 * splitter. ssaMenuDefaultRenderer instead checks every list against a count of zero and publishes
 * the guest VM list. The same SSAMenuItem objects are reused and changed in place by every render.
 */
package oracle.sysman.ssa.console.ui.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.ui.exception.SSAException;

public class SSAActionMenu
{

  /**
   * perpareMenuIDMap must run last, because it indexes only the lists already stored in
   * targetTypeMenuMap.
   */
  public SSAActionMenu()
  {
    prepareRequestServersMenu();
    prepareGvmMenu();
    prepareAssemblyInstanceMenu();
    prepareTierInstanceMenu();
    prepareKubernetesClusterMenu();
    perpareMenuIDMap();
  }

  /**
   * Returns null before any render, and also after a render that found mixed target types, no
   * matching menu or an exception.
   */
  public List<SSAMenuItem> getMenuItems()
  {
    return contextMenu;
  }

  /**
   * With a count of 0, NO_SELECT and NA_SELECT items are enabled, while SINGLE_SELECT and
   * MULTI_SELECT items are disabled. For example, EDIT_GUEST_VM is disabled and REQUEST_GUEST_VM
   * is enabled.
   */
  public void ssaMenuDefaultRenderer()
  {
    //
    // Enable only the actions that need no selected target
    //
    for(List<SSAMenuItem> menuItems : targetTypeMenuMap.values())
    {
      ssaInternalMenuRenderer(menuItems, SSAAction.NO_SELECT);
    }

    // The guest VM list is published even though all lists were re-evaluated.
    contextMenu = targetTypeMenuMap.get(SSAAction.GVM_TARGET_TYPE);
  }

  public void ssaMenuRenderer(final List<SSATarget> targets)
  {
    try 
    {
      // Cleared first so that each early return and each catch leaves no menu published.
      contextMenu = null;      
      // Hidden at the start and shown again only once a type-specific menu has been rendered
      // successfully.
      SSAMenuItem rsSpliter = getMenuItem("rsspl");
      rsSpliter.setIsRendered(false);

      //
      // Get target type of targets
      //
      String targetType = getTargetType(targets);

      //
      // Disable other target type menu
      //
      disableOtherTargetTypeMenu(targetType);

      //
      // Selected targets are of different types
      //
      if(targetType == null)
      {
        return;
      }

      List<SSAMenuItem> menuItems =  targetTypeMenuMap.get(targetType);

      //
      // No corresponding menu
      //
      if(menuItems == null || menuItems.size() <= 0)
      {        
        return;
      }

      //
      // Render targets
      //
      ssaInternalMenuRenderer(menuItems, targets, targetType);

      contextMenu = menuItems;      
      rsSpliter.setIsRendered(true);
    }
    catch(SSAException e)
    {
      // getTargetType throws SSAException for an empty or null selection, or for a null first
      // target or type. Any other failure, such as a failed cast in validateAction, reaches the
      // general catch below.
      logger.severe("Render menu error.", e);
      contextMenu = null;
    }
    catch(Exception e)
    {
      logger.severe("Render menu error.", e);
      contextMenu = null;
    }
  }

  /**
   * These getters return the live lists, whose enabled flags change with each render.
   */
  public List<SSAMenuItem> getRequestServersMenu()
  {
    return targetTypeMenuMap.get(REQUEST_SERVERS);
  }

  public List<SSAMenuItem> getGVMMenu()
  {
    return targetTypeMenuMap.get(SSAAction.GVM_TARGET_TYPE);
  }

  public List<SSAMenuItem> getAssemblyInstMenu()
  {
    return targetTypeMenuMap.get(SSAAction.ASSEMBLY_TARGET_TYPE);
  }

  public List<SSAMenuItem> getTierInstMenu()
  {
    return targetTypeMenuMap.get(SSAAction.TIER_TARGET_TYPE);
  }

  public List<SSAMenuItem> getKubernetesClusterMenu()
  {
    return targetTypeMenuMap.get(
      SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE);
  }
  
  /**
   * Maps the select type of an action to a rule on the count. For example, with count 2,
   * SINGLE_SELECT gives false and MULTI_SELECT gives true. With count 0, only NO_SELECT and
   * NA_SELECT pass.
   */
  private boolean checkCount( final SSAAction ssaAction , final int count )
  {
    switch( ssaAction.getSelectType() )
    {
    case SSAAction.NO_SELECT:
    {
      return( count <= 0 );
    }

    case SSAAction.SINGLE_SELECT:
    {
      return( count == 1 );
    }

    case SSAAction.MULTI_SELECT:
    {
      return( count > 0 );
    }
    case SSAAction.NA_SELECT:
    {
      return( count >= 0 );
    }    
    default:
      return false;
    }  
  }

  /**
   * Validate the action.
   *
   * @param targets target list.
   * @param targetType target type.
   * @param action SSA action.
   *
   */
  private boolean validateAction( final List<SSATarget> targets,
                                  final String targetType,
                                  final SSAAction action )
    throws SSAException
  {
    //
    // The request action can always be selected.
    // 
    if (SSAAction.REQUEST_GUEST_VM.equals(action)) {
      return true; 
    }
    
    if(SSAAction.CREATE_KUBERNETES_CLUSTER.equals(action)) {
      return true; 
    }    
    //
    // Check target type
    //
    if(!targetType.equals(action.getTargetType()))
    {
      return false;
    }

    //
    // Special check for kubernetes cluster.
    //
    if( SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE.equalsIgnoreCase( 
      targetType ) )
    {
      // Each target is cast to SSAKubeClusterTarget, and the first target whose state decides the
      // result ends the loop. For example, with states [ERROR, AVAILABLE] and STOP, the method
      // returns true at the first target. With [AVAILABLE, …] and START, it returns false. A null
      // state matches none of the three strings and returns false. A true return here also skips
      // the count check below.
      for( final SSATarget target : targets )
      {
        if( !KUBE_STATE_AVAILABLE.equals(
            ((SSAKubeClusterTarget)target).getState()) )
        {
          if( KUBE_STATE_ERROR.equals( 
              ( (SSAKubeClusterTarget) target ).getState() ) && 
              ( SSAAction.STOP_KUBERNETES_CLUSTER.equals( action ) || 
                SSAAction.DELETE_KUBERNETES_CLUSTER.equals( action ) ) )
          {
            return true;
          }
          else if( KUBE_STATE_CONFIGURED.equals( 
              ( (SSAKubeClusterTarget) target).getState() ) )
          {
            // For a CONFIGURED cluster, any action other than delete, start or stop falls through
            // and moves on to the next target.
            if( SSAAction.DELETE_KUBERNETES_CLUSTER.equals( action ) ||
              SSAAction.START_KUBERNETES_CLUSTER.equals( action ) )
            {
              return true;
            }
            else if( SSAAction.STOP_KUBERNETES_CLUSTER.equals( action ) )
            {
              return false;
            }
          }
          else
          {
            return false;
          }
        }
        else
        {
          //
          // An available cluster cannot be started again
          //
          if( SSAAction.START_KUBERNETES_CLUSTER.equals( action ) )
          {
            return false;
          }
        }
      }      
    }

    //
    // Check the number of selected targets
    //
    if(!checkCount( action, targets.size()))
    {
      return false;
    }

    return true;
  }
  
  /**
   * Render the actions in the menu.
   *
   * @param menu The item menu.
   * @param targets target list.
   * @param targetType target type of targets.
   */
  private void ssaInternalMenuRenderer( final List<SSAMenuItem> menu,
                                        final List<SSATarget> targets,
                                        final String targetType )
    throws SSAException
  {
    // Splitter entries carry no action and keep their flags. If validateAction throws, the loop
    // stops and any later items keep their previous state.
    for(final SSAMenuItem m : menu)
    {
      //
      // Skip items that are not actions
      //
      if( m.isSSAAction() == false )
      {
        continue;
      }

      //
      // Validate
      //
      SSAAction ssaAction = m.getSSAAction();
      boolean isEnabled = validateAction(targets,
                                         targetType,
                                         ssaAction);
      m.setIsEnabled( isEnabled );
    }
  }

  /**
   * Returns null for an unknown id. The ids used in the prepare methods are all distinct, so no
   * item in menuHash replaces another.
   */
  public SSAMenuItem getMenuItem( final String id )
  {
    return( menuHash.get( id ) );
  }
  
  /**
   * Applies only the count rule, with no target type or cluster state check. It is used by the
   * default render with a count of zero.
   */
  private void ssaInternalMenuRenderer( final List<SSAMenuItem> menu , final int count )
  {
    for( final SSAMenuItem m : menu )
    {
      //
      // Skip items that are not actions
      //
      if( m.isSSAAction() == false )
      {
        continue;
      }

      boolean isEnabled = checkCount( m.getSSAAction() , count );

      m.setIsEnabled( isEnabled );          
    }
  }
  
  private void prepareRequestServersMenu()
  {
    List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

    menuItems.add( new SSAMenuItem( SSAAction.REQUEST_GUEST_VM, "reqs", "" ) );
    menuItems.add( new SSAMenuItem( "", "rsspl", "splitter" ) );

    // The key "-1" is excluded by disableOtherTargetTypeMenu, so the request item keeps the state
    // given by the last default render.
    targetTypeMenuMap.put( REQUEST_SERVERS, menuItems );
  }

  private void prepareAssemblyInstanceMenu()
  {
    List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

    menuItems.add( new SSAMenuItem( SSAAction.START_ASSEMBLY_INSTANCE,
                                    "astart",
                                    "nosplitter" ) );              
    menuItems.add( new SSAMenuItem( SSAAction.STOP_ASSEMBLY_INSTANCE,
                                    "astop",
                                    "nosplitter" ) );

    menuItems.add( new SSAMenuItem( "", "aspl1", "splitter" ) );
        
    menuItems.add( new SSAMenuItem( SSAAction.DELETE_ASSEMBLY_INSTANCE,
                                    "adelete",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.ADD_ASSEMBLY_NODES,
                                    "aaddnodes",
                                    "nosplitter" ) );

    targetTypeMenuMap.put( SSAAction.ASSEMBLY_TARGET_TYPE,
                           menuItems );
  }

  private void prepareTierInstanceMenu()
  {
    List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

    menuItems.add( new SSAMenuItem( SSAAction.START_TIER_INSTANCE,
                                      "tstart",
                                      "nosplitter" ) );              
      menuItems.add( new SSAMenuItem( SSAAction.STOP_TIER_INSTANCE,
                                      "tstop",
                                      "nosplitter" ) );

      menuItems.add( new SSAMenuItem( "", "tipl1", "splitter" ) );
      
      menuItems.add( new SSAMenuItem( SSAAction.SCALEUP_TIER,
                                      "sutier",
                                      "nosplitter" ) );              
      menuItems.add( new SSAMenuItem( SSAAction.SCALEDOWN_TIER,
                                      "sdtier",
                                      "nosplitter" ) );
      
      targetTypeMenuMap.put( SSAAction.TIER_TARGET_TYPE, menuItems );
  }

  private void prepareKubernetesClusterMenu()
  {
    List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

    menuItems.add( new SSAMenuItem( SSAAction.CREATE_KUBERNETES_CLUSTER,
                                    "kccreate",
                                    "" ) );
    menuItems.add( new SSAMenuItem( SSAAction.DELETE_KUBERNETES_CLUSTER,
                                    "kcdelete",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.START_KUBERNETES_CLUSTER,
                                    "kcstart",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.STOP_KUBERNETES_CLUSTER,
                                    "kcstop",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.ADD_KUBERNETES_NODEPOOL,
                                    "kcaddnodepool",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.REMOVE_KUBERNETES_NODEPOOL,
                                    "kcremnodepool",
                                    "nosplitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.SCALEUP_KUBERNETES_CLUSTER,
                                    "kcscaleup",
                                    "nosplitter" ) );  
    menuItems.add( new SSAMenuItem( SSAAction.SCALEDOWN_KUBERNETES_CLUSTER,
                                    "kcscaledown",
                                    "nosplitter" ) );
    
    targetTypeMenuMap.put( SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, 
                           menuItems );
  }

  private void prepareGvmMenu()
  {
    List<SSAMenuItem> menuItems = new ArrayList<SSAMenuItem>();

    menuItems.add( new SSAMenuItem( SSAAction.EDIT_GUEST_VM,"edit","" ) );        
    menuItems.add( new SSAMenuItem( SSAAction.CLONE_GUEST_VM,"clone","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.DELETE_GUEST_VM,"del","" ) );
    menuItems.add( new SSAMenuItem( "", "SPL1", "splitter" ) );
    menuItems.add( new SSAMenuItem( SSAAction.START_GUEST_VM,"start","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.STOP_GUEST_VM,"stop","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.REBOOT_GUEST_VM,"rebo","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.SUSPEND_GUEST_VM,"sus","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.RESUME_GUEST_VM,"res","" ) );
    menuItems.add( new SSAMenuItem( SSAAction.LAUNCH_CONSOLE_FOR_GUEST_VM,
                                    "lc",
                                    "" ) );
    targetTypeMenuMap.put( SSAAction.GVM_TARGET_TYPE, menuItems );
  }

  private void perpareMenuIDMap()
  {
    for(Map.Entry<String, List<SSAMenuItem>> entry : targetTypeMenuMap.entrySet())
    {
      for(SSAMenuItem item : entry.getValue())
      {
        // A repeated id would keep only the item from whichever list the HashMap visits last, and
        // that order is not defined.
        menuHash.put(item.getId(),item);
      }
    }
  }

  /**
   * Get the target type of targets in target list.
   *
   * @param targetList target list.
   */
  private String getTargetType( final List<SSATarget> targetList )
    throws SSAException
  {
    // For example, two guest VM targets return "oracle_vm_guest", while a guest VM followed by an
    // assembly instance returns null. The loop also compares the first target with itself, and a
    // null element after the first throws NullPointerException.
    if(targetList == null || targetList.size() <= 0 || targetList.get(0) == null)
    {
      throw new SSAException("Invalid Target Error.", "invalid-target");
    }

    String comparedType = targetList.get(0).getTargetType();

    if(comparedType == null)
    {
      throw new SSAException("Invalid Target Error.", "invalid-target");
    }

    for(final SSATarget target : targetList)
    {
      if(!comparedType.equals(target.getTargetType()))
      {
        return null;
      }
    }

    return comparedType;
  }

  /**
   * Disable the menus which don't belong to the targetType target.
   *
   * @param targetType target type of selected targets.
   */
  private void disableOtherTargetTypeMenu(final String targetType)
  {
    for(Map.Entry<String, List<SSAMenuItem>> entry : targetTypeMenuMap.entrySet())
    {
      // 
      // the key is target type of menu which the table of context menuItems map saved.
      //
      if(entry.getKey().equals(targetType) || entry.getKey().equals(REQUEST_SERVERS))
      {
        continue;
      }

      for( SSAMenuItem item : entry.getValue() )
      {
        // Only the enabled flag is changed here, and the items of the selected type are left for
        // ssaInternalMenuRenderer to set.
        item.setIsEnabled(false);
      }
    }
  }
  
  private List<SSAMenuItem> contextMenu;
  /**
   * Id-to-item index filled once by the constructor and used by getMenuItem.
   */
  private HashMap<String, SSAMenuItem> menuHash = new HashMap<String, SSAMenuItem>(); 

  //
  // Menu items by target type
  //
  private Map<String, List<SSAMenuItem>> targetTypeMenuMap = 
    new HashMap<String, List<SSAMenuItem>>();
  
  //
  // Logger
  //
  private static final Logger logger = Logger.getLogger(SSAActionMenu.class);

  //
  // Request servers menu target type
  //
  private static final String REQUEST_SERVERS = "-1";

  /**
   * Cluster states compared with SSAKubeClusterTarget.getState() using case-sensitive equals.
   */
  private final static String KUBE_STATE_AVAILABLE = "AVAILABLE";

  private final static String KUBE_STATE_CONFIGURED = "CONFIGURED";

  private final static String KUBE_STATE_ERROR = "ERROR";
}
