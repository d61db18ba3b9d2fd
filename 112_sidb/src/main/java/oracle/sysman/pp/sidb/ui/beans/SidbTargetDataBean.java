/*
 * Carries the target host details entered for provisioning: host name, Oracle user and password,
 * Oracle base, Oracle home and its name, working directory, and agent user and password. Each
 * input except the host name and the home name has its own error-message slot. The bean only
 * stores values: every field starts null, and the getters and setters do no checks. clearErrMsgs
 * resets the seven error slots without touching the inputs, so messages can be cleared and set
 * again while the entered values stay.
 */
package oracle.sysman.pp.sidb.ui.beans;

public class SidbTargetDataBean
{
    /**
     * Input values; each setter stores what it is given as it is, null or empty included.
     */
    private String  orclUserName = null;
    private String  orclPassword = null;
    private String  hostName = null;
    /**
     * A separate field from orclHome; neither setter updates the other.
     */
    private String  oracleHomeName = null;
    private String  orclBase = null;
    private String  orclHome = null;
    private String  workingDirectory = null;
    private String  agentUserName = null;
    private String  agentPassword = null;

    /**
     * Error text for each input, where null means no error; orclPwdMsg goes with orclPassword even
     * though its name lacks "Err".
     */
    private String  orclUsrErrMsg = null;
    private String  orclPwdMsg = null;
    private String  orclBaseErrMsg = null;
    private String  orclHomeErrMsg = null;
    private String  workDirErrMsg = null;
    private String  agentUsrErrMsg = null;
    private String  agentPwdErrMsg = null;

    public String getHostName()
    {
        return this.hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getOrclPassword()
    {
        // Returns the password exactly as stored; no masking is done here.
        return this.orclPassword;
    }

    public void setOrclPassword(String orclPassword)
    {
        this.orclPassword = orclPassword;
    }


    public String getOrclUserName()
    {
        return this.orclUserName;
    }

    public void setOrclUserName(String orclUserName)
    {
        this.orclUserName = orclUserName;
    }

    public String getOrclBase()
    {
        return this.orclBase;
    }

    public void setOrclBase(String orclBase)
    {
        this.orclBase = orclBase;
    }


    public String getOrclHome()
    {
        return this.orclHome;
    }

    public void setOrclHome(String orclHome)
    {
        this.orclHome = orclHome;
    }


    public String getWorkingDirectory()
    {
        return this.workingDirectory;
    }

    public void setWorkingDirectory(String workingDirectory)
    {
        this.workingDirectory = workingDirectory;
    }


    public String getAgentPassword()
    {
        // Like the Oracle password, it is returned unchanged as stored.
        return this.agentPassword;
    }

    public void setAgentPassword(String agentPassword)
    {
        this.agentPassword = agentPassword;
    }


    public String getAgentUserName()
    {
        return this.agentUserName;
    }

    public void setAgentUserName(String agentUserName)
    {
        this.agentUserName = agentUserName;
    }

    /**
     * @return Returns the agentPwdErrMsg.
     */
    public String getAgentPwdErrMsg()
    {
        return agentPwdErrMsg;
    }

    /**
     * @param agentPwdErrMsg The agentPwdErrMsg to set.
     */
    public void setAgentPwdErrMsg(String agentPwdErrMsg)
    {
        this.agentPwdErrMsg = agentPwdErrMsg;
    }

    /**
     * @return Returns the agentUsrErrMsg.
     */
    public String getAgentUsrErrMsg()
    {
        return agentUsrErrMsg;
    }

    /**
     * @param agentUsrErrMsg The agentUsrErrMsg to set.
     */
    public void setAgentUsrErrMsg(String agentUsrErrMsg)
    {
        this.agentUsrErrMsg = agentUsrErrMsg;
    }


    /**
     * @return Returns the orclBaseErrMsg.
     */
    public String getOrclBaseErrMsg()
    {
        return orclBaseErrMsg;
    }

    /**
     * @param orclBaseErrMsg The orclBaseErrMsg to set.
     */
    public void setOrclBaseErrMsg(String orclBaseErrMsg)
    {
        this.orclBaseErrMsg = orclBaseErrMsg;
    }

    /**
     * @return Returns the orclHomeErrMsg.
     */
    public String getOrclHomeErrMsg()
    {
        return orclHomeErrMsg;
    }

    /**
     * @param orclHomeErrMsg The orclHomeErrMsg to set.
     */
    public void setOrclHomeErrMsg(String orclHomeErrMsg)
    {
        this.orclHomeErrMsg = orclHomeErrMsg;
    }

    /**
     * @return Returns the orclPwdMsg.
     */
    public String getOrclPwdMsg()
    {
        return orclPwdMsg;
    }

    /**
     * @param orclPwdMsg The orclPwdMsg to set.
     */
    public void setOrclPwdMsg(String orclPwdMsg)
    {
        this.orclPwdMsg = orclPwdMsg;
    }

    public String getOrclUsrErrMsg()
    {
        // Null after construction or after clearErrMsgs, until a setter stores text.
        return this.orclUsrErrMsg;
    }

    /**
     * @param orclUsrErrMsg The orclUsrErrMsg to set.
     */
    public void setOrclUsrErrMsg(String orclUsrErrMsg)
    {
        this.orclUsrErrMsg = orclUsrErrMsg;
    }


    /**
     * @return Returns the workDirErrMsg.
     */
    public String getWorkDirErrMsg()
    {
        return workDirErrMsg;
    }

    /**
     * @param workDirErrMsg The workDirErrMsg to set.
     */
    public void setWorkDirErrMsg(String workDirErrMsg)
    {
        this.workDirErrMsg = workDirErrMsg;
    }

    /**
     * Nulls all seven error-message fields in one call; the host, credentials, paths and home name
     * keep their values.
     */
    public void clearErrMsgs()
    {
        this.orclUsrErrMsg = null;
        this.orclPwdMsg = null;
        this.orclBaseErrMsg = null;
        this.orclHomeErrMsg = null;
        this.workDirErrMsg = null;
        this.agentUsrErrMsg = null;
        this.agentPwdErrMsg = null;
    }

    /**
     * @return Returns the oracleHomeName.
     */
    public String getOracleHomeName()
    {
        // Not reset by clearErrMsgs, unlike the error fields.
        return oracleHomeName;
    }

    /**
     * @param oracleHomeName The oracleHomeName to set.
     */
    public void setOracleHomeName(String oracleHomeName)
    {
        this.oracleHomeName = oracleHomeName;
    }
}
