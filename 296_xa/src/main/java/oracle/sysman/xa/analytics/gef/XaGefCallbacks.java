package oracle.sysman.xa.analytics.gef;

import java.text.DecimalFormat;
import java.util.Map;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackExecutor;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefCredential;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;

/**
 * Runs one framework callback per call. The helper must be set before execute(); every path,
 * including an unrecognized action or a thrown exception, ends with helper.done(result).
 */
public class XaGefCallbacks implements GEFCallbackExecutor 
{
	/** pre oci bridge creation Callback action. */
	public static final String PRE_OCI_BRIDGE_CREATION = "pre_oci_bridge_creation";
	
	/** post oci bridge creation Callback action. */
	public static final String POST_OCI_BRIDGE_CREATION = "post_oci_bridge_creation";
	
	/** post deconfigure Callback action. */
	public static final String POST_DECONFIGURE = "post_deconfigure";

	
	/** post remove group Callback action. */
	public static final String POST_REMOVE_GROUP = "post_remove_group";
	
	public static final String POST_ANALYTICS_UPGRADE = "post_analytics_upgrade";
	
	/** post transfer Callback action. */
	public static final String POST_TRANSFER = "post_transfer";
	
	/** pre oci bridge deletion Callback action. */
	public static final String PRE_OCI_BRIDGE_DELETION = "pre_oci_bridge_deletion";
	
	/** post oci bridge deletion Callback action. */
	public static final String POST_OCI_BRIDGE_DELETION = "post_oci_bridge_deletion";
	
	/** removed_source_list input parameter key. */
	public static final String REMOVED_SOURCE_LIST = "removed_source_list";
	
	/** transferred_file_size input parameter key. */
	public static final String TRANSFERRED_FILE_SIZE = "transferred_file_size";
	
	public static final String OCI_CRED = "oci_credential";
	
	
	/** GEF runtime success return code */
	public static final int SUCCESS = 0;
	
	/**
	 * Uses the interface class as the logger name, so these entries appear under that name rather
	 * than under this class.
	 */
	private static Logger m_emLogger    = Logger.getLogger(GEFCallbackExecutor.class);
	
	private GEFCallbackHelper helper = null;

	public XaGefCallbacks(){
	}
	
	
	@Override
	public void setHelper(GEFCallbackHelper helper) 
    {
		this.helper = helper;
	}
	
	@Override
	public GEFCallbackHelper getHelper() 
    {
		return helper;
	}
	
	/**
	 * Executes the callback for the action supplied by the helper.
	 *
	 * @return true
	 */
	public boolean execute() 
    {		
		// get callback helper.
		GEFCallbackHelper helper = null;

		helper = getHelper();
		// Parameters are read before the action is checked, so a null helper fails here with no
		// result reported to the framework.
		Map<String, Object> parameters = helper.getDataForCallback();
		
		// get callback action. 
		String callbackAction = helper.getAction();
		
		// The assert only fires when assertions are enabled; otherwise a null action reaches the
		// log call and then toLowerCase() inside the try, which catches the exception and reports
		// an ERROR result.
		if( callbackAction == null )
		{
			String msg = "Invalid callback action from GEFCallbackHelper.getAction(): action is empty.";
			assert false : msg;
		}
		
		log (GEFCallbackHelper.LEVEL.INFO, String.format("Executing callback for: %s", callbackAction) );
		
		// The result carries the callback status and message back to the calling framework.
		GEFCallbackHelper.CallbackResult result = new GEFCallbackHelper.CallbackResult();
		
		// Strings are immutable and this result is discarded; the lowercase value used for
		// matching is computed again in the switch.
		callbackAction.toLowerCase();

		try
		{
			// convert to lowercase for uniformity.
			switch (callbackAction.toLowerCase()) 
			{
			// Case labels are lowercase constants, so matching works for any letter case the
			// framework sends.
			case POST_TRANSFER:
				{
					// The cast assumes the framework stores the size as a Long. A missing size
					// unboxes to a NullPointerException, and another type throws
					// ClassCastException; both become an ERROR result.
					Long transferSize =  (Long) parameters.get( TRANSFERRED_FILE_SIZE );
					DecimalFormat df = new DecimalFormat("###,###.##");
					// Converts bytes to binary megabytes (1,048,576 bytes per MB). For example,
					// 5,242,880 bytes gives "5", and 1,572,864 bytes gives "1.5". Grouping commas
					// appear above 999 MB.
					String formattedSizeMB = "" + df.format(1.0 * transferSize / 1.048576E06);
					
					EMCredentialService cs = EMSecurityContext.getCredentialService();
					log (GEFCallbackHelper.LEVEL.INFO, (cs == null) ? "null Security Context in GEF post transfer callback" :  cs.toString());
					log (GEFCallbackHelper.LEVEL.INFO, (helper.getConnection() == null) ? "null connection from GEF helper" : helper.getConnection().toString() );

					log (GEFCallbackHelper.LEVEL.INFO,  callbackAction + ": total transfer size in MB : " + formattedSizeMB);
					// Metering is reported with the raw byte count, not the formatted MB value.
					ExaWHVolBasedMeteringIntegrator.postDataUploadUsage(helper.getConnection(), helper.getAnalyticsId(),transferSize);
					
					log (GEFCallbackHelper.LEVEL.INFO, "postDataUploadUsage call completed.");

					result.setMessage(CommonUtil.getGefMsg( "POST_TRANSFER_COMPLETED", formattedSizeMB ) );
					result.setCallbackStatus(GEFCallbackHelper.CallbackStatus.SUCCESS);
					
					
				}
				break;
				
			case PRE_OCI_BRIDGE_CREATION:
				{
					log (GEFCallbackHelper.LEVEL.INFO, "pre oci bridge creation callback started.");
					
					// The credential must be present; a null value throws when the name is read
					// and the callback reports ERROR.
					GefCredential gefCredential = (GefCredential)parameters.get(OCI_CRED);
					
					String ociCredName = gefCredential.getOciCredentialName();

					log (GEFCallbackHelper.LEVEL.INFO,  "pre oci bridge creation ociCredName: " + ociCredName);
					ExaWHVolBasedMeteringIntegrator.validateNoPassphaseForOciCredName(ociCredName);
					
					log (GEFCallbackHelper.LEVEL.INFO, "pre oci bridge creation callback completed.");

					result.setMessage(CommonUtil.getGefMsg( "PRE_OCI_BRIDGE_CREATION_COMPLETED" ) );
					result.setCallbackStatus(GEFCallbackHelper.CallbackStatus.SUCCESS);
					
				}
				break;
			// This case sets no message or status on the result, so done() receives a result with
			// whatever defaults CallbackResult has. The outcome is also recorded through
			// processPostUpgradeCallbackResult.
			case POST_ANALYTICS_UPGRADE:
			{
				m_emLogger.info("POST_ANALYTICS_UPGRADE callback invoked" );

				log (GEFCallbackHelper.LEVEL.INFO, "XaGefCallbacks POST_ANALYTICS_UPGRADE callback invoked");

				// Licensing is upgraded before the warehouse setup runs. If the licensing step
				// throws, the setup and the success record are skipped.
				ExaWHVolBasedMeteringIntegrator.upgradeLicensing(helper.getConnection(), helper.getAnalyticsId());
				
				log (GEFCallbackHelper.LEVEL.INFO, "XaGefCallbacks POST_ANALYTICS_UPGRADE licensing upgrade completed" );
				
				GefDbUtils.runWarehouseSetup(helper.getConnection(), helper.getAnalyticsId());
				
				log (GEFCallbackHelper.LEVEL.INFO, "XaGefCallbacks POST_ANALYTICS_UPGRADE callback completed" );

				GefDbUtils.processPostUpgradeCallbackResult(helper.getConnection(), helper.getAnalyticsId(), SUCCESS, null);
				
			}
			break;
			
			// Unknown actions are acknowledged as SUCCESS so that unrelated callbacks do not fail
			// the framework flow.
			default:
						
				// if the callback action is not recognized.
				result.setMessage(CommonUtil.getGefMsg( "GEF_CALLBACK_NO_ACTION" ) );
				result.setCallbackStatus(GEFCallbackHelper.CallbackStatus.SUCCESS);
				break;
			}
		}
		catch (Exception e) 
		{
			// If failed log the error and set the callback status to ERROR
			log (GEFCallbackHelper.LEVEL.ERROR, "GEF callback " + callbackAction + 
					" failed: \n" + XaLogger.getExceptionStackTrace(e));
			
			result.setMessage(CommonUtil.getGefMsg( "GEF_CALLBACK_FAILED", e.getLocalizedMessage() ) );
			result.setCallbackStatus(GEFCallbackHelper.CallbackStatus.ERROR);
			
		}
		
		// call done()
		helper.done(result);
		
		// Always true; failures are reported only through the result passed to done().
		return true;
	}
	
	/**
	 * Logs the message through the callback helper at the given level.
	 *
	 * @param level the log level.
	 * @param msg the message to be logged.
	 */
	private void log (GEFCallbackHelper.LEVEL level, String msg )
	{
		getHelper().log( level, msg );
	}
}
