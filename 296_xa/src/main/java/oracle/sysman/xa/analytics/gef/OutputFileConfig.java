/*
 * Builds the names of CSV output files for one collection load and tracks which files were written
 * and how large each one got. A Builder gathers the identifiers and load type, and build() copies
 * them into an instance whose file offset starts at 0. getOutputFileName assembles the name from
 * those fields plus the offset. updateSize records a size against the current name and advances
 * the offset once the file grows past the limit, so the next name differs; startNewFile advances
 * the offset without any size check.
 */
package oracle.sysman.xa.analytics.gef;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.ETLConstants;

public class OutputFileConfig implements ETLConstants {
    public static final String cName = "OutputFileConfig";
    static final String sep = "_";

    String m_emId         = "";
    String m_srcId        = "";
    String m_targetName   = "";
    String m_targetType   = "";
    String m_loadType     = "";
    String m_granularity  = "";
    /**
     * -1 marks an unset load id, but it still shows up in file names as "-1_" because wrapString
     * only drops null or empty text.
     */
    long   m_loadId       = -1;

    /**
     * Last part of the file name, so bumping it changes what getOutputFileName returns from then
     * on.
     */
    private int m_fileOffset = 0;
    /**
     * Kept in step with m_fileSize: entry i here was last reported with the size at m_fileSize
     * entry i.
     */
    private List<String> m_fileList = new ArrayList<String>();
    private List<Long> m_fileSize = new ArrayList<Long>();

    public static class Builder {
        private String m_emId        = "";
        private String m_srcId       = "";
        private String m_targetName  = "";
        private String m_targetType  = "";
        private String m_loadType    = "";
        private String m_granularity = "";
        private long  m_loadId       = -1;

        /**
         * The load type is required here, though setLoadType can still replace it before build().
         */
        public Builder(String loadType) {
            m_loadType = loadType;
        }

        public Builder setTargetName(String target_name) {
            m_targetName = target_name;
            return this;
        }

        public Builder setTargetType(String target_type) {
            m_targetType = target_type;
            return this;
        }

        public Builder setLoadType(String loadType) {
            m_loadType = loadType;
            return this;
        }

        public Builder setGranuality(String granularity) {
            m_granularity = granularity;
            return this;
        }

        public Builder setLoadId(long loadId) {
            m_loadId = loadId;
            return this;
        }
        public Builder setEmId(String emId) {
            m_emId = emId;
            return this;
        }
        public Builder setSrcId(String srcId) {
            m_srcId = srcId;
            return this;
        }
        public OutputFileConfig build() {
            return new OutputFileConfig(this);
        }

    }

    private OutputFileConfig(Builder builder) {
        m_targetName  = builder.m_targetName;
        m_targetType  = builder.m_targetType;
        m_loadType    = builder.m_loadType;
        m_granularity = builder.m_granularity;
        m_loadId = builder.m_loadId;
        m_emId = builder.m_emId;
        m_srcId = builder.m_srcId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OutputFileConfig: ");
        sb.append("target_name=").append(m_targetName).append("\n")
        .append("target_type=").append(m_targetType).append("\n")
        .append("load_type=").append(m_loadType).append("\n")
        .append("granularity=").append(m_granularity).append("\n")
        .append("load_id=").append(m_loadId).append("\n")
        .append("em_id=").append(m_emId).append("\n")
        .append("src_id=").append(m_srcId).append("\n")
        ;
        return sb.toString();
    }

    /**
     * Any load type not listed falls back to the MISC_PEFIX prefix, which has no trailing
     * separator, unlike the listed prefixes.
     */
    private String getFilePrefix(String load_type) {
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
        }
        return "MISC_PEFIX";
    }

    public String getOutputFileName() {
        return getOutputFileName(m_loadType, m_granularity, m_loadId, m_fileOffset);
    }

    /**
     * Empty parts are skipped by wrapString, and the offset comes last with no separator: emId E1,
     * empty srcId, XA_METRIC, granularity HOURLY, target "db 1", load id 5 and offset 0 give
     * "emE1_xa_mtr_HOURLY_db 1_5_0.csv" before cleanup.
     */
    private String getOutputFileName(String load_type, String granularity, long loadId, int offset ) {
        StringBuffer sb = new StringBuffer();
        sb.append(wrapString("em", m_emId))
        .append(wrapString("src", m_srcId))
        .append(getFilePrefix(load_type))
        .append(wrapString(granularity))
        .append(wrapString(m_targetName))
        .append(wrapString(""+loadId))
        .append(offset)
        .append(".csv")
        ;

        // Spaces become underscores and plus signs are removed, so the example above ends as
        // "emE1_xa_mtr_HOURLY_db_1_5_0.csv".
        String fileName = sb.toString().replace(" ", "_")
                .replace("+", "");

        return fileName;
    }
    /**
     * When CommonUtil.isNullorEmpty accepts the value, the whole part is dropped so no stray
     * separator appears; otherwise ("em", "E1") gives "emE1_".
     */
    private String wrapString(String prefix, String s) {
        if (CommonUtil.isNullorEmpty(s)) return "";
        return prefix + s + "_";

    }

    private String wrapString(String s) {
        return wrapString("", s);
    }

/*
 *
 * Update internal states about outputfilename and size
 * If the file size is bigger than 2M, a new file needs to be opened
 */
    public void updateSize(long currentSize) {
        // The name uses the offset from before this call, so the size is recorded against the file
        // just written.
        String fileName = getOutputFileName();
        // A new entry is added only when the name differs from the last recorded one, which
        // happens after the offset moves; repeated calls for the same file just overwrite its
        // size.
        if(m_fileList.isEmpty() || !m_fileList.get(m_fileList.size() - 1).equals(fileName)) {
            m_fileList.add(fileName);
            m_fileSize.add(currentSize);
        } else {
            m_fileSize.set(m_fileSize.size() - 1, currentSize);
        }
        // Integer division in MiB: 2,500,000 bytes gives 2 and keeps the current file, while
        // 3,145,728 bytes gives 3 and advances the offset, so the next name ends in the next
        // number.
        if (currentSize/(1024*1024) >2) {
            m_fileOffset++;
        }
    }

    /**
     * Moves to the next offset regardless of size; the next updateSize then adds a new entry for
     * the new name.
     */
    public void startNewFile() {
        m_fileOffset+=1;
    }

    /**
     * Returns the internal list itself, not a copy, so callers see later updates.
     */
    public List<String> getFileList() {
        return m_fileList;
    }

    public List<Long> getFileSize() {
        return m_fileSize;
    }
}
