package oracle.sysman.emgc.provision.ui.model.search;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Search result item in a list.  Stores a selection indicator and whether
 * selection is disabled, in addition to defining methods to access the
 * item information.
 * <p>
 * <b><i>Extending {@code AbstractResultDataItem}</i></b><p>
 * 
 * Subclasses typically:
 * <ul>
 * <li>Add methods (and possibly fields) to provide access to items
 *   in the data record (result fields).  Note that no names or 
 *   indexes are used to obtain field values.  In addition, nothing
 *   is known of field membership or order (or how field values
 *   might be obtained).
 * <li>Define {@code selectValue} to include any additional field
 *   data not provided by {@code AbstractResultDataItem.selectValue}.
 * <li>Define {@code clone()} to create and return a qualified
 *   instance of the currently defined type.
 * <li>Provide a corresponding {@code AbstractResultDataSet} class.
 * </ul>
 * At a minimum, subclasses must implement the {@code clone()}
 * method as follows:
 * <pre>
 * public Object clone()
 * {
 *   return new <i>xyz</i>(this);
 * }
 * </pre>
 * where <i>xyz</i> is the subclass's name.  
 */
public abstract class AbstractResultDataItem
  implements DataObject, Cloneable
{
  // Private Constants

  /** {@code selectValue} key to return whether the item is selected or not */
  private static final String SELECTED_KEY = "selected";
  /** {@code selectValue} key to return whether the item is selectable or not */
  private static final String SELECTION_DISABLED_KEY = "disabled";

  // Protected Fields

  /** 
   * whether or not the item is selected 
   */
  protected boolean  _isSelected;
  
  /** 
   * whether or not item selection is disabled 
   */
  protected boolean  _selectionDisabled;
  
  // Protected Constructors
  protected AbstractResultDataItem()
  {
    // Both flags start false, so a new item is unselected and selectable until a caller changes
    // them.
    this._isSelected = false;
    this._selectionDisabled = false;
  }
  
  /**
   * Copy constructor for subclass clone() overrides; it copies only the two selection flags, so
   * subclasses must copy their own fields.
   */
  protected AbstractResultDataItem(AbstractResultDataItem other)
  {
    this._isSelected = other._isSelected;
    this._selectionDisabled = other._selectionDisabled;
  }

  // Public methods

  /**
   * Obtain whether this item is currently selected or not.
   * @return whether the item is selected or not.  {@code true}
   *    means selected, {@code false} otherwise.
   */
  public boolean isSelected()
  {
    return this._isSelected;
  }

  /**
   * Assigns the selection status of this item in the result set.
   * 
   * @param isSelected {@code true} means selected, {@code false} otherwise.
   */
  public void setSelection(boolean isSelected)
  {
    this._isSelected = isSelected;
  }

  /**
   * Convenience method to toggle the selection status of this item.
   * If the item is currently selected, this method will deselect it.
   * It will also select the item if it is not currently selected.
   */
  public final void toggleSelection()
  {
    // Toggles even when selection is disabled; the disabled flag is never checked here or in
    // setSelection.
    this._isSelected = !this._isSelected;
  }

  /**
   * Define whether selecting this item is enabled or not.
   * <p>
   * In the specific case where {@code isDisabled} is {@code true} the
   * item selection indicator should be rendered, but the option to
   * modify its current value must not be available.
   * 
   * @param isDisabled {@code true} means disabled, {@code false} otherwise.
   */
  public void setSelectionDisabled(boolean isDisabled)
  {
    this._selectionDisabled = isDisabled;
  }
  
  /**
   * Returns property values associated with this data item.
   * <p>
   * In addition to {@code AbstractResultDataItem} keys, subclasses
   * must override {@code selectValue} to define keys for additional 
   * field data not provided by {@code AbstractResultDataItem.selectValue}.
   * Subclasses typically pass unrecognized keys up so that all properties
   * are correctly retrieved.
   * <p>
   * {@code AbstractResultDataItem} recognizes two keys:
   * <ul>
   *   <li>{@link #SELECTED_KEY} -- whether the item is currently selected or not.
   *   <li>{@link #SELECTION_DISABLED_KEY} -- whether the item is selectable
   *       or not.
   * </ul>
   * 
   * @param rc <code>RenderingContext</code> whose error log receives any
   *   error raised while retrieving the value.
   * @param key the label identifying the data item to retrieve.
   * @return Value of the property referenced by {@code key} or
   *   {@code null} if no such property exists.
   */
  @Override
  public Object selectValue(
     RenderingContext  rc,
     Object            key)
  {
    Object result = null;

    try
    {
      // Only the two keys below are answered; any other key, including null, yields null so
      // subclasses can check their own keys first or after.
      if (SELECTED_KEY.equals(key) == true)
      {
        if (this._isSelected == true)
          result = Boolean.TRUE;
        else
          result = Boolean.FALSE;
      }
      else if (SELECTION_DISABLED_KEY.equals(key) == true)
      {
        if (this._selectionDisabled == true)
          result = Boolean.TRUE;
        else
          result = Boolean.FALSE;
      }
    }
    catch (Exception err)
    {
      // Errors are logged to the rendering context rather than thrown, and the caller then gets
      // null.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  /**
   * Returns a copy of this object which is of the same type as this object.
   * <p>
   * Like all overides of this method this one must return
   * <code>new  <i>CurrentType</i>(this)</code>.
   * 
   * @return a copy of this object.
   * @see Object#clone()
   * @see Cloneable
   */
  @Override
  public abstract Object clone();
}
