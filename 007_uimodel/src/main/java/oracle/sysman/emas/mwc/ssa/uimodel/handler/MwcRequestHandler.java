/*
 * Validates, names and sizes self-service middleware requests. validateServiceConfiguration puts
 * every problem it finds in one list of localized messages and throws a single RequestException
 * with all of them, so the user sees every error at once. handleInstancesToBeCreated builds a
 * unique target name for the new composite service instance and copies three deployment procedure
 * values into request properties. handleResourceDynamically decides whether a CREATE, SCALE_UP or
 * SCALE_DOWN request must reserve or release pool hosts. It and updateResourceProvisionConfig read
 * the server count through the same private helpers, so the quota reservation and the host count
 * written to the zone action match.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionContext;
import oracle.sysman.emInternalSDK.cfw.core.action.OperationDetails;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionStepData;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.AbstractRequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action.ResourceProviderActionContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.DynamicResourceProvisioningResult;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.request.MwcRequestExecutionStepData;
import oracle.sysman.emas.mwc.common.model.util.DrpCommonUtil;
import oracle.sysman.emas.mwc.ssa.uimodel.Utils;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.ProfileIntrospectionUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WLSRemoteOpUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;

public class MwcRequestHandler extends AbstractRequestHandler
{
  /**
   * Protected and static, so subclasses log through the same logger.
   */
  protected static final Logger LOGGER = Logger.getLogger(MwcRequestHandler.class);

  /**
   * getTaskFlowConfigId returns this task flow for every request action.
   */
  private static final String REQUEST_SERVICE_CONFIG_TASK_FLOW_ID = "/WEB-INF/mwc/ssa/mwc-request-service-config-task-flow.xml#mwc-request-service-config-task-flow";

  /**
   * Names of the value descriptors that validateServiceConfiguration looks for in the service
   * configuration. getNumOfServers also uses this one as the key into the procedure configuration
   * data.
   */
  private static final String INITIAL_NUM_MANAGED_SERVERS_REQUEST_PARAM = "initialNumberOfManagedServers";
  private static final String MIN_NUM_MANAGED_SERVERS_REQUEST_PARAM = "minNumberOfServers";
  private static final String APPLICATION_NAME_PARAM = "applicationName";
  private static final String IS_SHARED_LIB_PARAM = "isSharedLibrary";
  private static final String APPLICATION_URN_PARAM = "applicationUrn";
  
  
  /**
   * Validates the request settings; always succeeds.
   * 
   * @param requestContext
   * @return boolean
   */
  public boolean validateRequestSettings(RequestContext requestContext)
  {
    // Nothing is checked here, so submission is never blocked at this step.
    return true;
  }
  
  /**
   * Validates the user-specified configuration values of the CREATE and DEPLOY_APP actions.
   * 
   * @param requestContext
   * @return
   * @throws RequestException
   */
  public boolean validateServiceConfiguration(RequestContext requestContext) throws RequestException
  {
    // All three counts stay 0 when their descriptor is missing. A missing minimum therefore fails
    // the "at least one" check below.
    int numServersInProfile = 0;
    int initialNumOfMS = 0;
    int minNumOfServers = 0;
    String requestAction = null;
    OracleConnection conn = null;
    boolean singleCluster = false;
    ProcedureConfiguration pConfig = null;
    ServiceTemplate sTemplate = null;
    ServiceTemplateConfiguration svcConfig = null;
    List<ValueHolder> holders = null;
    // Messages are only collected here; they are turned into one exception at the end of the
    // method.
    List<LocalizableString> validationMsgs = new ArrayList<LocalizableString>();

    requestAction = requestContext.getCurrentRequestAction().getName();
    sTemplate = requestContext.getCurrentRequestDetails().getServiceTemplate();

    // Action names are compared case-sensitively here. handleResourceDynamically matches CREATE
    // with equalsIgnoreCase.
    if ("CREATE".equals(requestAction))
    {
      try {

          // The connection is kept in conn because the profile URN lookup further down needs it
          // too.
          conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
          pConfig = (ProcedureConfiguration) sTemplate.getConfiguration().getConfigDataObject();
          // The topology comes from the procedure configuration of the service template. Only the
          // single-cluster case applies the server-count rules below.
          singleCluster = WlaasUtil.getTopologyFromConfig(pConfig, conn) == WlaasUtil.Topology.SINGLE_CLUSTER ? true
              : false;
          svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
          holders = svcConfig.getConfiguration();
      } catch(Exception e) {
        // A failure while reading the template or configuration stops validation with an exception
        // instead of adding a validation message.
        LOGGER.severe("Error in validating service request creation:", e);
        throw new RequestException("Error in validating service request creation:", e);
      }

      // For other topologies the server-count rules are skipped, and only the datasource check
      // below runs.
      if (singleCluster)
      {

        if (svcConfig != null && holders != null && !holders.isEmpty()) {
          for (ValueHolder holder : holders)
          {
            // A null entry in the list is skipped rather than treated as an error.
            if (holder == null) {
              continue;
            }

            ValueDescriptor vd = holder.getValueDescriptor();
            Object holderValue = holder.getValue();

            // verify the 'initial # of managed servers' param
            if (INITIAL_NUM_MANAGED_SERVERS_REQUEST_PARAM.equals(vd.getName()))
            {
              if (holderValue != null)
              {
                // The value can arrive as a String or as an Integer. A non-numeric string makes
                // parseInt throw NumberFormatException, and it leaves this method without being
                // caught.
                initialNumOfMS = (holderValue instanceof String) ? Integer.parseInt((String) holderValue)
                    : ((Integer) holderValue).intValue();
              }

              // The descriptor's default value is cast to String and parsed as the lower bound for
              // the initial count, so that default must be a numeric string.
              String defaultValue = (String) vd.getDefaultValue();
              numServersInProfile = Integer.parseInt(defaultValue);
            }
            // verify the 'min number of servers' param
            else if (MIN_NUM_MANAGED_SERVERS_REQUEST_PARAM.equals(vd.getName()))
            {
              if (holderValue != null)
              {
                minNumOfServers = (holderValue instanceof String) ? Integer.parseInt((String) holderValue)
                    : ((Integer) holderValue).intValue();
              }
            }
          }
        }

        // With a default of "2" and a user value of 1, 1 < 2 adds
        // INVALID_INITIAL_NUM_MANAGED_SERVERS with the parameter "2".
        if (initialNumOfMS < numServersInProfile)
        {
          validationMsgs
              .add(LocalizableString.getLocalizableStringWithParams(
                  "INVALID_INITIAL_NUM_MANAGED_SERVERS", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg",
                  new String[] { String.valueOf(numServersInProfile) }));
        }

        // A minimum of 0, whether entered or left at its initial value because the parameter is
        // absent, adds this message.
        if (minNumOfServers < 1)
        {
          validationMsgs.add(LocalizableString.getLocalizableString("INVALID_MIN_NUM_MANAGED_SERVERS",
              "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
        }

        // The three checks are independent, so one request can get several messages. For example,
        // a minimum of 3 with an initial count of 2 fails only this check, as long as 2 is at
        // least the profile count.
        if (minNumOfServers > initialNumOfMS)
        {
          validationMsgs.add(LocalizableString.getLocalizableString(
              "INVALID_MIN_NUM_INITIAL_MANAGED_SERVERS", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
        }
      } // end single-cluster verification

      try
      {

        // make sure the datasource(s) defined in the profile reference are all
        // filled in
        String profileUrn = WlaasUtil.getProfileUrn(sTemplate.getSummary().getGuid(), conn);
        ProfileIntrospectionUtil prof = new ProfileIntrospectionUtil(profileUrn, false);
        List<JdbcDataSource> datasources = prof.getDataSources();
        // validateDataSources reports user errors by adding messages rather than throwing. Only
        // lookup or connection failures reach the catch below.
        validateDataSources(holders, datasources, validationMsgs);
      }
      catch (Exception e)
      {
        // Only the message text is logged. The full cause travels inside the RequestException.
        LOGGER.severe(e.getMessage());
        throw new RequestException("Error validating JRF datasources", e);
      }
      
    }    
    else if("DEPLOY_APP".equals(requestAction))
    {
        RequestDetails rd = requestContext.getCurrentRequestDetails();
        // For DEPLOY_APP the service configuration is read straight from the request details, not
        // from a template.
        holders = rd.getServiceConfiguration().getConfiguration();
        String appName = "";
        boolean isSharedLib = false;
        // With no configuration values at all, none of the name or existence checks run.
        if (holders != null && !holders.isEmpty()) {
            for (ValueHolder holder : holders)
            {
              if (holder == null) {
                continue;
              }

              ValueDescriptor vd = holder.getValueDescriptor();
              Object holderValue = holder.getValue();

              // verify the 'Application Name' param
              if (APPLICATION_NAME_PARAM.equals(vd.getName()))
              {
                // A null value counts as an empty name.
                appName = (holderValue == null) ? "" : holderValue.toString();
                if(appName.isEmpty()) 
                {
                    validationMsgs
                    .add(LocalizableString.getLocalizableString("EMPTY_APPLICATION_NAME",
                      "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
                }
              }
              // read the 'isSharedLibrary' param
              else if (IS_SHARED_LIB_PARAM.equals(vd.getName()))
              {
                // Boolean.parseBoolean returns true only for "true", in any letter case. Any other
                // text or a null value means a regular application.
                isSharedLib = (holderValue == null) ? false : Boolean.parseBoolean(holderValue.toString());                
              }
              // verify 'applicationUrn' param
              else if (APPLICATION_URN_PARAM.equals(vd.getName())) 
              {
                  String appUrn = (holderValue == null) ? "" : holderValue.toString();
                  if(appUrn.isEmpty()) {
                      validationMsgs
                      .add(LocalizableString.getLocalizableString("EMPTY_APPLICATION_URN",
                        "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
                  }
              }
            }
            // Utils fills clusterNameBuf as an output parameter and returns whether the service
            // maps to a cluster. That flag is passed on to the application-exists check.
            String serviceName = requestContext.getCurrentServiceInstance().getTargetName();
            StringBuffer clusterNameBuf = new StringBuffer();
            boolean isCluster = Utils.getClusterNameFromServiceName(serviceName, clusterNameBuf);  
            String clusterName = clusterNameBuf.toString();
            // The domain target name derived from the cluster name is used only by the
            // shared-library check.
            String domainName = WLSUtils.extractDomainTargetName(clusterName);
            
         
            // Applications are checked for duplicates against the cluster. Shared libraries are
            // checked against the service and the domain.
            if(!isSharedLib) {
              if(Utils.appNameExists(null, appName, clusterName, isCluster)) {
                 validationMsgs
                 .add(LocalizableString.getLocalizableString("APPLICATION_EXISTS",
                    "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
              }                 
            } else { 
               if(Utils.libNameExists(null, appName, serviceName, domainName)) {
                  validationMsgs
                  .add(LocalizableString.getLocalizableString("LIBRARY_EXISTS",
                     "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
                }
            }
        }        
    }

    // All collected messages, from either action branch, leave in one exception. With no messages
    // the request passes.
    if (validationMsgs.size() > 0)
    {
      throw new RequestException(validationMsgs);
    }

    return true;
  }

  /**
   * Returns the id of the task flow used for the request service configuration.
   * 
   * @param requestAction
   * @return
   */
  public String getTaskFlowConfigId(RequestAction requestAction)
  {
    return REQUEST_SERVICE_CONFIG_TASK_FLOW_ID;
  }

  /**
   * Returns the user preference settings for the given action; only UNDEPLOY_APP asks for the application name.
   * 
   * @param requestAction
   * @return
   */
  public List<ValueDescriptor> getValueDescriptors(RequestAction requestAction)
  {
    // Every other action gets an empty list, so no extra user settings are asked for.
    List<ValueDescriptor> userConfig = new LinkedList<ValueDescriptor>();
    ValueDescriptor vd = null;

    String actionName = requestAction.getName();
    // Matched case-insensitively, unlike the action checks in validateServiceConfiguration.
    if (actionName.equalsIgnoreCase("UNDEPLOY_APP"))
    {
      // A string descriptor with the display label "Application Name". Its name matches the
      // APPLICATION_NAME_PARAM key.
      vd = new ValueDescriptor("applicationName", "Application Name", true, false, null, ValueType.STRING);
      userConfig.add(vd);
    }

    return userConfig;
  }

  /**
   * No user preferences are applied.
   * 
   * @param requestContext
   */
  public void applyUserPreferences(RequestContext requestContext)
  {
  }

  /**
   * Returns the targets applicable for running this request; none are returned.
   * 
   * @param actionTargets
   * @param reqDetails
   * @return
   * @throws RequestException
   */
  public Set<CfwManagedEntityInfo> fetchServiceActionTargets(Set<CfwManagedEntityInfo> actionTargets,
      RequestDetails reqDetails)
      throws RequestException
  {

    // The given targets are ignored, and an immutable empty set is always returned.
    return Collections.emptySet();
  }

  /**
   * Returns the default display name for the request.
   * 
   * @param action
   *          The RequestAction to be executed
   * @param svcInst
   *          The service instance target of the principal action target
   * @return
   */
  public String getDefaultRequestName(RequestAction action, CfwServiceInstance svcInst)
  {

    // The localized display name of the action is combined with the service target name by
    // WLSRemoteOpUtil.
    String actionName = action.getActionDisplayData().getDisplayName().getLocalizedString();
    String svcName = svcInst.getTargetName();
    String reqName = WLSRemoteOpUtil.generateRequestName(svcName, actionName);

    return reqName;
  }
  
  
  /**
   * Returns the default display name for the request, or null if no instance name is given.
   * 
   * @param action
   *          The RequestAction to be executed
   * @param instanceName
   *          The name of the service instance
   * @return
   */
  public String getDefaultRequestName(RequestAction action, String instanceName)
  {
    // A null or empty instance name gives no default name, so the caller gets null.
    if(BaseUtil.isNullOrEmpty(instanceName)) {
      return null;
    }
    String svcType = action.getServiceType().getInternalName();
    String actionName = action.getActionDisplayData().getDisplayName()
        .getLocalizedString();
    String reqName = "";
    if (instanceName != null && !instanceName.isEmpty()) {
      reqName = WLSRemoteOpUtil.generateRequestName(instanceName, actionName);
    } else {
      reqName = actionName + "_" + svcType;
    }

    return reqName;
  }

  /**
   * No processing is done on request submission.
   * 
   * @param requestContext
   * @throws RequestException
   */
  public void handlePostSubmit(RequestContext requestContext) throws RequestException
  {

  }


  public void handleInstancesToBeCreated(RequestContext reqContext)
  throws RequestException
  {
    try
    {
      // Deployment procedure parameters for this request. The generated service name is written
      // back into them below.
      ConfigData outerCdpData = InstanceUtil.getDpParameters(reqContext);

      // read the user entered Instance Name from Context
      ValueHolder vh = reqContext.getInstanceName();
      // This RequestException is raised inside the try, so the catch below wraps it in a second
      // RequestException.
      if (vh == null || vh.getValue() == null)
      {
        throw new RequestException("Error setting Service Instance Name from the user to the request");
      }

      // derive the service instance target name from the display name and register it as the instance to be created
      String displayName = vh.getValue().toString();
      // A hexadecimal clock suffix keeps repeated display names distinct. For example, display
      // name hr at 4096 ms gives hr_1000.
      String serviceName = displayName + "_" + Long.toHexString(System.currentTimeMillis());

      // The new instance is registered with target type composite_application_system. The user's
      // text stays the display name, while the suffixed name becomes the target name.
      CfwServiceInstance service = new CfwServiceInstance(serviceName, "composite_application_system");
      service.setTargetDisplayName(displayName);
      List<CfwServiceInstance> serviceInstances = new ArrayList<CfwServiceInstance>();
      serviceInstances.add(service);
      reqContext.setSvcInstancesToBeCreated(serviceInstances);
      // The same generated name is stored in the procedure data, so the deployment and the
      // registered instance use one name.
      BaseUtil.setScalarValueAsString("serviceName", serviceName, outerCdpData);

      // Runs after the service name is set, copying the load balancer, admin URL and topology
      // values into request properties.
      setCreateRequestProperties(reqContext, outerCdpData);
    }
    catch (Exception exp)
    {
      // Any failure, including those from the property copy, comes out as one wrapped
      // RequestException.
      throw new RequestException("Error processing instances to be created", exp);
    }
  }

  public boolean validateGeneralInfo(RequestContext reqContext) throws RequestException
  {
      ValueHolder instNameVh = reqContext.getInstanceName();
      // The value is cast to String. A null name fails the check and leads to the syntax error
      // below.
      String instName = (String)instNameVh.getValue();
      // String.matches must cover the whole name, so a trailing disallowed character also fails.
      if(instName != null && instName.matches("^[a-zA-Z-_][a-zA-Z0-9-_]*")){
          return true;
      } else {
          throw new RequestException("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", "SERVICE_NAME_SYNTAX_ERROR", null);
      }
  }

  
  @Override
  public DynamicResourceProvisioningResult handleResourceDynamically(Connection connection,
          RequestDetails requestDetails) throws RequestException {
      RequestAction action = requestDetails.getCurrentAction();
      DynamicResourceProvisioningResult result = null;
      // CREATE: the zone the user picked for this request decides the pool, and the pool's
      // settings decide whether hosts are reserved.
      if("CREATE".equalsIgnoreCase(action.getName())) {
          try {
              CfwManagedEntityInfo selectedZone = null;
              String ssaUser = CfwContext.getContext().getUserName();
              // get the selected zones
              selectedZone = DrpCommonUtil.getPaaSZone(connection, ssaUser, requestDetails.getRequestId());
              // A zone without a name or type cannot identify a pool. The exception thrown here is
              // caught by the outer catch and wrapped again.
              if((selectedZone == null) || (selectedZone.getTargetName() == null) || (selectedZone.getTargetType() == null)) {
                  String msg = "Selected zone cannot be null.";
                  LOGGER.severe(msg);
                  throw new RequestException(msg);
              }
              
              String poolName = DrpCommonUtil.findPoolName(connection, selectedZone.getTargetName(), selectedZone.getTargetType(), requestDetails.getRequestId());
              if(poolName == null) {
                  String msg = "Error finding pool. Selected zone:" + selectedZone.getTargetName() + "," + selectedZone.getTargetType();
                  LOGGER.severe(msg);
                  throw new RequestException(msg);                  
              }
              // The result names the pool with resource type mwaas_zone. Whether to provision is
              // set only after the check below.
              result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");
              // Now find the number of instances
              if(DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                  // The host count to reserve equals the initial number of managed servers from
                  // the template configuration.
                  int numOfHosts = getNumOfServers(requestDetails);
                  try {
                      DrpCommonUtil.checkQuotaAndAddReservations(connection, ssaUser, action.getName(), requestDetails.getRequestId(), numOfHosts);
                      result.setProvisionResource(true);                              
                  } catch(Exception e) {
                      String msg = "Error Checking Quota. " + e.getMessage();
                      LOGGER.severe(msg, e);
                      throw new RequestException(msg, e);
                  }
              } else {
                  result.setProvisionResource(false);
              }
              return result;
          } catch(Exception e) {
              String msg = "Error checking dynamic resource provisioning for create action." + e.getMessage();
              LOGGER.severe(msg, e);
              throw new RequestException(msg, e);
          }
      } else if("SCALE_UP".equals(action.getName())) {
          try {
              List<CfwServiceInstance> serviceInstances = requestDetails.getServiceInstances();
              // With no service instances, result stays null and null is returned.
              if((serviceInstances != null) && (!serviceInstances.isEmpty())) {
                  CfwServiceInstance serviceInstance = serviceInstances.get(0);
                  String poolName = DrpCommonUtil.getMWPoolName(connection, serviceInstance.getTargetName(), serviceInstance.getTargetType());
                  String ssaUser = CfwContext.getContext().getUserName();                                
                  result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");
                  // Now find the number of instances
                  if(DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                      int numOfHosts = getNumOfServersForScaling(requestDetails);
                      try {
                          // The reservation is charged to the instance owner. The current
                          // self-service user is used only for the enabled check above.
                          ssaUser = DrpCommonUtil.getInstanceOwner(connection, serviceInstance.getTargetName(), serviceInstance.getTargetType());
                          DrpCommonUtil.checkQuotaAndAddReservations(connection, ssaUser, action.getName(), requestDetails.getRequestId(), numOfHosts);
                          result.setProvisionResource(true);
                      } catch(Exception e) {
                          String msg = "Error Checking Quota. " + e.getMessage();
                          LOGGER.severe(msg, e);
                          throw new RequestException(msg, e);
                      }
                  } else {
                      result.setProvisionResource(false);
                  }
              }
              return result;
          } catch(Exception e) {
               String msg = "Error checking dynamic resource provisioning for scale up action." + e.getMessage();
               LOGGER.severe(msg, e);
               throw new RequestException(msg, e);
          }
      } else if("SCALE_DOWN".equals(action.getName())) {
          try {
              List<CfwServiceInstance> serviceInstances = requestDetails.getServiceInstances();
              if((serviceInstances != null) && (!serviceInstances.isEmpty())) {
                  CfwServiceInstance serviceInstance = serviceInstances.get(0);
                  String ssaUser = CfwContext.getContext().getUserName();                                
                  String poolName = DrpCommonUtil.getMWPoolName(connection, serviceInstance.getTargetName(), serviceInstance.getTargetType());
                  result = new DynamicResourceProvisioningResult(poolName, "mwaas_zone");
                  if(DrpCommonUtil.isDrpEnabled(connection, ssaUser, poolName)) {
                      result.setDeProvisionResource(true);
                  } else {
                      result.setDeProvisionResource(false);
                  }
              }
              return result;
          } catch(Exception e) {
              String msg = "Error checking dynamic resource provisioning for scale down action." + e.getMessage();
              LOGGER.severe(msg, e);
              throw new RequestException(msg, e);
          }                
      }
      // Every other action name falls back to the base class behavior.
      result = super.handleResourceDynamically(connection, requestDetails);
      return result;         
  }
  
  
  /**
   * Overwrites numberOfHost in the parent zone action configuration with the count this request
   * needs. It defaults to 1 for actions other than CREATE and SCALE_UP.
   */
  public void updateResourceProvisionConfig(Connection connection, ResourceProviderActionContext context, RequestDetails requestDetails) throws RequestException
  {
      try {
          RequestAction action = requestDetails.getCurrentAction();
          CfwActionContext zoneContext = context.getParentContext();
          OperationDetails operationDetails = zoneContext.getOperationDetails();
          CfwActionConfiguration config = operationDetails.getConfiguration();
          // The old value is read only to reuse its descriptor, so the replaced variable keeps the
          // same name and type.
          ValueHolder oldValue = config.getConfigurationVariable("numberOfHost");
          int numOfHosts = 1;
          if("CREATE".equalsIgnoreCase(action.getName())) {
              numOfHosts = getNumOfServers(requestDetails);
          } else if("SCALE_UP".equals(action.getName())) {
              numOfHosts = getNumOfServersForScaling(requestDetails);
          }
          // For example, a CREATE whose template sets initialNumberOfManagedServers to 3 stores 3
          // here.
          ValueHolder newValue = new ValueHolder(oldValue.getValueDescriptor(), numOfHosts);
          config.setConfigurationVariable(connection, "numberOfHost", newValue);            
      } catch(CfwException cfwe) {
          String msg = "Error updating config." + cfwe.getMessage();
          LOGGER.severe(msg, cfwe);
          throw new RequestException(msg, cfwe);
      }
  }  
  
  private void setCreateRequestProperties(RequestContext reqContext, ConfigData outerCdpData)
  {
    // The list is created when the request has none, and then set back on the request details.
    RequestDetails reqDetail = reqContext.getCurrentRequestDetails();
    List<Property> reqProps = reqDetail.getProperties();

    if (reqProps == null)
    {
      reqProps = new ArrayList<Property>();
    }

    // Each of the three values is copied as a string property under the same name it has in the
    // procedure data.
    addRequestPropertyFromConfigData("enableLoadBalancer", outerCdpData,
        reqProps);
    addRequestPropertyFromConfigData("exposeAdminURLs", outerCdpData, reqProps);
    addRequestPropertyFromConfigData("topology", outerCdpData, reqProps);

    reqDetail.setProperties(reqProps);
  }

  private void addRequestPropertyFromConfigData(String propName, ConfigData outerCdpData, List<Property> reqProps)
  {
    // Whatever string the helper returns for the name becomes the property value.
    String propValue = BaseUtil.getScalarValueAsString(propName, outerCdpData);
    Property prop = new Property(propName, propValue);
    reqProps.add(prop);
  }

  /**
   * Reads initialNumberOfManagedServers from the procedure configuration of the service template
   * and converts it with Integer.valueOf. A non-numeric value throws NumberFormatException.
   */
  private int getNumOfServers(RequestDetails requestDetails) {
      ServiceTemplateConfiguration svcConfig = requestDetails.getServiceConfiguration();
      Object configData = svcConfig.getConfigDataObject();
      ConfigData outerCdpData = ((ProcedureConfiguration)configData).getConfigData();      
      return Integer.valueOf(BaseUtil.getScalarValueAsString(INITIAL_NUM_MANAGED_SERVERS_REQUEST_PARAM, outerCdpData));
  }
  
  /**
   * Scaling requests read the numberOfServers value instead of the initial count. It is converted
   * in the same way as in getNumOfServers.
   */
  private int getNumOfServersForScaling(RequestDetails requestDetails) {
      ServiceTemplateConfiguration svcConfig = requestDetails.getServiceConfiguration();
      Object configData = svcConfig.getConfigDataObject();
      ConfigData outerCdpData = ((ProcedureConfiguration)configData).getConfigData();      
      return Integer.valueOf(BaseUtil.getScalarValueAsString("numberOfServers", outerCdpData));
  }  


  /**
   * Compares the datasources the user filled in with the ones the profile defines. It first checks
   * the counts, then checks each entry's fields, and tests a database connection only for complete
   * entries.
   */
  private void validateDataSources(List<ValueHolder> holders, List<JdbcDataSource> datasources,
      List<LocalizableString> validationMsgs)
      throws Exception
  {
    List<DataSourceInfo> dsInfoList = null;
    if (holders != null && !holders.isEmpty())
    {
      for (ValueHolder holder : holders)
      {
        if (holder == null)
        {
          continue;
        }

        ValueDescriptor vd = holder.getValueDescriptor();
        if ("profileDataSourcesParam".equals(vd.getName()))
        {
          dsInfoList = DataSourceUtil.getDataSourcesFromValueHolder(holder);
          // Only the first holder with this name is read.
          break;
        }
      }
    }

    if (datasources != null && !datasources.isEmpty())
    {
      // For example, a profile with 2 datasources and none supplied adds DATASOURCES_NOT_PRESENT
      // with the parameter "2". Supplying 3 adds MORE_NUMBER_OF_DATASOURCES, and supplying 1 adds
      // LESS_NUMBER_OF_DATASOURCES.
      if (dsInfoList == null || dsInfoList.isEmpty())
      {
        validationMsgs.add(LocalizableString.getLocalizableStringWithParams("DATASOURCES_NOT_PRESENT",
            "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", new String[] { String.valueOf(datasources.size()) }));
      }
      else if (dsInfoList.size() > datasources.size())
      {
        validationMsgs.add(LocalizableString.getLocalizableStringWithParams("MORE_NUMBER_OF_DATASOURCES",
            "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", new String[] { String.valueOf(datasources.size()) }));
      }
      else if (dsInfoList.size() < datasources.size())
      {
        validationMsgs.add(LocalizableString.getLocalizableStringWithParams("LESS_NUMBER_OF_DATASOURCES",
            "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", new String[] { String.valueOf(datasources.size()) }));
      }
      else
      {
        // Per-entry checks run only when the counts are equal.
        for (DataSourceInfo dsInfo : dsInfoList)
        {
          // The else-if chain reports at most one missing field per entry, checking name, URL,
          // user name and password in that order.
          if (dsInfo.getDsName() == null || dsInfo.getDsName().isEmpty())
          {
            validationMsgs
                .add(LocalizableString.getLocalizableString("DATASOURCE_NAME_CANNOT_BE_NULL", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
          }
          else if (dsInfo.getDbUrl() == null || dsInfo.getDbUrl().isEmpty())
          {
            validationMsgs.add(LocalizableString.getLocalizableStringWithParams("DATABASE_URL_CANNOT_BE_NULL", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg",
                new String[] { dsInfo.getDsName() }));
          }
          else if (dsInfo.getDbUserName() == null || dsInfo.getDbUserName().isEmpty())
          {
            validationMsgs.add(LocalizableString.getLocalizableStringWithParams("DATABASE_USERNAME_CANNOT_BE_NULL",
                "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", new String[] { dsInfo.getDsName() }));
          }
          else if (dsInfo.getDbPassword() == null || dsInfo.getDbPassword().isEmpty())
          {
            validationMsgs.add(LocalizableString.getLocalizableStringWithParams("DATABASE_PASSWORD_CANNOT_BE_NULL",
                "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", new String[] { dsInfo.getDsName() }));
          }
          else
          {
            String valid = null;
            // A non-null return is treated as failure text and passed as the second message
            // parameter, after the datasource name.
            valid = DataSourceUtil.testDBConnection(dsInfo.getDbUserName(), dsInfo.getDbUrl(), dsInfo.getDbPassword());
            if (valid != null)
            {
              validationMsgs.add(LocalizableString.getLocalizableStringWithParams("TEST_FAILED_DS", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg",
                  new String[] { dsInfo.getDsName(), valid }));
            }
          }
        }
      }
    }
    else if (dsInfoList != null && !dsInfoList.isEmpty())
    {
      validationMsgs.add(LocalizableString.getLocalizableString("DATASOURCES_NOT_SUPPORTED", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg"));
    }
  }
  
  @Override
  public List<RequestExecutionStepData> getExecutionSteps(RequestDetails reqDetails, String submissionGuid, String executionType, StepState root) throws Exception
  {
      // The base class builds the steps. Each one is wrapped in this module's step data type, and
      // the order is kept.
      List<RequestExecutionStepData> execData = super.getExecutionSteps(reqDetails, submissionGuid, executionType, root);
      List<RequestExecutionStepData> result = new ArrayList<RequestExecutionStepData>();
      for(RequestExecutionStepData stepData : execData) {
          MwcRequestExecutionStepData mwcStepData = new MwcRequestExecutionStepData(stepData);
          result.add(mwcStepData);          
      }
      return result;
  }
}
