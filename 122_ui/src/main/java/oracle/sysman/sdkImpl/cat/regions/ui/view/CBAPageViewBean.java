/*
 * Shared page helpers. They run ADF operation bindings by name with optional parameters and log
 * how long each took. They look up localized messages from a resource bundle in the current
 * execution context's locale, formatting them when arguments are given. They also show a popup by
 * adding client-side script, and search the component tree for an id.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class CBAPageViewBean
{
  protected final static Logger s_log = Logger.getLogger(CBAPageViewBean.class);
  
  // locale of the current EM execution context
  protected static Locale getLocale() 
  {
     return EMExecutionContext.getExecutionContext().getLocale();
  }

  /**
   * Helper method for calling the ADF operationBinding
   * @param operationName
   */
  public Object executeOperationBinding(String operationName) 
  {
    return executeOperationBinding(operationName, null, null);
  }
  
  /**
   * Helper method for calling the ADF operationBinding
   * @param operationName
   * @param paramNames
   * @param paramValues
   */
  public Object executeOperationBinding(String operationName,
                                        String[] paramNames,
                                        Object[] paramValues) 
  {
    long t = System.currentTimeMillis();
    BindingContainer bc = getBindings();
    OperationBinding ob = bc.getOperationBinding(operationName);
    // paramValues is indexed by the same position as paramNames, so it must be at least as long or
    // an ArrayIndexOutOfBoundsException results.
    if (paramNames != null) 
    {
      for (int i = 0; i < paramNames.length; i++) 
      {
        ob.getParamsMap().put(paramNames[i], paramValues[i]);
      }
    }
    Object o = ob.execute();
    // Logs the elapsed milliseconds from binding lookup through execute at finest level.
    s_log.finest(operationName + " executed time:" + (System.currentTimeMillis() - t));
    return o;
  }

  /**
   * Helper method to get BindingContainer
   */
  public BindingContainer getBindings() 
  {
    return BindingContext.getCurrent().getCurrentBindingsEntry();
  }
  
  /** Look up the MESSAGE VALUE for MESSAGE KEY defined in MyResources */
  public static String getMsgString(String key)
  {
      return getFormatedMsg( key, null );
  }

  /** Look up the MESSAGE VALUE for MESSAGE KEY defined in MyResources */
  public static String getFormatedMsg(String key, Object[] args )
  {
      ResourceBundle myResources =
          ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.ui.SdkcatRegionsPublicUiMsg",getLocale());

      // ResourceBundle.getString throws MissingResourceException when the key is absent.
      String msg = myResources.getString(key);

      // Text goes through MessageFormat only when arguments are given, so plain messages keep
      // braces and apostrophes as written. For example, the pattern "{0} of {1}" with args {3, 10}
      // gives "3 of 10".
      if ( args!=null && args.length>0 )
      {
        MessageFormat formatter = new MessageFormat(msg, getLocale());
        msg = formatter.format(args);
      }
      return msg;

  }
  
  public void invokePopup(UIComponent popup)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    ExtendedRenderKitService service = Service.getRenderKitService(facesContext, ExtendedRenderKitService.class);
    String clientId = popup.getClientId(facesContext);

    // The client id is spliced into a JavaScript string, and the popup opens through the AdfPage
    // client API when the response script runs.
    service.addScript(facesContext, "AdfPage.PAGE.findComponent('" + clientId + "').show();");
  }
  
  // searches the component tree below node, depth first
  public UIComponent findComponent(UIComponent node, String id)
  {
    if(node == null)
      return null;
    // Tries this node's own findComponent first, then recurses into each facet and child in turn,
    // returning the first match.
    if(node.findComponent(id)!=null)
      return node.findComponent(id);
    Iterator iter = node.getFacetsAndChildren();
    while(iter.hasNext()){              
      UIComponent c = (UIComponent)iter.next();
      UIComponent uinode = findComponent(c, id);
      if(uinode!=null)
        return uinode;
    }
    return null;
  }
}
