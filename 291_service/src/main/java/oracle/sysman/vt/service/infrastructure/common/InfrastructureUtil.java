/*
 * Translates service-layer infrastructure beans (ports, bond ports, networks, VLAN groups,
 * servers, server pools, file servers, storage arrays, policy controls) into the integration-layer
 * EM beans, and wraps policy beans back the other way. The converters nest: getVirtualNetwork
 * calls the server, VLAN group and port converters, getEMServerPool calls the server and policy
 * converters, and the policy network converters call back into getVirtualNetwork for each network.
 * The rest is checks on names, descriptions and disk sizes, driven by the length constants, a
 * compiled name pattern and the Type enum. Two queries read the network-to-QoS table through the
 * connection from EMSecurityContext, and OVM Manager version gates compare the target's version.
 */
package oracle.sysman.vt.service.infrastructure.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanSegment;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.serverpool.policy.EMPolicyControl;
import oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessDescriptor;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServerType;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.PolicyControlImpl;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.PolicyNetworkControlImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileSystemImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.StorageElementImpl;

public final class InfrastructureUtil {
	/**
	 * Upper bound on a full name's length, checked by isValidName and isValidGVMName; a
	 * 256-character name passes and a 257-character one fails.
	 */
	public static final int SIMPLE_NAME_LENGTH = 256;
	/**
	 * Upper bound on a name prefix, 18 characters below SIMPLE_NAME_LENGTH, checked by
	 * isValidNamePrefix and isValidGVMNamePrefix.
	 */
	public static final int SIMPLE_NAME_PREFIX_LENGTH = 238;
	/**
	 * The first character must be a word character and the + needs at least one more character
	 * from the bracketed set, so a one-character name such as "a" never matches while "vm1" does.
	 */
	public static final String GVM_NAME_EXP = "^[\\w][@#/._:\\w- +]+";
	/**
	 * Compiled once at class load so every check reuses the same Pattern instead of recompiling
	 * the expression.
	 */
	public static final Pattern GVM_NAME_PATTERN =
		Pattern.compile( GVM_NAME_EXP );

	public static boolean isMatchGVMNamePattern( final String requestName ) {
		// matches() requires the whole string to fit the pattern, not just a prefix, and a null
		// requestName throws from matcher().
		if( GVM_NAME_PATTERN.matcher( requestName ).matches() ) {
			return true;
		}
		return false;
	}

	// convert from service layer bean to api layer bean
	public static EMPort getEMPort( final Port port ) {
		// Field-by-field copy into a new EMPort; port must be non-null since every getter is
		// called on it.
		EMPort emport = new EMPort();
		emport.setServerName( port.getServerName() );
		emport.setPortName( port.getPortName() );
		emport.setIpAddress( port.getIpAddress() );
		emport.setNetmask( port.getNetmask() );
		emport.setAddressType( port.getAddressType() );
		emport.setMacAddress( port.getMacAddress() );
		emport.setMtu( port.getMtu() );
		return emport;
	}
	
	// convert from service layer bean to api layer bean
	public static EMBondPort getEMBondPort( final BondPort bp ) {
		// Server name, port name and status go through the constructor; the remaining fields are
		// set afterwards.
		EMBondPort embport =
			new EMBondPort( bp.getServerName(), bp.getPortName(), bp.getStatus() );
		embport.setBonding( bp.getBonding() );
		embport.setAddressType( bp.getAddressType() );
		embport.setNetmask( bp.getNetmask() );
		embport.setIpAddress( bp.getIpAddress() );
		embport.setMacAddress( bp.getMacAddress() );
		embport.setBonded( bp.isBonded() );
		embport.setMtu( bp.getMtu() );
		// The member list is iterated without a null check, so a BondPort must return a non-null
		// list; members are converted with getEMPort, so each becomes a plain EMPort.
		List< Port > ports = bp.getBondPorts();
		for( Port p : ports ) {
			embport.add( getEMPort( p ) );
		}
		return embport;
	}	

	// convert from service layer bean to api layer bean
	public static VirtualNetwork getVirtualNetwork( final Network network ) {
		VirtualNetwork vn = new VirtualNetwork();
		vn.setUUID( network.getUUID() );
		vn.setNetworkName( network.getNetworkName() );
		vn.setDescription( network.getDescription() );
		vn.setInternalNetwork( network.isInternalNetwork() );
		vn.setManagement( network.isManagement() );
		vn.setCluster( network.isCluster() );
		vn.setVirtualMachine( network.isVirtualMachine() );
		vn.setStorage( network.isStorage() );
		vn.setLiveMigrate( network.isLiveMigrate() );
		// getEMServer and getEMVlanGroup are called without null checks and both dereference their
		// argument, so a network passed here needs a server and a VLAN group.
		vn.setServer( getEMServer( network.getServer() ) );
		vn.setEmVlanGroup( getEMVlanGroup( network.getEmVlanGroup() ) );
		vn.setQosName( network.getNetworkQos() );
		// The profile URN is only set when present, leaving the new bean's own default in place
		// otherwise.
		if(null != network.getNetworkProfileURN()) {
			vn.setNetworkProfileUrn(network.getNetworkProfileURN());
		}
		if( null != network.getPorts() ) {
			for( Port p : network.getPorts() ) {
				// BondPort is tested first so bonded ports keep their bonding fields and members
				// through getEMBondPort; any other Port takes the plain conversion.
				if( p instanceof BondPort ) {
					vn.getPorts().add( getEMBondPort( ( BondPort ) p ) );
				} else {
					vn.getPorts().add( getEMPort( p ) );
				}
			}
		}
		// VLAN ports go into the VLAN interface list, separate from the ordinary port list, with
		// the same bond-or-plain choice.
		if( null != network.getVlanPorts() ) {
			for( Port p : network.getVlanPorts() ) {
				if( p instanceof BondPort ) {
					vn.getVlanInterfaces().add( getEMBondPort( ( BondPort ) p ) );
				} else {
					vn.getVlanInterfaces().add( getEMPort( p ) );
				}
			}
		}
		return vn;
	}

	// convert from service layer bean to api layer bean
	public static EMVlanGroup getEMVlanGroup( final VlanGroup vg ) {
		EMVlanGroup emg = new EMVlanGroup();
		emg.setGroupName( vg.getVlanGroupName() );
		emg.setUUID( vg.getUUID() );
		emg.setDescription( vg.getVlanGroupDescription() );

		// Ports and segments are each optional; a null list leaves the corresponding list of the
		// new group as it was built.
		if( null != vg.getPorts() ) {
			for( Port p : vg.getPorts() ) {
				if( p instanceof BondPort ) {
					emg.getPorts().add( getEMBondPort( ( BondPort ) p ) );
				} else {
					emg.getPorts().add( getEMPort( p ) );
				}
			}
		}

		if( null != vg.getVlanSegments() ) {
			// Segments have no converter of their own, so each is copied inline into a fresh
			// EMVlanSegment, UUID included, and appended in source order.
			for( VlanSegment segment : vg.getVlanSegments() ) {
				EMVlanSegment seg = new EMVlanSegment();
				seg.setId( segment.getId() );
				seg.setNetworkName( segment.getNetworkName() );
				seg.setNetworkPortName( segment.getNetworkPortName() );
				seg.setServerHostName( segment.getServerHostName() );
				seg.setAddressType( segment.getAddressType() );
				seg.setIpAddress( segment.getIpAddress() );
				seg.setNetmask( segment.getNetmask() );
				seg.setMtu( segment.getMtu() );
				seg.setVlanInterfaceName( segment.getVlanInterfaceName() );
				seg.setUUID( segment.getUUID() );
				emg.getVlanSegments().add( seg );
			}
		}
		return emg;
	}

	// convert from service layer bean to api layer bean
	public static EMServer getEMServer( final Server server ) {
		// Only hostname, agent user, agent password and UUID are carried over; other server fields
		// are not copied.
		EMServer emServer = new EMServer();
		emServer.setHostname( server.getHostname() );
		emServer.setOracleVMAgentUser( server.getOracleVMAgentUser() );
		emServer.setOracleVMAgentPassword( server.getOracleVMAgentPassword() );
		emServer.setUUID( server.getUUID() );
		return emServer;
	}

	// convert from service layer bean to api layer bean
	public static List< EMServer > getEMServers( final List< Server > servers ) {
		// A null input list gives null rather than an empty list, which getEMPolicyControl passes
		// straight on as the servers value; an empty list gives an empty list.
		List< EMServer > emServers = null;
		if( servers != null ) {
			emServers = new ArrayList< EMServer >();
			for( Server s : servers ) {
				emServers.add( getEMServer( s ) );
			}
		}
		return emServers;
	}
	
	// convert from service layer bean to api layer bean
	public static EMServer getEMServer( final String serverUuid ) {
		// Builds a server carrying only the UUID, for places where the bean is a reference to an
		// existing server rather than a full description.
		EMServer emServer = new EMServer();
		emServer.setUUID( serverUuid );
		return emServer;
	}

	// convert from service layer bean to api layer bean
	public static EMServerPool getEMServerPool(final ServerPool pool) {
		EMServerPool emServerPool = new EMServerPool();
		emServerPool.setServerPoolName( pool.getServerPoolName() );
		emServerPool.setDescription( pool.getDescription() );
		emServerPool.setKeyMapName( pool.getKeyMapName() );
		// The start policy is passed on by name, and only when one is set.
		if (null != pool.getVMStartPolicy()) {
			emServerPool.setVmStartPolicy(pool.getVMStartPolicy().getName());
		}
		emServerPool.setVirtualIP( pool.getVirtualIP() );
		emServerPool.setUUID( pool.getUUID() );
		emServerPool.setEnableCluster( pool.isEnableCluster() );
		emServerPool.setClusterTimeout( pool.getClusterTimeout() );
		emServerPool.setOldAgentPassword( pool.getOldAgentPassword() );
		emServerPool.setNewAgentPassword( pool.getNewAgentPassword() );
		emServerPool.setEnableSecureVmMigrate(pool.isEnableSecureVmMigrate());
		
		// The master server is sent as a UUID-only reference through the String overload, so its
		// hostname and agent credentials are dropped.
		if(null!=pool.getMasterServer() && null!=pool.getMasterServer().getUUID() ) {
			emServerPool.setMasterServer(getEMServer(pool.getMasterServer().getUUID()));
		}
		if(null != pool.getNFSPoolFileSystem()) {
			// The cast assumes the file system came from FileSystemImpl; any other implementation
			// of that type throws ClassCastException here.
			FileSystemImpl fs = (FileSystemImpl)pool.getNFSPoolFileSystem();
			emServerPool.setNfsPoolFileSystem( fs.getEMFileSystem() );
		}
		
		if(null != pool.getStorageElement()) {
			// The same cast rule applies: a storage element not built as StorageElementImpl throws
			// ClassCastException.
			StorageElementImpl se = (StorageElementImpl)pool.getStorageElement();
			emServerPool.setStorageElement(se.getEMStorageElement());
		}
		
		if(null != pool.getServers()) {
			for(Server s : pool.getServers()) {
				emServerPool.getServers().add( getEMServer(s) );
			}
		}
		
		// getEMPolicyControl already returns null for null, so this check only avoids calling the
		// setter when there is no policy.
		if ( pool.getPolicyControl() != null) {
			emServerPool.setPolicyControl( getEMPolicyControl(pool.getPolicyControl()) );
		}
		
		List< VMAntiAffinityGroup > antiGroups = pool.getVMAntiAfifnityGroups();
		
		// The fully qualified name separates the integration bean from the imported service-layer
		// VMAntiAffinityGroup.
		List<oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup> emAntiGroups = 
				new ArrayList<oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup>();
		// The pool always receives a list, empty when there are no groups, so the anti-affinity
		// groups are never null on the result.
		if (antiGroups != null && antiGroups.size() > 0) {
			for (VMAntiAffinityGroup antiGroup : antiGroups) {
				oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup group = 
						new oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup();
				group.setUuid(antiGroup.getUuid());
				group.setDisplayName(antiGroup.getDisplayName());
				group.setDescription(antiGroup.getDescription());
				group.setExist(antiGroup.isExist());
				List< String > tempVMs = new ArrayList< String >();
				// The participating VM names are copied into a new list, so the EM group does not
				// hold the service bean's list object; this list must be non-null or the loop
				// throws.
				List< String > existVMs = antiGroup.getParticipatingVMNames();
				for(String uuid : existVMs) {
					tempVMs.add(uuid);
				}
				group.setParticipatingVMNames(tempVMs);
				emAntiGroups.add(group);
			}
		}
		
		emServerPool.setVmAnitAffintityGroups(emAntiGroups);
		
		return emServerPool;
	}

	// convert from service layer bean to api layer bean
	public static EMFileServer getEMFileServer( final FileServer fileServer ) {
		// Straight copy of name, plugin, access host, admin credentials and the admin and refresh
		// server UUID lists; the list references are handed over as they are.
		EMFileServer emFileServer = new EMFileServer();
		emFileServer.setStorageName( fileServer.getStorageName() );
		emFileServer.setDescription( fileServer.getDescription() );
		emFileServer.setStoragePluginUUID( fileServer.getStoragePluginUUID() );
		emFileServer.setAccessHost( fileServer.getAccessHost() );
		emFileServer.setAdminHostname( fileServer.getAdminHostname() );
		emFileServer.setAdminUsername( fileServer.getAdminUsername() );
		emFileServer.setAdminPassword( fileServer.getAdminPassword() );
		emFileServer.setAdminServerUUIDs( fileServer.getAdminServerUUIDs() );
		emFileServer.setRefreshServerUUIDs( fileServer.getRefreshServerUUIDs() );
		emFileServer.setUniformExports( fileServer.isUniformExports() );

		return emFileServer;
	}

	// convert from service layer bean to api layer bean
	public static EMStorageArray getEMStorageArray( final StorageArray storageArray ) {
		EMStorageArray emStorageArray = new EMStorageArray();
		emStorageArray.setStorageName( storageArray.getStorageName() );
		emStorageArray.setDescription( storageArray.getDescription() );
		// The server type is matched across layers by its code through fromCode, so
		// getStorageServerType must be non-null.
		emStorageArray.setEMStorageServerType( EMStorageServerType.fromCode( storageArray
				.getStorageServerType().getCode() ) );
		emStorageArray.setStoragePluginUUID( storageArray.getStoragePluginUUID() );
		emStorageArray.setStorageNameController( storageArray.getStorageNameController() );
		emStorageArray.setExtraInformation( storageArray.getExtraInformation() );
		emStorageArray.setAdminHostname( storageArray.getAdminHostname() );
		emStorageArray.setAdminUsername( storageArray.getAdminUsername() );
		emStorageArray.setAdminPassword( storageArray.getAdminPassword() );

		// The two access styles are exclusive: with at least one descriptor, only the descriptor
		// list is set, and the single host, port, username and password are left unset; otherwise
		// only those single fields are set.
		if( storageArray.getAccessDescriptors() != null
			&& !storageArray.getAccessDescriptors().isEmpty() ) {
			List< EMAccessDescriptor > accessDess = new ArrayList< EMAccessDescriptor >();
			for( AccessDescriptor acc : storageArray.getAccessDescriptors() ) {
				EMAccessDescriptor temp = new EMAccessDescriptor();
				temp.setAccessHost( acc.getAccessHost() );
				// The source's access port, username and password getters map onto the shorter
				// setter names of EMAccessDescriptor.
				temp.setPort( acc.getAccessPort() );
				temp.setUsername( acc.getAccessUsername() );
				temp.setPassword( acc.getAccessPassword() );
				accessDess.add( temp );
			}
			emStorageArray.setEmAccessDescriptors( accessDess );
		} else {
			emStorageArray.setAccessHost( storageArray.getAccessHost() );
			emStorageArray.setAccessPort( storageArray.getAccessPort() );
			emStorageArray.setUsername( storageArray.getUsername() );
			emStorageArray.setPassword( storageArray.getPassword() );
		}

		emStorageArray.setAdminServerUUIDs( storageArray.getAdminServerUUIDs() );

		return emStorageArray;
	}
	
	/**
	 * Returns a raw Map from network UUID to QoS name; if the table has two rows for one network
	 * UUID, the row read last wins because put replaces the earlier value.
	 */
	public static Map getNetworkQosMap() throws SQLException {
		Map rtnVal = new HashMap();
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		try {
			Connection conn = null;
			
			EMSecurityContext.getSecurityContext();
			// The connection comes from the security context; only the statement and result set
			// are closed in the finally block below.
			conn=EMSecurityContext.getConnection();			
			stmt = conn.prepareStatement("select qos_name, network_uuid from vt_network_qos_mapping");
			rs1 = stmt.executeQuery();
			while (rs1.next()) {
				rtnVal.put(rs1.getString("network_uuid"), rs1.getString("qos_name"));
			}
		}
		finally {
			// Closing in finally releases the result set and statement even when the query or a
			// getString throws, and the SQLException still reaches the caller.
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt) ;
		}
		return rtnVal;
	}

	/**
	 * Lists the network UUIDs mapped to one QoS name, giving an empty list when none match.
	 */
	public static List<String> getNetworksByQosName(String qosName) throws SQLException {
		List<String> rtnVal = new ArrayList<String>();
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		try {
			Connection conn = null;
					
			EMSecurityContext.getSecurityContext();
			conn=EMSecurityContext.getConnection();			
			// The QoS name is bound as a parameter rather than concatenated into the SQL text.
			stmt = conn.prepareStatement("select network_uuid from vt_network_qos_mapping where qos_name=?");
			stmt.setString(1, qosName);
			rs1 = stmt.executeQuery();
			while (rs1.next()) {
				rtnVal.add(rs1.getString("network_uuid"));
			}
		}
		finally {
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt) ;
		}
		return rtnVal;
	}

	/**
	 * Wraps the integration bean in PolicyControlImpl, the opposite direction to
	 * getEMPolicyControl; null in gives null out.
	 */
	public static PolicyControl getPolicyControl (EMPolicyControl emPolicyControl) {
		PolicyControl policyControl = null;
		if (emPolicyControl != null) {
			policyControl = new PolicyControlImpl(emPolicyControl);
		}
		return policyControl;
	}
	
	public static EMPolicyControl getEMPolicyControl (PolicyControl policyControl) {
		EMPolicyControl emPolicyControl = null;
		if (policyControl != null) {
			emPolicyControl = new EMPolicyControl();
			// The mode crosses between enums by constant name, so valueOf throws
			// IllegalArgumentException if the service-layer mode has a name that
			// EMPolicyControl.PolicyMode lacks.
			emPolicyControl.setMode( EMPolicyControl.PolicyMode.valueOf(policyControl.getMode().toString()) );
			emPolicyControl.setPeriod( policyControl.getPeriod() );
			emPolicyControl.setCPUEnabled( policyControl.isCPUEnabled() );
			emPolicyControl.setCPUThreshold( policyControl.getCPUThreshold() );
			emPolicyControl.setServers( getEMServers(policyControl.getServers()) );
			// Each network control passes through getEMPolicyNetworkControl and so through
			// getVirtualNetwork, with that method's need for a server and a VLAN group.
			emPolicyControl.setNetworks( getEMPolicyNetworkControls(policyControl.getNetworks()) );
		}
		return emPolicyControl;
	}
	
	/**
	 * Integration-to-service direction for a list: null gives null, and each element is wrapped by
	 * getPolicyNetworkControl, so a null element becomes a null entry.
	 */
	public static List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl> getPolicyNetworkControls (List<PolicyNetworkControl> emPolicyNetworkControls) {
		List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl> policyNetworkControls = null;
		if (emPolicyNetworkControls != null) {
			policyNetworkControls = new ArrayList<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl>();
			for (PolicyNetworkControl pnc : emPolicyNetworkControls) {
				policyNetworkControls.add(getPolicyNetworkControl(pnc));
			}
		}
		return policyNetworkControls;
	}
	
	public static oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl getPolicyNetworkControl (PolicyNetworkControl emPolicyNetworkControl) {
		oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl policyNetworkControl = null;
		if (emPolicyNetworkControl != null) {
			policyNetworkControl = new PolicyNetworkControlImpl(emPolicyNetworkControl);
		}
		return policyNetworkControl;
	}
	
	/**
	 * Service-to-integration direction for a list, the counterpart of getPolicyNetworkControls;
	 * null stays null and order is kept.
	 */
	public static List<PolicyNetworkControl> getEMPolicyNetworkControls (List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl> policyNetworkControls) {
		List<PolicyNetworkControl> emPolicyNetworkControls = null;
		if (policyNetworkControls != null) {
			emPolicyNetworkControls = new ArrayList<PolicyNetworkControl>();
			for (oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl pnc : policyNetworkControls)
				emPolicyNetworkControls.add(getEMPolicyNetworkControl(pnc));
		}
		return emPolicyNetworkControls;
	}
	
	public static PolicyNetworkControl getEMPolicyNetworkControl (oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl policyNetworkControl) {
		PolicyNetworkControl emPolicyNetworkControl = null;
		if (policyNetworkControl != null) {
			emPolicyNetworkControl = new PolicyNetworkControl();
			// The whole network is converted, not just its name, so the network must satisfy
			// getVirtualNetwork's requirements.
			emPolicyNetworkControl.setNetwork( getVirtualNetwork(policyNetworkControl.getNetwork()) );
			emPolicyNetworkControl.setEnabled( policyNetworkControl.isEnabled() );
			emPolicyNetworkControl.setThreshold( policyNetworkControl.getThreshold() );
		}
		return emPolicyNetworkControl;
	}
	
	/**
	 * The network in policy is defined by its name
	 */
	public static PolicyNetworkControl isNetworkInPolicy(List<PolicyNetworkControl> emPolicyNetworkControls, Network network) {
		// Returns the first control whose network name equals the given network's name, compared
		// case-sensitively; null when the list is null or empty, the network is null, or nothing
		// matches. Each control in the list must hold a network.
		if (emPolicyNetworkControls != null && emPolicyNetworkControls.size()>0 && network != null) {
			for(PolicyNetworkControl pnc : emPolicyNetworkControls) {
				if ( pnc.getNetwork().getNetworkName().equals(network.getNetworkName()) )
					return pnc;
			}
		}
		return null;
	}
	

	public static boolean validateNameFormat(final String name,
		final Type type) {
		if( name == null ) {
			return false;
		}

		// String.matches needs the whole name to fit the type's expression; with SERVER_POOL,
		// "pool_1" passes but "pool 1" fails on the space.
		if( !name.matches( type.getNameFormatRegex() ) ) {
			return false;
		}

		return true;
	}

	/**
	 * Gate on the OVM Manager of the current integration context, with the target type fixed to
	 * "oracle_vm_manager"; true when the comparison is zero or positive, that is the manager is at
	 * 3.2.1 or later.
	 */
	public static boolean isGreateOrEqual321() throws Exception {
		boolean flag = false;
		EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
		String ovmName = context.getTargetName();
		if( VtServiceUtil.compareOVMManagerVersion(
			ovmName, "oracle_vm_manager",
			"3.2.1" ) >= 0 ) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Same 3.2.1 gate for an explicit target name and type instead of the context's target.
	 */
	public static boolean isGreateOrEqual321(String targetName, String targetType) throws Exception {
		boolean flag = false;
		if( VtServiceUtil.compareOVMManagerVersion(
			targetName, targetType,
			"3.2.1" ) >= 0 ) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * A non-negative comparison means version 3.3.1 or later.
	 */
	public static boolean isGreateOrEqual331(String targetName, String targetType) throws Exception {
		boolean flag = false;
		if( VtServiceUtil.compareOVMManagerVersion(
			targetName, targetType,
			"3.3.1" ) >= 0 ) {
			flag = true;
		}
		return flag;
	}

	/**
	 * A non-negative comparison means version 3.4.1 or later.
	 */
	public static boolean isGreateOrEqual341(String targetName, String targetType) throws Exception {
		boolean flag = false;
		if( VtServiceUtil.compareOVMManagerVersion(
			targetName, targetType,
			"3.4.1" ) >= 0 ) {
			flag = true;
		}
		return flag;
	}
	
	public static boolean validateDescription(final String description,
		final Type type) {
		// A null description is accepted; only a length above the type's limit fails, so a
		// 1025-character SERVER_POOL description fails while a 4000-character NETWORK one passes.
		if( description != null
			&& description.length() > type.getDescriptionLength() ) {
			return false;
		}

		return true;
	}

	/**
	 * function to check if the name is valid, it's valid if
	 * 
	 * 1. not null 2. not empty 3. not longer than
	 * InfrastructureUtil.SIMPLE_NAME_LENGTH
	 * 
	 * @param name
	 * @return true:valid false:invalid
	 */
	public static boolean isValidName( final String name ) {
		if( null == name ) {
			return false;
		}
		// The emptiness test trims, so a name of only spaces fails, but the length test uses the
		// untrimmed name, so surrounding spaces count toward the limit.
		if( "".equals( name.trim() ) ) {
			return false;
		}
		if( name.length() > InfrastructureUtil.SIMPLE_NAME_LENGTH ) {
			return false;
		}

		return true;
	}
	
	/**
	 * function to check if the name prefix is valid, it's valid if
	 * 
	 * 1. not null 2. not empty 3. not longer than
	 * InfrastructureUtil.SIMPLE_NAME_PREFIX_LENGTH
	 * 
	 * @param name
	 * @return true:valid false:invalid
	 */
	public static boolean isValidNamePrefix( final String name ) {
		if( null == name ) {
			return false;
		}
		// Same trim and length rules as isValidName, with the shorter prefix limit.
		if( "".equals( name.trim() ) ) {
			return false;
		}
		if( name.length() > InfrastructureUtil.SIMPLE_NAME_PREFIX_LENGTH ) {
			return false;
		}

		return true;
	}
	
	/**
	 * function to check if the name is valid for a GVM, it's valid if
	 * 
	 * 1. not null 2. not empty 3. not longer than
	 * InfrastructureUtil.SIMPLE_NAME_LENGTH 4, matchs the pattern
	 * 
	 * Should be the same as isValidName except add a adhoc filter for the first
	 * letter
	 * 
	 * @param name
	 * @return true:valid false:invalid
	 */
	public static boolean isValidGVMName( final String name ) {
		if( null == name ) {
			return false;
		}
		if( "".equals( name.trim() ) ) {
			return false;
		}
		if( name.length() > InfrastructureUtil.SIMPLE_NAME_LENGTH ) {
			return false;
		}
		// The pattern check runs last, after the null, blank and length checks have passed.
		if( !InfrastructureUtil.isMatchGVMNamePattern( name ) ) {
			return false;
		}

		return true;
	}
	
	/**
	 * function to check if the name prefix is valid for a GVM, it's valid if
	 * 
	 * 1. not null 2. not empty 3. not longer than
	 * InfrastructureUtil.SIMPLE_NAME_PREFIX_LENGTH 4, matchs the pattern
	 * 
	 * Should be the same as isValidNamePrefix except add a adhoc filter for the
	 * first letter
	 * 
	 * @param name
	 * @return true:valid false:invalid
	 */
	public static boolean isValidGVMNamePrefix( final String name ) {
		if( null == name ) {
			return false;
		}
		if( "".equals( name.trim() ) ) {
			return false;
		}
		if( name.length() > InfrastructureUtil.SIMPLE_NAME_PREFIX_LENGTH ) {
			return false;
		}
		// The pattern check runs after the shorter prefix length check, so a prefix must satisfy
		// both limits.
		if( !InfrastructureUtil.isMatchGVMNamePattern( name ) ) {
			return false;
		}

		return true;
	}
	
	/**
	 * function to check if the disk size is valid
	 * 
	 * 1. not null 2. a number >0
	 * 
	 * @param size
	 * @return true:valid false:invalid
	 */
	public static boolean isValidDiskSize( final String size ) {
		if( null == size ) {
			return false;
		}

		try {
			// Float.parseFloat ignores surrounding whitespace, so " 5 " is valid; "0" and "-2"
			// parse but fail the positive check, and "abc" throws NumberFormatException, which
			// gives false.
			if( isValidDiskSize( Float.parseFloat( size ) ) ) {
				return true;
			} else {
				return false;
			}
		} catch( NumberFormatException e ) {
			return false;
		}
	}

	/**
	 * function to check if the disk size is valid
	 * 
	 * a number >0
	 * 
	 * @param size
	 * @return true:valid false:invalid
	 */
	public static boolean isValidDiskSize( final float size ) {

		// Any strictly positive value passes, fractions included: 0.5 is valid, 0 is not.
		if( size <= 0 ) {
			return false;
		}

		return true;
	}
	
	public static boolean isValidDiskSize( final Long size ) {

		// Whole-number check: 1 is the smallest valid size. The Long is unboxed for the
		// comparison, so a null argument throws NullPointerException.
		if( size < 1 ) {
			return false;
		}

		return true;
	}

	/**
	 * Per-kind rules used by validateNameFormat and validateDescription: each constant holds a
	 * whole-name regular expression and the maximum description length.
	 */
	public enum Type {

		/**
		 * Letters, digits, hyphen and underscore, 1 to 256 characters; descriptions up to 1024.
		 */
		SERVER_POOL("[0-9a-zA-Z\\-_]{1,256}", 1024),
		/**
		 * Any character except line terminators, 1 to 256 characters, so a server name may contain
		 * spaces.
		 */
		SERVER(".{1,256}", 1024),
		/**
		 * Like SERVER_POOL but the dot is also allowed, and descriptions may reach 4000.
		 */
		NETWORK("[0-9a-zA-Z\\-_\\.]{1,256}", 4000),
		VLAN_GROUP("[0-9A-Za-z-_]{1,256}", 4000),
		STORAGE_SERVER(".{1,256}", 4000),
		REPOSITORY("[0-9a-zA-Z\\-_\\.]{1,256}", 4000),
		FILE_SYSTEM(".{1,256}", 4000);

		private String nameFormatRegex;
		private int descriptionLength;

		Type(final String nameFormatRegex, final int descriptionLength) {
			this.nameFormatRegex = nameFormatRegex;
			this.descriptionLength = descriptionLength;
		}

		public String getNameFormatRegex() {
			return nameFormatRegex;
		}

		public int getDescriptionLength() {
			return descriptionLength;
		}
	}	
}
