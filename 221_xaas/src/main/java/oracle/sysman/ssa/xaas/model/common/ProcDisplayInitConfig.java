package oracle.sysman.ssa.xaas.model.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * A class which stores the procedure types to be displayed on procedure internal selector and procedure selector page
 * Along with the type, it also stores columns, its internal key and visibility. 
 * Optionally, it also stores <code>CdpValidator</code> to add custom validation on procedure used
 */
public class ProcDisplayInitConfig
{
  private final static Logger LOGGER = Logger.getLogger(ProcDisplayInitConfig.class);

  /**
   * The procedure types to be used for display and filter.
   */
  private List<String> procTypeList;
  /*
   * Whether the procedure display is used as an internal selector.
   */
  private boolean isSelector;
  private Map<CdpColumn.ColumnType, CdpColumn> procColumnMap;
  private DpSelect selectDpType;
  private CdpValidator validator;
  private List<DpBean> selection;

  /**
   * All arguments are kept by reference; a null column map makes every column lookup return null.
   */
  public ProcDisplayInitConfig(
    List<String> dpTypeList,
    boolean isSelector,
    Map<CdpColumn.ColumnType, CdpColumn> procColumnMap,
    DpSelect select,
    CdpValidator validator)
  {
    this.procTypeList = dpTypeList;
    this.isSelector = isSelector;
    this.procColumnMap = procColumnMap;
    this.selectDpType = select;
    this.validator = validator;
  }

  /**
   * Get the procedure type list configured
   * @return procedure type list
   */
  public List<String> getProcedureTypeList()
  {
    return this.procTypeList;
  }

  public Map<CdpColumn.ColumnType, CdpColumn> getProcedureColumnMap()
  {
    return this.procColumnMap;
  }

  public CdpColumn getProcedureColumn(CdpColumn.ColumnType columnType)
  {
    if (columnType != null && this.procColumnMap != null) {
      return this.procColumnMap.get(columnType);
    }

    return null;
  }

  /**
   * Null when the column type is not configured or has no key for this procedure type.
   */
  public String getProcedurePropertyColumnKey(CdpColumn.ColumnType columnType, String procType)
  {
    if (columnType != null && procType != null && this.procColumnMap != null) {
      CdpColumn procCol = this.procColumnMap.get(columnType);
      if (procCol != null) {
        return procCol.getProcedurePropertyKey(procType);
      }
    }

    return null;
  }

  /**
   * Check whether the procedure selector is internal or part of a wizard
   * @return Internal or part of a wizard
   */
  public boolean isSelector()
  {
    return this.isSelector;
  }

  /**
   * The list is kept by reference, so clearSelection empties the caller's list too.
   */
  public void setSelection(List<DpBean> list)
  {
    this.selection = list;
  }

  public void clearSelection()
  {
    if (selection != null) {
      selection.clear();
    }
  }

  /**
   * Runs the configured validator on every selected procedure and shows an error
   * dialog when a procedure is invalid.
   * <b>Note:</b> The performance of this method will be based on how validation logic implemented.
   * @return Selection validation result
   */
  public String validateSelection()
  {
    // Stays valid when no validator is set.
    String result = "valid";

    if (validator != null) {

      // Execute the validator for all the procedures
      try {
        // A SQLException from any validator call also reaches the first catch, is logged,
        // and the result becomes invalid.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        // Validation stops at the first invalid procedure; a null selection throws and goes to the
        // general catch.
        for (DpBean bean : getSelection()) {
          validator.validateCDP(bean, conn);
        }
      }
      catch (SQLException sqlEX) {
        LOGGER.severe("Error occured in getting EM Connection", sqlEX);
        result = "invalid";
      }
      catch (Exception e) {
        LOGGER.severe("Invalid CDP", e);
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(
                "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        // The localized prefix is joined directly to the exception message, with no separator
        // added.
        String summaryMsg = resourceBundle.getString("SSA_DP_INVALID_CDP_EXCEPTION") + e.getLocalizedMessage();
        String detailMsg = "";
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg, detailMsg, false);
        result = "invalid";
      }
    }

    return result;
  }

  public List<DpBean> getSelection()
  {
    return this.selection;
  }

  /**
   * Returns which kinds of procedures (CDP, DP or both) may be selected
   * @return The supported procedure kinds
   */
  public DpSelect getSelectTypes()
  {
    return this.selectDpType;
  }

  /**
   * A enum to enable filters based on the type of procedure passed to the selector page
   */
  public enum DpSelect
  {
    CDP,
    DP,
    BOTH
  }
}
