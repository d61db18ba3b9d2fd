package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.impl;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier;

/**
 * Session of the "hmp" scheme: commands of the hardware management pack (ipmitool and its
 * macros) run on the agent's host as UnixLocalSession runs them. SessionManager registers it
 * without a high-priority session and with one session per identifier, so such commands run
 * one after the other.
 */
public class HmpLocalSession extends UnixLocalSession
{
    public HmpLocalSession(SessionIdentifier sessionId)
    {
        super(sessionId);
    }
}
