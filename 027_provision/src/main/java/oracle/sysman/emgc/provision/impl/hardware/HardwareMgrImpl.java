/*
 * Routes provisioning work for three kinds of target (hardware servers, clusters and suite
 * instances) to the DAO that owns each kind. It wraps the rows those DAOs return in implementation
 * objects that keep a reference back to this manager. The kind is picked from the
 * ProvisionTargetType of a search criteria or state object, or from a URN's type string compared
 * with localized resource names. setProvisionContext must run before any other method, since it
 * builds the DAO fields the other methods use; device-detail DAOs are built per call from the same
 * context. Hardware servers are found by hostname and MAC addresses and then created or brought up
 * to date in place, while clusters and suite instances are created from a label and description
 * and can be deleted by URN.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.impl.hardware.cluster.ClusterImpl;
import oracle.sysman.emgc.provision.impl.hardware.dao.ClusterDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionDeviceDetailsDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionHWStatusDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionOperationDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.SuiteInstanceDAO;
import oracle.sysman.emgc.provision.impl.hardware.suiteinst.SuiteInstanceImpl;

import org.apache.log4j.Category;

/**
 * HardwareMgrImpl is the implementation for the interface HardwareManager. It have the methods corresponded to
 * Provision Private APIs.
 * 
 */

public class HardwareMgrImpl implements HardwareManager, ContextSensitive
{

    /**
     * Every method checks isInfoEnabled before logging at info level, so the message strings, some
     * of them concatenated, are only built when info logging is on.
     */
    private static final Category s_log = Category.getInstance("em.linux_provision");

    /**
     * Null until setProvisionContext runs; it is handed to every DAO, including the device-detail
     * DAOs created on demand.
     */
    private ProvisionContext _context = null;
    /**
     * The four DAOs are replaced together on each setProvisionContext call, so they always share
     * the same context; until then they are null and any lookup or search fails with
     * NullPointerException.
     */
    private ProvisionHWStatusDAO _hwstatusdao = null;
    private ProvisionOperationDAO _operationdao = null;
    private ClusterDAO _clusterdao = null;
    private SuiteInstanceDAO _suiteinstdao = null;

    /**
     * SetProvisionContext sets the context for the above class variables
     * 
     * @param context -
     *            Context passed to the method
     */
    public void setProvisionContext(ProvisionContext context)
    {
        _context = context;
        // The context field is assigned first because each DAO constructor below is given it.
        _hwstatusdao = new ProvisionHWStatusDAO(_context); 
        _operationdao = new ProvisionOperationDAO(_context); 
        _clusterdao = new ClusterDAO(_context) ;
        _suiteinstdao = new SuiteInstanceDAO(_context);
    }

    /*
     * Returns the provisioning context set on this manager.
     */
    ProvisionContext getProvisionContext()
    {
        // Package-private, so only classes in this package can read the context through this
        // accessor.
        return _context;
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#countProvisionTargets(oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria)
     */
    public Integer countProvisionTargets(ProvisionTargetSearchCriteria searchCriteria) throws HardwareException
    {
        if(s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: inside countProvisionTargets:");
        }
        
        // Stays null for CLUSTER and SUITE_INSTANCE criteria, so callers get null rather than zero
        // for those types; any other type, including one not listed, is counted as a hardware
        // server search. A null searchCriteria fails with NullPointerException when its target
        // type is read.
        Integer count = null;
        // Retrieve target type
        ProvisionTargetType tgtType = searchCriteria.getTargetType();
        
        // Check what the target Type is and count accordingly
        if(ProvisionTargetType.HARDWARE_SERVER.equals(tgtType))
        {
            // Delegate to hardware Server DAO 
            count = _hwstatusdao.countSearchHardwareServers(searchCriteria);
        }
        else if(ProvisionTargetType.CLUSTER.equals(tgtType))
        {
            // Clusters are not counted; count stays null
        }
        else if(ProvisionTargetType.SUITE_INSTANCE.equals(tgtType))
        {
            // Suite instances are not counted; count stays null
        }
        else
        {
            // Default behavior is to instantiate a hardware search
            count = _hwstatusdao.countSearchHardwareServers(searchCriteria);
        }
        // May be null, as described above; only hardware server counts come back from the DAO.
        return count;
        
    }    

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#getProvisionTargets(oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria)
     */
    public ProvisionTargetSearchResults getProvisionTargets(ProvisionTargetSearchCriteria searchCriteria) throws HardwareException
    {
        if(s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: inside getProvisionTargets:");
        }
        
        // Unlike the count, every branch here assigns a result, with unlisted target types falling
        // back to the hardware server search, so the value is whatever the chosen DAO returns.
        ProvisionTargetSearchResults searchResults = null;
        
        // Retrieve target type
        ProvisionTargetType tgtType = searchCriteria.getTargetType();
        
        // Check what the target Type is and instantiate accordingly
        if(ProvisionTargetType.HARDWARE_SERVER.equals(tgtType))
        {
            // Delegate to hardware Server DAO 
            searchResults = _hwstatusdao.searchHardwareServers(searchCriteria);
        }
        else if(ProvisionTargetType.CLUSTER.equals(tgtType))
        {
            // Delegate to Cluster DAO  
            searchResults = _clusterdao.searchClusters(searchCriteria) ;
        }
        else if(ProvisionTargetType.SUITE_INSTANCE.equals(tgtType))
        {
            // Delegate to Suite DAO 
           searchResults = _suiteinstdao.searchSuiteInstances(searchCriteria) ;
        }
        else
        {
            // Default behavior is to instantiate a hardware search
            searchResults = _hwstatusdao.searchHardwareServers(searchCriteria);
        }

        // Each DAO builds the results object for its own target kind, so the concrete content
        // depends on the branch taken above.
        return searchResults;

    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#getHardwareServer(oracle.sysman.emgc.provision.URN)
     */
    public HardwareServer getHardwareServer(URN hwUrn) throws HardwareException
    {

        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: getHardwareServer: URN");
        }

        /* Validate the URN  */
        if (null == hwUrn) {
            // A null URN is rejected before any DAO call, so no database work happens for it.
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                            new Object[] {"HarewareURN"});
        }
 
        /* Validate the type */
        if (!UrnRsrc.URN_HARDWARE_TYPE.localize().equals(hwUrn.getUrnType())) {
            // Raised when the URN is of another kind, for example a cluster URN passed here; the
            // message carries both the expected and the actual type.
            throw new HardwareException(ProvisionRsrc.ERR_UNEXPECTED_TYPE,
                    new Object[] {UrnRsrc.URN_HARDWARE_TYPE,hwUrn.getUrnType()});
        }

        String hw_guid = null;
        try {
        	// A NullPointerException thrown while reading the GUID is turned into the same
        	// invalid-parameter error used for a null URN, so callers see one error kind for a
        	// malformed URN.
        	hw_guid = hwUrn.getGuid();
        }
        catch (NullPointerException e) {
        	throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                    new Object[] {"HardwareURN"});
        } // end of catch block.

    	// Looks the server up by GUID alone; null means no stored row matches, which is reported
    	// as NO_TARGET_FOUND.
    	ProvisionHWStateDTO hwState = _hwstatusdao.findHardwareServer(hw_guid);
    	if (hwState == null)
    	{
    		s_log.error("HardwareManager: No HardwareServer Found for the input URN");
        	throw new HardwareException(HardwareImplRsrc.NO_TARGET_FOUND);
    	}
    	
    	// The new server object is given this manager, so it works against the same context and
    	// DAOs.
    	return new HardwareServerImpl(hwState, this);
    }

    /*
     * Retrieves the interface names and mac addresses of a host.
     * @param hostname - target host name for which we need information
     * @throws HardwareException
     */
    private Map getDeviceDetails(String hostname) throws HardwareException
    {
        // Builds a fresh device-details DAO on each call instead of keeping one in a field; the
        // returned map is expected to hold String[] values under the MAC_ADDRESS and
        // INTERFACE_NAME keys, as getOrCreateHardwareServer reads them.
        if(s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: inside getDeviceDetails:");
        }
        // variable for device details DAO
        ProvisionDeviceDetailsDAO deviceDetailsdao;
        // Create Provisioning Device Details DAO
        deviceDetailsdao = new ProvisionDeviceDetailsDAO(_context);
        // Invoke the method for retrieving the name and mac address of the device
        return deviceDetailsdao.getHardwareInterface_Name_MacAddress(hostname);

    }

    /**
     * Returns the addresses exactly as the DAO reports them; unlike getOrCreateHardwareServer, the
     * hostname is not checked for null here before it is passed on.
     */
    public String[] getInetAddrs(String hostname) throws HardwareException {

        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside getInetAddrs");
        }

        ProvisionDeviceDetailsDAO deviceDetailsdao = new ProvisionDeviceDetailsDAO(
                                                                                   _context);

        String[] ips = deviceDetailsdao.getInetAddrs(hostname);

        return ips;

    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#getOrCreateHardwareServer(java.lang.String)
     */
    public HardwareServer getOrCreateHardwareServer(String hostname) throws HardwareException
    {

        // Looks up the server by hostname and reported MAC addresses, creates it when nothing
        // matches, and otherwise rewrites the stored hostname, MACs and interface names when any
        // of them differs from what the device now reports.
        if(s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: inside getOrCreateHardwareServer:");
        }
    	/* Validate the hostname */
    	if (null == hostname) {
    		// Checked first so that neither the device-details lookup nor the database search runs
    		// for a null hostname.
    		throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
    									new Object[] {"Hostname"});

    	}

        // variable to hold deviceDetails
        Map deviceDetail;
        // Retrieve the device details map for this hostname
        deviceDetail = getDeviceDetails(hostname);
        // variable to hold interface Name
        String[] interfaceNames;
        // variable to hold mac addresses
        String[] macAddresses;
        // Validating whether we have got the mac addresses and interface names for this host
        if(null != deviceDetail)
        {
            // Both keys must be present; a map missing either one, or a null map, gives
            // DEVICE_DETAILS_NOT_AVAILABLE with the hostname, so nothing is created without both
            // arrays. The arrays themselves are read as they are, and their lengths are used below
            // without a null check.
            if(deviceDetail.containsKey(MAC_ADDRESS) && deviceDetail.containsKey(INTERFACE_NAME))
            {
                // Extracting the String[] from the map for mac addresses
                macAddresses = (String[])deviceDetail.get(MAC_ADDRESS);
                // Extracting the String[] from the map for interface names
                interfaceNames = (String[])deviceDetail.get(INTERFACE_NAME);
                
            }
            else
            {
                throw new HardwareException(HardwareImplRsrc.DEVICE_DETAILS_NOT_AVAILABLE, new Object[]{hostname});
            }
        }
        else
        {
            // Same error as a map with a missing key, so callers cannot tell a null map from an
            // incomplete one.
            throw new HardwareException(HardwareImplRsrc.DEVICE_DETAILS_NOT_AVAILABLE, new Object[]{hostname});
        }

        if(s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: getOrCreateHardwareServer: Hostname is "+ hostname);
        }
        
    	// The DAO search takes both the hostname and the MAC list, so a stored server can be found
    	// and then still show a different hostname, which the comparison below catches.
    	ProvisionHWStateDTO hwState = _hwstatusdao.findHardwareServer(hostname, macAddresses);
    	HardwareServer hwServer = null;
    	if (hwState == null)
    	{
        	if(s_log.isInfoEnabled())
        	{
        		s_log.info("HardwareManager:getOrCreateHardwareServer No HardwareServer Found " +
                	                     		"for the input Hostname");
            	s_log.info("HardwareManager:getOrCreateHardwareServer so creating a new one");
        	}
        	
            // New rows take the reported hostname, MAC addresses and interface names as they are;
            // a null result is treated as a failed create and raised as NO_TARGET_CREATED.
            hwState = _hwstatusdao.createHardwareServer(hostname, macAddresses, interfaceNames);
            if(null == hwState)
            {
                s_log.error("HardwareManager:getOrCreateHardwareServer createHardwareServer: Failed " +
                		" while creating HardwareServer");
                throw new HardwareException(HardwareImplRsrc.NO_TARGET_CREATED);
            }

    		// Built from the freshly created row, so the new server's values match what was just
    		// stored.
    		hwServer = new HardwareServerImpl(hwState, this); 
    	} else {
    		// The hostname, provided interface names and mac addresses may have changed since the previous req - that
    		// is why we need to compare here. If changed, update the database as well as the instance loaded in memory.

    		boolean changeFlag = false;

    		// Stored values are read once so the comparisons below run against a single snapshot
    		// of the row.
    		String hwHostname = hwState.getHostname();
    		String[] hwStateMacAddresses = hwState.getMacAddresses();
    		String[] hwStateInterfaceNames = hwState.getInterfaceNames();

    		// A different hostname alone is enough to trigger the update, and it skips both array
    		// comparisons below.
    		if (!hostname.equals(hwHostname)) changeFlag = true;

    		if (!changeFlag) {
    			if(s_log.isInfoEnabled())
    			{
    				s_log.info("HardwareManager: getOrCreateHardwareServer: device macaddresses are=> "
    								   +macAddresses.length+" and db macaddreses are "
    								   +(null == hwStateMacAddresses ? 0 : hwStateMacAddresses.length));
    				
    				s_log.info("HardwareManager: getOrCreateHardwareServer: interfaces are "
    								   +(null == hwStateInterfaceNames ? 0 : hwStateInterfaceNames.length));
    			} //end of if block


                // If the stored MAC array is null, any address the device now reports counts as a
                // change, so the reported addresses get stored.
                if (null != hwStateMacAddresses) { // sanity check

                    // Arrays of equal length are compared slot by slot; for example stored
                    // {"A","B"} against reported {"A","C"} stops at index 1 and marks a change,
                    // while a different length is a change without looking at any element.
                    if (hwStateMacAddresses.length == macAddresses.length) {

                        for (int i = 0; i < hwStateMacAddresses.length; i++) {

                            // Null-aware equality: two nulls in the same slot count as equal, and
                            // a null on only one side counts as different; the order of elements
                            // matters as well as their values.
                            if (( (null == hwStateMacAddresses[i] && null != macAddresses[i])
                                  || (null != hwStateMacAddresses[i] && null == macAddresses[i]) )
                                || (null != hwStateMacAddresses[i] && !hwStateMacAddresses[i].equals(macAddresses[i]))) {

                                changeFlag = true;

                                break;

                            } // end of if clause

                        } // end of loop for (int i=0; ...)

                    } else { // mac address arrays have different lengths

                        // A device that now reports more or fewer MAC addresses than were stored
                        // always triggers an update.
                        changeFlag = true;

                    }

                } else if (macAddresses.length > 0) { // nothing stored yet, device reports addresses
                    changeFlag = true;
                } // end of if (hwStateMacAddresses != null)

                // Interface names are only compared when the MACs matched, since one difference is
                // enough to trigger the update. A null stored array of names never signals a
                // change.
                if (!changeFlag && null != hwStateInterfaceNames) { // sanity check

                    // Same slot-by-slot rule as for MACs; for example stored {"eth0"} against
                    // reported {"eth0","eth1"} differs in length and marks a change.
                    if (hwStateInterfaceNames.length == interfaceNames.length) {

                        for (int i = 0; i < hwStateInterfaceNames.length; i++) {

                            if (( (null == hwStateInterfaceNames[i] && null != interfaceNames[i])
                                  || (null != hwStateInterfaceNames[i] && null == interfaceNames[i]) )
                                || (null != hwStateInterfaceNames[i] && !hwStateInterfaceNames[i].equals(interfaceNames[i]))) {

                                changeFlag = true;
                                break;

                            } // end of if clause

                        } // end of loop for (i = 0;...)

                    } else {

                        changeFlag = true;

                    } // end of else (hwStateInterfaceNames.length == interfaceNames.length) clause

                } // end of if (!changeFlag && null != hwStateInterfaceNames)

            } // end of if (!changeFlag)

            // When anything differs, all three values are overwritten together and written back in
            // one DAO call, so the row never mixes old and new device data.
            if(changeFlag)
            {
                // Set hostname
                hwState.setHostname(hostname);
                // Set mac addresses
                hwState.setMacAddresses(macAddresses);
                // Set interface names
                hwState.setInterfaceNames(interfaceNames);

                // Some of the values in hwState have changed; so update it in the database
                _hwstatusdao.updateHwServerDetails(hwState);

            }
    		// Built from the same hwState that was just modified, so the returned object reflects
    		// the updated values even before a reload.
    		hwServer = new HardwareServerImpl(hwState, this);
		}

        // Non-null on every path that returns; each failure above ends in a HardwareException
        // instead.
        return hwServer;
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#getHardwareServerIdentifiers
     */
    public HardwareServerState getHardwareServerIdentifiers(URN hwUrn) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside getHardwareServerIdentifiers:");
        }
        
    	// Goes through getHardwareServer, so a null or non-hardware URN raises the same errors as
    	// a direct lookup.
    	HardwareServer hwServer = this.getHardwareServer(hwUrn);
    	return new HardwareServerState(hwServer);
    }

    /*
     * Builds the identifier state of the cluster with the given URN.
     */
    private ProvisionTargetState getClusterIdentifiers(URN urn) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside getClusterIdentifiers:");
        }
        
    	// No type or null check here; getProvisionTargetIdentifiers has already checked the URN
    	// and chosen this path by type.
    	Cluster cluster = this.getCluster(urn);
    	return new ProvisionTargetState(cluster);
    }

    /*
     * Builds the identifier state of the suite instance with the given URN.
     */
    private ProvisionTargetState getSuiteInstanceIdentifiers(URN urn) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside getSuiteInstanceIdentifiers:");
        }
        
        // Relies on the same dispatch as the cluster case, so the URN reaching here is already
        // known to be a suite instance URN.
        SuiteInstance suiteinst = this.getSuiteInstance(urn);
        return new ProvisionTargetState(suiteinst);
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#getProvisionTargetIdentifiers
     */
    public ProvisionTargetState getProvisionTargetIdentifiers(URN urn) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside getProvisionTargetIdentifiers:");
        }
        
        // Rejected up front because the type string is read from the URN just below.
        if (null == urn) {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                    new Object[] { "ProvisionTargetURN" });
        }
        
        ProvisionTargetState provTgtState = null;
        
        // The type is compared against the localized resource names, so a URN whose type string
        // matches none of the three kinds ends in ERR_UNEXPECTED_TYPE.
        String urnType = urn.getUrnType(); 
            
        if( UrnRsrc.URN_HARDWARE_TYPE.localize().equals(urnType)) {
              provTgtState = getHardwareServerIdentifiers(urn);
        }
        else if ( UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType)) {
                provTgtState = getClusterIdentifiers(urn);
        }
        else if ( UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize().equals(urnType) ) {
            provTgtState = getSuiteInstanceIdentifiers(urn);
        }
        else { throw new HardwareException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] { urnType } ); }

        // Hardware servers produce a HardwareServerState, and the other two kinds a plain
        // ProvisionTargetState.
        return provTgtState;
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#setHardwareServerIdentifiers
     */
    public void setHardwareServerIdentifiers(HardwareServerState state) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside setHardwareServerIdentifiers:");
        }
        
        // The state is passed straight to the DAO with no null check, unlike
        // setProvisionTargetIdentifiers.
        _hwstatusdao.updateHwServer(state);
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.hardware.HardwareManager#setProvisionTargetIdentifiers
     */
    public void setProvisionTargetIdentifiers(ProvisionTargetState state) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside setProvisionTargetIdentifiers:");
        }

        // Checked before the target type is read from the state below.
        if ( null == state )
        {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER, new Object[]{"ProvisionTargetState"});
        }

        ProvisionTargetType tgtType = state.getTargetType();
        
        if ( ProvisionTargetType.HARDWARE_SERVER.equals( tgtType ))
        {
              // The cast expects a HARDWARE_SERVER state to be a HardwareServerState; any other
              // class of state marked with that type throws ClassCastException here.
              _hwstatusdao.updateHwServer( (HardwareServerState)state );
        }
        else if ( ProvisionTargetType.CLUSTER.equals( tgtType ))
        {
        	_clusterdao.updateCluster( state );
        }
        else if ( ProvisionTargetType.SUITE_INSTANCE.equals( tgtType ))
        {
        	_suiteinstdao.updateSuiteInstance( state );
        }
        else 
        {
            s_log.error("HardwareManager: setProvisionTargetIdentifiers: invalid target type ");
            // Reached for any type outside the three handled ones, including a null type, assuming
            // equals returns false for null.
            throw new HardwareException(HardwareImplRsrc.INVALID_TARGET_TYPE);
        }                   
    }
    
    /**
     * Builds the cluster from its GUID without checking the URN type; the public entry points
     * dispatch on type before calling this.
     */
    private Cluster getCluster(URN urn) throws HardwareException
    {
        ProvisionTargetStateDTO clusterDTO = null;
        String clusterGuid = urn.getGuid();
        clusterDTO = _clusterdao.findCluster(clusterGuid); 
        
        // The implementation object receives whatever findCluster returned, together with this
        // manager.
        ClusterImpl cluster = new ClusterImpl(clusterDTO, this); 
        return cluster ;
   }

	/**
	 * Mirrors getCluster for suite instances, looking the row up by the URN's GUID and wrapping it
	 * with this manager.
	 */
	private SuiteInstance getSuiteInstance(URN urn) throws HardwareException
    {
		ProvisionTargetStateDTO suiteinstDTO = null;
		String suiteinstGuid = urn.getGuid();
		suiteinstDTO = _suiteinstdao.findSuiteInstance(suiteinstGuid);
		
		SuiteInstanceImpl suiteInstance = new SuiteInstanceImpl(suiteinstDTO, this);
    	return suiteInstance;
    }

  
    public ProvisionTarget getProvisionTarget(URN urn) throws HardwareException
    {
        if ( s_log.isInfoEnabled())
        {
            s_log.info("HardwareManager: getProvisionTarget: URN");
        }

        if (null == urn )
        {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
            		new Object[]{"ProvisionTargetURN"});
        }

        ProvisionTarget tgt = null;
        
        String urnType = urn.getUrnType();            
 
        // Dispatches on the URN type string; the hardware branch then checks the type again inside
        // getHardwareServer.
        if( UrnRsrc.URN_HARDWARE_TYPE.localize().equals( urnType )) {
        	tgt = getHardwareServer(urn);
        }
        else if ( UrnRsrc.URN_CLUSTER_TYPE.localize().equals( urnType )) {
            tgt = getCluster(urn);
        }
        else if ( UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize().equals(urnType) ) {
            tgt = getSuiteInstance(urn);
        }
        else { throw new HardwareException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] {urnType}); }

        // Holds a HardwareServer, Cluster or SuiteInstance depending on the branch taken; unknown
        // types have already thrown.
        return tgt;
    }

    private Cluster createCluster(ProvisionTargetState state) throws HardwareException
    {
    	if(s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside createCluster");
    }
		// The state's label becomes the cluster name; a null state reaches here only through
		// direct calls, since createProvisionTarget rejects it.
		String name = state.getLabel();
		String description = state.getDescription(); 
		ProvisionTargetStateDTO clusterStateDTO = null;
		
		try {
			// The third argument is passed as null, so the cluster is created from its name and
			// description only.
			clusterStateDTO = _clusterdao.createCluster(name, description, null );
		}
		catch (HardwareException e) {
			
			// The DAO's exception is logged with its cause, and callers get a new exception
			// without that cause attached, so the log is where the underlying failure can be seen.
			s_log.error("Unable to create cluster <" +name + ">", e);
			throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING);
		}

		 
		if ( clusterStateDTO == null)
        {
		 // A null DTO without an exception is still treated as a failed create.
		 throw new HardwareException(HardwareImplRsrc.NO_TARGET_CREATED);
        }
		
		// Wrapped the same way as a looked-up cluster, so a new cluster behaves like one fetched
		// by URN.
		return new ClusterImpl(clusterStateDTO, this);
    }

    private SuiteInstance createSuiteInstance(ProvisionTargetState state) throws HardwareException
    {
    	if(s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside createSuiteInstance");
		}
		String name = state.getLabel();
		String description = state.getDescription();
		ProvisionTargetStateDTO suiteinstStateDTO = null;
		
		try {
			// As with clusters, the label is used as the name and the third argument is null.
			suiteinstStateDTO = _suiteinstdao.createSuiteInstance(name, description, null );
		}
		catch (HardwareException e) {
			
			s_log.error("Unable to create suite instance <" +name + ">", e);
			// Same translation as in createCluster: the original error only appears in the log.
			throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING);
		}

		 
		if ( suiteinstStateDTO == null)
        {
		 throw new HardwareException(HardwareImplRsrc.NO_TARGET_CREATED);
        }
		
		return new SuiteInstanceImpl(suiteinstStateDTO, this);
    }
    /**
     * Creates or obtains a target of the kind named by the state's target type and returns it as
     * the common ProvisionTarget type.
     */
    public ProvisionTarget createProvisionTarget(ProvisionTargetState state) throws HardwareException
    {
    	if(s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside createProvisionTarget");
    }

        if (null == state )
        {
            // Checked before the target type is read from the state.
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
            		new Object[]{"ProvisionTargetState"});
        }

        // Check the target Type 
		ProvisionTargetType targetType = state.getTargetType();
		if ( ProvisionTargetType.HARDWARE_SERVER.equals(targetType))
		{
		    // For hardware servers only the hostname is taken from the state; everything else is
		    // read from the device, and an existing matching server is returned, possibly updated,
		    // instead of a duplicate being created.
		    return getOrCreateHardwareServer( ((HardwareServerState)state).getHostname());
		}
		else if ( ProvisionTargetType.CLUSTER.equals(targetType))
		{
		    return createCluster(state);
        }
		else if ( ProvisionTargetType.SUITE_INSTANCE.equals(targetType))
		{
		    return createSuiteInstance(state);
		}
		else 
		{
            s_log.error("HardwareManager: createProvisionTarget: invalid target type ");
            // Any type other than the three handled above is rejected without touching the
            // database.
            throw new HardwareException(HardwareImplRsrc.INVALID_TARGET_TYPE);
        }		
        
    }
    
    /**
     * Deletes a cluster by GUID after confirming it can be built from its URN, so lookup failures
     * surface before the delete call.
     */
    private void deleteCluster(URN clusterUrn) throws HardwareException
    {
		if ( s_log.isInfoEnabled() ) {
		    s_log.info("HardwareManager: inside deleteCluster");
		}
			
		
		// Validate the parameters
		 /* Validate the cluster URN  */
        if (null == clusterUrn) 
        {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                            new Object[] {"ClusterUrn"});
        }

		// Looking the cluster up first makes any exception from the find surface before the delete
		// is attempted.
		Cluster cluster = getCluster(clusterUrn);
		if ( null == cluster )
		{
			 throw new HardwareException(HardwareImplRsrc.NO_TARGET_FOUND);
		}

		cluster.getClusterNodes() ;
		
		String clusterGuid = clusterUrn.getGuid();
		// Deletion is keyed by the URN's GUID, the same key used for the lookup.
		_clusterdao.deleteCluster(clusterGuid);
				
    }


	/**
	 * Same steps as deleteCluster for suite instances: null check, lookup by URN, then delete by
	 * GUID.
	 */
	public void deleteSuiteInstance(URN suiteinstUrn) throws HardwareException 
	{
		if ( s_log.isInfoEnabled() ) {
		    s_log.info("HardwareManager: inside deleteSuiteInstance");
		}
			
		
		// Validate the parameters
		 /* Validate the suite instance URN  */
        if (null == suiteinstUrn) 
        {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                            new Object[] {"SuiteInstanceUrn"});
        }

        SuiteInstance suiteinst = getSuiteInstance(suiteinstUrn);
		if ( null == suiteinst )
		{
			 throw new HardwareException(HardwareImplRsrc.NO_TARGET_FOUND);
		}

		String suiteinstGuid = suiteinstUrn.getGuid();
		// Only reached after the lookup above has returned without an exception.
		_suiteinstdao.deleteSuiteInstance(suiteinstGuid);
	}
    
	/**
	 * Only clusters and suite instances can be deleted through this method; a hardware server URN
	 * falls through to ERR_UNEXPECTED_TYPE.
	 */
	public void deleteProvisionTarget(URN urn) throws HardwareException
    {
        if (s_log.isInfoEnabled()) {
            s_log.info("HardwareManager: inside deleteProvisionTarget");
        }
        
        if (null == urn ) {
            throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                    new Object[]{"Urn"});
        }

        String urnType = urn.getUrnType();            
 
        // Type strings are compared with the localized names, as in the other URN dispatchers.
        if( UrnRsrc.URN_CLUSTER_TYPE.localize().equals( urnType) )
        {
        	deleteCluster(urn);
        }
        else if( UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize().equals( urnType) )
        {
        	deleteSuiteInstance(urn);
        }
		else { throw new HardwareException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] {urnType}); }
    	

    }
    
    /**
     * Keys that getOrCreateHardwareServer looks up in the map returned by getDeviceDetails; both
     * must be present for a server to be found or created.
     */
    private static final String INTERFACE_NAME="NAME";
    private static final String MAC_ADDRESS="MAC_ADDRESS";
    Map _deviceDetails = new HashMap();
    
    
}
