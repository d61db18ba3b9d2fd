/*
 * Backs the page where network profiles are picked for a network. Construction loads every profile
 * from the admin manager into NetworkProfileBean objects and lists as available those whose URN is
 * not already in the selected list. The general page bean's edit flag decides whether the selected
 * list and QoS name from earlier survive. NetworkProfileSelectView moves beans between the two
 * lists, and QoS names are checked against the current network QoS list on every read and write.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.QosUtil;

/**
 * Bean Model class for handling request/response of Network Profile Select page
 */
@SuppressWarnings("serial")
public class NetworkProfileSelectPageModel extends EMObject {

  /**
   * Profiles chosen for the network; buildNetworkProfileList leaves out any fetched profile whose
   * URN appears here, and the view moves beans between this list and availableNetworkProfiles.
   */
  private List<NetworkProfileBean> networkProfiles;
  private List<NetworkProfileBean> availableNetworkProfiles;
  private boolean disableAddProfileBtn = false;
  /**
   * Starts disabled because no selected row exists yet; the view enables it on a row selection and
   * disables it again after a delete.
   */
  private boolean disableDeleteProfileBtn = true;
  private String qosName;

  private AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
  /**
   * Set by buildNetworkProfileList; when the factory returns null, no profiles are loaded.
   */
  private AdminManager adminManager = null;

  private static Logger logger =
    Logger.getLogger(NetworkProfileSelectPageModel.class.getName());


  public NetworkProfileSelectPageModel() {
  }

  @PostConstruct
  protected void initData() {
    // Must exist before buildNetworkProfileList runs, since that method only appends to it.
    availableNetworkProfiles = new ArrayList<NetworkProfileBean>();
    buildNetworkProfileList();

    //
    // Reset the selected profiles and QoS name unless an existing network is being edited.
    //
    NetworkGeneralPageModel npg = (NetworkGeneralPageModel) AdfUtil.resolveVariable("pageFlowScope.networkGeneralPageModelBean");
    // Needs the general page bean in page flow scope; outside edit mode, any selected profiles and
    // QoS name are dropped.
    if (!npg.isEdit()) {
      networkProfiles = null;
      qosName = null;
    }

    // Ensures a non-null list, so the view can add moved profiles to it directly.
    if (networkProfiles == null) 
    {
      networkProfiles = new ArrayList<NetworkProfileBean>();
    }
  }

  public void setNetworkProfiles(List<NetworkProfileBean> networkProfiles) {
    this.networkProfiles = networkProfiles;
  }

  public List<NetworkProfileBean> getNetworkProfiles() {
    return networkProfiles;
  }

  public void setAvailableNetworkProfiles(List<NetworkProfileBean> availableNetworkProfiles) {
    this.availableNetworkProfiles = availableNetworkProfiles;
  }

  public List<NetworkProfileBean> getAvailableNetworkProfiles() {
    return availableNetworkProfiles;
  }

  public void setDisableAddProfileBtn(boolean disableAddProfileBtn) {
    this.disableAddProfileBtn = disableAddProfileBtn;
  }

  public boolean isDisableAddProfileBtn() {
    return disableAddProfileBtn;
  }

  public void setDisableDeleteProfileBtn(boolean disableDeleteProfileBtn) {
    this.disableDeleteProfileBtn = disableDeleteProfileBtn;
  }

  public boolean isDisableDeleteProfileBtn() {
    return disableDeleteProfileBtn;
  }

  public void setQosName(String qosName) {
    // The stored value is already filtered, so an unknown QoS name is saved as null.
    this.qosName = getFilteredQosName(qosName);
  }

  public String getQosName() {
    // Filtered again on each read, so a QoS removed after it was set reads back as null.
    return getFilteredQosName(qosName);
  }


  private void buildNetworkProfileList()
  {
    try {
      EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
      Connection con = emContext.getConnection();
      Locale locale = emContext.getLocale();
      String user = emContext.getEMUser();
      // The BMP context must hold the current EM connection, locale and user before the factory is
      // asked for an admin manager.
      BMPContext.setContext(con, locale, user);

      adminManager = ADMIN_FACTORY.getAdminManager();

      if(null != adminManager)
      {
        NetworkProfile[] networkProfiles = adminManager.getNetworkProfiles();
        if(null != networkProfiles)
        {
          NetworkProfileBean np = null;
          for(int i=0; i<networkProfiles.length; i++)
          {
            np = new NetworkProfileBean();
            // The URN is kept in string form so it can be matched with equals against beans in the
            // selected list.
            np.setUrn(networkProfiles[i].getUrn().toString());
            np.setProfileName(networkProfiles[i].getName());
            np.setDomainName(networkProfiles[i].getDomainName());
            np.setGateway(fromArrayToString(networkProfiles[i].getGatewayAddresses()));
            np.setDnsServer(fromArrayToString(networkProfiles[i].getDnsServerAddresses()));
            np.setSubnetMask(networkProfiles[i].getSubnetMask());

            // Example: if the selected list holds URN X, a fetched profile with URN X is not added
            // to the available list, so no profile shows in both tables.
            boolean existFlag = false;
            if (this.networkProfiles != null && this.networkProfiles.size() > 0)
            {
              for (NetworkProfileBean npBean : this.networkProfiles)
              {
                if (npBean.getUrn().equals(np.getUrn()))
                {
                  existFlag = true;
                  break;
                }
              }
            }
            if (!existFlag)
              availableNetworkProfiles.add(np);
          }
        }
      }
    }catch(Exception e)
    {
      // Any failure while fetching or converting is logged, and the available list keeps whatever
      // was added before the failure.
      logger.log(Level.SEVERE, e.getMessage(), e);
    }
  }
  
  private String getFilteredQosName (String qosName) {

    // Null and empty names pass through with no database lookup.
    if (qosName == null || qosName.isEmpty()) {
      return qosName;
    }
    
    try {
      
      boolean qosNameExists = false;
      List<NetworkQosObject> QosList = new ArrayList<NetworkQosObject>();
      
      // Reads every network QoS over the current connection, which must be an OracleConnection for
      // this cast to succeed.
      QosList = QosUtil.getNetworkQos((OracleConnection) EMExecutionContext.getExecutionContext().getConnection());
      if (QosList != null) {
        for (NetworkQosObject qos : QosList) {
          if (qos.getName().equals(qosName)) {
            qosNameExists = true;
            break;
          }   
        }
        // A name not in the list is cleared; e.g. "gold" with no QoS named "gold" becomes null.
        if (qosNameExists == false) {
          qosName = null;
        }
      } else {
        // A null list, like any other lookup error, is caught below, and the name is then returned
        // unchanged rather than cleared.
        throw new VirtualizationException("Error retrieving the EM Network QOS.");
      }     
    }
    catch (Exception e) {
      // DO NOT show EM error
    }

    return qosName;
  }
  
  private String fromArrayToString(String[] addresses)
  {
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<addresses.length; i++)
    {
      sb.append(addresses[i]);
      if(i<(addresses.length-1))
        sb.append(", ");
    }
    return sb.toString();
  }
}
