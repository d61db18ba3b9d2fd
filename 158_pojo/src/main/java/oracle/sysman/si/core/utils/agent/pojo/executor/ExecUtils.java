package oracle.sysman.si.core.utils.agent.pojo.executor;

import java.util.Properties;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionManager;

public class ExecUtils
{
    /** "name;type" of the target the collection is for. */
    private static final String REFERING_TARGET_ID = "bean.fetchlet.context.REFERING_TARGET_ID";
    private static final String EXEC_HIGH_PRIORITY = "bean.fetchlet.context.EXEC_HIGH_PRIORITY";

    public static String extractTargetName(Properties requestEnv)
    {
        return getTargetIdPart(requestEnv, 0);
    }

    public static String extractTargetType(Properties requestEnv)
    {
        return getTargetIdPart(requestEnv, 1);
    }

    /**
     * A command may use the extra high-priority session when its collection asks for it
     * (EXEC_HIGH_PRIORITY set) and the session scheme has one.
     */
    public static boolean isHighPriorityRequired(Properties requestEnv, SessionIdentifier sessionIdentifier)
    {
        return requestEnv.getProperty(EXEC_HIGH_PRIORITY) != null
            && SessionManager.isHighPrioritySessionEnabled(sessionIdentifier);
    }

    private static String getTargetIdPart(Properties requestEnv, int index)
    {
        String targetId = requestEnv.getProperty(REFERING_TARGET_ID);
        if (targetId == null) {
            return null;
        }
        String[] parts = targetId.split(";");
        return parts.length == 2 ? parts[index] : null;
    }
}
