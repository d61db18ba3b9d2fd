/*
 * Works out the order in which assembly nodes should be visited for target discovery and publishes
 * it as the discovery_node_order job vector parameter. It gets the full node order from the
 * assembly request, which is the parent request for a scale-up. It then keeps only the nodes
 * marked for agent install, since only those can be discovered. Missing config data or agent
 * configuration fails the step, while an empty agent-install list ends it as a success without
 * setting the parameter.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.discovery.TargetDiscoveryUtil;

public class DiscoverTargetsSetNodeOrder extends AbstractDeploymentCommand {

  @Override
  public int[] executeDeploymentCommand(HashMap cmdParams, Request req) {
    AssemblyDeploymentRequest assReq = null;
    if (req.getRequestType().equals(RequestType.SCALE_UP)) {
      // For scale-up, the node order and agent-install data come from the parent assembly
      // deployment request.
      assReq = ((ScaleUpRequest) req).getParentAssemblyDeploymentRequest();
    } else if (req.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT)) {
      assReq = (AssemblyDeploymentRequest) req;
    } else {
      LOGGER.error("Invalid request type");
      writeError("Invalid request type");
      return new int[] { 4, 2 };
    }
    // This call sits outside the try, so an exception from it is not turned into the {4, 7} pair
    // here.
    List<String> nodeOrderList = TargetDiscoveryUtil.getNodeOrderForTargetDiscovery(assReq);
    writeOutput("All Assembly Nodes as per Order :: " + nodeOrderList);
    try {
      if (assReq.getRequestConfigData() == null) {
        LOGGER.error("Error while accessing Assembly Request's Config Data.");
        writeError("Error while accessing Assembly Request's Config Data.");
        return new int[] { 4, 2 };
      }
      if (assReq.getRequestConfigData().getEmAgentConfig() == null) {
        LOGGER.error("Error while accessing EM Agent Configuration in Assembly Request Config Data.");
        writeError("Error while accessing EM Agent Configuration in Assembly Request Config Data.");
        return new int[] { 4, 2 };
      }
      List<String> nodesWithAgentInstalled = VtServiceUtil.getNodeIdsWithAgentInstalled(assReq.getRequestConfigData());
      // Logged as an error, yet the step returns the success pair, and discovery_node_order is
      // left unset.
      if (nodesWithAgentInstalled == null || nodesWithAgentInstalled.size() == 0) {
        LOGGER.error("No Nodes were marked for Agent Install. Target Discovery cannot be initiated.");
        writeError("No Nodes were marked for Agent Install. Target Discovery cannot be initiated.");
        return new int[] { 5, 0 };
      }
      // Filters the list in place and keeps the original order. For example, order [n1, n2, n3]
      // with agents on [n3, n1] becomes [n1, n3].
      Iterator<String> itr = nodeOrderList.iterator();
      while (itr.hasNext()) {
        if (!nodesWithAgentInstalled.contains(itr.next())) {
          itr.remove();
        }
      }
      writeOutput("Assembly Nodes as per Order on which agent has been pushed and are eligible for Target Discovery :: " + nodeOrderList);
      // The filtered list is copied into a String array of exactly its size before being stored as
      // the vector parameter.
      this.addVectorParams("discovery_node_order", nodeOrderList.toArray(new String[nodeOrderList.size()]));
    } catch (Exception e) {
      LOGGER.error("Error while setting the job parameter discovery_node_order.", e);
      writeError("Error while setting the job parameter discovery_node_order. Error message: " + e.getMessage());
      return new int[] { 4, 7 };
    }
    return new int[] { 5, 0 };
  }

  @Override
  protected RequestType getValidRequestType() {
    // Null tells the base class there is no single valid type. The SCALE_UP and
    // ASSEMBLY_DEPLOYMENT check happens in executeDeploymentCommand.
    return null; // Handled in the command because the request may be either assembly deployment or scale up
  }
}
