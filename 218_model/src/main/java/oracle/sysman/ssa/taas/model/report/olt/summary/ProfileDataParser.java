/*
 * Turns a stored scenario report into per-profile summary rows. parseProfileData first reads the
 * default profile settings through the DAO and builds the attribute definitions from them. It then
 * parses the report XML into a session and replays the session's actions to collect the loaded
 * profiles. Each profile becomes one ProfileData, whose entries are the attributes left after
 * dependency hiding and display checks, each carrying its raw value plus localized text from
 * ReportLocalizer. A missing or unparsable report gives an empty result; only a failed settings
 * read is thrown.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.oats.client.controller.Attribute;
import oracle.oats.client.controller.DynamicProfile;
import oracle.oats.client.controller.history.AutoPilotClear;
import oracle.oats.client.controller.history.AutoPilotLoad;
import oracle.oats.client.controller.history.AutoPilotStart;
import oracle.oats.core.HistoricalSession;
import oracle.oats.core.IHistoricalSessionAction;
import oracle.oats.core.PropertyDependency;
import oracle.oats.services.SettingsManager.ISettingsNamespace;
import oracle.oats.xml.BeanSerialization.XmlSerializer;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.olt.dao.SettingDAO;

class ProfileDataParser
{

    public static final String RB_DATABASE_ACCESS_ERROR = "TAAS_REPORT_OLT_SUMMARY_DATABASE_ACCESS_ERROR";

    public static final String PACING_NO_DELAY         = "No Delay";
    public static final String PACING_RECORDED_RANDOM  = "Recorded/Random";
    public static final String SCENARIO_REPORT_START   = "<HistoricalSession";

    private static final Logger s_logger = Logger.getLogger(ProfileDataParser.class);

    /**
     * Set once at construction; every parse reads the default settings through it, using the
     * caller's connection.
     */
    private SettingDAO m_settingDao;

    ProfileDataParser(SettingDAO settingDao)
    {
        m_settingDao = settingDao;
    }

    /**
     * Returns a raw List of ProfileData. If no attribute definitions can be built, getProfileData
     * yields null for every profile and the list comes back empty. The list is also empty when the
     * XML fails to parse, because getProfiles then has no session.
     */
    public List parseProfileData(Connection conn, String xmlScenarioReport, ReportLocalizer localizer, Locale locale) throws ReportException
    {
        Attribute[] attributes = getOLTAttributes(conn, localizer, locale);
        HistoricalSession historicalSession = parseHistoricalSession(xmlScenarioReport);
        List<DynamicProfile> profiles = getProfiles(historicalSession);
        List<ProfileData> profileDatas = new ArrayList<ProfileData>(profiles.size());
        for (DynamicProfile profile : profiles)
        {
            ProfileData profileData = getProfileData(attributes, profile, localizer, locale);
            if (profileData != null)
                profileDatas.add(profileData);
        }
        return profileDatas;
    }

    private ProfileData getProfileData(Attribute[] attributes, DynamicProfile profile, ReportLocalizer localizer, Locale locale)
    {
        // Without attribute definitions no entries can be built, so the whole profile is skipped.
        if ((attributes == null) || (profile == null))
            return null;

        ProfileData profileData = new ProfileData();
        profileData.setName(profile.getName());

        Map profileProperties = profile.getProperties();
        String pacing = (String)profileProperties.get("Pacing");

        List<String> profileModules = null;

        // With no modules, every module SHOW rule in getHiddenAttributeNames fails to match, so
        // its target is hidden.
        if (profile.getModules() != null)
        {
            profileModules = Arrays.asList(profile.getModules());
            profileData.setModules(profile.getModules());
        }
        else
            profileModules = Collections.emptyList();

        Set<String> hidenAttributeNames = getHiddenAttributeNames(attributes, profileProperties, profileModules);
        List<ProfileEntry> entries = new ArrayList<ProfileEntry>();

        for (Attribute attribute : attributes)
        {
            // Entries follow the order of the sorted attribute array.
            if ((attribute == null) || hidenAttributeNames.contains(attribute.getAttributeName()) || !isAttributeDisplayable(attribute, profileProperties, pacing))
                continue;

            ProfileEntry entry = new ProfileEntry();
            String attributeName = attribute.getAttributeName();
            entry.setAttributeName(attributeName);
            entry.setAttributeColumnName(attribute.getColumnName());
            // Uses the bundle's column-name key for the attribute when it exists; otherwise the
            // raw column name is shown.
            if (localizer.containsReportProfileEntryName(attributeName, locale))
                entry.setName(localizer.getReportProfileEntryNameString(attributeName, locale));
            else
                entry.setName(attribute.getColumnName());

            // LABEL attributes can pass the display check without a stored value. Their entries
            // keep null values, and ProfileEntry then writes no value element for them.
            if ((profileProperties != null) && profileProperties.containsKey(attributeName))
            {
                String entryValue = (String)profileProperties.get(attributeName);
                entry.setAttributeValue(entryValue);
                entry.setValue(getLocalizedProfileEntryValue(attribute, entryValue, localizer, locale));
            }

            entries.add(entry);
        }

        profileData.setProfileEntry(entries.toArray(new ProfileEntry[entries.size()]));
        return profileData;
    }

    /**
     * Returns the raw value whenever no label is found. The "-1" and blank checks run before the
     * type tests. For example, "-1" for MaxHeapSize shows the label of choice index 0, not the
     * number.
     */
    private String getLocalizedProfileEntryValue(Attribute attribute, String entryValue, ReportLocalizer localizer, Locale locale)
    {
        if (attribute == null)
            return entryValue;

        String localizedValue = null;
        String attributeName = attribute.getAttributeName();
        if ("-1".equals(entryValue) && (attributeName.equals("MaxUsersPerProcess") || attributeName.equals("MaxConnectionsPerUser") || attributeName.equals("ProxyPort") || attributeName.equals("MaxKeepAliveRequests") || attributeName.equals("MaxVUDataBytes") || attributeName.equals("AgentInactivityTimeout") || attributeName.equals("MaxHeapSize") || attributeName.equals("MaxContentSize")))
            localizedValue = getLocalizedFirstAttributeChoice(attribute, localizer, locale);
        else if ((entryValue != null) && "".equals(entryValue.trim()) && (attributeName.equals("ProxyHost") || attributeName.equals("NonProxyHosts") || attributeName.equals("language")))
            localizedValue = getLocalizedFirstAttributeChoice(attribute, localizer, locale);
        else if ((entryValue != null) && (attribute.getVarType() == Attribute.VarType.BOOL))
        {
            if (localizer.containsReportProfileAttributeChoice(null, entryValue.toLowerCase(Locale.US), locale))
                localizedValue = localizer.getReportProfileAttributeChoiceString(null, entryValue.toLowerCase(Locale.US), locale);
        }
        else if (attribute.getDisplayType() == Attribute.DisplayType.PASSWORD)
        {
            if (!"".equals(entryValue))
                localizedValue = "********";
        }
        else
            localizedValue = getLocalizedMatchingAttributeChoice(attribute, entryValue, localizer, locale);

        return (localizedValue == null) ? entryValue : localizedValue;
    }

    /**
     * Looks up the label for choice index 0, the bundle key being "0_" plus the attribute name;
     * returns null when there are no choices or no label.
     */
    private String getLocalizedFirstAttributeChoice(Attribute attribute, ReportLocalizer localizer, Locale locale)
    {
        List choices = attribute.getChoices();
        if ((choices != null) && (choices.size() > 0))
        {
            if (localizer.containsReportProfileAttributeChoice("0", attribute.getAttributeName(), locale))
                return localizer.getReportProfileAttributeChoiceString("0", attribute.getAttributeName(), locale);
            else
                return null;
        }
        return null;
    }

    /**
     * Uses the index of the first equal choice that has a label. For example, choices ["a", "b"]
     * and value "b" give the suffix "1_" plus the attribute name.
     */
    private String getLocalizedMatchingAttributeChoice(Attribute attribute, String entryValue, ReportLocalizer localizer, Locale locale)
    {
        List<String> choices = attribute.getChoices();
        String choice = null;
        if (choices != null)
            for (int i = 0; i < choices.size(); i++)
            {
                choice = choices.get(i);
                if ((choice != null) && choice.equals(entryValue))
                    if (localizer.containsReportProfileAttributeChoice(Integer.toString(i), attribute.getAttributeName(), locale))
                        return localizer.getReportProfileAttributeChoiceString(Integer.toString(i), attribute.getAttributeName(), locale);
            }
        return entryValue;
    }

    /**
     * With pacing "No Delay" or "Recorded/Random", PacingMin and PacingMax are hidden. PacingUpper
     * and PacingLower show only for "Recorded/Random" or when no pacing value is stored.
     */
    private boolean isAttributeDisplayable(Attribute attribute, Map profileProperties, String pacing)
    {
        if (attribute == null)
            return false;

        if (attribute.getDisplayType() == Attribute.DisplayType.NONE)
            return false;

        if ((attribute.getDisplayType() != Attribute.DisplayType.LABEL) && ((profileProperties == null) || !profileProperties.containsKey(attribute.getAttributeName())))
            return false;

        if ((("PacingMin".equals(attribute.getAttributeName())) || ("PacingMax".equals(attribute.getAttributeName()))) && (("No Delay".equals(pacing)) || ("Recorded/Random".equals(pacing))))
            return false;
        else if ((("PacingUpper".equals(attribute.getAttributeName())) || ("PacingLower".equals(attribute.getAttributeName()))) && (pacing != null) && !("Recorded/Random".equals(pacing)))
            return false;
        else
            return true;
    }

    /**
     * A dependency hides its target when the profile's root-field value equals the root value and
     * the action is HIDE. A dependency whose root and target fields match is a module rule
     * instead. Its target value is sought among the module IDs: the target is hidden on HIDE when
     * found, or on SHOW when not found.
     */
    private Set<String> getHiddenAttributeNames(Attribute[] attrs, Map profileProperties, List<String> modules)
    {
        HashSet<String> htFields = new HashSet<String>();
        for (int i = 0; i < attrs.length; i++)
        {
            List<PropertyDependency> lDep = attrs[i].getDependencies();
            if (lDep != null && lDep.size() > 0)
            {
                for (Iterator itr = lDep.iterator(); itr.hasNext();)
                {
                    PropertyDependency dep = (PropertyDependency)itr.next();
                    String sRootField = dep.getRootField();
                    // Checked first, so a self-dependency whose stored root value matches with
                    // HIDE never reaches the module test.
                    if (profileProperties.containsKey(sRootField) && profileProperties.get(sRootField).equals(dep.getRootValue()) && dep.getTargetAction().equals("HIDE"))
                        htFields.add(dep.getTargetField());
                    else if (dep.getRootField().equals(dep.getTargetField()))
                    {
                        boolean match = false;
                        String targetValue = dep.getTargetValue();

                        if (modules != null)
                        {
                            String moduleID;
                            for (Iterator iterator = modules.iterator(); iterator.hasNext();)
                            {
                                moduleID = (String)iterator.next();
                                if (!moduleID.equals(targetValue))
                                    continue;
                                match = true;
                                break;
                            }
                        }

                        if (match && dep.getTargetAction().equals("HIDE"))
                            htFields.add(dep.getTargetField());
                        else if (!match && dep.getTargetAction().equals("SHOW"))
                            htFields.add(dep.getTargetField());
                    }
                }

            }
        }

        return htFields;
    }

    /**
     * Follows the order in which the action map iterates. Each load appends its scenario's
     * profiles, and a start sets a flag. For example, load A, clear, load B, start, clear yields
     * [B]. A null session or action map gives an immutable empty list.
     */
    private List<DynamicProfile> getProfiles(HistoricalSession history)
    {
        List<DynamicProfile> profiles = null;
        if ((history == null) || (history.getActions() == null) || (history.getActions().entrySet() == null))
            profiles = Collections.emptyList();
        else
        {
            profiles = new ArrayList<DynamicProfile>();
            boolean isStarted = false;
            for (Iterator iter = history.getActions().entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iter.next();
                IHistoricalSessionAction action = (IHistoricalSessionAction)entry.getValue();

                if (action instanceof AutoPilotLoad)
                {
                    for (Iterator iter2 = ((AutoPilotLoad)action).getScenario().listProfiles(); iter2.hasNext();)
                        profiles.add((DynamicProfile)iter2.next());
                }
                else if (action instanceof AutoPilotStart)
                    isStarted = true;
                // a clear before the session starts discards the profiles loaded so far
                else if ((action instanceof AutoPilotClear) && !isStarted)
                    profiles.clear();
            }
        }

        return profiles;
    }

    /**
     * Also rejects text that has leading whitespace, because startsWith is tested on the untrimmed
     * string.
     */
    private HistoricalSession parseHistoricalSession(String xmlScenarioReport)
    {
        HistoricalSession history = null;

        if ((xmlScenarioReport == null) || "".equals(xmlScenarioReport.trim()) || !xmlScenarioReport.startsWith(SCENARIO_REPORT_START))
            return null;

        try
        {
            history = (HistoricalSession)XmlSerializer.load(xmlScenarioReport);
        }
        catch (Exception e)
        {
            s_logger.warning("Error when parser scenario report", e);
            return null;
        }
        return history;
    }

    /**
     * A SQLException becomes a ReportException with the localized database-access message. Each
     * settings row is written into a NamespaceNode, and one Attribute is made per queried
     * namespace. A null query result makes this method return null.
     */
    private Attribute[] getOLTAttributes(Connection conn, ReportLocalizer localizer, Locale locale) throws ReportException
    {
        List oltSettings = null;
        try
        {
            oltSettings = m_settingDao.getOLTProfileDefaultSettings(conn);
        }
        catch (SQLException e)
        {
            throw new ReportException(localizer.getString(RB_DATABASE_ACCESS_ERROR, locale), e);
        }

        NamespaceNode node = new NamespaceNode();
        for (Object obj : oltSettings)
        {
            Setting setting = (Setting)obj;
            node.setSetting(setting.getName(), setting.getValue());
        }

        List<ISettingsNamespace> settingNamespaces = node.queryNamespaces("oracle.load.profile");
        if (settingNamespaces == null)
            return null;

        // Keyed by attribute name, so of two namespaces with the same name only the last one
        // survives sorting.
        Map attributes = new HashMap();
        for (ISettingsNamespace settingNamespace : settingNamespaces)
        {
            Attribute attribute = new Attribute(settingNamespace);
            attributes.put(attribute.getAttributeName(), attribute);
        }

        return Attribute.sort(attributes);
    }

}
