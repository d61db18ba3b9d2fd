/*
 * Caller-side settings for the selector: a search filter, optionally with a list of filter
 * options, a page header, tip text and a validator, each readable back through a getter;
 * getFilterData is declared to return a FilterData.
 */
package oracle.sysman.pp.common.ui.insthomeselector.api;

import java.util.List;

import oracle.sysman.pp.common.ui.insthomeselector.beans.FilterData;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter;

public interface InstHomeInput
{
  public void setInstHomeSrchCriteria(InstHomeSrchFilter instHomeFilterData);
  
  public void setInstHomeSrchCriteria(InstHomeSrchFilter instHomeFilterData, List filterOptions);

  public FilterData getFilterData();

  public void setHeader( String pageHeader );

  public String getHeader();

  public void setTipText( String infoText );

  public String getTipText();
  
  public void setValidator(InstHomeValidator filter);
  
  public InstHomeValidator getValidator();

}
