/*
 * Converts between the assembly deployment request and the ADF page models of the deployment
 * wizard, and writes user edits back. The generate and translate methods walk a request's
 * ConfigurationNode tree, or an assembly definition's Node tree, depth first. From it they build
 * AssemblyModel and ApplianceModel nodes that carry scalability, hardware, disk, NIC, product
 * property and affinity settings, and each model keeps a reference to the backend object it came
 * from. The save methods walk that page model tree back and copy the edited values into those same
 * backend objects, so a model must come from a request before it can be saved into it. The update
 * methods push single changes (deployment option, scalability, VM size, names, agent push) through
 * the assembly deployment manager. The remaining helpers find and reset JSF components, build
 * credential references, and query network QoS, storage QoS and anti-affinity groups from the
 * virtualization services.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSlider;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectManyChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.ProductProperty;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyConstraint;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyConstraintType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product.PropertyType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.AffinityRuleModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.AssemblyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.DiskType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NetworkQoSType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductPropertyModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductPropertyType;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentManagerImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.VirtualSystemConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.VirtualSystemMasterConfigImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Static helpers with no mutable fields. Methods share state only through the models and requests
 * passed in, the createVmSourceSelPageModelBean page-flow bean that some of them read, and the
 * current JSF and EL context.
 */
public class VtAssemblyUiUtil {
  private final static Category logger = Category.getInstance(VtAssemblyUiUtil.class);
  public static final String GOTO_SCHEDULE_PAGE = "gotoSchedule";
  public static final String GOTO_REVIEW_PAGE = "gotoReview";
  public static final String INITIATE_DEP_PLAN_SAVE="dialog:saveDeployPlan";
  /**
   * Wraps an inline host username and password in a credential reference. The reference is built
   * from the new credential object, an empty extra-info map and the default activity. No
   * connection or credential service is used here, unlike createNamedCredentialForHost, which
   * stores the credential.
   */
  public static EMCredentialReference createReferenceForInLineCredential(String username,String password )throws EMCredentialException{
   EMCredential ec=HostCreds.createHostCreds(username,password);
   HashMap <String,String>map=new HashMap<String,String>();
   EMCredsExtraInfo extraInfo=EMCredentialObjectFactory.createEMCredsExtraInfo(map);
   EMActivity  activity=EMCredentialObjectFactory.createDefaultActivity();
   EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
   EMCredentialReference ref=EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(ec, eci, extraInfo, activity);
   return ref;
  }

  /**
   * Stores a host credential named credName in the TARGETS stripe with global scope, using the
   * credential service from the security context. Returns the GUID that createCredential reports.
   * The connection used is the one from EMSecurityContext.getConnection.
   */
  public static String createNamedCredentialForHost(String username,String password,String credName,String targetName)throws Exception{
    EMCredential ec=HostCreds.createHostCreds(username,password);
    EMCredentialInfo eci=EMCredentialObjectFactory.createCredentialInfo();
    eci.setStripeName("TARGETS");
    eci.setCredName(credName);
    eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
    EMSecurityContext.getSecurityContext();
    Connection conn=EMSecurityContext.getConnection();
    EMCredentialService cs=EMSecurityContext.getCredentialService();
    String guid=cs.createCredential(conn, eci, ec);
    // Commits the same connection that was passed to createCredential, so the stored credential is
    // committed before its GUID is returned to the caller.
    conn.commit();
    return guid;
  }

  /**
   * Points at a named credential that already exists, identified by owner user name and credential
   * name, rather than creating one. The activity uses the four fixed DEFAULT_* identifiers, and
   * the extra info comes from an empty map.
   */
  public static EMCredentialReferenceForCredName createNameCredReferenceFromExistingCred(String userName, String credName)
    throws EMCredentialException
  {
   Map<String,String> map = new HashMap<String,String>();
   EMActivity activity = EMCredentialObjectFactory.createActivity("DEFAULT_PLUGIN", "DEFAULT_FUNCTIONALITY", "DEFAULT_ACTION", "DEFAULT_SUBACTION");

   EMCredsExtraInfo info = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
   EMCredentialReferenceForCredName namedCredReference = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(userName, credName, info, activity);
   return namedCredReference;
 }

  /**
   * Refreshes one component found by id. The component is reset if it holds an editable value,
   * then registered for partial page rendering. An id that resolves to nothing, or a request with
   * no view root, does nothing.
   */
  public static void initiatePartialRefresh(String componentName) {
      UIComponent comp = obtainUIComponent(componentName);
      if (comp != null) {
          // resetValue drops the component's submitted and local values. The partial render then
          // shows the value from the model, not stale user input.
          if (comp instanceof UIXEditableValue) {
              ((UIXEditableValue)comp).resetValue();
          }
          // The component is registered twice for partial rendering: once on the Trinidad request
          // context and once through AdfUtil.
          RequestContext.getCurrentInstance().addPartialTarget(comp);
          AdfUtil.addPartialTarget(comp);
      }
  }

  /**
   * Resolves componentId with UIComponent.findComponent starting at the view root, so a nested id
   * is given as a colon-separated path such as a:b:c. Returns null when there is no view root or
   * no component matches.
   */
  public static UIComponent obtainUIComponent(String componentId) {
      FacesContext fc = FacesContext.getCurrentInstance();
      UIViewRoot viewRoot = fc.getViewRoot();
      if (viewRoot != null) {
          return viewRoot.findComponent(componentId);
      }
      return null;
  }

  /**
   * Walks the component subtree depth first and clears input state, so that a re-rendered page
   * shows model values. A null root or a childless root does nothing.
   */
  public static void resetAllFields(UIComponent viewRoot) {
      if (viewRoot != null) {
          List<UIComponent> children = viewRoot.getChildren();
          if (children != null && children.size() > 0) {
              Iterator childrenIter = children.iterator();
              while (childrenIter.hasNext()) {
                  UIComponent uiComp = (UIComponent)childrenIter.next();
                  // Popups and dialogs are skipped together with their whole subtree, because the
                  // continue also bypasses the recursive call further down.
                  if (uiComp instanceof RichPopup || uiComp instanceof RichDialog) {
                      continue;
                  }
                  // Editable components are only reset; every other component is only registered
                  // as a partial target. An editable component is therefore not added as a partial
                  // target by this method.
                  if (uiComp instanceof UIXEditableValue) {
                      ((UIXEditableValue)uiComp).resetValue();
                  } else {
                      RequestContext.getCurrentInstance().addPartialTarget(uiComp);
                      AdfUtil.addPartialTarget(uiComp);
                  }
                  // Recursion runs only for components that have children, and it happens after
                  // the component itself has been handled, so parents are processed before their
                  // descendants.
                  if (uiComp.getChildCount() > 0) {
                      resetAllFields(uiComp);
                  }
              }
          }
      }

  }

  /**
   * Evaluates a managed bean or scoped attribute by name through the application's EL expression
   * factory. The result is returned as a plain Object.
   */
  public static Object getRegisteredObject(String name, boolean isPageScope) {
      String expression = "";
      // Example: name "deployBean" with isPageScope false gives #{deployBean}; with isPageScope
      // true it gives #{pageFlowScope.deployBean}, which is resolved in the page-flow scope.
      if (!isPageScope) {
          expression = "#{" + name + "}";
      } else {
          expression = "#{pageFlowScope." + name + "}";
      }
      FacesContext facesContext = FacesContext.getCurrentInstance();
      ExpressionFactory ef =
          facesContext.getApplication().getExpressionFactory();
      ValueExpression ve =
          ef.createValueExpression(facesContext.getELContext(), expression,
                                   Object.class);
      return ve.getValue(facesContext.getELContext());
  }

  /**
   * Depth-first, pre-order search for the first node whose display name equals name. The root is
   * compared first, then its children in list order. Returns null when the root is null or nothing
   * matches.
   */
  public static AbstractAssemblyTreeNode getAbstractAssemblyTreeNodeByName(AbstractAssemblyTreeNode root, String name) {
    if (root != null) {
      if (root.getName().equals(name)) {
        return root;
      }
      // Assemblies descend into their contained nodes. Non-assembly nodes descend only when they
      // are master appliances, through the instance list, so instance appliances are leaves.
      if (root.isIsAssembly()) {
        if (root.getContainedNodes() != null) {
          for (AbstractAssemblyTreeNode containedNode : root.getContainedNodes()) {
            AbstractAssemblyTreeNode nodeFound = getAbstractAssemblyTreeNodeByName(containedNode, name);
            if (nodeFound != null) {
              return nodeFound;
            }
          }
        }
      } else {
        // Now treat root as a node under which the ApplianceModel(s) are there
        if (root instanceof ApplianceModel) {
          // Only a master appliance (isInstance false) has its instance list searched. For any
          // other non-assembly node the search stops at that node.
          if (((ApplianceModel)root).isInstance() == false) {
            if (((ApplianceModel)root).getInstanceList() != null) {
              for (AbstractAssemblyTreeNode childNode : ((ApplianceModel)root).getInstanceList()) {
                AbstractAssemblyTreeNode nodeFound = getAbstractAssemblyTreeNodeByName(childNode, name);
                if (nodeFound != null) {
                  return nodeFound;
                }
              }
            }
          }

        }

      }
    }

    return null;
  }

  /**
   * Like getAbstractAssemblyTreeNodeByName, but matches on the id of the backend object behind
   * each node's configuration node, not on the display name.
   */
  public static AbstractAssemblyTreeNode getAbstractAssemblyTreeNodeByBackendNodeName(AbstractAssemblyTreeNode root, String backendNodeName) {
    // Every link from configuration node to backend id must be non-null. A node missing one is not
    // matched, and its children are not searched either, because the whole body sits inside this
    // check.
    if (root != null && root.getBackendConfigNode() != null && root.getBackendConfigNode().getConfiguration() != null &&
        root.getBackendConfigNode().getConfiguration().getBackendObject() != null &&
        root.getBackendConfigNode().getConfiguration().getBackendObject().getId() != null) {
      String rootNodeBackendName = root.getBackendConfigNode().getConfiguration().getBackendObject().getId();
      // The first node whose backend id equals backendNodeName wins. A null backendNodeName never
      // matches, because equals(null) is false.
      if (rootNodeBackendName.equals(backendNodeName)) {
        return root;
      }
      if (root.isIsAssembly()) {
        if (root.getContainedNodes() != null) {
          for (AbstractAssemblyTreeNode containedNode : root.getContainedNodes()) {
            AbstractAssemblyTreeNode nodeFound = getAbstractAssemblyTreeNodeByBackendNodeName(containedNode, backendNodeName);
            if (nodeFound != null) {
              return nodeFound;
            }
          }
        }
      } else {
        // Now treat root as a node under which the ApplianceModel(s) are there
        if (root instanceof ApplianceModel) {
          if (((ApplianceModel)root).isInstance() == false) {
            if (((ApplianceModel)root).getInstanceList() != null) {
              for (AbstractAssemblyTreeNode childNode : ((ApplianceModel)root).getInstanceList()) {
                AbstractAssemblyTreeNode nodeFound = getAbstractAssemblyTreeNodeByBackendNodeName(childNode, backendNodeName);
                if (nodeFound != null) {
                  return nodeFound;
                }
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Builds a page model tree recursively from a request configuration node. A virtual system
   * collection becomes an AssemblyModel with its children attached; a virtual system becomes an
   * ApplianceModel, either a master with instance children or a single instance. Returns null for
   * a null node or a node of any other kind.
   */
  public static AbstractAssemblyTreeNode generatePageModelStructureFromRequest(String name, ConfigurationNode rootConfigNode,
                                                                               AssemblyDeploymentRequest assemblyDepReq) throws Exception {
    AbstractAssemblyTreeNode rootStructPageModelNode = null;
    if (rootConfigNode != null) {
      if (rootConfigNode.isVirtualSystemCollection()) {
        AssemblyModel rootStructPageModelAssembly = new AssemblyModel();
        rootStructPageModelAssembly.setName(rootConfigNode.getConfiguration().getTargetName());
        AssemblyDeploymentManager assemblyDeploymentManager =
          new AssemblyDeploymentManagerImpl();
        // The map is kept local to this collection, and each master appliance child gets its
        // startup order from it once translated.
        Map<Node, Integer> collectionStartUpOrderMap = assemblyDeploymentManager.getStartUpOrderMap(rootConfigNode);
        // Children are visited in the iteration order of the child configuration map, and the
        // resulting order is then replaced by the sort below.
        if (rootConfigNode.getChildConfigurationNodes() != null) {
          Map<String, ConfigurationNode> childCOnfigNodeMap = rootConfigNode.getChildConfigurationNodes();
          Iterator<Map.Entry<String, ConfigurationNode>> childConfigNodeMapIter = childCOnfigNodeMap.entrySet().iterator();
          while (childConfigNodeMapIter.hasNext()) {
            Entry<String, ConfigurationNode> confNodeEntry = childConfigNodeMapIter.next();
            String childName = confNodeEntry.getKey();
            ConfigurationNode childNode = confNodeEntry.getValue();
            // Only collection and virtual system children become page model nodes. Configuration
            // nodes of any other kind are left out of the tree.
            if (childNode.isVirtualSystemCollection() || childNode.isVirtualSystem()) {
              AbstractAssemblyTreeNode childPageModelNode = generatePageModelStructureFromRequest(childName, childNode, assemblyDepReq);
              // A startup order is copied only onto master virtual system children, looked up by
              // their backend Node. A missing entry leaves the appliance's own default startup
              // order.
              if (childNode.isVirtualSystem() && childNode.isMasterConfiguration()) {
                Integer childStartUpOrderVal = collectionStartUpOrderMap.get(childNode.getConfiguration().getBackendObject());
                if (childStartUpOrderVal != null) {
                  ((ApplianceModel)childPageModelNode).setStartUpOrder(childStartUpOrderVal.intValue());
                }
              }
              // The child model is appended to the assembly's contained list; the sort after the
              // loop then fixes its final position.
              rootStructPageModelAssembly.getContainedNodes().add(childPageModelNode);
            }
          }
        }

        // Sorting runs after all children are built, because the comparator reads the startup
        // order stored on each appliance.
        reorderNodeListBasedOnBackendRequestNode(rootStructPageModelAssembly.getContainedNodes());
        // The root of this branch is a collection, so its configuration is taken as a
        // VirtualSystemCollectionConfig. The configuration's product values and affinity rules are
        // translated onto the assembly model.
        VirtualSystemCollectionConfig vscConfig = (VirtualSystemCollectionConfig)rootConfigNode.getConfiguration();
        translateProductConfiguration(rootStructPageModelAssembly, vscConfig);
        translateMiscellaneousConfiguration(rootStructPageModelAssembly, vscConfig);
        rootStructPageModelAssembly.setBackendConfigNode(rootConfigNode);
        rootStructPageModelNode = rootStructPageModelAssembly;
      } else if (rootConfigNode.isVirtualSystem()) {
        ApplianceModel rootStructPageModelAppliance = new ApplianceModel();
        // The appliance is named after the configuration's target name, in the same way the
        // assembly branch names an AssemblyModel.
        rootStructPageModelAppliance.setName(rootConfigNode.getConfiguration().getTargetName());
        // If this is a master object, then we need to setup the appliance scalability attributes to be in line with the master.
        if (rootConfigNode.isMasterConfiguration()) {
          // if it is a master, then set Appliance model isInstance to false
          rootStructPageModelAppliance.setInstance(false);
          // A master is flagged as not an instance and as sitting directly under the assembly.
          // saveApplianceToRequest and the agent-push methods branch on these two flags.
          rootStructPageModelAppliance.setDirectlyUnderAssembly(true);
          // Instance models are built before the master itself is translated. Each instance gets
          // isInstance true, directlyUnderAssembly false, the target name of its concrete
          // configuration and that configuration as its backend object.
          try {
            VirtualSystemMasterConfig virtualSystemMasterConfig =
              (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
            // Now let us loop through all the concrete configurations and build up the corresponding ui models.
            if (virtualSystemMasterConfig.getRefVmConfigs() != null) {
              List<VirtualSystemConfig> childConfigNodeList = virtualSystemMasterConfig.getRefVmConfigs();
              List<AbstractAssemblyTreeNode> uiChildNodesList = rootStructPageModelAppliance.getInstanceList();
              for (VirtualSystemConfig childConfNode : childConfigNodeList) {
                // Create a UI model for the current concrete configuration instance. First scenario is where
                // we have ApplianceModel->instances. We need to still keep it to reflect the same.
                ApplianceModel uiChildNode = new ApplianceModel();
                // isInstance true sends translateVSConfigToAppliancePageModel and
                // saveApplianceToRequest down their VirtualSystemConfig branches for this child.
                uiChildNode.setInstance(true);
                uiChildNode.setDirectlyUnderAssembly(false);
                uiChildNode.setName(childConfNode.getTargetName());
                uiChildNode.setBackendObject(childConfNode);
                // Let us now translate the Virtual System Config to Appliance Page Model
                translateVSConfigToAppliancePageModel(uiChildNode, childConfNode, false, assemblyDepReq);
                // Let us now add the newly created instance UI model to master's instances list.
                uiChildNodesList.add(uiChildNode);
              }
            }
          } catch (Exception e) {
          }
          // The master is translated after its instances, using the master configuration;
          // isMasterConfiguration is true on this path, so the master casts are taken.
          VirtualSystemMasterConfig virtSystemConfig =
            (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
          // Let us set the configuration node now
          rootStructPageModelAppliance.setBackendConfigNode(rootConfigNode);
          // Scalability, VM size, basic settings, disks and NICs are translated from the master
          // configuration. Product values are then added by the following call.
          translateVSConfigToAppliancePageModel(rootStructPageModelAppliance, virtSystemConfig,
                                                rootConfigNode.isMasterConfiguration(), assemblyDepReq);
          translateProductConfiguration(rootStructPageModelAppliance, virtSystemConfig);
        } else {
          // if it is a normal  object, then set Appliance model isInstance to true
          rootStructPageModelAppliance.setInstance(true);
          // A plain (non-master) virtual system becomes a single instance appliance directly under
          // the assembly, with no instance list of its own.
          rootStructPageModelAppliance.setDirectlyUnderAssembly(true);
          VirtualSystemConfig virtSystemConfig =
            (VirtualSystemConfig)rootConfigNode.getConfiguration();
          // Let us set the configuration node now
          rootStructPageModelAppliance.setBackendConfigNode(rootConfigNode);
          translateVSConfigToAppliancePageModel(rootStructPageModelAppliance, virtSystemConfig,
                                                rootConfigNode.isMasterConfiguration(), assemblyDepReq);
          translateProductConfiguration(rootStructPageModelAppliance, virtSystemConfig);
        }

        // Either branch ends with the appliance as the result; an assembly parent then attaches it
        // to its contained nodes.
        rootStructPageModelNode = rootStructPageModelAppliance;
      }
    }
    return rootStructPageModelNode;
  }
  
 
  /**
   * Updating Agent Enable Flag in UI Model
   */
  public static void updateAgentPushInfoInUiTreeModelEntities(AbstractAssemblyTreeNode uiRootNode,
                                                              AssemblyDeploymentRequest assemblyDeploymentRequest)
    throws Exception {
    // Both arguments and the request's node deployment info list are required. A null for any of
    // them is reported as a checked Exception rather than being skipped.
    if (assemblyDeploymentRequest == null) {
      throw new Exception("Assembly deployment request is Null in updateAgentPushInfoInUiTreeModelEntities.");
    }
    if (uiRootNode == null) {
      throw new Exception("UI Master root model is Null in updateAgentPushInfoInUiTreeModelEntities.");
    }
    // The node deployment info held in the request's init metadata supplies the agent-push flag
    // and installation type for each backend node.
    List<BackendNodeDeploymentInfo> nodeDeploymentInfo =
      assemblyDeploymentRequest.getRequestConfigData().getInitMetadata().getNodeDeploymentInfo();
    if (nodeDeploymentInfo == null) {
      throw new Exception("Assembly deployment request's Node deployment info list is Null in updateAgentPushInfoInUiTreeModelEntities.");
    }
    // When the request does not allow agent push, the UI flags are left exactly as they are.
    if (assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed()) {
      String backendNodeName = null;
      if (uiRootNode.isIsAssembly()) {
        // Treat root as Assembly
        AssemblyModel assemblyNode = (AssemblyModel)uiRootNode;
        // Only the direct children of an assembly root that are ApplianceModel are visited. Nested
        // assemblies and their appliances are not updated.
        for (AbstractAssemblyTreeNode childTier : assemblyNode.getContainedNodes()) {
          if (childTier instanceof ApplianceModel) {
            ApplianceModel appMod = (ApplianceModel)childTier;
            // Each tier is matched against node info by the backend object's name, unlike the
            // startup-order sort, which uses the backend id.
            backendNodeName = appMod.getBackendConfigNode().getConfiguration().getBackendObject().getName();
            updateEnablePushAgentFlagInTierFromNodeInfo(backendNodeName, appMod, nodeDeploymentInfo);
            // Update for Master Config
            if (appMod.isInstance() == false && appMod.getInstanceList() != null) {
              //let us now update the values of the instances as well
              for (AbstractAssemblyTreeNode vmInstance : appMod.getInstanceList()) {

                if (vmInstance instanceof ApplianceModel)
                    ((ApplianceModel)vmInstance).setAgentPushEnabled(appMod.isAgentPushEnabled());
                ((ApplianceModel)vmInstance).setAgentInstallationType(appMod.getAgentInstallationType());
              }
            }
          }
        }
      } else {
        //root is Appliance when root is component without an assembly
        ApplianceModel appMod = (ApplianceModel)uiRootNode;
        backendNodeName = appMod.getBackendConfigNode().getConfiguration().getBackendObject().getName();
        // A root that is not an assembly is treated as a standalone appliance and updated alone,
        // without visiting any instances.
        updateEnablePushAgentFlagInTierFromNodeInfo(backendNodeName, appMod, nodeDeploymentInfo);
      }
    }
  }
  /**
   * Finds node info whose name equals the trimmed backend node name, and copies its agent-push
   * flag and installation type onto the appliance.
   */
  private static void updateEnablePushAgentFlagInTierFromNodeInfo(String backendNodeName, ApplianceModel applianceModel,
                                                                  List<BackendNodeDeploymentInfo> nodeDeploymentInfo) {

    if (nodeDeploymentInfo != null) {
      for (BackendNodeDeploymentInfo nodeInfo : nodeDeploymentInfo) {
        // The node name is trimmed before comparing; the node info name is compared as it stands.
        if (backendNodeName.trim().equals(nodeInfo.getName())) {
          // Both values are written only when the push flag differs. If the flags already agree,
          // the installation type is left unchanged even when it differs.
          if (applianceModel.isAgentPushEnabled() != nodeInfo.isEnableAgentPushOnNode()) {


            // There is a mismatch between the UI and backend nodes for agent flag. Update it to
            // reflect the commited value.
            applianceModel.setAgentPushEnabled(nodeInfo.isEnableAgentPushOnNode());
            applianceModel.setAgentInstallationType(nodeInfo.getEmAgentInstallationType());
            
            // The loop stops only after an update. An entry with the same name whose flag already
            // agrees does not stop it, so later entries with that name are still checked.
            break;
          }
        }
      }
    }
  }

  /**
   * Hands the root configuration node and node deployment info straight to the assembly deployment
   * manager singleton.
   */
  public static void updatAgentInstallInfoForRequestNodes(ConfigurationNode rootConfigNode, List<BackendNodeDeploymentInfo> nodeDeploymentInfo) throws Exception {
  AssemblyDeploymentManager assmbMgr = AssemblyDeploymentManager.getInstance();
    assmbMgr.updatAgentInstallInfoForRequestNodes(rootConfigNode, nodeDeploymentInfo);
}
// This call sorts the list that is being passed in place.
  public static void reorderNodeListBasedOnBackendRequestNode(List<AbstractAssemblyTreeNode> applianceList) {
    // Order used: assemblies after appliances, assemblies by name, and everything else by
    // ascending startup order, then by backend id. Assembly-to-assembly comparison never reads
    // startup order or backend nodes.
    Comparator<AbstractAssemblyTreeNode> comparator = new Comparator<AbstractAssemblyTreeNode>() {
      public int compare(AbstractAssemblyTreeNode o1, AbstractAssemblyTreeNode o2) {

        // Two assemblies compare by name with String.compareTo, so the order is case-sensitive and
        // lexicographic, for example "B" before "a".
        if (o1 instanceof AssemblyModel && o2 instanceof AssemblyModel) {
          // the ordering of the assemblies is based on the name
          return (o1.getName().compareTo(o2.getName()));
        }
        // Returning 1 places the assembly after the appliance; the next check returns -1 for the
        // mirrored pair, so the two cases stay consistent.
        if (o1 instanceof AssemblyModel && o2 instanceof ApplianceModel) {
          // appliances are ordered before assemblies
          return 1;
        }
        if (o1 instanceof ApplianceModel && o2 instanceof AssemblyModel) {
          // appliances are ordered before assemblies
          return -1;
        }
        // Any pair that is not assembly-versus-assembly or assembly-versus-appliance, such as two
        // appliances, is ordered by startup order.
        int startUpOrder1 = o1.getStartUpOrder();
        int startUpOrder2 = o2.getStartUpOrder();
         
         // Lower numeric values means higher startup order.
        if (startUpOrder1 > startUpOrder2) {
          // A smaller startup order sorts first. Example: orders 2 and 1 return 1 here, so the
          // appliance with order 1 comes first in the list.
          return 1;
        }
        if (startUpOrder1 < startUpOrder2) {
          return -1;
        }
        // If the startup orders are equal
        String b1 = o1.getBackendConfigNode().getConfiguration().getBackendObject().getId();
        // Equal startup orders fall back to comparing backend object ids. Both nodes then need a
        // full backend configuration chain, or a NullPointerException is thrown.
        String b2 = o2.getBackendConfigNode().getConfiguration().getBackendObject().getId();
        return (b1.compareTo(b2));


      }
    };

    // Collections.sort is stable and sorts the caller's list in place, so the list passed in is
    // reordered and nothing new is returned.
    Collections.sort(applianceList, comparator);
  }

  /**
   * Fallback used when scalability data is absent: exactly one instance with min, default and max
   * all set to 1, no auto-scaling, not scalable, and the instance name prefix "N/A".
   */
  private static void setDefaultScalabilityValuesInAppliance(ApplianceModel rootStructPageModelAppliance) {
    rootStructPageModelAppliance.setScalabilityAttribs(1, 1, 1);
    rootStructPageModelAppliance.setAutoScaleEnabled(false);
    rootStructPageModelAppliance.setScaledInstancesNamePrefix("N/A");
    rootStructPageModelAppliance.setMinApplianceScalability(1);
    rootStructPageModelAppliance.setMaxApplianceScalability(1);
    rootStructPageModelAppliance.setNumberOfInstances(1);
    rootStructPageModelAppliance.setScalable(false);
  }

  /**
   * Copies one virtual system configuration into an appliance model: scalability, VM size,
   * deployment option, basic settings, target storage, disks and NICs. isMaster picks the master
   * or concrete configuration casts and decides whether the disk and NIC lists are cleared first.
   */
  public static void translateVSConfigToAppliancePageModel(ApplianceModel rootStructPageModelAppliance,
                                                            BaseConfiguration virtSystemConfig, boolean isMaster, AssemblyDeploymentRequest assemblyDeploymentReq) {
    // The network mapping from the request overrides each NIC's backend network below, whenever
    // the mapping is present.
    Map<AssemblyNetwork, String> networkMapping = assemblyDeploymentReq.getRequestConfigData().getNetworkMappings();
    // The QoS mapping supplies each NIC's network type; it is keyed by the same AssemblyNetwork
    // objects as the network mapping.
    Map<AssemblyNetwork, String> assemblyNetworkToQoSMapping =assemblyDeploymentReq.getRequestConfigData().getAssemblyNetworkQoSMappings();
    
    // Scalability defaults
    
    DeploymentOption depOption = virtSystemConfig.getDeploymentOption();
   

    ScalabilityAndInstanceAttributes scaleAttribs = null;
    // The master and concrete branches differ only in the cast; the checks and setters that follow
    // are the same in both.
    if (isMaster) {
      scaleAttribs =
          ((VirtualSystemMasterConfig)virtSystemConfig).getScalabilityAttributes();
      // Without a backend scalability object the appliance falls back to the single-instance
      // defaults.
      if (scaleAttribs.getBackendObject() != null) {
        // If any one of the six counts is null, all values are replaced by the defaults, not only
        // the missing one. The values the request does have are then discarded.
        if (scaleAttribs.getAbsMinInstances() == null || scaleAttribs.getDefaultNumberOfInstances() == null ||
            scaleAttribs.getAbsMaxInstances() == null || scaleAttribs.getNumInitialInstances() == null ||
            scaleAttribs.getMinInstances() == null || scaleAttribs.getMaxInstances() == null) {
          setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
        } else {
          rootStructPageModelAppliance.setScalabilityAttribs(scaleAttribs.getAbsMinInstances(),
                                                             scaleAttribs.getDefaultNumberOfInstances(),
                                                             scaleAttribs.getAbsMaxInstances());
          rootStructPageModelAppliance.setAutoScaleEnabled(scaleAttribs.getAutoScalable());
          rootStructPageModelAppliance.setScaledInstancesNamePrefix(scaleAttribs.getInstancePrefix());
          rootStructPageModelAppliance.setMinApplianceScalability(scaleAttribs.getMinInstances());
          rootStructPageModelAppliance.setMaxApplianceScalability(scaleAttribs.getMaxInstances());
          rootStructPageModelAppliance.setNumberOfInstances(scaleAttribs.getNumInitialInstances());
          // Whether the appliance is scalable depends on the backend's support for auto-scaling
          // under the configuration's deployment option, which may be null.
          rootStructPageModelAppliance.setScalable(scaleAttribs.getBackendObject().isAutoScalabilitySupported(depOption));
        }
      } else {
        setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
      }
    } else {
      // The concrete branch repeats the master logic unchanged for a VirtualSystemConfig.
      scaleAttribs =
          ((VirtualSystemConfig)virtSystemConfig).getScalabilityAttributes();
      if (scaleAttribs.getBackendObject() != null) {
        if (scaleAttribs.getAbsMinInstances() == null || scaleAttribs.getDefaultNumberOfInstances() == null ||
            scaleAttribs.getAbsMaxInstances() == null || scaleAttribs.getNumInitialInstances() == null ||
            scaleAttribs.getMinInstances() == null || scaleAttribs.getMaxInstances() == null) {
          setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
        } else {
          rootStructPageModelAppliance.setScalabilityAttribs(scaleAttribs.getAbsMinInstances(),
                                                             scaleAttribs.getDefaultNumberOfInstances(),
                                                             scaleAttribs.getAbsMaxInstances());
          rootStructPageModelAppliance.setAutoScaleEnabled(scaleAttribs.getAutoScalable());
          rootStructPageModelAppliance.setScaledInstancesNamePrefix(scaleAttribs.getInstancePrefix());
          rootStructPageModelAppliance.setMinApplianceScalability(scaleAttribs.getMinInstances());
          rootStructPageModelAppliance.setMaxApplianceScalability(scaleAttribs.getMaxInstances());
          rootStructPageModelAppliance.setNumberOfInstances(scaleAttribs.getNumInitialInstances());
          rootStructPageModelAppliance.setScalable(scaleAttribs.getBackendObject().isAutoScalabilitySupported(depOption));
        }
      } else {
        setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
      }
    }
    // VM Size
    if (isMaster) {
      // VM size is read from the implementation classes, so virtSystemConfig must be a
      // VirtualSystemMasterConfigImpl or VirtualSystemConfigImpl. Any other type throws
      // ClassCastException.
      rootStructPageModelAppliance.setVmSize(((VirtualSystemMasterConfigImpl)virtSystemConfig).getVmSizeType());
    } else {
      rootStructPageModelAppliance.setVmSize(((VirtualSystemConfigImpl)virtSystemConfig).getVmSizeType());
    }
       // DeploymentOption = null possible
    rootStructPageModelAppliance.setDeploymentOption(depOption != null ? depOption.getId() : null);

    // Basic Configuration
    VMBasicConfig basicConfig = null;
    if (isMaster) {
      basicConfig =
          ((VirtualSystemMasterConfig)virtSystemConfig).getBasicConfig();
    } else {
      basicConfig =
          ((VirtualSystemConfig)virtSystemConfig).getBasicConfig();
    }
    // With no basic configuration, none of the settings below, including target storage, are
    // touched, and the model keeps its previous values.
    if (basicConfig != null) {
      rootStructPageModelAppliance.setMemoryInMb(basicConfig.getMemory());
      rootStructPageModelAppliance.setNumberCpus(basicConfig.getNumCPUs());
      rootStructPageModelAppliance.setMaxMemoryInMb(basicConfig.getMaxMemory());
      rootStructPageModelAppliance.setMaxNumberCpus(basicConfig.getMaxNumCPUs());
      // The domain type is stored as its string form, and only when it is non-null; otherwise the
      // model keeps its previous VT type.
      if (basicConfig.getDomainType() != null) {
          rootStructPageModelAppliance.setVtType(basicConfig.getDomainType().toString());
      }
      rootStructPageModelAppliance.setCpuCap(basicConfig.getVcpuSchedulingCap());
      rootStructPageModelAppliance.setCpuSchedulingPriority(basicConfig.getVcpuSchedulingPriority());
      rootStructPageModelAppliance.setVncConsolePassword(basicConfig.getVncPassword());
      rootStructPageModelAppliance.setRootPassword(basicConfig.getRootPassword());
      rootStructPageModelAppliance.setEnableHA(basicConfig.isHaEnabled());
      rootStructPageModelAppliance.setStartVmAfterCreation(basicConfig.isStartedAfterCreation());
      rootStructPageModelAppliance.setLogLocation(basicConfig.getLogLocation());
      rootStructPageModelAppliance.setNetworkConfigureTimeout(basicConfig.getNetworkConfigTimeout());
      rootStructPageModelAppliance.setProductConfigureTimeout(basicConfig.getProductConfigTimeout());
      rootStructPageModelAppliance.setTags(basicConfig.getTagString());
      rootStructPageModelAppliance.setAgentInstallationType(basicConfig.getAgentInstallationType());
      rootStructPageModelAppliance.setAgentPushEnabled(basicConfig.isAgentPushEnabled());
      rootStructPageModelAppliance.setKeyMap(basicConfig.getKeyMap());
      

      // Target Storage Information
      VMTargetStorage targetStorageBackend = basicConfig.getTargetStorage();
      // A missing target storage object maps to TargetStorageType.DEFAULT. Otherwise the type,
      // QoS, storage id and clone type are copied as they are.
      if (targetStorageBackend != null) {
          rootStructPageModelAppliance.setTargetStorageType(targetStorageBackend.getTargetStorageType());
          rootStructPageModelAppliance.setStorageQos(targetStorageBackend.getQos());

          rootStructPageModelAppliance.setTargetStorage(targetStorageBackend.getTargetStorage());
          rootStructPageModelAppliance.setCloneType(basicConfig .getTargetStorage().getCloneType());

          // A display name is looked up only when a specific storage id is set; QoS-based or
          // default storage has none to resolve.
          if (targetStorageBackend.getTargetStorage() != null) {
              // The source selection bean in the page-flow scope supplies the manager name used as
              // the read context. Without that bean no display name is resolved.
              CreateVmSourceSelectionPageModel sourceSelPageModel =
                  (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
              if(sourceSelPageModel != null){
                  try {
                      // A failure to set the read context is logged, and the storage lookup below
                      // still runs.
                      EMOVMIntegrationContext.setOMSReadContext(sourceSelPageModel.getOvmManagerName(),
                              "oracle_vm_manager");
                  } catch (EMOVMCommunicationServiceException scex) {
                      logger.error("Error when connecting to OVM Manager",scex);
                  }
           // The storage manager maps the storage UUID and its type to a target name for display.
           // Any failure is logged, and the display name is left unchanged.
           StorageManagerFactory.getInstance();
           StorageManager strmngr = StorageManagerFactory.getStorageManager();
          

           try {
               String name = null;

               TargetStorageType targetStorageType = targetStorageBackend.getTargetStorageType();
   
               name = strmngr.getTargetNameByUuid(targetStorageBackend.getTargetStorage(), targetStorageType);
               rootStructPageModelAppliance.setCurrentStorageDisplayName(name);
               } catch (Exception e) {
               logger.error("Error getting storage name", e);
               }}
          }
      } else {
          rootStructPageModelAppliance.setTargetStorageType(TargetStorageType.DEFAULT);
      }
      
    }

    // The model's existing disk list is filled in place. Only the concrete branch clears it first;
    // for a master, disks are added after whatever the model already holds.
    List<StorageConfiguration> storageConfigurationList = rootStructPageModelAppliance.getStorageConfigurationList();
    List<AssemblyVirtualDiskConfiguration> virtualDiskConfigList = null;
    if (isMaster) {
      virtualDiskConfigList = ((VirtualSystemMasterConfig)virtSystemConfig).getStorageConfig();
    } else {
      virtualDiskConfigList =
          ((VirtualSystemConfig)virtSystemConfig).getStorageConfig();
      storageConfigurationList.clear();
    }
    if (virtualDiskConfigList != null) {
      // Running total in MB, written to the model only when a disk list exists.
      long diskSize = 0;
      for (AssemblyVirtualDiskConfiguration virtualDiskConfig : virtualDiskConfigList) {
        String size = null;
        // The size comes from the configured MB value when present. Otherwise it comes from the
        // backend disk capacity string, and it stays null if both are absent.
        if (virtualDiskConfig.getSizeInMB() != null) {
          size = virtualDiskConfig.getSizeInMB() + ""; //Converting to String
        } else if (virtualDiskConfig.getBackendObject() != null) {
          size = virtualDiskConfig.getBackendObject().getCapacity();
        }
        StorageConfiguration st =
          new StorageConfiguration(virtualDiskConfig.getDiskName(), DiskType.LOCAL, size, "",
                                   virtualDiskConfig.isFromDefinition());
        st.setShared(virtualDiskConfig.isShared());
        st.setDiskMode(virtualDiskConfig.getMode().getValue());
        st.setCreatedByVmSize(virtualDiskConfig.isCreatedByVmSize());
        // The backend UUID is copied only when DeploymentUtil.checkIfEmpty reports it as
        // non-empty; otherwise the StorageConfiguration keeps its own value.
        if (!DeploymentUtil.checkIfEmpty(virtualDiskConfig.getBackendUuid())) {
          st.setBackendUuid(virtualDiskConfig.getBackendUuid());
        }
        // A disk-level target storage is copied only when it is flagged to override the VM-level
        // storage choice.
        if ((null != virtualDiskConfig.getDiskTargetStorage()) &&
        (virtualDiskConfig.getDiskTargetStorage().isOverrideVMStorageConfig())) {
          st.setDiskTargetStorage(virtualDiskConfig.getDiskTargetStorage());
        }
       
        // A missing QoS priority is shown as the localized NOT_ENABLED_OPTION text.
        // saveApplianceToRequest compares against the same localized text to turn it back into
        // NOT_ENABLED.
        if (virtualDiskConfig.getQosPriorityClass().getValue() != null) {
            st.setQosPriorityClass(virtualDiskConfig.getQosPriorityClass().getValue() + "");
        } else {
            st.setQosPriorityClass(DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null));
        }
        // Disks start as LOCAL in the constructor, and shared disks are then switched to the
        // SHARED type.
        if (virtualDiskConfig.isShared() == true) {
          st.setDiskType(DiskType.SHARED.value());
        }
        storageConfigurationList.add(st);
        // Add the disk capacity (in Mb) to the current total disk size
        try {
          // Sizes that do not parse as a long, including null, add nothing to the total. Example:
          // sizes "1024", "2048" and null give a total of 3072.
          long lval = Long.parseLong(size);
          diskSize += lval;
        } catch (Exception e) {
        }
      }
      // At the end assign the total total disk space available.
      rootStructPageModelAppliance.setTotalStorageDiskSize(diskSize);
    }


    // The NIC list follows the same rule as disks: cleared only for a concrete configuration,
    // added to for a master.
    List<NicConfiguration> nicConfigList = rootStructPageModelAppliance.getNicConfigurationList();
    List<AssemblyVirtualNicConfiguration> virtualNicConfigList = null;
    if (isMaster) {
      virtualNicConfigList = ((VirtualSystemMasterConfig)virtSystemConfig).getNetworkConfig();
    } else {
      virtualNicConfigList = ((VirtualSystemConfig)virtSystemConfig).getNetworkConfig();
      nicConfigList.clear();
    }
    if (virtualNicConfigList != null) {
      for (AssemblyVirtualNicConfiguration virtualNic : virtualNicConfigList) {
        // The last constructor argument marks the NIC as configurable only when it has a backend
        // object that reports itself configurable.
        NicConfiguration nic =
          new NicConfiguration(virtualNic.getNicName(), "", null, virtualNic.getBackendNetwork(),
                               virtualNic.getIpAssignmentType(), virtualNic.getNetworkProfile(),
                               virtualNic.isFromDefinition(),
                               (virtualNic.getBackendObject() != null) ? virtualNic.getBackendObject().isConfigurable() : false);
       // The assembly network name is kept so saveApplianceToRequest can find the matching
       // AssemblyNetwork again by name.
       if (virtualNic.getAssemblyNetwork() != null) {
         nic.setAssemblyNetworkName(virtualNic.getAssemblyNetwork().getName());
       }
        if (virtualNic.isHardwareDisabled()) {
          nic.setHardwareDisabled(true);
        }
        // When a mapping exists, it replaces the backend network set by the constructor. A NIC
        // whose assembly network is not in the mapping gets null.
        if (networkMapping != null) {
          
          
          String backendNetwork = networkMapping.get(virtualNic.getAssemblyNetwork());
          nic.setBackendNetwork(backendNetwork);
          
        }
        // A QoS mapping with no entry for this network gets the internal key Any_Network_QoS_Type.
        // saveApplianceToRequest turns that key back into a null network type.
        if (assemblyNetworkToQoSMapping != null) {
                   String networkQoSType = assemblyNetworkToQoSMapping.get(virtualNic.getAssemblyNetwork());
                   // An assembly network with no QoS mapping gets the internal key of the "any" type.
                   if (networkQoSType == null) {                  
                     nic.setType("Any_Network_QoS_Type");                   
                   } else {
                     nic.setType(networkQoSType); 
                   }
               }
       
        if (virtualNic.getMacAddress() != null) {
          nic.setMacAddress(virtualNic.getMacAddress());
        }
        // Static address settings are copied only when the NIC has a static configuration.
        if (virtualNic.getStaticNicConfiguration() != null) {

          nic.setStaticIp(virtualNic.getStaticNicConfiguration().getStaticIp());
          nic.setSubnet(virtualNic.getStaticNicConfiguration().getSubnet());
          nic.setDnsList(virtualNic.getStaticNicConfiguration().getDnsList());
          nic.setDefaultGateway(virtualNic.getStaticNicConfiguration().getDefaultGateway());
          nic.setHostname(virtualNic.getStaticNicConfiguration().getHostname());
        }
        nicConfigList.add(nic);
      }
      // The deployed flag is taken from the node deployment info in the source selection bean.
      // That happens only inside this NIC block, so a null NIC list leaves the flag as it was.
      CreateVmSourceSelectionPageModel sourceSelPageModel =
        (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
 List<BackendNodeDeploymentInfo> nodeInfoList = null;
 if(sourceSelPageModel != null){
   nodeInfoList = sourceSelPageModel.getNodeDepInfoList();
 }
 // Node info is matched by the id of the configuration's backend object. Every match sets the
 // flag, so the last matching entry wins.
 if ((nodeInfoList != null)) {
   String ovfid = virtSystemConfig.getBackendObject().getId();
   for (BackendNodeDeploymentInfo nodeInfo : nodeInfoList) {
     if (nodeInfo.getNode().getId().equals(ovfid)) {
       rootStructPageModelAppliance.setDeployed(nodeInfo.isDeployed());

     }
     }
     }
 }
    }
  
  
  /**
   * Adds one product-level node to the model's product list for each product configuration, with
   * one child node for each property that has a value in that configuration. The list is not
   * cleared first, so repeated calls add the products again.
   */
  public static void translateProductConfiguration(AbstractAssemblyTreeNode rootStructPageModel,
                                                    BaseConfiguration virtSystemConfig) {
    // Get the list of Product Configurations
    List<ProductConfiguration> requestProductConfigList =
      virtSystemConfig.getProductConfigurations();
    // This appended order matches the request's product order, and
    // savePageModelProductConfigToRequest relies on it to pair products by index.
    List<ProductModel> productPageModelList = rootStructPageModel.getProductList();
    if (requestProductConfigList != null) {
      for (ProductConfiguration prodConf : requestProductConfigList) {
        // Create a new representative UI model for product
        Product ovfProduct = prodConf.getBackendObject();
        // The product node is read-only. Its properties become editable only when the backend
        // property is configurable.
        ProductModel uiProduct = new ProductPropertyModel(ovfProduct.getName(), false);
        uiProduct.setProductLevel(true);
        uiProduct.setName(ovfProduct.getName());
        uiProduct.setVersion(ovfProduct.getVersion());
        uiProduct.setFullVersion(ovfProduct.getFullVersion());
        uiProduct.setProductUrl(ovfProduct.getProductURL());
        uiProduct.setVendor(ovfProduct.getVendor());
        uiProduct.setVendorUrl(ovfProduct.getVendorURL());
        uiProduct.setEmAgent(ovfProduct.isEMAgent());
        uiProduct.setReadOnly(true);
        List<ProductModel> uiProductPropertiesList = uiProduct.getChildNodes();

        // Properties come from the keys of the value map, so their order is the map's iteration
        // order.
        Set<Product.ProductProperty> ovfProductPropsList =
          prodConf.getMapOfPropertyValues().keySet();


        if (ovfProductPropsList != null) {
          // Populate all the properties at level 1 for the current product
          for (Product.ProductProperty ovfProdProp : ovfProductPropsList) {
            ProductPropertyModel uiProductProp = new ProductPropertyModel();
            uiProductProp.setProductLevel(false);
            uiProductProp.setId(ovfProdProp.getKey());
            uiProductProp.setName(ovfProdProp.getName());
            uiProductProp.setCategory((ovfProdProp.getCategory() != null) ? ovfProdProp.getCategory().getName() : "");
            // The UI id is the property key; savePageModelProductConfigToRequest later looks the
            // property up again by this id.
            uiProductProp.setReadOnly(!ovfProdProp.isConfigurable());
            uiProductProp.setSecret(ovfProdProp.isSecret());
            uiProductProp.setRequired(ovfProdProp.isRequired());
            uiProductProp.setDescription(ovfProdProp.getDescription());

            // Non-secret properties show the configured value, with the default taken for the
            // current deployment option.
            String value = prodConf.getValue(ovfProdProp);
            String defaultValue =
              ovfProdProp.getDefaultValue(virtSystemConfig.getDeploymentOption());

            // Secret values are read straight from the value map, and the same value is used as
            // the default.
            if (ovfProdProp.isSecret()) {
              value =
                  (String)prodConf.getMapOfPropertyValues().get(ovfProdProp);
              defaultValue = value;
            }

            uiProductProp.setValue(value);
            uiProductProp.setDefaultValue(defaultValue);


            //Obtain drop down list by traversing through the constraints
            Set<String> dropDownValsSet = new HashSet<String>();
            // Choices are collected from every LIST_OF_VALUES constraint into a HashSet, so
            // duplicates collapse and the resulting order is unspecified.
            List<PropertyConstraint> constraints =
              ovfProdProp.getConstraints();
            if (constraints != null) {
              for (PropertyConstraint constraint : constraints) {
                if (PropertyConstraintType.LIST_OF_VALUES.equals(constraint.getConstraintType())) {
                  List<String> vals = (List<String>)constraint.getConstraint();
                  dropDownValsSet.addAll(vals);
                }
              }
            }
            // The list is always non-null, so choices are always set, possibly empty.
            List<String> dropDownValsList = new ArrayList<String>(dropDownValsSet);
            if (dropDownValsList != null) {
              uiProductProp.setChoicesUsingStringList(dropDownValsList);
              uiProductProp.setChoiceList(dropDownValsList);
            }
            // Set the data type now
            if (ovfProdProp.getType().equals(PropertyType.STRING)) {
              // STRING, REAL and INTEGER properties become LIST when at least one choice exists;
              // otherwise they become STRING or NUMBER. BOOLEAN always becomes BOOLEAN. Any other
              // property type leaves the UI type unset.
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.STRING.toString());
              }
            } else if (ovfProdProp.getType().equals(PropertyType.BOOLEAN)) {
              uiProductProp.setType(ProductPropertyType.BOOLEAN.toString());
            } else if (ovfProdProp.getType().equals(PropertyType.REAL)) {
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.NUMBER.toString());
              }
            } else if (ovfProdProp.getType().equals(PropertyType.INTEGER)) {
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.NUMBER.toString());
              }
            }
            // Add to the uiProdProp list.
            uiProductPropertiesList.add(uiProductProp);
          }
        }
        // Finally add to the bigger list.
        productPageModelList.add(uiProduct);
      }
    }


  }

  /**
   * Translate Miscellaneous Config To Page Model
     * @param rootStructPageModel
     * @param virtSystemConfig
     */
      public static void translateMiscellaneousConfiguration(AbstractAssemblyTreeNode rootStructPageModel,
                                                                  BaseConfiguration virtSystemConfig) {

      // Copies affinity rules from a collection configuration onto the AssemblyModel. The model
      // must be an AssemblyModel whenever the backend node is a collection; for any other node
      // nothing happens.
      if (virtSystemConfig.getBackendObject().isVirtualSystemCollection()) {
          List<AffinityRuleBean> rules =
            ((VirtualSystemCollectionConfig)virtSystemConfig).getAffinityRules();
        if (rules != null) {
          for (AffinityRuleBean affRule : rules) {
            AffinityRuleModel affModel = new AffinityRuleModel();
            affModel.setAffinityRuleType(affRule.getAffinityRuleType());
            affModel.setAffinityRuleScope(affRule.getScope());
            affModel.setId(affRule.getId());
            affModel.setName(affRule.getName());
            // Participating nodes are copied by name into a new list, so the model does not share
            // the bean's list.
            if (affRule.getParticipatingNodeNames() != null) {
              List<String> nodeNames = new ArrayList<String>();
              for (int i = 0; i < affRule.getParticipatingNodeNames().size(); i++) {
                nodeNames.add(affRule.getParticipatingNodeNames().get(i));
              }
              affModel.setParticipatingNodeList(nodeNames);
            }
            ((AssemblyModel)rootStructPageModel).getAffinityRules().add(affModel);
          }                
        }


      }
    }

  /**
   * Generate a page model structure from the assembly node.
   * @param node
   * @param depOption
   * @return
   */
  public static AbstractAssemblyTreeNode generatePageModelStructureFromAssembly(Node node, DeploymentOption depOption) {
    // Builds a page model from an assembly definition rather than from a request, using the given
    // deployment option, which may be null. Collections become AssemblyModel and virtual systems
    // become master ApplianceModel with no instances.
    AbstractAssemblyTreeNode rootStructPageModelNode = null;
    if (node != null) {
      // If root is an assembly
      if (node.isVirtualSystemCollection()) {
        // The child list is read without a null check, so a collection node must return a non-null
        // child list.
        VirtualSystemCollection rootConfigNode = (VirtualSystemCollection)node;
        AssemblyModel rootStructPageModelAssembly = new AssemblyModel();
        rootStructPageModelAssembly.setName(rootConfigNode.getName());
        // Now let us work down the structure recursively.
        List<Node> childConfigNodeList = rootConfigNode.getChildNodes();
        // Children keep the definition's order; unlike the request-based builder, no startup-order
        // sort is applied here.
        for (Node childNode : childConfigNodeList) {
          String childName = childNode.getName();
          if (childNode.isVirtualSystemCollection() || childNode.isVirtualSystem()) {
            rootStructPageModelAssembly.getContainedNodes().add(generatePageModelStructureFromAssembly(childNode, depOption));
          }
        }
        
        // Product properties and affinity rules are taken from the definition, not from request
        // values.
        translateNodeProductConfiguration(rootStructPageModelAssembly, rootConfigNode, depOption);
        translateNodeMiscellaneousConfiguration(rootStructPageModelAssembly, rootConfigNode);
        rootStructPageModelAssembly.setBackendComponentNode(rootConfigNode);
        rootStructPageModelNode = rootStructPageModelAssembly;
      } else if (node.isVirtualSystem()) {
        VirtualSystem rootConfigNode = (VirtualSystem)node;
        ApplianceModel rootStructPageModelAppliance =
          new ApplianceModel();
          rootStructPageModelAppliance.setName(rootConfigNode.getName());
          // Every appliance built from the definition is marked as a master (isInstance false) and
          // is given no instances here.
          rootStructPageModelAppliance.setInstance(false);
          translateNodeToAppliancePageModel(rootStructPageModelAppliance, rootConfigNode, depOption);
          translateNodeProductConfiguration(rootStructPageModelAppliance, rootConfigNode, depOption);
        // The definition node is stored as the backend component node; no configuration node is
        // set, so savePageModelToRequest would treat this model as a standalone appliance.
        rootStructPageModelAppliance.setBackendComponentNode(rootConfigNode);
        rootStructPageModelNode = rootStructPageModelAppliance;


      }
    }
    return rootStructPageModelNode;
  }
 
  /**
   * Fills an appliance model from a definition VirtualSystem for one deployment option:
   * scalability, deployment option id, memory, CPUs, disks and NICs. Disks and NICs replace the
   * model's lists, and both entries are flagged as coming from the definition.
   */
  public static void translateNodeToAppliancePageModel(ApplianceModel rootStructPageModelAppliance,
                                                            VirtualSystem virtSystemConfig, DeploymentOption depOption) {

    // Scalability defaults 
    DeploymentOption defaultDepOption = depOption; 
    ScalabilityAttributes scaleAttribs = null;
    scaleAttribs = virtSystemConfig.getScalabilityAttributes();
      // With no scalability attributes, or with any of the five counts null for this option, the
      // single-instance defaults are applied.
      if (scaleAttribs != null) {
        if (scaleAttribs.getAbsMinNumInstances(depOption) == null || scaleAttribs.getDefaultNumInstances(depOption) == null ||
            scaleAttribs.getAbsMaxNumInstances(depOption) == null || scaleAttribs.getMinNumInstances(defaultDepOption) == null ||
            scaleAttribs.getMaxNumInstances(defaultDepOption) == null) {
          setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
        } else {
          rootStructPageModelAppliance.setScalabilityAttribs(scaleAttribs.getAbsMinNumInstances(depOption),
                                                             scaleAttribs.getDefaultNumInstances(depOption),
                                                             scaleAttribs.getAbsMaxNumInstances(depOption));
          // Auto-scale enabled and scalable are both set from the same support check, so they
          // always match.
          rootStructPageModelAppliance.setAutoScaleEnabled(scaleAttribs.isAutoScalabilitySupported(defaultDepOption));
          rootStructPageModelAppliance.setScalable(scaleAttribs.isAutoScalabilitySupported(defaultDepOption));
          // The initial number of instances is the definition's default count for the option.
          rootStructPageModelAppliance.setNumberOfInstances(scaleAttribs.getDefaultNumInstances(defaultDepOption));
          rootStructPageModelAppliance.setMinApplianceScalability(scaleAttribs.getMinNumInstances(defaultDepOption));
          rootStructPageModelAppliance.setMaxApplianceScalability(scaleAttribs.getMaxNumInstances(defaultDepOption));
        }
      } else {
        setDefaultScalabilityValuesInAppliance(rootStructPageModelAppliance);
      }
   
   
    // DeploymentOption
    // NOTE: defaultDepOption depOption can be NULL
    rootStructPageModelAppliance.setDeploymentOption(defaultDepOption != null ? defaultDepOption.getId() : null);

    // Hardware Configuration
    VirtualSystem.HardwareProfile hardwareConfig = null;    
    // The hardware profile depends on the deployment option. A null profile leaves memory, CPUs,
    // disks and NICs untouched.
    hardwareConfig = virtSystemConfig.getHardwareProfile(defaultDepOption);
    if (hardwareConfig != null) {
      rootStructPageModelAppliance.setMemoryInMb(hardwareConfig.getMemory());
      rootStructPageModelAppliance.setNumberCpus(hardwareConfig.getNumCPUs());    

      //Fill up storage configuration
      List<Disk> virtualDiskConfigList = hardwareConfig.getDiskReferences();
      
      List<StorageConfiguration> storageConfigurationList =rootStructPageModelAppliance.getStorageConfigurationList();
      
      // The disk list is cleared before refilling, so a repeated call replaces the list rather
      // than adding to it.
      storageConfigurationList.clear();
      
      if (virtualDiskConfigList != null) {
        long diskSize = 0;
        for (Disk virtualDiskConfig : virtualDiskConfigList) {
          String size = null;
          if (virtualDiskConfig.getCapacity() != null) {
            size = virtualDiskConfig.getCapacity();
          }
          // Shared disks get type SHARED and all others LOCAL; the disk id is used as the disk
          // name.
          DiskType dType = (virtualDiskConfig.isShared() == true) ? DiskType.SHARED : DiskType.LOCAL;
          StorageConfiguration st = new StorageConfiguration(virtualDiskConfig.getId(), dType, size, null, true);
          storageConfigurationList.add(st);
          // Add the disk capacity (in Mb) to the current total disk size
          try {
            // Same summing rule as for request disks: capacities that are not numeric, or are
            // null, are skipped. Example: "500" and "abc" give 500.
            long lval = Long.parseLong(size);
            diskSize += lval;
          } catch (Exception e) {
          }
        }
        // At the end assign the total total disk space available.
        rootStructPageModelAppliance.setTotalStorageDiskSize(diskSize);
      }

      //Fill up network configuration
      List<VirtualSystemNIC> virtualNicConfigList = hardwareConfig.getNics();
      List<NicConfiguration> nicConfigList = rootStructPageModelAppliance.getNicConfigurationList();
      nicConfigList.clear();
      if (virtualNicConfigList != null) {
        for (VirtualSystemNIC virtualNic : virtualNicConfigList) {
          NicConfiguration nic = null;
          // An enabled NIC gets type "Public" and DHCP when configurable, otherwise NONE. A
          // hardware-disabled NIC gets an empty type and NONE.
          if(!virtualNic.isHardwareDisabled()){
           nic = new NicConfiguration(virtualNic.getName(), "", "Public", null , 
              (virtualNic.isConfigurable() ?IpAssignmentType.DHCP :IpAssignmentType.NONE) , null, 
              true,virtualNic.isConfigurable());
          }else{
           nic = new NicConfiguration(virtualNic.getName(), "", "", null, 
           IpAssignmentType.NONE, null, 
           true,virtualNic.isConfigurable());
          }
          nicConfigList.add(nic);
        }
      }
    }    
  }
  
  
  /**
   * Builds product and property nodes from the definition's products. The product list is cleared
   * first, unlike translateProductConfiguration, which adds to the existing list.
   */
  public static void translateNodeProductConfiguration(AbstractAssemblyTreeNode rootStructPageModel,Node node, DeploymentOption depOption) {
    // Get the list of Products
    List<Product> productList =
        node.getProducts();
    
    List<ProductModel> productPageModelList = rootStructPageModel.getProductList();
    productPageModelList.clear();
    
    DeploymentOption defaultDepOption = depOption;
    
    if (productList != null) {
      for (Product ovfProduct:productList) {
        
        // Create a new representative UI model for product       
        ProductModel uiProduct = new ProductPropertyModel(ovfProduct.getName(), false);
        uiProduct.setProductLevel(true);
        uiProduct.setName(ovfProduct.getName());
        uiProduct.setVersion(ovfProduct.getVersion());
        uiProduct.setFullVersion(ovfProduct.getFullVersion());
        uiProduct.setProductUrl(ovfProduct.getProductURL());
        uiProduct.setVendor(ovfProduct.getVendor());
        uiProduct.setVendorUrl(ovfProduct.getVendorURL());
        uiProduct.setEmAgent(ovfProduct.isEMAgent());
        uiProduct.setReadOnly(true);
        List<ProductModel> uiProductPropertiesList = uiProduct.getChildNodes();

        List<ProductProperty> ovfPropuctPropsList = ovfProduct.getProperties();

        if (ovfPropuctPropsList != null) {
          // Populate all the properties at level 1 for the current product
          for (ProductProperty ovfProdProp : ovfProduct.getProperties()) {
            ProductPropertyModel uiProductProp = new ProductPropertyModel();
            uiProductProp.setProductLevel(false);
            uiProductProp.setId(ovfProdProp.getKey());
            uiProductProp.setName(ovfProdProp.getName());
            uiProductProp.setCategory((ovfProdProp.getCategory() != null) ? ovfProdProp.getCategory().getName() : "");
            uiProductProp.setSecret(ovfProdProp.isSecret());
            uiProductProp.setReadOnly(!ovfProdProp.isConfigurable());
            uiProductProp.setRequired(ovfProdProp.isRequired());
            uiProductProp.setDescription(ovfProdProp.getDescription());
            // The value is the definition's plain default; the default field uses the
            // option-specific default, so the two can differ.
            uiProductProp.setValue(ovfProdProp.getDefaultValue());
           
            uiProductProp.setDefaultValue(ovfProdProp.getDefaultValue(defaultDepOption));
            

            //Obtain drop down list by traversing through the constraints
            Set<String> dropDownValsSet = new HashSet<String>();
            List<PropertyConstraint> constraints = ovfProdProp.getConstraints();
            if (constraints != null) {
              for (PropertyConstraint constraint : constraints) {
                if (PropertyConstraintType.LIST_OF_VALUES.equals(constraint.getConstraintType())) {
                  List<String> vals = (List<String>)constraint.getConstraint();
                  dropDownValsSet.addAll(vals);
                }
              }
            }
            // Choices and the UI type are derived by the same rules as in
            // translateProductConfiguration.
            List<String> dropDownValsList = new ArrayList<String>(dropDownValsSet);
            
            if (dropDownValsList != null) {
              uiProductProp.setChoicesUsingStringList(dropDownValsList);
              uiProductProp.setChoiceList(dropDownValsList);
            } 
            // Set the data type now
            if (ovfProdProp.getType().equals(PropertyType.STRING)) {
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.STRING.toString());
              }
            } else if (ovfProdProp.getType().equals(PropertyType.BOOLEAN)) {
              uiProductProp.setType(ProductPropertyType.BOOLEAN.toString());
            } else if (ovfProdProp.getType().equals(PropertyType.REAL)) {
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.NUMBER.toString());
              }
            } else if (ovfProdProp.getType().equals(PropertyType.INTEGER)) {
              if (uiProductProp.getChoices() != null && uiProductProp.getChoices().size() > 0) {
                uiProductProp.setType(ProductPropertyType.LIST.toString());
              } else {
                uiProductProp.setType(ProductPropertyType.NUMBER.toString());
              }
            }
            // Add to the uiProdProp list.                       
             uiProductPropertiesList.add(uiProductProp);  
          }
        }
        // Finally add to the bigger list.
        productPageModelList.add(uiProduct);
      }
    }

  }
  
  /**
   * Translate Node Miscellaneous Config To Page Model
     * @param rootStructPageModel
     * @param node
     */
      public static void translateNodeMiscellaneousConfiguration(AbstractAssemblyTreeNode rootStructPageModel,Node node) {

      // Converts definition affinity rules to AssemblyModel entries. The model must be an
      // AssemblyModel whenever the node is a collection.
      if (node.isVirtualSystemCollection()) {
          VirtualSystemCollection vscoll = (VirtualSystemCollection)node;
           if (vscoll.getAffinityRules() != null) {
          for (AffinityRule affRule : vscoll.getAffinityRules()) {
           AffinityRuleModel affModel = new AffinityRuleModel();
            // The rule type is converted through its enum name with fromValue, and the scope with
            // Enum.valueOf. A scope name missing from the bean enum throws
            // IllegalArgumentException.
            affModel.setAffinityRuleType(AffinityRuleBean.AffinityRuleType.fromValue(affRule.getAffinityRuleType().name()));
            affModel.setAffinityRuleScope(AffinityRuleBean.Scope.valueOf(affRule.getScope().name()));
                       
            if (affRule.getParticipatingNodes() != null) {
             List<String> nodeNames = new ArrayList<String>();
              for (int i = 0; i < affRule.getParticipatingNodes().size(); i++) {
                // Participants are stored by node id here, while
                // translateMiscellaneousConfiguration stores the participating node names from the
                // request.
                nodeNames.add(((Node)affRule.getParticipatingNodes().get(i)).getId());
              }
              affModel.setParticipatingNodeList(nodeNames);
            }
           ((AssemblyModel)rootStructPageModel).getAffinityRules().add(affModel);
      }                
      }


      }
    }
    
  /**
   * Linear search that returns the first option whose id equals id. Returns null for a null list,
   * a null id or no match.
   */
  public static DeploymentOption getRequestDeploymentOptionById(List<DeploymentOption> deploymentOptionsSet, String id) {
    if (deploymentOptionsSet == null) {
      return null;
    }

    for (DeploymentOption depOpt : deploymentOptionsSet) {
      if (depOpt.getId().equals(id)) {
        return depOpt;
      }
    }
    return null;
  }

  /**
   * Writes a page model tree back into the request, in post-order. Master instances are saved
   * before their master, and an assembly's children are saved before the assembly's own product
   * values.
   */
  public static void savePageModelToRequest(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                            AbstractAssemblyTreeNode refAssemblyWithInstances) throws Exception {
    ConfigurationNode configNode = refAssemblyWithInstances.getBackendConfigNode();
    // A node with no configuration node is treated as a standalone appliance. That appliance still
    // needs a backend object, or saveApplianceToRequest throws.
    if (configNode == null) {
      // a case of a stand alone appliance being a part of the Enterprise mgr page model
      saveApplianceToRequest(assemblyDeploymentRequest, (ApplianceModel)refAssemblyWithInstances);
    } else if (configNode.isVirtualSystem() && configNode.isMasterConfiguration()) {
      // For a master, each instance is saved first and then the master itself.
      for (AbstractAssemblyTreeNode instance : ((ApplianceModel)refAssemblyWithInstances).getInstanceList()) {
        saveApplianceToRequest(assemblyDeploymentRequest, (ApplianceModel)instance);
      }
      saveApplianceToRequest(assemblyDeploymentRequest, (ApplianceModel)refAssemblyWithInstances);      
      
    
    } else if (configNode.isVirtualSystem() && configNode.isMasterConfiguration() == false) {
      saveApplianceToRequest(assemblyDeploymentRequest, (ApplianceModel)refAssemblyWithInstances);
    } else {
      //Handle recursively and set flags and so on in backend as and when required
      for (AbstractAssemblyTreeNode instance : ((AssemblyModel)refAssemblyWithInstances).getContainedNodes()) {
        // Any other configuration node is treated as a collection; its contained nodes are saved
        // recursively before its own product values.
        savePageModelToRequest(assemblyDeploymentRequest, instance);
      }
      saveAssemblyToRequest(assemblyDeploymentRequest, (AssemblyModel)refAssemblyWithInstances);
    }
  }
  
  
  /**
   * Renames the target behind the appliance through the deployment manager, and throws when the
   * appliance has no backend configuration object.
   */
  public static void updateNodeNameToRequest(AssemblyDeploymentRequest request,ApplianceModel rootStructPageModelAppliance, String newName ) throws RequestMgmtException, Exception {

     
      BaseConfiguration virtSystemConfig =
        rootStructPageModelAppliance.getBackendObject();
      if (virtSystemConfig == null) {
        throw new Exception("Backend Request Object Instance is Null");
      }
      AssemblyDeploymentManager assMgr = AssemblyDeploymentManager.getInstance();
      assMgr.updateTargetName(request, virtSystemConfig, newName);     

    }
  
  /**
   * Same as updateNodeNameToRequest, but calls updateVmTargetName to change the VM target name.
   */
  public static void updateVmNameToRequest(AssemblyDeploymentRequest request,ApplianceModel rootStructPageModelAppliance, String newName ) throws RequestMgmtException, Exception {

    BaseConfiguration virtSystemConfig =
      rootStructPageModelAppliance.getBackendObject();
    if (virtSystemConfig == null) {
      throw new Exception("Backend Request Object Instance is Null");
    }
    AssemblyDeploymentManager assMgr = AssemblyDeploymentManager.getInstance();
    assMgr.updateVmTargetName(request, virtSystemConfig, newName);

  }

  /**
   * Do the reverse. Copy from the UI model structure to the Backend Request Configureation.
   * @param rootStructPageModelAppliance
   * @param assemblyDeploymentRequest
   * @throws Exception
   */
  public static void saveApplianceToRequest( AssemblyDeploymentRequest assemblyDeploymentRequest, ApplianceModel rootStructPageModelAppliance ) throws Exception {
     
      // Copies an appliance model into its backend configuration: basic settings, target storage,
      // disks, NICs and finally product values. Master and instance models use the matching
      // configuration casts.
      Map<AssemblyNetwork, String> networkMapping =
        assemblyDeploymentRequest.getRequestConfigData().getNetworkMappings();
      BaseConfiguration virtSystemConfig = rootStructPageModelAppliance.getBackendObject();
      if (virtSystemConfig == null) {
        throw new Exception("Backend Request Object Instance is Null");     
      }
      //if it is a instance then when the follows master is true just return
      if (rootStructPageModelAppliance.isInstance()) {
          // An instance that still follows its master is skipped entirely. Any other instance is
          // first marked as no longer following the master.
          if (rootStructPageModelAppliance.isFollowsMaster()) {
            return;
          } else {
            //if it is a instance then we should set the follows master as false               
            if(virtSystemConfig==null||!(virtSystemConfig instanceof VirtualSystemConfig)){
              throw new Exception("Backend Request Object Instance is not of expected type i.e. VirtualSystemConfig");
            }
            ((VirtualSystemConfig)virtSystemConfig).setFollowsMaster(false);
          }
      }
          //VMSIZE
          if (!rootStructPageModelAppliance.isInstance()) {
                rootStructPageModelAppliance.setVmSize(((VirtualSystemMasterConfigImpl)virtSystemConfig).getVmSizeType());
            } else {
               rootStructPageModelAppliance.setVmSize(((VirtualSystemConfigImpl)virtSystemConfig).getVmSizeType()); 
            }        
      //set Basic Properties
      VMBasicConfig basicConfig = null;
      // The master or concrete basic configuration is chosen by the model's isInstance flag, not
      // by the backend object's type.
      if (!rootStructPageModelAppliance.isInstance()) {
        basicConfig =
            ((VirtualSystemMasterConfig)virtSystemConfig).getBasicConfig();
      } else {
        basicConfig =
            ((VirtualSystemConfig)virtSystemConfig).getBasicConfig();
      }
      if (basicConfig != null) {
        // Every field is overwritten from the model, except tags, which are written only when the
        // model's tags are non-null.
        basicConfig.setMemory(rootStructPageModelAppliance.getMemoryInMb());
        basicConfig.setNumCPUs(rootStructPageModelAppliance.getNumberCpus());
        basicConfig.setMaxMemory(rootStructPageModelAppliance.getMaxMemoryInMb());
        basicConfig.setMaxNumCPUs(rootStructPageModelAppliance.getMaxNumberCpus());        
        basicConfig.setVcpuSchedulingCap(rootStructPageModelAppliance.getCpuCap());
        basicConfig.setVcpuSchedulingPriority(rootStructPageModelAppliance.getCpuSchedulingPriority());
        basicConfig.setVncPassword(rootStructPageModelAppliance.getVncConsolePassword());
        basicConfig.setRootPassword(rootStructPageModelAppliance.getRootPassword());
        basicConfig.setHaEnabled(rootStructPageModelAppliance.isEnableHA());
        basicConfig.setStartedAfterCreation(rootStructPageModelAppliance.isStartVmAfterCreation());
        basicConfig.setLogLocation(rootStructPageModelAppliance.getLogLocation());
        basicConfig.setNetworkConfigTimeout(rootStructPageModelAppliance.getNetworkConfigureTimeout());
        basicConfig.setProductConfigTimeout(rootStructPageModelAppliance.getProductConfigureTimeout());
        if (rootStructPageModelAppliance.getTags() != null) {
          basicConfig.setTagString(rootStructPageModelAppliance.getTags());
        }
        basicConfig.setAgentInstallationType(rootStructPageModelAppliance.getAgentInstallationType());
        basicConfig.setAgentPushEnabled(rootStructPageModelAppliance.isAgentPushEnabled());
        basicConfig.setKeyMap(rootStructPageModelAppliance.getKeyMap());
        

        // Target Storage Information
        VMTargetStorage targetStorageBackend = basicConfig.getTargetStorage();
        // The storage type is always copied. QoS is copied only for non-DEFAULT types. The
        // specific storage id and clone type are copied only when the type is neither DEFAULT nor
        // QOS_BASED.
        if (targetStorageBackend != null) {
          // first set the type
          targetStorageBackend.setTargetStorageType(rootStructPageModelAppliance.getTargetStorageType());
          // based on the type the rest is populated
          if (!TargetStorageType.DEFAULT.equals(rootStructPageModelAppliance.getTargetStorageType())) {
            // if not default set the QoS class
              targetStorageBackend.setQos(rootStructPageModelAppliance.getStorageQos());
              // now you have only two choices QoS_BASED or SPECIFIC STORAGE SELECTED
              if (!TargetStorageType.QOS_BASED.equals(rootStructPageModelAppliance.getTargetStorageType())) {
                  // this is the specific storage element case
                  // now get the uuid of the specifc storage element and set the same. This is the storage device case
                  targetStorageBackend.setTargetStorage(rootStructPageModelAppliance.getTargetStorage());
                  // get clone type and set as well
                  targetStorageBackend.setCloneType(rootStructPageModelAppliance.getCloneType());
              }
          }
        
        // we do not need to first clear the previous values.
      }
    }
      
      List<StorageConfiguration> storageConfigurationList = rootStructPageModelAppliance.getStorageConfigurationList();
      List<AssemblyVirtualDiskConfiguration> virtualDiskConfigList = null;
      if (!rootStructPageModelAppliance.isInstance()) {
        virtualDiskConfigList = ((VirtualSystemMasterConfig)virtSystemConfig).getStorageConfig();
      } else {
        virtualDiskConfigList =
            ((VirtualSystemConfig)virtSystemConfig).getStorageConfig();
      }
      
      // Disks not from the definition are collected before deleting, so the loop over the backend
      // list has finished before any deleteDisk call runs.
      List<AssemblyVirtualDiskConfiguration> disksToRemove = new ArrayList<AssemblyVirtualDiskConfiguration>();
      for (AssemblyVirtualDiskConfiguration vdisk : virtualDiskConfigList) {
        if (vdisk != null && !vdisk.isFromDefinition()) {
          // Ignore the back end disks that are from definition since those have not been removed to begin with.
          // However, the other disks which are not from definition should be first removed and then
          // re-added
          disksToRemove.add(vdisk);
        }
      }
      // Now we need to remove Virtual disks, from mst/inst, that are not from definition...top-down
      for (AssemblyVirtualDiskConfiguration vdisk : disksToRemove) {
        // Every disk the user could add is removed and then rebuilt from the model below. Disks
        // from the definition are kept and only updated.
        if (!rootStructPageModelAppliance.isInstance()) {
          ((VirtualSystemMasterConfig)virtSystemConfig).deleteDisk(vdisk);
        } else {
          ((VirtualSystemConfig)virtSystemConfig).deleteDisk(vdisk);
        }

      }
      // Now add back the disks that were on the UI model, which are not from definition.
      // And update the fields of the disks that are from definition.
      for (StorageConfiguration pagemodelDisk : storageConfigurationList) {        
        // Model disks not from the definition become new backend disks. The master or instance
        // flavour is chosen by the model's isInstance flag.
        if (!pagemodelDisk.isFromDefinition()) {
          // We need to add disks that are not from definition
          AssemblyVirtualDiskConfiguration disc;
          if (!rootStructPageModelAppliance.isInstance()) {
            disc = AssemblyVirtualDiskConfiguration.getNewInstance(true);
          } else {
            disc = AssemblyVirtualDiskConfiguration.getNewInstance(false);
          }
          disc._setDiskName(pagemodelDisk.getDiskName());
          // The size is passed through Long.valueOf, so the model's size value must be parseable
          // as a long.
          disc._setSizeInMB(Long.valueOf(pagemodelDisk.getDiskSizeInMb()));
          if (!DeploymentUtil.checkIfEmpty(pagemodelDisk.getBackendUuid())) {
            disc.setBackendUuid(pagemodelDisk.getBackendUuid());
          }
          // Only the ReadOnly and ReadWrite mode values are mapped; any other mode string leaves
          // the new disk's mode unset.
          if (pagemodelDisk.getDiskMode().equals(VirtualDiskConfiguration.Mode.ReadOnly.getValue())) {
            disc.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
          } else if (pagemodelDisk.getDiskMode().equals(VirtualDiskConfiguration.Mode.ReadWrite.getValue())) {
            disc.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
          }
          disc.setShared(pagemodelDisk.isShared());
          disc.setDiskCloneType(pagemodelDisk.getdiskCloneType());
          disc.setCreatedByVmSize(pagemodelDisk.isCreatedByVmSize());
          // The localized not-enabled text maps to NOT_ENABLED. Any other text is parsed with
          // Integer.valueOf, and non-numeric text throws NumberFormatException.
          if (pagemodelDisk.getQosPriorityClass()!= null) {
             if (pagemodelDisk.getQosPriorityClass().equals(
                DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null))) {
                disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.NOT_ENABLED);
             } else {
                disc.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(Integer.valueOf(pagemodelDisk.getQosPriorityClass())));
             }
          }
          
          if (!rootStructPageModelAppliance.isInstance()) {
            ((VirtualSystemMasterConfig)virtSystemConfig).addDisk(disc);
          } else {
            ((VirtualSystemConfig)virtSystemConfig).addDisk(disc);
          }
        } else {
          // Now for the disks that are from definition, we merely update the fields
          for (AssemblyVirtualDiskConfiguration vdisk : virtualDiskConfigList) {
            if (vdisk != null) {
              // Definition disks are matched by disk name, and every backend disk with that name
              // gets the mode, storage override, clone type and QoS.
              if (vdisk.getDiskName().equals(pagemodelDisk.getDiskName())) {

                if (pagemodelDisk.getDiskMode().equals(VirtualDiskConfiguration.Mode.ReadOnly.getValue())) {
                  vdisk.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
                } else if (pagemodelDisk.getDiskMode().equals(VirtualDiskConfiguration.Mode.ReadWrite.getValue())) {
                  vdisk.setMode(VirtualDiskConfiguration.Mode.ReadWrite);
                }
                // A disk-level storage override is applied when flagged. Otherwise any existing
                // override on the backend disk is cleared, so unchecking the override in the UI
                // removes it.
                if (( null != pagemodelDisk.getDiskTargetStorage() ) &&
                  (pagemodelDisk.getDiskTargetStorage().isOverrideVMStorageConfig())) {
                  vdisk.setDiskTargetStorage(pagemodelDisk.getDiskTargetStorage());
                } else if ( null != vdisk.getDiskTargetStorage() ) {
                  vdisk.setDiskTargetStorage(null);
                }
                vdisk.setDiskCloneType(pagemodelDisk.getdiskCloneType());
                vdisk.setCreatedByVmSize(pagemodelDisk.isCreatedByVmSize());
                if (pagemodelDisk.getQosPriorityClass() != null) {
                 if (pagemodelDisk.getQosPriorityClass().equals(
                   DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null))) {
                   vdisk.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.NOT_ENABLED);
                 } else {
                   vdisk.setQosPriorityClass(VirtualDiskConfiguration.QoSPriorityClass.fromValue(Integer.valueOf(pagemodelDisk.getQosPriorityClass())));
                 }
                }
                
              }
            }
          }
        }

      }
      List<NicConfiguration> nicConfigList = rootStructPageModelAppliance.getNicConfigurationList();
      List<AssemblyVirtualNicConfiguration> virtualNicConfigList = null;
      if (!rootStructPageModelAppliance.isInstance()) {
        virtualNicConfigList =((VirtualSystemMasterConfig)virtSystemConfig).getNetworkConfig();
      } else {
        virtualNicConfigList =((VirtualSystemConfig)virtSystemConfig).getNetworkConfig();
      }
      
      // Collect the Virtual Nic(s) that are not from definition
      List<AssemblyVirtualNicConfiguration> nicsToRemove = new ArrayList<AssemblyVirtualNicConfiguration>();
      // NICs follow the same remove-and-rebuild pattern as disks; NICs from the definition are
      // kept and updated in place.
      for (AssemblyVirtualNicConfiguration nic : virtualNicConfigList) {
        if (nic != null && !nic.isFromDefinition()) {
          nicsToRemove.add(nic);
        }
      }       

      // Now we need to remove Virtual Nic(s), from mst/inst, that are not from definition...top-down
      for (AssemblyVirtualNicConfiguration vnic : nicsToRemove) {        
          if (!rootStructPageModelAppliance.isInstance()) {
            ((VirtualSystemMasterConfig)virtSystemConfig).deleteNic(vnic);
          } else {
            ((VirtualSystemConfig)virtSystemConfig).deleteNic(vnic);
          }        
      }
      // Non-definition model NICs become new backend NICs, filled field by field from the model.
      for (NicConfiguration pagemodelNic : nicConfigList) {
        if (!pagemodelNic.isFromDefinition()) {
          AssemblyVirtualNicConfiguration nic;
          if (!rootStructPageModelAppliance.isInstance()) {
            nic = AssemblyVirtualNicConfiguration.getNewInstance(true);
            
          } else {
            nic = AssemblyVirtualNicConfiguration.getNewInstance(false);
          }
          nic.setNicName(pagemodelNic.getNicName());
          nic.setBackendNetwork(pagemodelNic.getBackendNetwork());

          nic.setIpAssignmentType(pagemodelNic.getIpAssignmentType());
          // The internal key Any_Network_QoS_Type, set during translation for unmapped networks,
          // is stored as a null network type.
          if(!"Any_Network_QoS_Type".equals(pagemodelNic.getType()))
               nic.setNetworkType(pagemodelNic.getType());
           else
               nic.setNetworkType(null);
          // The label lets the loop leave the whole if statement at the first assembly network
          // whose name matches the model NIC. When no name matches, the NIC gets no assembly
          // network.
          outer: 
          if (networkMapping != null && networkMapping.entrySet().size() > 0) {
            Iterator iterator = networkMapping.entrySet().iterator();
             while (iterator.hasNext()) {
              Map.Entry<AssemblyNetwork, String> entry = (Entry<AssemblyNetwork, String>)iterator.next();
            AssemblyNetwork assemblyNetwork = entry.getKey();
             // getAssemblyNetworkName must be non-null here whenever the mapping has entries,
             // since equals is called on it.
             if(pagemodelNic.getAssemblyNetworkName().equals(assemblyNetwork.getName()))
             {nic.setAssemblyNetwork(assemblyNetwork);
               break outer;
             }
             
            }
            
            
           
          }
          
          // The network profile name is copied when the IP type is STATIC_FROM_PROFILE, or when
          // the static-IP-from-profile flag is set.
          if (pagemodelNic.getIpAssignmentType().equals(IpAssignmentType.STATIC_FROM_PROFILE)) {

            nic.setNetworkProfile(pagemodelNic.getNetworkProfileName());
          }
          nic.setStaticIPFromNetworkProfile(pagemodelNic.isStaticIPFromNetworkProfile());
          if (pagemodelNic.isStaticIPFromNetworkProfile()) {
            nic.setNetworkProfile(pagemodelNic.getNetworkProfileName());
          }
          
          if (pagemodelNic.getMacAddress() != null) {            
            nic.setMacAddress(pagemodelNic.getMacAddress());
          }

          // Static fields are written only if the new NIC already has a static configuration, and
          // each field only when the model value is non-null.
          if (nic.getStaticNicConfiguration() != null) {            
            if (pagemodelNic.getStaticIp() != null) {
              nic.getStaticNicConfiguration().setStaticIp(pagemodelNic.getStaticIp());
            }
            if (pagemodelNic.getHostname() != null) {
              nic.getStaticNicConfiguration().setHostname(pagemodelNic.getHostname());
            }
            if (pagemodelNic.getDnsList() != null) {
              List<String> dnsList =pagemodelNic.getDnsList();
              // Fillup dns List
              nic.getStaticNicConfiguration().setDnsList(dnsList);
            }
            if (pagemodelNic.getDefaultGateway() != null) {
              nic.getStaticNicConfiguration().setDefaultGateway(pagemodelNic.getDefaultGateway());
            }
            if (pagemodelNic.getSubnet() != null) {
              nic.getStaticNicConfiguration().setSubnet(pagemodelNic.getSubnet());
            }           
          }         
          
          
          if (!rootStructPageModelAppliance.isInstance()) {                
            ((VirtualSystemMasterConfig)virtSystemConfig).addNic(nic);
          } else {                
            ((VirtualSystemConfig)virtSystemConfig).addNic(nic);
          }
        } else {          
          // Now for nics which are from definition, we merely update the configured fields.
          for (AssemblyVirtualNicConfiguration nic : virtualNicConfigList) {
            if (nic != null) {
              // Definition NICs are matched by NIC name; the IP, profile, MAC and static fields
              // are updated in the same way as for new NICs.
              if (nic.getNicName().equals(pagemodelNic.getNicName())) {
                // A blank backend network in the model keeps the backend NIC's current network
                // rather than clearing it.
                if (pagemodelNic.getBackendNetwork() != null && pagemodelNic.getBackendNetwork().trim().length() >0) {
                  nic.setBackendNetwork(pagemodelNic.getBackendNetwork());
                }
                nic.setIpAssignmentType(pagemodelNic.getIpAssignmentType());
                if (pagemodelNic.getIpAssignmentType().equals(IpAssignmentType.STATIC_FROM_PROFILE)) {
                  nic.setNetworkProfile(pagemodelNic.getNetworkProfileName());
                }
                nic.setStaticIPFromNetworkProfile(pagemodelNic.isStaticIPFromNetworkProfile());
                if (pagemodelNic.isStaticIPFromNetworkProfile()) {
                  nic.setNetworkProfile(pagemodelNic.getNetworkProfileName());
                }
                
                if (pagemodelNic.getMacAddress() != null) {              
                  nic.setMacAddress(pagemodelNic.getMacAddress());
                }
                
                if (nic.getStaticNicConfiguration() != null) {              
                  if (pagemodelNic.getStaticIp() != null) {
                    nic.getStaticNicConfiguration().setStaticIp(pagemodelNic.getStaticIp());
                  }
                  if (pagemodelNic.getHostname() != null) {
                    nic.getStaticNicConfiguration().setHostname(pagemodelNic.getHostname());
                  }
                  if (pagemodelNic.getDnsList() != null) {
                    List<String> dnsList =pagemodelNic.getDnsList();
                    // Fillup dns List
                    nic.getStaticNicConfiguration().setDnsList(dnsList);
                  }
                  if (pagemodelNic.getDefaultGateway() != null) {
                    nic.getStaticNicConfiguration().setDefaultGateway(pagemodelNic.getDefaultGateway());
                  }
                  if (pagemodelNic.getSubnet() != null) {
                    nic.getStaticNicConfiguration().setSubnet(pagemodelNic.getSubnet());
                  } 
                }
              }
            }

          }

        }

        
      }
    
      // Done with modifications of appliance i.e. instance/master.
      savePageModelProductConfigToRequest(rootStructPageModelAppliance, virtSystemConfig);
    
  }
  
  /**
   * Saves only the product property values of an assembly; assemblies carry nothing else back into
   * the request.
   */
  public static void saveAssemblyToRequest(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                                          AssemblyModel assemblyPageModel) {
      BaseConfiguration vscConfig = assemblyPageModel.getBackendObject();
      ConfigurationNode vscConfNode = assemblyPageModel.getBackendConfigNode();
      // An assembly model without a backend object is left untouched.
      if ((vscConfig != null)) {     
        savePageModelProductConfigToRequest(assemblyPageModel, vscConfig);
      }   

  }
  
  /**
   * Rebuilds the list of target names of VMs that will receive an agent push, from the appliance
   * flags in the UI tree. Does nothing when the request does not allow agent push.
   */
  public static void saveVmsForAgentPushInRequest(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                                  AbstractAssemblyTreeNode uiRootNode) throws Exception {
  if (assemblyDeploymentRequest == null) {
    throw new Exception("Assembly deployment request is Null in saveVmsForAgentPushInRequest.");
  }
  if (uiRootNode == null) {
    throw new Exception("UI Master root model is Null in saveVmsForAgentPushInRequest.");
  }
  if (assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed()) {
    // The existing list is cleared first, so a second save does not add the same targets twice.
    if (assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig() != null && 
      assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush() !=null)
      {
      //Clean past saved selections to avoid duplicate values
      assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush().clear();
      }
  
    // Only the direct ApplianceModel children of an assembly root are read. Masters contribute
    // their enabled instances, not themselves; non-masters contribute themselves.
    if (uiRootNode.isIsAssembly()) {
      AssemblyModel assemblyNode = (AssemblyModel)uiRootNode;
      for (AbstractAssemblyTreeNode childTier : assemblyNode.getContainedNodes()) {
        if (childTier instanceof ApplianceModel) {
          ApplianceModel appMod = (ApplianceModel)childTier;
          // Update for Master Config
          if (appMod.isInstance() == false && appMod.getInstanceList() != null) {
            //let us now update the values of the instances as well
            for (AbstractAssemblyTreeNode refVM : appMod.getInstanceList()) {
                // Example: master tier A with instances a1 (push on) and a2 (off), plus plain tier
                // B (on), gives the target names of a1 and B.
                if (refVM instanceof ApplianceModel && refVM.isAgentPushEnabled()) {
                  String targetName = refVM.getBackendObject().getTargetName();
                    if ((assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush()) ==null )
                    assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().setVmsForAgentPush( new ArrayList<String>());                
                  //update Models list with select vm targets
                  assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush().add(
                    targetName);
                }
              }
            } else if (appMod.isAgentPushEnabled()){
              //our model is non-instance VM or any root VM .
              String targetName = appMod.getBackendObject().getTargetName();
                  if ((assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush()) ==null )
                  assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().setVmsForAgentPush( new ArrayList<String>());                
                //update Models list with select vm targets
                assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush().add(
                  targetName);
                }
               } 
      }
    } else {
        // uiRoot Node is standalone VM model which needs agent push 
        ApplianceModel applianceNode = (ApplianceModel)uiRootNode;
         // A standalone root takes its target name from its configuration node, not from its
         // backend object.
         if (applianceNode.isAgentPushEnabled())  {         
          String targetName =
            applianceNode.getBackendConfigNode().getConfiguration().getTargetName();
              if (assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush() == null) {
              assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().setVmsForAgentPush( new ArrayList<String>());
            }
            //update the Vm target to agent push list
          assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush().add(targetName);
          }
        }
      }
    }

      
  
  
  /**
   * Copies UI property values back into the request's product configurations, pairing products by
   * list position.
   */
  public static void savePageModelProductConfigToRequest(AbstractAssemblyTreeNode rootStructPageModel,
                                                          BaseConfiguration virtSystemConfig) {
    // Get the list of Product Configurations
    List<ProductConfiguration> requestProductConfigList =
      virtSystemConfig.getProductConfigurations();
    List<ProductModel> productPageModelList = rootStructPageModel.getProductList();
    // If the UI and request product counts differ, nothing is saved at all. The pairing assumes
    // the UI list was built in request order by translateProductConfiguration.
    if (productPageModelList != null && requestProductConfigList != null &&
        productPageModelList.size() == requestProductConfigList.size()) {
        int numProd = productPageModelList.size();
        // Populate all the properties at level 1 for the current product
      for (int i = 0; i < numProd; i++) {
          ProductModel uiProduct = productPageModelList.get(i);
          ProductConfiguration requestProduct = requestProductConfigList.get(i);
          // A null entry on either side skips just that pair; the other products are still saved.
          if(uiProduct == null || requestProduct == null){
              continue;
          }
        List<ProductModel> uiProductPropertiesList = uiProduct.getChildNodes();          
        for (ProductModel uiProductProp : uiProductPropertiesList) {         
              // The backend property is looked up by the UI node's id, which translation set to
              // the property key, and the UI value is written to it.
              Product.ProductProperty requestProductProperty = requestProduct.getBackendObject().getProperty(uiProductProp.getId());
              requestProduct.setValue(requestProductProperty, uiProductProp.getValue());
        }
      }
      
    }

  }

 
  /**
   * Applies the deployment option chosen in the UI row to the request through the deployment
   * manager. A RequestMgmtException is shown in an error dialog rather than thrown.
   */
  public static void updateRequestOnDepOptChange(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                                  AbstractAssemblyTreeNode pageModelRowObject) {

    // let us modify the request
    AssemblyDeploymentManagerImpl mgr =
      new AssemblyDeploymentManagerImpl();
    ConfigurationNode requestConfigurationRootNode = 
        pageModelRowObject.getBackendConfigNode();    
    // The option is resolved by id from the assembly metadata's options; an unknown id passes null
    // on to updateDeploymentOption.
    DeploymentOption depOpt = 
        getRequestDeploymentOptionById(assemblyDeploymentRequest.getRequestConfigData().getAssemblyMetadata().getDeploymentOptions(),
            pageModelRowObject.getDeploymentOption());
    try {

      mgr.updateDeploymentOption(assemblyDeploymentRequest,
                                 requestConfigurationRootNode,
                                 depOpt);

    } catch (RequestMgmtException re) {
      AdfUtil.showMessageDialog(null,
                                MESSAGE_TYPE.ERROR,                          
                                (re.getErrorCode() + re.getErrorParams().toString() + re.getLocalizedMessage()),
                                Arrays.toString(re.getStackTrace()));
    }


  }   

  /**
   * Sends the model's scalability settings to the deployment manager. A RequestMgmtException is
   * rethrown unchanged to the caller.
   */
  public static void updateRequestOnScalabilityChange(AssemblyDeploymentRequest assemblyDeploymentRequest,                                                  
                                                  ApplianceModel rootStructPageModelAppliance) throws Exception {

    // let us modify the request
    AssemblyDeploymentManagerImpl mgr =
      new AssemblyDeploymentManagerImpl();
      ConfigurationNode requestConfigurationRootNode = rootStructPageModelAppliance.getBackendConfigNode();
      BaseConfiguration virtSystemConfig = rootStructPageModelAppliance.getBackendObject();

      try {
      ScalabilityAndInstanceAttributes newAttribs = null;
      if (virtSystemConfig != null) {
        ScalabilityAndInstanceAttributes scaleAttribs = null;
        // Attributes are built only for a non-instance model. For an instance, or when there is no
        // backend object, newAttribs stays null and null is passed on.
        if (!rootStructPageModelAppliance.isInstance()) {
            if (virtSystemConfig instanceof VirtualSystemMasterConfig) {
                scaleAttribs = ((VirtualSystemMasterConfig)virtSystemConfig).getScalabilityAttributes();
            } else {
                scaleAttribs = ((VirtualSystemConfig)virtSystemConfig).getScalabilityAttributes();
            }

          // Works on a clone, so the configuration's own attributes stay unchanged until the
          // manager applies the new set. Only auto-scale, prefix, min, max and initial count are
          // overwritten.
          newAttribs = scaleAttribs.clone();   
          newAttribs.setAutoScalable(rootStructPageModelAppliance.isAutoScaleEnabled());          
          newAttribs.setInstancePrefix(rootStructPageModelAppliance.getScaledInstancesNamePrefix());
          newAttribs.setMinInstances(rootStructPageModelAppliance.getMinApplianceScalability());
          newAttribs.setMaxInstances(rootStructPageModelAppliance.getMaxApplianceScalability());
          newAttribs.setNumInitialInstances(rootStructPageModelAppliance.getNumberOfInstances());
        }
        
         
      }
      mgr.updateScalabilityAttributes(assemblyDeploymentRequest,requestConfigurationRootNode,newAttribs);
    } catch (RequestMgmtException re) {
      throw re;
    } 


  }  
  
  /**
   * Applies a new VM size through the deployment manager, passing the appliance's total disk size.
   * The row must be an ApplianceModel for that cast.
   */
  public static void updateRequestOnVmSizeChange(AssemblyDeploymentRequest assemblyDeploymentRequest,
                                                  AbstractAssemblyTreeNode pageModelRowObject,
                                                  String vmSizeVal) {
    // let us modify the request
    AssemblyDeploymentManagerImpl mgr =
      new AssemblyDeploymentManagerImpl();
      BaseConfiguration requestConfigurationRootNode = 
        pageModelRowObject.getBackendObject();
      // A concrete configuration stops following its master once it gets its own VM size.
      if (requestConfigurationRootNode instanceof VirtualSystemConfig ) {
        ((VirtualSystemConfig)requestConfigurationRootNode).setFollowsMaster(false);
      }
      try {
      mgr.updateVmSize(assemblyDeploymentRequest,requestConfigurationRootNode,vmSizeVal, ((ApplianceModel)pageModelRowObject).getTotalStorageDiskSize());
    } catch (RequestMgmtException re) {
      
        AdfUtil.showMessageDialog(null,
                                  MESSAGE_TYPE.ERROR,
                                  (re.getErrorCode() + re.getErrorParams().toString() +
                                   re.getLocalizedMessage()), re.getStackTrace().toString());

    }


  }

   /**
    * Flattens a page model tree into the appliances that stand for actual VMs.
    */
   public static List<ApplianceModel> getVmListFromAssembly(AbstractAssemblyTreeNode refAssemblyWithInstances) {
    List<ApplianceModel> vmList = new ArrayList<ApplianceModel>();    
    appendVmAppliancesOfAssemblyToList(refAssemblyWithInstances, vmList);
    return vmList;
  }

  /**
   * A root appliance is added as it is, even if it is a master. Inside assemblies, instances are
   * added, masters are replaced by their instance lists, and nested assemblies recurse.
   */
  private static void appendVmAppliancesOfAssemblyToList(AbstractAssemblyTreeNode refAssemblyWithInstances,
                                                         List<ApplianceModel> vmList) {
    if (refAssemblyWithInstances != null) {
      if(refAssemblyWithInstances instanceof ApplianceModel){
        vmList.add((ApplianceModel)refAssemblyWithInstances);
      }else{
        List<AbstractAssemblyTreeNode> sNodeList = refAssemblyWithInstances.getContainedNodes();
          for (AbstractAssemblyTreeNode sNode : sNodeList) {
            if (sNode instanceof ApplianceModel) {
              // Example: an assembly with master M (instances m1, m2) and instance X yields m1, m2
              // and X, in tree order.
              if (((ApplianceModel)sNode).isInstance()) {
                vmList.add(((ApplianceModel)sNode));
              } else {
                for (AbstractAssemblyTreeNode instance : ((ApplianceModel)sNode).getInstanceList()) {
                  vmList.add(((ApplianceModel)instance));
                }
              }
            } else {
              appendVmAppliancesOfAssemblyToList(sNode, vmList);
            }
          }
          
      }
    }
  }

  /**
   * Returns the display names of the VMs from getVmListFromAssembly, in the same order; for an
   * empty tree it returns an empty list.
   */
  public static List<String> getAllGvmNamesFromAssembly(AbstractAssemblyTreeNode rootTreeNode) {
    List<String> gvmNames = new ArrayList<String>();
      List<ApplianceModel> vmList = getVmListFromAssembly(rootTreeNode);
    if (vmList != null && vmList.size() > 0) {

        for(ApplianceModel vm:vmList){
            gvmNames.add(vm.getName());
        }
    }
    return gvmNames;
  }
  
  
  /**
   * Loads a request by id using a fresh execution-context connection. Failures are logged and give
   * null, and the connection is closed in the finally block either way.
   */
  public static Request getRequestFromId(Integer requestId) {

    Request request = null;
    
    Connection conn = null;
    try {
    conn = EMExecutionContext.getExecutionContext().getConnection();
    // The virtualization context must be set on this connection before RequestManager is used.
    VirtualizationContext.setContext(conn,
      "vt",
      EMExecutionContext.getExecutionContext().getLocale());

      RequestManager rm=null;
      try {
          rm=RequestManager.getInstance();
          request = rm.getRequest(requestId);
      } catch (RequestMgmtException e) {
          logger.error("Request Exception while trying to get Request from requestId : "+requestId,e);
      }
    } catch (SQLException e) {
     logger.error("SQL Exception while setting Virtualization context",e);
    } finally {
      JDBCUtil.close(conn);
    }
    return request;
  }
  
  /**
   * Builds a comma-separated list of required product properties that still have blank values,
   * searching the configuration tree recursively. Each entry has the form target.product.property.
   */
  public static String getUnfilledRequiredProperties(ConfigurationNode rootConfigNode) {
   StringBuffer strBuff = new StringBuffer();
    if (rootConfigNode != null) {
      // If root is an assembly
      if (rootConfigNode.isVirtualSystemCollection()) {
        if (rootConfigNode.getChildConfigurationNodes() != null) {
          Map<String, ConfigurationNode> childConfigNodeMap =
            rootConfigNode.getChildConfigurationNodes();
          Iterator<Map.Entry<String, ConfigurationNode>> childConfigNodeMapIter =
            childConfigNodeMap.entrySet().iterator();
          while (childConfigNodeMapIter.hasNext()) {
            Entry<String, ConfigurationNode> confNodeEntry = childConfigNodeMapIter.next();            
            ConfigurationNode childNode = confNodeEntry.getValue();
            // Child results are joined with " , ", added whenever the buffer is non-empty, before
            // the child's text.
            if (childNode.isVirtualSystemCollection() || childNode.isVirtualSystem()) {
              if (strBuff.length() > 0) {                
                strBuff.append(" , ");
              }
              strBuff.append(getUnfilledRequiredProperties(childNode));
            }
          }   
          // A collection's own product properties are checked only when it has a child map, since
          // this call sits inside that check.
          BaseConfiguration baseConfig = rootConfigNode.getConfiguration();
          strBuff = getUnfilledRequiredProperties(baseConfig,strBuff);
        }
      } else if (rootConfigNode.isVirtualSystem()) {
        if (rootConfigNode.isMasterConfiguration()) {
          // A failed cast or lookup on a master is wrapped in a RuntimeException.
          try{
            VirtualSystemMasterConfig  virtualSystemMasterConfig =
              (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
            strBuff = getUnfilledRequiredProperties(virtualSystemMasterConfig, strBuff);   
          }catch(Exception e){
            throw new RuntimeException(e);
          
          }
        } else {
            VirtualSystemConfig virtSystemConfig =
              (VirtualSystemConfig)rootConfigNode.getConfiguration();                        
          strBuff = getUnfilledRequiredProperties(virtSystemConfig, strBuff);
          
        }
      }
    }
    return strBuff.toString();
  }
  
  /**
   * Adds one entry to the buffer for each required property whose current value is null or
   * whitespace only, and returns the same buffer.
   */
  private static StringBuffer getUnfilledRequiredProperties(BaseConfiguration baseConfig,StringBuffer strBuff) {
    if(baseConfig != null) {
      
    // Get the list of Product Configurations
    List<ProductConfiguration> requestProductConfigList =
      baseConfig.getProductConfigurations();      
    if (requestProductConfigList != null) {
      for (ProductConfiguration prodConf : requestProductConfigList) {
        Product ovfProduct = prodConf.getBackendObject();
        String productName= ovfProduct.getName();
        List<Product.ProductProperty> ovfPropuctPropsList = ovfProduct.getProperties();
           if (ovfPropuctPropsList != null) {
            // Check all the properties at level 1 for the current product
            for (Product.ProductProperty ovfProdProp : ovfProduct.getProperties()) {
                if(ovfProdProp.isRequired() ){
                  String currValue = prodConf.getValue(ovfProdProp);                  
                  if(currValue == null || currValue.trim().length() == 0){
                    // The separator is added only when the buffer already holds non-whitespace
                    // text.
                    if(strBuff.toString().trim().length()>0){
                      strBuff.append(" , ");
                    }
                    // Example: target "vm1", product "DB" and property "port" add "vm1.DB.port". A
                    // blank target name or a null name drops that part.
                    if(baseConfig.getTargetName() != null && baseConfig.getTargetName().trim().length()>0){
                       strBuff.append(baseConfig.getTargetName());
                       strBuff.append(".");
                     }
                     if(ovfProduct.getName() != null){
                       strBuff.append(ovfProduct.getName());
                       strBuff.append(".");
                     }      
                    if(ovfProdProp.getName() !=null)
                      strBuff.append(ovfProdProp.getName());                   
                      
                    
                  }
                }
          }
          } 
       }
    }
   }
    return strBuff;
  }
  
  /*
  Refreshes Virtual Machine Create Tab and values
 */
  public static boolean refreshGuestVmtabInputFields() {
       // Resets a fixed set of input components, found by absolute id, so they show model values
       // again. Returns true when the core set was found and reset, and false otherwise, including
       // when there is no view root.
       FacesContext facesContext = FacesContext.getCurrentInstance();
       UIViewRoot viewRoot = facesContext.getViewRoot();
       if(viewRoot != null) {
           RichInputNumberSpinbox inpComp1  = (RichInputNumberSpinbox)viewRoot.findComponent("emT:r1:it1");
           RichInputNumberSpinbox inpComp2  = (RichInputNumberSpinbox)viewRoot.findComponent("emT:r1:it2");
           RichInputNumberSpinbox inpComp1MaxMem  = (RichInputNumberSpinbox)viewRoot.findComponent("emT:r1:it331");
           RichInputNumberSpinbox inpComp1MaxCpu  = (RichInputNumberSpinbox)viewRoot.findComponent("emT:r1:it221");
           RichSelectOneChoice inpComp3  = (RichSelectOneChoice)viewRoot.findComponent("emT:r1:it3");
           RichSelectOneChoice inpComp4  = (RichSelectOneChoice)viewRoot.findComponent("emT:r1:it4");
           RichInputText inpComp101  = (RichInputText)viewRoot.findComponent("emT:r1:it101");
           RichInputNumberSlider inpSliderComp3 =(RichInputNumberSlider)viewRoot.findComponent("emT:r1:ins3");
           RichInputNumberSlider inpSliderComp4 =(RichInputNumberSlider)viewRoot.findComponent("emT:r1:ins4");
           RichInputText inpComp6 = (RichInputText)viewRoot.findComponent("emT:r1:it6");
           RichSelectBooleanCheckbox inpSbc1 = (RichSelectBooleanCheckbox)viewRoot.findComponent("emT:r1:sbc1");
           RichSelectBooleanCheckbox inpSbc2 = (RichSelectBooleanCheckbox)viewRoot.findComponent("emT:r1:sbc2");          
           RichSelectOneRadio  inpSor3 = (RichSelectOneRadio)viewRoot.findComponent("emT:r1:sor3");  
           RichSelectManyChoice inpSmcEdit1 =(RichSelectManyChoice)viewRoot.findComponent("emT:r1:smcEdit1");
           RichInputText inpIt10 =(RichInputText)viewRoot.findComponent("emT:r1:it10");
           // All nine core components must be present before anything is reset; if one is missing,
           // nothing is reset.
           if(inpComp1 !=null &&  inpComp2 != null && inpComp3 != null && inpComp4 !=null && inpComp6!=null && inpSliderComp3 !=null && inpSliderComp4 != null && inpSor3 != null && inpComp101 != null) {
               inpComp1.resetValue();
               inpComp2.resetValue();
               inpComp3.resetValue();
               inpComp4.resetValue();              
               inpComp6.resetValue();              
               inpComp101.resetValue();
               inpSliderComp3.resetValue();
               inpSliderComp4.resetValue();
               inpSbc1.resetValue();
               inpSbc2.resetValue();
               inpSor3.resetValue();              
           
               // The max-memory and max-CPU pair, and the last two inputs, are reset only when
               // both members of that pair exist.
               if(inpComp1MaxMem !=null &&  inpComp1MaxCpu != null ) {
                 inpComp1MaxMem.resetValue();
                 inpComp1MaxCpu.resetValue();
               }             
               
               if(inpSmcEdit1 !=null && inpIt10 != null) {
                 inpSmcEdit1.resetValue();
                 inpIt10.resetValue();
               }             
               
               return true;
           }else { //ERROR HANDLING FATAL
               System.out.println("FATAL ---> ABORT, RETRY, FAIL ? ");
               return false;
           }           
           
       }              
       
      return false;
      
  }
  
  /**
   * Copies appliance settings from a general tree to a matching tree that carries instances,
   * keeping the target's names, descriptions and instance lists.
   */
  public static void copyGeneralToAdvancedStructure(AbstractAssemblyTreeNode assemblyBeingConfigured, AbstractAssemblyTreeNode assemblyBeingConfiguredWithInstances) {
    /* This code copies the appliance properties, except the instance list and name/description, from assemblyBeingConfigured to assemblyBeingConfiguredWithInstances */
    if(assemblyBeingConfigured == null || assemblyBeingConfiguredWithInstances == null){
      return;
    }
    
    Iterator sourceContainedNodesIter = (Iterator)assemblyBeingConfigured.getContainedNodes().iterator();
    Iterator targetContainedNodesIter = (Iterator)assemblyBeingConfiguredWithInstances.getContainedNodes().iterator();
    while(sourceContainedNodesIter.hasNext()){
      AbstractAssemblyTreeNode sNode = (AbstractAssemblyTreeNode)sourceContainedNodesIter.next();
      // Both trees are walked in parallel by position, so the target needs at least as many
      // contained nodes as the source; otherwise next throws NoSuchElementException.
      AbstractAssemblyTreeNode tNode = (AbstractAssemblyTreeNode)targetContainedNodesIter.next();
      //if node is a Assembly Model
      if(sNode instanceof AssemblyModel){
        if(tNode instanceof AssemblyModel){
            copyGeneralToAdvancedStructure(sNode,tNode);
        }
      }
      //else if node is a Appliance Model
      else if(sNode instanceof ApplianceModel){
        if(tNode instanceof ApplianceModel){
          ((ApplianceModel)tNode).copyAppPropsExceptInstanceListAndNameDesc((ApplianceModel)sNode);
          // After the appliance itself, each of the target's contained nodes that is flagged as an
          // instance gets the same copy from the source appliance.
          Iterator instancesIterator = ((ApplianceModel)tNode).getContainedNodes().iterator();
          while(instancesIterator.hasNext()){
            ApplianceModel inst = (ApplianceModel)instancesIterator.next();
            if(inst.isInstance()){
              inst.copyAppPropsExceptInstanceListAndNameDesc((ApplianceModel)sNode);
            }
          }
        }
      }
    }
  }
  
  /**
   * Copies name, network, IP type, MAC and profile from a UI NIC onto a backend NIC and returns
   * that same backend object.
   */
  private static AssemblyVirtualNicConfiguration populateDataForNic(AssemblyVirtualNicConfiguration target ,NicConfiguration nic){
    target.setNicName(nic.getNicName());
    target.setBackendNetwork(nic.getBackendNetwork());

    target.setIpAssignmentType(nic.getIpAssignmentType());
    
    target.setMacAddress(nic.getMacAddress());
    
    target.setNetworkProfile(nic.getNetworkProfileName());

    //Note the below one is not dynamic based on ip assignment type since we need to reassign based on ip assignment type change happening
    target.setStaticIPFromNetworkProfile(nic.isStaticIPFromNetworkProfile());
    // The profile name is set unconditionally just above, so this check writes the same value
    // again.
    if(nic.isStaticIPFromNetworkProfile())
        target.setNetworkProfile(nic.getNetworkProfileName());
    return target;
  }
    
        /** This code gives you LocalizedNetworkQosTypesList from QoS values. Returns a list holding only the "any" type if no QoS values or Target Name/Type is empty
         * @param targetName
         * @param targetType
         * @return ArrayList<NetworkQoSType> Network QoS Types of the targetName, targetType
         */
        public static ArrayList<NetworkQoSType> getNetworkQosTypes(String targetName,
                String targetType) {
            // Returns network QoS choices for a target. Each entry pairs display text with an
            // internal key, and the list always starts with the "any" entry, even on failure or a
            // null name or type.
            ArrayList<NetworkQoSType> networkTypesList =
                new ArrayList<NetworkQoSType>();
            HashMap<String, String> locale_val =
                new HashMap<String, String>(); // key=firstValue is for internal check for localized values  ,value=secondValue is for user display  localized values
            // The map keys are the internal QoS values and its values are the localized labels.
            // Unknown values fall back to showing the raw value.
            locale_val.put("Any_Network_QoS_Type", DeploymentUtil.getLocalizedString("ANY_NETWORK_QOS_TYPE",null));
            locale_val.put("Internet Routable",
                DeploymentUtil.getLocalizedString("INTERNET_ROUTABLE",null));
            locale_val.put("Non Internet Routable",
                DeploymentUtil.getLocalizedString("NON_INTERNET_ROUTABLE",null));
            locale_val.put("RFC1918",
                DeploymentUtil.getLocalizedString("RFC1918",null));

            // Any_Network_QoS_Type is the same key translateVSConfigToAppliancePageModel sets and
            // saveApplianceToRequest maps back to null.
            networkTypesList.add(new NetworkQoSType(locale_val.get("Any_Network_QoS_Type"),
                                                    "Any_Network_QoS_Type"));

            // A null target name or type skips the lookup and only logs a warning, so the list
            // holds just the "any" entry.
            if (targetName != null && targetType != null) {
                try {
                    EMOVMIntegrationContext.setOMSReadContext(targetName,
                                                              targetType);
                    NetworkManager networkManager =
                        NetworkManagerFactory.getInstance().getNetworkManager();
                    String[] applicableQos =
                        networkManager.getApplicableQos(targetName, targetType,
                                                        null);
                    if (applicableQos != null) {
                        for (int i = 0; i < applicableQos.length; i++) {
                            String temp = applicableQos[i];
                            if (temp != null && temp.length() > 0) {
                                // Null or empty QoS values are skipped. Known values get their
                                // localized label; other values are shown as they are.
                                if (locale_val.containsKey(temp)) {
                                    networkTypesList.add(new NetworkQoSType(locale_val.get(temp),
                                                                            temp));
                                } else {
                                    networkTypesList.add(new NetworkQoSType(temp,
                                                                            temp));
                                }

                            }
                        }
                    }
                } catch (EMOVMCommunicationServiceException e) {
                    logger.warn("EMOVMCommunicationServiceException occurred while trying to obtain Network QoS Types.",
                                e);
                } catch (VirtualizationException ve) {
                    logger.warn("VirtualizationException occurred while trying to obtain Network QoS Types.",
                                ve);
                }
            } else {
                logger.warn("Virtualization Exception: target name or target type null.TargetName:" +
                        targetName + "targetType" + targetType);
            }


            return networkTypesList;
        }
  
        /** This code gives you QoS values .Returns an Empty List if no QoS values or Target Name/Type is empty
           * @param targetName
           * @param targetType
           * @return ArrayList<String> Network QoS Types of the targetName, targetType
           */
  public static ArrayList<String> getNetworkQos(String targetName,String targetType,List<Network> physicalNetworks) {
        // Returns display labels of the applicable network QoS values for a target and physical
        // networks. There is no "any" entry, and the list is empty on failure or a null name or
        // type.
        ArrayList<String> networkTypesList = new ArrayList<String>();
      try {
          EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
           
          NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
          
                if(targetName==null ||targetType==null  ) {        
                  logger.warn("Virtualization Exception: target name or target type null.TargetName:"+targetName+"targetType"+targetType);
                  return networkTypesList;
                }
        
               String[] applicableQos = networkManager.getApplicableQos(targetName, targetType, physicalNetworks);
               
               HashMap <String,String >locale_val=new HashMap<String,String>();  // key=firstValue is for internal check for localized values  ,value=secondValue is for user display  localized values  
               
                  locale_val.put("Internet Routable", DeploymentUtil.getLocalizedString("INTERNET_ROUTABLE",null));
                  locale_val.put("Non Internet Routable", DeploymentUtil.getLocalizedString("NON_INTERNET_ROUTABLE",null));
                  locale_val.put("RFC1918", DeploymentUtil.getLocalizedString("RFC1918",null));
                  
            // Unlike getNetworkQosTypes, values are not filtered for null or empty before they are
            // mapped to labels.
            if(applicableQos!=null){
             for (int i=0;i<applicableQos.length;i++){
                 String temp = applicableQos[i];
            if(locale_val.containsKey(temp))
                   networkTypesList.add(locale_val.get(temp));
                  else
                   networkTypesList.add(temp);
            }
        }
      } catch (EMOVMCommunicationServiceException e) {
          logger.warn("EMOVMCommunicationServiceException occurred while trying to obtain Network QoS Types.",e);
      }catch (VirtualizationException ve) {
          logger.warn("VirtualizationException occurred while trying to obtain Network QoS Types.",ve);
      }
              return networkTypesList;
    }
    /**
     * @param targetName
     * @param targetType
     * @return List<String> Storage QoS applicable on the target 
     */
    public static List<String> getStorageQos(String targetName, String targetType) {
        // Returns the names of the storage QoS objects that apply to the target. The list is empty
        // for a null name or type, or when the lookup fails and the error is logged.
        List<StorageQosObject> storageQosList = new ArrayList<StorageQosObject>();
        List<String> storageQos = new ArrayList<String>();
        try {
            StorageManagerFactory.getInstance();
            StorageManager storageManager =
                StorageManagerFactory.getStorageManager();
            
            if (targetName == null || targetType == null) {
              logger.warn("Virtualization Exception: target name or target type null.TargetName:" +
                    targetName + "targetType" + targetType);
              return storageQos;
            }
           
            storageQosList =
                storageManager.getApplicableQoSOnTarget(targetName,
                                                        targetType);
            if (storageQosList != null) {
                for (StorageQosObject s : storageQosList) {
                    // Only the QoS object names are kept, in the order the storage manager returns
                    // them.
                    storageQos.add(s.getName());
                }
            }
        } catch (VirtualizationException e) {
            logger.error("Virtualization Exception" +
                e);
        }
        return storageQos;
    }

    /**
     * Checks whether an anti-affinity group with this name exists in the server pools of the
     * deployment target. Any failure is logged and reported as false.
     */
    public static boolean checkAntiAffintiyGroupNameExist(String antiAffinityGroupName, DeploymentTarget depTarget) {
        boolean exist = false;
        String depTargetUUID = depTarget.getDestinationVirtualTargetGUID();
        String ovmGUID = depTarget.getOvmManagerTargetGUID();
        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                             "vt",
                                             EMExecutionContext.getExecutionContext().getLocale());
            String ovmName = VtServiceUtil.getTargetNameByGuid(ovmGUID);
            // The first two elements of the target info are used as the target's name and type.
            String targetInfor[] = VtServiceUtil.getTargetInfoByGuid(depTargetUUID);

            String targetName = targetInfor[0];
            String targetType = targetInfor[1];
            List<String> poolUUIDs = new ArrayList<String>();
            
            // A zone expands to the UUIDs of all its server pools and a server pool gives its own
            // UUID. Any other target type searches with an empty pool list.
            if(targetType.equals("oracle_vm_zone")) {
              List<String> pools = VirtualizationUtil.getPoolNamesFromZone(targetName);
              if(pools != null && pools.size() > 0) {
                for(String s : pools) {
                  String uuid = VtEntityManagerUtil.getOVMTargetUuid(s, "oracle_vm_server_pool");
                  poolUUIDs.add(uuid);
                }
              }
            } else if (targetType.equals("oracle_vm_server_pool")) {
              String poolUUID = VtEntityManagerUtil.getOVMTargetUuid(targetName, targetType);
              poolUUIDs.add(poolUUID);
            }
            
            EMOVMIntegrationContext.setOMSReadContext(ovmName, "oracle_vm_manager");
            
            EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
            // The deployment manager is fetched by the id "deployment" after the read context has
            // been set for the manager named by the target.
            DeploymentManager depManager = (DeploymentManager)emOVMIntegrationService.getManagerById("deployment");
    
            List<String> rulesUUIDs = null;

            rulesUUIDs = depManager.findVmAntiAffinityGroup(antiAffinityGroupName, poolUUIDs);
            // The name exists when the search returns at least one group UUID; a null or empty
            // result means false.
            if (rulesUUIDs != null && rulesUUIDs.size()> 0) {
                exist = true;
            }
        } catch(Exception e) {
            logger.error("Failed to Validate An-Affinity Group Name " + antiAffinityGroupName, e);
        }
        return exist;
    }
}
