/*
 * Reads the telemetry source and status recorded for named host targets from the repository, and
 * can request a refresh of the telemetry snapshot for a single host. loadTelemetryAlertConfig
 * builds an IN clause with one placeholder per host name. It binds the names in list order and
 * turns each result row into a TelemetryAlertConf. Both methods use the single connection supplied
 * at construction, and this class never closes it.
 */
package oracle.sysman.si.discovery.model.repository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.ecm.track.EmRemoteAccessException;
import oracle.sysman.emSDK.ecm.track.EmRepositoryOperationException;
import oracle.sysman.emSDK.ecm.track.SnapshotFactory;
import oracle.sysman.si.extension.repository.SiAbstractRepository;

public class DiscoveryHostAlertValidatorRepository {
    /**
     * The %s is replaced by the placeholder list. Because the WHERE clause filters on columns of
     * t, only telemetry rows that match a host target are returned.
     */
    private static final String SELECT_ALERT_TELEMETRY_CONFIG =
            "SELECT TARGET_GUID, TARGET_NAME, TELEMETRY_SOURCE, TELEMETRY_STATUS FROM MGMT_TARGETS t RIGHT OUTER JOIN MGMT$SI_CORE_HOST_TELEMETRY a ON t.TARGET_GUID = a.CM_TARGET_GUID WHERE t.TARGET_TYPE = 'host' AND t.TARGET_NAME IN (%s)";
    private static final String TELEMETRY_SOURCE_SNAPSHOT_TYPE = "oracle_si_snmp_alert_config";
    private final OracleConnection connection;

    public DiscoveryHostAlertValidatorRepository(OracleConnection connection) {
        this.connection = connection;
    }

    public void refreshAletConfig(final String hostGuid)
            throws EmRepositoryOperationException, EmRemoteAccessException {
        // Only the snapshot type named above is refreshed for the given GUID.
        SnapshotFactory.refreshTargetConfig(hostGuid, new String[] { TELEMETRY_SOURCE_SNAPSHOT_TYPE }, connection,
                false);
    }

    public List<TelemetryAlertConf> loadTelemetryAlertConfig(final List<String> hostNames) throws SQLException {
        // The capacity is just a size hint, since one host name may match zero rows or several.
        final List<TelemetryAlertConf> result = new ArrayList<TelemetryAlertConf>(hostNames.size());
        final String query = String.format(SELECT_ALERT_TELEMETRY_CONFIG,
                SiAbstractRepository.generateQuestionMarkList(hostNames.size()));
        try (PreparedStatement stmt = connection.prepareStatement(query);) {
            // JDBC parameter indexes start at 1, so the first host name binds to index 1.
            int i = 1;
            for (String hostName : hostNames) {
                stmt.setString(i++, hostName);
            }
            try (ResultSet rs = stmt.executeQuery();) {
                while (rs.next()) {
                    result.add(new TelemetryAlertConf(rs.getString("TARGET_GUID"), rs.getString("TARGET_NAME"),
                            rs.getString("TELEMETRY_SOURCE"), rs.getString("TELEMETRY_STATUS")));
                }
            }
        }
        return result;
    }

    /**
     * Holds one result row; all fields are final and set only by the constructor.
     */
    public static class TelemetryAlertConf {
        private final String targetGuid;
        private final String targetName;
        private final String telemetrySource;
        private final String telemetryStatus;

        public TelemetryAlertConf(final String targetGuid, final String targetName, final String telemetrySource,
                final String telemetryStatus) {
            this.targetGuid = targetGuid;
            this.targetName = targetName;
            this.telemetrySource = telemetrySource;
            this.telemetryStatus = telemetryStatus;
        }

        public final String getTargetGuid() {
            return targetGuid;
        }

        public final String getTargetName() {
            return targetName;
        }

        public final String getTelemetrySource() {
            return telemetrySource;
        }

        public final String getTelemetryStatus() {
            return telemetryStatus;
        }
    }
}
