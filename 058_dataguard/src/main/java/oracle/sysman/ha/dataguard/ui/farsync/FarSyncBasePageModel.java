/*
 * Shared base for the far sync wizard page models. It holds the FarSyncDataBean that the caller
 * hands over, and loads the UI message bundle once for the client locale. It gives subclasses the
 * repository connection and the servlet context, plus a helper that turns error, warning and info
 * tables into validation messages. Subclasses override initializeData and performValidations,
 * whose defaults do nothing and return no messages. The data bean field starts null, so
 * setDataBean must run before any subclass code calls getDataBean.
 */
package oracle.sysman.ha.dataguard.ui.farsync;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.dataguard.model.DGValidationMessage;

/**
 *  Base class for the Far sync wizard page models.
 *  
 */
public abstract class FarSyncBasePageModel
{
  private FarSyncDataBean m_dataBean;
  private ResourceBundle  m_msgBundle = null;
  /**
   * Field initializers run before the constructor body, so the bundle below is loaded for the
   * client locale.
   */
  private Locale          locale      = NLSUtil.getClientLocale();

  public FarSyncBasePageModel()
  {
    // The bundle is loaded only here, so a later setLocale changes what getLocale returns but not
    // the bundle's language.
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg", locale);
  }

  public List<DGValidationMessage> performValidations() throws Exception
  {
    // The shared empty list is immutable, so callers must copy it before adding messages.
    return Collections.emptyList();
  }

  public void setDataBean(FarSyncDataBean aDataBean)
  {
    this.m_dataBean = aDataBean;
  }

  public void initializeData() throws Exception
  {

  }

  public FarSyncDataBean getDataBean()
  {
    return m_dataBean;
  }

  /**
   * Returns the open connection pointing to the OMS repository. The repo connection is fetched from its
   * EMExecutionContext instance.
   * 
   * @return The repository connection.
   * @throws SQLException
   *           if an error occurs while getting the connection
   */
  public EMConnection getReposConn() throws SQLException
  {
    // The connection comes from the execution context of the current thread, and the cast assumes
    // it is an EMConnection.
    return (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
  }

  public ResourceBundle getMsgBundle()
  {
    return m_msgBundle;
  }

  protected Locale getLocale()
  {
    return locale;
  }

  protected void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  protected ServletContext getServletContext()
  {
    // Needs a current FacesContext, so this only works while a JSF request is being handled.
    return (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
  }

  protected List<DGValidationMessage> processMessages(Hashtable errors, Hashtable warnings, Hashtable infos)
  {
    // Errors are added first, then warnings, then infos. Within each table the order follows
    // Hashtable key iteration, which is unspecified. Keys are dropped, values are cast to String,
    // and null or empty tables add nothing.
    List<DGValidationMessage> msgList = new ArrayList<DGValidationMessage>();

    if (errors != null && errors.size() > 0)
    {
      for( Object key : errors.keySet() )
      {
        msgList.add(new DGValidationMessage(AdfUtil.MESSAGE_TYPE.ERROR, (String) errors.get(key)));
      }
    }

    if (warnings != null && warnings.size() > 0)
    {
      for( Object key : warnings.keySet() )
      {
        msgList.add(new DGValidationMessage(AdfUtil.MESSAGE_TYPE.WARNING, (String) warnings.get(key)));
      }
    }

    if (infos != null && infos.size() > 0)
    {
      for( Object key : infos.keySet() )
      {
        msgList.add(new DGValidationMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, (String) infos.get(key)));
      }
    }

    return msgList;
  }

}
