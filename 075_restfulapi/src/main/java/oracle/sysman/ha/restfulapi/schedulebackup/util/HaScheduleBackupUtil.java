/*
 * Builds and configures backup job objects for scheduling database backups to a recovery appliance
 * ("RA"), and reports a database's backup and encryption settings. The scheduling path runs
 * scheduleRABackup → getBackupObject → initializeBackupObject, which creates the BackupObject from
 * the supplied credentials. It then applies RA defaults and job and schedule fields, and ends with
 * either a caller-supplied RMAN script or one generated after setBackupEncryption. The reporting
 * path calls getBackupSettings first, since setEncryptionBackupDbResponse fills encryption fields
 * into the device object that call attaches. Version gates compare doubles produced by
 * getDoubleMajorMinor, and all methods are static with no shared state besides the logger.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.db.security.WalletBean;
import oracle.sysman.emInternalSDK.db.security.WalletManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.LevelWrapper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.BackupConfig;
import oracle.sysman.emo.util.rec.BackupObject;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.exception.InternalServerException;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.schedulebackup.HaBackupSettingsDevice;
import oracle.sysman.ha.restfulapi.schedulebackup.HaBackupSettingsResponse;
import oracle.sysman.ha.restfulapi.schedulebackup.HaScheduleRABackupRequest;

public class HaScheduleBackupUtil
{
  private static final Logger   LOGGER              = Logger.getLogger(HaScheduleBackupUtil.class.getName());
                                                    
  /**
   * Media-type value that selects the recovery-appliance path; every comparison against it ignores
   * case.
   */
  private static final String   RECOVERY_APPLIANCE  = "RA";
                                                    
  /**
   * Two subqueries read repository properties: the database's (bind 1 name, bind 2 type) and the
   * RA's (bind 3 name). Each row is tagged with a code f and a constant j of 1, so the join pairs
   * every database row with every RA row. MAX(CASE ...) then pivots them into one row of five
   * columns. Being an aggregate with no GROUP BY, it returns one row even when nothing matches,
   * and if either side has no rows, all five columns, including the database ones, are null.
   */
  private static final String   GET_DB_ENC_PREREQ_DETAILS = "   WITH pdb AS ( \n"
                                                                    + "SELECT  target_guid\n     , property_value\n     , CASE\n         WHEN property_name = 'orcl_gtp_os' THEN 1\n         WHEN property_name = 'DBVersion' THEN 2\n         WHEN property_name = 'orcl_gtp_platform' THEN 3\n         ELSE 0\n       END f\n    , 1 AS j\n  FROM mgmt$target_properties\n WHERE target_name = ? \n   AND target_type = ? \n   AND property_name IN ('orcl_gtp_os','DBVersion','orcl_gtp_platform')\n),"
                                                                    + "ra as (\n" + 
                                                                    "SELECT \n       target_guid\n     , property_value\n     , CASE\n         WHEN property_name = 'RALabel' THEN 1\n         WHEN property_name = 'RAVersion' THEN 2\n         ELSE 0\n       END f\n    , 1 AS j\n  FROM mgmt$target_properties\n WHERE target_name = ? \n   AND target_type = 'oracle_dblra'\n   AND property_name IN ('RAVersion','RALabel'))\n" + 
                                                                    "   \n" + 
                                                                    "SELECT MAX(CASE WHEN pdb.f = 1 THEN pdb.property_value END) AS db_host_os\n     , MAX(CASE WHEN pdb.f = 2 THEN pdb.property_value END) AS db_version\n     , MAX(CASE WHEN pdb.f = 3 THEN pdb.property_value END) AS orcl_gtp_platform\n    ,  MAX(CASE WHEN ra.f = 1 THEN ra.property_value END) AS ra_label\n     , MAX(CASE WHEN ra.f = 2 THEN ra.property_value END) AS ra_version\n  FROM pdb,ra     \n" + 
                                                                    " WHERE pdb.j = ra.j";
                                                          
  /**
   * Sentinel version string that getDoubleMajorMinor maps to Double.MAX_VALUE, so it passes every
   * minimum-version check.
   */
  public static final String    MAIN_LINUX              = "MAIN_LINUX";
  /**
   * Returns the RAVersion property of the RA target named by the single bind parameter.
   */
  private static final String   GET_RA_VERSION_BY_NAME  = "SELECT property_value FROM mgmt$target_properties  WHERE target_type = 'oracle_dblra' " + "and property_name = 'RAVersion' "
                                                            + "    and target_name = ? ";
                                                        
  /**
   * Algorithm name used as the fallback and preferred default by getDefaultAlgorithm.
   */
  private static final String AES256 = "AES256";
                                                        
  /**
   * Never throws: if the lookup fails for any reason, the error is logged and the key itself is
   * returned, so callers always get a displayable string.
   */
  public static String getString(ResourceBundle rb, String key)
  {
    try
    {
      return rb.getString(key);
    }
    catch (Exception e)
    {
      LOGGER.log(LevelWrapper.ERROR, "HaScheduleBackupUtil.getString(): Exception while fetching key: " + key + " Exception : ", e);
      return key;
    }
  }

  /**
   * Produces "BACKUP_<targetName>_<six-digit id>", taking the id from the "BACKUP" sequence
   * through the execution context's repository connection.
   */
  public static String getUniqueJobName(String targetName)
  {
    // Stays 0 when the id lookup throws, so the name still builds and ends in "000000".
    int id = 0;
    try
    {
      EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
      Connection conn = exeContext.getConnection();
      id = RecUtils.getNextID(conn, "BACKUP");
    }
    catch (Exception e)
    {
      LOGGER.log(LevelWrapper.ERROR, "HaScheduleBackupUtil.getUniqueJobName(): Exception while fetching job for target: " + targetName + " Exception : ", e);
    }

    String prefix = "BACKUP";
    String idStr = "" + id;
    String jobID = "000000";
    // Left-pads the ID to six digits, e.g. id 42 gives "000042". An ID longer than six digits
    // is used whole, without padding. If the ID
    // lookup failed, id stays 0 and the suffix is "000000".
    jobID = idStr.length() > 6 ? idStr : jobID.substring(0, 6 - idStr.length()) + idStr;

    String jobName = prefix + "_" + targetName + "_" + jobID;
    // The fixed parts "BACKUP_" and "_" plus six digits take 14 characters. For a 70-character
    // target, the name is 84 characters long, so 20 are cut from the target, leaving 50 and a
    // 64-character name. When the target is no longer than the excess, the name is returned
    // untrimmed.
    int maxJobName = 64;
    if (jobName.length() > maxJobName)
    {
      int xtraChars = jobName.length() - maxJobName;
      if (targetName != null && targetName.length() > xtraChars)
      {
        jobName = prefix + "_" + targetName.substring(0, targetName.length() - xtraChars) + "_" + jobID;
      }
    }
    return jobName;
  }

  /**
   * Initializes the object from the credentials, then changes it only when the destination is
   * "RA". Any other media type returns it exactly as initialized.
   */
  public static BackupObject getBackupObject(Connection repoConn, EMConnection targetConn, String emUser, String targetName, String targetType, DbTargetAuth.Creds dbCred,
                                             String dbHostCredName, String destinationMediaType, String backupStrategy, String omsPerlPath) throws Exception
                                                                                                                                                      {
    BackupObject backupObject = initializeBackupObject(repoConn, targetConn, emUser, targetName, targetType, dbCred, dbHostCredName, omsPerlPath);
              
    if (StringUtil.isNotBlank(destinationMediaType) && destinationMediaType.equalsIgnoreCase(RECOVERY_APPLIANCE))
    {
      // Rejects an RA destination unless the database is already configured to back up to an
      // appliance, using the REST layer's IllegalArgumentException.
      if (!backupObject.getConfiguredForAM())
      {
        LOGGER.log(LevelWrapper.ERROR, "Database Not configured to backup to RA {0} ", new Object[]{ targetName });
        throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("IncorrectState", HaRestUtil.getMessageForKey("DB_NOT_CONFIGURED_TO_RA"));
      }
                
      BackupConfig currentConfig = backupObject.getBackupConfiguration();
      // With no RAVersion row, the version is "0.0.0.0.0", which converts to 0.0, and a conversion
      // failure also yields 0.0. Either way the cumulative branch below is taken.
      String raVersion = getRaVersion(currentConfig.getAvailMachineTarget(), repoConn);
      Double version = getDoubleMajorMinor(raVersion);

      // The suggested strategy fixes the device to "avmsbt", the strategy to "recommended" and
      // level-1 incrementals. Other strategies keep whatever initialize set.
      if (StringUtil.isNotBlank(backupStrategy) && backupStrategy.equalsIgnoreCase("ORACLE_SUGGESTED"))
      {
        backupObject.setDeviceType("avmsbt");
        backupObject.setBackupStrategy("recommended");
        backupObject.setBackupType("inc1");
        // inc1cum
        if (version < 19.02010102)
        {
          backupObject.setInc1Cum(true);
        }
        else
        {
          backupObject.setInc1Cum(false);
        }
        // archived log backup
        if (!backupObject.getArchivelogSupport())
        {
          backupObject.setBackupAL(false);
          backupObject.setDeleteAL(false);
        }
        else
        {
          backupObject.setBackupAL(true);
          backupObject.setDeleteAL(false);
        }
                  
        backupObject.setFilesPerSet("1");
                  
        // Section size of 64G is set only when both the database release and its compatible
        // setting are 11 or higher; otherwise it is left unchanged.
        if (backupObject.isDB11orHigher() && backupObject.isCompatible11OrHigher())
        {
          backupObject.setSectionSize("64");
          backupObject.setSectionSizeUnit("G");
        }
                  
        backupObject.setALFilesPerSet("32");
      }
    }
    return backupObject;
  }

  /**
   * Method to close the target connection
   * 
   * @param targetConn - EMConnection object
   *        the target db connection object
   * @param targetName
   *        target name
   * 
   */
  public static void closeTargetConnection(EMConnection targetConn, String targetName)
  {

    // A null connection is tolerated, so callers can call this unconditionally in cleanup code.
    if (targetConn == null)
    {
      return;
    }
    try
    {
      targetConn.close();
    }
    catch (Exception e)
    {
      LOGGER.log(LevelWrapper.ERROR, "Error occured while closing the target {0} connection ", new Object[]{ targetName });
    }
  }

  public static double getDoubleMajorMinor(String version)
  {
    double doubleMajorMinor = 0;
    LOGGER.log(LevelWrapper.INFO, "getDoubleMajorMinor: version: " + version);
    try
    {
      if (MAIN_LINUX.equals(version))
      {
        // MAIN_LINUX sorts above every real version.
        return Double.MAX_VALUE;
      }

      String major_minor;
      String[] arrVer = version.split("[.]");
      if (arrVer.length == 5)
      {
        // A component of three or more digits is kept whole, so "19.100.0.0.0" gives 19.100000000.
        major_minor = arrVer[0] + "." + prefixZero(arrVer[1]) + prefixZero(arrVer[2]) + prefixZero(arrVer[3]) + prefixZero(arrVer[4]);
      }
      else if (arrVer.length == 4)
      {
        major_minor = arrVer[0] + "." + prefixZero(arrVer[1]) + prefixZero(arrVer[2]) + prefixZero(arrVer[3]);
      }
      else if (arrVer.length == 3)
      {
        major_minor = arrVer[0] + "." + prefixZero(arrVer[1]) + prefixZero(arrVer[2]);
      }
      else
      {
        major_minor = arrVer[0] + "." + prefixZero(arrVer[1]);
      }
      // Non-numeric components make parseDouble throw, which the catch turns into 0.
      doubleMajorMinor = Double.parseDouble(major_minor);
    }
    catch (Exception e)
    {
      LOGGER.log(LevelWrapper.INFO, "getDoubleMajorMinor: version: " + version + "\n Exception: " + e);
      doubleMajorMinor = 0;
    }
    return doubleMajorMinor;
  }

  /**
   * Pads a version component to two digits: "8" becomes "08" and "18" stays "18". A component that
   * LangUtil.isEmpty reports empty (such as the middle of "19..1") becomes "00".
   */
  private static String prefixZero(String number)
  {
    if (LangUtil.isEmpty(number))
    {
      return "00";
    }
    if (number.length() == 1)
    {
      return number = "0" + number;
    }
    return number;
  }

  /**
   * Method used to generate the backup settings
   * 
   * @param backupObject
   *        the backup object
   * @param destinationMediaType
   *        refers to backup destination type
   * @return
   */
  public static HaBackupSettingsResponse getBackupSettings(BackupObject backupObject, String destinationMediaType)
  {
    // A null backupObject yields a response with no device and no fields set. Otherwise the device
    // is always attached, but it is filled only for the appliance case.
    HaBackupSettingsResponse haBackupSettingsResponse = new HaBackupSettingsResponse();
    HaBackupSettingsDevice haBackupSettingsDevice = new HaBackupSettingsDevice();

    if (backupObject != null)
    {
      haBackupSettingsResponse.setLogMode(backupObject.getAlMode());
      // A null or empty media type is reported as "" rather than null.
      if (StringUtil.isNotEmpty(destinationMediaType))
      {
        haBackupSettingsResponse.setDestinationMediaType(destinationMediaType);
      }
      else
      {
        haBackupSettingsResponse.setDestinationMediaType("");
      }
      haBackupSettingsResponse.setConfiguredToRecoveryAppliance(backupObject.getConfiguredForAM());

      BackupConfig currentConfig = backupObject.getBackupConfiguration();
      // Collect Standard backup settings details
      if (StringUtil.isNotEmpty(destinationMediaType) && destinationMediaType.equalsIgnoreCase(RECOVERY_APPLIANCE) || StringUtil.isEmpty(destinationMediaType))
      {

        haBackupSettingsDevice.setRecoveryAppliance(currentConfig.getAvailMachineTarget());
        haBackupSettingsDevice.setRealTimeRedoEnabled(currentConfig.getSendRedo());
        haBackupSettingsDevice.setConnectDiscriptorOverride(currentConfig.getPreferredAvMRCConnectStr());
        haBackupSettingsDevice.setVirtualPrivateCatalogUser(backupObject.getRcUsername());
        haBackupSettingsDevice.setMmvParameters(currentConfig.getTapeParms());
        haBackupSettingsDevice.setTapeBackupType(currentConfig.getTapeBackupType());
        haBackupSettingsDevice.setTapeParallelism(currentConfig.getTapeParallelism());
      }

      LOGGER.log(LevelWrapper.DEBUG, "backupObject.isDatabaseRolePhysicalStandby ", new Object[]{ backupObject.isDatabaseRolePhysicalStandby() });
      LOGGER.log(LevelWrapper.DEBUG, "haBackupSettingsDevice.getRecoveryAppliance ", new Object[]{ haBackupSettingsDevice.getRecoveryAppliance() });
      // A physical standby reports the primary's appliance name and virtual private catalog user
      // instead of its own. This happens only when an appliance was already filled in above.
      if (backupObject.isDatabaseRolePhysicalStandby() && StringUtil.isNotEmpty(haBackupSettingsDevice.getRecoveryAppliance()))
      {
        LOGGER.log(LevelWrapper.DEBUG, "backupObject.getPrimaryAvMName ", new Object[]{ backupObject.getPrimaryAvMName() });
        haBackupSettingsDevice.setRecoveryAppliance(backupObject.getPrimaryAvMName());
        haBackupSettingsDevice.setVirtualPrivateCatalogUser(backupObject.getPrimaryVPCUser());
      }
      haBackupSettingsResponse.setHaBackupSettingsDevice(haBackupSettingsDevice);
    }
    return haBackupSettingsResponse;
  }
  
  /**
   * Method used to set the response values for RMAN Encryption of database backups
   *
   * @param targetName
   * @param targetType
   * @param dbcreds
   * @param backupObject
   * @param repConn
   * @param haBackupSettingsResponse
   * @param destinationMediaType
   * @throws Exception
   */
  public static void setEncryptionBackupDbResponse(String targetName, String targetType, DbTargetAuth.Creds dbcreds, BackupObject backupObject, Connection repConn,
                                                         HaBackupSettingsResponse haBackupSettingsResponse, String destinationMediaType) throws Exception
  {
    // Depends on getBackupSettings having attached a device to the response. If the response or
    // device is absent, it returns without touching anything.
    if (haBackupSettingsResponse == null)
    {
      return;
    }
    HaBackupSettingsDevice haBackupSettingsDevice = haBackupSettingsResponse.getHaBackupSettingsDevice();
    if (haBackupSettingsDevice == null)
    {
      return;
    }
    // The RA name from the current configuration becomes the third bind value of the prerequisite
    // query. backupObject must be non-null here.
    String raTargetName = backupObject.getBackupConfiguration().getAvailMachineTarget();

    // Same media-type rule as in getBackupSettings: "RA" or no media type at all.
    if (StringUtil.isNotEmpty(destinationMediaType) && destinationMediaType.equalsIgnoreCase(RECOVERY_APPLIANCE) || StringUtil.isEmpty(destinationMediaType))
    {
      Map<String, String> propertyMap = getEncryptionPrereqVersionsDetails(repConn, targetName, targetType, raTargetName);
      // The RA must be 23.0 or newer. Otherwise the method returns with the supported, enabled and
      // algorithm fields left at their defaults.
      if (!isRAVersionSupportedForEncryption(propertyMap.get("ra_version")))
      {
        return;
      }
      haBackupSettingsDevice.setEncryptionSupportedByRa(true);
      List<String> encryptionAlgorithms = Arrays.asList(backupObject.getRmanEncryption().getEncryptionAlgorithms());
      // Enabled requires an open auto-login TDE wallet with a key set, a supported database
      // version, and Linux on x86_64. The wallet check opens a target connection and can throw
      // InternalServerException.
      haBackupSettingsDevice.setEncryptionEnabled(canBackupEncryptionBeEnabled(targetName, targetType, dbcreds, propertyMap));
      haBackupSettingsDevice.setEncryptionAlgorithms(encryptionAlgorithms);
      String defaultAlgorithm = getDefaultAlgorithm(backupObject); 
      haBackupSettingsDevice.setDefaultEncrytionAlgorithm(defaultAlgorithm);
    }
  }

  /**
   * Method to fetch the default encryption algorithm
   *
   * @param backupObject
   * @return
   */
  private static String getDefaultAlgorithm(BackupObject backupObject)
  {
    String[] encAlgoArray = backupObject.getRmanEncryption().getEncryptionAlgorithms();
    if (encAlgoArray == null || encAlgoArray.length == 0) return AES256;
    List<String> encryptionAlgorithms = Arrays.asList(backupObject.getRmanEncryption().getEncryptionAlgorithms());
    if (encryptionAlgorithms == null || encryptionAlgorithms.isEmpty())
    {
      return AES256;
    }

    if ((encryptionAlgorithms != null) && (encryptionAlgorithms.contains(AES256)))
    {
      return AES256;
    }
    return backupObject.getRmanEncryption().getDefaultEncryptionAlgorithm();
  }

  /**
   * Method to fetch if Encryption to RA can be enabled
   *
   * @param targetName
   * @param targetType
   * @param dbcred
   * @param propertyMap
   * @return
   * @throws SQLException
   * @throws InternalServerException
   */
  private static boolean canBackupEncryptionBeEnabled(String targetName, String targetType, DbTargetAuth.Creds dbcred, Map<String, String> propertyMap)
                                                                                                                                                   throws SQLException,
                                                                                                                                                   InternalServerException
                                                                                                                                                   {
    // The && chain short-circuits: the version and OS checks run only when the wallet check
    // passes, and the wallet check always runs first.
    return isMasterEncryptionAutologinWalletConfigured(targetName, targetType, dbcred) && isDBVersionSupportedForEncryption(propertyMap.get("db_version"))
               && isOSVersionSupportedForEncryption(propertyMap.get("db_host_os"), propertyMap.get("orcl_gtp_platform"));

  }

  /**
   * method to check if the DB version supports Encryption.
   *
   * @param dbVersion
   * @return
   */
  private static boolean isDBVersionSupportedForEncryption(String dbVersion)
  {
    if (dbVersion == null || dbVersion.equals("0.0.0.0"))
    {
      return false;
    }
    Double version = getDoubleMajorMinor(dbVersion);
    if (((version >= 19.18) && (version < 20.0)) || ((version >= 21.08) && (version < 22.0)) || (version >= 23.0))
    {
      return true;
    }

    return false;
  }

  /**
   * method to check if the RA version supports Encryption.
   *
   * @param raVersion
   * @return
   */
  private static boolean isRAVersionSupportedForEncryption(String raVersion)
  {
    // Only appliance versions of 23.0 or higher pass, including the MAIN_LINUX sentinel. The
    // placeholder or a missing value fails.
    if (raVersion == null || raVersion.equals("0.0.0.0"))
    {
      return false;
    }
    Double version = getDoubleMajorMinor(raVersion);
    if (version >= 23.0)
    {
      return true;
    }
    return false;
  }

  /**
   * Method to check if the OSversion supports encryption.
   *
   * @param osName
   * @param osPlatform
   * @return
   */
  private static boolean isOSVersionSupportedForEncryption(String osName, String osPlatform)
  {
    // Both values must match case-insensitively, and a null value for either fails.
    if ((osName != null) && (osName.equalsIgnoreCase("Linux")) && (osPlatform != null) && (osPlatform.equalsIgnoreCase("x86_64")))
    {
      return true;
    }
    return false;
  }

  

  /**
   * Internal method Checks whether the database is configured with master encryption wallet and is autologin wallet.
   *
   * @param targetName
   * @param targetType
   * @param dbcred
   * @return
   * @throws InternalServerException
   */
  private static boolean isMasterEncryptionAutologinWalletConfigured(String targetName, String targetType, DbTargetAuth.Creds dbcred) throws InternalServerException
  {
    // True only when the target's TDE wallet is of auto-login type, is open, and has an encryption
    // key set. A missing wallet returns false.
    WalletBean walletBean = null;
    Connection targetConn = null;
    try
    {
      targetConn = getConnection(dbcred);
      if (targetConn == null)
      {
        LOGGER.severe("HaScheduleBackupUtil.isTDEEnabled(): Target connection is null.");
        // This exception is raised inside the try, so the catch below replaces it with the
        // wallet-verification error.
        throw new InternalServerException("InternalServerError",
                                          HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE_FOR_TARGET", new Object[]{ targetName, targetType }));
      }
      walletBean = WalletManager.getTDEWallet((EMConnection) targetConn);
      if (walletBean == null)
      {
        return false;
      }
      // A null wallet type or status throws here and is turned into the InternalServerException
      // below.
      return ((WalletBean.WalletTypes.AUTOLOGIN.getValue()).equalsIgnoreCase(walletBean.getWalletType().getValue()))
                 && ((WalletBean.WalletStatus.OPEN.getValue()).equalsIgnoreCase(walletBean.getStatus().getValue()))
                 && (WalletManager.isTdeEncryptionKeySet(targetConn, targetName, targetType));
    }
    catch (Exception e)
    {
      // Every failure, whether it comes from connecting, reading the wallet or checking the key,
      // surfaces as the same TDE_WALLET_VERIFICATION_FAILED error.
      LOGGER.severe("HaScheduleBackupUtil.isTDEEnabled(): The following error occurred while verifying whether the database " + targetName + ":" + targetType
                        + " is TDE encrypted.", e);
      throw new InternalServerException("InternalServerError", HaRestUtil.getMessageForKey("TDE_WALLET_VERIFICATION_FAILED", new Object[]{ targetName, targetType }));
    }

  }

  /**
   * Method to fetch the prereq properties from the repository
   *
   * @param repoConn
   * @param dbTargetName
   * @param dbTargetType
   * @param raTargetName
   * @return
   * @throws InternalServerException
   */
  private static Map<String, String> getEncryptionPrereqVersionsDetails(Connection repoConn, String dbTargetName, String dbTargetType, String raTargetName)
                                                                                                                                                          throws InternalServerException
                                                                                                                                                          {
    // Returns the five pivoted columns keyed by their column names. The map stays empty if the
    // query yields no row, and callers then read null values.
    Map<String, String> versionMap = new HashMap<String, String>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = repoConn.prepareStatement(GET_DB_ENC_PREREQ_DETAILS);
      // Bind order must follow the placeholders in GET_DB_ENC_PREREQ_DETAILS: database name,
      // database type, then RA name.
      stmt.setString(1, dbTargetName);
      stmt.setString(2, dbTargetType);
      stmt.setString(3, raTargetName);
      LOGGER.log(LevelWrapper.INFO, "HaScheduleBackupUtil : getEncryptionPrereqVersionsDetails() " + "The query to findout the properties of the target {0} "
                                        + " with the params {1}, {2}, {3}", new Object[]{ GET_DB_ENC_PREREQ_DETAILS, dbTargetName, dbTargetType, raTargetName });
      rs = stmt.executeQuery();
      // for each binding property name, it sets the associated property value
      if (rs.next())
      {
        versionMap.put("db_host_os", rs.getString("db_host_os"));
        versionMap.put("db_version", rs.getString("db_version") == null ? "0.0.0.0" : rs.getString("db_version"));
        versionMap.put("ra_label", rs.getString("ra_label"));
        versionMap.put("ra_version", rs.getString("ra_version") == null ? "0.0.0.0" : rs.getString("ra_version"));
        versionMap.put("orcl_gtp_platform", rs.getString("orcl_gtp_platform"));

      }
      if (versionMap != null && !versionMap.isEmpty())
      {
        LOGGER.log(LevelWrapper.INFO, "HaScheduleBackupUtil : getEncryptionPrereqVersionsDetails(), The RA and DB target Properties {0}", new Object[]{ versionMap.toString() });
      }
    }
    catch (SQLException e)
    {
      LOGGER.log(LevelWrapper.ERROR, "HaScheduleBackupUtil : getEncryptionPrereqVersionsDetails() , "
                                         + "Exception while getting the versions of the dbTargetName {0} or raTargetName {1}.", new Object[]{ dbTargetName, raTargetName, e });
      // SQL failures are rethrown as InternalServerException naming both targets, and the finally
      // block still closes the statement and result set.
      throw new InternalServerException("InternalServerError", HaRestUtil.getMessageForKey("ENCRYPTION_PREREQ_COLLECTION_FAILS", new Object[]{ dbTargetName, raTargetName }));
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return versionMap;
  }

  /**
   * the method to extract the RA version from target properties.
   *
   * @param raName
   * @param repoConn
   * @return the RA version value in five digits format.
   * @throws SQLException
   * @throws InternalServerException
   */
  public static String getRaVersion(String raName, Connection repoConn) throws SQLException, InternalServerException
  {
    // The default "0.0.0.0.0" is returned when no property row exists, and getDoubleMajorMinor
    // turns it into 0.0. A row holding a null value returns null.
    String raVersion = "0.0.0.0.0";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = repoConn.prepareStatement(GET_RA_VERSION_BY_NAME);
      stmt.setString(1, raName);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        raVersion = rs.getString(1);
      }
      else
      {
        //properties are not loaded for RA. 
        LOGGER.log(LevelWrapper.ERROR, "HaScheduleBackupUtil : getRaVersion(), Cannot get version for RA {0} ", new Object[]{ raName });
      }
    }
    catch (SQLException e)
    {
      // Only SQL error code 1465 becomes an InternalServerException with a message key. Any other
      // SQLException propagates unchanged.
      if (e.getErrorCode() == 1465)
      {
        LOGGER.log(LevelWrapper.ERROR, "HaScheduleBackupUtil : getRaVersion(), Exception occured while fetching the version of RA {0}", new Object[]{ raName });
        throw new InternalServerException("InternalServerError", HaRestUtil.getMessageForKey("FETCH_RA_VERSION_FAILURE", new Object[]{ raName }));
      }
      else
      {
        throw e;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return raVersion;
  }

  /**
   * @param repoConn
   * @param targetConn
   * @param emUser
   * @param dbHostCredName
   * @param targetName
   * @param targetType
   * @param dbCred
   * @param omsPerlPath
   * @return
   * @throws NotAuthenticatedException
   */
  public static BackupObject initializeBackupObject(Connection repoConn, EMConnection targetConn, String emUser, String targetName, String targetType, DbTargetAuth.Creds dbCred,
                                                    String dbHostCredName, String omsPerlPath) throws Exception
                                                                                                      {
    // The target connection used comes from dbCred, not from the targetConn argument, which is
    // overwritten. EM user, host credential and Perl path are set before initialize. The three
    // credential segment beans are cleared and the DB credential reference is set after it.
    try
    {
      EMCredentialReference dbCredsRef = null;

      // get the database agent connection object
      targetConn = getConnection(dbCred);
      // get the database credential reference
      dbCredsRef = getDbCredsRef(dbCred);

      // initialize the backup object
      BackupObject backupObject = new BackupObject();
      backupObject.setEMUserName(emUser);
      // get host credential reference
      EMCredentialReference hostCredsRef = HaRestUtil.retrieveCredRefUsingCredsInfo(dbHostCredName, emUser, targetName, targetType, "host");
      backupObject.setHostCredRef(hostCredsRef);
      // set the OMS perl path of Backup Object
      backupObject.setOMSPerlPath(omsPerlPath);
      backupObject.initialize(targetConn, (EMConnection) repoConn, targetName, targetType);
      backupObject.setEMCredsSegmentBean(null);
      backupObject.setDBCredsSegmentBean(null);
      backupObject.setHostCredsSegmentBean(null);
      backupObject.setDBCredRef(dbCredsRef);
      return backupObject;
    }
    catch (Exception e)
    {
      // error caused by invalid creds
      LOGGER.severe(MessageFormat.format("[{0}] Error while initializing connection to database using credentials supplied", new Object[]{ targetName, e.getMessage() }), e);
      // Every failure during initialization, whatever its cause, is reported as missing or invalid
      // credentials.
      throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
    }

  }

  /**
   * Delegates to the credentials object, and a null argument throws NullPointerException.
   */
  public static EMConnection getConnection(DbTargetAuth.Creds dbTargetCreds) throws Exception
  {
    return dbTargetCreds.getConnection();
  }

  public static EMCredentialReference getDbCredsRef(DbTargetAuth.Creds dbTargetCreds)
  {
    return (dbTargetCreds.getDbCredsRef());
  }

  /**
   * Crosscheck and delete archive-log options are applied only for the suggested strategy. The
   * script is then generated from the object's current state, so encryption settings must be
   * applied before this call.
   */
  public static String getRABackupScript(BackupObject backupObject, String backupStrategy, String crosscheckArchivelog, String deleteArchivelog) throws Exception
  {
    if (StringUtil.isNotBlank(backupStrategy) && backupStrategy.equalsIgnoreCase("ORACLE_SUGGESTED"))
    {
      backupObject.getBackupOptions().setCrosscheckArchivelog(crosscheckArchivelog);
      backupObject.getBackupOptions().setDeleteArchivelog(deleteArchivelog);
    }
    backupObject.generateRmanScript();
    return backupObject.getRmanScript();
  }

  /**
   * @param isEncryptionRequested
   * @param encryptionAlgorithm
   * @param backupObject
   */
  public static void setBackupEncryption(boolean isEncryptionRequested, String encryptionAlgorithm, BackupObject backupObject)
  {
    // Does nothing unless encryption is requested and an object is given. An empty algorithm is
    // replaced by getDefaultAlgorithm's choice.
    if (isEncryptionRequested && backupObject != null)
    {
      backupObject.getRmanEncryption().setTransparentEncryptionMode(isEncryptionRequested);
      encryptionAlgorithm = LangUtil.isEmpty(encryptionAlgorithm) ? getDefaultAlgorithm(backupObject) : encryptionAlgorithm;
      backupObject.getRmanEncryption().setDefaultEncryptionAlgorithm(encryptionAlgorithm);
      // Encryption also switches to low compression, SBT encryption to the appliance, a RUN block,
      // and compressed backup sets for disk.
      backupObject.getBackupConfiguration().setDefaultCompressionAlgorithm(BackupConfig.COMPRESSION_ALGORITHM_LOW);
      backupObject.getRmanEncryption().setSbtEncryptBackupToRa(isEncryptionRequested);
      backupObject.getBackupOptions().setRunBlock(true);
      backupObject.getBackupConfiguration().setDiskBackupType("COMPRESSED BACKUPSET");
    }
  }

  /**
   * Order matters here: defaults from getBackupObject come first, then job name, description, host
   * credential and schedule, then script selection. The hostCredsRef argument overrides the
   * reference resolved from dbHostCredName during initialization.
   */
  public static BackupObject scheduleRABackup(Connection repoConn, EMConnection targetConn, String emUser, String targetName, String targetType, DbTargetAuth.Creds dbCred,
                                              EMCredentialReference hostCredsRef, String dbHostCredName, HaScheduleRABackupRequest backupRequest,
                                              String omsPerlPath) throws Exception
                                                                         {
    BackupObject backupObject = getBackupObject(repoConn, targetConn, emUser, targetName, targetType, dbCred, dbHostCredName,
                                                backupRequest.getBackupParams().getDestinationMediaType(), backupRequest.getBackupParams().getBackupStrategy(),
                                                omsPerlPath);
    String encryptionAlgorithm = null;
    boolean isEncryptionRequested = false;
    Schedule schedule = HaRestUtil.getSchedule(backupRequest.getSchedule());
    backupObject.setJobName(backupRequest.getJobParams().getJobName());
    backupObject.setJobDescription(backupRequest.getJobParams().getJobDescription());
    backupObject.setHostCredRef(hostCredsRef);
    backupObject.setSchedule(schedule);
    // A non-blank caller script is used verbatim, skipping encryption setup and script generation.
    if (backupRequest.getRmanScriptParams() != null && StringUtil.isNotBlank(backupRequest.getRmanScriptParams().getRmanScript()))
    {
      backupObject.setRmanScript((backupRequest.getRmanScriptParams().getRmanScript()));
    }
    else
    {
      String crosscheckArchivelog = null;
      String deleteArchivelog = null;
      // Without script parameters, the crosscheck and delete options stay null and encryption is
      // not requested.
      if (backupRequest.getRmanScriptParams() != null)
      {
        crosscheckArchivelog = backupRequest.getRmanScriptParams().getCrosscheckArchivelog();
        deleteArchivelog = backupRequest.getRmanScriptParams().getDeleteArchivelog();
        isEncryptionRequested = backupRequest.getRmanScriptParams().isEncryptionRequested();
        encryptionAlgorithm = backupRequest.getRmanScriptParams().getEncryptionAlgorithm();
        // Encryption must be applied before getRABackupScript generates the script, or the
        // generated script will not reflect it.
        setBackupEncryption(isEncryptionRequested, encryptionAlgorithm, backupObject);
      }
      backupObject.setRmanScript((getRABackupScript(backupObject, backupRequest.getBackupParams().getBackupStrategy(), crosscheckArchivelog, deleteArchivelog)));
    }
    return backupObject;
  }
}
