/*
 * Initializes a PDB request. It registers the run with cfw under the request id and sets
 * CREATE_CONSUMER_GROUP from the pool's PDBS_ENFORCE_CPU placement constraint. It then sets
 * WORK_DIR and PDBAAS_SSA_INPUT_FILE to paths under the %emd_emstagedir% placeholder, which
 * PdbaasCreateInputParams later replaces with the agent's stage directory.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;

public class PdbaasRequestInitializeDP extends PdbaasAbstractComputeStep
{

  public PdbaasRequestInitializeDP()
  {
    super(PdbaasRequestInitializeDP.class, true);
  }

  @Override
  public void executeStep() throws ProcedureException
  {
    writeDebugMsgToJobLog("\nAbout to initialize PDB as a service.\n");
    registerDPExecutionWithCfw(getRequestData().getRequestId().toString());
    setConsumerGroupFlag();
    setVariables();
    writeDebugMsgToJobLog("\nPDB as a service request Initialized successfully.\n");
  }
  
  private void setConsumerGroupFlag() throws ProcedureException
  {
    try
    {
      Boolean enforeConstraint = fetchPoolConstraintValues();
      // The flag is stored as the text "true" or "false".
      setVariableValue("CREATE_CONSUMER_GROUP", enforeConstraint.toString());
    }
    catch(SQLException e)
    {
      getLogger().severe("Unable to fetch the constraint values for request. " + e.getMessage(), e);
      throwError("Unable to fetch the constraint values for request. " + e.getMessage());
    }
    catch(LockedVariableException e)
    {
      getLogger().severe("Unable to fetch the constraint values for request. " + e.getMessage(), e);
      throwError("Unable to fetch the constraint values for request. " + e.getMessage());
    }
  }
  
  /**
   * Fetch the pool constraint Values
   * @return whether the pool enforces the CPU constraint
   * @throws SQLException 
   */
  private Boolean fetchPoolConstraintValues() throws SQLException
  {
    // Stays FALSE when the pool has no constraint named PDBS_ENFORCE_CPU; if several match, the
    // last one in the list decides.
    Boolean enforeConstraint = Boolean.FALSE;
    ResourceProvider resourceProvider = SsaCommonUtil.getResourceProvider(getRequestData().getPoolName(), getRequestData().getPoolType());
    List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();
    String constraintName = null;
    String constraintValue = null;
    for(PlacementConstraint constraint: constraintList)
    {
      constraintName = constraint.getValueHolder().getValueDescriptor().getName();
      // The cast assumes every constraint value is a String; a value of another type throws
      // ClassCastException, which is not caught here.
      constraintValue = (String)constraint.getValueHolder().getValue();
      if("PDBS_ENFORCE_CPU".equals(constraintName))
      {
        // Boolean.valueOf yields TRUE only for "true" in any letter case; null or any other text
        // yields FALSE.
        enforeConstraint = Boolean.valueOf(constraintValue);
      }
    }
    return enforeConstraint;
  }
  
  
  
  /**
   * Set the variables for the data plane
   * @throws ProcedureException
   */
  private void setVariables()throws ProcedureException
  {
    // Millisecond time plus request id keeps the directory unique per run; for example, time 1000
    // and request 42 give "1000_42", so the input file becomes
    // %emd_emstagedir%/1000_42/scriptInputFile.txt.
    String newDir = System.currentTimeMillis() + "_" + getRequestData().getRequestId();
    String workDir = "%emd_emstagedir%/" + newDir;
    // The file name must match the one that PdbaasCreateInputParams writes into WORK_DIR.
    String ipFile = workDir  + "/" + "scriptInputFile.txt";   
    writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :"+ workDir);
    writeDebugMsgToJobLog("\nSetting Variable PDBAAS_SSA_INPUT_FILE with value :"+ ipFile);
    try 
    {
      setVariableValue("WORK_DIR", workDir);
      setVariableValue("PDBAAS_SSA_INPUT_FILE", ipFile);
    }
    catch(LockedVariableException e)
    {
      this.getLogger().severe("SPdbaasRequestInitializeDP step failed to set WORK_DIR...", e);
      throwError("PdbaasCreateInputParams step failed to set WORK_DIR... " + e.getMessage());
    }
  }

}
