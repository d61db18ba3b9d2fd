/*
 * Builds a read-only summary of a repository Incident and resolves everything at construction. The
 * summary text is localized for the given locale, integer flags become Booleans, source object
 * labels are looked up, and the age is computed once. The superclass keeps the issue type. The
 * getters only return the stored fields, so age reflects the moment of construction and does not
 * advance.
 */
package oracle.sysman.platform.events.service.model.impl;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.model.MsgParamUtil;
import oracle.sysman.platform.events.model.PriorityCode;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.model.SuppressionType;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.model.TicketInfo;
import oracle.sysman.platform.events.repository.model.Incident;
import oracle.sysman.platform.events.service.model.IncidentSummary;

public class IncidentSummaryImpl extends IssueSummaryImpl implements IncidentSummary {
	private static Logger logger = LoggerFactory.getLogger(IncidentSummaryImpl.class);

	private SeverityCode severityCode;
	private String id;
	private int displayId;
	private String summary;
	private String untranslatedMessage;
	private List<TargetInfo> targetInfoList;
	private String lifeCycleStatus;
	private String contact;
	private String costCenter;
	private PriorityCode priorityCode;
	private String status;
	/**
	 * Whole hours between creation and construction time. Null when the creation time cannot be
	 * parsed.
	 */
	private Long age;
	private String timeCreated;
	private String timeUpdated;
	private String owner;
	private Boolean isAcknowledged;
	private Boolean isEscalated;
	private Boolean isOpen;
	private Boolean isDiagnosticIncident;
	private List<String> categoryList;
	private TicketInfo ticketInfo;
	private Boolean isManuallyClosed;
	private Boolean isSuppressed;
	private String suppressUntil;
	private SuppressionType suppressType;
	private String createdByRuleId;
	private Integer escalatedLevel;
	private String sourceObjId;
	private String sourceObjType;
	private String sourceObjTypeDisplayLabel;
	private String sourceObjName;
	private String sourceObjSubType;
	private String sourceObjSubTypeDisplayLabel;

	public IncidentSummaryImpl(Incident incident, Locale locale) {
		// Stores the issue type in IssueSummaryImpl before the incident fields are copied.
		super(incident);
		this.severityCode = incident.getSeverityCode();
		this.id = incident.getId();
		this.displayId = incident.getNum();

		String localizedSummary = null;
		// Initialized empty so the warning below has something to log even when decoding throws.
		String[] NLSParamsArray = new String[0];
		try {
			// Parameters are decoded for the requested locale, with GMT passed as the zone, before
			// the localized message is filled.
			NLSParamsArray = MsgParamUtil.decodeParams(incident.getSummaryNLSParams(), incident.getSummaryResBundle(),
					locale, "GMT");
			localizedSummary = NLSProvider.getLocalizedMessage(incident.getSummaryNLSId(),
					incident.getSummaryResBundle(), NLSParamsArray);
		} catch (Exception ex) {
			// A failure is logged at warn level and localization is abandoned; the stored summary
			// is used instead.
			logger.warn(
					"Exception while getting the localized incident summary - NLSId : {}, ResBundle : {} NLSParams : {}, Exception : {} ",
					new Object[] { incident.getSummaryNLSId(), incident.getSummaryResBundle(), NLSParamsArray,
							ex.getMessage() });
		}
		// Falls back to the incident's stored summary when localization fails or returns null.
		this.summary = localizedSummary == null ? incident.getSummary() : localizedSummary;

		this.untranslatedMessage = incident.getUntranslatedMessage();
		this.targetInfoList = incident.getTargetInfoList();
		this.lifeCycleStatus = incident.getLifeCycleStatus();
		this.contact = incident.getContact();
		this.costCenter = incident.getCostCenter();
		this.priorityCode = incident.getPriorityCode();
		this.status = incident.getStatus();
		// Flags arrive as integers. Only 1 maps to true; any other value maps to false.
		this.isOpen = (incident.getIsOpen() == 1);
		this.isDiagnosticIncident = (incident.getIsDiagnosticIncident() == 1);
		this.timeCreated = incident.getTimeCreated();
		this.timeUpdated = incident.getTimeUpdated();
		// Resolve Owner
		this.owner = "<SYSTEM>".equals(incident.getOwner()) ? null : incident.getOwner();
		// Must follow the timeCreated assignment, because getAgeInHours parses that field.
		this.age  = getAgeInHours();
		this.isAcknowledged = (incident.getIsAcknowledged() == 1);
		this.isEscalated = (incident.getIsEscalated() == 1);
		// Inverted flag: any auto-closed value other than 1, including 0, yields true.
		this.isManuallyClosed = (incident.getIsAutoClosed() != 1);
		this.isSuppressed = (incident.getIsSuppressed() == 1);
		this.suppressUntil = incident.getSuppressUntil();
		this.suppressType = SuppressionType.getSuppressionType(incident.getSuppressionType());
		this.createdByRuleId = incident.getCreatedByRuleId();
		this.escalatedLevel = incident.getEscalatedLevel();
		this.categoryList = incident.getCategoryList();
		this.ticketInfo = incident.getTicketInfo();
		this.sourceObjId = incident.getSourceObjId();
		this.sourceObjName = incident.getSourceObjName();
		this.sourceObjType = incident.getSourceObjType();
		this.sourceObjSubType = incident.getSourceObjSubType();
		// Labels are looked up only when a source object id is present; otherwise both label
		// fields stay null.
		if (sourceObjId != null) {
			Map<String, String> srcObjTypeLabelsMap = NLSProvider.getLocalizedSrcObjTypeLabels(this.sourceObjType,
					this.sourceObjSubType);
			// The lookup map holds the type label under typeLabel and the subtype label under
			// subTypeLabel.
			this.sourceObjTypeDisplayLabel = srcObjTypeLabelsMap.get("typeLabel");
			this.sourceObjSubTypeDisplayLabel = srcObjTypeLabelsMap.get("subTypeLabel");
		}

	}

	@Override
	public SeverityCode getSeverityCode() {
		return severityCode;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public int getDisplayId() {
		return displayId;
	}

	@Override
	public String getSummary() {
		return summary;
	}

	@Override
	public String getUntranslatedMessage() {
		return untranslatedMessage;
	}

	@Override
	public List<TargetInfo> getTargetInfoList() {
		return targetInfoList;
	}

	@Override
	public String getLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public String getContact() {
		return contact;
	}

	@Override
	public String getCostCenter() {
		return costCenter;
	}

	@Override
	public PriorityCode getPriorityCode() {
		return priorityCode;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public Long getAge() {
		// Fixed at construction; it does not grow while this object is held.
		return age;
	}

	@Override
	public String getTimeUpdated() {
		return timeUpdated;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public Boolean getIsAcknowledged() {
		return isAcknowledged;
	}

	@Override
	public Boolean getIsEscalated() {
		return isEscalated;
	}

	@Override
	public List<String> getCategoryList() {
		return categoryList;
	}

	@Override
	public TicketInfo getTicketInfo() {
		return ticketInfo;
	}

	@Override
	public Boolean getIsManuallyClosed() {
		return isManuallyClosed;
	}

	@Override
	public Boolean getIsSuppressed() {
		return isSuppressed;
	}

	@Override
	public String getSuppressUntil() {
		return suppressUntil;
	}

	@Override
	public SuppressionType getSuppressionType() {
		return suppressType;
	}

	@Override
	public String getCreatedByRuleId() {
		return createdByRuleId;
	}

	@Override
	public Integer getEscalatedLevel() {
		return escalatedLevel;
	}

	@Override
	public String getTimeCreated() {
		return timeCreated;
	}

	@Override
	public Boolean getIsOpen() {
		return isOpen;
	}

	@Override
	public Boolean getIsDiagnosticIncident() {
		return isDiagnosticIncident;
	}

	@Override
	public String getSourceObjId() {
		return sourceObjId;
	}

	@Override
	public String getSourceObjType() {
		return sourceObjType;
	}

	@Override
	public String getSourceObjName() {
		return sourceObjName;
	}

	@Override
	public String getSourceObjSubType() {
		return sourceObjSubType;
	}

	@Override
	public String getSourceObjSubTypeDisplayLabel() {
		return sourceObjSubTypeDisplayLabel;
	}

	@Override
	public String getSourceObjTypeDisplayLabel() {
		return sourceObjTypeDisplayLabel;
	}

	/**
	 * Computes the age of the incident in hours from its creation time;
	 * returns null if the creation time cannot be parsed.
	 */
	private Long getAgeInHours(){
		Long ageInHours = null;
		try {
			// A parse failure lands in the catch and leaves the result null.
			Date createdDate = DateUtil.parse(timeCreated);
			Date currentDate = new Date();
			// Uses the absolute difference, so a creation time in the future still gives a
			// positive age. The hour conversion below truncates, so 150 minutes give 2 hours.
			long diffInMillies = Math.abs(createdDate.getTime() - currentDate.getTime());
			// convert to hours
			ageInHours = TimeUnit.HOURS.convert(diffInMillies,TimeUnit.MILLISECONDS);
		}catch (Exception ex){
			// Logged only at debug level, so a bad timestamp leaves age null without a warning.
			logger.debug("Exception while computing the Incident Age in Hours : "+ex.getMessage(),ex);
		}
		return ageInHours;
	}

}
