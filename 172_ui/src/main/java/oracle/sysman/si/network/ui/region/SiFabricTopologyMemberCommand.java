/*
 * Context-menu command for a topology graph: when the selected graph object is a target node, it
 * passes the node's name and type to the legacy topology view bean and then runs the inherited
 * navigation.
 */
package oracle.sysman.si.network.ui.region;

import oracle.sysman.emSDK.core.topology.model.adfintg.GraphObject;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode;
import oracle.sysman.emSDK.core.topology.ui.adfintg.Util;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class SiFabricTopologyMemberCommand extends EMNavigationMenuCommand
{

  public SiFabricTopologyMemberCommand()
  {
    super();
  }

  @Override
  public EMMenuCommandResult execute(EMContext emContext)
  {
    GraphObject graphObject = Util.getInstance().getGraphObjectSelected();
    // With no selection, a selection that is not a TargetNode, or no resolvable view bean, the
    // member target is left unchanged, but navigation still runs below.
    if (graphObject != null && graphObject instanceof TargetNode)
    {
      TargetNode node = (TargetNode)graphObject;   
      SiFabricLegacyTopologyView view = 
        (SiFabricLegacyTopologyView)AdfUtil.resolveVariable(SiFabricLegacyTopologyView.BEAN_NAME);  

      if (view != null)
      {
      // set the member target from context action menu.
        view.setMemberTarget(node.getTargetName(), node.getTargetType());
      }
    }
    
    return super.execute(emContext);

  }
  
}
