/*
 * Lists the products on one assembly node and publishes them as two job vector parameters,
 * products_for_node and product_versions_for_node. The node comes from the node_id command
 * parameter, and discovery data is looked up with the CREATE action. Both arrays are filled in
 * step, so that index i in each names the same product.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.ActionType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.TargetDiscoveryData;
import oracle.sysman.vt.service.provisioning.deployment.discovery.TargetDiscoveryUtil;

public class DiscoverTargetsForNode extends AbstractDeploymentCommand {

  @Override
  public int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
    // The cast assumes an assembly deployment request. Any other request type would throw
    // ClassCastException here.
    AssemblyDeploymentRequest assReq = (AssemblyDeploymentRequest) request;
    String nodeId = (String) cmdParams.get("node_id");
    writeOutput("Determining available products for node " + nodeId);
    StringBuffer buff = new StringBuffer();
    String[] product_classes = null;
    String[] product_versions = null;
    try {
      List<TargetDiscoveryData> targetDiscoveryData = TargetDiscoveryUtil.getTargetDiscoveryDataForNode(assReq, nodeId, ActionType.CREATE,
          buff);
      // Echoes whatever the discovery utility appended to the buffer, both here and in the catch
      // below.
      writeOutput("Processing logs: " + buff.toString());
      if (targetDiscoveryData != null && targetDiscoveryData.size() > 0) {
        product_classes = new String[targetDiscoveryData.size()];
        product_versions = new String[targetDiscoveryData.size()];
        int i = 0;
        for (TargetDiscoveryData data : targetDiscoveryData) {
          String prod_class = data.getOvfProductClass();
          String prod_version = data.getOvfProductVersion();
          product_classes[i] = prod_class;
          // A null version becomes an empty string so that the version vector carries no nulls.
          // The log line below still prints the raw value.
          product_versions[i] = prod_version == null ? "" : prod_version;
          writeOutput("Added " + prod_class + " with version " + prod_version);
          i++;
        }
      }
    } catch (Exception e) {
      writeOutput("Processing logs: " + buff.toString());
      LOGGER.error("Error while getting the product details for the node.", e);
      writeError("Error while getting the product details for the node. Error message: " + e.getMessage());
      return new int[] { 4, 7 };
    }
    // When the node has no products, neither parameter is set and the step still returns success.
    if (product_classes != null && product_classes.length > 0) {
      try {
        // Both vectors must be set together, because consumers pair them by index. A failure on
        // either call fails the step with {4, 7}.
        this.addVectorParams("products_for_node", product_classes);
        this.addVectorParams("product_versions_for_node", product_versions);
      } catch (Exception e) {
        LOGGER.error("Error while setting the job parameters products_for_node and product_versions_for_node.", e);
        writeError("Error while setting the job parameter products_for_node and product_versions_for_node. Error message: " + e.getMessage());
        return new int[] { 4, 7 };
      }
    }
    return new int[] { 5, 0 };
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.ASSEMBLY_DEPLOYMENT;
  }

}
