/*
 * Exposes one PDU's summary, network, firmware and per-module threshold values as strings, each
 * null when the backing data is absent. The PDU comes either from the package-private constructor
 * or from init(), which looks it up from the provider context, so one of them must run before any
 * getter, since every getter reads the pdu field. Module and phase getters also pass the context
 * position to SiPduDataProviderHelper to select which module's configuration to read. The nine
 * phase getters differ only in phase number 1, 2 or 3 and in which threshold field they read.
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
 * Pdu data provider exposes PDU and PDU module properties
 */
public class PduDataProvider extends DataProvider
{
    /**
     * Matched case-sensitively against each firmware entry's type; entries with any other type are
     * skipped.
     */
    private static final String FIRMWARE_TYPE = "Firmware";

    private XPdu pdu;


    PduDataProvider(XPdu pdu)
    {
        this.pdu = pdu;
    }

    public PduDataProvider()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init()
    {
        // Replaces any PDU given to the constructor with the one the context resolves.
        pdu = SiPduDataProviderHelper.getPdu(getContext());
    }

    public String getPduLabel()
    {
        return pdu.getTargetName();
    }

    public String getIp()
    {
        String ret = null;

        // address of the first network interface, if any
        final List<NetworkInterfaceTgtComp> compList = pdu.getNetworkInterfaceTgtCompList();

        if (compList != null && compList.size() > 0)
        {
            final NetworkInterfaceTgtComp tgtComp = compList.get(0);

            // A null first element yields null even if later interfaces carry an address.
            ret = tgtComp == null ? null : tgtComp.getIPAddress();
        }

        return ret;
    }

    public String getModel()
    {
        return pdu.getSummaryConfig() != null ? pdu.getSummaryConfig().getModel() : null;
    }

    public String getModuleLabel()
    {
        // The context position selects the module; if the helper returns no module config, the
        // label is null.
        final PduModuleConfig config = SiPduDataProviderHelper.getPduModuleConfig(pdu, getContext().getPosition());
        return config != null ? config.getComponentId() : null;
    }

    public String getMacAddress()
    {
        final SummaryConfig config = pdu.getSummaryConfig();
        return config == null ? null : config.getMacAddress();
    }

    public String getSerialNumber()
    {
        final SummaryConfig config = pdu.getSummaryConfig();
        return config == null ? null : config.getSerialNumber();
    }

    public String getFirmwareVersion()
    {
        // Returns the version of the first matching entry only, so later entries of the same type
        // are ignored.
        for (final FirmwareInfoConfig fwInfo : pdu.getFirmwareInfoConfigList())
        {
            if (FIRMWARE_TYPE.equals(fwInfo.getType()))
            {
                return fwInfo.getVersion();
            }
        }

        return null;
    }

    public String getInfoLowP1()
    {
        return getInfoLow(1);
    }

    public String getInfoLowP2()
    {
        return getInfoLow(2);
    }

    public String getInfoLowP3()
    {
        return getInfoLow(3);
    }

    private String getInfoLow(final int phaseNumber)
    {
        String ret = null;

        // Config is looked up by module position and phase number; a null config or null low
        // threshold leaves the result null.
        final PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(), phaseNumber);

        if (config != null && config.getThresholdInfoLow() != null)
        {
            // Formatted via doubleValue, so a threshold of 16 becomes "16.0" and 12.5 stays
            // "12.5".
            ret = String.valueOf(config.getThresholdInfoLow().doubleValue());
        }

        return ret;
    }

    public String getPreWarnP1()
    {
        return getPreWarn(1);
    }

    public String getPreWarnP2()
    {
        return getPreWarn(2);
    }

    public String getPreWarnP3()
    {
        return getPreWarn(3);
    }

    private String getPreWarn(final int phaseNumber)
    {
        String ret = null;

        final PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(), phaseNumber);

        if (config != null && config.getThresholdPreWarning() != null)
        {
            ret = String.valueOf(config.getThresholdPreWarning().doubleValue());
        }

        return ret;
    }

    public String getAlarmP1()
    {
        return getAlarm(1);
    }

    public String getAlarmP2()
    {
        return getAlarm(2);
    }

    public String getAlarmP3()
    {
        return getAlarm(3);
    }

    private String getAlarm(final int phaseNumber)
    {
        String ret = null;

        final PduModulePhaseConfig config = SiPduDataProviderHelper.getPduModulePhaseConfig(pdu, getContext().getPosition(), phaseNumber);

        if (config != null && config.getThresholdAlarm() != null)
        {
            ret = String.valueOf(config.getThresholdAlarm().doubleValue());
        }

        return ret;
    }

    public String getOutOfBalanceAlarm()
    {

        String ret = null;

        // This threshold is read from the module config, not a phase config, so it takes no phase
        // number.
        final PduModuleConfig config = SiPduDataProviderHelper.getPduModuleConfig(pdu, getContext().getPosition());

        if (config != null && config.getOutOfBalanceAmpLevelThresh() != null)
        {
            ret = String.valueOf(config.getOutOfBalanceAmpLevelThresh().doubleValue());
        }

        return ret;
    }
}
