/*
 * View object for guest state rows. Its query methods only delegate to the EM base, and
 * addRowAttribute lets callers fill a row attribute by name.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class VTOlvGvmStateVOImpl extends EMViewObjectImpl
{

    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvGvmStateVOImpl()
    {
    }
    
    
    protected void executeQueryForCollection(Object qc,
                                           Object[] params, int noUserParams)
    {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    protected boolean hasNextForCollection(Object qc)
    {
        boolean bRet = super.hasNextForCollection(qc);

        return bRet;
    }

    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet)
    {
        return super.createRowFromResultSet(qc, resultSet);
    }

    public long getQueryHitCount(ViewRowSetImpl viewRowSet)
    {
        return super.getQueryHitCount(viewRowSet);
    }
  /**
   * Looks up the attribute index by name. A name this view object does not define gives a negative
   * index, and the value is then skipped instead of raising an error.
   */
  public void addRowAttribute(ViewRowImpl r, String key, Object value){
    int attrIndex = this.getAttributeIndexOf(key);
    if(attrIndex>=0){
      this.populateAttributeForRow(r, attrIndex, value);      
    }
  }

}
