/*
 * Supports a summary page of DBAAS service templates. Construction and reset set a family filter
 * and run the SdkssaServiceTemplates1 view object with a criteria row holding the DBAAS family id,
 * which is looked up in SdkssaServiceFamilies1. Both view objects come from the service template
 * application module after DatabaseServiceTemplateFactory.instance() is called. The current row of
 * the page's template iterator binding drives the handler lookup and the edit and delete privilege
 * checks, and a JDBC query counts targets of a given type.
 */
package oracle.sysman.ssa.dbaas.model.setup;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.adf.controller.TaskFlowId;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.param.CfwServiceTemplateFilterParam;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.dbaas.model.common.template.DatabaseServiceTemplateFactory;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.SortableModel;

public class ServiceTemplatesSummaryModel
{
	private static Logger logger = Logger.getLogger(ServiceTemplatesSummaryModel.class);
	
	private String deleteDpUrl = null;
	
	/**
	 * Starts as an empty HandlerProxy array; getSelectedHandler and getHandlerTaskFlowId read its
	 * current row.
	 */
	private SortableModel proxies = null;
	
	/**
	 * Created lazily in initializeTemplateData unless a caller has already supplied one through
	 * the setter.
	 */
	private CfwServiceTemplateFilterParam m_cfwFilterParam;
	
  	public ServiceTemplatesSummaryModel()
  	{
    	// The key set is tied to the proxies model but kept only as a local.
    	RowKeySetImpl keys = new RowKeySetImpl();
    	
    	proxies = new SortableModel(new HandlerProxy[0]);
    	
    	keys.setCollectionModel(proxies);
    	
    	initializeTemplateData();
  	}

	private void initializeTemplateData()
  	{	
		// A caller-set filter object is kept, but its family and show-family flag are overwritten
		// on every initialisation or reset.
		if (m_cfwFilterParam == null) {
			m_cfwFilterParam = new CfwServiceTemplateFilterParam();
		}
		m_cfwFilterParam.setServiceFamily("DBAAS");
		m_cfwFilterParam.setShowFamily(true);

	    ViewObject vo = getObjectVO();
		
	    if (vo != null)
	    {
	    	// The cache is cleared before the new criteria are applied so rows from an earlier
	    	// query are not shown.
	    	vo.clearCache();
	
	    	ViewCriteria vc = (ViewCriteria)vo.getViewCriteriaManager().getViewCriteria("SdkssaServiceTemplateRequestTypeCriteria");
	    	// Clearing before adding the row stops repeated resets from piling up criteria rows.
	    	vc.clear();
	    	ViewCriteriaRow vcRow = vc.createViewCriteriaRow();
	    	// If the family lookup finds no row, the criteria attribute is set to null.
	    	vcRow.setAttribute("ServiceFamilyId", getServiceFamilyId("DBAAS"));
	    	vc.add(vcRow);
	    	vo.applyViewCriteria(vc);
	    
	    	vo.executeQuery();
	    }
  	}

	private BigDecimal getServiceFamilyId(String serviceFamilyName)
	{
		BigDecimal serviceFamilyId = null;
		EMViewObjectImpl vo = getSdkssaServiceFamilies1();
		
		if (vo != null)
		{
						
			ViewCriteria vc = (ViewCriteria) vo.getViewCriteria("ServiceFamilyNameCriteria");
			ViewCriteriaRow vcr = null;
			vc.clear();
			vcr = vc.createViewCriteriaRow();
			// The value carries its own operator prefix, for example " = DBAAS".
			vcr.setAttribute("ServiceFamilyName", " = " + serviceFamilyName);
			vc.add(vcr);
			vo.applyViewCriteria(vc);
						
			vo.executeQuery();
			
			// Only the first matching family row is used.
			Row row = vo.first();
			if (row != null)
			{
				serviceFamilyId = (BigDecimal) row.getAttribute("ServiceFamilyId");
			}
		}
		
		return serviceFamilyId;
	}

  	public void reset()
  	{
    	initializeTemplateData();
  	}
  	
  	public EMViewObjectImpl getSdkssaServiceFamilies1() {
		DatabaseServiceTemplateFactory.instance();
		return (EMViewObjectImpl) DatabaseServiceTemplateFactory.getSeviceTemplateAppModule().findViewObject("SdkssaServiceFamilies1");
  	}

	/**
	 * Returns null when the iterator has no current row or when any exception occurs; exceptions
	 * are logged as severe and not rethrown.
	 */
	public HandlerProxy getTemplateHandler()
	{
		try
		{			
			RowSetIterator iter = getObjectIteratorBinding().getRowSetIterator();
			
			Row curRow = iter.getCurrentRow();
			if (curRow == null)
			{
				return null;
			}

			String guid = (String) curRow.getAttribute("ServiceTemplateGuid");
			String refGuid = (String) curRow.getAttribute("ServiceTemplateRef");
				
			DatabaseServiceTemplateFactory.instance();
			
			// The template guid, its reference guid and the family name are passed together to the
			// application module to obtain the proxy.
			return DatabaseServiceTemplateFactory.getSeviceTemplateAppModule().getServiceTemplateHandlerProxy(guid, refGuid, "DBAAS");
			
		}
		catch (Exception e)
		{
			logger.severe("Failed trying to read serviceType", e);
			
			return null;
		}
	}
	public CollectionModel getCollectionModel()
	{
		return this.proxies;
	}

  	public HandlerProxy getSelectedHandler()
  	{
    	// Returns null when the model has no current row.
    	return this.proxies.isRowAvailable() ? (HandlerProxy)this.proxies.getRowData() : null;
  	}

  	public TaskFlowId getHandlerTaskFlowId()
  	{
    	HandlerProxy proxy = getSelectedHandler();

    	// The proxy's taskflow reference string is parsed into a TaskFlowId; with no selected
    	// handler the result is null.
    	return proxy!=null?TaskFlowId.parse(proxy.getTaskflowRef()):null;
  	}

	private ViewObject getObjectVO()
	{
		DatabaseServiceTemplateFactory.instance();
    	return DatabaseServiceTemplateFactory.getSeviceTemplateAppModule().findViewObject("SdkssaServiceTemplates1");
		
	}
	private JUIteratorBinding getObjectIteratorBinding()
	{
		// The iterator is resolved by expression from the page bindings.
		return (JUIteratorBinding) AdfUtil.resolveVariable("bindings.SdkssaServiceTemplates1Iterator");
	}
	
	public boolean getHasCreatePrivilege()
	{
		try
		{
			// A SQLException during the check is logged and treated as no privilege.
			return SsaXaasPrivileges.checkSystemPrivilege("CREATE_ANY_SERVICE_TEMPLATE");
		}
		catch (SQLException sqle)
		{
			logger.warning("Unable to check whether user has CREATE_SVC_TEMPLATE_PRIV privilege when trying to create template.", sqle);
			
			return false;
		}
	}
	
	public boolean getHasEditPrivilege()
	{
		try
		{
			// With no selected template the answer is false without querying privileges.
			String templateGuid = getSelectedTemplateGuid();
			
			if (templateGuid == null)
			{
				return false;
			}
			
			return SsaXaasPrivileges.checkPrivilegeOnSvcTemplate(templateGuid, "MANAGE_SERVICE_TEMPLATE");
		}
		catch (SQLException sqle)
		{
			logger.warning("Unable to check whether user has MANAGE_SVC_TEMPLATE_PRIV privilege when trying to edit template.", sqle);
			
			return false;
		}
	}
	
	public boolean getHasDeletePrivilege()
	{
		try
		{
			String templateGuid = getSelectedTemplateGuid();
			
			if (templateGuid == null)
			{
				return false;
			}
			
			// Delete needs the full template privilege, while edit at 450 needs only the manage
			// privilege.
			return SsaXaasPrivileges.checkPrivilegeOnSvcTemplate(templateGuid, "FULL_SERVICE_TEMPLATE");
		}
		catch (SQLException sqle)
		{
			logger.warning("Unable to check whether user has FULL_SVC_TEMPLATE_PRIV privilege when trying to delete template.", sqle);
			
			return false;
		}
	}

	private String getSelectedTemplateGuid()
	{
		RowSetIterator iter = getObjectIteratorBinding().getRowSetIterator();
		
	    Row curRow = iter.getCurrentRow();
	    
	    //choice was made
	    if (curRow != null)
	    {
	      return (String)curRow.getAttribute("ServiceTemplateGuid");
	    }
		
		return null;
	}
	/**
	 * Counts mgmt$target rows whose target type equals poolType, with the type bound as a
	 * parameter. count(*) yields one row; the loop keeps the last value read, and 0 stays if no
	 * row comes back. SQLException propagates to the caller.
	 */
	public int getPoolCountByType(String poolType) throws SQLException{
		int poolCount = 0;
		Connection con = null;
		EMExecutionContext execCtxt = null;
		ResultSet rs = null;
		PreparedStatement st = null;
		try {
		String countPoolQuery = "SELECT count(*) FROM mgmt$target WHERE TARGET_TYPE = ? ";
			execCtxt =  EMExecutionContext.getExecutionContext();
			con = execCtxt.getConnection();
			st = con.prepareStatement(countPoolQuery);
			st.clearParameters();
			st.setString(1, poolType);
			rs = st.executeQuery();
			while (rs.next()) {
				poolCount= rs.getInt(1);
			}
		}
		finally{
			// Only the statement and result set are closed here; the connection from the execution
			// context is left open.
			JDBCUtil.close(st,rs);
			st = null;
			rs = null;
		}
		return poolCount;
	}
	
	public void setDeleteDpUrl(String deleteDpUrl) 
	{
		this.deleteDpUrl = deleteDpUrl;
	}

	public String getDeleteDpUrl() 
	{
		return deleteDpUrl;
	}
	
	public void setCfwFilterParam(CfwServiceTemplateFilterParam m_CfwFilterParam) {
		this.m_cfwFilterParam = m_CfwFilterParam;
	}

	public CfwServiceTemplateFilterParam getCfwFilterParam() {
		return m_cfwFilterParam;
	}
}
