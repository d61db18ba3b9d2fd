package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.BootServer;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

/**
 * Holds the information of boot servers to be provided in the search results
 */
public class BootServerTable implements DataObject
{
	// Handle to the AdminManagerFactory
	private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
	// Handle to the ComponentManagerFactory
    private static final ComponentManagerFactory COMPONENT_FACTORY  = ComponentManagerFactory.getInstance();
        
	// Bean ID for the pulldown holding the boot servers
    private static final String BOOT_SERVER_PULLDOWN_NAME_KEY = "BootServerPulldown"; //$NON-NLS-1$
    /**
     * Key under which selectValue returns the pulldown bean; any other key makes selectValue
     * return null.
     */
    private static final String BOOT_SERVER_DATA_LIST_KEY = "BootServerDataList"; //$NON-NLS-1$
    /**
     * Key under which selectValue returns the "hostname:directory" text of the selected boot
     * server.
     */
    private static final String SEL_BOOT_SERVER_KEY = "SelBootServer"; //$NON-NLS-1$
        
    // List of BootServerState objects representing all the boot servers
    private ArrayList _bootSrvrList; 
    
    // URN of the boot server whose info to be displayed as separate fields in UI
    private URN _selBootSrvrUrn;
    
	/**
     * Constructor.
     */
    public BootServerTable() 
    {
        // No selection, so the pulldown renders with no option marked and getSelBootServer returns
        // an empty string.
        _selBootSrvrUrn = null;
        // The list is fetched once here and never refreshed; it is null when no boot server is
        // configured and empty after an AdminException.
        _bootSrvrList = getAllBootServers();
    } // End of constructor
	
	/**
	 * Constructor. Accepts selected boot server URN.
	 *
	 * @param    selBootSrvrUrn     Selected boot server URN
	 */
	public BootServerTable(URN selBootSrvrUrn) 
	{
		// May be null, which behaves the same as the no-argument constructor.
		_selBootSrvrUrn = selBootSrvrUrn;
		_bootSrvrList = getAllBootServers();	
	} // End of constructor
	
	/**
     * Returns a pulldown for the list of all boot servers.
     * The list of boot servers and currently assigned boot server
     * should have already been initialized through appropriate 
     * setter methods before calling this method.
     *
     * @param    locale  Locale used for localization
     *
     * @return   MessageChoiceBean representing the pulldown/SelectOne
     */
    public Object getBootServersPullDown(Locale locale) 
	{
		// Create a MessageChoiceBean with an id=BootServerPulldown and label as Boot Server
        MessageChoiceBean selectBox = new MessageChoiceBean(BOOT_SERVER_PULLDOWN_NAME_KEY); 
        
		// Set the pulldown prompt
        String prompt = AdminModelRsrc.LOCALIZER.localize( locale, "LBL_BootServerPulldown");
        selectBox.setPrompt(prompt);
        
		// Only reached when getAllBootServers found no boot servers; after a fetch error the list
		// is empty instead, and the loop below adds nothing.
		if (_bootSrvrList == null) 
		{
			// No boot servers configured.
			// So return an empty pulldown 
			return selectBox; 
		}
		
		for (int i = 0; i < _bootSrvrList.size(); i++) 
		{
			// The option label must match the string built in getSelBootServer so the displayed
			// selection agrees with the pulldown.
			BootServerState bootState = (BootServerState) _bootSrvrList.get(i);
			
			// Boot Server label/displayable value contains boot server hostname 
			// followed by a ':' followed by the boot configuration directory of 
			// the boot server
			// e.g. Boot Server 1: boot_config1
			OptionBean option = new OptionBean(
				bootState.getTftpHostname() + ":" + bootState.getBootConfigDirectory(), 
				bootState.getUrn().toString());
            
            // Select the boot server in the pulldown 
            // if it is the same as the selected boot server
			if (_selBootSrvrUrn != null && _selBootSrvrUrn.equals(bootState.getUrn()))
			{	
				// At most one option is expected to match, because URNs identify boot servers, but
				// every matching option is marked.
				option.setSelected(true);
			}
            
			selectBox.addIndexedChild(option);
		}
		
		return selectBox;
	} 
	
	/**
	 * Returns  String value representing the selected boot server.
     * Returns empty string if no boot server is currently selected.
	 * @return  String value representing the selected boot server
	 */	
	public String getSelBootServer() 
	{
		// No boot server selected currently
		// So return empty string
		if(null == _selBootSrvrUrn || null == _bootSrvrList || _bootSrvrList.size() == 0)
		{
			// The empty string covers no selection, a null list and an empty list.
			return ""; //$NON-NLS-1$
		}
		
		for (int i = 0; i < _bootSrvrList.size(); i++) 
		{
			BootServerState bootState = (BootServerState) _bootSrvrList.get(i);
			// Boot Server label/displayable value contains boot server hostname 
			// followed by a ':' followed by the boot configuration directory of the boot server
			if (_selBootSrvrUrn != null)
			{	
				if (_selBootSrvrUrn.equals(bootState.getUrn()))
				{
					// For example, host "bs1" with directory "/tftpboot" gives "bs1:/tftpboot",
					// the same text as the pulldown label.
					return bootState.getTftpHostname() + ":" + bootState.getBootConfigDirectory(); //$NON-NLS-1$
				}
			}
		}
		// The selected URN is no longer among the fetched boot servers, for example because it was
		// removed after this table was built.
		return ""; //$NON-NLS-1$
	} 
	
	/**
     * Fetches all the boot servers registered.
     * Hostname and Boot Configuration Directory of the boot servers
     * are shown together in the UI results table to distinguish between them.
     *
     * @return  ArrayList of BootServerState objects representing all configured boot servers;
     *          null if no boot server is configured
     */  
    private ArrayList getAllBootServers() 
    {
        // list of boot servers
        ArrayList bootServerList = new ArrayList();
        try
        {
            AdminManager mgr = ADMIN_FACTORY.getAdminManager();
            
            // we need to get all boot servers available
            BootServer[] bootServers = mgr.getBootServers();

            // Returning null rather than an empty list lets callers tell "none configured" apart
            // from a failed fetch, which leaves the list empty.
            if (null == bootServers || bootServers.length == 0) 
            {
                // no boot server available
                return null; 
            } 
            else 
            {
                for (int i = 0; i < bootServers.length; i++) 
                {
                    BootServerState bootState = new BootServerState(bootServers[i]);
                    bootServerList.add(bootState);
                }
            }
        }
        catch (AdminException err)
        {
            // The error is logged and swallowed, so the table still builds with whatever states
            // were added before the failure.
            ProvisionContext.LOGGER.error("Error retrieving staging storages for display (Default Image Section).", err); //$NON-NLS-1$
        }
        return bootServerList;
    }
	
	/**
     * Fetches boot server with specified URN from the given list of boot servers.
     *
     * @param    bootServerUrn    URN of the boot server to fetch
     *
     * @return   BootServerState object representing the boot server fetched
     */
	private BootServerState getBootServerFromURN(URN bootServerUrn) 
	{
		if(_bootSrvrList == null)
			return null;
		for(int i = 0; i < _bootSrvrList.size() ; i++)
		{
			// Calls equals on each stored URN, so a null argument gives null rather than an
			// exception.
			if(((BootServerState)_bootSrvrList.get(i)).getUrn().equals(bootServerUrn))
			{
				return ((BootServerState)_bootSrvrList.get(i));
			}
		}
		return null;
	}
	
	/**
     * Sets a boot server as the currently selected one.
     * Selected boot server is the one whose details are
     * shown in separate fields on the default image configuration
     * section. 
     *
     * @param    strUrn    String value of the URN of the boot server to be selected
     */
	public void setSelectedBootServer(String strUrn) 
	{
		// A null string leaves the current selection as it is; compare the URN overload, which
		// clears it.
		if (strUrn == null)
			return;
		try
		{
			// If parsing fails, the previous selection is kept and only a log entry records the
			// failure.
			_selBootSrvrUrn = URN.fromString(strUrn);
		} 
		catch (UrnException err)
		{
			ProvisionContext.LOGGER.error("URN Exception while setting selected boot server URN (Default Image Section).", err); //$NON-NLS-1$
		}
	}
	
	/**
     * Sets the URN of a boot server as the currently selected one.
     * Selected boot server is the one whose details are
     * shown in separate fields on the default image configuration
     * section. 
     *
     * @param    urn    URN of the boot server to be selected
     */
	public void setSelectedBootServer(URN urn) 
	{
		// Unlike the String overload, null is accepted here and clears the selection.
		_selBootSrvrUrn = urn;
	}

	/**
     * Retrieves the URN for the currently selected boot server
     *
     * @return    URN of the currently selected boot server
     */
	public URN getSelBootServerUrn() 
	{
		return _selBootSrvrUrn;
	}
    
    /**
     * Retrieves the information relevant to the key.
     *
     * @return    Requested information
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key) 
	{        
		Object result = null;
        // The locale is read before the try block, so a failure in getting it is not caught below.
        Locale locale = rc.getLocaleContext().getLocale();
        
        try
        {
            if (BOOT_SERVER_DATA_LIST_KEY.equals(key))
            {
                // The returned bean reflects the list and selection as they were when this object
                // was built or last set.
                result = getBootServersPullDown(locale);
            }
            else if (SEL_BOOT_SERVER_KEY.equals(key))
            {   
                result = getSelBootServer();
            }
        }
        catch (Exception err)
        {
			// Publish the error
            rc.getErrorLog().logError(err);
            
            // No exception propagated out with result null.
            // Any errors are logged through rc
        }
        return result;
    }
} // End of BootServerTable
