/*
 * Defines the fixed set of provisioning subtabs as Enumerated constants, each tying a localized
 * label to a page name, an optional component type, an instruction text and a search factory.
 * getAllSubtabs wraps every constant in a SubtabDataObject, so a UIX tab bar can read text,
 * destination, selection, description and disabled state by key. Subtabs are found by array
 * position through fromIndex or by resource key through fromStringKey. The instance methods build
 * event-carrying destinations under a caller's root path and hand search-mode work to the subtab's
 * factory.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.admin.StagingServerSearchFactory;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentSearchFactory;
import oracle.sysman.emgc.provision.ui.model.component.ComponentSearchFactory;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareSearchFactory;
import oracle.sysman.emgc.provision.ui.model.hardware.cluster.ClusterSearchFactory;
import oracle.sysman.emgc.provision.ui.model.hardware.suiteinst.SuiteInstSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.cabo.PageUtil;

public class ProvisionSubtabData
 extends Enumerated
{
  /**
   * Request parameter names and values. EVENT_KEY carries one of the four event names, and
   * PROV_SUBTAB_KEY carries the subtab's key string, as built by the destination methods below.
   */
  public static final String EVENT_KEY = "event";
  public static final String PROV_SUBTAB_EVENT_KEY = "provSubtabEvent";
  public static final String PROV_CANCEL_EVENT_KEY = "provCancelEvent";
  public static final String PROV_REFRESH_EVENT_KEY = "provRefreshEvent";
  public static final String PROV_SEARCH_MODE_TOGGLE_EVENT_KEY = "provSearchModeToggleEvent";
  public static final String PROV_SUBTAB_KEY = "provSubtab";

  /**
   * Keys a tab bar passes to SubtabDataObject.selectValue; any other key yields null.
   */
  private static final String TEXT_KEY = "text";
  private static final String DEST_KEY = "destination";
  private static final String SELECTED_KEY = "selected";
  private static final String SHORT_DESC_KEY = "shortDesc";
  private static final String DISABLED_KEY = "disabled";

  /**
   * The index given to each constant matches its position in ALL, which fromIndex and
   * getAllSubtabs rely on. The non-component search factories are also given that same number.
   */
  private static final ProvisionSubtabData COMPONENTS =
    new ProvisionSubtabData(
      0,
      ProvModelRsrc.LBL_SUBTAB_COMPONENTS,
      ProvisionPageNames.PG_COMPONENTS,
      ComponentType.COMPONENT,
      ProvModelRsrc.SUBTAB_COMPONENT_INST,
      new ComponentSearchFactory(ComponentType.COMPONENT));

  /**
   * The five component-based subtabs share PG_COMPONENTS and differ only in the ComponentType
   * passed to the constant and to its ComponentSearchFactory.
   */
  private static final ProvisionSubtabData DIRECTIVES =
    new ProvisionSubtabData(
      1,
      ProvModelRsrc.LBL_SUBTAB_DIRECTIVES,
      ProvisionPageNames.PG_COMPONENTS,
      ComponentType.DIRECTIVES,
      ProvModelRsrc.SUBTAB_DIRECTIVES_INST,
      new ComponentSearchFactory(ComponentType.DIRECTIVES));

  private static final ProvisionSubtabData NETWORKS =
    new ProvisionSubtabData(
      2,
      ProvModelRsrc.LBL_SUBTAB_NETWORKS,
      ProvisionPageNames.PG_COMPONENTS,
      ComponentType.NETWORK,
      ProvModelRsrc.SUBTAB_NETWORK_INST,
      new ComponentSearchFactory(ComponentType.NETWORK));

  private static final ProvisionSubtabData IMAGES =
    new ProvisionSubtabData(
      3,
      ProvModelRsrc.LBL_SUBTAB_IMAGES,
      ProvisionPageNames.PG_COMPONENTS,
      ComponentType.IMAGE,
      ProvModelRsrc.SUBTAB_IMAGE_INST,
      new ComponentSearchFactory(ComponentType.IMAGE));

  private static final ProvisionSubtabData SUITES = 
    new ProvisionSubtabData(
      4,
      ProvModelRsrc.LBL_SUBTAB_SUITES,
      ProvisionPageNames.PG_COMPONENTS,
      ComponentType.SUITE,
      ProvModelRsrc.SUBTAB_SUITE_INST,
      new ComponentSearchFactory(ComponentType.SUITE));

  /**
   * Non-component subtabs pass a null component type, so getComponentType returns null for them.
   */
  private static final ProvisionSubtabData ASSIGNMENTS =
    new ProvisionSubtabData(
      5,
      ProvModelRsrc.LBL_SUBTAB_ASSIGNMENTS,
      ProvisionPageNames.PG_ASSIGNMENTS,
      null,
      ProvModelRsrc.SUBTAB_ASSIGNMENTS_INST,
      new AssignmentSearchFactory(5));

  private static final ProvisionSubtabData HARDWARE =
    new ProvisionSubtabData(
      6,
      ProvModelRsrc.LBL_SUBTAB_HARDWARE,
      ProvisionPageNames.PG_HARDWARE,
      null,
      ProvModelRsrc.SUBTAB_HARDWARE_INST,
      new HardwareSearchFactory(6));

  private static final ProvisionSubtabData CLUSTER = 
    new ProvisionSubtabData(
      7, 
      ProvModelRsrc.LBL_SUBTAB_CLUSTER, 
      ProvisionPageNames.PG_CLUSTER, 
      null, 
      ProvModelRsrc.SUBTAB_CLUSTER_INST, 
      new ClusterSearchFactory(7)); 

  private static final ProvisionSubtabData SUITEINST = 
    new ProvisionSubtabData(
      8, 
      ProvModelRsrc.LBL_SUBTAB_SUITEINST, 
      ProvisionPageNames.PG_SUITEINST, 
      null, 
      ProvModelRsrc.SUBTAB_SUITEINST_INST,       
      new SuiteInstSearchFactory(8));
  
  private static final ProvisionSubtabData ADMIN = 
    new ProvisionSubtabData(
      9, 
      ProvModelRsrc.LBL_SUBTAB_ADMIN,
      ProvisionPageNames.PG_ADMIN, 
      null, 
      ProvModelRsrc.SUBTAB_ADMIN_INST, 
      new StagingServerSearchFactory(9));  
      

  /**
   * The array order defines each subtab's position: fromIndex(6) returns HARDWARE, and
   * getAllSubtabs marks the entry at selectedIndex as selected. A subtab's constructor index must
   * equal its slot here.
   */
  private static final ProvisionSubtabData[] ALL =
  {
    ProvisionSubtabData.COMPONENTS,
    ProvisionSubtabData.DIRECTIVES,
    ProvisionSubtabData.NETWORKS,
    ProvisionSubtabData.IMAGES,
    ProvisionSubtabData.SUITES,
    ProvisionSubtabData.ASSIGNMENTS,
    ProvisionSubtabData.HARDWARE,
    ProvisionSubtabData.CLUSTER,
    ProvisionSubtabData.SUITEINST,
    ProvisionSubtabData.ADMIN,    
  };

  /**
   * Builds one data object per subtab; the entry at selectedIndex is marked as selected.
   */
  static ArrayDataSet getAllSubtabs(
    final String rootPath,
    final int    selectedIndex,
    final boolean isSuperUser)
  {
    // One wrapper per subtab, in ALL order. A selectedIndex outside 0 to 9 marks none of them
    // selected, because i never equals it.
    final SubtabDataObject[] dataObjs =
      new SubtabDataObject[ProvisionSubtabData.ALL.length];

    for (int i = 0; i < ProvisionSubtabData.ALL.length; ++i) {
      dataObjs[i] = new SubtabDataObject(ProvisionSubtabData.ALL[i],
                                         rootPath, (i == selectedIndex), isSuperUser);
    }

    return new ArrayDataSet(dataObjs);
  }

  public static ProvisionSubtabData fromIndex(final int index)
  {
    // Both bounds are checked explicitly so that a bad index reports its value; fromIndex(10), for
    // example, fails with "10 >= 10" rather than an array index exception.
    if (index < 0) {
      throw new IllegalArgumentException(index + " < 0");
    }

    if (index >= ProvisionSubtabData.ALL.length) {
      throw new IllegalArgumentException(index + " >= " + ProvisionSubtabData.ALL.length);
    }

    return ProvisionSubtabData.ALL[index];
  }

  public static ProvisionSubtabData fromStringKey(final String key)
  {
    // Hands the lookup over ALL to Enumerated.fromRsrcKey and casts the result back to this type.
    return (ProvisionSubtabData) Enumerated.fromRsrcKey(ProvisionSubtabData.ALL, key);
  }

  private final String _page;
  private final PageForward _forward;
  private final ComponentType _compType;
  private final ResourceKey _instruction;
  private final AbstractSearchFactory _searchFactory;

  private ProvisionSubtabData(final int                 index,
                              final ResourceKey         label,
                              final String              page,
                              final ComponentType       compType,
                              final ResourceKey         instruction,
                              final AbstractSearchFactory searchFactory)
  {
    super(index, label);
    _page = page;
    // The forward is built once from the relative page name, without any root path.
    _forward = new PageForward(_page);
    _compType = compType;
    _instruction = instruction;
    _searchFactory = searchFactory;
  }

  public final String getPage() { return _page; }

  public final String getPage(final String rootPage)
  {
    // Joins a root path and the relative page name with one slash; "/em" and
    // "provision/hardware/hardware" give "/em/provision/hardware/hardware".
    return rootPage + '/' + _page;
  }

  public final PageForward getPageForward() { return _forward; }

  public final ComponentType getComponentType() { return _compType; }

  public final String getInstructionText(final Locale locale)
  {
    return _instruction.localize(locale);
  }

  public final String getDestination(final String rootPath)
  {
    // The destination carries the subtab event plus this subtab's key string, so the request names
    // both the event and the chosen subtab.
    final Hashtable tabEvent = new Hashtable();
    tabEvent.put(ProvisionSubtabData.EVENT_KEY, ProvisionSubtabData.PROV_SUBTAB_EVENT_KEY);
    tabEvent.put(ProvisionSubtabData.PROV_SUBTAB_KEY, getKey().toString());

    return PageUtil.getDestination(getPage(rootPath), null, tabEvent);
  }

  public final Link getLink(final String rootPath)
  {
    final Link link = new Link();
    link.setName(getPage(rootPath));
    // Link text is given as a bundle class and a key rather than as already-localized text.
    link.setProperty("bundleClass", super.getKey().getResourceBundleName());
    link.setProperty("textKey", super.getKey().toString());
    Hashtable tabEvent = new Hashtable();
    // Uses the same literal strings as EVENT_KEY and PROV_SUBTAB_KEY, but with the cancel event
    // rather than the subtab event that getDestination sends.
    tabEvent.put("event", "provCancelEvent");
    tabEvent.put("provSubtab", this.getKey().toString());

    link.setDestination(PageUtil.getDestination(getPage(rootPath), null, tabEvent));

    return(link);
  }

  public final String getRefreshDestination(final String rootPath)
  {
    final Hashtable event = new Hashtable();
    // Only the event is added; unlike getDestination, no subtab key is sent.
    event.put(ProvisionSubtabData.EVENT_KEY, ProvisionSubtabData.PROV_REFRESH_EVENT_KEY);

    // Builds the same root-plus-page path as getPage(rootPath).
    return PageUtil.getDestination(rootPath + '/' + _page, null, event);
  }

  public final AbstractSearchFactory.SearchModeType getDefaultSearchMode()
  {
    return _searchFactory.getDefautSearchMode();
  }

  public final AbstractSearch getSearchData(
    final AbstractSearchFactory.SearchModeType mode,
    final String rootPage,
    final AbstractSearch     priorSearch)
    throws LocalizedException
  {
    return _searchFactory.newSearch(mode, rootPage, priorSearch);
  }

  public final AbstractSearchController getSearchController(
    final AbstractSearchFactory.SearchModeType mode)
    throws LocalizedException
  {
    return _searchFactory.getSearchController(mode);
  }

  public final AbstractSearchFactory.SearchModeType getOtherSearchMode(
    final AbstractSearchFactory.SearchModeType thisMode)
    throws LocalizedException
  {
    return _searchFactory.getOtherMode(thisMode);
  }

  public final String getSearchModeToggleLabel(
    final AbstractSearchFactory.SearchModeType searchMode,
    final Locale locale)
    throws LocalizedException
  {
    // Returns null when the current mode is SEARCH_NONE or when the factory reports SEARCH_NONE as
    // the other mode, so no label is produced. getOtherMode is consulted only after the first
    // check passes.
    if (AbstractSearchFactory.SEARCH_NONE.equals(searchMode)) {
      return null;
    }
    final AbstractSearchFactory.SearchModeType otherMode =
      _searchFactory.getOtherMode(searchMode);
    if (AbstractSearchFactory.SEARCH_NONE.equals(otherMode)) {
      return null;
    }

    // The label names the mode the toggle switches to, localized for the given locale.
    return otherMode.toString(locale);
  }

  public final String getSearchModeToggleDescription(
    final AbstractSearchFactory.SearchModeType searchMode,
    final Locale locale)
    throws LocalizedException
  {
    if (AbstractSearchFactory.SEARCH_NONE.equals(searchMode)) {
      return null;
    }
    final AbstractSearchFactory.SearchModeType otherMode =
      _searchFactory.getOtherMode(searchMode);
    if (AbstractSearchFactory.SEARCH_NONE.equals(otherMode)) {
      return null;
    }

    // The other mode is the single format argument to the localized description message.
    final Object[] args = new Object[1];
    args[0] = otherMode;
    return(ProvModelRsrc.LBL_TOGGLE_SEARCH_BUTTON_DESC.localize(locale, args));
  }

  public final String getSearchModeToggleDestination(final String rootPath)
  {
    final Hashtable event = new Hashtable();
    // As in getRefreshDestination, only the event is added to the root-plus-page path.
    event.put(ProvisionSubtabData.EVENT_KEY, ProvisionSubtabData.PROV_SEARCH_MODE_TOGGLE_EVENT_KEY);

    return PageUtil.getDestination(rootPath + '/' + _page, null, event);
  }

  /**
   * Render-time view of one subtab that answers a tab bar's key lookups, using the root path and
   * flags fixed at construction.
   */
  static class SubtabDataObject
    implements DataObject
  {
    private final ProvisionSubtabData _subtab;
    private final String _rootPath;
    private final boolean _isSelected;
    private final boolean _isSuperUser;

    SubtabDataObject(final ProvisionSubtabData subtab,
                     final String              rootPath,
                     final boolean             isSelected,
                     final boolean             isSuperUser)
    {
      _subtab = subtab;
      _rootPath = rootPath;
      // only the subtab at the selected index is rendered as selected
      _isSelected = isSelected;
      _isSuperUser = isSuperUser;
    }

    @Override
    public Object selectValue(
      final RenderingContext rc,
      final Object           key)
    {
      Object result = null;

      try {
        if (ProvisionSubtabData.TEXT_KEY.equals(key)) {
          // Label text is localized for the rendering context's locale on each lookup.
          result = _subtab.toString(rc.getLocaleContext().getLocale());
        }
        else if (ProvisionSubtabData.DEST_KEY.equals(key)) {
          result = _subtab.getDestination(_rootPath);
        }
        else if (ProvisionSubtabData.SELECTED_KEY.equals(key)) {
          result = _isSelected ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (ProvisionSubtabData.SHORT_DESC_KEY.equals(key)) {
         result = _subtab.getInstructionText(rc.getLocaleContext().getLocale());
        }
        else if (ProvisionSubtabData.DISABLED_KEY.equals(key)) {
          // True only for the Assignments and Admin subtabs, and only when the user is not a super
          // user; subtabs are compared by key string. A non-super user gets TRUE for ADMIN and
          // FALSE for HARDWARE, while a super user gets FALSE for every subtab.
          result = (ProvisionSubtabData.ASSIGNMENTS.getKey().toString().equals(_subtab.getKey().toString()) ||
                    ProvisionSubtabData.ADMIN.getKey().toString().equals(_subtab.getKey().toString())) &&
                   _isSuperUser == false ? (Object)Boolean.TRUE : 
                                           (Object)Boolean.FALSE;
        }
      }
      catch (Exception err) {
        // Failures are logged to the rendering context, and the value for the key stays null.
        rc.getErrorLog().logError(err);
      }

      return result;
    }


  }

}
