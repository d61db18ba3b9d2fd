/*
 * Validates a requested start and end time against the request policy configured for a service
 * family, and offers timestamp helpers. validateSchedule reads reservation and retirement limits
 * from a policy view object through a root application module and releases the module. It then
 * checks the times against the current time, using getRelativeTime to turn a limit and unit into
 * the latest allowed instant. Most failures throw SSARequestDataValidationException with a message
 * key, while the two limit checks throw a plain Exception whose text is formatted from the bundle
 * for the user's locale.
 */
package oracle.sysman.ssa.xaas.model.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.emInternalSDK.cloud.request.SSARequestDataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.app.EMExecutionContext;

public class DateUtils
{
    /**
     * Used both as the bundle name for LocalizableString keys and for direct ResourceBundle
     * lookups of the limit messages.
     */
    private static final String BUNDLE = "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg";

    private static final String APP_MODULE = "oracle.sysman.ssa.xaas.model.applicationModule.SsaXaasModelAM";

    private static final String LOCAL_CONFIG = "SsaXaasModelAMLocal";

    
    /**
     * Either time may be null. A null start skips the start checks and the end is measured from
     * now. A null end means indefinite, which is allowed only when the retirement period is -1 or
     * not positive. The first rule broken throws.
     */
    @SuppressWarnings("deprecation")
	public static void validateSchedule(Timestamp startTime, Timestamp endTime, String serviceFamily) throws Exception
    {

        /*
         * Get the values for the request policy objects
         */
        ApplicationModule am = null;
        ViewObject vo = null;
        // These -1 and 0 defaults are always replaced by the policy row when the query succeeds;
        // if reading the row throws, the exception leaves this method.
        int futureReservationLength = -1;
        int futureReservationUOM = 0;
        int futureRetirementPeriod = -1;
        int futureRetirementUOM = 0;
        try
        {
            am = Configuration.createRootApplicationModule(APP_MODULE, LOCAL_CONFIG);
            vo = am.findViewObject("SsaXaasRequestPolicy1");
            vo.setNamedWhereClauseParam("Bind_ServiceFamily", serviceFamily);
            vo.executeQuery();
            // Only the first policy row returned for the family is used.
            Row row = vo.first();
            futureReservationLength = ((oracle.jbo.domain.Number) row.getAttribute("FutureReservationLength")).intValue();
            futureReservationUOM = ((oracle.jbo.domain.Number) row.getAttribute("FutureReservationUom")).intValue();
            futureRetirementPeriod = ((oracle.jbo.domain.Number) row.getAttribute("DefaultRetirementPeriod")).intValue();
            futureRetirementUOM = ((oracle.jbo.domain.Number) row.getAttribute("DefaultRetirementUom")).intValue();
        }
        finally
        {
            if (am != null)
            {
                // Released in finally so the module is returned even when reading the policy row
                // throws.
                Configuration.releaseRootApplicationModule(am, false);
            }
        }

        Timestamp currentTime = DateUtils.getCurrentTimestamp();
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ResourceBundle res = ResourceBundle.getBundle(BUNDLE, EMExecutionContext.getExecutionContext().getLocale());

        /*
         * Start time can't be in the past
         */
        if (startTime != null)
        {
            // before is strict, so a start exactly equal to the current timestamp passes.
            if (startTime.before(currentTime))
            {
                throw new SSARequestDataValidationException(getLocalizableStringMesg("SCHEDULE_START_DATE_IN_PAST"));
            }

            /*
             * For future reservations, start time can't exceed the max advance
             * registration period
             */
            if (futureReservationLength != -1)
            {
                int advanceRegistration = futureReservationLength;
                // A length of 0 disables the limit. For example, length 3 with unit 1 allows
                // starts up to 21 days from now; a later start throws, with that date formatted in
                // the locale's long style.
                if (advanceRegistration > 0)
                {
                    int unitOfMeasure = futureReservationUOM;
                    Timestamp latestAdvanceReservation = DateUtils.getRelativeTime(currentTime, advanceRegistration, unitOfMeasure);
                    if (startTime.after(latestAdvanceReservation))
                    {
                        String latestAdvanceReservationStr = DateFormat.getDateInstance(DateFormat.LONG, locale).format(
                                new Date(latestAdvanceReservation.getTime()));
                        String msg = MessageFormat.format(res
                                .getString("SCHEDULE_START_DATE_LIMIT"), latestAdvanceReservationStr);
                        throw new Exception(msg);
                    }
                }
            }
        }

        /*
         * For indefinite provisioning, can't exceed the default retirement
         * period
         */
        if (endTime == null)
        {
            if (futureRetirementPeriod != -1)
            {
                // get the value of 'Future Retirement Period' associated with the serviceFamily
				int maxDuration = futureRetirementPeriod;
                if (maxDuration > 0)
                {
                    // if max duration > 0 then indefinite provisioning is not allowed
                    throw new SSARequestDataValidationException(getLocalizableStringMesg("SCHEDULE_INDEF_END_DATE_NOT_ALLOWED"));
                }
            }
        }

        /*
         * End time can't be in the past
         */
        else
        {
            // When no start is given, the end is measured from a copy of the current time.
            Timestamp compareTo = startTime != null ? startTime : new Timestamp(currentTime.getTime());

            // The past check uses now, while the equality and order checks use compareTo. With a
            // null start, an end exactly equal to now fails the equality check.
            if (endTime.before(currentTime))
            {
                throw new SSARequestDataValidationException(getLocalizableStringMesg("SCHEDULE_END_DATE_IN_PAST"));
            }

            // End date cannot be equal to start date
            if (endTime.equals(compareTo))
            {
                throw new SSARequestDataValidationException(getLocalizableStringMesg("SCHEDULE_END_DATE_EQUAL_TO_START"));
            }

            // End date cannot be before start date
            if (endTime.before(compareTo))
            {
                throw new SSARequestDataValidationException(getLocalizableStringMesg("SCHEDULE_END_DATE_BEFORE_START"));
            }

            /*
             * End time can't exceed the future retirement period (end time is
             * optional in the UI)
             */
            if (futureRetirementPeriod != -1)
            {
                // get the value of 'Future Retirement Period' associated with
				// the serviceFamily
				int maxDuration = futureRetirementPeriod;
                if (maxDuration > 0)
                {
                    int unitOfMeasure = futureRetirementUOM;
                    // The limit is measured from the start, not from now. For example, period 6
                    // with unit 2 allows an end up to six calendar months after the start.
                    Timestamp latestTermination = DateUtils.getRelativeTime(compareTo, maxDuration, unitOfMeasure);
                    if (endTime.after(latestTermination))
                    {
                        String latestTerminationStr = DateFormat.getDateInstance(DateFormat.LONG, locale).format(
                                new Date(latestTermination.getTime()));
                        String msg = MessageFormat.format(res.getString("SCHEDULE_END_DATE_AFTER_LIMIT"), latestTerminationStr);
                        throw new Exception(msg);
                    }
                }
            }
        }

    }

    /**
     * Wraps a single message key in a one-element list, the form SSARequestDataValidationException
     * is built from here.
     */
    private static List < LocalizableString > getLocalizableStringMesg(String message)
    {
        List < LocalizableString > localizableMessageList = new ArrayList < LocalizableString >();
        LocalizableString locMessage = LocalizableString.getLocalizableString(message, BUNDLE);
        localizableMessageList.add(locMessage);

        return localizableMessageList;
    }
    
    /**
     * Returns null for null. The calendar is cleared and then set to the same milliseconds, so the
     * result holds the same instant as date; the locale only selects the calendar used.
     */
    public static Timestamp createTimestamp(Date date) {
    	if (date == null) return null;
    	
        // copy the date's time value through a calendar for the user's locale
        Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
        cal.clear();        
        cal.setTimeInMillis(date.getTime());
        return new Timestamp(cal.getTimeInMillis());        
    }
    
    
	public static Timestamp getCurrentTimestamp()
	{
		return createTimestamp(new Date());
	}    
    

    /*
     * uom: 0 = days, 1 = weeks, 2 = months, 3 = years
     */
    private static Timestamp getRelativeTime(Timestamp base, int period, int uom)
    {
        // Stays DAY_OF_MONTH for any uom outside 0 to 3, so unknown units count the period as
        // days.
        int calendarField = Calendar.DAY_OF_MONTH;
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        switch (uom)
        {
        case 0:
            calendarField = Calendar.DAY_OF_MONTH;
            break;
        case 1:
            calendarField = Calendar.DAY_OF_MONTH;
            // Weeks become days, so a period of 2 with unit 1 adds 14 days.
            period *= 7;
            break;
        case 2:
            calendarField = Calendar.MONTH;
            break;
        case 3:
            calendarField = Calendar.YEAR;
            break;
        }

        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTimeInMillis(base.getTime());
        // Calendar.add carries into larger fields and clamps the day, so one month after January
        // 31 lands on the last day of February.
        calendar.add(calendarField, period);
        return new Timestamp(calendar.getTimeInMillis());
    }
}
