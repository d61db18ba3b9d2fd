/*
 * Builds, on first request, the list of disk groups shown on the page from the rows of the
 * DiskgroupsInfo1Iterator view object. Each row is either one space category of a disk group or
 * that group's "total" row. Rows are grouped by disk group name, given a color per space name that
 * is shared by all groups, and the largest totals across groups are kept in maxPhysical and
 * maxVirtual. getSparseYn separately asks the IsSparse1Iterator whether the target, or its parent
 * cluster ASM, has sparse disk groups. Failures are logged and not rethrown, so callers may
 * receive partial or default results.
 */
package oracle.sysman.sdkInternal.db.regions.ui.pagemodel;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.graph.GraphConstants;

import org.apache.log4j.Category;

public class DiskgroupInfoPageModel extends EMObject {


  // JAVA LOGGER VARIABLE
  public static final Category s_log =
    Category.getInstance("oracle.sysman.db.adm.osm.OsmAdmin");

  private List<DiskGroupUsage> allDiskGroups;

  private Double maxPhysical;

  private String sparseYn;

  private Double maxVirtual;

  public DiskgroupInfoPageModel() {
  }

  /**
   * Null or empty means not yet computed. "N" is stored before the query, so a failed query still
   * caches "N" and is not retried. Any row with Sparsecount above zero gives "Y"; for example,
   * counts 0 and 2 yield "Y".
   */
  public String getSparseYn() {
    if(sparseYn == null || "".equals(sparseYn)) {
      sparseYn="N";
      try { 
          ViewObject isSparseVo = getAndExecuteIsSparseVo();
          while (isSparseVo.hasNext()) {
          Row row = isSparseVo.next();
          Double sparseCount = (Double) row.getAttribute("Sparsecount");
          if (sparseCount!=null && sparseCount.intValue() > 0) {
            sparseYn = "Y";
          }
        }
      } catch(Exception e) {
        s_log.error(e);
      }
    }
    return sparseYn;
  }

  public void setMaxPhysical(Double maxPhysical) {
    this.maxPhysical = maxPhysical;
  }

  public Double getMaxPhysical() {
    return maxPhysical;
  }

  public void setMaxVirtual(Double maxVirtual) {
    this.maxVirtual = maxVirtual;
  }

  public Double getMaxVirtual() {
    return maxVirtual;
  }

  /**
   * The list is built once. If reading rows fails partway, the partly filled list is kept and
   * later calls do not rebuild it.
   */
  public List<DiskGroupUsage> getAllDiskGroups() {
    if(allDiskGroups == null){
      initializeDgInfo(); 
    }
    return allDiskGroups;
  }
  
  private void initializeDgInfo(){
        
    // Called only to compute and cache the page-level sparse flag; the returned value is not
    // needed here.
    getSparseYn();
    // Both maxima start at 0.0 and only grow, so with no total rows they stay 0.0.
    maxVirtual = 0.0;
    maxPhysical = 0.0;
    
    try {
      this.allDiskGroups = new LinkedList<DiskGroupUsage>();
      // Maps each disk group name to its position in allDiskGroups, so a group's rows need not be
      // adjacent.
      Map<String, Integer> indexMap = new HashMap<String, Integer>();
      int index = -1;

      List<Color> colorList = GraphConstants.COLOR_PALETTE;
      int colorIndex = 0;

      // One map for all disk groups, so a space name gets the same color in every group. "System"
      // is fixed to palette entry 0 and "Unallocated" to white.
      Map<String, Color> spaceColorMap = new HashMap<String, Color>();
      spaceColorMap.put("System", colorList.get(0));
      spaceColorMap.put("Unallocated", Color.WHITE);

      // If the lookup failed this is null, and hasNext throws; the catch below logs it and the
      // list stays empty.
      ViewObject vo = getAndExecuteVo();


      while (vo.hasNext()) {
        Row row = vo.next();
        String diskgroup = (String) row.getAttribute("DiskGroup");
        DiskGroupUsage dgu;
        if (indexMap.containsKey(diskgroup)) {
          index = indexMap.get(diskgroup);
          dgu = allDiskGroups.get(index);
        } else {
          // index may point at an older group after a lookup, so a new group takes the list size
          // as its index and always lands at the end of the list.
          index = this.allDiskGroups.size();
          dgu = new DiskGroupUsage();
          dgu.setDgName(diskgroup);
          this.allDiskGroups.add(index, dgu);
          indexMap.put(diskgroup, index);
        }

        String space = (String) row.getAttribute("Space");
        Double physicalSize = (Double) row.getAttribute("PhysicalValue");
        Double virtualSize = (Double) row.getAttribute("VirtualValue");
        // This local variable shadows the field of the same name and only sets the group's flag.
        String sparseYn = (String) row.getAttribute("SparseYn");
        dgu.setSparseYn(sparseYn);

        // A total row sets the totals and updates the maxima, but it gets no color and no usage
        // entry.
        if ("total".equals(space)) {
          dgu.setTotalPhysicalSize(physicalSize);
          dgu.setTotalVirtualSize(virtualSize);
          
          if (physicalSize > maxPhysical) {
            maxPhysical = physicalSize;
          }
          if (virtualSize > maxVirtual) {
            maxVirtual = virtualSize;
          }
          continue;
        }

        Color color;
        if (spaceColorMap.containsKey(space)) {
          color = spaceColorMap.get(space);
        } else { 
          // New space names take palette entries 1, 2, 3 and so on, because entry 0 belongs to
          // "System". The index stops at 15, so the 16th and every later new name share entry 15.
          if (colorIndex < 15) { 
            ++colorIndex;
          }
          color = colorList.get(colorIndex);
          spaceColorMap.put(space, color);
        }
        // Unallocated space is kept apart from the per-space lists; a second Unallocated row for
        // the same group replaces the first.
        if ("Unallocated".equals(space)) {
          dgu.setPhysicalUnused(new SpaceUsageInfo(space, physicalSize, color));
          dgu.setVirtualUnused(new SpaceUsageInfo(space, virtualSize, color));
        }
        else {
          // Physical and virtual entries are added as a pair, so both lists keep the same length
          // and order.
          dgu.getDgPhysicalUsageInfo().add(new SpaceUsageInfo(space, physicalSize, color));
          dgu.getDgVirtualUsageInfo().add(new SpaceUsageInfo(space, virtualSize, color));
        }
      }


    } catch (Exception e) {
      s_log.error(e);
    }
  }

  /**
   * Binds the target name and type to the query and runs it. On failure it logs the error and
   * returns whatever it obtained, possibly null or an unexecuted view object.
   */
  private ViewObject getAndExecuteVo() { 
    ViewObject vo = null;
    BindingContext bctx = null;
    try { 
    bctx = BindingContext.getCurrent();
    BindingContainer bindings = bctx.getCurrentBindingsEntry();
    DCIteratorBinding iter = (DCIteratorBinding) bindings.get("DiskgroupsInfo1Iterator");
    vo = (ViewObject) iter.getViewObject();
    vo.setNamedWhereClauseParam("TargetName", getTargetName());
    vo.setNamedWhereClauseParam("TargetType", getTargetType());
    vo.executeQuery();
    }catch(Exception e){ 
      s_log.error(e);
    }
    return vo;
  }
  
  private ViewObject getAndExecuteIsSparseVo() { 
    ViewObject vo = null;
    BindingContext bctx = null;
    DCIteratorBinding iter = null;
    try { 
    bctx = BindingContext.getCurrent();
    BindingContainer bindings = bctx.getCurrentBindingsEntry();
    String targetName = getTargetName();
    String targetType = getTargetType();
    // A non-cluster ASM target is checked through its parent cluster ASM, if any
    if (!"osm_cluster".equals(targetType)) {
        iter = (DCIteratorBinding) bindings.get("GetParentClusterAsm1Iterator");
        try { 
          vo = (ViewObject) iter.getViewObject();
          vo.setNamedWhereClauseParam("TargetName", getTargetName());
          vo.executeQuery();
          // Each row with a non-empty cluster ASM name overwrites the target, so the last such row
          // wins. A failure here only logs a warning and keeps the original name and type.
          while (vo.hasNext()) {
            Row row = vo.next();
            String casmName = (String) row.getAttribute("Clusterasmname");
            if (casmName != null &&
                !casmName.equals("")) {
              targetName = casmName;
              targetType = "osm_cluster";
            }
          }
        }
        catch (Exception e) {
          s_log.warn(e);
        }
      }
    // Runs with the possibly redirected name and type.
    iter = (DCIteratorBinding) bindings.get("IsSparse1Iterator");
    vo = (ViewObject) iter.getViewObject();
    vo.setNamedWhereClauseParam("TargetName", targetName);
    vo.setNamedWhereClauseParam("TargetType", targetType);
    vo.executeQuery();
    }catch(Exception e){ 
      s_log.error(e);
    }
    return vo;
  }
}
