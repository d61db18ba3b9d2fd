package oracle.sysman.emgc.provision.ui.model;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.cabo.PageUtil;

/*
 * <P>
 * This is the superclass for classes defining displayable pages in the Provisioning console. Instances of
 * subclasses represent the backend state of the page.
 * </P>
 */
public abstract class AbstractPageContext implements DataObject, Cloneable {
  /**
   * The name of the event parameter.
   */
  private static final String EVENT_TYPE_KEY = "event";

  /**
   * Sent as the event of the link built by getLink, so following a breadcrumb link is handled as a
   * cancel of that page.
   */
  public static final String PAGE_CANCEL_EVENT_KEY = "pageCancel";

  public static final String PAGE_CONTEXT_KEY = "pageContext";

  private static final String FORM_NAME_KEY = "formName";
  private static final String TITLE_KEY = "title";
  // this refers to the type of message on the page
  private static final String MESSAGE_TYPE_KEY = "messageType";
  private static final String PAGE_BUTTONS_KEY = "pageButtons";
  private static final String USES_UPLOAD_KEY = "usesUpload";
  private static final String IS_MESSAGE_KEY = "isMessage";
  private static final String MESSAGE_KEY = "message";
  private static final String MESSAGE_BODY_ITEM_KEY = "msgBodyItems";
  private static final String LEVEL_N_PAGE = "levelNPage";

  protected final String _formName;
  protected final CreateEditViewType _opType;
  protected final ResourceKey _title;
  protected final String _messageType;
  protected final PageButton[] _pageButtons;

  protected String _consolePath;
  protected AbstractPageContext _levelNPage;
  // this refers only to a real message displayed inline
  // on a page
  protected transient PageMessageData _msg;

  private boolean _allowNullParameters = false;

  private PageInfo _pageInfo;

  protected AbstractPageContext(final String formName, final CreateEditViewType opType, final ResourceKey title,
      final PageButton[] pageButtons) {
    _formName = formName;
    _opType = opType;
    _title = title;
    _pageButtons = pageButtons;
    // Hard-code to no messages.
    _messageType = "none";
    _levelNPage = null;
    _msg = null;
  }

  protected AbstractPageContext(final String formName, final CreateEditViewType opType, final ResourceKey title,
      final PageButton[] pageButtons, final String messageType) {
    _formName = formName;
    _opType = opType;
    _title = title;
    _pageButtons = pageButtons;
    _messageType = messageType;
    _levelNPage = null;
    _msg = null;
  }

  protected AbstractPageContext(final AbstractPageContext other) {
    _formName = other._formName;
    _opType = other._opType;
    _title = other._title;
    _pageButtons = other._pageButtons;
    _messageType = other._messageType;
    _consolePath = other._consolePath;
    // Remove message whenever object cloned, except in
    // derived classes.
    _msg = null;
    if (null != other._levelNPage) {
      _levelNPage = (AbstractPageContext) other._levelNPage.clone();
    }
    // The PageInfo is not copied; a clone has none until setFormValues is called on it.
    _allowNullParameters = other._allowNullParameters;
  }

  /**
   * Returns the page context stored in the servlet request.
   * 
   * @param pageInfo
   * @return
   */
  public static AbstractPageContext getPageContext(final PageInfo pageInfo) {
    final HttpServletRequest request = pageInfo.getServletRequest();
    return (AbstractPageContext) request.getAttribute(PAGE_CONTEXT_KEY);
  }

  // --------------------- instance methods

  void setConsolePath(final String path) {
    _consolePath = path;
  }

  /**
   * Set if parameters with null values are plugged to the page. It should be invoked only if a page uses <code>ParameterTag</code>
   * s with parameters values, read directly from by <code>PageInfo.getProperty()</code> even if they are not set or are not present
   * in the current form. If not called or called with <code>false</code> parameters with null values will not be plugged in.
   * 
   * @param allowNullParameters <code>true</code> if parameters with null values to be plugged in.
   */
  public void setAllowNullParameters(final boolean allowNullParameters) {
    _allowNullParameters = allowNullParameters;
  }

  public Link getLink(final Locale locale) {
    final String page = getPage();
    final Link link = new Link();
    link.setText(getTitle(locale));
    // A page that returns null from getPage gets a link with text only and no destination.
    if (null != page) {
      link.setName(getPage());
      final Hashtable cancelEvent = new Hashtable();
      cancelEvent.put(EVENT_TYPE_KEY, PAGE_CANCEL_EVENT_KEY);
      link.setDestination(PageUtil.getDestination(getPage(), null, cancelEvent));
    }
    return link;
  }

  public String getTitle(final Locale locale) {
    return _title.localize(locale);
  }

  /**
   * normally overridden by subclass
   * 
   * @return
   */
  public String getMessageType() {
    return _messageType;
  }

  /**
   * <P>
   * Returns the CamelCase version of the page name, which is also the default text used to title page instances.
   * </P>
   * <P>
   * <b>Localization: </b>Not localized.
   * </P>
   */
  public String getName() {
    return _title.toString();
  }

  public CreateEditViewType getOperationType() {
    return _opType;
  }

  // Localization: Internal
  public PageButton getPageButton(final String name) throws LocalizedException {
    if (null == name) { return null; }
    PageButton button = null;
    // The first button whose value matches wins; a null button array, or no match, gives null.
    for (int i = 0; null != _pageButtons && null == button && i < _pageButtons.length; i++) {
      if (name.equals(_pageButtons[i].getValue(this))) {
        button = _pageButtons[i];
      }
    }
    return button;
  }

  /**
   * Collects all of the posted form parameters and attempts to set them in the page context. It is a no-op for pages with no form
   * elements.
   * 
   * @param pageInfo
   * @throws LocalizedException Unable to get localizable resources
   */
  public final void setFormValues(final PageInfo pageInfo) throws LocalizedException {
    // Query parameters are applied before properties, so a property with the same name overwrites
    // the query value.
    final Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    setPageInfo(pageInfo);
    setParameters(pageInfo.getQueryParams(), locale);
    setParameters(pageInfo.getProperties(), locale);
  }

  private void setPageInfo(final PageInfo pageInfo) {
    _pageInfo = pageInfo;
  }

  public PageInfo getPageInfo() {
    return _pageInfo;
  }

  // To be used by Controllers to set an error message
  // before returning the current page.
  public final void setMessage(final PageMessageData msg) {
    _msg = msg;
  }

  public final AbstractPageContext getLevelNPage() {
    return _levelNPage;
  }

  public final void setLevelNPage(final AbstractPageContext page) {
    _levelNPage = page;
    // for aggregate pages
    _levelNPage.setConsolePath(_consolePath);
  }

  public final void clearLevelNPage() {
    _levelNPage = null;
  }

  // ---------------------------------------------- DataObject Realization

  @Override
  public Object selectValue(final RenderingContext rc, final Object key) {
    Object result = null;
    final Locale locale = rc.getLocaleContext().getLocale();
    try {
      // Exceptions while building a value are logged to the rendering context and the key renders
      // as null instead of failing the page.
      if ((FORM_NAME_KEY).equals(key)) {
        result = _formName;
      } else if ((TITLE_KEY).equals(key)) {
        // Title is localized, based on the locale of the
        // rendering context.
        result = getTitle(locale);
      } else if ((MESSAGE_TYPE_KEY).equals(key)) {
        result = getMessageType();
      } else if ((PAGE_BUTTONS_KEY).equals(key) && null != _pageButtons) {
        final PageButtonData[] buttons = new PageButtonData[_pageButtons.length];
        for (int i = 0; i < _pageButtons.length; i++) {
          buttons[i] = new PageButtonData(_pageButtons[i], this);
        }
        result = new ArrayDataSet(buttons);
      } else if ((USES_UPLOAD_KEY).equals(key)) {
        // A key that matches none of these branches gives null.
        if (ProvisionContext.LOGGER.isDebugEnabled() && usesUpload()) {
          ProvisionContext.LOGGER.debug("Form, " + _formName + ", uses file upload");
        }
        result = usesUpload() ? Boolean.TRUE : Boolean.FALSE;
      } else if (IS_MESSAGE_KEY.equals(key)) {
        result = (null != _msg) ? Boolean.TRUE : Boolean.FALSE;
      } else if (MESSAGE_KEY.equals(key)) {
        result = _msg;
      } else if (LEVEL_N_PAGE.equals(key)) {
        result = _levelNPage;
      }
    } catch (final Exception err) {
      rc.getErrorLog().logError(err);
    }
    return result;
  }

  @Override
  public abstract Object clone();

  // -------------------- "overridable" methods --------------------

  // To be overridden in subclasses to handle various parameter values.
  public void setParameter(final String name, final String value, final Locale locale) throws LocalizedException {
  }

  // Can be overridden in subclasses.
  public void assertValidFormValues() throws LocalizedException {
  }

  // Indicates whether or not this page uses file upload in its form(s);
  // overridden by derived classes where needed.
  public boolean usesUpload() {
    return false;
  }

  public String getPage() {
    return null;
  }

  // The job of this one is primarily to loop over the list of parameters and call
  // 'setParameter'; each input/select mechanism in a form has a corresponding
  // context value.
  private final void setParameters(final Map map, final Locale locale) throws LocalizedException {
    if (null == map) { return; }
    // An unchecked checkbox is not present in the returned form;
    // if it's absent, set it explicitly to unchecked.
    if (map.containsKey("NAME_UserName") && !map.containsKey("NAME_Sudoer")) {
      setParameter("NAME_Sudoer", "false", locale);
    }
    // Ditto for this one.
    if (map.containsKey("NAME_Executor") && !map.containsKey("NAME_RunPrivileged")) {
      setParameter("NAME_RunPrivileged", "false", locale);
    }
    Object[] values;
    StringBuffer buf;
    final Iterator it = map.keySet().iterator();
    while (it.hasNext()) {
      final String key = (String) it.next();
      final Object obj = map.get(key);
      String value = null;
      // Multi-valued parameters are joined as one string; for example {"a","b"} becomes "[a,b]",
      // and an empty array becomes "[]".
      if (null != obj && obj.getClass().isArray()) {
        values = (Object[]) obj;
        buf = new StringBuffer("[");
        for (int i = 0; i < values.length; i++) {
          buf.append(values[i]);
          if (i < (values.length - 1)) {
            buf.append(',');
          }
        }
        buf.append(']');
        value = buf.toString();
      } else if (obj instanceof String) {
        value = (String) obj;
      } else if (null != obj) {
        value = obj.toString();
      }
      final String CREATE_ASSIGNMENT_PAGE = "Create New Assignment";
      final String STAGE_DEFAULT_IMAGE_PAGE = "Stage Default Image";
      final String PROVISION_ASSIGNMENTS_PAGE = "Provision Assignments";
      final String CREATE_PROP_PAGE = "Create Property Type";
      final String EDIT_PROP_PAGE = "Edit Property Type";
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        // Parameters are not logged for these pages.
        final String title = getTitle(Locale.US);
        // Parameters from these pages are kept out of the debug log, and the page is matched by
        // its title localized to Locale.US.
        if (!CREATE_ASSIGNMENT_PAGE.equals(title) && !STAGE_DEFAULT_IMAGE_PAGE.equals(title)
            && !CREATE_PROP_PAGE.equals(title) && !EDIT_PROP_PAGE.equals(title)
            && !PROVISION_ASSIGNMENTS_PAGE.equals(title)) {
          ProvisionContext.LOGGER.debug("Set parameter, '" + key + "', with value, '" + value + "', on page, "
              + getTitle(Locale.US));
        }
      }
      // Null values are skipped unless explicitly allowed.
      if ((_allowNullParameters == false) && (value == null)) {
        continue;
      }
      setParameter(key, value, locale);
    }
  }
}
