/*
 * Holds the UI state of the provisioning pages for one user. This state is the selected subtab
 * index, the search mode and its search data, a chain of nested page contexts that starts at the
 * level-one page, pending page messages, a superuser flag and a locale. The constructors seed the
 * search from the subtab's default mode, and setSelectedSubtab and toggleSearchMode rebuild it
 * when the tab or mode changes. The page title, the breadcrumb trail and getCallingPage all walk
 * the page chain through getLevelNPage. Cabo reads values for rendering through selectValue, which
 * maps string selector keys to values derived from these fields.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 *  Storage for the UI model of the provisioning application.
 */

public class ProvisionContext
  implements DataObject, Cloneable
{
  /**
   * Provisioning logger
   */
  public static final Category LOGGER = Category.getInstance(
    "em.provision");

  /** The method manager for provisioning objects */
  private static final ComponentManagerFactory FACTORY =
    ComponentManagerFactory.getInstance();

  /**
   * Handed to templates for the "localize" selector; it is package visible so other model classes
   * can share the same bundle wrapper.
   */
  static final ResourceDataObject RESOURCE_BUNDLE =
    new ResourceDataObject(ProvModelRsrc.LOCALIZER);

  /**
   * Request attribute name under which getProvisionContext finds the instance for the current
   * request.
   */
  public static final String PROV_CONTEXT_PARAM_KEY =
    "ProvisionContext";
  /**
   * Message type that marks the deepest page of the chain as a confirmation page, which shortens
   * the navigation trail.
   */
  private static final String CONFIRMATION_PAGE_KEY =
    "confirmation";
  /**
   * This and the keys below are the selector strings matched in selectValue; any key that matches
   * none of them renders as null.
   */
  private static final String TITLE_KEY = "title";
  private static final String TYPE_KEY = "type";
  private static final String TAB_INST_KEY =
    "instruction";
  private static final String TIMESTAMP_KEY =
    "timestamp";
  private static final String REFRESH_IMAGE_KEY =
    "refreshIconURL";
  private static final String REFRESH_DEST_KEY =
    "refreshDest";
  private static final String TAB_TITLE_KEY = "tabTitle";
  private static final String TAB_KEY = "tab";
  private static final String ALL_TABS_KEY = "allTabs";
  private static final String SEARCH_TOGGLE_LABEL_KEY =
    "searchToggleLabel";
  private static final String SEARCH_TOGGLE_DEST_KEY =
    "searchToggleDest";
  private static final String SEARCH_TOGGLE_DESC_KEY =
    "searchToggleDesc";
  private static final String SEARCH_DATA_KEY = "search";
  private static final String IS_ADV_SEARCH_KEY =
    "isAdvSearch";
  private static final String IS_DEFAULT_SEARCH_KEY =
    "isDefaultSearch";
  private static final String IS_MESSAGE_KEY = "isMessage";
  private static final String IS_SWLIB_MESSAGE_KEY =
    "isSwlibMessage";
  private static final String SWLIB_MESSAGE_KEY =
    "swlibMessage";
  private static final String MESSAGE_KEY = "message";
  static final String LOCALIZE_KEY = "localize";
  private static final String FORM_NAME_KEY = "formName";
  private static final String LEVEL_ONE_PAGE_KEY =
    "levelOnePage";

  /**
   * Bare context path, used only as the prefix of the refresh icon URL.
   */
  private final String _webRootPath;
  /**
   * Context path joined with the servlet path; subtabs, searches and pages receive it to build
   * their links and destinations.
   */
  private final String _consolePath;
  /**
   * Not checked here; every getSubtab and getType call resolves it again through
   * ProvisionSubtabData.fromIndex.
   */
  private int _subTabIndex;
  private AbstractSearchFactory.SearchModeType _searchMode;
  private AbstractSearch _search;
  /**
   * Error or status message shown when the isMessage selector is true; like the swlib message and
   * the locale it is transient and is reset rather than carried over by the copy constructor.
   */
  private transient PageMessageData _msg;
  private transient PageMessageData _swlibMsg;
  /**
   * Head of the page chain, with deeper pages reached through getLevelNPage; null means only the
   * subtab's own page is shown.
   */
  private AbstractPageContext _levelOnePage;
  private boolean _isSuperUser;
  private transient Locale _locale;

  /**
   * Constructor
   * @param contextPath The web application context path
   * @param servletPath The servlet path appended to the context path
   */
  public ProvisionContext(String contextPath, String servletPath)
  {
    // With no index given, the subtab at index 0 is shown first.
    this(contextPath, servletPath, 0);
  }

  /**
   * Constructor
   * @param contextPath The web application context path
   * @param servletPath The servlet path appended to the context path
   * @param subTabIndex The initial tab to show
   */
  public ProvisionContext(String contextPath,
    String servletPath,
    int subTabIndex)
  {
    // The subtab is resolved first because its default search mode and its search data both seed
    // the fields below.
    ProvisionSubtabData subtab = ProvisionSubtabData.fromIndex(subTabIndex);

    _webRootPath = contextPath;
    _consolePath = contextPath + servletPath;
    _subTabIndex = subTabIndex;
    _searchMode = subtab.getDefaultSearchMode();

    try
    {
      // Passing null as the previous search builds a fresh one; if this throws, _search stays null
      // and the error becomes the page message instead.
      _search = subtab.getSearchData(_searchMode, _consolePath, null);
      _msg = null;
    }
    catch (LocalizedException err)
    {
      _msg = new PageMessageData(err);
    }

    _swlibMsg = null;
    _levelOnePage = null;
    _isSuperUser = false;
    _locale = null;
  }

  /**
   * Constructor
   * @param The provisioning context to clone
   */
  public ProvisionContext(ProvisionContext other)
  {
    _webRootPath = other._webRootPath;
    _consolePath = other._consolePath;
    _subTabIndex = other._subTabIndex;
    _searchMode = other._searchMode;

    if (null != other._search)
    {
      // The search and the level-one page are cloned rather than shared; when the source holds
      // null they stay null here.
      _search = (AbstractSearch) other._search.clone();
    }

    if (null != other._levelOnePage)
    {
      _levelOnePage = (AbstractPageContext) other._levelOnePage.clone();
    }

    // Messages and locale start empty in the copy, while the superuser flag is kept.
    _msg = null;
    _swlibMsg = null;
    _locale = null;
    _isSuperUser = other._isSuperUser;
  }

  /**
   * Returns null when nothing was stored under the attribute for this request, because
   * getAttribute yields null for an absent name.
   */
  public static ProvisionContext getProvisionContext(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    return (ProvisionContext)
    request.getAttribute(PROV_CONTEXT_PARAM_KEY);
  }

  /**
   * Access for cloning
   */
  @Override
  public Object clone()
  {
    // Goes through the copy constructor instead of Object.clone, so a clone follows the same copy
    // rules.
    return new ProvisionContext(this);
  }

  /**
   * Accessors.
   * @return String The page title.
   */
  public final String getPageTitle(Locale locale)
  {
    String browserTitleAddOnStr = null;

    // The title comes from the deepest page in the chain. For a chain A to B to C it is C's title.
    // With only a level-one page it is the wizard's step title or the page title, and with no page
    // at all it is the generic Provisioning label.
    if (_levelOnePage != null)
    {
      AbstractPageContext levelNPage = _levelOnePage.getLevelNPage();

      if (levelNPage != null)
      {
        // Get the last page
        while (levelNPage.getLevelNPage() != null)
        {
          levelNPage = levelNPage.getLevelNPage();
        }

        browserTitleAddOnStr = levelNPage.getTitle(locale);
      }
      else
      {
        if (_levelOnePage instanceof AbstractWizardContext)
        {
          browserTitleAddOnStr =
            ((AbstractWizardContext)_levelOnePage).getStepTitle(locale);
        }
        else
        {
          browserTitleAddOnStr = _levelOnePage.getTitle(locale);
        }
      }
    }
    else
    {
      browserTitleAddOnStr = ProvModelRsrc.LBL_PROVISIONING.localize(locale);
    }

    return browserTitleAddOnStr;
  }

  public final String getConsolePath()
  {
    return _consolePath;
  }

  /**
   * @param List The trail of navigation links for this page
   */
  public void getNavigatorPath(Locale locale,
    List                   paths)
  {
    // The trail always starts with these two fixed selection links.
    paths.add(new SelectionLink("functions"));
    paths.add(new SelectionLink("Provisioning"));

    boolean isLastPageConfirmation = false;
    AbstractPageContext levelNPage = _levelOnePage;
    AbstractPageContext confirmationPage = null;

    // Stops only when the last page in the chain has the confirmation type; a confirmation page
    // earlier in the chain is walked past.
    while (null != levelNPage)
    {
      // Get the last page
      if ( (null == levelNPage.getLevelNPage()) &&
           CONFIRMATION_PAGE_KEY.equals(levelNPage.getMessageType()) )
      {
        isLastPageConfirmation = true;
        confirmationPage = levelNPage;
        break;
      }

      levelNPage = levelNPage.getLevelNPage();
    }

    if (!isLastPageConfirmation)
    {
      // The subtab link is added only when a page chain exists; after it comes one link per page,
      // in chain order.
      if (null != _levelOnePage)
      {
        Link subtabLink = getSubtab().getLink(_consolePath);

        subtabLink.setLocale(locale);
        paths.add(subtabLink);
      }

      levelNPage = _levelOnePage;

      while (null != levelNPage)
      {
        paths.add(levelNPage.getLink(locale));
        levelNPage = levelNPage.getLevelNPage();
      }
    }
    else
    {
      // For a confirmation page the trail is just the two fixed links followed by that page's
      // link.
      paths.add(confirmationPage.getLink(locale));
    }
  }

  public final AbstractPageContext getCallingPage(AbstractPageContext calledPage)
  {
    // Walks the chain while remembering the previous page, comparing by identity. For the chain A
    // to B to C, calling with C returns B. Calling with A returns null, since nothing precedes it.
    AbstractPageContext callingPage = _levelOnePage;
    AbstractPageContext levelNMinusOnePage = null;

    while ((null != callingPage) && (calledPage != callingPage))
    {
      levelNMinusOnePage = callingPage;
      callingPage = callingPage.getLevelNPage();
    }

    // The loop ran off the end without meeting calledPage, so a page outside the chain also yields
    // null.
    if (calledPage != callingPage)
    {
      levelNMinusOnePage = null;
    }

    return levelNMinusOnePage;
  }

  /**
   * Method that gets the callers user name
   * @return callerUsername
   */
  public final String getCallerUserName()
  {
    // Fully qualified because the back-end context class shares this class's simple name; the
    // caller's name comes from the request-scoped provisioning context.
    oracle.sysman.emgc.provision.context.ProvisionContext provReq = ProvisioningRequest.getContext();

    return provReq.getCallerUsername();
  }

  public final void setSubTabIndex(int subTabIndex)
  {
    _subTabIndex = subTabIndex;
  }

  public final PageForward setSelectedSubtab(String subtabKey)
  {
    ProvisionSubtabData currentSubtab = getSubtab();
    ProvisionSubtabData newSubtab = ProvisionSubtabData.fromStringKey(subtabKey);

    // An invalid subtab key yields a null subtab.

    if (null == newSubtab)
    {
      // An unknown key changes nothing and forwards nowhere.
      return null;
    }

    if (newSubtab.equals(currentSubtab))
    {
      // Reselecting the current tab keeps the page chain. Only the Hardware subtab rebuilds its
      // search on reselection, using the current mode and the existing search. Every other tab is
      // left as it was.
      if (currentSubtab.equals(
            ProvisionSubtabData.fromStringKey(
              ProvModelRsrc.LBL_SUBTAB_HARDWARE.toString())) )
      {
        AbstractSearch newSearch = null;

        try
        {
          newSearch = currentSubtab.getSearchData(getCurrentSearchMode(),
              _consolePath,
              getSearch());
          _search = newSearch;
        }
        catch (LocalizedException err)
        {
          // On failure the previous search is kept and the error is shown as the page message.
          setMessage(new PageMessageData(err));
        }
      }

      return null;
    }

    AbstractSearchFactory.SearchModeType newMode
    = newSubtab.getDefaultSearchMode();
    AbstractSearch newSearch = null;

    try
    {
      // A new tab starts from its default mode with a fresh search. If that fails, the tab still
      // switches and _search becomes null, with the error set as the message.
      newSearch = newSubtab.getSearchData(newMode, _consolePath, null);
    }
    catch (LocalizedException err)
    {
      setMessage(new PageMessageData(err));
    }

    _subTabIndex = newSubtab.getCode();
    _searchMode = newMode;
    _search = newSearch;

    // Any real tab change drops the nested page chain.
    clearLevelOnePage();

    PageForward nextPage = null;

    // A forward is returned only when the new subtab is rendered by a different page; null lets
    // the current page re-render.
    if (!currentSubtab.getPage().equals(newSubtab.getPage()) )
    {
      nextPage = newSubtab.getPageForward();
    }

    return nextPage;
  }

  public PageForward getSelectedSubtabPage()
  {
    return getSubtab().getPageForward();
  }

  public final AbstractSearchFactory.SearchModeType getCurrentSearchMode()
  {
    return _searchMode;
  }

  public final void toggleSearchMode() throws LocalizedException
  {
    // The mode flips before the search is rebuilt from the old one. If getSearchData throws, the
    // new mode stays set while _search keeps its old value.
    _searchMode = getSubtab().getOtherSearchMode(_searchMode);
    _search = getSubtab().getSearchData(_searchMode, _consolePath, _search);
  }

  public final AbstractSearch getSearch()
  {
    return _search;
  }

  public final AbstractSearchController getSearchController() throws LocalizedException
  {
    return getSubtab().getSearchController(_searchMode);
  }

  public final ProvisionSubtabData getSubtab()
  {
    return ProvisionSubtabData.fromIndex(_subTabIndex);
  }

  public final ComponentType getType()
  {
    // The component type may be null; selectValue checks for this before localizing it.
    return ProvisionSubtabData.fromIndex(_subTabIndex).getComponentType();
  }

  public final void setMessage(PageMessageData msg)
  {
    _msg = msg;
  }

  public final void setSwlibNotSetMessage(PageMessageData swlibMsg)
  {
    _swlibMsg = swlibMsg;
  }

  public final AbstractPageContext getLevelOnePage()
  {
    return _levelOnePage;
  }

  public final void setLevelOnePage(AbstractPageContext pageContext)
  {
    _levelOnePage = pageContext;
    // The page receives the console path so its links target the same servlet; a null argument
    // fails here on the call.
    _levelOnePage.setConsolePath(_consolePath);
  }

  public final Connection getConnection() throws LocalizedException
  {
    // ProvisioningRequest passes the back-end provisioning context to this recipient through
    // setProvisionContext, and the repository connection is then taken from it.
    BackEndContext ctx = new BackEndContext();

    ProvisioningRequest.setContextOnRecipient(ctx);

    return ctx.getRepositoryConnection();
  }

  public final void setLocale(Locale locale)
  {
    _locale = locale;
  }

  public final Locale getLocale()
  {
    return _locale;
  }

  public final void clearLevelOnePage()
  {
    _levelOnePage = null;
  }

  public boolean isSuperUser()
  {
    return _isSuperUser;
  }

  public void setUserRole(HttpServletRequest request)
  {
    // The flag decides which subtabs getAllSubtabs offers under the allTabs selector, so it must
    // be set before those tabs render.
    _isSuperUser = LoginUtil.isUserPrivileged(request);
  }

  public ResourceKey getUnauthorizedAccessMsgRsrc()
  {
    return ProvModelRsrc.MSG_NOT_AUTHORIZED;
  }

  /**
   * Cabo DataObject overrides.
   * @param RenderingContext
   * @param Object Value selector
   * @return Object the result of the selector
   */
  @Override
  public Object selectValue(RenderingContext rc,
    Object           key)
  {
    Object result = null;
    // Localized values use the rendering context's locale, not the _locale field.
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if (TITLE_KEY.equals(key))
      {
        result = getPageTitle(locale);
      }
      else if (TYPE_KEY.equals(key))
      {
        ComponentType type = getType();

        if (null != type)
        {
          result = type.toString(locale);
        }
      }
      else if (ALL_TABS_KEY.equals(key))
      {
        result = ProvisionSubtabData.getAllSubtabs(
            _consolePath, _subTabIndex, _isSuperUser);
      }
      else if (TAB_TITLE_KEY.equals(key))
      {
        result = getSubtab().toString(locale);
      }
      else if (TAB_INST_KEY.equals(key))
      {
        result = getSubtab().getInstructionText(locale);
      }
      else if (TIMESTAMP_KEY.equals(key))
      {
        // Current time, formatted in the server's default time zone.
        result = NLSUtil.getFormattedDateWithTZ(locale, new Date(),
            TimeZone.getDefault().getID());
      }
      else if (REFRESH_IMAGE_KEY.equals(key))
      {
        // For example, the context path "/em" gives "/em/images/refresh.gif".
        result = _webRootPath + "/"
          + "images/refresh.gif";
      }
      else if (REFRESH_DEST_KEY.equals(key))
      {
        ProvisionSubtabData subtab = getSubtab();
        result = subtab.getRefreshDestination(_consolePath);
      }
      else if (TAB_KEY.equals(key))
      {
        result = new Integer(getSubtab().getCode());
      }
      else if (IS_ADV_SEARCH_KEY.equals(key))
      {
        // Exactly one of this selector and isDefaultSearch is true: advanced mode makes this one
        // true, and any other mode makes isDefaultSearch true.
        result =
          AbstractSearchFactory.SEARCH_ADVANCED.equals(_searchMode) ?
          Boolean.TRUE :
          Boolean.FALSE;
      }
      else if (IS_DEFAULT_SEARCH_KEY.equals(key))
      {
        result =
        AbstractSearchFactory.SEARCH_ADVANCED.equals(_searchMode) ?
        Boolean.FALSE :
        Boolean.TRUE;
      }
      else if (SEARCH_DATA_KEY.equals(key))
      {
        result = _search;
      }
      else if (SEARCH_TOGGLE_LABEL_KEY.equals(key))
      {
        ProvisionSubtabData subtab = getSubtab();
        result = subtab.getSearchModeToggleLabel(_searchMode, locale);
      }
      else if (SEARCH_TOGGLE_DEST_KEY.equals(key))
      {
        ProvisionSubtabData subtab = getSubtab();
        result = subtab.getSearchModeToggleDestination(_consolePath);
      }
      else if (SEARCH_TOGGLE_DESC_KEY.equals(key))
      {
        ProvisionSubtabData subtab = getSubtab();
        result =
        subtab.getSearchModeToggleDescription(_searchMode, locale);
      }
      else if (IS_MESSAGE_KEY.equals(key))
      {
        result = (null != _msg) ? Boolean.TRUE : Boolean.FALSE;
      }
      else if (MESSAGE_KEY.equals(key))
      {
        result = _msg;
      }
      else if (IS_SWLIB_MESSAGE_KEY.equals(key))
      {
        result = (null != _swlibMsg) ? Boolean.TRUE : Boolean.FALSE;
      }
      else if (SWLIB_MESSAGE_KEY.equals(key))
      {
        result = _swlibMsg;
      }
      else if (LOCALIZE_KEY.equals(key))
      {
        result = RESOURCE_BUNDLE;
      }
      else if (FORM_NAME_KEY.equals(key))
      {
        // The form name is the current search mode's key, so each mode renders its own form.
        result = _searchMode.getKey().toString();
      }
      else if (LEVEL_ONE_PAGE_KEY.equals(key))
      {
        result = _levelOnePage;
      }
    }
    catch (Exception err)
    {
      // Any failure while resolving a key goes to both the log4j logger and the rendering error
      // log, and null is returned so rendering continues.
      LOGGER.error("Error processing key, '" + key + "'", err);
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  /**
   * Class that manages passing a back end context to the component manager on
   * demand.
   */
  private static class BackEndContext implements ContextSensitive
  {
    /**
     * Reference to the actual context
     */
    private oracle.sysman.emgc.provision.context.ProvisionContext _ctx = null;

    /**
     * Implementation of setProvisionContext for class
     * @param  ctx
     */
    @Override
    public void setProvisionContext(
      oracle.sysman.emgc.provision.context.ProvisionContext ctx)
    {
      _ctx = ctx;
    }

    /**
     * Method that gets a connection to the repository
     * @return Connection
     * @throws LocalizedException
     */
    private Connection getRepositoryConnection() throws LocalizedException
    {
      // Relies on setProvisionContext having been called first; until then _ctx is null.
      return _ctx.getRepositoryConnection();
    }
  }
}
