/*
 * Backs a page region that lists the members of one target, chosen by name and type, either as a
 * tree built from VTOlvRegionDataStore or as a flat table fed by an ADF view object. init drives
 * the setup: it stores the target, builds the action menus, applies member filters or search
 * filters (these pick flat or tree mode and set and sometimes run the flat view object's query),
 * fills the list of type options, and builds the tree model in tree mode. Selection events gather
 * the chosen rows into m_selectedTargets and pass the count, a type-mismatch flag and the rows to
 * OlvActionMenus, then redraw component "m1". Query events set the view object's type parameters,
 * clear the table selection and hand the event to the type's query binding through EL. Most
 * getters branch on m_TargetType against the five type constants, and the menu and type-selection
 * getters need init to have run first.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Key;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olvcentral.model.region.applicationModule.VTOlvMemberRegionBean;
import oracle.sysman.vt.olvcentral.model.region.applicationModule.VTOlvRegionDataStore;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetSummary;
import oracle.sysman.vt.olvcentral.model.search.Filter;
import oracle.sysman.vt.olvcentral.model.util.VTOlvCentralUtil;
import oracle.sysman.vt.olvcentral.ui.region.view.OlvActionMenus;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;
import oracle.sysman.vt.olvcentral.ui.view.MenuItem;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Keeps per-region state (target identity, tree model, flat/tree and basic/advanced flags, search
 * visibility, current selection); most render getters recompute their answer from m_TargetType on
 * every call.
 */
public class VTOlvMemberRegionDataBean {
	private String m_TargetName = "";
	/**
	 * Starts as "" so the equals-based type branches fall through to their defaults (empty
	 * strings, false) before init sets a real type.
	 */
	private String m_TargetType= "";
	/**
	 * Assigned only in init, and only when the data store returns at least one target in tree
	 * mode; getMembers hands back whatever is held here.
	 */
	private TreeModel m_Members;
	private OlvActionMenus m_actionMenus ;
	/**
	 * Chooses between the tree and table branches of tableRowSelection and between the tree page
	 * and the per-type results page in getResultRegion.
	 */
	private boolean flatView = false;
	/**
	 * Together with hideSearch, decides which one of the two query components is shown (see
	 * isShowQueryComponent and isShowQuickQueryComponent).
	 */
	private boolean advanceSearch = false;
	/**
	 * Set to "30px" for basic search, "240px" for advanced search and "0px" when search filters
	 * hide the search area.
	 */
	private String topHeight = "30px";
	/**
	 * Set by setFilterParams (non-empty list) and setVtSearchParams; when true, the flatten and
	 * hierarchical view menus and both query components are hidden.
	 */
	boolean hideSearch = false; 
	private RowKeySet m_SelectedRowKeysHierarchy;
	private RowKeySet m_DisclosedRowKeysHierarchy;
		
	
	// Selection state per target type
	private Map<String, Boolean>selectedTargetTypesMap = new HashMap<String, Boolean>();
	
	List<MenuItem> m_DCActionMenu;
	List<MenuItem> m_CLActionMenu;
	List<MenuItem> m_VSActionMenu;
	List<MenuItem> m_GVMActionMenu;
	List<MenuItem> m_LeftPaneViewMenu;
	List<MenuItem> m_DCViewMenu;
	List<MenuItem> m_CLViewMenu;
	/**
	 * Rebuilt as a new list on every selection event; holds the VTOlvTargetSummary rows, added
	 * through a raw List cast.
	 */
	private List<VTOlvTarget> m_selectedTargets;
	private String m_outcomeToNavigate;
	private String returnOutcome=null;
	private VTOlvMemberReturnData vtOlvMemberReturnData;
	/**
	 * Rebuilt by init with one SelectItem per view option allowed for the target type; null until
	 * init runs.
	 */
	private List<SelectItem> renderTargetTypeList = null; 
	/**
	 * String forms of the values in renderTargetTypeList, in the same order.
	 */
	private List<String> showTypeList = null;
	/**
	 * Turned off by init when the data store reports more targets than SearchUtil.getMaxNumRows().
	 */
	private boolean enableExpandAll = true;
	
	
	/**
	 * Source of the hierarchy data that init wraps in a ChildPropertyTreeModel.
	 */
	private VTOlvRegionDataStore dataStore = new VTOlvRegionDataStore();

	/**
	 * These values are compared with m_TargetType, with filter strings in setFilterParams, and
	 * passed as view object bind values in executeFlatVO.
	 */
	static final String OLV_CLOUD_TYPE = "oracle_vt_olv_cloud";
	static final String OLV_MANAGER_TYPE = "oracle_vt_olv_manager";
	static final String OLV_DATACENTER_TYPE = "oracle_vt_olv_datacenter";
	static final String OLV_CLUSTER_TYPE = "oracle_vt_olv_cluster";
	static final String OLV_SERVER_TYPE = "oracle_vt_olv_server";
	static final String OLV_GUEST_TYPE = "oracle_vt_olv_guest";


	/** Method to get Target Name
	   * @return String
	   */
	  public String getTargetName() {
		return m_TargetName;
	  }

	  /** Method to set Target Name.
	   * @param targetName
	   */
	  public void setTargetName(String targetName) {
		m_TargetName = targetName;
	  }

	  /** Method to set Target Type.
	   * @param targetType
	   */
	  public void setTargetType(String targetType) {
		m_TargetType = targetType;
	  }
	  
	  public String getTargetType(){
		  return m_TargetType;
	  }

  /**
   * Once the tree model is set, it is returned with no component search; while it is null, the
   * disclosed and selected row keys of the tree table are cleared and null is returned.
   */
  public TreeModel getMembers() {
	  
		if (m_Members != null)
			return m_Members;
		// Breadth-first search for the tree table so its disclosed and selected rows can be reset.
		Queue<UIComponent> q = new LinkedList<UIComponent>();
		FacesContext facesContext = FacesContext.getCurrentInstance();
		UIViewRoot viewRoot = facesContext.getViewRoot();
		q.add(viewRoot);
		UIComponent u = null;
		while (!q.isEmpty()) {
			u = q.poll();
			// Stops at the first component whose id is "resId1"; if none matches, the loop ends
			// with u holding the last component polled, and the RichTreeTable check below decides
			// whether anything is cleared.
			if (u.getId() != null && u.getId().equals("resId1"))//id for comp
				break;
			@SuppressWarnings("unchecked")
			Iterator<UIComponent> iter = u.getFacetsAndChildren();
			if (iter == null)
				continue;
			while (iter.hasNext()) {
				q.add(iter.next());
			}
		}
		
		if (u != null && u instanceof RichTreeTable) {
			RichTreeTable vtOlvTree = (RichTreeTable) u;
			if(vtOlvTree != null){
				RowKeySet oldTreeState = vtOlvTree.getDisclosedRowKeys();
		    	if ( oldTreeState != null ){
		    		// Clearing the held key sets means the tree table starts with no rows expanded
		    		// or selected.
		    		oldTreeState.clear();
		    	}
					
		    	 oldTreeState=vtOlvTree.getSelectedRowKeys();
		    	if ( oldTreeState != null ){
		    		oldTreeState.clear();
		    	}
			}
			}
		return m_Members;
		
}


	
  	/**
  	 * Order matters: target name and type are stored first because setFilterParams,
  	 * setVtSearchParams and executeFlatVO all read m_TargetType, and search filters are applied
  	 * after member filters so their flat-view and hidden-search settings win.
  	 */
  	void init(String newTargetName, String newTargetType, VTOlvMemberFilters memberFilters){
  		
  		setTargetName(newTargetName);
  		setTargetType(newTargetType);
  		
   		m_actionMenus = new OlvActionMenus();
 		// Starts the menus in the no-selection state: zero rows selected, no type mismatch.
 		this.getActionMenus().menuRenderer(0,false,getTargetType());
	    List <String> filterParamsList = null;
	    List <Filter> vtSearchFilterList = null;
	    // With null memberFilters, setFilterParams gets null and so selects all five types and
	    // chooses tree view.
	    if(memberFilters != null){
		    filterParamsList = memberFilters.getMemberFiltersList();
		    vtSearchFilterList = memberFilters.getVtSearchFilterList();
	    }
	    setFilterParams(filterParamsList);	    
	    if(vtSearchFilterList != null){
	    	setVtSearchParams(vtSearchFilterList);
	    }
	    setAdvanceSearch(false);
	    renderTargetTypeList = new ArrayList<SelectItem>();
	    if(renderTargetTypeList!= null){
	    	// Example: a cluster target gets two options ("v_gm7", "v_gm8"), a datacenter three, a
	    	// manager four, a cloud five; a server gets one and is forced to flat view; any other
	    	// type, the guest type included, leaves the list empty.
	    	if(newTargetType.equals("oracle_vt_olv_cloud")){
		    	renderTargetTypeList.add(new SelectItem("v_gm7",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm8",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_VS_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm9",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_CL_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm10",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_DC_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm11",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_MANAGER_VW")));
			}
		    else if(newTargetType.equals("oracle_vt_olv_manager")){
		    	renderTargetTypeList.add(new SelectItem("v_gm7",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm8",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_VS_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm9",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_CL_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm10",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_DC_VW")));
			}
		    else if(newTargetType.equals("oracle_vt_olv_datacenter")){
		    	renderTargetTypeList.add(new SelectItem("v_gm7",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm8",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_VS_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm9",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_CL_VW")));
			}
		    else if(newTargetType.equals("oracle_vt_olv_cluster")){
		    	renderTargetTypeList.add(new SelectItem("v_gm7",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
				renderTargetTypeList.add(new SelectItem("v_gm8",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_VS_VW")));
			}
		    else if(newTargetType.equals("oracle_vt_olv_server")){
		    	renderTargetTypeList.add(new SelectItem("v_gm7",VtOlvCentralUiUtil.getVtOlvCentralUIMsg("LBL_VIEW_OLV_GVM_VW")));
				// Forcing flat view here means the tree model is never built for a server target.
				setFlatView(true);
			}
		    
		}
	    showTypeList = new ArrayList<String>();
	    if(renderTargetTypeList != null){
	    	for(int i=0; i<renderTargetTypeList.size(); i++){
				SelectItem item = renderTargetTypeList.get(i);
				// Concatenating with "" turns each option value into its string form; for a
				// cluster target showTypeList becomes ["v_gm7", "v_gm8"].
				showTypeList.add(item.getValue()+"");
			}
	    }
  		
  		// Tree data is loaded only after filters, search filters and the server rule have all had
  		// their chance to switch on flat view.
  		if(!isFlatView()){
	  		VTOlvMemberRegionBean memBean = dataStore.getMembers(getTargetName(), getTargetType());
	  		List<VTOlvTarget> targets = memBean.getTargetList();
	  		long nTotalTargets = memBean.getNoOfTotalTargets();
	  		
		    // A null or empty result becomes an empty list, so the next check builds no model and
		    // m_Members keeps its earlier value.
		    if (targets == null || targets.size() == 0) {
		        targets = Collections.emptyList();
		    }
	
		    // Create the ChildPropertyTreeModel objects on top of the hierarchy data
		    // objects.
		    if (targets != null && targets.size() > 0) {
		        // "childTarget" is the property ChildPropertyTreeModel reads on each VTOlvTarget
		        // to find its child rows.
		        m_Members = new ChildPropertyTreeModel(targets, "childTarget");
		    }
	
		    // Applies only when the total is strictly above the limit; a total equal to the limit
		    // keeps expand-all on.
		    if(nTotalTargets > SearchUtil.getMaxNumRows()){
		    	this.enableExpandAll = false;
		    }
  		
        }
  	}
  	
  	
  	/**
  	 * Puts the region in flat, search-hidden mode, then runs the flat query with criteria built
  	 * from the filters; existing criteria are not cleared first because ifApplyViewCriteria is
  	 * false.
  	 */
  	private void setVtSearchParams(List <Filter> vtSearchFilterList){
  		setFlatView(true);
  		setHideSearch(true);
  		topHeight = "0px";
  		executeFlatVO(true, false, vtSearchFilterList);
  	}
  	
  	
  	/**
  	 * A non-empty list first clears all five type flags and then sets those named; strings that
  	 * match no type constant are ignored and repeats have no further effect. Example:
  	 * ["oracle_vt_olv_cluster", "oracle_vt_olv_guest"] leaves only cluster and guest selected,
  	 * switches to flat view and runs the query. A null or empty list selects all five types and
  	 * tree view.
  	 */
  	private void setFilterParams(List <String> filterParamsList){
	    if(filterParamsList != null && !filterParamsList.isEmpty()){
			setSelectOLVManager(false);
			setSelectDatacenter(false);
			setSelectCluster(false);
			setSelectVS(false);
			setSelectGVM(false);
			setHideSearch(true);
			Iterator iter = filterParamsList.iterator();
			String target = null;
			while(iter.hasNext()){
				target = iter.next().toString();
				if(target.equals("oracle_vt_olv_manager")){
					setSelectOLVManager(true);
				}
				else if(target.equals("oracle_vt_olv_datacenter")){
					setSelectDatacenter(true);
				}
				else if(target.equals("oracle_vt_olv_cluster")){
					setSelectCluster(true);
				}
				else if(target.equals("oracle_vt_olv_server")){
					setSelectVS(true);
				}
				else if(target.equals("oracle_vt_olv_guest")){
					setSelectGVM(true);
				}
			}
			setFlatView(true);
			// The query runs here because the flat table shows immediately, with applied criteria
			// cleared first.
			executeFlatVO(true, true, null);
	    }
	    else{
			setSelectOLVManager(true);
			setSelectDatacenter(true);
			setSelectCluster(true);
			setSelectVS(true);
			setSelectGVM(true);
			setFlatView(false);
			// The view object's parameters are set and its criteria cleared, but no query runs,
			// because tree mode reads from the data store.
			executeFlatVO(false, true, null);
	    }

  	}
  	
  	/**
  	 * Needs an ADF BindingContext for the current request; the data control
  	 * "VTOlvModuleAMDataControl" supplies the application module that owns the named view object
  	 * instance.
  	 */
  	private ViewObject getFlatVO(String nameVO) {
		ApplicationModule am =  (ApplicationModule)BindingContext.getCurrent().findDataControl("VTOlvModuleAMDataControl").getApplicationModule();
		return am.findViewObject(nameVO);
	}
	  	
  	/**
  	 * Each type parameter gets its type constant when that type is selected and "" otherwise; the
  	 * view object and the parameters set depend on the target type. Steps run in a fixed order:
  	 * the type parameters, then clearing applied criteria (ifApplyViewCriteria), then criteria
  	 * from vtSearchFilterList, then execution (ifExecuteQuery). That order keeps the filter
  	 * criteria from being wiped before the query runs.
  	 */
  	public void executeFlatVO(boolean ifExecuteQuery, boolean ifApplyViewCriteria, List <Filter> vtSearchFilterList){
  		ViewObject flatVO = null;
  		String olvmType = VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE;
  		String dcType = VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE;
  		String clType = VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE;
  		String vsType = VTOlvMemberRegionDataBean.OLV_SERVER_TYPE;
  		String gvmType = VTOlvMemberRegionDataBean.OLV_GUEST_TYPE;

  		// Example: with only cluster and guest selected, olvmType, dcType and vsType become ""
  		// while clType and gvmType keep their constants.
  		if(!isSelectOLVManager())
  			olvmType = "";
  		if(!isSelectDatacenter())
  			dcType = "";
  		if(!isSelectCluster())
  			clType = "";
  		if(!isSelectVS())
  			vsType = "";
  		if(!isSelectGVM())
  			gvmType = "";
  		// This first check is a separate if, but m_TargetType equals at most one constant, so at
  		// most one branch runs.
  		if(this.m_TargetType.equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)){
  			flatVO = getFlatVO("VTRegF_OlvCloud1");
			flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
			flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
			flatVO.setNamedWhereClauseParam("clTargetType", clType);
			flatVO.setNamedWhereClauseParam("dcTargetType", dcType);
			flatVO.setNamedWhereClauseParam("olvmTargetType", olvmType);
  		}
  		// Below cloud, each type sets only the type parameters for levels under it and passes the
  		// target name in its own parameter (pOLVManager, pDatacenter, pCluster, pServer).
  		if(this.m_TargetType.equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)){
  			flatVO = getFlatVO("VTRegF_OlvManager1");
			flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
			flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
			flatVO.setNamedWhereClauseParam("clTargetType", clType);
			flatVO.setNamedWhereClauseParam("dcTargetType", dcType);
			flatVO.setNamedWhereClauseParam("pOLVManager", this.getTargetName());
  		}
  		else if(this.m_TargetType.equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)){
  			flatVO = getFlatVO("VTRegF_OlvDatacenter1");
			flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
			flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
			flatVO.setNamedWhereClauseParam("clTargetType", clType);
			flatVO.setNamedWhereClauseParam("pDatacenter", this.getTargetName());
  		}
  		else if(this.m_TargetType.equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE)){
  			flatVO = getFlatVO("VTRegF_OlvCluster1");
			flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
			flatVO.setNamedWhereClauseParam("vsTargetType", vsType);
			flatVO.setNamedWhereClauseParam("pCluster", this.getTargetName());
  		}
  		else if(this.m_TargetType.equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE)){
  			flatVO = getFlatVO("VTRegF_OlvServer1");
			flatVO.setNamedWhereClauseParam("gvmTargetType", gvmType);
			flatVO.setNamedWhereClauseParam("pServer", this.getTargetName());
  		}
		// Passing null to applyViewCriteria removes applied view criteria, so an earlier search
		// does not carry over.
		if(ifApplyViewCriteria)
			flatVO.applyViewCriteria(null);
		if(vtSearchFilterList != null){
			VTOlvCentralUtil.setViewCriteriaFromFilter(vtSearchFilterList, flatVO);
		}
		if(ifExecuteQuery)
			flatVO.executeQuery();
  	
  	}

  	
	/**
	 * These six render getters ask the matching OlvActionMenus menu whether to show itself for the
	 * current target type; they need init to have created m_actionMenus.
	 */
	public boolean getRenderOlvCloudActionMenu(){
		return getActionMenus().getOlvCloudMenu().renderMenu(getTargetType());
	}

	public boolean getRenderOlvManagerActionMenu(){
		return 	getActionMenus().getOlvManagerMenu().renderMenu(getTargetType());
	}
	
	public boolean getRenderDatacenterActionMenu(){
		return 	getActionMenus().getDatacenterMenu().renderMenu(getTargetType());
	}

	public boolean getRenderClusterActionMenu(){
		return 	getActionMenus().getClusterMenu().renderMenu(getTargetType());
	}
	
	public boolean getRenderServerActionMenu(){
		return getActionMenus().getServerMenu().renderMenu(getTargetType());
	}


	public boolean getRenderGuestVMActionMenu(){
		return getActionMenus().getGuestVMMenu().renderMenu(getTargetType());
	}



	/**
	 * Null until init creates it, so every menu getter here depends on init having run.
	 */
	public OlvActionMenus getActionMenus(){
		return m_actionMenus;
	}

	
	/**
	 * Offered for cloud, manager, datacenter and cluster targets while search is visible; server
	 * targets never get it.
	 */
	public boolean getRenderFlattenViewMenu(){
		
		if(isHideSearch())
			return false;
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)||
				this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)
				|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE ))
		{
			return true;
		}
		else return false;

	}
	
	/**
	 * Same conditions as getRenderFlattenViewMenu: hidden with the search area and limited to
	 * cloud, manager, datacenter and cluster.
	 */
	public boolean getRenderHierarchicalViewMenu(){
		
			if(isHideSearch())
				return false;
			if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)||
					this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)
					|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE ))
			{
				return true;
			}
			else return false;

		}	
	
	
	/**
	 * This one and getRenderVSOnlyViewMenu ignore hideSearch and show for cloud, manager,
	 * datacenter and cluster targets.
	 */
	public boolean getRenderGVMOnlyViewMenu(){
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)||
				this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)
				|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE ))
		{
		
			return true;
		}
		else return false;
		
	}
	
	public boolean getRenderVSOnlyViewMenu(){
		
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)||
				this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)
				|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE ))
		{

			return true;
		}
		else return false;
	}

	/**
	 * Shown for cloud, manager and datacenter targets; cluster and server targets do not get it.
	 */
	public boolean getRenderClusterOnlyViewMenu(){
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)||
				this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)){
			return true;
		}
		else return false;
	}

	/**
	 * Shown only for cloud and manager targets.
	 */
	public boolean getRenderDatacenterOnlyViewMenu(){
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)|| this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE))
		{

			return true;
		}
		else return false;
	}
		


	
	/**
	 * These six getters return the items of the matching OlvActionMenus menu, as last set up by
	 * menuRenderer.
	 */
	public List<MenuItem> getOlvCloudActionMenu(){
		return getActionMenus().getOlvCloudMenu().getMenuItems();
	}	

	public List<MenuItem> getOlvManagerActionMenu(){
		return getActionMenus().getOlvManagerMenu().getMenuItems();
	}
	

	public List<MenuItem> getDatacenterActionMenu(){
		return getActionMenus().getDatacenterMenu().getMenuItems();
	}
	

	public List<MenuItem> getClusterActionMenu(){
		return getActionMenus().getClusterMenu().getMenuItems();
	}
	

	public List<MenuItem> getServerActionMenu(){
		return getActionMenus().getServerMenu().getMenuItems();
	}
	

	public List<MenuItem> getGuestVMActionMenu(){
		return getActionMenus().getGuestVMMenu().getMenuItems();
	}
	

	
	/** Method to set Flat View.
	   * @param flatView
	   */
	  public void setFlatView(boolean flatView) {
		this.flatView = flatView;

	  }
	  
	  
	
	  /** Return Flat View Flag.
	   */
	  public boolean isFlatView() {
		return flatView;
	  }

	  public boolean isEnableExpandAll() {
		return enableExpandAll;
	  }
		  
/////////////////////////////////////Refresh /Re-render of UI components start =======
		
		public static void reloadUIComponent(String compId) {
			// Resolves compId from the view root and adds the component as a partial target so it
			// is redrawn in the partial response; a missing view root or an unknown id does
			// nothing.
			FacesContext facesContext = FacesContext.getCurrentInstance();
			UIViewRoot viewRoot = facesContext.getViewRoot();
			if (viewRoot != null) {
				UIComponent comp = viewRoot.findComponent(compId);
				if (comp != null)
					RequestContext.getCurrentInstance().addPartialTarget(comp);
			}

		}

		/**
		 * Null-safe overload for callers that already hold the component.
		 */
		public static void reloadUIComponent(UIComponent comp) {
			if (comp != null){
						RequestContext.getCurrentInstance().addPartialTarget(comp);
			}

		}
	  
	  
/////////////////////////////////////Refresh /Re-render of UI components end =======
	
	@SuppressWarnings("unchecked")
	public void tableRowSelection(SelectionEvent ev){

	// Rebuilds m_selectedTargets from the source component's selected row keys, notes whether the
	// rows share one target type, then passes count, mismatch flag, type and rows to menuRenderer
	// and redraws "m1". The event source must be a RichTreeTable in tree mode and a RichTable in
	// flat mode.
	VTOlvTargetSummary selectedRow = null;
	
	// A new list each event, so rows that were deselected drop out.
	m_selectedTargets = new ArrayList<VTOlvTarget>();
	
	if(!isFlatView()){
	
		RichTreeTable vtOlvTree = (RichTreeTable) ev.getSource();

		if(vtOlvTree == null)
			return;
		
		RowKeySet rks = vtOlvTree.getSelectedRowKeys();
	
		boolean misMatch = false;
		String type="";
		
		if(rks!=null && !rks.isEmpty()){
			Iterator rowkeyiter = rks.iterator();
			while (rowkeyiter.hasNext()) {
				List<Key> rowkeys = (List<Key>)rowkeyiter.next();
				// setRowKey moves the tree's current row to that key path so getRowData returns
				// it; afterwards the current row is left at the last selected key.
				vtOlvTree.setRowKey(rowkeys);
				selectedRow = (VTOlvTargetSummary) vtOlvTree.getRowData();
				((List) m_selectedTargets).add(selectedRow);

				try{
					// The first row's type becomes the reference and any later different type sets
					// misMatch. Example: cluster, cluster, server gives type cluster with misMatch
					// true. Any exception is printed and that row stays in the list.
					if (type.equals("")){
						type = selectedRow.getTargetType();
					}
					else{
						String newType = selectedRow.getTargetType();
						if(!newType.equals(type))
							misMatch=true;
					}
				}catch(Exception e){
					System.out.println(e);
				}
				
			}
    	    // The count is the number of selected keys; an empty selection skips this block, so
    	    // menuRenderer and the redraw run only with at least one selected row.
    	    int len = rks.getSize();
    	    getActionMenus().menuRenderer(len,misMatch,type,m_selectedTargets);
    	    // "m1" is looked up from the table's parent, so it must be reachable from that naming
    	    // container.
    	    reloadUIComponent(((UIComponent) ev.getSource()).getParent().findComponent("m1"));


		}
	}
	else{
		// The iterator binding is chosen by target type and named after the view object instance
		// executeFlatVO uses, e.g. a datacenter target resolves
		// "bindings.VTRegF_OlvDatacenter1Iterator".
		String bindingPath = "";
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE))
			bindingPath = "bindings.VTRegF_OlvCloud1Iterator";
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE))
			bindingPath = "bindings.VTRegF_OlvManager1Iterator";
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE))
			bindingPath = "bindings.VTRegF_OlvDatacenter1Iterator";
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE))
			bindingPath = "bindings.VTRegF_OlvCluster1Iterator";
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE))
			bindingPath = "bindings.VTRegF_OlvServer1Iterator";
		JUIteratorBinding iterBind = (JUIteratorBinding) AdfUtil.resolveVariable(bindingPath);
		// If the binding does not resolve, the method returns with m_selectedTargets empty and the
		// menus unchanged.
		if(iterBind == null) return;
		RowSetIterator iter = iterBind.getRowSetIterator();

		RowKeySet rks = null;
		RichTable searchTable = (RichTable) ev.getSource();
		
		if(searchTable != null) {
			rks = searchTable.getSelectedRowKeys();			
		}
		

		boolean misMatch = false;
		String type="";
		if(rks!=null && !rks.isEmpty()){
			Iterator rowkeyiter = rks.iterator();
			while (rowkeyiter.hasNext()) {
				List<Key> rowkeys = (List<Key>)rowkeyiter.next();
				// Each selected entry is a List of Key, and every Key in it is looked up through
				// the row set iterator; keys with no matching row are skipped.
				int rows = rowkeys.size();
				for(int i=0; i< rows; i++){
					selectedRow = (VTOlvTargetSummary) iter.getRow(rowkeys.get(i));
					if (selectedRow == null) {
						continue;
					}
					((List) m_selectedTargets).add(selectedRow);             

					try{
						if (type.equals("")){
							type = selectedRow.getTargetType();
						}
						else{
							String newType = selectedRow.getTargetType();
							if(!newType.equals(type))
								misMatch=true;
						}
					}catch(Exception e){
						System.out.println(e);
					}
				}
				
			}
	    	// len counts selected entries, not rows found, so with three selected keys and one
	    	// missing row m_selectedTargets holds two rows while len is 3.
	    	int len = rks.getSize();
	    	getActionMenus().menuRenderer(len,misMatch,type, m_selectedTargets);
	    	reloadUIComponent(((UIComponent) ev.getSource()).getParent().findComponent("m1"));
			}
	}
}
	

/**
 * Sets the type parameters without running a query or clearing criteria, chooses the type's
 * DefaultSearchCriteriaQuery binding, switches to flat view, redraws "pc1", clears the result
 * table's selection, then calls that binding's processQuery with the event. A type outside the
 * five leaves the expression as "".
 */
public void onAdvancedSearchQuery(QueryEvent qe) {

	//Setting the target type parameters of the flat view object
	executeFlatVO(false, false, null);
	
	String processQueryExpression = "";
	
	if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE))
		processQueryExpression = "#{bindings.DefaultSearchCriteriaQuery_OlvCloud.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE))
		processQueryExpression = "#{bindings.DefaultSearchCriteriaQuery_OlvManager.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE))
		processQueryExpression = "#{bindings.DefaultSearchCriteriaQuery_OlvDatacenter.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE))
		processQueryExpression = "#{bindings.DefaultSearchCriteriaQuery_OlvCluster.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE))
		processQueryExpression = "#{bindings.DefaultSearchCriteriaQuery_OlvServer.processQuery}";
	//invoking the query model processQuery method
	setFlatView(true);
	UIComponent comp = null;
	comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1");
	VTOlvMemberRegionDataBean.reloadUIComponent(comp);
	
	comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1:rId101");
	RichTable searchTable = (RichTable) comp;
	// Clearing the selected keys before the new results arrive keeps old selections from pointing
	// at rows of the previous result.
	if  (searchTable != null && searchTable.getSelectedRowKeys().size() > 0)
	{
   		searchTable.getSelectedRowKeys().removeAll();
	}
	
	VTOlvMemberRegionDataBean.reloadUIComponent(searchTable);
	
	FacesContext fc = FacesContext.getCurrentInstance();
	ELContext elc = fc.getELContext();
	ExpressionFactory ef = fc.getApplication().getExpressionFactory();

	// The method expression expects an Object result and one QueryEvent argument, matching the
	// processQuery signature it is invoked with.
	MethodExpression me = ef.createMethodExpression(elc,processQueryExpression, Object.class,new Class[] { QueryEvent.class });
	me.invoke(elc, new Object[] { qe });


}

/**
 * Like onAdvancedSearchQuery but uses the ImplicitViewCriteriaQuery bindings. It also calls init
 * with no filters, which selects all five types, clears applied criteria, rebuilds the menus and,
 * for targets other than server, reloads the tree data before flat view is switched on below.
 */
public void onQuickSearchQuery(QueryEvent qe) {

	executeFlatVO(false, false, null);
	
	String processQueryExpression = "";
	init(getTargetName(), getTargetType(),null);
	
	if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE))
		processQueryExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCloud.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE))
		processQueryExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvManager.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE))
		processQueryExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvDatacenter.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE))
		processQueryExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCluster.processQuery}";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE))
		processQueryExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvServer.processQuery}";
	
	//invoking the query model processQuery method
	setFlatView(true);
	UIComponent comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1");
	VTOlvMemberRegionDataBean.reloadUIComponent(comp);
		
	comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc1:rId101");
	RichTable searchTable = (RichTable) comp;
	if  (searchTable != null && searchTable.getSelectedRowKeys().size() > 0)
	{
   		searchTable.getSelectedRowKeys().removeAll();
	}
	VTOlvMemberRegionDataBean.reloadUIComponent(searchTable);
	FacesContext fc = FacesContext.getCurrentInstance();
	ELContext elc = fc.getELContext();
	ExpressionFactory ef = fc.getApplication().getExpressionFactory();

	MethodExpression me = ef.createMethodExpression(elc,processQueryExpression, Object.class,new Class[] { QueryEvent.class });
	me.invoke(elc, new Object[] { qe });

}

public void processQueryOperationListener(QueryOperationEvent event) {
	// Every operation switches the descriptor to ADVANCED mode; only MODE_CHANGE also resets the
	// region to basic search.
	QueryOperationEvent.Operation operation = event.getOperation();
	
	//Switch the mode of the query component to ADVANCED mode.
	event.getDescriptor().changeMode(QueryDescriptor.QueryMode.ADVANCED);
	if (operation.equals(QueryOperationEvent.Operation.MODE_CHANGE)) {
		showBasicSearch(event);

	}
}

/**
 * Turns advanced search off, resets the quick search and reruns the flat query, sets the basic
 * height, and redraws the third ancestor of the RichQuery source, so it depends on that nesting
 * depth.
 */
public void showBasicSearch(QueryOperationEvent actionEvent) {
	setAdvanceSearch(false);
	clearBasicSearch();
	topHeight = "30px";


	//Re rendering the the component which holds the search (criteria)and table component.
	RichQuery rq = (RichQuery)actionEvent.getSource();
	UIComponent comp = rq.getParent().getParent().getParent();
	VTOlvMemberRegionDataBean.reloadUIComponent(comp);
}

/**
 * Turns advanced search on, resets the query model and reruns the flat query, sets the taller
 * height, and redraws the fourth ancestor of the action's source component, so it depends on that
 * nesting depth.
 */
public void showAdvanceSearch(ActionEvent actionEvent) {
	setAdvanceSearch(true);
	clearAdvanceSearch();
	topHeight = "240px";

	//Re rendering the the component which holds the search (criteria)and table component.

	UIComponent comp = ((UIComponent) actionEvent.getSource()).getParent().getParent().getParent().getParent();
	VTOlvMemberRegionDataBean.reloadUIComponent(comp);
}

public void setAdvanceSearch(boolean advanceSearch) {
	this.advanceSearch = advanceSearch;
}

public boolean isAdvanceSearch() {
	return advanceSearch;
}

/**
 * Resolves the type's query model and quick query descriptor through EL, resets the model to that
 * descriptor, then reruns the flat query with applied criteria cleared and the current type
 * selection. For a type outside the five both expressions stay "".
 */
public void clearBasicSearch() {
	String 	queryModelExpression = "";
	String 	quickQueryDescriptorExpression = "";
			
	if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCloud.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCloud.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)){
			queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvManager.queryModel}";
			quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvManager.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvDatacenter.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvDatacenter.quickQueryDescriptor}";
	}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCluster.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCluster.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvServer.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvServer.quickQueryDescriptor}";
	}
	//Resetting the criteria/value
	QueryModel qm = (QueryModel)AdfUtil.evaluateExpression(queryModelExpression,QueryModel.class);
	QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(quickQueryDescriptorExpression,QueryDescriptor.class);
	qm.reset(qd);
	//Executing the view criteria.
	executeFlatVO(true, true, null);
}



/**
 * Resolves the same ImplicitViewCriteriaQuery expressions as clearBasicSearch, so both reset the
 * same query model before rerunning the flat query.
 */
public void clearAdvanceSearch() {
	String 	queryModelExpression = "";
	String 	quickQueryDescriptorExpression = "";
			
	if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCloud.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCloud.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)){
			queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvManager.queryModel}";
			quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvManager.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvDatacenter.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvDatacenter.quickQueryDescriptor}";
	}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCluster.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvCluster.quickQueryDescriptor}";
	}
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE)){
		queryModelExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvServer.queryModel}";
		quickQueryDescriptorExpression = "#{bindings.ImplicitViewCriteriaQuery_OlvServer.quickQueryDescriptor}";
	}
	//Resetting the criteria/value
	QueryModel qm = (QueryModel)AdfUtil.evaluateExpression(queryModelExpression,QueryModel.class);
	QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(quickQueryDescriptorExpression,QueryDescriptor.class);
	qm.reset(qd);
	//Executing the view criteria.
	executeFlatVO(true, true, null);
}

public String getTopHeight() {
	// Holds one of "30px", "240px" or "0px", as set by showBasicSearch, showAdvanceSearch or
	// setVtSearchParams.
	return topHeight;
}

/**
 * Maps each of the five types to its criterion page; any other type gets "".
 */
public String getCriterionRegion(){
	
	if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionCloudCriterion.jspx";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionOLVManagerCriterion.jspx";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionDatacenterCriterion.jspx";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionClusterCriterion.jspx";
	else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionServerCriterion.jspx";
	else return "";
}

/**
 * Tree mode uses the shared arrange-by page except for server targets, which always get their
 * results page. Example: a cluster target gives the arrange-by page when not flat and the cluster
 * results page when flat.
 */
public String getResultRegion(){

	if (!isFlatView() && !this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE))
		return "/vt/olvcentral/region/vtOlvRegionArrangeByView.jspx";
	else{
		if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLOUD_TYPE)){
			return "/vt/olvcentral/region/vtOlvRegionCloudResults.jspx";
		}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)){
			return "/vt/olvcentral/region/vtOlvRegionOLVManagerResults.jspx";
		}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)){
			return "/vt/olvcentral/region/vtOlvRegionDatacenterResults.jspx";
		}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE)){
			return "/vt/olvcentral/region/vtOlvRegionClusterResults.jspx";
		}
		else if(this.getTargetType().equals(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE)){
			return "/vt/olvcentral/region/vtOlvRegionServerResults.jspx";
		}
		else return "";
	}
}

public void setSelectedRowKeysHierarchy(RowKeySet rks) {
	this.m_SelectedRowKeysHierarchy = rks;
	
}
public RowKeySet getSelectedRowKeysHierarchy() {
	return m_SelectedRowKeysHierarchy;
}
public void setDisclosedRowKeysHierarchy(RowKeySet rks) {
	this.m_DisclosedRowKeysHierarchy = rks;
	
}
public RowKeySet getDisclosedRowKeysHierarchy() {
	return m_DisclosedRowKeysHierarchy;
}

	
	public  void setSelectOLVManager(boolean selectOLVM) {
		selectedTargetTypesMap.put(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE, selectOLVM);
	}
	
	public  boolean isSelectOLVManager() {
		
		// Unboxes the stored value, so an entry for this type must exist; setFilterParams stores
		// all five types on each init.
		return (selectedTargetTypesMap.get(VTOlvMemberRegionDataBean.OLV_MANAGER_TYPE)).booleanValue();
	}
	
	
	
	public  void setSelectDatacenter(boolean selectDatacenter) {
		selectedTargetTypesMap.put(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE, selectDatacenter);
	}
	
	public  boolean isSelectDatacenter() {
		return (selectedTargetTypesMap.get(VTOlvMemberRegionDataBean.OLV_DATACENTER_TYPE)).booleanValue();
	}
	
	
	public  void setSelectCluster(boolean selectCluster) {
		selectedTargetTypesMap.put(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE, selectCluster);
	}
	
	public  boolean isSelectCluster() {
		return (selectedTargetTypesMap.get(VTOlvMemberRegionDataBean.OLV_CLUSTER_TYPE)).booleanValue();
	}

	
	public  void setSelectVS(boolean selectVS) {
		selectedTargetTypesMap.put(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE, selectVS);
	}
	
	public  boolean isSelectVS() {
		return (selectedTargetTypesMap.get(VTOlvMemberRegionDataBean.OLV_SERVER_TYPE)).booleanValue();
	}
	
	public  void setSelectGVM(boolean selectGVM) {
		selectedTargetTypesMap.put(VTOlvMemberRegionDataBean.OLV_GUEST_TYPE, selectGVM);
	}
	
	
	public  boolean isSelectGVM() {
		return (selectedTargetTypesMap.get(VTOlvMemberRegionDataBean.OLV_GUEST_TYPE)).booleanValue();
	}
	
	public void setSelectedTargets(List <VTOlvTarget> selectedTargets ){
		m_selectedTargets = selectedTargets;
	}
	
	public  List <VTOlvTarget>getSelectedTargets() {

		// Before any selection a new empty list is returned and not stored, so changes to it are
		// not kept.
		if(m_selectedTargets == null )
			return new ArrayList<VTOlvTarget>();
		return m_selectedTargets;

	}
	
	public void setOutcomeToNavigate(String outcome) {
		m_outcomeToNavigate = outcome;
	}
	
	public String getOutcomeToNavigate( ){
		return m_outcomeToNavigate;
	}
	
	public void setReturnOutcome(String rOutcome){
		returnOutcome =  rOutcome;
	}
	
	public String getReturnOutcome(){
		return returnOutcome;
	}

	public void setVtOlvMemberReturnData(
			VTOlvMemberReturnData vtOlvMemberReturnData) {
		this.vtOlvMemberReturnData = vtOlvMemberReturnData;
	}

	public VTOlvMemberReturnData getVtOlvMemberReturnData() {
		return vtOlvMemberReturnData;
	}

	public List <MenuItem> getContextMenu(){
		// Both context-menu getters delegate to OlvActionMenus and need init to have run.
		return getActionMenus().getContextMenu();
	}
	
	public boolean getRenderContextMenu(){
		return getActionMenus().getRenderContextMenu();
	}

	public void setHideSearch(boolean hideSearch) {
		this.hideSearch = hideSearch;
	}

	public boolean isHideSearch() {
		return hideSearch;
	}



	public boolean isShowQueryComponent() {
		// When search is visible, exactly one of this and isShowQuickQueryComponent is true; when
		// hidden, both are false.
		return !isHideSearch() && isAdvanceSearch();
	}



	public boolean isShowQuickQueryComponent() {
		return !isHideSearch() && !isAdvanceSearch();
	}
	
	public List getRenderTargetTypeList(){
		
		// Raw list of SelectItem options built by init; null before init runs.
		return renderTargetTypeList;
	}
	 public List<String> getShowTypeList(){
		   // Holds the option values as strings, as built by init, unless replaced through
		   // setShowTypeList.
		   return this.showTypeList;
	   }
	 
	 public void setShowTypeList(List<String> param){
		   this.showTypeList = param;
	   }
		  
}
