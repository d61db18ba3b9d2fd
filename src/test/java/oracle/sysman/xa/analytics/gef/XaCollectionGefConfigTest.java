package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;

import java.io.File;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

import org.junit.Test;

public class XaCollectionGefConfigTest
{
  /** the backfill extract clones the job's config per target and stages each target's files under its root */
  @Test
  public void aTargetsCloneOfABackfillConfigStagesUnderTheBackfillDirectory()
  {
    XaCollectionGefConfig config = new XaCollectionGefConfig(new GEFHelper());
    config.setCollectionMode(XaCollectionConfig.COLLECTION_MODE_BACKFILL);
    XaCollectionConfig clone = config.cloneForTarget(new AnalyticsTarget("em1", "guid1", "cell1", "oracle_exadata"));
    assertEquals("backfill", new File(clone.getRootDir()).getName());
  }
}
