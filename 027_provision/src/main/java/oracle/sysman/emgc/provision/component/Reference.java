package oracle.sysman.emgc.provision.component;

import java.util.Locale;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;

/**
 * The interface representing a component reference.
 * 
 */
/**
 * @deprecated
 */
public interface Reference
{
  /**
   * Get the internal id used to reference whether the component references another component with the same id.
   * 
   * @return the internal id used to reference a referenced component within a reference.
   */
  public String getReferenceId();

  /**
   * Get a user known id used to reference a referenced component within a particular reference.
   * 
   * @param locale The locale for which the name should be returned.
   * @return a user known id used to reference a referenced component within a particular reference
   */
  public String getReferenceName(Locale locale);
  
  /**
   * Get the type of the referenced component.
   * 
   * @return The ComponentType of the component to which this reference points.
   */
  public ComponentType getReferenceType();

  /**
   * Get the SubType of the referenced component.
   * 
   * @return The ComponentSubType of the component to which this reference points.
   */
  public ComponentSubtype getReferenceSubtype();

  
  /**
   * Get the path of the referenced item that this reference points to.
   * 
   * @return the path of the referenced component
   * @throws ComponentException 
   */
  public String getReferencedItemPath(Locale locale) throws ComponentException;
  
  /**
   * Get the URN of the referenced item that this reference points to.
   * 
   * @return the urn of the referenced component
   */
  public URN getReferencedItemUrn();
  
  /**
   * Get the URN of the referencing component
   *  
   * @return Reference URN
   */
  public URN getReferencingItemUrn();

  /**
   * Get the definition of the reference
   * 
   * @return ReferenceDef object
   */
  public ReferenceDef getDefinition();
  
  /**
   * Get the referenced component.
   * 
   * @return the referenced component
   * @throws ComponentException 
   */
  public Component getReferencedItem() throws ComponentException;

  /**
   * Get the referencing component.
   * 
   * @return the referencing component
   * @throws ComponentException 
   */
  public Component getReferencingItem() throws ComponentException;

  /**
   * Get the PropertyDictionary for the referencing item associated with this reference.
   * 
   * @return the PropertyDictionary for the referencing item associated with this reference.
   */
  public PropertyDictionary getPropertyDictionary() throws ComponentException;

  /**
   * Get the configuration properties for this reference
   * 
   * @return reference properties container for the reference
   */
  public PropertyGetter getConfigurationProperties() throws ComponentException;

  /**
   * Get the reference state.  
   * 
   * @return reference state.
   */
  public ReferenceState getReferenceState() throws ComponentException;
  
}
