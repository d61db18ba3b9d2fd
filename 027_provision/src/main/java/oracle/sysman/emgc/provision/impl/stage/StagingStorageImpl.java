package oracle.sysman.emgc.provision.impl.stage;

import java.net.URL;
import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.stage.dao.StageBaseDAO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagedComponentBaseDAO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingDAOFactory;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingServiceDTO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingStorageDTO;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;

import org.apache.log4j.Category;

/**
 * The <code>StagingStorageImpl</code> class implements the methods that define storage for provision data on the
 * OMS.<br>
 */

public class StagingStorageImpl implements StagingStorage
{
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	private static final StagingDAOFactory DAO_STAGE_FACTORY = StagingDAOFactory.getInstance();

	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	/*
	 * MANAGER CONTAINING THE STORAGES, parent
	 */

	private StagingManagerImpl manager = null;
	/**
	 * Current service associated with the storage.
	 */
	private StagingService service = null;

	private ProvisionContext context = null;

	private StagingStorageState stageStorageState = null;

	private StagedComponentBaseDAO stagedCompDao = null;

	private StageBaseDAO stageBaseDao = null;

	private StagingServiceDTO stagingServiceDTO = null;

	/**
	 * Default constructor for the <code>StagingStorageImpl</code> class.
	 * 
	 * @param stageState the current state of the staging storage.
	 * @param service the staging service hosting storage.
	 * @param manager the staging manager, with the necessary context.
	 */

	public StagingStorageImpl(StagingStorageState stageState, StagingService service,
			StagingManagerImpl manager) throws StagingException
	{
		this.service = service;
		this.manager = manager;
		this.stageStorageState = stageState;
		try
		{
			// Both DAOs are bound to the manager's provision context once, at construction; any
			// failure here prevents the storage object from being created.
			stageBaseDao = DAO_STAGE_FACTORY.getStageDAO(manager.getProvisionContext());
			stagedCompDao = DAO_STAGE_FACTORY.getStagedComponentDAO(manager.getProvisionContext());
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_SETTING_CONTEXT, e);
		}

	}

	/**
	 * Provides the component name and binary data path information from a given URN for a specified component.
	 * 
	 * @param componentUrn the URN that identifies the component.
	 * @return the name of the directory.
	 */
	@Override
	public String getComponentDirectoryName(URN componentUrn) throws StagingException
	{
		debug("StagingStorageImpl:getComponentDirectoryName:----Entered getComponentDirectoryName()");
		// Get the component for the URN
		Component component = getComponent(componentUrn);
		String dir = null;
		try
		{
			// generate a unique file name for component
			dir = componentUrn.getGuid() + "_" + component.getVersion();
			debug("StagingStorageImpl:getComponentDirectoryName:----Directory Generated is:" + dir);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);

			// throw a new exception
			throw new StagingException(StagingImplRsrc.ERR_CREATING_BINARY_DATA_PATH, e);

		}

		debug("StagingStorageImpl:getComponentDirectoryName:----Leaving getComponentDirectoryName()");

		return dir;
	}

	/**
	 * Provides unique Image Directory Name based upon the component ID and Hardware server URN.
	 * 
	 * @param imageUrn the URN that identifies Image.
	 * @param hardwareServerUrn the URN that identifies Hardware Server for the Image.
	 * @return path the newly generated image path.
	 */
	@Override
	public String getImageDirectoryName(URN imageUrn, URN hardwareServerUrn)
			throws StagingException
	{
		debug("StagingStorageImpl:getImageDirectoryName:----Entered getImageDirectoryName()");
		// Get the component for the URN
		Component component = getComponent(imageUrn);
		String dir = null;
		try
		{
			// generate a unique Path for Image URN
			dir = imageUrn.getGuid() + "_" + component.getVersion() + "_"
					+ hardwareServerUrn.getGuid();
			debug("StagingStorageImpl:getImageDirectoryName:----generated Path is:" + dir);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_CREATING_IMAGE_DIRECTORY_PATH, e);

		}

		debug("StagingStorageImpl:getImageDirectoryName:----Leaving getImageDirectoryName()");
		return dir;
	}

	/**
	 * Provides the staging service containing this storage.
	 * 
	 * @return the staging service containing this storage.
	 */
	@Override
	public StagingService getStagingService()
	{
		return service;
	}

	/**
	 * Provides the URN identifying the staging storage.
	 * 
	 * @return the URN identifying the staging storage, or null if it cannot be built.
	 */
	@Override
	public URN getUrn()
	{
		URN urn = null;
		try
		{
			// getUrn relies on the state passed to the constructor being a StagingStorageDTO; any
			// other state fails this cast, and the error is only logged, so the method returns
			// null.
			StagingStorageDTO stateDto = (StagingStorageDTO) stageStorageState;
			urn = new StagingStorageUrn(stateDto.getGuid());
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
		}
		return urn;
	}

	/**
	 * Provides the base URL of this staging storage.
	 * 
	 * @return the base URL of this staging storage.
	 */
	@Override
	public URL getBaseUrl()
	{
		return stageStorageState.getBaseUrl();
	}

	/**
	 * Provides the current storage usage.
	 * 
	 * @return the current storage usage.
	 */
	@Override
	public long getCurrentSize()
	{
		return stageStorageState.getCurrentSize();
	}

	/**
	 * Provides a limit on the current storage size.
	 * 
	 * @return the size limit of the staging zone.
	 */
	@Override
	public long getSizeLimit()
	{
		return stageStorageState.getSizeLimit();
	}

	/**
	 * Provides the mount point that is accessible to external hosts for the staged binary data (software libraries).
	 * 
	 * @return the mount point.
	 */
	@Override
	public String getSharedMountPoint()
	{
		return stageStorageState.getSharedMountPoint();
	}

	/**
	 * Provides the most recently recorded staging activity on this staging storage.
	 * 
	 * @return the most recent staging activity associated with the storage zone.
	 */
	@Override
	public Date getLastModifiedTime()
	{
		return stageStorageState.getLastModifiedTime();
	}

	/**
	 * Provides a complete list of URNs identifying the components staged on this staging storage.
	 * 
	 * @return array containing the URNs of the staged components (empty if none staged)
	 * @throws StagingException when the list of staged components cannot be obtained.
	 */
	@Override
	public URN[] getAllComponents() throws StagingException
	{
		debug("StagingStorageImpl:getAllComponents:----Entered getAllComponents()");
		String urnStringArr[] = null;
		URN urns[] = null;
		try
		{
			// Get the specific storage GUID
			String stageGuid = this.getUrn().getGuid();
			debug("StagingStorageImpl:getAllComponents:----Finding all Components");
			// Finding the components based on the storage GUID
			urnStringArr = stagedCompDao.findComponents(stageGuid);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_STAGED_COMPONENTS, e);
		}
		try
		{
			// If the DAO returns an empty array, the result is an empty URN array rather than
			// null.
			urns = new URN[urnStringArr.length];
			for (int i = 0; i < urnStringArr.length; i++)
			{
				// A single unparsable string fails the whole call; no partial array is returned.
				urns[i] = URN.fromString(urnStringArr[i]);
			}
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_CONSTRUCTING_URN_FROM_STRING, e);
		}

		debug("StagingStorageImpl:getAllComponents:----Leaving getAllComponents()");
		return urns;
	}

	/**
	 * Provides the staging location for a specified component.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @return the name of the directory.
	 */
	@Override
	public String getBinaryDataPath(URN componentUrn) throws StagingException
	{
		debug("StagingStorageImpl:getBinaryDataPath:----Entered getBinaryDataPath()");
		String[] dirPath = null;
		try
		{
			// get the Guid for the Staging Storage
			String stageGuid = this.getUrn().getGuid();
			// find the directory from the database
			dirPath = stagedCompDao.findDirectory(stageGuid, componentUrn.toString());
			debug("StagingStorageImpl:getBinaryDataPath:----Directory Path Array:" + dirPath);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_BINARY_DATA_PATH, e);
		}

		debug("StagingStorageImpl:getBinaryDataPath:----Leaving  getBinaryDataPath()");
		// A null or empty lookup result means nothing is staged for this component; when several
		// directories are recorded, only the first is returned.
		if (dirPath == null || dirPath.length == 0)
		{
			debug("StagingStorageImpl:getBinaryDataPath:----Directory Path is NULL:");
			return null;
		}
		else
		{

			debug("StagingStorageImpl:getBinaryDataPath:----Directory Path is:" + dirPath[0]);
			return dirPath[0];
		}
	}

	/**
	 * Provides the staging location for a specified component as a URL.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @return the <code>URL</code> for the directory.
	 */

	@Override
	public URL getBinaryDataUrl(URN componentUrn) throws StagingException
	{
		debug("StagingStorageImpl:getBinaryDataUrl:----Entered getBinaryDataUrl()");
		URL url = null;
		try
		{
			// Converts directory path to URL
			url = toStorageUrl("Components", getBinaryDataPath(componentUrn));
			debug("StagingStorageImpl:getBinaryDataUrl:----URL:" + url);

		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_BINARY_DATA_URL, e);
		}

		debug("StagingStorageImpl:getBinaryDataUrl:----Leaving getBinaryDataUrl()");
		return url;
	}

	/**
	 * Provides the local path for a specified image.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @param hardwareServerUrn URN that identifies the image-hardware server association.
	 * @return the name of the directory.
	 */
	@Override
	public String getImageDirectoryPath(URN componentUrn, URN hardwareServerUrn)
			throws StagingException
	{
		debug("StagingStorageImpl:getImageDirectoryPath:----Entered getImageDirectoryPath()");
		String[] imgDirPath = null;
		String dirObtained = null;
		try
		{
			// Get the Storage URN Guid for Image
			String stageGuid = this.getUrn().getGuid();
			debug("StagingStorageImpl:getImageDirectoryPath:----Finding ImageDirectoryPaths");
			// get directories associated with the componentURN
			imgDirPath = stagedCompDao.findDirectory(stageGuid, componentUrn.toString());
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_IMAGE_DIRECTORY_PATH, e);
		}

		try
		{
			// Call getComponent() to check that a component exists for the URN
			getComponent(componentUrn);
			// get the location of a path generated for the new Image
			String dir = getImageDirectoryName(componentUrn, hardwareServerUrn);
			// The expected name is rebuilt from the component version and the hardware server
			// GUID; only an exact string match with a stored directory counts.
			for (int i = 0; i < imgDirPath.length; i++)
			{
				if (imgDirPath[i].equals(dir))
				{
					dirObtained = imgDirPath[i];
					break;
				}
			}
			
			
			debug("StagingStorageImpl:getImageDirectoryPath:---- ImageDirectoryPath is:" + dirObtained);
		}
        catch(Exception e)
        {
            s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_IMAGE_DIRECTORY_PATH_FOR_HW, e);
        }
		

		debug("StagingStorageImpl:getImageDirectoryPath:----Leaving getImageDirectoryPath()");

		// Null when no stored directory matches the rebuilt name, for example after the component
		// version has changed since the path was created.
		return dirObtained;
	}

	/**
	 * Provides the local path for a specified image as a URL.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @param hardwareServerUrn URN that identifies the image-hardware server association.
	 * @return the <code>URL</code> for the directory.
	 */
	@Override
	public URL getImageDirectoryURL(URN componentUrn, URN hardwareServerUrn)
			throws StagingException
	{
		debug("StagingStorageImpl:getImageDirectoryURL:----Entered getImageDirectoryURL()");
		URL url = null;
		try
		{
			// Get the path of the Image Directory and convert that to URL
			url = toStorageUrl("Images", getImageDirectoryPath(componentUrn, hardwareServerUrn));
			debug("StagingStorageImpl:getImageDirectoryURL:----URL:" + url);

		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_IMAGE_DIRECTORY_URL, e);
		}

		debug("StagingStorageImpl:getImageDirectoryURL:----Leaving getImageDirectoryURL()");
		return url;
	}

	/**
	 * Creates a location for staged binary data for a specified component.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @return the name of the newly created staging directory path.
	 */
	@Override
	public String newBinaryDataPath(URN componentUrn) throws StagingException
	{
		debug("StagingStorageImpl:newBinaryDataPath:----Entered newBinaryDataPath()");
		// Get a new binary data path for given component URN
		String dir = getComponentDirectoryName(componentUrn);
		try
		{
			// get the Storage URN Guid for component
			String stageGuid = this.getUrn().getGuid();
			debug("StagingStorageImpl:newBinaryDataPath:----Storing new Path in repository:" + dir);
			// Store the new path in the repository
			stagedCompDao.insertDirectory(componentUrn.toString(), stageGuid, dir);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_CREATING_BINARY_DATA_PATH, e);
		}
		debug("StagingStorageImpl:newBinaryDataPath:----Leaving newBinaryDataPath()");
		return dir;
	}

	/**
	 * Creates a location for staged binary data for a specified image.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @param hardwareServerUrn URN that identifies the server.
	 * @return the name of the newly created staging directory.
	 */
	@Override
	public String newImageDirectoryPath(URN componentUrn, URN hardwareServerUrn)
			throws StagingException
	{
		debug("StagingStorageImpl:newImageDirectoryPath:----Entered newImageDirectoryPath()");
		// Call getComponent() to fetch the component for the URN and return if there is any present
		Component component = getComponent(componentUrn);
		// Call getImageDirectoryName to generate a new path
		String dir = getImageDirectoryName(componentUrn, hardwareServerUrn);
		try
		{
			// get the Storage URN Guid for Image
			String stageGuid = this.getUrn().getGuid();
			// if component is cacheable, save the path in the repository
			if (component.isCacheable())
			{
				debug("StagingStorageImpl:newBinaryDataPath:----Storing new Path in repository:" + dir);
				stagedCompDao.insertDirectory(componentUrn.toString(), stageGuid, dir);
			}
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_CREATING_IMAGE_DIRECTORY_PATH, e);
		}
		debug("StagingStorageImpl:newImageDirectoryPath:----Leaving newImageDirectoryPath()");
		return dir;
	}

	/**
	 * Removes staged binary data/artifacts for a specified component.
	 * 
	 * @param componentUrn URN that identifies the component.
	 * @throws StagingException when the staging component could not be removed.
	 */
	@Override
	public void removeComponent(URN componentUrn) throws StagingException
	{
		debug("StagingStorageImpl:removeComponent:----Entered removeComponent()");
		try
		{
			// get the Guid for the selected Urn
			String stageGuid = this.getUrn().getGuid();
			debug("StagingStorageImpl:newBinaryDataPath:----Removing the components");
			// delete the component's directory entry from the staging store
			stagedCompDao.deleteDirectory(stageGuid, componentUrn.toString());
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_REMOVING_STAGED_COMPONENTS, e);
		}
		debug("StagingStorageImpl:removeComponent:----Leaving removeComponent()");
	}

	/**
	 * Private method to fetch the component associated with the URN
	 * 
	 * @param urn the URN whose corresponding component is to be returned.
	 * @return component the component belonging to the URN
	 * @throws StagingException when the component for the URN cannot be fetched
	 */

	private Component getComponent(URN urn) throws StagingException
	{

		Component component = null;

		try
		{
			// component manager used to look up the component
			ComponentManager compManager = COMP_FACTORY.getComponentManager();

			// A null component is passed back without error; callers then fail on its first use
			// inside their own try blocks.
			component = compManager.getComponent(urn);
		}

		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_COMPONENT, e);
		}

		return component;
	}

	/**
	 * Resolves a stored directory name against its top-level folder under the base URL of this
	 * storage, the layout the staging jobs create.
	 * 
	 * @param topDir the top-level folder, Components or Images.
	 * @param dir the stored directory name, or null when nothing is staged.
	 * @return the <code>URL</code> for the directory.
	 */
	private URL toStorageUrl(String topDir, String dir) throws java.net.MalformedURLException
	{
		if (dir == null)
		{
			throw new java.net.MalformedURLException(topDir);
		}
		String base = getBaseUrl().toExternalForm();
		return new URL(new URL(base.endsWith("/") ? base : base + "/"), topDir + "/" + dir);
	}

	/**
	 * pass the String s to the logger at info level
	 * 
	 * @param s the String to log
	 */
	private void debug(String s)
	{
		// The check skips building the message when info logging is off; calls still pay for
		// string concatenation at the call site.
		if (s_log.isInfoEnabled())
		{
			s_log.info(s);
		}
	}

}
