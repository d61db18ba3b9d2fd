/*
 * Loads the security lists of the site named by the current page context into beans for a table,
 * then fills in a VM value on each bean from a database procedure call. initializeData runs after
 * construction, builds the VirtualizationContext and calls setupAllSecurityLists, which fetches
 * the lists through the NetworkManager and then calls buildSecListToVMMapping. The page reads rows
 * through getSecurityListBeanList, which serves the filtered list once processTableFilter has run
 * and the full list before that. Failures are logged and shown as an error dialog rather than
 * thrown to the page.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.SecurityList;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SecurityListBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class SecurityListPageModel {
	/**
	 * Takes the security list names as a VI_VARCHAR2_TABLE and the target name, and returns a
	 * VI_VARCHAR2_TABLE that is read back by position.
	 */
	private static final String GET_VMCOUNTS_BY_SECLIST = "{CALL VI_INFRASTRUCTURE_PKG.INIT_SECLIST_VMCOUNT_MAPPINGS(?, ?, ?)}";
	private List<SecurityListBean> securityListBeanList;
	private List<SecurityListBean> filteredSecurityListBeanList;
	private SecurityListBean selectedSecurityListBean;
	
	private static final Logger LOGGER = Logger.getLogger(SecurityListPageModel.class);
	  private String targetName;
	  private String targetType;
	  private Connection conn;
	  private EMTarget nimbulaSiteTarget;
	  private ViCredential viCred;
	  private VirtualizationContext viContext;
	  private TableSearchFilter filter;
	  private CustomQueryDescriptor queryDescriptor;
	  private List<String> vmNames;
	
	@PostConstruct
	public void initializeData(){
		// The steps run in this order because the VirtualizationContext needs the target,
		// connection and credential, and setupAllSecurityLists needs the context; an exception at
		// any step leaves the later fields null and shows the generic failure dialog.
		try {
			   EMContext emContext = EMContext.getCurrentEMContext();
			   ContextObject pageContext = emContext.getPageContext();
		      targetName = pageContext.getName();
		      targetType = "oracle_nimbula_site";
		      nimbulaSiteTarget = new EMTarget(targetName,targetType);
		      conn = EMExecutionContext.getExecutionContext().getConnection();
		      viCred = ViInfraUtil.getCredential(targetName, targetType);
		      viContext = new VirtualizationContext(conn,nimbulaSiteTarget,viCred);
		      filter = new TableSearchFilter();
		      queryDescriptor = new CustomQueryDescriptor();
		      setupAllSecurityLists();
		      
		}catch(Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
			          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SECURITY_LISTS_FAILURE", "GET_ALL_SECURITY_LISTS_FAILURE_DETAIL");
		}
	}
	
	private void setupAllSecurityLists(){
		securityListBeanList = new ArrayList<SecurityListBean>();
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		NetworkManager networkManager = null;
		try{
			networkManager = factory.getNetworkManager();
			List<SecurityList> seclists = networkManager.getSecurityLists(viContext, null);
			for(SecurityList seclist:seclists){
				SecurityListBean bean = new SecurityListBean();
				bean.setName(seclist.getName());
				bean.setURI(seclist.getURI());
				bean.setDescription(seclist.getDescription());
				bean.setPolicy(seclist.getPolicy());
				bean.setOutboundCIDRPolicy(seclist.getOutboundCIDRPolicy());
				securityListBeanList.add(bean);
			}
			// Runs only after every bean is in the list, because the procedure's result is matched
			// to beans by index; its SQLException is caught below with a message distinct from the
			// fetch failure, and the beans already built are kept without VM values.
			buildSecListToVMMapping();
		}catch(SQLException e){
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
			          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE", "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE_DETAIL");
		}
		catch (ViServiceException e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
			          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "GET_ALL_SECURITY_LISTS_FAILURE", "GET_ALL_SECURITY_LISTS_FAILURE_DETAIL", new Object[] {e.getRootCauseMessage()});
		}
		
	}
	
	private void buildSecListToVMMapping()throws SQLException{
		// A null or empty list skips the procedure call entirely, so no bean gets a VM value.
		if (securityListBeanList != null && securityListBeanList.size() > 0) {
		      OracleCallableStatement stmt = null;
		      try {
		        // Uses the execution context's connection at call time rather than the conn field;
		        // a null connection skips the mapping without any error.
		        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		        if (conn != null) {
		          stmt = (OracleCallableStatement)conn.prepareCall(GET_VMCOUNTS_BY_SECLIST);
		          stmt.clearParameters();
		          ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("VI_VARCHAR2_TABLE", conn);
		          // Names go in list order, so element i of the result belongs to bean i; for
		          // lists ["web","db"] and a result of ["3","0"], "web" gets "3" and "db" gets
		          // "0".
		          String[] seclists = new String[securityListBeanList.size()];
		          for (int i = 0; i < securityListBeanList.size(); i++) {
		            SecurityListBean s = securityListBeanList.get(i);
		            seclists[i] = s.getName();
		          }
		          ARRAY securityListArray = new ARRAY(arrayDescriptor, conn, seclists);
		          stmt.setARRAY(1, securityListArray);
		          stmt.setString(2, targetName);
		          stmt.registerOutParameter(3, java.sql.Types.ARRAY, "VI_VARCHAR2_TABLE");
		          stmt.execute();
		          ARRAY vmArray = stmt.getARRAY(3);
		          if (vmArray != null) {
		            String[] vmNums = (String[])vmArray.getArray();
		            // Loops over the bean count, so the returned array must hold at least as many
		            // elements as there are security lists.
		            for (int i = 0; i < securityListBeanList.size(); i++) {
		              SecurityListBean v = securityListBeanList.get(i);
		              v.setVmNum(vmNums[i]);
		            }
		          }
		        }
		      } finally {
		        // Closes the statement whether or not execute throws.
		        JDBCUtil.close(stmt);
		      }
		    }
	}
	
	/**
	 * Does not reset the filtered list, so once the getter has cached a list, this new one is not
	 * returned until processTableFilter runs.
	 */
	public void setSecurityListBeanList(List<SecurityListBean> securityListBeanList) {
		this.securityListBeanList = securityListBeanList;
	}

	public List<SecurityListBean> getSecurityListBeanList() {
		// On the first call the filtered list becomes the same object as the full list, so changes
		// made through the returned list reach securityListBeanList too.
		if (this.filteredSecurityListBeanList == null) {
			this.filteredSecurityListBeanList = this.securityListBeanList;
		}
		return this.filteredSecurityListBeanList;
	}

	public void setSelectedSecurityListBean(SecurityListBean selectedSecurityListBean) {
		this.selectedSecurityListBean = selectedSecurityListBean;
	}

	public SecurityListBean getSelectedSecurityListBean() {
		return selectedSecurityListBean;
	}

	  public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
	    this.queryDescriptor = queryDescriptor;
	  }

	  public CustomQueryDescriptor getQueryDescriptor() {
	    return queryDescriptor;
	  }

	 public void processTableFilter(QueryEvent event) {
		    // Always filters the full list, so one query's result is never the input of the next;
		    // a null result makes the getter fall back to the full list on its next call.
		    filteredSecurityListBeanList = filter.processQuery(event, securityListBeanList);
		  }

	public void setVmNames(List<String> vmNames) {
	    this.vmNames = vmNames;
	  }

	  public List<String> getVmNames() {
	    return vmNames;
	  }

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

}
