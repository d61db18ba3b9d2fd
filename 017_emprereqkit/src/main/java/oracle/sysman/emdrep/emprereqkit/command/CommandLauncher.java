package oracle.sysman.emdrep.emprereqkit.command;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.result.IResult;

/**
 * Base launcher that also acts as a factory choosing a launcher by command type.
 */
public abstract class CommandLauncher implements ICommandLauncher
{
	/**
     * Default implementation; does nothing.
     * 
     * @return null
     */
    public IResult execute(IProgressListener progressListener)
    {
    	return null; 
    }
    /**
     * Gets the command launcher for the given command type.
     * @return launcher for SQL or PLSQL, null for any other type
     * @throws EMPKException 
     */
    public static ICommandLauncher getCommandLauncher(oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants.COMMAND_TYPE cmdType) throws EMPKException
    {
      // A null cmdType throws NullPointerException here, because equals is called on it.
      if (cmdType.equals(oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants.COMMAND_TYPE.SQL))
      {
        SQLCommandLauncher sqlCmdLauncher =  new SQLCommandLauncher();
        return sqlCmdLauncher;
      }
      else if (cmdType.equals(oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants.COMMAND_TYPE.PLSQL))
      {
        PLSQLCommandLauncher PLSQLCmdLauncher = new PLSQLCommandLauncher();
        return PLSQLCmdLauncher;        
      }
      return null;     
    }
}
