package oracle.sysman.vt.ovca.ui.discovery;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * Static helpers for resource strings, EL bean lookup and faces messages.
 */
public abstract class ovcaUiUtil {
    /**
     * Get resource string
     * @param bundleName
     * @param key
     * @return localized resource found under key
     */
    public static String getResourceString(String bundleName, String key) {
         // The key itself serves as the fallback when no bundle is available.
         return getResourceString(bundleName, key, key);       
    }
    /**
     * Get resource string
     * @param bundleName
     * @param key
     * @param defaultValue
     * @return localized resource found under key
     */
    public static String getResourceString(final String bundleName, final String key, final String defaultValue) {
        ResourceBundle bundle = getResourceBundle(bundleName);
        String val = defaultValue;
        if( bundle!=null ) {
             // ResourceBundle.getString throws MissingResourceException for an absent key rather
             // than returning null, so the default only covers a missing bundle.
             val = bundle.getString(key);
             val = (val==null) ? defaultValue : val;
        }
        return val;
    }
    /**
     * Get VT module resource string
     * @param key resource message key
     * @return localized resource found
     */
    public static String getResourceString(String key) {
        return getResourceString(ovcaDiscoveryMsgUtil.OVCA_DISCOVERY_UI_MSG, key);
    }
    /**
     * Method for obtaining resource bundle.
     * @param bundleName resource bundle name
     * @return resource bundle for given parameters for current user locale
     */
    public static ResourceBundle getResourceBundle(String bundleName) {
        return ProxyUtil.getBundle(bundleName, getLocale());
    }
    /**
     * Get valid session locale
     * @return locale
     */
    public static Locale getLocale() {
        return EMExecutionContext.getExecutionContext().getLocale();
    }
    /**
     * Obtain value from bean defined by EL expression for provided binding
     * @param <T> bean's dynamic class to be obtained
     * @param binding bean's binding variable name (as replacement of #{binding} usually)
     * @param beanClass bean's class to be mapped.
     * @return value of obtained valid bean if found
     */
    public static <T> T getBean(String binding, Class<T> beanClass) {
        // Requires an active faces context; without one the call fails on null.
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elctx = fc.getELContext();
        ExpressionFactory elFactory = fc.getApplication().getExpressionFactory();
        // The binding is wrapped as "#{binding}"; for example "pageFlowScope.discoveryBean"
        // becomes "#{pageFlowScope.discoveryBean}".
        Object bean = elFactory.createValueExpression(elctx, "#{" + binding + "}", beanClass).getValue(elctx);
        return beanClass.cast(bean);
    }
    
    /**
     * Utility method for obtaining pageFlowBean 
     * @param <T>
     * @param binding
     * @param beanClass
     * @return
     */
    public static <T> T getPageFlowBean(String binding, Class<T> beanClass) {
        return getBean("pageFlowScope."+binding, beanClass);
    }

    /**
     * Flexible method to add any message by specifying severity and text
     * @param servirity
     * @param message
     */
    public static void addMessage(FacesMessage.Severity servirity, String message) {
        FacesMessage fm = new FacesMessage(message);
        fm.setSeverity(servirity);
        FacesContext context = FacesContext.getCurrentInstance();
        // Messages are dropped when no faces context exists.
        if( context!=null )
            context.addMessage(null, fm);
    }
    
    /**
     * Flexible method to add message via localized resource key and related arguments
     * @param severity
     * @param resourceKey
     * @param arguments
     */
    public static void addLocalizedMessage(FacesMessage.Severity severity, final String resourceKey, Object...arguments) {
        String message = getResourceString(resourceKey);
        // Formatting is skipped without arguments, so apostrophes in the resource stay as written.
        if( arguments.length!=0 )
            message = MessageFormat.format(message, arguments);
        addMessage(severity,message);
    }
    
    /**
     * Checks whether the value is null or contains only whitespace
     * @param value
     * @return true if the value is null or blank
     */
    public static boolean isEmptyString(final String value) {
        // Whitespace-only values count as empty.
        return (value==null || value.trim().isEmpty());
    }
}
