/*
 * Builds one display row for a request. The setters for status, type and the three dates store the
 * raw value and, in the same call, build a display string using the current user's locale from
 * VTCentralUtil. The *Str getters have no setters of their own and change only when the paired
 * setter runs. Null input is treated differently by field: status and type give a null string, and
 * begin and end dates give an empty string.
 */
package oracle.sysman.vt.central.model.home.view;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

public class RequestRow
{
	private String m_id;
	private String m_name;
	private String m_statusStr;
	private Request.RequestStatus m_status;
	private RequestType m_type;
	private String m_typeStr;
	private Date m_submissionDate;
	private String m_submissionDateStr;
	private Date m_beginDate;
	private String m_beginDateStr;
	private Date m_endDate;
	private String m_endDateStr;
	private String m_targetName;
	private String m_targetType;
	private String m_beginJobExecutionId;


	public RequestRow()
	{
	}

	public void setId(String id)
	{
		m_id = id;
	}

	public String getId()
	{
		return m_id;
	}

	public void setName(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	public String getStatusStr()
	{
		return m_statusStr;
	}

	public void setStatus(Request.RequestStatus status)
	{
		m_status = status;
		if (status != null)
		{
			// The locale is read once, when this setter runs. If the user's locale changes later,
			// m_statusStr keeps the old text until setStatus is called again.
			m_statusStr = status.getDisplayName(VTCentralUtil.getCurrentUserLocale());
		}
		else {
			// Clearing the string along with the status keeps the row from showing a name for an
			// earlier status.
			m_statusStr = null;
		}
	}

	public Request.RequestStatus getStatus()
	{
		return m_status;
	}

	public void setType(RequestType type)
	{
		m_type = type;
		if (type != null)
		{
			// Follows the same rule as setStatus: the display name is fixed at set time, and a
			// null type leaves m_typeStr null.
			m_typeStr = type.getDisplayName(VTCentralUtil.getCurrentUserLocale());
		}
		else {
			m_typeStr = null;
		}
	}

	public RequestType getType()
	{
		return m_type;
	}

	public String getTypeStr()
	{
		return m_typeStr;
	}

	public void setSubmissionDate(Date submissionDate)
	{
		m_submissionDate = submissionDate;
		// No null check is made here, unlike for the begin and end dates. A null date is passed
		// straight to getDateDisplayString, which decides the result.
		m_submissionDateStr =
			VTCentralUtil.getDateDisplayString(submissionDate,
				VTCentralUtil.getCurrentUserLocale());
	}

	public Date getSubmissionDate()
	{
		return m_submissionDate;
	}

	public void setBeginDate(Date beginDate)
	{
		m_beginDate = beginDate;
		Locale locale = VTCentralUtil.getCurrentUserLocale();
		if (beginDate != null)
		{
			// Formatting uses the JVM's default time zone from TimeZone.getDefault(), not a zone
			// taken from the user. Only the locale comes from the user.
			m_beginDateStr =
				VTCentralUtil.getFormattedDate(beginDate, locale, TimeZone.getDefault());
		}
		else {
			// A null date gives "" rather than null, so after setBeginDate has run,
			// getBeginDateStr never returns null.
			m_beginDateStr = "";
		}
	}

	public Date getBeginDate()
	{
		return m_beginDate;
	}

	public void setEndDate(Date endDate)
	{
		m_endDate = endDate;
		Locale locale = VTCentralUtil.getCurrentUserLocale();
		if (endDate != null)
		{
			m_endDateStr =
				VTCentralUtil.getFormattedDate(endDate, locale, TimeZone.getDefault());
		}
		else {
			// Same rule as for the begin date: a null end date gives an empty string.
			m_endDateStr = "";
		}
	}

	public Date getEndDate()
	{
		return m_endDate;
	}

	public void setTargetName(String targetName)
	{
		m_targetName = targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setBeginJobExecutionId(String jobExecutionId)
	{
		m_beginJobExecutionId = jobExecutionId;
	}

	public String getBeginJobExecutionId()
	{
		return m_beginJobExecutionId;
	}

	/**
	 * Has no setter; the value only changes when setSubmissionDate is called.
	 */
	public String getSubmissionDateStr()
	{
		return m_submissionDateStr;
	}

	public String getBeginDateStr()
	{
		return m_beginDateStr;
	}

	public String getEndDateStr()
	{
		return m_endDateStr;
	}
}
