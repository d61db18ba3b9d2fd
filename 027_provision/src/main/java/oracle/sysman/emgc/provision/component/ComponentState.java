package oracle.sysman.emgc.provision.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.ValidationResults;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;

import org.apache.log4j.Category;

/**
* This class parallels the {@link Component} class. It contains all the
* data values of a Component, but is deliberately made mutable so that new
* values can be assigned in an "edit" phase before a component instance is
* created. This class and its non-mutator methods are designed as a replica
* of {@link Component}.
**/
@Deprecated
public class ComponentState extends ComponentDescriptionState implements Cloneable
{
  private static final Category LOGGER = Category.getInstance("em.provision");
  private static final ComponentSubtypeManagerFactory SUBTYPE_FACTORY = ComponentSubtypeManagerFactory.getInstance();
  private final ComponentType _type;
  private final String _version;
  private ComponentTypeMetadata _subtype;
  private MaturityType _maturity;
  private StateType _stateType;
  private String _vendor, _productName, _productVersion;
  private PropertyDictionary _dict;
  private String _productType;
  private String _productFamily;
  private String _release;
  private String _platform;
  private String _language;
  private String _productId;
  private boolean _hasDictChanged = false;
  private boolean _hasSetterChanged = false;
  private String _jobExecId;
  private PropertySetter _properties;
  private ArrayList _references;
  private ReferenceDef _dynamicRef;
  private ComponentSummary[] _referringComponents;
  private String _filename;
  private String _configured;
  private String _upload_status;
  private JobStatusType _job_status;
  private String _fileMimeType;
  private Boolean _isCacheable;
  private Map _revParams;
  private Map _compParams;

  /**
  * Construct a new ComponentState with the specified type.
  *
  *@param type
  *  Non-null.  The component type for the new state object.
  *@throws ComponentException
  *  If an error occurs.
  **/
  public ComponentState(ComponentType type) throws ComponentException
  {
    // Both parameter maps are created before anything that can throw, so they are never null on
    // any constructed instance and the getters can hand them out directly.
    this._revParams = new HashMap();
    this._compParams = new HashMap();
    
    this._type = type;
    this._version = null;
    // Without a subtype the metadata comes from the type alone; a ComponentException is thrown
    // here if the subtype manager has none for this type.
    final ComponentTypeMetadata metadata = this.getTypeMetadata();

    // A type with no property dictionary leaves _dict and _properties null, so the copy
    // constructor, getPropertyDictionary and getConfigurationProperties would then fail with a
    // NullPointerException.
    if (metadata.getPropertyDictionary() != null)
    {
      this._dict = metadata.getPropertyDictionary().newDictionary();
      try
      {
        this._properties = this._dict.newProperties();
      }
      catch (final PropertyException err)
      {
        throw new ComponentException(err);
      }
    }

    final ReferenceDef[] defs = metadata.getReferenceDefinitions();
    // Only definitions with a reference id become fixed references here; the single definition
    // without an id is kept apart as the template for dynamic references.
    this._references = ComponentState.getFixedReferencesFromDefs(defs);
    this._dynamicRef = ComponentState.getAnonymousReference(defs);
    this._maturity = MaturityType.getLowest();
    this._stateType = StateType.INCOMPLETE;
    // A new state counts as changed so that both the dictionary and the property setter are
    // treated as new when the state is used.
    this._hasDictChanged = true;
    this._hasSetterChanged = true;
  }

  /**
  * Construct a new ComponentState object targeted at editing an existing
  * component.
  *
  *@param existingComponent
  *  Non-null.  The component to edit.
  *@throws ComponentException
  *  If an error occurs.
  **/
  public ComponentState(final Component existingComponent) throws ComponentException
  {
    super(existingComponent);
    this._revParams = new HashMap();
    this._compParams = new HashMap();
    
    this._type = existingComponent.getType();
    // A null subtype from the component gives a null _subtype, and the type metadata is used in
    // its place for reference definitions.
    this._subtype = ComponentState.lookupSubtype(existingComponent.getSubtype());
    final ComponentTypeMetadata metadata = null == this._subtype ? this.getTypeMetadata() : this._subtype;
    this._version = existingComponent.getVersion();
    this._dict = existingComponent.getPropertyDictionary();
    try
    {
      // A deep copy is taken so that edits to this state do not alter the existing component's
      // properties.
      this._properties = existingComponent.getConfigurationProperties().getDeepCopy();
    }
    catch (final PropertyException err)
    {
      throw new ComponentException(err);
    }
    this._maturity = existingComponent.getMaturity();
    this._stateType = existingComponent.getStateType();
    this._vendor = existingComponent.getVendor();
    this._productName = existingComponent.getProductName();
    this._productVersion = existingComponent.getProductVersion();
    this._productType = existingComponent.getProductType();
    this._productFamily = existingComponent.getProductFamily();
    this._release = existingComponent.getRelease();
    this._platform = existingComponent.getPlatform();
    this._language = existingComponent.getLanguage();
    this._productId = existingComponent.getProductId();

    final Reference[] refs = existingComponent.getReferences();
    this._references = new ArrayList();
    // The null check lets a component with no references yield an empty list instead of failing.
    for (int i = 0; null != refs && i < refs.length; ++i)
      this._references.add(new ReferenceState(refs[i]));
    final ReferenceDef[] defs = metadata.getReferenceDefinitions();
    // This runs after the existing references are copied, so only definitions missing from the
    // component are added; references already present keep their stored values.
    this.setReferencesFromExistingComponent(defs);
    this._dynamicRef = ComponentState.getAnonymousReference(defs);
    this._referringComponents = existingComponent.getReferringComponents();
    // getUploadStatus and getConfigured must return non-null values with non-null keys, or this
    // constructor throws a NullPointerException.
    this._upload_status = existingComponent.getUploadStatus().getKey().toString();
    this._job_status = existingComponent.getJobStatus();
    this._jobExecId = existingComponent.getJobExecId();
    this._configured = existingComponent.getConfigured().getKey().toString();
    this._filename = existingComponent.getFilename();
    this._fileMimeType = existingComponent.getMimeType();
    // A non-cacheable component leaves _isCacheable null, which isCacheable reports as false, the
    // same as an explicit FALSE.
    if (existingComponent.isCacheable())
    {
    	this._isCacheable =  Boolean.TRUE;
    }
    
    final Map revParams = existingComponent.getCompRevParameters();
    if( revParams != null &&
        !revParams.isEmpty() )
    {
    	this._revParams.putAll( revParams );
    }
    
    final Map compParams = existingComponent.getCompParameters();
    if( compParams != null &&
        !compParams.isEmpty() )
    {
    	this._compParams.putAll( compParams );
    }
  }

  /**
  * Duplicate a ComponentState.
  *
  *@param other
  *  Non-null.  The ComponentState to clone.
  **/
  public ComponentState(final ComponentState other)
  {
    super(other);
    this._revParams = new HashMap();
    this._compParams = new HashMap();
    
    this._type = other._type;
    this._subtype = other._subtype;
    this._version = other._version;
    // The dictionary is cloned and a fresh setter is built from it, then filled with a deep copy
    // of the other state's values, so the two states share neither dictionary nor property values.
    this._dict = (PropertyDictionary )other._dict.clone();

    try
    {
      this._properties = this._dict.newProperties();
      this._properties.set(other._properties.getDeepCopy().get());
    }
    catch (final PropertyException err)
    {
      // The copy constructor cannot declare ComponentException because clone calls it, so the
      // property error is wrapped in an unchecked exception.
      throw new LocalizedRuntimeException(err);
    }
    this._maturity = other._maturity;
    this._stateType = other._stateType;
    this._vendor = other._vendor;
    this._productName = other._productName;
    this._productVersion = other._productVersion;
    this._productType = other._productType;
    this._productFamily = other._productFamily;
    this._release = other._release;
    this._platform = other._platform;
    this._language = other._language;
    this._productId = other._productId;
    this._upload_status = other._upload_status;
    this._job_status = other._job_status;
    this._jobExecId = other._jobExecId;
    this._configured = other._configured;
    this._filename = other._filename;
    this._fileMimeType = other._fileMimeType;
    this._isCacheable = other._isCacheable;
    // Each reference is copied into a new ReferenceState, so adding, removing or editing
    // references on one copy does not affect the other.
    this._references = new ArrayList(other._references.size());
    for (int i = 0; i < other._references.size(); ++i)
      this._references.add(new ReferenceState((ReferenceState )other._references.get(i)));
    // The dynamic definition and the referring components array are shared with the source, not
    // copied.
    this._dynamicRef = other._dynamicRef;
    this._referringComponents = other._referringComponents;
    
    if( !other._revParams.isEmpty() )
    {
    	this._revParams.putAll( other._revParams );
    }
    
    if( !other._compParams.isEmpty() )
    {
    	this._compParams.putAll( other._compParams );
    }
    
    // The change flags are carried over, so a clone of a new state still reports both the
    // dictionary and the setter as changed.
    this._hasDictChanged = other._hasDictChanged;
    this._hasSetterChanged = other._hasSetterChanged;
  }

  /**
  * Creates and retrieves a copy of this object. This method performs a
  * "deep copy" of this object, not a "shallow copy".
  *
  *@return a clone of this instance.
  **/
  @Override
  public Object clone()
  {
    return new ComponentState(this);
  }

  /**
  * Gets the type of the component. All the different types of components are
  * enumerated in class {@link ComponentType}.
  **/
  public ComponentType getType()
  {
    return this._type;
  }

  /**
  * Gets the subtype of the component.
  **/
  public ComponentSubtype getSubtype()
  {
    // The subtype is kept as metadata; its identifier is cast back to the ComponentSubtype it was
    // looked up from.
    return null == this._subtype ? null : (ComponentSubtype )this._subtype.getIdentifier();
  }

  /**
  * Gets the version number of the component in its package.
  **/
  public String getVersion()
  {
    return this._version;
  }

  /**
  * Gets the semantic maturity level of the component. The maturity level
  * indicates the completeness level of the component's functionality and
  * capabilities.
  **/
  public MaturityType getMaturity()
  {
    return this._maturity;
  }

  /**
  * Retrieves the state of the component.
  *
  *@return
  *  The state type of the component.
  **/
  public StateType getStateType()
  {
    return this._stateType;
  }

  /**
  * Method setStatus Sets the state type of the componentState.
  *
  *@param state
  **/
  public void setStatus(final StateType state)
  {
    this._stateType = state;
  }

  /**
  * Gets the name of the vendor of the component. This value is usually the
  * name of the entity that created and provided the component.
  **/
  public String getVendor()
  {
    return this._vendor;
  }

  /**
  * Method getProductName Retreives the product name corresponding to this
  * component.
  **/
  public String getProductName()
  {
    return this._productName;
  }

  /**
  * Method getProductVersion Retrieves the product's version.
  **/
  public String getProductVersion()
  {
    return this._productVersion;
  }

  /**
  * Gets the product type.
  **/
  public String getProductType()
  {
    return this._productType;
  }

  /**
  * Gets the product's family if the product belongs to a family. This value
  * is used to classify groups of components by their product family.
  **/
  public String getProductFamily()
  {
    return this._productFamily;
  }

  /**
  * Gets the release (patch set) of the component.
  **/
  public String getRelease()
  {
    return this._release;
  }

  /**
  * Gets the platform(s) (such as Linux, Windows, Solaris) on which the
  * component can be installed and run.
  **/
  public String getPlatform()
  {
    return this._platform;
  }

  /**
  * Gets the preferred language or the first of a set of languages that are
  * supported as the preferred language of the component.
  **/
  public String getLanguage()
  {
    return this._language;
  }

  /**
  * Gets the product id.
  **/
  public String getProductId()
  {
    return this._productId;
  }

  /**
  * Gets the component revision parameters.
  *
  *@return a map of additional or free-form keyword value pair properties
  *  assigned to the component by the user.
  **/
  public Map getCompRevParameters()
  {
    // The live map is returned, so callers' changes go straight into this state.
    return this._revParams;
  }
  
	/**
	 * Gets the component parameters.
	 *
	 * @return a map of component parameter.
	 */
  public Map getCompParameters() 
  {
	 return this._compParams;
  }

  /**
  * Gets a copy of the property dictionary. The property dictionary is the
  * complete collection of all the properties that you would need to
  * configure the component in the correct subtype and also their default
  * values.
  *
  *@return The property dictionary.
  **/
  public PropertyDictionary getPropertyDictionary()
  {
    // Callers get a clone, so changes to the returned dictionary do not reach this state; use
    // setPropertyDictionary to replace it.
    return (PropertyDictionary )this._dict.clone();
  }

  /**
  * Retrieves a deep copy of the component's configuration properties.
  **/
  public PropertySetter getConfigurationProperties() throws ComponentException
  {
    try
    {
      return this._properties.getDeepCopy();
    }
    catch (final PropertyException err)
    {
      throw new ComponentException(err);
    }
  }

  /**
  * Retrieves the filename for the partial data for the Component.
  **/
  public String getFilename()
  {
    return this._filename;
  }

  /**
  * Retrieves the upload status of the component data associated with this
  * component instance.
  **/
  public String getUploadStatus()
  {
    return this._upload_status;
  }

  /**
  * Retrieves the status of the completed job that updates the component
  * status.
  **/
  public JobStatusType getJobStatus()
  {
    return this._job_status;
  }

  /**
  * Gets the configuration status for this component.
  **/
  public String getConfigured()
  {
    return this._configured;
  }

  /**
  * Gets the mime-type for the file.
  **/
  public String getFileMimeType()
  {
    return this._fileMimeType;
  }

  /**
   * This method is to identify if the corresponding Component was cacheable or not.
   * 
   * @return true, if the component has been marked as cacheable; false if it
   * is not or has never been set.
   * 
   */
  public boolean isCacheable()
  {
	  return ( null == this._isCacheable ? false : this._isCacheable.booleanValue() );
  }

  /**
  * Gets all well-known directives references.
  **/
  public ReferenceState[] getDirectivesReferences()
  {
    return this.getReferencesByType(ComponentType.DIRECTIVES, false);
  }

  /**
  * Gets all well-known component references.
  **/
  public ReferenceState[] getComponentReferences()
  {
    return this.getReferencesByType(ComponentType.COMPONENT, false);
  }

  /**
  * Gets the ReferenceDef of dynamic references.
  **/
  public ReferenceDef getDynamicReferenceDef()
  {
    return this._dynamicRef;
  }

  /**
  * Gets all dynamic references. These are those references which are
  * user-defined, and not the well-known ones.
  **/
  public ReferenceState[] getDynamicReferences()
  {
    final ArrayList dynamic = new ArrayList(this._references.size());
    // The null check here comes after size() has already been called on the list in the line
    // above, so it never guards anything.
    for (int i = 0; null != this._references && i < this._references.size(); ++i)
    {
      final ReferenceState ref = (ReferenceState )this._references.get(i);
      if (!ref.hasWellKnownName())
        dynamic.add(ref);
    }
    final ReferenceState[] refs = new ReferenceState[dynamic.size()];
    dynamic.toArray(refs);

    return refs;
  }

  /**
  * Gets all references.  Includes both well-known and dynamic, and
  * includes both directives and component references.
  **/
  public ReferenceState[] getReferences()
  {
    final ReferenceState[] refs = new ReferenceState[this._references.size()];
    this._references.toArray(refs);

    return refs;
  }

  /**
  * Retrieves a reference with the specified id.
  **/
  public ReferenceState getReference(final String referenceId)
  {
    if (null == referenceId)
      return null;

    ReferenceState ref = null;
    // The loop stops at the first match, so if ids repeat, the earliest reference in list order is
    // returned.
    for (int i = 0; i < this._references.size() && null == ref; ++i)
    {
      final ReferenceState thisRef = (ReferenceState )this._references.get(i);
      if (referenceId.equals(thisRef.getReferenceId()))
        ref = thisRef;
    }

    return ref;
  }

  /**
  * Gets the parent component.
  **/
  public ReferenceState getParentComponent()
  {
    return null;
  }

  /**
  * Gets all the components that refer to this component.
  **/
  public ComponentSummary[] getReferringComponents()
  {
    return this._referringComponents;
  }

  /**
  * Gets the job execution id when the component is
  * created or edited, which can be used later for resuming that job.
  **/
  public String getJobExecId()
  {
    return this._jobExecId;
  }

  /**
  * Sets the job execution id.
  **/
  public void setJobExecId(final String jobExecId)
  {
    this._jobExecId = jobExecId;
  }

  /**
  * Changes the subtype of the component. Note that when the subtype
  * changes, the property dictionary and reference definitions also change.
  *
  *@param subtype
  *  Non-null.  The subtype for this component.
  *@throws ComponentException
  *  If an error occurs.
  **/
  public void setSubtype(final ComponentSubtype subtype) throws ComponentException
  {
    // Setting the subtype already in place returns early, so its references and properties are
    // kept rather than reset.
    if (null != this._subtype && this._subtype.getIdentifier().equals(subtype))
      return;

    // Changing to a subtype rebuilds the fixed references and replaces the dictionary and
    // properties with fresh ones, dropping any values already entered. If the lookup gives null,
    // the old references and properties stay, but getSubtype will then return null.
    this._subtype = ComponentState.lookupSubtype(subtype);
    if (null != this._subtype)
    {
      final ReferenceDef[] defs = this._subtype.getReferenceDefinitions();
      this._references = ComponentState.getFixedReferencesFromDefs(defs);
      this._dict = this._subtype.getPropertyDictionary();
      if (null != this._dict)
        this._dict = this._dict.newDictionary();
      this._hasDictChanged = true;
      if (LOGGER.isDebugEnabled())
        LOGGER.debug("ComponentState.setSubtype: _dict is " + this._dict);
      if (this._dict != null)
      {
        try
        {
          this._properties = this._dict.newProperties();
          this._hasSetterChanged = true;
          if (LOGGER.isDebugEnabled())
            LOGGER.debug("ComponentState.setSubtype: _properties are " + this._properties);
        }
        catch (final PropertyException err)
        {
          throw new ComponentException(err);
        }
      }
    }
  }

  /**
  * Sets the maturity of the component.
  **/
  public void setMaturity(final MaturityType maturity)
  {
    if (null == maturity)
      throw new NullPointerException("maturity");
    // An equal maturity is not reassigned.
    if (this._maturity.equals(maturity))
      return;
    this._maturity = maturity;
  }

  /**
  * Sets the vendor that provides this component.
  **/
  public void setVendor(final String vendor)
  {
    this._vendor = vendor;
  }

  /**
  * Method setProductName Sets the product name to be uploaded.
  *
  *@param productName
  **/
  public void setProductName(final String productName)
  {
    this._productName = productName;
  }

  /**
  * Method setProductVersion Sets the product's version.
  *
  *@param productVersion
  **/
  public void setProductVersion(final String productVersion)
  {
    this._productVersion = productVersion;
  }

  /**
  * Sets the product type.
  **/
  public void setProductType(final String prodType)
  {
    this._productType = prodType;
  }

  /**
  * Sets the product's family.
  **/
  public void setProductFamily(final String prodFamily)
  {
    this._productFamily = prodFamily;
  }

  /**
  * Sets the release (patch set) level of the component.
  **/
  public void setRelease(final String release)
  {
    this._release = release;
  }

  /**
  * Sets the platform (such as Linux, Windows, Solaris) on which the
  * component can be installed and run.
  **/
  public void setPlatform(final String platform)
  {
    this._platform = platform;
  }

  /**
  * Sets the preferred language or the first of a set of languages that
  * are supported as the preferred language of the component.
  **/
  public void setLanguage(final String language)
  {
    this._language = language;
  }

  /**
  * Sets the product id.
  *
  *@param productId
  **/
  public void setProductId(final String productId)
  {
    this._productId = productId;
  }

  /**
  * Sets the configuration properties for this component.
  **/
  public void setConfigurationProperties(final PropertySetter properties)
  {
    this._properties = properties;
    // A setter that carries its own dictionary replaces _dict; one with no dictionary leaves the
    // current dictionary in place.
    PropertyDictionary dictionary = properties.getPropertyDictionary();
    if (null != dictionary)
      this._dict = dictionary;
    this._hasSetterChanged = true;
  }

  /**
  * Sets the property dictionary for this component.
  **/
  public void setPropertyDictionary(final PropertyDictionary dictionary)
  {
    this._dict = dictionary;
    this._hasDictChanged = true;
  }

  /**
  * Method setFilename Sets the filename of the initial data stored for a
  * Component.
  *
  *@param filename
  **/
  public void setFilename(final String filename)
  {
    this._filename = filename;
  }

  /**
  * Sets the status of the component data associated with this component.
  *
  *@param status
  *  Set to one of the values in the {@link UploadStatusType}
  *  enumerator.
  **/
  public void setUploadStatus(final String status)
  {
    this._upload_status = status;
  }

  /**
  * Sets the status of the completed job that updates the component
  * status.
  **/
  public void setJobStatus(final JobStatusType status)
  {
    this._job_status = status;
  }

  /**
  * Sets the status of the component configuration.
  *
  *@param configured
  *  Set to one of the values in the {@link
  *  ConfiguredStatusType} enumerator.
  **/
  public void setConfigured(final String configured)
  {
    this._configured = configured;
  }

  /**
  * Sets the mime-type for the configuration file associated with this
  * component.
  *
  *@param mimeType
  *  The mime-type to assign to the file.
  **/
  public void setFileMimeType(final String mimeType)
  {
    this._fileMimeType = mimeType;
  }

  /**
  * Sets the isCacheable boolean to inidcate whether the corresponding content is cached or not.
  *
  *@param isCacheable
  * the boolean parameteter which indicate whether the corresponding component is cached or not.
  */
  public void setCacheable(final boolean isCacheable)
  {
  	this._isCacheable = ( isCacheable ? Boolean.TRUE : Boolean.FALSE );
  }
  
  /**
  * Adds a new, dynamic Reference to this component. Don't bother to
  * specify a referenced id, as only dynamic names can be created.
  *
  *@param locale
  *  Non-null.  The locale to provide the user with messages.
  *@return The referenceId of the reference, which can be used to retrieve
  *  the reference.
  *@throws ComponentException
  *  If an error occurs.
  **/
  public String addNewReference(final Locale locale) throws ComponentException
  {
    ComponentSubtype effectiveSubtype = null;
    // For COMPONENT and IMAGE types the dynamic definition is always taken from a fixed subtype,
    // replacing the one from construction. Other types keep the definition found when this state
    // was built.
    if (ComponentType.COMPONENT.equals(this._type))
      effectiveSubtype = this._type.getSubtypeFromKey("SUB_Generic");
    else
    if (ComponentType.IMAGE.equals(this._type))
      effectiveSubtype = this._type.getSubtypeFromKey("SUB_SingleServerImage");
    if (effectiveSubtype != null)
    {
      final ComponentTypeMetadata effectiveSubtypeMetadata = effectiveSubtype.getMetadata();
      ReferenceDef[] refDefs = effectiveSubtypeMetadata.getReferenceDefinitions();

      this._dynamicRef = ComponentState.getAnonymousReference(refDefs);
    }
    if (null == this._dynamicRef)
    {
      throw new ComponentException(ComponentRsrc.ERR_NO_DYNAMIC_REFERENCES, new Object[] {
        this._type
      });
    }

    final ReferenceState ref = new ReferenceState(this._dynamicRef);
    // A free name such as "<type>_0", then "<type>_1" and so on, keeps the new reference distinct
    // from existing ones.
    ref.setReferenceName(this.findUnusedRefName(locale));
    this._references.add(ref);

    return ref.getReferenceId();
  }

  /**
  * Removes a dynamic reference.
  *
  *@param refId
  *  Non-null.  The id of the reference to remove.
  *@return The removed reference state.
  *@throws ComponentException
  *  If no such reference exists, or the reference is well-known.
  **/
  public ReferenceState removeReference(final String refId) throws ComponentException
  {
    if (null == refId)
      throw new NullPointerException("refId");

    for (int i = 0; i < this._references.size(); ++i)
    {
      final ReferenceState ref = (ReferenceState )this._references.get(i);
      if (refId.equals(ref.getReferenceId()))
      {
        // Well-known references come from the definitions and cannot be removed; only dynamic ones
        // can.
        if (ref.hasWellKnownName())
        {
          throw new ComponentException(ComponentRsrc.ERR_REMOVING_WELL_KNOWN_REFS);
        }

        this._references.remove(i);

        return ref;
      }
    }
    throw new ComponentException(ComponentRsrc.ERR_NO_SUCH_REFERENCE, new Object[] {
      refId
    });
  }

  /**
  * Swaps the positions of two dynamic references.
  *
  *@param refId1
  *  Non-null.  First reference ID.
  *@param refId2
  *  Non-null.  Second reference ID.
  *@throws ComponentException
  *  If an error occurs.
  **/
  public void swapReferencePositions(final String refId1, final String refId2) throws ComponentException
  {
    if (null == refId1)
      throw new NullPointerException("refId1");
    if (null == refId2)
      throw new NullPointerException("refId2");

    // Both ids are resolved before any write, so an unknown or well-known id throws and the list
    // is left unchanged.
    int refNdx1 = this.getDynamicReferenceIndex(refId1);
    int refNdx2 = this.getDynamicReferenceIndex(refId2);

    ReferenceState tmp = (ReferenceState )this._references.get(refNdx1);
    this._references.set(refNdx1, this._references.get(refNdx2));
    this._references.set(refNdx2, tmp);
  }

  /**
  * Validates all data related to this component.
  *
  *@throws ComponentException
  *  If an error occurs.
  **/
  public final ValidationResults validateComponent(final Locale locale) throws ComponentException
  {
    return this.getTypeMetadata().validateComponent(locale, this);
  }

  /**
  * Validates properties related to this component.
  **/
  public final ValidationResults validateProperties(final Locale locale) throws ComponentException
  {
    return this.getTypeMetadata().validateProperties(locale, this);
  }

  /**
  * Validates references related to this component.
  **/
  public final ValidationResults validateReferences(final Locale locale) throws ComponentException
  {
    return this.getTypeMetadata().validateReferences(locale, this);
  }

  /**
  * Validates files related to this component.
  **/
  public final ValidationResults validateFileUpload(final Locale locale) throws ComponentException
  {
    return this.getTypeMetadata().validateFileUpload(locale, this);
  }

  /**
   * Returns the position of a dynamic reference in _references. Throws ComponentException if the
   * id is missing or names a well-known reference.
   */
  private final int getDynamicReferenceIndex(final String refId) throws ComponentException
  {
    for (int i = 0; i < this._references.size(); ++i)
    {
      final ReferenceState ref = (ReferenceState )this._references.get(i);
      if (refId.equals(ref.getReferenceId()))
      {
        if (ref.hasWellKnownName())
        {
          throw new ComponentException(ComponentRsrc.ERR_REMOVING_WELL_KNOWN_REFS);
        }

        return i;
      }
    }
    throw new ComponentException(ComponentRsrc.ERR_NO_SUCH_REFERENCE, new Object[] {
      refId
    });
  }

  /**
   * The lookup uses only the type, never the chosen subtype, so validation runs against type-level
   * metadata.
   */
  private final ComponentTypeMetadata getTypeMetadata() throws ComponentException
  {
    final ComponentTypeMetadata metadata = ComponentState.SUBTYPE_FACTORY.getSubtypeManager().getTypeMetadata(this._type);
    if (null == metadata)
      throw new ComponentException(ComponentRsrc.ERR_NO_TYPE_METADATA, new Object[] {
        this._type
      });

    return metadata;
  }

  private final ReferenceState[] getReferencesByType(final ComponentType type, final boolean includeAnonymous)
  {
    final ArrayList refStates = new ArrayList(this._references.size());
    for (int i = 0; i < this._references.size(); ++i)
    {
      final ReferenceState ref = (ReferenceState )this._references.get(i);
      // A null type matches every referenced type; anonymous references are included only when
      // includeAnonymous is true.
      if ((null == type || type.equals(ref.getDefinition().getReferencedType())) && (includeAnonymous || ref.hasWellKnownName()))
        refStates.add(ref);
    }

    final ReferenceState[] states = new ReferenceState[refStates.size()];
    refStates.toArray(states);
    return states;
  }

  private final String findUnusedRefName(final Locale locale)
  {
    // The loop stops at the first suffix not already used as an id: with "X_0" and "X_1" taken it
    // returns "X_2".
    final String baseName = this._dynamicRef.getReferencedType().toString(locale) + "_";
    int i = 0;
    String name = baseName + i;
    while (null != this.getReference(name))
    {
      ++i;
      name = baseName + i;
    }

    return name;
  }

  private static final ArrayList getFixedReferencesFromDefs(final ReferenceDef[] defs)
  {
    final ArrayList refs = new ArrayList();
    for (int i = 0; null != defs && i < defs.length; ++i)
      if (null != defs[i].getReferenceId())
        refs.add(new ReferenceState(defs[i]));

    return refs;
  }

  private void setReferencesFromExistingComponent(final ReferenceDef[] defs)
  {
    final HashMap refDefTbl = new HashMap();
    for (int i = 0; null != defs && i < defs.length; ++i)
    {
      final String id = defs[i].getReferenceId();
      if (null != id)
      {
        refDefTbl.put(id, defs[i]);
      }
    }
    for (int i = 0; i < this._references.size(); ++i)
    {
      // Definitions whose id already appears among the copied references are removed, so no
      // reference id is added twice.
      refDefTbl.remove(((ReferenceState )this._references.get(i)).getReferenceId());
    }
    // Missing definitions are added in HashMap iteration order, not in their declared order.
    Iterator it = refDefTbl.values().iterator();
    while (it.hasNext())
    {
      final ReferenceDef def = (ReferenceDef )it.next();
      this._references.add(new ReferenceState(def));
    }
  }

  private static final ReferenceDef getAnonymousReference(final ReferenceDef[] defs)
  {
    // Only the first definition without an id is used; any further anonymous definitions are
    // ignored.
    for (int i = 0; null != defs && i < defs.length; ++i)
      if (null == defs[i].getReferenceId())
        return defs[i];

    return null;
  }

  private static final ComponentTypeMetadata lookupSubtype(final ComponentSubtype subtype) throws ComponentException
  {
    if (null == subtype)
      return null;

    final ComponentSubtypeManager mgr = ComponentState.SUBTYPE_FACTORY.getSubtypeManager();

    return mgr.getSubtypeMetadata(subtype);
  }

  /**
   * Method to set the upload and configure status for this component.
   * Based on the upload required for the component type and validation of the data passed in, set the 
   * attributes. If upload required for this Component and no upload status is set yet, the uploadStatus
   * is set to PENDING. If not required, mark the status as NOT_REQUIRED.
   * 
   * If the component is valid, mark the configurationStatus as COMPLETE, otherwise as INCOMPLETE.
   */
  public void setConfUploadParams() throws ComponentException
  {

	  if( this._type.getMetadata().getUploadRequired() )
	  {
		  // An upload status that has already been set is left alone; only a state with no status
		  // yet is marked pending.
		  if( this._upload_status == null )
		  {
			  //New component. Set to Pending.    
			  setUploadStatus( UploadStatusType.getPending().getKey().toString() );
		  }
	  }
	  else
	  {
		  setUploadStatus( UploadStatusType.getNotRequired().getKey().toString() );
	  }

	  // A null locale is passed, so validation messages are not localized; only the validity
	  // result is used here.
	  if( this.validateComponent( null ).isValid() )
	  {
		  setConfigured( ConfiguredStatusType.getComplete().getKey().toString() );
	  }
	  else
	  {
		  setConfigured( ConfiguredStatusType.getIncomplete().getKey().toString() );
	  }
  }

  /**
   * @return True if property dictionary has changed, False otherwise.
   */
  public boolean hasPropertyDictionaryChanged()
  {
    return this._hasDictChanged;
  }

  /**
   * @return True if property setter has changed, False otherwise.
   */
  public boolean hasPropertySetterChanged()
  {
    return this._hasSetterChanged;
  }
}
