package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * Class is backing bean for OVM Manager Target Home page table UI. UIBean holds data that is modified via UI (e.g. the
 * zone filter selection). Backed bean never touch db connection or query db. It is the application module (model) that
 * handles any db transaction.
 * 
 */
public class OVMManagerHomeModelBean extends EMObject
{

  /**
   * Store the locale specific messages.
   */
  private static final String        VT_CENTRAL_UI_PROPERTIES_FILE = "oracle.sysman.vt.central.ui.VtCentralUiMsg";

  /**
   * store all the common zone names.
   */
  private List<String>               allZoneNames                  = null;

  /**
   * store all the SSA zone names.
   */
  private List<String>               ssaZoneNames                  = null;

  /**
   * store the selected zone names for display.
   */
  private List<String>               selectedZoneNames             = null;

  /**
   * store the selected comm zone names.
   */
  private List<String>               selectedCommZoneNames         = null;

  /**
   * store the selected SSA zone names.
   */
  private List<String>               selectedSSAZoneNames          = null;

  /**
   * store the emdUrl for compare.
   */
  private String                     emdUrl                        = null;

  /**
   * default VT ExaCpt agent compared result. -1 means wrong or haven't compared yet.
   */
  private int                        compareResultWithExaCptVTAgent =  -1;

  /**
   * store the radio value and then recover the status.
   */
  private boolean                    allTargets;

  private boolean                    allZones;

  private boolean                    allSSAZones;

  /**
   * store the status.
   */
  private boolean[]                  selectedStatus;

  /**
   * store whether this OVMM target is exalogic zone.
   */
  private boolean                    exalogic                      = false;

  /**
   * store the top height.
   */
  private String                     topHeight;

  /** VT Logger */
  private Logger                     logger                        = Logger.getLogger(OVMManagerHomeModelBean.class);

  // whether the first SSA zone is configured for exalogic deployment.
  private boolean                    isEnabledForExalogicDeployment = false;

  /**
   * Builds the page state once per view. The order matters: the exalogic flag is only set near the
   * end, so the deployment check above that point still sees false on this call.
   */
  @Override
  public void initializeData() {
    VTHomeDataStore datastore = new VTHomeDataStore();
    ResourceBundle rb = ResourceBundle.getBundle(VT_CENTRAL_UI_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
    String url = null;
    selectedZoneNames = new ArrayList<String>();
    String targetName = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.target");
    String targetType = (String) AdfUtil.resolveVariable("viewScope.keyAttrs.type");
    //check URL format and display warning message if not support yet.
    url = datastore.getOvmManagerURL(targetName, targetType);
    if (url != null)
    {
      // Locale.US keeps the scheme check independent of the user's locale when lower-casing.
      String lowerUrl = url.toLowerCase(Locale.US);
      if (!lowerUrl.startsWith("tcp://") && !lowerUrl.startsWith("tcps://"))
      {
        String message = rb.getString("VT_OVMM_URL_NOT_SUPPORTED");
        String formattedMessage = MessageFormat.format(message, url);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, formattedMessage, formattedMessage, true, "emT:inlineMsgParentLayout");
      }
    }

    //Load comm zones and set all as default
    allZoneNames = datastore.getAllZone(targetName, targetType);
    //Load SSA zones and set all as default
    ssaZoneNames = datastore.getAllSSAZone(targetName, targetType);

    // These share the loaded lists rather than copying them. The setters and resetSelectedStatus
    // replace them with new lists, so the loaded lists are not changed through them.
    selectedCommZoneNames = allZoneNames;
    selectedSSAZoneNames = ssaZoneNames;

    allTargets = true;
    allZones = false;
    allSSAZones = false;
    // This is the radio state as of the last applied filter: index 0 is all targets, 1 is comm
    // zones, 2 is SSA zones. resetSelectedStatus reads it back.
    selectedStatus = new boolean[] { allTargets, allZones, allSSAZones };

    // when this is exalogic target, and ssa target not empty, show the deployed zone message.
    String type = EMContext.getCurrentEMContext().getPageContext().getType();
    // exalogic is still false here on a fresh bean, because it is only assigned in the
    // target-instance block below.
    if ("oracle_vm_manager".equals(type) && exalogic && ssaZoneNames != null && !ssaZoneNames.isEmpty())
    {
      //check and show message.
      String ssaZone = ssaZoneNames.get(0);
      // Only the first SSA zone is checked.
      isEnabledForExalogicDeployment = new VTHomeDataStore().isExalogicZoneConfigured(ssaZone, "oracle_vm_zone");
      if (!isEnabledForExalogicDeployment)
      {
        String warningMessage = rb.getString("MSG_WARN_NOT_ENABLED_FOR_DEPLOYMENT");
        String formattedwarningMessage = MessageFormat.format(warningMessage, null);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, formattedwarningMessage, formattedwarningMessage, true, "emT:inlineMsgParentLayout");
      }
    }

    // -1 is kept when a comparison throws. A failed plugin check then counts as older, and a
    // failed manager check suppresses the mismatch warning.
    int pluginCompareVersion = -1;
    int ovmCompareVersion = -1;

    try
    {
      pluginCompareVersion = VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.7.0");
      ovmCompareVersion = VtServiceUtil.compareOVMManagerVersion(targetName, "oracle_vm_manager", "3.3.1");
    }
    catch (Exception ex)
    {
      logger.severe(ex.getMessage(), ex);
    }

    // The warning shows only when the agent plugin is older than the given plugin version and the
    // manager is at or above its given version.
    if (pluginCompareVersion < 0 && ovmCompareVersion >= 0)
    {
      String warMessage = VtCentralUiUtil.getVtCentralUIMsg("EXALOGIC_PLUGIN_MISMATCH",
          new String[] { "12.1.0.7.0" });
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, warMessage, warMessage, true, "emT:inlineMsgParentLayout");
    }

    try
    {
      TargetManager targetManager = TargetManager.getInstance();
      if (targetManager != null)
      {
        // A null target instance throws here; the outer catch logs it, and exalogic and emdUrl
        // stay unchanged.
        TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
        String is_exalogic = tInst.getProperty("is_exalogic");
        // Matching is case-insensitive, so "TRUE" also counts; any other value leaves the flag
        // false.
        if (is_exalogic != null && "true".equalsIgnoreCase(is_exalogic))
        {
          this.exalogic = true;
        }
        this.emdUrl = tInst.getEmdUrl();
        // exalogic, and emd not null.
        if (exalogic && this.emdUrl != null)
        {
          try
          {
            // On failure the result stays -1, which hides the exalogic deployment region in the
            // view.
            compareResultWithExaCptVTAgent = VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.5.0");
          }
          catch (Exception ex)
          {
            logger.fine("Error comparing VT Plugin verisons.", ex);
          }
        }

      }
      else
      {
        logger.severe("Error getting Target Manager.");
      }
    }
    catch (Exception ex)
    {
      logger.warning("Error getting Target Instance.");
    }
  }

  /**
   * Return the selected zone names.
   * 
   * @return selected zone names
   */
  public List<String> getSelectedZoneNames()
  {
    return selectedZoneNames;
  }

  /**
   * Return all zone names.
   * 
   * @return All zone names as List<String>
   */
  public List<String> getAllZoneNames()
  {
    return allZoneNames;
  }

  /**
   * Return the SSA zone names.
   * 
   * @return SSA Zone Names as List<String>
   */
  public List<String> getSSAZoneNames()
  {
    return ssaZoneNames;
  }

  /**
   * Return whether display SSA zone filter.
   * 
   * @return Boolean
   */
  public boolean isDisplaySSAZone()
  {
    // Throws if the SSA zone list was never loaded or is null.
    return ssaZoneNames.size() != 0;
  }

  public boolean isDisplayZoneFilter()
  {
    // The filter shows only when there are two or more comm zones; with 0 or 1 there is nothing to
    // choose. Throws if the list is null.
    return allZoneNames.size() != 0 && allZoneNames.size() != 1;
  }

  public String getDisplayFilterIcon()
  {
    // The enabled icon means a zone filter is applied. An empty selection means all targets.
    if (selectedZoneNames != null && selectedZoneNames.size() > 0)
    {
      return "/images/filter_ena.png";
    }
    else
    {
      return "/images/dot.png";
    }
  }

  /**
   * set the selected common zone names.
   * 
   * @param zoneNames
   */
  public void setSelectedCommZoneNames(List<String> zoneNames)
  {
    // Stores a copy, so later changes to the caller's list do not affect the selection. A null or
    // empty input gives an empty selection.
    selectedCommZoneNames = new ArrayList<String>();
    if (zoneNames != null && zoneNames.size() > 0)
    {
      this.selectedCommZoneNames.addAll(zoneNames);
    }
  }

  /**
   * get the selected common zone names.
   * 
   * @return List<String> zoneNames
   */
  public List<String> getSelectedCommZoneNames()
  {
    return selectedCommZoneNames;
  }

  /**
   * set the selected ssa zone names.
   * 
   * @param zoneNames
   */
  public void setSelectedSSAZoneNames(List<String> zoneNames)
  {
    // Stores a copy; a null or empty input gives an empty selection.
    selectedSSAZoneNames = new ArrayList<String>();
    if (zoneNames != null && zoneNames.size() > 0)
    {
      this.selectedSSAZoneNames.addAll(zoneNames);
    }
  }

  /**
   * get the selected ssa common zone names.
   * 
   * @return List<String> zoneNames
   */
  public List<String> getSelectedSSAZoneNames()
  {
    return selectedSSAZoneNames;
  }

  /**
   * Joins the selected zones with commas, for example [z1, z2] gives "z1,z2". A null or empty
   * selection shows the all-targets label.
   */
  public String getSelectedZoneNamesStr()
  {
    List<String> zones = new ArrayList<String>();
    if (selectedZoneNames != null)
    {
      zones.addAll(selectedZoneNames);
      StringBuffer sb = new StringBuffer();
      for (String zoneName : zones)
      {
        sb.append(zoneName).append(",");
      }
      // The length check only tells an empty selection from a non-empty one; a single
      // one-character name becomes "a," (length 2) and still goes through the trim.
      if (sb.length() > 1)
      {
        return sb.substring(0, sb.length() - 1);
      }
      else
      {
        return VtCentralUiUtil.getVtCentralUIMsg("VT_OVM_MANAGER_TARGETS");
      }
    }
    else
    {
      return VtCentralUiUtil.getVtCentralUIMsg("VT_OVM_MANAGER_TARGETS");

    }
  }

  /**
   * set the all targets value.
   * 
   * @param allTargets
   */
  public void setAllTargets(boolean allTargets)
  {
    // The three radio flags are kept mutually exclusive: setting one to true clears the other two.
    // Setting one to false changes only that flag.
    this.allTargets = allTargets;
    if (allTargets)
    {
      this.allZones = false;
      this.allSSAZones = false;
    }
  }

  public boolean isAllTargets()
  {
    return this.allTargets;
  }

  /**
   * set the all zones value.
   * 
   * @param allZones
   */
  public void setAllZones(boolean allZones)
  {
    this.allZones = allZones;
    if (allZones)
    {
      this.allTargets = false;
      this.allSSAZones = false;
    }
  }

  public boolean isAllZones()
  {
    return this.allZones;
  }

  /**
   * set the all ssa zones value.
   * 
   * @param allSSAZones
   */
  public void setAllSSAZones(boolean allSSAZones)
  {
    this.allSSAZones = allSSAZones;
    if (allSSAZones)
    {
      this.allTargets = false;
      this.allZones = false;
    }
  }

  public boolean isAllSSAZones()
  {
    return this.allSSAZones;
  }

  /**
   * The zone list control is disabled unless its matching radio is chosen.
   */
  public boolean isDisabledAllZones()
  {
    return !this.allZones;
  }

  public boolean isDisabledAllSSAZones()
  {
    return !this.allSSAZones;
  }

  /**
   * The height is worked out again on each read from whether the zone filter shows, so any value
   * set from outside is overwritten.
   */
  public String getTopHeight()
  {
    if (isDisplayZoneFilter())
    {
      this.setTopHeight("20px");
    }
    else
    {
      this.setTopHeight("0px");
    }
    return topHeight;
  }

  public void setTopHeight(String height)
  {
    this.topHeight = height;
  }

  /**
   * Applies the popup choice. All targets gives an empty selection, meaning no filter. If no flag
   * is set, the previous selection is kept. The status is saved so the next popup open can restore
   * it.
   */
  public void handleSelectedZoneNames()
  {
    if (this.allTargets)
    {
      this.selectedZoneNames = new ArrayList<String>();
    }
    else if (this.allZones)
    {
      this.selectedZoneNames = new ArrayList<String>();
      this.selectedZoneNames.addAll(this.selectedCommZoneNames);
    }
    else if (this.allSSAZones)
    {
      this.selectedZoneNames = new ArrayList<String>();
      this.selectedZoneNames.addAll(this.selectedSSAZoneNames);
    }

    selectedStatus = new boolean[] { allTargets, allZones, allSSAZones };
  }

  /**
   * Restore the selection state saved by the last applied filter; called when the filter popup is fetched.
   */
  public void resetSelectedStatus()
  {
    this.allTargets = selectedStatus[0];
    this.allZones = selectedStatus[1];
    this.allSSAZones = selectedStatus[2];

    if (this.allTargets)
    {
      this.selectedCommZoneNames = new ArrayList<String>();
      this.selectedCommZoneNames.addAll(this.allZoneNames);
      this.selectedSSAZoneNames = new ArrayList<String>();
      this.selectedSSAZoneNames.addAll(this.ssaZoneNames);
    }
    else if (this.allZones)
    {
      this.selectedCommZoneNames = new ArrayList<String>();
      this.selectedCommZoneNames.addAll(this.selectedZoneNames);
      this.selectedSSAZoneNames = new ArrayList<String>();
      this.selectedSSAZoneNames.addAll(this.ssaZoneNames);
    }
    else if (this.allSSAZones)
    {
      this.selectedSSAZoneNames = new ArrayList<String>();
      this.selectedSSAZoneNames.addAll(this.selectedZoneNames);
      this.selectedCommZoneNames = new ArrayList<String>();
      this.selectedCommZoneNames.addAll(this.allZoneNames);
    }
  }

  public boolean isExalogic()
  {
    return this.exalogic;
  }

  public String getFirstZoneName()
  {
    String retVal = null;
    // Returns null when there are no comm zones.
    if (allZoneNames != null && allZoneNames.size() > 0)
    {
      retVal = allZoneNames.get(0);
    }
    return retVal;
  }

  public String getFirstZoneType()
  {
    return "oracle_vm_zone";
  }

  public int getCompareResultWithExaCptVTAgent()
  {
    return compareResultWithExaCptVTAgent;
  }
}
