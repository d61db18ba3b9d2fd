/*
 * Procedure step that removes a database target from management. execute reads SRC_TARGET_NAME and
 * SRC_TARGET_TYPE, maps the dbTypeSI and dbTypeRAC aliases to oracle_database and rac_database,
 * and then deletes the entity through EntityManager. A blank name or type, or any failure of the
 * delete, fails the step with a ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
* This class is responsible for deleting the target
*/
public class DeleteDatabaseTarget extends DbaasAbstractComputeStep
{

  /**
   * Source DB target name - Instance which needs to be deleted
   */
  private String m_srcTargetName = null;

  /**
   * Source DB target type - Instance which needs to be deleted
   */
  private String m_srcTargetType = null;



  @Override
  public Object execute() 
                      throws ProcedureException 
  {
    writeDebugMsgToJobLog("\n====================== Delete Database Target : Start =================\n");
    // Must precede deleteTarget, which reads the fields set here.
    fetchParamDetails();

    deleteTarget();
    writeDebugMsgToJobLog("\n====================== Delete Database Target : End =================\n");
    return null;
  }




  /**
   * Delete the target
   * @throws ProcedureException
   */
  private void deleteTarget()
      throws ProcedureException
  {
    writeDebugMsgToJobLog("\nDeleting target :"+ m_srcTargetName);
    // The entity is identified by the type and name as mapped in fetchParamDetails.
    ManageableEntity manageableEntity = new ManageableEntity(m_srcTargetType, m_srcTargetName);
    EntityManager entityManager = EntityManager.instance();

    try
    {
      // Each exception type is written to the job error log and rethrown as a ProcedureException
      // whose message names that type.
      entityManager.deleteEntity(getConn(), manageableEntity, false);
    }
    catch (InsufficientPrivilegesException e)
    {
      writeErrMsgToJobLog("\nDeleteDatabaseTarget :InsufficientPrivilegesException Error while deleting target");
      throw new ProcedureException("\nDeleteDatabaseTarget : InsufficientPrivilegesException Error while deleting target");
    }
    catch (InvalidEntityException e)
    {
      writeErrMsgToJobLog("\nDeleteDatabaseTarget :InvalidEntityException Error while deleting target");
      throw new ProcedureException("\nDeleteDatabaseTarget : InvalidEntityException Error while deleting target");
    }
    catch (EntityException e)
    {
      writeErrMsgToJobLog("\nDeleteDatabaseTarget :EntityException Error while deleting target");
      throw new ProcedureException("\nDeleteDatabaseTarget : EntityException Error while deleting target");
    }
    catch(SQLException se)
    {
      writeErrMsgToJobLog("\nDeleteDatabaseTarget : SQL Error while deleting target");
      throw new ProcedureException("\nDeleteDatabaseTarget :  SQL Error while deleting target");
    }
    
    writeDebugMsgToJobLog("\nDeleted target :"+ m_srcTargetName);

  }




  /**
   * Reads the input parameters
   * @throws ProcedureException
   */
  private void fetchParamDetails()
      throws ProcedureException
  {
    writeDebugMsgToJobLog("\nReading params...");
    m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
    m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");

    // Aborts when either value is blank.
    if (isNullOrEmpty(m_srcTargetName) || isNullOrEmpty(m_srcTargetType))
    {
        writeDebugMsgToJobLog("\n\n Source DB target name or type is missing.");
        throw new ProcedureException("Source DB target name or type is missing.");
    }

    // Aliases are matched ignoring case, e.g. "DBTYPERAC" becomes rac_database; any other type,
    // such as oracle_database itself, is used as given.
    if ("dbTypeSI".equalsIgnoreCase(m_srcTargetType))
      m_srcTargetType = "oracle_database";
    else if ("dbTypeRAC".equalsIgnoreCase(m_srcTargetType))
      m_srcTargetType = "rac_database";


    writeDebugMsgToJobLog("\nDatabase Target Name :"+m_srcTargetName);
    writeDebugMsgToJobLog("\nDatabase Target Type :"+m_srcTargetType);
  }







  /**
   * True for null, empty or whitespace-only values, e.g. " " gives true.
   */
  public boolean isNullOrEmpty(String value)
  {
    if(value != null && !value.trim().equals(""))
      return false;
    return true;
  }




}
