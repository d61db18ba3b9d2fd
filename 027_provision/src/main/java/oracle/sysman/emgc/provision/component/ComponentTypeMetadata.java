package oracle.sysman.emgc.provision.component;

import java.util.Locale;

import oracle.sysman.emgc.provision.ValidationResults;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * This interface defines the metadata defining a component type.
 * 
 */
/**
 * @deprecated
 */
public interface ComponentTypeMetadata 
{
  /**
   * Get the type identifier
   * 
   * @return identifier for the component type
   */
  public Enumerated getIdentifier();

  /**
   * Get the configuration form.
   * 
   * @return configuration form.
   */
  public String getConfigurationForm();

  /**
   * Get the configuration viewer.
   * 
   * @return configuration viewer.
   */
  public String getConfigurationViewer();

  /**
   * Get the PropertyDictionary object
   * 
   * @return the instance of PropertyDictionary contained in the the metadata.
   */
  public PropertyDictionary getPropertyDictionary();

  /**
   * Get the dynamic component types supported.
   * 
   * @return component types that can can be created by this plugin.
   */
  public DynamicType[] getDynamicTypes();

  /**
   * Indicates if the plugin supports providing PropertyDef objects when creating a 
   * Component.  This is used to support properties that are not known at compile time
   * but can be determined from data external to the plugin.
   * 
   * @return flag indicating custom properties are supported.
   */
  public boolean supportsCustomPropertyDefinitions();

  /**
   * Indicates what type of binary upload is associated with the component type.
   * 
   * @return binary upload type
   */
  public BinaryUploadSupportType getBinaryUploadSupport();

  /**
   * Indicates whether uploading a file and associating it with the Component
   * is mandatory or not.
   * 
   * @return flag indicating whether file upload is required or not
   */
  public boolean getUploadRequired();

  /**
   * Get the definitions of the component references supported.
   * 
   * @return list of supported component references.
   */
  public ReferenceDef[] getReferenceDefinitions();

  /**
   * Get the name of the job that will be used with this type of Component
   * 
   * @return name of job 
   */
  public String getJobName();

  /**
   * Get the MessageLocalizer object that should be used with the components of the associated type
   * 
   * @return the value of MessageLocalizer associated with the component type
   * @see MessageLocalizer
   */
  public MessageLocalizer getMessageLocalizer();

  /**
   * Indicates whether validate() needs to be called or not
   * @return validationRequired
   */
  public boolean getValidationRequired();

  /**
   * Indicates whether create() is allowed from the UI
   * @return true / false
   */
  public boolean isCreateOpAllowedFromUI();

  /**
   * Indicates whether edit() is allowed from the UI
   * @return true / false
   */
  public boolean isEditOpAllowedFromUI();

  /**
   * Validate a component.
   * @param locale The locale used for input validation.
   * @param state The state in which the component is validated.
   * @return validation results specifying whether the component is valid or not. If the
   * component is invalid, the results also provide the localized messages indicating why
   * the component failed validation.
   * @throws ComponentException If there are problems during validation such as component
   * not found, errors communicating with the database, etc.
   */
  public ValidationResults validateComponent(Locale locale, ComponentState state)
    throws ComponentException;
  
  /**
   * Validate the properties of a component.
   * @param locale The locale used for input validation.
   * @param state The state in which the component is validated.
   * @return validation results specifying whether the component is valid or not. If the
   * component is invalid, the results also provide the localized messages indicating why
   * the component failed validation.
   * @throws ComponentException If there are problems during validation such as component
   * not found, errors communicating with the database, etc.
   */
  public ValidationResults validateProperties(Locale locale, ComponentState state) 
    throws ComponentException;
  
  /**
   * Validate references for a given component.
   * @param locale The locale used for input validation.
   * @param state The state in which the component is validated.
   * @return validation results specifying whether the component is valid or not. If the
   * component is invalid, the results also provide the localized messages indicating why
   * the component failed validation.
   */
  public ValidationResults validateReferences(Locale locale, ComponentState state);

  /**
   * Validate the binary file associated with a component.
   * @param locale The locale used for input validation.
   * @param state The state in which the component is validated.
   * @return validation results specifying whether the component is valid or not. If the
   * component is invalid, the results also provide the localized messages indicating why
   * the component failed validation.
   * @throws ComponentException If there are problems during validation such as component
   * not found, errors communicating with the database, etc.
   */
  public ValidationResults validateFileUpload(Locale locale, ComponentState state)
    throws ComponentException;

}
