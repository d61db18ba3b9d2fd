package oracle.sysman.vt.central.model.request.view;

import oracle.jbo.ViewCriteriaItem;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class VtRequestVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public VtRequestVOImpl() {
  }

  /**
   * Override of getCriteriaItemClause to support search on v$request table
   */
  public String getCriteriaItemClause(ViewCriteriaItem vci)
  {
    String colName   = vci.getAttributeDef().getColumnName();
    if (colName != null && "DEST_TARGET_GUID".equals(colName)) {
      String val = (String)vci.getValue();
      if (null != val && val.startsWith("SearchViewCriteriaItem")) {
        String arr[] = val.split("SearchViewCriteriaItem");
        if (arr != null && arr.length == 2) {
          return "DEST_TARGET_GUID " + arr[1];
        }
      }
    }
    return super.getCriteriaItemClause(vci);
  }

}
