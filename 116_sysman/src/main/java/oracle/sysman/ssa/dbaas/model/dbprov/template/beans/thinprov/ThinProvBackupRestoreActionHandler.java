/*
 * Runs one or more snapshot operations against a single database target, one after another in the
 * order of its operation list, as an EMWork unit. Callers set the target, the snapshot list, the
 * selected snapshot and the profile name and description before doWork, then read results back
 * through the getters: the snapshot list, the thin-provisioned flag and the backup count. Fetching
 * searches the software library for profile components tied to the target GUID and turns each one
 * into a ThinProvBackupRestoreBean. Create, restore and delete pass the target and the selected
 * bean's fields to ThinSsaDbLifecycleOperation.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleTypes;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinBackupOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinDeleteOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasThinRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.ThinSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;

/**
 * The class ThinProvBackupRestoreActionHandler provides the necessary doWork method which handles the back up and restore part
 * in the workflow for Thin Provisining services 
 *
 **/
public class ThinProvBackupRestoreActionHandler implements EMWork
{
  // The various actions that can be done
  public static enum OPERATIONS
  {
    /**
     * Each constant selects one branch of the switch in doWork; a list of them runs in sequence.
     */
    FETCH_SNAPSHOTS, CREATE_SNAPSHOT, RESTORE_SNAPSHOT, DELETE_SNAPSHOT, BACK_ENABLED_FOR_TARGET, CHECK_TARGET_THINPROVISIONED;

    private static final long serialVersionUID = 1L;
  }

  private String targetName = null;
  private String targetType = null;
  /**
   * Result of CHECK_TARGET_THINPROVISIONED; it stays false until that operation runs with a
   * non-null target name and type.
   */
  private Boolean targetThinProvisioned = false;
  /**
   * Filled by checkTargetBackup from the BACKUP_COUNT request property; it stays 0 when no row or
   * only blank values are found.
   */
  private Integer targetBackups = new Integer(0);
  private Exception exception = null;
  /**
   * Never created here, so setSnapshots must supply a list before FETCH_SNAPSHOTS or
   * CREATE_SNAPSHOT run, because both append to it.
   */
  private List<ThinProvBackupRestoreBean> m_snapshots;
  private Logger m_logger = Logger.getLogger(ThinProvBackupRestoreActionHandler.class);
  /**
   * Input for restore and delete, which read its name, internal path, creation date and submission
   * GUID; both do nothing while it is null.
   */
  private ThinProvBackupRestoreBean m_selectedSnapshot;
  /**
   * Used with profileDescription as the name and description of a new backup by both create
   * methods.
   */
  private String profileName = null;
  private String profileDescription = null;

  /**
   * doWork runs these in list order; null or empty means doWork only resolves the target and does
   * nothing else.
   */
  private List<OPERATIONS> operationTypeList = null;

  /**
   * Localized error texts for failed delete and restore, resolved for the client locale when the
   * handler is built.
   */
  private ResourceBundle resBundle = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());

  /**
   * Wraps the single action in a one-element list so doWork handles both constructors the same
   * way.
   */
  public ThinProvBackupRestoreActionHandler(String tgtName, String tgtType, OPERATIONS action)
  {
    this.targetName = tgtName;
    this.targetType = tgtType;
    operationTypeList = new ArrayList<OPERATIONS>(1);
    operationTypeList.add(action);
  }

  /**
   * Keeps the caller's list reference, so addOperationType later appends into that same list.
   */
  public ThinProvBackupRestoreActionHandler(String tgtName, String tgtType, List<OPERATIONS> operationType)
  {
    this.targetName = tgtName;
    this.targetType = tgtType;
    this.operationTypeList = operationType;
  }

  /**
   * Runs the backup and restore  workflow
   */
  public void doWork() throws ComponentException, EntitySearchException, PropertyException, UrnException,
      InvalidEntityException, SQLException, TargetException, EMCredentialException, ProvAppMetadataNotFoundException,
      ProvAppIllegalDataFormatException, ProvAppMissingDataException, Exception
  {
    // A target name given to the constructor or setter wins; only a null name falls back to the
    // ADF page flow scope.
    if (null == targetName)
    {
      // try again
      targetName = (String) AdfUtil.pageFlowScope().get("targetName");
    }
    if (null == targetType)
    {
      // try again
      targetType = (String) AdfUtil.pageFlowScope().get("targetType");
    }

    // An empty list skips the loop, so no operation runs and no state changes beyond the target
    // fields.
    if (!SsaCommonUtil.isNullOrEmpty(operationTypeList))
    {
      for (OPERATIONS operationType : operationTypeList)
      {
        // No exception is caught in the loop, so a failure in one operation stops the ones after
        // it; e.g. [FETCH_SNAPSHOTS, CHECK_TARGET_THINPROVISIONED] fills the list first and then
        // sets the flag.
        switch (operationType)
        {
          case FETCH_SNAPSHOTS:
            fetchProfiles();
            break;
          case CREATE_SNAPSHOT:
            createSnapshotFromSelectedProfile();
            break;
          case RESTORE_SNAPSHOT:
            restoreSnapshotFromSelectedProfile();
            break;
          case DELETE_SNAPSHOT:
            deleteSelectedProfile();
            break;

          case CHECK_TARGET_THINPROVISIONED:
            checkIfTargetIsThinProvisioned();
            break;

          case BACK_ENABLED_FOR_TARGET:
            EMSecurityContext.getSecurityContext();
            Connection conn = EMSecurityContext.getConnection();
            // Writes its result into targetBackups rather than returning it.
            checkTargetBackup(conn, targetName, targetType);

            break;

          default:
            break;
        }
      }
    }

  }

  /**
   * Asks SsaThinProvAdapter using the current security-context connection; when the target name or
   * type is null the flag keeps its previous value.
   */
  private void checkIfTargetIsThinProvisioned() throws ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException,
      SQLException, ProvAppMissingDataException, InvalidEntityException
  {
    {
      // check the properties for whether the target was thin provisioned or not
      SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
      if ((null != getTargetName()) && (null != getTargetType()))
      {
        m_logger.info("Checking if the target was thin provisioned or not", new Object[] {});
        targetThinProvisioned =
            provAdapter.isTargetThinProvisioned(getTargetName(), getTargetType(), EMSecurityContext.getConnection());

        m_logger.info("The value of the target being thin provisioned or not : " + targetThinProvisioned, new Object[] {});

        m_logger.info("The value of the target being thin provisioned or not after checking if it requires snapshot or not : "
            + targetThinProvisioned, new Object[] {});
      }
    }

  }

  /**
   * Sets a provisioning context, searches the latest revisions of SUB_DbProfile components whose
   * TARGET_GUID matches the target, and appends one bean per match to m_snapshots.
   */
  private void fetchProfiles() throws ComponentException, EntitySearchException, PropertyException, UrnException,
      InvalidEntityException, SQLException
  {
    SsaSwlibManager swlibMgr = new SsaSwlibManager();
    // ctxSet records whether this call established the context, so the finally block removes only
    // a context it set itself.
    boolean ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), "CLOUD_ENGINE_USER");

    try
    {
      // get the profile components from the local component store and display

      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      String targetGuid = null;
      targetGuid = getTargetGuid(EMSecurityContext.getConnection(), getTargetName(), getTargetType());
      SearchManager smgr = ComponentManagerFactory.getInstance().getSearchManager();

      List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
      // Restricts the search to database profile components.
      subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));

      Filter subtypeFilter = smgr.createSubTypeFilter(subtypesList);

      ANDFilter andFilter = smgr.createANDFilter();
      andFilter.addFilter(subtypeFilter);
      // A target with no GUID in mgmt$target returns before searching; m_snapshots is left
      // unchanged and the finally block still clears the context.
      if ((null == targetGuid) || (targetGuid.isEmpty()))
      {
        m_logger.info("The target guid is empty so not fetching any profiles for now", new Object[] {});

        return;
      }

      SearchProperty guidProp = smgr.createEntityPropertySearchProperty("TARGET_GUID");
      Filter dbTgtGuidFilter = smgr.createEqualsFilter(guidProp, targetGuid);
      andFilter.addFilter(dbTgtGuidFilter);

      // Only the latest revision of each component is returned, so a profile appears once.
      boolean getLatestRevision = true;
      ComponentSummary[] summaryList = smgr.search(andFilter, getLatestRevision);

      for (ComponentSummary summary : summaryList)
      {
        URN urn = summary.getUrn();
        String profilePath = cmgr.getComponentInternalPath(urn);
        Component comp = cmgr.getComponent(urn);
        PropertyGetter props = comp.getConfigurationProperties();

        // DATA_CONTENT_ENTITY_URN points to the profile's data sub-component; DP_EXEC_GUID is kept
        // as the submission GUID that delete later passes on.
        String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
        String execGuid = props.getPropertyGetter("DP_EXEC_GUID").getAsString();

        ThinProvBackupRestoreBean bean = new ThinProvBackupRestoreBean();
        bean.setUrn(urn.toString());
        bean.setInternalPath(profilePath);
        bean.setSubmissionGuid(execGuid);
        bean.setName(comp.getDisplayName());
        bean.setDesc(comp.getDescription());
        // Stored as the state type text; restore compares it to INCOMPLETE.
        bean.setStatus(comp.getStateType().toString());

        /* check the database profile found */
        m_logger.info("Component : " + comp.getDisplayName(), new Object[] {});

        // When there is no sub-component URN, the bean is still listed, but with no creation date.
        if (null != dbCompUrn)
        {
          URN templateUrn = URN.fromString(dbCompUrn);
          String dbCompLoc = cmgr.getComponentInternalPath(templateUrn);
          m_logger.info("Sub component path obtained from entity property: " + dbCompLoc + "\n", new Object[] {});

          if ((null == dbCompLoc) || (dbCompLoc.isEmpty()))
          {
            m_logger.info("No sub component found. Continuing ...\n", new Object[] {});

            // A profile whose sub-component has no internal path is left out of the list entirely,
            // not just without a date.
            continue; // did not find any sub-component
          }

          Component datacomp = cmgr.getComponent(templateUrn);
          // Only SUB_DatabaseConfigProfile sub-components are inspected; other subtypes fall
          // through and the bean is listed without a date.
          if (datacomp.getSubtype().equals(
              ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DatabaseConfigProfile")))
          {
            m_logger.info("A valid sub component found. Checking if this is valid for deletion.\n", new Object[] {});
            EntityPropertyDictionary epd = datacomp.getEntityPropertyDictionary();
            EntityPropertyType creationDateType = epd.getType("creationDate");
            m_logger.info("\n\tCreation Date is set to :" + (null != creationDateType ? creationDateType.getInitialValue() : null) + "\n", new Object[] {});
            m_logger.info("\n\t Added " + profilePath + " to the list \n", new Object[] {});
            EntityPropertyType backupType = epd.getType("backupMode");
            m_logger.info("\n\tBackup mode is iset to " + (null != backupType ? backupType.getInitialValue() : null), new Object[] {});
            String backupMode = (null != backupType) ? (String) backupType.getInitialValue() : null;
            // The creation date is copied only when backupMode reads "true" in any case: "TRUE"
            // qualifies, while "false" or a missing property leaves the date null.
            if ((null != backupMode) && (backupMode.equalsIgnoreCase(Boolean.TRUE.toString())))
            {
              m_logger.info("\n\tThis was created for backup purposes so adding it to the bean", new Object[] {});

              if ((null != creationDateType) && (null != creationDateType.getInitialValue()))
              {
                bean.setCreationDate((String) creationDateType.getInitialValue());
              }
            }
          }

        }
        // Every summary that reaches this line is appended, whether or not a creation date was
        // found.
        m_snapshots.add(bean);
      }
    }
    finally
    {
      if (ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
  }

  /**
   * creates a new snapshot for the database
   */

  public void createSnapshotFromSelectedProfile() throws ServiceRequestException
  {
    ThinProvBackupRestoreBean thinProvBackupRestoreBean = null;
    try
    {
      // The target name and type go in as both source and destination, with a fresh Schedule and
      // the profile name and description set on this handler.
      thinProvBackupRestoreBean =
          new ThinSsaDbLifecycleOperation().backUpDatabase(new DbaasThinBackupOperation(
              getTargetName(), getTargetType(), getTargetName(), getTargetType(), new Schedule(), profileName,
              profileDescription));
    }
    catch (ServiceRequestException e)
    {
      m_logger.severe("Unable to create a new snapshot for the database. " + e.getMessage(), e);
      // The failure is logged and rethrown unchanged, and m_snapshots is not touched.
      throw e;
    }

    // The bean returned by backUpDatabase is appended so the caller sees the new backup without
    // fetching again.
    m_snapshots.add(thinProvBackupRestoreBean);

  }

  /**
   * Creates a new snapshot profile component
   * @return ThinSsaDbLifecycleOperation 
   * @throws ServiceRequestException 
   */
  public ThinSsaDbLifecycleOperation createSnapshotProfileComponent() throws ServiceRequestException
  {
    ThinSsaDbLifecycleOperation thinSsaDbLifecycleOperation = null;
    try
    {
      // Unlike createSnapshotFromSelectedProfile, this only creates the profile component and
      // hands the operation object back; m_snapshots is not changed.
      thinSsaDbLifecycleOperation = new ThinSsaDbLifecycleOperation();
      thinSsaDbLifecycleOperation.createProfileComponent(new DbaasThinBackupOperation(getTargetName(), getTargetType(),
          getTargetName(), getTargetType(), new Schedule(), profileName, profileDescription));
    }
    catch (ServiceRequestException e)
    {
      m_logger.severe("Unable to create a new snapshot for the database. " + e.getMessage(), e);
      throw e;
    }

    return thinSsaDbLifecycleOperation;
  }

  /**
   * deletes the selected profile
   */

  public void deleteSelectedProfile() throws ServiceRequestException, ProvAppMetadataNotFoundException
  {
    // With no snapshot selected the method returns silently.
    if (null != getSelectedSnapshot())
    {
      String submissionGuid = "";
      try
      {
        // Passes the selected bean's name, internal path, creation date and submission GUID, as
        // filled by fetchProfiles.
        Object tempObj =
            new ThinSsaDbLifecycleOperation().delete(new DbaasThinDeleteOperation(getTargetName(), getTargetType(),
                getTargetName(), getTargetType(), new Schedule(), getSelectedSnapshot().getName(),
                getSelectedSnapshot().getInternalPath(), getSelectedSnapshot().getCreationDate(),
                getSelectedSnapshot().getSubmissionGuid()));

        submissionGuid = String.valueOf(tempObj);
      }
      catch (ServiceRequestException e)
      {
        m_logger.severe("Exception occured while deleting hte selected profile. " + e.getMessage(), e);
        // The service error is replaced by a localized DELETE_SNAPSHOT_ERROR; the original message
        // survives only in the log.
        throw new ProvAppMetadataNotFoundException(resBundle.getString("DELETE_SNAPSHOT_ERROR"));
      }
      // An empty submission result is treated as a failed delete with the same message.
      if ((null == submissionGuid) || (submissionGuid.isEmpty()))
      {
        throw new ProvAppMetadataNotFoundException(resBundle.getString("DELETE_SNAPSHOT_ERROR"));
      }
      m_logger.info("Submission guid :" + submissionGuid, new Object[] {});

    }
  }

  /**
   * restores snapshot from the selected profile
   */
  public void restoreSnapshotFromSelectedProfile() throws ServiceRequestException, ProvAppMetadataNotFoundException
  {

    if (null != getSelectedSnapshot())
    {
      m_logger.info("Status of selected snapshot : " + getSelectedSnapshot().getStatus(), new Object[] {});
      // Incomplete backups are rejected before any restore request is made.
      if (getSelectedSnapshot().getStatus().equals(StateType.INCOMPLETE.toString()))
      {
        throw new ProvAppMetadataNotFoundException("Incomplete backups cannot be restored");
      }
      String submissionGuid = "";
      try
      {
        Object tempObj =
            new ThinSsaDbLifecycleOperation().restore(new DbaasThinRestoreOperation(getTargetName(), getTargetType(),
                getTargetName(), getTargetType(), new Schedule(), getSelectedSnapshot().getName(),
                getSelectedSnapshot().getInternalPath(), getSelectedSnapshot().getCreationDate()));

        submissionGuid = String.valueOf(tempObj);
      }
      catch (ServiceRequestException e)
      {
        m_logger.severe("Exception occured while restoring from selected snapshot. " + e.getMessage(), e);
        // Unlike delete, the localized RESTORE_SNAPSHOT_ERROR text is followed by the original
        // exception message.
        throw new ProvAppMetadataNotFoundException(resBundle.getString("RESTORE_SNAPSHOT_ERROR") + e.getMessage());
      }
      if ((null == submissionGuid) || (submissionGuid.isEmpty()))
      {
        throw new ProvAppMetadataNotFoundException(resBundle.getString("RESTORE_SNAPSHOT_ERROR"));
      }
      m_logger.info("Submission guid :" + submissionGuid, new Object[] {});

    }

  }

  // setters and getters

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setSnapshots(List<ThinProvBackupRestoreBean> m_snapshots)
  {
    this.m_snapshots = m_snapshots;
  }

  public List<ThinProvBackupRestoreBean> getSnapshots()
  {
    return m_snapshots;
  }

  public void setException(Exception exception)
  {
    this.exception = exception;
  }

  public Exception getException()
  {
    return exception;
  }

  public void setSelectedSnapshot(ThinProvBackupRestoreBean m_selectedSnapshot)
  {
    this.m_selectedSnapshot = m_selectedSnapshot;
  }

  public ThinProvBackupRestoreBean getSelectedSnapshot()
  {
    return m_selectedSnapshot;
  }

  /**
   * Calls a PL/SQL function that returns a ref cursor of request rows for the service instance;
   * with several rows the last one wins, and with none it returns null.
   */
  public SsaDbaasRequestDetailsBean getRequestDetails(Connection conn, String serviceInstanceGuid) throws SQLException
  {
    // The first placeholder is the function result, bound as a cursor; the second is the instance
    // GUID.
    String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_instance(?)}";
    SsaDbaasRequestDetailsBean requestDetails = null;
    CallableStatement cStmt = null;
    ResultSet rs = null;

    try
    {
      cStmt = conn.prepareCall(GET_REQUEST_DATA);

      cStmt.clearParameters();
      // register the out parameter
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);

      // set the in param
      cStmt.setString(2, serviceInstanceGuid);

      cStmt.execute();
      // The cursor comes back as a ResultSet through out parameter 1.
      rs = (ResultSet) cStmt.getObject(1);

      if (rs != null)
      {
        while (rs.next())
        {
          requestDetails =
              new SsaDbaasRequestDetailsBean(rs.getBigDecimal("REQUEST_ID"), rs
                  .getString("REQUEST_NAME"), rs
                  .getString("SERVICE_TEMPLATE_NAME"), rs
                  .getString("SERVICE_TEMPLATE_GUID"), rs
                  .getString("ZONE_NAME"), rs.getString("ZONE_TYPE"), rs
                  .getString("ZONE_GUID"), rs.getString("POOL_NAME"), rs
                  .getString("POOL_TYPE"), rs.getString("POOL_GUID"), rs
                  .getString("OWNER"));
        }

      }
    }
    finally
    {
      // Statement and cursor are closed even when the call or a row read throws.
      JDBCUtil.close(cStmt, rs);
    }

    return requestDetails;
  }

  /**
   * Looks up the target's GUID by name and type; it returns null when no row matches, which makes
   * fetchProfiles return early.
   */
  public String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
  {
    String targetGuid = null;
    String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? and target_type=?";

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement(GET_REQUEST_DATA);

      pStmt.clearParameters();

      // set the in param
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);

      rs = pStmt.executeQuery();

      if (rs != null)
      {
        while (rs.next())
        {
          // If several rows match, the last row read wins.
          targetGuid = rs.getString(1);
        }

      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return targetGuid;
  }

  /**
   * Reads the BACKUP_COUNT request property for the target into targetBackups; with no matching
   * row the previous value (0 at first) stays.
   */
  public void checkTargetBackup(Connection conn, String targetName, String targetType) throws SQLException
  {
    {
      m_logger.info("Trying to get the number of backups for the target", new Object[] {});
      String GET_REQUEST_DATA =
          "select property_value  from SSA_DBAAS$REQUEST_PROPERTIES where target_name=? and target_type=? and property_name='BACKUP_COUNT'";

      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement(GET_REQUEST_DATA);

        pStmt.clearParameters();

        // set the in param
        pStmt.setString(1, targetName);
        pStmt.setString(2, targetType);
        m_logger.info("Registering teh target name and target type " + targetName + "  & " + targetType, new Object[] {});

        rs = pStmt.executeQuery();

        if (rs != null)
        {
          while (rs.next())
          {
            String backupCount = rs.getString(1);
            m_logger.info("Backup count  :" + backupCount, new Object[] {});
            // Blank values are skipped; each non-blank row overwrites the count, so the last one
            // wins, e.g. "3" sets 3.
            if ((null != backupCount) && (!backupCount.trim().isEmpty()))
            {
              // Parsed as a decimal integer; text that is not a number throws
              // NumberFormatException out of doWork.
              setTargetBackups(new Integer(backupCount));
            }

          }

        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rs);
      }

    }
  }

  public void setTargetThinProvisioned(Boolean targetThinProvisioned)
  {
    this.targetThinProvisioned = targetThinProvisioned;
  }

  public Boolean getTargetThinProvisioned()
  {
    return targetThinProvisioned;
  }

  /**
   * Replaces any earlier list with one holding only this operation.
   */
  public void setOperationType(OPERATIONS operationType)
  {
    this.operationTypeList = new ArrayList<OPERATIONS>(1);
    this.operationTypeList.add(operationType);
  }

  /**
   * Appends to the existing list, creating it when null, so repeated calls build a sequence for
   * doWork.
   */
  public void addOperationType(OPERATIONS operationType)
  {
    if (this.operationTypeList == null)
    {
      this.operationTypeList = new ArrayList<OPERATIONS>(1);
    }
    this.operationTypeList.add(operationType);
  }

  public void setTargetBackups(Integer targetBackups)
  {
    this.targetBackups = targetBackups;
  }

  public Integer getTargetBackups()
  {
    return targetBackups;
  }

  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public String getProfileName()
  {
    return profileName;
  }

  public void setProfileDescription(String profileDescription)
  {
    this.profileDescription = profileDescription;
  }

  public String getProfileDescription()
  {
    return profileDescription;
  }
}
