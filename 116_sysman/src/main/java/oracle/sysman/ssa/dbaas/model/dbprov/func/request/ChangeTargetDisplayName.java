/*
 * Changes the display name of a database target as a procedure step. execute first loads the
 * destination target name and type and the wanted display name from procedure variables into
 * fields, then applies the change through CfwManagedEntityUtil on the security context's
 * connection. The second call relies on the fields the first one sets, so the order must stay.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class ChangeTargetDisplayName extends DbaasAbstractComputeStep{

  private String m_destTargetName = null;
  private String m_destTargetType = null;
  private String m_displayName = null;
  
  @Override
  public Object execute() throws ProcedureException {
    writeDebugMsgToJobLog("\n====================== Change Database Target Display Name: Start =================\n");
    fetchParamDetails();
    changeTargetDisplayName();
    writeDebugMsgToJobLog("\n====================== Change Database Target Display Name: End =================\n");
    return null;    
  }

  private void changeTargetDisplayName() throws ProcedureException
      {
        writeDebugMsgToJobLog("\n Target display name to be changed :"+ m_destTargetName);
        try 
        {
          // Any failure from the rename is logged and reported as a ProcedureException with a
          // fixed message.
          CfwManagedEntityUtil.changeTargetDisplayName(EMSecurityContext.getConnection(), m_destTargetName, m_destTargetType, m_displayName);
        }
        catch(Exception e) 
        {
          writeErrMsgToJobLog("\nChangeTargetDisplayName : Exception while changing target display name.");
          throw new ProcedureException("\nChangeTargetDisplayName : Exception while changing target display name.");
        }
        writeDebugMsgToJobLog("\nChanged Display Name :"+ m_displayName);
    }
  
  private void fetchParamDetails() throws ProcedureException
  {
    writeDebugMsgToJobLog("\nReading params...");
    m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");
    m_destTargetType = getVariableValueAsString("DEST_TARGET_TYPE");
    m_displayName = getVariableValueAsString("SRC_TARGET_DISPLAY_NAME");
    // The step stops here only when name and type are both empty; either one alone passes this
    // check.
    if(isNullOrEmpty(m_destTargetName) && isNullOrEmpty(m_destTargetType)) 
    {
      writeDebugMsgToJobLog("\n\n Destination DB target name and type are missing.");
      throw new ProcedureException("Destination DB target name and type are missing.");
    }
    // When no display name is given, the source target's name is used instead, e.g. an empty
    // SRC_TARGET_DISPLAY_NAME with SRC_TARGET_NAME orcl gives the display name orcl.
    if(isNullOrEmpty(m_displayName)) 
    {
      m_displayName = getVariableValueAsString("SRC_TARGET_NAME");
      if(isNullOrEmpty(m_displayName)) 
      {
        writeDebugMsgToJobLog("\n\n Target Display Name is missing.");
        throw new ProcedureException("Target Display Name is missing.");
      }
    }

    // Request-level type codes are mapped to target types: dbTypeSI becomes oracle_database and
    // dbTypeRAC becomes rac_database; any other value is passed on unchanged.
    if("dbTypeSI".equalsIgnoreCase(m_destTargetType)) {
      m_destTargetType = "oracle_database";
    } else if("dbTypeRAC".equalsIgnoreCase(m_destTargetType)) {
      m_destTargetType = "rac_database";
    }

    writeDebugMsgToJobLog("\nDatabase Target Name :" + m_destTargetName);
    writeDebugMsgToJobLog("\nDatabase Target Type :" + m_destTargetType);
    
  }
  
  /**
   * Treats null, empty and whitespace-only text as missing, so a value of three spaces returns
   * true.
   */
  public boolean isNullOrEmpty(String value)
  {
      if(value == null || value.trim().equals("")) {
        return true;
      }
      return false;
  }
}
