/*
 * Builds the names of the CSV files that one extraction load writes and keeps track of each file's
 * size. The output file name is assembled from optional EM and source ids, a prefix chosen by load
 * type, the granularity, the target name, the load id and a running offset. `updateSize` rolls the
 * offset forward once a file grows past its threshold, and `startNewFile` does so on request.
 * Either way, the next name differs and starts a new entry in the parallel name and size lists.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.ETLConstants;

public class OutputFileConfig  implements ETLConstants {
  public static final String cName = "OutputFileConfig";
  static final String sep = "_";
  String m_emId = "";
  String m_srcId = "";
  String m_targetName ="";
  String m_targetType = "";
  String m_loadType = "";
  String m_granularity = "";
  /**
   * Stays -1 unless the builder sets it; it then appears in file names as "-1_".
   */
  long   m_loadId = -1;
  String m_fileRootPath = "";
  /**
   * Part of every generated name, so bumping it switches `getOutputFileName` to the next file.
   */
  private int m_fileOffset = 0;

  private List<String> m_fileList  =  new ArrayList<>();
  private List<Long>   m_fileSize = new ArrayList<>();

  public static class Builder {
    private String m_loadType ;
    private String m_emId = "";
    private String m_srcId = "";
    private String m_targetName ="";
    private String m_targetType = "";
    private String m_granularity = "";
    private long   m_loadId = -1;
    String m_fileRootPath = "";

    /**
     * The load type is fixed here but can still be overridden by `setLoadType` before `build`.
     */
    public Builder(String m_loadType) {
      this.m_loadType = m_loadType;
    }

    public Builder setRootPath(String rootPath) {
      this.m_fileRootPath = rootPath;
      return this;
    }

    public Builder setTargetName(String target_name) {
      this.m_targetName = target_name;
      return this;
    }

    public Builder setTargetType(String target_type) {
      this.m_targetType = target_type;
      return this;
    }

    public Builder setLoadType(String load_type) {
      this.m_loadType = load_type;
      return this;
    }

    public Builder setGranuality(String granularity) {
      this.m_granularity = granularity;
      return this;
    }

    public Builder setLoadId(long load_id) {
      this.m_loadId = load_id;
      return this;
    }

    public Builder setEmId(String em_id) {
      this.m_emId = em_id;
      return this;
    }

    public Builder setSrcId(String src_id) {
      this.m_srcId = src_id;
      return this;
    }

    public OutputFileConfig build() {
      return new OutputFileConfig(this);
    }
  }

  private OutputFileConfig(Builder builder) {
    m_targetName = builder.m_targetName;
    m_targetType = builder.m_targetType;
    m_loadType = builder.m_loadType;
    m_granularity = builder.m_granularity;
    m_loadId = builder.m_loadId;
    m_emId = builder.m_emId;
    m_srcId = builder.m_srcId;
    m_fileRootPath = builder.m_fileRootPath;
    }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("OutputFileConfig: ");
    sb.append("target_name=").append(this.m_targetName).append("\n").
    append("target_type=").append(this.m_targetType).append("\n").
    append("load_type=").append(this.m_loadType).append("\n").
    append("granularity=").append(this.m_granularity).append("\n").
    append("load_id=").append(this.m_loadId).append("\n").
    append("em_id=").append(this.m_emId).append("\n").
    append("src_id=").append(this.m_srcId).append("\n").
    append("m_fileRootPath=").append(this.m_fileRootPath).append("\n");
    return sb.toString();
  }

  /**
   * Only these exact, case-sensitive strings get a specific prefix; any other load type gets the
   * fixed fallback, and a null load type throws NullPointerException from the string switch.
   */
  private String getFilePrefix (String load_type) {
    switch (load_type) {
      case "XA_METRIC":
        return "xa_mtr_";
      case "EM_METRIC":
        return "em_mtr_";
      case "EM_TOPOLOTY":
        return "topology_";
      case "EM_METRIC_KEY":
        return "em_key_";
      case "METRIC_METADATA":
        return "mtr_meta_";
      default:
        return "MISC_PEFIX";
    }
  }

  public String getRootPath() {return m_fileRootPath;}

  public String getCurrentOutputFileFullPath() {
    return m_fileRootPath + File.separator + getOutputFileName();
  }

  /**
   * A file that has not been written yet reports size 0.
   */
  public long getCurrentFileSize() throws IOException {
    File file = new File(getCurrentOutputFileFullPath());
    return file.exists()?file.length():0;
  }

  public String getOutputFileName() {
    return getOutputFileName(m_loadType, m_granularity, m_loadId, m_fileOffset);
  }

  /**
   * For example, em id "E1", empty src id, "EM_METRIC", "HOURLY", target "db 1", load id 7 and
   * offset 0 give "emE1_em_mtr_HOURLY_db 1_7_0.csv", which becomes
   * "emE1_em_mtr_HOURLY_db_1_7_0.csv" once spaces turn into underscores and "+" signs are dropped.
   */
  private String getOutputFileName(String load_type, String granularity, long loadId, int offset) {
    StringBuffer sb = new StringBuffer();

    sb.append(wrapString("em", m_emId));
    sb.append(wrapString("src", m_srcId));
    sb.append(getFilePrefix(load_type));
    sb.append(wrapString(granularity)).
       append(wrapString(m_targetName)).
       append(wrapString("" + loadId)).
       append(offset).append(".csv");

    return sb.toString().replace(" ", "_").replace("+", "");
  }

  private String wrapString(String prefix, String s) {

    // An empty or null part is left out entirely, with no separator, so unset ids add nothing to
    // the name.
    if (CommonUtil.isNullorEmpty(s)) return "";
    return prefix + s + "_";

  }
  private String wrapString(String s) {
    return wrapString("",s);
  }

  /**
   * Records the size of the current file, adding an entry the first time an offset is seen and
   * overwriting it on later calls; names and sizes stay aligned by index even when an offset is
   * skipped without an update.
   */
  public void updateSize(long currentSize) {
    //add new file or replace existing one
    String fileName = getOutputFileName();
    if (m_fileList.isEmpty() || !m_fileList.get(m_fileList.size() - 1).equals(fileName)) {
      // new element
      m_fileList.add (fileName);
      m_fileSize.add(currentSize);
    } else {
      // replace
      m_fileSize.set(m_fileSize.size() - 1,currentSize);
    }
    // Integer division makes this roll over only at 3 MiB or more: 3,145,727 bytes gives 2 and
    // keeps the offset, while 3,145,728 bytes gives 3 and moves on to the next file.
    if ((currentSize/(1024*1024)) > 2) {
      m_fileOffset++;
    }
  }

  /**
   * Unlike `updateSize`, this records nothing; the new name only enters the list on the next
   * `updateSize` call.
   */
  public void startNewFile() {
    m_fileOffset++;
  }

  /**
   * Returns the internal list itself, so changes made by a caller show up in this object.
   */
  public List<String> getFileList() {return m_fileList;}

  public List<Long> getFileSize() {return m_fileSize;}


}
