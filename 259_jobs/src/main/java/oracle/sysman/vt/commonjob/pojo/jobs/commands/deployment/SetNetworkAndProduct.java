/*
 * Applies late-binding network or product settings to a newly deployed guest VM as one job command
 * step. executeVTCommand records the VM in a job parameter and finds its deployment request
 * through the VM's RequestId target property. It then picks a preparation helper by request type:
 * assembly deployment or add nodes, scale-up, or template. Each helper fills one
 * VMProductConfigurationBean with the mode, the properties built by the VM's late binding
 * configuration object, and timeouts. The bean is then sent to the deployment manager and the step
 * is marked as an asynchronous operation. The configProperties field is state that the helpers
 * share and overwrite.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingManagerImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.common.util.OVABCryptoUtils;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Responsible for setting the network and/or product properties in the vm.
 */

public class SetNetworkAndProduct extends AbstractVTCommand
{

  /**
   * Shared singleton from which every preparation helper obtains the per-VM late binding
   * configuration object.
   */
  private LateBindingManagerImpl lateBindingManager = LateBindingManagerImpl.getInstance();

  /**
   * Holds the hex text of a random key once generateEncryptionKey has run.
   */
  private String encryptionKey;

  private String productClass;


  /**
   * Last property map built by a helper; each helper replaces it, so it only reflects the most
   * recent preparation.
   */
  private LinkedHashMap<String, String> configProperties;

  private Set<String> secretPropertySet;



  /**
   * Replaces encryptionKey with the hex encoding of a new random key from OVABCryptoUtils, so
   * every call yields a different key.
   */
  private void generateEncryptionKey(VMProductConfigurationBean productConfigBean)
  {
    encryptionKey = OVABCryptoUtils.toHex(OVABCryptoUtils.generateRandomKey());
  }


  /**
   * Template path. The VM's config is looked up by name in the request's VM config map. Only
   * "network" mode changes the bean; "productAndOS" and any other mode leave the bean as it was
   * created.
   */
  private void prepareBeanForTemplateRequest(Request request, String gvmName, String configMode,
                                             VMProductConfigurationBean productConfigBean) throws Exception
  {
    // Get the LateBinding Config object
    TemplateDeploymentRequestConfigData configData =
      (TemplateDeploymentRequestConfigData) request.getRequestConfigData();
    VMConfig vmConfig = (VMConfig) configData.getVmConfigs().get(gvmName);
    LateBindingPropertyConfiguration lateBindingPropertyConfiguration =
      lateBindingManager.getLateBindingConfigurationObject(gvmName, vmConfig);

    if (!"productAndOS".equals(configMode))
    {
      if ("network".equals(configMode))
      {
        productConfigBean.setMode("network");

        try
        {
          // Network properties are built from the template request's config data, kept in the
          // shared field and set on the bean.
          this.configProperties =
            lateBindingPropertyConfiguration.createNetworkProperties(configData);
          productConfigBean.setNetworkConfigurationProps(configProperties);
          // Only updates the info retrieval type on the bean
          lateBindingPropertyConfiguration.updateNetworkAndProductInfoRetrievalType(productConfigBean);

        }
        catch (Exception e)
        {
          super.writeError("Execution Failed: Error while creating network configuration properties." +
            "Refer logs for more information.", e);
          LOGGER.error("Execution Failed: Error while creating network configuration properties.", e);
          // Rethrown after reporting, so executeVTCommand turns it into its error return.
          throw e;
        }
      }
    }
  }


  /**
   * Assembly path, used for deployment and add-nodes requests. It gets the VM's
   * VirtualSystemConfig from the assembly instance manager and fills the bean for "productAndOS"
   * or "network" mode. Any other mode only gets the secret property set update at the end. Every
   * failure is thrown to the caller.
   */
  private void prepareBeanForAssemblyRequest(String gvmName, String configMode,
                                             VMProductConfigurationBean productConfigBean,
                                             AssemblyDeploymentRequest request) throws Exception
  {

    // Step 1.  Instantiate Assembly Manager
    AssemblyInstanceManager aiMgr = null;
    VirtualSystemConfig vmConfig;

    try
    {
      aiMgr = AssemblyInstanceManager.getInstance();
      vmConfig = null;
    }

    catch (RequestMgmtException rme)
    {
      super.writeError("Execution Failed: Error while retrieving the assembly instance manager."
        + " Check log files for details.", rme);
      LOGGER.error("Execution Failed: Error while retrieving the assembly instance manager.", rme);
      // Wrapped so that callers only need to handle Exception.
      throw new Exception(rme);
    }
    try
    {
      // A lookup failure is rethrown without writing to the job output, unlike the other failures
      // in this method.
      vmConfig = aiMgr.getVirtualSystemConfig(gvmName);
    }
    catch (Exception ve)
    {
      throw new Exception("Execution Failed: Error while retrieving the virtual system config.", ve);
    }

    // Step 2 - Get the Late Binding Config Object
    LateBindingPropertyConfiguration lateBindingPropertyConfiguration =
      lateBindingManager.getLateBindingConfigurationObject(gvmName, vmConfig);

    // Defaults for the VM's OVM manager. Index 0 is the network fallback and index 1 the product
    // fallback, used when the VM's own timeout is not positive.
    int[] defaultTimeouts = getTimeoutValuesFromOVMTarget(request.getOvmManagerGUID());


    if ("productAndOS".equals(configMode))
    {
      productConfigBean.setMode("productAndOS");

      // With no late binding object, or one that reports no product config mode, productAndOS mode
      // only sets the mode on the bean.
      if (lateBindingPropertyConfiguration != null &&
        lateBindingPropertyConfiguration.hasProductConfigMode())
      {
        try
        {
          configProperties = lateBindingPropertyConfiguration.createProductProperties(
            request.getRequestConfigData());

          // Putting these config properties to bean
          productConfigBean.setProductConfigurationProps(configProperties);
          lateBindingPropertyConfiguration.updateNetworkAndProductInfoRetrievalType(productConfigBean);

          // A positive VM-specific timeout wins. For example, a product timeout of 0 makes the
          // bean take defaultTimeouts[1] instead.
          if (vmConfig.getBasicConfig().getProductConfigTimeout() > 0)
          {
            productConfigBean.setProductTimeout(vmConfig.getBasicConfig().getProductConfigTimeout());
          }
          else
          {
            productConfigBean.setProductTimeout(defaultTimeouts[1]);
          }
          // Root password and log location are added only when the comparison of the guest's agent
          // plugin version against 12.1.0.3.0 gives 0 or more.
          int pluginVersionCmp = VtServiceUtil.compareAgentVtPluginVersion(gvmName
            , "oracle_vm_guest", "12.1.0.3.0");
          if (pluginVersionCmp > -1)
          {
            productConfigBean.setRootPassword(lateBindingPropertyConfiguration.getRootPassword());
            productConfigBean.setLogLocation(lateBindingPropertyConfiguration.getLogLocation());
          }
        }
        catch (Exception e)
        {
          super.writeError("Execution Failed: Error while creating product configuration properties.", e);
          LOGGER.error("Execution Failed: Error while creating product configuration properties.", e);
          throw e;
        }

      }

    }
    else if ("network".equals(configMode))
    {
      productConfigBean.setMode("network");

      try
      {
        // Properties are built only when a late binding object exists, but the hostname map report
        // and the timeout below still run without one.
        if (lateBindingPropertyConfiguration != null)
        {
          this.configProperties =
            lateBindingPropertyConfiguration.createNetworkProperties(request.getRequestConfigData());

          productConfigBean.setNetworkConfigurationProps(configProperties);
          lateBindingPropertyConfiguration.updateNetworkAndProductInfoRetrievalType(productConfigBean);
        }

        // Add a msg here in the stdout to show nicname -> hostname map
        if (productConfigBean.getInterfaceAssignedHostNameMap() != null &&
          productConfigBean.getInterfaceAssignedHostNameMap().size() != 0)
        {
          super.writeOutput("NICNAME -> Pre-Assigned HOSTNAME Map\n\n");
          super.writeOutput(productConfigBean.getInterfaceAssignedHostNameMap());
        }
        else
        {
          super.writeOutput("The NICNAME -> Pre-Assigned HOSTNAME map is Null or Empty.");
        }

        // Same rule as product mode: a positive VM value wins, otherwise defaultTimeouts[0] is
        // used.
        if (vmConfig.getBasicConfig().getNetworkConfigTimeout() > 0)
        {
          productConfigBean.setNetworkTimeout(vmConfig.getBasicConfig().getNetworkConfigTimeout());
        }
        else
        {
          productConfigBean.setNetworkTimeout(defaultTimeouts[0]);
        }


      }

      catch (Exception e)
      {
        super.writeError("Execution Failed: Error while creating network configuration properties." +
          "Refer logs for more information.", e);
        LOGGER.error("Execution Failed: Error while creating network configuration properties.", e);
        throw e;
      }

    }

    // Runs after the mode-specific branch for every mode, as long as a late binding object exists.
    if (lateBindingPropertyConfiguration != null)
    {
      lateBindingPropertyConfiguration.updateSecretPropertySet(productConfigBean);
    }
  }


  /**
   * Walks a configuration tree depth first and collects virtual systems keyed by target name. A
   * master node adds each of its referenced VMs, and a plain virtual system node adds itself. Any
   * other node adds nothing itself and recurses into its children. Children of virtual system
   * nodes are not visited. When two VMs share a target name, the later put replaces the earlier
   * one.
   */
  private void addToMap(ConfigurationNode<BaseConfiguration> configNode,
                        Map<String, VirtualSystemConfig> virtualMachines)
  {

    if (configNode.isVirtualSystem())
    {
      if (configNode.isMasterConfiguration())
      {
        List<VirtualSystemConfig> refVMs =
          ((VirtualSystemMasterConfig) configNode.getConfiguration()).getRefVmConfigs();
        for (VirtualSystemConfig refVM : refVMs)
        {
          virtualMachines.put(refVM.getTargetName(), refVM);
        }
      }
      else
      {
        virtualMachines.put(((VirtualSystemConfig) configNode.getConfiguration()).getTargetName(),
          (VirtualSystemConfig) configNode.getConfiguration());
      }
    }
    else
    {
      for (ConfigurationNode<BaseConfiguration> subConfigNode :
        configNode.getChildConfigurationNodes().values())
      {
        addToMap(subConfigNode, virtualMachines);
      }
    }
  }


  /**
   * Scale-up version of the assembly path. It finds the VM by walking the request's configuration
   * tree and does not ask the instance manager. A missing late binding object is skipped, as in
   * the assembly path.
   */
  private void prepareBeanForScaleUpRequest(Request request, String gvmName, String configMode,
                                            VMProductConfigurationBean productConfigBean) throws Exception
  {
    ScaleUpRequest scalReq = null;
    scalReq = (ScaleUpRequest) request;
    AssemblyDeploymentRequestConfigData configData = scalReq.getRequestConfigData().
      getAssemblyDeploymentRequestConfigData();

    ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
    VirtualSystemConfig vmConfig = null;
    Map<String, VirtualSystemConfig> virtualMachines = new HashMap<String, VirtualSystemConfig>();
    // Flattens the tree into a name-to-config map; get returns null when gvmName is not in the
    // tree.
    this.addToMap(rootConfigNode, virtualMachines);
    vmConfig = virtualMachines.get(gvmName);

    // Step 1.  Instantiate Assembly Manager
    AssemblyInstanceManager aiMgr = null;
    // If the instance manager cannot be obtained, the preparation stops with a wrapped exception
    // before any bean field is set.
    try
    {
      aiMgr = AssemblyInstanceManager.getInstance();
    }
    catch (RequestMgmtException rme)
    {
      super.writeError("Execution Failed: Error while retrieving the assembly instance manager."
        + " Check log files for details.", rme);
      LOGGER.error("Execution Failed: Error while retrieving the assembly instance manager.", rme);
      throw new Exception(rme);
    }

    LateBindingPropertyConfiguration lateBindingPropertyConfiguration =
      lateBindingManager.getLateBindingConfigurationObject(gvmName, vmConfig);
    // Same fallback indexes as the assembly path: 0 for network, 1 for product.
    int[] defaultTimeouts = getTimeoutValuesFromOVMTarget(request.getOvmManagerGUID());
    if ("productAndOS".equals(configMode))
    {
      productConfigBean.setMode("productAndOS");
      if (lateBindingPropertyConfiguration != null &&
        lateBindingPropertyConfiguration.hasProductConfigMode())
      {
        try
        {
          // Product properties come from the assembly config data held inside the scale-up
          // request. Unlike the assembly path, no plugin version check is made and no root
          // password or log location is set.
          configProperties = lateBindingPropertyConfiguration.createProductProperties(configData);

          // Putting these config properties to bean
          productConfigBean.setProductConfigurationProps(configProperties);
          lateBindingPropertyConfiguration.updateNetworkAndProductInfoRetrievalType(productConfigBean);

          if (vmConfig.getBasicConfig().getProductConfigTimeout() > 0)
          {
            productConfigBean.setProductTimeout(vmConfig.getBasicConfig().getProductConfigTimeout());
          }
          else
          {
            productConfigBean.setProductTimeout(defaultTimeouts[1]);
          }
        }
        catch (Exception e)
        {
          super.writeError("Execution Failed: Error while creating product configuration properties." +
            "Refer logs for more information.", e);
          LOGGER.error("Execution Failed: Error while creating product configuration properties.", e);
          throw e;
        }
      }
    }
    else if ("network".equals(configMode))
    {
      productConfigBean.setMode("network");
      try
      {
        // As in the assembly path, the timeout is still set when no late binding object exists,
        // but no hostname map is reported here.
        if (lateBindingPropertyConfiguration != null)
        {
          this.configProperties = lateBindingPropertyConfiguration.createNetworkProperties(configData);

          // Putting these config properties to bean
          productConfigBean.setNetworkConfigurationProps(configProperties);
          lateBindingPropertyConfiguration.updateNetworkAndProductInfoRetrievalType(productConfigBean);
        }

        if (vmConfig.getBasicConfig().getNetworkConfigTimeout() > 0)
        {
          productConfigBean.setNetworkTimeout(vmConfig.getBasicConfig().getNetworkConfigTimeout());
        }
        else
        {
          productConfigBean.setNetworkTimeout(defaultTimeouts[0]);
        }
      }
      catch (Exception e)
      {
        super.writeError("Execution Failed: Error while creating network configuration properties." +
          "Refer logs for more information.", e);
        LOGGER.error("Execution Failed: Error while creating network configuration properties.", e);
        throw e;
      }
    }

    // Secret properties are updated for every mode once a late binding object exists.
    if (lateBindingPropertyConfiguration != null)
    {
      lateBindingPropertyConfiguration.updateSecretPropertySet(productConfigBean);
    }

  }


  /**
   * Returns a two-element int array: {5, 0} only when every step succeeds, and an error pair from
   * the first failing step otherwise. The steps run in this order: job parameter, RequestId
   * lookup, request fetch, read context, bean preparation, async write context, then applying the
   * configuration. Each step returns at once on failure.
   */
  @Override
  public int[] executeVTCommand(HashMap cmdParams)
  {
    String gvmName = (String) cmdParams.get("targetName");

    // store the gvm name in the job parameter gvms_to_delete_on_failure
    super.writeOutput("Update job parameter gvms_to_delete_on_failure with VM : " + gvmName);
    // The VM is added to gvms_to_delete_on_failure before anything else, so the parameter already
    // names this VM if any later step fails.
    String[] names = new String[]{gvmName};
    Parameter param_gvm_being_processed = new Parameter("gvms_to_delete_on_failure", names);

    try
    {
      super.getCommandManager().addJobParams(new Parameter[]{param_gvm_being_processed});
    }

    catch (Exception e)
    {
      super.writeError("Execution Failed: Error while adding the job parameter : " +
        "gvms_to_delete_on_failure" + ".", e);
      LOGGER.error("Execution Failed: Error while adding the job parameter : " +
        "gvms_to_delete_on_failure" + ".", e);
      return new int[]{4, 7};
    }


    String configMode = (String) cmdParams.get("config_mode");
    VMProductConfigurationBean productConfigBean = new VMProductConfigurationBean();

    super.writeOutput("Setting the network and product for " + gvmName);


    // Sets the virtualization context on this command's connection with an English locale, before
    // any entity or request lookups.
    VirtualizationContext.setContext(this.getConnection(),
      "VT", Locale.ENGLISH);
    Integer requestId = null;

    // checking if the current deployed box requires late binding
    ManageableEntity vmEntity = new ManageableEntity("oracle_vm_guest", gvmName);
    EntityManager mgr = EntityManager.instance();
    TargetProperty[] props;
    try
    {
      props = mgr.getProperties(this.getConnection(), vmEntity);
      if (props != null)
      {
        // Every property is scanned with no break, so if RequestId appears more than once the last
        // non-null value wins. A non-numeric value throws NumberFormatException, which leads to
        // {4, 7}.
        for (int i = 0; i < props.length; i++)
        {
          if ("RequestId".equals(props[i].getName()))
          {
            if (props[i].getValue() != null)
              requestId = new Integer(props[i].getValue());
          }
        }
      }
    }
    catch (Exception e)
    {
      super.writeError("Execution Failed: Error while determining late binding requirement." +
        " Check log files for details.", e);
      LOGGER.error("Execution Failed: Error while determining late binding requirement." +
        " Check log files for details.", e);
      return new int[]{4, 7};
    }

    RequestManager reqMngr = null;
    Request request = null;

    try
    {
      reqMngr = RequestManager.getInstance();
    }
    catch (RequestMgmtException rme)
    {
      super.writeError("Execution Failed: Error while retrieving the request manager." +
        " Check log files for details.", rme);
      LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
      return new int[]{4, 2};
    }

    try
    {
      request = reqMngr.getRequest(requestId);
    }
    catch (RequestMgmtException rme)
    {
      super.writeError("Execution Failed: Error while retrieving the request with id " + requestId +
        ". Check log files for details.", rme);
      LOGGER.error("Execution Failed: Error while retrieving the request with id " + requestId +
        ". Check log files for details.", rme);
      return new int[]{4, 2};
    }

    try
    {
      // The read context is set before the bean is prepared, and the async write context only
      // after it, so the bean is complete before it is applied.
      super.setOMSReadContext(gvmName, "oracle_vm_guest");
    }
    catch (Exception e)
    {
      super.writeError("Execution Failed: Error while setting the ovm manager communication context." +
        " Check log files for details.", e);
      LOGGER.error("Execution Failed: Error while setting the ovm manager communication context.", e);
      return new int[]{4, 2};
    }

    try
    {
      // Assembly deployment and add-nodes requests share the assembly path, scale-up has its own
      // path, and every other request type takes the template path.
      if (RequestType.ASSEMBLY_DEPLOYMENT.equals(request.getRequestType()) ||
        RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType()))
      {
        prepareBeanForAssemblyRequest(gvmName, configMode, productConfigBean,
          (AssemblyDeploymentRequest) request);
      }
      else if (RequestType.SCALE_UP.equals(request.getRequestType()))
      {
        prepareBeanForScaleUpRequest(request, gvmName, configMode, productConfigBean);
      }
      else
      {
        this.prepareBeanForTemplateRequest(request, gvmName, configMode, productConfigBean);
      }

    }
    catch (Exception e)
    {
      // The helpers write most of their failures to the job output themselves, so only the error
      // code is returned here.
      return new int[]{4, 2};
    }


    try
    {
      super.setOMSWriteContextAsync(gvmName, "oracle_vm_guest");
    }
    catch (Exception e)
    {
      super.writeError("Execution Failed: Error while setting the ovm manager communication context." +
        " Check log files for details.", e);
      LOGGER.error("Execution Failed: Error while setting the ovm manager communication context.", e);
      return new int[]{4, 2};
    }


    try
    {
      // Only a warning is written if the IP address is already assigned to a different VM
      Set<String> ipInUseSet = (Set<String>) cmdParams.get("ip_in_use");

      if (ipInUseSet != null && ipInUseSet.contains(gvmName))
      {
        super.writeOutput("IP Address is already assigned to a different VM, job might FAIL.");
      }
      else
      {
        super.writeOutput("IP Address is not assigned to a different VM.");
      }

      String emdUrl = super.getEmdUrl(gvmName, "oracle_vm_guest");
      EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
      DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");
      // The bean is applied by the VM's OVM UUID. The command manager is then told an asynchronous
      // operation is pending for the agent at emdUrl.
      String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");

      depManager.applyProductAndNetworkConfiguration(gvmUUID, productConfigBean);
      JobCommandManagerUtil.setAsyncOpRequested(super.getCommandManager(), emdUrl);
    }
    catch (Exception e)
    {
      String msg = "Execution Failed: Error while setting the late binding parameters." +
        " Check log files for details.";
      super.writeError(msg, e);
      LOGGER.error(msg, e);
      return new int[]{4, 2};
    }

    return new int[]{5, 0};
  }
}
