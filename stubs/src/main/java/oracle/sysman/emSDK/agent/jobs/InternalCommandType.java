// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.jobs;

public enum InternalCommandType {
    CHECKSUM_FILE, COPY_FILE, FETCH_BEACON_LOGS, FETCH_DISCOVERY_LOGS, GET_FILE, PUT_FILE, REMOVE_FILE, SEEKGET_FILE, SEEKPUT_FILE, TRUNCATE_FILE;
    public static oracle.sysman.emSDK.agent.jobs.InternalCommandType getInternalCommandType(java.lang.Object command) { return null; }
}
