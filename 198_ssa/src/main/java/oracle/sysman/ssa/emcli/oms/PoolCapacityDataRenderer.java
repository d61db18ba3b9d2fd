/*
 * Renders a pool's per-entity resource usage as a five-column table: entity name, entity type,
 * resource type, utilization and threshold. The column headers are localized through the given
 * ResourceBundle. render walks each entity in the pool's usage map and writes a blank separator
 * row before it. It then writes one row per resource, and only the first resource row of an entity
 * carries the entity's name and type. The table goes through the pretty table printer to out,
 * followed by an empty line.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;

public class PoolCapacityDataRenderer
{
	/**
	 * Maximum character widths for each column, applied through setMaxWidth.
	 */
	private static final int ENTITY_NAME_COL_WIDTH = 30;
    private static final int ENTITY_TYPE_COL_WIDTH = 20;
    private static final int RESOURCE_TYPE_COL_WIDTH = 20;
    private static final int RESOURCE_UTIL_COL_WIDTH = 20;
    private static final int RESOURCE_THRESHOLD_COL_WIDTH = 20;

    public static void render(PoolResourceUsageData poolData, PrintStream out, ResourceBundle m_orb) throws IOException
    {
    	TableView t = new TableView();
    	
    	// Each header is built from a column name, the bundle m_orb and a bundle key for its
    	// label.
    	ColumnHeader entityNameCol = new ColumnHeader("entityName", m_orb, "ENTITY_NAME_COL");
    	entityNameCol.setMaxWidth(ENTITY_NAME_COL_WIDTH);
        t.addHeader(entityNameCol);
        
        ColumnHeader entityTypeCol = new ColumnHeader("entityType", m_orb, "ENTITY_TYPE_COL");
        entityTypeCol.setMaxWidth(ENTITY_TYPE_COL_WIDTH);
        t.addHeader(entityTypeCol);
        
        ColumnHeader reourceTypeCol = new ColumnHeader("resourceType", m_orb, "RESOURCE_TYPE_COL");
        reourceTypeCol.setMaxWidth(RESOURCE_TYPE_COL_WIDTH);
        t.addHeader(reourceTypeCol);
        
        ColumnHeader resourceUtilCol = new ColumnHeader("resourceUtil", m_orb, "RESOURCE_UTIL_COL");
        resourceUtilCol.setMaxWidth(RESOURCE_UTIL_COL_WIDTH);
        t.addHeader(resourceUtilCol);   
        
        ColumnHeader resourceThresholdCol = new ColumnHeader("resourceThreshold", m_orb, "RESOURCE_THRESHOLD_COL");
        resourceThresholdCol.setMaxWidth(RESOURCE_THRESHOLD_COL_WIDTH);
        t.addHeader(resourceThresholdCol);   

        Map<String,EntityResourceUsageData> entityResourceUsageMap = poolData.getPoolResourceUsageMap();
        
        Map<String,ResourceUsageData> resourceUsageMap = null;
        EntityResourceUsageData entityData = null;
        ResourceUsageData resourceData = null;
        String resourceDisplayName = null;
        String resourceUtil = null;
        String resourceDisplayUtil = null;
        String resourceThreshold = null;
        String resourceUnit = null;
        
        // A null or empty usage map skips the loop, so only the header row is printed.
        if (entityResourceUsageMap != null && !entityResourceUsageMap.isEmpty())
        {
            RowView r = null;
	        for (String entityName : entityResourceUsageMap.keySet())
	        {
	        	entityData = entityResourceUsageMap.get(entityName);
	        	// A row with no cells is added first, giving a blank line before each entity; rows
	        	// are sized to the header count, which is five.
	        	r = new RowView(t.getHeaders().size());
	        	t.addRow(r);
	        	// The entity's data row starts with its name and type, and resource cells are
	        	// appended to it below.
	        	r = new RowView(t.getHeaders().size());
	        	r.add(new CellView(entityData.getEntityName()));
	        	r.add(new CellView(entityData.getEntityType()));
	        	resourceUsageMap = entityData.getResourceUsageMap();
	        	// If an entity has no resources, this row is never added, and only the blank
	        	// separator shows for that entity.
	        	for (String resourceType : resourceUsageMap.keySet())
	        	{
	        	    resourceData = resourceUsageMap.get(resourceType);
	        	    resourceUtil = resourceData.getResourceUsed();
	        	    resourceUnit = resourceData.getResourceUnit();
	        	    resourceThreshold = resourceData.getResourceThreshold();
	        	    resourceDisplayName = resourceData.getResourceDisplayName().getLocalizedString();
	        	 	r.add(new CellView(resourceDisplayName));   
	        	 	// Utilization is shown with its unit in parentheses when a unit is present;
	        	 	// for example, used "40" with unit "GB" gives "40(GB)". A null value gives an
	        	 	// empty cell.
	        	 	if (resourceUtil != null)
	        	 	{
	        	 		resourceDisplayUtil = resourceUtil;
	        	 		StringBuffer strBuffer = new StringBuffer(resourceUtil);
	        	 		if(!SSAModelUtil.isNullOrEmpty(resourceUnit))
	        	 		{
	        	 			strBuffer.append("(").append(resourceUnit).append(")");
	        	 		}
	        	 		resourceDisplayUtil = strBuffer.toString();
	        	 		r.add(new CellView(resourceDisplayUtil));
	        	 	}
	        	 	else
	        	 	{
	        	 		r.add(new CellView(""));
	        	 	}
	        	 	// A null or empty threshold still adds an empty cell, so every resource row
	        	 	// fills all five columns.
	        	 	if (!SSAModelUtil.isNullOrEmpty(resourceThreshold))
	        	 	{
	        	 		r.add(new CellView(resourceThreshold));
	        	 	}
	        	 	else
	        	 	{
	        	 		r.add(new CellView(""));
	        	 	}
	        	 	t.addRow(r);
	        	 	// Rows for further resources of the same entity start with two empty cells
	        	 	// under the name and type columns; the row left after the last resource is
	        	 	// discarded.
	        	 	r = new RowView(t.getHeaders().size());
	        	 	r.add(new CellView(""));
	        	 	r.add(new CellView(""));
	        	}
	        }
        }
        TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
        tp.printTableString(t, out);
        out.println("");
    }
}
