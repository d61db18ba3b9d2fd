/*
 * Describes one kind of provisioning component, identified by its type and optional subtype: its
 * forms, property dictionary, dynamic types, reference definitions, upload rules and job name. It
 * also checks a ComponentState against those rules. validateComponent runs property, reference and
 * file-upload checks in that order and merges their errors and warnings into one
 * ValidationResults. Upload and required-reference rules come from the component's own subtype or
 * type metadata, so they are not always read from this object. Apart from the configuration form,
 * every value is fixed at construction.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.ValidationError;
import oracle.sysman.emgc.provision.ValidationResults;
import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.spi.CompSpiRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

@Deprecated
public class ComponentTypeMetadataImpl implements ComponentTypeMetadata
{
  private ComponentType _type;
  private ComponentSubtype _subtype;
  private String _configForm;
  private String _viewForm;
  private boolean _supportsCustomProperties;
  private boolean _upload_required;
  private BinaryUploadSupportType _binaryUploadSupport;
  /**
   * Reference definitions that validateRequiredReferences checks against when the component being
   * validated has no subtype.
   */
  private ReferenceDef[] _refs;
  /**
   * Never null; the full constructor rejects a null dictionary.
   */
  private PropertyDictionary _dict;
  private DynamicType[] _dynamicTypes;
  private String _job;
  private boolean _validationRequired;
  private boolean _isCreateOpAllowedFromUI;
  private boolean _isEditOpAllowedFromUI;

  /**
   * Shorter constructor that sets validationRequired to false and allows both create and edit from
   * the UI.
   */
  ComponentTypeMetadataImpl(final ComponentType type, final ComponentSubtype subtype, final String configForm, final String viewForm, final PropertyDictionary dict, final DynamicType[] dynamicTypes, final boolean supportsCustomProperties, final BinaryUploadSupportType binaryUploadSupport, final boolean uploadRequired, final ReferenceDef[] refs, final String job)
  {
    this(type, subtype, configForm, viewForm, dict, dynamicTypes, supportsCustomProperties, binaryUploadSupport, uploadRequired, refs, job, false, true, true);
  }

  /**
   * Same defaults as above, except that validationRequired is given by the caller.
   */
  ComponentTypeMetadataImpl(final ComponentType type, final ComponentSubtype subtype, final String configForm, final String viewForm, final PropertyDictionary dict, final DynamicType[] dynamicTypes, final boolean supportsCustomProperties, final BinaryUploadSupportType binaryUploadSupport, final boolean uploadRequired, final ReferenceDef[] refs, final String job, final boolean validationRequired)
  {
    this(type, subtype, configForm, viewForm, dict, dynamicTypes, supportsCustomProperties, binaryUploadSupport, uploadRequired, refs, job, validationRequired, true, true);
  }

  /**
   * Only dict is null-checked; every other argument, including the arrays, is stored as passed, so
   * getters may return null.
   */
  ComponentTypeMetadataImpl(final ComponentType type, final ComponentSubtype subtype, final String configForm, final String viewForm, final PropertyDictionary dict, final DynamicType[] dynamicTypes, final boolean supportsCustomProperties, final BinaryUploadSupportType binaryUploadSupport, final boolean uploadRequired, final ReferenceDef[] refs, final String job, final boolean validationRequired, final boolean isCreateOpAllowedFromUI, final boolean isEditOpAllowedFromUI)
  {
    if (null == dict)
    {
      throw new NullPointerException("dict");
    }

    _type = type;
    _subtype = subtype;
    _configForm = configForm;
    _viewForm = viewForm;
    _supportsCustomProperties = supportsCustomProperties;
    _binaryUploadSupport = binaryUploadSupport;
    _upload_required = uploadRequired;
    _refs = refs;
    _job = job;
    _dict = dict;
    _dynamicTypes = dynamicTypes;
    _validationRequired = validationRequired;
    _isCreateOpAllowedFromUI = isCreateOpAllowedFromUI;
    _isEditOpAllowedFromUI = isEditOpAllowedFromUI;
  }

  public ComponentType getType()
  {
    return _type;
  }

  @Override
  public Enumerated getIdentifier()
  {
    // The subtype identifies the metadata when one is set; otherwise the type does.
    return (null == _subtype) ? _type : _subtype;
  }

  @Override
  public boolean getUploadRequired()
  {
    return _upload_required;
  }

  @Override
  public String getConfigurationForm()
  {
    return _configForm;
  }

  @Override
  public boolean isCreateOpAllowedFromUI()
  {
    return _isCreateOpAllowedFromUI;
  }

  @Override
  public boolean isEditOpAllowedFromUI()
  {
    return _isEditOpAllowedFromUI;
  }

  @Override
  public String getConfigurationViewer()
  {
    return _viewForm;
  }

  /**
   * The one setter, so the configuration form is the only value that can change after
   * construction.
   */
  public void setConfigurationForm(String form)
  {
    _configForm = form;
  }

  @Override
  public PropertyDictionary getPropertyDictionary()
  {
    return _dict;
  }

  @Override
  public DynamicType[] getDynamicTypes()
  {
    return _dynamicTypes;
  }

  @Override
  public boolean supportsCustomPropertyDefinitions()
  {
    return _supportsCustomProperties;
  }

  @Override
  public BinaryUploadSupportType getBinaryUploadSupport()
  {
    return _binaryUploadSupport;
  }

  @Override
  public ReferenceDef[] getReferenceDefinitions()
  {
    return _refs;
  }

  @Override
  public String getJobName()
  {
    return _job;
  }

  @Override
  public MessageLocalizer getMessageLocalizer()
  {
    return CompSpiImplRsrc.LOCALIZER;
  }

  /**
   * Each check builds its own ValidationResults, which are appended to one combined result, so a
   * failing property check does not stop the reference or upload checks.
   */
  @Override
  public ValidationResults validateComponent(Locale locale, ComponentState component) throws ComponentException
  {
    ValidationResults results = new ValidationResults();
    results.appendValidationResults(validateProperties(locale, component));
    results.appendValidationResults(validateReferences(locale, component));
    results.appendValidationResults(validateFileUpload(locale, component));

    return results;
  }

  @Override
  public ValidationResults validateFileUpload(Locale locale, ComponentState component) throws ComponentException
  {
    ValidationResults results = new ValidationResults();

    boolean uploadRequired;
    // The upload flag comes from the component's subtype metadata if it has a subtype, else from
    // its type metadata, not from this instance's _upload_required.
    ComponentSubtype subType = component.getSubtype();

    if (subType != null)
    {
      uploadRequired = subType.getMetadata().getUploadRequired();
    }
    else
    {
      uploadRequired = component.getType().getMetadata().getUploadRequired();
    }

    // A missing file name is the only upload condition checked; the error carries no arguments.
    if (uploadRequired && (component.getFilename() == null))
    {
      results.addError(new ValidationError(CompSpiRsrc.ERR_FILE_UPLOAD_REQUIRED, null, null));
    }

    return results;
  }

  @Override
  public ValidationResults validateProperties(Locale locale, ComponentState component) throws ComponentException
  {
    ValidationResults results = new ValidationResults();

    /*
     * Validate the properties..
     */
    Map violations = new HashMap();
    // validateData fills the map with the properties that failed; only its keys are used below,
    // one error per key, in HashMap iteration order.
    component.getConfigurationProperties().validateData(locale, violations);
    Set props = violations.keySet();
    Iterator iter = props.iterator();
    while (iter.hasNext())
    {
      // The failing property key becomes the single message argument.
      ValidationError error = new ValidationError(CompSpiRsrc.ERR_INVALID_PROPERTY, new Object[] { iter.next() }, null);
      results.addError(error);
    }

    return results;
  }

  @Override
  public ValidationResults validateReferences(Locale locale, ComponentState component)
  {
    ValidationResults results = new ValidationResults();
    ValidationError error = null;

    // Validate the reference information for the component state.
    ReferenceState[] references = component.getReferences();

    // Required references are checked before the null test, so a component with no reference array
    // still gets an error for each required definition.
    validateRequiredReferences(references, component, results, locale);

    if (references == null)
    {
      return results;
    }

    for (int i = 0; i < references.length; i++)
    {
      error = null;
      ReferenceState refState = references[i];

      // Display label such as "Type-Subtype", used in every message about this reference.
      String refTypeString = getRefTypeString(refState.getReferenceType(), refState.getReferenceSubtype(), locale);

      ComponentType expectedRefType = refState.getReferenceType();
      ComponentSubtype expectedRefSubtype = refState.getReferenceSubtype();

      URN urn = refState.getReferencedItemUrn();
      // A reference with no URN is skipped here; if it is required, validateRequiredReferences has
      // already reported it.
      if (refState.getReferencedItemUrn() != null)
      {
        //Try to retrieve the referenced component to see whether it is of the type that we want.
        Component refferredComp = null;
        try
        {
          refferredComp = ComponentManagerFactory.getInstance().getComponentManager().getComponent(urn);
        }
        catch (ComponentException e)
        {
          // On lookup failure refferredComp stays null, so the null branch below records the same
          // invalid-URN error.
          error = new ValidationError(CompSpiRsrc.ERR_INVALID_COMPONENT_URN, new Object[] { refState.getDefinition().getDisplayName(locale) + "(" + refTypeString + ")" }, null);
        }

        if (refferredComp == null)
        {
          error = new ValidationError(CompSpiRsrc.ERR_INVALID_COMPONENT_URN, new Object[] { refState.getDefinition().getDisplayName(locale) + "(" + refTypeString + ")" }, null);
        }
        else
        {
          String actualRefTypeString = getRefTypeString(refferredComp.getType(), refferredComp.getSubtype(), locale);

          // Type mismatch replaces any earlier error, so each reference adds at most one error,
          // while the warnings below may add several entries.
          if (!compareRefTypes(expectedRefType, expectedRefSubtype, refferredComp.getType(), refferredComp.getSubtype()))
          {
            error = new ValidationError(CompSpiRsrc.ERR_WRONG_TYPE, new Object[] { refTypeString, actualRefTypeString }, null);
          }

          //Check the maturity level. We warn if it is lower than the component's maturity level
          if (refferredComp.getMaturity().getCode() < component.getMaturity().getCode())
          {
            // Maturity is compared by numeric code; a referenced code of 1 against a component
            // code of 2 gives this warning, and equal codes give none.
            results.addWarning(CompSpiRsrc.WRN_LOWER_MATURITY.localize(locale, new Object[] { refState.getDefinition().getDisplayName(locale) + "(" + refTypeString + ")",
                                                                                             refferredComp.getMaturity().toString(locale) }));
          }

          //Check the state of the referenced component and see whether it is active
          if (StateType.INACTIVE.equals(refferredComp.getStateType()) && StateType.ACTIVE.equals(component.getStateType()))
            results.addWarning(CompSpiRsrc.WRN_INACTIVE_STATE.localize(locale, new Object[]
                                                                       { refState.getDefinition().getDisplayName(locale) + "(" + refTypeString + ")"}));
        }
      }

      // Warnings were added directly above; the single error for this reference, if any, is added
      // here.
      if (error != null)
      {
        results.addError(error);
      }
    }
    return results;
  }

  /**
   * A null expected type or subtype matches anything. Expected (X, null) against actual (X, S)
   * returns true; expected (X, S) against actual (X, null) returns false.
   */
  private boolean compareRefTypes(ComponentType expectedType, ComponentSubtype expectedSubtype, ComponentType actualType, ComponentSubtype actualSubtype)
  {
    if ((expectedType != null) && (!expectedType.equals(actualType)))
    {
      return false;
    }

    if ((expectedSubtype != null) && (!expectedSubtype.equals(actualSubtype)))
    {
      return false;
    }

    return true;
  }

  /**
   * Builds the localized label: the type alone, or the type, a hyphen and the subtype, e.g.
   * "Type-Subtype". The type must not be null.
   */
  private String getRefTypeString(ComponentType type, ComponentSubtype subtype, Locale locale)
  {
    String refTypeString = type.toString(locale);
    refTypeString = (subtype != null) ? refTypeString + "-" + subtype.toString(locale) : refTypeString;

    return refTypeString;
  }

  /**
   * Expected definitions come from this object's _refs when the component has no subtype,
   * otherwise from the subtype's metadata. A ComponentException there leaves them null, and the
   * check is skipped.
   */
  private void validateRequiredReferences(ReferenceState[] refStates, ComponentState component, ValidationResults results, Locale locale)
  {
    new ArrayList();
    ValidationError error = null;

    ReferenceDef[] expectedDefs = null;

    try
    {
      ComponentSubtype subType = component.getSubtype();
      if (subType == null)
      {
        expectedDefs = _refs;
      }
      else
      {
        ComponentTypeMetadata subTypeMetaData = subType.getMetadata();
        expectedDefs = subTypeMetaData.getReferenceDefinitions();
      }
    }
    catch (ComponentException ce)
    {
    }

    if (expectedDefs == null)
    {
      return;
    }

    for (int i = 0; i < expectedDefs.length; i++)
    {
      ReferenceDef def = expectedDefs[i];

      // Optional definitions are never reported, even when no reference state matches them.
      if (def.isRequired())
      {
        boolean requiredDefPresent = false;
        if (refStates != null)
        {
          // Stops at the first state that satisfies the definition.
          for (int j = 0; ((j < refStates.length) && (!requiredDefPresent)); j++)
          {
            ReferenceState state = refStates[j];

            // A required definition with a null reference id can never be matched, so it is always
            // reported as missing.
            if (def.getReferenceId() != null)
            {
              if (def.getReferenceId().equals(state.getDefinition().getReferenceId()) && (state.getReferencedItemUrn() != null))
              {
                requiredDefPresent = true;
              }
            }
          }
        }
        if (!requiredDefPresent)
        {
          // Message argument is the definition's display name followed by the referenced type
          // label in parentheses.
          results.addError(new ValidationError(CompSpiRsrc.ERR_NULL_REF_COMPONENT, new Object[] { def.getDisplayName(locale) + "(" + getRefTypeString(def.getReferencedType(), def.getReferencedSubType(), locale) + ")" }, null));
        }
      }
    }
  }

  @Override
  public boolean getValidationRequired()
  {
    return _validationRequired;
  }
}
