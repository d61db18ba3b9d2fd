package oracle.sysman.si.extension.model.host;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.Transient;

import oracle.sysman.emInternalSDK.si.target.component.Osservice;
import oracle.sysman.emInternalSDK.si.target.metrics.OSServiceProcessesConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.OSServicePropertiesConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig;

/**
 * OS Service target entity class
 *
 */
@Entity
@NamedQuery(name = "XOsservice.findAll", query = "select o from ManageableEntity o where " +
            "o.entityType LIKE 'oracle_si_osservice_%'")
public class XOsservice extends Osservice {
	private static final Logger logger = Logger.getLogger(XOsservice.class.getName());
  
  /**
   * The lowercase states and the uppercase states are separate vocabularies, so comparisons
   * against them are case-sensitive.
   */
  public static final String RUNNING_SVC_STATE = "running";
  public static final String STOPPED_SVC_STATE = "stopped";
  public static final String ONLINE_SVC_STATE = "ONLINE";
  public static final String OFFLINE_SVC_STATE = "OFFLINE";
  public static final String ALL_SVC_STATE="All";
  
  private static final long serialVersionUID = 1L;

  /**
   * this constructor is for internal use only
   */
  protected XOsservice() {
  }

  /**
   * Returns the service name
   *
   * @return
   */
  public String getName() {
    return getOSServiceTargetComponentConfig() != null ? getOSServiceTargetComponentConfig().getServiceName() : null;
  }

  /**
   * Returns the service FMRI Id
   *
   * @return FMRI Id
   */
  public String getFMRIID() {
    return getOSServiceTargetComponentConfig() != null ? getOSServiceTargetComponentConfig().getServiceId() : null;
  }

  /**
   * Returns the service description
   *
   * @return
   */
  public String getDescription() {
    return getOSServiceTargetComponentConfig() != null ? getOSServiceTargetComponentConfig().getServiceDesc() : null;
  }

  @Transient
  private String state = null;

  /**
   * Returns the state of the service
   *
   * @return state of the service
   */
  public String getState() {
    OSServiceTargetComponentConfig componentConfig = getOSServiceTargetComponentConfig();
    if (componentConfig == null) {
      return null;
    }
    String serviceState = componentConfig.getServiceState();
    if (serviceState != null && serviceState.contains(" ")) {
      return serviceState.replace(' ', '_');
    }
    return serviceState;
  }

  /**
   * Returns the service uptime
   *
   * @return service uptime
   */
  public String getServiceTime() {
    return getOSServiceTargetComponentConfig() != null ? getOSServiceTargetComponentConfig().getServiceTime() : null;
  }

  /**
   * Returns the service uptime as time stamps
   *
   * @return service uptime as time stamps
   */
  public Long getServiceUptime() {
    return serviceUptime;
  }

  /**
   * Returns the number of spawned processes for the osservice
   *
   * @return number of porcesses spawned
   */
  public int getSpawnedProcessCount() {
    return getSpawnedProcesses().size();
  }

  /**
   * Returns the spawned processes
   *
   * @return
   */
  public List<XOsserviceProcess> getSpawnedProcesses() {


    List<XOsserviceProcess> sps = new ArrayList<XOsserviceProcess>();
    List<OSServiceProcessesConfig> osSvcProcess = getOSServiceProcessesConfigList();
    if (null != osSvcProcess) {
      for (OSServiceProcessesConfig svcProcConfig : osSvcProcess) {
        sps.add(new XOsserviceProcess(svcProcConfig.getProcessId().intValue()));
      }
    }

    return sps;
  }

  /**
   * Returns the list of properties of the service
   *
   * @return
   */
  public List<OSServicePropertiesConfig> getProperties() {
    return getOSServicePropertiesConfigList();
  }

  @Transient
  private Long serviceUptime;


  public void setState(String state) {
    this.state = state;
  }

  public void setServiceUptime(Long serviceUptime) {
    this.serviceUptime = serviceUptime;
  }

}
