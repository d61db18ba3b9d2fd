package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OSSlessMetricUploaderTest
{
  /** a backfill upload and a current upload run side by side, each with its own uploader */
  @Test
  public void aBackfillUploadKeepsItsCollectionWhileACurrentUploadRuns()
  {
    OSSlessMetricUploader backfill = new OSSlessMetricUploader();
    backfill.populateCollectionItems("backfill");
    new OSSlessMetricUploader().populateCollectionItems("current");
    assertEquals(Arrays.asList(OSSlessMetricUploader.XAWH_BACKFILL_COLL_NAME), backfill.getCollectionItemName("oracle_exadata"));
  }
}
