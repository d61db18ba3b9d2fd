package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.sysman.oii.oiii.OiiiPatchMetadata;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * System-definition patches: a listed patch whose directory is missing under the patch
 * location (its download failed) is skipped with a warning, and the apply run still ends.
 */
public class EMGCSystemDefinitionTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void missingPatchDirectoryDoesNotStopTheRun() throws Exception
  {
    ArrayList<OiiiPatchMetadata> patches = new ArrayList<OiiiPatchMetadata>();
    patches.add(new OiiiPatchMetadata(12345, 0));
    int status = EMGCSystemDefinition.getInstance().applyPatches(tmp.getRoot().getPath(), patches,
        tmp.newFolder("oms").getPath(), false);
    assertEquals(0, status);
  }
}
