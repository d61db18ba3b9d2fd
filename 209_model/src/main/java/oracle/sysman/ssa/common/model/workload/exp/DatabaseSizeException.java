package oracle.sysman.ssa.common.model.workload.exp;

/**
 * API Exceptions corresponding to Work Load Manager Service.
 *
 */
public class DatabaseSizeException extends Exception
{
	/**
	 * The message is passed unchanged to Exception.
	 */
	public DatabaseSizeException(String string)
	{
		super(string);
	}
}
