/*
 * Models the grid target "oracle_exadata_grid" as a holder of cell targets. getAssocInstances
 * links the grid to each cell with "application_contains", after the managedBy association from
 * Target, and the grid has no properties of its own.
 */
package oracle.sysman.xa.csdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public class GridTarget extends Target
{

	List<CellTarget> cells = new ArrayList<>();

	public GridTarget(String targetName)
	{
		super("oracle_exadata_grid", targetName);
	}
	
	/**
	 * Replaces the list with the caller's list instead of appending, so later addCell calls add to
	 * that caller-owned list.
	 */
	public void addCells(List<CellTarget> cells) {
		this.cells = cells;
	}
	
	public void addCell(CellTarget cell)
	{
		cells.add(cell);
	}

	@Override
	public List<AssocInstance> getAssocInstances()
	{
		List<AssocInstance> assocs = super.getAssocInstances();
		ManageableEntity src = new ManageableEntity(getTargetType(), getTargetName());
		for (CellTarget cell : cells)
		{
			// The association carries only the cell's type and name; the cell's own properties and
			// credentials travel in its own entity.
			assocs.add(
					buildAssocInstanceObj(src, new ManageableEntity(cell.getTargetType(), cell.getTargetName()), "application_contains"));
		}
		return assocs;
	}

	@Override
	public void setTargetProperties(List<TargetProperty> props)
	{

	}

	@Override
	public List<TargetProperty> getTargetProperties()
	{
		return Collections.emptyList();
	}

	@Override
	public List<AssocTargetInstance> getAssocTargetInstances()
	{
		return Collections.emptyList();
	}
	
	public List<CellTarget> getCells() {
		return cells;
	}



}
