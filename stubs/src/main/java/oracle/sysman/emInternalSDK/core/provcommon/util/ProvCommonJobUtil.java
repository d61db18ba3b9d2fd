// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonJobUtil {
    public ProvCommonJobUtil() {}
    public boolean executeCommand(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String ref_host_name, java.lang.String username, java.lang.String password, java.lang.String command, java.lang.String commandToExecute, java.lang.String[] commandParamsArr, java.lang.String[] output) { return false; }
}
