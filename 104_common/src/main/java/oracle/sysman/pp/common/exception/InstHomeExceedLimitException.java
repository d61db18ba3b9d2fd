package oracle.sysman.pp.common.exception;

import java.sql.SQLException;

/**
 * Message is kept in its own field, so getMessage returns it while the inherited detail message
 * stays null.
 */
public class InstHomeExceedLimitException extends SQLException
{
	String message = "";

	/**
	 * Default Constructor.
	 */
	public InstHomeExceedLimitException (){
		super();
	}

	/**
	 * Custom Constructor.
	 *
	 * @param message
	 */
	public InstHomeExceedLimitException(String message){
		super();
		this.message = message;
	}

	/**
	 * overrides getMessage of super class.
	 */
	public String getMessage(){
		return message;
	}
}
