/*
 * Defines the checked exception for test driver management failures, whose message text is looked
 * up through TDMServiceHelper rather than passed in directly. The string constants are the lookup
 * keys callers pass as the message. All constructors except the cause-only one resolve the key in
 * the super call before Exception stores it.
 */
package oracle.sysman.ssa.taas.model.exception;

import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;

/*
 * 
 * Exception thrown by the TestDriverMgmt API. A resource bundle is used to internationalize error messages.
 * 
 * 
 */
public class TestDriverMgmtException extends Exception
{
	// TDM errors
	public static final String	EXCEPTION_TEST_DRV_CANNOT_DELETE			= "EXCEPTION_TEST_DRV_CANNOT_DELETE";
	public static final String	EXCEPTION_TEST_DRV_UNPUBLISH_DELETE			= "EXCEPTION_TEST_DRV_UNPUBLISH_DELETE";
	
	public static final String	EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_START	= "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_START";
	public static final String	EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_STOP	= "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_STOP";
	public static final String	EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RETIRE	= "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RETIRE";
	public static final String	EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RESTART	= "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RESTART";
	public static final String	EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_LISTVMS	= "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_LISTVMS";

	/**
	 * No lookup happens here, so Exception takes its message from the cause's toString, or null
	 * when the cause is null.
	 */
	public TestDriverMgmtException(Throwable t)
	{
		super(t);
	}

	public TestDriverMgmtException(String message, Throwable cause)
	{
		// The message parameter is a bundle key such as one of the constants above, not display
		// text.
		super(TDMServiceHelper.getStringFromResourceBundle(message), cause);
	}

	public TestDriverMgmtException(String message)
	{
		super(TDMServiceHelper.getStringFromResourceBundle(message));
	}

	public TestDriverMgmtException(String message, Object[] arguments, Throwable cause)
	{
		// Both the lookup and the argument substitution happen inside the super call, because
		// super must be the first statement of a constructor.
		super(TDMServiceHelper.getFormattedStringFromResourceBundle(message, arguments), cause);
	}

	public TestDriverMgmtException(String message, Object[] arguments)
	{
		super(TDMServiceHelper.getFormattedStringFromResourceBundle(message, arguments));
	}
}
