package oracle.sysman.ssa.common.model.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;

import org.junit.Test;

/** J209.3: a database profile is deleted from the software library by its location. */
public class SsaSwlibManagerTest {

    @Test
    public void everyRevisionOfTheProfileAtTheLocationIsDeleted() throws Exception {
        final String location = "Profiles/prof1";
        final URN profile = URN.fromString("urn:profile:prof1");
        final URN[] revisions = {URN.fromString("urn:profile:prof1:0.1"), URN.fromString("urn:profile:prof1:0.2")};
        final List<URN> deleted = new ArrayList<URN>();
        ComponentManager library = new ComponentManager() {
            public URN getURNForInternalPath(String internalPath) { return location.equals(internalPath) ? profile : null; }
            public Component[] getAllRevisions(URN urn) { return urn == profile ? new Component[] {revision(revisions[0]), revision(revisions[1])} : new Component[0]; }
            public void deleteComponent(URN urn) { deleted.add(urn); }
        };

        new SsaSwlibManager().deleteDatabaseProfile(library, location);

        assertEquals(Arrays.asList(revisions), deleted);
    }

    private static Component revision(final URN urn) {
        return new Component() {
            public URN getUrn() { return urn; }
        };
    }
}
