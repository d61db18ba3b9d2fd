/*
 * Abstract tree node that makes subclasses report whether they are rendered, their child nodes and
 * a row key.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.List;

public abstract class AbstractTreeNode extends Node
{
	public abstract boolean isRendered();

	public abstract List<? extends Node> getChildren();

	public abstract String getRowKey();
}
