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
 * Factory for the schema's element and type objects. Every object it builds through the create and
 * newInstance methods is bound to one shared XMLDocument, so all of them belong to the same DOM
 * owner.
 */
public class ObjectFactory
{
  /**
   * Shared owner for every node this factory creates. Replacing it through setOwnerDocument
   * affects only objects built afterwards; objects already built keep the document they were
   * given.
   */
  private XMLDocument ownerDocument;

  /**
   * Starts with a fresh empty XMLDocument, so two factories never share an owner unless
   * setOwnerDocument is called.
   */
  public ObjectFactory()
  {
    this.ownerDocument = new XMLDocument();
  }

  /**
   * Each no-argument create method returns an empty object built against ownerDocument. A type
   * added to the schema needs a create method here. If it is an element, it also needs a branch in
   * newInstance and one in unmarshal, or it cannot be built by class or read back from a node.
   */
  public BackupsType createBackupsType() {
    BackupsType _elem = new BackupsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ScriptAttributes createScriptAttributes() {
    ScriptAttributes _elem = new ScriptAttributesImpl(this.ownerDocument);
    return _elem;
  }

  public DefaultToTarget createDefaultToTarget() {
    DefaultToTarget _elem = new DefaultToTargetImpl(this.ownerDocument);
    return _elem;
  }

  public ObjectsType createObjectsType() {
    ObjectsType _elem = new ObjectsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SelectByBackupId createSelectByBackupId() {
    SelectByBackupId _elem = new SelectByBackupIdImpl(this.ownerDocument);
    return _elem;
  }

  public PostValidateBackupType createPostValidateBackupType() {
    PostValidateBackupType _elem = new PostValidateBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PassphraseType createPassphraseType() {
    PassphraseType _elem = new PassphraseTypeImpl(this.ownerDocument);
    return _elem;
  }

  public CompressionType createCompressionType() {
    CompressionType _elem = new CompressionTypeImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * Overloads that take a value build the object first and then call setValue. The object must be
   * bound to ownerDocument before its content is set. The value is passed as given, with no null
   * check here, so any handling of null belongs to the setter.
   */
  public ToOracleBase createToOracleBase(String value) {
    ToOracleBase _elem = new ToOracleBaseImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ToOracleBase createToOracleBase() {
    ToOracleBase _elem = new ToOracleBaseImpl(this.ownerDocument);
    return _elem;
  }

  public Policy createPolicy() {
    Policy _elem = new PolicyImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMRecoverType createSBRMRecoverType() {
    SBRMRecoverType _elem = new SBRMRecoverTypeImpl(this.ownerDocument);
    return _elem;
  }

  public LocationType createLocationType() {
    LocationType _elem = new LocationTypeImpl(this.ownerDocument);
    return _elem;
  }

  public HostType createHostType() {
    HostType _elem = new HostTypeImpl(this.ownerDocument);
    return _elem;
  }

  public FSBackupType createFSBackupType(String value) {
    FSBackupType _elem = new FSBackupTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public FSBackupType createFSBackupType() {
    FSBackupType _elem = new FSBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public TargetCredentials createTargetCredentials() {
    TargetCredentials _elem = new TargetCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public Success createSuccess() {
    Success _elem = new SuccessImpl(this.ownerDocument);
    return _elem;
  }

  public BasicCredentialsWithRoleType createBasicCredentialsWithRoleType() {
    BasicCredentialsWithRoleType _elem = new BasicCredentialsWithRoleTypeImpl(this.ownerDocument);
    return _elem;
  }

  public EncryptionOptionType createEncryptionOptionType() {
    EncryptionOptionType _elem = new EncryptionOptionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public OSBAdminServer createOSBAdminServer() {
    OSBAdminServer _elem = new OSBAdminServerImpl(this.ownerDocument);
    return _elem;
  }

  public CredentialSetName createCredentialSetName(String value) {
    CredentialSetName _elem = new CredentialSetNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public CredentialSetName createCredentialSetName() {
    CredentialSetName _elem = new CredentialSetNameImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * The BigInteger is handed to setValue unchanged. No range or sign is checked here, so zero or
   * negative sizes pass through to the object.
   */
  public SectionSizeType createSectionSizeType(BigInteger value) {
    SectionSizeType _elem = new SectionSizeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public SectionSizeType createSectionSizeType() {
    SectionSizeType _elem = new SectionSizeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Algorithm createAlgorithm(String value) {
    Algorithm _elem = new AlgorithmImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Algorithm createAlgorithm() {
    Algorithm _elem = new AlgorithmImpl(this.ownerDocument);
    return _elem;
  }

  public Recover createRecover() {
    Recover _elem = new RecoverImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatInterval createRepeatInterval() {
    RepeatInterval _elem = new RepeatIntervalImpl(this.ownerDocument);
    return _elem;
  }

  public IncludeList createIncludeList(String value) {
    IncludeList _elem = new IncludeListImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public IncludeList createIncludeList() {
    IncludeList _elem = new IncludeListImpl(this.ownerDocument);
    return _elem;
  }

  public FSTapeBackupType createFSTapeBackupType() {
    FSTapeBackupType _elem = new FSTapeBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * The Calendar is passed straight to setValue. Whether later edits to the caller's Calendar show
   * in the object depends on that setter, not on this method.
   */
  public PointInTimeRecover createPointInTimeRecover(Calendar value) {
    PointInTimeRecover _elem = new PointInTimeRecoverImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public PointInTimeRecover createPointInTimeRecover() {
    PointInTimeRecover _elem = new PointInTimeRecoverImpl(this.ownerDocument);
    return _elem;
  }

  public Backups createBackups() {
    Backups _elem = new BackupsImpl(this.ownerDocument);
    return _elem;
  }

  public DBHostCredentialsType createDBHostCredentialsType() {
    DBHostCredentialsType _elem = new DBHostCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * The value is a primitive long, so this overload cannot express an absent value; use the
   * no-argument overload for that.
   */
  public ExpirationType createExpirationType(long value) {
    ExpirationType _elem = new ExpirationTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ExpirationType createExpirationType() {
    ExpirationType _elem = new ExpirationTypeImpl(this.ownerDocument);
    return _elem;
  }

  public UseRecoveryCatalog createUseRecoveryCatalog() {
    UseRecoveryCatalog _elem = new UseRecoveryCatalogImpl(this.ownerDocument);
    return _elem;
  }

  public FileList createFileList() {
    FileList _elem = new FileListImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMValidateBackups createSBRMValidateBackups() {
    SBRMValidateBackups _elem = new SBRMValidateBackupsImpl(this.ownerDocument);
    return _elem;
  }

  public ConnectionCredentials createConnectionCredentials() {
    ConnectionCredentials _elem = new ConnectionCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public ObjectList createObjectList() {
    ObjectList _elem = new ObjectListImpl(this.ownerDocument);
    return _elem;
  }

  public PostRecover createPostRecover() {
    PostRecover _elem = new PostRecoverImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * The value is a primitive boolean, so the overload always sets an explicit true or false. To
   * leave the flag unset, use the no-argument form.
   */
  public DeleteArchiveLogsAfterBackup createDeleteArchiveLogsAfterBackup(boolean value)
  {
    DeleteArchiveLogsAfterBackup _elem = new DeleteArchiveLogsAfterBackupImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DeleteArchiveLogsAfterBackup createDeleteArchiveLogsAfterBackup() {
    DeleteArchiveLogsAfterBackup _elem = new DeleteArchiveLogsAfterBackupImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMPurgeBackupsType createSBRMPurgeBackupsType() {
    SBRMPurgeBackupsType _elem = new SBRMPurgeBackupsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoverOptionsType createRecoverOptionsType() {
    RecoverOptionsType _elem = new RecoverOptionsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ArchivedLogRetention createArchivedLogRetention() {
    ArchivedLogRetention _elem = new ArchivedLogRetentionImpl(this.ownerDocument);
    return _elem;
  }

  public RmanEncryptionType createRmanEncryptionType() {
    RmanEncryptionType _elem = new RmanEncryptionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SelectByDateTimeType createSelectByDateTimeType() {
    SelectByDateTimeType _elem = new SelectByDateTimeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public OptimizeForLoad createOptimizeForLoad(boolean value) {
    OptimizeForLoad _elem = new OptimizeForLoadImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public OptimizeForLoad createOptimizeForLoad() {
    OptimizeForLoad _elem = new OptimizeForLoadImpl(this.ownerDocument);
    return _elem;
  }

  public ObjectName createObjectName() {
    ObjectName _elem = new ObjectNameImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMBackup createSBRMBackup() {
    SBRMBackup _elem = new SBRMBackupImpl(this.ownerDocument);
    return _elem;
  }

  public SelectByDateTime createSelectByDateTime() {
    SelectByDateTime _elem = new SelectByDateTimeImpl(this.ownerDocument);
    return _elem;
  }

  public DBOracleBase createDBOracleBase(String value) {
    DBOracleBase _elem = new DBOracleBaseImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DBOracleBase createDBOracleBase() {
    DBOracleBase _elem = new DBOracleBaseImpl(this.ownerDocument);
    return _elem;
  }

  public MaxBackupPieceSizeType createMaxBackupPieceSizeType(String value) {
    MaxBackupPieceSizeType _elem = new MaxBackupPieceSizeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxBackupPieceSizeType createMaxBackupPieceSizeType() {
    MaxBackupPieceSizeType _elem = new MaxBackupPieceSizeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DBHostCredentials createDBHostCredentials() {
    DBHostCredentials _elem = new DBHostCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public DateTimeType createDateTimeType() {
    DateTimeType _elem = new DateTimeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public StartLater createStartLater() {
    StartLater _elem = new StartLaterImpl(this.ownerDocument);
    return _elem;
  }

  public ResourceWaitTime createResourceWaitTime() {
    ResourceWaitTime _elem = new ResourceWaitTimeImpl(this.ownerDocument);
    return _elem;
  }

  public OSBCredentialsType createOSBCredentialsType() {
    OSBCredentialsType _elem = new OSBCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PostBackupType createPostBackupType() {
    PostBackupType _elem = new PostBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoverOptions createRecoverOptions() {
    RecoverOptions _elem = new RecoverOptionsImpl(this.ownerDocument);
    return _elem;
  }

  public MonthDayType createMonthDayType() {
    MonthDayType _elem = new MonthDayTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RetentionPolicy createRetentionPolicy() {
    RetentionPolicy _elem = new RetentionPolicyImpl(this.ownerDocument);
    return _elem;
  }

  public PreBackup createPreBackup() {
    PreBackup _elem = new PreBackupImpl(this.ownerDocument);
    return _elem;
  }

  public ScopeType createScopeType(String value) {
    ScopeType _elem = new ScopeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ScopeType createScopeType() {
    ScopeType _elem = new ScopeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupFilesType createBackupFilesType() {
    BackupFilesType _elem = new BackupFilesTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Expiration createExpiration() {
    Expiration _elem = new ExpirationImpl(this.ownerDocument);
    return _elem;
  }

  public RecoverType createRecoverType() {
    RecoverType _elem = new RecoverTypeImpl(this.ownerDocument);
    return _elem;
  }

  public NotExcludeTablespaces createNotExcludeTablespaces(boolean value) {
    NotExcludeTablespaces _elem = new NotExcludeTablespacesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public NotExcludeTablespaces createNotExcludeTablespaces() {
    NotExcludeTablespaces _elem = new NotExcludeTablespacesImpl(this.ownerDocument);
    return _elem;
  }

  public EncryptionOption createEncryptionOption() {
    EncryptionOption _elem = new EncryptionOptionImpl(this.ownerDocument);
    return _elem;
  }

  public UserData createUserData() {
    UserData _elem = new UserDataImpl(this.ownerDocument);
    return _elem;
  }

  public SelectEarliestBackup createSelectEarliestBackup() {
    SelectEarliestBackup _elem = new SelectEarliestBackupImpl(this.ownerDocument);
    return _elem;
  }

  public TapeBackupType createTapeBackupType() {
    TapeBackupType _elem = new TapeBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ParameterType createParameterType() {
    ParameterType _elem = new ParameterTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMPurgeBackups createSBRMPurgeBackups() {
    SBRMPurgeBackups _elem = new SBRMPurgeBackupsImpl(this.ownerDocument);
    return _elem;
  }

  public EMCredentials createEMCredentials() {
    EMCredentials _elem = new EMCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public AuxiliaryLocation createAuxiliaryLocation(String value) {
    AuxiliaryLocation _elem = new AuxiliaryLocationImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public AuxiliaryLocation createAuxiliaryLocation() {
    AuxiliaryLocation _elem = new AuxiliaryLocationImpl(this.ownerDocument);
    return _elem;
  }

  public PreBackupType createPreBackupType() {
    PreBackupType _elem = new PreBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public FSDiskBackupType createFSDiskBackupType() {
    FSDiskBackupType _elem = new FSDiskBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DBBackupsToPurge createDBBackupsToPurge() {
    DBBackupsToPurge _elem = new DBBackupsToPurgeImpl(this.ownerDocument);
    return _elem;
  }

  public DBLRA createDBLRA() {
    DBLRA _elem = new DBLRAImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMObjectListType createSBRMObjectListType() {
    SBRMObjectListType _elem = new SBRMObjectListTypeImpl(this.ownerDocument);
    return _elem;
  }

  public UserSuppliedEncryptionType createUserSuppliedEncryptionType() {
    UserSuppliedEncryptionType _elem = new UserSuppliedEncryptionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Action createAction(String value) {
    Action _elem = new ActionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Action createAction() {
    Action _elem = new ActionImpl(this.ownerDocument);
    return _elem;
  }

  public Setup createSetup() {
    Setup _elem = new SetupImpl(this.ownerDocument);
    return _elem;
  }

  public RestoreHost createRestoreHost() {
    RestoreHost _elem = new RestoreHostImpl(this.ownerDocument);
    return _elem;
  }

  public ArchivedLogOption createArchivedLogOption() {
    ArchivedLogOption _elem = new ArchivedLogOptionImpl(this.ownerDocument);
    return _elem;
  }

  public Databases createDatabases() {
    Databases _elem = new DatabasesImpl(this.ownerDocument);
    return _elem;
  }

  public Role createRole(String value) {
    Role _elem = new RoleImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Role createRole() {
    Role _elem = new RoleImpl(this.ownerDocument);
    return _elem;
  }

  public AttributeType createAttributeType() {
    AttributeType _elem = new AttributeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public AnyType createAnyType() {
    AnyType _elem = new AnyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RmanEncryption createRmanEncryption() {
    RmanEncryption _elem = new RmanEncryptionImpl(this.ownerDocument);
    return _elem;
  }

  public Month createMonth(BigInteger value) {
    Month _elem = new MonthImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Month createMonth() {
    Month _elem = new MonthImpl(this.ownerDocument);
    return _elem;
  }

  public BasicHostCredentials createBasicHostCredentials() {
    BasicHostCredentials _elem = new BasicHostCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public PasswordKeyFile createPasswordKeyFile(String value) {
    PasswordKeyFile _elem = new PasswordKeyFileImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public PasswordKeyFile createPasswordKeyFile() {
    PasswordKeyFile _elem = new PasswordKeyFileImpl(this.ownerDocument);
    return _elem;
  }

  public SelectFromAll createSelectFromAll() {
    SelectFromAll _elem = new SelectFromAllImpl(this.ownerDocument);
    return _elem;
  }

  public UseRecoveryCatalogType createUseRecoveryCatalogType() {
    UseRecoveryCatalogType _elem = new UseRecoveryCatalogTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Passphrase createPassphrase() {
    Passphrase _elem = new PassphraseImpl(this.ownerDocument);
    return _elem;
  }

  public OSBHostCredentialsType createOSBHostCredentialsType() {
    OSBHostCredentialsType _elem = new OSBHostCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PasswordType createPasswordType(String value) {
    PasswordType _elem = new PasswordTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public PasswordType createPasswordType() {
    PasswordType _elem = new PasswordTypeImpl(this.ownerDocument);
    return _elem;
  }

  public CallbackType createCallbackType() {
    CallbackType _elem = new CallbackTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMRecover createSBRMRecover() {
    SBRMRecover _elem = new SBRMRecoverImpl(this.ownerDocument);
    return _elem;
  }

  public RestoreControlFile createRestoreControlFile(boolean value) {
    RestoreControlFile _elem = new RestoreControlFileImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RestoreControlFile createRestoreControlFile() {
    RestoreControlFile _elem = new RestoreControlFileImpl(this.ownerDocument);
    return _elem;
  }

  public UserDataType createUserDataType(String value) {
    UserDataType _elem = new UserDataTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UserDataType createUserDataType() {
    UserDataType _elem = new UserDataTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ScriptType createScriptType() {
    ScriptType _elem = new ScriptTypeImpl(this.ownerDocument);
    return _elem;
  }

  public MaxFilesPerBackupSet createMaxFilesPerBackupSet(BigInteger value) {
    MaxFilesPerBackupSet _elem = new MaxFilesPerBackupSetImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxFilesPerBackupSet createMaxFilesPerBackupSet() {
    MaxFilesPerBackupSet _elem = new MaxFilesPerBackupSetImpl(this.ownerDocument);
    return _elem;
  }

  public Compression createCompression() {
    Compression _elem = new CompressionImpl(this.ownerDocument);
    return _elem;
  }

  public BasicCredentialsWithRole createBasicCredentialsWithRole() {
    BasicCredentialsWithRole _elem = new BasicCredentialsWithRoleImpl(this.ownerDocument);
    return _elem;
  }

  public RestoreFiles createRestoreFiles() {
    RestoreFiles _elem = new RestoreFilesImpl(this.ownerDocument);
    return _elem;
  }

  public DBRecoveryCatalog createDBRecoveryCatalog() {
    DBRecoveryCatalog _elem = new DBRecoveryCatalogImpl(this.ownerDocument);
    return _elem;
  }

  public DBRecoveryCatalogType createDBRecoveryCatalogType() {
    DBRecoveryCatalogType _elem = new DBRecoveryCatalogTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupMode createBackupMode(String value) {
    BackupMode _elem = new BackupModeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupMode createBackupMode() {
    BackupMode _elem = new BackupModeImpl(this.ownerDocument);
    return _elem;
  }

  public ConnectionCredentialsType createConnectionCredentialsType() {
    ConnectionCredentialsType _elem = new ConnectionCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PolicyType createPolicyType() {
    PolicyType _elem = new PolicyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DeleteImmediatelyAfterBackup createDeleteImmediatelyAfterBackup() {
    DeleteImmediatelyAfterBackup _elem = new DeleteImmediatelyAfterBackupImpl(this.ownerDocument);
    return _elem;
  }

  public BackupAllDatafiles createBackupAllDatafiles(boolean value) {
    BackupAllDatafiles _elem = new BackupAllDatafilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupAllDatafiles createBackupAllDatafiles() {
    BackupAllDatafiles _elem = new BackupAllDatafilesImpl(this.ownerDocument);
    return _elem;
  }

  public Forever createForever() {
    Forever _elem = new ForeverImpl(this.ownerDocument);
    return _elem;
  }

  public DiskBackupType createDiskBackupType() {
    DiskBackupType _elem = new DiskBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupOptionsType createBackupOptionsType() {
    BackupOptionsType _elem = new BackupOptionsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SelectByBackupIdType createSelectByBackupIdType() {
    SelectByBackupIdType _elem = new SelectByBackupIdTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatOneTime createRepeatOneTime() {
    RepeatOneTime _elem = new RepeatOneTimeImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMValidateBackupsType createSBRMValidateBackupsType() {
    SBRMValidateBackupsType _elem = new SBRMValidateBackupsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RetentionPolicyType createRetentionPolicyType() {
    RetentionPolicyType _elem = new RetentionPolicyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Failure createFailure() {
    Failure _elem = new FailureImpl(this.ownerDocument);
    return _elem;
  }

  public RestoreFilesType createRestoreFilesType() {
    RestoreFilesType _elem = new RestoreFilesTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Scheduler createScheduler() {
    Scheduler _elem = new SchedulerImpl(this.ownerDocument);
    return _elem;
  }

  public UseStoredKey createUseStoredKey(boolean value) {
    UseStoredKey _elem = new UseStoredKeyImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseStoredKey createUseStoredKey() {
    UseStoredKey _elem = new UseStoredKeyImpl(this.ownerDocument);
    return _elem;
  }

  public DomainTargetType createDomainTargetType(String value) {
    DomainTargetType _elem = new DomainTargetTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DomainTargetType createDomainTargetType() {
    DomainTargetType _elem = new DomainTargetTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ReturnType createReturnType() {
    ReturnType _elem = new ReturnTypeImpl(this.ownerDocument);
    return _elem;
  }

  public ObjectNameType createObjectNameType() {
    ObjectNameType _elem = new ObjectNameTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DBTapeBackupType createDBTapeBackupType() {
    DBTapeBackupType _elem = new DBTapeBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public User createUser(String value) {
    User _elem = new UserImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public User createUser() {
    User _elem = new UserImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMBackupConfig createSBRMBackupConfig() {
    SBRMBackupConfig _elem = new SBRMBackupConfigImpl(this.ownerDocument);
    return _elem;
  }

  public CompositeTarget createCompositeTarget() {
    CompositeTarget _elem = new CompositeTargetImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMTestBackupConfigType createSBRMTestBackupConfigType() {
    SBRMTestBackupConfigType _elem = new SBRMTestBackupConfigTypeImpl(this.ownerDocument);
    return _elem;
  }

  public StartImmediate createStartImmediate() {
    StartImmediate _elem = new StartImmediateImpl(this.ownerDocument);
    return _elem;
  }

  public BackupConfigurationType createBackupConfigurationType() {
    BackupConfigurationType _elem = new BackupConfigurationTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DeleteObsoleteBackups createDeleteObsoleteBackups(boolean value) {
    DeleteObsoleteBackups _elem = new DeleteObsoleteBackupsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DeleteObsoleteBackups createDeleteObsoleteBackups() {
    DeleteObsoleteBackups _elem = new DeleteObsoleteBackupsImpl(this.ownerDocument);
    return _elem;
  }

  public PostBackup createPostBackup() {
    PostBackup _elem = new PostBackupImpl(this.ownerDocument);
    return _elem;
  }

  public Attribute createAttribute() {
    Attribute _elem = new AttributeImpl(this.ownerDocument);
    return _elem;
  }

  public FromFiles createFromFiles(String value) {
    FromFiles _elem = new FromFilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public FromFiles createFromFiles() {
    FromFiles _elem = new FromFilesImpl(this.ownerDocument);
    return _elem;
  }

  public Password createPassword() {
    Password _elem = new PasswordImpl(this.ownerDocument);
    return _elem;
  }

  public PreScripts createPreScripts() {
    PreScripts _elem = new PreScriptsImpl(this.ownerDocument);
    return _elem;
  }

  public PostScriptsType createPostScriptsType() {
    PostScriptsType _elem = new PostScriptsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoveryCatalogAction createRecoveryCatalogAction() {
    RecoveryCatalogAction _elem = new RecoveryCatalogActionImpl(this.ownerDocument);
    return _elem;
  }

  public DBCredentials createDBCredentials() {
    DBCredentials _elem = new DBCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public Parameter createParameter() {
    Parameter _elem = new ParameterImpl(this.ownerDocument);
    return _elem;
  }

  public SelectLatestBackup createSelectLatestBackup() {
    SelectLatestBackup _elem = new SelectLatestBackupImpl(this.ownerDocument);
    return _elem;
  }

  public DBDiskBackup createDBDiskBackup() {
    DBDiskBackup _elem = new DBDiskBackupImpl(this.ownerDocument);
    return _elem;
  }

  public Host createHost() {
    Host _elem = new HostImpl(this.ownerDocument);
    return _elem;
  }

  public PostValidateBackup createPostValidateBackup() {
    PostValidateBackup _elem = new PostValidateBackupImpl(this.ownerDocument);
    return _elem;
  }

  public ToFiles createToFiles(String value) {
    ToFiles _elem = new ToFilesImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ToFiles createToFiles() {
    ToFiles _elem = new ToFilesImpl(this.ownerDocument);
    return _elem;
  }

  public PostPurgeBackupType createPostPurgeBackupType() {
    PostPurgeBackupType _elem = new PostPurgeBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupOptions createBackupOptions() {
    BackupOptions _elem = new BackupOptionsImpl(this.ownerDocument);
    return _elem;
  }

  public Callback createCallback() {
    Callback _elem = new CallbackImpl(this.ownerDocument);
    return _elem;
  }

  public FileRecoveryCatalogType createFileRecoveryCatalogType() {
    FileRecoveryCatalogType _elem = new FileRecoveryCatalogTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SelectDateTimeRangeType createSelectDateTimeRangeType() {
    SelectDateTimeRangeType _elem = new SelectDateTimeRangeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DiskBackup createDiskBackup() {
    DiskBackup _elem = new DiskBackupImpl(this.ownerDocument);
    return _elem;
  }

  public EMCredentialsType createEMCredentialsType() {
    EMCredentialsType _elem = new EMCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoveryCatalogSettingsType createRecoveryCatalogSettingsType() {
    RecoveryCatalogSettingsType _elem = new RecoveryCatalogSettingsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoverToMostRecentBackup createRecoverToMostRecentBackup(boolean value) {
    RecoverToMostRecentBackup _elem = new RecoverToMostRecentBackupImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RecoverToMostRecentBackup createRecoverToMostRecentBackup() {
    RecoverToMostRecentBackup _elem = new RecoverToMostRecentBackupImpl(this.ownerDocument);
    return _elem;
  }

  public Location createLocation() {
    Location _elem = new LocationImpl(this.ownerDocument);
    return _elem;
  }

  public OSBCredentials createOSBCredentials() {
    OSBCredentials _elem = new OSBCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public DBCredentialsType createDBCredentialsType() {
    DBCredentialsType _elem = new DBCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public LogSequence createLogSequence(String value) {
    LogSequence _elem = new LogSequenceImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public LogSequence createLogSequence() {
    LogSequence _elem = new LogSequenceImpl(this.ownerDocument);
    return _elem;
  }

  public SBRM createSBRM() {
    SBRM _elem = new SBRMImpl(this.ownerDocument);
    return _elem;
  }

  public DomainTargetName createDomainTargetName(String value) {
    DomainTargetName _elem = new DomainTargetNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DomainTargetName createDomainTargetName() {
    DomainTargetName _elem = new DomainTargetNameImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatIntervalType createRepeatIntervalType() {
    RepeatIntervalType _elem = new RepeatIntervalTypeImpl(this.ownerDocument);
    return _elem;
  }

  public UseProxyCopyByMMV createUseProxyCopyByMMV(boolean value) {
    UseProxyCopyByMMV _elem = new UseProxyCopyByMMVImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseProxyCopyByMMV createUseProxyCopyByMMV() {
    UseProxyCopyByMMV _elem = new UseProxyCopyByMMVImpl(this.ownerDocument);
    return _elem;
  }

  public DBLRAType createDBLRAType() {
    DBLRAType _elem = new DBLRATypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupConfiguration createBackupConfiguration() {
    BackupConfiguration _elem = new BackupConfigurationImpl(this.ownerDocument);
    return _elem;
  }

  public ScriptAttributesType createScriptAttributesType() {
    ScriptAttributesType _elem = new ScriptAttributesTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RetentionTimeInDays createRetentionTimeInDays(BigInteger value) {
    RetentionTimeInDays _elem = new RetentionTimeInDaysImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RetentionTimeInDays createRetentionTimeInDays() {
    RetentionTimeInDays _elem = new RetentionTimeInDaysImpl(this.ownerDocument);
    return _elem;
  }

  public MaxBackupPieceSize createMaxBackupPieceSize() {
    MaxBackupPieceSize _elem = new MaxBackupPieceSizeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatMonthlyType createRepeatMonthlyType() {
    RepeatMonthlyType _elem = new RepeatMonthlyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupTag createBackupTag(String value) {
    BackupTag _elem = new BackupTagImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTag createBackupTag() {
    BackupTag _elem = new BackupTagImpl(this.ownerDocument);
    return _elem;
  }

  public SchedulerType createSchedulerType() {
    SchedulerType _elem = new SchedulerTypeImpl(this.ownerDocument);
    return _elem;
  }

  public FSDiskBackup createFSDiskBackup() {
    FSDiskBackup _elem = new FSDiskBackupImpl(this.ownerDocument);
    return _elem;
  }

  public Objects createObjects() {
    Objects _elem = new ObjectsImpl(this.ownerDocument);
    return _elem;
  }

  public ActionHostName createActionHostName(String value) {
    ActionHostName _elem = new ActionHostNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ActionHostName createActionHostName() {
    ActionHostName _elem = new ActionHostNameImpl(this.ownerDocument);
    return _elem;
  }

  public BasicCredentials createBasicCredentials() {
    BasicCredentials _elem = new BasicCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public BasicPassphraseType createBasicPassphraseType() {
    BasicPassphraseType _elem = new BasicPassphraseTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DBDiskBackupType createDBDiskBackupType() {
    DBDiskBackupType _elem = new DBDiskBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public FileListType createFileListType() {
    FileListType _elem = new FileListTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DatabasesType createDatabasesType() {
    DatabasesType _elem = new DatabasesTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PreRecoverType createPreRecoverType() {
    PreRecoverType _elem = new PreRecoverTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Grace createGrace(BigInteger value) {
    Grace _elem = new GraceImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Grace createGrace() {
    Grace _elem = new GraceImpl(this.ownerDocument);
    return _elem;
  }

  public RestorePoint createRestorePoint(String value) {
    RestorePoint _elem = new RestorePointImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RestorePoint createRestorePoint() {
    RestorePoint _elem = new RestorePointImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMBackupType createSBRMBackupType() {
    SBRMBackupType _elem = new SBRMBackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatWeekly createRepeatWeekly() {
    RepeatWeekly _elem = new RepeatWeeklyImpl(this.ownerDocument);
    return _elem;
  }

  public SelectDateTimeRange createSelectDateTimeRange() {
    SelectDateTimeRange _elem = new SelectDateTimeRangeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatMonthly createRepeatMonthly() {
    RepeatMonthly _elem = new RepeatMonthlyImpl(this.ownerDocument);
    return _elem;
  }

  public BackupFiles createBackupFiles() {
    BackupFiles _elem = new BackupFilesImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatYearlyType createRepeatYearlyType() {
    RepeatYearlyType _elem = new RepeatYearlyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMTestBackupConfig createSBRMTestBackupConfig() {
    SBRMTestBackupConfig _elem = new SBRMTestBackupConfigImpl(this.ownerDocument);
    return _elem;
  }

  public BasicCredentialsType createBasicCredentialsType() {
    BasicCredentialsType _elem = new BasicCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public MemberDBHostCredentials createMemberDBHostCredentials()
  {
    MemberDBHostCredentials _elem = new MemberDBHostCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public NumberOfBackups createNumberOfBackups(BigInteger value) {
    NumberOfBackups _elem = new NumberOfBackupsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public NumberOfBackups createNumberOfBackups() {
    NumberOfBackups _elem = new NumberOfBackupsImpl(this.ownerDocument);
    return _elem;
  }

  public CredentialName createCredentialName(String value) {
    CredentialName _elem = new CredentialNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public CredentialName createCredentialName() {
    CredentialName _elem = new CredentialNameImpl(this.ownerDocument);
    return _elem;
  }

  public MonthDay createMonthDay() {
    MonthDay _elem = new MonthDayImpl(this.ownerDocument);
    return _elem;
  }

  public OSBAdminServerType createOSBAdminServerType() {
    OSBAdminServerType _elem = new OSBAdminServerTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RecoveryCatalogSettings createRecoveryCatalogSettings() {
    RecoveryCatalogSettings _elem = new RecoveryCatalogSettingsImpl(this.ownerDocument);
    return _elem;
  }

  public IncrementalBackupTag createIncrementalBackupTag(String value) {
    IncrementalBackupTag _elem = new IncrementalBackupTagImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public IncrementalBackupTag createIncrementalBackupTag() {
    IncrementalBackupTag _elem = new IncrementalBackupTagImpl(this.ownerDocument);
    return _elem;
  }

  public SCN createSCN(String value) {
    SCN _elem = new SCNImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public SCN createSCN() {
    SCN _elem = new SCNImpl(this.ownerDocument);
    return _elem;
  }

  public DiskLocation createDiskLocation() {
    DiskLocation _elem = new DiskLocationImpl(this.ownerDocument);
    return _elem;
  }

  public ActionRmanOracleHome createActionRmanOracleHome(String value) {
    ActionRmanOracleHome _elem = new ActionRmanOracleHomeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ActionRmanOracleHome createActionRmanOracleHome() {
    ActionRmanOracleHome _elem = new ActionRmanOracleHomeImpl(this.ownerDocument);
    return _elem;
  }

  public ArchivedLogOptionType createArchivedLogOptionType() {
    ArchivedLogOptionType _elem = new ArchivedLogOptionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public OSBHostCredentials createOSBHostCredentials() {
    OSBHostCredentials _elem = new OSBHostCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public ArchivedLogRetentionType createArchivedLogRetentionType() {
    ArchivedLogRetentionType _elem = new ArchivedLogRetentionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatUntil createRepeatUntil() {
    RepeatUntil _elem = new RepeatUntilImpl(this.ownerDocument);
    return _elem;
  }

  public AlgorithmName createAlgorithmName(String value) {
    AlgorithmName _elem = new AlgorithmNameImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public AlgorithmName createAlgorithmName() {
    AlgorithmName _elem = new AlgorithmNameImpl(this.ownerDocument);
    return _elem;
  }

  public Database createDatabase() {
    Database _elem = new DatabaseImpl(this.ownerDocument);
    return _elem;
  }

  public DatabaseType createDatabaseType() {
    DatabaseType _elem = new DatabaseTypeImpl(this.ownerDocument);
    return _elem;
  }

  public HostCredentialsType createHostCredentialsType() {
    HostCredentialsType _elem = new HostCredentialsTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatYearly createRepeatYearly() {
    RepeatYearly _elem = new RepeatYearlyImpl(this.ownerDocument);
    return _elem;
  }

  public Return createReturn() {
    Return _elem = new ReturnImpl(this.ownerDocument);
    return _elem;
  }

  public DBTapeBackup createDBTapeBackup() {
    DBTapeBackup _elem = new DBTapeBackupImpl(this.ownerDocument);
    return _elem;
  }

  public DBBackupsToValidate createDBBackupsToValidate() {
    DBBackupsToValidate _elem = new DBBackupsToValidateImpl(this.ownerDocument);
    return _elem;
  }

  public BackupTags createBackupTags(String value) {
    BackupTags _elem = new BackupTagsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTags createBackupTags() {
    BackupTags _elem = new BackupTagsImpl(this.ownerDocument);
    return _elem;
  }

  public BasicPassphrase createBasicPassphrase() {
    BasicPassphrase _elem = new BasicPassphraseImpl(this.ownerDocument);
    return _elem;
  }

  public ExcludeList createExcludeList(String value) {
    ExcludeList _elem = new ExcludeListImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ExcludeList createExcludeList() {
    ExcludeList _elem = new ExcludeListImpl(this.ownerDocument);
    return _elem;
  }

  public PreRecover createPreRecover() {
    PreRecover _elem = new PreRecoverImpl(this.ownerDocument);
    return _elem;
  }

  public BackupTypeType createBackupTypeType() {
    BackupTypeType _elem = new BackupTypeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public CompositeTargetType createCompositeTargetType() {
    CompositeTargetType _elem = new CompositeTargetTypeImpl(this.ownerDocument);
    return _elem;
  }

  public DBOracleHome createDBOracleHome(String value) {
    DBOracleHome _elem = new DBOracleHomeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public DBOracleHome createDBOracleHome() {
    DBOracleHome _elem = new DBOracleHomeImpl(this.ownerDocument);
    return _elem;
  }

  public ResourceWaitTimeType createResourceWaitTimeType(long value) {
    ResourceWaitTimeType _elem = new ResourceWaitTimeTypeImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ResourceWaitTimeType createResourceWaitTimeType() {
    ResourceWaitTimeType _elem = new ResourceWaitTimeTypeImpl(this.ownerDocument);
    return _elem;
  }

  public BackupArchivelogs createBackupArchivelogs(boolean value) {
    BackupArchivelogs _elem = new BackupArchivelogsImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupArchivelogs createBackupArchivelogs() {
    BackupArchivelogs _elem = new BackupArchivelogsImpl(this.ownerDocument);
    return _elem;
  }

  public Day createDay(BigInteger value) {
    Day _elem = new DayImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Day createDay() {
    Day _elem = new DayImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatWeeklyType createRepeatWeeklyType() {
    RepeatWeeklyType _elem = new RepeatWeeklyTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PostScripts createPostScripts() {
    PostScripts _elem = new PostScriptsImpl(this.ownerDocument);
    return _elem;
  }

  public TapeBackup createTapeBackup() {
    TapeBackup _elem = new TapeBackupImpl(this.ownerDocument);
    return _elem;
  }

  public UseFullAsLevel0Backup createUseFullAsLevel0Backup(boolean value) {
    UseFullAsLevel0Backup _elem = new UseFullAsLevel0BackupImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseFullAsLevel0Backup createUseFullAsLevel0Backup() {
    UseFullAsLevel0Backup _elem = new UseFullAsLevel0BackupImpl(this.ownerDocument);
    return _elem;
  }

  public Provider createProvider(String value) {
    Provider _elem = new ProviderImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Provider createProvider() {
    Provider _elem = new ProviderImpl(this.ownerDocument);
    return _elem;
  }

  public DBBackupTags createDBBackupTags() {
    DBBackupTags _elem = new DBBackupTagsImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMType createSBRMType() {
    SBRMType _elem = new SBRMTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RenameLocation createRenameLocation(String value) {
    RenameLocation _elem = new RenameLocationImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public RenameLocation createRenameLocation() {
    RenameLocation _elem = new RenameLocationImpl(this.ownerDocument);
    return _elem;
  }

  public BackupTo createBackupTo(String value) {
    BackupTo _elem = new BackupToImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public BackupTo createBackupTo() {
    BackupTo _elem = new BackupToImpl(this.ownerDocument);
    return _elem;
  }

  public MaxAllowableCorruption createMaxAllowableCorruption(BigInteger value) {
    MaxAllowableCorruption _elem = new MaxAllowableCorruptionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public MaxAllowableCorruption createMaxAllowableCorruption() {
    MaxAllowableCorruption _elem = new MaxAllowableCorruptionImpl(this.ownerDocument);
    return _elem;
  }

  public Scope createScope() {
    Scope _elem = new ScopeImpl(this.ownerDocument);
    return _elem;
  }

  public FileRecoveryCatalog createFileRecoveryCatalog() {
    FileRecoveryCatalog _elem = new FileRecoveryCatalogImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMBackupConfigType createSBRMBackupConfigType() {
    SBRMBackupConfigType _elem = new SBRMBackupConfigTypeImpl(this.ownerDocument);
    return _elem;
  }

  public SetupType createSetupType() {
    SetupType _elem = new SetupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PostPurgeBackup createPostPurgeBackup() {
    PostPurgeBackup _elem = new PostPurgeBackupImpl(this.ownerDocument);
    return _elem;
  }

  public HostCredentials createHostCredentials() {
    HostCredentials _elem = new HostCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public BackupType createBackupType() {
    BackupType _elem = new BackupTypeImpl(this.ownerDocument);
    return _elem;
  }

  public PostRecoverType createPostRecoverType() {
    PostRecoverType _elem = new PostRecoverTypeImpl(this.ownerDocument);
    return _elem;
  }

  public FSTapeBackup createFSTapeBackup() {
    FSTapeBackup _elem = new FSTapeBackupImpl(this.ownerDocument);
    return _elem;
  }

  public RecoveryCatalogActionType createRecoveryCatalogActionType() {
    RecoveryCatalogActionType _elem = new RecoveryCatalogActionTypeImpl(this.ownerDocument);
    return _elem;
  }

  public UseControlFile createUseControlFile() {
    UseControlFile _elem = new UseControlFileImpl(this.ownerDocument);
    return _elem;
  }

  public UserSuppliedEncryption createUserSuppliedEncryption() {
    UserSuppliedEncryption _elem = new UserSuppliedEncryptionImpl(this.ownerDocument);
    return _elem;
  }

  public SBRMObjectList createSBRMObjectList() {
    SBRMObjectList _elem = new SBRMObjectListImpl(this.ownerDocument);
    return _elem;
  }

  public DiskLocationType createDiskLocationType() {
    DiskLocationType _elem = new DiskLocationTypeImpl(this.ownerDocument);
    return _elem;
  }

  public UseWalletEncryption createUseWalletEncryption(boolean value) {
    UseWalletEncryption _elem = new UseWalletEncryptionImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public UseWalletEncryption createUseWalletEncryption() {
    UseWalletEncryption _elem = new UseWalletEncryptionImpl(this.ownerDocument);
    return _elem;
  }

  public SectionSize createSectionSize() {
    SectionSize _elem = new SectionSizeImpl(this.ownerDocument);
    return _elem;
  }

  public RestoreHostType createRestoreHostType() {
    RestoreHostType _elem = new RestoreHostTypeImpl(this.ownerDocument);
    return _elem;
  }

  public Release createRelease(String value) {
    Release _elem = new ReleaseImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public Release createRelease() {
    Release _elem = new ReleaseImpl(this.ownerDocument);
    return _elem;
  }

  public ApplyChangeToImageCopy createApplyChangeToImageCopy(boolean value) {
    ApplyChangeToImageCopy _elem = new ApplyChangeToImageCopyImpl(this.ownerDocument);
    _elem.setValue(value);
    return _elem;
  }

  public ApplyChangeToImageCopy createApplyChangeToImageCopy() {
    ApplyChangeToImageCopy _elem = new ApplyChangeToImageCopyImpl(this.ownerDocument);
    return _elem;
  }

  public MemberDBCredentials createMemberDBCredentials()
  {
    MemberDBCredentials _elem = new MemberDBCredentialsImpl(this.ownerDocument);
    return _elem;
  }

  public ObjectListType createObjectListType()
  {
    ObjectListType _elem = new ObjectListTypeImpl(this.ownerDocument);
    return _elem;
  }

  public RepeatUntilIndefinite createRepeatUntilIndefinite()
  {
    RepeatUntilIndefinite _elem = new RepeatUntilIndefiniteImpl(this.ownerDocument);
    return _elem;
  }

  /**
   * Builds an empty object for an element interface given by its Class. The match is on the fully
   * qualified name inside this package. The branches name only the element interfaces. The *Type
   * interfaces, and some elements such as BackupsType and ObjectsType, have no branch, so asking
   * for them returns null rather than throwing.
   */
  public Object newInstance(Class javaContentInterface)
    throws JAXBException
  {
    Object newInstance = null;
    // getName is called before the try block. A null Class therefore raises NullPointerException
    // directly, not JAXBException.
    String elemName = javaContentInterface.getName();
    // The first matching branch returns at once, so the order of the branches does not matter as
    // long as the names are distinct.
    try {
      if (elemName.equals("oracle.sysman.ha.fabr.pojo.jaxb.ScriptAttributes")) {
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
        newInstance = new RepeatUntilIndefiniteImpl(this.ownerDocument);
        return newInstance;
      }
    } catch (Exception e) {
      // Any failure while constructing is reported as JAXBException carrying only the text of the
      // original exception. The original stack and cause are not attached.
      throw new JAXBException(e.toString());
    }

    // Reached only when no branch matched; newInstance is null here, so the caller receives null
    // for an unknown interface.
    return newInstance;
  }

  /**
   * No properties are supported. Every name yields null.
   */
  public Object getProperty(String name)
  {
    return null;
  }

  /**
   * Accepts and discards any property; nothing is stored.
   */
  public void setProperty(String name, Object value)
  {
  }

  /**
   * Wraps an existing DOM node in the matching implementation class, chosen by the node's local
   * name only. The namespace is not checked, so any element with a matching local name in any
   * namespace is accepted.
   */
  public Object unmarshal(Node node)
    throws UnmarshalException
  {
    // getLocalName can be null, for example for nodes created without namespace support. The
    // equals call below then throws NullPointerException, and the catch reports it as
    // UnmarshalException.
    String elemName = node.getLocalName();
    try {
      if (elemName.equals("ScriptAttributes"))
      {
        // The node must be an XMLElement from the same parser family. Any other Node
        // implementation fails the cast, and the catch reports it as UnmarshalException. The
        // implementation wraps the given node rather than the factory's ownerDocument.
        ScriptAttributes unode = new ScriptAttributesImpl((XMLElement)node);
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
        RepeatUntilIndefinite unode = new RepeatUntilIndefiniteImpl((XMLElement)node);
        return unode;
      }
    } catch (Exception e) {
      // Only the text of the original exception is kept; the cause chain is dropped.
      throw new UnmarshalException(e.toString());
    }
    // An element name with no matching branch yields null rather than an exception, so callers
    // must check for null.
    return null;
  }

  /**
   * Replaces the owner for objects created from now on. Passing null is not rejected here; later
   * create calls would then hand null to every constructor.
   */
  public void setOwnerDocument(XMLDocument doc)
  {
    this.ownerDocument = doc;
  }

  public XMLDocument getOwnerDocument() {
    return this.ownerDocument;
  }

  /**
   * Looks up the schema on the classpath relative to the root. The result is null, not an
   * exception, when the resource is absent. The return type is Object, but the value is a URL or
   * null.
   */
  public Object getSchemaLocation() throws Exception
  {
    // The leading slash makes the path absolute from the classpath root rather than relative to
    // this class's package.
    URL urlSchema = getClass().getResource("/oracle/sysman/ha/fabr/pojo/schema/SBRM.xsd");
    return urlSchema;
  }
}
