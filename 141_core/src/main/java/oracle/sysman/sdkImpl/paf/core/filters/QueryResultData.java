/*
 * Carries one query page: its rows in resultData, plus cursor pointers for the first and last
 * rows. RestUtil turns these pointers into previous and next page tokens.
 */
package oracle.sysman.sdkImpl.paf.core.filters;

import java.util.List;

public class QueryResultData  {
    
    /**
     * If this list is null or empty on a non-null result, RestUtil makes no previous token, and
     * the page gets no previous link.
     */
    private List<CursorField> firstCursorPointers;
    /**
     * If this list is null or empty on a non-null result, RestUtil makes no next token, and the
     * page gets no next link.
     */
    private List<CursorField> lastCursorPointers;
    private Object resultData;
    
    public QueryResultData() {
    }

    public void setFirstCursorPointers(List<CursorField> firstCursorPointers) {
      this.firstCursorPointers = firstCursorPointers;
  }

  public List<CursorField> getFirstCursorPointers() {
      return firstCursorPointers;
  }

  public void setLastCursorPointers(List<CursorField> lastCursorPointers) {
      this.lastCursorPointers = lastCursorPointers;
  }

  public List<CursorField> getLastCursorPointers() {
      return lastCursorPointers;
  }

  public void setResultData(Object resultData) {
      this.resultData = resultData;
  }

  public Object getResultData() {
      return resultData;
  }
}
