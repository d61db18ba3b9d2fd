/*
 * Turns a repository Event into a summary for one locale, computing every field in the constructor
 * and exposing them through plain getters. Ids, times, target and source object fields are copied
 * as stored. The message, event type, severity, target type and source object type labels are
 * localized through NLSProvider and the severity enum. Integer status flags become Booleans.
 * EventDetailsImpl extends this class and relies on this constructor for all shared fields.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.model.MsgParamUtil;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.repository.model.Event;
import oracle.sysman.platform.events.service.model.EventSummary;

public class EventSummaryImpl implements EventSummary {

    private static Logger logger = LoggerFactory.getLogger(EventSummaryImpl.class);

    private String id;
    private String name;
    private String message;
    private String type;
    private String typeLabel;
    /**
     * Holds the localized severity label, not the raw code.
     */
    private String severity;
    private String timeCreated;
    private String timeUpdated;
    private Boolean isOpen;
    private String targetGUID;
    private String targetName;
    private String targetType;
    private String targetTypeDisplayName;
    private String sourceObjType;
    private String sourceObjTypeDisplayLabel;
    /**
     * Besides being returned, it decides in the constructor whether source object display labels
     * are looked up.
     */
    private String sourceObjId;
    private String sourceObjName;
    private String sourceObjSubType;
    private String sourceObjSubTypeDisplayLabel;
    private Boolean isManuallyClosed;
    /**
     * Returned by getAssociatedIncidentId.
     */
    private String incidentId;

    public EventSummaryImpl(Event event, Locale locale) {
        this.id = event.getId();
        this.name = event.getName();
        this.type = event.getType();
        // The raw type stays in type, and its localized label is kept separately here.
        this.typeLabel = NLSProvider.getLocalizedEventType(event.getType());

        String localizedMessage = null;
        String[] NLSParamsArray = new String[0];

        try {
            // Decodes the stored parameters for the locale, with "GMT" passed along, then
            // substitutes them into the message found by NLS id and bundle.
            NLSParamsArray = MsgParamUtil.decodeParams(event.getMessageNLSParams(), event.getMessageResBundle(), locale, "GMT");

            localizedMessage = NLSProvider.getLocalizedMessage(event.getMessageNLSId(), event.getMessageResBundle(), NLSParamsArray);

        } catch(Exception ex) {
            //
            // If there are any exception while trying to get the translated messages, we will return the
            // default English message set using the Message Constructor.
            //
            logger.warn("Exception while getting the localized event message - NLSId : {}, ResBundle : {} NLSParams : {}, Exception : {} ",
                new Object[]{event.getMessageNLSId(), event.getMessageResBundle(), NLSParamsArray, ex.getMessage()});
        }

        // Falls back to the stored message when either step threw or the lookup returned null.
        this.message = (localizedMessage == null)? event.getMessage() : localizedMessage;

        SeverityCode sc = SeverityCode.getSeverityCode(event.getSeverity());
        // An unrecognized severity leaves severity null rather than failing.
        if(sc != null) {
            this.severity = sc.getLocalizedLabel(locale);
        }
        this.timeCreated = event.getTimeCreated();
        this.timeUpdated = event.getTimeUpdated();
        // Only status 1 counts as open; any other value, such as 0, gives false.
        this.isOpen = event.getStatus() == 1;
        this.sourceObjType = event.getSourceObjType();
        this.sourceObjId = event.getSourceObjId();
        this.sourceObjName = event.getSourceObjName();
        this.sourceObjSubType = event.getSourceObjSubType();
        // Inverted flag: isAutoClosed 1 gives false, while any other value, 0 included, gives
        // true.
        this.isManuallyClosed = event.getIsAutoClosed() !=1;
        this.incidentId = event.getIncidentId();
        this.targetGUID = event.getTargetGUID();
        this.targetName = event.getTargetName();
        this.targetType = event.getTargetType();
        // The raw target type stays in targetType, and only this display name is localized.
        this.targetTypeDisplayName = NLSProvider.getLocalizedTargetType(event.getTargetType());
        // Without a source object id both display labels stay null, even when type and subtype are
        // set.
        if(this.sourceObjId != null){
            // The labels are read by the keys "typeLabel" and "subTypeLabel"; a key missing from
            // the map gives a null label.
            Map<String, String> srcObjTypeLabelsMap = NLSProvider.getLocalizedSrcObjTypeLabels(this.sourceObjType, this.sourceObjSubType);
            this.sourceObjTypeDisplayLabel = srcObjTypeLabelsMap.get("typeLabel");
            this.sourceObjSubTypeDisplayLabel = srcObjTypeLabelsMap.get("subTypeLabel");
        }
    }

    /**
     * Event ID
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * Event Name
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Event Message (NLS)
     * @return
     */
    public String getMessage() {
        return message;
    }

    /**
     * Event Type
     * @return
     */
    public String getType() {
        return type;
    }

    /**
     * Event Type Label
     * @return
     */
    public String getTypeLabel() {
        return this.typeLabel;
    }

    /**
     * Event Souce Object Type (Target, Job, Metric Key etc)
     * @return
     */
    public String getSourceObjType() {
        return sourceObjType;
    }

    /**
     * Event Souce Object ID (unique id for the given source object type)
     * @return
     */
    public String getSourceObjId() {
        return sourceObjId;
    }

    /**
     * Event Souce Object Name
     * @return
     */
    public String getSourceObjName() {
        return sourceObjName;
    }

    /**
     * Event Souce Object SubType (Memory Utilizaion, Used CPU etc)
     * @return
     */
    public String getSourceObjSubType() {
        return sourceObjSubType;
    }

    /**
     * Event create time string
     * @return
     */
    public String getTimeCreated() {
        return timeCreated;
    }

    /**
     * Event update time string
     * @return
     */
    public String getTimeUpdated() {
        return timeUpdated;
    }

    /**
     * Get isOpen flag
     * @return
     */
    public Boolean isOpen() {
        // Never null, since the constructor always assigns it from a comparison.
        return isOpen;
    }

    /**
     * Event Severity
     * @return
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * Get isManuallyClosed flag
     * @return
     */
    public Boolean isManuallyClosed() {
        // Never null, for the same reason as isOpen.
        return isManuallyClosed;
    }

    /**
     * Get associated Incident ID
     * @return
     */
    public String getAssociatedIncidentId() {
        return incidentId;
    }

    /**
     * Event Target Guid
     * @return
     */
    public String getTargetGUID() {
        return targetGUID;
    }

    @Override
    public String getTargetName() {
        return targetName;
    }

    @Override
    public String getTargetType() {
        return targetType;
    }

    @Override
    public String getTargetTypeDisplayName() {
        return targetTypeDisplayName;
    }

    @Override
    public String getSourceObjTypeDisplayLabel() {
        return sourceObjTypeDisplayLabel;
    }

    @Override
    public String getSourceObjSubTypeDisplayLabel() {
        return sourceObjSubTypeDisplayLabel;
    }
}
