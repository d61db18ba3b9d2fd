/*
 * Static helpers for the request pages. They build default request names capped to the request
 * manager's length limit, read train-model beans from page-flow scope, and raise error dialogs.
 * They also turn an assembly-network-to-QoS map into SSAAssemblyNetworkQosConfig rows and pick a
 * VM size that fits a cpu and memory request. Finally, they build the initial Schedule either from
 * an existing request's lifetime or from the user's default duration settings. The credential
 * service is fetched once when the class loads and kept in a static field.
 */
package oracle.sysman.ssa.console.ui.request;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSASetupRequestConfiguration;
import oracle.sysman.ssa.console.ui.request.kubernetes.SSACreateKubeClusterTrainModelBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

public class SSARequestUtil {
  /**
   * Filled once by the static initializer below and kept for as long as the class is loaded.
   */
  private static EMCredentialService credentialService;

  static {
    // Called before getCredentialService; its return value is discarded.
    EMSecurityContext.getSecurityContext();
    credentialService = EMSecurityContext.getCredentialService();
  }

  private static final String REQUEST_JOIN_STRING = " - ";

  public static String getDefaultRequestName(String userName) {

    if (userName == null) {
      userName = "";
    }

    StringBuilder requestName = new StringBuilder();
    String currentDate = new Date().toString();
    // Room left for the user name after the separator and date. For example, a limit of 64, the
    // 3-character " - " and a 28-character date string leave 33, so a longer user name is cut to
    // its first 33 characters.
    int userNameMaxSize = getMaximumRequestNameLength() - REQUEST_JOIN_STRING.length() - currentDate.length();
    if (userName.length() > userNameMaxSize) {
      userName = userName.substring(0, userNameMaxSize);
    }
    // Result is "<user> - <date>"; a null user name yields just " - <date>".
    requestName.append(userName).append(REQUEST_JOIN_STRING).append(currentDate);
    return requestName.toString();
  }

  public static String getDefaultRequestName() {
    return getDefaultRequestName(SSAModelUtil.getCurrentUserName());
  }

  public static int getMaximumRequestNameLength() {
    return RequestManager.getMaximumRequestNameLength();
  }

  /**
   * Both getters read the same page-flow variable and differ only in the cast. Each must be called
   * only where that variable holds the matching bean type, or the cast throws ClassCastException.
   */
  public static SSARequestTrainModelBean getTrainModelBean() {
    return (SSARequestTrainModelBean) AdfUtil.resolveVariable("pageFlowScope.trainModelBean");
  }

  public static SSACreateKubeClusterTrainModelBean getKubeClusterTrainModelBean() {
    return (SSACreateKubeClusterTrainModelBean) AdfUtil.resolveVariable("pageFlowScope.trainModelBean");
  }

  public static void addComponentErrorMessageFromBundle(String componentId, String summaryKey) {
    addComponentErrorMessageFromBundle(componentId, summaryKey, null);
  }

  /**
   * Summary and detail are message keys resolved from the console UI message bundle named here.
   * The two-argument form passes a null detail key.
   */
  public static void addComponentErrorMessageFromBundle(String componentId, String summaryMessgeKey, String detailMessageKey) {
    AdfUtil.showMessageDialog(componentId, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
        summaryMessgeKey, detailMessageKey);
  }

  public static void addComponentErrorMessage(String componentId, String summaryMessage, String detailMessage) {
    AdfUtil.showMessageDialog(componentId, AdfUtil.MESSAGE_TYPE.ERROR, summaryMessage, detailMessage);
  }

  /**
   * Same as the two-argument form with no default network, so no row gets a backend network.
   */
  public static List<SSAAssemblyNetworkQosConfig> buildSsaNetworkQosMapping(
      Map<AssemblyNetwork, String> reqAssemblyNetQosMappings) {
    return buildSsaNetworkQosMapping(reqAssemblyNetQosMappings, null);
  }

  /**
   * Constructs List of SSAAssemblyNetworkQosConfig object from plain
   * AssemblyNetwork to String QoS Mapping.
   * 
   * @param reqAssemblyNetQosMappings
   *          - plain map having AssemblyNetwork as key and corresponding QoS as
   *          its value.
   * @return - List containing Corresponding SSAAssemblyNetworkQosConfig objects
   */
  public static List<SSAAssemblyNetworkQosConfig> buildSsaNetworkQosMapping(
      Map<AssemblyNetwork, String> reqAssemblyNetQosMappings, String defaultNetwork) {
    // Stays null, not an empty list, when the map is null or empty, so callers must null-check the
    // result.
    List<SSAAssemblyNetworkQosConfig> ssaAssemNetQosMapping = null;
    String assembNetName = null;
    SSAAssemblyNetworkQosConfig ssaAssemNetQos = null;
    AssemblyNetwork entryKey = null;
    String netQosType = null;
    if (reqAssemblyNetQosMappings != null && !reqAssemblyNetQosMappings.isEmpty()) {
      ssaAssemNetQosMapping = new ArrayList<SSAAssemblyNetworkQosConfig>();
      for (Map.Entry<AssemblyNetwork, String> mapEntry : reqAssemblyNetQosMappings.entrySet()) {
        entryKey = mapEntry.getKey();

        assembNetName = entryKey.getName();
        netQosType = mapEntry.getValue();
        // Entries whose network has a null or empty name are dropped without error.
        if (assembNetName != null && !assembNetName.isEmpty()) {
          // A missing or blank QoS value is replaced by the literal "Any Network Type".
          if (netQosType == null || netQosType.trim().isEmpty()) {
            netQosType = "Any Network Type";
          }

          ssaAssemNetQos = new SSAAssemblyNetworkQosConfig(entryKey, netQosType);
          // When a default network name is given, every kept row gets a backend Vnet built from
          // only that name.
          if (defaultNetwork != null)
            ssaAssemNetQos.setBackendNetwork(new Vnet(null, defaultNetwork));
          ssaAssemNetQosMapping.add(ssaAssemNetQos);
        }
      }
    }
    return ssaAssemNetQosMapping;
  }

  /**
   * Walks sizes in list order; the first element that meets the requested vcpu and memory is the
   * starting pick, and a later size replaces
   * it only if it meets the requested vcpu and memory and is no bigger than the element just
   * before it in the list (not the current pick).
   */
  public static SSAVmSizeObject getSuitableSize(int vcpu, long memory, List<SSAVmSizeObject> sizes) {
    SSAVmSizeObject retObj = null;
    if (sizes != null) {
      int prevVcpu = 0;
      long prevMemory = 0;
      // Trace with requested vcpu 2 and memory 4096 over sizes (4,8192), (2,4096), (8,16384),
      // (2,4096). The first fits and is picked. The second fits and is no bigger than the first,
      // so it replaces it. The third fits but exceeds the second, so it is skipped. The fourth
      // fits and is no bigger than the third, so it is the result.
      for (SSAVmSizeObject size : sizes) {
        if (retObj != null) {
          if (size.getMemory() >= memory && size.getVcpu() >= vcpu) {
            if (size.getMemory() <= prevMemory && size.getVcpu() <= prevVcpu) {
              retObj = size;
            }
          }
        } else if (size.getMemory() >= memory && size.getVcpu() >= vcpu) {
          retObj = size;
        }
        // The previous-size values move forward on every element, including ones that do not fit.
        prevVcpu = size.getVcpu();
        prevMemory = size.getMemory();
      }
    }
    return retObj;
  }

  public static Schedule loadSchedulePageParams(Request request, boolean isEdit) {
    return loadSchedulePageParams(request, isEdit, null);
  }

  /**
   * Edit mode copies the start date and, if present, the end date from the request's lifetime, so
   * the request and its lifetime must be non-null there. Create mode uses the default duration
   * from the setup configuration, looked up for the current user when none is passed.
   */
  public static Schedule loadSchedulePageParams(Request request, boolean isEdit,
      SSASetupRequestConfiguration setupRequestConfig) {
    Schedule requestSchedule = new Schedule();
    if (isEdit) {
      requestSchedule.setStartDate(request.getLifeTime().getStartDate());
      requestSchedule.setStartDateAvailable(true);

      if (request.getLifeTime().getEndDate() != null) {
        requestSchedule.setDurationEndTime(new Timestamp(request.getLifeTime().getEndDate().getTime()));
        // end_date_duration makes the schedule end at the time just set. Without an end date, the
        // duration type is left as the new Schedule's default.
        requestSchedule.setDurationType("end_date_duration");
      }
    } else {
      if (setupRequestConfig == null) {
        setupRequestConfig = SSARequestDataStore
            .getSSASetupRequestConfigurationByUserName(SSAModelUtil.getCurrentUserName());
      }
      
      if (setupRequestConfig.getDefaultDurationLength() != null) {
        // The default length and unit strings must both parse as integers, or Integer.parseInt
        // throws NumberFormatException. The end time is derived from the current timestamp with
        // those two numbers.
        Timestamp defaultDurationEndTime = SSAModelUtil.getTimestamp(SSAModelUtil.getCurrentTimestamp(),
            Integer.parseInt(setupRequestConfig.getDefaultDurationLength()),
            Integer.parseInt(setupRequestConfig.getDefaultDurationUOM()));
        requestSchedule.setDurationEndTime(defaultDurationEndTime);
        requestSchedule.setDurationType("end_date_duration");
      }
    }
    return requestSchedule;
  }
}
