/*
 * View object for target status rows, built directly on the framework view object class rather
 * than the EM one. Its query methods only delegate, and addRowAttribute fills a row attribute by
 * name.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

public class VTOlvTargetStatusVOImpl extends ViewObjectImpl
{

    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvTargetStatusVOImpl()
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
   * An attribute name this view object does not define yields a negative index, and the value is
   * then skipped.
   */
  public void addRowAttribute(ViewRowImpl r, String key, Object value){
    int attrIndex = this.getAttributeIndexOf(key);
    if(attrIndex>=0){
      this.populateAttributeForRow(r, attrIndex, value);      
    }
  }

}
