/*
 * Stores one integer event id in a text file and reads it back. Every failure becomes a log entry
 * instead of an exception.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

public class LiveSyncDataFile {
  public LiveSyncDataFile() {
  }

  /**
   * Left null by the no-argument constructor. Reads then return 0 and writes only log an error,
   * because the resulting NullPointerException is caught.
   */
  File dataFile = null;
  private static final Logger _logger = LoggerFactory.getLogger(LiveSyncDataFile.class);

  public LiveSyncDataFile(final String path, final String fileName) {
    dataFile = new File(path, fileName);
  }

  public LiveSyncDataFile(final File file) {
    dataFile = file;
  }

  public int getLastEventId()
  {
    try (final InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8")) {
      final char[] cbuf = new char[100];
      reader.read(cbuf);
      final String eventIdStr = new String(cbuf);
      if (eventIdStr == null || eventIdStr.isEmpty())
        return 0;
      return Integer.parseInt(eventIdStr.trim());
    } catch (Exception e) {
      _logger.debug("Error reading event id", e);
      return 0;
    }
  }

  public void writeLastEventId(final int eventId)
  {
    try {
      // Creates the directory if needed, then overwrites the file with just the ID and a newline;
      // errors are logged at error level.
      dataFile.getAbsoluteFile().getParentFile().mkdirs();
      final PrintWriter writer = new PrintWriter(dataFile, "UTF-8");
      writer.println(Integer.toString(eventId));
      writer.close();
      if (writer.checkError())
        _logger.error("Error writing event id to " + dataFile);
    } catch (Exception e) {
      _logger.error("Error writing event id", e);
    }
  }
}
