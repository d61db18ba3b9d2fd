// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class DownloadStatusType {
    public static final oracle.mos.patch.model.entities.enums.DownloadStatusType COMPLETE = new oracle.mos.patch.model.entities.enums.DownloadStatusType();
    public static final oracle.mos.patch.model.entities.enums.DownloadStatusType INPROGRESS = new oracle.mos.patch.model.entities.enums.DownloadStatusType();
    public static final oracle.mos.patch.model.entities.enums.DownloadStatusType UNKNOWN = new oracle.mos.patch.model.entities.enums.DownloadStatusType();
    public DownloadStatusType() {}
}
