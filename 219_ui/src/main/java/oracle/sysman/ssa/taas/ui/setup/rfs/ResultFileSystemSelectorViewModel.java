/*
 * Holds the result file system list for a selection page, reloads it through RFSManager and
 * filters it in memory on one chosen field. initializeData sets the filter field to name and loads
 * the full list. queryRfs always reloads first, so each query starts from the complete set rather
 * than narrowing the previous result. The chosen entry is kept apart from the list in currentRfs.
 * queryInput is only stored here, because queryRfs takes its filter text as an argument.
 */
package oracle.sysman.ssa.taas.ui.setup.rfs;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * RFS selector page in the setup page
 */
public class ResultFileSystemSelectorViewModel extends EMObject
{
	private final static Logger s_logger = Logger.getLogger(ResultFileSystemSelectorViewModel.class);
	
	/**
	 * List and current RFS information
	 */
	private ResultFileSystem currentRfs;
	
	/**
	 * May be null after a failed load. queryRfs removes entries from this same list object, so the
	 * list the manager returns must support Iterator.remove.
	 */
	private List<ResultFileSystem> rfsList;
	
	/**
	 * Query argument for filtering by "LIKE" %queryInput%, and queryType
	 */
	private String queryInput;
	
	/**
	 * Picks which field queryRfs matches. It is compared with equals against the four constants
	 * below, so matching is case-sensitive.
	 */
	private String queryType;
	
	private static final String QUERY_TYPE_NAME = "name"; 
	private static final String QUERY_TYPE_PATH = "path";
	private static final String QUERY_TYPE_URL = "url";
	private static final String QUERY_TYPE_DESC = "desc";
	
	/**
	 * Constructor
	 */
	public ResultFileSystemSelectorViewModel()
	{
		initializeData();
	}

	@Override
	public void initializeData()
	{
		// The filter defaults to the name field.
		queryType = QUERY_TYPE_NAME;
		queryAllRfsList();
	}

	public void queryAllRfsList()
	{
		try
		{
			// The context is set before the manager call and cleared in the finally block, so it
			// does not outlive this call even when the load throws.
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
					NLSUtil.getClientLocale(), TaasContext.getEMUser());
			rfsList = RFSManager.getInstance().getAllResultFileSystems();
		}
		catch(Exception e)
		{
			// On failure the error is logged and rfsList is cleared to null.
			s_logger.severe("queryAllRfsList", e);
			rfsList = null;
		}
		finally
		{
			TaasContext.clearContext();
		}
	}
	
	public void queryRfs(String queryInput)
	{
		queryAllRfsList();
		
		// An empty input leaves the reloaded list unfiltered, and a failed load leaves no list. An
		// unknown query type also applies no filter.
		if(rfsList != null && !StringUtil.isNullOrEmpty(queryInput))
		{
			if(QUERY_TYPE_NAME.equals(queryType))
			{
				Iterator<ResultFileSystem> itr = rfsList.iterator();
				while(itr.hasNext())
				{
					ResultFileSystem rfs = itr.next();
					String name = rfs.getName();
					// For input "log" the pattern becomes "%log%". Entries that fail the match are
					// removed through the iterator, which avoids a ConcurrentModificationException
					// during the loop.
					if(!MatchUtil.isLikeIgnoreCase(name, "%" + queryInput + "%"))
					{
						itr.remove();
					}
				}
			}
			else if(QUERY_TYPE_PATH.equals(queryType))
			{
				Iterator<ResultFileSystem> itr = rfsList.iterator();
				while(itr.hasNext())
				{
					ResultFileSystem rfs = itr.next();
					String path = rfs.getExportPath();
					if(!MatchUtil.isLikeIgnoreCase(path, "%" + queryInput + "%"))
					{
						itr.remove();
					}
				}
			}
			else if(QUERY_TYPE_URL.equals(queryType))
			{
				Iterator<ResultFileSystem> itr = rfsList.iterator();
				while(itr.hasNext())
				{
					ResultFileSystem rfs = itr.next();
					String url = rfs.getHttpAccessUrl();
					if(!MatchUtil.isLikeIgnoreCase(url, "%" + queryInput + "%"))
					{
						itr.remove();
					}
				}
			}
			else if(QUERY_TYPE_DESC.equals(queryType))
			{
				Iterator<ResultFileSystem> itr = rfsList.iterator();
				while(itr.hasNext())
				{
					ResultFileSystem rfs = itr.next();
					String desc = rfs.getDescription();
					if(!MatchUtil.isLikeIgnoreCase(desc, "%" + queryInput + "%"))
					{
						itr.remove();
					}
				}
			}
		}
	}
	
	/**
	 * The selector view sets this to the table's selected row on OK and to null on Cancel.
	 */
	public void setCurrentRfs(ResultFileSystem currentRfs)
	{
		this.currentRfs = currentRfs;
	}
	
	public ResultFileSystem getCurrentRfs()
	{
		return this.currentRfs;
	}
	
	public void setRfsList(List<ResultFileSystem> rfsList)
	{
		this.rfsList = rfsList;
	}

	public List<ResultFileSystem> getRfsList()
	{
		return this.rfsList;
	}
	
	public void setQueryInput(String queryInput)
	{
		this.queryInput = queryInput;
	}
	
	public String getQueryInput()
	{
		return this.queryInput;
	}

	public void setQueryType(String queryType)
	{
		this.queryType = queryType;
	}
	
	public String getQueryType()
	{
		return this.queryType;
	}
}
