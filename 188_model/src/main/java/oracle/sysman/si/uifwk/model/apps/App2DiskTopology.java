/*
 * Pairs the node and link lists of one application-to-disk view, wrapped as read-only views; EMPTY
 * is a shared instance with neither nodes nor links.
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class App2DiskTopology {

	public final List<App2DiskNode> nodes;
	public final List<App2DiskLink> links;

	public App2DiskTopology (List<App2DiskNode> nodes, List<App2DiskLink> links) {
		this.nodes = Objects.requireNonNull(Collections.unmodifiableList(nodes));
		this.links = Objects.requireNonNull(Collections.unmodifiableList(links));
	}

	public static final App2DiskTopology EMPTY = new App2DiskTopology(Collections.emptyList(), Collections.emptyList());
}
