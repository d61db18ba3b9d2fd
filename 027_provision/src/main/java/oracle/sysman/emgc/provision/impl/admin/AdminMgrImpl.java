/*
 * Manages provisioning administration records (boot servers, DHCP servers, default images, RPM
 * repositories, and network configurations with their IP address ranges). Storage goes through
 * DAOs, and each returned DTO is wrapped in an Impl object that keeps a reference back to this
 * manager. setProvisionContext has to run first, since it is the only place the DAO fields are
 * filled. Before writing, updates compare the caller's last-modified time with the stored one, and
 * network configuration writes are preceded by range overlap checks. Address allocation scans a
 * configuration's active ranges, reserves the first free address through the reserved-IP DAO and
 * builds a hostname from the range's pattern.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.BootServer;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.admin.DefaultImage;
import oracle.sysman.emgc.provision.admin.DhcpServer;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.admin.IPAddressRange;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.admin.NetworkConfiguration;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorException;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.BootServerBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.BootserverDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.DhcpServerBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.DhcpserverDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.IPReservedBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.IPReservedDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.NetworkConfigurationBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.NetworkConfigurationDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.RpmRepositoryBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.RpmRepositoryDTO;
import oracle.sysman.emgc.provision.impl.admin.dao.SoftwareLibraryBaseDAO;
import oracle.sysman.emgc.provision.impl.stage.StagingImplRsrc;

import org.apache.log4j.Category;

/**
 * Instances are stateful: the DAO fields depend on the last context set, and every wrapper built
 * here receives this instance as its manager.
 */
public class AdminMgrImpl implements AdminManager, ContextSensitive
{
	/**
	 * Shared by all instances; debug() writes through it at info level, while failures are logged
	 * at error level with their stack trace before being wrapped.
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
	/**
	 * Both factories are fetched once when the class loads; the DAO factory hands out
	 * context-bound DAOs in setProvisionContext.
	 */
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();
	/**
	 * Range states as stored strings; getNewIpAddrHostPair skips any range whose state equals
	 * NET_RANGE_INACTIVE_STATE and scans ranges in every other state.
	 */
	private static final String NET_RANGE_INACTIVE_STATE = "inactive";
	private static final String NET_RANGE_READY_STATE = "ready";
	private static final String NET_RANGE_IN_USE_STATE = "in-use";

	/**
	 * Null until setProvisionContext is called; getProvisionContext returns it unchanged.
	 */
	private ProvisionContext _context = null;

	/**
	 * Replaces all eight DAOs from the given context on every call, so calling it again rebinds
	 * every later operation; methods that reach a DAO before the first call fail on the null
	 * field.
	 */
	public void setProvisionContext(ProvisionContext context)
	{
		this._context = context;
		this.bootBaseDao = DAO_ADMIN_FACTORY.getBootDAO(context);
		this.dhcpBaseDao = DAO_ADMIN_FACTORY.getDhcpDAO(context);
		this.swlibBaseDao = DAO_ADMIN_FACTORY.getSwlibDAO(context);
		this.imgBaseDao = DAO_ADMIN_FACTORY.getImgDAO(context);
		this.rpmBaseDAO = DAO_ADMIN_FACTORY.getRpmDAO(context);
		this._netBaseDAO = DAO_ADMIN_FACTORY.getNetConfigDAO(context);
		this._ipRangeBaseDAO = DAO_ADMIN_FACTORY.getIpAddrRangeDAO(context);
		this._ipReservedBaseDAO = DAO_ADMIN_FACTORY.getIpReservedDAO(context);
	}

	public ProvisionContext getProvisionContext() throws AdminException
	{
		return this._context;
	}

	/**
	 * These DAO fields are written only by setProvisionContext.
	 */
	private BootServerBaseDAO bootBaseDao = null;

	private DhcpServerBaseDAO dhcpBaseDao = null;
	
	private SoftwareLibraryBaseDAO swlibBaseDao = null;

	private DefaultImageBaseDAO imgBaseDao = null;

	private RpmRepositoryBaseDAO rpmBaseDAO  = null;

	private NetworkConfigurationBaseDAO _netBaseDAO = null;

	private IPAddressRangeBaseDAO _ipRangeBaseDAO = null;

	private IPReservedBaseDAO _ipReservedBaseDAO = null;

	/**
	 * Get the multiple OMS data
	 * @return List returned by the software library DAO
	 * @throws AdminException
	 */
	public List getMultipleOMSData() throws AdminException
	{
		debug("AdminMgrImpl:getMultipleOMSData:----Entered getMultipleOMSData()");
		// The empty list is replaced by whatever the DAO returns, so the caller sees the DAO
		// result as it is.
		List list = new ArrayList();
		try {
			// Get the data from the database
			list = swlibBaseDao.findMultipleOMS();

		}
		catch (Exception e) {
			// Any exception, unchecked ones included, is logged and rethrown as AdminException
			// with the original as cause; the other methods here follow the same pattern.
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_OMS_DATA, e);

		}
		debug("AdminMgrImpl:getMultipleOMSData:----Leaving getMultipleOMSData()");
		return list;
	}

	/**
	 * Get the boot server details.
	 * @return Array of boot server details
	 * @throws AdminException 
	 */
	public BootServer[] getBootServers() throws AdminException
	{
		debug("AdminMgrImpl:getBootServers:----Entered getBootServers()");
		BootServer bootServers[] = null;
		BootserverDTO[] bootserverDTOs = null;
		try {
			bootserverDTOs = bootBaseDao.findBootServers();
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_BOOT_SERVER, e);
		}

		// The result has the same length and order as the DTO array, so an empty lookup yields an
		// empty array rather than null.
		bootServers = new BootServer [bootserverDTOs.length];
		try {
			for ( int i = 0; i < bootserverDTOs.length; i++ )
			{
				// Each wrapper receives this manager so it can call back into it; a failure here
				// gets a different error code from a failed lookup above.
				bootServers[i] = new BootServerImpl(bootserverDTOs[i], this);
			}
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_BOOT_SERVER_INSTANCE, e);
		}
		debug("AdminMgrImpl:getBootServers:----Leaving getBootServers()");
		return bootServers;
	}

	/**
	 * Add a new boot server
	 * @param newConfig
	 * @return BootServer object
	 * @throws AdminException 
	 */
	public BootServer addBootSever( BootServerState newConfig ) throws AdminException
	{
		debug("AdminMgrImpl:addBootSever:----Entered addBootSever()");
		BootServer bootServer = null;
		BootserverDTO bootserverDTO = null;
		try{
			debug("AdminMgrImpl:addBootSever:----Adding boot server");
			// Creation and wrapping sit in separate try blocks so the error code tells whether the
			// DAO write or the wrapper construction failed; the record has already been created by
			// the time wrapping runs.
			bootserverDTO = bootBaseDao.createBootServer(newConfig);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_BOOT_SERVER, e);
		}

		try{
			bootServer = new BootServerImpl(bootserverDTO, this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_BOOT_SERVER_INSTANCE,e );
		}

		debug("AdminMgrImpl:addBootSever:----Leaving addBootSever()");
		return bootServer;

	}

	/**
	 * Update the existing boot server details
	 * @param newConfig
	 * @return BootServer object
	 * @throws AdminException 
	 */
	public BootServer updateBootSever( BootServerState newConfig ) throws AdminException, AdminUpdateConflictException
	{
		debug("AdminMgrImpl:updateBootSever:----Entered updateBootSever()");

		// Optimistic concurrency check: the caller's state carries the timestamp it last read. For
		// example, a caller who read the record at T1 while another update moved it to T2 gets a
		// conflict carrying T2, and nothing is written. The lookup sits outside any try block, so
		// its exceptions reach the caller unwrapped.
		Date modifiedTime = newConfig.getLastModified();
		BootserverDTO bootserverDTO = bootBaseDao.findBootServer(newConfig.getUrn().getGuid());
		Date lastModifiedTime = bootserverDTO.getLastModifiedTime();

		if (!lastModifiedTime.equals(modifiedTime)){
			debug("AdminMgrImpl:updateBootSever:---Error stale data:");
			throw new AdminUpdateConflictException(lastModifiedTime,
					AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA,  new Object[] {AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA});
		}

		BootServer bootServer = null;
		// The variable is reused for the DAO's updated record, and the wrapper is built from that
		// instead of the pre-update copy.
		bootserverDTO = null;

		try{
			bootserverDTO = bootBaseDao.updateBootServer(newConfig);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_BOOT_SERVER, e);

		}

		try{
			bootServer = new BootServerImpl(bootserverDTO, this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_BOOT_SERVER_INSTANCE,e);
		}
		debug("AdminMgrImpl:updateBootSever:----Leaving updateBootSever()");
		return bootServer;

	}

	public void removeBootServer( URN bootServerUrn ) throws AdminException 
	{
		debug("AdminMgrImpl:removeBootServer:----Entered removeBootServer()");
		boolean assCheck = true;
		debug("AdminMgrImpl:removeBootServer:----Deleting the bootserver:"+bootServerUrn.toString());
		try{
			// checkForAssignments returns false while a fetchable assignment still names this boot
			// server, and deletion is then refused; that AdminException is not an
			// AssignmentException, so it passes the outer catch unchanged.
			assCheck = checkForAssignments(bootServerUrn,"boot");
			if(!assCheck){
				throw new AdminException(StagingImplRsrc.ERR_DELETE_BOOT_DELETE_ASSIGN);
			}else{ 
				try {
					// Only AdminException from the DAO is rewrapped here; any unchecked exception
					// propagates as it is.
					bootBaseDao.deleteBootServer(bootServerUrn.getGuid());
				}
				catch (AdminException e) {
					s_log.error("Failed, exception Trace is:",e);
					throw new AdminException(AdminImplRsrc.ERR_DELETING_BOOT_SERVER, e);
				}
			}

		}catch(AssignmentException ae){
			// A failed assignment search is reported with the same error code as a refused delete.
			throw new AdminException(StagingImplRsrc.ERR_DELETE_BOOT_DELETE_ASSIGN,ae);
		}

		debug("AdminMgrImpl:removeBootServer:----Leaving removeBootServer()");
	}

	/**
	 * Get DHCP server details from the database
	 * @return Array of DhcpServer objects
	 * @throws AdminException 
	 */
	public DhcpServer[] getDhcpServers() throws AdminException
	{
		debug("AdminMgrImpl:getDhcpServers:----Entered getDhcpServers()");
		DhcpServer dhcpServers[] = null;
		DhcpserverDTO[] dhcpserverDTOs = null;
		
		try {
			// Same lookup-then-wrap flow as getBootServers, with DHCP error codes.
			dhcpserverDTOs = dhcpBaseDao.findDhcpServers();
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_DHCP_SERVER, e);
		}

		dhcpServers = new DhcpServer[dhcpserverDTOs.length];
		try {
			for ( int i = 0; i < dhcpserverDTOs.length; i++ )
			{
				dhcpServers[i] = new DhcpServerImpl(dhcpserverDTOs[i], this);
			}
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DHCP_SERVER_INSTANCE, e);
		}

		debug("AdminMgrImpl:getDhcpServers:----Leaving getDhcpServers()");
		return dhcpServers;
	}

	/**
	 * Add a new DHCP server details
	 * @param newConfig
	 * @return DHCPServer object
	 * @throws AdminException 
	 */
	public DhcpServer addDhcpServer(DhcpServerState newConfig) throws AdminException
	{
		debug("AdminMgrImpl:addDhcpServer:----Entered addDhcpServer()");
		DhcpServer dhcpServer = null;
		DhcpserverDTO dhcpserverDTO = null;
		try{
			debug("AdminMgrImpl:addDhcpServer:----Adding dhcp server");
			dhcpserverDTO = dhcpBaseDao.createDhcpServer(newConfig);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e); 
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DHCP_SERVER, e);
		}
		try{
			dhcpServer = new DhcpServerImpl(dhcpserverDTO, this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DHCP_SERVER_INSTANCE, e);
		}

		debug("AdminMgrImpl:addDhcpServer:----Leaving addDhcpServer()");
		return dhcpServer;
	}

	/**
	 * Update the DHCP server details
	 * @param newConfig
	 * @return DHCPServer object
	 * @throws AdminException 
	 */
	public DhcpServer updateDhcpServer( DhcpServerState newConfig ) throws AdminException 
	{
		debug("AdminMgrImpl:updateDhcpServer:----Entered updateDhcpsrever()");
		Date modifiedTime = newConfig.getLastModified();
		// Same timestamp comparison as updateBootSever; the lookup runs outside any try block, so
		// its exceptions are not wrapped.
		DhcpserverDTO dhcpserverDTO = dhcpBaseDao.findDhcpServer(newConfig.getUrn().getGuid());
		Date lastModifiedTime = dhcpserverDTO.getLastModifiedTime();

		if (!lastModifiedTime.equals(modifiedTime)){
			debug("AdminMgrImpl:updateDhcpServer:---Error stale data:");
			throw new AdminUpdateConflictException(lastModifiedTime,
					AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA,  new Object[] {AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA});
		}
		DhcpServer dhcpServer = null;
		dhcpserverDTO = null;

		try{
			dhcpserverDTO = dhcpBaseDao.updateDhcpServer(newConfig);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_DHCP_SERVER, e);
		}
		try{
			dhcpServer = new DhcpServerImpl(dhcpserverDTO, this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DHCP_SERVER_INSTANCE, e);
		}
		debug("AdminMgrImpl:updateDhcpServer:----Leaving updateDhcpServer()");
		return dhcpServer;

	} 

	/**
	 * Remove the DHCP server details
	 * @param dhcpServerUrn
	 * @throws AdminException 
	 */
	public void removeDhcpServer( URN dhcpServerUrn ) throws AdminException 
	{
		debug("AdminMgrImpl:removeDhcpServer:----Entered removeDhcpServer()");

		boolean assCheck = true;
		debug("AdminMgrImpl:removeDhcpServer:----Deleting the dhcpserver:"+dhcpServerUrn.toString());

		try{
			// Deletion is refused while checkForAssignments finds a fetchable assignment that
			// names this server as its DHCP server.
			assCheck = checkForAssignments(dhcpServerUrn,"dhcp");
			if(!assCheck){
				throw new AdminException(StagingImplRsrc.ERR_DELETE_DHCP_DELETE_ASSIGN);
			}else{
				try {
					dhcpBaseDao.deleteDhcpServer(dhcpServerUrn.getGuid());
				}
				catch (AdminException e) {
					s_log.error("Failed, exception Trace is:",e);
					throw new AdminException(AdminImplRsrc.ERR_DELETING_DHCP_SERVER, e);
				}
			}

		}catch(AssignmentException ae){
			throw new AdminException(StagingImplRsrc.ERR_DELETE_DHCP_DELETE_ASSIGN,ae);
		}

		debug("AdminMgrImpl:removeDhcpServer:----Leaving removeBDhcpServer()");
	}

	/**
	 * Get default image(s)
	 * @return DefaultImage objects
	 * @throws AdminException 
	 */
	public DefaultImage[] getDefaultImages() throws AdminException
	{
		debug("AdminMgrImpl:getDefaultImages:----Entered getDefaultImages()");

		DefaultImage[] defaultImages = null;
		DefaultImageDTO[] defaultImageDTOs = null;

		try {
			defaultImageDTOs = imgBaseDao.findDefaultImages();
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_DEFAULT_IMAGES, e);
		}
		debug("AdminMgrImpl:getDefaultImages:----Number of default images:"+defaultImageDTOs.length);
		List list = new ArrayList();
		try {
			for ( int i = 0; i < defaultImageDTOs.length; i++ )
			{ 
				boolean canBeDeleted = false;
				// Default images are pruned while they are listed. Example with three records: A
				// has an assignment with an image URN and is returned. B has no assignment id and
				// is deleted. C has an assignment id, but reading its assignment throws, so it is
				// deleted too. The result holds only A. A record whose assignment returns a null
				// image URN is neither returned nor deleted.
				if(null!=defaultImageDTOs[i].getAssignmentId()){
					DefaultImage di = new DefaultImageImpl(defaultImageDTOs[i],this);
					try {
						ProvisioningImageAssignment defAss = di.getAssignment();
						URN imageUrn = defAss.getImageUrn();

						if(null!=imageUrn){
							list.add(di);
						}
					}
					catch (Exception e) {
						debug("Exception occured while fetching the assignment/image urn for the default image");
						// A failure while reading the assignment or its image URN marks the record
						// for deletion instead of failing the whole listing.
						canBeDeleted = true;
					}
				}else{
					debug("Default image is not associated with assignment in proper state.");
					canBeDeleted = true;
				}

				// The delete runs inside the outer try, so a failed delete aborts the listing with
				// the instance-creation error code.
				if(canBeDeleted){
					imgBaseDao.deleteDefaultImage(defaultImageDTOs[i].getImgId());
				}

			}

			// Copies the kept images into an array in DAO order.
			defaultImages = new DefaultImage[list.size()];
			int j = 0;
			for (Iterator itr = list.iterator(); itr.hasNext();) {
				defaultImages[j] = (DefaultImage) itr.next();
				j++;
			}

		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE_INSTANCE, e);
		}
		debug("AdminMgrImpl:getDefaultImages:----Leaving getDefaultImages()");

		return defaultImages;
	} 

	/**
	 * Get default image details
	 * @param defaultImgUrn
	 * @return DefaultImage object
	 * @throws AdminException 
	 */
	public DefaultImage getDefaultImage( URN defaultImgUrn ) throws AdminException 
	{
		debug("AdminMgrImpl:getDefaultImages:----Entered getDefaultImages()");
		DefaultImage defaultImage = null;
		DefaultImageDTO defaultImageDTO = null;

		try {
			defaultImageDTO = imgBaseDao.findDefaultImage(defaultImgUrn.getGuid());
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_DEFAULT_IMAGES, e);
		}

		try {
			// A missing record yields an empty DefaultImageImpl instead of null, so a successful
			// call never returns null.
			if(defaultImageDTO != null){
				defaultImage = new DefaultImageImpl(defaultImageDTO,this);
			}else{
				defaultImage = new DefaultImageImpl();
			}
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE_INSTANCE, e);
		}
		debug("AdminMgrImpl:getDefaultImages:----Leaving getDefaultImages()");

		return defaultImage;

	} 

	/**
	 * Add a new default image
	 * @param assignmentState
	 * @param ipAddressPrefix
	 * @return DefaultImage object
	 * @throws AdminException 
	 */
	public DefaultImage addDefaultImage(ProvisioningAssignmentState assignmentState, String ipAddressPrefix) throws AdminException
	{
		debug("AdminMgrImpl:addDefaultImage:----Entered addDefaultImage()");
		DefaultImage defaultImage = null;
		DefaultImageDTO defaultImageDTO = null;

		try{
			// The image row is created first because createAssignment needs its id, both to mark
			// the provision status and to build the assignment's target URN.
			defaultImageDTO = imgBaseDao.addDefaultImage(ipAddressPrefix);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE, e);
		}

		debug("AdminMgrImpl:addDefaultImage:----Creating the assignment ");
		// Called outside a try block, so its AdminException reaches the caller directly.
		createAssignment(assignmentState, defaultImageDTO, ipAddressPrefix);

		try{
			defaultImage = new DefaultImageImpl(defaultImageDTO,this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE_INSTANCE, e);
		}

		debug("AdminMgrImpl:addDefaultImage:----Leaving addDefaultImage()");
		return defaultImage;
	}

	/**
	 * Add a new default image for an IP address prefix or, when no prefix is given, a MAC address
	 * @param assignmentState
	 * @param ipAddressPrefix
	 * @param macAddress
	 * @param defImageDesc
	 * @return DefaultImage object
	 * @throws AdminException 
	 */
	public DefaultImage addDefaultImage(ProvisioningAssignmentState assignmentState, String ipAddressPrefix, String macAddress, String defImageDesc) throws AdminException
	{
		debug("AdminMgrImpl:addDefaultImage:----Entered addDefaultImage()");
		DefaultImage defaultImage = null;
		DefaultImageDTO defaultImageDTO = null;

		try{
			defaultImageDTO = imgBaseDao.addDefaultImage(ipAddressPrefix, macAddress, defImageDesc);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE, e);
		}

		debug("AdminMgrImpl:addDefaultImage:----Creating the assignment ");
		// The assignment label takes the IP prefix when one is given and otherwise the MAC
		// address; if both are null, string concatenation makes the label end in "_null".
		if ( null != ipAddressPrefix)
			createAssignment(assignmentState, defaultImageDTO, ipAddressPrefix);
		else
			createAssignment(assignmentState, defaultImageDTO, macAddress);

		try{
			defaultImage = new DefaultImageImpl(defaultImageDTO,this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_DEFAULT_IMAGE_INSTANCE, e);
		}

		debug("AdminMgrImpl:addDefaultImage:----Leaving addDefaultImage()");
		return defaultImage;
	}

	public void removeDefaultImage( URN defaultImageUrn ) throws AdminException 
	{
		debug("AdminMgrImpl:removeDefaultImage:----Entered removeDefaultImage()");

		try {
			// Unlike the server deletions, no assignment check runs before the row is removed.
			imgBaseDao.deleteDefaultImage(defaultImageUrn.getGuid());
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_DELETING_DEFAULT_IMAGE, e);
		}

		debug("AdminMgrImpl:removeDefaultImage:----Leaving removeDefaultImage()");
	}

	/**
	 * create new provisiong assignment state based on the given image urn
	 * @param urn
	 * @return ProvisioningAssignmentState object
	 * @throws AdminException 
	 */

	public ProvisioningAssignmentState newAssignmentState( URN urn ) throws AdminException
	{
		debug("AdminMgrImpl:newAssignmentState:----Entered newAssignmentState()");

		ProvisioningAssignmentState assignmentState = null;
		try{
			// Only AssignmentException is mapped to AdminException; an unchecked exception from
			// the factory or the manager propagates as it is.
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignmentState = asgnmntManager.newImageAssignmentState(urn);
		}
		catch(AssignmentException e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_ASSIGNMENT_STATE, e);
		}

		debug("AdminMgrImpl:newAssignmentState:----Leaving  newAssignmentState()");
		return assignmentState;
	}

	/**
	 * Get RPM information 
	 * @return Array of RpmRepository objects
	 * @throws AdminException 
	 */
	public RpmRepository[] getRpmRepositories() throws AdminException
	{
		debug("AdminMgrImpl:getRpmRepositories:----Entered getRpmRepositories()");
		RpmRepository[] rpmRepositories = null;
		RpmRepositoryDTO[] rpmRepositoryDTOs = null;

		try {
			// Same lookup-then-wrap flow as getBootServers, with RPM error codes.
			rpmRepositoryDTOs = rpmBaseDAO.findRpmRepositories();
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_RPM, e);
		}

		rpmRepositories = new RpmRepository[rpmRepositoryDTOs.length];
		try {
			for (int i = 0; i < rpmRepositoryDTOs.length; i++ )
			{
				rpmRepositories[i] = new RpmRepositoryImpl(rpmRepositoryDTOs[i],this);
			}

		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_RPM_INSTANCE, e);
		}

		debug("AdminMgrImpl:getRpmRepositories:----Leaving getRpmRepositories()");
		return rpmRepositories;

	}

	/**
	 * Add a new RPM
	 * @param newConfig
	 * @return RpmRepository object
	 * @throws AdminException 
	 */
	public RpmRepository addRpmRepository(RpmRepositoryState newConfig) throws AdminException
	{

		debug("AdminMgrImpl:addRpmRepository:----Entered addRpmRepository()");
		RpmRepository rpmRepository = null;
		RpmRepositoryDTO rpmRepositoryDTO = null;
		try {
			rpmRepositoryDTO = rpmBaseDAO.createRpmRepository(newConfig);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_RPM, e);
		}
		try{
			rpmRepository = new RpmRepositoryImpl(rpmRepositoryDTO,this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_RPM_INSTANCE, e);
		}

		debug("AdminMgrImpl:addRpmRepository:----Leaving addRpmRepository()");
		return rpmRepository;
	}

	/**
	 * update the existing RPM
	 * @param newConfig
	 * @return RpmRepository object
	 * @throws AdminException 
	 */
	public RpmRepository updateRpmRepository( RpmRepositoryState newConfig ) throws AdminException, AdminUpdateConflictException 
	{
		debug("AdminMgrImpl:updateRpmRepository:----Entered updateRpmRepository()");
		Date modifiedTime = newConfig.getLastModified();
		// Same stale-data check as updateBootSever, without the debug message.
		RpmRepositoryDTO rpmRepositoryDTO = rpmBaseDAO.findRpmRepository(newConfig.getUrn().getGuid());
		Date lastModifiedTime = rpmRepositoryDTO.getLastModifiedTime();

		if (!lastModifiedTime.equals(modifiedTime)){
			throw new AdminUpdateConflictException(lastModifiedTime,
					AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA,  new Object[] {AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA});
		}

		RpmRepository rpmRepository = null;
		rpmRepositoryDTO = null;

		try{
			rpmRepositoryDTO = rpmBaseDAO.updateRpmRepository(newConfig);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_RPM, e);
		}

		try{
			rpmRepository = new RpmRepositoryImpl(rpmRepositoryDTO,this);
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_RPM_INSTANCE,e );
		}

		debug("AdminMgrImpl:updateRpmRepository:----Leaving updateRpmRepository()");
		return rpmRepository;

	}

	public void removeRpmRepository( URN repositoryUrn ) throws AdminException 
	{

		debug("AdminMgrImpl:removeRpmRepository:----Entered removeRpmRepository()");
		try {
			rpmBaseDAO.deleteRpmRepository(repositoryUrn.getGuid());
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_DELETING_RPM, e);
		}

		debug("AdminMgrImpl:removeRpmRepository:----Leaving removeRpmRepository()");

	}

	/**
	 * Get Network configuration details
	 * @return Array of NetworkConfiguration objects
	 * @throws AdminException 
	 */
	public NetworkConfiguration[] getNetworkConfigurations() throws AdminException
	{
		NetworkConfiguration[] netConfigs = null;
		NetworkConfigurationDTO[] netConfigDTOs = null;
		IPAddressRangeDTO[] ipAddrRangeDTOs = null;
		IPAddressRange[] ipAddrRanges = null;
		IPReservedDTO[] ipResvDTOs = null;

		try {
			netConfigDTOs = _netBaseDAO.findNetworkConfigurations();
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_NET_CONFIG, e);
		}

		netConfigs = new NetworkConfiguration[netConfigDTOs.length];

		try {
			long totalAddrsInNetConfig = 0;
			long resvAddrsInNetConfig = 0;

			for ( int j = 0; j < netConfigDTOs.length; j++ )
			{
				// Reset for each configuration so totals do not carry over; the reserved count is
				// reassigned below for the same reason.
				totalAddrsInNetConfig = 0;

				try{
					ipAddrRangeDTOs = _ipRangeBaseDAO.findIPAddressRanges(netConfigDTOs[j].getGuid());
				}
				catch(Exception e){
					s_log.error("Failed, exception Trace is:",e);
					throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RANGE,e);
				}

				ipAddrRanges = new IPAddressRange[ipAddrRangeDTOs.length];


				try{
					ipResvDTOs = _ipReservedBaseDAO.findNetConfigReservedIPs(netConfigDTOs[j].getGuid());	
				}
				catch(Exception e){
					s_log.error("Failed, exception Trace is:",e);
					throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RESERVED,e);
				}

				// Every reserved row of the configuration counts as one used address.
				resvAddrsInNetConfig = ipResvDTOs.length;


				try{
					for ( int i = 0; i < ipAddrRangeDTOs.length; i++ )
					{
						ipAddrRanges[i] = new IPAddressRangeImpl(ipAddrRangeDTOs[i], this);
						// The total is the sum of the ranges' address counts. Example: ranges
						// holding 10 and 6 addresses with 3 reserved rows give a total of 16 and
						// an available count of 13.
						totalAddrsInNetConfig = totalAddrsInNetConfig + ipAddrRangeDTOs[i].getAddressCount();
					}
				}
				catch(Exception e){
					s_log.error("Failed, exception Trace is:",e);
					throw new AdminException(AdminImplRsrc.ERR_CREATING_IP_RANGE_INSTANCE,e);
				}

				// Arguments in order: DTO, wrapped ranges, total addresses, available addresses
				// (total minus reserved), this manager.
				netConfigs[j] = new NetworkConfigurationImpl(netConfigDTOs[j], ipAddrRanges, totalAddrsInNetConfig, totalAddrsInNetConfig - resvAddrsInNetConfig, this);
			}
		}
		catch (Exception e) {
			// The specific AdminExceptions thrown inside the loop are caught here too, so callers
			// see ERR_CREATING_NET_CONFIG_INSTANCE with the specific one as its cause.
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_NET_CONFIG_INSTANCE, e);
		}
		return netConfigs;
	}

	/**
	 * Update the existing Network configuration
	 * @param newConfig
	 * @return NetworkConfiguration object
	 * @throws AdminException 
	 */
	public NetworkConfiguration updateNetworkConfiguration( NetworkConfigurationState newConfig ) throws AdminException, AdminUpdateConflictException  
	{
		Date modifiedTime = newConfig.getLastModified();
		// The stale-data check runs before all validation and writes; the lookup is outside any
		// try block.
		NetworkConfigurationDTO temp = _netBaseDAO.findNetworkConfiguration(newConfig.getUrn().getGuid());
		Date lastModifiedTime = temp.getLastModifiedTime();


		if (!lastModifiedTime.equals(modifiedTime)){
			throw new AdminUpdateConflictException(lastModifiedTime,
					AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA,  new Object[] {AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA});
		}


		IPAddressRangeState[] ipAddrRangeStates = newConfig.getIPAddressRanges();
		IPAddressRangeDTO[] ipAddrRangeDTOs_temp = null;

		boolean isOverlap;

		try{
			// The ranges that findOtherIPAddressRanges returns for this configuration's guid are
			// checked against the submitted ranges, and any overlap rejects the update.
			ipAddrRangeDTOs_temp =  _ipRangeBaseDAO.findOtherIPAddressRanges(newConfig.getUrn().getGuid());
			isOverlap = false;
		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RANGE,e);
		}

		try{
			isOverlap = isAddressRangeOverlap(ipAddrRangeDTOs_temp, ipAddrRangeStates);
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
		}

		if(isOverlap){
			throw new AdminException(AdminImplRsrc.ERR_FOUND_RANGE_OVERLAP);
		}

		try{
			// The submitted ranges must also be pairwise disjoint; both checks finish before the
			// first write, so a rejected update leaves storage unchanged.
			isOverlap = isAddressRangeOverlap(ipAddrRangeStates);
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
		}

		if(isOverlap){
			throw new AdminException(AdminImplRsrc.ERR_FOUND_RANGE_OVERLAP);
		}

		IPAddressRangeDTO[] existIpAddrRangeDTOs_temp = null;		
		IPAddressRange[] existingRanges_temp = null;

		try{
			// The current ranges are loaded only to collect their URNs; every URN still in the
			// list after the update loop belongs to a range the caller left out.
			existIpAddrRangeDTOs_temp = _ipRangeBaseDAO.findIPAddressRanges(newConfig.getUrn().getGuid());
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RANGE,e);
		}

		try{
			existingRanges_temp = new IPAddressRange[existIpAddrRangeDTOs_temp.length];
			for ( int j = 0; j < existIpAddrRangeDTOs_temp.length; j++ ){
				existingRanges_temp[j] = new IPAddressRangeImpl(existIpAddrRangeDTOs_temp[j], this);
			}
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_CREATING_IP_RANGE_INSTANCE,e);
		}

		// Membership and removal below rely on URN.equals.
		ArrayList existRangeUrns = new ArrayList();

		for ( int j = 0; j < existingRanges_temp.length; j++ ){
			existRangeUrns.add(existingRanges_temp[j].getUrn());
		}

		NetworkConfiguration netConfig = null;
		NetworkConfigurationDTO netConfigDTO = null;
		IPAddressRangeDTO[] ipAddrRangeDTOs = null;
		IPAddressRange[] ipAddrRanges = null;
		IPReservedDTO[] ipResvDTOs = null;

		long totalAddrsInNetConfig = 0;
		long resvAddrsInNetConfig = 0;

		try {
			// The configuration row is written before its ranges.
			netConfigDTO = _netBaseDAO.updateNetworkConfiguration(newConfig);
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_NET_CONFIG, e);
		}

		ipAddrRangeDTOs = new IPAddressRangeDTO[ipAddrRangeStates.length];


		try {
			for ( int i = 0; i < ipAddrRangeStates.length; i++ ){
				// A submitted range with a URN updates that existing range and is struck from the
				// deletion list; one without a URN is created under this configuration. Example:
				// with stored ranges R1, R2 and R3, a submission of R1, R3 and one new range
				// updates R1 and R3, creates the new one and deletes R2.
				if(null != ipAddrRangeStates[i].getUrn()){
					ipAddrRangeDTOs[i] = _ipRangeBaseDAO.updateIPAddressRange(ipAddrRangeStates[i]);
					if(existRangeUrns.contains(ipAddrRangeStates[i].getUrn())){
						// indexOf finds the first matching entry, so each submitted URN removes
						// one entry.
						existRangeUrns.remove(existRangeUrns.indexOf(ipAddrRangeStates[i].getUrn()));
					}

				}else{
					ipAddrRangeDTOs[i] = _ipRangeBaseDAO.createIPAddressRange(ipAddrRangeStates[i],(newConfig.getUrn()).getGuid());
				}
			}

			// ranges that are no longer part of the configuration are deleted
			for(int j=0;j < existRangeUrns.size() ; j++){
				// Runs after the create/update loop; each URN left in the list is deleted by its
				// guid.
				_ipRangeBaseDAO.deleteIPAddressRange(((URN)existRangeUrns.get(j)).getGuid());
			}

		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_IP_RANGE, e);
		}

		ipAddrRanges = new IPAddressRange[ipAddrRangeDTOs.length];

		try{
			// Reservations are read after the range writes, so the available count reflects the
			// reservations stored at that moment.
			ipResvDTOs = _ipReservedBaseDAO.findNetConfigReservedIPs(netConfigDTO.getGuid());
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RESERVED,e);
		}


		resvAddrsInNetConfig = ipResvDTOs.length;


		try {
			for ( int j = 0; j < ipAddrRangeDTOs.length; j++ )
			{
				ipAddrRanges[j] = new IPAddressRangeImpl(ipAddrRangeDTOs[j], this);
				totalAddrsInNetConfig = totalAddrsInNetConfig + ipAddrRangeDTOs[j].getAddressCount();
			}

		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_CREATING_IP_RANGE_INSTANCE, e);
		}

		try {
			// Same total and available formula as getNetworkConfigurations, computed from the DTOs
			// the DAO returned for the submitted ranges.
			netConfig = new NetworkConfigurationImpl(netConfigDTO, ipAddrRanges,totalAddrsInNetConfig, (totalAddrsInNetConfig - resvAddrsInNetConfig), this);
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_CREATING_NET_CONFIG, e);
		}
		return netConfig;
	}

	/**
	 * Add a new Network configuration
	 * @param newConfig
	 * @return NetworkConfiguration object
	 * @throws AdminException 
	 */
	public NetworkConfiguration addNetworkConfiguration( NetworkConfigurationState newConfig ) throws AdminException
	{
		NetworkConfiguration netConfig = null;
		NetworkConfigurationDTO netConfigDTO = null;
		IPAddressRangeDTO[] ipAddrRangeDTOs = null;
		IPAddressRange[] ipAddrRanges = null;
		long totalAddrsInNetConfig = 0;

		IPAddressRangeState[] ipAddrRangeStates = newConfig.getIPAddressRanges();
		IPAddressRangeDTO[] ipAddrRangeDTOs_temp = null;
		boolean isOverlap;

		try{
			// A new configuration has no ranges of its own yet, so the submitted ranges are
			// checked against every stored range and then against each other.
			ipAddrRangeDTOs_temp =  _ipRangeBaseDAO.findIPAddressRanges();
			isOverlap = false;
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RANGE,e);
		}

		try{
			isOverlap = isAddressRangeOverlap(ipAddrRangeDTOs_temp, ipAddrRangeStates);
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
		}

		if(isOverlap){
			throw new AdminException(AdminImplRsrc.ERR_FOUND_RANGE_OVERLAP);
		}


		try{
			isOverlap = isAddressRangeOverlap(ipAddrRangeStates);
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
		}

		if(isOverlap){
			throw new AdminException(AdminImplRsrc.ERR_FOUND_RANGE_OVERLAP);
		}


		ipAddrRangeDTOs = new IPAddressRangeDTO[ipAddrRangeStates.length];
		ipAddrRanges = new IPAddressRange[ipAddrRangeStates.length];
		// Runs outside any try block, after both overlap checks pass; its exceptions reach the
		// caller unwrapped.
		netConfigDTO = _netBaseDAO.createNetworkConfiguration(newConfig);

		try {

			for ( int k = 0; k < ipAddrRangeStates.length; k++ )
			{
				// Each range is created under the guid of the configuration row just written.
				ipAddrRangeDTOs[k] = _ipRangeBaseDAO.createIPAddressRange(ipAddrRangeStates[k], netConfigDTO.getGuid());
				ipAddrRanges[k] = new IPAddressRangeImpl(ipAddrRangeDTOs[k], this);
				totalAddrsInNetConfig = totalAddrsInNetConfig + ipAddrRangeDTOs[k].getAddressCount();

			}
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_CREATING_IP_RANGE_INSTANCE, e);
		}
		try {
			// The total is passed for both the total and the available count, so the new
			// configuration is reported with no address reserved.
			netConfig = new NetworkConfigurationImpl(netConfigDTO, ipAddrRanges, totalAddrsInNetConfig, totalAddrsInNetConfig, this);
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_CREATING_NET_CONFIG, e);
		}
		return netConfig;
	}

	public void removeNetworkConfiguration( URN networkConfigUrn ) throws AdminException 
	{
		IPReservedDTO[] ipResvDTOs = null;

		try{
			ipResvDTOs = _ipReservedBaseDAO.findNetConfigReservedIPs(networkConfigUrn.getGuid());
		}
		catch(Exception e){
			throw new AdminException(AdminImplRsrc.ERR_FETCHING_IP_RESERVED,e);
		}

		// A null or empty reservation list allows deletion; any reserved address blocks it.
		if((null != ipResvDTOs) && (ipResvDTOs.length > 0)){
			throw new AdminException(AdminImplRsrc.ERR_IP_ADDRESS_IN_USE);
		}

		try {
			_netBaseDAO.deleteNetworkConfiguration(networkConfigUrn.getGuid());
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_DELETING_NET_CONFIG, e);
		}

	}

	/**
	 * The third argument is used only as the suffix of the assignment label; callers pass either
	 * an IP prefix or a MAC address.
	 */
	private void createAssignment(ProvisioningAssignmentState assignmentState, DefaultImageDTO defaultImageDTO, String ipAddressPrefix)throws AdminException
	{
		debug("AdminMgrImpl:createAssignment:----Entered createAssignment()");
		String defaultImgId = null;

		try{
			defaultImgId = defaultImageDTO.getImgId();
			debug("AdminMgrImpl:createAssignment:----Image Id:"+defaultImgId);
			String imgUrn = assignmentState.getImageUrn().toString();

			// The default image row is first marked PROVISIONED against the image URN from the
			// assignment state, with DEFAULT_IMAGE as the target type.
			imgBaseDao.updateProvisionStatus(defaultImgId,imgUrn,ProvisionTargetType.DEFAULT_IMAGE.getKey().toString(),
					ProvisionStatusType.PROVISIONED.getKey().toString());
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_UPDATING_PROV_STATUS, e);
		}

		
		try{
			URN targetUrns[] = new URN[1];
			// The assignment's only target is a default-image URN built from the image id, tying
			// the assignment to this default image record.
			URN defaultUrn = URN.fromTypeAndGuid( UrnRsrc.URN_DEFAULT_IMAGE_TYPE.localize(), defaultImgId);
			targetUrns[0] = defaultUrn;
			// The caller's assignment state is modified: its targets and label are overwritten
			// before the assignment is created.
			assignmentState.setProvisioningTargets(targetUrns);
			
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			String asnName = AdminImplRsrc.DEFAULT_IMAGE_ASN_NAME + "_" + ipAddressPrefix;
			debug("AdminMgrImpl:createAssignment:----Creating Assignment with name:"+asnName);
			assignmentState.setLabel(asnName);
			// The status update above is already stored when this call runs; a failure here is
			// reported as ERR_CREATING_ASSIGNMENT.
			asgnmntManager.newImageAssignment(assignmentState);

		}
		catch(Exception e){
			s_log.error("Failed, exception Trace is:",e);
			throw new AdminException(AdminImplRsrc.ERR_CREATING_ASSIGNMENT, e);
		}

		debug("AdminMgrImpl:createAssignment:----Leaving createAssignment()");
		return;
	}


	/**
	 * Orders addresses by splitting them into twelve high bytes and the last four bytes held as a
	 * long. A 4-byte address keeps its high bytes at zero, so it compares equal to a 16-byte
	 * address whose high bytes are zero and whose last four bytes match.
	 */
	private static class ComparableIPAddr{

		/**
		 * Unsigned value of the last four bytes, from 0 to 4294967295, because they are placed in
		 * the low half of an 8-byte buffer.
		 */
		public long _last4bytesVal = 0;
		public byte[] _last4bytesArr = {0,0,0,0};
		/**
		 * Left at zero for 4-byte addresses, whose high bytes the byte-array constructor never
		 * writes.
		 */
		public byte[] _first12bytesArr = {0,0,0,0,0,0,0,0,0,0,0,0};
		public byte[] _complArr = null;


		/**
		 * Copies the first twelve bytes of the given array, which must hold at least twelve. The
		 * copy matters because getNewIpAddrHostPair overwrites its buffer in place between probes.
		 * _last4bytesArr stays zero here; only the long is compared.
		 */
		public ComparableIPAddr(byte[] first12bytesArr,long last4bytesVal){

			this._first12bytesArr = new byte[12];

			for(int i=0; i<12; i++){
				this._first12bytesArr[i] = first12bytesArr[i];
			}

			this._last4bytesVal = last4bytesVal;
		}


		/**
		 * Takes the raw bytes from InetAddress: 16 bytes are split into high and low parts, and
		 * any other length uses its first four bytes as the low part.
		 */
		public ComparableIPAddr(byte[] ipAddr){

			byte[] _complAddr = new byte[ipAddr.length];

			for(int i=0; i<ipAddr.length; i++){
				_complAddr[i] = ipAddr[i];
			}

			byte[] byte8Arr = {0,0,0,0,0,0,0,0};

			if(ipAddr.length == 16){
				for(int i=0; i<16; i++){
					if(i<12){
						this._first12bytesArr[i] = ipAddr[i];
					}
					else{
						this._last4bytesArr[i-12] = ipAddr[i];
					}
				}
			}
			else{
				for(int i=0; i<4; i++){
					this._last4bytesArr[i] = ipAddr[i];
				}
			}


			for(int i=4; i<8; i++){
				byte8Arr[i] = this._last4bytesArr[i-4];
			}


			ByteBuffer bb = ByteBuffer.wrap(byte8Arr);
			this._last4bytesVal = bb.getLong();

		}

		/**
		 * A null or foreign object yields false: a failed cast is caught, and a null cast succeeds
		 * but is checked below.
		 */
		public boolean equals(Object obj){

			ComparableIPAddr givenIPAddrObj = null;
			try {
				givenIPAddrObj = (ComparableIPAddr) obj;
			}
			catch (Exception e) {
				return false;
			}


			if(null == givenIPAddrObj){
				return false;
			}

			// Compares the long first and only then the twelve high bytes.
			if(this._last4bytesVal == givenIPAddrObj._last4bytesVal){

				for(int i=0; i<12; i++){

					if(this._first12bytesArr[i] != givenIPAddrObj._first12bytesArr[i]){
						return false;
					}
				}

				return true;
			}


			return false;
		}


		/**
		 * Returns -99 for null or a non-ComparableIPAddr, and the overlap checks treat any value
		 * below -1 as an error; otherwise the result is 0, 1 or -1.
		 */
		public int compareTo(Object obj){

			ComparableIPAddr givenIPAddrObj = null;
			try {
				givenIPAddrObj = (ComparableIPAddr) obj;
			}
			catch (Exception e) {
				return -99;
			}


			if(null == givenIPAddrObj){
				return -99;
			}

			if (this.equals(givenIPAddrObj)){
				return 0;
			}
			else{

				// The high bytes decide first, byte by byte; only when all twelve match does the
				// long decide, and since equal values returned above, the result there is 1 or -1.
				for(int i=0; i<12; i++){

					if(this._first12bytesArr[i] > givenIPAddrObj._first12bytesArr[i]){ 
						return 1;
					}
					else if(this._first12bytesArr[i] < givenIPAddrObj._first12bytesArr[i]){ 
						return -1;
					}
				}


				if(this._last4bytesVal > givenIPAddrObj._last4bytesVal){
					return 1;
				}
				else{
					return -1;
				}
			}
		}

	}

	public String getNewIpAddrHostPair(NetworkConfigurationDTO netConfigDTO, IPAddressRange[] ipAddrRanges, URN ownerUrn) throws ValueGeneratorException{

		IPReservedDTO[] resvdDTOs = null;


		String newIpAddr = null;
		String newHostname = null;


		try {
			resvdDTOs = _ipReservedBaseDAO.findNetConfigReservedIPs(netConfigDTO.getGuid());
		}
		catch (Exception e) {
			throw new ValueGeneratorException(e);
		}

		ArrayList resvAddrList = new ArrayList();

		for(int j=0; j<resvdDTOs.length; j++){
			try {
				// The reserved set is read once here; reservations made after this point are not
				// in it.
				resvAddrList.add(new ComparableIPAddr(InetAddress.getByName(resvdDTOs[j].getIpAddress()).getAddress()));
			}
			catch (Exception e) {
				throw new ValueGeneratorException(e);
			}
		}


		int currIndex = 0;
		boolean isIPv6Addr = false;
		byte[] bFirst = null;
		byte[] bLast = null;
		// Overwritten from each range before any use.
		long startValue = -2;
		String hostPattern = null;
		long currentValue = startValue;


		// These buffers are shared by every range in the loop and are overwritten in place. Their
		// upper four bytes stay zero from initialisation, which keeps getLong non-negative.
		// An IPv4 range clears first12bytes before its search starts.
		byte[] first12bytes = {0,0,0,0,0,0,0,0,0,0,0,0};
		byte[] last8bytes1 = {0,0,0,0,0,0,0,0};
		byte[] last8bytes2 = {0,0,0,0,0,0,0,0};

		// Ranges are scanned in array order, so the first range with a free address wins.
		while(currIndex < ipAddrRanges.length){

			if(NET_RANGE_INACTIVE_STATE.equals(ipAddrRanges[currIndex].getState())){
				currIndex++;
				continue;
			}

			try {
				// A literal address string is parsed without a name lookup; a parse failure stops
				// the whole search instead of skipping the range.
				bFirst = InetAddress.getByName(ipAddrRanges[currIndex].getFirstAddress()).getAddress();
				bLast = InetAddress.getByName(ipAddrRanges[currIndex].getLastAddress()).getAddress();
				// startValue controls hostnames: -1 means the pattern is used verbatim, 0 or more
				// numbers each host, and anything else fails once a free address is found.
				startValue = ipAddrRanges[currIndex].getStartingValue();
				hostPattern = ipAddrRanges[currIndex].getHostnamePattern();
				currentValue = startValue;
			}
			catch (Exception e) {
				throw new ValueGeneratorException(e);
			}

			// For 16-byte addresses the first twelve bytes come from the first address only, and
			// bytes 12 to 15 of both ends go to positions 4 to 7 of the buffers, so only the last
			// four bytes vary during the scan.
			if(bFirst.length == 16){

				isIPv6Addr = true;

				for(int i=0; i<16; i++){
					if(i<12){
						first12bytes[i] = bFirst[i];
					}
					else{
						last8bytes1[i-8] = bFirst[i];
						last8bytes2[i-8] = bLast[i];
					}
				}
			}
			else{ 

				isIPv6Addr = false;

				for(int i=0; i<12; i++){
					first12bytes[i] = 0;
				}

				// The four IPv4 bytes fill positions 4 to 7, leaving the upper half zero.
				for(int i=0; i<4; i++){
					last8bytes1[i+4] = bFirst[i];
					last8bytes2[i+4] = bLast[i];
				}

			}

			// wrap does not copy, so getLong reads the bytes written just above.
			ByteBuffer bb1 = ByteBuffer.wrap(last8bytes1);
			ByteBuffer bb2 = ByteBuffer.wrap(last8bytes2);
			long currLongValFirst = bb1.getLong();
			long currLongValLast = bb2.getLong();

			while(currLongValFirst <= currLongValLast){

				// contains uses ComparableIPAddr.equals; the constructor copies first12bytes, so
				// the probe is unaffected by later writes to that buffer.
				if(resvAddrList.contains(new ComparableIPAddr(first12bytes,currLongValFirst))){
					currLongValFirst++;
					// currentValue advances with every skipped address, so the number in a
					// hostname is startValue plus the address's offset from the range start.
					currentValue++;
					continue;
				}
				else{
					// Turns the long back into bytes; for both address lengths the wanted bytes
					// sit at positions 4 to 7.
					ByteBuffer finalbb = ByteBuffer.allocate(8);
					finalbb.putLong(currLongValFirst);
					byte[] finalbytes = finalbb.array();

					byte[] complAddr = null;

					if(isIPv6Addr){

						complAddr = new byte[16];

						for(int i=0; i<16; i++){
							if(i<12){
								complAddr[i] = first12bytes[i];
							}
							else{
								complAddr[i] = finalbytes[i-8];
							}
						}
					}
					else{

						complAddr = new byte[4];

						for(int i=0; i<4; i++){
							complAddr[i] = finalbytes[i+4];
						}
					}

					try {
						// getByAddress with raw bytes performs no lookup; getHostAddress gives the
						// textual form that is stored and returned.
						newIpAddr = InetAddress.getByAddress(complAddr).getHostAddress();
					}
					catch (Exception e) {
						throw new ValueGeneratorException(e);
					}
					
					if(startValue == -1){
						newHostname = hostPattern;
					}
					else if(startValue >= 0){
						// The pattern is rewritten into MessageFormat syntax and formatted with
						// the counter: "web{000}" becomes "web{0,number,000}", so a counter of 7
						// gives "web007".
						Object args[] = {new Long(currentValue)};
						newHostname = MessageFormat.format(modifyToInternalFormat(hostPattern), args);
					}
					else{
						// Any starting value below -1 fails here, and only after a free address
						// has been found; a range with no free address never reaches this check.
						throw new ValueGeneratorException(AdminImplRsrc.ERR_GEN_NO_VALID_IP_ADDR);
					}


					IPReservedDTO newlyResvdAddrDTO = null;

					try{
						// The reservation records the address, hostname, owner URN string, range
						// guid and configuration guid; freeOwnerIpAddrs later deletes by the same
						// owner string.
						newlyResvdAddrDTO = _ipReservedBaseDAO.createReservedIP(newIpAddr, newHostname, ownerUrn.toString(), ((ipAddrRanges[currIndex].getUrn()).getGuid()), netConfigDTO.getGuid());
					}
					catch(Exception e){
						// the address could not be reserved, try the next one
						currLongValFirst++;
						// currentValue moves with the address so later hostnames keep their offset
						// numbering.
						currentValue++;
						continue;
					}
	
					return newIpAddr+"$"+newHostname;
				}
			}

			// Reached only after the inner loop has passed the range's last address.
			currIndex++;
		}


		// This point is reached only after every range has been exhausted. A successful
		// reservation always returns inside the loop, so this throws ERR_GEN_NO_VALID_IP_ADDR.
		throw new ValueGeneratorException(AdminImplRsrc.ERR_GEN_NO_VALID_IP_ADDR);
	}

	/**
	 * Releases every reservation stored under the owner's URN string, the same string
	 * getNewIpAddrHostPair records.
	 */
	public void freeOwnerIpAddrs(NetworkConfigurationDTO netConfigDTO, IPAddressRange[] ipAddrRanges, URN ownerUrn) throws ValueGeneratorException{
		try {
			_ipReservedBaseDAO.deleteReservedIPs(ownerUrn.toString());
		}
		catch (Exception e) {
			throw new ValueGeneratorException(AdminImplRsrc.ERR_DELETING_OWNER_RESVD_IPS,e);
		}
	}

	/**
	 * value is cast to String inside the try, so a non-String value surfaces as
	 * ValueGeneratorException with the ClassCastException as its cause.
	 */
	public void freeIpAddr(NetworkConfigurationDTO netConfigDTO, Object value, IPAddressRange[] ipAddrRanges, URN ownerUrn) throws ValueGeneratorException{

		try {
			_ipReservedBaseDAO.deleteReservedIP((String)value);
		}
		catch (Exception e) {
			throw new ValueGeneratorException(AdminImplRsrc.ERR_DELETING_SINGLE_RESVD_IP,e);
		}
	}

	/**
	 * Same DAO call as freeIpAddr, reported as AdminException for admin callers.
	 */
	public void freeIPAddress( String ip) throws AdminException{

		try {
			_ipReservedBaseDAO.deleteReservedIP(ip);
		}
		catch (Exception e) {
			throw new AdminException(AdminImplRsrc.ERR_DELETING_SINGLE_RESVD_IP,e);
		}
	}

	/**
	 * Turns the braces part of a host name pattern into a MessageFormat number element
	 */
	private String modifyToInternalFormat(String origPattern){

		String padding = null;
		String endingPattern = null;
		String startingPattern = null;
		String replacePattern = "{0,number";

		// Only the first '{' and the first '}' are used; the text between them becomes the number
		// element's pattern, and an empty one becomes "integer". A pattern lacking either brace,
		// or with '}' before '{', makes substring throw StringIndexOutOfBoundsException, which
		// reaches the caller unchecked.
		int openIndex = origPattern.indexOf('{');
		int closeIndex = origPattern.indexOf('}');
		padding = origPattern.substring((openIndex+1),closeIndex);

		// Brace at the start: "{00}-db" becomes "{0,number,00}-db".
		if (openIndex == 0){	
			endingPattern = origPattern.substring((closeIndex+1),(origPattern.length()));

			if ((null != padding) && (padding.length() != 0)){
				replacePattern = replacePattern+","+padding+"}"+endingPattern;
				return replacePattern;
			}
			else{
				replacePattern = replacePattern+",integer}"+endingPattern;
				return replacePattern;
			}
		}
		else if(closeIndex == (origPattern.length()-1)){

			// Brace at the end: "node{}" becomes "node{0,number,integer}".
			startingPattern = origPattern.substring(0,openIndex);

			if ((null != padding) && (padding.length() != 0)){
				replacePattern = startingPattern+replacePattern+","+padding+"}";
				return replacePattern;
			}
			else{
				replacePattern = startingPattern+replacePattern+",integer}";
				return replacePattern;
			}
		}
		else{ 

			// Brace in the middle: "web{000}x" becomes "web{0,number,000}x". Text outside the
			// braces is also passed to MessageFormat, so quotes or further braces there are
			// interpreted by it.
			endingPattern = origPattern.substring((closeIndex+1),(origPattern.length()));
			startingPattern = origPattern.substring(0,openIndex);


			if ((null != padding) && (padding.length() != 0)){
				replacePattern = startingPattern+replacePattern+","+padding+"}"+endingPattern;
				return replacePattern;
			}
			else{
				replacePattern = startingPattern+replacePattern+",integer}"+endingPattern;
				return replacePattern;
			}
		}
	}

	private boolean isAddressFallout(IPAddressRangeState[] ipAddrRangeStates) throws AdminException{


		if(null == ipAddrRangeStates){
			return false;
		}

		IPReservedDTO[] resvdDTOs_temp = null;

		for(int i=0; i<ipAddrRangeStates.length; i++){

			ComparableIPAddr addrFirst = null;
			ComparableIPAddr addrLast = null;

			try {
				addrFirst = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[i].getFirstAddress()).getAddress());
				addrLast = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[i].getLastAddress()).getAddress());
			}
			catch (Exception e) {
				throw new AdminException(AdminImplRsrc.ERR_CHECKING_RESVD_ADDR_CONFLICTS);
			}

			try{
				resvdDTOs_temp =  _ipReservedBaseDAO.findAddrRangeReservedIPs((ipAddrRangeStates[i].getUrn()).getGuid());
			}
			catch(Exception e){
				throw new AdminException(AdminImplRsrc.ERR_CHECKING_RESVD_ADDR_CONFLICTS,e);
			}


			ComparableIPAddr resvdAddr = null;

			for(int j=0; j<resvdDTOs_temp.length; j++){

				try{
					resvdAddr = new ComparableIPAddr(InetAddress.getByName(resvdDTOs_temp[j].getIpAddress()).getAddress());
				}
				catch(Exception e){
					throw new AdminException(AdminImplRsrc.ERR_CHECKING_RESVD_ADDR_CONFLICTS,e);
				}


				int compareValue1 = resvdAddr.compareTo(addrFirst);
				int compareValue2 = resvdAddr.compareTo(addrLast);

				if(compareValue1 < 0){
					return true;
				}
				else if(compareValue2 > 0){
					return true;
				}
			}
		}
		return false;
	}

	private boolean isAddressRangeOverlap(IPAddressRangeState[] ipAddrRangeStates) throws AdminException{

		if(null == ipAddrRangeStates){
			return false;
		}

		ComparableIPAddr baseAddrFirst = null;
		ComparableIPAddr baseAddrLast = null;

		for(int index1 = 0; index1 < ipAddrRangeStates.length; index1++){
			try {
				baseAddrFirst = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index1].getFirstAddress()).getAddress());
				baseAddrLast = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index1].getLastAddress()).getAddress());
			}
			catch (Exception e) {
				throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
			}


			ComparableIPAddr currAddrFirst = null;
			ComparableIPAddr currAddrLast = null;

			for(int index2 = (index1+1); index2 < ipAddrRangeStates.length; index2++){

				try {
					currAddrFirst = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index2].getFirstAddress()).getAddress());
					currAddrLast = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index2].getLastAddress()).getAddress());
				}
				catch (Exception e) {
					throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS,e);
				}

				// Both directions are compared so the -99 sentinel is caught from either side.
				int compareValue1 = currAddrFirst.compareTo(baseAddrFirst);
				int compareValue2 = baseAddrFirst.compareTo(currAddrFirst);;


				if((compareValue1 < -1) || (compareValue2 < -1)){
					throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
				}
				else if(compareValue1 < 0){
					// The later range starts first, so it overlaps unless it ends before the base
					// range starts.
					if(!(currAddrLast.compareTo(baseAddrFirst) < 0)){
						return true;
					}
				}
				else{
					// A non-negative compareValue2 here means both starts are equal, which always
					// overlaps; otherwise the base starts first and overlaps unless it ends before
					// the other starts.
					if(!(compareValue2 < 0)){
						return true;
					}
					else if(!(baseAddrLast.compareTo(currAddrFirst) < 0)){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks every stored range against every submitted range with the same inclusive rule as the
	 * single-array version; a null array on either side means no overlap.
	 */
	private boolean isAddressRangeOverlap(IPAddressRangeDTO[] ipAddrRangeDTOs_temp, IPAddressRangeState[] ipAddrRangeStates) throws AdminException{

		if((null == ipAddrRangeDTOs_temp) || (null == ipAddrRangeStates)){
			return false;
		}

		ComparableIPAddr existAddrFirst = null;
		ComparableIPAddr existAddrLast = null;

		for(int index1 = 0; index1 < ipAddrRangeDTOs_temp.length; index1++){
			try {
				existAddrFirst = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeDTOs_temp[index1].getFirstAddress()).getAddress());
				existAddrLast = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeDTOs_temp[index1].getLastAddress()).getAddress());
			}
			catch (Exception e) {
				throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
			}


			ComparableIPAddr newAddrFirst = null;
			ComparableIPAddr newAddrLast = null;

			for(int index2 = 0; index2 < ipAddrRangeStates.length; index2++){

				try {
					newAddrFirst = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index2].getFirstAddress()).getAddress());
					newAddrLast = new ComparableIPAddr(InetAddress.getByName(ipAddrRangeStates[index2].getLastAddress()).getAddress());

				}
				catch (Exception e) {
					throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS,e);
				}

				int compareValue1 = newAddrFirst.compareTo(existAddrFirst);
				int compareValue2 = existAddrFirst.compareTo(newAddrFirst);

				// Same sentinel and ordering cases as the single-array check, with the stored
				// range as the base.
				if((compareValue1 < -1) || (compareValue2 < -1)){
					throw new AdminException(AdminImplRsrc.ERR_CHECKING_RANGE_CONFLICTS);
				}
				else if(compareValue1 < 0){
					if(!(newAddrLast.compareTo(existAddrFirst) < 0)){
						return true;
					}
				}
				else{
					if(!(compareValue2 < 0)){
						return true;
					}
					else if(!(existAddrLast.compareTo(newAddrFirst) < 0)){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Logs at info level despite the name; isInfoEnabled skips the call when info logging is off.
	 */
	private void debug(String message)
	{
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
	
	/**
	 * Returns true when deletion may go ahead: no search result, a zero match count, no summaries,
	 * or every matching assignment failing to load. Any type other than "boot" or "dhcp" leaves
	 * the criteria without a server URN.
	 */
	private boolean checkForAssignments(URN urn, String type)throws AssignmentException{

		AssignmentManager mgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
		ProvisioningAssignmentSearchCriteria srcCriteria = new ProvisioningAssignmentSearchCriteria();
		if("boot".equals(type)){	
			srcCriteria.setBootServerUrn(urn);
		} else if("dhcp".equals(type)){
			srcCriteria.setDHCPServerUrn(urn);
		}

		// All status types are searched, so an assignment in any status blocks deletion as long as
		// it can still be fetched.
		srcCriteria.setStatusTypes(ProvisionStatusType.getAllTypes());

		ProvisioningAssignmentSearchResults results = mgr.getAssignments(srcCriteria);

		if(results != null && results.getAllMatchingAssignmentCount() > 0){

			/*  
	  Loop through the matching assignments; if any of them can still be fetched,
	  the server is in use and false is returned. Assignments that can no longer
	  be fetched are skipped.
			 */
			ProvisioningAssignmentSummary[] summaries = results.getMatchingAssignmentSummary();
			if(summaries!=null){
				for(int i=0; i < summaries.length; i++){
					ProvisioningAssignmentSummary pasumm = summaries[i];
					try{
						mgr.getProvisioningAssignment(pasumm.getUrn());
						// The first fetchable assignment ends the search.
						return false;
					}catch(AssignmentException e){
						// assignment no longer exists, check the next one
					}
				}
			}

		}

		return true;
	}
}
