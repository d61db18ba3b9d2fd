/*
 * Backs a compute-site map page. It supplies region, data-center and city map items and site
 * details from one ComputeSiteData object, tracks a load progress value, and fills the site list
 * for a clicked map item. While progress is zero, fetchComputeSiteData returns a new, unfetched
 * ComputeSiteData on each call and caches nothing. Once progress is above zero, the first call
 * fetches and caches the data. getloadModel is expected to be polled: the first call raises
 * progress to 10, the next loads the regions and sets 100. Marker and area clicks request infra
 * drill-down data from the page-flow DataCentersMapModel and mark it as coming from the global
 * map.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.faces.bi.component.common.UIMarker;
import oracle.adf.view.faces.bi.component.thematicMap.UIArea;
import oracle.adf.view.faces.bi.component.thematicMap.UIAreaDataLayer;
import oracle.adf.view.faces.bi.component.thematicMap.UIDataLayer;
import oracle.adf.view.faces.bi.component.thematicMap.UIPointDataLayer;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.CSite;
import oracle.sysman.vi.cloudem.model.dashboard.ComputeSiteData;
import oracle.sysman.vi.cloudem.model.dashboard.DataCentersMapModel;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.pojo.ProgressModel;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class ComputeSiteTreeMap {
  private static final Logger logger =
    Logger.getLogger("ComputeSiteTreeMap");

  private ComputeSiteData computesiteData = null;

  private DataCentersMapModel model = null;

  private List<CSite> computeSites;

  private List<CSite> computeSiteDetails;

  private List<ComputeSiteData.MapItem> regionsList;

  private List<ComputeSiteData.MapItem> dataCenterList;

  private List<ComputeSiteData.MapItem> citiesList;

  private RowKeySet selectedRow;
  
  /**
   * Starts at 0 of 100. A value of 0 means loading has not started, 10 means it has started, and
   * 100 means it is done.
   */
  private ProgressModel progress = new ProgressModel(0L, 100L);

  public void init() {
  }

  public ProgressModel getloadModel() {
    long value = progress.getValue();

    // Traced: 0 becomes 10 with no load, 10 triggers the load and becomes 100, and 100 stays 100.
    if (value < 10)
      value = 10;
    else if (value < 100) {
      long loadStart = System.currentTimeMillis();

      try {
        // Because an earlier call already set progress to 10, this call actually fetches and
        // caches the data. A failure is only logged, and progress still goes to 100.
        getRegionsList();
      } catch (Exception e) {
        logger.severe(" getloadModel fail " + e);
      }

      long loadingTime = System.currentTimeMillis() - loadStart;

      // Keep the loading indicator visible for at least two seconds
      if (loadingTime < 2000)
        try {
          // For example, a load that took 500 ms sleeps for another 1500 ms.
          TimeUnit.MILLISECONDS.sleep(2000 - loadingTime);
        } catch (InterruptedException e) {
          logger.info(" getloadModel sleep fail " + e);
        }

      value = 100;
    }

    progress.setValue(value);

    return progress;
  }

  public String getModelState() {
    // Any value below 100, including 0 and 10, reports the loading state.
    return progress.getValue() < 100 ? "model_loading" : "model_loaded";
  }

  public void setSelectedRow(RowKeySet selectedRow) {
    this.selectedRow = selectedRow;
  }

  public RowKeySet getSelectedRow() {
    return selectedRow;
  }

  public void setComputeSites(List<CSite> computeSites) {
    this.computeSites = computeSites;
  }

  public List<CSite> getComputeSites() {
    return computeSites;
  }

  public void fetchListener(PopupFetchEvent popupFetchEvent) throws Exception {
    Object valueFromExpression = null;

    // The #{source} expression is evaluated afresh each time. Only an exact UIPointDataLayer class
    // takes the first branch; anything else is cast to UIAreaDataLayer, and both are then used as
    // UIDataLayer.
    if (getValueFromExpression("#{source}").getClass().equals(UIPointDataLayer.class))
      valueFromExpression = (UIPointDataLayer) getValueFromExpression("#{source}");
    else
      valueFromExpression = (UIAreaDataLayer) getValueFromExpression("#{source}");

    ArrayList<ComputeSiteData.MapItem> mapItems = (ArrayList<ComputeSiteData.MapItem>) ((UIDataLayer) valueFromExpression).getValue();
    RowKeySet selectedRowKeys = ((UIDataLayer) valueFromExpression).getSelectedRowKeys();
    Iterator selectedIter = selectedRowKeys.iterator();
    // Only the first selected row key is used, as an Integer index into the layer's item list. At
    // least one row must be selected, because next() throws on an empty set.
    Integer selectedIndex = (Integer) selectedIter.next();
    ComputeSiteData.MapItem item = mapItems.get(selectedIndex);
    String name = item.getName();
    // Replaces the site list with the sites whose region or data center equals the clicked item's
    // name exactly.
    this.computeSites = new ArrayList<CSite>();
    Iterator it = getComputeSiteDetails().iterator();

    while (it.hasNext()) {
      CSite cs = (CSite) it.next();

      if (cs.getRegion().equals(name) || cs.getDatacenter().equals(name))
        this.computeSites.add(cs);
    }
  }

  private Object getValueFromExpression(String name) {
    FacesContext facesCtx = FacesContext.getCurrentInstance();
    Application app = facesCtx.getApplication();
    ExpressionFactory elFactory = app.getExpressionFactory();
    ELContext elContext = facesCtx.getELContext();
    Object obj =
      elFactory.createValueExpression(elContext, name, Object.class).getValue(elContext);
    return obj;
  }

  public void setComputeSiteDetails(List<CSite> computeSiteDetails) {
    this.computeSiteDetails = computeSiteDetails;
  }

  /**
   * Each getter of this kind overwrites its field from the compute-site data, so a value passed to
   * the matching setter is replaced on the next get.
   */
  public List<CSite> getComputeSiteDetails() throws Exception {
    ComputeSiteData siteData = fetchComputeSiteData();
    this.computeSiteDetails = siteData.getSiteList();

    return computeSiteDetails;
  }

  public void setRegionsList(List<ComputeSiteData.MapItem> regionsList) {
    this.regionsList = regionsList;
  }

  public List<ComputeSiteData.MapItem> getRegionsList() throws Exception {
    ComputeSiteData siteData = fetchComputeSiteData();
    this.regionsList = siteData.getRegionmiList();

    return regionsList;
  }

  public void setDataCenterList(List<ComputeSiteData.MapItem> dataCenterList) {
    this.dataCenterList = dataCenterList;
  }

  public List<ComputeSiteData.MapItem> getDataCenterList() throws Exception {
    ComputeSiteData siteData = fetchComputeSiteData();
    this.dataCenterList = siteData.getDatacmiList();

    return dataCenterList;
  }

  public void setCitiesList(List<ComputeSiteData.MapItem> citiesList) {
    this.citiesList = citiesList;
  }

  public List<ComputeSiteData.MapItem> getCitiesList() throws Exception {
    ComputeSiteData siteData = fetchComputeSiteData();
    this.citiesList = siteData.getCitiesList();

    return citiesList;
  }

  // Data is only fetched and cached once loading has started
  private ComputeSiteData fetchComputeSiteData() throws Exception {
    // A cached instance is returned as is, so data is fetched at most once per bean.
    ComputeSiteData siteData = computesiteData;

    if (siteData == null) {
      siteData = new ComputeSiteData();

      // While progress is 0, the new instance is returned unfetched and not cached, so callers get
      // whatever a ComputeSiteData holds without fetchData.
      if (progress.getValue() > 0) {  
        siteData.fetchData();
        this.computesiteData = siteData;
      }
    }

    return siteData;
  }

  public DataCentersMapModel getModel() {
    // Resolved from page-flow scope on the first call and reused afterwards.
    if (model == null)
      model =
          (DataCentersMapModel) AdfUtil.resolveVariable("pageFlowScope.dataCentersModelBean");

    return model;
  }

  public void navigateFromDataCenter(ActionEvent clickEvent) {
    UIMarker marker = (UIMarker) clickEvent.getSource();
    String dataCenter = marker.getShortDesc();
    DrillDownInfraData drillData =
      getModel().getInfraDrillDownData(dataCenter, "DataCenters", "DataCenters");
    // The flags record that the drill-down came from the global map and not from any data-center
    // bar, status bar or pie chart.
    drillData.setFromGlobalMap(true);
    drillData.setFromDCBar(false);
    drillData.setFromDCStatusBar(false);
    drillData.setFromDCPie(false);
    drillData.setBreadCrumb3(dataCenter);

  }

  public void navigateFromRegion(ActionEvent clickEvent) {
    UIArea area = (UIArea) clickEvent.getSource();
    String region = area.getShortDesc();
    // Same as the data-center case, but the area's short description is a region name and the last
    // argument is "Regions".
    DrillDownInfraData drillData =
      getModel().getInfraDrillDownData(region, "DataCenters", "Regions");
    drillData.setFromGlobalMap(true);
    drillData.setFromDCBar(false);
    drillData.setFromDCStatusBar(false);
    drillData.setFromDCPie(false);
    drillData.setBreadCrumb3(region);

  }

}
