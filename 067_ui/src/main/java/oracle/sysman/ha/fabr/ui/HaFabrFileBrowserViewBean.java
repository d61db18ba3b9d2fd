/*
 * Backs a page where the user builds four ordered lists of host/path entries: backup paths plus
 * pre-script, post-success and post-failure script lists, each shown in an ADF table. Button and
 * table component ids choose the list: "ctb1" to "ctb4" for the backup table, and the substrings
 * "pre", "pos" and "pof" for the script tables. Handlers add host-only rows from a target
 * selector, fill in paths from a file picker, and delete or reorder selected rows; each table row
 * key is used as an Integer index into its list. A script row typically goes through
 * returnFromTargetSelector, then prepareFileBrowser, which sets up the shared file browser bean
 * from the selected row, then returnListener, which writes the picked path back. OSB target names
 * and the hosts mapped to the chosen target are loaded lazily through HaFabrWizardUtil and cached,
 * and list changes queue partial-page refreshes.
 */
package oracle.sysman.ha.fabr.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class HaFabrFileBrowserViewBean {

	/**
	 * Full client ids passed to AdfUtil.findComponent: the backup table, and the pre-script,
	 * post-success and post-failure tables inside panels pc1, pc2 and pc3.
	 */
	public static final String HOSTPATH_TAB = "emT:pc1:hostPathTable";
	public static final String PRE_TAB = "emT:pc1:preTab";
	public static final String POS_TAB = "emT:pc2:posTab";
	public static final String POF_TAB = "emT:pc3:pofTab";
	
	
    // Managed bean references
    private HaFabrFileBrowserBean           m_fileBrowserBean;
    
    // Host Selection
    private String[]                        m_selectedOSBHosts;
    /**
     * Cache for getOSBHosts; null means not built yet, and setOSBTargetName resets it to null
     * whenever the name changes.
     */
    private ArrayList<SelectItem>           m_OSBHosts   = null;
    
    // Backup Paths
    private ArrayList<HaFabrHostPath> m_backupPaths =  new ArrayList<HaFabrHostPath>();

    // Script paths
    private ArrayList<HaFabrHostPath> m_preScriptPaths =  new ArrayList<HaFabrHostPath>();
    /**
     * List order is the table row order, so the selected row keys index straight into these lists
     * and moveUp and moveDown reorder them in place.
     */
    private ArrayList<HaFabrHostPath> m_postScriptSuccessPaths =  new ArrayList<HaFabrHostPath>();
    private ArrayList<HaFabrHostPath> m_postScriptFailedPaths =  new ArrayList<HaFabrHostPath>();

    
    private String m_OSBTargetName;
    /**
     * Cache for getAllOSBTargetNames; once built it is kept, as nothing in this class resets it.
     */
    private ArrayList<SelectItem>           m_allOSBTargetNames   = null;
    
    /**
     * Returned as set only while no OSB target names exist; otherwise isShowOHBackup forces it to
     * true.
     */
    private boolean m_showOHBackup;

	private EMCredsSegmentBean m_hostCreds = null;
    
	private HaFabrTargetSelectorViewBean m_targetSelectorViewBean;
	/**
	 * The constructor adds "host" to this list, so it already holds that type when
	 * setTargetSelectorViewBean hands it to the selector.
	 */
	private List<String> m_targetTypesForTargetSelector = new ArrayList<String>();
    private static final Logger m_logger = Logger.getLogger
    ("oracle.sysman.ha.fabr.ui.HaFabrFileBrowserViewBean.class");
    
    public HaFabrFileBrowserViewBean() {
        super();
        m_targetTypesForTargetSelector.add("host");
    }

    /**
     * 
     * @param fileBrowserBean file browser bean
     */
    public void setFileBrowserBean(HaFabrFileBrowserBean fileBrowserBean) {
        this.m_fileBrowserBean = fileBrowserBean;
    }

    /**
     * 
     * @return file browser bean
     */
    public HaFabrFileBrowserBean getFileBrowserBean() {
        return m_fileBrowserBean;
    }

    
    /**
     * Expects a non-null bean, since it immediately passes this instance's target type list to it.
     */
    public void setTargetSelectorViewBean(HaFabrTargetSelectorViewBean targetSelectorViewBean) {
        m_targetSelectorViewBean = targetSelectorViewBean;
        m_targetSelectorViewBean.setTargetTypes(m_targetTypesForTargetSelector);
    }
    
    public HaFabrTargetSelectorViewBean getTargetSelectorViewBean() {
        return m_targetSelectorViewBean;
    }
    
    /**
     * A getter with a side effect: if any script list has a row, it queues a partial refresh of
     * the emT component and returns true. Backup paths alone never make it true.
     */
    public boolean getCredsNeeded() {
    	if (m_postScriptFailedPaths.size() > 0 || m_postScriptSuccessPaths.size() > 0 || m_preScriptPaths.size() > 0) {
    		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT"));
    		return true;
    	}
    	return false;
    }
    
    /**
     * Ignores the value; the property is derived from the script lists in getCredsNeeded.
     */
    public void setCredsNeeded(boolean val) {
    	
    }
    
    /**
     * Sets up the shared file browser for a script table before the picker opens. The button id
     * picks the table and list, and the selected row keys index that list. The browser gets single
     * selection, no credential segment, one host, and a starting path derived from the row's
     * current path. It returns without touching the browser when the id is unknown or nothing is
     * selected.
     */
    public void prepareFileBrowser(ActionEvent event) {
        String componentId = event.getComponent().getId();
        String tableStr;
        ArrayList compArray;
        RowKeySet rks = null;
        // Order matters because ids are matched by substring: an id containing both "pre" and
        // "pos" is treated as a pre-script button.
        if (preScriptId(componentId)) {
           tableStr = PRE_TAB;
           compArray = m_preScriptPaths;
        }else if (postScriptSuccessId(componentId)) {
           tableStr = POS_TAB;
           compArray = m_postScriptSuccessPaths;
        }else if (postScriptFailedId(componentId)) {
           tableStr = POF_TAB;
           compArray = m_postScriptFailedPaths;
        } else {
           m_logger.severe("HaFabrFileBrowserViewBean: Unknown component: " + componentId);
           return;
        }
                                  
        RichTable table = (RichTable) (AdfUtil.findComponent(tableStr));
        if (table != null) {
          rks = table.getSelectedRowKeys();
        }
        if (rks == null || rks.size() == 0 || compArray == null) {
           return;
        }
        
        Iterator iterator = rks.iterator();
        // Holds exactly one host; with several selected rows each loop pass overwrites it, so the
        // last row the iterator yields wins.
        String[]            hosts = new String[1];
        HaFabrHostPath hostPath = null;
    
        while (iterator.hasNext()) {
          Integer  index = (Integer) iterator.next();
          hostPath = (HaFabrHostPath) compArray.get(index);
          hosts[0] = hostPath.getHost();
        }
    
        if (m_fileBrowserBean != null) {
          m_fileBrowserBean.setCredentialSegmentBean(null);
          m_fileBrowserBean.setHosts(hosts);
    
          m_fileBrowserBean.setSelectionType("single");
    
          // A host-only row created by addPath has no path yet, so the browser then gets a null
          // starting path.
          if (hostPath != null && hostPath.getPath() != null) {
            String path = FabrUtil.getPathNameFromPath(hostPath.getPath());
            m_fileBrowserBean.setStartingPath(path);
          } else {
            m_fileBrowserBean.setStartingPath(null);
          }
        }
        AdfUtil.addPartialTarget(table);
      }
	
	/**
	 * True when the id contains "pre" anywhere; null gives false. The two checks below match "pos"
	 * and "pof" the same way, so an id like "emT:pc3:prepospof" satisfies all three.
	 */
	public boolean preScriptId(String id) {
		if (id != null && id.contains("pre")) {
			return true;
		}
		return false;
	}


	public boolean postScriptSuccessId(String id) {
		if (id != null && id.contains("pos")) {
			return true;
		}
		return false;
	}
	

	public boolean postScriptFailedId(String id) {
		if (id != null && id.contains("pof")) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Queues partial refreshes of the pre-script panel and the emT:ph1 component; the two methods
	 * below do the same for pc2/ph2 and pc3/ph3.
	 */
	public void refreshPreScripts() {
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc1"));
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:ph1"));
	}
	
	


	public void refreshPostScriptSuccess() {
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc2"));
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:ph2"));
	}
	
	
	public void refreshPostScriptFailed() {
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc3"));
		AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:ph3"));
	}
	
    
    /**
     * Adds one host-only row per target picked in the selector, reading the picks from the
     * selector bean rather than from the event's return value. Unlike the else-if chains
     * elsewhere, these checks are independent, so an id matching several of "pre", "pos" and "pof"
     * adds each target to every matching list. "ctb1", compared ignoring case, adds to the backup
     * list.
     */
    public void returnFromTargetSelector (ReturnEvent event) {
    	
    	TargetSelectorUIBean ret = (TargetSelectorUIBean) event.getReturnValue();
        String componentId = event.getComponent().getId();
        boolean addAll = false;
        
        if (componentId != null && componentId.equalsIgnoreCase("emT:pc3:prepospof")) {
        	addAll = true;
        }
        
        List<TargetSelectorTarget> selectedTargets = m_targetSelectorViewBean.getSelectedTargets();
        for (int i = 0 ; i < selectedTargets.size(); i++) {
        	TargetSelectorTarget target = selectedTargets.get(i);
        	if (componentId != null && componentId.equalsIgnoreCase("ctb1")) {
        		addPath(m_backupPaths, target);
        	}
        	if (preScriptId(componentId)) {
        		addPath(m_preScriptPaths, target);
        		refreshPreScripts();
        	}
        	if (postScriptSuccessId(componentId)) {
        		addPath(m_postScriptSuccessPaths, target);
        		refreshPostScriptSuccess();
        	}
        	if (postScriptFailedId(componentId)) {
        		addPath(m_postScriptFailedPaths, target);
        		refreshPostScriptFailed();
        	}
        }
        // Runs even when no target was picked, so the credential components are redrawn after
        // every return from the selector.
        refreshHostCreds();
    }
    
    /**
     * Skips either component if findComponent does not return it.
     */
    public void refreshHostCreds() {
		UIComponent component = AdfUtil.findComponent("emT:ph4");
		if (component != null) {
			AdfUtil.addPartialTarget(component);
		}
		
		component = AdfUtil.findComponent("emT:pgl1");
		if (component != null) {
			AdfUtil.addPartialTarget(component);
		}
    }
    
    /**
     * Creates a row with only the host set; returnListener later fills in its path through
     * updatePath. The contains check uses HaFabrHostPath.equals, which compares host ignoring case
     * and path exactly.
     */
    private void addPath(ArrayList<HaFabrHostPath> paths, TargetSelectorTarget target) {

    	HaFabrHostPath hostPath = new HaFabrHostPath();
    	hostPath.setHost(target.getTargetName());
    	if (!paths.contains(hostPath)){
    		paths.add(hostPath);
    	}
    	
    }

    
    /**
     * Return listener for Pick Files and Folders dialog
     * @param event
     */
    public void  returnListener(ReturnEvent event) {

        String componentId = event.getComponent().getId();
        // Each element is expected to be a map carrying "host", "isDirectory", "path" and "name";
        // a null result changes nothing.
        ArrayList selFiles = (ArrayList) event.getReturnValue();
        
        if (selFiles == null) {
            return;
        }
        
        for (int i = 0; i < selFiles.size(); i++) {
            HaFabrHostPath hostPath    = new HaFabrHostPath();
            Map             oneRow      = (Map) selFiles.get(i);
            hostPath.setHost((String) oneRow.get("host"));
            
            Boolean         isDir       = (Boolean) oneRow.get("isDirectory");
            String          parentPath  = (String) oneRow.get("path");
            String          filename    = (String) oneRow.get("name");
            
            String type = isDir.equals(true) ? "dir" : "file";
            // Joins parent and name with exactly one slash: "/u01/app" and "run.sh" give
            // "/u01/app/run.sh", while "/" and "tmp" give "/tmp".
            hostPath.setPath(parentPath + (parentPath.endsWith("/") ? "" : "/") + filename);
            boolean bIsDir = isDir.equals(true);
            hostPath.setIsDir(bIsDir);
            
            // A backup pick appends a new row unless an equal one exists (same host ignoring case,
            // same path). A script pick overwrites the path of the rows selected in that script
            // table and keeps each row's host and directory flag. With several picked files, the
            // last one processed wins.
            if (componentId != null && componentId.equalsIgnoreCase("ctb1")) {
                if (!m_backupPaths.contains(hostPath)) {
                	m_backupPaths.add(hostPath);
                }
            }  else if ( preScriptId(componentId)) {
                RichTable table = (RichTable) (AdfUtil.findComponent(PRE_TAB));
                RowKeySet rks = table.getSelectedRowKeys();
                updatePath(rks, m_preScriptPaths, hostPath);
            } else if (postScriptSuccessId(componentId)){
                RichTable table = (RichTable) (AdfUtil.findComponent(POS_TAB));
                RowKeySet rks = table.getSelectedRowKeys();
                updatePath(rks, m_postScriptSuccessPaths, hostPath);
            } else if (postScriptFailedId(componentId)){
                RichTable table = (RichTable) (AdfUtil.findComponent(POF_TAB));
                RowKeySet rks = table.getSelectedRowKeys();
                updatePath(rks, m_postScriptFailedPaths, hostPath);
            }
        }
    }

    public String getOSBTargetName() {
        return m_OSBTargetName;
    }

    /**
     * Clearing the cache on any change, including to or from null, makes the next getOSBHosts call
     * load hosts for the new name.
     */
    public void setOSBTargetName(String osbName) {
        if (!Objects.equals(osbName, m_OSBTargetName)) {
            m_OSBHosts = null;
        }
        m_OSBTargetName = osbName;
    }

    /**
     * "ctb2" means the backup table; otherwise the id is matched on "pre", "pos" and "pof", and
     * the first match wins. Script tables are refreshed right away, and the credential area is
     * refreshed for every id.
     */
    public void delete(ActionEvent event) {
        String comp = event.getComponent().getId();
        if (comp != null && comp.equals("ctb2")) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(HOSTPATH_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            delete(rks, m_backupPaths);
        } else if (preScriptId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(PRE_TAB));
            RowKeySet rks = table.getSelectedRowKeys();
            delete(rks, m_preScriptPaths);
            refreshPreScripts();
        } else if (postScriptSuccessId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POS_TAB));
            RowKeySet rks = table.getSelectedRowKeys();
            delete(rks, m_postScriptSuccessPaths);
            refreshPostScriptSuccess();
        } else if (postScriptFailedId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POF_TAB));
            RowKeySet rks = table.getSelectedRowKeys();
            delete(rks, m_postScriptFailedPaths);
            refreshPostScriptFailed();
        }
        
        refreshHostCreds();
    }

    /**
     * Row keys must be Integer list indexes. Example: keys {1,3} on five rows remove index 3, then
     * index 1. The selection is cleared afterward because its indexes would otherwise point at
     * shifted rows.
     */
    private void delete(RowKeySet rks, ArrayList<HaFabrHostPath> hostPaths) {
        Iterator iterator = rks.iterator();
        List<Integer> indexes = new ArrayList<Integer>();
        while (iterator.hasNext()) {
            indexes.add((Integer) iterator.next());
        }
        // Removes from the highest index down so earlier removals do not shift later ones.
        Collections.sort(indexes, Collections.reverseOrder());
        for (Integer index : indexes) {
            hostPaths.remove(index.intValue());
        }
        rks.clear();
    }
    
    /**
     * Gives every selected row the new entry's path; the host and directory flag of those rows
     * stay unchanged.
     */
    private void updatePath(RowKeySet rks, ArrayList<HaFabrHostPath> hostPaths, HaFabrHostPath newHostPath) {
        Iterator iterator = rks.iterator();
        while (iterator.hasNext()) {
            Integer index = (Integer) iterator.next();
            HaFabrHostPath hostPath = hostPaths.get(index);
            hostPath.setPath(newHostPath.getPath());
        }
    }

    /**
     * Dispatches like delete, with "ctb3" meaning the backup table; no partial refresh is queued
     * here.
     */
    public void moveUp(ActionEvent event) {
        String comp = event.getComponent().getId();
        if (comp != null && comp.equals("ctb3")) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(HOSTPATH_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveUp(rks, m_backupPaths);
        } else if (preScriptId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(PRE_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveUp(rks, m_preScriptPaths);
        }else if (postScriptSuccessId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POS_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveUp(rks, m_postScriptSuccessPaths);
        }else if (postScriptFailedId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POF_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveUp(rks, m_postScriptFailedPaths);
        }
    }
 
    /**
     * Swaps each selected row with the one above it, in the order the key set iterates; a row at
     * index 0 stays put. Example: [A,B,C] with key 2 becomes [A,C,B].
     */
    private void moveUp(RowKeySet rks, ArrayList<HaFabrHostPath> hostPaths) {
        Iterator iterator = rks.iterator();
        while (iterator.hasNext()) {
            Integer index = (Integer) iterator.next();
    
            int pos = index;
            int size = hostPaths.size();
    
            if (pos > 0) {
                HaFabrHostPath temp = hostPaths.get(pos - 1);
                hostPaths.set(pos - 1, hostPaths.get(pos));
                hostPaths.set(pos, temp);
            }
        }
    }

    /**
     * "ctb4" means the backup table; otherwise the same substring dispatch as moveUp applies.
     */
    public void moveDown(ActionEvent event) {
        String comp = event.getComponent().getId();
        if (comp != null && comp.equals("ctb4")) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(HOSTPATH_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveDown(rks, m_backupPaths);
        } else if (preScriptId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(PRE_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveDown(rks, m_preScriptPaths);
        } else if (postScriptSuccessId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POS_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveDown(rks, m_postScriptSuccessPaths);
        } else if (postScriptFailedId(comp)) {
        	RichTable table = (RichTable) (AdfUtil.findComponent(POF_TAB));
        	RowKeySet rks = table.getSelectedRowKeys();
            moveDown(rks, m_postScriptFailedPaths);
        }
    }

    private void moveDown(RowKeySet rks, ArrayList<HaFabrHostPath> hostPaths) {
        Iterator iterator = rks.iterator();
        List<Integer> indexes = new ArrayList<Integer>();
        while (iterator.hasNext()) {
            indexes.add((Integer) iterator.next());
        }
        // Moves the highest rows first so a row already moved is not moved again.
        Collections.sort(indexes, Collections.reverseOrder());
        // bottom is the highest index a row may still move down from. Example with rows 0 to 3:
        // keys {2,3} leave both in place, because 3 is already last (bottom becomes 2) and 2 then
        // sits at bottom (bottom becomes 1), so the block keeps its order. Keys {1,3} move only
        // row 1, down to index 2.
        int bottom = hostPaths.size() - 1;
        for (Integer index : indexes) {
    
            int pos = index;
    
            if (pos < bottom) {
                HaFabrHostPath temp = hostPaths.get(pos + 1);
                hostPaths.set(pos + 1, hostPaths.get(pos));
                hostPaths.set(pos, temp);
            } else {
                bottom = pos - 1;
            }
        }
    }

    /**
     * Built once per OSB target name and cached. While no name is set it returns null without caching, so a
     * later call retries after the name is set. An empty list is cached if no hosts are mapped.
     */
    public ArrayList<SelectItem> getOSBHosts() {
        if ( m_OSBHosts != null) {
            return m_OSBHosts;
        }
        
        String osbTargetName = getOSBTargetName();
        if (osbTargetName == null || osbTargetName.length() == 0) {
            return m_OSBHosts;
        }
        
        m_OSBHosts = new ArrayList<SelectItem>();
        ArrayList<String> mappedHosts = HaFabrWizardUtil.getOSBMappedHosts(osbTargetName);
        if (mappedHosts != null) {
            for (int i = 0; i < mappedHosts.size(); i++) {
                m_OSBHosts.add(new SelectItem(mappedHosts.get(i)));
            }
        }

        // Needs m_fileBrowserBean to be injected; the list is handed to it each time the cache is
        // rebuilt.
        m_fileBrowserBean.setHosts(m_OSBHosts);
        return m_OSBHosts;
    }

    /**
     * Loaded once from HaFabrWizardUtil.getAllOSBHosts and cached, staying empty if that returns
     * null; each name becomes a SelectItem whose value is the name.
     */
    public ArrayList<SelectItem> getAllOSBTargetNames() {
        if ( m_allOSBTargetNames != null) {
            return m_allOSBTargetNames;
        }
        m_allOSBTargetNames = new ArrayList<SelectItem>();
        ArrayList<String> allOSBHosts = HaFabrWizardUtil.getAllOSBHosts();
        if (allOSBHosts != null) {
            for (int i = 0; i < allOSBHosts.size(); i++) {
                m_allOSBTargetNames.add(new SelectItem(allOSBHosts.get(i)));
            }
        }
        return m_allOSBTargetNames;
    }
    
    /**
     * Although a getter, it sets the current OSB target name to the first available name, so
     * ["osbA","osbB"] yields "osbA"; it returns "" when there are none. It assigns the field
     * directly, so unlike setOSBTargetName it does not reset the cached host list.
     */
    public String getSelectedOSBTargetName() {
        ArrayList<SelectItem> items = getAllOSBTargetNames();
        if (items != null && items.size() > 0) {
            SelectItem item = items.get(0);
            this.m_OSBTargetName = (String) item.getValue();
            return this.m_OSBTargetName;
        }
        return "";
    }
    
    public void setBackupPaths(ArrayList<HaFabrHostPath> m_backupPaths) {
        this.m_backupPaths = m_backupPaths;
    }

    public ArrayList<HaFabrHostPath> getBackupPaths() {
        return m_backupPaths;
    }
    
    /**
     * Row count for the backup table, or 0 when the list has been set to null.
     */
    public int getPathRowSize() {
        if (m_backupPaths != null) {
            return m_backupPaths.size();
        }
        return 0;
    }

    public boolean getShowHost() {
        // Called for its side effect of building the host cache once a target name is set.
        getOSBHosts();
        // no host list exists until an OSB target name is set
        if (m_OSBHosts == null || m_OSBHosts.size() == 0 ) {
            return false;
        }
        return true;
    }

    public void setShowOHBackup(boolean showOHBackup) {
        this.m_showOHBackup = showOHBackup;
    }

    /**
     * Once any OSB target name exists, this reports true and overwrites the stored value;
     * setShowOHBackup only takes effect while there are none.
     */
    public boolean isShowOHBackup() {
        if (getAllOSBTargetNames() == null || getAllOSBTargetNames().size() == 0) {
            return m_showOHBackup;
        }
        m_showOHBackup = true;
        return m_showOHBackup;
    }

    /**
     * Counts the cached target-name list, building it on first use.
     */
    public int getOSBTargetNameCount() {
        if (getAllOSBTargetNames() != null) {
            return getAllOSBTargetNames().size();
        }
        return 0;
    }
    
    public void setHostCreds(EMCredsSegmentBean m_hostCreds) {
        this.m_hostCreds = m_hostCreds;
    }

    public EMCredsSegmentBean getHostCreds() {
        return m_hostCreds;
    }

    public void setPreScriptPaths(ArrayList<HaFabrHostPath> m_preScriptPaths) {
        this.m_preScriptPaths = m_preScriptPaths;
    }

    /**
     * Unlike getPathRowSize, the script size getters assume the list was never set to null.
     */
    public int getPreScriptPathsSize() {
        return m_preScriptPaths.size();
    }

    public ArrayList<HaFabrHostPath> getPreScriptPaths() {
        return m_preScriptPaths;
    }

    public void setPostScriptSuccessPaths(ArrayList<HaFabrHostPath> m_postScriptSuccessPaths) {
        this.m_postScriptSuccessPaths = m_postScriptSuccessPaths;
    }

    public ArrayList<HaFabrHostPath> getPostScriptSuccessPaths() {
        return m_postScriptSuccessPaths;
    }

    public int getPostScriptSuccessPathsSize() {
        return m_postScriptSuccessPaths.size();
    }
    
    public void setPostScriptFailedPaths(ArrayList<HaFabrHostPath> m_postScriptFailedPaths) {
        this.m_postScriptFailedPaths = m_postScriptFailedPaths;
    }

    public ArrayList<HaFabrHostPath> getPostScriptFailedPaths() {
        return m_postScriptFailedPaths;
    }

    public int getPostScriptFailedPathsSize() {
        return m_postScriptFailedPaths.size();
    }
    

    public boolean isPofRowSelected() {
    	return isScriptRowSelected(POF_TAB);
    }
    
    public boolean isPosRowSelected() {
    	return isScriptRowSelected(POS_TAB);
    }
    
    public boolean isPreRowSelected() {
    	return isScriptRowSelected(PRE_TAB);
    }
    
    
    /**
     * Looks the table up by full client id; a missing table or an empty selection both give false.
     */
    public boolean isScriptRowSelected(String tableStr) {
        RichTable table = (RichTable) (AdfUtil.findComponent(tableStr));
        if (table == null) {
        	return false;
        }
        RowKeySet rks = table.getSelectedRowKeys();

        if (rks == null || rks.size() == 0) {
            return false;
        }

        return true;
    }
    

    /**
     * Compares the table's local id, not the full client ids in the constants, and refreshes the
     * panel containing the table whose selection changed; other ids are ignored.
     */
    public void selectScripts(SelectionEvent se) {
        
        String componentId = se.getComponent().getId();
        if (componentId != null && componentId.equals("preTab")) {
            AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc1"));
        } else if (componentId != null && componentId.equals("posTab")) {
            AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc2"));
        } else if (componentId != null && componentId.equals("pofTab")) {
            AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc3"));
        }
    }

}
