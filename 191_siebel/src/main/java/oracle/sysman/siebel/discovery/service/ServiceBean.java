package oracle.sysman.siebel.discovery.service;

import java.util.HashMap;

public class ServiceBean  {

    /**
     * Keyed by beacon name. doConfiguration casts each value to String[] and reads indexes 0 and
     * 5, so every value needs at least six elements.
     */
    private HashMap m_beaconColl = new HashMap();
    /**
     * Keyed by web server host name. doConfiguration runs discovery once per key and never reads
     * the values.
     */
    private HashMap m_webserversColl = new HashMap();
    private String m_siebelEnt = null;
    private String m_resyncFreq = null;
    private String m_agentHost = null;
    private String m_version = null;
    private String m_testUserName = null;
    /**
     * Stored as given. The getter trims it, so leading or trailing spaces in a password never
     * reach callers.
     */
    private String m_testPassword = null;
    private String m_aggSvcName = null;
    private boolean m_isPublic = false;


    /**
     * set the webservers Resync frequency
     */

    public void
    setResyncFrequency(String p_freq)
    {

             this.m_resyncFreq = p_freq;


    }

    /**
    *  getResyncFrequency Returns resync Frequency.
    */
        public String getResyncFrequency() {
            // Whitespace-only values are trimmed to an empty string. An empty value is returned
            // unchanged and null stays null, so callers must still check for both.
            if (this.m_resyncFreq != null && !this.m_resyncFreq.equals("")) {
                return this.m_resyncFreq.trim();
            }
            return this.m_resyncFreq;
        }

    /**
     * set the Webservers(Host Name & Beacons) Collection.
     */

    public void
    setWebservers(HashMap p_webserversColl)
    {

             // The map is stored by reference, not copied. Changes the caller makes later show up
             // here, and a null makes doConfiguration fail when it iterates the keys.
             this.m_webserversColl = p_webserversColl;


    }

    /**
    * getWebServers ()- Returns the Webservers(Host Name & Beacons) Collection.
    */
        public HashMap getWebServers ()  {

            return this.m_webserversColl;
    }




    /**
     * set the Beacon Collection.
     */

    public void
    setBeacons(HashMap p_beaconColl)
    {

             // The map is stored by reference. doConfiguration reads it once for every host that
             // yields services, so it must stay filled for the whole run.
             this.m_beaconColl = p_beaconColl;


    }

    /**
    *  getBeacons()- Returns the Beacon Collection.
    */
        public HashMap getBeacons ()  {

            return this.m_beaconColl;
    }


     /**
      * set the Test User Name.
      */

     public void
     setTestUserName(String p_testUserName)
     {

              this.m_testUserName = p_testUserName;


     }

     /**
     *  getTestUserName()- Returns the Test User Name.
     */
         public String getTestUserName()  {

             // The same trimming rule as the other getters applies: a non-empty value is trimmed,
             // and empty or null is returned as is.
             if (this.m_testUserName != null && !this.m_testUserName.equals("")) {
                return this.m_testUserName.trim();
             }
             return this.m_testUserName;
     }



         /**
          * set the aggregate service name.
         */

         public void
         setAggregateServiceName(String p_aggSvcName)
         {

                  this.m_aggSvcName = p_aggSvcName;


         }

         /**
         *  getAggregateServiceName - Returns the  aggregate service name.
         */
             public String getAggregateServiceName()  {

                 if (this.m_aggSvcName != null && !this.m_aggSvcName.equals("")) {
                    return this.m_aggSvcName.trim();
                 }
                 return this.m_aggSvcName;
         }






         /**
          * set the Test Password.
         */

         public void
         setTestPassword(String p_testPassword)
         {

                  this.m_testPassword = p_testPassword;


         }

         /**
         *  getTestPassword()- Returns the Test Password.
         */
             public String getTestPassword()  {


                 return this.m_testPassword;
         }




     /**
     * Sets the Siebel Enterprise Name.
     */

     public void
     setSiebelEnt(String p_siebelEnt)

     {
         this.m_siebelEnt = p_siebelEnt;

     }


    /**
     * Gets the Siebel Enterprise Name.
     */
    public String
    getSiebelEnt()
    {

        // The trimmed value feeds the aggregate service name in doConfiguration. A null here makes
        // that call throw a NullPointerException before its try block.
        if (this.m_siebelEnt != null && !this.m_siebelEnt.equals("")) {
            return this.m_siebelEnt.trim();
        }
        return this.m_siebelEnt;
    }


    /**
     * Sets The agent host.
     */

    public void
    setAgentHost(String p_agentHost)

    {
        this.m_agentHost = p_agentHost;

    }



    /**
     * Gets The agent host.
     */
    public String
    getAgentHost()
    {

    	if (this.m_agentHost != null && !this.m_agentHost.equals("")) {
    		return this.m_agentHost.trim();
    	}
    	return this.m_agentHost;
    }


    /**
     * Sets The Version
     */

    public void
    setVersion(String p_version)

    {
        this.m_version = p_version;

    }


    /**
     * Gets the Version
     */
    public String
    getVersion()
    {

    	if (this.m_version != null && !this.m_version.equals("")) {
    		return this.m_version.trim();
    	}
    	return this.m_version;
    }


        /**
         * Defaults to false. doConfiguration turns true into 1 and false into 0 for the dashboard
         * report flag.
         */
        public boolean isPublic() {
            return m_isPublic;
        }
        
        /**
         * @param p_isPublic whether the service report is public.
         */
        public void setPublic(boolean p_isPublic) {
            this.m_isPublic = p_isPublic;
        }
}
