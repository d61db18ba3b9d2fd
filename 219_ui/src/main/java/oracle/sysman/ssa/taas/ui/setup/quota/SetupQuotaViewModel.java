package oracle.sysman.ssa.taas.ui.setup.quota;

import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.taas.model.quota.pojo.Quota;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;

/**
 * View model holding the quotas shown on the quota setup page.
 */
public class SetupQuotaViewModel extends EMObject
{
	/**
	 * A list of current existing quotas
	 */
	private List<Quota> quotas;
	
	/**
	 * Constructor
	 * Initialize page data
	 * */
	public SetupQuotaViewModel()
	{
		initializeData();
	}

	/**
	 * Reloads the quota list; reset reuses this, so a reset always shows the current quotas rather
	 * than any list set through setQuotas.
	 */
	@Override
	public void initializeData()
	{
		quotas = QuotaManager.getInstance().listQuota();
	}

	@Override
	public void reset()
	{
		initializeData();
	}
	
	public void setQuotas(List<Quota> quotas)
	{
		this.quotas = quotas;
	}
	
	public List<Quota> getQuotas()
	{
		return this.quotas;
	}
	
	public boolean isEmpty()
	{
		// A null list and a list with no entries both count as empty, so callers need not check
		// for null themselves.
		return (quotas==null || quotas.size()==0) ? true : false;
	}
}
