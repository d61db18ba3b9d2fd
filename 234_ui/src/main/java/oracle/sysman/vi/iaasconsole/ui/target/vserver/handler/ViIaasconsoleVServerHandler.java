package oracle.sysman.vi.iaasconsole.ui.target.vserver.handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.AbstractRequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.provisioning.deployment.imagelist.impl.ImageListDeploymentManagerImpl;

/**
 * Represents request handler implementation responsible for handling the associated request action.
 */
public class ViIaasconsoleVServerHandler extends AbstractRequestHandler
{
  private static Logger _logger = Logger.getLogger(ViIaasconsoleVServerHandler.class);

  private static final String SERVICE_CREATION_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/target/vserver/vserver-deployment-task-flow.xml#vserver-deployment-task-flow";

  private static final String COMMON_CONFIRM_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/request/iaas-confirm-action-task-flow.xml#iaas-confirm-action-task-flow";

  public ViIaasconsoleVServerHandler()
  {
    super();
  }

  /**
   * Utility method help validate the configuration settings for the virtual server creation request
   *
   * @param requestContext Request context associated with the current request
   * @return Return true if configuration is valid else false
   */
  @Override
  public boolean validateRequestSettings(RequestContext requestContext)
  {
    try
    {
      if (requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("CREATE"))
      {
        String nimbulaSiteName = "";

        RequestDetails requstDetails = requestContext.getCurrentRequestDetails();

        List<Property> requestProperties = requstDetails.getProperties();
        if (requestProperties == null)
        {
          // When the request has no properties, a new list is built and written back below, so
          // setProperties is always called for CREATE.
          requestProperties = new ArrayList<Property>();
        }

        List<ValueHolder> lstValueDesc = requestContext.getCurrentRequestDetails()
          .getServiceConfiguration().getConfiguration();

        // Only the first "site_name" holder is read; an empty value still ends the scan, and then
        // no plan details are added.
        for (ValueHolder holder : lstValueDesc)
        {
          if (holder.getValueDescriptor().getName().equals("site_name"))
          {
            nimbulaSiteName = (String) holder.getValue();

            if (!Utils.isEmpty(nimbulaSiteName))
            {
              Property siteName = new Property("site_name", nimbulaSiteName);
              requestProperties.add(siteName);
            }
            break;
          }
        }

        if (!Utils.isEmpty(nimbulaSiteName))
        {
          IaaSResourceProvider rp = new IaaSResourceProvider();
          rp.setName(nimbulaSiteName);
          for (ValueHolder holder : lstValueDesc)
          {
            // only the first deployment plan is used
            if(holder.getValueDescriptor().getName().equals("vi_deployment_plan"))
            {
                  String deploymentPlan = (String) holder.getValue();
                  // An empty plan adds no vm_image, vm_cpu, vm_memory or vm_storage properties,
                  // yet validation still returns true.
                  if (!Utils.isEmpty(deploymentPlan)) {
                    ImageListDeploymentManagerImpl depMgr =
                      (ImageListDeploymentManagerImpl) ResourceProviderService.getImageListDeploymentManager();

                    // apply deploymentPlan xml
                    ImageListDeploymentConfigData cData = new ImageListDeploymentConfigData();
                    depMgr.applyDeploymentPlanXml(cData, deploymentPlan);

                    //get the imageName
                    DeploymentInitMetadata meta = cData.getInitMetadata();
                    SourceBinary source = meta.getSourceBinary();
                    String imageName = source.getName();

                    Property vmImage = new Property("vm_image", imageName);
                    requestProperties.add(vmImage);

                    // Each VM and each disk appends its own vm_cpu, vm_memory and vm_storage
                    // property, so a plan with two VMs yields two of each key.
                    List<VMInstanceConfiguration> vmList = cData.getVmList();
                    if (!Utils.isEmpty(vmList)) {
                      for (VMInstanceConfiguration vmConfig : vmList) {
                        HardwareConfiguration hwc = vmConfig.getVmConfig();

                        // get CPU / memory
                        String shapeName = hwc.getShape();
                        if (!Util.isEmpty(shapeName)) {
                            Shape shape = ResourceProviderService.getShape(rp, shapeName);
                            Property cpu =
                              new Property("vm_cpu", String.valueOf(shape.getCpu()));
                            requestProperties.add(cpu);

                            Property memory =
                              new Property("vm_memory", String.valueOf(shape.getMemory()));
                            requestProperties.add(memory);
                        }

                        // get StorageVolume
                        List<VirtualDiskConfiguration> diskList = hwc.getDiskList();
                        if (diskList != null) {
                          for (VirtualDiskConfiguration vc : diskList) {
                            String volumeId = vc.getStorageVolumeId();
                            StorageVolume sv = vc.getStorageVolume();
                            volumeId =
                                (Util.isEmpty(volumeId) && sv != null) ? sv.getName() :
                                volumeId;
                            StorageVolume vol =
                              ResourceProviderService.getStorageVolume(rp, volumeId);
                            Property disk =
                              new Property("vm_storage", String.valueOf(vol.getSizeInMB()));
                            requestProperties.add(disk);
                          }
                        }
                      }
                    }

                  }
                  break;
            }

          }
        }
        requstDetails.setProperties(requestProperties);
      }
    }
    catch (ViServiceException viSe)
    {
      // Any failure, including a null plan element, a missing shape or a missing volume, makes
      // validation return false; it is logged only at info level.
      _logger.info("Error in validating the request settings", new Object[] { viSe });
      return false;
    } catch (Exception e) {
      _logger.info("Error in validating the request settings", new Object[] { e });
      return false;
    }

    return true;
  }

  /**
   * Utility method help validate the service configuration for the virtual server creation request
   *
   * @param requestContext Request context associated with the current request
   * @return Returns true if service configuration is valid else false
   */
  @Override
  public boolean validateServiceConfiguration(RequestContext requestContext)
  {
    return true;
  }

  /**
   * Utility method returns the task flow configuration associated with the specified request action
   *
   * @param requestAction Request action associated with the current request
   * @return Returns the task flow configuration associated with the specified request action
   */
  public String getTaskFlowConfigId(RequestAction requestAction)
  {
    String taskFlowId = "";

    // Only CREATE has a configuration task flow; DISCOVER and other actions get the empty string
    // here, while getTaskFlow gives DISCOVER the confirm flow.
    if ("CREATE".equals(requestAction.getName()))
    {
      taskFlowId = SERVICE_CREATION_TASK_FLOW_ID;
    }

    return taskFlowId;
  }

  /**
   * Utility method returns the task flow associated with the specified request action
   *
   * @param requestAction Request action associated with the current request
   * @return Returns the cfw task flow associated with the specified request action
   */
  public CfwTaskflow getTaskFlow(RequestAction requestAction)
  {
    CfwTaskflow cfwTaskFlow = null;

    if ("CREATE".equals(requestAction.getName()))
    {
      cfwTaskFlow = new CfwTaskflow(SERVICE_CREATION_TASK_FLOW_ID, false);
    }
    else if ("DISCOVER".equals(requestAction.getName()))
    {
      cfwTaskFlow =
          new CfwTaskflow(COMMON_CONFIRM_TASK_FLOW_ID, 375, 35, false, true);
    }

    return cfwTaskFlow;
  }

  /**
   * Utility method returns the value descriptors associated with the specified request action, call
   * needs to return the emptyList for the actions not expecting any specific value holders
   *
   * @param requestAction Request action associated with the current request
   * @return Returns the value descriptors associated with the specified request action
   */
  @Override
  public List<ValueDescriptor> getValueDescriptors(RequestAction requestAction)
  {
    return Collections.emptyList();
  }

  /**
   * Utility method help apply any user specific preferences associated with the current request
   *
   * @param requestContext Request context associated with the current request
   */
  public void applyUserPreferences(RequestContext requestContext)
  {
  }

  /**
   * Override base method implementation: DISCOVER uses all resource providers, CREATE uses the
   * Nimbula site named by the request's "site_name" property, other actions use the base
   * implementation
   */
  @Override
  public Map<Integer, CfwManagedEntityInfo> fetchRscProvForRequest(final RequestAction reqAction,
      int requestId, List<CfwManagedEntityInfo> rscProviders, ServiceTemplateConfiguration serviceConfig,
      List<Characteristic> svcCharacteristics) throws RequestException
  {
    Map<Integer, CfwManagedEntityInfo> purposeToRscProvMap =
      new HashMap<Integer, CfwManagedEntityInfo>();

    if ("DISCOVER".equals(reqAction.getName()))
    {
      // For DISCOVER, every provider is mapped, keyed by its position from 0 upward.
      Integer i = new Integer(0);
      for (final Iterator iterator = rscProviders.iterator(); iterator.hasNext();)
      {
        final CfwManagedEntityInfo rscProvider = (CfwManagedEntityInfo) iterator.next();
        purposeToRscProvMap.put(i, rscProvider);
        i = i + 1;
      }
    }
    else if ("CREATE".equals(reqAction.getName()))
    {
      try
      {
        String siteName = null;
        // first we need to get the site name from the request's properties.
        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();
        final List<Property> properties = requestManager.fetchProperties(requestId);

        // If "site_name" appears more than once, the last value wins; if it is absent, siteName
        // stays null and no provider matches.
        for (Property property : properties)
        {
          if (property.getKey().equals("site_name")) {
            siteName = property.getValue();
          }
        }
        Integer i = new Integer(0);

        for (final Iterator iterator = rscProviders.iterator(); iterator.hasNext();)
        {
          final CfwManagedEntityInfo rscProvider = (CfwManagedEntityInfo) iterator.next();
          // if the target name matches the selected site then use it.
          if ((rscProvider.getTargetName().equals(siteName)) &&
              (rscProvider.getTargetType().equalsIgnoreCase("oracle_nimbula_site")))
          {
            // Only the first provider whose name matches and whose type is a Nimbula site is
            // returned, under key 0; when none matches, the map returned below is empty.
            purposeToRscProvMap.put(i, rscProvider);
            return purposeToRscProvMap;
          }
        }
      }
      catch (CfwException e)
      {
        throw new RequestException(e);
      }

    }
    else
    {
      // Actions other than DISCOVER and CREATE use the base mapping unchanged.
      purposeToRscProvMap = super.fetchRscProvForRequest(reqAction, requestId, rscProviders,
          serviceConfig, svcCharacteristics);
    }

    return purposeToRscProvMap;
  }

  /**
   * @param requestAction RequestAction to be executed.
   * @return true if the request should be executed by the Jobs Service in the context of the user
   *         who submitted the request. false if the request can be executed by the Jobs Service with
   *         super user privileges.
   */
  @Override
  public boolean executeRequestInUserContext(final RequestAction requestAction)
  {
    // Requests always run as the submitting user and never with super user privileges.
    return true;
  }

}
