package oracle.sysman.sdkImpl.core.schematic.ui;

import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility class to provide ME core specific utility methods
 */
public final class ResourceUtil
{
  private final static Logger logger = Logger.getLogger(ResourceUtil.class);
  private static final String MODEL_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.core.schematic.uimodel.ModelBundleMsg";
  private static final String VIEW_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.core.schematic.ui.ViewControllerBundleMsg";

  private static final String SCHEMATIC_BEAN_NAME = "#{pageFlowScope.sdkImpl_core_schematic_multiLayer}";
  private static final String VIEW_STATE_BEAN_NAME = "#{pageFlowScope.sdkImpl_core_schematic_viewState}";
  private static final String UPDATE_BEAN_NAME = "#{pageFlowScope.sdkImpl_core_schematic_updateBean}";

  private ResourceUtil()
  {
  }

  /**
   * Method to access model resource bundle.
   */
  public static ResourceBundle getModelResourceBundle()
  {
    // Needs a current FacesContext and view root; the bundle follows the view locale.
    FacesContext fctxt = FacesContext.getCurrentInstance();
    return ResourceBundle.getBundle(MODEL_RESOURCE_BUNDLE, fctxt.getViewRoot().getLocale());
  }

  /**
   * Method to access view layer resource bundle.
   */
  static ResourceBundle getViewResourceBundle()
  {
    FacesContext fctxt = FacesContext.getCurrentInstance();
    return ResourceBundle.getBundle(VIEW_RESOURCE_BUNDLE, fctxt.getViewRoot().getLocale());
  }

  /**
   * Obtains the schematic manageable bean associated with the current page.
   * Method relies on the schematic manageable bean being setup in the parent's TaskFlow.
   * @return Current SchematicBeanMultiLayer associated to the page
   */
  public static SchematicBeanMultiLayer getMultiLayerBean()
  {
    return getBean(SCHEMATIC_BEAN_NAME, SchematicBeanMultiLayer.class);
  }

  /**
   * Obtains the view state bean associated with the current page.
   * Method relies on the view state bean being setup in the parent's TaskFlow.
   * @return Current ViewState associated to the page
   */
  public static ViewState getViewStateBean()
  {
    return getBean(VIEW_STATE_BEAN_NAME, ViewState.class);
  }

  /**
   * Obtains the UpdateBean object containing ADF Popup-centric data.
   * 
   * @return current UpdateBean
   */
  public static UpdateBean getUpdateBean()
  {
    return getBean(UPDATE_BEAN_NAME, UpdateBean.class);
  }

  /**
   * Jsf- and Generics-based ELContext utility method that obtains the bean mapped to a specific EL name.
   * 
   * @param beanName EL expression of the bean.
   * @return bean.
   */
  private static <T> T getBean(String beanName, Class<T> clazz)
  {
    FacesContext fctx = FacesContext.getCurrentInstance();
    Application app = fctx.getApplication();

    ExpressionFactory eFactory = app.getExpressionFactory();
    ELContext elctx = fctx.getELContext();
    ValueExpression ve = eFactory.createValueExpression(elctx, beanName, clazz);

    return clazz.cast(ve.getValue(elctx));
  }

  /**  
   * Stores data in the HTTP session under the class name followed by the field name.
   * @param clazz
   * @param fieldName
   * @param data
   */
  public static void saveSessionData(Class clazz, String fieldName, Object data)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    HttpSession session = (HttpSession) facesContext.getExternalContext().getSession(false);
    session.setAttribute(clazz.getName() + fieldName, data);
  }

  /**  
   * @param clazz
   * @param fieldName
   * @return data
   */
  public static Object getSessionData(Class clazz, String fieldName)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    HttpSession session = (HttpSession) facesContext.getExternalContext().getSession(false);
    return session.getAttribute(clazz.getName() + fieldName);
  }
}
