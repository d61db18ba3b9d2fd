/*
 * Static entry points that connect an analytic's Exadata warehouse to Operations Insights
 * volume-based storage metering and turn its failures into localized RuntimeExceptions.
 * setupXaLicensing builds an ExaWHVolBasedMetering from explicit arguments, then lists the
 * warehouse resource, creating it if none is found or re-posting pending usage if one is.
 * postDataUploadUsage and isMetered instead rebuild the metering object from connection info read
 * through ExaWHVolBasedMeteringPersistence, so they depend on that info already being stored.
 * Credential helpers read OCI credentials from the EM credential store and reject those with a
 * passphrase. All messages go through one lazily loaded resource bundle shared by every method.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.opsiMetering.OpsIConnectionFailureException;
import oracle.sysman.xa.analytics.opsiMetering.OpsIMeteringConstants;
import oracle.sysman.xa.analytics.opsiMetering.OpsIMeteringIntegrator;

public class ExaWHVolBasedMeteringIntegrator implements ExaWHVolBasedMeteringConstants, OpsIMeteringConstants {
  private static Logger mLogger                  = Logger.getLogger(oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator.class);
  /**
   * Stays null until the first message is built; it is then loaded with the client locale current
   * at that moment and reused afterwards.
   */
  private static ResourceBundle mResourceBundle = null;

  /**
   * Derives the region from baseUrl and uses the credential's tenancy OCID as the compartment, so
   * the resource is looked up in the tenancy root compartment.
   */
  public static void setupXaLicensing(String analyticId, String gatewayAgentUrl, String ociNamedCredential, String baseUrl, String proxyCredentialGuid)  throws Exception
  {
    String ociRegion = OpsIMeteringIntegrator.extractRegion(baseUrl);
    String compartmentId = OpsIMeteringIntegrator.getOCICredential(ociNamedCredential).getTenancyOCID();
    
    ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(analyticId);
    // Normalized to an empty string before it is handed to the metering object, which therefore
    // never receives null here.
    if (proxyCredentialGuid == null)
    {
        proxyCredentialGuid = "";
    }

    // Built from the arguments rather than from stored info, because stored connection info may
    // not exist yet during setup.
    ExaWHVolBasedMetering opsIMeteringIntegrator = getExadataWHMeteringObject(gatewayAgentUrl, ociNamedCredential, ociRegion, compartmentId, proxyCredentialGuid);
    OpsIWarehouseInsightListResponse opsIWarehouseInsightListResponse = null;
    try
    {
        opsIWarehouseInsightListResponse = opsIMeteringIntegrator.listOpsIExaWHResource(opsIVolBasedMeteringPersistence);
    }
    catch(OpsIConnectionFailureException e) {
        mLogger.severe("setupXaLicensing listOpsIExaWHResource failed", new Object[] {});
        // generateWrapperException always throws, so control never reaches the null check below
        // after a listing failure.
        generateWrapperException(e, true);
    }
    // A null listing is taken to mean no warehouse resource exists yet, so one of type
    // EXADATA_WAREHOUSE is created.
    if (opsIWarehouseInsightListResponse == null)
    {
        try
        {
            OpsIWarehouseInsightCreateResponse output = opsIMeteringIntegrator.createOpsIExaWHResource("EXADATA_WAREHOUSE", opsIVolBasedMeteringPersistence);
            mLogger.info("setupXaLicensing created Exa Warehouse resource:" + output.getResult().getId(), new Object[] {});
        }
        catch(OpsIConnectionFailureException e) {
            mLogger.severe("setupXaLicensing createOpsIExaWHResource failed", new Object[] {});
            generateWrapperException(e, true);
        }
    }
    else
    {
       mLogger.info("setupXaLicensing : Found existing Exa Warehouse resource", new Object[] {});
       
       // Usage is reported over a one-second window that ends now, both here and in the other
       // posting paths.
       Date beginTimestamp = new Date(System.currentTimeMillis() - 1000);
       Date endTimestamp = new Date(System.currentTimeMillis());

       // getPendingBytes returns 0 on any lookup failure, so the re-post may carry zero bytes.
       long volumeUsedBytes = getPendingBytes(opsIVolBasedMeteringPersistence);
       /*
        * Resource already exists. Post any pending usage again.
       */
       try
       {
           opsIMeteringIntegrator.postStorageBillingMetric(volumeUsedBytes, beginTimestamp, endTimestamp, opsIVolBasedMeteringPersistence);
       }
       catch(OpsIConnectionFailureException e)
       {
           mLogger.severe("setupXaLicensing  failed postStorageBillingMetric error: " + e.getMessage(), new Object[] {});
           generateWrapperException(e, true);
       }
       
    }
  }

  /**
   * Reports newly uploaded bytes together with any bytes still pending from earlier posts that
   * were not accepted.
   */
  public static void postDataUploadUsage(Connection conn,
      String analyticId, long volumeUsedBytes) throws Exception
  {
      mLogger.info("postDataUploadUsage analyticId:" + analyticId + ", volumeUsedBytes:" + volumeUsedBytes, new Object[] {});
      
      ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(conn, analyticId);
      ExaWHVolBasedMetering exaWHVolBasedMetering = getExadataWHMeteringObject(opsIVolBasedMeteringPersistence);
      mLogger.info("postDataUploadUsage exaWHVolBasedMetering:" + exaWHVolBasedMetering, new Object[] {});

      Date beginTimestamp = new Date(System.currentTimeMillis() - 1000);
      Date endTimestamp = new Date(System.currentTimeMillis());

      // Example: 500 newly uploaded bytes plus 200 pending bytes are posted as 700.
      volumeUsedBytes += getPendingBytes(opsIVolBasedMeteringPersistence);
      
      try
      {
          exaWHVolBasedMetering.postStorageBillingMetric (volumeUsedBytes, beginTimestamp, endTimestamp, opsIVolBasedMeteringPersistence);
      }
      catch(OpsIConnectionFailureException e)
      {
          // Uses the post-usage variant of the 401/404 diagnostic because fromSetup defaults to
          // false.
          generateWrapperException(e);
      }
  }

  /**
   * Returns true when pending usage can be posted now. If posting fails with a 5xx status or a
   * RestException, it still returns true while the last successful upload is under three days old;
   * otherwise it throws with the logged error text.
   */
  public static boolean isMetered(String analyticId) throws Exception
  {
      String errorMessage = "";
      mLogger.info("isMetered invoked", new Object[] {});
      
      ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(analyticId);
      ExaWHVolBasedMetering exaWHVolBasedMetering = getExadataWHMeteringObject(opsIVolBasedMeteringPersistence);
      // Each of these three checks raises the same not-set-up message, whether the metering
      // object, the connection info or the resource detail is missing.
      if (exaWHVolBasedMetering == null)
      {
          errorMessage = buildNLSDisplayMessage("EXAWH_METERING_NOT_SETUP");
          throw new RuntimeException(errorMessage);
      }

      ExaWHVolBasedMeteringConnectionInfo exaWHVolBasedMeteringConnectionInfo = opsIVolBasedMeteringPersistence.getLOpsIVolBasedMeteringConnectionInfo();      
      if (exaWHVolBasedMeteringConnectionInfo == null)
      {
          errorMessage = buildNLSDisplayMessage("EXAWH_METERING_NOT_SETUP");
          throw new RuntimeException(errorMessage);
      }
      OpsIWarehouseResourceDetail opsIWarehouseResourceDetail = exaWHVolBasedMeteringConnectionInfo.getOpsIWarehouseResourceDetail();
      if (opsIWarehouseResourceDetail == null)
      {
          errorMessage = buildNLSDisplayMessage("EXAWH_METERING_NOT_SETUP");
          throw new RuntimeException(errorMessage);
      }

      long pendiingBytes = opsIWarehouseResourceDetail.getPB();

      try
      {
          Date beginTimestamp = new Date(System.currentTimeMillis() - 1000);
          Date endTimestamp = new Date(System.currentTimeMillis());
          exaWHVolBasedMetering.postStorageBillingMetric (pendiingBytes, beginTimestamp, endTimestamp, opsIVolBasedMeteringPersistence);
          return true;
      }
      catch(OpsIConnectionFailureException e)
      {
          // Statuses below 500 throw immediately through generateWrapperException; server errors
          // are only logged, so the time-based grace check below can still succeed.
          if (e.getStatus() < 500)
          {
          //401 and 404 mapped to robust message
              generateWrapperException(e);
          }
          else
          {
              errorMessage = buildNLSDisplayMessage("FULL_OPSI_ERROR", new String[] { String.valueOf(e.getStatus()),
                      e.getCode(), e.getMessage() });
              mLogger.severe("isMetered OpsIConnectionFailureException :" + errorMessage, new Object[] {});

          }
      }
      catch(RestException e)
      {
          // Keeps the REST error text so it becomes the message if the grace period has expired.
          errorMessage = e.getMessage();
          mLogger.severe("isMetered RestException :" + errorMessage, new Object[] {});

      }

      long lastSuccessfulUploadTimeMS = opsIWarehouseResourceDetail.getLsut();
      // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int. Example: a last upload two
      // days ago returns true, while one four days ago throws with the message captured in the
      // catch blocks.
      if (System.currentTimeMillis() - lastSuccessfulUploadTimeMS < (3 * 24 * 60 * 60 * 1000))
      {
          return true;
      }
      throw new RuntimeException(errorMessage);
  }

  /**
   * Only deletes the stored connection info; nothing is sent to the metering service.
   */
  public static void cleanupXaLicensing(String analyticId) throws Exception
  {
      ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(analyticId);
      opsIVolBasedMeteringPersistence.deleteOpsIVolBasedMeteringConnectionInfo();
  }

  /**
   * Returns null when either the persistence object or its connection info is missing. Otherwise
   * it copies the stored gateway URL, credential name, region, compartment and proxy GUID, and
   * also sets the stored warehouse resource OCID.
   */
  public static ExaWHVolBasedMetering getExadataWHMeteringObject(ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence)
  {
      if (opsIVolBasedMeteringPersistence == null)
      {
          return null;
      }

      ExaWHVolBasedMeteringConnectionInfo opsIConnectionInfo = opsIVolBasedMeteringPersistence.getLOpsIVolBasedMeteringConnectionInfo();
      if (opsIConnectionInfo == null)
      {
          return null;
      }

      ExaWHVolBasedMetering exadataMetering = new ExaWHVolBasedMetering(opsIConnectionInfo.getGatewayAgentUrl(), opsIConnectionInfo.getOciNamedCredential(), 
          opsIConnectionInfo.getRegion(), opsIConnectionInfo.getCompartmentOcid(), opsIConnectionInfo.getProxyCredentialGuid());
        exadataMetering.seOpsIWHResourceOcid(opsIConnectionInfo.getOpsIWHResourceOcid());

      return exadataMetering;
  }

   /**
    * Unlike the overload above, this one sets no resource OCID, which suits setup before the
    * resource is known.
    */
   public static ExaWHVolBasedMetering getExadataWHMeteringObject(String gatewayAgentUrl, String ociNamedCredential, String ociRegion, 
          String compartmentId,  String proxyCredentialGuid)
  {
      ExaWHVolBasedMetering exadataMetering = new ExaWHVolBasedMetering(gatewayAgentUrl, ociNamedCredential, ociRegion, compartmentId,
              proxyCredentialGuid);
      return exadataMetering;
  }

  public static void initResourceBundle() {
    mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaWHVolumeBasedMeteringMsg", NLSUtil.getClientLocale());
  }

  /**
   * A call with no params passes an empty array rather than null, so MessageFormat still runs and
   * processes quotes and braces in the pattern; only an explicit null returns the raw bundle
   * string.
   */
  public static String buildNLSDisplayMessage(String resourceId, String... params) {
    if (mResourceBundle == null) {
      initResourceBundle();
    }
    
    String msg = "";
    if (params == null) {
      msg = mResourceBundle.getString(resourceId);
    } else {
      msg = MessageFormat.format(mResourceBundle.getString(resourceId), params);
    }

    return msg;
  }

  public static void generateWrapperException(OpsIConnectionFailureException e)
  {
      generateWrapperException(e, false);
  }
  /**
   * Always throws. For 404 or 401 a diagnostic chosen by fromSetup comes first, and the status,
   * code and message then fill placeholders {0}, {1} and {2} of FULL_OPSI_ERROR.
   */
  public static void generateWrapperException(OpsIConnectionFailureException e, boolean fromSetup)
  {
      String completeErrorMessage = "";
      if (e.getStatus() == 404 || e.getStatus() == 401)
      {
          String diagMessageResourceId = "OPSI_ERROR_UNAUTHORIZED_FROM_POST_USAGE";
          if (fromSetup)
            diagMessageResourceId = "OPSI_ERROR_UNAUTHORIZED_FROM_SETUP";
          completeErrorMessage += buildNLSDisplayMessage(diagMessageResourceId);
      }
      completeErrorMessage += buildNLSDisplayMessage("FULL_OPSI_ERROR", new String[] { String.valueOf(e.getStatus()), e.getCode(), e.getMessage() });
      mLogger.severe("generateWrapperException Message" + completeErrorMessage, new Object[] {});
      throw new RuntimeException(completeErrorMessage);
  }

  /**
   * Returns 0 when there is no connection info, no resource detail, or any exception during the
   * lookup, so callers never fail just because the pending count is unavailable.
   */
  private static long getPendingBytes(ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence)
  {
      try {
          ExaWHVolBasedMeteringConnectionInfo exaWHVolBasedMeteringConnectionInfo = opsIVolBasedMeteringPersistence.getLOpsIVolBasedMeteringConnectionInfo();
          if (exaWHVolBasedMeteringConnectionInfo == null)
          {
              return 0L;
          }

          OpsIWarehouseResourceDetail opsIWarehouseResourceDetail = exaWHVolBasedMeteringConnectionInfo.getOpsIWarehouseResourceDetail();
          if (opsIWarehouseResourceDetail == null)
          {
              return 0L;
          }
          

          return opsIWarehouseResourceDetail.getPB();
      }
      catch (Exception e) {
          return 0L;
      }
  }

  /**
   * Builds an OCICredential from the attributes of a named EM credential; the name may be
   * qualified as OWNER:NAME.
   */
  public static OCICredential getOCICredential (String ociCredName)
    throws EMCredentialException
  {

    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    
    String credOwner = "";
    String credName = "";
    if (ociCredName.indexOf(":") != -1)
    {
        // Only the first two parts are used, so with "OWNER:NAME:EXTRA" the owner is OWNER and the
        // name is NAME.
        String [] credStringArray = ociCredName.split (":");
        credOwner = credStringArray[0];
        credName = credStringArray[1];
    }
    else
    {
        // An unqualified name is resolved against the credentials of the current EM user.
        credOwner = EMExecutionContext.getExecutionContext().getEMUser();     
        credName = ociCredName;
    }
    String credId = cs.getCredentialId(credOwner, credName);
    EMCredentialReference cellCredRef = cs.getCredentialReference(credId);
    EMCredential cellCredential = cellCredRef.getCredential();
    String tenancyOCID = new String(cellCredential.getAttributeValue("TenancyOCID"));
    String userOCID = new String(cellCredential.getAttributeValue("UserOCID"));
    String privateKey = new String(cellCredential.getAttributeValue("PrivateKey"));
    String passPhrase = null;
    
    char [] passPhraseAttrVal = cellCredential.getAttributeValue("PassPhrase");
    // PassPhrase is the only attribute checked for null here, so the credential may have no
    // passphrase.
    if (passPhraseAttrVal != null)
    {
        passPhrase = new String(passPhraseAttrVal);
    }
    String fingerPrint = new String (cellCredential.getAttributeValue("FingerPrint"));

    return new OCICredential (userOCID, tenancyOCID, fingerPrint,
        privateKey, passPhrase);
  }
  
  //validateNoPassphase returns the stored oci credential name, or "" if no connection info exists
  public static String validateNoPassphase (String analyticId) throws Exception
  {

    ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(analyticId);
    ExaWHVolBasedMeteringConnectionInfo exaWHVolBasedMeteringConnectionInfo = opsIVolBasedMeteringPersistence.getLOpsIVolBasedMeteringConnectionInfo();
    if (exaWHVolBasedMeteringConnectionInfo != null)
    {
        String ocicredentialName = exaWHVolBasedMeteringConnectionInfo.getOciNamedCredential();
        OCICredential oCICredential = getOCICredential (ocicredentialName);
        validateNoPassphase (oCICredential);
        
        return ocicredentialName;
    }
    
    return "";
  }
   
  /**
   * Checks a credential by name without any stored connection info, so it can run before setup.
   */
  public static void validateNoPassphaseForOciCredName (String ocicredentialName) throws Exception
  {

    OCICredential oCICredential = getOCICredential (ocicredentialName);
        
    validateNoPassphase (oCICredential);
  }
  

  public static void validateNoPassphase (OCICredential oCICredential) throws Exception
  {
    String passPhrase = oCICredential.getPassphrase();
    // A whitespace-only passphrase is treated as no passphrase and passes.
    if ((passPhrase != null) && (!passPhrase.trim().equals("")))
    {
        String errorMessage = buildNLSDisplayMessage("EXAWH_PASSPHRASE_LIMITATION");
        
        throw new RuntimeException(errorMessage);
    }
  }
  
  /**
   * Reads the encrypted EM state through a persistence object bound to the given connection; any
   * Exception is logged and not rethrown to the caller.
   */
  public static void upgradeLicensing(Connection conn, String analyticId)
  {
    mLogger.info("upgradeLicensing analyticId:" + analyticId, new Object[] {});
    try
    {
      ExaWHVolBasedMeteringPersistence opsIVolBasedMeteringPersistence = new ExaWHVolBasedMeteringPersistence(conn, analyticId);
      opsIVolBasedMeteringPersistence.getEncryptedEMState();
    }
    catch(Exception e) 
    {
      mLogger.severe("upgradeLicensing Exception:" + e.getMessage(), new Object[] {});
    }
  }  
}
