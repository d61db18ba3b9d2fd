/*
 * Loads the four counters shown on the TaaS home tab and exposes them as bean properties.
 * initializeData is the HomeContainerTabViewModel hook the container model calls for the home tab.
 * It counts in-progress trials with a status search, reads the asset count, takes the current
 * user's instance usage from QuotaManager and reads the environment count.
 */
package oracle.sysman.ssa.taas.ui.home;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.EnvironmentMgmtException;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Class named TaasHomeViewModel to handle data related to the TaaS Home tab
 */
public class TaasHomeViewModel implements HomeContainerTabViewModel
{
  private static final Logger _logger = Logger.getLogger(TaasHomeViewModel.class);
  private static String TAAS_USERHOME_ERROR_TITLE_LOADING = "TAAS_USERHOME_ERROR_TITLE_LOADING";

  /**
   * All four counters start at 0 and change only when initializeData assigns them.
   */
  private long runningTrial;
  private long usedMachine;
  private long newAsset;
  private long newEnv;
  
  @Override
  public void initializeData() {
    try {
      TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
      BasicSearchCriterion rtnObj = new BasicSearchCriterion();
      List<BasicSearchCriterion.SearchItem> items = new ArrayList<BasicSearchCriterion.SearchItem>();
      BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
      nameItem = rtnObj.new SearchItem();
      nameItem.setBindingName("STATUS");
      // The status filter value is the integer code of IN_PROGRESS, converted to a string.
      nameItem.setValue(TrialStatus.IN_PROGRESS.getTrialStatusIntvalue() + "");
      rtnObj.setSelectedSearchItem(nameItem);
      List<Trial> lsRunningTrials = tcSearchMgr.listTrials(rtnObj, -1);
      // A null result counts as 0 running trials.
      this.runningTrial = lsRunningTrials == null ? 0 : lsRunningTrials.size();
      this.newAsset = tcSearchMgr.getAssetCount();
        
      QuotaManager qm = QuotaManager.getInstance();
      // Usage is summed for the current EM user, so usedMachine is a per-user figure.
      Usage usage = qm.getTotalUsage(EMSecurityContext.getSecurityContext().getEMUser());
      EnvironmentManager em = EnvironmentManager.getInstance();
      this.usedMachine = usage.getNumOfInstance();
      this.newEnv = em.getEnvironmentsCount();
    } catch (Exception ex){
      _logger.severe("populdateData", ex);
      String errorTitle = MessageUtil.getDefaultBundleString(TAAS_USERHOME_ERROR_TITLE_LOADING);
      // Environment management errors go to the top inline message; all other exceptions go to a
      // popup dialog.
      if (ex instanceof EnvironmentMgmtException) {
        MessageUtil.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, ex.getLocalizedMessage());
      } else  {
        MessageUtil.displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, ex.getLocalizedMessage());
      }
    }
  }

  public long getRunningTrial()
  {
    return runningTrial;
  }

  public void setRunningTrial(long runningTrial)
  {
    this.runningTrial = runningTrial;
  }

  public long getUsedMachine()
  {
    return usedMachine;
  }

  public void setUsedMachine(long usedMachine)
  {
    this.usedMachine = usedMachine;
  }

  public long getNewAsset()
  {
    return newAsset;
  }

  public void setNewAsset(long newAsset)
  {
    this.newAsset = newAsset;
  }

  public long getNewEnv()
  {
    return newEnv;
  }

  /**
   * Takes an int, which widens into the long field, unlike the other setters.
   */
  public void setNewEnv(int newEnv)
  {
    this.newEnv = newEnv;
  }
}
