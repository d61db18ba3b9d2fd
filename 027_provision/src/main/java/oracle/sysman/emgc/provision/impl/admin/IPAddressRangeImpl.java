package oracle.sysman.emgc.provision.impl.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.IPAddressRange;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeDTO;

import org.apache.log4j.Category;

/**
 * 
 * IPAddressRange implementation.
 *
 */
public class IPAddressRangeImpl implements IPAddressRange
{
	/**
	 * Shares the logger category with the other admin implementations, though the getters here
	 * never log.
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();

	private AdminMgrImpl _manager = null;
	private IPAddressRangeDTO _ipRangeDTO = null;

	/**
	 * Constructor.
	 */
	public IPAddressRangeImpl()
	{
	}

	/**
	 * Constructor.
	 * 
	 * @param 	ipRangeDTO     IPAddressRangeDTO.
	 * @param 	manager        AdminMgr.
	 */
	public IPAddressRangeImpl(IPAddressRangeDTO ipRangeDTO, AdminMgrImpl manager)
	{
		// The DTO is kept as given and read on every call, so the getters reflect its current
		// values.
		_manager = manager;
		_ipRangeDTO = ipRangeDTO;
	}

	/**
	 * Get <code>URN</code> is associated with IPAddressRange.
	 * 
	 * @return The {@link oracle.sysman.emgc.provision.URN} associated with IPAddressRange.
	 */
	public URN getUrn()
	{
		// Any failure, including a null DTO or a null GUID rejected by the URN, makes this return
		// null instead of throwing.
		URN urn = null;
		try
		{
			String rangeId = _ipRangeDTO.getGuid();
			urn = new IPAddressRangeUrn(rangeId);
		}
		catch (Exception e)
		{
			return null;
		}

		return urn;
	}

	/**
	 * Get last modified timestamp of the range. 
	 * 
	 * @return                	The <code>last modified</code> time of type {@link java.util.Date}.
	 */
	public Date getLastModified()
	{
		Date lastModifiedTime = null;
		try
		{
			// Like the other getters, a failure here, including a null DTO, is swallowed and shown
			// as the type's empty value.
			lastModifiedTime = _ipRangeDTO.getLastModifiedTime();
		}
		catch (Exception e)
		{
			return null;
		}

		return lastModifiedTime;
	}

	/**
	 * Get the first address of the range
	 * 
	 * @return  		The first address as {@link java.lang.String}.
	 */
	public String getFirstAddress()
	{
		String firstAddr = null;
		try
		{
			firstAddr = _ipRangeDTO.getFirstAddress();
		}
		catch (Exception e)
		{
			return null;
		}

		return firstAddr;
	}

	/**
	 * Get the last address of the range
	 * 
	 * @return  		The last address as {@link java.lang.String}.
	 */
	public String getLastAddress()
	{
		String lastAddr = null;
		try
		{
			lastAddr = _ipRangeDTO.getLastAddress();
		}
		catch (Exception e)
		{
			return null;
		}

		return lastAddr;
	}

	/**
	 * Get the total number of addresses in the range
	 * 
	 * @return  		The number of addresses in the range as a long.
	 */
	public long getTotalAddressesInRange()
	{
		// A failure returns 0, so a caller cannot tell it apart from an empty range.
		long addrCount = 0L;
		try
		{
			addrCount = _ipRangeDTO.getAddressCount();
		}
		catch (Exception e)
		{
			return 0L;
		}

		return addrCount;
	}

	/**
	 * Get the state of the IP address range.
	 * 
	 * @return  		The state as {@link java.lang.String}.
	 */
	public String getState()
	{
		String state = null;
		try
		{
			state = _ipRangeDTO.getState();
		}
		catch (Exception e)
		{
			return null;
		}

		return state;
	}

	/**
	 * Get the starting value for generating hostname pattern.
	 * 
	 * @return                The starting value as long.
	 */
	public long getStartingValue()
	{
		// -1 marks a starting value that could not be read, since a failed read returns it too.
		long startVal = -1L;
		try
		{
			startVal = _ipRangeDTO.getStartingValue();
		}
		catch (Exception e)
		{
			return -1L;
		}

		return startVal;
	}

	/**
	 * Get the naming pattern for the hostname.
 	 *
	 * @return 	The naming pattern for the hostname as String.
	 */
	public String getHostnamePattern()
	{
		String namePattern = null;
		try
		{
			namePattern = _ipRangeDTO.getNamePattern();
		}
		catch (Exception e)
		{
			return null;
		}

		return namePattern;
	}

	/**
	 * Get the helper class to manage state of IPAddressRange.
	 *
	 * @return 	The {@link oracle.sysman.emgc.provision.admin.IPAddressRangeState} which is the helper class to manage state of IPAddressRange.
	 *
	 * @throws	AdminException If the state cannot be retrieved.
	 */
	public IPAddressRangeState getIPAddressRangeState() throws AdminException
	{
		// A new state helper is built on each call and wraps this object, not a snapshot of it.
		return new IPAddressRangeState(this);
	}


}
