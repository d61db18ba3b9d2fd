package oracle.sysman.siebel.management.emagent.discovery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a Siebel enterprise
 */

public class SiebelEnterprise extends SiebelObject
{

    /**
     * Servers keyed by name as given in the repository, case kept.
     */
    private Map m_servers;

    /**
     * Component groups in the enterprise
     */
    private Map m_compGroups;

    /**
     * Sub-Systems in Enterprise
     */
    private Map m_subSystems;

    private SiebelDBStore m_siebelDBStore = null;


    private SiebelGateway m_gateway; //It will store only one gateway object.


    public SiebelEnterprise (SiebelObject p_parent, String p_name)
    {
        super (p_parent, p_name);
        m_servers = new HashMap ();
        m_compGroups = new HashMap ();
        m_subSystems = new HashMap ();
    }

    public Map getServers ()
    {
        return m_servers;
    }

    public void setServers (Map p_servers)
    {
        m_servers = p_servers;
    }

    public Map getCompGroups ()
    {
        return m_compGroups;
    }

    public void setCompGroups (Map p_compGroups)
    {
        m_compGroups = p_compGroups;
    }

    public SiebelDBStore getSiebelDBStore ()
    {
        return m_siebelDBStore;
    }

    public void setSiebelDBStore (SiebelDBStore p_siebelDBStore)
    {
        m_siebelDBStore = p_siebelDBStore;
    }

    public SiebelGateway getGateway(){
            return m_gateway;
    }

    public void setGateway(SiebelGateway p_gateway){
            m_gateway = p_gateway;
    }

    /**
     * @return the Map of Sub-Systems
     */
    public Map getSubSystems() {
        return m_subSystems;
    }

    /**
     * @param p_subSystems the Map of Sub-Systems to set.
     */
    public void setSubSystems(Map p_subSystems) {
        this.m_subSystems = p_subSystems;
    }

    /**
     *  compare if two server objects have same persistent state
     */
    private boolean compareServers (Map p_oldServers)
    {
        Iterator l_i1 = m_servers.keySet ().iterator ();
        boolean l_result = true;
        while (l_i1.hasNext ())
        {
            String l_key = (String)l_i1.next ();
            SiebelServer l_cNow = (SiebelServer)m_servers.get (l_key);
            SiebelServer l_cOld = (SiebelServer)p_oldServers.get (l_key);

            if (l_cOld == null) // this is a new server
            {
                l_result = false;
                l_cNow.setState (1); // created
                continue;
            }

            boolean l_comp = l_cNow.compare (l_cOld);
            if (l_comp == true)
                l_cNow.setState (0); // normal
            else
            {
                l_cNow.setState (2); // changed
                l_result = false;
            }
        }

        Iterator l_i2 = p_oldServers.keySet ().iterator ();
        while (l_i2.hasNext ())
        {
            String l_key = (String)l_i2.next ();
            SiebelServer l_cNow = (SiebelServer)m_servers.get (l_key);
            SiebelServer l_cOld = (SiebelServer)p_oldServers.get (l_key);
            if (l_cNow == null) // to detect servers deleted since last time
            {
                l_result = false;
                l_cOld.setState (3); // deleted
                // when Server found to be deleted, also add the old server to servers map

                m_servers.put (l_key, l_cOld);
            }
        }
        return l_result;
    }
    public void setState (int p_state)
    {
        super.setState (p_state);
        // Only created and deleted carry down to servers; changed or normal leaves server states
        // as compareServers set them.
        if ((p_state == 1) || (p_state == 3)) // if enterprise was created/deleted, it's servers are in same state
        {
            Map l_servers = getServers ();
            Iterator i = l_servers.keySet ().iterator ();
            while (i.hasNext ())
            {
                SiebelServer l_server = (SiebelServer)l_servers.get ((String)i.next ());
                l_server.setState (p_state);
            }
        }
    }


    /**
     *  compare if two enterprise objects have same persistent state
     */
    public boolean compare (SiebelEnterprise p_old)
    {

        // No earlier enterprise means the whole tree counts as created.
        if (p_old == null)
        {
            setState (1);
            return false;
        }
        boolean result = compareServers (p_old.getServers ()); // this guarantees persistent state sync b/w servers

        if (result)
        {
            setState (0);
            return true;
        }
        else
        {
            setState (2);
            return false;
        }
    }

}
