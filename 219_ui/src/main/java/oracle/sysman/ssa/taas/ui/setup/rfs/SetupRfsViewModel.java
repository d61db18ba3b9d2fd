package oracle.sysman.ssa.taas.ui.setup.rfs;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * SetupRfsViewModel class - view model for RFS Setup.
 *
 */
public class SetupRfsViewModel extends EMObject
{
	/**
     * Message bundle for error message when list of ResultFileSystem is empty.
     */
	private static final String EMPTY_RFS_MSG = "TAAS_SETUPPAGE_RFS_EMPTY_WARNING_MSG";
	
	/**
	 * Variables for View Model Data.
	 */

	/**
	 * rfs list
	 */
	private List<ResultFileSystem> listRfs;

	/**
	 * current rfs
	 */
	private ResultFileSystem currentRfs;
	
	/**
	 * rfs name before updating
	 */
	private String rfsNameBeforeUpdate = null;

	/**
     * Exception list for all errors of rfs.
     */
	private List<Exception> errors = new ArrayList<Exception>();
	
	/**
	 * Logger.
	 */
	private static final Logger _logger = Logger.getLogger(SetupRfsViewModel.class);
	
	/**
	 * Constructor.
	 */
	public SetupRfsViewModel()
	{
		super();
		
		// A blank object is set at construction so pages bound to currentRfs never see null before
		// a row is selected.
		currentRfs = new ResultFileSystem();
		
		// initialize
		initializeData();
	}
	
	/**
	 * Methods inherited from parent class.
	 */
	/**
	 * method: initialize.
	 *
	 */
	@Override
	public void initializeData()
	{
        // clear errors
        errors.clear();
        
        // refresh list of RFS
        refreshRfs();
        
       	// if no RFS exists in Cloud Control, an error message would display
        if(this.listRfs == null || this.listRfs.size() == 0)
        {
            String msg = MessageUtil.getDefaultBundleString(EMPTY_RFS_MSG);
            errors.add(new Exception(msg));
        }
	}
	
	/**
	 * method: reset
	 */
	@Override
	public void reset()
	{
		super.reset();
	}

	/**
	 * method: getHasWarning.
	 * @return contains warning
	 */
    public boolean getHasWarning()
    {
    	// This always returns false, so it reports no warning even when the errors list holds the
    	// empty-list message.
    	return false;
    }
	
	/**
	 * Methods for view model data and its initialization. 
	 */
	/**
	 * method: refreshRfs.
	 *
	 */
	public void refreshRfs()
	{
		try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			// If the load throws, the previous listRfs is kept unchanged and the error is only
			// logged.
			listRfs = RFSManager.getInstance().getAllResultFileSystems();
		}
		catch(Exception e)
		{
			_logger.severe("refreshRfs", e);
		}
		finally
		{
			TaasContext.clearContext();
		}
	}
	
	/**
	 * Setter and Getter for View Model Data.
	 */
	/**
	 * @param listRfs the listRfs to set
	 */
	public void setListRfs(List<ResultFileSystem> listRfs)
	{
		this.listRfs = listRfs;
	}

	/**
	 * @return the listRfs
	 */
	public List<ResultFileSystem> getListRfs()
	{
		return listRfs;
	}
	
	/**
	 * @param currentRfs the currentRfs to set
	 */
	public void setCurrentRfs(ResultFileSystem currentRfs)
	{
		this.currentRfs = currentRfs;
	}

	/**
	 * @return the currentRfs
	 */
	public ResultFileSystem getCurrentRfs()
	{
		return currentRfs;
	}
	
	/**
	 * @param rfsNameBeforeUpdate the rfsNameBeforeUpdate to set
	 */
	public void setRfsNameBeforeUpdate(String rfsNameBeforeUpdate)
	{
		this.rfsNameBeforeUpdate = rfsNameBeforeUpdate;
	}

	/**
	 * @return the rfsNameBeforeUpdate
	 */
	public String getRfsNameBeforeUpdate()
	{
		return rfsNameBeforeUpdate;
	}

	/**
	 * @return the errors
	 */
	public List<Exception> getErrors()
	{
		return errors;
	}
	
	/**
	 * Returns if current Result File System is used by other test driver.
	 */
	public boolean isCurrentRfsInUse()
	{
		boolean inUse = false;
		
		if(currentRfs != null)
		{
			try{
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
						NLSUtil.getClientLocale(),
						TaasContext.getEMUser());

				// This repeats the referring-driver check in SetupRfsView.validateRemoveRfs. On a
				// lookup error it returns true, because the file system may still be in use.
				List<String> listRefTd = RFSManager.getInstance().getReferringTestDrivers(currentRfs.getId());
				if(listRefTd != null && listRefTd.size() > 0)
				{
					inUse = true;
				}
			}
			catch(Exception e)
			{
				_logger.severe("isCurrentRfsInUse", e);
				inUse = true;
			}
			finally
			{
				TaasContext.clearContext();
			}
		}
		
		return inUse;
	}
}
