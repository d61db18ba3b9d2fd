/*
 * Stores and reads staging hosts and their storage areas in MGMT_PROV_STAGING_DIRS through plain
 * JDBC, using the statements in StageDatabaseConstants. Every method takes its connection from
 * getConnection in the base class, so init must have supplied a context first. Writes touch one
 * row per call; reads pass their result set to constructDTO, which groups rows by host name into
 * one service DTO per host, each holding one storage DTO per row. SQL failures and other failures
 * are logged and rethrown as StagingException with separate error codes.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emgc.provision.impl.stage.StagingImplRsrc;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingStorageState;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// StageDatabaseDAO knows how to store staging related data into
//   persistent repository using JDBC-
public class StageDatabaseDAO extends StageBaseDAO
{

	//~ Instance fields --------------------------------------------------------

	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	//~ Methods ----------------------------------------------------------------

	// Fetch the state DTOs for stage services from the repository-
	@Override
	public StagingServiceDTO[] findStageServices() throws StagingException
	{

		debug("StageDatabaseDAO:findStageServices:----Entered findStageServices()");

		StagingServiceDTO[] stageDtoObjects = null;
		// Obtained before the try, so a missing context or failed connection surfaces as the base
		// class's StagingException rather than a fetch error code.
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			debug("StageDatabaseDAO:findStageServices:----Query is:" + StageDatabaseConstants.STAGE_SERVICE_FIND_ALL_SQL);
			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_SERVICE_FIND_ALL_SQL);

			rs = pstmt.executeQuery();

			// Returns an empty array, not null, when the table has no rows.
			stageDtoObjects = constructDTO(rs);
		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			// SQL errors and all other exceptions get distinct codes, so the code in the
			// StagingException tells which kind of failure occurred.
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_FETCH_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_FETCH_SERVICE, e);
		}
		finally
		{
			if (rs != null)
			{
				// Closing in finally runs on success and on every exception path; only the result
				// set and statement are closed here, not the connection.
				JDBCUtil.close(rs);
			}
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}

		debug("StageDatabaseDAO:findStageServices:----Leaving findStageServices()");

		return stageDtoObjects;

	}

	// Fetch the state DTOs for stage services that exports the storage
	// with specified id-
	@Override
	public StagingServiceDTO findStageServicesByStorageId(String guid) throws StagingException
	{

		debug("StageDatabaseDAO:findStageServicesByStorageId:----Entered findStageServicesByStorageId()");

		StagingServiceDTO[] stageDtoObjects = null;
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays null when no row has the id; the host lookup below then matches nothing and
		// findStageServices fails with its count error.
		String hostName = null;

		try
		{
			debug("StageDatabaseDAO:findStageServicesByStorageId:----QUERY is:" + StageDatabaseConstants.STAGE_SERVICE_FIND_BY_GUID_SQL);
			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_SERVICE_FIND_BY_GUID_SQL);
			pstmt.setString(1, guid);

			// get hostname corresponding to specified storage id-
			rs = pstmt.executeQuery();
			// Only the first row is read; the id is used just to find its host.
			if (rs.next())
			{
				hostName = rs.getString(StageDatabaseConstants.STAGE_HOST_NAME);
			}

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_FETCH_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_FETCH_SERVICE, e);
		}
		finally
		{
			if (rs != null)
			{
				JDBCUtil.close(rs);
			}
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}

		debug("StageDatabaseDAO:findStageServicesByStorageId:----Leaving findStageServicesByStorageId()");

		// Called after the statement is closed, and the returned DTO holds every storage row of
		// that host, not only the one with the given id.
		return findStageServices(hostName);

	}

	// Method to fetch the state DTO for stage service with specified name-
	@Override
	public StagingServiceDTO findStageServices(String hostName) throws StagingException
	{

		StagingServiceDTO[] stageDtoObjects = null;
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;


		try
		{
			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_SERVICE_FIND_BY_HOST_SQL);
			pstmt.setString(1, hostName);
			rs = pstmt.executeQuery();

			// The host filter means constructDTO yields at most one service DTO here.
			stageDtoObjects = constructDTO(rs);
		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_FETCH_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_FETCH_SERVICE, e);
		}
		finally
		{
			if (rs != null)
			{
				JDBCUtil.close(rs);
			}
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}

		// There should be only one stage service corresponding to specified host-
		if (stageDtoObjects.length != 1)
		{
			// Also reached when no row matches, such as an unknown host, giving a length of 0.
			throw (new StagingException(StagingImplRsrc.ERR_GEN_DAO_MULTIPLE_STAGE_SERVICE_FOR_HOST));
		}

		return stageDtoObjects[0];

	}


	// Add new stage service to the repository-
	@Override
	public StagingServiceDTO createStageService(String stageHostName,
		StagingStorageState stageServiceStorageDTO) throws StagingException
	{

		PreparedStatement pstmt = null;

		try
		{
			Connection con = getConnection();

			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_SERVICE_CREATE_SQL);
			pstmt.setString(1, stageHostName);
			pstmt.setString(2, stageServiceStorageDTO.getSharedMountPoint());

			// A null base URL is stored as SQL NULL; otherwise its string form is stored.
			String urlString = null;
			if (stageServiceStorageDTO.getBaseUrl() != null)
			{
				urlString = stageServiceStorageDTO.getBaseUrl().toString();
			}
			pstmt.setString(3, urlString);
			// Sizes are bound as longs, while constructDTO reads them back as strings and parses
			// them.
			pstmt.setLong(4, stageServiceStorageDTO.getSizeLimit());
			pstmt.setLong(5, stageServiceStorageDTO.getCurrentSize());
			pstmt.executeUpdate();

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			// Create failures use their own codes, while removeStageService below reports with the
			// storage-delete codes.
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_CREATE_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_CREATE_SERVICE, e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}

		// Reads the host back so the result carries the generated STAGE_GUID and timestamp; if the
		// host already had rows, all of them come back in the one DTO.
		return findStageServices(stageHostName);

	}

	// Remove existing stage service from the repository-
	@Override
	public void removeStageService(String guid) throws StagingException
	{

		PreparedStatement pstmt = null;

		try
		{
			Connection con = getConnection();

			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_SERVICE_DELETE_SQL);
			// Deletes only the row with this id; other storage rows of the same host remain.
			pstmt.setString(1, guid);
			pstmt.executeUpdate();

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_DELETE_STORAGE_FROM_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_DELETE_STORAGE_FROM_SERVICE, e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}


	}

	// Add new storage to stage service in the repository
	@Override
	public void addStorageIntoStageService(String stageHostName,
		StagingStorageState stageServiceStorageDTO) throws StagingException
	{

		PreparedStatement pstmt = null;

		try
		{
			Connection con = getConnection();

			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_STORAGE_ADD_SQL);
			pstmt.setString(1, stageHostName);
			pstmt.setString(2, stageServiceStorageDTO.getSharedMountPoint());

			// Same null handling as createStageService; the insert adds a separate row for the
			// host rather than changing an existing one.
			if (stageServiceStorageDTO.getBaseUrl() == null)
			{
				pstmt.setString(3, null);
			}
			else
			{

				pstmt.setString(3, stageServiceStorageDTO.getBaseUrl().toString());
			}

			pstmt.setLong(4, stageServiceStorageDTO.getSizeLimit());
			pstmt.setLong(5, stageServiceStorageDTO.getCurrentSize());
			pstmt.executeUpdate();

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_ADD_STORAGE_INTO_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_ADD_STORAGE_INTO_SERVICE, e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}


	}


	// Update stage storage related data in the repository-
	@Override
	public void updateStorageIntoStageService(String guid,
		StagingStorageState stagingStorageDTO) throws StagingException
	{

		PreparedStatement pstmt = null;

		try
		{
			Connection con = getConnection();

			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_STORAGE_UPDATE_SQL);

			// Parameters follow the UPDATE column order, which differs from the insert: mount dir,
			// limit, current size, URL, then id.
			pstmt.setString(1, stagingStorageDTO.getSharedMountPoint());
			pstmt.setLong(2, stagingStorageDTO.getSizeLimit());
			pstmt.setLong(3, stagingStorageDTO.getCurrentSize());

			if (stagingStorageDTO.getBaseUrl() == null)
			{
				pstmt.setString(4, null);
			}
			else
			{

				pstmt.setString(4, stagingStorageDTO.getBaseUrl().toString());
			}

			// An id matching no row updates nothing and returns normally.
			pstmt.setString(5, guid);
			pstmt.executeUpdate();

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_UPDATE_STORAGE_INTO_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_UPDATE_STORAGE_INTO_SERVICE, e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}

	}


	// Remove stage storage related data from the repository-
	@Override
	public void deleteStorageFromStageService(String guid) throws StagingException
	{


		PreparedStatement pstmt = null;

		try
		{
			Connection con = getConnection();

			pstmt = con.prepareStatement(StageDatabaseConstants.STAGE_STORAGE_DELETE_SQL);
			// Same effect as removeStageService: one row removed by id.
			pstmt.setString(1, guid);
			pstmt.executeUpdate();

		}
		catch (SQLException e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SQL_DAO_DELETE_STORAGE_FROM_SERVICE, e);
		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_DELETE_STORAGE_FROM_SERVICE, e);
		}
		finally
		{
			if (pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}


	}

	// populate state DTO objects from supplied ResultSet-
	private StagingServiceDTO[] constructDTO(ResultSet rs) throws StagingException
	{

		StagingServiceDTO serviceDTO = null;
		StagingStorageDTO stateDTO = null;
		StagingServiceDTO[] serviceDTOs = null;
		String guid;
		String hostName;
		String mountPoint;
		String urlString;
		URL baseUrl = null;
		long limit = 0;
		long curSize = 0;
		Date lastModifiedTime = null;

		// Keyed by host name; being a HashMap, the returned array follows hash order, not row
		// order.
		HashMap serviceDTOMap = new HashMap();

		try
		{
			while (rs.next())
			{

				// a row without base url must not inherit the previous row's url-
				baseUrl = null;

				guid = rs.getString(StageDatabaseConstants.STAGE_GUID);
				hostName = rs.getString(StageDatabaseConstants.STAGE_HOST_NAME);
				mountPoint = rs.getString(StageDatabaseConstants.STAGE_MOUNT_POINT);
				// A bad url or size is logged and fails the whole fetch, so no row is built
				// from partly read or earlier rows' values.
				// Example: a non-numeric SIZE_LIMIT ends the fetch with an error.
				try
				{
					urlString = rs.getString(StageDatabaseConstants.STAGE_BASE_URL);
					// An empty string is treated like NULL, leaving baseUrl null; any other text
					// must parse as a URL or the fetch fails.
					if (urlString != null && !(urlString.equals("")))
					{
						baseUrl = new URL(urlString);
					}
					// sizes are read as strings and parsed-
					limit = Long.parseLong(rs.getString(StageDatabaseConstants.STAGE_SIZE_LIMIT));
					// A NULL size column gives a null string, which parseLong rejects, so such a
					// row fails the whole fetch.
					curSize = Long.parseLong(rs.getString(StageDatabaseConstants.STAGE_CURRENT_SIZE));

					// getTimestamp keeps both the date and the time of day.
					lastModifiedTime = rs.getTimestamp(StageDatabaseConstants.LAST_MODIFIED_TIME);
				}
				catch (Exception e)
				{
					s_log.error("Failed, exception Trace is:", e);
					throw e;
				}

				// The size limit goes in the constructor, while the current size and id are set
				// afterwards.
				stateDTO = new StagingStorageDTO(mountPoint, baseUrl, limit, lastModifiedTime);
				stateDTO.setGuid(guid);
				stateDTO.setCurrentSize(curSize);

				// Example: rows (A,h1), (B,h2), (C,h1) give two service DTOs, h1 holding A then C,
				// h2 holding B.
				if (serviceDTOMap.containsKey(hostName))
				{
					serviceDTO = (StagingServiceDTO) serviceDTOMap.get(hostName);
					serviceDTO.addStorageDTO(stateDTO);
				}
				else
				{

					serviceDTO = new StagingServiceDTO(hostName, stateDTO);
					serviceDTOMap.put(hostName, serviceDTO);

				}
			}

			Collection col = serviceDTOMap.values();
			// A zero-length typed array lets toArray allocate one of the right size.
			serviceDTOs = (StagingServiceDTO[]) col.toArray(new StagingServiceDTO[0]);

		}
		catch (java.lang.Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			// Any failure, including the rethrown parse error, is logged a second time here and
			// reported under the general fetch code.
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_FETCH_SERVICE, e);
		}

		return serviceDTOs;

	}
}
