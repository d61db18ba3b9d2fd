/*
 * Reports an error for each cell in the context's CellTarget list whose name already appears in
 * the cell-to-grid mapping from TargetUtil, naming the grid it belongs to. SQLExceptions from the
 * lookup are rethrown as ValidationException, and the boolean field records whether any cell was
 * found.
 */
package oracle.sysman.xa.csdiscovery.declarative.validator;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;
import oracle.sysman.xa.csdiscovery.validation.IValidator;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;

public class CellValidator implements IValidator {
  ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
      EMExecutionContext.getExecutionContext().getLocale());
  /**
   * Starts true and is only ever set to false, so a failure stays recorded for the life of this
   * instance.
   */
  private boolean validationStatus = true;

  @Override
  public String getValidatorName() {
    return "CellValidator";
  }

  @Override
  public boolean validate(ValidationContext ctx) throws ValidationException {
    ctx.addMessage("In " + this.getValidatorName());

    List<CellTarget> cells = (List<CellTarget>) ctx.getCustomData("CellTarget");

    try {
      validateIfCellsAlreadyExists(cells, ctx);
    } catch (SQLException e) {
      throw new ValidationException(e);
    }

    return validationStatus;
  }

  private void validateIfCellsAlreadyExists(List<CellTarget> cells, ValidationContext ctx) throws SQLException {

    Map<String,String> cellGridMap = TargetUtil.getCellToGridMapping(cells);
    // An empty mapping only adds an informational message; the loop below then finds no matches
    // and leaves the status unchanged.
    if(cellGridMap.isEmpty())
      ctx.addMessage(msgBundle.getString("MSG_VAL_CELLS_NOT_EXISTS"));

    Set<String> cellExists = cellGridMap.keySet();
    for (CellTarget cell : cells) {
      if(cellExists.contains(cell.getCellName())) {
        validationStatus = false;
        ctx.addError("Cell:"+ cell.getCellName() +" is already part of Grid:" + cellGridMap.get(cell.getCellName()));
      }
    }
  }

}
