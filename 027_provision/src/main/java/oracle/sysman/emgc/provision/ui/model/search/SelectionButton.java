package oracle.sysman.emgc.provision.ui.model.search;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Search selection or action button.
 * <p>
 * Selection button instances are declared statically and used in stateless mode. 
 * All methods return values appropriate to a given state, so selection button 
 * instances do not maintain any state information.
 * @see AbstractSelectionButton
 */
public interface SelectionButton
{
  // Public Methods

  /**
   * Returns the localized message for this button.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * @param locale the message locale being requested.
   * 
   * @return the localized message for this button.
   * @throws LocalizedException if unable to obtain the requested locale.
   */
  public String getText(final AbstractSearch searchObject, Locale locale)
    throws LocalizedException;

  /**
   * Returns the localized short description for this button.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * @param locale the message locale being requested.
   * 
   * @return the localized message for this button.
   * @throws LocalizedException if unable to obtain the requested locale.
   */
  public String getShortDesc(final AbstractSearch searchObject, Locale locale)
    throws LocalizedException;

  /**
   * Returns the name attribute for this button.  Do not 
   * localize this value; it is only used to identify the button.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * 
   * @return the name attribute for this button.
   * @throws LocalizedException if unable to return the name. 
   *   If may occur for example, if the state of the AbstractSearch
   *   instance does not support this operation.
   */
  public String getName(AbstractSearch searchObject)
    throws LocalizedException;

  /**
   * Returns the value attribute for this button.  Do not 
   * localize this value; it is only used to identify the button.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * @return the value attribute for this button.
   * @throws LocalizedException if unable to return the value.
   *   If may occur for example, if the state of the AbstractSearch
   *   instance does not support this operation.
   */
  public String getValue(AbstractSearch searchObject)
    throws LocalizedException;
  
  /**
   * Returns the destination attribute for this button.  Do not 
   * localize this value; it should correspond to a valid destination
   * at runtime.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * @return the destination attribute for this button.
   * @throws LocalizedException if unable to return the destination.
   *   If may occur for example, if the state of the AbstractSearch
   *   instance does not support this operation.
   */
  public String getDestination(AbstractSearch searchObject)
    throws LocalizedException;

  /**
   * Returns whether this button is enabled (writable) or disabled (read
   * only) for the given {@code searchObject} state.  Button instances
   * may overload this method to support changing the disabled state based
   * on the given {@code searchObject} values.
   * <p>
   * If the requested button is not writable the button behavior
   * should be signalled to the user as appropriate for the current UI.  In 
   * most cases this implies a certain button activation gesture will not 
   * result in any change in application state not is it the intended behavior.
   * If, on the other hand, this behavior, cannot be indicated in this UI, it is
   * recommended that {@code isEnabled} answer {@code true}.
   * <p>
   * <b><i>RELIABILITY WARNING:</i></b> It is the responsibility of the
   * implementation of {@code handleClickEvent} to check the writable state 
   * of the button.  While clients and session managers should honor the
   * writable state of a button implementations should 
   * <em><b>NOT</b></em> be dependent on such checking.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * 
   * @return {@code true} if this button is writable (this is the normal
   *   button case), {@code false} if it is implemented as a (disabled) 
   *   read only button.
   * 
   *   If this button is read only, the button is generally rendered in a
   *   separate color and it is recommended not to declare an HREF destination.
   * @throws LocalizedException if unable to answer the question (for example,
   *   if the state of the AbstractSearch instance does not support this operation).
   */
  public boolean isEnabled(AbstractSearch searchObject)
    throws LocalizedException;
  
  /**
   * Returns whether this button is visible or hidden for the given
   * {@code searchObject} state.  Button instances
   * may overload this method to support changing the visibile state based
   * on the given {@code searchObject} values.
   * <p>
   * If, on the other hand, this behavior cannot be indicated in this UI, it is
   * recommended that {@code isRendered} answer {@code true}.
   * <p>
   * It is the responsibility of the implementation of 
   * {@code handleClickEvent} to check the state 
   * of the button.  While both clients and session managers should honor the
   * visible state of a button, any implementation should <em><b>NOT</b></em> 
   * depend on such checking.
   * 
   * @param searchObject search definition instance defining the current
   *   scope of this button instance.
   * @return {@code true} if this button is visible (this is the normal
   *   button case), {@code false} if it is hidden.
   * @throws LocalizedException if unable to answer the question 
   *   (for example, if the state of the AbstractSearch instance does not 
   *   support this operation).
   */
  public boolean isRendered(final AbstractSearch searchObject)
    throws LocalizedException;
  
  /**
   * Perform the action associated with clicking on this search selection button.
   * 
   * <p>
   * Implementations of this method should access required data using
   * {@code PageInfo} and {@link AbstractSearch} specified values.
   * For example, implementations of this method may browse or search,
   * fetch and update data, or perform other similar functional requests.
   * 
   * @param    pageInfo current <code>PageInfo</code> instance.
   * @param    searchObject
   *                     search definition instance defining the current
   *                     scope of this button instance.
   * @return where to go next given the current state.  May be {@code null}
   * @throws LocalizedException if unable to perform the action.
   */
  public PageForward handleClickEvent(
    final PageInfo        pageInfo,
    final AbstractSearch  searchObject)
      throws LocalizedException;
}
