package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the oracle.sysman.emgc.provision.impl.component.metadata.schema
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups.  Factory methods for each
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the root element, built once and shared. It must match the namespace in
     * the XmlElementDecl on createSoftwareLibrary and the package-level XmlSchema namespace, or
     * marshalled roots will not be recognised on unmarshal.
     */
    private final static QName _SoftwareLibrary_QNAME = new QName("http://www.oracle.com/sysman/emgc/10gR2Library", "SoftwareLibrary");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.sysman.emgc.provision.impl.component.metadata.schema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EntityDef }
     * 
     */
    public EntityDef createEntityDef() {
        // Each create method returns a new empty instance with every field null and every list
        // unallocated. JAXB may call these methods through the XmlRegistry while unmarshalling, so
        // they must stay public and take no arguments.
        return new EntityDef();
    }

    /**
     * Create an instance of {@link SoftLibDef }
     * 
     */
    public SoftLibDef createSoftLibDef() {
        return new SoftLibDef();
    }

    /**
     * Create an instance of {@link Document }
     * 
     */
    public Document createDocument() {
        return new Document();
    }

    /**
     * Create an instance of {@link FolderDef }
     * 
     */
    public FolderDef createFolderDef() {
        return new FolderDef();
    }

    /**
     * Create an instance of {@link ExtHTTPFilesetConfiguration }
     * 
     */
    public ExtHTTPFilesetConfiguration createExtHTTPFilesetConfiguration() {
        return new ExtHTTPFilesetConfiguration();
    }

    /**
     * Create an instance of {@link ContentDef }
     * 
     */
    public ContentDef createContentDef() {
        return new ContentDef();
    }

    /**
     * Create an instance of {@link ConfigPropsDef }
     * 
     */
    public ConfigPropsDef createConfigPropsDef() {
        return new ConfigPropsDef();
    }

    /**
     * Create an instance of {@link StubDef }
     * 
     */
    public StubDef createStubDef() {
        return new StubDef();
    }

    /**
     * Create an instance of {@link PrivilegeDefinitionsDef }
     * 
     */
    public PrivilegeDefinitionsDef createPrivilegeDefinitionsDef() {
        return new PrivilegeDefinitionsDef();
    }

    /**
     * Create an instance of {@link EntityPropertyDef }
     * 
     */
    public EntityPropertyDef createEntityPropertyDef() {
        return new EntityPropertyDef();
    }

    /**
     * Create an instance of {@link PrivilegeDefinitionDef }
     * 
     */
    public PrivilegeDefinitionDef createPrivilegeDefinitionDef() {
        return new PrivilegeDefinitionDef();
    }

    /**
     * Create an instance of {@link FileEntryDef }
     * 
     */
    public FileEntryDef createFileEntryDef() {
        return new FileEntryDef();
    }

    /**
     * Create an instance of {@link ExtNFSFilesetConfiguration }
     * 
     */
    public ExtNFSFilesetConfiguration createExtNFSFilesetConfiguration() {
        return new ExtNFSFilesetConfiguration();
    }

    /**
     * Create an instance of {@link FilesetDef }
     * 
     */
    public FilesetDef createFilesetDef() {
        return new FilesetDef();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link PayloadDef }
     * 
     */
    public PayloadDef createPayloadDef() {
        return new PayloadDef();
    }

    /**
     * Create an instance of {@link CompSubtypeContentSpecDef }
     * 
     */
    public CompSubtypeContentSpecDef createCompSubtypeContentSpecDef() {
        return new CompSubtypeContentSpecDef();
    }

    /**
     * Create an instance of {@link UserpasswdAuthDef }
     * 
     */
    public UserpasswdAuthDef createUserpasswdAuthDef() {
        return new UserpasswdAuthDef();
    }

    /**
     * Create an instance of {@link EntityTypeDef }
     * 
     */
    public EntityTypeDef createEntityTypeDef() {
        return new EntityTypeDef();
    }

    /**
     * Create an instance of {@link CommentsDef }
     * 
     */
    public CommentsDef createCommentsDef() {
        return new CommentsDef();
    }

    /**
     * Create an instance of {@link PropDictDef }
     * 
     */
    public PropDictDef createPropDictDef() {
        return new PropDictDef();
    }

    /**
     * Create an instance of {@link ContentSpecDef }
     * 
     */
    public ContentSpecDef createContentSpecDef() {
        return new ContentSpecDef();
    }

    /**
     * Create an instance of {@link ReferencesDef }
     * 
     */
    public ReferencesDef createReferencesDef() {
        return new ReferencesDef();
    }

    /**
     * Create an instance of {@link CompSubtypeUISpecDef }
     * 
     */
    public CompSubtypeUISpecDef createCompSubtypeUISpecDef() {
        return new CompSubtypeUISpecDef();
    }

    /**
     * Create an instance of {@link CustomTltSubtypeSpecModesDef }
     * 
     */
    public CustomTltSubtypeSpecModesDef createCustomTltSubtypeSpecModesDef() {
        return new CustomTltSubtypeSpecModesDef();
    }

    /**
     * Create an instance of {@link TsReferenceDef }
     * 
     */
    public TsReferenceDef createTsReferenceDef() {
        return new TsReferenceDef();
    }

    /**
     * Create an instance of {@link EntitiesDef }
     * 
     */
    public EntitiesDef createEntitiesDef() {
        return new EntitiesDef();
    }

    /**
     * Create an instance of {@link TypesDef }
     * 
     */
    public TypesDef createTypesDef() {
        return new TypesDef();
    }

    /**
     * Create an instance of {@link SubtypesDef }
     * 
     */
    public SubtypesDef createSubtypesDef() {
        return new SubtypesDef();
    }

    /**
     * Create an instance of {@link ReferenceDef }
     * 
     */
    public ReferenceDef createReferenceDef() {
        return new ReferenceDef();
    }

    /**
     * Create an instance of {@link FoldersDef }
     * 
     */
    public FoldersDef createFoldersDef() {
        return new FoldersDef();
    }

    /**
     * Create an instance of {@link LocalizableStringDef }
     * 
     */
    public LocalizableStringDef createLocalizableStringDef() {
        return new LocalizableStringDef();
    }

    /**
     * Create an instance of {@link EntitySubtypeDef }
     * 
     */
    public EntitySubtypeDef createEntitySubtypeDef() {
        return new EntitySubtypeDef();
    }

    /**
     * Create an instance of {@link CompSubtypeUISpecModesDef }
     * 
     */
    public CompSubtypeUISpecModesDef createCompSubtypeUISpecModesDef() {
        return new CompSubtypeUISpecModesDef();
    }

    /**
     * Create an instance of {@link EntityPropertiesDef }
     * 
     */
    public EntityPropertiesDef createEntityPropertiesDef() {
        return new EntityPropertiesDef();
    }

    /**
     * Create an instance of {@link TsReferencesDef }
     * 
     */
    public TsReferencesDef createTsReferencesDef() {
        return new TsReferencesDef();
    }

    /**
     * Create an instance of {@link BinaryDef }
     * 
     */
    public BinaryDef createBinaryDef() {
        return new BinaryDef();
    }

    /**
     * Create an instance of {@link ExtAgentFilesetConfiguration }
     * 
     */
    public ExtAgentFilesetConfiguration createExtAgentFilesetConfiguration() {
        return new ExtAgentFilesetConfiguration();
    }

    /**
     * Create an instance of {@link ContentSequenceSpecDef }
     * 
     */
    public ContentSequenceSpecDef createContentSequenceSpecDef() {
        return new ContentSequenceSpecDef();
    }

    /**
     * Create an instance of {@link EntityDef.Platforms }
     * 
     */
    public EntityDef.Platforms createEntityDefPlatforms() {
        // Nested classes get their own factory methods so the registry also covers the anonymous
        // types declared inside entityDef.
        return new EntityDef.Platforms();
    }

    /**
     * Create an instance of {@link EntityDef.Parameters }
     * 
     */
    public EntityDef.Parameters createEntityDefParameters() {
        return new EntityDef.Parameters();
    }

    /**
     * Create an instance of {@link EntityDef.Documents }
     * 
     */
    public EntityDef.Documents createEntityDefDocuments() {
        return new EntityDef.Documents();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SoftLibDef }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/sysman/emgc/10gR2Library", name = "SoftwareLibrary")
    public JAXBElement<SoftLibDef> createSoftwareLibrary(SoftLibDef value) {
        // SoftLibDef carries no XmlRootElement, so marshalling it as a document root needs this
        // wrapper. The null scope marks a global element declaration. The value is wrapped as
        // given, not copied.
        return new JAXBElement<SoftLibDef>(_SoftwareLibrary_QNAME, SoftLibDef.class, null, value);
    }

}
