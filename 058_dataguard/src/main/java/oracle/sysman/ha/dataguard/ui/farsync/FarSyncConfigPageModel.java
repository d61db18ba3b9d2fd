/*
 * Backs the far sync configuration page. initializeData builds a default procedure name, picks a
 * default listener from those found on the destination host, gathers the standbys eligible as redo
 * destinations and, for ASM storage, loads the host's disk groups. performValidations then checks
 * the required fields and the listener choice, joins the chosen redo-destination standbys into the
 * data bean, and runs storage and read-only Oracle home checks that may throw or return warnings.
 * performValidations reads the listener list saved by initializeData and the standby selection
 * pushed in by the view, so initializeData should run first.
 */
package oracle.sysman.ha.dataguard.ui.farsync;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.sysman.db.config.model.dbclone.beans.ListenerDataBean;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.dbconfig.DiskGroupAttributes;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.ha.dataguard.model.DGValidationMessage;
import oracle.sysman.ha.dataguard.model.DataGuardUtil;

/**
 * Model class for Far sync configuration page. Recovery area, database area, listener information and standbys
 * for redo destination are collected in this page.
 * 
 */
public class FarSyncConfigPageModel extends FarSyncBasePageModel
{
  private static final Log4jLogger s_log                              = Log4jLogger.getInstance(FarSyncConfigPageModel.class);

  /**
   * Standbys offered as redo destinations, rebuilt on each initializeData call.
   */
  List<DBInfo>                     phyStbyList;
  /**
   * Rows the user picked in the standby table, set by the view through setRedoDestStandbys.
   */
  List<DBInfo>                     redoDestStandbyList;
  boolean                          isPhyStbyExist;
  boolean                          isRedoDestSelected;
  /**
   * Names of standbys whose redo source is not the primary; these are left out of phyStbyList.
   */
  private List<String>             stbysWithNonPrimaryRedoSource ;
  private List<ListenerDataBean>   listeners;
  
  private String                   listenerListEmpty                  = "";
  private ArrayList<DiskGroupAttributes> diskGroupList = new ArrayList<DiskGroupAttributes>();

  /* (non-Javadoc)
   * @see oracle.sysman.ha.dataguard.ui.farsync.FarSyncBasePageModel#initializeData()
   */
  @Override

  public void initializeData() throws Exception
  {
    //let us construct the procedure name using timestamp
    String procedureName = "CREATE_FAR_SYNC_" + getDataBean().getTarget() + "_" + new Timestamp(new java.util.Date().getTime()). toString(). replaceAll("[^0-9]", "");
    // Timestamp.toString gives a date, time and fraction form, and stripping every non-digit
    // leaves one run of digits. The name is therefore "CREATE_FAR_SYNC_", the target, an
    // underscore and those digits.
    getDataBean().setProcedureName(procedureName);
    getDataBean().setProcedureDesc(getMsgBundle().getString("CREATE_FARSYNC_DP_DESC"));
    
    // retreiving the listener details
    List<ListenerDataBean> existingLsnrTargets = null;
    String existingLsnrName = null;
    String existingLsnrPort = null;
    String existingLsnrProtocol = null;
    
    // The listener list is kept even when null or empty; validateListener treats a null list as
    // empty.
    existingLsnrTargets = DataGuardUtil.getListenersOnHost(getDataBean().getDestHostName(), getReposConn());
    setListeners(existingLsnrTargets);
    if(existingLsnrTargets != null && !existingLsnrTargets.isEmpty())
    {
      // The first listener found is the default and starts out selected.
      ListenerDataBean firstLsnr = existingLsnrTargets.get(0);
      existingLsnrName = firstLsnr.getListenerName();
      existingLsnrPort = firstLsnr.getListenerPort();
      existingLsnrProtocol = firstLsnr.getListenerProtocol();
      firstLsnr.setSelected(true);
      for (ListenerDataBean lsnr : existingLsnrTargets)
      {
        // If the first listener is already a grid infrastructure listener, the inner test fails
        // for every entry and the first listener stays selected.
        if (lsnr.isGiListener() && !lsnr.getListenerName().equals(existingLsnrName))
        {
          // The first matching grid infrastructure listener takes the name, port and protocol,
          // and the loop stops there, so only one entry stays selected.
          if (!firstLsnr.isGiListener())
          {
            existingLsnrName = lsnr.getListenerName();
            existingLsnrPort = lsnr.getListenerPort();
            existingLsnrProtocol = lsnr.getListenerProtocol();
            firstLsnr.setSelected(false);
            lsnr.setSelected(true);
            break;
          }
        }
      }     
    }
    // With no listeners on the host, the name and port stay null and the bean keeps whatever
    // listener values it already had.
    if (existingLsnrName != null && existingLsnrPort != null)
    {
      getDataBean().setListenerName(existingLsnrName);
      getDataBean().setListenerPort(existingLsnrPort);
      getDataBean().setListenerProtocol(existingLsnrProtocol);
    }
    
    
     // The standby names returned here are later matched against DBInfo.getName with indexOf,
     // which is an exact, case-sensitive comparison.
     stbysWithNonPrimaryRedoSource = DataGuardUtil.getNonPrimaryRedoSrcStandbys(getDataBean().getSrcDBConnection());
     // A fresh list on each call keeps a rerun from carrying over earlier entries.
     phyStbyList = new LinkedList<DBInfo>();
     
    //Initially we will display the eligible list of phy, logical & snapshot standbys for redo dest
    ConfigBean configBean = getDataBean().getConfigBean();
    if(configBean != null)
    {
      List<DBInfo> standbyList = configBean.getStandbyDBList();
      for (DBInfo standby : standbyList)
      {
        /*
         * Only phy, logical and snapshot standbys whose redo source is the primary are eligible for redo target.
         */
        if (standby.getStandbyType().equalsIgnoreCase("physical") || standby.getStandbyType().equalsIgnoreCase("logical") || standby.getStandbyType().equalsIgnoreCase("snapshot") )
        {
          // The standby type test above ignores case, but this name check does not.
          if(stbysWithNonPrimaryRedoSource.indexOf(standby.getName()) < 0)
          {
            phyStbyList.add(standby); 
          }
        }
      }
    }    
    
    // The flag is only ever set to true here, so a rerun that finds no standbys leaves an earlier
    // true in place.
    if (!phyStbyList.isEmpty())
    {
      setPhyStbyExist(true);
    }

    // Disk groups load only when an ASM target is found on the destination host; otherwise the
    // list keeps its earlier value, which starts out empty.
    if (getDataBean().getStorageType().equals("ASM_STORAGE"))
    {
      String asmTargetName = DataGuardUtil.getAsmTargetName(getDataBean().getDestHostName(), getReposConn());
      if (!DataGuardUtil.isNullOrEmpty(asmTargetName))
      {
        setDiskGroupList(DataGuardUtil.getListOfAsmDiskGroups(asmTargetName, getReposConn()));
      }
    }
  }


  /**
   * Perform validations on user provided input.
   * 
   * @return List of warning messages
   * @throws Exception
   */
  @Override
  public List<DGValidationMessage> performValidations() throws Exception
  {
    // Each required-field check throws on the first missing value, so the user sees one error at a
    // time, in this order: recovery area and size, database area, procedure name.
    if(DataGuardUtil.isNullOrEmpty(getDataBean().getRecoveryArea()) || DataGuardUtil.isNullOrEmpty(getDataBean().getRecoveryAreaSize()) )
    {
      throw new ValidationException(getMsgBundle().getString("ERR_MISSING_RECOVERY_AREA_DETAILS"));
    }
    
    if(DataGuardUtil.isNullOrEmpty(getDataBean().getDatabaseArea()))
    {
      throw new ValidationException(getMsgBundle().getString("ERR_MISSING_DATABASE_AREA_DETAILS"));
    }
  
    if(DataGuardUtil.isNullOrEmpty(getDataBean().getProcedureName()))
    {
      throw new ValidationException(getMsgBundle().getString("ERR_MISSING_PROCEDURE_NAME"));
    }

    // Any ValidationException from the listener check stops validation before the redo-destination
    // value or the storage are touched.
    validateListener();
    
    // Builds a comma-separated list of unique names, for example "sb1,sb2" for two standbys.
    // Because of the emptiness guard, deleting the last character always removes a trailing comma.
    // An empty or null selection clears the earlier bean value and flag.
    if (redoDestStandbyList != null && !redoDestStandbyList.isEmpty())
    {
      StringBuilder standbys = new StringBuilder();
      for (DBInfo standby : redoDestStandbyList)
      {
        standbys.append(standby.getDbUniqueName()).append(",");
      }

      // delete the last comma
      standbys.deleteCharAt(standbys.length() - 1);
      // For example, two selected standbys with unique names sb1 and sb2 are stored as "sb1,sb2".
      getDataBean().setRedoDestStandbys(standbys.toString());
      
      setRedoDestSelected(true);
    }
    else
    {
      getDataBean().setRedoDestStandbys(null);
      setRedoDestSelected(false);
    }
    
    FarSyncDataBean dataBean = getDataBean();
    List<DGValidationMessage> warns = new ArrayList<DGValidationMessage>();
    
    // This test ignores case; every other storage type, not only FILE_SYSTEM, takes the file
    // system branch.
    if (dataBean.getStorageType().equalsIgnoreCase("ASM_STORAGE"))
    {
      validateAsmStorage(dataBean);
    }
    else
    {
      //In case of file storage, we will make ROOH validations also.
      StandbyUtil.validateFileSystemStorage(dataBean.getDatabaseArea(), dataBean.getRecoveryArea(), dataBean.getRecoveryAreaSize(),
          dataBean.getDestHostName(), dataBean.getDestOracleHome(), dataBean.getDestSid(), dataBean.getOmsPerlPath(), dataBean.isNT(),
          getReposConn(), dataBean.getDestHostCredRef(), dataBean.getDbCredRef(), getMsgBundle(), getLocale());

      // get ROOH information of the destination home
      ROOHConfig roohConfig = ConfigUtil.getROOHConfig(getReposConn(), dataBean.getDestHostName(), dataBean.getDestHostCredRef(),
          dataBean.getOmsPerlPath(), dataBean.getDestOracleHome());

      // Without ROOH details the page cannot judge the home, so it fails with a plain Exception
      // naming the home and host.
      if (roohConfig == null)
      {
        throw new Exception(MessageFormat.format(getMsgBundle().getString("FETCH_ROOH_POJO_FOR_OH_ERROR"), dataBean.getDestOracleHome(),
            dataBean.getDestHostName()));
      }
      boolean roohCompliance = true;
      // Checks run only for a read-only Oracle home: the database area first, then the recovery
      // area. If ROOH issues count as errors, the first failing area throws. Otherwise each
      // failing area adds one warning, so up to two warnings come back.
      if (roohConfig != null && roohConfig.isROOH())
      {
        roohCompliance = ConfigUtil.validateROOHCompliance(roohConfig, dataBean.getDatabaseArea());
        if (!roohCompliance)
        {
          if (roohConfig.isROOHIssueAnError())
          {
            throw new ValidationException(MessageFormat.format(getMsgBundle().getString("ROOH_DB_AREA_ERROR"), dataBean.getDatabaseArea()));
          }
          else
          {
            warns.add(new DGValidationMessage(AdfUtil.MESSAGE_TYPE.WARNING, MessageFormat.format(getMsgBundle().getString("ROOH_DB_AREA_WARN"),
                dataBean.getDatabaseArea())));
          }
        }
        roohCompliance = ConfigUtil.validateROOHCompliance(roohConfig, dataBean.getRecoveryArea());
        if (!roohCompliance)
        {
          if (roohConfig.isROOHIssueAnError())
          {
            throw new ValidationException(MessageFormat.format(getMsgBundle().getString("ROOH_FRA_ERROR"), dataBean.getRecoveryArea()));
          }
          else
          {
            warns.add(new DGValidationMessage(AdfUtil.MESSAGE_TYPE.WARNING, MessageFormat.format(getMsgBundle().getString("ROOH_FRA_WARN"),
                dataBean.getRecoveryArea())));
          }
        }
      }
    }
    // For ASM storage this list is always empty, since only the file system branch adds warnings.
    return warns;
  }
  
  /**
   * Marking the datafiles as customized and filling default locations happens only when the ASM
   * check did not throw.
   */
  private void validateAsmStorage(FarSyncDataBean dataBean) throws SQLException, ValidationException
  {
    StandbyUtil.validateAsmStorage(dataBean.getDatabaseArea(), dataBean.getRecoveryArea(), dataBean.getRecoveryAreaSize(),
        dataBean.getAsmTargetConnection(), getMsgBundle());
    dataBean.setIsDatafilesCustomized(true);
    dataBean.setDefaultDatafileLocationsForCustomization();
  }
  
  /**
   * Checks the chosen listener name and port against the listeners saved by initializeData, then
   * records in the bean whether a new listener must be created.
   */
  private void validateListener() throws ValidationException, SQLException, EMCredentialException
  {
    if(DataGuardUtil.isNullOrEmpty(getDataBean().getListenerName()) || DataGuardUtil.isNullOrEmpty(getDataBean().getListenerPort()))
    {
      throw new ValidationException(getMsgBundle().getString("ERR_MISSING_LISTENER_DETAILS"));
    }
    
    String selectedListenerName = getDataBean().getListenerName();
    String selectedListenerPort = getDataBean().getListenerPort();
    
    boolean isExistingListenerSelected = false;
    boolean isMultipleLsnrWithSamePort = false;
    
    List<String> listenerPorts = new ArrayList<String>();
    List<ListenerDataBean> existingListeners = listeners != null ? listeners : new ArrayList<ListenerDataBean>();
    
    for(ListenerDataBean listener : existingListeners)
    {
      listenerPorts.add(listener.getListenerPort());
    }
    
    // Duplicate ports are found by comparing set size with list size. For ports 1521, 1521 and
    // 1522 the set has 2 entries against 3, which turns off the port conflict check below.
    Set<String> portSet = new HashSet<String>(listenerPorts);
    
    if(portSet.size() < listenerPorts.size())
    {
      isMultipleLsnrWithSamePort = true;
    }

    // Listeners are checked in list order, so a name or port clash with an earlier entry throws
    // before a later exact match is reached. With listeners A:1522 and B:1521 and no duplicate
    // ports, choosing B:1522 throws on A's port. Choosing B:1521 passes A and then matches B.
    for (ListenerDataBean lsnr : existingListeners)
    {
      //checking if the exising selected listener is selected
      if(lsnr.getListenerName().equalsIgnoreCase(selectedListenerName) && lsnr.getListenerPort().equals(selectedListenerPort))
      {
        isExistingListenerSelected = true;
        break;
      }
      
      if (lsnr.getListenerName().equalsIgnoreCase(selectedListenerName))
      {
        throw new ValidationException(getMsgBundle().getString("LISTENER_NAME_IN_USE_EXISTING_ERROR"));
      }

      if (lsnr.getListenerPort().equals(selectedListenerPort) && !isMultipleLsnrWithSamePort)
      {
        throw new ValidationException(getMsgBundle().getString("LISTENER_PORT_IN_USE_EXISTING_ERROR"));
      }
    }
    
    if(!isExistingListenerSelected)
    {
      // An empty name passes the pattern. The port must be digits, at most nine after any leading
      // zeros, so parseInt cannot overflow. The valid range is 1024 to 65535.
      if (!selectedListenerName.matches("[a-zA-Z0-9_]*") || !selectedListenerPort.matches("0*[0-9]{1,9}")
          || Integer.parseInt(selectedListenerPort) < 1024 || Integer.parseInt(selectedListenerPort) > 65535)
      {
        throw new ValidationException(getMsgBundle().getString("LISTENER_NAMEORPORT_INVALID_ERROR"));
      }
      
      // make sure the new listener port is not in use on the destination host
      boolean isPortFree = false;
      try
      {
        // Any failure of the host port check becomes a ValidationException that carries the
        // original message.
        isPortFree = ConfigUtil.isPortFree(getReposConn(), getDataBean().getDestHostName(), getDataBean().getDestHostCredRef(),
            getDataBean().getOmsPerlPath(), selectedListenerPort);
      }
      catch (Exception ex)
      {
        throw new ValidationException(ex.getMessage());
      }

      if (!isPortFree)
      {
        throw new ValidationException(MessageFormat.format(getMsgBundle().getString("LISTENER_PORT_NOT_FREE_ON_HOST_ERROR"), selectedListenerPort));
      }
    }
    
    //Create new listener only if the existing listener is not selected, isExistingListenerSelected will be false when we need a new listener
    getDataBean().setNewListenerForFS(!isExistingListenerSelected);
  }

  public List<DBInfo> getPhysicalStandbyList()
  {
    return phyStbyList;
  }

  public void setPhysicalStandbyList(List<DBInfo> standbyList)
  {
    this.phyStbyList = standbyList;
  }

  public List<DBInfo> getRedoDestStandbys()
  {
    return redoDestStandbyList;
  }

  public void setRedoDestStandbys(List<DBInfo> redoDestStandbyList)
  {
    this.redoDestStandbyList = redoDestStandbyList;
  }

  public boolean isPhyStbyExist()
  {
    return isPhyStbyExist;
  }

  public void setPhyStbyExist(boolean isPhyStbyExist)
  {
    this.isPhyStbyExist = isPhyStbyExist;
  }

  protected boolean isRedoDestSelected()
  {
    return isRedoDestSelected;
  }

  protected void setRedoDestSelected(boolean isRedoDestSelected)
  {
    this.isRedoDestSelected = isRedoDestSelected;
  }

  public List<ListenerDataBean> getListeners()
  {
    return listeners;
  }

  public void setListeners(List<ListenerDataBean> listeners)
  {
    this.listeners = listeners;
  }

  
  public ArrayList<DiskGroupAttributes> getDiskGroupList()
  {
    return diskGroupList;
  }


  public void setDiskGroupList(ArrayList<DiskGroupAttributes> diskGroupList)
  {
    this.diskGroupList = diskGroupList;
  }

  
  public String getListenerListEmpty()
  {
    // The message is rebuilt with the destination host name on every call, overwriting the field.
    listenerListEmpty = MessageFormat.format(getMsgBundle().getString("NO_EXISTING_LISTENERS"), getDataBean().getDestHostName());
    return listenerListEmpty;
  }

}
