package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.Uri;

public class UnixSessionHelper
{
    /**
     * The command a local session runs for the given dispatch URI. A URI without query
     * parameters runs the command as given (the session then wraps it in its shell). The query
     * parameters that would change how the command runs are not known in this tree, so a URI
     * that carries any is refused rather than ignored.
     */
    public static String getCommandFromURIQueryParameters(Uri uri, String commandToRun)
    {
        String query = uri.getQuery();
        if (query == null || query.isEmpty()) {
            return commandToRun;
        }
        throw new IllegalArgumentException("Dispatch URL query parameters are not supported: " + uri);
    }
}
