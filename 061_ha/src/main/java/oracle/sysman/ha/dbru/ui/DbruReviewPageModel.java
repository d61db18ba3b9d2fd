/*
 * Builds the review page's list of the two databases taking part, the primary first and then the
 * chosen standby, both read from the shared data bean. A ConfigData value can be stored and read
 * back through the plain accessors.
 */
package oracle.sysman.ha.dbru.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.ha.dbru.model.DBInfo;

public class DbruReviewPageModel extends DbruBasePageModel
{

  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruReviewPageModel.class);

  private ConfigData configData;
  private List<DBInfo> primaryAndSelectedStby;
  
  public DbruReviewPageModel()
  {
    super();
  }

  @Override
  public void initializeData()
  {
    s_log.debug("DbruReviewPageModel.initializeData: Entered.");
    
    // A fresh list on each call, so initializing again rebuilds the pair instead of appending it a
    // second time.
    primaryAndSelectedStby = new ArrayList<DBInfo>();
    primaryAndSelectedStby.add(getDataBean().getPrimaryInfo());
    primaryAndSelectedStby.add(getDataBean().getSelectedStandby());
    
    this.setPrimaryAndSelectedStby(primaryAndSelectedStby);
    
  }
  

  public void setConfigData(ConfigData configData)
  {
    this.configData = configData;
  }

  public ConfigData getConfigData()
  {
    return configData;
  }


  public void setPrimaryAndSelectedStby(List<DBInfo> primaryAndSelectedStby)
  {
    this.primaryAndSelectedStby = primaryAndSelectedStby;
  }

  public List<DBInfo> getPrimaryAndSelectedStby()
  {
    return primaryAndSelectedStby;
  }
}
