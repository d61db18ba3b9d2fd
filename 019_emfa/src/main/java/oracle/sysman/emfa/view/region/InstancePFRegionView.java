/*
 * Backs a tree table of instance entries with a simple search and an advanced search. After the
 * bean is built, it reads the view-scoped region model and wraps that model's rows in a tree model
 * whose child lists come from each row's "children" property. Each search writes criteria into the
 * model's search-values object and runs the model's search. It then rebuilds the tree and, when
 * the model reports a filtered result, expands every row of the table held by the companion tree
 * bean. The per-field getters and setters all read and write that same search-values object.
 */
package oracle.sysman.emfa.view.region;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.InstancePFInfo;
import oracle.sysman.emfa.model.region.InstancePFRegionModel;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class InstancePFRegionView {

	/**
	 * Replaced on every rebuild and served to the page by getInstancePFTree; it is null until
	 * initializeData has run.
	 */
	protected   TreeModel                    m_treeModel;

	private String  m_searchString;
	
	private static final String SEARCH_FOR_NAME = "name";
	/**
	 * Chooses the field that simple search fills: "name" sends the text to the display name, and
	 * any other value sends it to the type.
	 */
	private String m_searchForString = SEARCH_FOR_NAME;

	public InstancePFRegionView() {
		super();
	}
	/**
	 * Runs once after the container creates the bean and builds the first tree, passing false so
	 * the expansion state of the table is left as it is.
	 */
	@PostConstruct
	public void initializeData()
	{
		InstancePFRegionModel model = getInstancePFModel();
		populateInstancePFTable (model, false);
	}

	/**
	 * Rebuilds m_treeModel from model.getTableInfo(). Only when searchJustDone is true does it
	 * change expansion: it clears the table's disclosed keys, then marks every row of the new tree
	 * as disclosed if any rows exist.
	 */
	private  void populateInstancePFTable(InstancePFRegionModel model, boolean searchJustDone) {
			List<InstancePFInfo> nodes = model.getTableInfo();
			m_treeModel    = new ChildPropertyTreeModel(nodes, "children");
			// After a search, expand all rows of the filtered tree
			if(searchJustDone) {
				RichTreeTable treeTable = getTreeTable();
	
			if (treeTable != null) {
				RowKeySet currentDisclosedRowKeySet = treeTable.getDisclosedRowKeys();
				if (currentDisclosedRowKeySet != null)
				{
					// Clearing first means an empty search result leaves nothing expanded, because
					// a new key set is only installed when nodes is non-empty.
					currentDisclosedRowKeySet.clear();
				}
	
				if (nodes != null && !nodes.isEmpty()) {
	
					RowKeySet disclosedRowKeySet = new RowKeySetTreeImpl();
					// The key set is bound to the new tree model before addAll, so addAll covers
					// the nodes of this tree and not of the one it replaced.
					disclosedRowKeySet.setCollectionModel(m_treeModel);
					disclosedRowKeySet.addAll();
	
					treeTable.setDisclosedRowKeys(disclosedRowKeySet);
	          
				}
			}
		}
	}
	
	/**
	 * Dereferences the bean without a null check, so the expression must resolve to a bean. The
	 * table it returns may still be null, and populateInstancePFTable allows for that.
	 */
	private RichTreeTable getTreeTable() {
		InstancePFTreeBean bean = getInstancePFTreeBean();
		return bean.getTreeTable();	
	}
	
	/**
	 * Looks the bean up by expression on each call, so the result is whatever table was last
	 * passed to setTreeTable.
	 */
	public InstancePFTreeBean getInstancePFTreeBean() {
		return (InstancePFTreeBean)AdfUtil.evaluateExpression("#{InstancePFTreeBean}", InstancePFTreeBean.class);
	}
		

	public  TreeModel getInstancePFTree() {
		return m_treeModel;
	}

	/**
	 * Resolved from view scope on each call, so all search getters and setters in one view act on
	 * the same model instance.
	 */
	public InstancePFRegionModel getInstancePFModel() {
		InstancePFRegionModel model = null;
		   model = (InstancePFRegionModel)AdfUtil.evaluateExpression("#{viewScope.InstancePFRegionModel}", InstancePFRegionModel.class);
		return model;
	}

	/**
	 * For example, with search-for "name" and text "db", the display name becomes "db" and the
	 * type becomes null. Other criteria keep any earlier values and still take part in
	 * doAdvancedSearch. The tree is then expanded only if isReturnFilteredTable is true.
	 */
	public void simpleSearch(ActionEvent actionEvent) {
		
		InstancePFRegionModel model = getInstancePFModel();
		if(m_searchForString.equals(SEARCH_FOR_NAME))	{
			setNameSrchStr(m_searchString);
			setTypeSrchStr(null);
		}	else	{
			setTypeSrchStr(m_searchString);
			setNameSrchStr(null);
		}
		model.doAdvancedSearch();
		boolean searchInProgress = model.isReturnFilteredTable();
		populateInstancePFTable(model, searchInProgress);
		
	}
	
	/**
	 * Searches with whatever criteria the advanced form has already written through the SrchStr
	 * setters.
	 */
	public void advancedSearch_SearchButton(ActionEvent actionEvent) {
		InstancePFRegionModel model = getInstancePFModel();
		model.doAdvancedSearch();
		boolean searchInProgress = model.isReturnFilteredTable();
		populateInstancePFTable(model, searchInProgress);
	}

	/**
	 * The facet name comes from the model, so it follows the mode set by the two link handlers.
	 */
	public String getCurrent_facet()
	{
		InstancePFRegionModel model = getInstancePFModel();
		return model.getCurrent_facet();
	}
	/**
	 * Only switches the model to simple mode and runs no search, so the tree keeps its current
	 * rows.
	 */
	public void advanceSearch_SimpleLink(ActionEvent actionEvent) {
		InstancePFRegionModel model = getInstancePFModel();
		model.setSimpleSearchMode(true);
	}

	/**
	 * Switches the model out of simple mode without running a search.
	 */
	public void search_AdvancedLink(ActionEvent actionEvent)
	{
		InstancePFRegionModel model = getInstancePFModel();
		model.setSimpleSearchMode(false);
	}

	public void setSearchString(String searchString)
	{
		m_searchString = searchString;
	}

	public String getSearchString()
	{
		return m_searchString;
	}
	
	public void setSearchForString(String searchForString) {
		m_searchForString = searchForString;
	}
	
	public String getSearchForString() {
		return m_searchForString;
	}

	
	/**
	 * Each SrchStr setter writes one field of the model's search-values object. Values therefore
	 * outlive a single request for as long as the view-scoped model does.
	 */
	public void setNameSrchStr (String nameSrchStr) {		
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setDisplayName(nameSrchStr);
	}
	
	public void setTypeSrchStr (String typeSrchStr) { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setType(typeSrchStr);
	}

	public void setCommentSrchStr (String comment) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setComment(comment);
	}
	public void setContactSrchStr (String contact) { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setContact(contact);
	}
	public void setDepartmentSrchStr (String department) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setDepartment(department);
	}
	public void setLifecycleStatusSrchStr (String lifecycleStatus) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setLifecycleStatus(lifecycleStatus);
	}

	public void setLineOfBusinessSrchStr (String lineOfBusiness) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setLineOfBusiness(lineOfBusiness);
	}
	public void setLocationSrchStr (String location) { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setLocation(location);
	}
	public void setTargetVersionSrchStr (String targetVersion) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setTargetVersion(targetVersion);
	}
	public void setCostCenterSrchStr (String costCenter) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setCostCenter(costCenter);
	}
	public void setCustSupportIdSrchStr (String custSupportId) {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		searchValues.setCustSupportId(custSupportId);
	}
	
	/**
	 * The matching getters read the same fields back, so the form shows the criteria currently
	 * stored in the model.
	 */
	public String getNameSrchStr () {		
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getDisplayName();
	}
	
	public String getTypeSrchStr () { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getType();
	}

	public String getCommentSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getComment();
	}
	public String getContactSrchStr () { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getContact();
	}
	public String getDepartmentSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getDepartment();
	}
	public String getLifecycleStatusSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getLifecycleStatus();
	}

	public String getLineOfBusinessSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getLineOfBusiness();
	}
	public String getLocationSrchStr () { 
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getLocation();
	}
	public String getTargetVersionSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getTargetVersion();
	}
	public String getCostCenterSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getCostCenter();
	}
	public String getCustSupportIdSrchStr () {
		InstancePFRegionModel model = getInstancePFModel();
		InstancePFInfo searchValues = model.getSearchValues();
		return searchValues.getCustSupportId();
	}

}
