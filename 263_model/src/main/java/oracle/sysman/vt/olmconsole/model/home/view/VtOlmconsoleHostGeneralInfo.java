/*
 * Serializable bean that carries an OS version string and a set of host counts: a total plus
 * counts for the up, down, blackout, agent-down, metric-error, unreachable and other statuses.
 * Each setter replaces its count instead of adding to it. Nothing checks that the status counts
 * add up to the total or are non-negative.
 */
package oracle.sysman.vt.olmconsole.model.home.view;

import java.io.Serializable;

public class VtOlmconsoleHostGeneralInfo implements Serializable
{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Stays null until setOsVersion is called, so getOsVersion can return null.
     */
    private String m_OsVersion;
    /**
     * Stored on its own, not derived from the status counts below, so callers must keep it
     * consistent themselves.
     */
    private int m_noOfHosts = 0;
    private int m_noOfUpHosts = 0;
    private int m_noOfDownHosts = 0;
    private int m_noOfBlackoutHosts = 0;
    private int m_noOfAgentDownHosts = 0;
    private int m_noOfMetricErrorHosts = 0;
    private int m_noOfUnreachableHosts = 0;
    private int m_noOfOtherStatusHosts = 0;

    /**
     * Instances start with every count at zero and a null version, then are filled through the
     * setters.
     */
    public VtOlmconsoleHostGeneralInfo()
    {

    }
    
   
    public void setNoOfHosts(int m_noOfHosts)
    {
        this.m_noOfHosts = m_noOfHosts;
    }


    public int getNoOfHosts()
    {
        return m_noOfHosts;
    }
    
    public void setOsVersion(String m_OsVersion)
    {
        this.m_OsVersion = m_OsVersion;
    }


    public String getOsVersion()
    {
        return m_OsVersion;
    }

    public void setNoOfUpHosts(int m_noOfUpHosts)
    {
        this.m_noOfUpHosts = m_noOfUpHosts;
    }


    public int getNoOfUpHosts()
    {
        return m_noOfUpHosts;
    }


    public void setNoOfDownHosts(int m_noOfDownHosts)
    {
        this.m_noOfDownHosts = m_noOfDownHosts;
    }


    public int getNoOfDownHosts()
    {
        return m_noOfDownHosts;
    }


    public void setNoOfBlackoutHosts(int m_noOfBlackoutHosts)
    {
        this.m_noOfBlackoutHosts = m_noOfBlackoutHosts;
    }


    public int getNoOfBlackoutHosts()
    {
        return m_noOfBlackoutHosts;
    }


    public void setNoOfAgentDownHosts(int m_noOfAgentDownHosts)
    {
        this.m_noOfAgentDownHosts = m_noOfAgentDownHosts;
    }


    public int getNoOfAgentDownHosts()
    {
        return m_noOfAgentDownHosts;
    }


    public void setNoOfMetricErrorHosts(int m_noOfMetricErrorHosts)
    {
        this.m_noOfMetricErrorHosts = m_noOfMetricErrorHosts;
    }


    public int getNoOfMetricErrorHosts()
    {
        return m_noOfMetricErrorHosts;
    }


    public void setNoOfUnreachableHosts(int m_noOfUnreachableHosts)
    {
        this.m_noOfUnreachableHosts = m_noOfUnreachableHosts;
    }


    public int getNoOfUnreachableHosts()
    {
        return m_noOfUnreachableHosts;
    }


    public void setNoOfOtherStatusHosts(int m_noOfOtherStatusHosts)
    {
        this.m_noOfOtherStatusHosts = m_noOfOtherStatusHosts;
    }


    public int getNoOfOtherStatusHosts()
    {
        return m_noOfOtherStatusHosts;
    }
}
