/*
 * Creates and recognises the bound objects of one schema package, whose Impl classes are built
 * from either an XMLDocument or an XMLElement. Every create method and newInstance passes the one
 * XMLDocument held in ownerDocument to the Impl constructor, so these objects share that owner
 * until setOwnerDocument replaces it. unmarshal instead wraps an already parsed element, choosing
 * the Impl by the element's local name. Overloads that take a value build the empty object first
 * and then hand the value to setValue. newInstance matches fully qualified interface names and
 * unmarshal matches unqualified element names; both return null for any name they do not list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.math.BigInteger;
import java.net.URL;
import java.util.Calendar;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Keeps no registry or cache. Each create call, and each newInstance or unmarshal call that
 * matches a name, builds a new object, so two calls for the same interface never return the same
 * instance. The factory keeps no reference to anything it returns; its only state is the owner
 * document field.
 */
public class ObjectFactory
{
  /**
   * Passed to every Impl constructor that takes an XMLDocument. Each create call reads this field
   * afresh rather than capturing it once, so a later setOwnerDocument affects all objects built
   * after it. The field is neither volatile nor guarded by a lock, so a replacement made on one
   * thread is not guaranteed to be seen by create calls on another without outside
   * synchronization.
   */
  private XMLDocument ownerDocument;

  /**
   * Starts with a new XMLDocument of its own. Two factories built with this constructor therefore
   * give their objects different owner documents. For objects from several factories to share one
   * document, call setOwnerDocument on each factory with the same instance before creating
   * anything.
   */
  public ObjectFactory()
  {
    this.ownerDocument = new XMLDocument();
  }

  /**
   * Each no-argument creator, like this one, only passes the current ownerDocument to the Impl
   * constructor and returns the result. No setter is called, so the new object holds whatever
   * state its constructor leaves, and the caller fills in the rest.
   */
  public BackupsType createBackupsType() {
    return new BackupsTypeImpl(this.ownerDocument);
  }

  /**
   * ScriptAttributes can also be obtained from newInstance(ScriptAttributes.class), which calls
   * the same constructor with the same argument. unmarshal on an element whose local name is
   * ScriptAttributes instead wraps the caller's element and does not use ownerDocument.
   */
  public ScriptAttributes createScriptAttributes() {
    return new ScriptAttributesImpl(this.ownerDocument);
  }

  /**
   * DefaultToTarget has no value overload. It is built empty and is one of the names that
   * newInstance and unmarshal recognise.
   */
  public DefaultToTarget createDefaultToTarget() {
    return new DefaultToTargetImpl(this.ownerDocument);
  }

  /**
   * ObjectsType and Objects are separate interfaces with separate Impl classes. Only Objects has a
   * branch in newInstance and unmarshal, so unmarshalling an element named Objects yields an
   * ObjectsImpl, never an ObjectsTypeImpl.
   */
  public ObjectsType createObjectsType() {
    return new ObjectsTypeImpl(this.ownerDocument);
  }

  /**
   * SelectByBackupId and SelectByBackupIdType each get their own Impl class. unmarshal maps the
   * element SelectByBackupId to SelectByBackupIdImpl and has no branch for SelectByBackupIdType,
   * which only this factory's create method can build.
   */
  public SelectByBackupId createSelectByBackupId() {
    return new SelectByBackupIdImpl(this.ownerDocument);
  }

  public PostValidateBackupType createPostValidateBackupType() {
    return new PostValidateBackupTypeImpl(this.ownerDocument);
  }

  /**
   * PassphraseType, Passphrase, BasicPassphrase and BasicPassphraseType each have their own
   * creator and Impl, all built on ownerDocument. Of the four, only Passphrase and BasicPassphrase
   * are listed in newInstance and unmarshal.
   */
  public PassphraseType createPassphraseType() {
    return new PassphraseTypeImpl(this.ownerDocument);
  }

  /**
   * Returns the CompressionType interface. unmarshal has no branch for an element named
   * CompressionType and returns null for it, whereas an element named Compression yields a
   * CompressionImpl.
   */
  public CompressionType createCompressionType() {
    return new CompressionTypeImpl(this.ownerDocument);
  }

  /**
   * Value overload: constructs the object on ownerDocument, then stores the string through
   * setValue before returning, so the caller receives it already filled. The string is forwarded
   * as given, including null or empty; this method does no checking of its own. For example,
   * createToOracleBase(s) has the same effect as createToOracleBase() followed by setValue(s) on
   * the result.
   */
  public ToOracleBase createToOracleBase(String value) {
    ToOracleBase _elem = new ToOracleBaseImpl(this.ownerDocument);
    // The value is applied to the new object before it is returned, so no other code can observe
    // it between construction and assignment. A caller that wants an instance without setValue
    // having run uses the no-argument overload below.
    _elem.setValue(value);
    return _elem;
  }

  /**
   * Unlike the String overload, this one does not call setValue, so any value must be set by the
   * caller afterwards. The same split holds for the other creators in this class that come in a
   * one-argument and no-argument pair.
   */
  public ToOracleBase createToOracleBase() {
    return new ToOracleBaseImpl(this.ownerDocument);
  }

  /**
   * Policy is recognised by newInstance and unmarshal; PolicyType, created further down, is not.
   */
  public Policy createPolicy() {
    return new PolicyImpl(this.ownerDocument);
  }

  /**
   * SBRMRecoverType and SBRMRecover are built independently, each on the same ownerDocument. Only
   * SBRMRecover has a branch in newInstance and unmarshal.
   */
  public SBRMRecoverType createSBRMRecoverType() {
    return new SBRMRecoverTypeImpl(this.ownerDocument);
  }

  /**
   * LocationType, Location and DiskLocation are built by separate creators. unmarshal accepts the
   * element names Location and DiskLocation, but returns null for LocationType and
   * DiskLocationType.
   */
  public LocationType createLocationType() {
    return new LocationTypeImpl(this.ownerDocument);
  }

  /**
   * HostType is distinct from Host; only Host has a branch in newInstance and unmarshal.
   */
  public HostType createHostType() {
    return new HostTypeImpl(this.ownerDocument);
  }

  /**
   * FSBackupType is one of the few Type-suffixed interfaces that newInstance and unmarshal also
   * accept. An element named FSBackupType therefore reaches FSBackupTypeImpl through the
   * element-wrapping constructor, while this overload builds one on ownerDocument and sets its
   * String value.
   */
  public FSBackupType createFSBackupType(String value) {
    FSBackupType _elem = new FSBackupTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public FSBackupType createFSBackupType() {
    return new FSBackupTypeImpl(this.ownerDocument);
  }

  public TargetCredentials createTargetCredentials() {
    return new TargetCredentialsImpl(this.ownerDocument);
  }

  /**
   * Success and Failure are both plain no-argument creators, and newInstance and unmarshal
   * recognise both names.
   */
  public Success createSuccess() {
    return new SuccessImpl(this.ownerDocument);
  }

  public BasicCredentialsWithRoleType createBasicCredentialsWithRoleType() {
    return new BasicCredentialsWithRoleTypeImpl(this.ownerDocument);
  }

  public EncryptionOptionType createEncryptionOptionType() {
    return new EncryptionOptionTypeImpl(this.ownerDocument);
  }

  /**
   * OSBAdminServer has this creator as well as branches in newInstance and unmarshal;
   * OSBAdminServerType, created further down, has only a creator.
   */
  public OSBAdminServer createOSBAdminServer() {
    return new OSBAdminServerImpl(this.ownerDocument);
  }

  /**
   * An empty string is still passed to setValue, so createCredentialSetName("") differs from
   * createCredentialSetName() in that setValue has run. Whether the two end up in observably
   * different states depends on CredentialSetNameImpl.
   */
  public CredentialSetName createCredentialSetName(String value) {
    CredentialSetName _elem = new CredentialSetNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public CredentialSetName createCredentialSetName() {
    return new CredentialSetNameImpl(this.ownerDocument);
  }

  /**
   * Takes an arbitrary-precision integer, so nothing is narrowed and no overflow can happen in
   * this method. For example, new BigInteger("1024") reaches setValue as the same object, and a
   * null reference is forwarded the same way.
   */
  public SectionSizeType createSectionSizeType(BigInteger value) {
    SectionSizeType _elem = new SectionSizeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  /**
   * Leaves the numeric value unset. SectionSize, a separate interface built further down, has only
   * a no-argument creator.
   */
  public SectionSizeType createSectionSizeType() {
    return new SectionSizeTypeImpl(this.ownerDocument);
  }

  /**
   * Algorithm and AlgorithmName are distinct interfaces, each with a String overload. The choice
   * matters because unmarshal maps the element names Algorithm and AlgorithmName to different Impl
   * classes.
   */
  public Algorithm createAlgorithm(String value) {
    Algorithm _elem = new AlgorithmImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Algorithm createAlgorithm() {
    return new AlgorithmImpl(this.ownerDocument);
  }

  public Recover createRecover() {
    return new RecoverImpl(this.ownerDocument);
  }

  public RepeatInterval createRepeatInterval() {
    return new RepeatIntervalImpl(this.ownerDocument);
  }

  /**
   * The list is carried as one String, not a collection. This method hands the whole string to
   * setValue, separators included; any splitting into entries happens elsewhere. ExcludeList,
   * further down, follows the same single-String pattern.
   */
  public IncludeList createIncludeList(String value) {
    IncludeList _elem = new IncludeListImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public IncludeList createIncludeList() {
    return new IncludeListImpl(this.ownerDocument);
  }

  public FSTapeBackupType createFSTapeBackupType() {
    return new FSTapeBackupTypeImpl(this.ownerDocument);
  }

  /**
   * The Calendar reference goes straight to setValue, and this method makes no copy of its own
   * first. Whether later changes to the caller's Calendar show through depends on setValue.
   */
  public PointInTimeRecover createPointInTimeRecover(Calendar value) {
    PointInTimeRecover _elem = new PointInTimeRecoverImpl(this.ownerDocument);
    // setValue runs even when the Calendar is null, so passing null is not the same as calling the
    // no-argument overload, which skips setValue altogether.
    _elem.setValue(value);
    return _elem;
  }

  /**
   * Builds the object without calling setValue, so no Calendar is assigned. Compare the overload
   * above, which always calls setValue.
   */
  public PointInTimeRecover createPointInTimeRecover() {
    return new PointInTimeRecoverImpl(this.ownerDocument);
  }

  public Backups createBackups() {
    return new BackupsImpl(this.ownerDocument);
  }

  public DBHostCredentialsType createDBHostCredentialsType() {
    return new DBHostCredentialsTypeImpl(this.ownerDocument);
  }

  /**
   * Takes a primitive long, so null cannot reach setValue. For example, createExpirationType(0L)
   * assigns zero rather than leaving the value unassigned, which is what the no-argument overload
   * does.
   */
  public ExpirationType createExpirationType(long value) {
    ExpirationType _elem = new ExpirationTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  /**
   * The only way here to get an ExpirationType on which setValue was never called, since the long
   * overload always assigns a value, even zero.
   */
  public ExpirationType createExpirationType() {
    return new ExpirationTypeImpl(this.ownerDocument);
  }

  public UseRecoveryCatalog createUseRecoveryCatalog() {
    return new UseRecoveryCatalogImpl(this.ownerDocument);
  }

  public FileList createFileList() {
    return new FileListImpl(this.ownerDocument);
  }

  public SBRMValidateBackups createSBRMValidateBackups() {
    return new SBRMValidateBackupsImpl(this.ownerDocument);
  }

  public ConnectionCredentials createConnectionCredentials() {
    return new ConnectionCredentialsImpl(this.ownerDocument);
  }

  /**
   * ObjectList, ObjectListType, SBRMObjectList and SBRMObjectListType are four separate creators.
   * Only ObjectList and SBRMObjectList have branches in newInstance and unmarshal.
   */
  public ObjectList createObjectList() {
    return new ObjectListImpl(this.ownerDocument);
  }

  public PostRecover createPostRecover() {
    return new PostRecoverImpl(this.ownerDocument);
  }

  /**
   * Both true and false go through setValue. The no-argument overload below skips setValue
   * entirely, so the two may differ in whether a value is present at all.
   */
  public DeleteArchiveLogsAfterBackup createDeleteArchiveLogsAfterBackup(boolean value)
  {
    DeleteArchiveLogsAfterBackup _elem = new DeleteArchiveLogsAfterBackupImpl(this.ownerDocument);
    // For false the call still happens: createDeleteArchiveLogsAfterBackup(false) runs
    // setValue(false), so the result carries an explicitly assigned false.
    _elem.setValue(value);
    return _elem;
  }

  public DeleteArchiveLogsAfterBackup createDeleteArchiveLogsAfterBackup() {
    return new DeleteArchiveLogsAfterBackupImpl(this.ownerDocument);
  }

  public SBRMPurgeBackupsType createSBRMPurgeBackupsType() {
    return new SBRMPurgeBackupsTypeImpl(this.ownerDocument);
  }

  public RecoverOptionsType createRecoverOptionsType() {
    return new RecoverOptionsTypeImpl(this.ownerDocument);
  }

  public ArchivedLogRetention createArchivedLogRetention() {
    return new ArchivedLogRetentionImpl(this.ownerDocument);
  }

  public RmanEncryptionType createRmanEncryptionType() {
    return new RmanEncryptionTypeImpl(this.ownerDocument);
  }

  public SelectByDateTimeType createSelectByDateTimeType() {
    return new SelectByDateTimeTypeImpl(this.ownerDocument);
  }

  /**
   * The boolean goes to setValue directly, so there is no null case here. For example,
   * createOptimizeForLoad(true) has the same effect as createOptimizeForLoad() followed by
   * setValue(true) on the result.
   */
  public OptimizeForLoad createOptimizeForLoad(boolean value) {
    OptimizeForLoad _elem = new OptimizeForLoadImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public OptimizeForLoad createOptimizeForLoad() {
    return new OptimizeForLoadImpl(this.ownerDocument);
  }

  public ObjectName createObjectName() {
    return new ObjectNameImpl(this.ownerDocument);
  }

  public SBRMBackup createSBRMBackup() {
    return new SBRMBackupImpl(this.ownerDocument);
  }

  public SelectByDateTime createSelectByDateTime() {
    return new SelectByDateTimeImpl(this.ownerDocument);
  }

  /**
   * The string is stored as given, with no trimming or checking in this method. For example, a
   * value with trailing spaces reaches setValue with those spaces still in it.
   */
  public DBOracleBase createDBOracleBase(String value) {
    DBOracleBase _elem = new DBOracleBaseImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DBOracleBase createDBOracleBase() {
    return new DBOracleBaseImpl(this.ownerDocument);
  }

  /**
   * Unlike SectionSizeType, which takes a BigInteger, this size is supplied as a String. The text
   * "100", for example, reaches setValue as text, not as a number, so any parsing or validation
   * happens there.
   */
  public MaxBackupPieceSizeType createMaxBackupPieceSizeType(String value) {
    MaxBackupPieceSizeType _elem = new MaxBackupPieceSizeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxBackupPieceSizeType createMaxBackupPieceSizeType() {
    return new MaxBackupPieceSizeTypeImpl(this.ownerDocument);
  }

  public DBHostCredentials createDBHostCredentials() {
    return new DBHostCredentialsImpl(this.ownerDocument);
  }

  /**
   * DateTimeType is built empty and has no Calendar overload, unlike PointInTimeRecover. It has no
   * branch in newInstance or unmarshal.
   */
  public DateTimeType createDateTimeType() {
    return new DateTimeTypeImpl(this.ownerDocument);
  }

  /**
   * StartLater and StartImmediate are separate empty creators, and both are listed in newInstance
   * and unmarshal.
   */
  public StartLater createStartLater() {
    return new StartLaterImpl(this.ownerDocument);
  }

  public ResourceWaitTime createResourceWaitTime() {
    return new ResourceWaitTimeImpl(this.ownerDocument);
  }

  public OSBCredentialsType createOSBCredentialsType() {
    return new OSBCredentialsTypeImpl(this.ownerDocument);
  }

  public PostBackupType createPostBackupType() {
    return new PostBackupTypeImpl(this.ownerDocument);
  }

  public RecoverOptions createRecoverOptions() {
    return new RecoverOptionsImpl(this.ownerDocument);
  }

  public MonthDayType createMonthDayType() {
    return new MonthDayTypeImpl(this.ownerDocument);
  }

  public RetentionPolicy createRetentionPolicy() {
    return new RetentionPolicyImpl(this.ownerDocument);
  }

  public PreBackup createPreBackup() {
    return new PreBackupImpl(this.ownerDocument);
  }

  /**
   * ScopeType takes a String value, while Scope has only a no-argument creator. unmarshal
   * recognises Scope but returns null for an element named ScopeType.
   */
  public ScopeType createScopeType(String value) {
    ScopeType _elem = new ScopeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ScopeType createScopeType() {
    return new ScopeTypeImpl(this.ownerDocument);
  }

  public BackupFilesType createBackupFilesType() {
    return new BackupFilesTypeImpl(this.ownerDocument);
  }

  public Expiration createExpiration() {
    return new ExpirationImpl(this.ownerDocument);
  }

  public RecoverType createRecoverType() {
    return new RecoverTypeImpl(this.ownerDocument);
  }

  public NotExcludeTablespaces createNotExcludeTablespaces(boolean value) {
    NotExcludeTablespaces _elem = new NotExcludeTablespacesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public NotExcludeTablespaces createNotExcludeTablespaces() {
    return new NotExcludeTablespacesImpl(this.ownerDocument);
  }

  public EncryptionOption createEncryptionOption() {
    return new EncryptionOptionImpl(this.ownerDocument);
  }

  public UserData createUserData() {
    return new UserDataImpl(this.ownerDocument);
  }

  public SelectEarliestBackup createSelectEarliestBackup() {
    return new SelectEarliestBackupImpl(this.ownerDocument);
  }

  public TapeBackupType createTapeBackupType() {
    return new TapeBackupTypeImpl(this.ownerDocument);
  }

  public ParameterType createParameterType() {
    return new ParameterTypeImpl(this.ownerDocument);
  }

  public SBRMPurgeBackups createSBRMPurgeBackups() {
    return new SBRMPurgeBackupsImpl(this.ownerDocument);
  }

  public EMCredentials createEMCredentials() {
    return new EMCredentialsImpl(this.ownerDocument);
  }

  public AuxiliaryLocation createAuxiliaryLocation(String value) {
    AuxiliaryLocation _elem = new AuxiliaryLocationImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public AuxiliaryLocation createAuxiliaryLocation() {
    return new AuxiliaryLocationImpl(this.ownerDocument);
  }

  public PreBackupType createPreBackupType() {
    return new PreBackupTypeImpl(this.ownerDocument);
  }

  public FSDiskBackupType createFSDiskBackupType() {
    return new FSDiskBackupTypeImpl(this.ownerDocument);
  }

  public DBBackupsToPurge createDBBackupsToPurge() {
    return new DBBackupsToPurgeImpl(this.ownerDocument);
  }

  /**
   * DBLRA is listed in newInstance and unmarshal under that exact upper-case name, so an element
   * spelt Dblra yields null. DBLRAType has a creator only.
   */
  public DBLRA createDBLRA() {
    return new DBLRAImpl(this.ownerDocument);
  }

  public SBRMObjectListType createSBRMObjectListType() {
    return new SBRMObjectListTypeImpl(this.ownerDocument);
  }

  public UserSuppliedEncryptionType createUserSuppliedEncryptionType() {
    return new UserSuppliedEncryptionTypeImpl(this.ownerDocument);
  }

  /**
   * Action has a String value, while RecoveryCatalogAction and RecoveryCatalogActionType are built
   * empty. newInstance and unmarshal list Action and RecoveryCatalogAction but not
   * RecoveryCatalogActionType.
   */
  public Action createAction(String value) {
    Action _elem = new ActionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Action createAction() {
    return new ActionImpl(this.ownerDocument);
  }

  public Setup createSetup() {
    return new SetupImpl(this.ownerDocument);
  }

  public RestoreHost createRestoreHost() {
    return new RestoreHostImpl(this.ownerDocument);
  }

  public ArchivedLogOption createArchivedLogOption() {
    return new ArchivedLogOptionImpl(this.ownerDocument);
  }

  /**
   * Databases and Database are separate interfaces. unmarshal tells them apart by exact local
   * name, so the plural element never maps to DatabaseImpl.
   */
  public Databases createDatabases() {
    return new DatabasesImpl(this.ownerDocument);
  }

  public Role createRole(String value) {
    Role _elem = new RoleImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Role createRole() {
    return new RoleImpl(this.ownerDocument);
  }

  public AttributeType createAttributeType() {
    return new AttributeTypeImpl(this.ownerDocument);
  }

  /**
   * AnyType, like AttributeType and ParameterType, has a creator here but no branch in newInstance
   * or unmarshal; Attribute and Parameter do have branches.
   */
  public AnyType createAnyType() {
    return new AnyTypeImpl(this.ownerDocument);
  }

  public RmanEncryption createRmanEncryption() {
    return new RmanEncryptionImpl(this.ownerDocument);
  }

  /**
   * The month is a BigInteger with no range check here. createMonth(BigInteger.valueOf(13)) or a
   * negative value is passed to setValue exactly like a value between 1 and 12, so any limits are
   * enforced there.
   */
  public Month createMonth(BigInteger value) {
    Month _elem = new MonthImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Month createMonth() {
    return new MonthImpl(this.ownerDocument);
  }

  public BasicHostCredentials createBasicHostCredentials() {
    return new BasicHostCredentialsImpl(this.ownerDocument);
  }

  public PasswordKeyFile createPasswordKeyFile(String value) {
    PasswordKeyFile _elem = new PasswordKeyFileImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public PasswordKeyFile createPasswordKeyFile() {
    return new PasswordKeyFileImpl(this.ownerDocument);
  }

  public SelectFromAll createSelectFromAll() {
    return new SelectFromAllImpl(this.ownerDocument);
  }

  public UseRecoveryCatalogType createUseRecoveryCatalogType() {
    return new UseRecoveryCatalogTypeImpl(this.ownerDocument);
  }

  public Passphrase createPassphrase() {
    return new PassphraseImpl(this.ownerDocument);
  }

  public OSBHostCredentialsType createOSBHostCredentialsType() {
    return new OSBHostCredentialsTypeImpl(this.ownerDocument);
  }

  /**
   * The password text is passed to setValue as a String. The factory keeps no reference to it
   * after returning.
   */
  public PasswordType createPasswordType(String value) {
    PasswordType _elem = new PasswordTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public PasswordType createPasswordType() {
    return new PasswordTypeImpl(this.ownerDocument);
  }

  public CallbackType createCallbackType() {
    return new CallbackTypeImpl(this.ownerDocument);
  }

  public SBRMRecover createSBRMRecover() {
    return new SBRMRecoverImpl(this.ownerDocument);
  }

  public RestoreControlFile createRestoreControlFile(boolean value) {
    RestoreControlFile _elem = new RestoreControlFileImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RestoreControlFile createRestoreControlFile() {
    return new RestoreControlFileImpl(this.ownerDocument);
  }

  /**
   * UserDataType takes a String, whereas UserData, created above, has only a no-argument creator.
   * unmarshal maps the element name UserData to UserDataImpl and has no branch for UserDataType.
   */
  public UserDataType createUserDataType(String value) {
    UserDataType _elem = new UserDataTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UserDataType createUserDataType() {
    return new UserDataTypeImpl(this.ownerDocument);
  }

  /**
   * ScriptType has no branch in newInstance or unmarshal, unlike PreScripts and PostScripts.
   */
  public ScriptType createScriptType() {
    return new ScriptTypeImpl(this.ownerDocument);
  }

  /**
   * A BigInteger has no upper bound, so a very large count is carried to setValue without overflow
   * at this point. For example, 2 to the 40th arrives intact even though it is outside int range.
   */
  public MaxFilesPerBackupSet createMaxFilesPerBackupSet(BigInteger value) {
    MaxFilesPerBackupSet _elem = new MaxFilesPerBackupSetImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxFilesPerBackupSet createMaxFilesPerBackupSet() {
    return new MaxFilesPerBackupSetImpl(this.ownerDocument);
  }

  public Compression createCompression() {
    return new CompressionImpl(this.ownerDocument);
  }

  public BasicCredentialsWithRole createBasicCredentialsWithRole() {
    return new BasicCredentialsWithRoleImpl(this.ownerDocument);
  }

  public RestoreFiles createRestoreFiles() {
    return new RestoreFilesImpl(this.ownerDocument);
  }

  public DBRecoveryCatalog createDBRecoveryCatalog() {
    return new DBRecoveryCatalogImpl(this.ownerDocument);
  }

  public DBRecoveryCatalogType createDBRecoveryCatalogType() {
    return new DBRecoveryCatalogTypeImpl(this.ownerDocument);
  }

  public BackupMode createBackupMode(String value) {
    BackupMode _elem = new BackupModeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupMode createBackupMode() {
    return new BackupModeImpl(this.ownerDocument);
  }

  public ConnectionCredentialsType createConnectionCredentialsType() {
    return new ConnectionCredentialsTypeImpl(this.ownerDocument);
  }

  public PolicyType createPolicyType() {
    return new PolicyTypeImpl(this.ownerDocument);
  }

  /**
   * Has no boolean overload, unlike DeleteArchiveLogsAfterBackup and DeleteObsoleteBackups. It is
   * built empty and is recognised by both newInstance and unmarshal.
   */
  public DeleteImmediatelyAfterBackup createDeleteImmediatelyAfterBackup() {
    return new DeleteImmediatelyAfterBackupImpl(this.ownerDocument);
  }

  public BackupAllDatafiles createBackupAllDatafiles(boolean value) {
    BackupAllDatafiles _elem = new BackupAllDatafilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupAllDatafiles createBackupAllDatafiles() {
    return new BackupAllDatafilesImpl(this.ownerDocument);
  }

  public Forever createForever() {
    return new ForeverImpl(this.ownerDocument);
  }

  public DiskBackupType createDiskBackupType() {
    return new DiskBackupTypeImpl(this.ownerDocument);
  }

  public BackupOptionsType createBackupOptionsType() {
    return new BackupOptionsTypeImpl(this.ownerDocument);
  }

  public SelectByBackupIdType createSelectByBackupIdType() {
    return new SelectByBackupIdTypeImpl(this.ownerDocument);
  }

  /**
   * RepeatOneTime, RepeatWeekly, RepeatMonthly, RepeatYearly and RepeatInterval each have their
   * own creator. The non-Type forms are listed in newInstance and unmarshal; RepeatIntervalType,
   * RepeatWeeklyType, RepeatMonthlyType and RepeatYearlyType are not.
   */
  public RepeatOneTime createRepeatOneTime() {
    return new RepeatOneTimeImpl(this.ownerDocument);
  }

  public SBRMValidateBackupsType createSBRMValidateBackupsType() {
    return new SBRMValidateBackupsTypeImpl(this.ownerDocument);
  }

  public RetentionPolicyType createRetentionPolicyType() {
    return new RetentionPolicyTypeImpl(this.ownerDocument);
  }

  public Failure createFailure() {
    return new FailureImpl(this.ownerDocument);
  }

  public RestoreFilesType createRestoreFilesType() {
    return new RestoreFilesTypeImpl(this.ownerDocument);
  }

  public Scheduler createScheduler() {
    return new SchedulerImpl(this.ownerDocument);
  }

  public UseStoredKey createUseStoredKey(boolean value) {
    UseStoredKey _elem = new UseStoredKeyImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseStoredKey createUseStoredKey() {
    return new UseStoredKeyImpl(this.ownerDocument);
  }

  /**
   * DomainTargetType is matched by newInstance and unmarshal under that exact name, and
   * DomainTargetName is matched under its own name. Both carry a String value set through
   * setValue.
   */
  public DomainTargetType createDomainTargetType(String value) {
    DomainTargetType _elem = new DomainTargetTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DomainTargetType createDomainTargetType() {
    return new DomainTargetTypeImpl(this.ownerDocument);
  }

  public ReturnType createReturnType() {
    return new ReturnTypeImpl(this.ownerDocument);
  }

  public ObjectNameType createObjectNameType() {
    return new ObjectNameTypeImpl(this.ownerDocument);
  }

  public DBTapeBackupType createDBTapeBackupType() {
    return new DBTapeBackupTypeImpl(this.ownerDocument);
  }

  public User createUser(String value) {
    User _elem = new UserImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public User createUser() {
    return new UserImpl(this.ownerDocument);
  }

  public SBRMBackupConfig createSBRMBackupConfig() {
    return new SBRMBackupConfigImpl(this.ownerDocument);
  }

  public CompositeTarget createCompositeTarget() {
    return new CompositeTargetImpl(this.ownerDocument);
  }

  public SBRMTestBackupConfigType createSBRMTestBackupConfigType() {
    return new SBRMTestBackupConfigTypeImpl(this.ownerDocument);
  }

  public StartImmediate createStartImmediate() {
    return new StartImmediateImpl(this.ownerDocument);
  }

  public BackupConfigurationType createBackupConfigurationType() {
    return new BackupConfigurationTypeImpl(this.ownerDocument);
  }

  public DeleteObsoleteBackups createDeleteObsoleteBackups(boolean value) {
    DeleteObsoleteBackups _elem = new DeleteObsoleteBackupsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DeleteObsoleteBackups createDeleteObsoleteBackups() {
    return new DeleteObsoleteBackupsImpl(this.ownerDocument);
  }

  public PostBackup createPostBackup() {
    return new PostBackupImpl(this.ownerDocument);
  }

  public Attribute createAttribute() {
    return new AttributeImpl(this.ownerDocument);
  }

  public FromFiles createFromFiles(String value) {
    FromFiles _elem = new FromFilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public FromFiles createFromFiles() {
    return new FromFilesImpl(this.ownerDocument);
  }

  /**
   * Password has only a no-argument creator, whereas PasswordType above takes a String. unmarshal
   * recognises Password and returns null for an element named PasswordType.
   */
  public Password createPassword() {
    return new PasswordImpl(this.ownerDocument);
  }

  public PreScripts createPreScripts() {
    return new PreScriptsImpl(this.ownerDocument);
  }

  public PostScriptsType createPostScriptsType() {
    return new PostScriptsTypeImpl(this.ownerDocument);
  }

  public RecoveryCatalogAction createRecoveryCatalogAction() {
    return new RecoveryCatalogActionImpl(this.ownerDocument);
  }

  public DBCredentials createDBCredentials() {
    return new DBCredentialsImpl(this.ownerDocument);
  }

  public Parameter createParameter() {
    return new ParameterImpl(this.ownerDocument);
  }

  public SelectLatestBackup createSelectLatestBackup() {
    return new SelectLatestBackupImpl(this.ownerDocument);
  }

  public DBDiskBackup createDBDiskBackup() {
    return new DBDiskBackupImpl(this.ownerDocument);
  }

  public Host createHost() {
    return new HostImpl(this.ownerDocument);
  }

  public PostValidateBackup createPostValidateBackup() {
    return new PostValidateBackupImpl(this.ownerDocument);
  }

  public ToFiles createToFiles(String value) {
    ToFiles _elem = new ToFilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ToFiles createToFiles() {
    return new ToFilesImpl(this.ownerDocument);
  }

  public PostPurgeBackupType createPostPurgeBackupType() {
    return new PostPurgeBackupTypeImpl(this.ownerDocument);
  }

  public BackupOptions createBackupOptions() {
    return new BackupOptionsImpl(this.ownerDocument);
  }

  public Callback createCallback() {
    return new CallbackImpl(this.ownerDocument);
  }

  public FileRecoveryCatalogType createFileRecoveryCatalogType() {
    return new FileRecoveryCatalogTypeImpl(this.ownerDocument);
  }

  public SelectDateTimeRangeType createSelectDateTimeRangeType() {
    return new SelectDateTimeRangeTypeImpl(this.ownerDocument);
  }

  public DiskBackup createDiskBackup() {
    return new DiskBackupImpl(this.ownerDocument);
  }

  public EMCredentialsType createEMCredentialsType() {
    return new EMCredentialsTypeImpl(this.ownerDocument);
  }

  public RecoveryCatalogSettingsType createRecoveryCatalogSettingsType() {
    return new RecoveryCatalogSettingsTypeImpl(this.ownerDocument);
  }

  public RecoverToMostRecentBackup createRecoverToMostRecentBackup(boolean value) {
    RecoverToMostRecentBackup _elem = new RecoverToMostRecentBackupImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RecoverToMostRecentBackup createRecoverToMostRecentBackup() {
    return new RecoverToMostRecentBackupImpl(this.ownerDocument);
  }

  public Location createLocation() {
    return new LocationImpl(this.ownerDocument);
  }

  public OSBCredentials createOSBCredentials() {
    return new OSBCredentialsImpl(this.ownerDocument);
  }

  public DBCredentialsType createDBCredentialsType() {
    return new DBCredentialsTypeImpl(this.ownerDocument);
  }

  /**
   * The sequence is a String, not a number, so leading zeros and non-digit text pass through
   * unchanged. For example, "007" reaches setValue as those three characters.
   */
  public LogSequence createLogSequence(String value) {
    LogSequence _elem = new LogSequenceImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public LogSequence createLogSequence() {
    return new LogSequenceImpl(this.ownerDocument);
  }

  /**
   * unmarshal matches the local name SBRM exactly. SBRMBackup and the other SBRM-prefixed element
   * names go to their own branches, and SBRMType, which has a creator, goes to none and yields
   * null.
   */
  public SBRM createSBRM() {
    return new SBRMImpl(this.ownerDocument);
  }

  public DomainTargetName createDomainTargetName(String value) {
    DomainTargetName _elem = new DomainTargetNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DomainTargetName createDomainTargetName() {
    return new DomainTargetNameImpl(this.ownerDocument);
  }

  public RepeatIntervalType createRepeatIntervalType() {
    return new RepeatIntervalTypeImpl(this.ownerDocument);
  }

  public UseProxyCopyByMMV createUseProxyCopyByMMV(boolean value) {
    UseProxyCopyByMMV _elem = new UseProxyCopyByMMVImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseProxyCopyByMMV createUseProxyCopyByMMV() {
    return new UseProxyCopyByMMVImpl(this.ownerDocument);
  }

  public DBLRAType createDBLRAType() {
    return new DBLRATypeImpl(this.ownerDocument);
  }

  public BackupConfiguration createBackupConfiguration() {
    return new BackupConfigurationImpl(this.ownerDocument);
  }

  public ScriptAttributesType createScriptAttributesType() {
    return new ScriptAttributesTypeImpl(this.ownerDocument);
  }

  /**
   * The value is a BigInteger count with no unit conversion in this method. For example,
   * createRetentionTimeInDays(BigInteger.valueOf(7)) passes the 7 to setValue unchanged.
   */
  public RetentionTimeInDays createRetentionTimeInDays(BigInteger value) {
    RetentionTimeInDays _elem = new RetentionTimeInDaysImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RetentionTimeInDays createRetentionTimeInDays() {
    return new RetentionTimeInDaysImpl(this.ownerDocument);
  }

  /**
   * MaxBackupPieceSize has only a no-argument creator; the String overload belongs to
   * MaxBackupPieceSizeType instead.
   */
  public MaxBackupPieceSize createMaxBackupPieceSize() {
    return new MaxBackupPieceSizeImpl(this.ownerDocument);
  }

  public RepeatMonthlyType createRepeatMonthlyType() {
    return new RepeatMonthlyTypeImpl(this.ownerDocument);
  }

  /**
   * BackupTag and BackupTags are different interfaces, both String-valued. unmarshal tells them
   * apart only by exact local name, so a misspelt element matches neither and yields null.
   */
  public BackupTag createBackupTag(String value) {
    BackupTag _elem = new BackupTagImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTag createBackupTag() {
    return new BackupTagImpl(this.ownerDocument);
  }

  public SchedulerType createSchedulerType() {
    return new SchedulerTypeImpl(this.ownerDocument);
  }

  public FSDiskBackup createFSDiskBackup() {
    return new FSDiskBackupImpl(this.ownerDocument);
  }

  public Objects createObjects() {
    return new ObjectsImpl(this.ownerDocument);
  }

  public ActionHostName createActionHostName(String value) {
    ActionHostName _elem = new ActionHostNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ActionHostName createActionHostName() {
    return new ActionHostNameImpl(this.ownerDocument);
  }

  public BasicCredentials createBasicCredentials() {
    return new BasicCredentialsImpl(this.ownerDocument);
  }

  public BasicPassphraseType createBasicPassphraseType() {
    return new BasicPassphraseTypeImpl(this.ownerDocument);
  }

  public DBDiskBackupType createDBDiskBackupType() {
    return new DBDiskBackupTypeImpl(this.ownerDocument);
  }

  public FileListType createFileListType() {
    return new FileListTypeImpl(this.ownerDocument);
  }

  public DatabasesType createDatabasesType() {
    return new DatabasesTypeImpl(this.ownerDocument);
  }

  public PreRecoverType createPreRecoverType() {
    return new PreRecoverTypeImpl(this.ownerDocument);
  }

  public Grace createGrace(BigInteger value) {
    Grace _elem = new GraceImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Grace createGrace() {
    return new GraceImpl(this.ownerDocument);
  }

  public RestorePoint createRestorePoint(String value) {
    RestorePoint _elem = new RestorePointImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RestorePoint createRestorePoint() {
    return new RestorePointImpl(this.ownerDocument);
  }

  public SBRMBackupType createSBRMBackupType() {
    return new SBRMBackupTypeImpl(this.ownerDocument);
  }

  public RepeatWeekly createRepeatWeekly() {
    return new RepeatWeeklyImpl(this.ownerDocument);
  }

  public SelectDateTimeRange createSelectDateTimeRange() {
    return new SelectDateTimeRangeImpl(this.ownerDocument);
  }

  public RepeatMonthly createRepeatMonthly() {
    return new RepeatMonthlyImpl(this.ownerDocument);
  }

  public BackupFiles createBackupFiles() {
    return new BackupFilesImpl(this.ownerDocument);
  }

  public RepeatYearlyType createRepeatYearlyType() {
    return new RepeatYearlyTypeImpl(this.ownerDocument);
  }

  public SBRMTestBackupConfig createSBRMTestBackupConfig() {
    return new SBRMTestBackupConfigImpl(this.ownerDocument);
  }

  public BasicCredentialsType createBasicCredentialsType() {
    return new BasicCredentialsTypeImpl(this.ownerDocument);
  }

  public MemberDBHostCredentials createMemberDBHostCredentials()
  {
    return new MemberDBHostCredentialsImpl(this.ownerDocument);
  }

  public NumberOfBackups createNumberOfBackups(BigInteger value) {
    NumberOfBackups _elem = new NumberOfBackupsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public NumberOfBackups createNumberOfBackups() {
    return new NumberOfBackupsImpl(this.ownerDocument);
  }

  /**
   * CredentialName and CredentialSetName are distinct String-valued interfaces, and unmarshal
   * chooses between them by exact local name.
   */
  public CredentialName createCredentialName(String value) {
    CredentialName _elem = new CredentialNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public CredentialName createCredentialName() {
    return new CredentialNameImpl(this.ownerDocument);
  }

  public MonthDay createMonthDay() {
    return new MonthDayImpl(this.ownerDocument);
  }

  public OSBAdminServerType createOSBAdminServerType() {
    return new OSBAdminServerTypeImpl(this.ownerDocument);
  }

  public RecoveryCatalogSettings createRecoveryCatalogSettings() {
    return new RecoveryCatalogSettingsImpl(this.ownerDocument);
  }

  public IncrementalBackupTag createIncrementalBackupTag(String value) {
    IncrementalBackupTag _elem = new IncrementalBackupTagImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public IncrementalBackupTag createIncrementalBackupTag() {
    return new IncrementalBackupTagImpl(this.ownerDocument);
  }

  /**
   * The value is a String, so a number wider than a long can be carried without loss; for example,
   * a 25-digit text reaches setValue unchanged. In unmarshal, only the upper-case local name SCN
   * matches.
   */
  public SCN createSCN(String value) {
    SCN _elem = new SCNImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public SCN createSCN() {
    return new SCNImpl(this.ownerDocument);
  }

  public DiskLocation createDiskLocation() {
    return new DiskLocationImpl(this.ownerDocument);
  }

  public ActionRmanOracleHome createActionRmanOracleHome(String value) {
    ActionRmanOracleHome _elem = new ActionRmanOracleHomeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ActionRmanOracleHome createActionRmanOracleHome() {
    return new ActionRmanOracleHomeImpl(this.ownerDocument);
  }

  public ArchivedLogOptionType createArchivedLogOptionType() {
    return new ArchivedLogOptionTypeImpl(this.ownerDocument);
  }

  public OSBHostCredentials createOSBHostCredentials() {
    return new OSBHostCredentialsImpl(this.ownerDocument);
  }

  public ArchivedLogRetentionType createArchivedLogRetentionType() {
    return new ArchivedLogRetentionTypeImpl(this.ownerDocument);
  }

  public RepeatUntil createRepeatUntil() {
    return new RepeatUntilImpl(this.ownerDocument);
  }

  public AlgorithmName createAlgorithmName(String value) {
    AlgorithmName _elem = new AlgorithmNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public AlgorithmName createAlgorithmName() {
    return new AlgorithmNameImpl(this.ownerDocument);
  }

  public Database createDatabase() {
    return new DatabaseImpl(this.ownerDocument);
  }

  public DatabaseType createDatabaseType() {
    return new DatabaseTypeImpl(this.ownerDocument);
  }

  public HostCredentialsType createHostCredentialsType() {
    return new HostCredentialsTypeImpl(this.ownerDocument);
  }

  public RepeatYearly createRepeatYearly() {
    return new RepeatYearlyImpl(this.ownerDocument);
  }

  public Return createReturn() {
    return new ReturnImpl(this.ownerDocument);
  }

  public DBTapeBackup createDBTapeBackup() {
    return new DBTapeBackupImpl(this.ownerDocument);
  }

  public DBBackupsToValidate createDBBackupsToValidate() {
    return new DBBackupsToValidateImpl(this.ownerDocument);
  }

  public BackupTags createBackupTags(String value) {
    BackupTags _elem = new BackupTagsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTags createBackupTags() {
    return new BackupTagsImpl(this.ownerDocument);
  }

  public BasicPassphrase createBasicPassphrase() {
    return new BasicPassphraseImpl(this.ownerDocument);
  }

  public ExcludeList createExcludeList(String value) {
    ExcludeList _elem = new ExcludeListImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ExcludeList createExcludeList() {
    return new ExcludeListImpl(this.ownerDocument);
  }

  public PreRecover createPreRecover() {
    return new PreRecoverImpl(this.ownerDocument);
  }

  /**
   * BackupTypeType and BackupType are separate interfaces. Only BackupType has a branch in
   * newInstance and unmarshal, so an element named BackupTypeType yields null.
   */
  public BackupTypeType createBackupTypeType() {
    return new BackupTypeTypeImpl(this.ownerDocument);
  }

  public CompositeTargetType createCompositeTargetType() {
    return new CompositeTargetTypeImpl(this.ownerDocument);
  }

  public DBOracleHome createDBOracleHome(String value) {
    DBOracleHome _elem = new DBOracleHomeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DBOracleHome createDBOracleHome() {
    return new DBOracleHomeImpl(this.ownerDocument);
  }

  /**
   * ResourceWaitTimeType takes a long, while ResourceWaitTime has only a no-argument creator.
   * unmarshal returns a ResourceWaitTimeImpl for ResourceWaitTime and null for
   * ResourceWaitTimeType.
   */
  public ResourceWaitTimeType createResourceWaitTimeType(long value) {
    ResourceWaitTimeType _elem = new ResourceWaitTimeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ResourceWaitTimeType createResourceWaitTimeType() {
    return new ResourceWaitTimeTypeImpl(this.ownerDocument);
  }

  public BackupArchivelogs createBackupArchivelogs(boolean value) {
    BackupArchivelogs _elem = new BackupArchivelogsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupArchivelogs createBackupArchivelogs() {
    return new BackupArchivelogsImpl(this.ownerDocument);
  }

  /**
   * Same unchecked BigInteger path as Month. createDay(BigInteger.ZERO) still calls setValue with
   * zero, and null is forwarded unchanged.
   */
  public Day createDay(BigInteger value) {
    Day _elem = new DayImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Day createDay() {
    return new DayImpl(this.ownerDocument);
  }

  public RepeatWeeklyType createRepeatWeeklyType() {
    return new RepeatWeeklyTypeImpl(this.ownerDocument);
  }

  public PostScripts createPostScripts() {
    return new PostScriptsImpl(this.ownerDocument);
  }

  public TapeBackup createTapeBackup() {
    return new TapeBackupImpl(this.ownerDocument);
  }

  public UseFullAsLevel0Backup createUseFullAsLevel0Backup(boolean value) {
    UseFullAsLevel0Backup _elem = new UseFullAsLevel0BackupImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseFullAsLevel0Backup createUseFullAsLevel0Backup() {
    return new UseFullAsLevel0BackupImpl(this.ownerDocument);
  }

  public Provider createProvider(String value) {
    Provider _elem = new ProviderImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Provider createProvider() {
    return new ProviderImpl(this.ownerDocument);
  }

  /**
   * DBBackupTags is built empty and, unlike BackupTags, has no branch in newInstance or unmarshal.
   */
  public DBBackupTags createDBBackupTags() {
    return new DBBackupTagsImpl(this.ownerDocument);
  }

  public SBRMType createSBRMType() {
    return new SBRMTypeImpl(this.ownerDocument);
  }

  public RenameLocation createRenameLocation(String value) {
    RenameLocation _elem = new RenameLocationImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RenameLocation createRenameLocation() {
    return new RenameLocationImpl(this.ownerDocument);
  }

  public BackupTo createBackupTo(String value) {
    BackupTo _elem = new BackupToImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTo createBackupTo() {
    return new BackupToImpl(this.ownerDocument);
  }

  public MaxAllowableCorruption createMaxAllowableCorruption(BigInteger value) {
    MaxAllowableCorruption _elem = new MaxAllowableCorruptionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxAllowableCorruption createMaxAllowableCorruption() {
    return new MaxAllowableCorruptionImpl(this.ownerDocument);
  }

  public Scope createScope() {
    return new ScopeImpl(this.ownerDocument);
  }

  public FileRecoveryCatalog createFileRecoveryCatalog() {
    return new FileRecoveryCatalogImpl(this.ownerDocument);
  }

  public SBRMBackupConfigType createSBRMBackupConfigType() {
    return new SBRMBackupConfigTypeImpl(this.ownerDocument);
  }

  public SetupType createSetupType() {
    return new SetupTypeImpl(this.ownerDocument);
  }

  public PostPurgeBackup createPostPurgeBackup() {
    return new PostPurgeBackupImpl(this.ownerDocument);
  }

  public HostCredentials createHostCredentials() {
    return new HostCredentialsImpl(this.ownerDocument);
  }

  public BackupType createBackupType() {
    return new BackupTypeImpl(this.ownerDocument);
  }

  public PostRecoverType createPostRecoverType() {
    return new PostRecoverTypeImpl(this.ownerDocument);
  }

  public FSTapeBackup createFSTapeBackup() {
    return new FSTapeBackupImpl(this.ownerDocument);
  }

  public RecoveryCatalogActionType createRecoveryCatalogActionType() {
    return new RecoveryCatalogActionTypeImpl(this.ownerDocument);
  }

  public UseControlFile createUseControlFile() {
    return new UseControlFileImpl(this.ownerDocument);
  }

  public UserSuppliedEncryption createUserSuppliedEncryption() {
    return new UserSuppliedEncryptionImpl(this.ownerDocument);
  }

  public SBRMObjectList createSBRMObjectList() {
    return new SBRMObjectListImpl(this.ownerDocument);
  }

  public DiskLocationType createDiskLocationType() {
    return new DiskLocationTypeImpl(this.ownerDocument);
  }

  public UseWalletEncryption createUseWalletEncryption(boolean value) {
    UseWalletEncryption _elem = new UseWalletEncryptionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseWalletEncryption createUseWalletEncryption() {
    return new UseWalletEncryptionImpl(this.ownerDocument);
  }

  public SectionSize createSectionSize() {
    return new SectionSizeImpl(this.ownerDocument);
  }

  public RestoreHostType createRestoreHostType() {
    return new RestoreHostTypeImpl(this.ownerDocument);
  }

  public Release createRelease(String value) {
    Release _elem = new ReleaseImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Release createRelease() {
    return new ReleaseImpl(this.ownerDocument);
  }

  public ApplyChangeToImageCopy createApplyChangeToImageCopy(boolean value) {
    ApplyChangeToImageCopy _elem = new ApplyChangeToImageCopyImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ApplyChangeToImageCopy createApplyChangeToImageCopy() {
    return new ApplyChangeToImageCopyImpl(this.ownerDocument);
  }

  public MemberDBCredentials createMemberDBCredentials()
  {
    return new MemberDBCredentialsImpl(this.ownerDocument);
  }

  public ObjectListType createObjectListType()
  {
    return new ObjectListTypeImpl(this.ownerDocument);
  }

  /**
   * RepeatUntilIndefinite is a separate interface from RepeatUntil. It is the final branch in both
   * newInstance and unmarshal, so a lookup for it runs every string comparison in the chain before
   * matching.
   */
  public RepeatUntilIndefinite createRepeatUntilIndefinite()
  {
    return new RepeatUntilIndefiniteImpl(this.ownerDocument);
  }

  /**
   * Maps a Class to a new Impl built on ownerDocument by comparing Class.getName() with each
   * listed fully qualified interface name in turn; the first exact match returns. A class that is
   * not listed gets null back without an exception, and that includes an Impl class itself:
   * ScriptAttributesImpl.class has a name ending in Impl and matches nothing. Interfaces such as
   * BackupsType and ScriptAttributesType are not listed, even though create methods exist for
   * them.
   */
  public Object newInstance(Class javaContentInterface)
    throws JAXBException
  {
    // Stays null unless a branch matches. Every branch returns at once, so the return after the
    // try runs only when no name matched.
    Object newInstance = null;
    // Computed before the try, so a null Class argument throws NullPointerException directly
    // instead of being turned into a JAXBException. Matching is exact and case-sensitive against
    // the full binary name.
    String elemName = javaContentInterface.getName();
    // The try covers the comparisons and the Impl construction. Any Exception a constructor
    // throws, checked or not, is caught below and rethrown as a JAXBException.
    try {
      // Comparisons use equals, not prefix matching, so the name for SBRMBackup can never fall
      // into the SBRM branch further down. Branch order therefore affects only how many
      // comparisons run, not which class is chosen.
      if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ScriptAttributes")) {
        // This branch calls the same constructor with the same argument as
        // createScriptAttributes(), so both produce an object built the same way on the current
        // ownerDocument.
        newInstance = new ScriptAttributesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DefaultToTarget")) {
        newInstance = new DefaultToTargetImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectByBackupId")) {
        newInstance = new SelectByBackupIdImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ToOracleBase")) {
        newInstance = new ToOracleBaseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Policy")) {
        newInstance = new PolicyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FSBackupType")) {
        // Exactly three Type-suffixed names are accepted by this chain: FSBackupType,
        // DomainTargetType and BackupType.
        newInstance = new FSBackupTypeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.TargetCredentials")) {
        newInstance = new TargetCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Success")) {
        newInstance = new SuccessImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.OSBAdminServer")) {
        newInstance = new OSBAdminServerImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.CredentialSetName")) {
        newInstance = new CredentialSetNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Algorithm")) {
        newInstance = new AlgorithmImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Recover")) {
        newInstance = new RecoverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatInterval")) {
        newInstance = new RepeatIntervalImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.IncludeList")) {
        newInstance = new IncludeListImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PointInTimeRecover")) {
        newInstance = new PointInTimeRecoverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Backups")) {
        // Backups is matched here but BackupsType is not, so newInstance(BackupsType.class)
        // returns null even though createBackupsType exists.
        newInstance = new BackupsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseRecoveryCatalog")) {
        newInstance = new UseRecoveryCatalogImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FileList")) {
        newInstance = new FileListImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMValidateBackups")) {
        newInstance = new SBRMValidateBackupsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ConnectionCredentials")) {
        newInstance = new ConnectionCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ObjectList")) {
        newInstance = new ObjectListImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PostRecover")) {
        newInstance = new PostRecoverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DeleteArchiveLogsAfterBackup")) {
        newInstance = new DeleteArchiveLogsAfterBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ArchivedLogRetention")) {
        newInstance = new ArchivedLogRetentionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.OptimizeForLoad")) {
        newInstance = new OptimizeForLoadImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ObjectName")) {
        newInstance = new ObjectNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMBackup")) {
        newInstance = new SBRMBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectByDateTime")) {
        newInstance = new SelectByDateTimeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBOracleBase")) {
        newInstance = new DBOracleBaseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentials")) {
        newInstance = new DBHostCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.StartLater")) {
        newInstance = new StartLaterImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ResourceWaitTime")) {
        newInstance = new ResourceWaitTimeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptions")) {
        newInstance = new RecoverOptionsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RetentionPolicy")) {
        newInstance = new RetentionPolicyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PreBackup")) {
        newInstance = new PreBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Expiration")) {
        newInstance = new ExpirationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.NotExcludeTablespaces")) {
        newInstance = new NotExcludeTablespacesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.EncryptionOption")) {
        newInstance = new EncryptionOptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UserData")) {
        newInstance = new UserDataImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectEarliestBackup")) {
        newInstance = new SelectEarliestBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMPurgeBackups")) {
        newInstance = new SBRMPurgeBackupsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.EMCredentials")) {
        newInstance = new EMCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.AuxiliaryLocation")) {
        newInstance = new AuxiliaryLocationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBBackupsToPurge")) {
        newInstance = new DBBackupsToPurgeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBLRA")) {
        newInstance = new DBLRAImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Action")) {
        newInstance = new ActionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Setup")) {
        newInstance = new SetupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RestoreHost")) {
        newInstance = new RestoreHostImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ArchivedLogOption")) {
        newInstance = new ArchivedLogOptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Databases")) {
        newInstance = new DatabasesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Role")) {
        newInstance = new RoleImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RmanEncryption")) {
        newInstance = new RmanEncryptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Month")) {
        // MonthImpl is built empty. newInstance has no way to pass a value, so for Month the value
        // must be set afterwards, or createMonth(BigInteger) used instead.
        newInstance = new MonthImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BasicHostCredentials")) {
        newInstance = new BasicHostCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PasswordKeyFile")) {
        newInstance = new PasswordKeyFileImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectFromAll")) {
        newInstance = new SelectFromAllImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Passphrase")) {
        newInstance = new PassphraseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMRecover")) {
        newInstance = new SBRMRecoverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RestoreControlFile")) {
        newInstance = new RestoreControlFileImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MaxFilesPerBackupSet")) {
        newInstance = new MaxFilesPerBackupSetImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Compression")) {
        newInstance = new CompressionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BasicCredentialsWithRole")) {
        newInstance = new BasicCredentialsWithRoleImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RestoreFiles")) {
        newInstance = new RestoreFilesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBRecoveryCatalog")) {
        newInstance = new DBRecoveryCatalogImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupMode")) {
        newInstance = new BackupModeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DeleteImmediatelyAfterBackup")) {
        newInstance = new DeleteImmediatelyAfterBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupAllDatafiles")) {
        newInstance = new BackupAllDatafilesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Forever")) {
        newInstance = new ForeverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatOneTime")) {
        newInstance = new RepeatOneTimeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Failure")) {
        newInstance = new FailureImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Scheduler")) {
        newInstance = new SchedulerImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseStoredKey")) {
        newInstance = new UseStoredKeyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DomainTargetType")) {
        newInstance = new DomainTargetTypeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.User")) {
        newInstance = new UserImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMBackupConfig")) {
        newInstance = new SBRMBackupConfigImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.CompositeTarget")) {
        newInstance = new CompositeTargetImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.StartImmediate")) {
        newInstance = new StartImmediateImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DeleteObsoleteBackups")) {
        newInstance = new DeleteObsoleteBackupsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PostBackup")) {
        newInstance = new PostBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Attribute")) {
        newInstance = new AttributeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FromFiles")) {
        newInstance = new FromFilesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Password")) {
        newInstance = new PasswordImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PreScripts")) {
        newInstance = new PreScriptsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RecoveryCatalogAction")) {
        newInstance = new RecoveryCatalogActionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBCredentials")) {
        newInstance = new DBCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Parameter")) {
        newInstance = new ParameterImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectLatestBackup")) {
        newInstance = new SelectLatestBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBDiskBackup")) {
        newInstance = new DBDiskBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Host")) {
        newInstance = new HostImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PostValidateBackup")) {
        newInstance = new PostValidateBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ToFiles")) {
        newInstance = new ToFilesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupOptions")) {
        newInstance = new BackupOptionsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Callback")) {
        newInstance = new CallbackImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DiskBackup")) {
        newInstance = new DiskBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RecoverToMostRecentBackup")) {
        newInstance = new RecoverToMostRecentBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Location")) {
        newInstance = new LocationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.OSBCredentials")) {
        newInstance = new OSBCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.LogSequence")) {
        newInstance = new LogSequenceImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRM")) {
        newInstance = new SBRMImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DomainTargetName")) {
        newInstance = new DomainTargetNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseProxyCopyByMMV")) {
        newInstance = new UseProxyCopyByMMVImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupConfiguration")) {
        newInstance = new BackupConfigurationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RetentionTimeInDays")) {
        newInstance = new RetentionTimeInDaysImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSize")) {
        newInstance = new MaxBackupPieceSizeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupTag")) {
        newInstance = new BackupTagImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FSDiskBackup")) {
        newInstance = new FSDiskBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Objects")) {
        newInstance = new ObjectsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ActionHostName")) {
        newInstance = new ActionHostNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BasicCredentials")) {
        newInstance = new BasicCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Grace")) {
        newInstance = new GraceImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RestorePoint")) {
        newInstance = new RestorePointImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatWeekly")) {
        newInstance = new RepeatWeeklyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SelectDateTimeRange")) {
        newInstance = new SelectDateTimeRangeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatMonthly")) {
        newInstance = new RepeatMonthlyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupFiles")) {
        newInstance = new BackupFilesImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMTestBackupConfig")) {
        newInstance = new SBRMTestBackupConfigImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MemberDBHostCredentials")) {
        newInstance = new MemberDBHostCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.NumberOfBackups")) {
        newInstance = new NumberOfBackupsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.CredentialName")) {
        newInstance = new CredentialNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MonthDay")) {
        newInstance = new MonthDayImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RecoveryCatalogSettings")) {
        newInstance = new RecoveryCatalogSettingsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.IncrementalBackupTag")) {
        newInstance = new IncrementalBackupTagImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SCN")) {
        newInstance = new SCNImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DiskLocation")) {
        newInstance = new DiskLocationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ActionRmanOracleHome")) {
        newInstance = new ActionRmanOracleHomeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.OSBHostCredentials")) {
        newInstance = new OSBHostCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatUntil")) {
        newInstance = new RepeatUntilImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.AlgorithmName")) {
        newInstance = new AlgorithmNameImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Database")) {
        newInstance = new DatabaseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatYearly")) {
        newInstance = new RepeatYearlyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Return")) {
        newInstance = new ReturnImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBTapeBackup")) {
        newInstance = new DBTapeBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBBackupsToValidate")) {
        newInstance = new DBBackupsToValidateImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupTags")) {
        newInstance = new BackupTagsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BasicPassphrase")) {
        newInstance = new BasicPassphraseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ExcludeList")) {
        newInstance = new ExcludeListImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PreRecover")) {
        newInstance = new PreRecoverImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.DBOracleHome")) {
        newInstance = new DBOracleHomeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupArchivelogs")) {
        newInstance = new BackupArchivelogsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Day")) {
        newInstance = new DayImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PostScripts")) {
        newInstance = new PostScriptsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.TapeBackup")) {
        newInstance = new TapeBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseFullAsLevel0Backup")) {
        newInstance = new UseFullAsLevel0BackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Provider")) {
        newInstance = new ProviderImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RenameLocation")) {
        newInstance = new RenameLocationImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupTo")) {
        newInstance = new BackupToImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MaxAllowableCorruption")) {
        newInstance = new MaxAllowableCorruptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Scope")) {
        newInstance = new ScopeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FileRecoveryCatalog")) {
        newInstance = new FileRecoveryCatalogImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.PostPurgeBackup")) {
        newInstance = new PostPurgeBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.HostCredentials")) {
        newInstance = new HostCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.BackupType")) {
        newInstance = new BackupTypeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.FSTapeBackup")) {
        newInstance = new FSTapeBackupImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseControlFile")) {
        newInstance = new UseControlFileImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UserSuppliedEncryption")) {
        newInstance = new UserSuppliedEncryptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SBRMObjectList")) {
        newInstance = new SBRMObjectListImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.UseWalletEncryption")) {
        newInstance = new UseWalletEncryptionImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.SectionSize")) {
        newInstance = new SectionSizeImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.Release")) {
        newInstance = new ReleaseImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ApplyChangeToImageCopy")) {
        newInstance = new ApplyChangeToImageCopyImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.MemberDBCredentials")) {
        newInstance = new MemberDBCredentialsImpl(this.ownerDocument);
        return newInstance;
      }if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.RepeatUntilIndefinite")) {
        // Last recognised name. Any Class that gets past this branch leaves the chain with the
        // local variable still null.
        newInstance = new RepeatUntilIndefiniteImpl(this.ownerDocument);
        return newInstance;
      }
    } catch (Exception e) {
      // Only the text from the original exception's toString is kept, as the new exception's
      // message. This call does not attach the original exception as a cause, so its stack trace
      // is not carried along.
      throw new JAXBException(e.toString());
    }

    // Reached only when no branch matched, so the value returned here is always null.
    return newInstance;
  }

  /**
   * No properties are supported. Every name, known or not, gives null, and setProperty below
   * discards what it is given, so a value set there can never be read back here.
   */
  public Object getProperty(String name)
  {
    return null;
  }

  /**
   * Accepts and ignores any name and value, null included, and does not throw for unknown names.
   */
  public void setProperty(String name, Object value)
  {
  }

  /**
   * Wraps an existing DOM node in the Impl whose element name equals node.getLocalName(), passing
   * the node itself to the Impl's XMLElement constructor instead of using ownerDocument. Because
   * the local name is used, both the prefix and the namespace URI are ignored: an element written
   * as x:Policy, in any namespace, becomes a PolicyImpl. Matching is exact and case-sensitive; any
   * other name returns null without an exception.
   */
  public Object unmarshal(Node node)
    throws UnmarshalException
  {
    // Read outside the try, so a null node throws NullPointerException unwrapped. Under DOM rules,
    // getLocalName returns null for a node created without namespace support; the first equals
    // call below then throws NullPointerException inside the try, and that surfaces as an
    // UnmarshalException.
    String elemName = node.getLocalName();
    // The equals calls, the XMLElement casts and the Impl constructors, everything in a branch
    // that can fail, run inside this try.
    try {
      // The chain is tested from top to bottom and stops at the first equal name. An element named
      // ScriptAttributes costs one comparison; one named RepeatUntilIndefinite costs every
      // comparison in the chain.
      if (elemName.equals("ScriptAttributes"))
      {
        // The cast requires the node to be an XMLElement. A matching local name on another DOM
        // implementation's element, or on a non-element node such as an attribute named
        // ScriptAttributes, throws ClassCastException, which the catch turns into an
        // UnmarshalException.
        ScriptAttributes unode = new ScriptAttributesImpl((XMLElement)node);
        // Nothing here ties the result to ownerDocument, so setOwnerDocument has no effect on
        // objects produced by unmarshal; the object is built only from the node the caller passed.
        return unode;
      }if (elemName.equals("DefaultToTarget"))
      {
        DefaultToTarget unode = new DefaultToTargetImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectByBackupId"))
      {
        SelectByBackupId unode = new SelectByBackupIdImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ToOracleBase"))
      {
        ToOracleBase unode = new ToOracleBaseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Policy"))
      {
        Policy unode = new PolicyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FSBackupType"))
      {
        FSBackupType unode = new FSBackupTypeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("TargetCredentials"))
      {
        TargetCredentials unode = new TargetCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Success"))
      {
        Success unode = new SuccessImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("OSBAdminServer"))
      {
        OSBAdminServer unode = new OSBAdminServerImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("CredentialSetName"))
      {
        CredentialSetName unode = new CredentialSetNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Algorithm"))
      {
        Algorithm unode = new AlgorithmImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Recover"))
      {
        Recover unode = new RecoverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatInterval"))
      {
        RepeatInterval unode = new RepeatIntervalImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("IncludeList"))
      {
        IncludeList unode = new IncludeListImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PointInTimeRecover"))
      {
        PointInTimeRecover unode = new PointInTimeRecoverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Backups"))
      {
        Backups unode = new BackupsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseRecoveryCatalog"))
      {
        UseRecoveryCatalog unode = new UseRecoveryCatalogImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FileList"))
      {
        FileList unode = new FileListImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMValidateBackups"))
      {
        SBRMValidateBackups unode = new SBRMValidateBackupsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ConnectionCredentials"))
      {
        ConnectionCredentials unode = new ConnectionCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ObjectList"))
      {
        ObjectList unode = new ObjectListImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PostRecover"))
      {
        PostRecover unode = new PostRecoverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DeleteArchiveLogsAfterBackup"))
      {
        DeleteArchiveLogsAfterBackup unode = new DeleteArchiveLogsAfterBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ArchivedLogRetention"))
      {
        ArchivedLogRetention unode = new ArchivedLogRetentionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("OptimizeForLoad"))
      {
        OptimizeForLoad unode = new OptimizeForLoadImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ObjectName"))
      {
        ObjectName unode = new ObjectNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMBackup"))
      {
        SBRMBackup unode = new SBRMBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectByDateTime"))
      {
        SelectByDateTime unode = new SelectByDateTimeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBOracleBase"))
      {
        DBOracleBase unode = new DBOracleBaseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBHostCredentials"))
      {
        DBHostCredentials unode = new DBHostCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("StartLater"))
      {
        StartLater unode = new StartLaterImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ResourceWaitTime"))
      {
        ResourceWaitTime unode = new ResourceWaitTimeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RecoverOptions"))
      {
        RecoverOptions unode = new RecoverOptionsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RetentionPolicy"))
      {
        RetentionPolicy unode = new RetentionPolicyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PreBackup"))
      {
        PreBackup unode = new PreBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Expiration"))
      {
        // Only Expiration is matched here. An element named ExpirationType returns null even
        // though createExpirationType exists.
        Expiration unode = new ExpirationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("NotExcludeTablespaces"))
      {
        NotExcludeTablespaces unode = new NotExcludeTablespacesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("EncryptionOption"))
      {
        EncryptionOption unode = new EncryptionOptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UserData"))
      {
        UserData unode = new UserDataImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectEarliestBackup"))
      {
        SelectEarliestBackup unode = new SelectEarliestBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMPurgeBackups"))
      {
        SBRMPurgeBackups unode = new SBRMPurgeBackupsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("EMCredentials"))
      {
        EMCredentials unode = new EMCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("AuxiliaryLocation"))
      {
        AuxiliaryLocation unode = new AuxiliaryLocationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBBackupsToPurge"))
      {
        DBBackupsToPurge unode = new DBBackupsToPurgeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBLRA"))
      {
        DBLRA unode = new DBLRAImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Action"))
      {
        Action unode = new ActionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Setup"))
      {
        Setup unode = new SetupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RestoreHost"))
      {
        RestoreHost unode = new RestoreHostImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ArchivedLogOption"))
      {
        ArchivedLogOption unode = new ArchivedLogOptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Databases"))
      {
        Databases unode = new DatabasesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Role"))
      {
        Role unode = new RoleImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RmanEncryption"))
      {
        RmanEncryption unode = new RmanEncryptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Month"))
      {
        // No setValue call is made here. Any value comes from how MonthImpl reads the element, not
        // from an argument as in createMonth(BigInteger).
        Month unode = new MonthImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BasicHostCredentials"))
      {
        BasicHostCredentials unode = new BasicHostCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PasswordKeyFile"))
      {
        PasswordKeyFile unode = new PasswordKeyFileImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectFromAll"))
      {
        SelectFromAll unode = new SelectFromAllImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Passphrase"))
      {
        Passphrase unode = new PassphraseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMRecover"))
      {
        SBRMRecover unode = new SBRMRecoverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RestoreControlFile"))
      {
        RestoreControlFile unode = new RestoreControlFileImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MaxFilesPerBackupSet"))
      {
        MaxFilesPerBackupSet unode = new MaxFilesPerBackupSetImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Compression"))
      {
        Compression unode = new CompressionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BasicCredentialsWithRole"))
      {
        BasicCredentialsWithRole unode = new BasicCredentialsWithRoleImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RestoreFiles"))
      {
        RestoreFiles unode = new RestoreFilesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBRecoveryCatalog"))
      {
        DBRecoveryCatalog unode = new DBRecoveryCatalogImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupMode"))
      {
        BackupMode unode = new BackupModeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DeleteImmediatelyAfterBackup"))
      {
        DeleteImmediatelyAfterBackup unode = new DeleteImmediatelyAfterBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupAllDatafiles"))
      {
        BackupAllDatafiles unode = new BackupAllDatafilesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Forever"))
      {
        Forever unode = new ForeverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatOneTime"))
      {
        RepeatOneTime unode = new RepeatOneTimeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Failure"))
      {
        Failure unode = new FailureImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Scheduler"))
      {
        Scheduler unode = new SchedulerImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseStoredKey"))
      {
        UseStoredKey unode = new UseStoredKeyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DomainTargetType"))
      {
        // As in newInstance, the only Type-suffixed names this chain accepts are FSBackupType,
        // DomainTargetType and BackupType. DomainTargetName is matched separately further down.
        DomainTargetType unode = new DomainTargetTypeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("User"))
      {
        User unode = new UserImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMBackupConfig"))
      {
        SBRMBackupConfig unode = new SBRMBackupConfigImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("CompositeTarget"))
      {
        CompositeTarget unode = new CompositeTargetImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("StartImmediate"))
      {
        StartImmediate unode = new StartImmediateImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DeleteObsoleteBackups"))
      {
        DeleteObsoleteBackups unode = new DeleteObsoleteBackupsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PostBackup"))
      {
        PostBackup unode = new PostBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Attribute"))
      {
        Attribute unode = new AttributeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FromFiles"))
      {
        FromFiles unode = new FromFilesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Password"))
      {
        Password unode = new PasswordImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PreScripts"))
      {
        PreScripts unode = new PreScriptsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RecoveryCatalogAction"))
      {
        RecoveryCatalogAction unode = new RecoveryCatalogActionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBCredentials"))
      {
        DBCredentials unode = new DBCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Parameter"))
      {
        Parameter unode = new ParameterImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectLatestBackup"))
      {
        SelectLatestBackup unode = new SelectLatestBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBDiskBackup"))
      {
        DBDiskBackup unode = new DBDiskBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Host"))
      {
        Host unode = new HostImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PostValidateBackup"))
      {
        PostValidateBackup unode = new PostValidateBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ToFiles"))
      {
        ToFiles unode = new ToFilesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupOptions"))
      {
        BackupOptions unode = new BackupOptionsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Callback"))
      {
        Callback unode = new CallbackImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DiskBackup"))
      {
        DiskBackup unode = new DiskBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RecoverToMostRecentBackup"))
      {
        RecoverToMostRecentBackup unode = new RecoverToMostRecentBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Location"))
      {
        Location unode = new LocationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("OSBCredentials"))
      {
        OSBCredentials unode = new OSBCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("LogSequence"))
      {
        LogSequence unode = new LogSequenceImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRM"))
      {
        SBRM unode = new SBRMImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DomainTargetName"))
      {
        DomainTargetName unode = new DomainTargetNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseProxyCopyByMMV"))
      {
        UseProxyCopyByMMV unode = new UseProxyCopyByMMVImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupConfiguration"))
      {
        BackupConfiguration unode = new BackupConfigurationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RetentionTimeInDays"))
      {
        RetentionTimeInDays unode = new RetentionTimeInDaysImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MaxBackupPieceSize"))
      {
        MaxBackupPieceSize unode = new MaxBackupPieceSizeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupTag"))
      {
        BackupTag unode = new BackupTagImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FSDiskBackup"))
      {
        FSDiskBackup unode = new FSDiskBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Objects"))
      {
        Objects unode = new ObjectsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ActionHostName"))
      {
        ActionHostName unode = new ActionHostNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BasicCredentials"))
      {
        BasicCredentials unode = new BasicCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Grace"))
      {
        Grace unode = new GraceImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RestorePoint"))
      {
        RestorePoint unode = new RestorePointImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatWeekly"))
      {
        RepeatWeekly unode = new RepeatWeeklyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SelectDateTimeRange"))
      {
        SelectDateTimeRange unode = new SelectDateTimeRangeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatMonthly"))
      {
        RepeatMonthly unode = new RepeatMonthlyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupFiles"))
      {
        BackupFiles unode = new BackupFilesImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMTestBackupConfig"))
      {
        SBRMTestBackupConfig unode = new SBRMTestBackupConfigImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MemberDBHostCredentials"))
      {
        MemberDBHostCredentials unode = new MemberDBHostCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("NumberOfBackups"))
      {
        NumberOfBackups unode = new NumberOfBackupsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("CredentialName"))
      {
        CredentialName unode = new CredentialNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MonthDay"))
      {
        MonthDay unode = new MonthDayImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RecoveryCatalogSettings"))
      {
        RecoveryCatalogSettings unode = new RecoveryCatalogSettingsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("IncrementalBackupTag"))
      {
        IncrementalBackupTag unode = new IncrementalBackupTagImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SCN"))
      {
        SCN unode = new SCNImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DiskLocation"))
      {
        DiskLocation unode = new DiskLocationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ActionRmanOracleHome"))
      {
        ActionRmanOracleHome unode = new ActionRmanOracleHomeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("OSBHostCredentials"))
      {
        OSBHostCredentials unode = new OSBHostCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatUntil"))
      {
        RepeatUntil unode = new RepeatUntilImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("AlgorithmName"))
      {
        AlgorithmName unode = new AlgorithmNameImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Database"))
      {
        Database unode = new DatabaseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatYearly"))
      {
        RepeatYearly unode = new RepeatYearlyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Return"))
      {
        Return unode = new ReturnImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBTapeBackup"))
      {
        DBTapeBackup unode = new DBTapeBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBBackupsToValidate"))
      {
        DBBackupsToValidate unode = new DBBackupsToValidateImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupTags"))
      {
        BackupTags unode = new BackupTagsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BasicPassphrase"))
      {
        BasicPassphrase unode = new BasicPassphraseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ExcludeList"))
      {
        ExcludeList unode = new ExcludeListImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PreRecover"))
      {
        PreRecover unode = new PreRecoverImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("DBOracleHome"))
      {
        DBOracleHome unode = new DBOracleHomeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupArchivelogs"))
      {
        BackupArchivelogs unode = new BackupArchivelogsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Day"))
      {
        Day unode = new DayImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PostScripts"))
      {
        PostScripts unode = new PostScriptsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("TapeBackup"))
      {
        TapeBackup unode = new TapeBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseFullAsLevel0Backup"))
      {
        UseFullAsLevel0Backup unode = new UseFullAsLevel0BackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Provider"))
      {
        Provider unode = new ProviderImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RenameLocation"))
      {
        RenameLocation unode = new RenameLocationImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupTo"))
      {
        BackupTo unode = new BackupToImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MaxAllowableCorruption"))
      {
        MaxAllowableCorruption unode = new MaxAllowableCorruptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Scope"))
      {
        Scope unode = new ScopeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FileRecoveryCatalog"))
      {
        FileRecoveryCatalog unode = new FileRecoveryCatalogImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("PostPurgeBackup"))
      {
        PostPurgeBackup unode = new PostPurgeBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("HostCredentials"))
      {
        HostCredentials unode = new HostCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("BackupType"))
      {
        BackupType unode = new BackupTypeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("FSTapeBackup"))
      {
        FSTapeBackup unode = new FSTapeBackupImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseControlFile"))
      {
        UseControlFile unode = new UseControlFileImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UserSuppliedEncryption"))
      {
        UserSuppliedEncryption unode = new UserSuppliedEncryptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SBRMObjectList"))
      {
        SBRMObjectList unode = new SBRMObjectListImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("UseWalletEncryption"))
      {
        UseWalletEncryption unode = new UseWalletEncryptionImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("SectionSize"))
      {
        SectionSize unode = new SectionSizeImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("Release"))
      {
        Release unode = new ReleaseImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("ApplyChangeToImageCopy"))
      {
        ApplyChangeToImageCopy unode = new ApplyChangeToImageCopyImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("MemberDBCredentials"))
      {
        MemberDBCredentials unode = new MemberDBCredentialsImpl((XMLElement)node);
        return unode;
      }if (elemName.equals("RepeatUntilIndefinite"))
      {
        // Final branch. An element name that gets past it leaves the try without a match.
        RepeatUntilIndefinite unode = new RepeatUntilIndefiniteImpl((XMLElement)node);
        return unode;
      }
    } catch (Exception e) {
      // Turns any failure, whether from a cast, from a constructor or from a null local name, into
      // an UnmarshalException whose message is only the original exception's toString text.
      throw new UnmarshalException(e.toString());
    }
    // An unrecognised element name gives null rather than an exception, so callers must check the
    // result before casting it to a bound interface.
    return null;
  }

  /**
   * Replaces the document used by every later create call and by newInstance. Objects already
   * built were given the previous reference when they were constructed, and this method does not
   * touch them. No null check is made, so null would be stored and passed to later constructors.
   */
  public void setOwnerDocument(XMLDocument doc)
  {
    this.ownerDocument = doc;
  }

  /**
   * Returns the field itself, the same XMLDocument the factory passes to new objects. Work done on
   * it, such as appending nodes, affects the document those objects were built with.
   */
  public XMLDocument getOwnerDocument() {
    return this.ownerDocument;
  }

  /**
   * Looks up the schema through this class's Class.getResource. The leading slash makes the path
   * absolute from the classpath root rather than relative to this package, and the result is null
   * if the class's loader cannot see the resource. The URL is returned typed as Object, so callers
   * must cast it.
   */
  public Object getSchemaLocation() throws Exception
  {
    URL urlSchema = getClass().getResource("/oracle/sysman/ha/fabr/pojo/schema/SBRM.xsd");
    return urlSchema;
  }
}
