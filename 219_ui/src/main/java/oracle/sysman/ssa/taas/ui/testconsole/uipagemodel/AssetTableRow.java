package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

/**
 * This is PageModel of Asset table row.
 *
 */
public class AssetTableRow
	{
	private final static Logger _logger = Logger.getLogger(AssetTableRow.class);

	private static final String TEST_ASSET_INVALID_ERR_MSG = "TEST_ASSET_INVALID_ERR_MSG";


	private TestAsset testAsset;

	private String assetName;
	private String applicationName;
	private String tags;
	private String createdBy;
	private Date lastModified;
	private Date lastUsed;
	private String description;
	private String execName;
	private long assetId;
	private String assetUrn;
	private String assetType;
	private long driverTypeId;


	/**
	 * Load record into memory
	 * @param tAsset
	 * @return a list of Exception, if the list is empty, there is no error happened when loading data.
	 */
	public List<Exception> load(final TestAsset tAsset)
	{
		// call another method to do the realy load job
		return load( tAsset, null);
	}
	/**
	 * Load record into memory
	 * <p>
	 * This method has a 2nd parameter dbAllApps. If all available applications are known in advance
	 * (Asset has a field applicationId to reference Application record), they can be passed in this list.
	 * @param tAsset
	 * @param dbAllApps a buffer list of Application properties, this can be null, null means method need do it all by itself
	 * @return a list of Exception, if the list is empty, there is no error happened when loading data.
	 */
	public List<Exception> load(final TestAsset tAsset, final List<EnvironmentApplication> dbAllApps)
	{
		// Errors are collected instead of thrown, so one bad asset still produces a row. An empty
		// list means the load succeeded.
		List<Exception> errors = new ArrayList<Exception>();
		this.testAsset = tAsset;

		try {
			this.applicationName = this.getAppName(dbAllApps);
		}
		catch (Exception e) {
			// The message names the asset, so tAsset must be non-null even on this error path.
			Exception error = this.wrapException( this.testAsset.getName(), e);
			errors.add(error);
			_logger.warning(error.getLocalizedMessage(), e);
		}

		return errors;
	}
	
	/**
	 * get wrapped AssetRecord
	 * 
	 * @return
	 */
	public TestAsset getWrappedObject()
	{
		return testAsset;
	}
	
	/**
	 * wrap exception with message returned by getThrowableMessage
	 * 
	 * @param tassetName
	 * @param e
	 * @return
	 */
	private Exception wrapException( final String tassetName, Exception e)
	{
		// Builds the bundle message for the asset name, then adds the cause's message to it.
		String msg1 = MessageUtil.getDefaultBundleString(TEST_ASSET_INVALID_ERR_MSG, tassetName);
		String fullMsg = MessageUtil.getThrowableMessage( msg1, e);
		return new Exception(fullMsg, e);
	}

	public String getName()
	{
		return this.testAsset.getName();
	}
	
	public String getApplicationName()
	{
		return this.applicationName;
	}
	
	public String getTags()
	{
		return this.testAsset.getTags();
	}
	
	public String getCreatedBy()
	{
	
		return this.testAsset.getOwner();
	}
	
	public Date getLastModified()
	{
		return this.testAsset.getLastModified();
	}

	public Date getLastUsed()
	{
		return this.testAsset.getLastUsed();
	}
	
	public String getDescription()
	{
		return this.testAsset.getDescription();
	}
	
	public String getExecName()
	{
		return this.execName;
	}

	/**
	 * Stores only the local field. getAssetId reads the wrapped asset and ignores this value.
	 */
	public void setAssetId ( final long assetId )
	{
		this.assetId = assetId;
	}

	public long getAssetId()
	{
		return this.testAsset.getAssetId();
	}

	public String getAssetUrn()
	{
		return this.testAsset.getAssetUrn();
	}

	/**
	 * getAssetUrn reads the wrapped asset, so this value is not returned.
	 */
	public void setAssetUrn(final String value)
	{
		this.assetUrn = value;
	}

	/**
	 * get application name
	 * <p>
	 * If the application list cannot be read, the app name is provided as null
	 * so that the whole table row does not fail.
	 * @param dbListApp application list passed by load(*), may be null
	 * @return
	 */
	private String getAppName( final List<EnvironmentApplication> dbListApp )
	{
		String sName = null;
		// A list passed in by the caller avoids a lookup per row when many rows are loaded.
		List<EnvironmentApplication> dbAppList = dbAppList=dbListApp;

		// avoid unnecessary db operation, if dbListApp is provided by caller, just use it
		if ( dbListApp == null )
		{
			try {
				dbAppList = EnvironmentManager.getInstance().getApplicationList();
			}
			catch (Exception e)
			{
				// A lookup failure leaves the list null, and the row then gets a null application
				// name.
				sName = null;
			}
		}
		if ( dbAppList == null )
		{
			return null;
		}
		// match the application which has the same id, then return this application's name;
		long val = this.testAsset.getApplicationId();
		// The loop does not stop at a match, so with duplicate ids the last match wins. No match
		// returns null.
		for ( EnvironmentApplication app : dbAppList )
		{
			if ( app.getID() ==  val)
			{
				sName=app.getName();
			}
		}
		return sName;
	}
	
	/**
	 * getAssetType derives its value from the driver type id, so this setter does not change what
	 * is shown.
	 */
	public void setAssetType( String assetType)
	{
		this.assetType = assetType;
	}
	
	public String getAssetType()
	{
		return TestDriverTypeUiUtil.getCustomTypeUIString(this.testAsset.getTestDriverTypeId());
	}

	/**
	 * getDriverTypeId reads the wrapped asset and ignores this field.
	 */
	public void setDriverTypeId ( final long driverTypeId )
	{
		this.driverTypeId= driverTypeId;
	}
	
	public long getDriverTypeId()
	{
		return this.testAsset.getTestDriverTypeId();
	}


}
