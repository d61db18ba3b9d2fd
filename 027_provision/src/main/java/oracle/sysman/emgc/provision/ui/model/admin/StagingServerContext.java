/*
 * Backs the admin pages that add a staging server, add, view or edit one of its storage
 * directories, and confirm removal of a server or directory. The constructor picks the title,
 * button set and mode from the operation type, and keeps the values both as model data and as
 * display strings that selectValue hands to the renderer. Each button handler finds its context as
 * the provision context's level-one page. The OK and Yes handlers read the form, call the staging
 * manager, refresh the tree of the shared search and select a node. On input errors they set a
 * message on that context and return null; otherwise they refresh AdminData, publish it in the
 * request, clear the level-one page and return the selected subtab page.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class StagingServerContext extends AbstractPageContext
{
	/**
	 * Shared factory; every handler asks it for a StagingManager at the moment of the call instead
	 * of keeping one in a field.
	 */
	private static final StagingManagerFactory STAGING_FACTORY = StagingManagerFactory.getInstance();
	/**
	 * Request attribute name under which handlers publish AdminData, and also the key for which
	 * selectValue returns it.
	 */
	private static final String ADMIN_DATA_KEY = "AdminData";
	private static final String PURPOSE_KEY = "purpose";

	private static final String PROPERTIES_FORM_NAME = "propertiesForm";

	private static final String INSTRUCTION_EDIT_KEY = "instructionEdit";
	private static final String INSTRUCTION_DELETE_KEY = "instructionDelete";
	private static final String INSTRUCTION_ADD_KEY = "instructionAdd";
	private static final String INSTRUCTION_VIEW_KEY = "instructionView";
	private static final String INSTRUCTION_ADD_SERVER_KEY = "instructionAddServer";
	/**
	 * Keys answered by selectValue at render time; the *_ENTRY_KEY constants below hold the same
	 * strings but name the query parameters read when OK is clicked, so both sets must change
	 * together for the form to round-trip.
	 */
	private static final String STAGING_SERVER_NAME_KEY = "StagingServer";
	private static final String STAGING_DIR_NAME_KEY = "StagingDir";
	private static final String SIZE_LIMIT_KEY = "SizeLimit";
	private static final String BASE_URL_KEY = "BaseUrl";

	private static final String STAGING_SERVER_NAME_ENTRY_KEY = "StagingServer";
	private static final String STAGING_DIR_NAME_ENTRY_KEY = "StagingDir";
	private static final String SIZE_LIMIT_ENTRY_KEY = "SizeLimit";
	private static final String BASE_URL_ENTRY_KEY = "BaseUrl";
    
    /**
     * Selection value for the tree root, used after a server, or the last directory of a server,
     * is removed.
     */
    static final String STAGE_ROOT_NAME_KEY = "Staging Servers";
    
    /**
     * selectValue answers TRUE for this key when no server name is set, FALSE otherwise.
     */
    private static final String DISABLED_DIR_RFS_KEY = "dirDisable";

	/**
	 * Button singletons hold no fields and are shared by every context; each handler reads its
	 * state from the level-one page at click time.
	 */
	public static final AbstractPageButton OK_BUTTON = new OkButton();
	public static final AbstractPageButton STAGE_CANCEL_BUTTON = new CancelButton();
	public static final AbstractPageButton YES_BUTTON = new YesButton();
	public static final AbstractPageButton NO_BUTTON = new NoButton();
	public static final AbstractPageButton EDIT_BUTTON = new EditButton();

	/**
	 * Button sets chosen in the constructor: VIEW gets Edit and OK, DELETE gets No and Yes, every
	 * other operation Cancel and OK.
	 */
	private static final AbstractPageButton[] VIEW_PAGE_BUTTONS = { EDIT_BUTTON, OK_BUTTON };
	private static final AbstractPageButton[] CONFIRM_PAGE_BUTTONS = { NO_BUTTON, YES_BUTTON };
	private static final AbstractPageButton[] PAGE_BUTTONS = { STAGE_CANCEL_BUTTON, OK_BUTTON };

	//Member Variables For data model

	private URN _urn;

	private URN _parentUrn;

	//Member Variables for context
	private StagingStorageState _storageState;
	private String  _stagingServer;
	private String  _stagingDir;
	/**
	 * Limit in bytes; the constructor derives the megabyte text in _sizeLimitStr from it, and a
	 * negative value yields empty text.
	 */
	private long _sizeLimit;
	private URL _url;
	private AdminData _adminData;
	/**
	 * YesButton acts on "removeStageServer" and "remove"; EditButton sets "edit".
	 */
	private String _purpose; // this is used to check for delete page operation

	/**
	 * Display text for the form; the OK handler overwrites these with the raw query values before
	 * validating, so after a rejection they hold the entered text rather than the formatted one.
	 */
	private String _sizeLimitStr;
	private String _urlStr;

	public StagingServerContext(CreateEditViewType opType, ResourceKey title, URN urn, URN parentUrn,
			StagingStorageState storageState, String stagingServer, String stagingDir,
			long sizeLimit, URL url, AdminData adminData, String purpose)
	{
		// DELETE swaps in the confirmation title and "confirmation" mode whatever title is passed.
		super(PROPERTIES_FORM_NAME, opType,
				(CreateEditViewType.DELETE.equals(opType)) ? AdminModelRsrc.LBL_CONFIRMATION_PAGE : title,
				(CreateEditViewType.DELETE.equals(opType)) ? CONFIRM_PAGE_BUTTONS : ((CreateEditViewType.VIEW.equals(opType)) ? VIEW_PAGE_BUTTONS : PAGE_BUTTONS),
						(CreateEditViewType.DELETE.equals(opType)) ? "confirmation" : "none");

		this._urn = urn;
		this._parentUrn = parentUrn;
		this._storageState = storageState;
		this._stagingServer = stagingServer;
		this._stagingDir = stagingDir;
		this._sizeLimit = sizeLimit;
		this._url = url;
		this._adminData = adminData;
		this._purpose = purpose;

		// Example with a US default locale: 1048576 bytes is 1.0 MB and gives "1.000"; 2147483648
		// bytes gives "2,048.000". Zero gives "0.000". The default locale, not the client's,
		// decides the separators, matching what parseSizeLimit reads back.
		if(sizeLimit >= 0)
		{
			NumberFormat f = NumberFormat.getInstance();
			// If getInstance returns some other NumberFormat, its own fraction settings apply.
			if(f instanceof DecimalFormat)
			{
				((DecimalFormat)f).setDecimalSeparatorAlwaysShown(true);
				((DecimalFormat)f).setMaximumFractionDigits(3);
				((DecimalFormat)f).setMinimumFractionDigits(3);
			}

			// size limit shown in megabytes
			this._sizeLimitStr = ((f.format(1.0* sizeLimit/(1024*1024)))+ "");
		}
		else
		{
			this._sizeLimitStr = "";
		}

		// A null URL becomes empty text, so the constructor never leaves _urlStr null.
		if(null != url)
		{
			this._urlStr = url.toString();
		}
		else
		{
			this._urlStr = "";
		}

	}

	/**
	 * Copies field references only: the storage state, AdminData and URNs are shared with the
	 * source, so changing the storage state through one context shows in the other.
	 */
	public StagingServerContext(StagingServerContext other)
	{
		super(other);
		this._urn = other._urn;
		this._parentUrn = other._parentUrn;
		this._storageState = other._storageState;
		this._stagingServer = other._stagingServer;
		this._stagingDir = other._stagingDir;
		this._sizeLimit = other._sizeLimit;
		this._url = other._url;
		this._adminData = other._adminData;
		this._purpose = other._purpose;

		this._sizeLimitStr = other._sizeLimitStr;
		this._urlStr = other._urlStr;
	}

	/**
	 * Goes through the copy constructor, so the clone shares the same objects.
	 */
	@Override
	public final Object clone()
	{
		return new StagingServerContext(this);
	}

	public StagingStorageState getStorageState()
	{
		return this._storageState;
	}

	public URN getUrn()
	{
		return this._urn;
	}

	public URN getParentUrn()
	{
		return this._parentUrn;
	}

	public String getStagingDir()
	{
		return this._stagingDir;
	}

	public String getStagingServer()
	{
		return this._stagingServer;
	}

	public long getSizeLimit()
	{
		return this._sizeLimit;
	}

	public URL getUrl()
	{
		return this._url;
	}

	public AdminData getAdminData()
	{
		return this._adminData;
	}

	public String getPurpose()
	{
		return this._purpose;
	}

	public String getSizeLimitStr()
	{
		return this._sizeLimitStr;
	}

	public String getUrlStr()
	{
		return this._urlStr;
	}

	public void setStagingDir(String stagingDir)
	{
		this._stagingDir = stagingDir;
	}

	public void setStagingServer(String stagingServer)
	{
		this._stagingServer = stagingServer;
	}

	/**
	 * Does not update _sizeLimitStr; the byte value and its text are set separately.
	 */
	public void setSizeLimit(long sizeLimit)
	{
		this._sizeLimit = sizeLimit;
	}

	public void setUrl(URL url)
	{
		this._url = url;
	}

	public void setSizeLimitStr(String sizeLimitStr)
	{
		this._sizeLimitStr = sizeLimitStr;
	}

	public void setUrlStr(String urlStr)
	{
		this._urlStr = urlStr;
	}

	/**
	 * Resolves render keys from the fields and defers any other key to the superclass; any
	 * exception is logged through the rendering context and null is returned instead of failing
	 * the render.
	 */
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
		// The locale is used only by the two localized instruction labels.
		Locale locale = rc.getLocaleContext().getLocale();
		try
		{
			if(STAGING_DIR_NAME_KEY.equals(key))
			{
				result = this._stagingDir;
			}
			else if(STAGING_SERVER_NAME_KEY.equals(key))
			{
				result = this._stagingServer;
			}
			else if(SIZE_LIMIT_KEY.equals(key))
			{
				result = this._sizeLimitStr;
			}
			else if(BASE_URL_KEY.equals(key))
			{
				result = this._urlStr;
			}
			else if(PURPOSE_KEY.equals(key))
			{
				result = this._purpose;
			}
			else if(ADMIN_DATA_KEY.equals(key))
			{
				result = this._adminData;
			}
			else if(DISABLED_DIR_RFS_KEY.equals(key))
			{
				if(null == this._stagingServer)
				{
					result = Boolean.TRUE;
				}
				else
				{
					result = Boolean.FALSE;
				}
			}
			else if("LBL_InstrRemoveStagingServer".equals(key))
			{
				// The server message takes the server name as its only argument; the directory
				// message below takes directory, then server.
				Object[] args = new Object[1];
				args[0] = this._stagingServer;
				result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_STAGING_SERVER.localize(locale, args);
			}
			else if("LBL_InstrRemoveStagingDir".equals(key))
			{
				Object[] args = new Object[2];
				args[0] = this._stagingDir;
				args[1] = this._stagingServer;
				result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_STAGING_DIR.localize(locale, args);
			}
			else
			{
				result = super.selectValue(rc, key);
			}
		}
		catch (Exception err)
		{
			rc.getErrorLog().logError(err);
		}
		return result;
	}

	/**
	 * Leaves a form without saving: reloads AdminData for the subtab page, then drops the
	 * level-one page.
	 */
	private static class CancelButton extends AbstractPageButton
	{
		private CancelButton()
		{
			super(AdminModelRsrc.LBL_CANCEL_BUTTON, AdminModelRsrc.LBL_CANCEL_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
			}

			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();
			stageCtx.getAdminData().refreshData();
			pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());

			// Cleared only after AdminData has been read from it.
			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();
		}
	}

	/**
	 * Validates and applies the form on the add-server, add-directory and edit-directory pages and
	 * leaves the view page; the branch is chosen by comparing the page context's name.
	 */
	private static class OkButton extends AbstractPageButton
	{
		private OkButton()
		{
			super(AdminModelRsrc.LBL_OK_BUTTON, AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC);
		}

		/**
		 * Returns true when input is missing. Server, directory and base URL are required and need
		 * at least one non-whitespace token; the size limit may be null or empty, but
		 * whitespace-only text counts as missing. The message goes on the level-one context, not
		 * the provision context.
		 */
		private boolean isBlank(String stageServer, String stageDir, String sizeLimitStr, String urlStr, PageInfo pageInfo, Locale locale)
		{
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();

			boolean error = false;
			ArrayList errorParams = new ArrayList();

			if (null == stageServer || "".equals(stageServer))
			{
				error = true;
				errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_STAGING_SERVER.localize(locale));
			}
			else
			{

				if (null != stageServer)
				{
					// With default delimiters StringTokenizer finds no token in text made only of
					// spaces, tabs, newlines, carriage returns or form feeds.
					StringTokenizer st = new StringTokenizer(stageServer);
					if (!st.hasMoreTokens())
					{
						error = true;

						errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_STAGING_SERVER.localize(locale));

					}
				}
			}

			if (null == stageDir || "".equals(stageDir))
			{
				error = true;
				errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_STAGING_DIR.localize(locale));
			}
			else
			{
				if (null != stageDir)
				{
					StringTokenizer st = new StringTokenizer(stageDir);
					if (!st.hasMoreTokens())
					{
						error = true;
						errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_STAGING_DIR.localize(locale));

					}
				}
			}

			if (null != sizeLimitStr && !"".equals(sizeLimitStr))
			{
				if (null != sizeLimitStr)
				{
					StringTokenizer st = new StringTokenizer(sizeLimitStr);
					if (!st.hasMoreTokens())
					{
						error = true;
						errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_SIZE_LIMIT.localize(locale));
					}
				}
			}

			if (null == urlStr || "".equals(urlStr))
			{
				error = true;
				errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_BASE_URL.localize(locale));
			}
			else
			{
				if (null != urlStr && !urlStr.equals(""))
				{
					StringTokenizer st = new StringTokenizer(urlStr);
					if (!st.hasMoreTokens())
					{
						error = true;
						errorParams.add(AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_BASE_URL.localize(locale));
					}
				}
			}

			if (error)
			{
				Object[] args = new Object[1];
				String messageStr = "";
				String[] errorFields = (String[])errorParams.toArray(new String[0]);
				// Labels are joined with ", " except after the last, so failing server and URL
				// give "<server label>, <URL label>" and one failure gives its label alone.
				for (int k = 0; k < errorFields.length; k++)
				{
					if (k == errorFields.length - 1)
					{
						messageStr = messageStr + errorFields[k];
					}
					else
					{
						messageStr = messageStr + errorFields[k] + ", ";
					}
				}

				args[0] = messageStr;
				stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_STAGE_DATA_MISSING, args));
			}
			return error;
		}

		// true when another storage already uses the same mount point with the same base URL
		private boolean ifStorageDuplicates(StagingStorage[] existingStorages, StagingStorageState newStorage, boolean isAdd)
		{
			boolean duplicacy = false;

			// A null or empty list, or a null candidate, gives false.
			if (null == existingStorages || 0 == existingStorages.length)
			{
				return duplicacy;
			}
			else
			{
				if (null == newStorage)
					return duplicacy;

				for (int j = 0; j < existingStorages.length; j++)
				{
					if (newStorage.getSharedMountPoint().equals(existingStorages[j].getSharedMountPoint()))
					{
						if (!newStorage.getBaseUrl().equals(existingStorages[j].getBaseUrl()))
						{
							return false;
						}
						if (isAdd)
						{
							return true;
						}
						else
						{
							if (!newStorage.getUrn().equals(existingStorages[j].getUrn()))
							{
								duplicacy = true;
								break;
							}
						}
					}
				}

			}
			return duplicacy;
		}

		// entered limit in megabytes, read in the same number format used to display it; null after
		// setting the error message when it is not a number
		private Double parseSizeLimit(String sizeLimitStr, StagingServerContext stageCtx, PageInfo pageInfo, Locale locale)
		{
			// An empty field yields 1.0 MB.
			if (null == sizeLimitStr || "".equals(sizeLimitStr))
			{
				return 1.0;
			}
			try
			{
				// Uses the same default-locale format the constructor formats with, so "2,048.000"
				// reads back as 2048. NumberFormat.parse reads only a leading number, so "5MB"
				// gives 5; only text with no leading number throws.
				return NumberFormat.getInstance().parse(sizeLimitStr.trim()).doubleValue();
			}
			catch (ParseException e)
			{
				stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_STAGE_DATA_MISSING,
						new Object[]{AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_SIZE_LIMIT.localize(locale)}));
				// AdminData is published before returning null, as on the other rejection paths.
				pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
				return null;
			}
		}

		/**
		 * Reads the four fields from query parameters, then runs the branch for the page. Rejected
		 * input returns null and leaves the level-one context in place; a StagingException is
		 * logged, an error is set on the provision context and the form is closed.
		 */
		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
			}

			// Only the file and http prefixes, all lower or all upper case, are accepted, and only
			// on the add-server page; the directory pages let java.net.URL judge the text.
			String NFS_PROTOCOL = "file://";
			String HTTP_PROTOCOL = "http://";
			String FTP_PROTOCOL = "ftp://";
			String NFS_PROTOCOL_CAPS = "FILE://";
			String HTTP_PROTOCOL_CAPS = "HTTP://";
			String FTP_PROTOCOL_CAPS = "FTP://";
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			AbstractSearch search = ctx.getSearch();
			// Selected tree node; the add-directory branch refreshes it, and the edit and remove
			// branches refresh its parent.
			StagingServerTreeNode current = (StagingServerTreeNode) search.getSelectedItem();

			Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
			HttpServletRequest request = pageInfo.getServletRequest();

			String stageServer = null;
			String stageDir = null;
			String sizeLimitStr = null;
			String baseUrlStr = null;

			StagingManager stageMgr = null;

			// Absent parameters stay null and are reported by isBlank.
			Map params = pageInfo.getQueryParams();
			if(null != params)
			{
				stageServer = (String)params.get(STAGING_SERVER_NAME_ENTRY_KEY);
				stageDir = (String)params.get(STAGING_DIR_NAME_ENTRY_KEY);
				sizeLimitStr = (String)params.get(SIZE_LIMIT_ENTRY_KEY);
				baseUrlStr = (String)params.get(BASE_URL_ENTRY_KEY);
			}

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();

			URN urn = stageCtx.getUrn();
			URN parentUrn = stageCtx.getParentUrn();
			// Only the edit branch uses this object, writing the new values into it.
			StagingStorageState storageState = stageCtx.getStorageState();

			if (AdminModelRsrc.LBL_ADD_SERVER_STAGE_PAGE.toString().equals(pageContext.getName()))
			{
				// DO the checking for the input

				if (null != stageServer && (stageServer.length() > 0))
				{
					// A blank server parameter keeps the name the context already holds, and
					// isBlank checks that name rather than the parameter.
					stageCtx.setStagingServer(stageServer);
				}
				// Entered values go back into the context before validation, so after a rejection
				// it holds the entered text.
				stageCtx.setStagingDir(stageDir);
				stageCtx.setSizeLimitStr(sizeLimitStr);
				stageCtx.setUrlStr(baseUrlStr);

				if (isBlank(stageCtx.getStagingServer(), stageDir, sizeLimitStr, baseUrlStr, pageInfo, locale))
				{
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				// Base URL Check
				java.net.URL checkBaseUrl = null;

				try
				{
					// Text failing the prefix test takes the same catch path as text java.net.URL
					// rejects, via the thrown exception.
					if (baseUrlStr.startsWith(NFS_PROTOCOL) || baseUrlStr.startsWith(HTTP_PROTOCOL) ||
							baseUrlStr.startsWith(NFS_PROTOCOL_CAPS) || baseUrlStr.startsWith(HTTP_PROTOCOL_CAPS))
					{
						checkBaseUrl = new java.net.URL(baseUrlStr);
					}
					else
					{
						throw new MalformedURLException(null);
					}
				}
				catch (MalformedURLException e)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				// Directories containing '&', ';' or a space are refused with their own message.
				if (stageDir.indexOf('&') > -1 || stageDir.indexOf(';') > -1 || stageDir.indexOf(' ') > -1)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
							AdminModelRsrc.ERR_STAGING_DIRECTORY_INVALID_CHARS, null));

					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				// Null means parseSizeLimit has already set the message and published AdminData.
				Double checkSizeLimit = parseSizeLimit(sizeLimitStr, stageCtx, pageInfo, locale);
				if (null == checkSizeLimit)
				{
					return null;
				}
				// The limit is entered in megabytes; an empty field stores 1.0 MB: 1.0 * 1024
				// * 1024 = 1048576 bytes.
				long finalSizeLimit = Math.round(checkSizeLimit * 1024 * 1024);

				try
				{
					// The service is created from the context's server name and the new storage
					// state in one call.
					stageMgr = STAGING_FACTORY.getStagingManager();

					StagingStorageState newStorage = new StagingStorageState();
					newStorage.setSharedMountPoint(stageDir);
					newStorage.setBaseUrl(checkBaseUrl);
					newStorage.setSizeLimit(finalSizeLimit);

					StagingService newService = stageMgr.newStagingService(stageCtx.getStagingServer(), newStorage);

					// The new server appears under the root, so the root is refreshed with the
					// current search criteria, expanded if collapsed, and the new service's URN
					// selected.
					StagingServerTreeNode baseParentNode = (StagingServerTreeNode) ((AbstractTreeBrowser)search).getRootNode();
					baseParentNode.refreshChildren(search.getSearchCriteria());

					if(!baseParentNode.isExpanded())
					{
						baseParentNode.toggleExpandCollapse();
					}

					((TreeResultDataSet)search.getResultData()).setSelection(newService.getUrn().toString());

					ctx.setMessage(new PageMessageData(
							PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_STAGE_SERVER_ADD, new Object[]{stageCtx.getStagingServer()}));

					refreshAdminData(request, stageCtx);
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();

				}
				catch(StagingException e)
				{

					ProvisionContext.LOGGER.error("StagingException while trying to add a new Staging Server. (1@StagingServerContext)",e);
					// Staging failures close the form instead of showing it again, with the
					// generic error placed on the provision context for the subtab page.
					ctx.setMessage(new PageMessageData(
							PageMessageData.ERROR, AdminModelRsrc.ERR_STAGING_EXCEPTION, null));

					refreshAdminData(request, stageCtx);
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			}
			else if (AdminModelRsrc.LBL_ADD_DIR_STAGE_PAGE.toString().equals(pageContext.getName()))
			{

				// The server name is not read from the parameters here; the context's name only
				// feeds isBlank.
				stageCtx.setStagingDir(stageDir);
				stageCtx.setSizeLimitStr(sizeLimitStr);
				stageCtx.setUrlStr(baseUrlStr);

				if (isBlank(stageCtx.getStagingServer(), stageDir, sizeLimitStr, baseUrlStr, pageInfo, locale))
				{
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}
				// Base URL Check
				java.net.URL checkBaseUrl = null;

				try
				{
					// Any protocol java.net.URL has a handler for passes here, unlike the prefix
					// test of the add-server branch.
					checkBaseUrl = new java.net.URL(baseUrlStr);
				}
				catch (MalformedURLException e)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				if (stageDir.indexOf('&') > -1 || stageDir.indexOf(';') > -1 || stageDir.indexOf(' ') > -1)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
							AdminModelRsrc.ERR_STAGING_DIRECTORY_INVALID_CHARS, null));

					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				Double checkSizeLimit = parseSizeLimit(sizeLimitStr, stageCtx, pageInfo, locale);
				if (null == checkSizeLimit)
				{
					return null;
				}
				// The limit is entered in megabytes; an empty field stores 1.0 MB: 1.0 * 1024
				// * 1024 = 1048576 bytes.
				long finalSizeLimit = Math.round(checkSizeLimit * 1024 * 1024);

				try
				{
					boolean duplicacy = false;
					stageMgr = STAGING_FACTORY.getStagingManager();

					// On this page the context URN identifies the server that receives the
					// storage.
					StagingService stgServ = stageMgr.getService(urn);
					StagingStorage[] existingStorages = stgServ.getStorage();

					StagingStorageState newStorage = new StagingStorageState();
					newStorage.setSharedMountPoint(stageDir);
					newStorage.setBaseUrl(checkBaseUrl);
					newStorage.setSizeLimit(finalSizeLimit);
					duplicacy = ifStorageDuplicates(existingStorages, newStorage, true);

					// A duplicate keeps the form open, naming the directory in the message.
					if (duplicacy)
					{
						Object[] args = new Object[1];
						args[0] = stageDir;
						stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
								AdminModelRsrc.ERR_DUPLICATE_STAGING_STORAGE, args));
						pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
						return null;
					}

					// On success this branch does not return; it falls through to the shared exit
					// at the end of the method.
					stgServ.addStorage(newStorage);

					current.refreshChildren(search.getSearchCriteria());

					if(!current.isExpanded())
					{
						current.toggleExpandCollapse();
					}

					((TreeResultDataSet)search.getResultData()).setSelection(urn.toString());

					ctx.setMessage(new PageMessageData(
							PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_STAGE_DIR_ADD, new Object[]{stageDir}));
				}
				catch(StagingException e)
				{
					ProvisionContext.LOGGER.error("StagingException while adding storage to Staging Server. (2@StagingServerContext)",e);
					ctx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_STAGING_EXCEPTION, null));

					refreshAdminData(request, stageCtx);
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			}
			else if (AdminModelRsrc.LBL_EDIT_DIR_STAGE_PAGE.toString().equals(pageContext.getName()))
			{

				stageCtx.setStagingDir(stageDir);
				stageCtx.setSizeLimitStr(sizeLimitStr);
				stageCtx.setUrlStr(baseUrlStr);

				if (isBlank(stageCtx.getStagingServer(), stageDir, sizeLimitStr, baseUrlStr, pageInfo, locale))
				{
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}
				// Base URL Check
				java.net.URL checkBaseUrl = null;

				try
				{
					checkBaseUrl = new java.net.URL(baseUrlStr);
				}
				catch (MalformedURLException e)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				if (stageDir.indexOf('&') > -1 || stageDir.indexOf(';') > -1 || stageDir.indexOf(' ') > -1)
				{
					stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
							AdminModelRsrc.ERR_STAGING_DIRECTORY_INVALID_CHARS, null));
					pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
					return null;
				}

				Double checkSizeLimit = parseSizeLimit(sizeLimitStr, stageCtx, pageInfo, locale);
				if (null == checkSizeLimit)
				{
					return null;
				}
				// The limit is entered in megabytes; an empty field stores 1.0 MB: 1.0 * 1024
				// * 1024 = 1048576 bytes.
				long finalSizeLimit = Math.round(checkSizeLimit * 1024 * 1024);

				try
				{
					boolean duplicacy = false;
					stageMgr = STAGING_FACTORY.getStagingManager();
					// Here the context URN is the storage itself and parentUrn its server.
					StagingService stgServ = stageMgr.getService(parentUrn);

					StagingStorage[] existingStorages = stgServ.getStorage();
					// The context's storage state is changed in place before the duplicate check,
					// so after a rejection it already carries the entered values; edit mode lets
					// it match its own URN.
					storageState.setSharedMountPoint(stageDir);
					storageState.setBaseUrl(checkBaseUrl);
					storageState.setSizeLimit(finalSizeLimit);
					duplicacy = ifStorageDuplicates(existingStorages, storageState, false);

					if (duplicacy)
					{
						Object[] args = new Object[1];
						args[0] = stageDir;
						stageCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
								AdminModelRsrc.ERR_DUPLICATE_STAGING_STORAGE, args));
						pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
						return null;
					}

					// The same state object is passed to updateStorage; success falls through to
					// the shared exit, as in the add branch.
					stgServ.updateStorage(storageState);

					// The parent of the selected node is refreshed while the storage URN stays
					// selected.
					StagingServerTreeNode parentNode = (StagingServerTreeNode) current.getParent();

					parentNode.refreshChildren(search.getSearchCriteria());

					if(!parentNode.isExpanded())
					{
						parentNode.toggleExpandCollapse();
					}

					((TreeResultDataSet)search.getResultData()).setSelection(urn.toString());

					ctx.setMessage(new PageMessageData(
							PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_STAGE_DIR_EDIT, new Object[]{stageDir}));
				}
				catch(StagingException e)
				{
					ProvisionContext.LOGGER.error("StagingException while editing storage of Staging Server. (3@StagingServerContext)",e);
					ctx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_STAGING_EXCEPTION, null));

					refreshAdminData(request, stageCtx);
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			}
			else if (AdminModelRsrc.LBL_VIEW_DIR_STAGE_PAGE.toString().equals(pageContext.getName()))
			{
				// The view page saves nothing.
				refreshAdminData(request, stageCtx);
				ctx.clearLevelOnePage();
				return ctx.getSelectedSubtabPage();
			}
			// Shared exit for successful directory add and edit and for page names matching no
			// branch.
			refreshAdminData(request, stageCtx);

			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();

		}

		/**
		 * Reloads AdminData and publishes it as the request attribute.
		 */
		private void refreshAdminData(HttpServletRequest req, StagingServerContext stageCtx)
		{
			stageCtx.getAdminData().refreshData();
			req.setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
		}
	}

	/**
	 * Turns the view page into an edit page: a new EDIT context keeps the URNs, shared storage
	 * state, server name and AdminData, but takes directory name, size limit and URL from the
	 * selected tree node, which the constructor formats into display text.
	 */
	private static class EditButton extends AbstractPageButton
	{
		private EditButton()
		{
			super(AdminModelRsrc.LBL_EDIT_DIR_STAGE_BUTTON, AdminModelRsrc.LBL_EDIT_DIR_STAGE_BUTTON_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("EDIT button clicked on page, " + pageContext.getName());
			}

			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			AbstractSearch search = ctx.getSearch();
			StagingServerTreeNode current = (StagingServerTreeNode) search.getSelectedItem();

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();

			URN urn = stageCtx.getUrn();
			URN parentUrn = stageCtx.getParentUrn();
			StagingStorageState storageState = stageCtx.getStorageState();

			StagingServerContext newStageCtx = new StagingServerContext(CreateEditViewType.EDIT,
					AdminModelRsrc.LBL_EDIT_DIR_STAGE_PAGE, urn, parentUrn, storageState, stageCtx.getStagingServer(),
					current.getDisplayName(), current.getSizeLimit(), current.getUrl(), stageCtx.getAdminData(), "edit");

			// Replacing the level-one page makes the OK handler read this new context on the next
			// click.
			ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(newStageCtx);


			PageForward editStageDir = new PageForward("provision/admin/edit_staging_configuration");

			return editStageDir;
		}
	}

	/**
	 * Declines a removal the same way Cancel leaves a form: reload and publish AdminData, clear
	 * the level-one page, return to the subtab.
	 */
	private static class NoButton extends AbstractPageButton
	{
		private NoButton()
		{
			super(AdminModelRsrc.LBL_NO_BUTTON, AdminModelRsrc.LBL_NO_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
			}

			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();
			stageCtx.getAdminData().refreshData();

			pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());

			ctx.clearLevelOnePage();
			return ctx.getSelectedSubtabPage();
		}
	}

	/**
	 * Performs the removal confirmed on the page, chosen by the context's purpose; any other
	 * purpose only refreshes and leaves.
	 */
	private static class YesButton extends AbstractPageButton
	{

		private YesButton()
		{
			super(AdminModelRsrc.LBL_YES_BUTTON, AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
			}

			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			AbstractSearch search = ctx.getSearch();
			StagingServerTreeNode current = (StagingServerTreeNode) search.getSelectedItem();

			NLSUtil.getClientLocale(pageInfo.getServletRequest());
			HttpServletRequest request = pageInfo.getServletRequest();

			StagingManager stageMgr = null;

			StagingServerContext stageCtx = (StagingServerContext)ctx.getLevelOnePage();

			URN urn = stageCtx.getUrn(); // this is the urn of the directory/server

			URN parentUrn = stageCtx.getParentUrn();
			stageCtx.getStorageState();

			// The server node is gone afterwards, so its parent is refreshed and the root key
			// selected.
			if("removeStageServer".equals(stageCtx.getPurpose()))
			{
				try
				{
					stageMgr = STAGING_FACTORY.getStagingManager();
					stageMgr.removeStagingService(urn);

					StagingServerTreeNode parentNode = (StagingServerTreeNode) current.getParent();

					parentNode.refreshChildren(search.getSearchCriteria());

					if(!parentNode.isExpanded())
					{
						parentNode.toggleExpandCollapse();
					}

					((TreeResultDataSet)search.getResultData()).setSelection(STAGE_ROOT_NAME_KEY);

					ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_STAGE_SERVER_DELETE, new Object[]{stageCtx.getStagingServer()}));

					refreshAdminData(request, stageCtx );
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
				catch(StagingException err)
				{
					ProvisionContext.LOGGER.error("StagingException while trying to delete Staging Server. (1@StagingServerContext)", err);
					// The error text comes from the exception's own message key, unlike the OK
					// handler's generic staging error.
					ctx.setMessage(new PageMessageData(PageMessageData.ERROR, err.getMessageKey(), null));
					refreshAdminData(request, stageCtx );
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			}
			else if("remove".equals(stageCtx.getPurpose()))
			{
				try
				{
					stageMgr = STAGING_FACTORY.getStagingManager();

					// The directory is found inside its server by its own URN.
					StagingService stgServ = stageMgr.getService(parentUrn);
					StagingStorage stgStorage = stgServ.getStorage(urn);
					// Counted before removal: 3 storages leave 2 and take the first branch below;
					// exactly 1 takes the other.
					int stgCount = stgServ.getStorage().length;

					stgServ.removeStorage(stgStorage);

					StagingServerTreeNode parentNode = (StagingServerTreeNode)current.getParent();
					StagingServerTreeNode grandParentNode = (StagingServerTreeNode)parentNode.getParent();

					// removing the last storage also drops the server node, so refresh from the root
					if(stgCount > 1)
					{
						parentNode.refreshChildren(search.getSearchCriteria());

						if(!parentNode.isExpanded())
						{
							parentNode.toggleExpandCollapse();
						}

						((TreeResultDataSet)search.getResultData()).setSelection(parentUrn.toString());

					}
					else
					{
						grandParentNode.refreshChildren(search.getSearchCriteria());

						if(!grandParentNode.isExpanded())
						{
							grandParentNode.toggleExpandCollapse();
						}

						((TreeResultDataSet)search.getResultData()).setSelection(STAGE_ROOT_NAME_KEY);

					}

					// Success does not return here; the shared exit below refreshes and clears.
					ctx.setMessage(new PageMessageData(
							PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_STAGE_DIR_DELETE, new Object[]{stageCtx.getStagingDir()}));
				}
				catch(StagingException e)
				{
					ProvisionContext.LOGGER.error("StagingException while deleting storage of Staging Server. (2@StagingServerContext)",e);
					ctx.setMessage(new PageMessageData(PageMessageData.ERROR, e.getMessageKey(), null));

					refreshAdminData(request, stageCtx);
					ctx.clearLevelOnePage();
					return ctx.getSelectedSubtabPage();
				}
			}
			// Shared exit for a successful directory removal and for purposes matching neither
			// branch.
			refreshAdminData(request, stageCtx);

			ctx.clearLevelOnePage();

			return ctx.getSelectedSubtabPage();
		}

		/**
		 * Same reload and publish as the OK handler's helper.
		 */
		private void refreshAdminData(HttpServletRequest req, StagingServerContext stageCtx)
		{
			stageCtx.getAdminData().refreshData();
			req.setAttribute(ADMIN_DATA_KEY, stageCtx.getAdminData());
		}
	}
}
