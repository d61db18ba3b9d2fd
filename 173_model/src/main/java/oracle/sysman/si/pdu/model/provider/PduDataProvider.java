/*
 * Supplies the values the PDU tile view shows. The PDU comes from init, or from the package
 * constructor, and the getters read its summary, network and firmware data. Module and threshold
 * getters find the module from the context position through SiPduDataProviderHelper, and the
 * threshold getters also use a phase number from 1 to 3. Most getters return null when the record
 * or value they need is absent. Numeric thresholds are returned as strings formatted from a
 * double.
 */
package oracle.sysman.si.pdu.model.provider;

import java.util.List;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.SummaryConfig;
import oracle.sysman.si.extension.model.pdu.XPdu;

/**
 * Provides data to the PDU tile view.
 */
public class PduDataProvider extends DataProvider {

  /**
   * Matched exactly, and case-sensitively, against each firmware entry's type.
   */
  private static final String FIRMWARE_TYPE = "Firmware";

  /**
   * Every getter dereferences this, so it must be set by a constructor or by init before any
   * getter is called.
   */
  private XPdu pdu;

  /**
   * Supplies the PDU directly; a later call to init would replace it.
   */
  PduDataProvider(final XPdu pdu) {
    super();
    this.pdu = pdu;
  }

  /**
   * Leaves pdu null until init runs.
   */
  public PduDataProvider() {
    super();
  }

  @Override
  public void init() {
    // The helper throws IllegalArgumentException when no PDU matches the context's target name.
    this.pdu = SiPduDataProviderHelper.getPdu(getContext());
  }

  public String getPduLabel() {
    return pdu.getTargetName();
  }

  public String getIp() {
    String ret = null;
    // Only the first network interface is consulted; the result is null if the list is null or
    // empty or its first entry is null.
    List<NetworkInterfaceTgtComp> compList = pdu.getNetworkInterfaceTgtCompList();
    if (compList != null && compList.size() > 0) {
      NetworkInterfaceTgtComp tgtComp = compList.get(0);
      ret = (tgtComp == null) ? null : tgtComp.getIPAddress();
    }
    return ret;
  }

  public String getModel() {
    SummaryConfig config = pdu.getSummaryConfig();
    return (config == null) ? null : config.getModel();
  }

  /**
   * The helper matches the whole component id, so position 2 selects the config whose id is
   * "Module 2".
   */
  public String getModuleLabel() {

    PduModuleConfig config = SiPduDataProviderHelper.getPduModuleConfig(pdu,
                                                                        getContext().getPosition());

    return (config != null) ? config.getComponentId() : null;
  }

  public String getMacAddress() {
    SummaryConfig config = pdu.getSummaryConfig();
    return (config == null) ? null : config.getMacAddress();
  }

  public String getSerialNumber() {
    SummaryConfig config = pdu.getSummaryConfig();
    return (config == null) ? null : config.getSerialNumber();
  }

  public String getFirmwareVersion() {
    List<FirmwareInfoConfig> lst = pdu.getFirmwareInfoConfigList();
    // Returns the version of the first entry whose type is "Firmware", or null if none matches.
    for (FirmwareInfoConfig fwInfo : lst) {
      if (FIRMWARE_TYPE.equals(fwInfo.getType())) {
        return fwInfo.getVersion();
      }
    }

    return null;
  }

  public String getInfoLowP1() {
    return getInfoLow(1);
  }

  public String getInfoLowP2() {
    return getInfoLow(2);
  }

  public String getInfoLowP3() {
    return getInfoLow(3);
  }

  /**
   * Position 1 with phase 2 selects the phase config whose component id is exactly "Module 1 Phase
   * 2". A threshold of 10 is returned as "10.0".
   */
  private String getInfoLow(final int phaseNumber) {
    PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(),
                                                                                  phaseNumber);
    return (config != null && config.getThresholdInfoLow() != null)
      ? String.valueOf(config.getThresholdInfoLow().doubleValue())
      : null;
  }

  public String getPreWarnP1() {
    return getPreWarn(1);
  }

  public String getPreWarnP2() {
    return getPreWarn(2);
  }

  public String getPreWarnP3() {
    return getPreWarn(3);
  }

  /**
   * Uses the same module and phase lookup as getInfoLow, but reads the pre-warning threshold.
   */
  private String getPreWarn(final int phaseNumber) {
    PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(),
                                                                                  phaseNumber);
    return (config != null && config.getThresholdPreWarning() != null)
      ? String.valueOf(config.getThresholdPreWarning().doubleValue())
      : null;
  }

  public String getAlarmP1() {
    return getAlarm(1);
  }

  public String getAlarmP2() {
    return getAlarm(2);
  }

  public String getAlarmP3() {
    return getAlarm(3);
  }

  /**
   * Uses the same lookup again and reads the alarm threshold; null if the phase config or its
   * value is missing.
   */
  private String getAlarm(final int phaseNumber) {
    PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(),
                                                                                  phaseNumber);
    return (config != null && config.getThresholdAlarm() != null)
      ? String.valueOf(config.getThresholdAlarm().doubleValue())
      : null;
  }

  /**
   * This threshold belongs to the whole module, not to one phase, so only the module config is
   * looked up.
   */
  public String getOutOfBalanceAlarm() {
    PduModuleConfig config = SiPduDataProviderHelper.getPduModuleConfig(pdu,
                                                                        getContext().getPosition());

    return (config != null && config.getOutOfBalanceAmpLevelThresh() != null)
      ? String.valueOf(config.getOutOfBalanceAmpLevelThresh().doubleValue())
      : null;
  }
}
