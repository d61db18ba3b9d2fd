package oracle.sysman.emgc.provision.ui.model.search;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This object manages and supports data related to  a selection button active
 * on a simple or advanced search page.  
 * <p>
 * Button values may be (in)active depending on the state of a search page.
 * Use {@code isEnabled()} in each {@code SelectionButton} to determine whether
 * the button is active or not.
 */
public class SelectionButtonData
  implements DataObject, Cloneable
{
  // Private Constants

  /**
   * Localized string to use for display of this selection button. Clients
   * should not attempt to parse this value.
   */
  private static final String TEXT_KEY = "text"; //$NON-NLS-1$

  /**
   * Short description of this selection button instance.
   */
  private static final String SHORT_DESC_KEY = "shortDesc"; //$NON-NLS-1$

  /**
   * Value identifying the selection button choice.  This value is not
   * localized.
   */
  private static final String VALUE_KEY = "value"; //$NON-NLS-1$

  /**
   * Name attribute of this selection button.
   */
  private static final String NAME_KEY = "name"; //$NON-NLS-1$

  /**
   * Destination of this selection button.
   */
  private static final String DESTINATION_KEY = "destination"; //$NON-NLS-1$

  /**
   * State indicator associated with this button. {@code true} means this 
   * button is disabled, {@code false} indicates active.
   */
  private static final String DISABLED_KEY = "disabled"; //$NON-NLS-1$

  /**
   * Rendering indicator associated with this button. {@code true} means this 
   * button should be visible, {@code false} indicates hidden.
   */
  private static final String RENDERED_KEY = "rendered"; //$NON-NLS-1$

  /**
   * key into {@code PageInfo.getTabEventParams} or 
   * {@code PageInfo.getQueryParams} to retrieve the type of event triggering 
   * the current action.  Separate types exist for a selection button.  
   * (well, there are no other types at this time)
   */
  private static final String EVENT_TYPE_KEY = "event"; //$NON-NLS-1$

  // Private Fields
  private final SelectionButton _button;
  /**
   * The search is transient and cleared on copy, so a copy queries its button with a null search
   * until setSearch is called.
   */
  private transient AbstractSearch _search;

  // Package Constructors
  SelectionButtonData(SelectionButton button, AbstractSearch search)
  {
    this._button = button;
    this._search = search;
  }

  SelectionButtonData(SelectionButtonData other)
  {
    this._button = other._button;
    // A copy shares the stateless button but not the search, so it does not keep a search
    // reachable.
    this._search = null;
  }

  /**
   * Returns a copy of this object which is of the same type as this object.
   * The copy shares the button but has no associated search.
   * <p>
   * Like all overloads of this method this one must return
   * <code>new  <i>CurrentType</i>(this)</code>.
   * 
   * @return a copy of this object.
   * @see Object#clone()
   * @see Cloneable
   */
  @Override
  public Object clone()
  {
    return new SelectionButtonData(this);
  }
  
  /**
   * Assigns the search (possibly) useful to determining the current state
   * of the button (enabled/disabled).
   */
  final void setSearch(AbstractSearch search)
  {
    this._search = search;
  }

  /**
   * Returns value appropriate to request {@code key} for the current
   * search instance and current locale.
   * <p>
   * The keys recognized by this implementation are text, name, shortDesc,
   * value, event, destination, disabled and rendered.  All values except
   * event are retrieved from the current selection button instance.
   * 
   * @param    rc  <code>RenderingContext</code> supplying the locale and
   *            the error log.
   * @param    key the label identifying the data item to retrieve.
   * @return Value of the property referenced by <code>key</code> or <code>null</code>
   * if no such property exists.
   */
  @Override
  public Object selectValue(
    final RenderingContext  rc,
    final Object            key)
  {
    // The locale is read before the try block, so a failure here propagates instead of being
    // logged.
    Locale locale = rc.getLocaleContext().getLocale();
    Object result = null;

    try
    {
      if ((TEXT_KEY.equals(key) == true))
      {
        result = this._button.getText(this._search, locale);
      }
      else if ((NAME_KEY.equals(key) == true))
      {
        result = this._button.getName(this._search);
      }
      else if ((SHORT_DESC_KEY.equals(key) == true))
      {
        result = this._button.getShortDesc(this._search, locale);
      }
      else if ((VALUE_KEY.equals(key) == true))
      {
        result = this._button.getValue(this._search);
      }
      else if ((EVENT_TYPE_KEY.equals(key) == true))
      {
        result = AbstractSelectionButton.SELECTION_BUTTON_EVENT_TYPE;
      }
      else if ((DESTINATION_KEY.equals(key) == true))
      {
        result = this._button.getDestination(this._search);
      }
      else if ((DISABLED_KEY.equals(key) == true))
      {
        // This inverts the sense: the data item exposes "disabled" while the button reports
        // whether it is enabled.
        result = (this._button.isEnabled(this._search) == true ? Boolean.FALSE
            : Boolean.TRUE);
      }
      else if ((RENDERED_KEY.equals(key) == true))
      {
        result = (this._button.isRendered(this._search) == true ? Boolean.TRUE
            : Boolean.FALSE);
      }
    }
    catch (Exception err)
    {
      // Button exceptions are logged, and the key then yields null.
      rc.getErrorLog().logError(err);
    }

    return result;
  }
}
