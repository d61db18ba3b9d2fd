package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.util.Target;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

/**
 * Command used to create the hypervisor VM target types.
 * 
 * 
 */
public class CreateHypVirtualMachineCommand extends AbstractVICommand
{
  /**
   * Creates the command used to create a hypervisor VM target for a
   * Virtual Platform.
   */
  public CreateHypVirtualMachineCommand()
  {
  }

  /**
   * Extracts <code>hyp_vm_names</code>,
   *          <code>hyp_virt_plat_target_name</code>,
   *          <code>agent_url</code>
   *          of the target from <code>cmdParams</code> and then performs the
   *          necessary tasks for creating a VM target.
   * 
   * @see AbstractVICommand#executeVICommand(java.util.HashMap)
   * @return errCode containing the error code.
   */
  @Override
  protected int[] executeVICommand(HashMap cmdParams)
  {
    try
    {
      List<TargetProperty> editableTgtProps;
      // get the hypvm name
      String hypVMTgtName = (String) cmdParams.get("hyp_vm_names");
      String hypVMTargetUniqueName;

      // Each of the three required parameters is checked before any entity work starts, and a
      // missing one ends the command with the same status pair.
      if (hypVMTgtName == null)
      {
        String err = "Hypervisor Virtual Machine target name cannot be null";
        writeError(err);
        LOGGER.error(err);
        return new int[] { 4, 2 };
      }

      // get the virtual platform name
      String virtPlatformTargetName = (String) cmdParams.get("hyp_virt_plat_target_name");

      if (virtPlatformTargetName == null)
      {
        String err = "Hypervisor Virtual platform target name cannot be null";
        writeError(err);
        LOGGER.error(err);
        return new int[] { 4, 2 };
      }

      // get the agent url
      String monitoringAgentUrl = (String) cmdParams.get("agent_url");

      if (monitoringAgentUrl == null)
      {
        String err = "Agent URL cannot be null";
        writeError(err);
        LOGGER.error(err);
        return new int[] { 4, 2 };
      }

      // failover_agent_url
      String failoverMonitoringAgentUrl = (String) cmdParams.get("failover_agent_url");

      /* Add the editable target properties to the normal target properties. */
      editableTgtProps = addEditableTargetProperties(cmdParams);
      // The name is made unique before the create call, but another job can take it in the
      // meantime; the duplicate handler below covers that case.
      hypVMTargetUniqueName = getUniqueVMName(hypVMTgtName);

      EntityManager entityManager = EntityManager.instance();
      ManageableEntity[] entities = new ManageableEntity[1];

      // The entity keeps the name requested by the user in its domainName property, while the
      // target itself is created under the unique name.
      entities[0] = createVMManageableEntity(hypVMTgtName,
                                             hypVMTargetUniqueName,
                                             virtPlatformTargetName,
                                             monitoringAgentUrl,
                                             editableTgtProps);

      // get the connection object
      Connection conn = getConnection();

      // Creation is retried only once with a newly generated name. A second
      // DuplicateEntityException goes to the outer catch and the job fails.
      try
      {
        //make create call to the Entity Manager.
        entityManager.createEntities(conn, entities);
      }
      catch (DuplicateEntityException dee)
      {
        LOGGER.info("Duplicate entity exception caught during target creation ["
                        + dee.getMessage() + "]", dee);
        writeOutput("Duplicate entity exception caught during target creation");
        writeOutput("Entity name " + hypVMTargetUniqueName
                        + " already exists");
        //retry with a newly generated name
        hypVMTargetUniqueName = ViDmTargetUtil.generateSuggestedName("oracle_si_virtual_server",
                                                                     hypVMTgtName,
                                                                     conn);
        writeOutput("Creating entity with uniquely generated new name "
                        + hypVMTargetUniqueName);
        entities[0] = createVMManageableEntity(hypVMTgtName,
                                               hypVMTargetUniqueName,
                                               virtPlatformTargetName,
                                               monitoringAgentUrl,
                                               editableTgtProps);
        //try call again
        entityManager.createEntities(conn, entities);
      }

      /*Get the guid of the target type*/
      String guid = null;

      String jobOwner = getCommandManager().getJobOwner(); //get job owner
      String targetOwner = getTargetOwner(virtPlatformTargetName,
                                          "oracle_si_virtual_platform"); // get target owner
      // The GUID is read after creation so that the owner change works on whichever entity was
      // actually created.
      guid = EntityManager.instance().getEntityGuid(conn, entities[0]); // get vs guid

      writeOutput("Job Owner=" + jobOwner);
      writeOutput("Virtual Platform Target owner=" + targetOwner);
      // The owner is left unchanged when the platform has no owner, or when it already matches the
      // job owner, compared without regard to case.
      if ((targetOwner == null) || (targetOwner.isEmpty())
              || targetOwner.equalsIgnoreCase(jobOwner))
      {
        writeOutput("Virtual platform target owner is empty. Not changing Virtual server target owner.");
      }
      else
      {
        changeSecureObjectOwner(conn, guid, jobOwner, targetOwner, "TARGET");
        writeOutput("Target Owner of virtual server has been changed to "
                        + targetOwner);
      }

      // The commit covers the entity creation and any change of owner; setting the slave agent and
      // adding the output parameters happen after it.
      conn.commit();

      //set slave agent
      JobUtil.setSlaveAgent(conn, entities, failoverMonitoringAgentUrl);
      //Add some output params.
      addScalarParam("hyp_virtual_machine_target_name",
                     hypVMTargetUniqueName);
      addScalarParam("hyp_virtual_machine_target_type",
                     "oracle_si_virtual_server");
      // The success message and the output parameter use the final unique name, which may differ
      // from the requested hyp_vm_names.
      writeOutput("Target " + hypVMTargetUniqueName
                      + " has been created successfully.");
      return new int[] { 5, 0 };
    }
    catch (Exception e)
    {
      // Any failure after validation, including database and agent errors, is turned into this
      // status pair instead of being thrown.
      LOGGER.error("Error creating Hypervisor VM target [" + e.getMessage()
                       + "]", e);
      writeError("Error creating Hypervisor VM target [" + e.getMessage()
                     + "]" + e.getMessage());
      return new int[] { 4, 1 };
    }
  }

  /**
   * This routine creates a ManageableEntity for the Virtual Machine
   * 
   * @param hypVMTargetOrigName The actual specified name for the hypervisor VM target
   * @param hypVMTargetUniqueName The auto generated unique VM target name.
   * @param virtPlatformTargetName The virtual platform associated with the VM
   * @param monitoringAgentUrl The monitoring agent url for the VM manageable entity.
   * @param editableTgtProps Editable target properties added to the VM target.
   * 
   * @throws Exception All exceptions are propagated to the caller.
   * 
   * @return {@link ManageableEntity}
   * 
   * 
   */
  private ManageableEntity createVMManageableEntity(String hypVMTargetOrigName,
                                                    String hypVMTargetUniqueName,
                                                    String virtPlatformTargetName,
                                                    String monitoringAgentUrl,
                                                    List<TargetProperty> editableTgtProps) throws Exception
  {
    writeOutput("Creating Virtual Machine Target in EM for "
                    + virtPlatformTargetName + "\n");
    ManageableEntity manageableEntity = new ManageableEntity("oracle_si_virtual_server",
                                                             hypVMTargetUniqueName);
    manageableEntity.setAgent(monitoringAgentUrl);

    /* Here we get the hypervisor type of the virtual platform from the 
     * target properties of the virtual platform.*/
    TargetManager targetManager = TargetManager.getInstance();

    if (targetManager == null)
      throw new Exception("Error getting target manager instance");

    TargetInstance tInst = targetManager.getTargetInstance(virtPlatformTargetName,
                                                           "oracle_si_virtual_platform");

    // The platform must already exist as a target; tInst is used without a null check.
    String vpHostname = tInst.getProperty("OVSHostname");
    String hypType = tInst.getProperty("hypType");

    //Set various target properties for the VM Target.
    writeOutput("Setting properties for " + hypVMTargetUniqueName + " Target");

    List<TargetProperty> tp = new ArrayList<TargetProperty>();

    tp.add(new TargetProperty("monMode",
                              "Direct"));
    tp.add(new TargetProperty("hypType", hypType));
    tp.add(new TargetProperty("serverType",
                              "Virtual"));
    tp.add(new TargetProperty("domainName",
                              hypVMTargetOrigName));
    tp.add(new TargetProperty("parentHostname", vpHostname));

    /* Add the editable target properties passed from GUI also to the list of properties. */
    if ((editableTgtProps != null) && (editableTgtProps.size() != 0))
      tp.addAll(editableTgtProps);

    // Fixed properties come first and editable ones are appended after them.
    manageableEntity.setProperties(tp.toArray(new TargetProperty[tp.size()]));

    writeOutput("Properties for " + hypVMTargetUniqueName + " Target");
    writeOutput("monMode: Direct");
    writeOutput("serverType: Virtual");

    writeOutput("\nAdding associations for " + hypVMTargetUniqueName + " Target");

    //Set the association with the Virtual Platform target
    ManageableEntity virtPlatform = new ManageableEntity("oracle_si_virtual_platform",
                                                         virtPlatformTargetName);
    AssocInstance[] assocs = new AssocInstance[1];

    assocs[0] = new AssocInstance();
    assocs[0].setSource(manageableEntity);
    assocs[0].setAssocType("managedBy");
    assocs[0].setDestination(virtPlatform);
    manageableEntity.setAssociations(assocs);

    writeOutput("Associations for " + hypVMTargetUniqueName + " Target");
    logAssocs(assocs, false);

    return manageableEntity;
  }

  /**
   * This routine uniquefies the vmname
   * @throws Exception 
   * 
   */
  private String getUniqueVMName(String hypVMName) throws Exception
  {
    ArrayList<Target> targets = new ArrayList<Target>(1);
    Target hypVMTarget = new Target("oracle_si_virtual_server", hypVMName);
    targets.add(hypVMTarget);
    try
    {
      // This call marks availability on the Target object and may set a suggested name, which is
      // read below.
      ViDmTargetUtil.areEntityNamesAvailable(targets,
                                             EMExecutionContext.getExecutionContext()
                                                 .getConnection());
    }
    catch (Exception e)
    {
      throw e;
    }

    String hypVMTargetUniqueName;

    // When the name is taken, the suggested name is returned, and it is not checked again here.
    if (hypVMTarget.isIsNameAvailable())
    {
      return hypVMTarget.getTargetName();
    }
    else
    {
      hypVMTargetUniqueName = hypVMTarget.getSuggestedName();
      writeOutput("Entity name " + hypVMTarget.getTargetName()
                      + " already exists."
                      + "Creating entity with uniquely generated new name "
                      + hypVMTargetUniqueName);
    }
    return hypVMTargetUniqueName;
  }

  /* Prepares a list of editable properties based on the input parameters with non-null values */
  private List<TargetProperty> addEditableTargetProperties(HashMap cmdParams)
  {
    List<TargetProperty> editableTgtProps = new ArrayList<TargetProperty>();
    String comment = (String) cmdParams.get("prop_comment");
    String contact = (String) cmdParams.get("prop_contact");
    String costcenter = (String) cmdParams.get("prop_costcenter");
    String department = (String) cmdParams.get("prop_department");
    String lifecycleStatus = (String) cmdParams.get("prop_lifecyclestatus");
    String lineOfBus = (String) cmdParams.get("prop_lineofbusiness");
    String location = (String) cmdParams.get("prop_location");

    // Only parameters that are present become properties; an empty string still counts as present.
    if (comment != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_comment",
                                              comment));
    if (contact != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_contact",
                                              contact));
    if (costcenter != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_cost_center",
                                              costcenter));
    if (department != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_department",
                                              department));
    if (lifecycleStatus != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_lifecycle_status",
                                              lifecycleStatus));
    if (lineOfBus != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_line_of_bus",
                                              lineOfBus));
    if (location != null)
      editableTgtProps.add(new TargetProperty("orcl_gtp_location",
                                              location));
    return editableTgtProps;
  }

  /**
   * 
   * This returns the owner of a target
   * 
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   * 
   */
  protected String getTargetOwner(String targetName, String targetType) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = this.getConnection();

      // get the owner
      stmt = conn.prepareStatement("SELECT owner from mgmt_targets "
          + " WHERE target_name = ? and target_type = ?");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      rs = stmt.executeQuery();

      // A target that does not exist gives null, which the caller treats as having no owner.
      if (!rs.next())
        return null;

      return rs.getString(1);
    }

    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * This method changes the secure object owner using the
   * GC_USER.CHANGE_SECURE_OBJECT_OWNER method
   * 
   * @param conn
   * @param objGuid
   * @param jobOwner
   * @param vpTargetOwner
   * @param securityClass
   * @throws SQLException
   * @throws InvalidEntityException
   * 
   */
  public static void changeSecureObjectOwner(Connection conn, String objGuid,
                                             String jobOwner,
                                             String vpTargetOwner,
                                             String securityClass) throws SQLException,
                                                                           InvalidEntityException
  {
    CallableStatement cStmt = null;
    ResultSet rSet = null;

    try
    {
      // The bind order is security class, object GUID, current owner, then new owner, and it must
      // match the procedure's parameter order.
      cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
      cStmt.setString(1, securityClass);
      cStmt.setString(2, objGuid);
      cStmt.setString(3, jobOwner);
      cStmt.setString(4, vpTargetOwner);

      cStmt.execute();
    }
    finally
    {
      JDBCUtil.close(cStmt, rSet);
    }
  }
}
