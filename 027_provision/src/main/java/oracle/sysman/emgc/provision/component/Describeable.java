package oracle.sysman.emgc.provision.component;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * Represents the basic, truly common data and behavior of all described
 * entities.
 * 
 *
 */
/**
 * @deprecated
 */
public interface Describeable
{
  /**
   * Returns the universal resource name of the described entity. This value
   * is immutable.
   * 
   * @return URN of type URN
   */
  public URN getUrn();

  /**
   * Returns the display name of the described entity. This value MAY be NULL.
   * Display names are user-defined as part of the create and experimental edit
   * operations. The default value is the actual name in the case of installed
   * components and references.
   * 
   * @return Globalized display name, NULL if not defined
   */
  public String getDisplayName();
  
  /**
   * Returns the description of the described entity. This value MAY be NULL.
   * Descriptions are user-defined as part of the create and experimental edit
   * operations.
   * 
   * @return Description, NULL if not defined
   */
  public String getDescription();

  /**
   * Returns the date and time that this described entity was created. This is
   * system-defined and it is immutable.
   * 
   * @return Creation date and time of type Date
   */
  public Date getCreatedTime();

  /**
   * Returns the date and time that this described entity was most recently
   * operated upon. Typically, this value is changed when a configuration or
   * create operation of edit is performed. This is system-defined.
   * 
   * @return Date and time most recently modified of type Date
   */
  public Date getLastModifiedTime();

  /**
   * Returns the name of the user that created the described entity. This value
   * is immutable.
   * 
   * @return Name of creator
   */
  public String getCreator();

  /**
   * Returns the name of the user that last modified the described entity.
   * Typically, this value is changed when a configuration or create operation
   * of edit is performed. This is system-defined.
   * 
   * @return Name of last modifier
   */
  public String getLastModifier();

  /**
   * Returns the URN of the parent category associated with the described
   * entity. This value MAY be NULL. Instances without parents are called root
   * instances. This is user-defined as part of the create and experimental
   * edit operations.
   * 
   * @return URN of parent category, null if not defined
   */
  public URN getParentCategoryUrn();
  
}
