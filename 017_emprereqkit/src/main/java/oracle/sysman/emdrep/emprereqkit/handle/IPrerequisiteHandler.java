/*
 * Declares the contract for running one SQL command of a component under a given prerequisite
 * execution mode. The command reports progress to a listener and returns a Result, and failures
 * surface as SQLException or EMPKException.
 */
package oracle.sysman.emdrep.emprereqkit.handle;

import java.sql.SQLException;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

public interface IPrerequisiteHandler 
{

  public Result executeSQLCmd(ComponentType component, Command cmd, IProgressListener pl, EMPrereqKitConstants.PREREQ_EXEC_MODE prereqExecMode, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException;
  
  
}
