package oracle.sysman.emgc.provision.ui.model.search;

import oracle.cabo.ui.data.DataObject;

/**
 * Base class for search criteria implementations.
 * <p>
 * <b><i>Extending {@code AbstractSearchCriteria}</i></b><p>
 * 
 * Subclasses add accessor methods to set and retrieve property information and
 * to implement {@code selectValue} and {@code clone()} appropriately.
 */
public abstract class AbstractSearchCriteria 
  implements DataObject, Cloneable
{
  // Public Methods
  
  /**
   * Returns a copy of this object which is of the same type as this object.
   * <p>
   * Like all overrides of this method this one must return
   * <code>new  <i>CurrentType</i>(this)</code>.
   * 
   * @return a copy of this object.
   * @see Object#clone()
   * @see Cloneable
   */
  @Override
  public abstract Object clone();
  
}
