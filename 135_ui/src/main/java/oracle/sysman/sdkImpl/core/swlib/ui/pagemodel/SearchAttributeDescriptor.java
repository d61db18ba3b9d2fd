package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.AttributeDef;

/**
 *  <B>AttributeDescriptor.</B>
 *  The descriptor the query model gives for one attribute of the search page definition.
 */
public class SearchAttributeDescriptor extends AttributeDescriptor
{
  private AttributeDef _attrDef;

  public SearchAttributeDescriptor(AttributeDef attrDef)
  {
    _attrDef = attrDef;
  }

  @Override
  public String getName()
  {
    return _attrDef.getName();
  }

  @Override
  public Object getLabel()
  {
    return _attrDef.getLabel();
  }
}
