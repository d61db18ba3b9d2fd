/*
 * Answers detail values about a single switch for one hardware view context. init picks the switch
 * target name from the context and loads that switch through a new repository, throwing
 * IllegalStateException when it is not found. Every getter reads from the loaded switch, so init
 * must come first. Switch-wide values come from its config and sensors. Port, sensor and component
 * values are keyed by the context's target name. Missing config, ports, peers or components
 * generally give null instead of failing.
 */
package oracle.sysman.si.netswitch.model.provider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.si.extension.model.netswitch.SensorValue;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;

public class NetSwitchDataProvider extends DataProvider {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(NetSwitchDataProvider.class);
    private XNetSwitch netSwitch;
    /**
     * Group 1 captures "Ethernet<digits>/<digits>", followed by a third "/<digits>" segment that
     * is left out of the group.
     */
    private static final Pattern VIRTUAL_PORT_PATTERN = Pattern.compile("(Ethernet\\d{1,}\\/\\d{1,})\\/(\\d{1,})");
    
    public NetSwitchDataProvider() {
        super();
    }
    
    
    @Override
    public void init() {
        // The switch's own context names it directly; any other context type uses its topology
        // parent as the switch name.
        String switchTargetName = "oracle_si_netswitch".equals(getContext().getTargetType()) ? getContext().getTargetName() :
            getContext().getTopologyParentTargetName();
        LOGGER.fine("Init the data provider for the switch: " + switchTargetName);
        init(switchTargetName);
    }
    
    /**
     * Replaces any switch loaded earlier. Throwing on null lets the getters dereference netSwitch
     * without checks.
     */
    public void init(String name) {
        SiNetSwitchRepository repository = getRepository();
        netSwitch = repository.getNetSwitchByTargetName(name, true);
        if (netSwitch == null) {
            throw new IllegalStateException("Unable to find the switch: " + name);
        }
    }
    
    public String getManagementIp() {
        SwitchConfig switchConfig = netSwitch.getSwitchConfig();
        return switchConfig != null ? switchConfig.getMgmtIPAddress() : null;
    }

    public String getTemperature() {
        SensorValue v = netSwitch.getTemperature();
        // A missing sensor and a missing value both come back as null through toString.
        return toString(v == null ? null : v.getValue());
    }

    public String getFirmwareVersion() {
        SwitchConfig switchConfig = netSwitch.getSwitchConfig();
        return switchConfig != null ? switchConfig.getVersion() : null;
    }

    public String getSerialNumber() {
        SwitchConfig switchConfig = netSwitch.getSwitchConfig();
        return switchConfig != null ? switchConfig.getSerialNumber() : null;
    }
    
    public String getManufacturer() {
        SwitchConfig switchConfig = netSwitch.getSwitchConfig();
        return switchConfig != null ? switchConfig.getManufacturer() : null;
    }

    public String getModel() {
        SwitchConfig switchConfig = netSwitch.getSwitchConfig();
        return switchConfig != null ? switchConfig.getModel() : null;
    }

    public String getPortId() {
        // The context's target name serves as the port key. A found port's ID is reduced to its
        // physical port.
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return port != null ? getPhysicalPortId(port.getPortId()) : null;
    }
    
    // Strips the virtual sub-port suffix, e.g. "Ethernet1/2/3" becomes "Ethernet1/2".
    private String getPhysicalPortId(String id) {
        // find() matches anywhere in the ID. For example, "xEthernet1/2/3" gives "Ethernet1/2",
        // while "Ethernet1/2" has no third segment, does not match, and is returned as is.
        Matcher m = VIRTUAL_PORT_PATTERN.matcher(id);
        if (m.find()) {
            return m.group(1);
        }
        return id;
    }

    public String getPortConnectorName() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return port != null ? port.getConnectorName() : null;
    }

    public String getPortType() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return port != null ? port.getPortType() : null;
    }
    
    public String getPortPeer() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        // A resolved peer port wins and is shown as its parent name plus the localized label of
        // the parent type. Without one, the port's reported peer host name is used.
        XNetworkPort peer = port == null ? null : port.getPeerPort();
        if (peer != null) {
            return peer.getParentMeName() + " " + TargetMetricUtil.getLocalizedTargetTypeLabel(peer.getParentMeType());
        }
        return port == null ? null : port.getPeerHostName();
    }
    
    public String getPortPeerPortId() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        XNetworkPort peer = port == null ? null : port.getPeerPort();
        if (peer != null) {
            return peer.getPortId();
        }
        // The fallback is the numeric peer port number turned into text, or null when either the
        // port or the number is absent.
        return toString(port == null ? null : port.getPeerPortNumber());
    }

    public String getPortState() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return port != null ? port.getState() : null;
    }
    
    public String getPortErrors() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return toString(port == null ? null : port.getTotalErrors());
    }
    
    public String getPortThroughput() {
        XNetworkPort port = netSwitch.getPort(getContext().getTargetName());
        return toString(port == null ? null : port.getTotalThroughput());
    }

    public int getSwitchPortCount() {
        // Returns a primitive int straight from the loaded switch, with no null fallback.
        return netSwitch.getSwitchPortCount();
    }

    public int getGatewayPortCount() {
        return netSwitch.getGatewayPortCount();
    }
    
    public String getFanSpeed() {
        SensorValue v = getFanSpeedSensorValue();
        return toString(v == null ? null : v.getValue());
    }

    public String getComponentModel() {
        HwComponent c = getHwComponent();
        // Only a missing component gives null here.
        return c == null ? null : c.getComponentInfoConfigTargetComponent().getModel();
    }
    
    public String getComponentSerialNumber() {
        HwComponent c = getHwComponent();
         return c == null ? null : c.getComponentInfoConfigTargetComponent().getSerialNumber();
    }
    
    public String getComponentManufacturer() {
        HwComponent c = getHwComponent();
        return c == null ? null : c.getComponentInfoConfigTargetComponent().getManufacturer();
    }
    
    public String getComponentId() {
        HwComponent c = getHwComponent();
        return c == null ? null : c.getComponentInfoConfigTargetComponent().getComponentId();
    }
    
    public String getLocatorLightValue() {
        // Any status other than ON, including null, reads as "0". This matches the "1"/"0" form of
        // the locator value.
        return netSwitch.getLocatorLightStatus() == XNetSwitch.LocatorLightStatus.ON ? "1" : "0";
    }

    private static String toString(Number s) {
        return s == null ? null : s.toString();
    }
    
    private HwComponent getHwComponent() {
        return netSwitch.getHwComponent(getContext().getTargetName());
    }

    private SensorValue getFanSpeedSensorValue() {
        String componentId = getContext().getTargetName();
        // The fan sensor key is the target name plus "/TACH"; for example, "FAN1" becomes
        // "FAN1/TACH".
        String sensorId = componentId + "/TACH";
        return netSwitch.getSensorValue(sensorId);
    }

    private static SiNetSwitchRepository getRepository() {
        // Each call builds a new repository on the current entity manager.
        return new SiNetSwitchRepository(PersistenceManager.getEntityManager());
    }
}
