/*
 * Holds one table row's display values for a TestDriver. load keeps the driver, resolves its
 * executable name and path from its URN through SwLibUtil, and picks the type name, returning
 * problems as a list of exceptions. load must run before the getters that read testDriver.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

public class DriverTableRow
{
	private static final Logger _logger = Logger
			.getLogger(DriverTableRow.class);
	private static final String OLT_TYPE_MSG = "TAAS_COMMON_TEST_DRIVER_TYPE_OLT";
	private static final String OFT_TYPE_MSG = "TAAS_COMMON_TEST_DRIVER_TYPE_OFT";
	private static final String TEST_DRIVER_INVALID_ERR_MSG =
		"TEST_DRIVER_INVALID_ERROR_MSG";

	private TestDriver testDriver;
	private String execName;
	private String execPath;
	private String type;

	public List<Exception> load(TestDriver td, TestDriverType tdt)
	{
		List<Exception> errors = new ArrayList<Exception>();
		testDriver = td;
		try
		{
			execName = SwLibUtil.getEntityNameByUrn(td.getExecUrn());
			execPath = SwLibUtil.getEntityPathByUrn(td.getExecUrn());
		}
		catch (Exception e)
		{
			// A failed URN lookup is wrapped, logged and added to the returned list,
			// and execName or execPath may stay null.
			Exception error = wrapException(td.getName(), e);
			_logger.warning(error.getLocalizedMessage(), e);
			errors.add(error);
		}
		// When the caller gave no type, it is fetched by id from the TestDriverManager singleton.
		if (tdt == null)
		{
			long testDriverTypeId = testDriver.getTestDriverTypeId();
			tdt = TestDriverManager.getInstance().getTestDriverType(
					testDriverTypeId);
		}
		// If no type is found, type becomes the empty string, which getTypeLabel passes through
		// unchanged.
		type = tdt == null ? "" : tdt.getName();
		return errors;
	}

	public long getId()
	{
		return testDriver.getId();
	}

	public String getName()
	{
		return testDriver.getName();
	}

	public String getType()
	{
		return type;
	}

	public String getVersion()
	{
		return testDriver.getVersion();
	}

	public String getExecUrn()
	{
		return testDriver.getExecUrn();
	}

	public String getExecName()
	{
		return execName;
	}

	public String getExecPath()
	{
		return execPath;
	}

	public String getDescription()
	{
		return testDriver.getDescription();
	}
	
	public TestDriver getWrappedObject(){
	    return testDriver;
	}

	/**
	 * Builds the invalid-driver message with the driver name, then joins the cause's text to it
	 * through MessageUtil.getThrowableMessage, and keeps e as the cause.
	 */
	private Exception wrapException(String tdName, Exception e)
	{
		String msg1 = MessageUtil.getDefaultBundleString(
				TEST_DRIVER_INVALID_ERR_MSG, tdName);
		String fullMsg = MessageUtil.getThrowableMessage(msg1, e);
		return new Exception(fullMsg, e);
	}

    /**
     * The type names "OLT" and "OFT" map to localized bundle labels; any other name, including the
     * empty one, is shown as it is.
     */
    public String getTypeLabel()
    {
    	String label = null;
    	if("OLT".equals(type)){
    		label = MessageUtil.getDefaultBundleString(OLT_TYPE_MSG);
    	}else if ("OFT".equals(type)){
    		label = MessageUtil.getDefaultBundleString(OFT_TYPE_MSG);
    	} else {
    	    label = type;
    	}
		return label;
    }

}
