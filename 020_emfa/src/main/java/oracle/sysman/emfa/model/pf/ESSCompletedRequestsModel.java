/*
 * Page model holding a product name and a flag that controls whether the product selector is
 * shown; it maps the name to a display name through ProductNames.
 */
package oracle.sysman.emfa.model.pf;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;

public class ESSCompletedRequestsModel extends EMASObject
{
  private String m_productName;
  private boolean m_productNameRendered = false;

  public ESSCompletedRequestsModel()
  {
    super();
  }

  /**
   * A non-empty name turns the flag on, but a null or empty name never turns it back off, so only
   * setProductNameRendered can clear it.
   */
  public void setProductName(String productName)
  {
    m_productName = productName;

// Hide "Product" polylist unless product name is set.
    if (!SDKUtil.isEmpty(m_productName))
    {
      m_productNameRendered = true;
    } 
  }

  public String getProductName()
  {
    return m_productName;
  }

  public void setProductNameRendered(boolean productNameRendered)
  {
    m_productNameRendered = productNameRendered;
  }

  public boolean isProductNameRendered()
  {
    return m_productNameRendered;
  }

  /**
   * Delegates the lookup to ProductNames on every call, so the result follows the current product
   * name.
   */
  public String getProductDisplayName()
  {
    return ProductNames.getProductName(m_productName);
  }
}
