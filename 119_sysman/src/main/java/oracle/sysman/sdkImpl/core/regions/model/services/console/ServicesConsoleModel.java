/*
 * Builds the data behind a services console region: a status summary map, a filtered list of
 * service availability rows, and state-change data for a recent time window. initializeModel runs
 * the steps in a fixed order. initializeContext loads the owning composite's or system's services
 * into m_targets and sets the date window. The summary and the details are then fetched for those
 * services, or for all services when m_targets is null. The details are trimmed to m_targets, and
 * state data is fetched for the GUIDs that remain. Summary and detail failures are rethrown as
 * EMSystemException, while state-data and system-check failures are only logged.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceStateData;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;

public class ServicesConsoleModel extends EMObject
{

  public static final String MODEL_NAME = "pageFlowScope.sdkImpl_core_regions_model_services_console_ServicesConsoleModel";

  private static Logger m_log = Logger.getLogger(ServicesConsoleModel.class);

  private static final String ERROR_ID = "SVC_CONSOLE_DB_ERROR";

  private Map<Integer, Integer> statusSummary;

  private List<ServiceAvailabilityInfo> servicesList;

  private ServicesConsoleFilterType filterType;

  private UserPreference userPref;

  private String m_contextName;
  private String m_contextType;
  /**
   * Stays null unless the page context is a composite application or a system; while null, the
   * summary covers all services and filterServicesStatusDetails leaves servicesList untouched.
   */
  private List<Target> m_targets = null;
  private List<ServiceStateData> m_serviceStateData;
  private Date m_startDate;
  private Date m_endDate;

  /**
   * False until initialize is called.
   */
  private boolean m_renderPie;


  public ServicesConsoleModel ()
  {
    // Do Nothing
  }


  /**
   * The order matters: m_targets and the date window must be set before the fetch methods read
   * them, and state data is read from the already filtered servicesList. When the summary is null
   * or empty, userPref is not replaced and details are not fetched, so on a fresh model
   * servicesList stays null and the last two steps do nothing.
   */
  public void initializeModel(UserPreference pref)
  {

    initializeContext();
    // fetch the services summary
    this.fetchServicesStatusSummary();
    // fetch the services details
    if (statusSummary != null && statusSummary.size() > 0)
    {
      this.userPref = pref;
      fetchServicesStatusDetails(this.userPref);
    }
    filterServicesStatusDetails ();
    this.fetchServiceStateData();
  }

  /**
   * Defaults to true, and only the exact strings "true" and "false" change it; for example "FALSE"
   * or null both leave the pie rendered, since equals is case-sensitive.
   */
  public void initialize (String renderPie)
  {
    m_renderPie = true;
    if (renderPie != null && renderPie instanceof String)
    {
      if ("true".equals (renderPie))
      {
        m_renderPie = true;
      }
      else if ("false".equals (renderPie))
      {
        m_renderPie = false;
      }
    }
  }


  public void fetchServicesStatusSummary()
  {
    try {

      Connection conn = this.getConnection();
      ServicesConsoleData dao = new ServicesConsoleData();
      // With context targets, the summary is requested by their GUIDs through the static DAO
      // method; otherwise the instance method returns the summary for every service.
      if (m_targets != null)
      {
        List<String> services = new ArrayList<String>();
        Iterator targetIterator = m_targets.iterator();
        while ( targetIterator.hasNext())
        {
          Target tgt = (Target) targetIterator.next();
          String guid = tgt.getGuid();
          services.add(guid);
        }
        statusSummary = ServicesConsoleData.getServiceStatusSummary(conn,services);
      }
      else{
         statusSummary =  dao.getAllServiceStatusSummary(conn);
      }

    } catch(Exception ex) {
      // Any exception, runtime ones included, is logged and wrapped with the generic
      // SVC_CONSOLE_DB_ERROR message, keeping the original as the cause.
      String message = ex.getMessage();
      m_log.severe(
        "Error getting service target status summary : " + message);
      throw new EMSystemException(
        MessageType.ERROR, new LocalizedMessage(ERROR_ID),
        null, ex);
    }
  }




  /**
   * With a non-null preference, its filter type becomes the model's and its service target list is
   * replaced by the GUIDs of m_targets, which is an empty list when m_targets is null. With a null
   * preference, the current filter type (critical services by default) is used and null reaches
   * the filter.
   */
  public void fetchServicesStatusDetails(UserPreference userPref)
  {
    // fetch the services status based on filter type
     try {

        Connection conn = this.getConnection();
        if(userPref != null){
          // A preference with no filter type sets null here, so getFilterType below falls back to
          // CRITICAL_SVC.
          setFilterType(userPref.getFilterType());
          List<String> services = new ArrayList<String>();
          if (m_targets != null)
          {
            Iterator targetIterator = m_targets.iterator();
            while ( targetIterator.hasNext())
            {
              Target tgt = (Target) targetIterator.next();
              String guid = tgt.getGuid();
              services.add(guid);
            }
          }
          userPref.setServiceTargetList(services);

        }

        // Each filter type supplies its own query; for example UpServicesFilter asks for status 1
        // over the service target list set above.
        Filter filter = getFilterType().getFilter();
        servicesList =  filter.getServicesStatus(conn,userPref);

     } catch(Exception ex) {
          String message = ex.getMessage();
          m_log.severe(
            "Services Console Region : " +  "Error getting service target status details : " + message);
          throw new EMSystemException(
              MessageType.ERROR, new LocalizedMessage(ERROR_ID),
              null, ex);
      }

  }

  /**
   * Runs only when servicesList is non-null and must follow filtering, because it queries state
   * changes for exactly those rows' GUIDs between m_startDate and m_endDate. Errors are logged
   * only, leaving m_serviceStateData as it was.
   */
  public void fetchServiceStateData ()
  {
    try
    {
      Connection conn = this.getConnection();

      if (servicesList != null)
      {
        List<String> services = new ArrayList<String>();
        Iterator iter = servicesList.iterator();
        while (iter.hasNext ())
        {
          ServiceAvailabilityInfo tgt = (ServiceAvailabilityInfo) iter.next();
          String guid = tgt.getTargetGuid();
          services.add(guid);
        }
        m_serviceStateData = ServicesConsoleData.getServiceStateData(conn,services,m_startDate, m_endDate);
      }
    }
    catch (SQLException sqe)
    {
      m_log.severe("Services Console Region : ", sqe);
    }
    catch (Exception e)
    {
      m_log.severe("Services Console Region : ", e);
    }
  }


  public void initializeContext()
  {
    ContextObject contextObject = EMContext.getCurrentEMContext().getPageContext();
    m_contextName = contextObject.getName();
    m_contextType = contextObject.getType();

    boolean isSystem = false ;
    try
    {
       // If this check fails it is logged and isSystem stays false, so a non-composite context
       // then gets no target list.
       isSystem = SlmUtil.isSystem (this.getConnection (), m_contextType);
    }
    catch (SQLException sqe)
    {
      m_log.severe("Services Console Region : ", sqe);
    }
    catch (Exception e)
    {
      m_log.severe("Services Console Region : ", e);
    }

    // The composite check comes first and does not depend on isSystem.
    if ("composite_application_system".equals(m_contextType) && m_contextName != null) // For composites
    {
      m_targets = CompositeAppUtil.getServices(this.getConnection(), m_contextName, m_contextType);
    }
    else if  (isSystem  && m_contextName != null)  // For Systems
    {
      m_targets = ServicesConsoleData.getServicesForSystem ( getConnection (), m_contextName, m_contextType);
    }
    long now = System.currentTimeMillis();
    // 172800000 ms is 2 × 24 × 3600 × 1000, so the window covers the last 48 hours.
    long start = now - 172800000 ;
    m_startDate = new Date (start);
    m_endDate   = new Date (now);
  }

  /**
   * Acts only when both m_targets and servicesList are non-null, rebuilding servicesList with the
   * rows whose name and type equal some target's, in their original order. For example, targets
   * A/web and B/web with rows A/web and C/web keep only A/web. A row that matches two targets is
   * added twice.
   */
  public void filterServicesStatusDetails()
  {
    Iterator targetIterator = null;
    Iterator serviceIterator = null;
    if(m_targets != null && servicesList !=null)
    {
      serviceIterator = servicesList.iterator();
      // The iterator still walks the old list, so adding to the new one does not disturb
      // iteration.
      servicesList = new ArrayList<ServiceAvailabilityInfo>();
    }
    while ( serviceIterator != null && serviceIterator.hasNext())
    {
      ServiceAvailabilityInfo service = (ServiceAvailabilityInfo) serviceIterator.next();
      String tn = service.getTargetName();
      String tp = service.getTargetType();
      if(m_targets != null)
      {
        targetIterator = m_targets.iterator();
        while (targetIterator.hasNext())
        {
          Target tgt = (Target) targetIterator.next();
          if (tgt.getName().equals(tn) && tgt.getType().equals(tp))
            servicesList.add(service);
        }
      }
    }
  }
  // Get and setters of Model Class

  public Map<Integer, Integer> getStatusSummary()
  {
    return statusSummary;
  }


  public List<ServiceAvailabilityInfo> getServicesList()
  {
      return servicesList;
  }


  public void setFilterType(ServicesConsoleFilterType filterType)
  {
    this.filterType = filterType;
  }


  public UserPreference getUserPref()
  {
      return userPref;
  }

  /**
   * The default is stored, so later calls return the same value.
   */
  public ServicesConsoleFilterType getFilterType()
  {
      // Default filter type is critical services
      if(filterType == null)
        filterType = ServicesConsoleFilterType.CRITICAL_SVC;
      return filterType;
  }
  public void setServiceStateData(List<ServiceStateData> m_serviceStateData)
  {
    this.m_serviceStateData = m_serviceStateData;
  }


  public List<ServiceStateData> getServiceStateData()
  {
    return m_serviceStateData;
  }
  public void setRenderPie (boolean m_renderPie)
  {
    this.m_renderPie = m_renderPie;

  }

  public boolean isRenderPie ()
  {
    return m_renderPie;
  }

}
