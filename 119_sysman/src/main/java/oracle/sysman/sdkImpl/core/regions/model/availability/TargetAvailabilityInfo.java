/*
 * Mutable holder of one target's availability data, filled through setters and read through
 * getters. It keeps the target's identity and display name, and its current status with a brownout
 * status and a since time. It also keeps a time window with unmonitored flags at each end, a
 * minimum interval, a percentage, a list of per-interval AvailState records, and an optional list
 * of child TargetAvailabilityInfo objects that forms a tree. No method computes or checks anything
 * across fields; isNoStatusTarget and getAvailStateStr each derive a value from a single field.
 */
package oracle.sysman.sdkImpl.core.regions.model.availability;

import java.util.ArrayList;
import java.util.Date;

/**
 * All Availability related information for a given target goes in here,
 * including its child targets.
 */

public class TargetAvailabilityInfo {
    private String m_targetName;
    private String m_targetType;
    private boolean m_unmonitoredAtBegin;
    private boolean m_unmonitoredAtEnd;
    private double m_minInterval;
    private int m_currentStatus;
    private int m_brownoutStatus;
    private Date m_startTimeStamp;
    private Date m_endTimeStamp;
    private ArrayList<AvailState> m_availStates = new ArrayList<AvailState> (); // Default to an empty Arraylist, to avoid NullPointerExceptions
    private float m_availPct;
    private Date m_currentStatusSince;
    private String m_displayName;
    private boolean compositeTarget;
    /**
     * Has no default, so getChildren returns null until setChildren is called, unlike
     * m_availStates, which starts as an empty list.
     */
    private ArrayList<TargetAvailabilityInfo> m_children;
    private boolean m_keyComponent;
    /**
     * Written fully qualified because its type shares the simple name AvailState with this
     * package's class used in m_availStates; the two are distinct types.
     */
    private oracle.sysman.emSDK.target.AvailState currentAvailState; 
    
    public String getTargetName() {
        return m_targetName;
    }
    public void setTargetName(String mTargetName) {
        m_targetName = mTargetName;
    }
    public String getTargetType() {
        return m_targetType;
    }
    public void setTargetType(String mTargetType) {
        m_targetType = mTargetType;
    }
    public boolean isUnmonitoredAtBegin() {
        return m_unmonitoredAtBegin;
    }
    public void setUnmonitoredAtBegin(boolean mUnmonitoredAtBegin) {
        m_unmonitoredAtBegin = mUnmonitoredAtBegin;
    }
    public boolean isUnmonitoredAtEnd() {
        return m_unmonitoredAtEnd;
    }
    public void setUnmonitoredAtEnd(boolean mUnmonitoredAtEnd) {
        m_unmonitoredAtEnd = mUnmonitoredAtEnd;
    }
    public double getMinInterval() {
        return m_minInterval;
    }
    public void setMinInterval(double mMinInterval) {
        m_minInterval = mMinInterval;
    }
    public int getCurrentStatus() {
        return m_currentStatus;
    }
    public void setCurrentStatus(int mCurrentStatus) {
        m_currentStatus = mCurrentStatus;
    }
    public int getBrownoutStatus() {
        return m_brownoutStatus;
    }
    public void setBrownoutStatus(int mBrownoutStatus) {
        m_brownoutStatus = mBrownoutStatus;
    }
    public Date getStartTimeStamp() {
        return m_startTimeStamp;
    }
    public void setStartTimeStamp(Date mStartTimeStamp) {
        m_startTimeStamp = mStartTimeStamp;
    }
    public Date getEndTimeStamp() {
        return m_endTimeStamp;
    }
    public void setEndTimeStamp(Date mEndTimeStamp) {
        m_endTimeStamp = mEndTimeStamp;
    }
    /**
     * Stores the caller's list reference, so later changes by the caller show through
     * getAvailStates; passing null replaces the empty-list default with null.
     */
    public void setAvailStates(ArrayList<AvailState> availStates) {
        m_availStates = availStates;
        
    }
    public ArrayList<AvailState> getAvailStates() {
        return m_availStates;
    }
    public float getAvailPct() {
        return m_availPct;
    }
    public void setAvailPct(float mAvailPct) {
        m_availPct = mAvailPct;
    }
    public Date getCurrentStatusSince() {
        return m_currentStatusSince;
    }
    public void setCurrentStatusSince(Date mCurrentStatusSince) {
        m_currentStatusSince = mCurrentStatusSince;
    }
    /**
     * True only when the current status is exactly -9; an int field starts at 0, so this stays
     * false until setCurrentStatus stores -9.
     */
    public boolean isNoStatusTarget() { 
        return (m_currentStatus == -9);
    }
    public String getDisplayName() {
        return m_displayName;
    }
    public void setDisplayName(String mDisplayName) {
        m_displayName = mDisplayName;
    }
    public boolean isCompositeTarget() {
        return compositeTarget;
    }
    public void setCompositeTarget(boolean compositeTarget) {
        this.compositeTarget = compositeTarget;
    }
    public ArrayList<TargetAvailabilityInfo> getChildren() {
        return m_children;
    }
    public void setChildren(ArrayList<TargetAvailabilityInfo> mChildren) {
        m_children = mChildren;
    }
    public boolean isKeyComponent() {
        return m_keyComponent;
    }
    public void setKeyComponent(boolean keyComponent) {
        this.m_keyComponent = keyComponent;
    }
    public void setCurrentAvailState(oracle.sysman.emSDK.target.AvailState availState) {
         currentAvailState = availState;
    }
    public oracle.sysman.emSDK.target.AvailState getCurrentAvailState() {
        return currentAvailState;
    }

    /**
     * Requires setCurrentAvailState to have been called with a non-null value first; otherwise the
     * toString call throws NullPointerException.
     */
    public String getAvailStateStr() {
        return currentAvailState.toString();
    }
}
