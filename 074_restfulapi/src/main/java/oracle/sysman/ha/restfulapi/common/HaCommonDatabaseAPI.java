/*
 * Serves a POST endpoint that configures backups for many databases in one request, and it accepts
 * only OCI as the destination media. Each request sets up a per-thread context and reads the
 * repository connection, user and locale from it. It then checks the request body and the
 * credential headers and hands everything to a shared backup-configuration handler. The handler's
 * result becomes a 202 response, and any exception is logged and turned into an error response.
 * The context is removed whichever way the request ends.
 */
package oracle.sysman.ha.restfulapi.common;

import java.sql.Connection;

import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.configbackup.HaConfigureBackupAPIHandler;
import oracle.sysman.ha.restfulapi.configbackup.pojo.ConfigureBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.configbackup.pojo.DatabaseConfigureBackup;

import sun.misc.BASE64Decoder;

@Path("databases/actions")
public class HaCommonDatabaseAPI extends HaBaseRestAPI {

	private static final LoggerWrapper LOGGER =LoggerWrapper.getInstance(HaCommonDatabaseAPI.class);
	protected Connection repConn = null;
	protected String emUser     = null;
    /**
     * Created once with the resource instance and reused by every call to configureBackupSettings
     * on that instance.
     */
    private HaConfigureBackupAPIHandler apiHandler = new HaConfigureBackupAPIHandler();
	
	public HaCommonDatabaseAPI() {
		super();
	}

	@Override
	public void initializeManager() throws Exception {
		repConn = HaContext.getContext().getConnection();
		emUser = HaContext.getContext().getUserName();
		locale=HaContext.getContext().getLocale();
	}

	@Path("/bulkConfigureBackup")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public Response configureBackupSettings(@HeaderParam(HaConstants.HDR_ORCL_EM_DBTARGET_AUTHORIZATION)String dbCred,
    	                                         @HeaderParam(HaConstants.HDR_ORCL_EM_HOSTTARGET_AUTHORIZATION)String hostCred,
    	                                         @HeaderParam(HaConstants.HDR_ORCL_EM_OCITARGET_AUTHORIZATION)String ociCred,
    	                                         @HeaderParam(HaConstants.HDR_ORCL_EM_WALLETTARGET_AUTHORIZATION)String passwordWalletCred,
    	                                         @HeaderParam(HaConstants.HDR_ORCL_EM_PROXYTARGET_AUTHORIZATION)String encodedProxyCred,
    	                                         ConfigureBackupDatabaseDetails configureBackupDatabaseDetails) {
        long startTime = System.currentTimeMillis();
        try{
			// Paired with removeContext in the finally block, so the per-thread context does not
			// outlive the request, whether it returns normally or throws.
			this.setContext();
			//Verify if destinationMediaType set in request body is OCI
			if(!(configureBackupDatabaseDetails.getBackupConfiguration().getDestinationMediaType().equals(HaConstants.OCI_DESTINATION_TYPE))) {
				throw new IllegalArgumentException(HaConstants.INVALID_PARAMETER,HaRestUtil.getMessageForKey("DESTINATION_MEDIA_NOT_SUPPORTED"));
			}
			
            // The database, host and OCI credential headers are required; the message keys resolve
            // to the parameter names handed to the validator.
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey(HaConstants.DATABASE_CREDS), dbCred);
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey(HaConstants.DATABASE_HOST_CREDS), hostCred);
            HaRestUtil.validateRequiredParameter(HaRestUtil.getMessageForKey(HaConstants.DATABASE_OCI_CREDS), ociCred);

            String decodedProxyCred = null;
            // The proxy header is optional: when it is empty, null goes to the handler; otherwise
            // it is Base64-decoded into a String using the platform default charset.
            if(!LangUtil.isEmpty(encodedProxyCred))
            {
               BASE64Decoder base64Decoder = new BASE64Decoder();
               decodedProxyCred =new String(base64Decoder.decodeBuffer(encodedProxyCred)); 
            }

            DatabaseConfigureBackup response=this.apiHandler.submitProcedureForOCIConfiguration(dbCred, hostCred, ociCred, decodedProxyCred, configureBackupDatabaseDetails, repConn,emUser);  
            return buildSuccessResponse(response,startTime,202);
        }catch(Exception e ){
            // Every failure, including validation failures and decoding errors, is logged here and
            // mapped to an error response tagged with the endpoint name.
            LOGGER.error("Exception while Configure Database Backup: ", e);
            return buildErrorResponse(e,"[Configure Backup] POST /bulkConfigureBackup ");  
        }finally{
			this.removeContext();
		}
    }

}
