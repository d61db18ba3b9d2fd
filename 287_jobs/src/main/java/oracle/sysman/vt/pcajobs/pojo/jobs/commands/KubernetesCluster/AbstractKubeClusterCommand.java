/*
 * Resolves the request a Kubernetes cluster job was started for and passes it to the subclass,
 * then offers helpers that register cluster, node pool and guest VM targets. executeVTCommand sets
 * the virtualization context, parses the request_id parameter, loads the request through
 * RequestManager and checks its type against getValidRequestType before calling
 * executeKubeClusterCommand. The loaded request is kept in a field that getRequestOwner and the
 * target helpers read, so those helpers work only after executeVTCommand has stored it. Each
 * helper promotes a target, hands its ownership to the request's creator and saves associations
 * with the OVM manager, a zone or a parent target. On failure, each helper writes a message, logs
 * the exception and rethrows it.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.PCAJobConstants;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public abstract class AbstractKubeClusterCommand extends AbstractVtPcaCommand
{

  /**
   * Set by executeVTCommand before executeKubeClusterCommand runs; if it is still null,
   * getRequestOwner and the target helpers fail with a NullPointerException.
   */
  protected Request request;

  /**
   * Holds the parameter map of the current run, assigned at the start of executeVTCommand.
   */
  private HashMap cmdParams;

  /**
   * This method takes care of the actual work that needs to get handled by any command.
   * 
   * @param cmdParams
   * @param r
   *          the request the job was started for
   * @return int[]
   *         <br> SUCCESS - int[STATUS_OK, STATUS_NORMAL]
   *         <br> Failure - int[STATUS_ERROR, ?]
   */
  protected abstract int[] executeKubeClusterCommand(HashMap cmdParams, Request r);

  /**
   * This gives all the valid Request Type for the given job
   * 
   * @return RequestType
   */
  protected abstract RequestType getValidRequestType();

  /**
   * This method retrieve all the parameters from OMS and call the command executeKubeClusterCommand.
   * 
   * @param cmdParams
   *          command parameters passed from OMS
   * @return int[]
   *         <br> SUCCESS - int[STATUS_OK, STATUS_NORMAL]
   *         <br> Failure - int[STATUS_ERROR, ?]
   */
  @Override
  public int[] executeVTCommand(HashMap cmdParams)
  {
    this.cmdParams = cmdParams;
    // The context must be in place before RequestManager is used below.
    VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

    Integer requestID = null;
    RequestManager reqMngr;
    // The parameter value is cast to String, so a value of another type raises ClassCastException
    // instead of reaching the checks below.
    String requestIDStr = (String)cmdParams.get(PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID);

    if (requestIDStr == null)
    {
      writeOutput("Execution Failed: Required job parameter " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " not found.");
      LOGGER.error("Execution Failed: Required job parameter " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " not found.");
      // A missing id returns a second element of 1, while a bad number, a manager lookup failure
      // or a wrong request type each return 2.
      return new int[]{4, 1};
    }
    else
    {
      try
      {
        // For example "42" gives 42, while "abc" or " 42" throws NumberFormatException and takes
        // the catch path.
        requestID = Integer.parseInt(requestIDStr);
        reqMngr = null;
      }
      catch (NumberFormatException nfe)
      {
        writeOutput("Execution Failed: Invalid " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " received.");
        LOGGER.error("Execution Failed: Invalid " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " received.");
        return new int[]{4, 2};
      }
    }

    try
    {
      reqMngr = RequestManager.getInstance();
    }
    catch (RequestMgmtException rme)
    {
      writeOutput("Execution Failed: Error while retrieving the request manager.Check log files for details.");
      LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
      return new int[]{4, 2};
    }

    try
    {
      request = reqMngr.getRequest(requestID);
      // When a subclass returns null, any request type is accepted and the request goes straight
      // to the command.
      if (getValidRequestType() != null)
      {
        if (!request.getRequestType().equals(getValidRequestType()))
        {
          writeOutput("Execution Failed: Invalid request received." +
            "The request_id parameter should correspond to " + getValidRequestType().getValue());
          LOGGER.error("Execution Failed: Invalid request received." +
            "The request_id parameter should correspond to " + getValidRequestType().getValue());
          return new int[]{4, 2};
        }
      }
    }
    catch (RequestMgmtException rme)
    {
      writeOutput("Execution Failed: Error while retrieving the request with id " + requestID + ". Check log files for details.");
      LOGGER.error("Execution Failed: Error while retrieving the request with id " + requestID + ". Check log files for details.", rme);
      return new int[]{4, 2};
    }

    // The request passed here is the same object kept in the field, so subclasses can use either
    // one.
    return executeKubeClusterCommand(cmdParams, request);
  }

  /**
   * The creator of the request becomes the owner of every target the helpers create and is also
   * set as the VM's cost center property.
   */
  public String getRequestOwner()
  {
    return request.getCreatedBy();
  }

  /**
   * Fills only slots 0 to 2, so the array must hold at least three entries;
   * createKubeClusterVMTargetAndAssoc passes four and fills slot 3 itself.
   */
  private void setAdditionalGuestVMTargetProperties(TargetProperty[] props)
  {
    Integer requestId = request.getRequestId();
    Date endDate = request.getLifeTime().getEndDate();
    String timeZone = request.getLifeTime().getTimezoneRegion();
    // The creation time is the current moment, formatted with the JVM default time zone, while the
    // end time uses the request's own time zone region.
    java.util.Date startDate = new java.util.Date();
    props[0] = new TargetProperty("RequestId", requestId.toString());
    props[1] = new TargetProperty("CreationTimeStamp", KubeClusterUtil.getGMTDateString(startDate, TimeZone.getDefault()));
    // A request without an end date gets an empty EndTimeStamp instead of a formatted date.
    props[2] = new TargetProperty("EndTimeStamp", endDate == null ? "" : KubeClusterUtil.getGMTDateString(new java.util.Date(endDate.getTime()), TimeZone.getTimeZone(timeZone)));
  }

  /**
   * Builds the cluster target with a single request_id property, promotes it, then links it to the
   * OVM manager named by the request and to the zone of its first destination target.
   */
  protected void createKubeClusterTargetAndAssoc(String kcTargetName) throws Exception
  {
    ManageableEntity entityToBeAdded = new ManageableEntity(PCAJobConstants.KUBECLUSTER_TT, kcTargetName);

    try
    {
      String ovmManagerGUID = request.getOvmManagerGUID();
      // The first element of the target details is taken as the OVM manager's target name.
      String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
      String tgtDetails[] = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
      // The destination details must hold at least two elements, although only the first, the zone
      // name, is read afterwards.
      if (tgtDetails == null || tgtDetails.length < 2)
      {
        LOGGER.error("Target details obtained from Request are null or invalid.");
        throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
      }
      String zoneName = tgtDetails[0];
      List<TargetProperty> props = new ArrayList<TargetProperty>();
      TargetProperty request_id = new TargetProperty("request_id", request.getRequestId().toString());
      props.add(request_id);

      entityToBeAdded.setProperties(props.toArray(new TargetProperty[0]));
      ManageableEntity[] entities = new ManageableEntity[1];
      EntityManager em = EntityManager.instance();
      entities[0] = entityToBeAdded;
      // Promotion registers the target on the job's connection, and the owner change below relies
      // on that registration having succeeded.
      em.promoteEntities(getConnection(), entities);

      VtEntityManagerUtil.changeTargetOwner(getConnection(), entities[0], getRequestOwner());
      writeOutput("Created Kubernetes Cluster target: " + kcTargetName);

      AssociationManager am = AssociationManager.instance();
      AssocInstance ai1 = new AssocInstance();
      ai1.setAssocType("managedBy");
      ai1.setDestination(new ManageableEntity("oracle_vm_manager", ovmManagerTgtName));
      ai1.setSource(entityToBeAdded);
      am.saveUserAssocInstance(getConnection(), ai1, true);

      AssocInstance ai2 = new AssocInstance();
      ai2.setAssocType("app_composite_contains");
      // The zone is the destination and the cluster the source here, the opposite of the cluster
      // to node pool association.
      ai2.setDestination(new ManageableEntity("oracle_vm_zone", zoneName));
      ai2.setSource(entityToBeAdded);
      am.saveUserAssocInstance(getConnection(), ai2, true);

      writeOutput("Established membership of the Kubernetes Cluster target: " + kcTargetName +
        " with the ovm target and zone: " + ovmManagerTgtName);
    }
    catch (Exception e)
    {
      writeOutput("Execution Failed: Error while creating the target." +
        "Check log files for details.");
      LOGGER.error("Execution Failed: Error while creating the target." +
        "Check log files for details.", e);
      // Rethrowing lets the subclass turn the failure into its own status after the message is
      // written.
      throw e;
    }
  }

  /**
   * Same steps as createKubeClusterTargetAndAssoc but without a zone lookup; the node pool is
   * linked to the OVM manager and placed under the cluster target named by clusterName.
   */
  protected void createNodePoolTargetAndAssoc(String npTargetName, String clusterName) throws Exception
  {

    ManageableEntity entityToBeAdded = new ManageableEntity(PCAJobConstants.KUBENODEPOOL_TT, npTargetName);

    try
    {
      String ovmManagerGUID = request.getOvmManagerGUID();
      String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];

      List<TargetProperty> props = new ArrayList<TargetProperty>();
      TargetProperty request_id = new TargetProperty("request_id", request.getRequestId().toString());
      props.add(request_id);

      entityToBeAdded.setProperties(props.toArray(new TargetProperty[0]));
      ManageableEntity[] entities = new ManageableEntity[1];
      EntityManager em = EntityManager.instance();
      entities[0] = entityToBeAdded;
      em.promoteEntities(getConnection(), entities);

      VtEntityManagerUtil.changeTargetOwner(getConnection(), entities[0], getRequestOwner());
      writeOutput("Created Kubernetes Nodepool target: " + npTargetName);

      AssociationManager am = AssociationManager.instance();
      AssocInstance ai1 = new AssocInstance();
      ai1.setAssocType("managedBy");
      ai1.setDestination(new ManageableEntity("oracle_vm_manager", ovmManagerTgtName));
      ai1.setSource(entityToBeAdded);
      am.saveUserAssocInstance(getConnection(), ai1, true);
      writeOutput("Established membership of the Node Pool target: " + npTargetName +
        " with the ovm target: " + ovmManagerTgtName);

      AssocInstance ai2 = new AssocInstance();
      ai2.setAssocType("app_composite_contains");
      // The cluster is the source and the node pool the destination, so the cluster contains the
      // pool.
      ai2.setSource(new ManageableEntity(PCAJobConstants.KUBECLUSTER_TT, clusterName));
      ai2.setDestination(entityToBeAdded);
      am.saveUserAssocInstance(getConnection(), ai2, true);
      writeOutput("Established membership of the Node Pool target: " + npTargetName +
        " with the Kubernetes cluster target: " + clusterName);
    }
    catch (Exception e)
    {
      writeOutput("Execution Failed: Error while creating the target." +
        "Check log files for details.");
      LOGGER.error("Execution Failed: Error while creating the target." +
        "Check log files for details.", e);
      throw e;
    }
  }

  /**
   * Registers a guest VM under the OVM manager with the request's properties, sets its OVM assets,
   * and places it under the given parent target.
   */
  protected void createKubeClusterVMTargetAndAssoc( String ovmTargetUUID, 
    String vmTargetName, String parentTargetName, String parentTargetType) throws Exception
  {
    // When a guest VM target already exists for this UUID, it is deleted so the VM can be
    // registered again under vmTargetName.
    String gvmName = getGVMTargetNameFromUuid(ovmTargetUUID);
    if(gvmName != null)
    {
      ManageableEntity gvmTarget = new ManageableEntity(PCAJobConstants.GVM_TT, gvmName);
      EntityManager entityManager = EntityManager.instance();
      entityManager.deleteEntity(getConnection(), gvmTarget, false);
    }
    OracleVmTargetManageableEntity[] guests = new OracleVmTargetManageableEntity[1];
    ArrayList<OracleVmTargetManageableEntity> failedGuests = null;
    guests[0] = new OracleVmTargetManageableEntity(PCAJobConstants.GVM_TT, vmTargetName, ovmTargetUUID);

    try
    {
      String ovmManagerGUID = request.getOvmManagerGUID();
      String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
      VtPcaEntityManagerUtil.addTargets(guests, ovmManagerTgtName,
        getConnection(), failedGuests);

      // Four slots: three filled by setAdditionalGuestVMTargetProperties plus the cost center in
      // slot 3.
      TargetProperty tp[] = new TargetProperty[4];
      setAdditionalGuestVMTargetProperties(tp);
      tp[3] = new TargetProperty("orcl_gtp_cost_center", getRequestOwner());
      guests[0].setProperties(tp);

      // The owner change is attempted even when promotion reports failures, and only afterwards
      // does a non-empty failure list raise an exception.
      ArrayList<OracleVmTargetManageableEntity> failed = VtPcaEntityManagerUtil.promoteEntities(guests, getConnection());
      VtPcaEntityManagerUtil.changeTargetOwner(getConnection(), guests[0], getRequestOwner());
      if (failed != null && failed.size() > 0)
      {
        throw new Exception("Error creating target " + guests[0].getType() + ";" + guests[0].getName());
      }
      writeOutput("Created virtual machine target: " + vmTargetName);

      // Asset failures are written and logged but do not stop the method, so the parent
      // association below is still saved.
      try
      {
        // The OVM write context has to be set before the guest VM manager changes assets.
        setOMSWriteContextForOVM( ovmManagerTgtName, "oracle_vm_manager");

        final EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
        GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService.getManagerById("guestVM");
        gvmManager.setEmNameAsset(guests[0].getName(), guests[0].getTargetUuid());
        Map<String, String> assetMap = new HashMap<String, String>();
        assetMap.put("Em-VmType", "Custom");

        gvmManager.setOVMAssets(guests[0].getTargetUuid(), assetMap);
        // The cast to KubeClusterRequestConfigData is reached only for create-cluster requests,
        // which also receive NIC assets and, with a network profile, PROFILE IP assignment.
        if(RequestType.CREATE_KUBECLUSTER.equals(request.getRequestType()))
        {
          if(((KubeClusterRequestConfigData)request.getRequestConfigData()).isNwProfile())
            gvmManager.setIPAssignmentAsset(guests[0].getTargetUuid(), "PROFILE");
          gvmManager.setOVMNICAssets(guests[0].getTargetUuid());
        }
      }
      catch (Exception e)
      {
        writeError( "Error while setting assets for the Guest VM." +
          "Check log files for details.", e);
        LOGGER.error("Error while setting assets for GVM." +
          "Check if the GVM exists on the OVM side.", e);
      }

      AssociationManager am = AssociationManager.instance();
      AssocInstance ai = new AssocInstance();
      ai.setAssocType("app_composite_contains");
      // The parent is the source and the VM the destination of the containment association.
      ai.setSource(new ManageableEntity(parentTargetType, parentTargetName));
      ai.setDestination(guests[0]);
      am.saveUserAssocInstance(getConnection(), ai, true);
      writeOutput("Established membership of the virtual machine target: " + vmTargetName +
        " with the parent system target: " + parentTargetName);
    }
    catch (Exception e)
    {
      writeError("Execution Failed: Error while creating the target." +
        "Check log files for details.");
      LOGGER.error("Execution Failed: Error while creating the target." +
        "Check log files for details.", e);
      // Any failure outside the asset block ends the method here after its message, including the
      // promotion failure thrown above.
      throw e;
    }
  }

}
