/*
 * Decides whether a power-status LED in the hardware view should be shown for the current target.
 * evaluate() reads the led-type and status-led-type attributes, loads the server entity for the
 * context and compares its power status with "on". A null led-type gives false, and any led-type
 * other than power-status is rejected with an exception.
 */
package oracle.sysman.si.server.model.provider;

import java.util.Map;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.server.model.repository.SiServerRepository;

public class ServerStatusCondition extends HwViewCondition {

    private static String ON_LED_TYPE = "on";
    private static String OFF_LED_TYPE = "off";
    private static String PWR_ON_STATUS = "on";

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(ServerDataProvider.class);


    @Override
    public boolean evaluate(Map<String, String> map) {
        boolean status = false;
        String ledType = map.get("led-type");
        String statusLEDType = map.get("status-led-type");
        if (ledType != null) {
            // The server is loaded before the led-type is checked, so even an invalid led-type
            // costs a repository lookup before the exception.
            XServer xServer = getServer();
            switch (ledType) {
                case "power-status":
                    if (xServer != null && xServer.getSystemStatus() != null) {
                        String pwrStatus = xServer.getSystemStatus().getPowerStatus();
                        // With status-led-type "off" and power status "off" the result is true;
                        // with "on" it would be false. Any other status-led-type leaves the result
                        // false.
                        if (isStatusLEDTypeON(statusLEDType)) {
                            status = PWR_ON_STATUS.equals(pwrStatus);
                        } else if (isStatusLEDTypeOFF(statusLEDType)) {
                            status = !PWR_ON_STATUS.equals(pwrStatus);
                        }
                    }
                    break;
                default:
                    // Unknown led-type values fail loudly instead of quietly returning false.
                    throw new IllegalArgumentException("Invalid value for led-type attribute");
            }
        }
        return status;
    }

    private boolean isStatusLEDTypeON(String statusLEDType) {
        return ON_LED_TYPE.equals(statusLEDType);
    }
    
    private boolean isStatusLEDTypeOFF(String statusLEDType) {
        return OFF_LED_TYPE.equals(statusLEDType);
    }
    
    /**
     * Builds a new repository on each call and resolves the target name with the same server-map
     * or topology-parent rule the bulk provider uses; a null name makes the repository throw
     * IllegalArgumentException.
     */
    private XServer getServer() {
        SiServerRepository serverRepo = new SiServerRepository(PersistenceManager.getEntityManager());

        String targetName =
            "oracle_si_server_map".equals(getContext().getTargetType()) ? getContext().getTargetName() : getContext().getTopologyParentTargetName();
        XServer xServer = serverRepo.getServerByTargetName(targetName);

        return xServer;
    }

}
