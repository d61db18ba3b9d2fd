/*
 * Backs a login page with three groups of localized tips: enhanced user experience, new features
 * and "did you know". Each list getter reads numbered title/description keys from a resource
 * bundle for the client locale. It marks as disclosed the one entry whose 1-based position matches
 * a per-group state field, where -1 means none. The disclosure handlers keep those fields current
 * by collapsing sibling panels and parsing the position from the trailing number of the expanded
 * component's id. A single "did you know" message is chosen at random once per instance and then
 * reused. The help handlers send a script call to the page to open a help topic.
 */
package oracle.sysman.emfa.model.login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.component.UIXShowDetail;
import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * FALoginModel
 *
 * utility class used during login processing
 */

public class FALoginModel {
    /**
     * count for Did You Know messsages
     */
    public static final int DID_YOU_KNOW_COUNT = 2;
    /**
     * type of upstream comp
     */
    private static final String UPSTREAM_COMP_TYPE = "Browser";
    /**
     * name for propert
     */
    public static final String EM_SECURITY_CONTEXT = "em.securitycontext";
    /**
     * property Authentication
     */
    private static final String AUTH_MOD = "Authentication";
    /**
     * property Login
     */
    private static final String LOGON_EVENT = "Login";
    /**
     * property user
     */
    private static final String USER_OBJ_CLASS = "USER";
    /**
     * Logout parameter name
     */
    public static final String LOGOUT_PARAM = "logoutparam";
    /**
     * enhanced user experience
     */
    private int enhUserExpDisclosed = 1;
    /**
     * new features
     */
    private int newFeaDisclosed = 1;
    /**
     * Did You Know setting
     */
    private int didYouKnowDisclosed = 1;
    /**
     * Did You Know Id
     */
    private int didYouKnowId = -1;
    /**
     * logger
     */
    protected static LoggerWrapper s_log =
        LoggerWrapper.getInstance(FALoginModel.class.getName());

    /**
     * get List Of Enhanced User Exp Messages
     * @return List
     */
    public List getListOfEnhUserExp() {
        // Builds five maps from the keys `ENH_USER_EXP_TITLE_1`..`_5` and
        // `ENH_USER_EXP_DESC_1`..`_5`. `ResourceBundle.getString` throws
        // `MissingResourceException` if any key is absent.
        List<HashMap> enhUserExp = new ArrayList<HashMap>();
        ResourceBundle rb = getResourceBundle();

        for (int i = 1; i <= 5; ++i) {
            String title = rb.getString("ENH_USER_EXP_TITLE_" + i);
            String desc = rb.getString("ENH_USER_EXP_DESC_" + i);
            boolean isDisclosed = false;
            // With the initial value 1, the first entry comes back disclosed. After a collapse
            // sets -1, no entry matches and all come back closed.
            if (i == enhUserExpDisclosed) {
                isDisclosed = true;
            }
            HashMap<String, Object> map = new HashMap();
            map.put("title", title);
            map.put("desc", desc);
            map.put("disclosed", new Boolean(isDisclosed));

            enhUserExp.add(map);
        }
        return enhUserExp;
    }

    /**
     * get List Of New Feature Messages
     * @return List
     */
    public List getListOfNewFea() {
        List<HashMap> listOfNewFea = new ArrayList<HashMap>();
        ResourceBundle rb = getResourceBundle();

        // Follows the same five-entry pattern, keyed on `NEW_FEA_*` and `newFeaDisclosed`.
        for (int i = 1; i <= 5; ++i) {
            String title = rb.getString("NEW_FEA_TITLE_" + i);
            String desc = rb.getString("NEW_FEA_DESC_" + i);
            boolean isDisclosed = false;
            if (i == newFeaDisclosed) {
                isDisclosed = true;
            }
            HashMap<String, Object> map = new HashMap();
            map.put("title", title);
            map.put("desc", desc);
            map.put("disclosed", new Boolean(isDisclosed));
            listOfNewFea.add(map);
        }
        return listOfNewFea;
    }

    /**
     * get List Of Did You Know Messages
     * @return List
     */
    public List getListOfDidYouKnow() {
        List<HashMap> didYouKnow = new ArrayList<HashMap>();
        ResourceBundle rb = getResourceBundle();
        // Lists three entries. `selectRandomDidYouKnowResource` picks only from the first
        // `DID_YOU_KNOW_COUNT` (2) of these keys.
        for (int i = 1; i <= 3; ++i) {
            String title = rb.getString("DID_YOU_KNOW_TITLE_" + i);
            String desc = rb.getString("DID_YOU_KNOW_DESC_" + i);
            boolean isDisclosed = false;
            if (i == didYouKnowDisclosed) {
                isDisclosed = true;
            }
            HashMap<String, Object> map = new HashMap();
            map.put("title", title);
            map.put("desc", desc);
            map.put("disclosed", isDisclosed);
            didYouKnow.add(map);
        }
        return didYouKnow;
    }

    /**
     * get ResourceBundle for the client locale
     * @return ResourceBundle
     */
    private ResourceBundle getResourceBundle() {
        // The bundle is looked up again on every call, so a change in the client locale takes
        // effect on the next list or title read.
        Locale locale = AdfUtil.getClientLocale();
        ResourceBundle rb =
            ResourceBundle.getBundle("oracle.sysman.emfa.model.login.FusionAppLoginMsg",
                                     locale);
        return rb;
    }

    /**
     * handle Disclosure For New Fea
     * @param event DisclosureEvent
     */
    public void handleDiscloseForNewFeaExp(DisclosureEvent event) {
        // A collapse clears the stored position to -1 so the next list build shows every entry
        // closed.
        if (!event.isExpanded()) {
            newFeaDisclosed = -1;
            return;
        }

        UIComponent comp = event.getComponent();
        // Closes every other disclosed `UIXShowDetail` under the same parent so only one stays
        // open. Each closed panel is added as a partial target so it is redrawn in the same
        // partial response.
        for (UIComponent child : comp.getParent().getChildren()) {
            if (child instanceof UIXShowDetail) {
                if (comp != child &&
                    ((UIXShowDetail)child).isDisclosed()) {
                    ((UIXShowDetail)child).setDisclosed(false);
                    AdfUtil.addPartialTarget(child);
                }
            }
        }
        // The position comes from the id text after its last underscore. For example, "newFea_3"
        // gives `lastIndexOf('_')` = 6 and substring "3", so `newFeaDisclosed` becomes 3. An id
        // with no underscore, or a non-numeric suffix whose parse error is swallowed, leaves the
        // previous value in place.
        String id = event.getComponent().getId();
		if(id != null){
			int indexOfComp = id.lastIndexOf('_');
			if (indexOfComp != -1) {
				String strIndex = id.substring(indexOfComp + 1);
				try {
					newFeaDisclosed = Integer.parseInt(strIndex);
				} catch (Exception e) {

				}
			}
		}
    }

    /**
     * handle Disclosure For Enhanced User Experience
     * @param event DisclosureEvent
     */
    public void handleDiscloseForEnhUserExp(DisclosureEvent event) {
        // Repeats the single-open and id-parsing steps of `handleDiscloseForNewFeaExp` for the
        // enhanced user experience group.
        if (!event.isExpanded()) {
            enhUserExpDisclosed = -1;
            return;
        }

        UIComponent comp = event.getComponent();
        for (UIComponent child : comp.getParent().getChildren()) {
            if (child instanceof UIXShowDetail) {
                if (comp != child &&
                    ((UIXShowDetail)child).isDisclosed()) {
                    ((UIXShowDetail)child).setDisclosed(false);
                    AdfUtil.addPartialTarget(child);
                }
            }
        }

        // For example, an id ending in "_2" sets `enhUserExpDisclosed` to 2, so
        // `getListOfEnhUserExp` then marks its second entry as disclosed.
        String id = event.getComponent().getId();
		if(id != null){
			int indexOfComp = id.lastIndexOf('_');
			if (indexOfComp != -1) {
				String strIndex = id.substring(indexOfComp + 1);
				try {
					enhUserExpDisclosed = Integer.parseInt(strIndex);
				} catch (Exception e) {

				}
			}
		}
    }

    /**
     * handle Disclosure For Did You Know
     * @param event DisclosureEvent
     */
    public void handleDiscloseForDidYouKnow(DisclosureEvent event) {
        // Repeats the same collapse, sibling-closing and id-parsing steps for the "did you know"
        // group.
        if (!event.isExpanded()) {
            didYouKnowDisclosed = -1;
            return;
        }

        UIComponent comp = event.getComponent();

        for (UIComponent child : comp.getParent().getChildren()) {
            if (child instanceof UIXShowDetail) {
                if (comp != child &&
                    ((UIXShowDetail)child).isDisclosed()) {
                    ((UIXShowDetail)child).setDisclosed(false);
                    AdfUtil.addPartialTarget(child);
                }
			}
        }

        String id = event.getComponent().getId();
		if(id != null){
			int indexOfComp = id.lastIndexOf('_');
			if (indexOfComp != -1) {
				String strIndex = id.substring(indexOfComp + 1);
				try {
					didYouKnowDisclosed = Integer.parseInt(strIndex);
				} catch (Exception e) {
				}
			}
		}
    }

    /**
     * show Help Topic
     * @param helpTopicID String
     * @throws Exception
     * @return String
     */
    @SuppressWarnings("unused")
    private static String showHelpTopic(String helpTopicID) throws Exception {
        // A null or empty id falls back to the current view id, or to "frontPage" if that is null.
        // The two handlers below always pass a non-empty id, so they skip this branch.
        if (helpTopicID == null || helpTopicID.length() == 0) {
            FacesContext facesContext = FacesContext.getCurrentInstance();
            String helpID = "";
					String viewId = facesContext.getViewRoot().getViewId();
					helpID = viewId;
            if (helpID != null)
                helpTopicID = helpID;
            else
                helpTopicID = "frontPage";
        }

        // The topic is opened by adding a script to the response rather than by navigating, which
        // is why the method always returns null.
        String destination = generateHelpTopicJS(helpTopicID);
        AdfUtil.addScript(destination);

        return null;
    }

    /**
     * generate Help Topic String
     * @param helpTopicID String
     * @return String
     */
    private static String generateHelpTopicJS(String helpTopicID) {
        String strDestination = null;

        // One special view id maps to a call with no argument. Any other id is quoted into the
        // call: "NewFea" yields `WinLauncher.launchOHW('NewFea')`.
        if ("/sdk/nonFacesWrapper".equals(helpTopicID)) {
            strDestination = "WinLauncher.launchCoexHelp()";
        } else {
            strDestination = "WinLauncher.launchOHW(" + "'" + helpTopicID + "'" + ")";
        }
        return strDestination;
    }

    /**
     * launch the Enhanced Experience help topic
     * @param ae ActionEvent
     */
    public void handleHelpUserExp(ActionEvent ae) {
        // Errors are logged and not rethrown, so a failure to open help does not break the page
        // action.
        String enhUserExpHelpId = "EnhUserExp";
        try {
            showHelpTopic(enhUserExpHelpId);
        } catch (Exception e) {
            s_log.error("Error showing help id " + enhUserExpHelpId, e);
        }
    }

    /**
     * launch the New Features help topic
     * @param ae ActionEvent
     */
    public void handleHelpNewFea(ActionEvent ae) {
        String newFeaHelpId = "NewFea";
        try {
            showHelpTopic(newFeaHelpId);
        } catch (Exception e) {
            s_log.error("Error showing help id " + newFeaHelpId, e);
        }
    }

    /**
     * inline style with background image and minimum size
     * @return String
     */
    public String getTopInlineStyle() {
        // The fixed minimum width here and the minimum height appended below keep the page from
        // shrinking below 920x589 pixels.
        String basicInlineStyle = "width:100%;height:100%;background-image:url(/em/images/EM_Login_GC_LoginPage_Bg1.gif);background-repeat:repeat-x;position:absolute;min-width:920px;";

        return basicInlineStyle + "min-height:589px;";
    }

    /**
     * get title of the randomly selected Did You Know message
     * @return String
     */
    public String getDidYouKnowTitle() {
        // Both this getter and `getDidYouKnowDesc` trigger the selection, so whichever one is
        // evaluated first fixes the id. The title and description then always come from the same
        // message.
        selectRandomDidYouKnowResource();
        ResourceBundle rb = getResourceBundle();
        return rb.getString("DID_YOU_KNOW_TITLE_" + didYouKnowId);
    }

    /**
     * get description of the randomly selected Did You Know message
     * @return String
     */
    public String getDidYouKnowDesc() {
        selectRandomDidYouKnowResource();
        ResourceBundle rb = getResourceBundle();
        return rb.getString("DID_YOU_KNOW_DESC_" + didYouKnowId);
    }

    /**
     * select random message for Did You Know
     */
    private void selectRandomDidYouKnowResource() {
        // -1 marks "not yet chosen", so one instance keeps a single message across page renders.
        // `nextInt(2)` returns 0 or 1, which becomes id 1 or 2 after adding one.
        if (didYouKnowId == -1) {
            Random random = new Random();
            int index = random.nextInt(DID_YOU_KNOW_COUNT);
            didYouKnowId = index + 1;
        }
    }
}
