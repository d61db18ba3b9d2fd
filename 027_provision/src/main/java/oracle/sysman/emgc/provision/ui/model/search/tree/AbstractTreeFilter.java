package oracle.sysman.emgc.provision.ui.model.search.tree;

import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;

/**
 * The base class of all filter objects that can be used to place criteria
 * that restricts what objects are returned from a search that is displayed
 * in a tree structure.
 */

public abstract class AbstractTreeFilter extends AbstractSearchCriteria
{
}
