// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl;

public class UnixSessionHelper {
    public UnixSessionHelper() {}
    public static java.lang.String getCommandFromURIQueryParameters(oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.Uri a0, java.lang.String commandToRun) { return null; }
}
