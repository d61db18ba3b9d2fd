/*
 * Serves locator-light and temperature values for many hardware view contexts from one batched
 * query per metric instead of one query per switch. init collects the switch name of every initial
 * context, so it must run before either getter. The first call to a getter loads that metric for
 * all collected switches into a map and keeps it. Each later call looks up the current context's
 * switch in that map.
 */
package oracle.sysman.si.netswitch.model.provider;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.BulkDataProvider;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class NetSwitchBulkDataProvider extends BulkDataProvider {

    private static final Logger logger = Logger.getLogger(NetSwitchBulkDataProvider.class);

    /**
     * Base query reads the latest metric rows for switch entities whose name is in the :names
     * collection that loadData binds.
     */
    private static final String QUERY_PERF_METRIC_BASE = "SELECT t0.entityName, t0.value FROM GcMetricLatest t0 WHERE t0.entityType = 'oracle_si_netswitch'" +
        "   AND t0.entityName in :names";

    private static final String QUERY_LOCATOR_LIGHT = QUERY_PERF_METRIC_BASE +
        " AND t0.metricGroupName = 'SwitchStatus' AND t0.metricColumnName = 'IsLocatorLightOn'";

    /**
     * Several sensor keys are allowed. When one switch has rows for more than one of them, the map
     * in loadData keeps whichever row comes last.
     */
    private static final String QUERY_TEMPERATURE = QUERY_PERF_METRIC_BASE +
        " AND t0.metricGroupName = 'SensorStatus' AND t0.metricColumnName = 'Value' AND t0.keyPart1 in ('/SYS/MB/T_I4A', 'air outlet', 'FPC', 'module-1 CPU')";
        
    private Map<String, String> locatorLightForNames;
    private Map<String, String> temperatureForNames;
    private Set<String> switchNames;

    public NetSwitchBulkDataProvider() {
        super();
    }
    
    @Override
    public void init() {
        switchNames = getSwitchNames();
    }
    
    /**
     * Maps the query's first column (entity name) to its second (value), so a repeated name keeps
     * the last row. On a PersistenceException it logs and returns what was collected, possibly
     * empty, so callers see missing values rather than an exception.
     */
    private Map<String, String> loadData(Set<String> switchNames, String jpql) {
        Map<String, String> storage = new HashMap<String, String>();
        try {
            TypedQuery<Object[]> q = PersistenceManager.getEntityManager().createQuery(jpql, Object[].class);
            q.setParameter("names", switchNames);
            for (Object[] r : q.getResultList()) {
                String entityName = (String) r[0];
                String value = (String) r[1];
                storage.put(entityName, value);
            }
        } catch (PersistenceException e) {
            logger.log(Level.SEVERE, "Unable to get performance metric for targets. Query: " + jpql, e);
        }
        return storage;
    }
    
    private Set<String> getSwitchNames() {
        // A LinkedHashSet drops duplicates when several contexts share one parent switch, and it
        // keeps first-seen order.
        Set<String> r = new LinkedHashSet<String>();
        for (int i = 0; i < getInitialContexts().size(); i++) {
            r.add(getSwitchName((HwViewContextParameters) getInitialContexts().get(i)));
        }
        return r;
    }
    
    public String getLocatorLightValue() {
        // The null check loads the map once per provider. A map left empty by a failed query is
        // still kept, so there is no retry.
        if (locatorLightForNames == null) {
            locatorLightForNames = loadData(switchNames, QUERY_LOCATOR_LIGHT);
        }
        String value = locatorLightForNames.get(getSwitchName(getContext()));
        // A switch with no row reads as "0", the same as a light that is off.
        return value == null ? "0" : value;
    }
    
    public String getTemperature() {
        if (temperatureForNames == null) {
            temperatureForNames = loadData(switchNames, QUERY_TEMPERATURE);
        }
        // Unlike the locator light, a switch with no row yields null.
        return temperatureForNames.get(getSwitchName(getContext()));
    }
    
    private String getSwitchName(HwViewContextParameters context) {
        // A context for the switch itself names it directly; any other context names it through
        // its topology parent.
        return "oracle_si_netswitch".equals(context.getTargetType()) ? context.getTargetName() : context.getTopologyParentTargetName();
    }
}
