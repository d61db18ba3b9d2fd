package oracle.sysman.emgc.provision.ui.model.search;

import java.util.Iterator;

import oracle.cabo.ui.data.DataObject;

/**
 * Search result data set.  Defines methods to access various bits of
 * information about the result set.
 * <p>
 * <b><i>Extending {@code AbstractResultDataSet}</i></b><p>
 * 
 * Subclasses add accessor methods (and possibly fields) to retrieve
 * property information and to implement {@code selectValue} and 
 * {@code clone()} appropriately.
 */
public abstract class AbstractResultDataSet
  implements DataObject, Cloneable
{
  // Public Methods

  /**
   * Returns an iterator object for accessing and traversing the contents
   * of this data set.
   * <p>
   * In general the items in the list are instances of a subclass of
   * AbstractResultDataItem.
   * <p>
   * Returned items are not guaranteed to be clones of items in the
   * data set.
   * <p>
   * The result of using this iterator after the data set has been
   * modified is undefined.
   * 
   * @return an iterator object for accessing and traversing the
   *   contents of this data set.
   */
  public abstract Iterator getVisibleDataIterator();
  
  /**
   * Returns a deep copy of this object of the same concrete type.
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
