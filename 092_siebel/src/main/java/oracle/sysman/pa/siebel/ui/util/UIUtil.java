package oracle.sysman.pa.siebel.ui.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.discovery.rsc.DiscoveryMsg;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;

/**
 * This class contains UI utility methods.
 */
public class UIUtil {

    /**
     * Date time pattern displayed in popup.
     */
    public static final String DATE_PATTERN_DISPLAY = "MMM dd, yyyy HH:mm";

    /**
     * This method provides the input UI component if it is present within the faces context's View Root component.
     * @param id ID of the component to be looked for
     * @return component - if present in the view root component
     */
    public static UIComponent findComponentInRoot(String id) {
        // Returns null when there is no current FacesContext or no component with that ID.
        UIComponent component = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            UIComponent root = facesContext.getViewRoot();
            component = findComponent(root, id);
        }
        return component;
    }

    /**
     * This method finds the component corresponding to the given component ID from the base component.
     * @param base input root base component
     * @param id ID of the component to be looked fort
     * @return component
     */
    public static UIComponent findComponent(UIComponent base, String id) {

        // Is the "base" component itself the match we are looking for?
        if (id.equals(base.getId())) {
            return base;
        }

        // Search through our facets and children
        UIComponent children = null;
        UIComponent result = null;
        // Depth-first search over facets and children, stopping at the first match, so with
        // duplicate IDs the first one in tree order wins.
        Iterator childrens = base.getFacetsAndChildren();
        while (childrens.hasNext() && (result == null)) {
            children = (UIComponent)childrens.next();
            if (id.equals(children.getId())) {
                result = children;
                break;
            }
            // Recursion depth follows the depth of the component tree.
            result = findComponent(children, id);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * Builds an HTML message with each entry of the list as a list item.
     * @param list messages to be shown
     * @return HTML message
     */
    public static String prepareMessage (ArrayList<String> list) {
        
        String htmlStartTag = "<html><body>";
        String htmlEndTag = "</body></html>";
        
        // Entries are added inside li tags without a surrounding ul or ol, and the text is not
        // escaped.
        StringBuilder retu = new StringBuilder("");
        retu = retu.append(htmlStartTag);
        Iterator iter = list.iterator();
        String msg = "";
        while (iter.hasNext()) {
            msg = "<li>" + (String)iter.next() + "</li>";
            retu.append(msg);
        }
        return (retu.toString() + htmlEndTag);
    }

    /**
     * This method creates lists of Dictionary data objects containing the input messages, keyed by
     * "INFO" and "ERROR".
     * @param rBundle Resource bundle corresponding to the resource messages
     * @param messages map of "ERROR" and "INFO" to maps of messages(String)
     */
    public static HashMap createSummaryTable(ResourceBundle rBundle, HashMap messages) {

        // Both "INFO" and "ERROR" keys are always present in the result, as empty lists when the
        // input lacks them.
        HashMap result = new HashMap();
        ArrayList tmpErrorArrayList = new ArrayList();
        ArrayList tmpInfoArrayList = new ArrayList();

        Set messageKeys = messages.keySet();
        Iterator messagesKeysIter = messageKeys.iterator();
        DictionaryData tmpData = null;
        
        while (messagesKeysIter.hasNext()) {
            String key = (String)messagesKeysIter.next();
            // Any other key in the input map is ignored.
            if ("ERROR".equals(key)) {

                HashMap errorMessages = (HashMap)messages.get("ERROR");
                Iterator iter = errorMessages.values().iterator();
                while (iter.hasNext()) {
                    String t1 = (String)iter.next();
                    // Null error messages are skipped, but null info messages are still added.
                    if (t1 != null) {
                        tmpData = new DictionaryData();
                        tmpData.put("message", t1);
                        tmpErrorArrayList.add(tmpData);
                    }
                }
            } else if ("INFO".equals(key)) {

                HashMap errorMessages = (HashMap)messages.get("INFO");
                Iterator iter = errorMessages.values().iterator();
                while (iter.hasNext()) {
                    tmpData = new DictionaryData();
                    tmpData.put("message", (String)iter.next());
                    tmpInfoArrayList.add(tmpData);
                }
            }
        }
        // The rBundle parameter is never used; messages go in as given.
        result.put("INFO", tmpInfoArrayList);
        result.put("ERROR", tmpErrorArrayList);
        return result;
    }

    /**
     * This method formats the bundle message of the given key with the given arguments.
     * @param key message key
     * @param args message arguments
     * @return formatted message
     */
    public static String formatMessage(String key, Object[] args) {

        // Throws MissingResourceException when the key is not in SiebelUiMsg.
        String msg = getMessage(key);
        // MessageFormat rules apply: placeholders like {0} take args by index, and a single quote
        // must be doubled to show.
        MessageFormat mf = new MessageFormat(msg);
        return mf.format(args);
    }

    /**
     * Display popups.
     * @param messageID - message ID to be displayed.
     * @param msgSeverity - severity of the message.
     */
    public static void displayPopup(String messageID, FacesMessage.Severity msgSeverity) {
        FacesMessage message = new FacesMessage(UIUtil.getMessage(messageID));
        message.setSeverity(msgSeverity);
        // A null client ID makes this a global message, not attached to a component.
        FacesContext.getCurrentInstance().addMessage(null, message);
    }

    /**
     * Returns the single line string bundle value for corresponding key.
     * @param key Key for the value to be retrieved from the properties file.
     * @return String value corresponding to the key.
     */
    public static String getMessage(String key) {
        // The key is trimmed, so leading or trailing spaces in the key are ignored; a null key
        // throws NullPointerException.
        key = key.trim();
        ResourceBundle rBundle = ResourceBundle.getBundle(SiebelUiMsg.class.getName(), NLSUtil.getClientLocale());
        return rBundle.getString(key);
    }

    /**
     * Same as getMessage, but reads from the DiscoveryMsg bundle.
     */
    public static String getDiscoveryMessage(String key) {
        
        key = key.trim();
        ResourceBundle rBundle = ResourceBundle.getBundle(DiscoveryMsg.class.getName(), NLSUtil.getClientLocale());
        return rBundle.getString(key);
    }

    /**
     * This method helps in switching between the various tabs. This method works when tabs are modelled
     * as showdetails items.
     * @param tabToOpen Tab id of the tab to be opened
     * @param panelTabID ID of the panel tab component which contains tabs
     */
    public static void switchTab(String tabToOpen, String panelTabID) {

        // Throws NullPointerException when no component with panelTabID is found.
        RichPanelTabbed panelTab = (RichPanelTabbed)findComponentInRoot(panelTabID);
        List<UIComponent> list = panelTab.getChildren();

        Iterator iter = list.iterator();
        boolean refresh = false;
        while (iter.hasNext()) {
            // Every child must be a RichShowDetailItem, or the cast throws ClassCastException.
            RichShowDetailItem showDetailItem = (RichShowDetailItem)iter.next();
            String id = showDetailItem.getId();
            if (id.equals(tabToOpen)) {
                // A repaint is needed only when the target tab was closed; closing the other tabs
                // alone does not trigger one.
                if (!showDetailItem.isDisclosed()) {
                    refresh = true;
                }
                showDetailItem.setDisclosed(true);
            } else {
                showDetailItem.setDisclosed(false);
            }
        }
        if (refresh) {
            // Looks the panel up again by ID and adds it as a partial target, so only that panel
            // is re-rendered.
            AdfUtil.addPartialTarget(findComponentInRoot(panelTabID));
        }
    }
}
