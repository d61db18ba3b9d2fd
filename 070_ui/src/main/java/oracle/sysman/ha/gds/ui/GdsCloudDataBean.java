package oracle.sysman.ha.gds.ui;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class GdsCloudDataBean
{
  protected static final Logger s_log = Logger.getLogger(GdsCloudDataBean.class);
  protected static ResourceBundle m_gdsRB =
    ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                             NLSUtil.getClientLocale());

  private String name;
  private String targetName;
  private boolean enableVNCR;
  private CatalogDataBean catalogDataBean = new CatalogDataBean();

  public void setName(String name)
  {
    this.name = name;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public void setEnableVNCR(boolean enableVNCR)
  {
    this.enableVNCR = enableVNCR;
  }

  public CatalogDataBean getCatalogDataBean()
  {
    return catalogDataBean;
  }
}
