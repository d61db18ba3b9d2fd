/*
 * Wraps one SQL bind value, either a String or an Oracle NUMBER, with a type tag set by whichever
 * constructor is used; the getter for the other kind returns null.
 */
package oracle.sysman.platform.events.repository;

import oracle.sql.NUMBER;

/**
 * Abstraction for getting parameter for a SQL. Useful in searches
 */
public class SearchSQLParam
{
  public static final int STRING  = 1;
  public static final int NUMERIC = 2;

  private String mStrParam           = null;
  private NUMBER mNumParam           = null;
  private int mDataType;

  public SearchSQLParam(String argStrParam)
  {
    mStrParam = argStrParam;
    mDataType = SearchSQLParam.STRING;
  }

  public SearchSQLParam(NUMBER argNumParam)
  {
    mNumParam = argNumParam;
    mDataType = SearchSQLParam.NUMERIC;
  }

  public int getDataType()
  {
    return mDataType;
  }

  public String getStrParamValue()
  {
     return mStrParam;
  }

  public NUMBER getNumericParamValue()
  {
    return mNumParam;
  }
}
