package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.oats.services.SettingsManager.ISettingData;
import oracle.oats.services.SettingsManager.ISettingsManager;
import oracle.oats.services.SettingsManager.ISettingsNamespace;
import oracle.oats.services.SettingsManager.SettingInfo;

/**
 * This is simply a hierarchical directory structure used to contain
 * grouped settings. Settings are subdivided into groups using namespaces.
 */
public class NamespaceNode implements ISettingsNamespace {
	/**
   * Generated serial ID
   */
  private static final long serialVersionUID = 1L;

  /** A map of the settings at this node, keyed by unqualified name. */
	private Map<String, SettingInfo>  m_settings = new HashMap<String, SettingInfo>();
	
	/** A map of the child NamespaceNodes in this hive, keyed by
	 * unqualified name. */
	private Map<String, NamespaceNode> m_children = new HashMap<String, NamespaceNode>();

	/** The parent NamespaceNode in this hive, or null if this is the top
	 * level of the hive. */
	private NamespaceNode             m_parent = null;
	
	/** The full name of this setting manager */
	private String                    m_namespace = null;
	
	/** The short name of this setting manager (what appears below m_parent) */
	private String                    m_shortName = null;
	
	/**
	 * Constructs an empty NamespaceNode
	 */
	public NamespaceNode() {
		
	}
	/**
	 * Constructs a NamespaceNode
	 * 
	 * @param parent The parent NamespaceNode (if any)
	 * @param name The name of this NamespaceNode
	 */
	public NamespaceNode(NamespaceNode parent, String name) {
		// The full name is built by joining the parent's full name, ISettingsManager.SEP and the
		// short name. A root node, or a parent with a null full name, gives a full name equal to
		// the short name.
		m_parent = parent;
		m_shortName = name;
		if (parent == null || 
			parent.getFullName() == null)
		{
			m_namespace = name;
		}
		else {
			m_namespace = parent.getFullName() + ISettingsManager.SEP + name;
		}
	}
	
	/**
	 * Returns the fully qualified name of this namespace.
	 *
	 * @return the full name of this namespace
	 */
	public String getFullName() {
		return m_namespace;
	}

	/**
	 * Returns the namespace that maps to the specified name.
	 *
	 * @param name the namespace name
	 * @return the namespace or null if none found by that name
	 */
	public ISettingsNamespace getNamespace(String name) {
		return m_children.get(name);
	}

	/**
	 * Returns the non-empty child namespaces of this namespace. This
	 * list will be empty if there are no namespaces. Does not recurse
	 * into sub-namespaces.
	 *
	 * @return a list of namespaces
	 */
	public List<ISettingsNamespace> getNamespaces() {
		List<ISettingsNamespace> list = new ArrayList<ISettingsNamespace>();
		gatherNamespaces(list, false);
		return list;
	}

	/**
	 * Returns the setting by the specified name. The name is the
	 * unqualified name of a setting at this node.
	 *
	 * @param name the name of the setting
	 * @return the setting or null if none found by that name
	 */
	public ISettingData getSetting(String name) {
		return (ISettingData) m_settings.get(name);
	}

	/**
	 * Returns the settings at this node. This list will be empty
	 * if there are no settings. Does not recurse
	 * into sub-namespaces.
	 *
	 * @return a list of settings
	 */
	public List<ISettingData> getSettings() {
		List<ISettingData> list = new ArrayList<ISettingData>();
		gatherSettings(list, false);
		return list;
	}

	/**
	 * Returns the short name of this hive.
	 *
	 * @return the short name of this hive
	 */
	public String getShortName() {
		return m_shortName;
	}

	/**
	 * Returns the namespace with the specified partial
	 * name.
	 *
	 * @param name the partial name, as known to the hive
	 */
	public ISettingsNamespace lookupNamespace(String name) {
		// Dotted names are resolved one segment at a time. For example, "a.b.c" looks up child
		// "a", then "b", then namespace "c".
		int index = name.indexOf('.');
		if (index < 0) {
			ISettingsNamespace namespace = m_children.get(name);
			if (namespace == null)
				return null;
			return namespace;
		}
		String branch = name.substring(0, index);
		String newName = name.substring(index + 1);
		NamespaceNode nextNode = m_children.get(branch);
		if (nextNode == null)
			return null;
		return nextNode.lookupNamespace(newName);
	}

	/**
	 * Returns the setting under the specified name in this
	 * namespace.
	 *
	 * @param name the partial name, as known to the hive
	 */
	public String lookupSetting(String name) {
		int index = name.indexOf('.');
		if (index < 0) {
			SettingInfo info = m_settings.get(name);
			if (info == null)
				return null;
			return info.getData();
		}
		String branch = name.substring(0, index);
		String newName = name.substring(index + 1);
		NamespaceNode nextNode = m_children.get(branch);
		if (nextNode == null)
			return null;
		return nextNode.lookupSetting(newName);
	}

	/**
	 * Returns the settings matching the query. Either
	 * returns all settings local to this namespace or a series of
	 * settings which are in namespaces under this one.
	 * 
	 * @param query the criteria query to match
	 * @return a collection of directly matching settings
	 */
	public List<ISettingData> query(String query) {
		// A null or empty query returns only the settings stored directly at this node. ANY
		// returns every setting below this node, recursively.
		if (query == null || query.length() == 0) {
			List<ISettingData> list = new ArrayList<ISettingData>();
			gatherSettings(list, false);
			return list;
		}
		if (query.equals(ISettingsManager.ANY)) {
			List<ISettingData> list = new ArrayList<ISettingData>();
			gatherSettings(list, true);
			return list;
		}
        // Only the first segment is matched here. The rest of the query goes to that child, and
        // when the last segment is reached it becomes null, so the child returns its own settings.
        String branch = query;
        String newQuery = null;
        
        int index = query.indexOf('.');
        if (index >= 0) {
        	branch = query.substring(0, index);
        	newQuery = query.substring(index + 1);
        }
        if (m_children.containsKey(branch)) {
        	NamespaceNode nextNode = m_children.get(branch);
        	return nextNode.query(newQuery);
        }
        else {
        	return new ArrayList<ISettingData>();
        }
	}

	/**
	 * Returns the namespaces matching the query. Either
	 * returns the namespaces directly under this one or a series of
	 * namespaces which are further down the hierarchy.
	 * 
	 * @param query the criteria query to match
	 * @return a collection of matching namespaces
	 */
	public List<ISettingsNamespace> queryNamespaces(String query) {
		if (query == null || query.length() == 0) {
			List<ISettingsNamespace> list = new ArrayList<ISettingsNamespace>();
			gatherNamespaces(list, false);
			return list;
		}
		if (query.equals(ISettingsManager.ANY)) {
			List<ISettingsNamespace> list = new ArrayList<ISettingsNamespace>();
			gatherNamespaces(list, true);
			return list;
		}
        String branch = query;
        String newQuery = null;
        
        int index = query.indexOf('.');
        if (index >= 0) {
        	branch = query.substring(0, index);
        	newQuery = query.substring(index + 1);
        }
        if (m_children.containsKey(branch)) {
        	NamespaceNode nextNode = m_children.get(branch);
        	return nextNode.queryNamespaces(newQuery);
        }
        else {
        	return new ArrayList<ISettingsNamespace>();
        }
	}

	/**
	 * Removes the setting or child namespace with the given name
	 * 
	 * @param name the unqualified name of the setting to remove
	 */
	public void removeSetting(String name) {
		// A name without dots removes both the setting and any child namespace with that name.
		int index = name.indexOf('.');
		if (index < 0) {
			if (m_settings.containsKey(name)) {
				m_settings.remove(name);
			}
			if (m_children.containsKey(name)) {
				m_children.remove(name);
			}
		}
		else {
			String branch = name.substring(0, index);
			String newName = name.substring(index + 1);
			if (m_children.containsKey(branch)) {
				NamespaceNode nextNode = m_children.get(branch);
	        	nextNode.removeSetting(newName);
			}
		}
	}

	/**
	 * Assigns (or modifies) a setting under this directory
	 * 
	 * @param name the name to assign to the setting
	 * @param data the setting data to store
	 */
	public void setSetting(String name, String data) {
		// A null value is stored as the empty string, so the later null checks on data always see
		// a non-null value.
		if (data == null)
			data = "";
		int index = name.indexOf('.');
		if (index < 0) {
			if (m_settings.containsKey(name)) {
				SettingInfo info = m_settings.get(name);
				String oldData = info.getData();
				if (oldData == null && data == null)
					return;
				if (data != null) {
					// Writing an equal value is skipped, so setData runs only when the value
					// actually changes.
					if (data.equals(oldData)) 
						return;
				}                       
				info.setData(data);
			}
			else {
				// The SettingInfo keeps the fully qualified name, built with '.', while the map
				// key stays the unqualified name.
				String fullName = name;
				if (m_namespace != null) {
					fullName = m_namespace + '.' + name;
				}
				SettingInfo info = new SettingInfo(fullName, data);
				m_settings.put(name, info);
			}
		}
		else {
			String branch = name.substring(0, index);
			String newName = name.substring(index + 1);
			NamespaceNode nextNode;
			// Missing intermediate namespaces are created along the way, so setting "x.y.z" builds
			// nodes "x" and "y".
			if (!m_children.containsKey(branch)) {
				nextNode = new NamespaceNode(this, branch);
				m_children.put(branch, nextNode);
			}
			else {
				nextNode = m_children.get(branch);
			}
			nextNode.setSetting(newName, data);
		}
	}
	
	/**
	 * Returns whether or not the specified setting exists
	 * 
	 * @param name the unqualified name of the setting
	 * @return whether or not the setting exists
	 */
	public boolean settingExists(String name) {
		int index = name.indexOf('.');
		if (index < 0) {
			return m_settings.containsKey(name);
		}
		else {
			String branch = name.substring(0, index);
			String newName = name.substring(index + 1);
			NamespaceNode nextNode = m_children.get(branch);
			if (nextNode == null)
				return false;
			return nextNode.settingExists(newName);
		}
	}
	
	/**
	 * Namespaces that contain no settings anywhere below them are left out. With recurse, each
	 * child is listed before its descendants.
	 */
	private void gatherNamespaces(List<ISettingsNamespace> list, boolean recurse) {
		synchronized (m_children) {
			for (NamespaceNode child : m_children.values()) {
				if (!child.isEmpty())
					list.add(child);
			}
		}
		if (!recurse)
			return;
		
		synchronized (m_children) {
			for (NamespaceNode branch : m_children.values()) {
				branch.gatherNamespaces(list, true);
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void gatherSettings(List<ISettingData> list, boolean recurse) {
		synchronized (m_settings) {
			for (SettingInfo info : m_settings.values()) {
				((List) list).add(info);
			}
		}
		if (!recurse)
			return;
		
		synchronized (m_children) {
			for (NamespaceNode branch : m_children.values()) {
				branch.gatherSettings(list, true);
			}
		}
	}
	
	/**
	 * A node is empty only when neither it nor any node below it holds a setting. This check walks
	 * the whole subtree on every call.
	 */
	private boolean isEmpty() {
		synchronized (m_settings) {
			if (m_settings.size() > 0)
				return false;
		}
		synchronized (m_children) {
			for (NamespaceNode child : m_children.values()) {
				if (!child.isEmpty()) 
					return false;
			}
		}
		return true;
	}
}
