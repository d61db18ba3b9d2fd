/*
 * View bean for the OFT trial home page, which has three tabs: results, test environment and
 * configuration. It maps each tab component id to a tab name. When a tab expands, it records that
 * tab's name in the OftTrialHomeViewModel it resolves from page flow scope. refresh repaints the
 * trial info panel and the tabs. The test environment link either opens that tab or warns if it is
 * already open.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeWithTabView;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View bean for OFT Trial Home Page
 */
public class OftTrialHomeView extends AbstractTrialHomeWithTabView
{
  public static final String TRIAL_RESULT_TAB_ID = "sdi_results";
  public static final String TRIAL_TESTENVIRONMENT_TAB_ID = "sdi_testEnvironment";
  public static final String TRIAL_CONFIGURATION_TAB_ID = "sdi_configuration";

  private static final Logger s_logger = Logger.getLogger(OftTrialHomeView.class);

  /**
   * Static and filled once in the static block, so every instance shares the same id-to-name
   * table.
   */
  private static Map<String, String> tabIdNameMap = new HashMap<String, String>();
  static {
    tabIdNameMap.put(TRIAL_RESULT_TAB_ID, "trial-result-tab");
    tabIdNameMap.put(TRIAL_TESTENVIRONMENT_TAB_ID, "trial-testenvironment-tab");
    tabIdNameMap.put(TRIAL_CONFIGURATION_TAB_ID, "trial-configuration-tab");
  }

  @Override
  public String getModelBeanId()
  {
    return "pageFlowScope.ssa_taas_oft_trialhomeViewModel";
  }

  @Override
  public Map<String, String> getTabIdNameMap()
  {
    return tabIdNameMap;
  }

  @Override
  public Logger getLogger()
  {
    return s_logger;
  }

  @Override
  public void handleTabClicked(DisclosureEvent event)
  {
    // The base handling runs first, and the disclosed name is recorded only for an expand event,
    // not for a collapse.
    super.handleTabClicked(event);
    if (event.isExpanded())
    {
      String disclosedTabName = tabIdNameMap.get(event.getComponent().getId());      
      if(disclosedTabName == null) {
        // fall back to the result tab for unknown component ids
        disclosedTabName = "trial-result-tab";
      }
      getOftTrialHomeViewModel().setDisclosedTabName(disclosedTabName);      
    }
  }

  @Override
  public void refresh()
  {
    super.refresh();
      
    // Marks the trial info panel for partial page rendering so it is redrawn along with the tabs.
    AdfUtil.addPartialTarget(getRpglTrialInfo());
    refreshTabsUI();
  }
  
  public OftTrialHomeViewModel getOftTrialHomeViewModel()
  {
    return (OftTrialHomeViewModel)AdfUtil.resolveVariable("pageFlowScope.ssa_taas_oft_trialhomeViewModel");
  }

/**
 * The outcome depends on the test environment tab component. If it is missing, an error naming the
 * expected id is shown. If it is already disclosed, a warning is shown. Otherwise the tab is
 * disclosed.
 */
public void handleTestEnvLinkClicked(ActionEvent actionEvent) {
    RichShowDetailItem di = getTabComponentById(TRIAL_TESTENVIRONMENT_TAB_ID);
    if (di != null)
    {
      if (di.isDisclosed())
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, MessageUtil.getDefaultBundleString("TAAS_COMMON_WARNING_SUMMARY"),
            MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OFT_WARNING_TEST_ENV_TAB_ALREADY_OPEN"));
      }
      else
      {
        // discloseTab takes the tab name from tabIdNameMap, not the component id.
        discloseTab("trial-testenvironment-tab");
      }
    }
    else
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"),
          MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OFT_ERROR_INVALID_TEST_ENV_ID", new String[] {TRIAL_TESTENVIRONMENT_TAB_ID}));      
    }    
  }
  
  private ComponentReference<RichPanelGroupLayout> rpglTrialInfo;

  public void setRpglTrialInfo(RichPanelGroupLayout rpglTrialInfo)
  {
    // The panel is held through a ComponentReference rather than as a direct field reference.
    this.rpglTrialInfo = setCompRef(rpglTrialInfo);
  }

  public RichPanelGroupLayout getRpglTrialInfo()
  {
    return getComp(this.rpglTrialInfo);
  }
}
