/*
 * Base backing bean for a table with a delete control. Subclasses supply removeRows, and the
 * delete control's disabled state follows the table's row selection. A selection change re-renders
 * whichever of the two delete button fields is bound. The table must be bound through setTable
 * before isDeleteDisabled runs, because that method reads the field directly.
 */
package oracle.sysman.fmw.provisioning.ui.common.view;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public abstract class AbstractTableViewBean {

  protected RichCommandToolbarButton deleteButton = null;
  protected RichButton               delButton    = null;
  protected RichTable                table        = null;

  public abstract void removeRows(ActionEvent vce);

  /**
   * True when no rows are selected, including when the table returns a null key set.
   */
  public boolean isDeleteDisabled() {
    RowKeySet keys = table.getSelectedRowKeys();
    return keys == null || keys.getSize() == 0;
  }

  /**
   * Adds each bound delete button as a partial target so it is redrawn after the selection
   * changes. A null event, or a button that was never set, adds nothing.
   */
  public void tableSelectionListener(SelectionEvent selectionEvent) {
    if (selectionEvent != null) {
      if (deleteButton != null) {
        AdfUtil.addPartialTarget(deleteButton);
      }
      if (delButton != null) {
        AdfUtil.addPartialTarget(delButton);
      }
    }
  }
  public void setDeleteButton(RichCommandToolbarButton deleteButton) {
    this.deleteButton = deleteButton;
  }

  public RichCommandToolbarButton getDeleteButton() {
    return deleteButton;
  }

  public void setTable(RichTable table) {
    this.table = table;
  }

  public RichTable getTable() {
    return table;
  }

  public void setDelButton(RichButton delButton) {
    this.delButton = delButton;
  }

  public RichButton getDelButton() {
    return delButton;
  }

}
