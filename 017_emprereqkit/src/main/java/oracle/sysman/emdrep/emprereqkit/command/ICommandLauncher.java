package oracle.sysman.emdrep.emprereqkit.command;

import java.sql.SQLException;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

/**
 * This is an Interface to abstract the command lauchers.
 * Command launchers such as the SQL and PL/SQL ones implement this interface.
 * 
*/
public interface ICommandLauncher
{
	
	/**
	 * This method executes the query.
	 *
	 * @param comp ComponentType
	 * @param cmd Command
	 * @param ipl IProgressListener
	 * @param emPrereqKitArguments EMPrereqKitArguments
 	 * @return Result
	 */
	public Result executeQuery(ComponentType comp, Command cmd,IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException;

	/**
	 * This method executes the update.
	 *
	 * @param comp ComponentType
	 * @param cmd Command
	 * @param ipl IProgressListener
	 * @param emPrereqKitArguments EMPrereqKitArguments
	 * @return Result
	 */
	public Result executeUpdate(ComponentType comp, Command cmd, IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException;
}
