package oracle.sysman.ssa.taas.model.testconsole.pojo;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;

/**
 * Static helpers for the TestConsoleAM application module and for test driver type checks.
 */
public class TCMServiceHelper
{
	private static final Logger _logger = Logger
	        .getLogger(TCMServiceHelper.class);

	/**
	 * Creates an ADF ApplicationModule of type<b>
	 * "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM"
	 * </b> using the configuration <b>
	 * "TestConsoleAMLocal"
	 * </b> .
	 * 
	 * @return TestConsoleAM ApplicationModule
	 */
	public static TestConsoleAMImpl createTestConsoleAM()
	{
		String amDef = "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM";
		String config = "TestConsoleAMLocal";

		// Creates a root module that the caller owns and must hand back to releaseTestConsoleAM.
		ApplicationModule am = Configuration.createRootApplicationModule(
		        amDef, config);

		// The cast fails with ClassCastException if the configuration yields another
		// implementation class.
		return (TestConsoleAMImpl) am;
	}

	/**
	 * releases a root application module of type<b> TestConsoleAMImpl
	 * </b>
	 * 
	 * @param am
	 *            TestConsoleAMImpl ApplicationModule
	 */
	public static void releaseTestConsoleAM(TestConsoleAMImpl am)
	{
		// Passing false releases the module without removing it.
		Configuration.releaseRootApplicationModule(am, false);
	}
	
	/**
	 * Checks if the specified test driver type is of OFT type.
	 * 
	 * @param testDrvTypeId test driver type id
	 * @return true, if is OFT test driver
	 */
	public static boolean isOftTestDriverType(long testDrvTypeId)
	{
		final TestDriverManager tdm = TestDriverManager.getInstance();
		final TestDriverType type = tdm.getTestDriverType(testDrvTypeId);
		
		// A null result from getTestDriverType, such as for an unknown id, gives false here.
		if (type instanceof OftTestDriverType)
			return true;
		else
			return false;
	}

}
