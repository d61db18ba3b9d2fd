package oracle.sysman.emgc.provision.component;

/**
 *  A category is a entity that holds one or more components.
 *
 * @deprecated 
 */
public interface ComponentCategory
  extends Describeable
{

  //---Method declarations.---

  /**
   *  Get the children (categories and components) of this category.
   *
   *  @return   An array of child entities.
   */
  public Describeable[] getChildren() throws ComponentException;
  
  /**
   *  Get the children (categories and components) of this category.
   *
   *  @param criteria  Search criteria for filtering the child entities.
   *
   *  @return   An array of child entities.
   */
  public Describeable[] getChildren(ComponentSearchCriteria criteria) throws ComponentException;

}
