package oracle.sysman.ssa.console.ui.swlib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Utility class for ssa for swlib component operations.
 * THIS CLASS IS SUPPOSED TO CONTAIN COMMON methods APPLICABLE TO ALL DEPLOYMENT TYPES.
 */
public class SSASwlibManager
{
	private static Logger logger = Logger.getLogger(SSASwlibManager.class);
	/**
	 * The single instance is built eagerly when the class loads, so getInstance never returns null
	 * and needs no locking.
	 */
	private static SSASwlibManager _ssaSwlibMgrInstance = new SSASwlibManager();

	private static String SWLIB_PATH_SEPARATOR = "/";
	/**
	 * Only the IAAS request type is looked up; if several policy rows match, the first row the
	 * database returns is used.
	 */
	private static String SWLIB_TOP_FOLDER_QUERY_FOR_IAAS = "select TOP_LEVEL_SWLIB_FOLDER_URN from SSA_REQUEST_POLICY a, SSA_REQUEST_TYPES b where a.REQUEST_TYPE_ID=b.REQUEST_TYPE_ID and b.REQUEST_TYPE_NAME='IAAS'";

	private SSASwlibManager()
	{
	}

	public static SSASwlibManager getInstance()
	{
		return SSASwlibManager._ssaSwlibMgrInstance;
	}

	/**
	 * Ensures the existence of user specific swlib folder under the top-level folder.
	 * @return pair with internal path of folder and urn of folder
	 * @throws ComponentException
	 * @throws UrnException
	 */
	public String[] ensureUserSpecificSwlibFolderForSSA()
		throws ComponentException, UrnException
	{

		// Get the current user
		String currentUserName = SSAModelUtil.getCurrentUserName();
		return this.ensureUserSpecificSwlibFolderForSSA(currentUserName);
	}

	/**
	 * Ensures the existence of user specific swlib folder under the top-level folder.
	 * @param currentUserName Name of the user
	 * @return pair with internal path of folder and urn of folder
	 * @throws ComponentException
	 * @throws UrnException
	 */
	public String[] ensureUserSpecificSwlibFolderForSSA(String currentUserName)
		throws ComponentException, UrnException
	{

		// An empty string comes back when no policy row exists, and that is turned into an
		// application error before any swlib call is made.
		String swlibTopLevelFolderURNString = SSASwlibManager.getSSASetupTopLevelSwlibFolderURNString();
		if (SSAModelUtil.isEmpty(swlibTopLevelFolderURNString))
			SSAModelUtil.throwEMApplicationException("SSA_SAVE_AS_DEPLOYMENT_PLAN_SWLIB_FOLDER_ERROR");

		// Get compMgr
		ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();

		// Get the internal path of top level swlib folder
		URN topLevelFolderURN = URN.fromString(swlibTopLevelFolderURNString);
		String topLevelFolderInternalPath = compManager.getCategoryInternalPath(topLevelFolderURN);

		// A separator is inserted here unless the top-level internal path already ends with
		// one. The first element of the returned pair is this
		// built path, even when the folder was just created.
		String userSpecificFolderPath = topLevelFolderInternalPath.endsWith(SWLIB_PATH_SEPARATOR)
			? topLevelFolderInternalPath + currentUserName
			: topLevelFolderInternalPath + SWLIB_PATH_SEPARATOR + currentUserName;
		URN userSpecificFolderURN = compManager.getURNForInternalPath(userSpecificFolderPath);
		// A null URN is read as "folder not yet in swlib", so repeated calls for the same user
		// reuse the folder instead of making duplicates.
		if (userSpecificFolderURN == null) // Means the swlib knows nothing about the user specific folder. So create now.
		{
			String folderDesc = SSAModelUtil.getStringFromResourceBundle("SSA_TOP_LEVEL_SWLIB_USER_FOLDER_DESCRIPTION",
				new String[]{ currentUserName });
			ComponentDescriptionState toplevelFoldercompDescState = new ComponentDescriptionState();
			// The display name is the user name itself, which is what lets the path lookup above
			// find this folder on the next call.
			toplevelFoldercompDescState.setDisplayName(currentUserName);
			toplevelFoldercompDescState.setDescription(folderDesc);

			// Set the parent URN to the top level folder
			toplevelFoldercompDescState.setParentUrn(topLevelFolderURN);
			ComponentCategory newFolderCategoryObject = compManager.newCategory(toplevelFoldercompDescState);
			userSpecificFolderURN = newFolderCategoryObject.getUrn();
		}
		return new String[]{ userSpecificFolderPath, userSpecificFolderURN.toString() };
	} // end of ensureUserSpecificSwlibFolderForSSA


/**
	 * Get String representation of SSA specific swlib top-level folder URN for SSA setup.
	 * @return TOP_LEVEL_SWLIB_FOLDER_URN as string.
	 */
		public static String getSSASetupTopLevelSwlibFolderURNString() {
			Connection conn = null;
			PreparedStatement pstmt = null;
			ResultSet rs = null;

			// Stays empty when the query returns no row, and callers test for that empty value.
			String folderURNString = "";
			try
			{
				conn = EMExecutionContext.getExecutionContext().getConnection();
				pstmt = conn.prepareStatement(SWLIB_TOP_FOLDER_QUERY_FOR_IAAS);
				rs = pstmt.executeQuery();
				if (rs.next())
				{
					folderURNString = rs.getString("TOP_LEVEL_SWLIB_FOLDER_URN");
				}
			}
			catch (Exception ex)
			{
				logger.severe("Exception while getting SSA top level swlib folder : " + ex.getMessage(), ex);
				// Any failure, including a missing connection, is logged and rethrown as an
				// unchecked system error, so callers never receive a partial value.
				throw new EMSystemException(MessageType.ERROR, null, null, ex);
			}
			finally
			{
				// The connection comes from the execution context and belongs to it; only the
				// statement and result set are released here.
				JDBCUtil.close(pstmt, rs);
				// Don't close the connection
			}
			return folderURNString;
		}



	/**
	 * Gets the URN String for the Entity at the given internal path.
	 * @param entityLocation internal path of the entity
	 * @return URN of the entity as string
	 * @throws ComponentException
	 */
	public static String getURNStringForEntity(String entityLocation)
		throws ComponentException
	{
		ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
		// A path unknown to swlib yields a null URN here, so toString would throw
		// NullPointerException; entityNameExists handles that same case by returning false.
		URN parentUrn = compManager.getURNForInternalPath(entityLocation);
		return parentUrn.toString();
	}


	/**
	 * Checks if the entity name exists in specified folder location.
	 * @param folderPath internal path of the folder
	 * @param entityName name of the entity
	 * @return true if an entity of that name exists in the folder
	 * @throws Exception
	 */
	public boolean entityNameExists(String folderPath, String entityName)
		throws Exception
	{
		ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
		// Exists means swlib can resolve folder path + "/" + name; with folder "/a" and name "b"
		// the lookup path is "/a/b".
		URN entityURN = compManager.getURNForInternalPath(folderPath + SWLIB_PATH_SEPARATOR + entityName);
		return (entityURN != null);
	}

	/**
	 * Method to get a full path name for an entity specified by URN. (Folder/Component)
	 * Locale is fetched from user preference.
	 *
	 * @param entityURN URN of the entity
	 * @return Full path name for an entity.
	 * @throws ComponentException
	 */
	public String getFullPathNameForEntity(URN entityURN)
	    throws ComponentException
	{

		ComponentManager compManager = ComponentManagerFactory.getInstance().getComponentManager();
		ComponentCategory rootCategory = compManager.getRootCategory();
		StringBuilder sb = new StringBuilder(100);
		// The result has the form "/" + root display name + "/" + category path, both in the
		// user's locale.
		return sb.append(SWLIB_PATH_SEPARATOR)
						 .append(rootCategory.getDisplayName(SSAModelUtil.getLocale()))
						 .append(SWLIB_PATH_SEPARATOR)
						 .append(compManager.getCategoryPath(entityURN, SSAModelUtil.getLocale()))
						 .toString();
	}

	/**
	 * Method to get the full path name for an entity specified by URN. (Folder/Component)
	 * Locale is fetched from user Preference.
	 *
	 * @param entityURNString URN of the Entity as String
	 * @return Full path name for an entity.
	 * @throws ComponentException
	 * @throws UrnException Invalid urn
	 */
	public String getFullPathNameForEntity(String entityURNString)
	    throws ComponentException, UrnException
	{
		return this.getFullPathNameForEntity(URN.fromString(entityURNString));

	}

}
