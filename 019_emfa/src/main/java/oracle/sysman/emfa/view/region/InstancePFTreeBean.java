/*
 * Holds the tree-table component passed to setTreeTable, so the instance view can fetch it and
 * reset which rows are expanded.
 */
package oracle.sysman.emfa.view.region;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;

public class InstancePFTreeBean {
	private RichTreeTable m_treeTable;
	
	public InstancePFTreeBean() {
		super();
	}

	public void setTreeTable(RichTreeTable treeTable) {
		m_treeTable = treeTable;
	}

	public RichTreeTable getTreeTable() {
		return m_treeTable;
	}
}
