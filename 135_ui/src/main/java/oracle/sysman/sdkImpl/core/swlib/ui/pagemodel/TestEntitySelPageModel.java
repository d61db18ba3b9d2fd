/*
 * Backs a page that opens an entity selector and lists what the user picked. The constructor
 * builds the selector's parameters once through prepareEntitySelParam. That method needs a live EM
 * execution context, because it first sets the provisioning context and asks for the search
 * manager. When the selector closes, returnFromEntitySelector stores the chosen component
 * summaries, and getRows wraps each one in a TableNode for the table.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TestEntitySelPageModel
{
	public TestEntitySelPageModel()
	{
		super();
		// Built once here, so getEntitySelParam returns this same object on every call; it is null
		// if preparation failed.
		m_selParam= prepareEntitySelParam();
	}

	List<ComponentSummary>  m_comps = null;
	EntitySelParam m_selParam = null;

	public EntitySelParam getEntitySelParam()
	{
		return m_selParam;
	}
	public EntitySelParam prepareEntitySelParam()
	{
		EntitySelParam entitySelParam = null;

		try
		{
			SearchManager sm = null;
			SearchProperty sp = null;
			Filter f = null;
			UIFilter uf = null;
			List<UIFilter> filters = new ArrayList<UIFilter>();

			sm = getSwlibSearchManager();

			sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
			f = sm.createMatchesFilter(sp, null, false);
			uf = new UIFilter(f);
			filters.add(uf);

			sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
			f = sm.createMatchesFilter(sp, null, false);
			filters.add(new UIFilter(f));

			BasicSearchContext bc = new BasicSearchContext();

			// The selector is single-select, runs its search as soon as it loads and hides its
			// title field.
			entitySelParam = new EntitySelParam(bc, new AdvanceSearchContext());
			entitySelParam.setMultiSelect(false);
			entitySelParam.setExecuteOnLoad(true);
			entitySelParam.hideTitleField(true);
		}
		catch (Exception e)
		{
			// Any failure, including one while getting the search manager, is only printed, so the
			// method then returns null.
			e.printStackTrace();
		}
		return entitySelParam;
	}
	private SearchManager getSwlibSearchManager() throws ComponentException, SQLException
	{
		ProvisionContext provContext = new ProvisionContextImpl(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		ProvisioningRequest.setContext(provContext);
		return ComponentManagerFactory.getInstance().getSearchManager();
	}
	
	public void returnFromEntitySelector(ReturnEvent re)
	{
		EntitySelParam param = (EntitySelParam)re.getReturnValue();
		if(param!=null)
		{
			// A null return value leaves the previous selection untouched.
			m_comps = param.getSelectedComponents();
		}
	}

	public List<TableNode> getRows()
	{
	    List<TableNode> nodes = new ArrayList<TableNode>();
	    // Before any selection arrives, the table gets an empty list rather than null.
	    if(m_comps==null)
	    	return nodes;
		for(ComponentSummary cs : m_comps)
	    {
	    	nodes.add(new TableNode(cs));
	    }
		return nodes;
	}
}
