package oracle.sysman.xa.analytics.gef;

/**
 * Receives notice of each finished output file, with its size in bytes and the time window it
 * covers.
 */
public interface FileCompletionCallback
{

    /**
     * Callback function when other extractors finish a single file fetch
     * @param rootDir
     * @param fileName
     * @param fileSize
     * @param fetchStartTime
     * @param fetchEndTime
     * @throws Exception
     */
    public void onFileCompleted(String rootDir, String fileName, long fileSize, String fetchStartTime, String fetchEndTime) throws Exception;
}
