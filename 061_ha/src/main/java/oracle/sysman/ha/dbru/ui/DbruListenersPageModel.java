package oracle.sysman.ha.dbru.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.db.config.ui.emdbu.EmdbuListenerUIInfo;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.emo.util.dbupgrade.ListenerTaskInfo;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

/**
 * This class implements PageFlowModel functionality to support Listeners task page.
 * It contains code to get the list of available listeners common to primary and standby sites.
 * It also contains code to setup validation on the Listeners page.
 */
public class DbruListenersPageModel extends DbruBasePageModel
{

    private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruListenersPageModel.class);

    private List<SelectItem> m_commonListeners;
    private ListenerTaskInfo m_selectedCommonListener;
    private List<ListenerTaskInfo> m_commonListenerInfos;
    
    /**
     * Flag indicates whether validation on the primary database is completed or not.
     */
    private boolean isPrimaryDBValidationSuccess = false;

    /**
     * Flag indicates whether validation on the standby database is completed or not.
     */
    private boolean isStandbyDBValidationSuccess = false;

    /**
     * is primary and standby are on same host.
     */
    private boolean isPrimaryAndStandbyOnSameHost = false;


    /**
     * Method implements functionality to initialize data for the Listeners page.
     * It fetches the list of all common available Listeners at primary and standby.
     * Databases registered with the Grid Infrastructure listener and logical databases are skipped.
     *
     * A good listener
     *   1. The Listener should be UP.
     *   2. It should run from the destination Oracle Home, or have a version not lower than the destination version.
     *   3. It should be available for every considered database.
     */
    @Override
    public void initializeData()
    {
      s_log.debug("DbruListenersPageModel.initializeData: Entered.");
      
      List<DBInfo> allDBs = getDataBean().getAllDBList();

      // Stays null until the first considered database yields listeners, so the first list seeds
      // the intersection rather than being intersected with an empty list.
      List<String> commonLsnrs = null;
      
      for(DBInfo db : allDBs)
      {
          // Skipped databases take no part in the intersection; if every database is skipped the
          // result is an empty list, not null.
          if(db.isRegisteredWithGILsnr() || db.isLogical())
            continue;
          
          String tnsAdmin = null;
          
          try
          {
            tnsAdmin = DbruUtil.getTnsAdmin(db.getTargetName(),db.getTargetType(),db.getHostCredRef());
          }
          catch(Exception e)
          {
            s_log.debug("DbruListenersPageModel.initializeData: Exception caught.", e);
            // A failure to read TNS_ADMIN aborts the whole page initialization instead of skipping
            // this database.
            throw new UnsupportedOperationException(e);
          }
          
          List<String> lsnrTargets = null;
          EntityManager manager = EntityManager.instance();
          try {
            // A non-empty TNS_ADMIN means listeners are read from the listener.ora in that
            // directory; otherwise they are looked up in the destination Oracle Home.
            if (tnsAdmin != null && !tnsAdmin.isEmpty())
              lsnrTargets = DbruUtil.getListenersFromListenerOraDir(db.getHost(), tnsAdmin, getReposConn());
            else
              lsnrTargets = DbruUtil.getListenersInOracleHome(db.getHost(), db.getDestOracleHome(), db.getOsType(), getReposConn());
          } catch (SQLException e) {
            // On a repository error the list stays null, which the check below treats as "no
            // listeners", emptying the common set.
            s_log.debug("DbruListenersPageModel.initializeData: Exception caught while fetching listener list from repos for " + db.getTargetName(), e);
          }
          
          // One considered database with no listeners means no listener can be common to all, so
          // the result is emptied and the scan stops.
          if(lsnrTargets == null || lsnrTargets.isEmpty())
          {
            commonLsnrs = new LinkedList<String>();
            break;
          }
          
          // Entries take the form "name:port"; the intersection compares these strings, so the
          // same name on a different port counts as a different listener.
          List<String> lsnrNamePort = new LinkedList<String>();
          // Iterate through existing Listeners and filter the ones based on listener status and version.
          for(String lsnr : lsnrTargets)
          {
            EmdbuListenerUIInfo lsnrInfo = null;

            // TODO: Pass through an Assoc Array and ensure ListenerInfo is not fetched again and again.
            try{
              lsnrInfo = DbruUiUtil.getListenerInfo(getReposConn(),manager,lsnr,"register");
            }catch(Exception e)
            {
              s_log.error("DbruListenersPageModel.initializeData: Exception caught while fetching listener info for "+lsnr, e);
              // A listener whose details cannot be fetched is dropped for this database only,
              // which also drops it from the common set.
              continue;
            }

            if(lsnrInfo != null)
            {
              // If listener target is not up, do not add it to list.
              boolean isUp = false;
              try
              {
                isUp = DbruUtil.getListenerTargetStatus(lsnr, getReposConn());
              }
              catch(SQLException e)
              {
                s_log.error("DbruListenersPageModel.initializeData: Exception caught while fetching target status for "+lsnr, e);
                continue;
              }
              if(isUp){

                boolean isVersionGood = false;
                // Check listener type
                // 1. If its on destination Oracle Home, it's good
                // 2. Else, check listener version and make sure it's not lower than the destination version

                // TODO: Check whether listener is redundant - meaning, is it not used to register anything to Grid Infra.

                // If the listener is in destination Oracle Home, then we dont need version of the listener.
                if(!db.getDestOracleHome().equals(lsnrInfo.getHome()))
                {
                  String version = null;
                  try
                  {
                    version = ConfigUtil.getOracleHomeVersion(lsnr,"oracle_listener",db.getHostCredRef(),
                                                              lsnrInfo.getHome(),getDataBean().getOmsPerlPath());
                  }catch(Exception e)
                  {
                    s_log.error("DbruListenersPageModel.initializeData: Exception caught while fetching listener version for "+lsnr, e);
                    continue;
                  }

                  // compareVersions returning anything other than -1 is taken as equal or newer; a
                  // null version leaves the listener rejected.
                  if(version != null && VersionUtil.compareVersions(version, db.getDestVersion()) != -1)
                    isVersionGood = true;
                }
                else
                {
                  isVersionGood = true;
                }

                if(isVersionGood)
                  lsnrNamePort.add(lsnrInfo.getName()+":"+lsnrInfo.getPort());
              }
            }
          }
          
          // No listener passed the status and version filters for this database, so nothing can be
          // common.
          if(lsnrNamePort.isEmpty())
          {
            commonLsnrs = new LinkedList<String>();
            break;
          }
          
          // The first database's list becomes the working set and is trimmed in place by retainAll
          // for each later database.
          if(commonLsnrs == null)
            commonLsnrs = lsnrNamePort;
          else
            commonLsnrs.retainAll(lsnrNamePort);
          
          // Once the intersection is empty, checking further databases cannot add anything back.
          if(commonLsnrs.isEmpty())
            break;
      }

      // No database was considered, e.g. all are registered with Grid Infra.
      if(commonLsnrs == null)
        commonLsnrs = new LinkedList<String>();

      m_commonListeners = new LinkedList<SelectItem>();
      m_commonListenerInfos = new ArrayList<ListenerTaskInfo>();
      for(String lsnr : commonLsnrs){
        ListenerTaskInfo listenerInfo = new ListenerTaskInfo();
        // Relies on the "name:port" form built above; a name containing ':' would split wrongly.
        listenerInfo.setName(lsnr.split(":")[0]);
        listenerInfo.setPort(lsnr.split(":")[1]);
        // "register" marks an existing listener; getValidationRequestSteps treats anything other
        // than "CREATE" (case-insensitive) as existing.
        listenerInfo.setType("register");
        m_commonListenerInfos.add(listenerInfo);
        m_commonListeners.add(new SelectItem(listenerInfo,lsnr));
      }
      
      // The first common listener is preselected, which also stores it in the data bean; with no
      // common listeners nothing is selected and local validation fails.
      if(m_commonListenerInfos.size() != 0)
        setSelectedCommonListener(m_commonListenerInfos.get(0));

      // Check for if primary and standby are on the same host
      DBInfo primary = getDataBean().getPrimaryInfo();
      DBInfo standby = getDataBean().getSelectedStandby();
      // Host names are compared case-insensitively, and a null host on either side leaves the flag
      // false.
      if (primary.getHost() != null && standby.getHost() != null && primary.getHost().equalsIgnoreCase(standby.getHost())) {
        isPrimaryAndStandbyOnSameHost = true;
      }
      
      // Calling Base class initializeData at the end.
      // Make sure common listeners are set and the selected common listener is set when we call Base class initializeData().
      super.initializeData();
    }

    /**
     * Setter for building the common listeners and their port numbers.
     * @param m_commonListeners
     */
    public void setCommonListeners(List<SelectItem> m_commonListeners) {
        this.m_commonListeners = m_commonListeners;
    }

    /**
     * Getter for common listeners and their port numbers.
     * @return
     */
    public List<SelectItem> getCommonListeners() {
        return m_commonListeners;
    }

    /**
     * Setter for the selected common listener.
     * @param m_selectedCommonListener
     */
    public void setSelectedCommonListener(ListenerTaskInfo m_selectedCommonListener) {
      this.m_selectedCommonListener = m_selectedCommonListener;
      
      //!! Register it in DataBean.
      getDataBean().setCommonListener(m_selectedCommonListener);
    }

    /**
     * Getter for the selected common listener.
     * @return
     */
    public ListenerTaskInfo getSelectedCommonListener() {
        return m_selectedCommonListener;
    }

    /**
     * Method overrides performLocalValidations.
     * This method adds additional validation to check if user has selected a common listener.
     * @return
     * @throws UnsupportedOperationException
     * @throws ValidationException
     */
    @Override
    public List<DbruValidationMessage> performLocalValidations() throws UnsupportedOperationException, ValidationException
    {

      // Blocks the page before the base validations run when no listener has been chosen or added.
      if(getSelectedCommonListener() == null)
        throw new ValidationException(getMsgBundle().getString("NO_LISTENER_SELECTED_WARNING"));

      return super.performLocalValidations();
    }


    /**
     * Sets DBCA based rconfig validation steps for listeners page.
     * @return
     */
    @Override
    public ArrayList<ValidationStep> getValidationRequestSteps() {
      // Builds at most one rconfig step, or none when both sites use the Grid Infrastructure
      // listener.
      s_log.debug("Entering method: getValidationRequestSteps");

      ArrayList<ValidationStep> stepList = new ArrayList<ValidationStep>();

      // If primary and standby are both registered with the Grid Infra listener, then there is no
      // listener related validation. Return empty validation steps.
      if(getDataBean().getPrimaryInfo().isRegisteredWithGILsnr() &&
         getDataBean().getSelectedStandby().isRegisteredWithGILsnr())
        return stepList;

      ValidationStep step;

      step = new ValidationStep("RConfigValidation");
      //set step name
      String stepName = getMsgBundle().getString("LISTENER_CHECK_GROUP");
      step.setValidationName(stepName);

      //set task ids for a step
      ArrayList taskIds = new ArrayList();
      taskIds.add("oracle.net.ca.cx.ListenerSelectionCheck");
      step.setValidationTaskIds(taskIds);

      HashMap params = new HashMap();

      // Reads the selection from the data bean, which setSelectedCommonListener keeps in step with
      // this model; a null selection here would throw.
      ListenerTaskInfo selectedCommonlistener = getDataBean().getCommonListener();
      // A listener added in the dialog is typed "create" and matches case-insensitively, so its
      // name and port go to the check as a new listener.
      if (selectedCommonlistener.getType().equalsIgnoreCase("CREATE")) {

        s_log.debug("Including new listener name and port in listener check");
        params.put("newListenerName", selectedCommonlistener.getName());
        params.put("newListenerPort", selectedCommonlistener.getPort());
      } else {
        s_log.debug("Including existing listener names in listener check");
        params.put("existingListenerNames", selectedCommonlistener.getName());
      }

      step.setParameters(params);
      stepList.add(step);

      s_log.debug("Leaving method: getValidationRequestSteps");

      return stepList;
    }

    /**
     * Returns the cache key for caching validation results.
     * @return
     */
    @Override
    public String getValidationCacheKey()
    {
      return "dbruListeners";
    }

    /**
     * Callback when previous validation results are invalidated.
     */
    @Override
    public void previousValidationInvalidated()
    {
      super.previousValidationInvalidated();
    }

    /**
     *  Over riding method to get the validation Lists
     * @return List of DBInfos for which the validation has to be done
     */
     @Override
     public List<DBInfo> getValidationDBList() 
     {
      // Picks the next database to validate. A cluster side is marked as passed without
      // validation, and for two single-instance databases the primary is returned first, then the
      // standby once the primary has passed.
      DBInfo primary = getDataBean().getPrimaryInfo();
      DBInfo selectedStandby = getDataBean().getSelectedStandby();
      List<DBInfo> dbList = new ArrayList<DBInfo>();
      if(primary.isCluster() && !selectedStandby.isCluster()) 
      {
        isPrimaryDBValidationSuccess = true;
        dbList.add(selectedStandby);
      }  
      else if(selectedStandby.isCluster() && !primary.isCluster())
      {
        isStandbyDBValidationSuccess = true;
        dbList.add(primary);
      }
      else if(primary.isCluster() && selectedStandby.isCluster())
      {
        isPrimaryDBValidationSuccess = true;
        isStandbyDBValidationSuccess = true;    
      }
      else
      {
        if(!isPrimaryDBValidationSuccess)
        {        
          // Primary still pending: only the primary is validated in this round.
          dbList.add(primary);
        }
        // Both flags true yields an empty list, meaning nothing is left to validate.
        if(isPrimaryDBValidationSuccess && !isStandbyDBValidationSuccess)
        {
          dbList.add(selectedStandby);
        }             
      }
      return dbList;
     }

    @Override
    protected void finalize() throws Throwable
    {
      super.finalize();
    }

    @Override
    public void invalidateValidationResults() 
    {
      // Resets the steps, user responses and counts, then clears both per-site flags so the next
      // validation starts again from the primary.
      getDataBean().getValidationIntgBean().setValidationListener(this);
      getDataBean().getValidationIntgBean().clearStepsCache();
      getDataBean().getValidationIntgBean().clearUserResponse();
      previousValidationInvalidated();
      getDataBean().getValidationIntgBean().clearValidationCountsCache(); 
      setIsPrimaryDBValidationSuccess(false);
      setIsStandbyDBValidationSuccess(false);
    }
    
    @Override
    public void onReturnValidationResponse(boolean b) throws ValidationException 
    { 
      // A failed result is passed through unchanged and no flag is set.
      if(!b)
      {
        super.onReturnValidationResponse(b);
      }
      else if(!isPrimaryDBValidationSuccess) 
      {
        // The primary passing is reported to the base class as not yet complete unless the standby
        // has already passed, so a pending standby round still has to run.
        isPrimaryDBValidationSuccess = b;
        super.onReturnValidationResponse(isStandbyDBValidationSuccess);
      }
      else
      {
        isStandbyDBValidationSuccess = b;
        super.onReturnValidationResponse(true);     
      }
    }

    /**
     * Getter for isPrimaryDBValidationSuccess.
     * @return
     */
    public boolean getIsPrimaryDBValidationSuccess()
    {
      return isPrimaryDBValidationSuccess;
    }

    /**
     * Getter for isStandbyDBValidationSuccess.
     * @return
     */
    public boolean getIsStandbyDBValidationSuccess()
    {
      return isStandbyDBValidationSuccess;
    }
    
    /**
     * Setter for isPrimaryDBValidationSuccess.
     * @param status
     */
    public void setIsPrimaryDBValidationSuccess(boolean status)
    {
      isPrimaryDBValidationSuccess = status;
    }

    /**
     * Setter for isStandbyDBValidationSuccess.
     * @param status
     */
    public void setIsStandbyDBValidationSuccess(boolean status)
    {
      isStandbyDBValidationSuccess = status;
    }

    /**
     * Set primary and standy on the same host.
     * @param isPrimaryAndStandbyOnSameHost
     */
    public void setPrimaryAndStandbyOnSameHost(boolean isPrimaryAndStandbyOnSameHost) {
    this.isPrimaryAndStandbyOnSameHost = isPrimaryAndStandbyOnSameHost;
    }

    /**
     * Getter for isPrimaryAndStandbyOnSameHost.
     * @return
     */
    public boolean isPrimaryAndStandbyOnSameHost() {
      return isPrimaryAndStandbyOnSameHost;
    }

}
