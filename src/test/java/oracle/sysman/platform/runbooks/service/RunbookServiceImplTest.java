package oracle.sysman.platform.runbooks.service;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

import oracle.sysman.platform.runbooks.model.ExportedRunbook;
import oracle.sysman.platform.runbooks.model.Runbook;

/**
 * There is no repository here, so an import that passes the checksum check fails further on.
 */
public class RunbookServiceImplTest {

    @Test
    public void importChecksTheChecksumOverTheContentButNotOverTheExcludedNames() throws Exception {
        Runbook runbook = new Runbook();
        runbook.setDisplayName("Check disk");
        runbook.setContextType("INCIDENT");
        runbook.setCreationDate(new Date());
        ExportedRunbook exported = new ExportedRunbook(runbook);
        exported.setSteps(new ArrayList<>());
        exported.setElementsExcludedFromChecksum(ExportedRunbook.getElementsToExcludeFromChecksum());
        exported.setChecksum(ExportedRunbook.getChecksum(exported));
        RunbookService service = new RunbookServiceImpl();

        exported.setDisplayName("Check disk space");
        try {
            service.importRunbook(exported, false, false);
        } catch (IllegalArgumentException e) {
            fail("a renamed export was refused");
        } catch (Exception beyondTheChecksum) {
        }

        exported.setContextType("METRIC");
        try {
            service.importRunbook(exported, false, false);
            fail("a changed export was imported");
        } catch (IllegalArgumentException expected) {
        }
    }
}
