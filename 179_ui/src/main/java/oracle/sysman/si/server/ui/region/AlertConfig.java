/*
 * Holds one service-processor alert rule for display: its name, type, level, destination address
 * and port, SNMP version and community. Values are set only through the constructor and exposed
 * through getters, with one extra getter that supplies a normalized name used as a sort key.
 */
package oracle.sysman.si.server.ui.region;

import java.io.Serializable;

import oracle.sysman.si.server.ui.common.ServerUIHelper;

public class AlertConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String alertName;
    private String alertType;
    private Number alertLevel;
    private String destinationAddress;
    private Number destinationPort;
    private String SNMPVersion;
    private String community;
    
    public AlertConfig(String alertName, String alertType, Number alertLevel, String destinationAddress,
                       Number destinationPort, String SNMPVersion, String community) {
        this.alertName = alertName;
        this.alertType = alertType;
        this.alertLevel = alertLevel;
        this.destinationAddress = destinationAddress;
        this.destinationPort = destinationPort;
        this.SNMPVersion = SNMPVersion;
        this.community = community;
    }

    public String getAlertName() {
        return alertName;
    }

    /**
     * A null name yields the empty string, so sorting never compares null and such entries come
     * before all non-empty names.
     */
    public String getNormalizedAlertName() {
        return alertName != null ? ServerUIHelper.normalizeName(alertName) : "";
    }

    public String getAlertType() {
        return alertType;
    }

    public Number getAlertLevel() {
        return alertLevel;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public Number getDestinationPort() {
        return destinationPort;
    }

    public String getSNMPVersion() {
        return SNMPVersion;
    }

    public String getCommunity() {
        return community;
    }
}
