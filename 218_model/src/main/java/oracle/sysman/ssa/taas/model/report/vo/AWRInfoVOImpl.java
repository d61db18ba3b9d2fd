/*
 * Looks up one row of this view object by trial id and returns its report data as a String. It
 * clears the row cache, finds at most one row by key and reads the NCLOB's character stream in
 * 1024-character chunks into a StringBuilder. It returns null when the id is null, no single row
 * matches, the report data is null or the read throws IOException.
 */
package oracle.sysman.ssa.taas.model.report.vo;

import java.io.IOException;
import java.io.Reader;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.domain.NClobDomain;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class AWRInfoVOImpl extends EMViewObjectImpl
{

  /**
   * This is the default constructor (do not remove)
   */
  public AWRInfoVOImpl()
  {
  }

  public String findAwrReportByTrialId(Long trialid)
  {
    if (trialid == null)
      return null;
    // The cache is cleared first, so the key lookup reads current rows rather than rows already
    // held by this view object.
    clearCache();
    Key key = new Key(new Long[] { trialid });

    Row rows[] = this.findByKey(key, 1); //finds the relevant rows in the ViewObject.
    // findByKey is capped at one row, so a length other than 1 can only mean no match.
    if (rows == null || rows.length != 1)
      return null; //no row found.
    AWRInfoVORowImpl row = (AWRInfoVORowImpl) rows[0];
    NClobDomain clobData = row.getReportdata();
    //=========================================================================
    //Read the NCLOB data through its character stream in chunks
    //=========================================================================
    if (clobData != null)
    {
      Reader tempReader = clobData.getCharacterStream();
      StringBuilder builder = null;
      try
      {
        builder = new StringBuilder();
        char[] buffer = new char[1024];

        int readLength;
        // read returns -1 at end of stream, and the loop stops on any non-positive count; for
        // example, 2500 characters arrive as 1024, 1024 and then 452.
        while ((readLength = tempReader.read(buffer, 0, buffer.length)) > 0)
        {
          builder.append(buffer, 0, readLength);
        }
        return builder.toString();
      }
      catch (IOException e)
      {
        return null;
      }
      finally
      {
        // This runs after the return in the try block and also after an IOException, so the stream
        // is closed on every path that opened it.
        clobData.closeCharacterStream();
      }
    }
    return null;
  }

}
