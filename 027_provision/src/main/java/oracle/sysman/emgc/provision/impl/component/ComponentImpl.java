/*
 * Wraps one software library entity as a component. The constructor copies the entity's identity,
 * product attributes and revision properties into fields, so most getters return values fixed at
 * construction. The property dictionary, configuration properties and references are loaded from
 * the owning library on first request and cached in fields, so later calls reuse that first
 * result. The "full" dictionary and property views merge this component's own data with the data
 * of each reference that points at an item, keyed by the reference id. Maturity changes, state
 * changes and binary uploads are passed to the library; the maturity field and upload status are
 * also updated locally.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ConfiguredStatusType;
import oracle.sysman.emgc.provision.component.JobStatusType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.UploadStatusType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.impl.component.properties.BasePropDictImpl;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.eml.swlib.LibraryEntity;

import org.apache.log4j.Category;

@Deprecated
public class ComponentImpl extends AbstractComponent implements Component
{
  /**
   * One factory is shared by every instance; getMetadata asks it for a subtype manager on each
   * call.
   */
  private static final ComponentSubtypeManagerFactory FACTORY = ComponentSubtypeManagerFactory.getInstance();
  private final StateType _stateType;
  private final String _productName;
  private final String _productType;
  private final String _prodFamily;
  private final String _release;
  private final String _platform;
  private final String _language;
  private final String _productId;
  private final String _productVersion;
  private final String _jobExecId;
  private final String _vendor;
  /**
   * Not final because a failed setBinaryData clears it, which makes hasBinaryData return false
   * afterwards.
   */
  private String _filename;
  private final String _mimeType;
  private final boolean _isCacheable;
  /**
   * Lazily filled caches: null means not yet loaded. Nothing in this class resets them, so later
   * changes in the library are not seen by an existing instance.
   */
  private PropertyDictionary _dict;
  private PropertyGetter _properties;
  private Reference[] _references;
  /**
   * Encrypted secret values from the entity, handed to the dictionary parser only when a stored
   * dictionary document exists.
   */
  private Map _secretPropMap;
  private MaturityType _maturity;
  private ConfiguredStatusType _configured;
  private UploadStatusType _upload_status;
  private JobStatusType _job_status;
  private Map _revParams;
  private Map _compParams;

  static final Category LOGGER = Category.getInstance(ComponentImpl.class.getName());

  public ComponentImpl(SoftwareLibraryImpl lib, LibraryEntity entity)
    throws ComponentException
  {
    // The category URN comes from the entity's directory id and the component URN from its type,
    // id and revision; getType, getSubtype and getVersion read back from this component URN.
    super(lib, SoftwareLibraryImpl.makeCategoryUrn(entity.getDirectory().getId()), SoftwareLibraryImpl.makeComponentUrn(entity.getType(), entity.getId(), entity.getRevision()), entity.getName(), entity.getDescription(), entity.getCreationDate(), entity.getOwner(), entity.getModifiedDate(), entity.getRevisionAuthor());

    this._vendor = entity.getVendor();
    this._productVersion = entity.getProductVersion();
    this._productName = entity.getProduct();
    this._productType = entity.getProperty("ProductType");
    this._prodFamily = entity.getProperty("ProductFamily");
    this._release = entity.getProperty("Release");
    this._platform = entity.getProperty("Platform");
    this._productId = entity.getProperty("ProductId");
    this._language = entity.getProperty("Language");
    this._stateType = SoftwareLibraryImpl.getStateTypeFromEntityStatus(entity.getStatus());

    this._maturity = MaturityType.fromKeyString(entity.getMaturity());
    this._filename = entity.getRevProperty("filename");
    this._jobExecId = entity.getRevProperty("jobExecId");
    this._configured = ConfiguredStatusType.fromKeyString(entity.getRevProperty("configure_status"));
    this._upload_status = UploadStatusType.fromKeyString(entity.getRevProperty("upload_status"));
    // job_status alone is null-checked; a missing value stays null instead of going through
    // fromKeyString.
    Object jobStatus = entity.getRevProperty("job_status");
    this._job_status = (null == jobStatus ? null : JobStatusType.fromKeyString((String)jobStatus));
    this._mimeType = entity.getDataType();
    String cacheable = entity.getRevProperty("cacheable");
    // Only the exact, case-sensitive string "true" marks the component cacheable; "TRUE", "yes" or
    // a missing property all give false.
    this._isCacheable = (null != cacheable && cacheable.equals(Boolean.toString(true)));
    this._secretPropMap = entity.getEncryptedSecretValueMap();
    this._revParams = entity.getRevProperties();
    this._compParams = entity.getProperties();
  }

  public ComponentType getType()
  {
    // The cast relies on the constructor having built the URN with makeComponentUrn.
    return ((ComponentURN)super.getUrn()).getType();
  }

  public ComponentSubtype getSubtype()
  {
    return ((ComponentURN)super.getUrn()).getSubtype();
  }

  public String getVersion()
  {
    return ((ComponentURN)super.getUrn()).getVersion();
  }

  public PropertyDictionary getPropertyDictionary()
    throws ComponentException
  {
    // Built once. With no stored "dictionary" document, the result is a new dictionary from the
    // type or subtype dictionary; otherwise the stored XML is parsed against that parent. If
    // parsing throws, _dict stays null and the next call tries again.
    if (null == this._dict) {
      ComponentTypeMetadata metadata = getMetadata();
      PropertyDictionary parent = metadata.getPropertyDictionary();
      String xmlDict = getLibrary().getEntityDocument(getUrn(), "dictionary");
      if (null == xmlDict) {
        this._dict = parent.newDictionary();
      } else {
        try {
          // The parent dictionary must be a BasePropDictImpl; any other implementation fails the
          // cast, and that failure is wrapped like a parse error.
          this._dict = ((BasePropDictImpl)parent).newDictionary(xmlDict, this._secretPropMap);
        } catch (Exception err) {
          throw new ComponentException(err);
        }
      }
    }
    return this._dict;
  }

  public PropertyDictionary getFullPropertyDictionary()
    throws ComponentException
  {
    try
    {
      // Works on a clone so that importing reference types does not change the cached _dict
      // returned by getPropertyDictionary.
      PropertyDictionary fullDict = (PropertyDictionary)getPropertyDictionary().clone();

      Reference[] refs = getReferences();
      for (int i = 0; i < refs.length; i++) {
        // References without a referenced item URN are skipped, so their types are absent from the
        // full dictionary.
        if (refs[i].getReferencedItemUrn() != null)
        {
          PropertyDictionary refDict = refs[i].getPropertyDictionary();
          String refId = refs[i].getReferenceId();
          if (LOGGER.isDebugEnabled())
            LOGGER.debug("Import types from reference, " + refId);
          fullDict.importPropertyTypes(refDict, refId);
        }
      }
      return fullDict;
    } catch (Exception err) {
      throw new ComponentException(CompImplRsrc.ERR_CREATING_FULL_DICTIONARY, new Object[] { getDisplayName() }, err);
    }
  }

  public PropertyGetter getConfigurationProperties()
    throws ComponentException
  {
    // Loaded once, after the dictionary. A dictionary failure propagates before the "properties"
    // document is fetched; with no stored document the result is an empty property set from the
    // dictionary.
    if (null == this._properties) {
      PropertyDictionary dict = getPropertyDictionary();
      String xmlProps = getLibrary().getEntityDocument(getUrn(), "properties");
      try {
        if (null == xmlProps) {
          this._properties = dict.newProperties();
        } else {
          this._properties = ((BasePropDictImpl)dict).getProperties(xmlProps);
        }
      }
      catch (Exception err) {
        throw new ComponentException(err);
      }
    }
    return this._properties;
  }

  public PropertyGetter getFullConfigurationProperties()
    throws ComponentException
  {
    try
    {
      PropertyDictionary fullDict = getFullPropertyDictionary();
      // A fresh property set from the full dictionary: local values are copied in first, then each
      // reference's values are placed under its reference id.
      PropertySetter props = fullDict.newProperties();
      PropertyGetter localProps = getConfigurationProperties();
      // The cast assumes the cached getter also implements PropertySetter.
      props.importPropertyValues((PropertySetter)localProps);

      Reference[] refs = getReferences();
      for (int i = 0; i < refs.length; i++) {
        if (refs[i].getReferencedItemUrn() != null) {
          String refId = refs[i].getReferenceId();
          PropertyGetter refProps = refs[i].getConfigurationProperties();
          // Imports a deep copy, so the result does not share value objects with the reference's
          // own property set.
          PropertySetter deepCopy = refProps.getDeepCopy();
          PropertySetter psForComp = props.getPropertySetter(refId);
          if (psForComp != null)
            psForComp.importPropertyValues(deepCopy);
          else {
            LOGGER.debug("Could not find Property Setter for " + refId + " reference in " + getDisplayName() + " component, identified by " + getUrn().toString() + " urn.");

            // When the full dictionary has no nested setter for this reference id, the reference's
            // raw value is stored directly under the id.
            props.set(refId, refProps.get());
          }
        }
      }
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Returning full properties for " + getDisplayName() + ":\n" + props.toNamedValues());
      }

      return props;
    } catch (Exception err) {
      // Every failure, including a ComponentException from the nested calls, is rewrapped with
      // this component's display name.
      throw new ComponentException(CompImplRsrc.ERR_CREATING_FULL_PROPERTIES, new Object[] { getDisplayName() }, err);
    }
  }

  public MaturityType getMaturity()
  {
    return this._maturity;
  }

  /**
   * Package-private. It changes only the local field and does not write to the library, unlike
   * promote and demote.
   */
  void setMaturity(MaturityType value) {
    this._maturity = value;
  }

  public StateType getStateType()
  {
    return this._stateType;
  }

  public ConfiguredStatusType getConfigured()
  {
    return this._configured;
  }

  public UploadStatusType getUploadStatus()
  {
    return this._upload_status;
  }

  public JobStatusType getJobStatus()
  {
    return this._job_status;
  }

  public Map getCompParameters()
  {
    return this._compParams;
  }

  public Map getCompRevParameters()
  {
    return this._revParams;
  }

  public String getVendor()
  {
    return this._vendor;
  }

  public String getJobExecId()
  {
    return this._jobExecId;
  }

  public String getProductName()
  {
    return this._productName;
  }

  public String getProductType()
  {
    return this._productType;
  }

  public String getProductFamily()
  {
    return this._prodFamily;
  }

  public String getRelease()
  {
    return this._release;
  }

  public String getPlatform()
  {
    return this._platform;
  }

  public String getProductId()
  {
    return this._productId;
  }

  public String getLanguage()
  {
    return this._language;
  }

  public String getProductVersion()
  {
    return this._productVersion;
  }

  public String getFilename()
  {
    return this._filename;
  }

  public boolean isCacheable()
  {
    return this._isCacheable;
  }

  /**
   * Returns null for a null key, for no match, or for a matching reference with no item. The key
   * matches when its toString() equals a reference id, and the loop stops at the first match.
   */
  public Component getReferencedComponent(ResourceKey key) throws ComponentException
  {
    if (null == key) {
      return null;
    }
    Reference[] all = getReferences();
    String id = key.toString();
    Reference ref = null;
    for (int i = 0; (null != all) && (i < all.length) && (null == ref); i++)
    {
      if (id.equals(this._references[i].getReferenceId())) {
        ref = all[i];
      }
    }
    return null == ref ? null : ref.getReferencedItem();
  }

  /**
   * A non-null URN never matches a reference whose referenced item URN is null.
   */
  boolean hasReferenceToItem(URN item) throws ComponentException
  {
    if (null == item) {
      return false;
    }
    Reference[] all = getReferences();

    for (int i = 0; i < all.length; i++) {
      if (item.equals(all[i].getReferencedItemUrn())) {
        return true;
      }
    }
    return false;
  }

  public Reference[] getReferences(ComponentType type) throws ComponentException
  {
    Reference[] all = getReferences();
    // A null type returns every reference; otherwise only references whose type equals it. The
    // result is always a new array, so callers may change it without touching the cache.
    ArrayList refs = new ArrayList(all.length);
    for (int i = 0; i < all.length; i++) {
      if ((null == type) || (type.equals(all[i].getReferenceType()))) {
        refs.add(all[i]);
      }
    }
    Reference[] ofType = new Reference[refs.size()];
    refs.toArray(ofType);
    return ofType;
  }

  public Reference[] getReferences()
    throws ComponentException
  {
    if (null == this._references) {
      // Fetched once per instance and reused on later calls.
      this._references = getLibrary().getReferencesFromComponent(getUrn());
    }
    return this._references;
  }

  /**
   * Returns null, not an empty array, when the library reports no referrers.
   */
  public ComponentSummary[] getReferringComponents() throws ComponentException
  {
    LibraryEntity entity = getLibrary().getLibraryEntity(getUrn());
    List referrers = getLibrary().getReferrers(entity.getId(), entity.getRevision());

    if ((referrers == null) || (referrers.size() == 0)) {
      return null;
    }

    ComponentSummary[] referringComp = new ComponentSummary[referrers.size()];
    int i = 0;
    // The index advances in the loop header, keeping it in step with the iterator.
    for (Iterator it = referrers.iterator(); it.hasNext(); i++) {
      referringComp[i] = getLibrary().getComponentSummaryFromLibraryEntity((LibraryEntity)it.next());
    }

    return referringComp;
  }

  public Reference getParentComponent()
  {
    return null;
  }

  public boolean hasBinaryData() throws ComponentException
  {
    // Based only on the filename revision property read at construction, or cleared after a failed
    // upload.
    return null != this._filename;
  }

  public InputStream getBinaryData() throws ComponentException
  {
    return getLibrary().getBinaryData(this);
  }

  public String getMimeType()
  {
    return this._mimeType;
  }

  public Component setBinaryData(String mimeType, InputStream inStream, String filename, boolean newRevision)
    throws ComponentException
  {
    // Defaults to binary mode with a CRLF line separator.
    return setBinaryData(mimeType, inStream, filename, newRevision, false, "\r\n");
  }

  public Component setBinaryData(String mimeType, InputStream inStream, String filename, boolean newRevision, boolean isTextMode, String lineSeparator) throws ComponentException {
    Component newComponent = null;
    try {
      // The library returns the resulting component, possibly a new revision; on success this
      // instance's fields are left unchanged.
      newComponent = getLibrary().setBinaryData(getUrn(), mimeType, inStream, filename, newRevision, isTextMode, lineSeparator);

      return newComponent;
    }
    catch (ComponentException e)
    {
      // On failure this instance records an error upload status and drops its filename before
      // rethrowing. Only ComponentException takes this path; runtime exceptions leave both fields
      // as they were.
      this._upload_status = UploadStatusType.getError();
      this._filename = null;
      throw e;
    }
  }

  public void promote()
    throws ComponentException
  {
    MaturityType prior = this._maturity;
    // The library is written only when the level actually changes. The field is set before the
    // write, so if setMaturity throws, this instance keeps the new value.
    this._maturity = this._maturity.getNextHighest();
    if (!this._maturity.equals(prior))
      getLibrary().setMaturity(getUrn(), this._maturity);
  }

  public void demote()
    throws ComponentException
  {
    MaturityType prior = this._maturity;
    this._maturity = this._maturity.getNextLowest();
    if (!this._maturity.equals(prior))
      getLibrary().setMaturity(getUrn(), this._maturity);
  }

  public void activate()
    throws ComponentException
  {
    // _stateType is final, so getStateType still returns the state read at construction after this
    // call.
    getLibrary().setStateType(getUrn(), StateType.ACTIVE);
  }

  public void deActivate() throws ComponentException {
    getLibrary().setStateType(getUrn(), StateType.INACTIVE);
  }

  private ComponentTypeMetadata getMetadata()
    throws ComponentException
  {
    ComponentSubtypeManager mgr = FACTORY.getSubtypeManager();
    ComponentSubtype subtype = getSubtype();

    // A component whose URN has a subtype uses the subtype metadata; otherwise the type metadata
    // is used.
    return null == subtype ? mgr.getTypeMetadata(getType()) : mgr.getSubtypeMetadata(subtype);
  }

  public long getBinarySize() throws ComponentException
  {
    // Asked of the library on every call; the size is not cached.
    return getLibrary().getBinarySize(this);
  }
}
