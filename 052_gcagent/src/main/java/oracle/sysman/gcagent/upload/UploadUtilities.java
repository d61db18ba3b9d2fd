package oracle.sysman.gcagent.upload;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import oracle.sysman.emSDK.agent.util.version.ProtocolVersion;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.jaxb.mbl.JaxbUPLOAD;
import oracle.sysman.gcagent.jaxb.mbl.ObjectFactory;
import oracle.sysman.gcagent.ping.PingManager;
import oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL;
import oracle.sysman.gcagent.util.XMLAttribute;
import oracle.sysman.gcagent.util.XMLTag;

/**
 * Class to hold utility methods for upload files and JAXB functions
 */
public class UploadUtilities
{

  protected static final String UPLOAD_SUBDIR = "stream";

  protected static final String SENDINGDIR = "sending";

  protected static final String BADFILEDIR = "badfile";

  protected static final String BACKUPDIR = "succbkup";
  
  protected static final String AVAILABILITY_AUTO_BACKUPDIR = "availbkup";

  protected static final String PROPERTIES = "properties";

  /**
   * Property name for the maximum number of upload streams
   */
  public static final String MAX_STREAMS = "UploadManager._UploadMaxStreams";

  /**
   * The protocol version
   */
  public static final String UPLOAD_OMSPROTOCOL_VERSION = ProtocolVersion.V_12_1_0_1_0.getVersion();

  /**
   * Default number of streams
   */
  public static final int MAX_STREAMS_DEFAULT = 3;

  protected static final String AGENTSTATEDIR = "agentStateDir";

  /**
   * Info about an upload file name
   * Can be used to create upload file names, or to detect if a name is an upload file
   */
  protected static class UploadName
  {
    /**
     * All final upload files names start with this
     */
    protected final static String UPLOAD_PREFIX = "upl";
    
    /**
     * All final upload files names end with this
     */
    protected final static String UPLOAD_SUFFIX = ".xml";
    
    /**
     * All temp upload files names end with this
     */
    protected final static String TEMP_SUFFIX = ".tmp";

    /**
     * All final compress upload files names end with this
     */
    protected final static String UPLOAD_COMPRESS_SUFFIX = ".gz";

    /**
     * All temp compress upload files names end with this
     */
    protected final static String COMPRESS_TEMP_SUFFIX = ".tmpgz";

    protected final static String NFS_PREFIX = ".nfs";

    
    /**
     * File ID
     */
    int id;
    boolean isCompressed;
    String uploadDir;

    /**
     * Constructor for an upload name
     * @param id The stream number
     * @param isCompressed true for a compressed file
     * @param uploadDir The upload directory
     */
    UploadName(int id, boolean isCompressed, String uploadDir)
    {
      this.id = id;
      this.isCompressed = isCompressed;
      this.uploadDir = uploadDir;
    }

    @Override
    public String toString()
    {
      // This is the final name per stream, e.g. id 2 uncompressed gives stream2/upl.xml under
      // uploadDir. Only one final file exists per stream at a time.
      return FileUtils.connect(uploadDir, UPLOAD_SUBDIR + id, UPLOAD_PREFIX + (isCompressed ? UPLOAD_COMPRESS_SUFFIX : UPLOAD_SUFFIX));
    }

    /**
     * Returns a temp file name for an upload name
     * The file is written under this name and renamed once it is complete.
     *   stream&lt;id&gt;/upl.tmp or stream&lt;id&gt;/upl.tmpgz
     */
    public String tempName()
    {
      return FileUtils.connect(uploadDir, UPLOAD_SUBDIR + id, 
          UPLOAD_PREFIX + (isCompressed ? COMPRESS_TEMP_SUFFIX : TEMP_SUFFIX));
    }

    /**
     * Is the given name a temp upload file name
     * Tests:
     *   Ends with TEMP_SUFFIX or COMPRESS_TEMP_SUFFIX
     * @param filename The name of the file
     * @return true if a name of a temp upload file
     */
    public static boolean isTempFile(String filename)
    {
      // ".tmpgz" does not end with ".tmp", so both suffixes must be tested.
      if(!filename.endsWith(TEMP_SUFFIX) && !filename.endsWith(COMPRESS_TEMP_SUFFIX))
      {
        return false;
      }
      return true;
    }

    /**
     * Is the given name a temporary NFS file, i.e. starts with NFS_PREFIX
     * @param filename The name of the file
     * @return true if a name of an NFS file
     */
    public static boolean isNFSFile(String filename)
    {
      if(filename.startsWith(NFS_PREFIX))
      {
        return true;
      }
      return false;
    }

    /**
     * Is the given name a final upload file name
     * Check: the name equals UPLOAD_PREFIX + UPLOAD_SUFFIX
     * or UPLOAD_PREFIX + UPLOAD_COMPRESS_SUFFIX
     * @param filename The name of the file
     * @return true if a name of a final upload file
     */
    public static boolean isFinalFile(String filename)
    {
      final String finalNameUncompressed = UPLOAD_PREFIX + UPLOAD_SUFFIX;
      final String finalNameCompressed =  UPLOAD_PREFIX + UPLOAD_COMPRESS_SUFFIX;
      // This is an exact match, so only the bare "upl.xml" or "upl.gz" inside a stream directory
      // qualifies. Sending-directory names with "_" parts do not.
      if(!filename.equals(finalNameUncompressed) && !filename.equals(finalNameCompressed))
      {
        return false;
      }
      return true;
    }

    /**
     * Is the given name a compressed name
     * @param filename The name of the file
     * @return true if a name of compressed file
     */
    public static boolean isCompressed(String filename)
    {
      if(filename.endsWith(UPLOAD_COMPRESS_SUFFIX))
      {
        return true;
      }
      return false;
    }

    /**
     * The suffix for a compressed or uncompressed final name
     * @param compressed true for the compressed suffix
     * @return The suffix
     */
    public static String suffix(boolean compressed)
    {
      if(compressed)
      {
        return UPLOAD_COMPRESS_SUFFIX;
      }
      return UPLOAD_SUFFIX;
    }
    /**
     * Calculate the suffix length.
     * Call if you are satisfied its a final file, compressed or uncompressed
     * @param name finalname
     * @return the length of the suffix
     */
    public static int suffixLength(String name)
    {
      if(isCompressed(name))
      {
        return UPLOAD_COMPRESS_SUFFIX.length();
      }
      return UPLOAD_SUFFIX.length();
    }

    /**
     * Is Final Suffix, Compressed suffix or uncompressed
     * @param name The name of the file
     * @return true if it ends with a final file suffix
     */
    public static boolean isFinalSuffix(String name)
    {
      if(!name.endsWith(UPLOAD_COMPRESS_SUFFIX) &&
         !name.endsWith(UPLOAD_SUFFIX))
      {
        return false;
      }
      return true;
    }

  }

  /**
   * Return code when validating a file name
   */
  public enum VALIDCODE
  {
    // file found, deleted
    DELETED,
    // file not valid
    INVALID,
    // skip file, a hidden or bad file
    SKIP,
    // file valid
    VALID,
    // file valid, remove from this stream
    REMOVE
  }

  /**
   * We create files in upload directory as
   *   upl&lt;channel&gt;_P&lt;priority&gt;_S&lt;streamId&gt;_I&lt;assignedId&gt;.xml
   *   upl&lt;channel&gt;_P&lt;priority&gt;_S&lt;streamId&gt;_I&lt;assignedId&gt;.gz
   */
  public static class UploadFinalName implements Comparable<UploadFinalName>
  {
    private int streamId;
    private int assignedId;
    private int priority;
    private UploadChannel.UPLOADCHANNEL uploadChannel;
    private boolean oldChannelName = false;
    private String desc;
    private boolean compressed;
    private String uploadDir;

    /**
     * Constructor for a upload name
     * @param streamId The stream number
     * @param assignedId The assigned number of files
     * @param priority The priority of the files
     * @param uploadChannel The upload channel
     * @param uploadDir The upload directory
     */
    public UploadFinalName(int streamId, int assignedId, int priority, UploadChannel.UPLOADCHANNEL uploadChannel, String uploadDir)
    {
      this(streamId, assignedId, priority, uploadChannel, false, uploadDir);
    }

    /**
     * Constructor for a upload name
     * @param streamId The stream number
     * @param assignedId The assigned number of files
     * @param priority The priority of the files
     * @param uploadChannel The upload channel
     * @param compressed true for a compressed file
     * @param uploadDir The upload directory
     */
    public UploadFinalName(int streamId, int assignedId, int priority, UploadChannel.UPLOADCHANNEL uploadChannel, boolean compressed, String uploadDir)
    {
      this.streamId = streamId;
      this.assignedId = assignedId;
      this.priority = priority;
      this.uploadChannel = uploadChannel;
      this.compressed = compressed;
      this.uploadDir = uploadDir;
      calcDesc();
    }

    /**
     * Test if a the file name is a valid file name.
     * Used in moving files - so reject the ".bad" files
     * File names such as:
     *   upl&lt;channel&gt;_P1_S1_I6.xml
     *   upl&lt;channel&gt;_P1_S1_I7.gz
     * @param name The file name
     * @param uploadDir The upload directory
     * @return the validation result
     */
    public static VALIDCODE isValidName(String name, String uploadDir)
    {
      // Names starting with "." are skipped before the temp check. This covers ".nfs" files and
      // hidden temp files, which are therefore never deleted here.
      if(name.startsWith(".") || name.endsWith(".bad"))
      {
        return VALIDCODE.SKIP;
      }
      else if(UploadName.isTempFile(name))
      {
        // leftover temp file in the sending directory, just remove it
        String sendingDir = FileUtils.connect(uploadDir, SENDINGDIR);
        File remove = new File(sendingDir, name);
         // The delete result is ignored, so DELETED is returned even when the file was missing or
         // could not be removed. Only the sending directory is checked, whatever directory the
         // name was found in.
         remove.delete();
        return VALIDCODE.DELETED;
      }
      if(!UploadName.isFinalSuffix(name))
      {
        return VALIDCODE.INVALID;
      }
      if(!name.startsWith(UploadName.UPLOAD_PREFIX))
      {
        return VALIDCODE.INVALID;
      }
      int len = UploadName.suffixLength(name);
      // This strips ".xml" or ".gz" so that the last "_" part is "I<assignedId>" with no extension
      // attached.
      String n = name.substring(0, name.length() - len);

      String[] splitbuf = n.split("_");

      if (splitbuf.length < 4)
      {
        return VALIDCODE.INVALID;
      }
      try
      {
        // substring(1) drops the one-letter tag (P, S or I) without checking which letter it is.
        // An empty part throws StringIndexOutOfBoundsException, which this catch does not handle.
        Integer.parseInt(splitbuf[1].substring(1));// priority
        Integer.parseInt(splitbuf[2].substring(1));// streamid
        Integer.parseInt(splitbuf[3].substring(1));// assignedid
      }
      catch(NumberFormatException e)
      {
        return VALIDCODE.INVALID;
      }
      try
      {
        // Any exception from getChannel, including an unknown prefix, makes the name INVALID. This
        // check ignores priority, unlike getChannel(String).
        UPLOADCHANNEL channel = UPLOADCHANNEL.getChannel(splitbuf[0].substring(UploadName.UPLOAD_PREFIX.length()));
        // A well-formed on-demand file is reported as REMOVE instead of VALID, so the caller takes
        // it out of this stream.
        if(channel == UPLOADCHANNEL.UPLOADONDEMAND)
        {
          // on-demand channel files are removed from the stream
          return VALIDCODE.REMOVE;
        }
      }
      catch(Exception e )
      {
        return VALIDCODE.INVALID;
      }
      return VALIDCODE.VALID;
    }

    /**
     * Get the assigned id from the file name
     * @param filename The file name
     * @return the assigned id
     */
    public static int getAssignedId(String filename)
    {
      String name = new File(filename).getName();
      // The check is i > 0 rather than i >= 0, so a name with a leading dot keeps its whole text.
      // A name with fewer than four "_" parts throws ArrayIndexOutOfBoundsException.
      int i = name.lastIndexOf('.');
      if(i > 0)
      {
        name = name.substring(0, i);
      }

      String[] splitbuf = name.split("_");

      return Integer.parseInt(splitbuf[3].substring(1));
    }
    /**
     * Get the channel from the file name
     * @param filename The file name
     * @return the upload channel
     */
    protected static UploadChannel.UPLOADCHANNEL getChannel(String filename)
    {
      // The filename is used as given, with no directory stripping, so it must be a base name
      // whose channel part starts with "upl".
      String[] splitbuf = filename.split("_");
      int priority = Integer.parseInt(splitbuf[1].substring(1));
      String prefix =  splitbuf[0].substring(UploadName.UPLOAD_PREFIX.length());
      return UploadChannel.UPLOADCHANNEL.getChannel(prefix, priority);
    }

    /**
     * Constructor using a string
     *   upl&lt;channel&gt;_P&lt;priority&gt;_S&lt;streamId&gt;_I&lt;assignedId&gt;.xml
     * @param name The file name
     * @param uploadDir The upload directory
     */
    public UploadFinalName(String name, String uploadDir)
    {
      name = new File(name).getName();

      compressed = UploadName.isCompressed(name);
      // This assumes the name ends with a final suffix. Otherwise the cut length is that of
      // ".xml", and the last part's number fails to parse.
      String n = name.substring(0, name.length() - UploadName.suffixLength(name));
      String[] splitbuf = n.split("_");

      if (splitbuf.length < 4)
      {
        throw new IllegalStateException("Bad file in upload system " + name);
      }
      try
      {
        priority   = Integer.parseInt(splitbuf[1].substring(1));
        streamId   = Integer.parseInt(splitbuf[2].substring(1));
        assignedId = Integer.parseInt(splitbuf[3].substring(1));
      }
      catch(Exception e)
      {
        throw new IllegalStateException("Bad file in upload system " + name, e);
      }
      uploadChannel = toChannel(splitbuf[0].substring(UploadName.UPLOAD_PREFIX.length()), priority);
      // A first part of exactly four characters ("upl" plus one) marks a file written under a
      // one-letter channel prefix. channelMap() then cuts the prefix back to one letter so
      // baseName() reproduces the name that is on disk.
      oldChannelName = splitbuf[0].length() == 4;
      this.uploadDir = uploadDir;
      calcDesc();
    }

    public String toString()
    {
      return desc;
    }

    /**
     * Build the full path of the file in the sending directory
     */
    private void calcDesc()
    {
      // desc is computed once in each constructor, so toString() always points into the sending
      // directory even though the fields stay private and unchanged.
      String sendingDir = FileUtils.connect(uploadDir, SENDINGDIR);
      desc = FileUtils.connect(sendingDir, baseName());
    }

    /**
     * The base name without the sending dir
     * @return the base name
     */
    public String baseName()
    {
      // The result is the reverse of the parsing constructor. Example: channel prefix "X",
      // priority 1, stream 2, assigned 7, uncompressed gives "uplX_P1_S2_I7.xml".
      return UploadName.UPLOAD_PREFIX + channelMap() + "_P" + priority + "_S" + streamId + "_I" + assignedId + UploadName.suffix(compressed);

    }
    /**
     * Return the channel name, adjusting for old names
     * @return the channel prefix
     */
    private String channelMap()
    {
      if(uploadChannel != null)
      {
        String prefix = uploadChannel.getprefix();
        if(oldChannelName)
        {
          // This runs before the null check below, so a null prefix with oldChannelName set throws
          // NullPointerException rather than IllegalStateException.
          prefix = prefix.substring(0, 1);
        }
        if(prefix == null)
        {
          throw new IllegalStateException("Illegal Channel Prefix: " + prefix);
        }
        return prefix;
      }
      else
      {
        throw new IllegalStateException("Illegal Channel: " + uploadChannel);
      }
    }

    /**
     * Convert a channel prefix to a channel
     * @param channel The channel prefix
     * @param priority The priority of the files
     * @return the upload channel
     */
    private UPLOADCHANNEL toChannel(String channel, int priority)
    {
      if(channel == null)
      {
        throw new IllegalArgumentException("Invalid channel prefix: null");
      }
      UPLOADCHANNEL uploadChannel = UPLOADCHANNEL.getChannel(channel, priority);
      if(uploadChannel == null)
      {
        throw new IllegalStateException("Invalid channel prefix " + channel);
      }
      return uploadChannel;
    }

    /**
     * Files are ordered by priority first (lower first), then by channel enum order, then by
     * assignedId. streamId is ignored, so two files from different streams can compare as equal.
     */
    public int compareTo(UploadFinalName o)
    {
      if(this.priority == o.priority)
      {
        if(uploadChannel == o.uploadChannel)
        {
          if(this.assignedId < o.assignedId)
          {
            return -1;
          }
          else if(this.assignedId > o.assignedId)
          {
            return 1;
          }
          else
          {
            return 0;
          }
        }
        else
        {
          // uploadChannel is non-null for parsed names. A name built with a null channel throws
          // NullPointerException here when channels differ.
          return uploadChannel.compareTo(o.uploadChannel);
        }
      }
      else if(this.priority < o.priority)
      {
        return -1;
      }
      else
      {
        return 1;
      }
    }

    public int getPriority()
    {
      return priority;
    }
    public int getStreamId()
    {
      return streamId;
    }
    public int getAssignedId()
    {
      return assignedId;
    }

    protected UPLOADCHANNEL getUploadChannel()
    {
      return uploadChannel;
    }
  }

  /**
   * Create a blank Upload
   * @param uploadType type of upload, ex. Normal, Targets, etc
   * @param emdUrl the url of the emd
   * @return the new upload
   */
  public static JaxbUPLOAD createUpload(String uploadType, String emdUrl)
  {
    ObjectFactory factory = new ObjectFactory();
    JaxbUPLOAD upload = factory.createJaxbUPLOAD();

    upload.setEMDURL(emdUrl);
    upload.setOMSPROTOCOLVERSION(UPLOAD_OMSPROTOCOL_VERSION);
    upload.setUPLOADTYPE(uploadType);

    return upload;
  }

  public static XMLTag getUploadTag(UPLOADCHANNEL uploadChannel, Date mergeTimestamp, String emdUrl)
  {
    return getUploadTag(uploadChannel, mergeTimestamp, emdUrl, true);
  }

  public static XMLTag getUploadTag(UPLOADCHANNEL uploadChannel, Date mergeTimestamp, String emdUrl, boolean addBounceCtr)
  {
    // Builds the UP tag holding the upload attributes

    XMLAttribute omsProtocolVersion = new XMLAttribute("OPV", UPLOAD_OMSPROTOCOL_VERSION);
    // Get Upload Merge Timestamp
    XMLAttribute mergeTimeStamp =
            new XMLAttribute("MTS", DatatypeConverter.printDateTime(DateAdapter.dateToCalendar(mergeTimestamp)));
    XMLAttribute emdURL = new XMLAttribute("EU", emdUrl);
    XMLAttribute uploadType = new XMLAttribute("UT", uploadChannel.getUploadType());
    XMLAttribute ucAttr = new XMLAttribute("UC", uploadChannel.getName());
    XMLAttribute bounceCtr = null;
    // The BC attribute is left out entirely when it is disabled or when PingManager could not
    // supply a counter. A real counter value of -1 is omitted the same way.
    if (addBounceCtr) {
      int counter;
      try {
        counter = PingManager.getInstance().getBounceCtr();
      } catch (IllegalStateException e){
        // If PingManager threw an exception then we can't send back valid BC values
        counter = -1;// -1 signals PingManager threw an exception getting bounce ctr
      }
      if (counter != -1)
        bounceCtr = new XMLAttribute("BC", Integer.toString(counter));
    }

    // The order of attributes in the UP tag follows the order they are added here. The capacity of
    // 5 grows by one when BC is present.
    ArrayList<XMLAttribute> attrs = new ArrayList<XMLAttribute>(5);
    attrs.add(omsProtocolVersion);
    attrs.add(mergeTimeStamp);
    attrs.add(emdURL);
    attrs.add(uploadType);
    attrs.add(ucAttr);
    if (bounceCtr != null)
      attrs.add(bounceCtr);

    XMLTag tag = new XMLTag("UP", attrs);

    return tag;
  }


  /**
   * Set the time stamp for an upload message
   * @param upload The upload
   * @param mergeTimestamp The merge time stamp
   */
  public static void setMergeTimestamp(JaxbUPLOAD upload, Date mergeTimestamp)
  {
    upload.setMERGETIMESTAMP(DateAdapter.dateToCalendar(mergeTimestamp));
  }

  /**
   * Unmarshal a message as the given JAXB class and add it to the upload.
   */
  public static void addToUpload(JaxbUPLOAD upload, JAXBContext jaxbCtx, Class<?> jaxbClass, UPLOADCHANNEL uploadChannel,
                                 String message) throws JAXBException
  {
    Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
    // Unmarshalling by declared type lets the message root element have any name. Only its value
    // is added, and the element wrapper is dropped.
    JAXBElement<?> root =
            unmarshaller.unmarshal(new StreamSource(new StringReader(message)), jaxbClass);

    // Messages are appended in call order, so the order of calls fixes their order within the
    // upload.
    upload.getMetadataOrAlertOrTargetStateChange().add(root.getValue());
  }

  /**
   * Return size upload size in kb.
   * A negative size is treated as an unsigned 64-bit byte count.
   * @return the size in KB
   */
  public static double getSizeInKB(long sizeInBytes)
  {
    double result = 0;
    double totalBytesInKB = 1024.0;  // 1024 Bytes in 1 KB
    if (sizeInBytes < 0) {
      // Java longs are signed, so a size past Long.MAX_VALUE shows up as negative.
      // The unsigned value is (Long.MAX_VALUE) + (Long.MAX_VALUE + sizeInBytes + 2); convert each part separately.
      double wrappedHalf = Long.MAX_VALUE / totalBytesInKB;
      // Long.MAX_VALUE + sizeInBytes + 1 cannot overflow because sizeInBytes is negative, and the
      // last 1 is added as a double. For sizeInBytes = -1 (unsigned 2^64-1) it is Long.MAX_VALUE + 1,
      // and the two halves sum to (2^64-1)/1024.
      double remainder = ((Long.MAX_VALUE + sizeInBytes + 1) + 1.0) / totalBytesInKB;

      result = wrappedHalf + remainder;
    }
    else {
      result = sizeInBytes / totalBytesInKB;
    }

    return result;
  }

}
