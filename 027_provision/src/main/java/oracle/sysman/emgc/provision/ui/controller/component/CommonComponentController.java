/*
 * Turns the requests of provisioning component pages into page forwards. handleCommonEvent reads
 * the event type, the source and the selection button from the query parameters and picks one
 * branch. A branch may hand off to a table or tree search controller, open host target selection,
 * launch the remote file selector or editor, switch clone credential or PDP settings on the
 * ComponentData, or open the clone source selector. An editor launch first copies the component's
 * binary data to a temp file and marks that file name in the session. The editor's return URL then
 * comes back as a handleRetEvent event, which deletes the copy only if that session mark is still
 * present. The page context, the session and the ComponentData passed in hold all state between
 * calls.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfe.RfeMsgBean;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.CloneCallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ComponentData;
import oracle.sysman.emgc.provision.ui.model.component.ComponentRefTable;
import oracle.sysman.emgc.provision.ui.model.component.SelectCloneSourceContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropTypeEditor;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearchController;
import oracle.sysman.emgc.provision.ui.model.search.table.ListTable;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowserController;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members; the private constructor below stops instances, so callers in this
 * package call handleCommonEvent on the class itself.
 */
public class CommonComponentController
{
	//================================================================================
	// Static declarations -----------------------------------------------------------
	//================================================================================
	private static Category LOGGER = ProvisionContext.LOGGER;
	private CommonComponentController()
	{
	}
	/**
	 * These three controllers are created once and shared by all requests; each subclass below
	 * adds only a debug trace before the base search handling.
	 */
	private static final CustomPropertyController PROP_TYPE_EDIT_CTRL = new CustomPropertyController();
	private static final ReferenceTableController COMP_REF_TBL_CTRL = new ReferenceTableController();
	private static final ListTableController LIST_TBL_CTRL = new ListTableController();
	
	
	/**
	 * Matched as a prefix, and the text after the first ':' names the property to fill, so
	 * "initializeTargetSelection:NAME_Host" gives "NAME_Host"; without a colon, indexOf gives -1
	 * and the whole event string becomes the property.
	 */
	private static final String INITIALIZE_TARGET_SELECTION_EVENT_KEY = "initializeTargetSelection";
	/**
	 * When this event arrives, the property name is read from the targetProperty query parameter,
	 * which initializeTargetSelection adds to the return URL it gives the target selector.
	 */
	private static final String PROCESS_TARGETS_EVENT_KEY = "processSelectedTargets";
	
	/**
	 * Opens the remote file selector for single files on the component's host.
	 */
	private static final String RFS_LAUNCH_EVENT_KEY = "handleRfsLaunch";
	
    /**
     * Opens the remote file selector for directories, on the host chosen in the clone form.
     */
    private static final String RFS_LAUNCH_EVENT_CLONE_KEY = "handleRfsLaunchClone";
	
	private static final String RFE_LAUNCH_EVENT_KEY = "handleRfeLaunch";
	
	/**
	 * The credential and PDP toggle events change ComponentData in place and return no forward.
	 */
	private static final String CLONE_CREDTYPE_EVENT_KEY = "toggleCredentailsType";
	
	private static final String CLONE_PDPTYPE_EVENT_KEY = "togglePdpType";
	
	/**
	 * LOV names given to the selector message bean: fileName for the plain launch, directoryName
	 * for the clone launch below.
	 */
	private static final String RFS_LOV_NAME_KEY = "fileName";
	
    private static final String RFS_LOV_NAME_CLONE_KEY = "directoryName";
	
	private static final String TARGET_PROPERTY_KEY = "targetProperty";
	
	/**
	 * The toggle value is read under "Name_credType" but written back to the form as
	 * "NAME_credType".
	 */
	private static final String COMP_NAME_CRED_TYPE = "Name_credType";
	
	private  static final String COMP_NAME_HOST_PDPNAME = "NAME_PdpName";
	
	/**
	 * Serves as the event value on the editor's return URL and as the prefix of the session
	 * attribute that marks a temp file as removable.
	 */
	private static final String HANDLE_RET_EVENT_KEY = "handleRetEvent";
	
	private static final String EVENT_TYPE_KEY = "event";
	
	/**
	 * Query parameter that carries the temp file path on the editor's return URL.
	 */
	private static final String FILENAME_KEY = "filename";
	
	//================================================================================
	// Event handling ----------------------------------------------------------------
	//================================================================================
	protected static PageForward handleCommonEvent(final PageInfo pageInfo, final ComponentData data)
		throws IOException, ServletException
	{
		// Exactly one branch runs. An addRows event with a non-empty source is tried first, and
		// the plain event types follow. Source "PropTypeEditor" is checked only when no event
		// matched, and the selection button comes last. The result is null when nothing matched,
		// after pageCancel, after the toggles and the return event, and when a launch gave no URL.
		final HttpServletRequest request = pageInfo.getServletRequest();
		
		// With null query parameters the event type, source and button all stay null, so no branch
		// matches and null is returned; the branches that read queryParams again can only run when
		// it is non-null.
		final Map queryParams = pageInfo.getQueryParams();
		String eventType = null;
		String selectionButton = null;
		String source = null;
		
		// This block only logs; a null data is reported here but not guarded against in the
		// branches below.
		if (ProvisionContext.LOGGER.isDebugEnabled())
		{
			if (data != null)
			{
				final String type = data.getType() == null ? "<NULL>" : data.getType().toString() ;
				final String subtype = data.getSubtype() == null ? "<NULL>" : data.getSubtype().toString() ;
				
				ProvisionContext.LOGGER.debug("CommonComponentController.handleCommonEvent Component type="+type
							+ "Component subtype=" + subtype);
			}
			else
				ProvisionContext.LOGGER.debug("CommonComponentController.handleCommonEvent data = null");
		}
		
		if (null != queryParams)
		{
			eventType = AbstractProvisioningPageHandler.getEventType(queryParams);
			selectionButton = (String) queryParams.get("SelectionButtonName");
			// The presence of NAME_RootPasswordConf overrides any source parameter, so an addRows
			// event then always targets the NAME_UserList table.
			if (queryParams.containsKey("NAME_RootPasswordConf"))
			{
				source = "NAME_UserList";
			}
			else
			{
				source = (String) queryParams.get("source");
			}
		}
		
		PageForward nextPage = null;
		
		// pageCtx is the level-one page: the level-N pages, such as the clone source selector, and
		// the error messages are set on it.
		final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		final AbstractPageContext pageCtx = ctx.getLevelOnePage();
		final Locale locale = ctx.getLocale();
		SelectCloneSourceContext cloneSrcCtx = null;
		
		if ("addRows".equals(eventType) && null != source && source.length() > 0)
		{
			// A source that is a reference table key goes to the reference table controller, and
			// any other name is looked up as a list table.
			if (ComponentData.isReferenceTableKey(source))
			{
				nextPage = processReferenceTableEvent(source, pageCtx, data, pageInfo);
			}
			else
			{
				nextPage = processListTableEvent(source, pageCtx, data, pageInfo);
			}	
		}
		else if ("pageCancel".equals(eventType))
		{
			// Drops the level-N page and returns a null forward.
			pageCtx.clearLevelNPage();
		}
		else if (eventType != null && eventType.startsWith(INITIALIZE_TARGET_SELECTION_EVENT_KEY) )
		{
			final String property = eventType.substring(eventType.indexOf(':') + 1);
			nextPage = initializeTargetSelection(pageInfo, property);
		}
		else if (RFS_LAUNCH_EVENT_KEY.equals(eventType))
		{
			// A null URL gives a null forward instead of a redirect with no target.
			final String pageToLoad = doHandleRfsLaunch(pageInfo, data);
			if (pageToLoad == null)
				return null;
            
			return(new PageForward(pageToLoad, true));
		}
        else if (RFS_LAUNCH_EVENT_CLONE_KEY.equals(eventType))
        {
            final String pageToLoad = doHandleRfsLaunchForCloneComponents(pageInfo, data);
            if (pageToLoad == null)
                return null;
            
            return(new PageForward(pageToLoad, true));
        }
		else if (RFE_LAUNCH_EVENT_KEY.equals(eventType))
		{
			// doHandleRfeLaunch returns null when the component, its stream or the temp copy
			// fails, so that failure appears only in the log.
			final String pageToLoad = doHandleRfeLaunch(pageInfo, data);
			if (pageToLoad == null)
				return null;
            
			return(new PageForward(pageToLoad, true));
		}
		else if(HANDLE_RET_EVENT_KEY.equals(eventType))
		{
			// Only a copy made for this session may be removed
			final Object retFile = queryParams.get(FILENAME_KEY);
			// The attribute is removed before the delete, so a second return with the same
			// filename finds no mark and deletes nothing.
			if (request.getSession().getAttribute(HANDLE_RET_EVENT_KEY + retFile) != null)
			{
				request.getSession().removeAttribute(HANDLE_RET_EVENT_KEY + retFile);
				handleRetEvent(queryParams);
			}
			// The return event never redirects; the current request simply ends with a null
			// forward.
			return null;
 		}
		else if (PROCESS_TARGETS_EVENT_KEY.equals(eventType))
		{
			// Carries the name of the parameter that the chosen host is written into.
			final String property = (String) queryParams.get(TARGET_PROPERTY_KEY);
			nextPage = processSelectedTargets(pageCtx, pageInfo, data, property);
		}
		else if(CLONE_CREDTYPE_EVENT_KEY.equals(eventType))
		{
		    final String property = (String) queryParams.get(COMP_NAME_CRED_TYPE);
		    // The type is stored on data before the form update, so it stays set even if
		    // setParameter throws, which the empty catch passes over.
		    data.setOhCredType(property);
		    // Update form value
		    try
            {
                data.setParameter("NAME_credType", property, locale, pageInfo);
            }
            catch (LocalizedException e)
            {

            }
		    // Update the host fields
		    if("ohPrefCreds".equals(data.getOhCredType()))
		    {
		        // Only the ohPrefCreds choice calls the reset path, which clears the host user and
		        // password and sets the PDP back to NONE.
		        processCloneCompData(pageInfo, data, true);
		    }
		    return null;
		}
        else if(CLONE_PDPTYPE_EVENT_KEY.equals(eventType))
        {
            final String property = (String) queryParams.get(COMP_NAME_HOST_PDPNAME);
            data.setPdpType(property);
            // Runs without reset: it copies the host fields from the request and clears the run-as
            // fields that the chosen PDP does not use.
            processCloneCompData(pageInfo, data, false);
            return null;
        }
        else if( "showCloneLov".equals(eventType))
        {
	        try 
	        {
	            final CallingPage callingPage = new CloneCallingPage();
	            // The filter arguments are empty, so the clonable homes are not narrowed here; the
	            // result table feeds the selector page, which becomes the level-N page.
	            final TableDOL tableDOL = CloneHomeSql.getClonableHomes(ctx.getConnection(), 
	                                               request, "", "", false, null);
                
                cloneSrcCtx = new SelectCloneSourceContext(callingPage, 
                                           tableDOL, data.getSubtype(), locale);
	            cloneSrcCtx.setOhsExceedLimit(false);
                pageCtx.setLevelNPage(cloneSrcCtx);
                nextPage = new PageForward(cloneSrcCtx.getPage(),true);
	        } 
	        catch (SQLException se)
	        {
				final int errorCode = se.getErrorCode();
				// When the SQL error code is 20001, the selector still opens, with an empty
				// TableDOL and the exceed-limit flag set to true; any other SQL error only posts a
				// message and leaves nextPage null.
				if ((errorCode + "").equals("20001"))
				{
                    cloneSrcCtx = new SelectCloneSourceContext(
                                    new CloneCallingPage(), new TableDOL(), data.getSubtype(), locale);
	                cloneSrcCtx.setOhsExceedLimit(true);
                    pageCtx.setLevelNPage(cloneSrcCtx);
                    nextPage = new PageForward(cloneSrcCtx.getPage(),true);	                
				}
				else
				{
					pageCtx.setMessage(new PageMessageData(new LocalizedException(se)));
					LOGGER.error(se.getMessage(), se);
				}
	        }
	        catch (LocalizedException le)
	        {
	            pageCtx.setMessage(new PageMessageData(le));
	            LOGGER.error(le.getMessage(), le);
	        }
	    }
		else if ("PropTypeEditor".equals(source) )
		{
			// A source of PropTypeEditor is routed to the custom property editor before the
			// selection button is looked at.
			nextPage = processCutomPropertyEvent(pageCtx, data, pageInfo);
		}
		else if (null != selectionButton && selectionButton.length() > 0 )
		{

			// The button name has the form "prefix:table", and the text after the first colon
			// picks the handler, so "search:PropTypeEditor" gives the custom property editor; a
			// name with no colon is only logged and gives a null forward.
			final int colonIndex = selectionButton.indexOf(':');
			if (colonIndex < 0)
			{
				LOGGER.warn("Selection button not propertly formed: " + selectionButton);
			}
			else
			{
				final String tableName = selectionButton.substring(colonIndex + 1);
				
				if ("PropTypeEditor".equals(tableName))
				{
					nextPage = processCutomPropertyEvent(pageCtx, data, pageInfo);
				}
				else if (ComponentData.isReferenceTableKey(tableName))
				{
					nextPage = processReferenceTableEvent(tableName, pageCtx, data, pageInfo);
				}
				else
				{
					nextPage = processListTableEvent(tableName, pageCtx, data, pageInfo);
				}
			}
		}
		
		return nextPage;
	}

	/**
	 * Syncs the clone host fields from the request into data. It writes the PDP name first, and if
	 * there are no query parameters it stops after that. The work directory is always copied.
	 * Without reset, the user and password are copied, and the fields of the other PDP types are
	 * cleared: NONE clears all three run-as and profile fields, SUDO clears the POWERBROKER ones,
	 * POWERBROKER clears RunAs, and any other value clears none. With reset, a non-blank PDP first
	 * written as itself is then overwritten with NONE, and the fields of the old type are cleared.
	 */
	private static void processCloneCompData(final PageInfo pageInfo, final ComponentData data, boolean reset)
    {
	    final Map paramsMap = pageInfo.getQueryParams();
	    // On reset the host user name and password are cleared by setting them to null
	    try
	    {
	        // The client locale is used here; the credential toggle in handleCommonEvent uses the
	        // context locale instead.
	        final Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
	        final String strPdp = data.getPdpType();

	        if(strPdp != null && strPdp.trim().length() != 0)
            {
                data.setParameter("NAME_PdpName", strPdp, locale, pageInfo);
            }

	        if(paramsMap == null)
	        {
	            return;
	        }
	        final Object objUsr = paramsMap.get("NAME_HostUsername");
	        if(!reset && objUsr != null)
            {
                data.setParameter("NAME_HostUsername", objUsr.toString(), locale, pageInfo);
            }

            final Object objPw = paramsMap.get("NAME_HostPassword");
            if(!reset && objPw != null)
            {
                data.setParameter("NAME_HostPassword", objPw.toString(), locale, pageInfo);
            }

	        final Object objWrkDir = paramsMap.get("NAME_WorkDir");
	        if(objWrkDir != null)
            {
                data.setParameter("NAME_WorkDir", objWrkDir.toString(), locale, pageInfo);
            }

	        if(!reset)
	        {
    	        if("NONE".equals(strPdp))
    	        {
                    data.setParameter("NAME_RunAs", null, locale, pageInfo); // Run As
                    data.setParameter("NAME_RunAs_Pb", null, locale, pageInfo); // Run As (POWERBROKER)
                    data.setParameter("NAME_Profile", null, locale, pageInfo); // Profile(POWERBROKER)
    	        }
    	        else if ("SUDO".equals(strPdp))
    	        {
    	            data.setParameter("NAME_RunAs_Pb", null, locale, pageInfo); // Run As (POWERBROKER)
                    data.setParameter("NAME_Profile", null, locale, pageInfo); // Profile(POWERBROKER)
    	        }
    	        else if ("POWERBROKER".equals(strPdp))
                {
                    data.setParameter("NAME_RunAs", null, locale, pageInfo); // Run As
                }
	        }
	        else
	        {
	            // Handle null for ohPrefCreds
	            data.setParameter("NAME_HostUsername", null, locale, pageInfo);
	            data.setParameter("NAME_HostPassword", null, locale, pageInfo);
                // The old type is read before it is replaced with NONE, so the SUDO or POWERBROKER
                // fields that belonged to it can still be cleared.
                final String objPdp = data.getPdpType();// distinguish to SUDO , POWERBROKER
                if(objPdp != null && objPdp.trim().length() != 0)
                {
                
                    data.setPdpType("NONE");
                    data.setParameter("NAME_PdpName", "NONE", locale, pageInfo);
                    
                    if ("SUDO".equals(objPdp))
                    {
                        data.setParameter("NAME_RunAs", null, locale, pageInfo); // Run As
                    }
                    else if ("POWERBROKER".equals(objPdp))
                    {
                        data.setParameter("NAME_RunAs_Pb", null, locale, pageInfo); // Run As (POWERBROKER)
                        data.setParameter("NAME_Profile", null, locale, pageInfo); // Profile
                    }
                }
	        }
	        
	    } catch (LocalizedException e)
        {
	    }
    }

	/**
	 * Builds a host-only, single-selection target selector that searches on load. The return URL
	 * is the request URL, without its query string, plus targetProperty=property, so ".../page"
	 * with property NAME_Host returns to ".../page?targetProperty=NAME_Host".
	 */
	private static final PageForward initializeTargetSelection(final PageInfo pageInfo, final String property)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		
		final TargetSelectionUIBean targetBean = new TargetSelectionUIBean();
		
		final StringBuffer returnURL = request.getRequestURL();
		returnURL.append('?').append(TARGET_PROPERTY_KEY).append('=').append(property);
		targetBean.setReturnURL(returnURL.toString());
		
		final String[] targetTypes = {"host"};
		targetBean.setTargetTypes(targetTypes);
		targetBean.setSearchOnLoad(true);
		targetBean.setAllowOnlySingleSelection(true);
		
		final String url = TargetSelectionUtil.getTargetSelectionURL(request, targetBean);
		
		return new PageForward(url, true);
	}
	
	/**
	 * Reads the selector bean back from the request and writes the name of the first selected
	 * target into the named parameter; an empty or null selection leaves data unchanged.
	 */
	private static final PageForward processSelectedTargets(final AbstractPageContext pageCtx, final PageInfo pageInfo, final ComponentData data, final String property)
	{
		
		try
		{
			
			final TargetSelectionUIBean targetBean = TargetSelectionUtil.getTargetSelectionUIBean(pageInfo.getServletRequest());
			final ArrayList selectedTargets = targetBean.getSelectedTargets();
			if (selectedTargets != null && selectedTargets.size() > 0)
			{
				// We can only select one
				final SelectedTarget selTarget = (SelectedTarget) selectedTargets.get(0);
				// Pass the selected target
				final String target = selTarget.getTargetName();
				// The default JVM locale is used here, not the client or context locale.
				data.setParameter(property, target, Locale.getDefault(), pageInfo);
			}	
		}
		catch (final LocalizedException err)
		{
			pageCtx.setMessage(new PageMessageData(err));
			LOGGER.error("Error retrieving target information", err);			
		}
		// Always redirects to the request URL without its query string, including after an error
		// has been posted to the page.
		return new PageForward(pageInfo.getServletRequest().getRequestURL().toString(), true);
	}

	private static void handleRetEvent(final Map queryParams)
	{
		final String filename = (String) queryParams.get(FILENAME_KEY);
		final File file = new File(filename);
		try
		{
			// Only files inside the temp directory may be removed
			final String tmpDir = new File(System.getProperty("java.io.tmpdir")).getCanonicalPath();
			// Canonical paths resolve ".." and links before the check, and the added separator
			// keeps a sibling such as "/tmp2/x" from matching a temp dir of "/tmp"; the result of
			// delete is not checked.
			if (file.getCanonicalPath().startsWith(tmpDir + File.separator))
				file.delete();
		}
		catch (final Exception e)
		{
			LOGGER.error("Error deleting file:" +  filename, e);
		}
	}
	
	/**
	 * Builds the selector URL with target, type=host and event=launch. It then attaches an
	 * RfsMsgBean that uses the host's preferred credentials and the cached credentials under the
	 * CreateController cache key. MessageManager carries the bean through the session and encodes
	 * it into the returned URL.
	 */
	private static String doHandleRfsLaunch(final PageInfo pageInfo, final ComponentData compData)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final HashMap pageProps = (HashMap) pageInfo.getProperties();

		final HashMap propsMap = new HashMap();
		final HashMap eventsMap = new HashMap();

		propsMap.put("target",compData.getHostName());
		propsMap.put("type","host");
		eventsMap.put(EVENT_TYPE_KEY, "launch");

		String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/rfs/remoteFileSelector"),
                propsMap, eventsMap);
        final RfsMsgBean rfsMsgData = new RfsMsgBean();
        rfsMsgData.setLovName(RFS_LOV_NAME_KEY);
        rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfsMsgData.setHostName(compData.getHostName());
        rfsMsgData.setCacheKey(CreateController.class.getName());
        rfsMsgData.setUseCachedCreds(true);

        final MessageManager mm = MessageManager.getInstance(request.getSession());
        final InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(rfsMsgData);
        rfsPageURL = mm.appendToURL(rfsPageURL, ipm);
        return(rfsPageURL);
	}
    
    /**
     * Differs from doHandleRfsLaunch in four ways: the host comes from the selected NAME_Hostname
     * value, only directories are fetched, cached credentials are off, and the host user name is
     * the literal "hostuser"; the cache key is the same.
     */
    private static String doHandleRfsLaunchForCloneComponents(final PageInfo pageInfo, 
                                                                final ComponentData compData)
    {
        final HttpServletRequest request = pageInfo.getServletRequest();

        final HashMap propsMap = new HashMap();
        final HashMap eventsMap = new HashMap();
        String hostNameForCloneComponent;

        hostNameForCloneComponent = (String)compData.selectValue(null, 
                  "NAME_Hostname");
        
        propsMap.put("target",hostNameForCloneComponent);
        propsMap.put("type","host");
        eventsMap.put(EVENT_TYPE_KEY, "launch");

        String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/rfs/remoteFileSelector"),
                propsMap, eventsMap);
        final RfsMsgBean rfsMsgData = new RfsMsgBean();
        rfsMsgData.setFetchFileType("RFS_DIRS");
        rfsMsgData.setLovName(RFS_LOV_NAME_CLONE_KEY);
        rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfsMsgData.setHostName(hostNameForCloneComponent);
        rfsMsgData.setCacheKey(CreateController.class.getName());
        rfsMsgData.setUseCachedCreds(false);
        rfsMsgData.setHostUserName("hostuser");

        final MessageManager mm = MessageManager.getInstance(request.getSession());
        final InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(rfsMsgData);
        rfsPageURL = mm.appendToURL(rfsPageURL, ipm);
        return (rfsPageURL);
    }

	
	/**
	 * Loads the component by the URN in its description state and copies its binary data to a temp
	 * file. It then sends the editor, in view mode, to that file on the configured console server
	 * host. It returns null at the first failure, after logging it.
	 */
	private static String doHandleRfeLaunch(final PageInfo pageInfo, final ComponentData compData)
	{

		final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();

		Component component = null;
		InputStream is = null;
		
		try
		{
			final ComponentManager compManager = FACTORY.getComponentManager();
			component = compManager.getComponent(compData.getComponentDescriptionState().getUrn());
		}
		catch (final ComponentException err)
		{
			LOGGER.error("Unable to get the component", err);
			return null;
		}

		
		try
		{
			is = component.getBinaryData();
		}
		catch (final Exception err)
		{
			LOGGER.error("Unable to retrieve the stream from the component", err);
			return null;
		}
		
		// Copy the stream to temp directory
		final String filename = System.getProperty("java.io.tmpdir") + System.getProperty("file.separator") + compData.getFilename() + "_" + System.currentTimeMillis();
		
		BufferedOutputStream os = null;

		try
		{
			// Copies in 1000-byte chunks until read returns -1, so 2500 bytes are written as 1000,
			// 1000 and 500.
			os = new BufferedOutputStream(new FileOutputStream(filename));
			
			final byte[] buffer = new byte[1000];
			int read = 0;
			
			while ((read = is.read(buffer)) > -1)
				os.write(buffer, 0, read);

		}
		catch (final Exception err)
		{
			LOGGER.error("Unable to copy the stream to temp directory", err);
			// Each close is tried on its own, so a failure in one still lets the other close, and
			// the null result means the caller does not redirect.
			try { if (os != null) os.close(); } catch (final Exception e) {}
			try { if (is != null) is.close(); } catch (final Exception e) {}
			return null;
		}
		
		// Both streams are closed here on the success path. A failed copy closes them in its
		// own handler.
		try
		{
			// Reached only after a complete copy, so both streams are non-null here.
			os.close();
			is.close();
		}
		catch (final Exception err)
		{
			LOGGER.error("Unable to close the stream", err);
		}
		
		final HttpServletRequest request = pageInfo.getServletRequest();
		final HashMap pageProps = (HashMap) pageInfo.getProperties();

		final HashMap propsMap = new HashMap();
		final HashMap eventsMap = new HashMap();
		
		final ConfigManager configManager = ConfigManager.getInstance(pageInfo.getServletContext());
		// The copy sits in this server's temp directory, and the editor is pointed at the host
		// given by this console setting.
		final String server = configManager.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");

		propsMap.put("target",server);
		propsMap.put("type","host");
		eventsMap.put(EVENT_TYPE_KEY, "launch");

		final String rfePageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/rfe/remoteFileEditor"),
                propsMap, eventsMap);
        final RfeMsgBean rfeMsgData = new RfeMsgBean();
        rfeMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfeMsgData.setHostName(server);
        // The "_launchRfe3" suffix keeps the editor's credential cache key apart from the key used
        // by both selector launches.
        rfeMsgData.setCacheKey(CreateController.class.getName() + "_launchRfe3");
        rfeMsgData.setRfeViewMode(true);
        rfeMsgData.setRfeFileName(filename);
        // This mark must be set before the redirect, because handleCommonEvent deletes the file on
        // return only when it finds the mark.
        request.getSession().setAttribute(HANDLE_RET_EVENT_KEY + filename, Boolean.TRUE);
        
        // The return URL carries the temp file path, so the editor's return triggers
        // handleRetEvent, which deletes the copy made above. The path is URL-encoded.
        final String returnUrl = request.getRequestURL().toString()  
							+ "?" + EVENT_TYPE_KEY + "=" + HANDLE_RET_EVENT_KEY + "&" + FILENAME_KEY + "=" + URLUtil.encode(filename);
        
        rfeMsgData.setRfeReturnUrl(returnUrl);

        final MessageManager mm = MessageManager.getInstance(request.getSession());
        final InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(rfeMsgData);
        
        // The editor message is encoded into the URL through the session MessageManager, in the
        // same way as in the selector launches.
        return mm.appendToURL(rfePageURL, ipm);


	}

	
	/**
	 * A null editor gives a null forward with no message; unlike the table handlers, this one does
	 * not record form values first.
	 */
	private static final PageForward processCutomPropertyEvent(final AbstractPageContext pageCtx, final ComponentData data, final PageInfo pageInfo)
	{
		PageForward nextPage = null;
		
		final PropTypeEditor search = data.getPropTypeEditor();
		if (null != search)
		{
			try
			{
				nextPage = PROP_TYPE_EDIT_CTRL.handleSearchEvent(pageInfo, search);
			}
			catch (final LocalizedException err)
			{
				pageCtx.setMessage(new PageMessageData(err));
				LOGGER.error("Error handling custom property editor search event", err);
			}
		}
		return nextPage;
	}

	private static final PageForward processReferenceTableEvent(final String tableName, final AbstractPageContext pageCtx, final ComponentData data, final PageInfo pageInfo)
	{
		PageForward nextPage = null;
		final ComponentRefTable compRefTbl = data.getCompRefTable(tableName);
		if (null != compRefTbl)
		{
			try
			{
				// Submitted form values are stored on the page context before control passes to
				// the search controller.
				pageCtx.setFormValues(pageInfo);
				nextPage = COMP_REF_TBL_CTRL.handleSearchEvent(pageInfo, compRefTbl);
			}
			catch (final LocalizedException err)
			{
				pageCtx.setMessage(new PageMessageData(err));
				LOGGER.error("Error handling reference table search event", err);
			}
		}
		return nextPage;
	}

	private static final PageForward processListTableEvent(final String tableName, final AbstractPageContext pageCtx, final ComponentData data, final PageInfo pageInfo)
	{
		PageForward nextPage = null;
		final ListTable listTbl = data.getListTable(tableName);
		// A missing list table is logged as a warning, while a missing reference table above
		// returns null with no log.
		if (null == listTbl)
		{
			LOGGER.warn("No list table for table name, '" + tableName + "'");
		}
		else
		{
			try
			{
				pageCtx.setFormValues(pageInfo);
				nextPage = LIST_TBL_CTRL.handleSearchEvent(pageInfo, listTbl);
			}
			catch (final LocalizedException err)
			{
				pageCtx.setMessage(new PageMessageData(err));
				LOGGER.error("Error handling list table search event", err);
			}
		}
		
		return nextPage;
	}
	
	/**
	 * Each nested controller only adds a debug trace and then calls the base class's handling,
	 * which does the actual search work.
	 */
	private static class CustomPropertyController extends AbstractTreeBrowserController
	{
		@Override
		public PageForward handleSearchEvent(final PageInfo pageInfo, final AbstractSearch search) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("ReferenceTableController.handleSearchEvent");
			}
			return super.handleSearchEvent(pageInfo, search);
		}
	}

	private static class ReferenceTableController extends AbstractTableSearchController
	{
		@Override
		public PageForward handleSearchEvent(final PageInfo pageInfo, final AbstractSearch search) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("ReferenceTableController.handleSearchEvent");
			}
			return super.handleSearchEvent(pageInfo, search);
		}
	}

	private static class ListTableController extends AbstractTableSearchController
	{
		@Override
		public PageForward handleSearchEvent(final PageInfo pageInfo, final AbstractSearch search) throws LocalizedException
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("ListTableController.handleSearchEvent");
			}
			return super.handleSearchEvent(pageInfo, search);
		}
	}

}
