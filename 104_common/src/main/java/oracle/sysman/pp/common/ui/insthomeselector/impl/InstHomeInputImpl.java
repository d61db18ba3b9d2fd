package oracle.sysman.pp.common.ui.insthomeselector.impl;

import java.util.List;

import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeValidator;
import oracle.sysman.pp.common.ui.insthomeselector.beans.FilterData;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter;

/**
 * The input class for Install home selector.
 *
 */
public class InstHomeInputImpl implements InstHomeInput
{
  /**
   * Always created in the constructor, so getFilterData never returns null.
   */
  private FilterData filterData = null;
  private String header = null;
  private String tipText = null;
  /**
   * Stays null until the client calls setValidator; callers must handle a missing validator.
   */
  private InstHomeValidator validator = null;

  public InstHomeInputImpl()
  {

      filterData = new FilterData();
  }

    /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#setInstHomeSrchCriteria(oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter)
   */
  public void setInstHomeSrchCriteria(InstHomeSrchFilter obj)
  {

    // A null filter is ignored, so the previous filter stays in place instead of being cleared.
    if (obj != null)
    {
      filterData.setFilter(obj);
    }
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#setInstHomeSrchCriteria(oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter, java.util.List)
   */
  
public void setInstHomeSrchCriteria(InstHomeSrchFilter obj, List filterOptions)
  {

    // Each argument is applied independently; a null for either one leaves that part of the filter
    // data unchanged.
    if (obj != null)
    {
      filterData.setFilter(obj);
    }

    // Passing null keeps the existing options, so this overload cannot be used to clear them.
    if (filterOptions != null)
    {
      filterData.setFilterOptions(filterOptions);
    }
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#getFilterData()
   */
  
public FilterData getFilterData()
  {
    return filterData;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#getHeader()
   */
  public String getHeader()
  {
    return header;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#setHeader(java.lang.String)
   */
  public void setHeader(String obj)
  {
    header = obj;

  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#getTipText()
   */
  public String getTipText()
  {
    return tipText;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput#setTipText(java.lang.String)
   */
  public void setTipText(String obj)
  {
    tipText = obj;

  }

  /**
   * Get the validator set by client application. The validator goes through
   * all the row-selections and performs validations provided in it.
   *
   * @return a <CODE>InsthomeValidator</CODE> which does validations on the
   *	selections
   */
  public InstHomeValidator getValidator()
  {
    return validator;
  }

  /**
   * set the validator that can be used to provide validations. This should be
   * implemented by the client and is called to validate the user selections.
   * The <CODE>InstHomeValidator</CODE> that is set with this method, goes
   * through all the row-selections and performs validations.
   */
  public void setValidator(InstHomeValidator validator)
  {
    this.validator = validator;
  }
}
