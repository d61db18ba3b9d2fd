package oracle.sysman.emgc.provision.component;

import java.util.List;

/**
 * The ComponentUtil interface specifies utility functionality often needed
 * while working with Components.
 * 
 */
/**
 * @deprecated
 */
public interface ComponentUtil
{

  /**
   * Indicates whether the name is valid or not.
   * 
   * @return true if the name is valid, false otherwise
   */
  public boolean isValidName(String name);

  /**
   * Indicates whether the entity name is valid or not.
   * 
   * @return true if the entity name is valid, false otherwise
   */
  public boolean isValidEntityName(String name);
  
  /**
   * Indicates whether the directory name is valid or not.
   * 
   * @return true if the directory name is valid, false otherwise
   */
  public boolean isValidDirectoryName(String name);
  
  /**
   * Indicates whether the reference name (aka display name) is valid or not.
   * 
   * @return true if the reference name is valid, false otherwise
   */
  public boolean isValidReferenceName(String name);
  
  /**
   * Gets the list of references that are referenced by this component currently
   * and are no longer valid because of changes to this component.
   * 
   * @param component the component for which invalid refernces need to found
   * @param componentState the state in which the operation is to be performed
   * @return list of invalid reference names
   */
  public List getInvalidChangedRefNames (Component component, ComponentState componentState)
    throws ComponentException;
}
