package oracle.sysman.si.uifwk.model.incident;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.events.Severity;

/**
 * These values are the Incident severities used by OMS / Incidents Manager
 * repository views.
 *
 * <p>When fetching Incidents from the JPA Incident Manager ("incidents"),
 * the {@link IncidentSeverity#fromString(String)} method should be used to
 * convert the String value from the {@link javax.persistence.criteria.Path} to
 * an IncidentSeverity enum instance.
 */
public enum IncidentSeverity {

    /**
     * Declaration order runs from highest to lowest severity.
     */
    FATAL(Severity.FATAL),
    CRITICAL(Severity.CRITICAL),
    WARNING(Severity.WARNING);

    private Severity severity;

    IncidentSeverity(Severity severity) {
        this.severity = severity;
    }

   /**
     * @return localized label of the severity value
     */
    public String getLabel() {
        // Label depends on the locale of the current execution context, so it can differ per
        // request.
        return severity.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale());
    }

    /**
     * @return icon location of the severity value
     */
    public String getIconLocation() {
       return severity.getIconLocation();
    }

    /**
     * Matches the enum string and returns the corresponding enum
     *
     * @param name enum as string
     * @return IncidentSeverity as corresponding enum to the passed string
     */
    public static IncidentSeverity fromString(String name) {
        IncidentSeverity result = null;
        result = Enum.valueOf(IncidentSeverity.class, name);
        return result;
    }

    /**
     * Filled once at class load; if two severities share an icon location, the later constant
     * wins.
     */
    private static final Map<String, IncidentSeverity> byIconLocationMap = new HashMap<>();
    static {
        for (IncidentSeverity s : values()) {
            byIconLocationMap.put(s.getIconLocation(), s);
        }
    }
    /**
     * Matches the given icon location String to the corresponding IncidentSeverity.
     *
     * @param iconLocation icon location of the IncidentSeverity value
     *
     * @return IncidentSeverity enum
     */
    public static IncidentSeverity fromIconLocation(String iconLocation) {
        return byIconLocationMap.get(iconLocation);
    }

    /**
     * @return the name of this IncidentSeverity.
     */
    public String getName() {
        return name();
    }
}
