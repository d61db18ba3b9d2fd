/*
 * Builds and processes an assembly deployment request from job variables, against the first target
 * in "targetZone", and writes the new request id back into the "request_id" variable. execute
 * reads the variables, applies the deployment plan named by "dep_plan", and only then reads the
 * request's configuration data. It then overrides values in that data: the root password through
 * populateRootPwdForNode, the agent install password, and product properties through
 * applyProductValuesToRequest, which walks the configuration tree and delegates each configuration
 * to applyProductValuesToConfigNode. The request is then processed with job submission turned off.
 */
package oracle.sysman.vt.commondp.pojo.functions.deployment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.AssemblyProvisioningUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Initialize a service request.
 */
public class InitRequest
  implements Function
{
  /** Logger for this class - The default logger for this class. */
  private static final Logger LOGGER = Logger.getLogger(InitRequest.class);


  /**
   * Returns the actual value of a scalar variable, or null when execData or the variable is
   * absent. The value is cast to ScalarValue, so a variable holding another value kind throws
   * ClassCastException, which execute turns into a ProcedureException.
   */
  private String getVariableValueAsString(String sVarName, ExecutionData execData )
  {
    if ( null != execData )
    {
      Variable v = execData.getVar(sVarName);
      if ( null != v )
      {
        return ((ScalarValue)v.getValue()).getActualValue();
      }
    }
    return null;
  }

  /**
   * Returns null, not an empty list, when the ListValue or its values are null;
   * applyProductValuesToConfigNode reads null as "nothing supplied". Entries that are null or not
   * ScalarValue are dropped rather than kept as placeholders.
   */
  private List<String> getListOfStringsFromListValue(ListValue listVal)
  {
    List<String> listOfStrings = null;

    if (listVal != null && listVal.getValues() != null) {
      listOfStrings = new ArrayList<String>();
      List<ValueObject> listObj = listVal.getValues();

      for (ValueObject vo:listObj) {
        if (vo != null && vo instanceof ScalarValue) {
          listOfStrings.add((String)((ScalarValue)vo).getActualValue());
        }
      }
    }

    return listOfStrings;
  }


  /** The execute Method. */
  public Object execute(ExecutionContext executionContext, Object[] objects) throws ProcedureException
  {
    try {
        ExecutionData execData = executionContext.getExecutionData();

        // The description is optional, while request_name, assembly_instance_name,
        // creating_application, created_by and dep_plan are checked for null further down.
        String requestName = getVariableValueAsString("request_name", execData);
        String requestDesc = getVariableValueAsString("request_description", execData);
        String assInstName = getVariableValueAsString("assembly_instance_name", execData);
        String creatingApp = getVariableValueAsString("creating_application", execData);
        String createdBy = getVariableValueAsString("created_by", execData);

        // Both passwords are optional and are applied only when they are non-blank after trimming.
        String rootPwd = getVariableValueAsString("root_password", execData);
        String agentInstallUserPwd = getVariableValueAsString("agent_install_user_password", execData);

        //variable that represents a streamlined version of product and config properties
        //only product properties that are overriden will be present
        MapValue prodMapVal = null;

        String depPlanURN = getVariableValueAsString("dep_plan", execData);

        List<String> prodPropNamesList = null; //non secret props
        List<String> prodPropValuesList = null; //non secret props values
        List<String> secretPropNamesList = null; //secret props
        List<String> secretPropValuesList = null; //secret props values



        // "productPropMap" holds up to four lists: names and values for non-secret properties and
        // for secret ones. Any list missing from the map stays null, and the two lists of each
        // kind are later paired by index.
        if (null != execData)
        {
          Variable v = execData.getVar("productPropMap");
          if ( null != v )
          {
            prodMapVal = (MapValue)v.getValue();

            ValueObject vObj = (ValueObject) prodMapVal.getProperty("prodPropNames");
            ListValue prodPropNames = vObj != null ? (ListValue)vObj : null;
            prodPropNamesList = getListOfStringsFromListValue(prodPropNames);

            vObj = (ValueObject) prodMapVal.getProperty("prodPropValues");
            ListValue prodPropValues = vObj != null ? (ListValue)vObj : null;
            prodPropValuesList = getListOfStringsFromListValue(prodPropValues);

            vObj = (ValueObject) prodMapVal.getProperty("secretPropNames");
            ListValue secretPropNames = vObj != null ? (ListValue)vObj : null;
            secretPropNamesList = getListOfStringsFromListValue(secretPropNames);

            vObj = (ValueObject) prodMapVal.getProperty("secretPropValues");
            ListValue secretPropValues = vObj != null ? (ListValue)vObj : null;
            secretPropValuesList = getListOfStringsFromListValue(secretPropValues);
          }

        }

        // Only the first target of "targetZone" is used. A missing or empty list fails before the
        // required-variable check, so it is the error reported when both are wrong.
        TargetList list = execData.getTargetList("targetZone");
        if (list == null || list.getValues().size() == 0) {
          throw new ProcedureException("Targets can not be null.");
        }
        Target tgt = (Target) list.getValues().get(0);

        String tgtName = tgt.getName();
        String tgtType = tgt.getType();


        if( requestName == null || assInstName == null || creatingApp == null || createdBy == null || depPlanURN == null)
        {
          executionContext.writeToLog(Level.SEVERE, "One of the required variables was found to be null." );
          throw new ProcedureException("One of the required variables was found to be null.");
        }


        // Sets the virtualization context for the creating application before any deployment, plan
        // or request manager is used.
        VirtualizationContext.setContext(executionContext.getConnection(), creatingApp, Locale.getDefault());

        // Resolves the Oracle VM manager that owns the target; its GUID is looked up under the
        // fixed type "oracle_vm_manager", while the target's GUID uses the target's own type.
        String ovmMgrTgtName = VtEntityManagerUtil.getOvmManagerForTarget(tgtType, tgtName, executionContext.getConnection());

        String tgtGuid = VtEntityManagerUtil.getTargetGuid(tgtName, tgtType, executionContext.getConnection());
        String ovmMgrTgtGuid = VtEntityManagerUtil.getTargetGuid(ovmMgrTgtName, "oracle_vm_manager", executionContext.getConnection());

        // The plan supplies the source binary for the init metadata here, and its configuration is
        // applied to the request further down.
        DeploymentPlan depPlan = DeploymentPlanManager.getInstance().getDeploymentPlan(depPlanURN);

        Request.SourceBinary srcBinary = depPlan.getSourceBinary();

        //create the initmetadata
        AssemblyDeploymentManager assDepManager = AssemblyDeploymentManager.getInstance();
        AssemblyRequestInitMetadata initMetadata = new AssemblyRequestInitMetadata();
        initMetadata.setAssemblyInstanceName(assInstName);
        initMetadata.setSourceBinary(srcBinary);

        //Set the target
        DeploymentTarget depTarget = new DeploymentTarget(ovmMgrTgtGuid, tgtGuid, DeploymentTarget.TargetType.valueOf(tgtType));

        // The target built just above pairs the manager GUID with the target GUID.
        // TargetType.valueOf throws IllegalArgumentException unless the target type string exactly
        // names an enum constant, and that ends the job as a ProcedureException.
        initMetadata.setDeploymentTarget(depTarget);

        //initialize the request
        AssemblyDeploymentRequest assemblyDeploymentRequest = assDepManager.initRequest(
                                                                    requestName,
                                                                    requestDesc,
                                                                    creatingApp,
                                                                    createdBy,
                                                                    initMetadata);

        // The lifetime is built from a default-constructed Schedule as its first argument and null
        // as its second.
        Schedule sch_now = new Schedule();
        Request.RequestLifeTime ltime = Request.RequestLifeTime.getInstance(sch_now, null);
        assemblyDeploymentRequest.setLifeTime(ltime);
        RequestManager reqMan = RequestManager.getInstance();
        // The plan is applied before the config data is fetched, so the overrides below are made
        // on the configuration the plan has filled in.
        reqMan.applyPlanToRequest(assemblyDeploymentRequest, depPlan);
        AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData = assemblyDeploymentRequest.getRequestConfigData();

        //now set other values like root password, product properties etc from the request into this param
        //get a handle to the config
        if (rootPwd != null && !"".equals(rootPwd.trim())) {
          // Walks the whole configuration tree from its root, so every virtual system receives the
          // root password.
          ConfigurationNode node = assemblyDeploymentRequestConfigData.getRootConfigurationNode();
          populateRootPwdForNode(node, rootPwd);
        }

        // The agent password is dropped without notice when the request carries no EM agent
        // configuration.
        if (agentInstallUserPwd != null && !"".equals(agentInstallUserPwd.trim()) && assemblyDeploymentRequestConfigData.getEmAgentConfig() != null) {
          assemblyDeploymentRequestConfigData.getEmAgentConfig().setInstallUserPassword(agentInstallUserPwd);
        }

        // Runs only when "productPropMap" was present; the list of overridden names it returns is
        // not used here.
        if (prodMapVal != null) {
          applyProductValuesToRequest(assemblyDeploymentRequestConfigData.getRootConfigurationNode(),
                                      prodPropNamesList, prodPropValuesList, secretPropNamesList, secretPropValuesList,
                                      executionContext);
        }

        //submit the request
        ((RequestImpl)assemblyDeploymentRequest).setSubmitJob(false);
        // The request is cast to RequestImpl on the line above to turn off job submission, so it
        // must be that implementation type. processRequest returns a summary carrying the
        // generated request id.
        RequestSummary processedRequest = reqMan.processRequest(assemblyDeploymentRequest);

        // The id is written only when "request_id" exists and already holds a value object.
        // Otherwise the request is still created, but its id is not reported.
        Variable requestId = execData.getVariable("request_id");

        if ( (null != requestId) && (null != requestId.getValue()) )
        {
          ((ScalarValue)requestId.getValue()).setActualValue(processedRequest.getRequestId().toString());
        }



    } catch(Exception e) {
      // Every failure, including the ProcedureExceptions thrown inside the try, is logged as
      // severe and then wrapped in a new ProcedureException carrying the same message.
      executionContext.writeToLog(Level.SEVERE, e.getMessage(), e);
      throw new ProcedureException(e.getMessage(), e);
    }

    // The result reaches the caller only through the "request_id" variable.
    return null;
  }

  /**
   * Recursively sets the root password. Any node that is not a virtual system is treated as a
   * collection, and its children are visited. On a master configuration, the password goes on the
   * master and on each referenced VM that does not follow the master. Example: a master with three
   * referenced VMs, one of which follows the master, gets the password set on the master and on
   * the other two.
   */
  private void populateRootPwdForNode(ConfigurationNode node, String rootPwd) {
    if (node.isVirtualSystem()) {
      if (node.isMasterConfiguration()) {
        //This is the master config
        ((VirtualSystemMasterConfig)node.getConfiguration()).getBasicConfig().setRootPassword(rootPwd);
        List<VirtualSystemConfig> refVs = ((VirtualSystemMasterConfig)node.getConfiguration()).getRefVmConfigs();
        for (VirtualSystemConfig vs:refVs) {
          //set it in each config that does not follow the master
          if (!vs.isFollowsMaster()) {
            vs.getBasicConfig().setRootPassword(rootPwd);
          }
        }
      } else {
        //This is the traditional vs
        ((VirtualSystemConfig)node.getConfiguration()).getBasicConfig().setRootPassword(rootPwd);
      }
    } else {
      //This is a VSC node
      Collection<ConfigurationNode> children = node.getChildConfigurationNodes().values();
      // All children are visited, whatever their kind, so collections nested inside collections
      // are reached as well.
      for (ConfigurationNode child:children) {
        populateRootPwdForNode(child, rootPwd);
      }
    }
  }

  /**
   * Applies product overrides to one node. On a collection, it first applies them to its
   * virtual-system children, then to the collection's own configuration. Each call fills its own
   * list of overridden names and ignores the lists returned by its child calls, so the result
   * holds only names overridden on this node's own configuration.
   */
  private List<String> applyProductValuesToRequest(ConfigurationNode rootConfigNode,
                                                   List<String> prodPropNamesList,
                                                   List<String> prodPropValuesList,
                                                   List<String> secretPropNamesList,
                                                   List<String> secretPropValuesList,
                                                   ExecutionContext executionContext) throws Exception
  {
    List<String> overridenProductProps = new ArrayList<String>();
    // A null node yields an empty list, not null.
    if (rootConfigNode == null) {
      return overridenProductProps;
    }

    //If it is vsc iterate over all the children first and then have the new value set
    if (rootConfigNode.isVirtualSystemCollection()) {

      // When the child map is null, neither the children nor the collection's own configuration is
      // processed.
      if (rootConfigNode.getChildConfigurationNodes() != null) {
        Map<String, ConfigurationNode> childConfigNodeMap = rootConfigNode.getChildConfigurationNodes();

        Set<Map.Entry<String, ConfigurationNode>> childConfigNodeEntries = childConfigNodeMap.entrySet();
        for (Map.Entry<String, ConfigurationNode> confNodeEntry:childConfigNodeEntries) {
          String childName = confNodeEntry.getKey();
          ConfigurationNode childNode = confNodeEntry.getValue();
          //process child only if it is a vm type
          if (childNode != null && childNode.isVirtualSystem()) {
            // Only virtual-system children are visited; a collection nested inside this collection
            // is skipped.
            applyProductValuesToRequest(childNode, prodPropNamesList, prodPropValuesList, secretPropNamesList, secretPropValuesList, executionContext);
          }
        }

        //process the collection's own configuration
        VirtualSystemCollectionConfig vscConfig = (VirtualSystemCollectionConfig)rootConfigNode.getConfiguration();
        // The collection's own configuration is handled after all its children.
        applyProductValuesToConfigNode(vscConfig, prodPropNamesList, prodPropValuesList, secretPropNamesList, secretPropValuesList, overridenProductProps, executionContext);
      }

    } else if (rootConfigNode.isVirtualSystem()) {
      //If it is non vsc - then directly apply
      if (rootConfigNode.isMasterConfiguration()) {
        //Master config
        VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig)rootConfigNode.getConfiguration();
        // Only the master configuration itself is overridden here; its referenced VM
        // configurations are not visited, unlike in populateRootPwdForNode.
        applyProductValuesToConfigNode(virtualSystemMasterConfig, prodPropNamesList, prodPropValuesList, secretPropNamesList, secretPropValuesList, overridenProductProps, executionContext);
      } else {
        //non master
        VirtualSystemConfig virtSystemConfig = (VirtualSystemConfig)rootConfigNode.getConfiguration();
        // A virtual system without a master configuration is cast directly to VirtualSystemConfig.
        applyProductValuesToConfigNode(virtSystemConfig, prodPropNamesList, prodPropValuesList, secretPropNamesList, secretPropValuesList, overridenProductProps, executionContext);
      }
    }

    return overridenProductProps;
  }


  /**
   * Overrides configurable product property values in one configuration. It builds lookup maps
   * from the paired name and value lists, then matches each property by the fully qualified name
   * made from the tier, the product class and the property name. Secret properties take values
   * only from the secret map and others only from the non-secret map, and every overridden name is
   * appended to overridenProductProps.
   */
  private void applyProductValuesToConfigNode(BaseConfiguration reqConfig,
                                              List<String> prodPropNamesList,
                                              List<String> prodPropValuesList,
                                              List<String> secretPropNamesList,
                                              List<String> secretPropValuesList,
                                              List<String> overridenProductProps,
                                              ExecutionContext executionContext) throws Exception
  {
    // The tier part of each fully qualified name is the id of this configuration's backend object.
    String tierName = reqConfig.getBackendObject().getId();

    //Check if there is anything to process
    if ( (prodPropNamesList != null && prodPropNamesList.size() > 0)
        ||(secretPropNamesList != null && secretPropNamesList.size() > 0)) {

      //1. Check if the inputs are valid before processing product props. log a warning and do not process this variable
      boolean viableToProcessNonSecretProps = prodPropNamesList != null;
      if (prodPropNamesList != null && prodPropNamesList.size() > 0) {
        if (prodPropValuesList == null) {
          LOGGER.warning("Product property names list is specified but Product property values list is Null. Non-secret properties will not be overriden.", new Object[0]);
          executionContext.writeToLog(Level.WARNING, "Product property names list is specified but Product property values list is Null. Non-secret properties will not be overriden.");
          viableToProcessNonSecretProps = false;
        } else if (prodPropNamesList.size() != prodPropValuesList.size()) {
          LOGGER.warning("Product property values list's size does not match Product property names list's size. Non-secret properties will not be overriden.", new Object[0]);
          executionContext.writeToLog(Level.WARNING, "Product property values list's size does not match Product property names list's size. Non-secret properties will not be overriden.");
          viableToProcessNonSecretProps = false;
        }
      }

      boolean viableToProcessSecretProps = secretPropNamesList != null;
      if (secretPropNamesList != null && secretPropNamesList.size() > 0) {
        if (secretPropValuesList == null) {
          LOGGER.warning("Secret product property names list is specified but Secret product property values list is Null. Secret properties will not be overriden.", new Object[0]);
          executionContext.writeToLog(Level.WARNING, "Secret product property names list is specified but Secret product property values list is Null. Secret properties will not be overriden.");
          viableToProcessSecretProps = false;
        } else if (secretPropNamesList.size() != secretPropValuesList.size()) {
          LOGGER.warning("Secret product property values list's size does not match Secret product property names list's size. Secret properties will not be overriden.", new Object[0]);
          executionContext.writeToLog(Level.WARNING, "Secret product property values list's size does not match Secret product property names list's size. Secret properties will not be overriden.");
          viableToProcessSecretProps = false;
        }
      }

      //If both the inputs are not valid for secret and non secret then just return
      if (!viableToProcessNonSecretProps && !viableToProcessSecretProps) {
        return;
      }

      Map<String, String> nonSecretPropMap = null;
      if (viableToProcessNonSecretProps) {
        //2. Create a map of the product input
        //  Prodclass.PropName <-> value
        nonSecretPropMap = new HashMap<String, String>();

        // Names and values are paired by index, and null names are skipped. A name that appears
        // twice keeps its last value: names [p, p] with values [1, 2] map p to 2.
        for (int i=0; i < prodPropNamesList.size(); i++) {
          if (prodPropNamesList.get(i) != null) {
            nonSecretPropMap.put(prodPropNamesList.get(i), prodPropValuesList.get(i));
          }
        }
      }

      Map<String, String> secretPropMap = null;
      if (viableToProcessSecretProps) {
        //2. Create a map of the product input
        //  Prodclass.PropName <-> value
        secretPropMap = new HashMap<String, String>();

        // Built the same way as the non-secret map, from the secret lists.
        for (int i=0; i < secretPropNamesList.size(); i++) {
          if (secretPropNamesList.get(i) != null) {
            secretPropMap.put(secretPropNamesList.get(i), secretPropValuesList.get(i));
          }
        }
      }

      // A null list of product configurations leaves this configuration unchanged.
      List<ProductConfiguration> requestProductConfigList = reqConfig.getProductConfigurations();
      if (requestProductConfigList != null) {
        for (ProductConfiguration prodConf:requestProductConfigList) {
          String productClass = prodConf.getBackendObject().getProductClass();

          Map<Product.ProductProperty, String> productPropsMap = prodConf.getMapOfPropertyValues();
          if (productPropsMap != null) {
            Set<Product.ProductProperty> productPropSet = productPropsMap.keySet();
            for (Product.ProductProperty productProperty:productPropSet) {
              // Properties that are not configurable are never overridden, even when the input
              // names them.
              if (productProperty.isConfigurable()) {
                String propertyName = productProperty.getName();

                // Input names must use this same fully qualified format exactly, or they match
                // nothing and are silently ignored.
                String fullyQualifiedName = AssemblyProvisioningUtil.generateFullyQualifiedProductPropertyName(tierName,
                                                                                                                productClass,
                                                                                                                propertyName);

                // A name mapped to a null value counts as absent, so its default value is kept. A
                // secret property named only in the non-secret lists is not overridden, and a
                // non-secret property named only in the secret lists is not overridden either.
                if (productProperty.isSecret() && viableToProcessSecretProps && secretPropMap.get(fullyQualifiedName) != null) {
                  //The property is a secret property
                  //4. Override the product property value with the one under T.P'
                  //prodConfig set the product value with the prod property from secret map
                  prodConf.setValue(productProperty, secretPropMap.get(fullyQualifiedName));
                  // Records the fully qualified name of each property overridden from the secret
                  // map.
                  overridenProductProps.add(fullyQualifiedName);
                } else {
                  //check to see if the property is present in the nonsecret map
                  if (!productProperty.isSecret() &&
                      viableToProcessNonSecretProps && nonSecretPropMap.get(fullyQualifiedName) != null) {
                    //4. Override the product property value with the one under T.P'
                    //prodConfig set the product value with the prod property from non secret map
                    prodConf.setValue(productProperty, nonSecretPropMap.get(fullyQualifiedName));
                    // Records the fully qualified name of each property overridden from the
                    // non-secret map.
                    overridenProductProps.add(fullyQualifiedName);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

}
