/*
 * Keeps a most-recently-used list of targets, with DataProvider as the persistent store and the
 * HTTP session attribute "shortcuts" as a per-session copy. getVerifiedShortcuts reads the session
 * copy first and, on a miss, loads from the provider and fills the session. addShortcut puts a
 * name/type pair at the front of the provider's list, caps it at MAX_LIST_SIZE, and saves it. It
 * then writes the result to the session. Every method that takes a request falls back to the
 * current FacesContext request when given null.
 */
package oracle.sysman.sdkImpl.core.uifwk.model.targetHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider;
import oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class TargetHistorySessionCache
{
    // -----------------------------------------------------------------------
    // Private Static Constants
    // -----------------------------------------------------------------------

    private static final int    MAX_LIST_SIZE = 10;
    private static final String BEAN_NAME     = "sdkImpl_uifwk_targetHistory_cache";

    // -----------------------------------------------------------------------
    // Private Static Local Methods
    // -----------------------------------------------------------------------

    private static TargetHistorySessionCache instance()
    {
        return (TargetHistorySessionCache) AdfUtil.resolveVariable(BEAN_NAME);
    }

    // -----------------------------------------------------------------------
    // Public Static Local Methods
    // -----------------------------------------------------------------------

    public static List<TargetShortcut> getVerifiedShortcuts()
    {
        // A null request makes the lookup use the current FacesContext request.
        return getVerifiedShortcuts(null);
    }

    public static List<TargetShortcut> getVerifiedShortcuts(HttpServletRequest request)
    {
        // get shortcut from session
        List<TargetShortcut> shortcuts = getShorctutFromSession(request);

        // get shortcut from dataprovider if session is empty
        if (shortcuts == null)
        {
            // Only a session miss reaches the provider; storing the result means later calls in
            // the same session are served from the session.
            shortcuts = DataProvider.getDataProvider().getMRUTargets();
            updateShortcutInSession(shortcuts, request);
        }

        return shortcuts;
    }

    public static boolean addShortcut(String targetName, String targetType)
    {
        return addShortcut(targetName, targetType, null);
    }

    /**
     * Returns true only when a new pair was inserted; moving an existing pair to the front returns
     * false, and a blank name or type changes nothing and returns false.
     */
    public static boolean addShortcut(String targetName, String targetType,
            HttpServletRequest request)
    {
        boolean updated = false;
        if ((targetName != null && !targetName.trim().equals(""))
                && (targetType != null && !targetType.trim().equals("")))
        {
            // Starts from the provider's saved list, not the session copy, so the session is
            // overwritten with provider data below.
            List<TargetShortcut> shortcuts = DataProvider.getDataProvider().getMRUTargets();

            if (shortcuts == null)
            {
                shortcuts = new ArrayList<TargetShortcut>();
            }

            TargetShortcut temp_shortcut = new TargetShortcut(targetName, targetType);

            // Matching uses TargetShortcut's equals, so whether a pair counts as already present
            // depends on that method.
            if (!shortcuts.contains(temp_shortcut))
            {
                shortcuts.add(0, new TargetShortcut(targetName, targetType));

                int size = shortcuts.size();

                if (size > MAX_LIST_SIZE)
                {
                    // Removes from the tail so earlier indexes stay valid; for example, 11 entries
                    // after the insert drop index 10, leaving the 10 newest.
                    for (int i = size - 1; i >= MAX_LIST_SIZE; i--)
                    {
                        shortcuts.remove(i);
                    }
                }
                DataProvider.getDataProvider().saveMRUTargets(shortcuts);

                // reload the saved list from the data provider
                shortcuts.clear();
                // The list is refilled from the provider after saving, so the session receives
                // what the provider returns rather than the locally built list.
                shortcuts.addAll(DataProvider.getDataProvider().getMRUTargets());

                // mark entries that share a target name as duplicates
                Map<String, TargetShortcut> tempMap = new HashMap<String, TargetShortcut>(
                        shortcuts.size());
                // The first entry seen for each name is kept in tempMap; when a later entry has
                // the same name, both it and the first are flagged, so a name used by two types
                // marks both entries.
                Iterator<TargetShortcut> i = shortcuts.iterator();

                while (i.hasNext())
                {
                    TargetShortcut s = i.next();

                    if (tempMap.containsKey(s.getName()))
                    {
                        s.setDuplicate(true);
                        tempMap.get(s.getName()).setDuplicate(true);
                    } else
                    {
                        tempMap.put(s.getName(), s);
                    }

                }
                updated = true;
            } else
            {
                // An existing entry is moved to the front; the length is unchanged, so no trimming
                // or duplicate marking is done on this path.
                shortcuts.remove(temp_shortcut);
                shortcuts.add(0, temp_shortcut);
                DataProvider.getDataProvider().saveMRUTargets(shortcuts);
            }
            // Both branches refresh the session copy, so the next getVerifiedShortcuts call sees
            // the new order without asking the provider.
            updateShortcutInSession(shortcuts, request);
        }
        return updated;
    }

    private static void updateShortcutInSession(List<TargetShortcut> shortcuts,
            HttpServletRequest request)
    {
        // With no request passed in, the one behind the current FacesContext is used.
        if (request == null)
        {
            FacesContext facesContext = FacesContext.getCurrentInstance();
            request = (HttpServletRequest) facesContext.getExternalContext()
                    .getRequest();
        }

        // no request available, nothing to store
        if (request == null)
        {
            return;
        }
        request.getSession().setAttribute("shortcuts", shortcuts);

    }

    /**
     * Returns null when no request is available or the session has no "shortcuts" attribute;
     * getVerifiedShortcuts treats null as the signal to load from the provider.
     */
    public static List<TargetShortcut> getShorctutFromSession(HttpServletRequest request)
    {
        if (request == null)
        {
            FacesContext facesContext = FacesContext.getCurrentInstance();
            request = (HttpServletRequest) facesContext.getExternalContext()
                    .getRequest();
        }

        // no request available, return null
        if (request == null)
        {
            return null;
        }
        List<TargetShortcut> shortcutList = (List<TargetShortcut>) request
                .getSession().getAttribute("shortcuts");

        return shortcutList;
    }

    // -----------------------------------------------------------------------
    // Private Static Constants
    // -----------------------------------------------------------------------

    private static final Logger s_log = Logger
                                              .getLogger(TargetHistorySessionCache.class);
}
