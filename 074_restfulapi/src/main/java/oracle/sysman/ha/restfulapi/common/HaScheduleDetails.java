/*
 * Holds a job schedule received as strings and turns it into a key:value; string. The type picks
 * the form: immediately gives the bare word, later gives the start time and time zone, and
 * repeating adds whichever repeat fields are present. Validation runs inside constructScheduleStr
 * before anything is appended, so a bad later or repeating schedule throws rather than yielding a
 * partial string.
 */
package oracle.sysman.ha.restfulapi.common;

import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;

public class HaScheduleDetails
{
String type;
String startTime;
String timeZone;
String repeatFrequency;
String repeatEvery;
String months;
String days;
String endTime;
public void setType(String type)
{
this.type=type;
}
public String getType()
{
return type;
}
public void setStartTime(String startTime)
{
this.startTime=startTime;
}
public String getStartTime()
{
return startTime;
}
public void setTimeZone(String timeZone)
{
this.timeZone=timeZone;
}
public String getTimeZone()
{
return timeZone;
}
public void setRepeatFrequency(String repeatFrequency)
{
this.repeatFrequency=repeatFrequency;
}
public String getRepeatFrequency()
{
return repeatFrequency;
}
public void setRepeatEvery(String repeatEvery)
{
this.repeatEvery=repeatEvery;
}
public String getRepeatEvery()
{
return repeatEvery;
}
public void setMonths(String months)
{
this.months=months;
}
public String getMonths()
{
return months;
}
public void setDays(String days)
{
this.days=days;
}
public String getDays()
{
return days;
}
public void setEndTime(String endTime)
{
this.endTime=endTime;
}
public String getEndTime()
{
return endTime;
}
//Validation utils
public void validateType() throws IllegalArgumentException{
    // Not called by constructScheduleStr; callers that need the type checked must call this
    // themselves.
    HaRestUtil.validateRequiredParameter("type",this.type);
}
public void validateLater() throws IllegalArgumentException{
    HaRestUtil.validateRequiredParameter("startTime",this.startTime);
    // timeZone is optional because constructScheduleStr falls back to UTC when it is blank.
    HaRestUtil.validateOptionalParameter("timeZone",this.timeZone);
}
public void validateRepeating() throws IllegalArgumentException{
    HaRestUtil.validateRequiredParameter("startTime",this.startTime);
    HaRestUtil.validateOptionalParameter("timeZone",this.timeZone);
    // Only repeatFrequency is required beyond startTime; the remaining fields are appended only
    // when they are non-blank.
    HaRestUtil.validateRequiredParameter("repeatFrequency",this.repeatFrequency);
    HaRestUtil.validateOptionalParameter("repeatEvery",this.repeatEvery);
    HaRestUtil.validateOptionalParameter("months",this.months);
    HaRestUtil.validateOptionalParameter("days",this.days);
    HaRestUtil.validateOptionalParameter("endTime",this.endTime);
}

public String constructScheduleStr() throws Exception
{
    // Stays empty when type is null or matches none of the three names, so an unknown type returns
    // "" instead of failing.
    String scheduleStr="";
	
	HaScheduleDetails schedule = this;
	
	// Type names are matched ignoring case, so Later and LATER act like later; the three branches
	// exclude one another, since one string can equal only one of the names.
	if(schedule.getType() != null && schedule.getType().equalsIgnoreCase("immediately"))
	{
		scheduleStr="immediately";
	}
	
	if(schedule.getType() != null && schedule.getType().equalsIgnoreCase("later"))
	{
		schedule.validateLater();
		// Example: type later, startTime T and a blank timeZone produce startTime:T;timeZone:UTC;
		scheduleStr+="startTime"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getStartTime()+HaConstants.SCHEDULE_STR_DELIMITER;
		
		if(!StringUtil.isBlank(schedule.getTimeZone()))
		{
			scheduleStr+= "timeZone"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getTimeZone()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		else
		{
			scheduleStr+= "timeZone"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+HaConstants.TIMEZONE_UTC+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		
	}
	if(schedule.getType() != null && schedule.getType().equalsIgnoreCase("repeating"))
	{
		schedule.validateRepeating();
		scheduleStr+="startTime"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getStartTime()+HaConstants.SCHEDULE_STR_DELIMITER;
		
		if(!StringUtil.isBlank(schedule.getTimeZone()))
		{
		scheduleStr+= "timeZone"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getTimeZone()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		else
		{
		scheduleStr+= "timeZone"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+HaConstants.TIMEZONE_UTC+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		// Example: repeating with startTime T, a blank timeZone, repeatFrequency weekly and days
		// 1,3 builds startTime:T;timeZone:UTC;repeatFrequency:weekly;days:1,3; with keys always in
		// this fixed order.
		if(!StringUtil.isBlank(schedule.getRepeatFrequency()))
		{
		scheduleStr+= "repeatFrequency"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getRepeatFrequency()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		if(!StringUtil.isBlank(schedule.getRepeatEvery()))
		{
		scheduleStr+= "repeatEvery"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getRepeatEvery()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		if(!StringUtil.isBlank(schedule.getMonths()))
		{
		scheduleStr+= "months"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getMonths()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		if(!StringUtil.isBlank(schedule.getDays()))
		{
		scheduleStr+= "days"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getDays()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
		if(!StringUtil.isBlank(schedule.getEndTime()))
		{
		scheduleStr+= "endTime"+HaConstants.SCHEDULE_STR_SPLIT_CHAR+schedule.getEndTime()+HaConstants.SCHEDULE_STR_DELIMITER;
		}
	}
	
	return scheduleStr;
}

}
