package oracle.sysman.emgc.provision.ui.model.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Search definition.  Defines methods shared by all components of a search
 * instance.  These components include: search criteria and result set.
 * <p>
 * In addition, this class implements property IO, selected item retrieval,
 * and selection button definition and navigation.
 * <p>
 * <b><i>Extending {@code AbstractSearch}</i></b><p>
 * 
 * Subclasses declare instances of the appropriate derivative of this class
 * and add accessor methods (and fields if necessary) to retrieve these
 * instances.  Subclasses override {@code selectValue} as necessary to
 * return these values.
 * <p>
 * There are four files required to implement a new search different from that
 * supported in the framework:
 * <ol>
 *   <li>search implementation - this class
 *   <li>search criteria implementation
 *   <li>result dataset implementation
 *   <li>controller implemenation
 * </ol>
 * Although it is possible to extend the existing objects ({@link AbstractSearchCriteria},
 * {@link AbstractResultDataSet}, {@link AbstractSearchController}, etc) it is generally
 * best to provide new, clean ones if the core implementation is not to be used.
 */
public abstract class AbstractSearch
  implements DataObject, Cloneable
{
  // Private Constants

  /** {@code selectValue} key to return the selected row in results */
  private static final String SELECTED_ITEM_KEY = "selectedItem";

  /** {@code selectValue} key to return selected rows in results */
  private static final String SELECTED_ITEMS_KEY = "selectedItems";

  /** {@code selectValue} key to return only the index of selected row in results */
  private static final String SELECTED_ITEM_INDEX_KEY = "selectedItemIndex";

  /** {@code selectValue} key to return the current search criteria. */
  private static final String SEARCH_CRITERIA_KEY = "criteria";
  
  /** {@code selectValue} key to return the current result set. */
  private static final String RESULT_DATA_KEY = "resultSet";

  /** {@code selectValue} key to return the set of available selection buttons. */
  private static final String SELECTION_BUTTONS_KEY = "selectionButtons";

  /** {@code selectValue} key to return whether more than one result may be selected. */
  private static final String IS_MULTI_SELECT_KEY = "isMultiSelect";

  // Fields
  /** current search criteria */
  protected AbstractSearchCriteria   _searchCriteria;
  /** current result data set */
  protected AbstractResultDataSet    _resultData;

  /** available selection buttons */
  private final SelectionButton[]    _buttons;

  /** whether multiple items may be selected. null means not specified */
  private Boolean             _isMultiSelect = null;

  // Protected Constructors
  protected AbstractSearch()
  {
    this(null, null, null);
  }

  protected AbstractSearch(AbstractSearchCriteria  searchCriteria,
                           AbstractResultDataSet   resultData)
  {
    this(searchCriteria, resultData, null);
  }

  protected AbstractSearch(AbstractSearchCriteria  searchCriteria,
                           AbstractResultDataSet   resultData,
                           SelectionButton[]       buttons)
  {
    this._resultData = resultData;
    this._searchCriteria = searchCriteria;
    this._buttons = buttons;
  }
  
  /**
   * Criteria and result set are cloned, but the button array is shared because buttons hold no
   * state.
   */
  protected AbstractSearch(AbstractSearch other)
  {
    if (null != other._searchCriteria)
    {
      // The clone calls follow the contract that clone() returns the same concrete type, so these
      // casts hold.
      this._searchCriteria = (AbstractSearchCriteria)other._searchCriteria.clone();
    }

    if (null != other._resultData)
    {
      this._resultData = (AbstractResultDataSet)other._resultData.clone();
    }

    // A null button array stays null, and then getSelectionButton and the selection buttons key
    // both yield null.
    this._buttons = other._buttons;
    this._isMultiSelect = other._isMultiSelect;
  }

  // Public Methods

  /**
   * Return the current set of result elements.
   * The result set may be {@code null} if searches have not yet been performed.
   * 
   * @return the current set of result elements.
   */
  public AbstractResultDataSet getResultData()
  {
    return this._resultData;
  }
  
  /**
   * Defines the result of a single or series of searches 
   * <p>
   * This method replaces all search results.
   * 
   * @param resultData search result data set
   */
  public void  setResultData(AbstractResultDataSet resultData)
  {
    this._resultData = resultData;
  }
  
  /**
   * Gets the current configuration of the search criteria section of this 
   * advanced search object.
   * <p>
   * Clients may call <code>setSearchCriteria()</code> to set appropriate values.
   * 
   * @return current configuration of the search criteria section of this
   *   advanced search object.
   */
  public AbstractSearchCriteria getSearchCriteria()
  {
    return this._searchCriteria;
  }

  /**
   * Sets the configuration of the search criteria section of this 
   * advanced search object.
   * <p>
   * For example, operator and/or criteria may be defined via this method 
   * call before selectValue returns them.
   * <p>
   * Changing search criteria implicitly invalidates any results.
   * 
   * @param searchCriteria new search criteria instance.
   */
  public void setSearchCriteria(AbstractSearchCriteria  searchCriteria)
  {
    // Results are dropped before the new criteria are stored, because they no longer match the
    // criteria.
    this._resultData = null;
    this._searchCriteria = searchCriteria;
  }

  /**
   * Defines whether multiple elements in the result set may be selected or not.
   * <p>
   * Returns the previous {@code multiSelect} status.
   * 
   * @param    isMultiSelect
   *                     supported selection mode: single or multiple. {@code true}
   *                     means multiple selections are allowed, {@code false} indicates
   *                     selection is limited to one element.  If this parameter
   *                     is {@code null} selection mode is not specified.
   * @return previous setting of the multiple selection flag.
   */
  public Boolean setMultiSelect(Boolean isMultiSelect)
  {
    Boolean oldStatus = this._isMultiSelect;
    
    this._isMultiSelect = isMultiSelect;
    
    return oldStatus;
  }
  
  /**
   * Set row identified by {@code selectedItemIndex} as the only
   * selected item in the result set.
   * 
   * @param selectedItemIndex
   *              index of item to reset and select.
   */
  public void setSelection(final int selectedItemIndex)
  {
    // With no result set, selection calls do nothing rather than fail.
    if (null == this._resultData)
      return;

    // The index counts visible items only, so it matches positions shown on the page, not
    // positions in the full data set.
    int index = 0;
    Iterator it = this._resultData.getVisibleDataIterator();
    while (it.hasNext())
    {
      AbstractResultDataItem item = (AbstractResultDataItem)it.next();
      // Every visible item is reset, so an index out of range, such as -1, clears all selections.
      item.setSelection(selectedItemIndex == index);
      index++;
    }
  }

  /**
   * Set rows identified by {@code selectedItemIndexes} as the only
   * selected items in the result set.
   * 
   * @param selectedItemIndexes
   *              indexes of items to reset and select.
   */
  public void setSelection(final int[] selectedItemIndexes)
  {
    if (null == this._resultData)
      return;

    int index = 0;
    Iterator it = this._resultData.getVisibleDataIterator();
    while (it.hasNext())
    {
      AbstractResultDataItem item = (AbstractResultDataItem)it.next();
      // An index listed twice selects one item; a null array causes a NullPointerException inside
      // intInSet.
      item.setSelection(intInSet(index, selectedItemIndexes));
      index++;
    }
  }

  /**
   * Gets the selected item from this search object.
   * The item selected from the result list.  If nothing is selected
   * there is no selected item.
   * 
   * @return the selected item from this search object.
   * @throws  LocalizedException  if unable to retrieve the selected item.
   */
  public DataObject getSelectedItem()
    throws LocalizedException
  {
    ArrayList list = new ArrayList();
    this.getSelectedItems(list);

    // Only the first selected item in visible order is returned, and null when nothing is
    // selected.
    return (list.isEmpty() == true) ? (DataObject)null
        : (DataObject)list.get(0);
  }

  /**
   * Gets the selected items from this search object.
   * 
   * @return The selected items from this search object.
   * @throws LocalizedException  if unable to retrieve the selected item.
   */
  public ArrayDataSet getSelectedItems()
    throws LocalizedException
  {
    ArrayList list = new ArrayList();
    this.getSelectedItems(list);
    DataObject[] objs = new DataObject[list.size()];
    list.toArray(objs);
    
    // An empty selection yields an empty ArrayDataSet, not null.
    return new ArrayDataSet(objs);
  }

  /**
   * Returns the associated selection button if it is defined for this search
   * instance.  May return {@code null} if the search does not define
   * a matching selection button.
   * 
   * @param name name identifying the requested selection button.
   * @return the associated selection button, {@code null} if the search 
   *   does not define a matching selection button.
   * @throws  LocalizedException  if unable to support the request.
   */
  public SelectionButton getSelectionButton(
    String name)
      throws LocalizedException
  {
    SelectionButton button = null;

    // The loop stops at the first match, so if two buttons share a value, the first one in the
    // array wins.
    for (int i=0; ((null != this._buttons) && (null == button) && (i < this._buttons.length)); i++)
    {
      // Buttons are matched by getValue, not getName; a null name argument causes a
      // NullPointerException here.
      if (name.equals(this._buttons[i].getValue(this)) == true)
        button = this._buttons[i];
    }
    return button;
  }

  /**
   * Returns property values associated with this object.
   * <p>
   * <b>Implementation Note:</b>
   * Clients should not directly depend on property names.  Use getter 
   * methods.
   * <p>
   * Subclasses must override {@code selectValue} to define keys for all
   * result set and advanced search specific data.  Subclasses typically
   * incorporate unrecognized keys by passing them to the parent method 
   * using {@code super.selectValue(rc, key)}.
   * <p>
   * {@code AbstractSearch} recognizes the following keys:
   * <ul>
   *   <li>{@link #SELECTED_ITEM_KEY} -- the selected row in the result set.
   *   <li>{@link #SELECTED_ITEMS_KEY} -- all selected rows in the result set.
   *   <li>{@link #SELECTED_ITEM_INDEX_KEY} -- the index of the selected row.
   *   <li>{@link #SEARCH_CRITERIA_KEY} -- the current search criteria object.
   *   <li>{@link #RESULT_DATA_KEY} -- the current search result set object.
   *   <li>{@link #IS_MULTI_SELECT_KEY} -- the multiple selection flag as text.
   *   <li>{@link #SELECTION_BUTTONS_KEY} -- the set of available selection
   *       buttons.
   * </ul>
   * <p>
   * <i>Note:</i> {@code SELECTED_ITEM_KEY} is primarily a convenience.  It
   * returns the first member of the {@code selectValue(SELECTED_ITEMS_KEY)}
   * collection.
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
      if (SELECTED_ITEM_KEY.equals(key) == true)
      {
        result = this.getSelectedItem();
      }
      else if (SELECTED_ITEMS_KEY.equals(key) == true)
      {
        result = this.getSelectedItems();
      }
      else if (SELECTED_ITEM_INDEX_KEY.equals(key) == true)
      {
        int selection = this.getSelectedIndex();
        // A negative index, meaning no selection, leaves the result null instead of returning -1.
        if (selection >= 0)
          result = new Integer(selection);
      }
      else if (SEARCH_CRITERIA_KEY.equals(key) == true)
      {
        result = this._searchCriteria;
      }
      else if (RESULT_DATA_KEY.equals(key) == true)
      {
        result = this._resultData;
      }
      else if (IS_MULTI_SELECT_KEY.equals(key) == true)
      {
        // The flag is given as the text "true" or "false", or null when it is unset.
        result = (this._isMultiSelect != null) ? this._isMultiSelect.toString() : null;
      }
      else if ((SELECTION_BUTTONS_KEY.equals(key) == true) && (null != this._buttons))
      {
        SelectionButtonData   buttons[] = new SelectionButtonData[this._buttons.length];
        for (int i=0; i<this._buttons.length; i++)
        {
          // Each button is wrapped with this search so its state can be worked out at render time.
          buttons[i] = new SelectionButtonData(this._buttons[i], this);
        }
        result = new ArrayDataSet(buttons);
      }
    }
    catch (Exception err)
    {
      // Any failure, including LocalizedException from the getters, is logged and null is
      // returned.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  public Boolean getMultiSelect()
  {
    return this._isMultiSelect;
  }

  // Protected Methods

  /**
   * Fills the input collection with the selected results.
   * 
   * @param selectedItems the collection to be filled with the selected results.
   * @throws  LocalizedException  if unable to populate the selected items.
   */
  protected void getSelectedItems(
    List  selectedItems)
      throws LocalizedException
  {
    if (null == this._resultData)
      return;

    Iterator it = this._resultData.getVisibleDataIterator();
    while (it.hasNext())
    {
      AbstractResultDataItem item = (AbstractResultDataItem)it.next();
      // Items are added in iteration order, which getSelectedItem relies on to pick the first.
      if (item.isSelected())
        selectedItems.add(item);
    }
  }
  
  /**
   * Obtain the index of the element in the result set which is currently
   * marked as selected.  If there is no selected element, answer -1.
   * 
   * @return the index of the element currently marked as selected. -1
   *   means no element in the result set is currently selected.
   * @throws  LocalizedException  if unable to retrieve the selected item index.
   */
  public int getSelectedIndex()
    throws LocalizedException
  {
    if (null == this._resultData)
      return -1;

    // Example: with visible items A, B and C where only B is selected, this returns 1.
    int cnt = 0;
    Iterator it = this._resultData.getVisibleDataIterator();
    while (it.hasNext())
    {
      AbstractResultDataItem item = (AbstractResultDataItem)it.next();
      if (item.isSelected())
        return cnt;

      cnt++;
    }
    
    return -1;
  }

  public void refresh()
    throws LocalizedException
  {
    ;  // No refresh by default.
  }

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

  /**
   * Checks to see if an item is present in a int[].
   *
   * @param item item to check for presence in the provided list.
   * @param set list which may or may contain {@code item}.
   * @return {@code true} means {@code item} exists in the list {@code set},
   *   {@code false} otherwise.
   */
  private static final boolean intInSet(
    final int    item,
    final int[]  set)
  {
    // Linear scan, so setSelection(int[]) costs the visible count times the length of the array.
    for (int i=0; i<set.length; i++)
    {
      if (item == set[i])
        return true;
    }

    return false;
  }

}
