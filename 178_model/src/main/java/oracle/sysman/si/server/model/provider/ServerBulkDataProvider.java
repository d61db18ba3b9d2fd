/*
 * Feeds the hardware view with per-server locator-light and inlet-temperature values. init()
 * collects the server name for every initial context and fetches both metrics in two bulk queries.
 * The getters then resolve the current context to a server name and look it up in those maps, so
 * init() must run first or every lookup misses.
 */
package oracle.sysman.si.server.model.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.BulkDataProvider;
import oracle.sysman.si.server.model.dao.SiServerDAO;

public class ServerBulkDataProvider extends BulkDataProvider {
    
    /**
     * Both maps are keyed by server target name and filled only by init().
     */
    private final Map<String, String> locatorLightForNames = new HashMap<>();
    private final Map<String, String> temperatureForNames = new HashMap<>();

    @Override
    public void init() {
        List<String> serverNames = getServerNames();
        SiServerDAO dao = new SiServerDAO();
        locatorLightForNames.putAll(dao.fetchServerPerfMetricValues(serverNames, "SystemStatus", "LocatorLight"));
        temperatureForNames.putAll(dao.fetchServerPerfMetricValues(serverNames, "TemperatureInfo", "InletTempInCelsius"));
    }

    public String getLocatorLightValue() {
        String value = locatorLightForNames.get(getServerName(getContext()));
        // "On" or "ON" gives "1"; "off", any other text or a missing entry gives "0".
        return value == null ? "0" : (value.equalsIgnoreCase("on") ? "1" : "0");
    }

    public String getTemperature() {
        return temperatureForNames.get(getServerName(getContext()));
    }
    
    private String getServerName(HwViewContextParameters context) {
        // A server-map target names itself; any other target, such as a component, is resolved to
        // its topology parent's name.
        return "oracle_si_server_map".equals(context.getTargetType()) ? context.getTargetName() : context.getTopologyParentTargetName();
    }
    
    private List<String> getServerNames() {
        List<String> serverNames = new ArrayList<>();
        for (HwViewContextParameters context : getInitialContexts()) {
            serverNames.add(getServerName(context));
        }
        return serverNames;
    }
}
