/*
 * English texts for the Exacell promotion messages, keyed by the ExacellDiscoveryMsgID values. The
 * {n} placeholders are filled in the order of the arguments that follow the message id in
 * DiscoveredTargetMessageList.add.
 */
package oracle.sysman.si.discovery.model.target.exacell;

import java.util.ListResourceBundle;

public class ExacellDiscoveryMsg extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The keys come from the ExacellDiscoveryMsgID constants, so a lookup matches their string
     * values. In the agent message, {0} is the agent URL and {1} the target display name; in the
     * failure message, {1} is the caught exception.
     */
    private Object[][] contents =
            {
                    { ExacellDiscoveryMsgID.EXACELL_AGENT_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP,
                        "No Agent Host credentials set for Agent {0}, cannot setup SNMP subscription for this Agent on Exadata Cell {1}." },

                    { ExacellDiscoveryMsgID.EXACELL_SETUP_SNMP_SUCCESSFULL,
                        "SNMP subscription job for all available Monitoring Agents successfully started for Exadata Cell {0}." },

                    { ExacellDiscoveryMsgID.EXACELL_SNMP_SETUP_FAILED,
                        "Cannot subscribe for SNMP monitoring of Exadata Cell {0}, subscription was not successful: {1}" },

                    { ExacellDiscoveryMsgID.EXACELL_SNMP_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP,
                        "Exadata SNMP monitoring credentials not set, cannot subscribe for SNMP monitoring of Exadata Cell {0}." },

                    { ExacellDiscoveryMsgID.EXACELL_CREDENTIALS_NOT_SET_CANNOT_SETUP_SNMP,
                        "Exadata Admin or ExaCLI Credentials not set, cannot subscribe for SNMP monitoring of Exadata Cell {0}." },

                    { ExacellDiscoveryMsgID.EXACELL_SNMP_SKIPPED,
                        "Exadata Cell SNMP subscription was skipped. Check Exadata Cell documentation and configure the SNMP access manually." }
            };
}
