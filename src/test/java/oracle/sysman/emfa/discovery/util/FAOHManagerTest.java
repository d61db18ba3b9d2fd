package oracle.sysman.emfa.discovery.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FAOHManagerTest {

    private static List<String> names(int n) {
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            l.add("instance" + i);
        }
        return l;
    }

    /** Application-suite targets are handled in chunks of at most the given size (bind variables of one IN list). */
    @Test
    public void splitsIntoFullChunksAndARemainder() {
        List<List<String>> chunks = FAOHManager.toChunkList(names(11), 4);
        assertEquals(3, chunks.size());
        assertEquals(Arrays.asList("instance0", "instance1", "instance2", "instance3"), chunks.get(0));
        assertEquals(Arrays.asList("instance8", "instance9", "instance10"), chunks.get(2));
    }

    @Test
    public void listNotLargerThanChunkIsOneChunk() {
        assertEquals(1, FAOHManager.toChunkList(names(11), 11).size());
        assertEquals(names(3), FAOHManager.toChunkList(names(3), 16).get(0));
    }
}
