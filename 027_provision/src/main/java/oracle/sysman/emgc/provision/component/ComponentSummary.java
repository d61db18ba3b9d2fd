package oracle.sysman.emgc.provision.component;

import java.util.Date;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;

/**
 * <p>This interface provides methods to retrieve information for a summary of a {@link oracle.sysman.emgc.provision.component.Component}.
 *
 *@see oracle.sysman.emgc.provision.component.Component
 **/
@Deprecated
public interface ComponentSummary
{
  /**
   * Returns the URN of the summarized component.
   */
  public URN getUrn();

  /**
   * Retrieves a string that identifies this component for presentation to the user.
   * <p>
   * This may always not be present.
   **/
  public String getDisplayName();

  /**
   * Gets a description of the component.
   * <p>
   * This may always not be present.
   **/
  public String getDescription();

  /**
   * Gets a Date object representing the time this component was created.
   **/
  public Date getCreatTime();

  /**
   * Get the Directory Name attribute.
   **/
  public String getDirectoryName();

  /**
   * Gets Last Modified Time for the component.
   **/
  public Date getLastModifiedTime();

  /**
   * Retrieves the user id that created this component.
   **/
  public String getCreator();

  /**
   * Retrieves the user id who last updated this component.
   **/
  public String getLastModifier();

  /**
   * Retrieves the component's type.
   **/
  public ComponentType getType();

  /**
   * Retrieves the component's version number in its package.
   **/
  public String getVersion();

  /**
   * Gets the semantic maturity level of the component.
   **/
  public MaturityType getMaturity();

  /**
   * Retrieves the component's status.
   **/
  public StateType getState();

  /**
   * Retrieves the component's product name.
   **/
  public String getProductName();

  /**
   * Retrieves the component's product version .
   **/
  public String getProductVersion();

  /**
   * Retrieves the component's product type.
   **/
  public String getProductType();

  /**
   * Retrieves the product's family.
   **/
  public String getProductFamily();

  /**
   * Retrieves the component's release.
   **/
  public String getRelease();

  /**
   * Retrieves the component's platforms.
   **/
  public String getPlatform();

  /**
   * Retrieves the component's language.
   **/
  public String getLanguage();

  /**
   * Retrieves the component's product id.
   **/
  public String getProductId();

  /**
   * Get the component parameters.
   *
   *@return a map of component parameters.
   **/
  public Map getCompParameters();

 /**
  * Get the component revision parameters.
  *
  *@return a map of additional or free-form keyword value pair properties assigned to the component by the user.
  **/
 public Map getCompRevParameters();  
}
