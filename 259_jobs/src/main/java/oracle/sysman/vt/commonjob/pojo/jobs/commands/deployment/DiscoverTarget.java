/*
 * Discovers the targets deployed on one assembly node and ties them to the requester and the
 * assembly instance. The request type decides which assembly request and discovery action are
 * used. A scale-up request brings its parent assembly request and its list of VMs to provision,
 * while an assembly deployment request uses itself. The node's product classes and versions are
 * first copied into two parallel arrays. Each product is then discovered in turn, and every target
 * it returns is given to the request owner, linked to the assembly instance when its type matches,
 * and has its installed_at destinations reassigned as well.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.service.provisioning.deployment.discovery.ActionType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.TargetDiscoveryData;
import oracle.sysman.vt.service.provisioning.deployment.discovery.TargetDiscoveryUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DiscoverTarget extends AbstractDeploymentCommand {

  /**
   * Fallback text that the log lines print in place of a null log buffer.
   */
  private final String NLA = "No Logs returned.";

  /**
   * Returns {4, 2} for an unsupported request type, {4, 7} when a node or product lookup fails,
   * and {5, 0} otherwise. That includes the non-fatal cases, which stop early and skip any
   * remaining products.
   */
  @Override
  public int[] executeDeploymentCommand(HashMap cmdParams, Request request) {

    //In this step, we discover the deployed targets of the node and associate them with the assembly instance
    AssemblyDeploymentRequest assReq = null;
    ActionType type = null;
    List<String> vmToProvisionList = null;
    if (request.getRequestType().equals(RequestType.SCALE_UP)) {
      writeOutput("Discovery being invoked as part of Scale Up deployment.");
      LOGGER.info("Discovery being invoked as part of Scale Up deployment.");
      assReq = ((ScaleUpRequest) request).getParentAssemblyDeploymentRequest();
      type = ActionType.SCALE_UP;
      // Only scale-up sets this list. For assembly deployment it stays null when passed to
      // evaluateTargetDiscoveryParams.
      vmToProvisionList = ((ScaleUpRequest) request).getRequestConfigData().getVmNamesToProvision();
      writeOutput("VMs being provisioned as part of the scale-up operation : " + vmToProvisionList);
      LOGGER.info("VMs being provisioned as part of the scale-up operation : " + vmToProvisionList);
    } else if (request.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT)) {
      writeOutput("Discovery being invoked as part of Assembly deployment.");
      LOGGER.info("Discovery being invoked as part of Assembly deployment.");
      assReq = (AssemblyDeploymentRequest) request;
      type = ActionType.CREATE;
    } else {
      LOGGER.error("Invalid request type.");
      writeError("Invalid request type.");
      // Request type checking happens here instead of through getValidRequestType, which returns
      // null for this command.
      return new int[] { 4, 2 };
    }

    // Discover the targets per node
    String nodeId = (String) cmdParams.get("node_id");

    writeOutput("\n\nDetermining available products for node : " + nodeId);
    LOGGER.info("\n\nDetermining available products for node : " + nodeId);
    // The discovery utility appends its own log text to this buffer, and the buffer is echoed
    // after the call and again in the catch.
    StringBuffer buff = new StringBuffer();
    String[] product_classes = null;
    String[] product_versions = null;
    try {
      List<TargetDiscoveryData> targetDiscoveryData = null;
      writeOutput("Get the product classes and versions for Node ... ");
      LOGGER.info("Get the product classes and versions for Node ... ");
      if (type != null) {
        targetDiscoveryData = TargetDiscoveryUtil.getTargetDiscoveryDataForNode(assReq, nodeId, type, buff);
      }
      writeOutput("Logs obtained from the call to get the Node discovery data : " + (buff == null ? NLA : buff.toString()));
      LOGGER.info("Logs obtained from the call to get the Node discovery data : " + (buff == null ? NLA : buff.toString()));
      // Index i ties each class to its version, so product_classes[i] and product_versions[i]
      // always describe the same product. For example, two discovery entries fill both arrays at
      // indexes 0 and 1.
      if (targetDiscoveryData != null && targetDiscoveryData.size() > 0) {
        product_classes = new String[targetDiscoveryData.size()];
        product_versions = new String[targetDiscoveryData.size()];
        int i = 0;
        for (TargetDiscoveryData data : targetDiscoveryData) {
          String prod_class = data.getOvfProductClass();
          String prod_version = data.getOvfProductVersion();
          product_classes[i] = prod_class;
          product_versions[i] = prod_version;
          writeOutput("Added : " + prod_class + " with version :  " + prod_version);
          LOGGER.info("Added : " + prod_class + " with version :  " + prod_version);
          i++;
        }
      }
    } catch (Exception e) {
      writeError("Logs obtained from the call to get the discovery data : " + (buff == null ? NLA : buff.toString()));
      LOGGER.error("Logs obtained from the call to get the discovery data : " + (buff == null ? NLA : buff.toString()));
      writeError("Error while getting the product details for the node : " + nodeId, e);
      LOGGER.error("Error while getting the product details for the node : " + nodeId, e);
      // A failure while listing the node's products fails the whole step before any product is
      // discovered.
      return new int[] { 4, 7 };
    }

    // With no products found, the method falls through to the success pair after logging that
    // nothing is discoverable.
    if (product_classes != null && product_classes.length > 0) {
      for (int i = 0; i < product_classes.length; i++) {
        String prod_class = product_classes[i];
        String prod_version = product_versions[i];
        writeOutput("\n\nStarting discovery for product (" + prod_class + " :" + prod_version + ") for the node : " + nodeId);
        LOGGER.info("\n\nStarting discovery for product (" + prod_class + " :" + prod_version + ") for the node : " + nodeId);
        try {
          // A fresh buffer for each product keeps one product's log output from being mixed into
          // the next.
          buff = new StringBuffer();
          TargetDiscoveryData targetDiscoveryData = null;
          targetDiscoveryData = TargetDiscoveryUtil.getTargetDiscoveryDataForProduct(prod_class, prod_version, type, buff);
          writeOutput("Logs obtained from the call to get the Product discovery data : " + (buff == null ? NLA : buff.toString()));
          LOGGER.info("Logs obtained from the call to get the Product discovery data : " + (buff == null ? NLA : buff.toString()));
          List<Object> evaluatedParams = null;
          try {
            evaluatedParams = TargetDiscoveryUtil.evaluateTargetDiscoveryParams(assReq, nodeId, targetDiscoveryData, type,
                vmToProvisionList);
          } catch (Exception e) {
            // Only the evaluation failure is non-fatal. The method returns success at once, so
            // later products in the array are never discovered.
            LOGGER.info("Error while evaluating property values for discovery." + "Target discovery will be skipped.", e);
            LOGGER.info("\nNot a fatal error. Step will not be marked as Failed.");
            writeError("Error while evaluating property values for discovery. " + "Target discovery will be skipped." + e.getMessage(),
                e);
            writeError("\nNot a fatal error. Step will not be marked as Failed.");
            // Not a fatal error, so the step still succeeds.
            return new int[] { 5, 0 };
          }
          writeOutput("\n\nInvoking Target Discovery ... ");
          LOGGER.info("\n\nInvoking Target Discovery ... ");
          // Discovery runs with the parameters evaluated for this node, product and action,
          // including the scale-up VM list when there is one.
          List<ManageableEntity> meList = TargetDiscoveryUtil.invokeTargetDiscovery(targetDiscoveryData, evaluatedParams);
          writeOutput("Discovery call completed.");
          LOGGER.info("Discovery call completed.");
          if (meList != null && !meList.isEmpty()) {
            writeOutput("Sorted list of targets discovered : ");
            LOGGER.info("Sorted list of targets discovered : ");
            // The comparator simply delegates to ManageableEntity.compareTo, so the listing order
            // is whatever that natural ordering gives.
            Collections.sort(meList, new Comparator<ManageableEntity>() {
              @Override
              public int compare(ManageableEntity me1, ManageableEntity me2) {
                return me1.compareTo(me2);
              }
            });
            for (ManageableEntity m : meList) {
              writeOutput(m.getName() + " : " + m.getType());
              LOGGER.info(m.getName() + " : " + m.getType());
            }
            for (ManageableEntity m : meList) {
              writeOutput("\n\nProcessing Target : " + m.getName() + "of Type : " + m.getType() + " ...");
              LOGGER.info("\n\nProcessing Target : " + m.getName() + "of Type : " + m.getType() + " ...");
              String targetType = m.getType();
              // change target ownership
              writeOutput("Change target ownership to : " + this.getRequestOwner());
              LOGGER.info("Change target ownership to : " + this.getRequestOwner());
              // Every discovered target gets the request owner, whether or not an association is
              // created for it below.
              VtEntityManagerUtil.changeTargetOwner(this.getConnection(), m, this.getRequestOwner());
              EntityManager em = EntityManager.instance();
              AssociationManager am = AssociationManager.instance();
              writeOutput("Matching with target type to create associations for  : " + m.getName());
              LOGGER.info("Matching with target type to create associations for  : " + m.getName());
              // A managed_by link to the assembly instance is created only when the target's type
              // equals the product's discovery target type, or when it is weblogic_domain. For
              // example, if that type is X and discovery returns an X, a weblogic_domain and a Y,
              // only the first two are linked. The Y is still reassigned.
              if (targetType.equals(targetDiscoveryData.getTargetType()) || targetType.equals("weblogic_domain")) {
                writeOutput("Creating association with target : " + m.getName() + ":" + targetType);
                LOGGER.info("Creating association with target : " + m.getName() + ":" + targetType);
                AssocInstance ai1 = new AssocInstance();
                ai1.setAssocType("managed_by");
                ai1.setSource(new ManageableEntity(m.getType(), m.getName()));
                // The destination is identified only by its type and the assembly instance name
                // taken from the parent assembly request's config data.
                ai1.setDestination(new ManageableEntity("oracle_assembly_instance",
                    assReq.getRequestConfigData().getAssemblyInstanceName()));
                am.saveUserAssocInstance(this.getConnection(), ai1, true);
                writeOutput("Completed assoc creation of assembly instance : " + assReq.getRequestConfigData().getAssemblyInstanceName()
                    + " with target : " + m.getName() + ":" + targetType);
                LOGGER.info("Completed assoc creation of assembly instance : " + assReq.getRequestConfigData().getAssemblyInstanceName()
                    + " with target : " + m.getName() + ":" + targetType);
              }
              // The destination of each installed_at association from the target is handed to the
              // request owner as well.
              List<AssocInstance> assocs = em.getAssociations(this.getConnection(), m, "installed_at");
              for (AssocInstance assoc : assocs) {
                ManageableEntity meDest = assoc.getDestination();
                VtEntityManagerUtil.changeTargetOwner(this.getConnection(), meDest, this.getRequestOwner());
                writeOutput("Assigned ownership of Oracle Home target : " + meDest.getName() + " to Request Owner : " + this.getRequestOwner());
                LOGGER.info("Assigned ownership of Oracle Home target : " + meDest.getName() + " to Request Owner : " + this.getRequestOwner());
              }
            }
          } else {
            writeOutput("List of Discovered Targets returned is Empty.");
            LOGGER.info("List of Discovered Targets returned is Empty.");
          }
        } catch (Exception e) {
          // This catch covers discovery, ownership changes and association creation for the
          // current product, so a failure partway can leave earlier targets already reassigned or
          // linked.
          writeOutput("\n\nLogs obtained from the call to get the Product discovery data : " + (buff == null ? NLA : buff.toString()));
          LOGGER.info("\n\nLogs obtained from the call to get the Product discovery data : " + (buff == null ? NLA : buff.toString()));
          // For the coherenceweb product class, a failure returns success immediately and skips
          // any remaining products. Any other class fails the step with {4, 7}.
          if ("coherenceweb".equals(prod_class)) {
            // Coherence discovery failure is treated as a warning rather than a fatal error
            writeOutput("Coherence discovery failed. Might be because coherence management node is missing. Error message: " + e.getMessage());
            writeError("Exception trace. ", e);
            writeError("\n\nNot a fatal error. Step will not be marked as Failed.");
            LOGGER.info("Coherence discovery failed. Might be because coherence management node is missing. Error message: " + e.getMessage());
            LOGGER.info("Exception trace. ", e);
            LOGGER.info("\n\nNot a fatal error. Step will not be marked as Failed.");
            return new int[] { 5, 0 };
          } else {
            LOGGER.error("Error while retrieving the target discovery data.", e);
            writeError("Error while retrieving the target discovery data. Error message: " + e.getMessage(), e);
            return new int[] { 4, 7 };
          }
        }
      }
    } else {
      writeOutput("No discoverable targets found associated with the node.");
      LOGGER.info("No discoverable targets found associated with the node.");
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
