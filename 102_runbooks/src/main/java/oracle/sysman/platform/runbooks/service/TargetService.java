/*
 * Declares lookups of a target's or agent's host name and a host's OS, plus their constants.
 */
package oracle.sysman.platform.runbooks.service;

public interface TargetService {
    public final static String HOST_TARGET_TYPE = "host";
    public final static String HOST_OS_PROPERTY_NAME = "OS";

    public String getTargetOrAgentHostName(String hostname, String targetType) throws Exception;
    public String getHostOS(String hostname) throws Exception;
}
