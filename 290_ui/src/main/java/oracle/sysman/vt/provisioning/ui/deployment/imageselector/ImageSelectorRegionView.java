/*
 * Managed bean that passes image selector UI events to the page model it resolves from
 * pageFlowScope.imageSelectorPageModel when constructed. A row selection is stored on the shared
 * UI bean as a one-element list, and cancel sets the canceled flag through the model.
 */
package oracle.sysman.vt.provisioning.ui.deployment.imageselector;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * This managed bean handles the view of the image selector: it passes the row selected in the image table and the
 * cancel action on to the page model.
 */
public class ImageSelectorRegionView {

  private static final Logger _logger = Logger.getLogger(ImageSelectorRegionView.class);

  private RichTable table;

  private ImageSelectorRegionPageModel model = null;

  public ImageSelectorRegionView() {
    model =
      (ImageSelectorRegionPageModel) AdfUtil
        .resolveVariable("pageFlowScope.imageSelectorPageModel");
  }

  public void updateFilters(ActionEvent actionEvent) {
  }

  public void cancelImageSelector(ActionEvent actionEvent) {
    model.setCanceled(true);
  }

  public void selectImages(ActionEvent actionEvent) {

  }

  /**
   * Only the table's selected row data is taken, and the new list replaces any earlier selection
   * on the UI bean; if the table reports no selected row data, the list holds a single null entry.
   */
  public void handleImageRowSelection(SelectionEvent selectionEvent) {
    List<ImageEntity> selectedRows = new ArrayList<ImageEntity>();
    RichTable table = (RichTable) selectionEvent.getComponent();
    ImageEntity tempSelectedImage = (ImageEntity) table.getSelectedRowData();
    selectedRows.add(tempSelectedImage);
    model.getImageSelectorUIBean().setSelectedImages(selectedRows);
  }

  public void setTable(RichTable table) {
    this.table = table;
  }

  public RichTable getTable() {
    return table;
  }

}
