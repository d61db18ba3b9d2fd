package oracle.sysman.emgc.provision.ui.model;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <P>
 * This is the a base class for classes implementing PageButton. It is meant to be sub-classed.
 * </P>
 * 
 */
public class AbstractPageButton implements PageButton {
  /**
   * One shared cancel button; it holds no per-page state, so every page can reuse it.
   */
  public static final AbstractPageButton CANCEL_BUTTON = new CancelButton();

  private static final String EVENT_KEY = "event";
  public static final String PAGE_BUTTON_EVENT_TYPE = "PageButtonEvent";

  public static final String PAGE_BUTTON_NAME_KEY = "PageButtonName";

  /**
   * Convenience method to return an array containing a standardized cancel button and a special "OK" button that defers to a
   * provided CallingPage to determine the resulting page.
   * 
   * @param callingPage
   * @return
   */
  public static final AbstractPageButton[] getOkCancelButtons(final CallingPage callingPage) {
    // Checked eagerly so that a missing calling page fails when the buttons are built, not later
    // on the first click.
    if (null == callingPage) { throw new NullPointerException("callingPage"); }
    // Cancel is placed before OK in the returned array, and pages render the buttons in array
    // order.
    return new AbstractPageButton[] { new CallingPageCancelButton(callingPage), new CallingPageOkButton(callingPage) };
  }

  /**
   * Cancel button that gives the calling page the choice of where to navigate, in place of the
   * default subtab return.
   */
  private static class CallingPageCancelButton extends AbstractPageButton {
    private final CallingPage _callingPage;

    private CallingPageCancelButton(final CallingPage callingPage) {
      super(ProvModelRsrc.LBL_CANCEL_BUTTON, ProvModelRsrc.LBL_CANCEL_DESC);
      _callingPage = callingPage;
    }

    /**
     * Returns the next page to be navigated
     * 
     * @param pageInfo
     * @return
     * @throws LocalizedException
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(oracle .sysman.emgc.provision
     *      .ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException {
      return _callingPage.onCancel(pageContext, pageInfo);
    }
  }

  private static class CallingPageOkButton extends AbstractPageButton {
    private final CallingPage _callingPage;

    private CallingPageOkButton(final CallingPage callingPage) {
      // The OK button has no short description, so getShortDesc returns null for it.
      super(ProvModelRsrc.LBL_OK_BUTTON, null);
      _callingPage = callingPage;
    }

    /**
     * Returns the next page to be navigated
     * 
     * @param pageInfo
     * @return
     * @throws LocalizedException
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(oracle .sysman.emgc.provision
     *      .ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException {
      return _callingPage.onOk(pageContext, pageInfo);
    }
  }

  // Inner classes for subclasses used by statically-initialized members of the
  // class.
  private static class CancelButton extends AbstractPageButton {
    private CancelButton() {
      super(ProvModelRsrc.LBL_CANCEL_BUTTON, ProvModelRsrc.LBL_CANCEL_DESC);
    }

    /**
     * Returns the next page to be navigated
     * 
     * @param pageInfo
     * @return
     * @throws LocalizedException
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(oracle .sysman.emgc.provision
     *      .ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException {
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      }
      final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The level-one page is cleared before the subtab page is fetched, so cancelling discards
      // the page in progress and returns to the subtab.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  // ----------------------- instance

  private final ResourceKey _buttonText;
  private final ResourceKey _buttonDesc;

  public AbstractPageButton(final ResourceKey buttonName, final ResourceKey shortDesc) {
    // Button text is required because getText, getValue and page lookup all use it; the
    // description may be null.
    if (null == buttonName) { throw new NullPointerException("buttonName"); }
    _buttonText = buttonName;
    _buttonDesc = shortDesc;
  }

  /**
   * Returns the button text string.
   * 
   * @return
   * @throws LocalizedException
   * @see oracle.sysman.emgc.provision.ui.model.PageButton#getText(oracle.sysman.emgc.provision.ui.model.AbstractPageContext,
   *      java.util.Locale)
   */
  @Override
  public String getText(final AbstractPageContext pageContext, final Locale locale) throws LocalizedException {
    return _buttonText.localize(locale);
  }

  @Override
  public String getShortDesc(final AbstractPageContext pageContext, final Locale locale) throws LocalizedException {
    return null == _buttonDesc ? null : _buttonDesc.localize(locale);
  }

  @Override
  public String getName(final AbstractPageContext pageContext) throws LocalizedException {
    // Every button shares the same parameter name, so a submission is told apart by the button's
    // value, not by its name.
    return PAGE_BUTTON_NAME_KEY;
  }

  /**
   * Returns the button value.
   * 
   * @return
   * @throws LocalizedException
   * @see oracle.sysman.emgc.provision.ui.model.PageButton#getValue(oracle.sysman.emgc.provision.ui.model.AbstractPageContext)
   */
  @Override
  public String getValue(final AbstractPageContext pageContext) throws LocalizedException {
    // The value is the unlocalized resource key text, so matching a click in getPageButton works
    // the same in every locale.
    return _buttonText.toString();
  }

  @Override
  public boolean isEnabled(final AbstractPageContext pageContext) throws LocalizedException {
    return true;
  }

  @Override
  public boolean isRendered(final AbstractPageContext pageContext) throws LocalizedException {
    return true;
  }

  /**
   * Logs a warning and returns null; subclasses override this to return the next page to be navigated to.
   * 
   * @param pageInfo
   * @return
   * @throws LocalizedException
   * @see oracle.sysman.emgc.provision.ui.model.PageButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.AbstractPageContext,
   *      oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
      throws LocalizedException {
    PageForward nextPage = null;
    // Returning null here means the click produces no next page.
    ProvisionContext.LOGGER.warn("No handleClickEvent implemented for , '" + _buttonText + "'");
    return nextPage;
  }
}
