/*
 * Static helpers for a JSF/ADF UI that look up localized strings in three resource bundles, fill
 * message placeholders, evaluate EL expressions, join string lists and fetch the HTTP session.
 * Each bundle lookup reads the locale from the current execution context on every call, so results
 * follow the requesting user. The class holds no state beyond its constant bundle names and
 * separators.
 */
package oracle.sysman.xa.dbmdiscovery.ui;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class DbmdiscoveryUiUtil
{

  public static final String UI_RSC                         = "oracle.sysman.xa.dbmdiscovery.ui.XaDbmdiscoveryUiMsg";
  public static final String UI_RSC2                        = "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg";
  public static final String MODEL_RSC                      = "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";
  public static final String NEW_LINE                       = "\n";
  public static final String STEP_SEPARATOR                 = "--------------------------";





  /**
   * A key absent from the bundle makes ResourceBundle.getString throw MissingResourceException
   * rather than return null.
   */
  public static final String getUiMsg(String key)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle bdl = ResourceBundle.getBundle(UI_RSC, locale);
    return bdl.getString(key);
  }

  public static final String getUiRscMsg(String key)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle bdl = ResourceBundle.getBundle(UI_RSC2, locale);
    return bdl.getString(key);
  }

  //Get rsc messaage from model bundle
  public static final String getModelMsg(String key)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle bdl = ResourceBundle.getBundle(MODEL_RSC, locale);
    return bdl.getString(key);
  }
 

  /**
   * MessageFormat fills {0}, {1} and so on from params in order; a pattern "Found {0} hosts" with
   * params {3} yields "Found 3 hosts".
   */
  public static final String getUiMsg(String key, Object[] params)
  {
    return MessageFormat.format(getUiMsg(key), params);
  }
 

  /**
   * Needs an active faces request, since it uses the current faces context; a string such as
   * "#{bindings.x.inputValue}" is resolved to whatever object it names, returned untyped.
   */
  public static Object resolveExpression(String expression) {
    // Get the faces context
    FacesContext facesContext = AdfUtil.facesContext();
    // Get the application
    Application app = facesContext.getApplication();
    // Get the expression factory
    ExpressionFactory elFactory = app.getExpressionFactory();
    // Get the EL context
    ELContext elContext =facesContext.getELContext();
    // Create a ValueExpression from the supplied expression string
    ValueExpression valueExp =
        elFactory.createValueExpression(elContext, expression,
                                        Object.class);
    // Evaluate the expression
    return valueExp.getValue(elContext);
  }


  /**
   * The separator goes only between items, never after the last: ["a","b","c"] with ", " gives "a,
   * b, c".
   */
  public static String getFormattedMsg(List<String> list, String separator)
  {
    // Null and empty lists both give an empty string instead of failing on get(0).
    if (list == null || list.size() == 0)
      return "";
    StringBuffer sb = new StringBuffer();
    sb.append(list.get(0));
    int listLen = list.size();
    for (int i = 1; i < listLen; i++)
      sb.append(separator).append(list.get(i));
    return sb.toString();
  }
  
  

  public static String getFormattedMsg(List<String> list)
  {
      return getFormattedMsg(list, NEW_LINE);
  }
  
  
  /**
   * Passing true to getSession creates a session when the request has none.
   */
  public static HttpSession getUserSession() {
    FacesContext fctx = FacesContext.getCurrentInstance();
    ExternalContext ectx = fctx.getExternalContext();
    HttpSession userSession = (HttpSession)ectx.getSession(true);
    return userSession;
  }


}
