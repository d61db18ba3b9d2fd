/*
 * Adapts an RpmRepositoryDTO to the RpmRepository interface, reading the id, name, directory and
 * last-modified time from the DTO on each call instead of keeping copies. Each of those reads is
 * wrapped so that any exception is logged at error level and null is returned instead of an
 * exception. getUrn turns the DTO's rpm id into an RpmRepositoryUrn, and getName and
 * getDirectoryPath also write info-level trace lines through debug.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.RpmRepositoryDTO;

import org.apache.log4j.Category;

public class RpmRepositoryImpl implements RpmRepository {
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();

	/**
	 * Only the two-argument constructor sets these fields; after the no-argument constructor the
	 * DTO reads throw inside their try blocks, so those getters log and return null.
	 */
	private AdminMgrImpl manager = null;
	private RpmRepositoryDTO rpmRepositoryDTO = null;

	/**
	 * Constructor
	 */
	public RpmRepositoryImpl() {

	}

	/**
	 * Constructor
	 * 
	 * @param rpmRepositoryDTO
	 *            {@link oracle.sysman.emgc.provision.impl.admin.dao.RpmRepositoryDTO}
	 *            instance.
	 * @param manager
	 *            {@link oracle.sysman.emgc.provision.admin.AdminMgr} object.
	 */
	public RpmRepositoryImpl(RpmRepositoryDTO rpmRepositoryDTO, AdminMgrImpl manager) {
		this.manager = manager;
		this.rpmRepositoryDTO = rpmRepositoryDTO;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.admin.RpmRepository#getUrn()
	 */
	public URN getUrn() {
		URN urn = null;

		// Any exception from reading the rpm id or from building the RpmRepositoryUrn is logged
		// and turned into a null result, so callers must check for null.
		try
		{
			String rpmId = rpmRepositoryDTO.getRpmId();
			urn = new RpmRepositoryUrn(rpmId);
		}
		catch (Exception e) {
			s_log.error("Failed, exception Trace is:", e);
			return null;
		}

		return urn;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.admin.RpmRepository#getName()
	 */
	public String getName() {
		debug("RpmRepositoryImpl:getName:----Entered getName()");
		String name = null;
		try {
			name = rpmRepositoryDTO.getName();
		} catch (Exception e) {
			s_log.error("Failed, exception Trace is:", e);
			return null;
		}
		debug("RpmRepositoryImpl:getName:----Leaving getName()");
		return name;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.admin.RpmRepository#getDirectoryPath()
	 */
	public String getDirectoryPath() {
		debug("RpmRepositoryImpl:getDirectoryPath:----Entered getDirectoryPath()");
		String dir = null;
		try {
			dir = rpmRepositoryDTO.getDirectory();
		} catch (Exception e) {
			s_log.error("Failed, exception Trace is:", e);
			return null;
		}
		debug("RpmRepositoryImpl:getDirectoryPath:----Entered getDirectoryPath()");
		return dir;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.admin.RpmRepository#getLastModified()
	 */
	public Date getLastModified() {
		Date lastModifiedTime = null;

		try
		{
			lastModifiedTime = rpmRepositoryDTO.getLastModifiedTime();
		} catch (Exception e) {
			s_log.error("Failed, exception Trace is:", e);
			return null;
		}

		return lastModifiedTime;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.admin.RpmRepository#getRpmRepositoryState()
	 */
	public RpmRepositoryState getRpmRepositoryState() {
		// Builds a new state helper around this object on every call; nothing is cached.
		return new RpmRepositoryState(this);
	}

	/**
	 * Writes the trace messages at info level, and only when info is enabled for the
	 * em.linux_provision_jobs category.
	 */
	private void debug(String message) {
		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}
	}
}
