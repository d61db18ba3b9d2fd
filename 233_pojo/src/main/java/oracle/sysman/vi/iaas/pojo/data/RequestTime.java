/*
 * Tallies passes and failures for one action in one time slot, given by a SQL date plus a
 * day-of-week and hour-of-day index; both counters start at zero.
 */
package oracle.sysman.vi.iaas.pojo.data;

import java.sql.Date;

/**
 *  day of week 0 - 6,  hour of day 0-23
 */
public class RequestTime {
    String action;
    /**
     * This is java.sql.Date, matching the import, not the java.util.Date that RequestSummary uses.
     */
    java.sql.Date date;
    int day;
    int hour;
    int pass = 0;
    int fail = 0;

    public RequestTime(){}

    /**
     * No range check is made, so a day outside 0-6 or an hour outside 0-23 is stored as given.
     */
    public RequestTime(String action, Date date, int day, int hour) {
        this.action = action;
        this.date = date;
        this.day = day;
        this.hour = hour;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay(){
        return this.day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getHour(){
        return this.hour;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction(){
        return this.action;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    /**
     * Pre-increment returns the new failure count, so with fail at 2 the call returns 3.
     */
    public int failPlusOne(){
        return ++this.fail;
    }

    public int getFail() {
        return this.fail;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getPass() {
        return this.pass;
    }

    public int passPlusOne() {
        return ++this.pass;
    }
}
