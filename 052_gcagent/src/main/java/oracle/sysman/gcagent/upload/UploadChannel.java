package oracle.sysman.gcagent.upload;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.gcagent.jaxb.mbl.JaxbAlert;
import oracle.sysman.gcagent.jaxb.mbl.JaxbDataCollectionType;
import oracle.sysman.gcagent.jaxb.mbl.JaxbMetadataType;
import oracle.sysman.gcagent.jaxb.mbl.JaxbTargetStateChangeType;
import oracle.sysman.gcagent.jaxb.targetevent.Events;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Enumeration for different upload channels. An upload channel is a single
 * channel along which data belonging to one category is uploaded.
 * Each channel is identified by its prefix.
 */
public class UploadChannel
{
  // The priority used for metadata channels (lowest).
  protected static final int PRIORITY_METADATA = 0;
  /**
   * Severity sits above target state change (1) and below published events (3); a smaller number
   * is listed first in the prioritized lookup lists.
   */
  protected static final int PRIORITY_SEVERITY = 2;
  /**
   * Shared by the blackout, agent URL change and target state change channels, so those three sort
   * together between metadata (0) and severity (2).
   */
  protected static final int PRIORITY_TARGETSTATECHANGE = 1;
  /**
   * Same value as PRIORITY_UPLOADFETCH_NOPURGE; channels with equal numbers keep their declaration
   * order in the prioritized lists.
   */
  protected static final int PRIORITY_PUBLISHED_EVENT = 3;
  // The priority used for data upload channels.
  protected static final int PRIORITY_DATA = 4;
  // The priority used for non purgeable upload on fetch files
  public static final int PRIORITY_UPLOADFETCH_NOPURGE = 3;
  // The priority used for purgeable upload on fetch files
  public final static int PRIORITY_UPLOADFETCH_PURGE = 4;
  // The priority used for alerts severity file
  public static final int PRIORITY_RESPONSE_SEVERITY = 0;
  // The priority used for priority data
  protected static final int PRIORITY_DATA_PRIORITY = 1;
  // The priority used for target events
  public static final int PRIORITY_TARGETEVENTS = 2;

  /** Upload channels */
  public static enum UPLOADCHANNEL
  {
    // Channel for add target event
    ADDTGT_METADATA("addtgt_metadata", "Aaa", PRIORITY_METADATA, false, 
                    true, false, false, JaxbMetadataType.class, 
                    "AddTarget Metadata", "metadata", false, 0, false, false),
    /**
     * Shares the "A" first letter with every metadata channel, so a one-letter lookup of "A"
     * returns the lowest numbered channel registered there.
     */
    ADDTGT_MV_METADATA("addtgt_mv_metadata", "Aab", PRIORITY_METADATA, false, 
                    true, false, false, JaxbMetadataType.class, 
                    "AddTarget Metadata", "metadata", false, 0, false, false),

    // Channel for modify target event
    MODTGT_METADATA("modtgt_metadata", "Ab", PRIORITY_METADATA, false, true, 
                    false, false, JaxbMetadataType.class, 
                    "ModTgt Metadata", "metadata", false, 0, false, false),
    // Channel for delete target event
    DELTGT_METADATA("deltgt_metadata", "Ac", PRIORITY_METADATA, false, 
                    true, false, false, JaxbMetadataType.class, 
                    "DelTgt Metadata", "metadata", false, 0, false, false),
    // Channel for target change event
    TGTCHG_METADATA("tgtchg_metadata", "Ad", PRIORITY_METADATA, false, 
                    true, false, false, JaxbMetadataType.class, 
                    "TgtChg Metadata", "metadata", false, 0, false, false),
    // Channel for blackout event
    BLACKOUT_METADATA("blackout_metadata", "Ae", PRIORITY_TARGETSTATECHANGE, false, 
                    true, false, false, JaxbMetadataType.class, 
                    "Blackout Metadata", "metadata", false, 0, true, true), 
    // Channel for target events
    TARGET_EVENTS("targetEvents", "Af", PRIORITY_TARGETEVENTS, false, 
            true, false, false, Events.class, 
            "Target Events", "target_events", false, 0, false, false, false), 
    // Channel for alert severity file
    RESPONSE_SEVERITY("response_severity", "Ba", PRIORITY_RESPONSE_SEVERITY, false,
                     true, false, false, JaxbAlert.class,
                     "Response Severity", "response_severity", false, 1, true, true),
    // Channel for alert severity file
    SEVERITY("severity", "Bb", PRIORITY_SEVERITY, false,
                     true, false, false, JaxbAlert.class,
                     "Severities", "severity", false, 1, false, false),

    // Channel for agentchange url severity file
    AGENTCHANGEURL("agentchangeurl_severity", "Bc", PRIORITY_TARGETSTATECHANGE, false,
                     true, false, false, JaxbTargetStateChangeType.class,
                     "Agent URL change", "target_state_change", false, 1, true, true),
    // Channel for targetstate change  severity file
    TARGETSTATECHANGE("tgtstate_severity", "Bd", PRIORITY_TARGETSTATECHANGE, false,
                     true, false, false, JaxbTargetStateChangeType.class,
                     "Target State Change", "target_state_change", false, 1, true, true),
     // Channel for published event file
    PUBLISHED_EVENT("event_severity", "Be", PRIORITY_PUBLISHED_EVENT, false,
                     true, false, false, JaxbAlert.class,
                     "Published Events", "published_events", false, 1, false, false),

    // Channel for upload on fetch request
    UPLOADONFETCH_NOPURGE("nopurge_uploadonfetch", "Ca", PRIORITY_UPLOADFETCH_NOPURGE, false,
                     true, true, false, JaxbDataCollectionType.class,
                     "Upload on Fetch - none purgeable", "uploadonfetch", false, 2, false, false), 
    // Channel for upload on fetch request
    UPLOADONFETCH_PURGEABLE("uploadonfetch", "Cb", PRIORITY_UPLOADFETCH_PURGE, true,
                     true, true, false, JaxbDataCollectionType.class,
                     "Upload on Fetch", "uploadonfetch", false, 2, false, false), 

    // Channel for priority data objects.
    DATA_PRIORITY("priority_data", "Da", PRIORITY_DATA_PRIORITY, true, 
                  true, true, false, JaxbDataCollectionType.class,
                  "Metric Priority Data", "Metric Data Priority", false, 3, false, false),

    // Channel for data objects.
    DATA("data", "Db", PRIORITY_DATA, true, 
         false, true, false, JaxbDataCollectionType.class,
         "Metric Data", "data", false, 3, false, false),

    // Channel for UploadOnDemand request responses
    UPLOADONDEMAND ("uploadondemand", "E", PRIORITY_DATA, true, 
                    true, true, false, JaxbDataCollectionType.class,
                    "Upload on Demand Metric Data", "uploadondemand", false, 4, false, false),

    // Channel for data objects which should be not sent at high priority.
    UPLOADNOPURGE("uploadnopurge_data", "F", PRIORITY_DATA, false, 
         false, true, false, JaxbDataCollectionType.class,
         "Metric Data - none purgeable", "data", false, 3, false, false);


    /**
     * Constructor.
     * 
     * @param name The name of the channel.
     * @param prefix The prefix used for files in this channel.
     * @param priority The priority of this channel.
     * @param purgeable Whether data should be purged from this channel with lower priority channels.
     * @param sendImmediate Whether data on this channel should be uploaded immediately.
     * @param dataChannel Whether this channel belongs to the metric data category.
     * @param outOfOrder should be true if the records can be sent out of order (older records may be sent after newer records)
     */
    private UPLOADCHANNEL(String name, String prefix, int priority, boolean purgeable, boolean sendImmediate, boolean dataChannel, boolean outOfOrder, 
                          Class<?> type, String dn, String ut, boolean encrypted, int channelIdx, 
                          boolean includeSeverityInclusion, boolean availabilityAutoBackup)
    {
      // Every channel declared without a fifteenth argument gets schema validation on; only
      // TARGET_EVENTS passes false.
      this(name, prefix, priority, purgeable, sendImmediate, dataChannel, outOfOrder, type, dn, ut, encrypted, channelIdx, 
                 includeSeverityInclusion, availabilityAutoBackup, true);
    }
    /**
     * The dn argument becomes the display name, ut the upload type sent as a request parameter,
     * and channelIdx an index that starts from 0.
     */
    private UPLOADCHANNEL(String name, String prefix, int priority, boolean purgeable, boolean sendImmediate, boolean dataChannel, boolean outOfOrder, 
                          Class<?> type, String dn, String ut, boolean encrypted, int channelIdx, 
                          boolean includeSeverityInclusion, boolean availabilityAutoBackup, 
                          boolean bSchemaValidation)
    {
      //
      // Assign parameters to instance fields of the UPLOADCHANNEL.
      //
      this.name = name;
      this.prefix = prefix;
      this.priority = priority;
      this.purgeable = purgeable;
      this.sendImmediate = sendImmediate;
      this.dataChannel = dataChannel;
      this.outOfOrder = outOfOrder;
      this.jaxbClass = type;
      this.displayName = dn;
      this.uploadType = ut;
      this.encryptedChannel = encrypted;
      this.channelIdx = channelIdx;
      this.outstandingSeverityInclusion = includeSeverityInclusion;
      this.availabilityAutoBackup = availabilityAutoBackup;
      this.schemaValidation = bSchemaValidation;
    }

    /**
     * True for the response severity, blackout, agent URL change and target state change channels.
     */
    public boolean isOutstandingSeverityInclusion() {
      return outstandingSeverityInclusion;
    }
    
    protected boolean isAvailabilityAutoBackup() {
    	return availabilityAutoBackup;
    }
    
    /**
     * Several channels share an index, for example SEVERITY and PUBLISHED_EVENT both use 1, so it
     * cannot identify a single channel.
     */
    public int getChannelIdx() { return channelIdx; }
    /**
     * Returns the prefix to be used for files associated with this channel.
     * 
     * @return The prefix.
     */
    public String getprefix()
    {
      return prefix;
    }

    /**
     * Returns the name of the channel.
     * 
     * @return The channel name.
     */
    public String getName()
    {
      return name;
    }

    /**
     * Returns the display name of the Channel
     * 
     * @return The display name.
     */
    public String getDisplayName()
    {
      return displayName;
    }
    
    /**
     * Returns the name of the channel when converted to a string.
     * 
     * @return The channel name.
     */
    @Override
    public String toString()
    {
      return name;
    }

    /**
     * Returns the priority of this channel.
     * 
     * @return The priority.
     */
    public int getPriority()
    {
      return priority;
    }

    /**
     * Returns the whether data on this channel should be uploaded immediately.
     * 
     * @return The sendImmedidate.
     */
    public boolean getSendImmediate()
    {
      return sendImmediate;
    }
    
    /**
     * Not unique: "metadata", "target_state_change", "uploadonfetch" and "data" each belong to
     * more than one channel, so a lookup by upload type returns the first declared one.
     */
    public String getUploadType()
    {
      return uploadType;
    }
    
    public boolean isEncryptedchannel()
    {
      return this.encryptedChannel;
    }
    
    /**
     * Returns the channel for the prefix passed as parameter.
     * 
     * @param channel The prefix for which the UPLOADCHANNEL object is returned.
     * @return The UPLOADCHANNEL object.
     */
    public static UPLOADCHANNEL getChannel(String channel)
    {
      // Exact prefix matches win first; only after that does the lookup fall back to the
      // prioritized map, which also holds the one-letter keys.
      UPLOADCHANNEL retval = null;
      for(UPLOADCHANNEL uploadchannel : UPLOADCHANNEL.values())
      {
        if (0 == uploadchannel.prefix.compareTo(channel))
        {
          return uploadchannel;
        }
      }

      // Priority 0 means the first channel in the list is taken, so "D" gives DATA_PRIORITY (1)
      // ahead of DATA (4).
      retval = getChannel(channel, 0);
      if (null != retval)
      {
        return retval;
      }
      
      // No separator precedes the prefix in the message, and a null prefix fails in compareTo with
      // a NullPointerException before this point.
      throw new IllegalStateException("invalid prefix" + channel);
    }

    /**
     * Returns the channel for the upload type passed as parameter.
     * 
     * @param name The upload type for which the UPLOADCHANNEL object is returned.
     * @return The UPLOADCHANNEL object.
     */
    public static UPLOADCHANNEL getChannelByUploadType(String name)
    {
      for(UPLOADCHANNEL uploadchannel : UPLOADCHANNEL.values())
      {
        // compareTo throws on a null name rather than returning no match.
        if (0 == uploadchannel.uploadType.compareTo(name))
        {
          return uploadchannel;
        }
      }

      throw new IllegalStateException("invalid name" + name);
    }
    
    /**
     * Returns the channel for the name passed as parameter.
     * 
     * @param name The name for which the UPLOADCHANNEL object is returned.
     * @return The UPLOADCHANNEL object.
     */
    public static UPLOADCHANNEL getChannelByName(String name)
    {
      for(UPLOADCHANNEL uploadchannel : UPLOADCHANNEL.values())
      {
        // Matching is exact and case sensitive; names such as "data" and "priority_data" are
        // distinct.
        if (0 == uploadchannel.name.compareTo(name))
        {
          return uploadchannel;
        }
      }

      throw new IllegalStateException("invalid name" + name);
    }

    /**
     * Returns the channel set based upon a comma separated upload channels name
     * @param channelnames comma separated channel names
     * @return the channels found; unknown names are skipped
     */
    public static Set<UPLOADCHANNEL> toChannelSet(String channelnames){
      Set<UPLOADCHANNEL> ret = new HashSet<UPLOADCHANNEL>();
      // Names are not trimmed, so "data, severity" skips " severity" as unknown; a null argument
      // throws a NullPointerException here.
      String[] arrays = channelnames.split(",");
      for (String cn:arrays){
        try
        {
          ret.add(getChannelByName(cn));
        } catch (IllegalStateException ise){
          if (logger.isDebugEnabled())
            logger.debug("In toChannelSet " + channelnames + ":" + ise.getMessage());
        }
      }
      return ret;
    }
    
    /**
     * Returns the first channel in the prioritized list registered under the
     * prefix <code>channel</code> whose priority is greater or equal to
     * <code>priority</code>. If no such channel exists, the last channel of
     * the list is returned.
     * 
     * Channels are registered both under their full prefix and under the
     * first letter of their prefix.
     * 
     * @param channel The channel prefix
     * @param priority The priority (PRIORITY_DATA, PRIORITY_METADATA, etc.)
     * @return The channel corresponding to the specified parameters, or null
     *         if no channel is registered under the prefix.
     */
    public static UPLOADCHANNEL getChannel(String channel, int priority)
    {
      // A key that is neither a full prefix nor a first letter gives null here and the method
      // returns null.
      List<UPLOADCHANNEL> pChannels = getPrioritizedChannels().get(channel);
      UPLOADCHANNEL prioritizedChannel = null;
      if (null != pChannels)
      {
        for(UPLOADCHANNEL pChannel : pChannels)
        {
          prioritizedChannel = pChannel; 
          // If no channel reaches the requested priority, the loop ends on the last, highest
          // numbered channel, which is then returned.
          if (pChannel.getPriority() >= priority) break;
        }
      }
      return prioritizedChannel;
    }
    
    /**
     * Returns true if when this channel becomes full data needs to be purged from
     * lower priority channels to make it available.
     * 
     * @return True if purging of data can occur for this channel.
     */
    public boolean isPurgeable()
    {
      return (purgeable);
    }

    /**
     * Returns true if this channel belongs to the metric data category.
     * 
     * @return True if this channel belongs to the "metric data" category.
     */
    public boolean isDataChannel()
    {
      return (dataChannel);
    }

    /**
     * Returns the JAXB class of the data uploaded on this channel.
     * 
     * @return The JAXB class.
     */
    public Class<?> getJaxbClass()
    {
      return jaxbClass;
    }

    /**
     * Returns whether this channel allows records to be sent out of order
     * 
     * @return true if out of order sending of records is allowed
     */
    public boolean isOutOfOrder()
    {
      return outOfOrder;
    }

    /**
     * Prefix of this channel.
     */
    private String prefix;

    /**
     * Name of the channel.
     */
    private String name;
    
    /**
     * The display name of the channel
     */
    
    private String displayName;

    /**
     * Priority of the channel, as an integer.
     */
    private int priority;

    /**
     * Whether data on this channel can be purged if there is not enough
     * space in respect to higher priority channels.
     */
    private boolean purgeable;

    /**
     * Whether data on this channel can be uploaded immediately
     */
    private boolean sendImmediate;

    /**
     * Whether this channel allows records to be sent out of order.
     * May be some older records be sent after newer records
     */
    private boolean outOfOrder;
    
    /**
     * Whether this channel belongs to the metric data category.
     */
    private boolean dataChannel;

    /** Jaxb class. */
    private Class<?> jaxbClass;
    
    private String uploadType;
    
    private boolean encryptedChannel;
    
    /**
     * Values used range from 0 to 4.
     */
    private int channelIdx; // starts from 0.
    
    private boolean outstandingSeverityInclusion;

    private boolean availabilityAutoBackup;
    
    private boolean schemaValidation;
    
    /**
     * Built lazily by getPrioritizedChannels; must not be read directly before that call.
     */
    private static Map<String, List<UPLOADCHANNEL>> s_prioritized = null;

    /**
     * Set once s_prioritized is completely filled.
     */
    private static volatile boolean s_prioritizedBuilt = false;
    
    /**
     * Triggers creation of the prioritized channels map
     * 
     * @return The prioritizedChannels map, the keys are channel prefixes,
     * values are lists of channels sorted by their priority. Each channel is
     * added under its full prefix and under the first letter of its prefix,
     * so that channels can also be searched by using the 1 letter prefix.
     */

    private static Map<String, List<UPLOADCHANNEL>> getPrioritizedChannels()
    {
      // Check if the channel list has been create already.
      if (!s_prioritizedBuilt)
      {
        // Need to synchronize to make sure the channels are present in priority
        // sorted order.
        synchronized (UPLOADCHANNEL.class)
        {
          // Second check inside the lock so that two threads racing past the first check do not
          // both build the map.
          if (null == s_prioritized)
          {
            // Create the list.
            s_prioritized = new HashMap<String, List<UPLOADCHANNEL>>();

            // Add all the channels.
            for (UPLOADCHANNEL channel : UPLOADCHANNEL.values())
            {
              // Registered under both keys; a one-letter prefix such as "E" or "F" then holds one
              // list shared by both keys.
              updatePrioritized(channel, channel.getprefix());
              // With one-letter prefixes this is the same key as the line above, so the channel is
              // added twice to that list.
              updatePrioritized(channel, channel.getprefix().substring(0, 1));
            }
            s_prioritizedBuilt = true;
          }
        }
      }
      return s_prioritized;
    }

    /**
     * Updates the s_prioritized table. The newChannel is inserted into the list
     * of channels for the prefix, sorted by priority.
     * 
     * @param newChannel The channel to be added to the s_prioritized table.
     * @param pfx The prefix under which the channel is added.
     */
    private static void updatePrioritized(UPLOADCHANNEL newChannel, String pfx)
    {
      List<UPLOADCHANNEL> pChannels = s_prioritized.get(pfx);
      if (null == pChannels)
      {
        // First time we've seen this prefix.
        pChannels = new LinkedList<UPLOADCHANNEL>();
        // The list is already stored in the map before it is filled; the map is handed to
        // readers only once it is complete.
        s_prioritized.put(pfx, pChannels);
      }

      // Find the first element with a greater priority number; the new
      // element goes before it, keeping smaller priority numbers earlier.
      int where = 0;
      for (UPLOADCHANNEL pChannel : pChannels)
      {
        // Strictly greater, so a channel of equal priority goes after the existing ones and
        // declaration order is kept among ties.
        if (pChannel.getPriority() > newChannel.getPriority())
        {
          break;
        }
        where++;
      }

      // Add it in the appropriate spot.
      if (where == pChannels.size())
        pChannels.add(newChannel);
      else
        pChannels.add(where, newChannel);
    }

    public boolean isSchemaValidationSupported()
    {
      return this.schemaValidation;
    }

  }

  /**
   * Shared by the enum's static lookups, which only use it for debug logging in toChannelSet.
   */
  private static Logger logger = LoggingManager.getLogger(UploadChannel.class);
}
