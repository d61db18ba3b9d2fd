/*
 * Backs a JSF backup-policy page with getters and setters over generated parser objects for the
 * policy, compression, RMAN encryption, disk, tape, DBLRA, cloud and database-service settings.
 * Setters create missing objects lazily through one ObjectFactory, and getters fall back to fixed
 * defaults when a value is absent. valueChangeListener turns radio, checkbox and choice changes
 * into model updates, keeping the retention, compression and encryption choices consistent, then
 * jumps to rendering. Passwords and passphrases are kept only as credential GUIDs from HAUtil and
 * resolved back on read. Setter-side errors are thrown through showError, while the two validator
 * methods throw ValidatorException with bundle messages.
 */
package oracle.sysman.ha.sbrm.ui.config;

import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.sbrm.ui.util.HaUiUtil;
import oracle.sysman.sbrm.impl.parser.generated.CompressionType;
import oracle.sysman.sbrm.impl.parser.generated.DBLRAType;
import oracle.sysman.sbrm.impl.parser.generated.DatabaseServiceType;
import oracle.sysman.sbrm.impl.parser.generated.DiskBackupType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectFactory;
import oracle.sysman.sbrm.impl.parser.generated.OracleCloudType;
import oracle.sysman.sbrm.impl.parser.generated.PolicyType;
import oracle.sysman.sbrm.impl.parser.generated.RmanEncryptionType;
import oracle.sysman.sbrm.impl.parser.generated.TapeBackupType;

/**
 * Managed bean holding the backup policy settings of an SBRM configuration detail page.
 * HA stands for HighAvailability, SBRM- Simplified Backup Restore Management.
 */
public class HaConfigDetailPolicyBean
{
  private String    _configName;
  /**
   * Root policy object holding piece size, datafile flags and retention; it stays null until
   * injected through setPolicy or until a policy setter first needs it, and its getters report
   * defaults while it is null.
   */
  private PolicyType _policy = null;
  private DiskBackupType _diskBackup = null;
  /**
   * Single factory used by every lazy-create branch in the bean, so each missing element is built
   * from the same generated type set.
   */
  private ObjectFactory _objectFactory = new ObjectFactory();

  /**
   * Sub-settings kept outside _policy; each stays null until injected through its own setter or
   * created by the first setter that writes into it.
   */
  private CompressionType _compression = null;
  private RmanEncryptionType _rmanEncryption = null;
  private TapeBackupType _tapeBackup = null;

  /**
   * The encryption options of _dblra and _oracleCloud, together with the DB disk and DB tape
   * options, decide isDisableRMANEncryption.
   */
  private DBLRAType _dblra = null;
  private OracleCloudType _oracleCloud = null;
  private DatabaseServiceType _databaseService = null;

  // Disk Backup constants
  private static String DiskBkupEncryptionOff = "off";
  /**
   * These statics are not final and have public setters, so a change made through any instance is
   * seen by every instance and alters the comparisons in isDisableRMANEncryption and
   * valueChangeListener.
   */
  private static String DiskBkupEncryptionUseRMAN = "useRman";

  // Tape Backup constants 
  private static String TapeBkupEncryptionOff = "off";
  /**
   * Only TapeBkupEncryptionOff and TapeBkupEncryptionuseRman take part in logic here; the
   * forced-off and on values are only returned by their getters.
   */
  private static String TapeBkupEncryptionForcedOff = "forcedoff";
  private static String TapeBkupEncryptionOn = "on";
  private static String TapeBkupEncryptionuseRman = "useRman";
  /**
   * File-system tape options; only FSTapeBkupEncryptionTrans enables the algorithm and passphrase,
   * through getUseFSTapeBkupEncryptionTrans.
   */
  private static String FSTapeBkupEncryptionOff = "off";
  private static String FSTapeBkupEncryptionForcedOff = "forcedoff";
  private static String FSTapeBkupEncryptionOn = "on";
  protected static String FSTapeBkupEncryptionTrans = "transient";
  /**
   * Algorithm reported by getFSTapeBkupAlgorithm while none is stored, and written back when
   * transient encryption is chosen.
   */
  private static String DEFAULT_FSTAPE_ENCRYPTION_ALGORITHM = "aes192";
  
  /**
   * Fallbacks returned by getters while the element is absent; DEFAULT_COMPRESSION_RELEASE also
   * marks default-compression mode when stored as the release.
   */
  private static final String BASIC_COMPRESSION_ALGORITHM = "BASIC";
  private static final String DEFAULT_COMPRESSION_RELEASE = "Default";
  /**
   * Day count shown by getRetentionTime whenever no retention time is stored, in any retention
   * mode.
   */
  private static final String DEFAULT_RETENTION_TIME = "30";
  /**
   * Priority shown by getJobPriority while the file-system tape element has none.
   */
  private static final String DEFAULT_OSB_JOB_PRIORITY = "100";
  
  private static HALogger logger = new EMLogger(HaConfigDetailPolicyBean.class.getName());
  /**
   * Bundle is resolved once per bean instance with the client locale and supplies every message
   * used by showError and the validators.
   */
  private ResourceBundle m_resourceBundle = ResourceBundle.getBundle(
      "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());
  /**
   * Compared against "View" by isViewMode, so setAction must run before that check.
   */
  private String _action = null;
  /**
   * Kept as a string; only a case-insensitive "true" makes isDblraVisibleInPolicy return true.
   */
  private String _dblraVisible;

  public HaConfigDetailPolicyBean() {}

  public void setConfigName(String _configName)
  {
    this._configName = _configName;
  }

  public String getConfigName()
  {
    return _configName;
  }

  /**
   * Replaces the whole policy object; piece size, datafile flags and retention are all read from
   * it, so passing null makes their getters fall back to defaults.
   */
  public void setPolicy(PolicyType _policy)
  {
    this._policy = _policy;
  }

  public PolicyType getPolicy()
  {
    return _policy;
  }

  public void setDiskBackup(DiskBackupType _diskBackup)
  {
    this._diskBackup = _diskBackup;
  }

  public DiskBackupType getDiskBackup()
  {
    return _diskBackup;
  }

  public void setTapeBackup(TapeBackupType tapeBackup)
  {
    this._tapeBackup = tapeBackup;
  }

  public TapeBackupType getTapeBackup()
  {
    return _tapeBackup;
  }

  /**
   * Set target profile policy max backup piece 
   * @param maxBackupPieceSize
   */
  public void setMaxBackupPieceSize(String maxBackupPieceSize)
  {
    // Ensures the policy and its piece-size element exist before writing, even when the value is
    // then cleared.
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    if( this._policy.getMaxBackupPieceSize() == null )
    {
      this._policy.setMaxBackupPieceSize(this._objectFactory.createMaxBackupPieceSizeType());
    }
    if( maxBackupPieceSize != null && !maxBackupPieceSize.isEmpty() )
    {
      this._policy.getMaxBackupPieceSize().setValue(maxBackupPieceSize);
      // Round-trips the unit through its getter so an unset unit becomes explicit: with no unit
      // the getter answers "MB" and the setter writes "M"; a stored "G" reads "GB" and is written
      // back as "G".
      setMaxBackupPieceSizeUnit(getMaxBackupPieceSizeUnit());
    }
    else
    {
      // A null or empty size removes the whole piece-size element, unit included, so
      // getMaxBackupPieceSize then returns "" and the unit getter falls back to "MB".
      this._policy.setMaxBackupPieceSize(null);
    }
  }

  /**
   * Set target profile policy compression settings 
   * @param compression
   */
  public void setCompression(CompressionType compression)
  {
    this._compression = compression;
  }

  /**
   * Get target profile policy compression settings 
   * @return compression
   */
  public CompressionType getCompression()
  {
    return this._compression;
  }

  /**
   * Set target profile policy RMAN encryption 
   * @param rmanEncryption
   */
  public void setRmanEncryption(RmanEncryptionType rmanEncryption)
  {
    this._rmanEncryption = rmanEncryption;
  }

  /**
   * Get target profile policy RMAN encryption 
   * @return
   */
  public RmanEncryptionType getRmanEncryption()
  {
    return this._rmanEncryption;
  }

  /**
   * Get target profile policy max backup piece size
   * @return maxBackupPieceSize
   */
  public String getMaxBackupPieceSize()
  {
    if( this._policy != null )
    {
      if( (this._policy.getMaxBackupPieceSize() != null) && (this._policy.getMaxBackupPieceSize().getValue() != null) )
      {
        return this._policy.getMaxBackupPieceSize().getValue();
      }
    }
    // Empty string rather than null when no size is stored, so the input shows blank.
    return "";
  }

  /**
   * Stores only the first character of the label as given, untrimmed, so "GB" is kept as "G" and
   * "KB" as "K"; a null or blank label leaves any stored unit unchanged while still creating the
   * policy and piece-size objects.
   */
  public void setMaxBackupPieceSizeUnit(String value)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    if( this._policy.getMaxBackupPieceSize() == null )
    {
      this._policy.setMaxBackupPieceSize(this._objectFactory.createMaxBackupPieceSizeType());
    }
    if( (value != null) && !value.trim().equals("") )
    {
      this._policy.getMaxBackupPieceSize().setDataStorageUnit(value.substring(0, 1));
    }
  }

  /**
   * Maps the stored one-letter unit back to a label: "K" gives "KB", "G" gives "GB", and "M", a
   * blank unit, any other letter or no unit at all give "MB".
   */
  public String getMaxBackupPieceSizeUnit()
  {
    if( this._policy != null )
    {
      if( (this._policy.getMaxBackupPieceSize() != null) && (this._policy.getMaxBackupPieceSize().getDataStorageUnit() != null) )
      {
        String val = this._policy.getMaxBackupPieceSize().getDataStorageUnit();
        if( val.trim().equals("") || (val.equals("M")) )
        {
          return "MB";
        }
        else if( val.equals("K") )
        {
          return "KB";
        }
        else if( val.equals("G") )
        {
          return "GB";
        }
      }
    }
    return "MB";
  }

  /**
   * set target profile policy "Back up all datafiles" 
   * @param _backupAllDatafiles
   */
  public void setBackupAllDatafiles(boolean _backupAllDatafiles)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    this._policy.setBackupAllDatafiles(_backupAllDatafiles);
  }

  /**
   * Get target profile policy "Back up all datafiles"
   * @return _backupAllDatafiles
   */
  public boolean isBackupAllDatafiles()
  {
    // With no policy object this flag, like the tablespace flag below, reads as true.
    if( this._policy != null )
    {
      return this._policy.isBackupAllDatafiles();
    }
    return true;
  }

  /**
   * Set target profile policy "Do not exclude Tablespaces" 
   * @param _dontExcludeTablespaces
   */
  public void setDontExcludeTablespaces(boolean _dontExcludeTablespaces)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    this._policy.setNotExcludeTablespaces(_dontExcludeTablespaces);
  }

  /**
   * Get target profile policy "Do not exclude Tablespaces"
   * @return _dontExcludeTablespaces
   */
  public boolean isDontExcludeTablespaces()
  {
    if( this._policy != null )
    {
      return this._policy.isNotExcludeTablespaces();
    }
    return true;
  }

  /**
   * Set target profile policy retention default to target 
   * @param value
   */
  public void setDefaultToTarget(boolean value)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    if( this._policy.getRetentionPolicy() == null )
    {
      this._policy.setRetentionPolicy(this._objectFactory.createRetentionPolicyType());
    }
    // Retention is held as three exclusive modes: a defaultToTarget marker, a forever marker, or
    // neither, which means a day count.
    if( value )
    {
      // The day count is cleared only when the marker is newly added; setting true while it
      // already exists leaves the retention policy untouched.
      if( this._policy.getRetentionPolicy().getDefaultToTarget() == null )
      {
        this._policy.getRetentionPolicy().setDefaultToTarget(this._objectFactory.createAnyType());
        this._policy.getRetentionPolicy().setRetentionTimeInDays(null);
      }
    }
    else
    {
      // Removing the marker does not restore a day count, so getRetentionTime reports "30" until a
      // value is written.
      this._policy.getRetentionPolicy().setDefaultToTarget(null);
    }
  }

  /**
   * Get target profile policy retention default to target
   * @return true if set
   */
  public boolean isDefaultToTarget()
  {
    if( this._policy != null )
    {
      // Only the marker's presence decides the mode; its content is never read.
      if( (this._policy.getRetentionPolicy() != null) && (this._policy.getRetentionPolicy().getDefaultToTarget() != null) )
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Set target profile policy retention forever 
   * @param value
   */
  public void setRetentionForever(boolean value)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    if( this._policy.getRetentionPolicy() == null )
    {
      this._policy.setRetentionPolicy(this._objectFactory.createRetentionPolicyType());
    }
    if( value )
    {
      // Same rule as the target marker: adding the forever marker drops any stored day count, and
      // an existing marker is left as it is.
      if( this._policy.getRetentionPolicy().getForever() == null )
      {
        this._policy.getRetentionPolicy().setForever(this._objectFactory.createAnyType());
        this._policy.getRetentionPolicy().setRetentionTimeInDays(null);
      }
    }
    else
    {
      this._policy.getRetentionPolicy().setForever(null);
    }
  }

  /**
   * Get target profile policy retention forever
   * @return true if retention forever is set
   */
  public boolean isRetentionForever()
  {
    if( this._policy != null )
    {
      if( (this._policy.getRetentionPolicy() != null) && (this._policy.getRetentionPolicy().getForever() != null) )
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Set target profile policy retention in days 
   * @param value
   */
  public void setRetentionDays(boolean value)
  {
    // Days mode has no marker of its own, so selecting it removes both markers; false does
    // nothing, because leaving days mode happens by adding another marker.
    if( value )
    {
      setRetentionForever(false);
      setDefaultToTarget(false);
    }
  }

  /**
   * Get target profile policy retention in days
   * @return true if set
   */
  public boolean isRetentionDays()
  {
    // Holds exactly when neither marker exists, which includes the case where no policy or
    // retention object exists yet.
    return !isRetentionForever() && !isDefaultToTarget();
  }

  /**
   * Set target profile policy retention time 
   * @param retentionTime
   */
  public void setRetentionTime(String retentionTime)
  {
    if( this._policy == null )
    {
      this._policy = this._objectFactory.createPolicyType();
    }
    if( this._policy.getRetentionPolicy() == null )
    {
      this._policy.setRetentionPolicy(this._objectFactory.createRetentionPolicyType());
    }
    // The day count is written only in days mode and ignored if either marker is present; a
    // non-numeric string such as "ten" makes new BigInteger throw NumberFormatException.
    if( (retentionTime != null) && !(isRetentionForever() || isDefaultToTarget()) )
    {
      this._policy.getRetentionPolicy().setRetentionTimeInDays(new BigInteger(retentionTime));
    }
  }

  /**
   * Get target profile policy retention time
   * @return RetentionTime
   */
  public String getRetentionTime()
  {
    if( this._policy != null )
    {
      if( (this._policy.getRetentionPolicy() != null) && (this._policy.getRetentionPolicy().getRetentionTimeInDays() != null) )
      {
        return this._policy.getRetentionPolicy().getRetentionTimeInDays().toString();
      }
    }
    // Shown whenever no day count is stored, including in forever and default-to-target modes.
    return DEFAULT_RETENTION_TIME;
  }

  /**
   * Set target profile policy compression algorithm name
   * @param value
   */
  public void setCompressionAlgorithm(String value)
  {
    // Creates the compression element on first write; the release and optimize-for-load setters
    // share the same element.
    if( this._compression == null )
    {
      this._compression = this._objectFactory.createCompressionType();
    }
    this._compression.setAlgorithmName(value);
  }

  /**
   * Get target profile policy compression algorithm name
   * @return AlgorithmName
   */
  public String getCompressionAlgorithm()
  {
    // A null or empty algorithm name reads as "BASIC".
    if( (this._compression != null) && (this._compression.getAlgorithmName() != null) && !this._compression.getAlgorithmName().isEmpty() )
    {
      return this._compression.getAlgorithmName();
    }
    return BASIC_COMPRESSION_ALGORITHM;
  }

  /**
   * Set target profile policy compression release
   * @param value
   */
  public void setCompressionRelease(String value)
  {
    if( this._compression == null )
    {
      this._compression = this._objectFactory.createCompressionType();
    }
    this._compression.setRelease(value);
  }

  /**
   * Get target profile policy compression release
   * @return _compression.getRelease()
   */
  public String getCompressionRelease()
  {
    // A missing release reads as "Default", which makes isDefaultCompression true; an empty stored
    // release is returned as is and counts as custom.
    if( (this._compression == null) || (this._compression.getRelease() == null) )
    {
      return DEFAULT_COMPRESSION_RELEASE;
    }
    return (this._compression.getRelease());
  }

  /**
   * Set target profile policy compression release to default
   * @param value
   */
  public void setDefaultCompression(boolean value)
  {
    // false is ignored; the mode only changes when the other option writes its own release.
    if( value )
    {
      setCompressionRelease(DEFAULT_COMPRESSION_RELEASE);
    }
  }

  /**
   * Get target profile policy default compression release
   * @return setting
   */
  public boolean isDefaultCompression()
  {
    // Case-insensitive, so a stored "DEFAULT" also counts as default mode.
    return getCompressionRelease().equalsIgnoreCase(DEFAULT_COMPRESSION_RELEASE);
  }

  /**
   * Set target profile policy compression release to custom
   * @param value
   */
  public void setCustomCompression(boolean value)
  {
    if( value )
    {
      // Writing the release back makes the compression element exist when custom is picked. A
      // default release is cleared to empty so the custom state holds until the user enters one.
      setCompressionRelease(isDefaultCompression() ? "" : getCompressionRelease());
    }
  }

  /**
   * Get target profile policy custom compression release
   * @return setting
   */
  public boolean isCustomCompression()
  {
    // Default and custom are complements, both derived from the release string alone.
    return !isDefaultCompression();
  }

  /**
   * Get the current EM user
   * @return setting
   */
  public String getEmUser()
  {
    // Reads the user from the current EM execution context on each call; nothing is cached in the
    // bean.
    return EMExecutionContext.getExecutionContext().getEMUser();
  }

  /**
   * Set target profile policy compression optimize for load
   * @param value
   */
  public void setOptimizeForLoad(boolean value)
  {
    if( this._compression == null )
    {
      this._compression = this._objectFactory.createCompressionType();
    }
    this._compression.setOptimizeForLoad(value);
  }

  /**
   * Get target profile policy compression optimize for load
   * @return setting
   */
  public boolean isOptimizeForLoad()
  {
    // Without a compression element the flag reads false.
    if( this._compression != null )
    {
      return this._compression.isOptimizeForLoad();
    }
    return false;
  }

  /**
   * Set target profile policy RMAN encryption algorithm
   * @param value
   */
  public void setRMANEncryptionAlgorithm(String value)
  {
    if( this._rmanEncryption == null )
    {
      this._rmanEncryption = this._objectFactory.createRmanEncryptionType();
    }
    this._rmanEncryption.setAlgorithm(value);
  }

  /**
   * Get target profile policy RMAN encryption algorithm
   * @return AlgorithmName
   */
  public String getRMANEncryptionAlgorithm()
  {
    // Without an RMAN encryption element or algorithm this reports "AES128"; valueChangeListener
    // writes that value back when a backup type switches to "useRman".
    if( (this._rmanEncryption != null) && (this._rmanEncryption.getAlgorithm() != null) )
    {
      return this._rmanEncryption.getAlgorithm();
    }
    return "AES128";
  }

  /**
   * Set target profile policy encryption using wallet
   * @param value
   */
  public void setEncryptUsingOEW(boolean value)
  {
    if( this._rmanEncryption == null )
    {
      this._rmanEncryption = this._objectFactory.createRmanEncryptionType();
    }
    this._rmanEncryption.setUseWalletEncryption(value);
  }

  /**
   * Get target profile policy encryption using wallet
   * @return wallet status
   */
  public boolean isEncryptUsingOEW()
  {
    // Wallet encryption reads false until an RMAN encryption element exists.
    if( this._rmanEncryption != null )
    {
      return this._rmanEncryption.isUseWalletEncryption();
    }
    return false;
  }

  /**
   * Set target profile User-Supplied password 
   * @param value
   */
  public void setEncryptUsingUSE(boolean value)
  {
    if( this._rmanEncryption == null )
    {
      this._rmanEncryption = this._objectFactory.createRmanEncryptionType();
    }
    // The user-supplied element's presence is what enables the password fields; setting null also
    // drops any credential GUID stored beneath it.
    if( value )
    {
      this._rmanEncryption.setUserSuppliedEncryption(this._objectFactory.createUserSuppliedEncryption());
    }
    else
    {
      this._rmanEncryption.setUserSuppliedEncryption(null);
    }
  }

  public boolean isDisableRmanPassword()
  {
    // True while no user-supplied element exists; both RMAN password setters use it to skip their
    // work.
    if( (this._rmanEncryption != null) && (this._rmanEncryption.getUserSuppliedEncryption()) != null )
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public boolean isEncryptUsingUSE()
  {
    // Inverse of isDisableRmanPassword, so the checkbox state and password-field enablement cannot
    // disagree.
    if( !isDisableRmanPassword() )
    {
      return true;
    }
    return false;
  }

  /**
   * Set target profile policy password confirmation to check if the passwords are matching 
   * @param value
   */
  public void setRMANEncryptionConfirmPasswd(String value)
  {
    // Skips all checks when the password option is off or no backup type uses "useRman", so hidden
    // fields never raise errors.
    if( isDisableRmanPassword() || isDisableRMANEncryption() )
    {
      return;
    }

    if( (value == null) || value.trim().equals("") )
    {
      // showError always throws, so an empty confirmation stops here and the mismatch check below
      // does not run.
      showError("ERROR_EMPTY_CONFIRM_PASSWORD");
    }

    // Compares with the password currently stored, resolved from its credential GUID; if none is
    // stored yet the result is "", so any non-empty confirmation is reported as a mismatch.
    String pwd = getRMANEncryptionPasswd();
    if( (pwd == null) || !pwd.equals(value) )
    {
      showError("ERROR_PASSWORD_MISMATCH");
    }
  }

  /**
   * Get target profile policy password confirmation to check if the passwords are matching
   * @return Confirm password
   */
  public String getRMANEncryptionConfirmPasswd()
  {
    // Returns the stored password so the confirmation field is refilled with the same value after
    // a round trip.
    return getRMANEncryptionPasswd();
  }

  /**
   * Set target profile policy Password 
   * @param value
   */
  public void setRMANEncryptionPasswd(String value)
  {
    // Same gating as the confirmation setter: nothing is checked or stored while the password
    // option is off or no backup type uses "useRman".
    if( isDisableRmanPassword() || isDisableRMANEncryption() )
    {
      return;
    }

    String credRefGuid = null;
    if( (value == null) || value.trim().equals("") )
    {
      // Throws through showError, ending the method before the confirmation lookup or any storage.
      showError("ERROR_EMPTY_PASSWORD");
    }

    UIComponent comp = null;
    // Looks up the confirmation input in the view root by id; if it is missing or not a
    // RichInputText, the match check is skipped entirely.
    comp = HaUiUtil.findComponentInRoot("encryptConfPwd");
    if( null != comp && comp instanceof RichInputText )
    {
      // An unset local value on the confirmation field counts as a mismatch, while a set local
      // value that is null passes.
      if( !((RichInputText) comp).isLocalValueSet() )
      {
        showError("ERROR_PASSWORD_MISMATCH");
      }
      else
      {
        String confPwd = (String) ((RichInputText) comp).getLocalValue();
        if( confPwd != null && !confPwd.equals(value) )
        {
          showError("ERROR_PASSWORD_MISMATCH");
        }
      }
    }

    try
    {
      // Only the credential GUID from HAUtil is stored, never the password; any exception is
      // logged and rethrown as an EMApplicationException through showError.
      credRefGuid = HAUtil.fetchGuidFromPasswd(value);
    }
    catch( Exception e )
    {
      logger.error("HaConfigDetailPolicyBean.setRMANEncryptionPasswd: " + e.getMessage());
      showError(e);
    }

    // A null GUID returns quietly, leaving any earlier credential in place.
    if( null == credRefGuid )
    {
      return;
    }

    // Builds the missing chain from RMAN encryption down to EM credentials one level at a time, so
    // existing siblings such as the algorithm and wallet flag are kept.
    if( this._rmanEncryption == null )
    {
      this._rmanEncryption = this._objectFactory.createRmanEncryptionType();
    }

    if( this._rmanEncryption.getUserSuppliedEncryption() == null )
    {
      this._rmanEncryption.setUserSuppliedEncryption(this._objectFactory.createUserSuppliedEncryptionType());
    }

    if( this._rmanEncryption.getUserSuppliedEncryption().getPassphrase() == null )
    {
      this._rmanEncryption.getUserSuppliedEncryption().setPassphrase(this._objectFactory.createPassphraseType());
    }

    if( this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().getEMCredentials() == null )
    {
      this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().setEMCredentials(this._objectFactory.createEMCredentials());
    }

    this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().getEMCredentials().setCredentialName(credRefGuid);
  }

  /**
   * Get target profile policy Password 
   * @return pwd
   */
  public String getRMANEncryptionPasswd()
  {
    // Every link of the chain must be present; any gap, a lookup exception or a null lookup result
    // gives "".
    if( (this._rmanEncryption != null) && (this._rmanEncryption.getUserSuppliedEncryption() != null) && (this._rmanEncryption.getUserSuppliedEncryption().getPassphrase() != null) && (this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().getEMCredentials() != null) && (this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().getEMCredentials().getCredentialName() != null) )
    {
      String credRefGuid = this._rmanEncryption.getUserSuppliedEncryption().getPassphrase().getEMCredentials().getCredentialName();
      String pwd = null;
      try
      {
        pwd = HAUtil.fetchPasswdFromGuid(credRefGuid);
      }
      catch( Exception e )
      {
        logger.error("HaConfigDetailPolicyBean.getRMANEncryptionPasswd: " + e.getMessage());
        // Ignore
      }

      if( pwd != null )
      {
        return pwd;
      }
    }
    return "";
  }

  /**
   * Creates the disk backup object and its database child on demand before storing the option
   * string.
   */
  public void setDBDiskBackupEncryption(String value)
  {
    if( this._diskBackup == null )
    {
      this._diskBackup = this._objectFactory.createDiskBackupType();
    }
    if( this._diskBackup.getDBDiskBackup() == null )
    {
      this._diskBackup.setDBDiskBackup(this._objectFactory.createDBDiskBackupType());
    }
    this._diskBackup.getDBDiskBackup().setEncryptionOption(value);
  }

  /**
   * Falls back to "off" through DiskBkupEncryptionOff; the cloud and DBLRA getters use the same
   * fallback.
   */
  public String getDBDiskBackupEncryption()
  {
    if( (this._diskBackup != null) && (this._diskBackup.getDBDiskBackup() != null) && (this._diskBackup.getDBDiskBackup().getEncryptionOption() != null) )
    {
      return this._diskBackup.getDBDiskBackup().getEncryptionOption();
    }
    return DiskBkupEncryptionOff;
  }

  public void setCloudBackupEncryption(String value)
  {
    if( this._oracleCloud == null )
    {
      this._oracleCloud = this._objectFactory.createOracleCloudType();
    }
    this._oracleCloud.setEncryptionOption(value);
  }

  public String getCloudBackupEncryption()
  {
    if( (this._oracleCloud != null) && (this._oracleCloud.getEncryptionOption() != null) )
    {
      return this._oracleCloud.getEncryptionOption();
    }
    return DiskBkupEncryptionOff;
  }
  
  /**
   * The window is stored as a BigInteger parsed from the string, so non-numeric input throws
   * NumberFormatException here.
   */
  public void setDiskRecoveryWindow(String value)
  {
    if( this._databaseService == null )
    {
      this._databaseService = this._objectFactory.createDatabaseServiceType();
    }
    if( this._databaseService.getDiskRecoveryWindow() == null )
    {
      this._databaseService.setDiskRecoveryWindow(this._objectFactory.createDiskRecoveryWindow());
    }
    this._databaseService.getDiskRecoveryWindow().setValue(new BigInteger(value));
  }

  /**
   * Returns null rather than a default when unset; validateOSSRecoveryWindow relies on this to
   * skip its comparison.
   */
  public String getDiskRecoveryWindow()
  {
    if( (this._databaseService != null) && (this._databaseService.getDiskRecoveryWindow() != null) && (this._databaseService.getDiskRecoveryWindow().getValue() != null) )
    {
      return this._databaseService.getDiskRecoveryWindow().getValue().toString();
    }
    return null;
  }

  /**
   * Creates the same window element as setDiskRecoveryWindow, so value and unit can be set in
   * either order.
   */
  public void setDiskRecoveryWindowUnit(String value)
  {
    if( this._databaseService == null )
    {
      this._databaseService = this._objectFactory.createDatabaseServiceType();
    }
    if( this._databaseService.getDiskRecoveryWindow() == null )
    {
      this._databaseService.setDiskRecoveryWindow(this._objectFactory.createDiskRecoveryWindow());
    }
    this._databaseService.getDiskRecoveryWindow().setIntervalUnit(value);
  }

  public void setStorageServiceRecoveryWindow(String value)
  {
    if( this._databaseService == null )
    {
      this._databaseService = this._objectFactory.createDatabaseServiceType();
    }
    if( this._databaseService.getStorageServiceRecoveryWindow() == null )
    {
      this._databaseService.setStorageServiceRecoveryWindow(this._objectFactory.createStorageServiceRecoveryWindow());
    }
    // Parsed the same way as the disk window; non-numeric input throws NumberFormatException.
    this._databaseService.getStorageServiceRecoveryWindow().setValue(new BigInteger(value));
  }

  public String getStorageServiceRecoveryWindow()
  {
    if( (this._databaseService != null) && (this._databaseService.getStorageServiceRecoveryWindow() != null) && (this._databaseService.getStorageServiceRecoveryWindow().getValue() != null) )
    {
      return this._databaseService.getStorageServiceRecoveryWindow().getValue().toString();
    }
    return null;
  }

  public void setUnprotectedWindow(String value)
  {
    if( this._databaseService == null )
    {
      this._databaseService = this._objectFactory.createDatabaseServiceType();
    }
    if( this._databaseService.getUnprotectedWindow() == null )
    {
      this._databaseService.setUnprotectedWindow(this._objectFactory.createUnprotectedWindow());
    }
    this._databaseService.getUnprotectedWindow().setValue(new BigInteger(value));
  }

  public String getUnprotectedWindow()
  {
    if( (this._databaseService != null) && (this._databaseService.getUnprotectedWindow() != null) && (this._databaseService.getUnprotectedWindow().getValue() != null) )
    {
      return this._databaseService.getUnprotectedWindow().getValue().toString();
    }
    return null;
  }
  
  /**
   * Writes the static field, so the new value applies to every instance of the bean; the same
   * holds for each static setter below.
   */
  public void setDiskBkupEncryptionOff(String DiskBkupEncryptionOff)
  {
    HaConfigDetailPolicyBean.DiskBkupEncryptionOff = DiskBkupEncryptionOff;
  }

  public String getDiskBkupEncryptionOff()
  {
    return DiskBkupEncryptionOff;
  }

  public void setDiskBkupEncryptionUseRMAN(String DiskBkupEncryptionUseRMAN)
  {
    HaConfigDetailPolicyBean.DiskBkupEncryptionUseRMAN = DiskBkupEncryptionUseRMAN;
  }

  public String getDiskBkupEncryptionUseRMAN()
  {
    return DiskBkupEncryptionUseRMAN;
  }

  public void setDBTapeBackupEncryption(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getDBTapeBackup() == null )
    {
      this._tapeBackup.setDBTapeBackup(this._objectFactory.createDBTapeBackupType());
    }
    this._tapeBackup.getDBTapeBackup().setEncryptionOption(value);
  }

  /**
   * Unset options read as "off" through their getters, so they never count. For example disk "off"
   * and cloud "useRman" give false, which enables the RMAN password fields.
   */
  public boolean isDisableRMANEncryption()
  {
    // check all backup types to see if any is "useRman"
    return !((getDBDiskBackupEncryption().equals(DiskBkupEncryptionUseRMAN))
          || (getDBTapeBackupEncryption().equals(TapeBkupEncryptionuseRman))
          || (getDblraBackupEncryption().equals(DiskBkupEncryptionUseRMAN))
          || (getCloudBackupEncryption().equals(DiskBkupEncryptionUseRMAN))
          );
  }

  public String getDBTapeBackupEncryption()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getDBTapeBackup() != null) && (this._tapeBackup.getDBTapeBackup().getEncryptionOption() != null) )
    {
      return this._tapeBackup.getDBTapeBackup().getEncryptionOption();
    }
    // Falls back to "off" when no DB tape option is stored.
    return TapeBkupEncryptionOff;
  }

  public void setTapeBkupEncryptionOn(String TapeBkupEncryptionOn)
  {
    HaConfigDetailPolicyBean.TapeBkupEncryptionOn = TapeBkupEncryptionOn;
  }

  public String getTapeBkupEncryptionOn()
  {
    return TapeBkupEncryptionOn;
  }

  public void setTapeBkupEncryptionOff(String TapeBkupEncryptionOff)
  {
    HaConfigDetailPolicyBean.TapeBkupEncryptionOff = TapeBkupEncryptionOff;
  }

  public String getTapeBkupEncryptionOff()
  {
    return TapeBkupEncryptionOff;
  }

  public void setTapeBkupEncryptionForcedOff(String TapeBkupEncryptionForcedOff)
  {
    HaConfigDetailPolicyBean.TapeBkupEncryptionForcedOff = TapeBkupEncryptionForcedOff;
  }

  public String getTapeBkupEncryptionForcedOff()
  {
    return TapeBkupEncryptionForcedOff;
  }

  public void setTapeBkupEncryptionuseRman(String TapeBkupEncryptionuseRman)
  {
    HaConfigDetailPolicyBean.TapeBkupEncryptionuseRman = TapeBkupEncryptionuseRman;
  }

  public String getTapeBkupEncryptionuseRman()
  {
    return TapeBkupEncryptionuseRman;
  }

  public void setJobPriority(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
    // Creates the tape and file-system tape objects first; the priority is parsed with new
    // BigInteger, so non-numeric input throws NumberFormatException.
    this._tapeBackup.getFSTapeBackup().setPriority(new BigInteger(value));

  }

  public String getJobPriority()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getPriority() != null) )
    {
      return this._tapeBackup.getFSTapeBackup().getPriority().toString();
    }
    // "100" is shown while no priority is stored.
    return DEFAULT_OSB_JOB_PRIORITY;
  }

  public void setJobExpiration(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
    if( this._tapeBackup.getFSTapeBackup().getExpiration() == null )
    {
      this._tapeBackup.getFSTapeBackup().setExpiration(this._objectFactory.createExpirationType());
    }
    // Value is trimmed and parsed as a long; a null or blank value removes the whole expiration
    // element, unit included.
    if( (value != null) && !value.trim().equals("") )
    {
      this._tapeBackup.getFSTapeBackup().getExpiration().setValue(Long.parseLong(value.trim()));
    }
    else
    {
      // Because this removal also drops the unit, call order matters: a blank value set after
      // setJobExpirationUnit("forever") discards that unit, while the unit setter running
      // afterwards recreates the element.
      this._tapeBackup.getFSTapeBackup().setExpiration(null);
    }
  }

  public String getJobExpiration()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getExpiration() != null) )
    {
      String value = Long.toString(this._tapeBackup.getFSTapeBackup().getExpiration().getValue());  
      // A stored 0 is shown as blank; 0 is what setJobExpirationUnit writes for "forever", so that
      // unit displays with an empty amount.
      if( (value != null) && !value.trim().equals("") && !value.trim().equals("0"))
      {
        return value;
      }
    }
    return "";
  }

  public void setJobExpirationUnit(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
    if( this._tapeBackup.getFSTapeBackup().getExpiration() == null )
    {
      this._tapeBackup.getFSTapeBackup().setExpiration(this._objectFactory.createExpirationType());
    }
    // A blank unit keeps whatever unit was stored before.
    if( !value.trim().equals("") )
    {
      this._tapeBackup.getFSTapeBackup().getExpiration().setTimeUnit(value);
    }
    /* If user selects Forever from dropdown,then set the expiration value to 0 */
    if( value.trim().equals("forever") )
    {
      this._tapeBackup.getFSTapeBackup().getExpiration().setValue(Long.parseLong("0"));
    }

  }

  public String getJobExpirationUnit()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getExpiration() != null) && (this._tapeBackup.getFSTapeBackup().getExpiration().getTimeUnit() != null) )
    {
      return this._tapeBackup.getFSTapeBackup().getExpiration().getTimeUnit();
    }
    // Empty string when no unit is stored.
    return "";
  }

  /**
   * The encryption option element also holds the algorithm and passphrase, so setting the option
   * keeps both.
   */
  public void setFSTapeBkupEncryption(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
     if( this._tapeBackup.getFSTapeBackup().getEncryptionOption() == null )
     {
      this._tapeBackup.getFSTapeBackup().setEncryptionOption(this._objectFactory.createEncryptionOptionType());
     }
    this._tapeBackup.getFSTapeBackup().getEncryptionOption().setOption(value);

  }

  public String getFSTapeBkupEncryption()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getEncryptionOption() != null)
          && (this._tapeBackup.getFSTapeBackup().getEncryptionOption().getOption() != null) )
    {
      return this._tapeBackup.getFSTapeBackup().getEncryptionOption().getOption();
    }
    /* If tapebackup value is not set,then off is default*/
    return FSTapeBkupEncryptionOff;
  }

  public void setFSTapeBkupEncryptionOff(String FSTapeBkupEncryptionOff)
  {
    HaConfigDetailPolicyBean.FSTapeBkupEncryptionOff = FSTapeBkupEncryptionOff;
  }

  public String getFSTapeBkupEncryptionOff()
  {
    return FSTapeBkupEncryptionOff;
  }

  public void setFSTapeBkupEncryptionForcedOff(String FSTapeBkupEncryptionForcedOff)
  {
    HaConfigDetailPolicyBean.FSTapeBkupEncryptionForcedOff = FSTapeBkupEncryptionForcedOff;
  }

  public String getFSTapeBkupEncryptionForcedOff()
  {
    return FSTapeBkupEncryptionForcedOff;
  }

  public void setFSTapeBkupEncryptionOn(String FSTapeBkupEncryptionOn)
  {
    HaConfigDetailPolicyBean.FSTapeBkupEncryptionOn = FSTapeBkupEncryptionOn;
  }

  public String getFSTapeBkupEncryptionOn()
  {
    return FSTapeBkupEncryptionOn;
  }

  public void setFSTapeBkupEncryptionTrans(String FSTapeBkupEncryptionTrans)
  {
    HaConfigDetailPolicyBean.FSTapeBkupEncryptionTrans = FSTapeBkupEncryptionTrans;
  }

  public String getFSTapeBkupEncryptionTrans()
  {
    return FSTapeBkupEncryptionTrans;
  }

  /**
   * True only for the "transient" option; it gates both file-system passphrase setters.
   */
  public boolean getUseFSTapeBkupEncryptionTrans()
  {
    return FSTapeBkupEncryptionTrans.equals(getFSTapeBkupEncryption());
  }

  /**
   * Creates the option element if needed; the algorithm sits beside the option and passphrase in
   * it.
   */
  public void setFSTapeBkupAlgorithm(String value)
  {
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
    if( this._tapeBackup.getFSTapeBackup().getEncryptionOption() == null )
    {
      this._tapeBackup.getFSTapeBackup().setEncryptionOption(this._objectFactory.createEncryptionOptionType());
    }
    this._tapeBackup.getFSTapeBackup().getEncryptionOption().setAlgorithm(value);
  }

  /**
   * Expects _tapeBackup to exist; valueChangeListener ensures this by calling
   * setFSTapeBkupEncryption first. The option value itself is kept and only algorithm and
   * passphrase are cleared.
   */
  public void removeAlgorithmAndPassphrase()
  {
    if( this._tapeBackup.getFSTapeBackup() != null && this._tapeBackup.getFSTapeBackup().getEncryptionOption() != null )
    {
      this._tapeBackup.getFSTapeBackup().getEncryptionOption().setAlgorithm(null);
      this._tapeBackup.getFSTapeBackup().getEncryptionOption().setPassphrase(null);
    }
  }
  /**
   * Clears the password element and wallet flag but keeps the algorithm; without an RMAN element
   * nothing happens.
   */
  public void removeRmanEncryption()
  {
    if(this._rmanEncryption != null)
    {
      this._rmanEncryption.setUserSuppliedEncryption(null);
      this._rmanEncryption.setUseWalletEncryption(false);
    }
  }
  
  /**
   * Falls back to "aes192" when no algorithm is stored.
   */
  public String getFSTapeBkupAlgorithm()
  {
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getEncryptionOption() != null)
          && (this._tapeBackup.getFSTapeBackup().getEncryptionOption().getAlgorithm() != null) )
    {
      return this._tapeBackup.getFSTapeBackup().getEncryptionOption().getAlgorithm();
    }
    return DEFAULT_FSTAPE_ENCRYPTION_ALGORITHM;
  }

  /**
   * Set OS backup policy Password 
   * @param value
   */
  public void setFSTapeBkupPassphrase(String value)
  {
    // Reads the stored option, so within a request this must run after setFSTapeBkupEncryption to
    // see a newly chosen "transient".
    if( !getUseFSTapeBkupEncryptionTrans() )
    {
      return;
    }

    String credRefGuid = null;

    // As in setRMANEncryptionPasswd, blank input throws through showError and stops the method,
    // the "encryptConfPP" field must hold a matching local value, and only the HAUtil GUID is
    // stored.
    if( (value == null) || value.trim().equals("") )
    {
      showError("ERROR_EMPTY_PASSPHRASE");
    }

    UIComponent comp = null;
    comp = HaUiUtil.findComponentInRoot("encryptConfPP");
    if( null != comp && comp instanceof RichInputText )
    {
      if( !((RichInputText) comp).isLocalValueSet() )
      {
        showError("ERROR_PASSPHRASE_MISMATCH");
      }
      else
      {
        String confPwd = (String) ((RichInputText) comp).getLocalValue();
        if( confPwd != null && !confPwd.equals(value) )
        {
          showError("ERROR_PASSPHRASE_MISMATCH");
        }
      }
    }
    try
    {
      credRefGuid = HAUtil.fetchGuidFromPasswd(value);
    }
    catch( Exception e )
    {
      logger.error("HaConfigDetailPolicyBean.setFSTapeBkupPassphrase: " + e.getMessage());
      showError(e);
    }
    // A null GUID leaves any earlier passphrase credential unchanged.
    if( null == credRefGuid )
    {
      return;
    }
    // Builds tape, file-system tape, option, passphrase and credential levels only where missing,
    // keeping existing siblings such as the algorithm.
    if( this._tapeBackup == null )
    {
      this._tapeBackup = this._objectFactory.createTapeBackupType();
    }
    if( this._tapeBackup.getFSTapeBackup() == null )
    {
      this._tapeBackup.setFSTapeBackup(this._objectFactory.createFSTapeBackupType());
    }
    if( this._tapeBackup.getFSTapeBackup().getEncryptionOption() == null )
    {
      this._tapeBackup.getFSTapeBackup().setEncryptionOption(this._objectFactory.createEncryptionOptionType());
    }
    if( this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase() == null )
    {
      this._tapeBackup.getFSTapeBackup().getEncryptionOption().setPassphrase(this._objectFactory.createPassphraseType());
    }
    if( this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase().getEMCredentials() == null )
    {
      this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase().setEMCredentials(this._objectFactory.createEMCredentials());
    }
    this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase().getEMCredentials().setCredentialName(credRefGuid);
  }

  /**
   * Get OS backup policy Password 
   * @return pwd
   */
  public String getFSTapeBkupPassphrase()
  {
    // Any missing link, a lookup exception or a null lookup result yields "".
    if( (this._tapeBackup != null) && (this._tapeBackup.getFSTapeBackup() != null) && (this._tapeBackup.getFSTapeBackup().getEncryptionOption() != null) && (this._tapeBackup.getFSTapeBackup()
          .getEncryptionOption().getPassphrase() != null) && (this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase().getEMCredentials() != null) && (this._tapeBackup.getFSTapeBackup()
                .getEncryptionOption().getPassphrase().getEMCredentials().getCredentialName() != null) )
    {
      String credRefGuid = this._tapeBackup.getFSTapeBackup().getEncryptionOption().getPassphrase().getEMCredentials().getCredentialName();
      String pwd = null;
      try
      {
        pwd = HAUtil.fetchPasswdFromGuid(credRefGuid);
      }
      catch( Exception e )
      {
        logger.error("HaConfigDetailPolicyBean.getFSTapeBkupPassphrase: " + e.getMessage());
        // Ignore
      }

      if( pwd != null )
      {
        return pwd;
      }
    }
    return "";
  }

  public boolean isShowOSBSettings()
  {
    // True only when an OSB admin server is present with a non-blank domain target name.
    if( (this._tapeBackup != null) && (this._tapeBackup.getOSBAdminServer() != null) && (this._tapeBackup.getOSBAdminServer().getDomainTargetName() != null) && !this._tapeBackup.getOSBAdminServer().getDomainTargetName().trim().equals(
          "") )
    {
      return true;
    }
    return false;
  }


  /**
   * Set OS backup policy password confirmation to check if the passwords are matching
   * @param value
   */
  public void setFSTapeBkupConfirmPassphrase(String value)
  {
    // Same "transient" gating as the passphrase setter, so hidden fields raise no errors.
    if( !getUseFSTapeBkupEncryptionTrans() )
    {
      return;
    }
    if( (value == null) || value.trim().equals("") )
    {
      showError("ERROR_EMPTY_CONFIRM_PASSPHRASE");
    }

    // Compares with the stored passphrase resolved from its GUID; with none stored yet the
    // comparison is against "", so a non-empty confirmation fails.
    String pwd = getFSTapeBkupPassphrase();
    if( (pwd == null) || !pwd.equals(value) )
    {
      showError("ERROR_PASSPHRASE_MISMATCH");
    }
  }

  /**
   * Get OS backup policy password confirmation to check if the passwords are matching
   * @return
   */
  public String getFSTapeBkupConfirmPassphrase()
  {
    return getFSTapeBkupPassphrase();
  }
 
  /**
   * Dispatches on the component id; the retention and compression ids must be
   * RichSelectBooleanRadio and "si1" and "si2" RichSelectBooleanCheckbox, or the casts throw
   * ClassCastException. Unknown ids change nothing but still trigger renderResponse.
   */
  public void valueChangeListener(ValueChangeEvent vce)
  {
    UIComponent comp = vce.getComponent();
    String id = comp.getId();

    if( "retainAllBkup".equals(id) )
    {
      // check if the radio button is selected
      if( ((RichSelectBooleanRadio) comp).isSelected() )
      {
        // deselect the other retention options
        setRetentionForever(true);
        // setRetentionDays(false) does nothing, so the result is the forever marker alone with the
        // target marker removed.
        setDefaultToTarget(false);
        setRetentionDays(false);
      }
      else
      {
        // Deselecting removes only the forever marker; with no other marker present the mode reads
        // as days.
        setRetentionForever(false);
      }
    }
    else if( "retainDays".equals(id) )
    {
      // check if radio button is selected
      if( ((RichSelectBooleanRadio) comp).isSelected() )
      {
        // deselect the other retention options
        setRetentionDays(true);
        // setRetentionDays(true) has already removed both markers, so these two calls change
        // nothing further.
        setDefaultToTarget(false);
        setRetentionForever(false);
      }
      else
      {
        setRetentionDays(false);
      }
    }
    else if( "defaultToTarget".equals(id) )
    {
      if( ((RichSelectBooleanRadio) comp).isSelected() )
      {
        // Adding the target marker clears the day count if the marker was absent, and removing the
        // forever marker leaves target mode alone.
        setDefaultToTarget(true);
        setRetentionDays(false);
        setRetentionForever(false);
      }
      else
      {
        setDefaultToTarget(false);
      }
    }
    else if( "specifyValue".equals(id) )
    {
      // Deselection events are ignored here and below; the compression mode changes only when one
      // of its radios is selected.
      if( ((RichSelectBooleanRadio) comp).isSelected() )
      {
        setCustomCompression(true);
      }
    }
    else if( "useDefault".equals(id) )
    {
      if( ((RichSelectBooleanRadio) comp).isSelected() )
      {
        setDefaultCompression(true);
      }
    }
    else if( "encryptDiskBkup".equals(id) || "encryptDblraBkup".equals(id) || "encryptCloudBkup".equals(id))
    {
      // The chosen option is stored into the matching backup type before the RMAN settings are
      // adjusted, so later isDisableRMANEncryption checks see the new value.
      String enc = vce.getNewValue().toString();
      
      if("encryptDiskBkup".equals(id))
      {
        setDBDiskBackupEncryption(enc);
      }
      else if("encryptDblraBkup".equals(id))
      {
        setDblraBackupEncryption(enc);
      }
      else if("encryptCloudBkup".equals(id))
      {
        setCloudBackupEncryption(enc); 
      }
      
      if( TapeBkupEncryptionuseRman.equals(enc) )
      {
        // Writing the current or default algorithm back makes the RMAN element and an explicit
        // algorithm exist, for example "AES128" when none was stored.
        setRMANEncryptionAlgorithm(getRMANEncryptionAlgorithm());
      }
      else
      {
        // For any other option the password element and wallet flag are cleared whatever the other
        // backup types use; setEncryptUsingUSE(false) then also leaves an empty RMAN element if
        // none existed.
        removeRmanEncryption();
        setEncryptUsingUSE(false);
      }

    }
    else if( "encryptDBTapeBkup".equals(id) )
    {
      String tapeEnc = vce.getNewValue().toString();
      setDBTapeBackupEncryption(tapeEnc);
      // Same RMAN handling as the disk, DBLRA and cloud branch, applied to the DB tape option.
      if( TapeBkupEncryptionuseRman.equals(tapeEnc) )
      {
        setRMANEncryptionAlgorithm(getRMANEncryptionAlgorithm());
      }
      else
      {
        removeRmanEncryption();
        setEncryptUsingUSE(false);
      }
    }
    else if( "encryptOHBkup".equals(id) )
    {
      String encrypt = vce.getNewValue().toString();
      setFSTapeBkupEncryption(encrypt);
      // Only "transient" keeps algorithm and passphrase; choosing it stores the current or default
      // "aes192" algorithm, while any other option clears both.
      if( FSTapeBkupEncryptionTrans.equals(encrypt) )
      {
        setFSTapeBkupAlgorithm(getFSTapeBkupAlgorithm());
      }
      else
      {
        removeAlgorithmAndPassphrase();
      }
    }
    else if( "si1".equals(id) )
    {
      if( ((RichSelectBooleanCheckbox) comp).isSelected() )
      {
        setEncryptUsingOEW(true);
      }
      else
      {
        setEncryptUsingOEW(false);
      }
    }
    else if( "si2".equals(id) )
    {
      if( ((RichSelectBooleanCheckbox) comp).isSelected() )
      {
        // Selecting adds an empty user-supplied element, which enables the password fields;
        // clearing removes it together with any stored credential GUID.
        setEncryptUsingUSE(true);
      }
      else
      {
        setEncryptUsingUSE(false);
      }
    }
    // Skips the remaining JSF lifecycle phases for this request and goes straight to rendering, so
    // the page redraws with the values set above.
    FacesContext.getCurrentInstance().renderResponse();
  }

  /**
   * Flag to check for mode
   * @return true if in view mode
   */
  public boolean isViewMode()
  {
    // Exact, case-sensitive comparison with "View".
    return _action.equals("View");
  }

  public void setAction(String action)
  {
    this._action = action;
  }

  public String getAction()
  {
    return _action;
  }
  
  public void showError(String bundleKey)
  {
    // Loads the message text by key from the bundle; a missing key throws MissingResourceException
    // before any error is built.
    showError( new Exception(m_resourceBundle.getString(bundleKey)));
  }

  /**
   * Always throws an unchecked EMApplicationException wrapping e, so callers never continue past a
   * showError call.
   */
  public void showError(Exception e)
  {
   LocalizedMessage mesg = new LocalizedMessage();
   throw new EMApplicationException(MessageType.ERROR, mesg, mesg, e);
  }

  public void setDblra(DBLRAType _dblra)
  {
    this._dblra = _dblra;
  }

  public DBLRAType getDblra()
  {
    return _dblra;
  }
  
  public void setDblraBackupEncryption(String value)
  {
    if( this._dblra == null )
    {
      this._dblra = this._objectFactory.createDBLRAType();
    }
    this._dblra.setEncryptionOption(value);
  }

  public String getDblraBackupEncryption()
  {
    if( (this._dblra != null) && (this._dblra.getEncryptionOption() != null) )
    {
      return this._dblra.getEncryptionOption();
    }
    // Falls back to "off" when no DBLRA option is stored.
    return DiskBkupEncryptionOff;
  }

  public void setDblraVisible(String dblraVisible)
  {
    this._dblraVisible = dblraVisible;
  }

  public String getDblraVisible()
  {
    return _dblraVisible;
  }
  
  public boolean isDblraVisibleInPolicy()
  {
    if( Boolean.TRUE.toString().equalsIgnoreCase(_dblraVisible) )
    {
      return true;
    }
    return false;
  }
  public void setDatabaseService(DatabaseServiceType _databaseService)
  {
    this._databaseService = _databaseService;
  }

  public DatabaseServiceType getDatabaseService()
  {
    return _databaseService;
  }
  
  /**
   * Accepts a String that parses to an int no greater than 14: "14" passes, "15" fails with the
   * range message. null gets the not-found message, and a non-numeric string or non-String object
   * falls into the generic catch with the numeric-value message.
   */
  public void validateDiskRecoveryWindow(FacesContext facesContext, UIComponent uIComponent, Object object)
  {
    logger.debug("validateDiskRecoveryWindow:uIComponent: " + uIComponent.getId());
    if( object == null )
    {
      FacesMessage msg =
            new FacesMessage(FacesMessage.SEVERITY_ERROR,
                  m_resourceBundle.getString("VALIDATION_FAILED_OBJECT_NOT_FOUND"),
                  m_resourceBundle.getString("VALIDATION_FAILED_OBJECT_NOT_FOUND"));
      throw new ValidatorException(msg);
    }

    try
    {
      int maxcopies;
      int tempWinGoalInt;

      tempWinGoalInt = Integer.parseInt((String) object);

      maxcopies = 14;
      
      if( tempWinGoalInt > maxcopies )
      {
        FacesMessage msg =
          new FacesMessage(FacesMessage.SEVERITY_ERROR,
                           m_resourceBundle.getString("NOT_VALID_VALUE"),
                           m_resourceBundle.getString("VALID_RECOVERY_WINDOW_RANGE"));
        throw new ValidatorException(msg);
      }
    }
    catch( ValidatorException ve )
    {
      // ValidatorException is rethrown first so the range message is not replaced by the generic
      // numeric one below.
      throw ve;
    }
    catch(Exception e)
    {
      FacesMessage msg =
            new FacesMessage(FacesMessage.SEVERITY_ERROR,
                  m_resourceBundle.getString("NOT_VALID_VALUE"),
                  m_resourceBundle.getString("NUMERIC_VALUE_MUST_BE_GIVEN"));
      throw new ValidatorException(msg);
    }
  }
  
  /**
   * The value must parse as an int within 0 to 30 and, when a disk window is stored, exceed it;
   * null, parse and cast failures get the same messages as validateDiskRecoveryWindow.
   */
  public void validateOSSRecoveryWindow(FacesContext facesContext, UIComponent uIComponent, Object object)
  {
    logger.debug("validateOSSRecoveryWindow:uIComponent: " + uIComponent.getId());
    if( object == null )
    {
      FacesMessage msg =
          new FacesMessage(FacesMessage.SEVERITY_ERROR,
                m_resourceBundle.getString("VALIDATION_FAILED_OBJECT_NOT_FOUND"),
                m_resourceBundle.getString("VALIDATION_FAILED_OBJECT_NOT_FOUND"));
      throw new ValidatorException(msg);
    }

    try
    {
      int ossRW;
      ossRW = Integer.parseInt((String) object);
      
      // range check for oss recovery window
      if( ossRW < 0 || ossRW > 30 )
      {
        FacesMessage msg =
          new FacesMessage(FacesMessage.SEVERITY_ERROR,
                           m_resourceBundle.getString("NOT_VALID_VALUE"),
                           m_resourceBundle.getString("VALID_OSS_RECOVERY_WINDOW_RANGE"));
        throw new ValidatorException(msg);
      }

      // Compare oss recovery window with disk recovery window
      String diskRWString = getDiskRecoveryWindow();
      // An unset disk window returns null, leaving only the range check. With a disk window of 7,
      // an OSS value of 7 fails and 8 passes.
      if( null != diskRWString )
      { // Disk recovery window is set
        // oss recovery window should be greater than disk recovery window
        int diskRW = Integer.parseInt(diskRWString);
        if( ossRW <= diskRW )
        {
          FacesMessage msg =
            new FacesMessage(FacesMessage.SEVERITY_ERROR,
                             m_resourceBundle.getString("NOT_VALID_VALUE"),
                             m_resourceBundle.getString("RECOVERY_WINDOW_VALIDATION_MSG"));
          throw new ValidatorException(msg);
        }
        
      }
          
    }
    catch( ValidatorException ve )
    {
      // Keeps the specific range or comparison message instead of the generic numeric one.
      throw ve;
    }
    catch(Exception e)
    {
      FacesMessage msg =
            new FacesMessage(FacesMessage.SEVERITY_ERROR,
                  m_resourceBundle.getString("NOT_VALID_VALUE"),
                  m_resourceBundle.getString("NUMERIC_VALUE_MUST_BE_GIVEN"));
      throw new ValidatorException(msg);
    }

  }
  
  public void setOracleCloud(OracleCloudType cloud)
  {
    this._oracleCloud = cloud;
  }

  public OracleCloudType getOracleCloud()
  {
    return _oracleCloud;
  }
  
  public boolean isShowDiskSettings()
  {
    // Disk settings are hidden whenever HaUiUtil reports a cloud context.
    if( HaUiUtil.isFromCloud() )
    {
      return false;
    }
    return true;
  }
  
  
}
