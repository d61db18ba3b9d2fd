/*
 * Supports a security list table. On selection, it matches the single selected row key, which is a
 * URI, against the page model's beans and stores the matching bean as selected. On popup fetch, it
 * calls a database procedure to load the VM names mapped to that security list into the page
 * model. Both the page model and the row key set are resolved from page flow scope on each call,
 * and the popup fetch relies on a bean having been selected first.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.SecurityListPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SecurityListBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SecurityListView {
	
    /**
     * Takes two IN parameters, the security list name and the target name, and returns an OUT
     * collection of type VI_VARCHAR2_TABLE.
     */
    private static final String GET_VMS_BY_SECLIST = 
    "{CALL VI_INFRASTRUCTURE_PKG.INIT_SECLIST_VM_MAPPINGS(?, ?, ?)}";
	
	
	private static final Logger LOGGER = Logger
			.getLogger(SecurityListView.class);
	
	private RichTable securityListsTable;
	
	/**
	 * Set to true on a successful match and not reset to false by this class after construction.
	 */
	private boolean securityListSelected;
	
    public SecurityListView() {
    	securityListSelected = false;
    }
	
	private SecurityListPageModel getPageModel() {
		return (SecurityListPageModel) AdfUtil.resolveVariable("pageFlowScope.securityListPageModelBean");
	}
	
	private RowKeySet getRowKeySet() {
		return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.securityListRowKeys");
	}

	/**
	 * Ignores the event and reads the row key set bound in page flow scope. It acts only when
	 * exactly one row is selected; if no bean's URI matches, the previous selection and flag stay
	 * as they were.
	 */
	public void handleSecurityListSelection(SelectionEvent selectionEvent) {		
		SecurityListPageModel pagemodel = getPageModel();
		RowKeySet rks = getRowKeySet();
		
		if (rks.size() == 1) {
			
			Iterator rksIter = rks.iterator();
			String uri = (String) rksIter.next();
				
			for (SecurityListBean bean : pagemodel.getSecurityListBeanList()) {
				if (bean.getURI().equals(uri)) {
					
					pagemodel.setSelectedSecurityListBean(bean);
					this.setSecurityListSelected(true);
					break;
				}
			}
		}
	}

	public void setSecurityListsTable(RichTable securityListsTable) {
		this.securityListsTable = securityListsTable;
	}

	public RichTable getSecurityListsTable() {
		return securityListsTable;
	}

	public void setSecurityListSelected(boolean securityListSelected) {
		this.securityListSelected = securityListSelected;
	}

	public boolean isSecurityListSelected() {
		return securityListSelected;
	}
	
	public void prepareVmNameList(PopupFetchEvent popupFetchEvent) {
		// Resets the list first, so a missing connection, a null result or a failure never shows
		// VMs from a previously selected list.
		getPageModel().setVmNames(new ArrayList<String>());
		OracleCallableStatement stmt = null;
		try {  
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			// With no connection the list stays empty and no message is shown.
			if(conn != null) {
				stmt = (OracleCallableStatement) conn.prepareCall(GET_VMS_BY_SECLIST);
					stmt.clearParameters();
			        stmt.setString(1, getPageModel().getSelectedSecurityListBean().getName());
			        stmt.setString(2, getPageModel().getTargetName());
			        stmt.registerOutParameter(3, OracleTypes.ARRAY, "VI_VARCHAR2_TABLE");
			        stmt.execute();
			        ARRAY vmArray = stmt.getARRAY(3);
			        // A null array leaves the list empty.
			        if(vmArray != null) {
			        	String[] vms = (String[]) vmArray.getArray();
			        	for(String vm : vms) {
			        		getPageModel().getVmNames().add(vm);
			        	}
			        }
			}
		} catch (Exception e) {
			 LOGGER.severe(e.getMessage(), e);		     
			 UIUtils.showMessageDialog(null, 
					 AdfUtil.MESSAGE_TYPE.ERROR,
					 "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					 "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE",
					 "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE_DETAIL");		
		} finally {
			// Closes the statement on every path; the connection is left to the execution context.
			JDBCUtil.close(stmt);
		}
	}
	

}
