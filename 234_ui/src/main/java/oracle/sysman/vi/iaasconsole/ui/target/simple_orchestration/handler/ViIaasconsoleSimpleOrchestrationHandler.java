/*
 * Handles simple-orchestration service requests. For CREATE, validateRequestSettings reads the
 * chosen site name and orchestration plan from the service configuration. It parses the plan to
 * count VMs and total their shapes' CPU and memory, then stores these as request properties.
 * fetchRscProvForRequest reads a site_name property back through the RequestManager to pick the
 * matching oracle_nimbula_site provider, so it depends on the property that the settings
 * validation adds. DISCOVER maps every supplied provider, and any other action defers to the base
 * class.
 */
package oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration.handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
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
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.provisioning.deployment.orchestration.impl.OrchestrationDeploymentManagerImpl;

public class ViIaasconsoleSimpleOrchestrationHandler extends AbstractRequestHandler
{
  private static Logger _logger = Logger.getLogger( ViIaasconsoleSimpleOrchestrationHandler.class );
  /**
   * Same id that getTaskFlowConfigId returns for CREATE, so the two must be changed together.
   */
  private static final String SERVICE_CREATION_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/target/simple_orchestration/simple-orchestration-task-flow.xml#simple-orchestration-task-flow";
  
  public ViIaasconsoleSimpleOrchestrationHandler()
  {
      super();
  }
    
  public boolean validateRequestSettings( RequestContext requestContext )
  {
      try
      {
        // Actions other than CREATE skip all enrichment and return true; a null action name throws
        // inside the try and ends as false.
        if(requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("CREATE"))
        {
            String nimbulaSiteName = "";
            RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
            List<Property> requestProperties = requstDetails.getProperties();
            // A missing property list is replaced by a new one so the additions below have
            // somewhere to go before setProperties writes it back.
            if(requestProperties == null)
            {
                requestProperties = new ArrayList<Property>();
            }
            @SuppressWarnings("unchecked")
            List<ValueHolder> lstValueDesc = requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
            // The search stops at the first site_name holder even when its value is empty; in that
            // case no property is added and the shape pass below is skipped.
            for(ValueHolder holder : lstValueDesc)
            {
                if (holder.getValueDescriptor().getName().equals("site_name"))
                {
                    nimbulaSiteName = (String) holder.getValue();
                    if(!Utils.isEmpty(nimbulaSiteName))
                    {
                        Property siteName = new Property("site_name", nimbulaSiteName);
                        requestProperties.add(siteName);
                    }
                    break;
                }
            }
          // get the shape details from deployment plan xml and add it to request property
            // step 1 get shapes of all the vms and convert it to compute resource requests
            if(!Utils.isEmpty(nimbulaSiteName))
            {
                // Only the name is set on this provider; it is the site against which each VM's
                // shape name is resolved in getShape.
                IaaSResourceProvider rp = new IaaSResourceProvider();
                rp.setName(nimbulaSiteName);
                for(ValueHolder holder : lstValueDesc)
                {
                    if(holder.getValueDescriptor().getName().equals("orch_plan"))
                    {
                       String deploymentPlan = (String) holder.getValue();
                       if(!Utils.isEmpty(deploymentPlan))
                       {
                           // A manager of any other type would throw ClassCastException here,
                           // which the catch below turns into a false result.
                           OrchestrationDeploymentManagerImpl  depMgr = (OrchestrationDeploymentManagerImpl) DeploymentManagerFactory.getInstance()
                                   .getDeploymentManager(DeploymentType.ORCHESTRATION_DEPLOYMENT);
                           
                           OrchestrationDeploymentConfigData  cData = new OrchestrationDeploymentConfigData();
                           // If exception thrown, will be handled in the catch.
                           depMgr.applyDeploymentPlanXml(cData, deploymentPlan);
                           // The plan has been parsed into cData; its object plans are walked
                           // next.
                           List<ObjectPlanConfigData> allOplans = cData.getOplans();
                           int vmCount = 0;
                           List<Shape> shapes = new ArrayList<Shape>();
                           for(ObjectPlanConfigData oplan : allOplans)
                           {
                               // Members that are not launch plans are skipped. Each launch plan
                               // adds its VM count and one shape per VM, so two launch plans with
                               // 3 and 2 VMs give vmCount 5 and five shapes.
                               List launchPlans = oplan.getMemberObjects();
                               for (Object launchPlan : launchPlans) 
                               {
                                   if (launchPlan instanceof LaunchPlanMemberData) 
                                   {
                                       LaunchPlanMemberData plan = (LaunchPlanMemberData) launchPlan;
                                   
                                       List<VMInstanceConfiguration> vms = plan.getVmList();
                                       vmCount = vmCount + vms.size();
                                       for(VMInstanceConfiguration vm : vms)
                                       {
                                          Shape shape = ResourceProviderService.getShape(rp, vm.getVmConfig().getShape());
                                          shapes.add(shape);
                                       }
                                    }
                                }
                           }
                           // The totals are read back by the keys orch_cpu and orch_memory; a
                           // missing key becomes the string "null" through String.valueOf.
                           Map<String, Long> computeResourceMap = Utils.generateComputeResourceMap(shapes);
                           //Add property no of VMs
                           Property pVm = new Property("orch_vm", String.valueOf(vmCount));
                           requestProperties.add(pVm);
                           // add total cpu to the deployment plan 
                           Property pCpu = new Property("orch_cpu", String.valueOf(computeResourceMap.get("orch_cpu")));
                           requestProperties.add(pCpu);
                           // add total memory to the deployment plan 
                           Property pMemory = new Property("orch_memory", String.valueOf(computeResourceMap.get("orch_memory")));
                           requestProperties.add(pMemory);
                       }
                       break;
                    }
                }
            }
            // The list, now possibly extended, is set back on the request details so that later
            // steps see the added properties.
            requstDetails.setProperties(requestProperties);
        }
        return true;
      }
      catch(Exception e)
      {
          // Any failure, including a plan that cannot be parsed or a shape lookup error, is logged
          // at info level and reported as a failed validation instead of being thrown.
          _logger.info("Error in validating the request settings", e);
          return false;
      }
  }
  
  public boolean validateServiceConfiguration( RequestContext requestContext )
  {
      return true;
  }
  
  public String getTaskFlowConfigId( RequestAction requestAction )
  {
      String taskFlowId = "";
      
      // This is a case-sensitive match, unlike the equalsIgnoreCase test in
      // validateRequestSettings; other actions get an empty string rather than null.
      if("CREATE".equals(requestAction.getName()))
      {
          taskFlowId = "/WEB-INF/vi/iaasconsole/target/simple_orchestration/simple-orchestration-task-flow.xml#simple-orchestration-task-flow";
      }
      
      return taskFlowId;
  }
  
  public CfwTaskflow getTaskFlow( RequestAction requestAction,
                                  Executable executable )
  {
      CfwTaskflow cfwTaskFlow = null;
      // Other actions get null, meaning no task flow is offered for them.
      if("CREATE".equals(requestAction.getName()))
      {
          cfwTaskFlow = new CfwTaskflow( SERVICE_CREATION_TASK_FLOW_ID, false );
      }
      return cfwTaskFlow;
  }
  
  public List<ValueDescriptor> getValueDescriptors( RequestAction requestAction )
  {
     return Collections.emptyList();
  }
  
  public void applyUserPreferences( RequestContext requestContext )
  {
  }

  /**
   * For DISCOVER all supplied resource providers are returned; for CREATE the resource provider matching
   * the Nimbula site chosen in the launch wizard is selected; any other action uses the default handling.
   * @returns a map of index to CfwManagedEntityInfo objects
   * @throws RequestException
   */
  @Override
  public Map<Integer, CfwManagedEntityInfo> fetchRscProvForRequest
                                                      (RequestAction reqAction,
                                                       int requestId,
                                                       List<CfwManagedEntityInfo> rscProviders,
                                                       ServiceTemplateConfiguration serviceConfig,
                                                       List<Characteristic> svcCharacteristics)
                              throws RequestException
  {
    // Keys are zero-based positions assigned in the order that providers are added.
    Map<Integer, CfwManagedEntityInfo> purposeToRscProvMap = new HashMap<Integer, CfwManagedEntityInfo>();

    if( "DISCOVER".equals(reqAction.getName()) )
    {
      // assume all supplied resource providers are primary and mandatory
      int i = 0;
      // With three supplied providers, the map becomes keys 0, 1 and 2 in list order.
      for( CfwManagedEntityInfo rscProvider : rscProviders )
      {
        purposeToRscProvMap.put(i++, rscProvider);
      }
    }
    else if( "CREATE".equals(reqAction.getName()) )
    {
      // Find a resource provider that matches the Nimbula site name for which user is creating a service via launch wizard.
      try
      {
        String siteName = null;
        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();
        List<Property> properties = requestManager.fetchProperties(requestId);
        // If site_name appears more than once, the last value wins; if it is absent, siteName
        // stays null and no provider can match.
        for( Property property : properties)
        {
          if( property.getKey().equals("site_name") )
          {
            siteName = property.getValue();
          }
        }

        int i = 0;
        // Only the first provider whose target name equals the site name exactly and whose type is
        // oracle_nimbula_site in any case is added, always under key 0. When nothing matches, an
        // empty map is returned.
        for( CfwManagedEntityInfo rscProvider : rscProviders )
        {
          // look for primary resource provider with nimbula site name
          if( rscProvider.getTargetName().equals(siteName) && 
              rscProvider.getTargetType().equalsIgnoreCase("oracle_nimbula_site") )
          {
              purposeToRscProvMap.put(i++, rscProvider);
              break;
          }
        }  // end-for
      }
      catch(CfwException e)
      {
        // Framework errors from the property lookup are wrapped, so callers only ever see
        // RequestException.
        throw(new RequestException(e));
      }
    }
    else
    {
      purposeToRscProvMap = super.fetchRscProvForRequest(reqAction, requestId,
                                                         rscProviders, serviceConfig,
                                                         svcCharacteristics);
    }

    return purposeToRscProvMap;
  }

  public boolean executeRequestInUserContext(RequestAction reqAction)
  {
      return true;
  }
}
