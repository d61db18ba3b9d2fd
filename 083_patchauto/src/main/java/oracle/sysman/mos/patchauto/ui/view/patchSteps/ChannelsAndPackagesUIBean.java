/*
 * Backs a patch-plan step page where the user picks OS package repository channels for the plan,
 * chooses advisories and packages inside each channel, and edits an exclude-packages deployment
 * option. Channel and target data come from EmPlanHandler when the bean is built, and selecting
 * rows in the channel table loads their stored advisories and packages into the package table.
 * Adding a channel runs a popup wizard (channel, then advisories if the channel has any, then
 * packages) that ends in addPackages. Editing one selected channel runs advisories then packages
 * and ends in updatePackages, and the addMode flag tells the shared dialog listeners which wizard
 * is active. Each shuttle side keeps a shown, possibly filtered list plus an unfiltered copy that
 * the search handlers filter from, and the bound ADF components must be set before any handler
 * runs.
 */
package oracle.sysman.mos.patchauto.ui.view.patchSteps;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichColumn;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectManyShuttle;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackage;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackageRepoChannelInfo;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackageRepoData;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPatchService;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.impl.AdvisoryDataImpl;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.impl.OSPatchServiceImpl;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.ChannelsAndPackagesStep;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBean;
import oracle.sysman.mos.patchauto.model.entities.ChannelData;
import oracle.sysman.mos.patchauto.model.entities.ComputeNodeTargetData;
import oracle.sysman.mos.patchauto.model.entities.PackageData;
import oracle.sysman.mos.patchauto.model.results.ComputeNodeTargetResult;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Inherits from EMPatchAutoBean the secCtxt and conn fields used here for the security context and
 * for holding the repository connection.
 */
public class ChannelsAndPackagesUIBean extends EMPatchAutoBean
{

  private static final Logger LOGGER         = Logger.getLogger(ChannelsAndPackagesUIBean.class);
  /**
   * Captured once when the bean is created; every handler queues its partial-page refreshes on
   * this instance instead of looking up the context per request.
   */
  private AdfFacesContext     ctx            = AdfFacesContext.getCurrentInstance();
  /**
   * Created at the end of the two-argument constructor and used for every repository query about
   * channels, advisories and packages; it stays null in a bean built with the no-argument
   * constructor.
   */
  private OSPatchService      ops            = null;

  private String              planGuid       = null;
  private ChannelsAndPackagesStep cpStep = null;
  EmPlanHandler               emPlanHandler  = null;

  /**
   * Compute-node targets of the plan, loaded once in the constructor; still null if that first
   * load threw.
   */
  private List<ComputeNodeTargetData> listTargets  = null;
  /**
   * Channels already in the plan; getListChannels reloads them only after channelUpdated has been
   * set.
   */
  private List<ChannelData>           listChannels = null;
  /**
   * Channel rows currently selected in the channel table, rebuilt on each selection event; the
   * edit and update paths read element 0 and rely on exactly one entry.
   */
  private List<ChannelData> selectedChannels = new ArrayList<ChannelData>();
  /*
   * Package list of current selected channel(service call), not selected.
   */
  private List<PackageData> packageList = new ArrayList<PackageData>();
  /*
   * This list is for updating. Store original package list of current selected channel.
   */
  private List<PackageData> originalPackageList = new ArrayList<PackageData>();
  /**
   * Size of packageList after the last load or search, shown in the package table footer.
   */
  private int numberOfPkgsInChannel;
  /**
   * Every repository channel, fetched lazily by initChannelMap or getAvailableChannels and then
   * reused; while it is still null each of those calls fetches again.
   */
  private List<OSPackageRepoChannelInfo> channelPackageInfoList = null;
  ComputeNodeTargetResult     computeNodeTargetResult = null;
  /**
   * Set after a channel is added, removed or changed so that the next getListChannels call reloads
   * from the plan; that call clears it again.
   */
  private boolean             channelUpdated    = false;
  /**
   * True while the add-channel wizard runs and false once packageEditClicked starts the edit
   * wizard; the dialog listeners and getPackagesUnderAdvisory branch on it.
   */
  private boolean             addMode    = true;
  
  /**
   * Replaced on every setPackageList call, so with several channels selected it holds only the
   * last channel loaded; packages outside any advisory sit under NO_ADV_KEY.
   */
  private Map<AdvisoryData, List<PackageData>> storedAdvPkgMap = null;  //stored advs and pkgs of current selected channel
  /**
   * Keyed by advisory ID and rebuilt by initAdvisoryList; addPackages and updatePackages read each
   * advisory's type and summary from it.
   */
  private Map<String, AdvisoryData> advMap = new HashMap<String, AdvisoryData>(); //All available advs of current selected channel
  /**
   * Filled once from channelPackageInfoList; if two entries share a name, the GUID of the later
   * one is kept.
   */
  private Map<String, String> channelMap = new HashMap<String, String>();  //channel name to guid map
  /**
   * Lets initPackageListToChoose query the repository only once per channel after a successful
   * fetch.
   */
  private Map<String, List<PackageData>> channelPackageMap = new HashMap<String, List<PackageData>>();  //channel guid to pkgs map
  /**
   * Repository channel picked in the add wizard's first popup; its GUID, name and totals drive the
   * later steps and addPackages.
   */
  private OSPackageRepoChannelInfo selectedChannelToAdd = null;
  
  /**
   * An empty list makes both wizards skip the advisory step and go straight to the package step.
   */
  private List<AdvisoryData> advisoryList = null; //advisories in add channel
  
  /**
   * Advisory shuttle state: the available and selected lists are what the tables show and may be
   * narrowed by a search, while the original lists hold every entry of each side; the counts
   * mirror the shown sizes.
   */
  private List<AdvisoryData> availableAdvisories = null;
  private List<AdvisoryData> originalAvailableAdvisories = null;
  private List<AdvisoryData> selectedAdvisories = null;
  private List<AdvisoryData> originalSelectedAdvisories = null;
  private int numOfAvailableAdvs;
  private int numOfSelectedAdvs;
  
  /**
   * Full package list of the channel in the wizard, the same object stored in channelPackageMap;
   * available packages are either a copy of it or derived from it through getAvailablePkgs, so it
   * is never handed to the shuttle directly.
   */
  private List<PackageData> packageListToChoose = null;
  /**
   * Package shuttle state, kept with the same shown-versus-original scheme as the advisory lists
   * above.
   */
  private List<PackageData> availablePackages = null;
  private List<PackageData> originalAvailablePackages = null;
  private List<PackageData> selectedPackages = null;
  private List<PackageData> originalSelectedPackages = null;
  private int numOfAvailablePkgs;
  private int numOfSelectedPkgs;

  /**
   * Component bindings set by the page through the setters below; the handlers use them without
   * null checks, so binding must happen before any handler runs.
   */
  private RichOutputText packagesOutputText;
  private RichTable channelTableRT;
  private RichTable packageTableRT;
  private RichTable availableAdvsTableRT;
  private RichTable selectedAdvsTableRT;
  private RichTable availablePkgsTableRT;
  private RichTable selectedPkgsTableRT;
  private RichPanelGroupLayout operationPanel;
  private RichPanelGroupLayout pkgOperationPanel;
  private RichToolbar pkgTableFooter;
  private RichColumn packageTableChannelColumn;
  private RichCommandToolbarButton channelRemoveButton;
  private RichCommandToolbarButton packageEditButton;
  private RichCommandToolbarButton editExcludePkgsBtn;
  private RichDialog          addChannelDialog;
  private RichDialog          selectAdvisoryDialog;
  private RichDialog          selectPackageDialog;
  private RichSelectManyShuttle packageShuttle;
  /**
   * Editable exclude-packages value bound to the edit popup, while excludePkgsReadOnly is what the
   * page shows; the shown copy is blanked when no custom channel is left and otherwise follows
   * excludePkgs after a confirm or a channel add.
   */
  private String excludePkgs = null;
  private String excludePkgsReadOnly = null;
  private RichInputText       excludePkgsInputText;
 
  /**
   * Search-bar state: each searchable table has a field-selector string, compared against the
   * literal enum names, and a search text.
   */
  private String pkgDisplayTypeStr = PackageDisplayType.Selected.name();
  private String pkgSearchByStr = null;
  private String pkgSearchText = null;
  private String advDisplayTypeStr = AdvisoryDisplayType.Name.name();
  private String advDisplayTypeStr2 = advDisplayTypeStr;
  private String advSearchText = null;
  private String advSearchText2 = null;
  private String availPkgDisplayTypeStr = PackageSearchByType.Name.name();
  private String selectedPkgDisplayTypeStr = availPkgDisplayTypeStr;
  private String availPkgSearchText = null;
  private String selectedPkgSearchText = null;
  /**
   * Detail popup fields; level, release date, size, download, checksum and package summary stay at
   * "-" because only an advisory's ID, type, summary and description, and a package's name and
   * architecture, are assigned in this class.
   */
  private String detailAdvID;
  private String detailAdvType;
  private String detailAdvLevel = "-";
  private String detailAdvReleaseDate = "-";
  private String detailAdvSummary;
  private String detailAdvDesc;
  private String detailPkgName;
  private String detailPkgArch;
  private String detailPkgSize = "-";
  private String detailPkgDownload = "-";
  private String detailPkgMd5Sum = "-";
  private String detailPkgSummary = "-";
  
  private final String PACKAGE_TITLE         = "Packages";
  private String packageTableTitle        = PACKAGE_TITLE;
  private final String CHANNELS_TITLE        = "Channels";
  private String channelsTableTitle        = CHANNELS_TITLE;
  /**
   * Prefix to which getPackageTableTitleDisplay appends the names of the selected channels.
   */
  private String packageTableTitle2 = "Packages from Channel: ";
  /**
   * Id of the declarative component under which ADFUtil.findDeclCompChild looks up every popup and
   * the available-channel table named by the constants below.
   */
  private final String COMPONENT_NAME = "channelComponent";
  private final String AVAILABLE_CHANNEL_TABLE = "availableChannelTable";
  private final String CHANNEL_DEL_POPUP = "deleteChannelPopup";
  private final String CHANNEL_ADD_POPUP = "addChannelPopup";
  private final String CHANNEL_NOT_AVAIL_POPUP = "channelNotAvailPopup";
  private final String PACKAGE_SELECT_POPUP = "selectPackagePopup";
  private final String ADVISORY_SELECT_POPUP = "selectAdvisoryPopup";
  private final String EXCLUDE_PKG_EDIT_POPUP = "editExcludePkgsPopup";
  private final String ADVISORY_DETAILS_POPUP = "advisoryDetailsPopup";
  private final String PACKAGE_DETAILS_POPUP = "packageDetailsPopup";

  private static final String EXCLUDE_PACKAGES = "ExcludePackages";

  /**
   * System patch ID given to the channel sub-patch that updatePackages sends to the plan handler.
   */
  private static final int CUSTOM_SYSTEM_PATCH_ID = -1;
  /**
   * Map key under which storedAdvPkgMap keeps packages that belong to no advisory; List.remove and
   * Map.get match it through equals, so the stored key must compare equal to this instance.
   */
  private static final AdvisoryData NO_ADV_KEY = new AdvisoryDataImpl("-1");

  /**
   * Leaves every data field unset; only the two-argument constructor loads plan data and creates
   * the patch service.
   */
  public ChannelsAndPackagesUIBean()
  {
  }

  /**
   * Order matters: planGuid must be set before the three loaders, and initExcludePkgs must follow
   * initListChannels because customChannelExists walks listChannels; ops is created last since
   * none of the loaders use it.
   */
  public ChannelsAndPackagesUIBean(Step step, String componentId)
  {
    cpStep = (ChannelsAndPackagesStep) step;

    if (emPlanHandler == null)
    {
      emPlanHandler = new EmPlanHandler();
    }

    planGuid = step.getPlanDetails().getPlanId();
    initListChannels();
    initListTargets();
    initExcludePkgs();
    ops = new OSPatchServiceImpl();
  }
  
  /**
   * Builds an EMSecurityContext from the inherited secCtxt user and context type, installs it, and
   * removes it again in the finally block, which also runs if building it throws.
   */
  @Override
  public void run() {
    try {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(this.secCtxt.getEMUser());
      emUserInfo.setContextType(this.secCtxt.getContextType());
      EMSecurityContext ctxt = new EMSecurityContext(emUserInfo);
      EMSecurityContext.setSecurityContext(ctxt);
    }
    finally {
      EMSecurityContext.clearSecurityContext();
    }
  }

  /**
   * Falls back to an empty list on any failure so getAvailableChannels and customChannelExists can
   * walk listChannels without a null check.
   */
  private void initListChannels()
  {
    try
    {
      listChannels = emPlanHandler.getInfoToAddChannel(planGuid);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception in initListChannels()", e);
      listChannels = new ArrayList<ChannelData>();
    }
  }

  /**
   * beginTimeMillis is passed unchanged to both metric calls; on PatchBusinessException the
   * failure is only logged and listTargets keeps its previous value.
   */
  private void initListTargets()
  {
    long beginTimeMillis = 0L;
    PerformanceUtil.printPerformanceMetric("ChannelsAndPackagesUIBean", "Start of initListTargets(): ", beginTimeMillis);

    try
    {
      ComputeNodeTargetResult result = emPlanHandler.getComputeNodeTargets(planGuid);
      listTargets = result.getTargets();

      PerformanceUtil.printPerformanceMetric("ChannelsAndPackagesUIBean", "End of initListTargets(): ", beginTimeMillis);
    }
    catch (PatchBusinessException e)
    {
      LOGGER.severe("Exception in initListTargets()", e);
    }
  }
  
  /**
   * Seeds both exclude strings from the step's custom EXCLUDE_PACKAGES option when present; with
   * no custom channel in the plan the shown value is blanked while the editable value keeps the
   * saved option.
   */
  private void initExcludePkgs() {
    try {
      DeploymentOption dpOp = cpStep.getDeploymentOptions();
      Option opt = dpOp.getCustomOption(EXCLUDE_PACKAGES);
      if (opt != null) {
        excludePkgsReadOnly = opt.getValue();
        excludePkgs = excludePkgsReadOnly;
      }
      
      if (!customChannelExists()) {
        excludePkgsReadOnly = "";
      }
    }
    catch (Exception e) {
      LOGGER.log(Level.SEVERE, "Exception in initExcludePkgs()", e);
    }
  }

  /**
   * Fetches channelPackageInfoList if it is still null, then fills channelMap only while the map
   * is empty; when the fetch fails the map stays empty and later channelMap.get calls return null.
   */
  private void initChannelMap() {
    if (channelPackageInfoList == null) {
      try {
        channelPackageInfoList = ops.getOSPackageRepoChannelInfo(ConnectionUtils.getRepositoryConnection());
      }
      catch (Exception e) {
        LOGGER.severe("Exception in packageEditClicked()", e);
      }
    }
    
    if (channelMap.isEmpty() && channelPackageInfoList != null) {
      for (OSPackageRepoChannelInfo channelInfo : channelPackageInfoList) {
        channelMap.put(channelInfo.getChannelName(), channelInfo.getChannelGUID());
      }
    }
  }
  
  /**
   * Reloads at most once per raise of channelUpdated; the flag is cleared even when the reload
   * throws, so the old list is kept and no retry happens until the next change.
   */
  public List<ChannelData> getListChannels() {
    if (channelUpdated) {
      try {
        listChannels = emPlanHandler.getInfoToAddChannel(planGuid);
      }
      catch (SQLException e) {
        LOGGER.severe("Exception in getListChannels()", e);
      }
      channelUpdated = false;
    }
    return listChannels;
  }

  /**
   * Returns a new list of repository channels whose name is not already used by a plan channel.
   * Example: repository channels A, B and C with B in the plan give A and C. An empty result,
   * which also follows a failed fetch, makes channelAddClicked show the no-channel popup.
   */
  public List<OSPackageRepoChannelInfo> getAvailableChannels() {
    List<OSPackageRepoChannelInfo> availableChannelPackageInfoList = 
        new ArrayList<OSPackageRepoChannelInfo>();
    
    if (channelPackageInfoList == null) {
      try {
        channelPackageInfoList = ops.getOSPackageRepoChannelInfo(ConnectionUtils.getRepositoryConnection());
      }
      catch (Exception e) {
        LOGGER.severe("Exception in getAvailableChannels()", e);
      }
    }
    
    if (channelPackageInfoList != null && !channelPackageInfoList.isEmpty()) {
      List<String> existingChannelNames = new ArrayList<String>();
      for (ChannelData cd : listChannels) {
        existingChannelNames.add(cd.getName());
      }
      for (OSPackageRepoChannelInfo pci : channelPackageInfoList) {
        if (!existingChannelNames.contains(pci.getChannelName())) {
          availableChannelPackageInfoList.add(pci);
        }
      }
    }
    return availableChannelPackageInfoList;
  }

  /**
   * Labels come from getString and values from name, so the option for ToBeApplied shows "To Be
   * Applied" but submits "ToBeApplied".
   */
  public List<SelectItem> getPkgDisplayTypeList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem> ();
    for (PackageDisplayType pdt : PackageDisplayType.values()) {
      SelectItem si = new SelectItem();
      si.setLabel(pdt.getString());
      si.setValue(pdt.name());
      listOfItems.add(si);
    }
    return listOfItems;
  }

  /**
   * Label and value are both the enum name, which is the literal that pkgSearchBtnClicked compares
   * against.
   */
  public List<SelectItem> getPkgSearchByList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem> ();
    for (PackageSearchByType pst : PackageSearchByType.values()) {
      SelectItem si = new SelectItem();
      si.setLabel(pst.name());
      si.setValue(pst.name());
      listOfItems.add(si);
    }
    return listOfItems;
  }
  
  /**
   * The submitted names Name, Type and Summary select the field matched by advSearchBtnClicked and
   * advSearchBtn2Clicked.
   */
  public List<SelectItem> getAdvDisplayTypeList() {
    List<SelectItem> listOfItems = new ArrayList<SelectItem> ();
    for (AdvisoryDisplayType adt : AdvisoryDisplayType.values()) {
      SelectItem si = new SelectItem();
      si.setLabel(adt.name());
      si.setValue(adt.name());
      listOfItems.add(si);
    }
    return listOfItems;
  }

  public void pkgDisplayValueChanged(ValueChangeEvent valueChangeEvent) {
  }

  /**
   * Filters originalPackageList into a new packageList by the chosen field, defaulting to Name
   * when none is chosen; a field name not handled below yields an empty table. Blank or null text
   * copies every loaded package back into the current list. The count, table and footer are
   * refreshed in both cases.
   */
  public void pkgSearchBtnClicked() {
    if (pkgSearchText != null && !pkgSearchText.trim().isEmpty()) {
      String pattern = this.processSearchString(pkgSearchText);
      if (pkgSearchByStr == null)
        pkgSearchByStr = "Name";
      List<PackageData> ret = new ArrayList<PackageData> ();
      if (pkgSearchByStr.equals("Name")) {
        for (PackageData pd : originalPackageList) {
          if (pd.getName().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (pkgSearchByStr.equals("Version")) {
        for (PackageData pd : originalPackageList) {
          if (pd.getVersion().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (pkgSearchByStr.equals("Release")) {
        for (PackageData pd : originalPackageList) {
          if (pd.getRelease().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (pkgSearchByStr.equals("Arch")) {
        for (PackageData pd : originalPackageList) {
          if (pd.getArch().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      
      // Replacing the list leaves originalPackageList intact, so each later search still starts
      // from every loaded package.
      packageList = ret;
    }
    else {
      packageList.clear();
      packageList.addAll(originalPackageList);
    }
    numberOfPkgsInChannel = packageList.size();
    ctx.addPartialTarget(packageTableRT);
    ctx.addPartialTarget(pkgTableFooter);
  }
  
  /**
   * Escapes each listed metacharacter and wraps the text in ".*", so String.matches, which must
   * match the whole value, acts as a case-sensitive substring test. Example: "x.y" becomes
   * ".*x\.y.*", matching "libx.y-2" but not "xzy".
   */
  private String processSearchString(String searchStr) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < searchStr.length(); i++) {
      char c = searchStr.charAt(i);
      if (isMetaChar(c)) {
        sb.append('\\').append(c);
      }
      else {
        sb.append(c);
      }
    }
    return ".*" + sb.toString() + ".*";
  }
  
  /**
   * Characters that processSearchString escapes with a backslash; any other character is copied
   * literally.
   */
  private boolean isMetaChar(char c) {
    char[] metachars = {'.', '*', '+', '\\', '[', ']', '{', '}', '(', ')', '^', '$', '?', '|'};
    for (char mc : metachars) {
      if (c == mc)
        return true;
    }
    return false;
  }

  /**
   * Clears the selection-derived lists before rebuilding because setPackageList appends to them
   * rather than replacing them.
   */
  public void onChannelSelected(SelectionEvent selectionEvent) {
    selectedChannels.clear();
    packageList.clear();
    originalPackageList.clear();
    
    onChannelSelected();
  }

  /**
   * Rebuilds selectedChannels and the package table from the table's selected row keys, then
   * updates title, buttons and footer. Remove is enabled only when at least one channel is
   * selected and each has system patch ID "User"; edit only for exactly one such channel. The
   * package table's channel column is hidden for a single channel and shown otherwise.
   */
  @SuppressWarnings("deprecation")
  private void onChannelSelected() {
    RowKeySet rks = channelTableRT.getSelectedRowKeys();
    for (Object rowKey : rks) {
      // Row keys are cast to Integer, so the channel table must use integer row indexes as keys;
      // getRowData(int) is the deprecated call the annotation covers.
      ChannelData channelData = (ChannelData) channelTableRT.getRowData((Integer) rowKey);
      String hier_patch_id = channelData.getHierachicalId();
      String channelName = channelData.getName();
      setPackageList(hier_patch_id, channelName);
      selectedChannels.add(channelData);
    }
    
    // update table title
    packagesOutputText.setValue(getPackageTableTitleDisplay(selectedChannels));
    // update button
    if (selectedChannels.isEmpty() || systemPatchChannelSelected()) {
      // The isDisabled checks avoid re-queuing a refresh when the button already has the wanted
      // state.
      if (!channelRemoveButton.isDisabled())
        this.disableChannelRemoveButton(true);
    }
    else {
      if (channelRemoveButton.isDisabled())
        this.disableChannelRemoveButton(false);
    }
    if (selectedChannels.size() == 1) {
      if (systemPatchChannelSelected()) {
        if (!packageEditButton.isDisabled())
          this.disablePackageEditButton(true);
      }
      else {
        if (packageEditButton.isDisabled())
          this.disablePackageEditButton(false);
      }
      
      if (packageTableChannelColumn.isVisible())
        packageTableChannelColumn.setVisible(false);
    }
    else {
      if (!packageEditButton.isDisabled())
        this.disablePackageEditButton(true);
      if (!packageTableChannelColumn.isVisible())
        packageTableChannelColumn.setVisible(true);
    }
    ctx.addPartialTarget(packageTableRT);
    pkgTableFooter.setVisible(true);
    ctx.addPartialTarget(pkgTableFooter);
    ctx.addPartialTarget(packagesOutputText);
  }

  /**
   * Appends the packages of every advisory in the channel's hierarchy to both packageList and
   * originalPackageList, so callers clear them first. storedAdvPkgMap is replaced on each call; on
   * failure the lists keep what they had and only the count is refreshed.
   */
  public void setPackageList(String hier_patch_id, String channel) {
    try {
      storedAdvPkgMap =
          emPlanHandler.
          getHierarchyAdvPkgs(hier_patch_id, channel);
      for(AdvisoryData adv : storedAdvPkgMap.keySet()) {
        packageList.addAll(storedAdvPkgMap.get(adv));
        originalPackageList.addAll(storedAdvPkgMap.get(adv));
      }
    }
    catch (Exception e) {
      LOGGER.severe("Exception in setPackageList()", e);
    }
    this.numberOfPkgsInChannel = packageList.size();
  }
  
  /**
   * True as soon as any selected channel has a system patch ID other than "User"; false for an
   * empty selection.
   */
  private boolean systemPatchChannelSelected() {
    for (ChannelData cd : selectedChannels) {
      if (!cd.getSystemPatchId().equals("User"))
        return true;
    }
    return false;
  }
  
  /**
   * Joins the names after the prefix and trims the final ", ". Example: channels X and Y give
   * "Packages from Channel: X, Y"; no channels give "Packages". The prefix is never empty, so the
   * trim always removes just the trailing separator.
   */
  private String getPackageTableTitleDisplay(List<ChannelData> channels) {
    if (channels == null || channels.isEmpty()) {
      return PACKAGE_TITLE;
    }
    else {
      String result = packageTableTitle2;
      for (ChannelData cd : channels) {
        result += cd.getName() + ", ";
      }

      int n = result.length();
      if (n > 0)
        result = result.substring(0, n - 2);
      return result;
    }
  }

  /**
   * Shows the no-channel popup and stops when every repository channel is already in the plan.
   * Otherwise it enters add mode, opens the add popup with the old row selection cleared, and sets
   * the dialog to "cancel" only, so Next appears only after onAddChannelSelected records a pick.
   */
  public void channelAddClicked(ActionEvent ae)
  {
    if (getAvailableChannels().isEmpty()) {
      RichPopup comp = (RichPopup) ADFUtil.
            findDeclCompChild(COMPONENT_NAME, CHANNEL_NOT_AVAIL_POPUP);
      RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
      comp.show(ph) ;
      
      return;
    }
    
    addMode = true;
    RichPopup comp = (RichPopup) ADFUtil.
                findDeclCompChild(COMPONENT_NAME, CHANNEL_ADD_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    comp.show(ph) ;
    
    RichTable availChTable = 
      (RichTable)ADFUtil.findDeclCompChild(COMPONENT_NAME, AVAILABLE_CHANNEL_TABLE);
    RowKeySet rks = availChTable.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    ctx.addPartialTarget(availChTable);
    addChannelDialog.setType("cancel");
    ctx.addPartialTarget(addChannelDialog);
  }
  
  /**
   * Records the picked repository channel and switches the dialog to okCancel with "Next" as the
   * affirmative label.
   */
  public void onAddChannelSelected(SelectionEvent selectionEvent) {
    RichTable chTable = (RichTable)ADFUtil.
          findDeclCompChild(COMPONENT_NAME, AVAILABLE_CHANNEL_TABLE);
    selectedChannelToAdd = (OSPackageRepoChannelInfo)chTable.getSelectedRowData();
    addChannelDialog.setType("okCancel");
    addChannelDialog.setAffirmativeTextAndAccessKey("Next");
    ctx.addPartialTarget(addChannelDialog);
  }
  
  /**
   * On Next, loads the channel's advisories and closes the add popup. With advisories it opens the
   * advisory step (yes is Back, no is Next) with all advisories available and none selected;
   * without any it opens the package step (yes is Back, no is OK). The lists are copied so shuttle
   * moves do not change advisoryList or the list cached in channelPackageMap.
   */
  public void addChannelDialogConfirmed(DialogEvent dialogEvent) {
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      initAdvisoryList(selectedChannelToAdd.getChannelGUID());
      RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, CHANNEL_ADD_POPUP);
      popup.hide();
      
      if (advisoryList.size() > 0) {
        RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
        RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
        popupNext.show(ph) ;
        selectAdvisoryDialog.setTitle("Add Advisories from " + selectedChannelToAdd.getChannelName());
        selectAdvisoryDialog.setType("yesNoCancel");
        selectAdvisoryDialog.setAffirmativeTextAndAccessKey("Back");
        selectAdvisoryDialog.setNoTextAndAccessKey("Next");
        this.setAvailableAdvisories(new ArrayList<AdvisoryData>(advisoryList));
        this.setSelectedAdvisories(null);
      }
      else {
        RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
        RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
        popupNext.show(ph) ;
        selectPackageDialog.setTitle("Add packages from " + selectedChannelToAdd.getChannelName());
        selectPackageDialog.setType("yesNoCancel");
        selectPackageDialog.setAffirmativeTextAndAccessKey("Back");
        selectPackageDialog.setNoTextAndAccessKey("OK");
        initPackageListToChoose(selectedChannelToAdd.getChannelGUID());
        this.setAvailablePackages(packageListToChoose == null ? null : new ArrayList<PackageData>(packageListToChoose));
        this.setSelectedPackages(null);
      }
    }
  }
  
  /**
   * Fetches the channel's advisories and rebuilds advMap by advisory ID; a failure leaves an empty
   * list and map, which sends both wizards to the package step. The connection is kept in the
   * inherited conn field.
   */
  private void initAdvisoryList(String channelGUID) {
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      advisoryList = ops.getAdvisories(conn, channelGUID);
      this.advMap.clear();
      for(AdvisoryData adv : advisoryList) {
        advMap.put(adv.getAdvisoryID(), adv);
      }
    }
    catch (Exception e) {
      LOGGER.severe("Exception in initAdvisoryList()", e);
      advisoryList = new ArrayList<AdvisoryData>();
      this.advMap.clear();
    }
  }
  
  /**
   * Uses the cached list when present, otherwise fetches and caches it. On failure nothing is
   * cached and packageListToChoose is null, so the next call fetches again.
   */
  private void initPackageListToChoose(String channelGUID) {
    packageListToChoose = channelPackageMap.get(channelGUID);
    if (packageListToChoose == null) {
      try {
        conn = ConnectionUtils.getRepositoryConnection();
        OSPackageRepoData oprd = ops.getOSPackageRepoData(conn, channelGUID);
        packageListToChoose = this.convertPkgList(oprd.getPackages());
        this.channelPackageMap.put(channelGUID, packageListToChoose);
      }
      catch (Exception e) {
        LOGGER.severe("Exception in initPackageListToChoose()", e);
      }
    }
  }
  
  /**
   * Only opens the confirmation popup; deletion happens in deleteChannelDialogConfirmed.
   */
  public void channelRemoveClicked(ActionEvent ae)
  {
    RichPopup comp = (RichPopup) ADFUtil.
                    findDeclCompChild(COMPONENT_NAME, CHANNEL_DEL_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    comp.show(ph) ;
  }
  
  /**
   * Deletes each selected channel's hierarchy separately, so one failure is logged and the rest
   * still run; then reloads the channel list, clears the selection, and blanks the shown exclude
   * packages if no "User" channel remains.
   */
  public void deleteChannelDialogConfirmed(DialogEvent dialogEvent) {
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      for (ChannelData cd : selectedChannels) {
        try {
          emPlanHandler.deleteHierarchicalPatch(cd.getHierachicalId());
        }
        catch (Exception e) {
          LOGGER.severe("Exception in deleteChannelDialogConfirmed()", e);
        }
      }
      channelUpdated = true;
      this.getListChannels();
      this.cleanChannelSelection();
      if (!this.customChannelExists()) {  //clean exclude packages
        this.excludePkgsReadOnly = "";
        ctx.addPartialTarget(excludePkgsInputText);
        ctx.addPartialTarget(editExcludePkgsBtn);
      }
    }
  }

  /**
   * Enters edit mode even when it then returns because the selection is not exactly one channel.
   * The GUID is found by name in channelMap, and storedAdvPkgMap is the map from the last
   * setPackageList call for this channel. The advisory step puts stored advisories on the right
   * and the rest on the left; without advisories, the package step shows stored packages as
   * selected and other channel packages as available.
   */
  public void packageEditClicked(ActionEvent ae)
  {
    addMode = false;
    if (selectedChannels.size() != 1)
      return;
    
    initChannelMap();
    ChannelData selectedChannel = selectedChannels.get(0);
    initAdvisoryList(channelMap.get(selectedChannel.getName()));
    
    if (advisoryList.size() > 0) {
      RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
      RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
      popupNext.show(ph) ;
      selectAdvisoryDialog.setTitle("Add Advisories from " + selectedChannel.getName());
      selectAdvisoryDialog.setType("okCancel");
      selectAdvisoryDialog.setAffirmativeTextAndAccessKey("Next");
      // A copy is taken so removing NO_ADV_KEY does not change storedAdvPkgMap's key set.
      List<AdvisoryData> actualStoredAdvs = new ArrayList<AdvisoryData> (storedAdvPkgMap.keySet()); 
      actualStoredAdvs.remove(NO_ADV_KEY);
      this.setSelectedAdvisories(actualStoredAdvs);
      List<AdvisoryData> advisoriesOnTheLeft = new ArrayList<AdvisoryData>();
      for (AdvisoryData ad : advisoryList) {
        if (!actualStoredAdvs.contains(ad))
          advisoriesOnTheLeft.add(ad);
      }
      this.setAvailableAdvisories(advisoriesOnTheLeft);
    }
    else {
      RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
      RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
      popupNext.show(ph) ;
      selectPackageDialog.setTitle("Add packages from " + selectedChannel.getName());
      selectPackageDialog.setType("okCancel");
      selectPackageDialog.setAffirmativeTextAndAccessKey("Update");
      initPackageListToChoose(channelMap.get(selectedChannel.getName()));
      this.setAvailablePackages(getAvailablePkgs(originalPackageList));
      this.setSelectedPackages(new ArrayList<PackageData>(originalPackageList));
    }
  }
  
  /**
   * Add mode: yes (Back) returns to the channel popup and no (Next) opens the package step. Edit
   * mode: ok (Next) opens the package step with yes as Back and no as Update.
   */
  public void selectAdvisoryDialogConfirmed(DialogEvent dialogEvent) {
    if (this.addMode) {
      if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
        RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
        popup.hide();
        RichPopup popupBack = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, CHANNEL_ADD_POPUP);
        RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
        popupBack.show(ph) ;
      }
      else if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.no)) {
        RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
        popup.hide();

        RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
        RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
        popupNext.show(ph) ;
        String channelName = selectedChannelToAdd.getChannelName();
        selectPackageDialog.setTitle("Add packages from " + channelName);
        selectPackageDialog.setType("yesNoCancel");
        selectPackageDialog.setAffirmativeTextAndAccessKey("Back");
        selectPackageDialog.setNoTextAndAccessKey("OK");
        
        String channelGuid = selectedChannelToAdd.getChannelGUID();
        this.initPackageListToChoose(channelGuid);
        
        // With advisories chosen, their packages are fetched and preselected and the channel's
        // other packages become available; with none chosen nothing is preselected and every
        // channel package is available.
        List<PackageData> pkgsFromSelectedAdv = null;
        if (this.selectedAdvisories != null && this.selectedAdvisories.size() > 0) {
          pkgsFromSelectedAdv = new ArrayList<PackageData>();
          try {
            conn = ConnectionUtils.getRepositoryConnection();
            for (AdvisoryData adv : this.selectedAdvisories) {
              List<OSPackage> pkgs = 
                ops.getPackagesInAdvisory(conn, channelGuid, adv.getAdvisoryID());
              pkgsFromSelectedAdv.addAll(this.convertPkgList(pkgs));
            }
          }
          catch (SQLException e) {
            LOGGER.severe("Exception in selectAdvisoryDialogConfirmed()", e);
          }
        }
        
        this.setSelectedPackages(pkgsFromSelectedAdv);
        if (pkgsFromSelectedAdv == null || pkgsFromSelectedAdv.size() == 0) {
          this.setAvailablePackages(packageListToChoose == null ? null : new ArrayList<PackageData>(packageListToChoose));
        }
        else {
          this.setAvailablePackages(this.getAvailablePkgs(pkgsFromSelectedAdv));
        }
      }
    }
    else {
      if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
        RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
        popup.hide();
  
        RichPopup popupNext = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
        RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
        popupNext.show(ph) ;
        ChannelData channelData = selectedChannels.get(0);
        String channelName = channelData.getName();
        String channelGuid = channelMap.get(channelName);
        selectPackageDialog.setTitle("Add packages from " + channelName);
        selectPackageDialog.setType("yesNoCancel");
        selectPackageDialog.setAffirmativeTextAndAccessKey("Back");
        selectPackageDialog.setNoTextAndAccessKey("Update");
        
        // Builds the new preselection from the packages of stored advisories still selected,
        // freshly fetched packages of newly selected advisories, and the packages outside any
        // advisory. Example: stored A1 (p1, p2), A2 (p3) and loose p9; keeping A1, dropping A2 and
        // adding A3 (p4) gives p1, p2, p4, p9.
        List<PackageData> newPackageList = new ArrayList<PackageData>();
        Set<AdvisoryData> storedAdvs = this.storedAdvPkgMap.keySet();
        List<AdvisoryData> actualStoredAdvs = new ArrayList<AdvisoryData> (storedAdvs);
        actualStoredAdvs.remove(NO_ADV_KEY);
        List<String> deselectedAdvs = this.getDeselectedAdvs(actualStoredAdvs);
        
        //keep the pkgs of stored advs that are still selected
        for (AdvisoryData adv : actualStoredAdvs) {
          if (deselectedAdvs.contains(adv.getAdvisoryID())) {
            // do nothing when unselect packages
          }
          else {
            newPackageList.addAll(this.storedAdvPkgMap.get(adv));
          }
        }
        
        List<String> newlySelectedAdvs = getNewlySelectedAdvs(actualStoredAdvs);
        if (newlySelectedAdvs.size() > 0) {
          try {
            conn = ConnectionUtils.getRepositoryConnection();
            for (String adv_id : newlySelectedAdvs) {
              List<OSPackage> pkgs = 
                ops.getPackagesInAdvisory(conn, channelGuid, adv_id);
              newPackageList.addAll(this.convertPkgList(pkgs));
            }
          }
          catch (Exception e) {
            LOGGER.severe("Exception in selectAdvisoryDialogConfirmed()", e);
          }
        }
        List<PackageData> pkgsUnderChannel = this.storedAdvPkgMap.get(NO_ADV_KEY);
        if (pkgsUnderChannel != null)
          newPackageList.addAll(pkgsUnderChannel);
        // Loads the channel's full list before getAvailablePkgs subtracts the preselection from
        // it.
        this.initPackageListToChoose(channelGuid);
        this.setSelectedPackages(newPackageList);
        this.setAvailablePackages(this.getAvailablePkgs(newPackageList));
      }
    }
  }
  
  /**
   * Returns IDs of stored advisories missing from the current selection; a null selection counts
   * every stored advisory as deselected.
   */
  private List<String> getDeselectedAdvs(List<AdvisoryData> actualStoredAdvs) {
    List<String> ret = new ArrayList<String>();
    
    if (this.selectedAdvisories == null) {
      for (AdvisoryData adv : actualStoredAdvs) {
        ret.add(adv.getAdvisoryID());
      }
      return ret;
    }
    
    for (AdvisoryData adv : actualStoredAdvs) {
      if (!selectedAdvisories.contains(adv)) {
        ret.add(adv.getAdvisoryID());
      }
    }
    return ret;
  }
  

  /**
   * Returns IDs of selected advisories that are not among the stored ones; a null selection yields
   * none.
   */
  private List<String> getNewlySelectedAdvs(List<AdvisoryData> actualStoredAdvs) {
    List<String> ret = new ArrayList<String>();
    if (selectedAdvisories == null)
      return ret;
    for (AdvisoryData adv : selectedAdvisories) {
      if (!actualStoredAdvs.contains(adv)) {
        ret.add(adv.getAdvisoryID());
      }
    }
    return ret;
  }
  
  /**
   * Copies name, version, release, architecture and advisory ID of each repository package; the
   * save methods treat an advisory ID of "-" as no advisory.
   */
  private List<PackageData> convertPkgList(List<OSPackage> pkgs) {
    List<PackageData> ret = new ArrayList<PackageData>();
    for (OSPackage pkg : pkgs) {
      PackageData pd = new PackageData(pkg.getName(), pkg.getVersion(), pkg.getRelease(), pkg.getArch());
      pd.setAdvisory(pkg.getAdvisoryID());
      ret.add(pd);
    }
    return ret;
  }
  
  /**
   * Returns the packages of packageListToChoose not in selectedPkgs, compared with List.contains
   * and so by PackageData equals; packageListToChoose must be loaded first.
   */
  private List<PackageData> getAvailablePkgs(List<PackageData> selectedPkgs) {
    List<PackageData> availablePkgs = new ArrayList<PackageData>();
    for (PackageData pd : this.packageListToChoose) {
      if (!selectedPkgs.contains(pd)) {
        availablePkgs.add(pd);
      }
    }
    return availablePkgs;
  }

  /**
   * Add mode: yes (Back) reopens the advisory step when the channel has advisories, else the
   * channel popup; no (OK) saves through addPackages if a selection exists, flags a reload and
   * resets the channel view. Edit mode saves through updatePackages on Update, which is no when
   * the channel has advisories and ok when it has none; yes returns to the advisory step.
   */
  public void selectPackageDialogConfirmed(DialogEvent dialogEvent) {
    if (this.addMode) {
      if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
        RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
        popup.hide();
        if (advisoryList.size() > 0) {
          RichPopup popupBack = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
          RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
          popupBack.show(ph) ;
        }
        else {
          RichPopup popupBack = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, CHANNEL_ADD_POPUP);
          RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
          popupBack.show(ph) ;
        }
      }
      else if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.no)) {
        if (selectedPackages != null) {
          this.addPackages();
          channelUpdated = true;
          this.cleanChannelSelection();
          // The shown exclude value is refreshed from the editable one, which initExcludePkgs may
          // have left holding a saved option while it was hidden.
          this.excludePkgsReadOnly = this.excludePkgs;
          ctx.addPartialTarget(excludePkgsInputText);
          ctx.addPartialTarget(editExcludePkgsBtn);
        }
      }
    }
    else {
      boolean updated = false;
      if (advisoryList.size() > 0) {
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
          RichPopup popup = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_SELECT_POPUP);
          popup.hide();
          RichPopup popupBack = (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_SELECT_POPUP);
          RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
          popupBack.show(ph) ;
        }
        else if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.no)) {
          updated = true;
        }
      }
      else {
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
          selectedAdvisories = null;
          updated = true;
        }
      }
      
      // A null package selection skips the save entirely.
      if (updated && selectedPackages != null) {
        this.updatePackages();
        channelUpdated = true;
        ctx.addPartialTarget(channelTableRT);
      }
    }
  }
  
  /**
   * Saves the edited selection of the one selected channel and rebuilds packageList and
   * storedAdvPkgMap from it. It sends one CHANNEL sub-patch whose children are packages without an
   * advisory plus one ADVISORY sub-patch per advisory ID holding that advisory's packages. The
   * channel's hierarchical ID must parse as a long, and each advisory ID on a selected package
   * must be in advMap for its type and summary.
   */
  @SuppressWarnings("deprecation")
  private void updatePackages() {
    ChannelData selectedChannel = selectedChannels.get(0);
    String hier_patch_id_str = selectedChannel.getHierachicalId();
    long hier_patch_id = Long.parseLong(hier_patch_id_str);
    
    packageList.clear();
    storedAdvPkgMap.clear();
    
    List<SubPatch> subPatchList = new ArrayList<SubPatch>();
    SubPatch channelPatch = new SubPatch(hier_patch_id, CUSTOM_SYSTEM_PATCH_ID, selectedChannel.getName(), "CHANNEL");
    List<SubPatch.Property> channelProps = new ArrayList<SubPatch.Property>();
    
    //update pkgs in channels
    int selected = selectedPackages == null ? 0 : selectedPackages.size(); 
    String origPkgNumStr = selectedChannel.getPackagesInChannel();
    String total = "0";
    if (origPkgNumStr.startsWith("All")) {
      total = origPkgNumStr.substring(origPkgNumStr.indexOf("(") + 1, 
                     origPkgNumStr.indexOf(")"));
    }
    else {
      total = origPkgNumStr.substring(origPkgNumStr.indexOf("/") + 1).trim();
    }
    String pkgNumStr = selected + "/" + total;
    if (total.equals(selected+"")) {
      pkgNumStr = "All (" + total + ")";
    }
    channelProps.add(new SubPatch.Property("PACKAGES_IN_CHANNEL", pkgNumStr));
    
    Map<String, SubPatch> advSubPatchesMap = new HashMap<String, SubPatch>();
    List<SubPatch> children = new ArrayList<SubPatch>();
    List<SubPatch.Property> properties = new ArrayList<SubPatch.Property>();
    
    for (PackageData pd : selectedPackages) {
      packageList.add(pd);
      SubPatch pkg = new SubPatch(-1, pd.getName(), "PACKAGE");
      properties = new ArrayList<SubPatch.Property>();
      properties.add(new SubPatch.Property("VERSION", pd.getVersion()));
      properties.add(new SubPatch.Property("RELEASE", pd.getRelease()));
      properties.add(new SubPatch.Property("ARCH", pd.getArch()));
      pkg.setProperties(properties);;
      
      String adv_id = pd.getAdvisory();
      // A "-" advisory ID places the package directly under the channel and under NO_ADV_KEY in
      // storedAdvPkgMap.
      if (adv_id.equals("-")) {
        pkg.setParentID(hier_patch_id);
        children.add(pkg);
        List<PackageData> pkgsUnderChannel = this.storedAdvPkgMap.get(NO_ADV_KEY);
        if (pkgsUnderChannel == null) {
          pkgsUnderChannel = new ArrayList<PackageData>();
          pkgsUnderChannel.add(pd);
          this.storedAdvPkgMap.put(NO_ADV_KEY, pkgsUnderChannel);
        }
        else {
          pkgsUnderChannel.add(pd);
        }
      }
      else {
        // Advisory sub-patches are created once per ID and collect later packages of the same
        // advisory as children.
        SubPatch advPatch = advSubPatchesMap.get(adv_id);
        if (advPatch == null) {
          advPatch = new SubPatch(-1, adv_id, "ADVISORY", hier_patch_id);
          AdvisoryData ad = advMap.get(adv_id);
          properties = new ArrayList<SubPatch.Property>();
          properties.add(new SubPatch.Property("TYPE", ad.getAdvisoryType()));
          properties.add(new SubPatch.Property("SUMMARY", ad.getSummary()));
          advPatch.setProperties(properties);
          List<SubPatch> pkgs = new ArrayList<SubPatch>();
          pkgs.add(pkg);
          advPatch.setChildren(pkgs);
          advSubPatchesMap.put(adv_id, advPatch);
        }
        else {
          advPatch.getChildren().add(pkg);
        }
        
        AdvisoryData ad = advMap.get(adv_id);
        List<PackageData> pkgsUnderAdv = this.storedAdvPkgMap.get(ad);
        if (pkgsUnderAdv == null) {
          pkgsUnderAdv = new ArrayList<PackageData>();
          pkgsUnderAdv.add(pd);
          this.storedAdvPkgMap.put(ad, pkgsUnderAdv);
        }
        else {
          pkgsUnderAdv.add(pd);
        }
      }
    }
    // Advisory groups follow the loose packages in the channel's children; HashMap gives no fixed
    // order among the groups.
    children.addAll(advSubPatchesMap.values());
    channelPatch.setChildren(children);
    
    //update advs in channels
    selected = advSubPatchesMap.keySet().size();
    if (advSubPatchesMap.keySet().contains(NO_ADV_KEY)) {
      selected--;
    }
    String origAdvNumStr = selectedChannel.getAdvisoriesInChannel();
    if (origAdvNumStr.startsWith("All")) {
      total = origAdvNumStr.substring(origAdvNumStr.indexOf("(") + 1, 
                     origAdvNumStr.indexOf(")"));
    }
    else {
      total = origAdvNumStr.substring(origAdvNumStr.indexOf("/") + 1).trim();
    }
    
    String advNumStr = selected + "/" + total;
    if (total.equals(selected+"")) {
      advNumStr = "All (" + total + ")";
    }
    channelProps.add(new SubPatch.Property("ADVISORIES_IN_CHANNEL", advNumStr));
    channelPatch.setProperties(channelProps);
    
    subPatchList.add(channelPatch);
    
    // packageList was already rebuilt from the unsaved selection, so on failure it is cleared
    // before setPackageList appends the stored packages again.
    try {
      emPlanHandler.updateHierarchicalPatches(planGuid, subPatchList);
    }
    catch (Exception e) {
      LOGGER.severe("Exception in updatePackages()", e);
      packageList.clear();
      setPackageList(hier_patch_id_str, selectedChannel.getName());
    }
    
    // The unfiltered list is synced to the saved selection so that a later search or edit starts
    // from what was just stored. When the save fails, that is the stored packages reloaded above.
    originalPackageList.clear();
    originalPackageList.addAll(packageList);
    this.numberOfPkgsInChannel = packageList.size();
    ctx.addPartialTarget(packageTableRT);
    ctx.addPartialTarget(pkgTableFooter);
  }
  
  /**
   * Builds a new CHANNEL sub-patch with the channel type, the same advisory grouping as
   * updatePackages, and counts against the repository channel's totals, then saves it with
   * saveHierarchicalPatch. Example: 40 of 40 packages give "All (40)"; 5 of 40 give "5/40". A
   * failed save is only logged, and the caller still flags a reload.
   */
  private void addPackages() {
    List<SubPatch> subPatchList = new ArrayList<SubPatch>();
    SubPatch channelPatch = new SubPatch(-1, selectedChannelToAdd.getChannelName(), "CHANNEL");
    List<SubPatch.Property> channelProps = new ArrayList<SubPatch.Property>();
    channelProps.add(new SubPatch.Property("TYPE", selectedChannelToAdd.getChannelType()));
    int selected = selectedPackages == null ? 0 : selectedPackages.size(); 
    String total = selectedChannelToAdd.getNumberOfPackages();
    String pkgNumStr = selected + "/" + total;
    if (total.equals(selected+"")) {
      pkgNumStr = "All (" + total + ")";
    }
    channelProps.add(new SubPatch.Property("PACKAGES_IN_CHANNEL", pkgNumStr));
    
    Map<String, SubPatch> advSubPatchesMap = new HashMap<String, SubPatch>();
    List<SubPatch> children = new ArrayList<SubPatch>();
    List<SubPatch.Property> properties = new ArrayList<SubPatch.Property>();
    
    // The caller reaches this method only with a non-null selection.
    for (PackageData pd : selectedPackages) {
      SubPatch pkg = new SubPatch(-1, pd.getName(), "PACKAGE");
      properties = new ArrayList<SubPatch.Property>();
      properties.add(new SubPatch.Property("VERSION", pd.getVersion()));
      properties.add(new SubPatch.Property("RELEASE", pd.getRelease()));
      properties.add(new SubPatch.Property("ARCH", pd.getArch()));
      pkg.setProperties(properties);;
      
      String adv_id = pd.getAdvisory();
      // Unlike updatePackages, no parent ID is set and no storedAdvPkgMap bookkeeping is done,
      // since the channel is not selected in the table.
      if (adv_id.equals("-")) {
        children.add(pkg);
      }
      else {
        SubPatch advPatch = advSubPatchesMap.get(adv_id);
        if (advPatch == null) {
          advPatch = new SubPatch(-1, adv_id, "ADVISORY");
          AdvisoryData ad = advMap.get(adv_id);
          properties = new ArrayList<SubPatch.Property>();
          properties.add(new SubPatch.Property("TYPE", ad.getAdvisoryType()));
          properties.add(new SubPatch.Property("SUMMARY", ad.getSummary()));
          advPatch.setProperties(properties);;
          List<SubPatch> pkgs = new ArrayList<SubPatch>();
          pkgs.add(pkg);
          advPatch.setChildren(pkgs);
          advSubPatchesMap.put(adv_id, advPatch);
          
        }
        else {
          advPatch.getChildren().add(pkg);
        }
      }
    }
    children.addAll(advSubPatchesMap.values());
    channelPatch.setChildren(children);
    
    selected = advSubPatchesMap.keySet().size();
    if (advSubPatchesMap.keySet().contains(NO_ADV_KEY)) {
      selected--;
    }
    total = selectedChannelToAdd.getNumberOfAdvisories();
    String advNumStr = selected + "/" + total;
    if (total.equals(selected+"")) {
      advNumStr = "All (" + total + ")";
    }
    channelProps.add(new SubPatch.Property("ADVISORIES_IN_CHANNEL", advNumStr));
    channelPatch.setProperties(channelProps);
    subPatchList.add(channelPatch);
    
    try {
      emPlanHandler.saveHierarchicalPatch(planGuid, subPatchList);
    }
    catch (Exception e) {
      LOGGER.severe("Exception in addPackages()", e);
    }
  }
  
  /**
   * Only opens the popup; the value is stored in editExcludePkgsDialogConfirmed.
   */
  public void editExcludePkgsButtonClicked(ActionEvent ae) {
    RichPopup popupBack = 
      (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, EXCLUDE_PKG_EDIT_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    popupBack.show(ph) ;
  }
  
  /**
   * The exclude-packages editor is enabled only while at least one plan channel has system patch
   * ID "User".
   */
  public boolean isExcludePkgsDisabled() {
    return !customChannelExists();
  }
  
  /**
   * Walks listChannels as last loaded, so callers that change channels refresh it first through
   * getListChannels.
   */
  private boolean customChannelExists() {
    for (ChannelData cd : listChannels) {
      if (cd.getSystemPatchId().equals("User")) {
        return true;
      }
    }
    return false;
  }

  /**
   * On ok writes the value into the step's custom deployment option and copies it into the shown
   * field.
   */
  public void editExcludePkgsDialogConfirmed(DialogEvent dialogEvent) {
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      cpStep.editCustomDeploymentOption(EXCLUDE_PACKAGES, excludePkgs);
      this.excludePkgsReadOnly = this.excludePkgs;
      ctx.addPartialTarget(excludePkgsInputText);
    }
  }
  
  /**
   * Returns the channel table and package area to the no-selection state: empty row selection,
   * default title, empty package table, hidden footer and both buttons disabled.
   */
  @SuppressWarnings("deprecation")
  private void cleanChannelSelection() {
    RowKeySet rks = channelTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    ctx.addPartialTarget(channelTableRT);
    
    packagesOutputText.setValue(PACKAGE_TITLE);
    ctx.addPartialTarget(packagesOutputText);
    
    packageList.clear();
    ctx.addPartialTarget(packageTableRT);
    pkgTableFooter.setVisible(false);
    ctx.addPartialTarget(pkgTableFooter);
    
    this.disableChannelRemoveButton(true);
    this.disablePackageEditButton(true);
  }
  
  /**
   * Keeps the icon in step with the disabled state and queues a refresh of the button.
   */
  private void disableChannelRemoveButton(boolean disable) {
    channelRemoveButton.setDisabled(disable);
    if (disable)
      channelRemoveButton.setIcon("/images/delete_dis.png");
    else
      channelRemoveButton.setIcon("/images/delete_ena.png");
    ctx.addPartialTarget(channelRemoveButton);
  }
  
  private void disablePackageEditButton(boolean disable) {
    packageEditButton.setDisabled(disable);
    if (disable)
      packageEditButton.setIcon("/images/edit_dis.png");
    else
      packageEditButton.setIcon("/images/edit_ena.png");
    ctx.addPartialTarget(packageEditButton);
  }
  
  /**
   * The move-right control is enabled only while at least one row of the available advisories
   * table is selected; the move-left getter below tests the selected table the same way.
   */
  public boolean isShuttleRightDisabled() {
    boolean toReturn = true;
    if (availableAdvsTableRT.getSelectedRowKeys() != null && availableAdvsTableRT.getSelectedRowKeys().size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isShuttleLeftDisabled() {
    boolean toReturn = true;
    if (selectedAdvsTableRT.getSelectedRowKeys() != null && selectedAdvsTableRT.getSelectedRowKeys().size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  /**
   * The move-all controls depend on whether a side's shown list has entries, not on row selection.
   */
  public boolean isShuttleRightAllDisabled() {
    boolean toReturn = true;
    if (availableAdvisories != null && availableAdvisories.size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isShuttleLeftAllDisabled() {
    boolean toReturn = true;
    if (selectedAdvisories != null && selectedAdvisories.size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isPkgShuttleRightDisabled() {
    boolean toReturn = true;
    if (availablePkgsTableRT.getSelectedRowKeys() != null && availablePkgsTableRT.getSelectedRowKeys().size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isPkgShuttleLeftDisabled() {
    boolean toReturn = true;
    if (selectedPkgsTableRT.getSelectedRowKeys() != null && selectedPkgsTableRT.getSelectedRowKeys().size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isPkgShuttleRightAllDisabled() {
    boolean toReturn = true;
    if (availablePackages != null && availablePackages.size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isPkgShuttleLeftAllDisabled() {
    boolean toReturn = true;
    if (selectedPackages != null && selectedPackages.size() > 0) {
      toReturn = false;
    }
    return toReturn;
  }
  
  /**
   * Details buttons need exactly one selected row, so the detail handlers read that single row.
   */
  public boolean isAdvDetailsBtnDisabled() {
    boolean toReturn = true;
    if (availableAdvsTableRT.getSelectedRowKeys() != null && availableAdvsTableRT.getSelectedRowKeys().size() == 1) {
      toReturn = false;
    }
    return toReturn;
  }

  public boolean isAdvDetailsBtn2Disabled() {
    boolean toReturn = true;
    if (selectedAdvsTableRT.getSelectedRowKeys() != null && selectedAdvsTableRT.getSelectedRowKeys().size() == 1) {
      toReturn = false;
    }
    return toReturn;
  }
  
  public boolean isAvailPkgDetailsBtnDisabled() {
    boolean toReturn = true;
    if (availablePkgsTableRT.getSelectedRowKeys() != null && availablePkgsTableRT.getSelectedRowKeys().size() == 1) {
      toReturn = false;
    }
    return toReturn;
  }

  public boolean isSelectedPkgDetailsBtnDisabled() {
    boolean toReturn = true;
    if (selectedPkgsTableRT.getSelectedRowKeys() != null && selectedPkgsTableRT.getSelectedRowKeys().size() == 1) {
      toReturn = false;
    }
    return toReturn;
  }
  
  /**
   * Copies the selected advisory's fields into the detail properties and opens the details popup;
   * since the button is enabled only for one row, the loop runs once.
   */
  @SuppressWarnings("deprecation")
  public void advDetailsBtnClicked(ActionEvent ae) {
    for (Object rowKey : availableAdvsTableRT.getSelectedRowKeys()) {
      AdvisoryData advData = (AdvisoryData) availableAdvsTableRT.getRowData((Integer)rowKey);
      this.detailAdvID = advData.getAdvisoryID();
      this.detailAdvType = advData.getAdvisoryType();
      this.detailAdvSummary = advData.getSummary();
      this.detailAdvDesc = advData.getDescription();
    }
    RichPopup popupBack = 
      (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_DETAILS_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    popupBack.show(ph) ;
  }
  
  @SuppressWarnings("deprecation")
  public void advDetailsBtn2Clicked(ActionEvent ae) {
    for (Object rowKey : selectedAdvsTableRT.getSelectedRowKeys()) {
      AdvisoryData advData = (AdvisoryData) selectedAdvsTableRT.getRowData((Integer)rowKey);
      this.detailAdvID = advData.getAdvisoryID();
      this.detailAdvType = advData.getAdvisoryType();
      this.detailAdvSummary = advData.getSummary();
      this.detailAdvDesc = advData.getDescription();
    }
    RichPopup popupBack = 
      (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, ADVISORY_DETAILS_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    popupBack.show(ph) ;
  }
  
  /**
   * Only name and architecture are copied; the other package detail fields keep "-".
   */
  @SuppressWarnings("deprecation")
  public void availPkgDetailsBtnClicked(ActionEvent ae) {
    for (Object rowKey : availablePkgsTableRT.getSelectedRowKeys()) {
      PackageData pkgData = (PackageData) availablePkgsTableRT.getRowData((Integer)rowKey);
      this.detailPkgName = pkgData.getName();
      this.detailPkgArch = pkgData.getArch();
    }
    RichPopup popupBack = 
      (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_DETAILS_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    popupBack.show(ph) ;
  }

  @SuppressWarnings("deprecation")
  public void selectedPkgDetailsBtnClicked(ActionEvent ae) {
    for (Object rowKey : selectedPkgsTableRT.getSelectedRowKeys()) {
      PackageData pkgData = (PackageData) selectedPkgsTableRT.getRowData((Integer)rowKey);
      this.detailPkgName = pkgData.getName();
      this.detailPkgArch = pkgData.getArch();
    }
    RichPopup popupBack = 
      (RichPopup)ADFUtil.findDeclCompChild(COMPONENT_NAME, PACKAGE_DETAILS_POPUP);
    RichPopup.PopupHints ph = new RichPopup.PopupHints() ;
    popupBack.show(ph) ;
  }
  
  /**
   * Resolves the channel GUID from the add wizard's pick in add mode or by name through channelMap
   * in edit mode, then queries the packages of detailAdvID on every call; returns null when the
   * query fails.
   */
  public List<OSPackage> getPackagesUnderAdvisory() {
    List<OSPackage> pkgs = null;
    String channelGuid = null;
    if (this.addMode) {
      channelGuid = this.selectedChannelToAdd.getChannelGUID();
    }
    else {
      this.initChannelMap();
      channelGuid = channelMap.get(selectedChannels.get(0).getName());
    }
    
    try {
      conn = ConnectionUtils.getRepositoryConnection();
      pkgs = ops.getPackagesInAdvisory(conn, channelGuid, this.detailAdvID);
    }
    catch (Exception e) {
      LOGGER.severe("Exception in getPackagesUnderAdvisory()", e);
    }
    return pkgs;
  }

  /**
   * Filters the unfiltered available advisories by ID, type or summary into a new shown list, or
   * restores every entry on blank text; the row selection is cleared because its keys index the
   * list just replaced.
   */
  @SuppressWarnings("deprecation")
  public void advSearchBtnClicked(ActionEvent actionEvent) {
    if (advSearchText != null && !advSearchText.trim().isEmpty()) {
      String pattern = this.processSearchString(advSearchText);
      List<AdvisoryData> ret = new ArrayList<AdvisoryData> ();
      if (advDisplayTypeStr.equals("Name")) {
        for (AdvisoryData ad : originalAvailableAdvisories) {
          if (ad.getAdvisoryID().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      else if (advDisplayTypeStr.equals("Type")) {
        for (AdvisoryData ad : originalAvailableAdvisories) {
          if (ad.getAdvisoryType().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      else if (advDisplayTypeStr.equals("Summary")) {
        for (AdvisoryData ad : originalAvailableAdvisories) {
          if (ad.getSummary().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      
      availableAdvisories = ret;
    }
    else {
      availableAdvisories.clear();
      availableAdvisories.addAll(originalAvailableAdvisories);
    }
    numOfAvailableAdvs = availableAdvisories.size();
    RowKeySet rks = availableAdvsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
  }
  
  /**
   * Same filter for the selected side, starting from originalSelectedAdvisories.
   */
  @SuppressWarnings("deprecation")
  public void advSearchBtn2Clicked(ActionEvent actionEvent) {
    if (advSearchText2 != null && !advSearchText2.trim().isEmpty()) {
      String pattern = this.processSearchString(advSearchText2);
      List<AdvisoryData> ret = new ArrayList<AdvisoryData> ();
      if (advDisplayTypeStr2.equals("Name")) {
        for (AdvisoryData ad : originalSelectedAdvisories) {
          if (ad.getAdvisoryID().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      else if (advDisplayTypeStr2.equals("Type")) {
        for (AdvisoryData ad : originalSelectedAdvisories) {
          if (ad.getAdvisoryType().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      else if (advDisplayTypeStr2.equals("Summary")) {
        for (AdvisoryData ad : originalSelectedAdvisories) {
          if (ad.getSummary().matches(pattern)) {
            ret.add(ad);
          }
        }
      }
      
      selectedAdvisories = ret;
    }
    else {
      selectedAdvisories.clear();
      selectedAdvisories.addAll(originalSelectedAdvisories);
    }
    numOfSelectedAdvs = selectedAdvisories.size();
    RowKeySet rks = selectedAdvsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
  }
  
  /**
   * Package counterpart for the available side, matching name, version, release or architecture
   * against originalAvailablePackages.
   */
  @SuppressWarnings("deprecation")
  public void availPkgSearchBtnClicked(ActionEvent ae) {
    if (availPkgSearchText != null && !availPkgSearchText.trim().isEmpty()) {
      String pattern = this.processSearchString(availPkgSearchText);
      List<PackageData> ret = new ArrayList<PackageData> ();
      if (availPkgDisplayTypeStr.equals("Name")) {
        for (PackageData pd : originalAvailablePackages) {
          if (pd.getName().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (availPkgDisplayTypeStr.equals("Version")) {
        for (PackageData pd : originalAvailablePackages) {
          if (pd.getVersion().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (availPkgDisplayTypeStr.equals("Release")) {
        for (PackageData pd : originalAvailablePackages) {
          if (pd.getRelease().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (availPkgDisplayTypeStr.equals("Arch")) {
        for (PackageData pd : originalAvailablePackages) {
          if (pd.getArch().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      
      availablePackages = ret;
    }
    else {
      availablePackages.clear();
      availablePackages.addAll(originalAvailablePackages);
    }
    numOfAvailablePkgs = availablePackages.size();
    RowKeySet rks = availablePkgsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
  }
  
  /**
   * Package counterpart for the selected side, starting from originalSelectedPackages.
   */
  @SuppressWarnings("deprecation")
  public void selectedPkgSearchBtnClicked(ActionEvent ae) {
    if (selectedPkgSearchText != null && !selectedPkgSearchText.trim().isEmpty()) {
      String pattern = this.processSearchString(selectedPkgSearchText);
      List<PackageData> ret = new ArrayList<PackageData> ();
      if (selectedPkgDisplayTypeStr.equals("Name")) {
        for (PackageData pd : originalSelectedPackages) {
          if (pd.getName().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (selectedPkgDisplayTypeStr.equals("Version")) {
        for (PackageData pd : originalSelectedPackages) {
          if (pd.getVersion().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (selectedPkgDisplayTypeStr.equals("Release")) {
        for (PackageData pd : originalSelectedPackages) {
          if (pd.getRelease().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      else if (selectedPkgDisplayTypeStr.equals("Arch")) {
        for (PackageData pd : originalSelectedPackages) {
          if (pd.getArch().matches(pattern)) {
            ret.add(pd);
          }
        }
      }
      
      selectedPackages = ret;
    }
    else {
      selectedPackages.clear();
      selectedPackages.addAll(originalSelectedPackages);
    }
    numOfSelectedPkgs = selectedPackages.size();
    RowKeySet rks = selectedPkgsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
  }
  
  /**
   * Re-renders the button panel so the enable getters are evaluated against the new row selection.
   */
  public void refreshOperationPanel(SelectionEvent selectionEvent) {
    ctx.addPartialTarget(operationPanel);
  }
  
  public void refreshPkgOperationPanel(SelectionEvent selectionEvent) {
    ctx.addPartialTarget(pkgOperationPanel);
  }
  
  /**
   * Moves each selected available row into both selected lists and out of both available lists,
   * keeping shown and unfiltered copies in step; a selected list still null is created first.
   */
  @SuppressWarnings("deprecation")
  public void handleAddInstance(ActionEvent actionEvent) {
    RowKeySet rks = availableAdvsTableRT.getSelectedRowKeys();
    if (rks != null) {
      if (selectedAdvisories == null)
        selectedAdvisories = new ArrayList<AdvisoryData>();
      for (Object rowKey : rks) {
        AdvisoryData advData = (AdvisoryData) availableAdvsTableRT.getRowData((Integer)rowKey);
        availableAdvisories.remove(advData);
        originalAvailableAdvisories.remove(advData);
        selectedAdvisories.add(advData);
        originalSelectedAdvisories.add(advData);
      }
      rks.clear();
    }
    
    numOfAvailableAdvs = availableAdvisories.size();
    numOfSelectedAdvs = selectedAdvisories.size();
    ctx.addPartialTarget(operationPanel);
  }
  
  /**
   * Reverse of handleAddInstance, moving selected rows back into both available lists.
   */
  @SuppressWarnings("deprecation")
  public void handleRemoveInstance(ActionEvent actionEvent) {
    RowKeySet rks = selectedAdvsTableRT.getSelectedRowKeys();
    if (rks != null) {
      for (Object rowKey : rks) {
        AdvisoryData advData = (AdvisoryData) selectedAdvsTableRT.getRowData((Integer)rowKey);
        availableAdvisories.add(advData);
        originalAvailableAdvisories.add(advData);
        selectedAdvisories.remove(advData);
        originalSelectedAdvisories.remove(advData);
      }
      rks.clear();
    }
    
    numOfAvailableAdvs = availableAdvisories.size();
    numOfSelectedAdvs = selectedAdvisories.size();
    ctx.addPartialTarget(operationPanel);
  }

  /**
   * Only the currently shown (filtered) rows move. Rows hidden by a search stay in the unfiltered
   * copy of the source side.
   */
  @SuppressWarnings("deprecation")
  public void handleAddAllInstances(ActionEvent actionEvent) {
    if (this.selectedAdvisories == null) {
      selectedAdvisories = new ArrayList<AdvisoryData>();
    }
    
    selectedAdvisories.addAll(availableAdvisories);
    originalSelectedAdvisories.addAll(availableAdvisories);
    // removeAll drops from the unfiltered list each entry equal to a shown one, so hidden entries
    // stay available.
    originalAvailableAdvisories.removeAll(availableAdvisories);
    availableAdvisories.clear();
    RowKeySet rks = availableAdvsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    numOfAvailableAdvs = 0;
    numOfSelectedAdvs = selectedAdvisories.size();
    ctx.addPartialTarget(operationPanel);
  }

  /**
   * Moves each shown selected advisory back to both available lists, then empties both selected
   * lists.
   */
  @SuppressWarnings("deprecation")
  public void handleRemoveAllInstances(ActionEvent actionEvent) {
    availableAdvisories.addAll(selectedAdvisories);
    originalAvailableAdvisories.addAll(selectedAdvisories);
    selectedAdvisories.clear();
    originalSelectedAdvisories.clear();
    RowKeySet rks = selectedAdvsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    numOfAvailableAdvs = availableAdvisories.size();
    numOfSelectedAdvs = 0;
    ctx.addPartialTarget(operationPanel);
  }
  
  /**
   * Package counterpart of handleAddInstance.
   */
  @SuppressWarnings("deprecation")
  public void handleAddPkg(ActionEvent actionEvent) {
    RowKeySet rks = availablePkgsTableRT.getSelectedRowKeys();
    if (rks != null) {
      if (selectedPackages == null)
        selectedPackages = new ArrayList<PackageData>();
      for (Object rowKey : rks) {
        PackageData pData = (PackageData) availablePkgsTableRT.getRowData((Integer)rowKey);
        availablePackages.remove(pData);
        originalAvailablePackages.remove(pData);
        selectedPackages.add(pData);
        originalSelectedPackages.add(pData);
      }
      rks.clear();
    }
    
    numOfAvailablePkgs = availablePackages.size();
    numOfSelectedPkgs = selectedPackages.size();
    ctx.addPartialTarget(pkgOperationPanel);
  }
  
  /**
   * Package counterpart of handleRemoveInstance; creates the available list when a path left it
   * null.
   */
  @SuppressWarnings("deprecation")
  public void handleRemovePkg(ActionEvent actionEvent) {
    RowKeySet rks = selectedPkgsTableRT.getSelectedRowKeys();
    if (rks != null) {
      if (availablePackages == null)
        availablePackages = new ArrayList<PackageData>();
      for (Object rowKey : rks) {
        PackageData pData = (PackageData) selectedPkgsTableRT.getRowData((Integer)rowKey);
        availablePackages.add(pData);
        originalAvailablePackages.add(pData);
        selectedPackages.remove(pData);
        originalSelectedPackages.remove(pData);
      }
      rks.clear();
    }
    
    numOfAvailablePkgs = availablePackages.size();
    numOfSelectedPkgs = selectedPackages.size();
    ctx.addPartialTarget(pkgOperationPanel);
  }
  
  /**
   * Moves only the shown available packages; those hidden by a search stay in
   * originalAvailablePackages.
   */
  @SuppressWarnings("deprecation")
  public void handleAddAllPkgs(ActionEvent actionEvent) {
    if (this.selectedPackages == null) {
      selectedPackages = new ArrayList<PackageData>();
    }
    
    selectedPackages.addAll(availablePackages);
    originalSelectedPackages.addAll(availablePackages);
    originalAvailablePackages.removeAll(availablePackages);
    availablePackages.clear();
    RowKeySet rks = availablePkgsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    numOfAvailablePkgs = 0;
    numOfSelectedPkgs = selectedPackages.size();
    ctx.addPartialTarget(pkgOperationPanel);
  }
  
  /**
   * Creates the available list when null, then moves every shown selected package back and empties
   * both selected lists.
   */
  @SuppressWarnings("deprecation")
  public void handleRemoveAllPkgs(ActionEvent actionEvent) {
    if (this.availablePackages == null) {
      availablePackages = new ArrayList<PackageData>();
    }
    
    availablePackages.addAll(selectedPackages);
    originalAvailablePackages.addAll(selectedPackages);
    selectedPackages.clear();
    originalSelectedPackages.clear();
    RowKeySet rks = selectedPkgsTableRT.getSelectedRowKeys();
    if (rks != null)
      rks.clear();
    numOfAvailablePkgs = availablePackages.size();
    numOfSelectedPkgs = 0;
    ctx.addPartialTarget(pkgOperationPanel);
  }

  public List<PackageData> getPackageList()
  {
    return packageList;
  }

  public List<ComputeNodeTargetData> getListTargets()
  {
    return listTargets;
  }

  public void setPackageTableTitle(String packageTableTitle)
  {
    this.packageTableTitle = packageTableTitle;
  }

  public String getPackageTableTitle()
  {
    return packageTableTitle;
  }

  public void setPackagesOutputText(RichOutputText packagesOutputText)
  {
    this.packagesOutputText = packagesOutputText;
  }

  public RichOutputText getPackagesOutputText()
  {
    return packagesOutputText;
  }

  public void setChannelRemoveButton(RichCommandToolbarButton channelRemoveButton)
  {
    this.channelRemoveButton = channelRemoveButton;
  }

  public RichCommandToolbarButton getChannelRemoveButton()
  {
    return channelRemoveButton;
  }

  public String getChannelsTableTitle()
  {
    return channelsTableTitle;
  }

  public void setChannelsTableTitle(String channelsTableTitle)
  {
    this.channelsTableTitle = channelsTableTitle;
  }

  public void setPackageEditButton(RichCommandToolbarButton packageEditButton)
  {
    this.packageEditButton = packageEditButton;
  }

  public RichCommandToolbarButton getPackageEditButton()
  {
    return packageEditButton;
  }

  public void setAddChannelDialog(RichDialog addChannelDialog)
  {
    this.addChannelDialog = addChannelDialog;
  }

  public RichDialog getAddChannelDialog()
  {
    return addChannelDialog;
  }

  public void setSelectPackageDialog(RichDialog selectPackageDialog)
  {
    this.selectPackageDialog = selectPackageDialog;
  }

  public RichDialog getSelectPackageDialog()
  {
    return selectPackageDialog;
  }

  public void setChannelTableRT(RichTable channelTableRT)
  {
    this.channelTableRT = channelTableRT;
  }

  public RichTable getChannelTableRT()
  {
    return channelTableRT;
  }

  public void setExcludePkgs(String excludePkgs)
  {
    this.excludePkgs = excludePkgs;
  }

  public String getExcludePkgs()
  {
    return excludePkgs;
  }

  public void setSelectAdvisoryDialog(RichDialog selectAdvisoryDialog)
  {
    this.selectAdvisoryDialog = selectAdvisoryDialog;
  }

  public RichDialog getSelectAdvisoryDialog()
  {
    return selectAdvisoryDialog;
  }

  /**
   * Sets the shown list and replaces the unfiltered copy with a fresh copy of it; null gives a
   * zero count and an empty copy, and handleAddInstance creates the shown list on first use.
   */
  public void setSelectedAdvisories(List<AdvisoryData> selectedAdvisories)
  {
    this.selectedAdvisories = selectedAdvisories;
    this.numOfSelectedAdvs = (selectedAdvisories == null ? 0 : selectedAdvisories.size());
    originalSelectedAdvisories = new ArrayList<AdvisoryData>();
    if (selectedAdvisories != null)
      originalSelectedAdvisories.addAll(selectedAdvisories);
  }

  public List<AdvisoryData> getSelectedAdvisories()
  {
    return selectedAdvisories;
  }

  /**
   * Same reset as setSelectedAdvisories, for the available side.
   */
  public void setAvailableAdvisories(List<AdvisoryData> availableAdvisories)
  {
    this.availableAdvisories = availableAdvisories;
    this.numOfAvailableAdvs = (availableAdvisories == null ? 0 : availableAdvisories.size());
    originalAvailableAdvisories = new ArrayList<AdvisoryData>();
    if (availableAdvisories != null)
      originalAvailableAdvisories.addAll(availableAdvisories);
  }

  public List<AdvisoryData> getAvailableAdvisories()
  {
    return availableAdvisories;
  }

  public void setPackageTableRT(RichTable packageTableRT)
  {
    this.packageTableRT = packageTableRT;
  }

  public RichTable getPackageTableRT()
  {
    return packageTableRT;
  }

  public void setPackageTableChannelColumn(RichColumn packageTableChannelColumn)
  {
    this.packageTableChannelColumn = packageTableChannelColumn;
  }

  public RichColumn getPackageTableChannelColumn()
  {
    return packageTableChannelColumn;
  }

  public void setPackageShuttle(RichSelectManyShuttle packageShuttle)
  {
    this.packageShuttle = packageShuttle;
  }

  public RichSelectManyShuttle getPackageShuttle()
  {
    return packageShuttle;
  }

  public void setPkgDisplayTypeStr(String pkgDisplayTypeStr)
  {
    this.pkgDisplayTypeStr = pkgDisplayTypeStr;
  }

  public String getPkgDisplayTypeStr()
  {
    return pkgDisplayTypeStr;
  }

  public void setPkgSearchByStr(String pkgSearchByStr)
  {
    this.pkgSearchByStr = pkgSearchByStr;
  }

  public String getPkgSearchByStr()
  {
    return pkgSearchByStr;
  }

  public void setPkgSearchText(String pkgSearchText)
  {
    this.pkgSearchText = pkgSearchText;
  }

  public String getPkgSearchText()
  {
    return pkgSearchText;
  }

  public void setExcludePkgsInputText(RichInputText excludePkgsInputText)
  {
    this.excludePkgsInputText = excludePkgsInputText;
  }

  public RichInputText getExcludePkgsInputText()
  {
    return excludePkgsInputText;
  }

  /**
   * Value shown on the page; blanked when no "User" channel exists.
   */
  public String getExcludePkgsReadOnly()
  {
    return excludePkgsReadOnly;
  }

  public int getNumberOfPkgsInChannel()
  {
    return numberOfPkgsInChannel;
  }

  public RichToolbar getPkgTableFooter()
  {
    return pkgTableFooter;
  }

  public void setPkgTableFooter(RichToolbar pkgTableFooter)
  {
    this.pkgTableFooter = pkgTableFooter;
  }

  public int getNumOfAvailableAdvs()
  {
    return numOfAvailableAdvs;
  }

  public int getNumOfSelectedAdvs()
  {
    return numOfSelectedAdvs;
  }

  public void setAvailableAdvsTableRT(RichTable availableAdvsTableRT)
  {
    this.availableAdvsTableRT = availableAdvsTableRT;
  }

  public RichTable getAvailableAdvsTableRT()
  {
    return availableAdvsTableRT;
  }

  public void setSelectedAdvsTableRT(RichTable selectedAdvsTableRT)
  {
    this.selectedAdvsTableRT = selectedAdvsTableRT;
  }

  public RichTable getSelectedAdvsTableRT()
  {
    return selectedAdvsTableRT;
  }

  public void setOperationPanel(RichPanelGroupLayout operationPanel)
  {
    this.operationPanel = operationPanel;
  }

  public RichPanelGroupLayout getOperationPanel()
  {
    return operationPanel;
  }

  /**
   * Same reset for selected packages; handleAddPkg and handleAddAllPkgs create the list when it is
   * null.
   */
  public void setSelectedPackages(List<PackageData> selectedPackages)
  {
    this.selectedPackages = selectedPackages;
    this.numOfSelectedPkgs = (selectedPackages == null ? 0 : selectedPackages.size());
    originalSelectedPackages = new ArrayList<PackageData>();
    if (selectedPackages != null)
      originalSelectedPackages.addAll(selectedPackages);
  }

  public List<PackageData> getSelectedPackages()
  {
    return selectedPackages;
  }

  /**
   * Same reset for available packages; handleRemovePkg and handleRemoveAllPkgs create the list
   * when it is null.
   */
  public void setAvailablePackages(List<PackageData> availablePackages)
  {
    this.availablePackages = availablePackages;
    this.numOfAvailablePkgs = (availablePackages == null ? 0 : availablePackages.size());
    originalAvailablePackages = new ArrayList<PackageData>();
    if (availablePackages != null)
      originalAvailablePackages.addAll(availablePackages);
  }

  public List<PackageData> getAvailablePackages()
  {
    return availablePackages;
  }

  public int getNumOfAvailablePkgs()
  {
    return numOfAvailablePkgs;
  }

  public int getNumOfSelectedPkgs()
  {
    return numOfSelectedPkgs;
  }

  public void setSelectedPkgsTableRT(RichTable selectedPkgsTableRT)
  {
    this.selectedPkgsTableRT = selectedPkgsTableRT;
  }

  public RichTable getSelectedPkgsTableRT()
  {
    return selectedPkgsTableRT;
  }

  public void setAvailablePkgsTableRT(RichTable availablePkgsTableRT)
  {
    this.availablePkgsTableRT = availablePkgsTableRT;
  }

  public RichTable getAvailablePkgsTableRT()
  {
    return availablePkgsTableRT;
  }

  public void setPkgOperationPanel(RichPanelGroupLayout pkgOperationPanel)
  {
    this.pkgOperationPanel = pkgOperationPanel;
  }

  public RichPanelGroupLayout getPkgOperationPanel()
  {
    return pkgOperationPanel;
  }

  public void setAdvDisplayTypeStr(String advDisplayTypeStr)
  {
    this.advDisplayTypeStr = advDisplayTypeStr;
  }

  public String getAdvDisplayTypeStr()
  {
    return advDisplayTypeStr;
  }

  public void setAdvSearchText(String advSearchText)
  {
    this.advSearchText = advSearchText;
  }

  public String getAdvSearchText()
  {
    return advSearchText;
  }

  public String getDetailAdvID()
  {
    return detailAdvID;
  }

  public String getDetailAdvType()
  {
    return detailAdvType;
  }

  public String getDetailAdvLevel()
  {
    return detailAdvLevel;
  }

  public String getDetailAdvReleaseDate()
  {
    return detailAdvReleaseDate;
  }

  public String getDetailAdvSummary()
  {
    return detailAdvSummary;
  }

  public String getDetailAdvDesc()
  {
    return detailAdvDesc;
  }

  public void setAdvDisplayTypeStr2(String advDisplayTypeStr2)
  {
    this.advDisplayTypeStr2 = advDisplayTypeStr2;
  }

  public String getAdvDisplayTypeStr2()
  {
    return advDisplayTypeStr2;
  }

  public void setAdvSearchText2(String advSearchText2)
  {
    this.advSearchText2 = advSearchText2;
  }

  public String getAdvSearchText2()
  {
    return advSearchText2;
  }

  public String getDetailPkgName()
  {
    return detailPkgName;
  }

  public String getDetailPkgArch()
  {
    return detailPkgArch;
  }

  public String getDetailPkgSize()
  {
    return detailPkgSize;
  }

  public String getDetailPkgDownload()
  {
    return detailPkgDownload;
  }

  public String getDetailPkgMd5Sum()
  {
    return detailPkgMd5Sum;
  }

  public String getDetailPkgSummary()
  {
    return detailPkgSummary;
  }

  public void setAvailPkgDisplayTypeStr(String availPkgDisplayTypeStr)
  {
    this.availPkgDisplayTypeStr = availPkgDisplayTypeStr;
  }

  public String getAvailPkgDisplayTypeStr()
  {
    return availPkgDisplayTypeStr;
  }

  public void setSelectedPkgDisplayTypeStr(String selectedPkgDisplayTypeStr)
  {
    this.selectedPkgDisplayTypeStr = selectedPkgDisplayTypeStr;
  }

  public String getSelectedPkgDisplayTypeStr()
  {
    return selectedPkgDisplayTypeStr;
  }

  public void setAvailPkgSearchText(String availPkgSearchText)
  {
    this.availPkgSearchText = availPkgSearchText;
  }

  public String getAvailPkgSearchText()
  {
    return availPkgSearchText;
  }

  public void setSelectedPkgSearchText(String selectedPkgSearchText)
  {
    this.selectedPkgSearchText = selectedPkgSearchText;
  }

  public String getSelectedPkgSearchText()
  {
    return selectedPkgSearchText;
  }

  public String getEmptyStr()
  {
    return "";
  }

  public void setEditExcludePkgsBtn(RichCommandToolbarButton editExcludePkgsBtn)
  {
    this.editExcludePkgsBtn = editExcludePkgsBtn;
  }

  public RichCommandToolbarButton getEditExcludePkgsBtn()
  {
    return editExcludePkgsBtn;
  }

  /**
   * Options for the package display selector; the constant name is submitted and the stored string
   * is shown.
   */
  public static enum PackageDisplayType {
    Selected ("Selected"),
    ToBeApplied ("To Be Applied");
    
    private String value;
    
    PackageDisplayType(String v)
    {
      value = v;
    }
    
    public String getString()
    {
      return value;
    }
  }
  
  /**
   * The constant names are the literals that the package searches compare against, so renaming one
   * breaks its match.
   */
  public static enum PackageSearchByType {
    Name, Version, Release, Arch;
  }
  
  /**
   * The constant names are the literals the advisory searches compare against.
   */
  public static enum AdvisoryDisplayType {
    Name, Type, Summary;
  }
}
