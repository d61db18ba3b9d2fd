/*
 * Supplies the shape choices and the chosen shape for a drop-down tied to one resource provider
 * name. getShapes loads that provider's shapes on demand, turning each into a labelled choice plus
 * a name-to-shape map entry, and caches the choices until initialize clears them. Setting
 * initCurrentShape before a load makes that load preselect the first shape.
 * shapeValueChangeListener records the user's pick in currentShape.
 */
package oracle.sysman.vi.iaasconsole.ui.target.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class ShapeSelection {

    private static Logger logger = Logger.getLogger(ShapeSelection.class);

    private Map<String, Shape> shapesMap;
    private List<SelectItem> shapes;
    /**
     * When true, the next load attempt sets currentShape to the first choice and then resets this
     * flag to false.
     */
    private boolean initCurrentShape = false;
    private String currentShape;
    private String rsName;
    private String disabled;

    public ShapeSelection() {
        super();
    }

    public void initialize(String siteName, String selectionDisabled) {
        rsName = siteName;
        disabled = selectionDisabled;
        // Clearing the cached choices makes the next getShapes call load again for the new site;
        // shapesMap keeps its old content until a successful load replaces it.
        shapes = null;
    }
    
    public ShapeSelection copyShapesFrom (ShapeSelection ss) {
        // Shares the other selection's list and map instead of loading again; calling
        // ss.getShapes() may itself trigger a load on ss.
        shapes = ss.getShapes();
        shapesMap = ss.getShapesMap();
        return this;
    }

    public List<SelectItem> getShapes() {
        List<SelectItem> tmpShapes = shapes;
        StringBuffer shpDisplayName = new StringBuffer(100);

        // Loads only when no choices are cached and a provider name is set; otherwise the cached
        // list, possibly null, is returned as is.
        if (Utils.isEmpty(tmpShapes) && !Utils.isEmpty(rsName)) {
            List<Shape> lstShapes = null;
            tmpShapes = new ArrayList<SelectItem>();
            try {
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(rsName);

                lstShapes = ResourceProviderService.getShapes(rs);
                if (lstShapes != null) {
                    shapesMap = new HashMap<String, Shape>();
                    for (Shape shape : lstShapes) {
                        // Builds name (CPU: cpu, RAM: memory MB) from resource words; e.g. shape
                        // "small" with 2 CPUs and 4096 memory gives "small (CPU: 2, RAM: 4096MB)"
                        // if the resources read CPU, RAM and MB.
                        shpDisplayName.append(shape.getName()).
                                append(" (" + Utils.getResourceString("CPU") + ": ").append(shape.getCpu()).
                                append(", ").append(Utils.getResourceString("RAM") + ": ").append(shape.getMemory()).
                                append(Utils.getResourceString("MB") + ")");
                        tmpShapes.add(new SelectItem(shape.getName(),  shpDisplayName.toString()));
                        // Empties the reused buffer so the next label does not carry this one's
                        // text.
                        shpDisplayName.setLength(0);
                        shapesMap.put(shape.getName(), shape);
                    }
                    // If the service returns null, shapes stays unset and a later call tries
                    // again.
                    setShapes(tmpShapes);
                }
                // Runs only inside a load attempt, so the first shape is preselected once and the
                // flag is then cleared.
                if (initCurrentShape) {
                  setCurrentShape(getFirstShape());
                  initCurrentShape = false;
                }
            } catch (Exception e) {
                logger.severe("Failed to get list of Shapes.", e);
                String message = Utils.getResourceString("ERROR_GET_SHAPES");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
                // Keeps whatever choices were built before the failure, so the page still gets a
                // list.
                setShapes(tmpShapes);
            }
        }

        return shapes;
    }

    public void shapeValueChangeListener(ValueChangeEvent vce) {
      if (vce != null) {
        setCurrentShape((String)vce.getNewValue());
      }
    }
    
    public void setShapesMap(Map<String, Shape> shapesMap) {
        this.shapesMap = shapesMap;
    }

    public Map<String, Shape> getShapesMap() {
        return shapesMap;
    }

    public void setShapes(List<SelectItem> selectItem) {
        shapes = selectItem;
    }

    public void setCurrentShape(String currentShape)
    {
      this.currentShape = currentShape;
    }

    public String getCurrentShape()
    {
      return currentShape;
    }

    public String getFirstShape() {
      String firstShape = null;

      // Returns null when there are no choices; otherwise the value of the first choice, which is
      // a shape name.
      if (!Utils.isEmpty(shapes)) {
        SelectItem firstItem = shapes.get(0);
        Object shapeName = firstItem.getValue();
        firstShape = (String)shapeName; 
      }
      return firstShape;
    }
    
    public void setInitCurrentShape(boolean initCurrentShape)
    {
      this.initCurrentShape = initCurrentShape;
    }

    public boolean isInitCurrentShape()
    {
      return initCurrentShape;
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public String getRsName() {
        return rsName;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getDisabled() {
        return disabled;
    }

}
