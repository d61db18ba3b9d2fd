/*
 * Holds a trial's OLT run parameters as named properties in the inherited Trial property store:
 * the script virtual-user spec, the ramp-up spec, the end-condition spec, a session name and an
 * estimated agent count. The three specs and the session name are strings passed unchanged through
 * setProperty and getString. The agent count is kept as a boxed Long and read back through
 * getLong.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.olt;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

/**
 * Class for Test Console
 * 
 * Entity Class - {@link Trial}
 * 
 */

public class OltTrial extends Trial
{
    /**
     * The end-condition key lacks the OLT part that the ramp-up and VU keys carry, and stored
     * values are looked up by these exact strings.
     */
    private static final String OLT_END_CONDITION_SPEC = "TRIAL_END_SPEC";
    private static final String OLT_ASSET_RAMPUP_SPEC = "TRIAL_OLT_RAMPUP";
    private static final String OLT_ASSET_VU_SPEC = "TRIAL_OLT_SCRIPT_VU";
    private static final String OLT_SESSION_NAME = "SESSION_NAME";
    private static final String ESTIMATED_AGENT_COUNT = "ESTIMATED_AGENT_COUNT";
    
    public String getTrialScriptVUParam()
    {
        return getString(OLT_ASSET_VU_SPEC);
    }

    public void setTrialScriptVUParam(String value)
    {
        setProperty(OLT_ASSET_VU_SPEC, value);
    }

    public String getTrialEndconditionParam()
    {
        return getString(OLT_END_CONDITION_SPEC);
    }

    public void setTrialEndconditionParam(String value)
    {
        setProperty(OLT_END_CONDITION_SPEC, value);
    }

    public String getTrialScriptRamupParam()
    {
        return getString(OLT_ASSET_RAMPUP_SPEC);
    }

    public void setTrialScriptRamupParam(String value)
    {
        setProperty(OLT_ASSET_RAMPUP_SPEC, value);
    }

    public String getSessionName()
    {
        return getString(OLT_SESSION_NAME);
    }

    public void setSessionName(String value)
    {
        setProperty(OLT_SESSION_NAME, value);
    }

    public void setEstimatedAgentcount(Long value)
    {
        setProperty(ESTIMATED_AGENT_COUNT, value);
    }

    public Long getEstimatedAgentcount()
    {
        return getLong(ESTIMATED_AGENT_COUNT);
    }
}
