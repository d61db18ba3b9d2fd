package oracle.sysman.pp.racprov.ui;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.clonecomponents.service.util.CloneOhCompHelper;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.racprov.ui.rb.RacProvisioningRB;

import org.apache.log4j.Category;

/**
 * Static helpers shared by the RAC provisioning pages for URLs, session data, repository access
 * and software library lookups.
 */
public class RacProvisioningUtil
{

	//logger class
	private static final Category LOGGER = Category.getInstance(RacProvisioningUtil.class);

	/**
	 * Constructor of the <code>RacProvisioningUtil</code> class.  Private for
	 * utility classes...
	 */
	private RacProvisioningUtil()
	  {
	  }

	/**
	 * Retrieves the context path for the application
	 *
	 * @param request the current http servlet request object
	 *
	 * @returns the context path for the application
	 */
	public static String getConsolePath(HttpServletRequest request)
	  {
		String contextPath = request.getContextPath();
		String servletPath = request.getServletPath();

		// Result always ends in "/", so a page URL can be appended directly, for example "/em" +
		// "/console" + "/" gives "/em/console/".
		String cPath = contextPath + servletPath + "/";

		return cPath;
	  }

	/**
	 * Provides the proper resource bundle for the request (based on the user's
	 * locality
	 *
	 * @param request the current http servlet request object
	 *
	 * @return a resource bundle for the current request
	 */
	public static ResourceBundle getResourceBundle(HttpServletRequest request)
	  {
		String baseName = RacProvisioningRB.class.getName();
		ResourceBundle hpRB = NLSUtil.getBundle(baseName, request);

		return hpRB;
	  }

	/**
	 * Retrieves an registered OEM URL for a particular page
	 *
	 * @param request the current http servlet request object
	 * @param pageName the OEM page name for which the URL is accessed
	 *
	 * @return the full OEM URL with appropriate context and URL parameters
	 */
	public static String getURL(HttpServletRequest request, String pageName)
	  {
		String cPath = getConsolePath(request);

		String pageURL = cPath + URLUtil.getURL(pageName, null);

		return pageURL;
	  }

	/**
	 * Retrieves an registered OEM URL for a particular page
	 *
	 * @param request the current http servlet request object
	 * @param pageName the OEM page name for which the URL is accessed
	 * @param props The alternate page names/attributes params the URL needs
	 *
	 * @return the full OEM URL with appropriate context and URL parameters
	 */
	public static String getURL(HttpServletRequest request, String pageName, Map props)
	  {
		String cPath = getConsolePath(request);

		String pageURL = cPath + URLUtil.getURL(pageName, props);

		return pageURL;
	  }

	/**
	 * Retrieves an registered OEM URL for a particular page
	 *
	 * @param request the current http servlet request object
	 * @param pageName the OEM page name for which the URL is accessed
	 * @param props The alternate page names/attributes params the URL needs
	 * @param params The URL parameters for the reference page
	 *
	 * @return the full OEM URL with appropriate context and URL parameters
	 */
	public static String getURL(HttpServletRequest request, String pageName, Map props, Map params)
	  {
		String cPath = getConsolePath(request);

		String pageURL = cPath + URLUtil.getURL(pageName, props, params);

		return pageURL;
	  }

	/**
	 * Convenience method to set an attribute for the servlet session
	 *
	 * @param request the current http servlet request object
	 * @param label the identifier for the particular stored data
	 * @param data the actual data to be stored in the session
	 */
	public static void setInSession(HttpServletRequest request, String label,
	    Object data)
	  {
		// getSession() creates a session when none exists, so storing data always succeeds.
		HttpSession session = request.getSession();

		session.setAttribute(label, data);
	  }

	/**
	 * Convenience method to get an attribute from the servlet session
	 *
	 * @param request the current http servlet request object
	 * @param label the identifier for the particular stored data
	 *
	 *  @return the data stored in the session
	 */
	public static Object getFromSession(HttpServletRequest request, String label)
	  {
		HttpSession session = null;
		Object theData = null;

		// Also creates a session when none exists; a missing attribute returns null.
		session = request.getSession();
		theData = session.getAttribute(label);

		return theData;
	  }

	/**
	 * Gets a connection instance from the OEM repository
	 *
	 * @param request the current http servlet request object
	 *
	 * @return the repository connection, or null if it could not be obtained
	 */
	public static Connection getConnection(HttpServletRequest request)
	  {
		Connection conn = null;

		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		String serviceName = ConnectionService.class.getName();

		ConnectionService connDataSrv = (ConnectionService) ServiceUtil.getService(context,
		    serviceName);

			// A failed connection is logged and null is returned, so callers must check for
			// null.
			try
			  {
				conn = connDataSrv.getConnection(request);
			  }
			catch (SQLException e)
			  {
				LOGGER.error("RacProvisioningUtil.getConnection: unable to get repository connection", e);
			  }


		return conn;
	  }

	/**
	 * Get the current EM user name via the repository connection object.
	 *
	 * @param conn the repository connection to fetch the EM user name from
	 *
	 * @return a <code>String</code> containing the EM user name
	 */
	public static String getEMUser(Connection conn)
	  throws SQLException
	  {
		String retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try
		  {
			pStmt = conn.prepareStatement("SELECT GC$USER.get_current_em_user( ) FROM DUAL");
			// The statement has no bind variables; only the first row's single column is read, and
			// null is returned when no row comes back.
			pStmt.clearParameters();

			rs = pStmt.executeQuery();
			if (rs.next())
			  {
				retVal = rs.getString(1);
			  }
		  }
		finally
		  {
			// Closes the statement and result set even when the query throws; the connection stays
			// open for the caller.
			JDBCUtil.close(pStmt, rs);
		  }

		return retVal;
	  }

	/**
	 * Gets stack trace from exception object e.
	 *
	 * @param e the exception from which the stack trace needs to be retrieved
	 *
	 * @return a String containing the stack trace
	 */
	public static String getStackTrace(Exception e)
	  {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);

		return sw.toString();
	  }

	/**
	 * Checks whether the prerequisite-fixup component exists in the software
	 * library, using the NG or pre-NG lookup as appropriate.
	 */
	public static boolean checkPrereqExists(String pltfDir, Connection conn, HttpServletRequest request)
	  {
		if (ProvCommonUtil.isNGDP(request))
		  {
			return checkNGPrereqExists(pltfDir, conn, request);
		  }
		return checkPreNGPrereqExists(pltfDir, conn, request);
	  }

	/**
	 * Searches the software library for the latest revision of the
	 * prerequisite-fixup component and checks that it has a file.
	 */
	public static boolean checkNGPrereqExists(String pltfDir, Connection conn, HttpServletRequest request)
	  {
		String user = LoginUtil.getUserName(request);
		// The constructor result is discarded; the call is kept for its effect before the shared
		// component factory is used.
		new ComponentUtil(conn, user);
		try
		  {
			ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;
			ComponentManager compMgr = compFactory.getComponentManager();
			ProvisionContext provContext = new DbProvisioningSwlibProvisionContext(conn,
			    EMExecutionContext.getExecutionContext().getEMUser());
			// The swlib search below uses the provisioning context set here, which carries this
			// connection and the current EM user.
			ProvisioningRequest.setContext(provContext);
			SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
			ANDFilter andFilter = sm.createANDFilter();
			String componentName = "Prerequisite-Fixup component";
			Filter epFilter = sm.createEqualsFilterIgnoreCase(sm.createSearchProperty(BasicPropertiesEnum.NAME),
			    componentName);
			andFilter.addFilter(epFilter);
			// Only the newest revision of each matching component is returned.
			boolean getLatestRevision = true;
			ComponentSummary[] compSumm = sm.search(andFilter, getLatestRevision);
			int noOfComp = compSumm.length;
			for (int i = 0; i < noOfComp; i++)
			  {
				String compPath = compMgr.getComponentPath(compSumm[i].getUrn());
				LOGGER.debug("COMPONENT_PATH=" + compPath);
				String fileName = null;
				URN compURN = compSumm[i].getUrn();
				Component component = compMgr.getComponent(compURN);
				FileSet compFileSet = component.getFileSet();
				// A component counts as present as soon as any revision has a main file, or
				// failing that a first file entry.
				if (null != compFileSet && null != compFileSet.getFileEntries())
				  {
					FileEntry mainFile = compFileSet.getMainFileEntry();
					if (null != mainFile)
					  {
						fileName = mainFile.getFileName();
					  }
					else
					  {
						// no main file: fall back to the first file entry
						Iterable entries = compFileSet.getFileEntries();
						Iterator<FileEntry> itr = entries.iterator();
						boolean b = itr.hasNext();
						if (b)
						  {
							mainFile = itr.next();
							if (null != mainFile)
							  {
								fileName = mainFile.getFileName();
							  }
						  }
					  }
				  }
				if (fileName != null)
				  {
					LOGGER.debug("Prereq Shiphome found");
					return true;
				  }
			  }
			return false;
		  }
		catch (Exception e)
		  {
			LOGGER.debug("Exception when check NG PrereqExists");
			return false;
		  }
	  }

	/**
	 * Looks up the prerequisite-fixup component by name pattern and checks
	 * that it has a file.
	 */
	public static boolean checkPreNGPrereqExists(String pltfDir, Connection conn, HttpServletRequest request)
	  {
		String user = LoginUtil.getUserName(request);
		new ComponentUtil(conn, user);
		try
		  {
			InputStream inpStrObj = null;
			ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;
			ComponentManager compMgr = compFactory.getComponentManager();
			ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
			int prereqComponentCount = 0;
			String componentToSearch = "Prerequisite-Fixup component";
			searchCriteria.setNamePattern(componentToSearch);
			ComponentCategory compCat = compMgr.getRootCategory();
			compCat.getChildren();
			ComponentSummary[] compSumm = compMgr.findComponents(searchCriteria);
			int noOfComp = compSumm.length;
			double currVersion = 0.0;
			double prevVersion = 0.0;
			for (int i = 0; i < noOfComp; i++)
			  {
				String pathToCompare = "Components/Oracle Components/Prerequisite-fixup components/" + pltfDir + "/"
				    + componentToSearch;
				String compPath = compMgr.getComponentPath(compSumm[i].getUrn());
				String compVersion = compSumm[i].getVersion();
				// Only the version up to its second dot is parsed, so "11.2.0.1.0" reads as 11.2; a
				// version that does not parse drops to the outer catch and returns false.
				currVersion = Double.parseDouble(compVersion.replaceFirst("^([^.]*\\.[^.]*)\\..*$", "$1"));
				// Versions are only ever compared against 0.0, as the previous version never
				// changes, so every non-negative version on the platform path is checked.
				if (!(currVersion < prevVersion) && pathToCompare.equals(compPath))
				  {
					LOGGER.debug("COMPONENT_PATH=" + compPath);
					String fileName = null;
					Component comp = compMgr.getComponent(compSumm[i].getUrn());
					try
					  {
						// Only the first file entry is checked; a StorageException is printed and
						// the next component is tried.
						Iterator fileEntryIter = comp.getFileSet().getFileEntries().iterator();
						FileEntry entry = null;
						if (fileEntryIter.hasNext())
						  {
							entry = (FileEntry) fileEntryIter.next();
						  }
						if (entry != null)
						  {
							fileName = entry.getFileName();
						  }
					  }
					catch (StorageException e)
					  {
						e.printStackTrace();
					  }
					if (fileName != null)
					  {
						LOGGER.debug("Prereq Shiphome found");
						return true;
					  }
				  }
			  }
			return false;
		  }
		catch (Exception e)
		  {
			return false;
		  }
	  }

	/**
	 * Returns the file exclude pattern for the given home type, defaulting to
	 * "*.log" when none is configured.
	 */
	public static String getExcludePattern(String homeInternalType)
	  {
		String exPattern = null;
		String pluginId = "oracle.sysman.db";
		LOGGER.debug("ProvCommonUtil.getExcludePattern : with home type : " + homeInternalType);
		try
		  {
			if (homeInternalType != null)
			  {
				exPattern = CloneOhCompHelper.getExcludeFilePatterns(homeInternalType, pluginId);
			  }
			// A blank or missing pattern defaults to "*.log"; on an SQLException the result stays
			// null.
			if (exPattern == null || exPattern.trim().length() == 0)
			  {
				exPattern = "*.log";
			  }
		  }
		catch (SQLException se)
		  {
			LOGGER.debug("PatchAdvisorUtil.getExcludePattern: ", se);
		  }
		return exPattern;
	  }

	/**
	 * Builds a comma separated, quoted list of the given file systems, always
	 * including 'nfs'.
	 */
	public static String getSupportFileSystemsString(List aList)
	  {
		String supportFileSystems = "";
		boolean nfsFound = false;
		if (aList != null)
		  {
			for (int i = 0; i < aList.size(); i++)
			  {
				String fs = (String) aList.get(i);
				// nfs is matched ignoring case, so "NFS" in the list stops a second nfs being
				// added.
				if (fs.equalsIgnoreCase("nfs"))
				  {
					nfsFound = true;
				  }
				if (i == 0)
				  {
					supportFileSystems = supportFileSystems + "'" + fs + "'";
				  }
				else
				  {
					supportFileSystems = supportFileSystems + ",'" + fs + "'";
				  }
			  }
		  }
		if (!nfsFound)
		  {
			if (supportFileSystems.length() == 0)
			  {
				supportFileSystems = supportFileSystems + "'nfs'";
			  }
			else
			  {
				supportFileSystems = supportFileSystems + ",'nfs'";
			  }
		  }
		return supportFileSystems;
	  }

	/**
	 * Returns a javascript link opening the given guide, or null if none given.
	 */
	public static String getMentionGuideLink(String guideLink)
	  {
		// The guide link is placed unescaped inside a single quoted javascript string.
		if (guideLink != null && guideLink.trim().length() != 0)
		  {
			return "javascript:helpWindowLaunch('" + guideLink + "');";
		  }
		return null;
	  }

  public static boolean isSuperUser(HttpServletRequest request)
    {
      return LoginUtil.isUserPrivileged(request);
    }

	/**
	 * Minimal provisioning context handing the swlib layer a fixed connection and user name.
	 */
	private static class DbProvisioningSwlibProvisionContext
	    implements ProvisionContext
	  {

		private Connection _conn;
		private String _user;

		/**
		 *
		 * @param conn connection to use
		 * @param userName caller for security checks
		 */
		private DbProvisioningSwlibProvisionContext(Connection conn, String userName)
		  {
			_conn = conn;
			_user = userName;
		  }

		public Connection getRepositoryConnection()
		    throws ProvisionContextException
		  {
			return _conn;
		  }

		public String getCallerUsername()
		  {
			return _user;
		  }

		/**
		 * Does nothing, so a rollback request from the swlib layer has no effect on this
		 * connection.
		 */
		public void setRollbackOnly()
		  {
		  }
	  }

  }
