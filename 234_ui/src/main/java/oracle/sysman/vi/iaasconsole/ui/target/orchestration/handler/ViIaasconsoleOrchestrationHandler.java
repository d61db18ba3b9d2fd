/*
 * Runs the request life cycle for orchestration service instances on an Oracle Compute site.
 * Before the START, STOP, SHUT_DOWN, RESTART, DELETE and CREATE actions it checks the site's
 * credentials. For START it records the orchestration's current status in the configuration. For
 * CREATE it stores the site name and the VM, CPU and memory totals of the submitted plan as
 * request properties. fetchRscProvForRequest later reads that stored site_name property to pick
 * the matching site provider, and handleInstancesToBeCreated names the new instance from the site
 * and the entered name. The task flow methods choose the UI page for CREATE and DISCOVER.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration.handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.AbstractRequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.provisioning.deployment.orchestration.impl.OrchestrationDeploymentManagerImpl;

public class ViIaasconsoleOrchestrationHandler extends AbstractRequestHandler {
  private static Logger _logger = Logger.getLogger(ViIaasconsoleOrchestrationHandler.class);

  /**
   * These task flow paths are returned to the framework; the simple variant is chosen only by
   * getTaskFlow(RequestAction, Executable), and only when the executable is the simple one.
   */
  private static final String ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/target/orchestration/orchestration-deployment-task-flow.xml#orchestration-deployment-task-flow";
  private static final String SIMPLE_ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/target/simple_orchestration/simple-orchestration-deploy-task-flow.xml#simple-orchestration-deploy-task-flow";
  private static final String COMMON_CONFIRM_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/request/iaas-confirm-action-task-flow.xml#iaas-confirm-action-task-flow";
  /**
   * getTaskFlow(RequestAction, Executable) compares these names exactly, and case-sensitively, to
   * pick the creation page.
   */
  private static final String ORCHESTRATION_EXECUTABLE_NAME = "ORACLE_NIMBULA_CREATE_ORCHESTRATION_EXECUTABLE";
  private static final String SIMPLE_ORCHESTRATION_EXECUTABLE_NAME = "ORACLE_NIMBULA_CREATE_SIMPLE_ORCHESTRATION_EXECUTABLE";
  /**
   * The resource bundle and these message keys are combined through LocalizableString to build the
   * localized text of the RequestExceptions raised by the credential checks.
   */
  public static final String VI_IAAS_PROPERTIES_FILE = "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg";
  public static final String RBK_INVALID_NIMBULA_SITE_CREDENTIALS = "INVALID_NIMBULA_SITE_CREDENTIALS";
  public static final String RBK_ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS = "ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS";

  @Override
  public boolean validateRequestSettings(RequestContext requestContext) throws RequestException {
    // This call sits outside the try block, so its RequestException reaches the caller instead of
    // becoming a false return; it also throws for a null context.
    validateNimbulaSiteCredentials(requestContext);

    try {
      //Store the orchestration's current status in the orchStatus configuration value
      if (requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("START")) {
        //Target name is "<site>/<orchestration>"; the orchestration name keeps the leading '/'
        String targetName = requestContext.getCurrentServiceInstance().getTargetName();
        // If the target name has no '/', indexOf gives -1 and substring throws; the catch at the
        // end turns that into a false result.
        String orchName = targetName.substring(targetName.indexOf('/'));

        //Obtain the Orchestration
        String siteName = targetName.substring(0, targetName.indexOf('/'));
        IaaSResourceProvider rp = new IaaSResourceProvider();
        rp.setName(siteName);
        Orchestration newOrch = ResourceProviderService.getOrchestration(rp, orchName);

        // If the status is null, this line throws; the exception ends in the catch block and the
        // method returns false.
        String orchStatus = newOrch.getStatus().getValue();

        List<ValueHolder> lstValueDesc =
          requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
        // Every holder named orchStatus is updated; if there is none, the status is read but not
        // recorded anywhere.
        for (ValueHolder holder : lstValueDesc) {
          if ((holder.getValueDescriptor().getName()).equals("orchStatus")) {
            // The status is upper-cased with the caller's locale, so a status "ready" is stored as
            // "READY".
            holder.setValue(orchStatus.toUpperCase(EMExecutionContext.getExecutionContext().getLocale()));
          }
        }

      }
      if (requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("CREATE")) {
        String nimbSiteName = "";
        RequestDetails requstDetails = requestContext.getCurrentRequestDetails();

        List<Property> requestProperties = requstDetails.getProperties();
        // When the request has no properties a fresh list is used; it is written back at the end,
        // and that write-back is what keeps the added properties.
        if (requestProperties == null)
          requestProperties = new ArrayList<Property>();

        List<ValueHolder> lstValueDesc =
          requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
        // Only the first site_name holder is read. An empty value adds no property and also skips
        // the plan sizing below.
        for (ValueHolder holder : lstValueDesc) {
          if ((holder.getValueDescriptor().getName()).equals("site_name")) {
            nimbSiteName = (String) holder.getValue();
            if (!Utils.isEmpty(nimbSiteName)) {
              Property siteName = new Property("site_name", nimbSiteName);
              requestProperties.add(siteName);
            }
            break;
          }
        }

        if (!Utils.isEmpty(nimbSiteName)) {
          IaaSResourceProvider rp = new IaaSResourceProvider();
          rp.setName(nimbSiteName);

          // Only the first orch_plan holder is used; an empty plan leaves out the orch_vm,
          // orch_cpu and orch_memory properties.
          for (ValueHolder holder : lstValueDesc) {
            if ((holder.getValueDescriptor().getName()).equals("orch_plan")) {
              String deploymentPlan = (String) holder.getValue();

              if (!Utils.isEmpty(deploymentPlan)) {
                // The manager for ORCHESTRATION_DEPLOYMENT is cast to the implementation class to
                // reach applyDeploymentPlanXml; a failed cast or parse lands in the catch block.
                OrchestrationDeploymentManagerImpl depMgr =
                  (OrchestrationDeploymentManagerImpl) (Object) DeploymentManagerFactory.getInstance()
                    .getDeploymentManager(DeploymentType.ORCHESTRATION_DEPLOYMENT);

                OrchestrationDeploymentConfigData cData = new OrchestrationDeploymentConfigData();
                // Parses the plan XML into cData, which fills the object plans read next.
                depMgr.applyDeploymentPlanXml(cData, deploymentPlan);

                List<ObjectPlanConfigData> allOplans = cData.getOplans();
                int vmCount = 0;
                List<Shape> shapes = new ArrayList<Shape>();
                // Walks every object plan and keeps only launch-plan members. Each VM adds one to
                // vmCount and one shape to the list, so launch plans with 2 and 3 VMs give vmCount
                // 5 and five shapes, repeated shapes included.
                for (ObjectPlanConfigData oplan : allOplans) {
                  List launchPlans = oplan.getMemberObjects();
                  for (Object launchPlan : launchPlans) {
                    if (launchPlan instanceof LaunchPlanMemberData) {
                      LaunchPlanMemberData plan = (LaunchPlanMemberData) launchPlan;

                      List<VMInstanceConfiguration> vms = plan.getVmList();
                      vmCount += vms.size();

                      for (VMInstanceConfiguration vm : vms) {
                        // Each VM's shape name is resolved against the chosen site, so the lookup
                        // runs once per VM even when the shape name repeats.
                        Shape shape = ResourceProviderService.getShape(rp, vm.getVmConfig().getShape());
                        shapes.add(shape);
                      }
                    }
                  }
                }

                // The totals are read back by the keys orch_cpu and orch_memory; a key missing
                // from the map becomes the string "null" through String.valueOf.
                Map<String, Long> computeResourceMap = Utils.generateComputeResourceMap(shapes);
                Property pVm = new Property("orch_vm", String.valueOf(vmCount));
                requestProperties.add(pVm);

                Property pCpu = new Property("orch_cpu", String.valueOf(computeResourceMap.get("orch_cpu")));
                requestProperties.add(pCpu);

                Property pMemory = new Property("orch_memory", String.valueOf(computeResourceMap.get("orch_memory")));
                requestProperties.add(pMemory);
              }
              break;
            }
          }
        }

        requstDetails.setProperties(requestProperties);
      }
    } catch (Exception e) {
      // Any exception inside the try is logged at info level and reported as a false result rather
      // than thrown.
      _logger.info("Error in validating the request settings", new Object[]{e});
      return false;
    }
    return true;
  }

  /**
   * Accepts every configuration; the checks of this class run in validateRequestSettings instead.
   */
  @Override
  public boolean validateServiceConfiguration(RequestContext requestContext) {

    return true;
  }

  /**
   * Picks the site to check by action. For START, STOP, SHUT_DOWN, RESTART and DELETE, matched
   * ignoring case, it derives the site from the current instance's target name and type. For
   * CREATE it takes the first site_name configuration value. Other actions are not checked. When
   * it returns at all it returns true; every failure is thrown as a RequestException.
   */
  private boolean validateNimbulaSiteCredentials(RequestContext requestContext) throws RequestException {

    String site = "";
    if (null != requestContext) {
      if (requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("START")
          || requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("STOP")
          || requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("SHUT_DOWN")
          || requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("RESTART")
          || requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("DELETE")) {
        try {
          site =
            Utils.getNimbulaSiteName(requestContext.getCurrentServiceInstance().getTargetName(),
              requestContext.getCurrentServiceInstance().getTargetType());
        } catch (Exception e) {
          _logger.severe("Error validating the Oracle Compute site credentials!");
          RequestException reqExc = new RequestException();
          reqExc.setLocalizedMessage(LocalizableString.getLocalizableString(RBK_ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS,
            VI_IAAS_PROPERTIES_FILE));
          throw reqExc;
        }
        checkCredentials(site);
      } else if (requestContext.getCurrentRequestAction().getName().equalsIgnoreCase("CREATE")) {
        List<ValueHolder> lstValueDesc =
          requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfiguration();
        for (ValueHolder holder : lstValueDesc) {
          if ((holder.getValueDescriptor().getName()).equals("site_name")) {
            site = (String) holder.getValue();
            // If the configuration has no site_name holder, CREATE passes without any credential
            // check.
            checkCredentials(site);
            break;
          }
        }

      }
    } else {
      // A null context is rejected with the generic error message.
      _logger.severe("Error validating the Oracle Compute site credentials!");
      RequestException reqExc = new RequestException();
      reqExc.setLocalizedMessage(LocalizableString.getLocalizableString(RBK_ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS,
        VI_IAAS_PROPERTIES_FILE));
      throw reqExc;
    }
    return true;
  }

  /**
   * Maps the failures to a RequestException with a localized message. An empty site and a
   * ViServiceException from the validation use the error key; credentials that
   * Utils.validateCredential rejects use the invalid-credentials key. Returns true only for a
   * non-empty site whose credentials are accepted.
   */
  private boolean checkCredentials(String site) throws RequestException {
    if (!Utils.isEmpty(site)) {
      try {
        if (!Utils.validateCredential(site)) {
          _logger.severe("Invalid Oracle Compute site credentials!");
          RequestException reqExc = new RequestException();
          reqExc.setLocalizedMessage(LocalizableString.getLocalizableString(RBK_INVALID_NIMBULA_SITE_CREDENTIALS,
            VI_IAAS_PROPERTIES_FILE));
          throw reqExc;
        }
      } catch (ViServiceException e) {
        _logger.severe("Error validating the Oracle Compute site credentials!", e);
        RequestException reqExc = new RequestException();
        reqExc.setLocalizedMessage(LocalizableString.getLocalizableString(
          RBK_ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS, VI_IAAS_PROPERTIES_FILE));
        throw reqExc;
      }
    } else {
      _logger.severe("Error validating the Oracle Compute site credentials!");
      RequestException reqExc = new RequestException();
      reqExc.setLocalizedMessage(LocalizableString.getLocalizableString(RBK_ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS,
        VI_IAAS_PROPERTIES_FILE));
      throw reqExc;
    }
    return true;
  }

  /**
   * Returns the orchestration creation flow only for an action named exactly CREATE; the match is
   * case-sensitive here, unlike the validation checks, and every other action gets an empty
   * string.
   */
  @Override
  public String getTaskFlowConfigId(RequestAction requestAction) {
    String taskFlowId = "";

    /**
     * The discover action of service does not need any information. It just need to confirm it
     */
    if ("CREATE".equals(requestAction.getName())) {
      taskFlowId = ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID;
    }

    return taskFlowId;
  }

  /**
   * CREATE opens the full orchestration page and DISCOVER the shared confirmation page with fixed
   * numeric arguments; any other action yields null.
   */
  @Override
  public CfwTaskflow getTaskFlow(RequestAction requestAction) {

    CfwTaskflow cfwTaskFlow = null;

    if ("CREATE".equals(requestAction.getName())) {
      cfwTaskFlow = new CfwTaskflow(ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID, false);
    } else if ("DISCOVER".equals(requestAction.getName())) {

      cfwTaskFlow = new CfwTaskflow(COMMON_CONFIRM_TASK_FLOW_ID, 375, 35, false, true);
    }

    return cfwTaskFlow;
  }

  /**
   * For CREATE the executable name decides between the full and the simple orchestration page, and
   * a name matching neither yields null. DISCOVER gets the confirmation page with its own numeric
   * arguments.
   */
  @Override
  public CfwTaskflow getTaskFlow(RequestAction requestAction, Executable executable) {

    String executableName = executable.getName();
    CfwTaskflow cfwTaskFlow = null;

    if ("CREATE".equals(requestAction.getName())) {
      if (executableName.equals(ORCHESTRATION_EXECUTABLE_NAME)) {
        cfwTaskFlow = new CfwTaskflow(ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID, false);
      }
      if (executableName.equals(SIMPLE_ORCHESTRATION_EXECUTABLE_NAME)) {
        cfwTaskFlow = new CfwTaskflow(SIMPLE_ORCHESTRATION_SERVICE_CREATION_TASK_FLOW_ID, false);
      }
    } else if ("DISCOVER".equals(requestAction.getName())) {
      cfwTaskFlow = new CfwTaskflow(COMMON_CONFIRM_TASK_FLOW_ID, 350, 60, false, true);
    }
    return cfwTaskFlow;
  }

  /**
   * No extra input fields are declared for any action.
   */
  @Override
  public List<ValueDescriptor> getValueDescriptors(RequestAction requestAction) {
    return Collections.emptyList();
  }

  @Override
  public void applyUserPreferences(RequestContext requestContext) {
  }

  /**
   * Returns providers keyed by position, starting at 0. DISCOVER keeps every given provider in
   * list order. CREATE reads the site_name property that validateRequestSettings stored on the
   * request, then keeps only the first provider with that target name and the type
   * oracle_nimbula_site, so the map holds at most one entry, at key 0. If no site was stored, the
   * map is empty. Other actions use the framework default.
   */
  @Override
  public Map<Integer, CfwManagedEntityInfo> fetchRscProvForRequest(RequestAction reqAction, int requestId,
                                                                   java.util.List<CfwManagedEntityInfo> rscProviders,
                                                                   ServiceTemplateConfiguration serviceConfig,
                                                                   java.util.List<Characteristic> svcCharacteristics)
    throws RequestException {
    Map<Integer, CfwManagedEntityInfo> purposeToRscProvMap = new HashMap<Integer, CfwManagedEntityInfo>();

    if ("DISCOVER".equals(reqAction.getName())) {
      Integer i = new Integer(0);
      for (CfwManagedEntityInfo rscProvider : rscProviders) {
        purposeToRscProvMap.put(i++, rscProvider);
      }
    } else if ("CREATE".equals(reqAction.getName())) {
      try {
        String siteName = null;
        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();
        List<Property> properties = requestManager.fetchProperties(requestId);
        // If site_name was stored more than once, the last one wins.
        for (Property property : properties) {
          if (property.getKey().equals("site_name"))
            siteName = property.getValue();
        }

        Integer i = new Integer(0);
        for (CfwManagedEntityInfo rscProvider : rscProviders) {
          if (rscProvider.getTargetName().equals(siteName) && rscProvider.getTargetType().equalsIgnoreCase("oracle_nimbula_site")) {
            purposeToRscProvMap.put(i++, rscProvider);
            break;
          }
        }
      } catch (CfwException e) {
        // Framework errors from fetching the properties are rethrown wrapped in a
        // RequestException.
        throw new RequestException(e);
      }
    } else {
      purposeToRscProvMap =
        super.fetchRscProvForRequest(reqAction, requestId, rscProviders, serviceConfig, svcCharacteristics);
    }
    return purposeToRscProvMap;
  }

  /**
   * Answers true for every action.
   */
  @Override
  public boolean executeRequestInUserContext(RequestAction reqAction) {
    return true;
  }

  @Override
  public Set<CfwManagedEntityInfo> fetchServiceActionTargets(Set<CfwManagedEntityInfo> actionTargets,
                                                             RequestDetails reqDetails) throws RequestException {
    return super.fetchServiceActionTargets(actionTargets, reqDetails);
  }

  @Override
  public ValueHolder getDefaultInstanceName(ServiceTemplate template,
                                            java.util.List<Characteristic> svcCharacs,
                                            java.util.List<Characteristic> rscProvCharacs) {
    return super.getDefaultInstanceName(template, svcCharacs, rscProvCharacs);
  }

  /**
   * Registers one instance to create, of type oracle_nimbula_orchestration. Its name is a plain
   * concatenation of the site name and the entered name: "siteA" and "/web" give "siteA/web",
   * while "web" would give "siteAweb". The entered name alone becomes the display name. Nothing is
   * registered if the context, the site_name value or the instance name is missing.
   */
  @Override
  public void handleInstancesToBeCreated(RequestContext reqContext) throws RequestException {

    ServiceTemplateConfiguration svcConfig = null;
    ValueHolder instVh = null;
    CfwServiceInstance inst = null;

    if (reqContext != null) {
      svcConfig = reqContext.getCurrentRequestDetails().getServiceConfiguration();
      instVh = reqContext.getInstanceName();
      Map<String, ValueHolder> configMap = svcConfig.getConfigurationMap();
      ValueHolder rpVh = configMap.get("site_name");
      if (rpVh != null && instVh != null) {
        String rpName = rpVh.getValue().toString();
        String instDispName = instVh.getValue().toString();
        String instName = rpName + instDispName;
        inst = new CfwServiceInstance(instName, "oracle_nimbula_orchestration");
        inst.setTargetDisplayName(instDispName);
        List<CfwServiceInstance> insts = new ArrayList<CfwServiceInstance>();
        insts.add(inst);
        reqContext.setSvcInstancesToBeCreated(insts);
      }
    }

  }
}
