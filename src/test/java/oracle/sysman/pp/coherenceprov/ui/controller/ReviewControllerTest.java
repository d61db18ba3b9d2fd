package oracle.sysman.pp.coherenceprov.ui.controller;

import static org.junit.Assert.assertTrue;

import oracle.sysman.pp.coherenceprov.rb.CoherenceProvResourceBundle;

import org.junit.Test;

/** The update review message names the cluster and keeps the apostrophe of its sentence. */
public class ReviewControllerTest {

    @Test
    public void updateReviewMessageKeepsApostrophe() {
        String msg = new ReviewController().getMessage("UPDATE_NODES_REVIEW", new String[] {"cluster1"},
                new CoherenceProvResourceBundle());

        assertTrue(msg, msg.contains("from cluster: cluster1."));
        assertTrue(msg, msg.contains("stopping this node's process or its related processes"));
    }
}
