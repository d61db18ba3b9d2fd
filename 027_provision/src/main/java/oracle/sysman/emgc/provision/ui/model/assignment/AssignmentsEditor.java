/*
 * Shows provisioning assignments as a one-level tree under a given root node, with a row of action
 * buttons that work on the selected node. Each refresh builds search criteria from the
 * AssignmentsFilter, caps the result count and asks an AssignmentManager for matching summaries.
 * It then loads the full assignment for each summary and rebuilds the root's children from them.
 * Each button's isEnabled checks the selected node's position and status. Its handleClickEvent
 * reloads the assignment, stores a page context with setLevelOnePage and returns the next page, or
 * sets a confirmation message and returns null.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyData;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class AssignmentsEditor extends AbstractTreeBrowser
{
  /**
   * Obtained once when the class loads; refresh asks it for an AssignmentManager on every call
   * instead of keeping a manager.
   */
  private final static AssignmentManagerFactory FACTORY = AssignmentManagerFactory.getInstance();

  private static final String TREE_ID = "assignmentsEditor";

  /**
   * Six column headers in display order, all left-aligned and all with a null third argument.
   */
  private static final TreeColumnData[] COLUMN_SPECS = new TreeColumnData[] {
      new TreeColumnData(AssignModelRsrc.LBL_IMAGE_PATH, TreeColumnData.LEFT_ALIGNED, null),
      new TreeColumnData(AssignModelRsrc.LBL_IMAGE_TYPE, TreeColumnData.LEFT_ALIGNED, null),
      new TreeColumnData(AssignModelRsrc.LBL_START_TIME, TreeColumnData.LEFT_ALIGNED, null),
      new TreeColumnData(AssignModelRsrc.LBL_LAST_MODIFIED_BY, TreeColumnData.LEFT_ALIGNED, null),
      new TreeColumnData(AssignModelRsrc.LBL_STATUS, TreeColumnData.LEFT_ALIGNED, null),
      new TreeColumnData(AssignModelRsrc.LBL_LAST_MOD_TIME, TreeColumnData.LEFT_ALIGNED, null) };

  /**
   * The seven buttons shared by every editor built through the one- and two-argument constructors;
   * the array order is the order handed to the superclass.
   */
  private static SelectionButton[] BUTTONS = new SelectionButton[] { new ViewPropertiesButton(), new CancelAssignmentButton(),
      new EditPropertiesButton(), new AssignmentHistoryButton(), new CreateLikeButton(), new RetryAssignmentButton(),
      new DeleteAssignmentButton() };

  /**
   * Passed to setMaxResults before every search, so one refresh asks for at most 32767 summaries.
   */
  public final int MAX_ROWS_COUNT = 32767;

  /**
   * Uses a filter holding the default view option, so the first search is limited to that option's
   * statuses.
   */
  public AssignmentsEditor(final AssignmentTreeNode rootNode)
  {
    this(rootNode, new AssignmentsFilter());
  }

  /**
   * Supplies the shared buttons and column specs.
   */
  public AssignmentsEditor(final AssignmentTreeNode rootNode, final AssignmentsFilter searchCritera)
  {
    this(rootNode, searchCritera, BUTTONS, COLUMN_SPECS);
  }

  /**
   * The result set wraps the root before any children are loaded; refresh fills them in later.
   */
  public AssignmentsEditor(final AssignmentTreeNode rootNode, final AssignmentsFilter searchCritera, final SelectionButton[] buttons,
      final TreeColumnData[] columnSpec)
  {
    super(TREE_ID, columnSpec, buttons, searchCritera, new TreeResultDataSet(rootNode));

    // select none.
    setSelection(-1);
    // The grid proxy is installed with breadcrumbs turned off; its string arguments are passed
    // through as given.
    final ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy("(1)", "0", "1");
    proxy.setBreadCrumbsEnabled(false);
    setHGridProxy(proxy);
  }

  /**
   * Copy constructor used by clone; copying the fields is left to the superclass.
   */
  AssignmentsEditor(final AssignmentsEditor other)
  {
    super(other);
  }

  @Override
  public Object clone()
  {
    // Returns an AssignmentsEditor rather than a plain superclass copy, so a clone keeps this
    // class's refresh and buttons.
    return new AssignmentsEditor(this);
  }

  /*
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearch#refresh()
   */
  @Override
  public void refresh() throws LocalizedException
  {
    try
    {
      // Read before the children are flushed, so the old selection's id can be applied to the
      // rebuilt tree at the end.
      TreeNodeData selectedNode = getSelectedNode(); 
        
      // getSearchCriteria builds a new criteria object on every call, so setting the row cap here
      // changes nothing stored in the filter.
      final ProvisioningAssignmentSearchCriteria provSearchCriteria = ((AssignmentsFilter) getSearchCriteria()).getSearchCriteria();
      provSearchCriteria.setMaxResults(MAX_ROWS_COUNT);

      final AssignmentManager assMgr = FACTORY.getAssignmentManager();
      final ProvisioningAssignmentSearchResults searchResults = assMgr.getAssignments(provSearchCriteria);

      // A null search result leaves summary null and gives the same empty tree as no matches.
      ProvisioningAssignmentSummary[] summary = null;
      if (null != searchResults)
      {
        summary = searchResults.getMatchingAssignmentSummary();
      }
      final AssignmentTreeNode rootNode = (AssignmentTreeNode) getRootNode();
      // Flushing before the null check means an empty or null result leaves the root with no
      // children rather than the previous ones.
      rootNode.flushChildren();

      if (summary != null)
      {

        AssignmentTreeNode[] children = null;

        final List listOfValidAssignments = new ArrayList();
        // Only IMAGE, CLUSTER and SUITE summaries are loaded; any other type leaves assignment
        // null and is dropped. For example, five summaries where one has another type and one
        // fails to load give three child nodes.
        for (int i = 0; i < summary.length; i++)
        {

          final URN urn = summary[i].getUrn();
          ProvisioningAssignment assignment = null;
          final ProvisioningAssignmentType assType = summary[i].getAssignmentType();

          // All three branches make the same call; they differ only in which types let a summary
          // through.
          if (ProvisioningAssignmentType.IMAGE.equals(assType))
          {
            try
            {
              assignment = assMgr.getProvisioningAssignment(urn);
            }
            catch (Exception e)
            {
              // an assignment that cannot be loaded is skipped
            }

          }

          else if (ProvisioningAssignmentType.CLUSTER.equals(assType))
          {

            try
            {
              assignment = assMgr.getProvisioningAssignment(urn);
            }
            catch (Exception e)
            {
              // an assignment that cannot be loaded is skipped
            }

          }
          else if (ProvisioningAssignmentType.SUITE.equals(assType))
          {

            try
            {
              assignment = assMgr.getProvisioningAssignment(urn);
            }
            catch (Exception e)
            {
              // an assignment that cannot be loaded is skipped
            }

          }

          if (assignment != null)
          {
            // Each node gets the root's event handler page and the root as its parent, which the
            // buttons' isRootNode checks on getParent rely on.
            listOfValidAssignments.add(new AssignmentTreeNode(rootNode.getEventHandlerPage(), assignment, rootNode));
          }
        }

        // setChildren runs only when something loaded, so an all-failed or all-skipped result
        // keeps the flushed, childless root.
        if (listOfValidAssignments.size() > 0)
        {
          children = new AssignmentTreeNode[listOfValidAssignments.size()];

          int j = 0;
          // Copies the nodes into the array in search-result order, which becomes the row order.
          for (final Iterator itr = listOfValidAssignments.iterator(); itr.hasNext();)
          {
            children[j] = (AssignmentTreeNode) itr.next();
            j++;
          }

          rootNode.setChildren(children);
        }
      }
      // The new result set wraps the same root object, so the view picks up the rebuilt children.
      setResultData(new TreeResultDataSet(rootNode));
      // A previously selected node is reselected on the root by its id. Without one,
      // setSelection(1) is used instead of the constructor's -1.
      if(selectedNode != null)
        rootNode.setSelection(selectedNode.getId());
      else
        setSelection(1);
    }
    catch (final Exception err)
    {
      // A failure during refresh is logged and, when localized, passed on to the caller.
      ProvisionContext.LOGGER.error(err);
      if (err instanceof LocalizedException)
        throw (LocalizedException) err;
    }
  }

  /**
   * Opens the view page on the editable state of a freshly loaded assignment; whether it is
   * enabled is left to the inherited isEnabled.
   */
  private static class ViewPropertiesButton extends AssignmentsTreeButton
  {
    private ViewPropertiesButton()
    {
      super(AssignModelRsrc.OP_VIEW, AssignModelRsrc.OP_VIEW_ASS_DESC);
    }

    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      // Uses getRefreshedAssignment rather than the node's getAssignment that the isEnabled checks
      // read.
      final ProvisioningAssignmentState state = onNode.getRefreshedAssignment().getEditableAssignment();
      final ViewAssignmentContext pageCtx = new ViewAssignmentContext(state);
      // The context is put into the ProvisionContext before the forward is returned, so the target
      // page can read it.
      ctx.setLevelOnePage(pageCtx);
      return new PageForward("provision/assignments/view_assignment");
    }
  }

  private static class CancelAssignmentButton extends AssignmentsTreeButton
  {
    private CancelAssignmentButton()
    {
      super(AssignModelRsrc.OP_CANCEL, AssignModelRsrc.OP_CANCEL_ASS_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch) */
    @Override
    public boolean isEnabled(final AbstractSearch search) throws LocalizedException
    {
      // Enabled only for a selected non-root node that sits directly under the root, is not a
      // member of a suite, and is neither PROVISIONED nor CANCELLED.
      final AssignmentTreeNode selectedNode = (AssignmentTreeNode) search.getSelectedItem();
      if (selectedNode != null && !selectedNode.isRootNode())
      {
        try
        {
          final ProvisioningAssignment asn = selectedNode.getAssignment();
          // A non-suite assignment carrying a suite URN belongs to a suite and is disabled here on
          // its own.
          if (!(ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType())))
          {
            final ProvisioningImageAssignment imgAss = (ProvisioningImageAssignment) asn;
            if (imgAss.getSuiteAssignmentUrn() != null)
              return false;

          }
          // For example, a top-level image assignment in ERROR gives true; the same one in
          // PROVISIONED gives false.
          return ((AssignmentTreeNode) selectedNode.getParent()).isRootNode()
              && !ProvisionStatusType.PROVISIONED.equals(asn.getStatus()) && !ProvisionStatusType.CANCELLED.equals(asn.getStatus());
        }
        catch (final Exception e)
        {
          return true;
        }
      }
      return false;
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext, oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {

      // On success the confirmation message names the assignment's label and null is returned, so
      // no forward is made. Non-localized failures are logged and wrapped.
      final ProvisioningAssignment assignment = onNode.getRefreshedAssignment();
      try
      {
        // A failure here is logged and the confirmation below is not shown.
        assignment.cancelAssignment();
      }
      catch (final Exception err)
      {
        ProvisionContext.LOGGER.error(err);
        if (err instanceof LocalizedException)
          throw (LocalizedException) err;
        // Wrapping means callers only ever see a LocalizedException from this method.
        throw new LocalizedException(err);
      }

      final PageMessageData successMsg = new PageMessageData(PageMessageData.CONFIRMAITON, AssignModelRsrc.MSG_CANCEL_ASSIGNMENT_SUCCESS,
          new Object[] { assignment.getLabel() });

      ctx.setMessage(successMsg);

      return null;

    }

  }
  
  /**
   * Removes the selected assignment; same flow as cancel but calls deleteAssignment and sets the
   * delete message.
   */
  private static class DeleteAssignmentButton extends AssignmentsTreeButton
  {
    private DeleteAssignmentButton()
    {
      super(AssignModelRsrc.OP_DELETE, AssignModelRsrc.OP_DELETE_ASS_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch) */
    @Override
    public boolean isEnabled(final AbstractSearch search) throws LocalizedException
    {
      final AssignmentTreeNode selectedNode = (AssignmentTreeNode) search.getSelectedItem();
      if (selectedNode != null && !selectedNode.isRootNode())
      {
        try
        {
          final ProvisioningAssignment asn = selectedNode.getAssignment();
          if (!(ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType())))
          {
            final ProvisioningImageAssignment imgAss = (ProvisioningImageAssignment) asn;
            if (imgAss.getSuiteAssignmentUrn() != null)
              return false;

          }
          // Enabled only for top-level CANCELLED or ERROR assignments. An ERROR assignment
          // therefore has both cancel and delete enabled, while a CANCELLED one has only delete.
          return ((AssignmentTreeNode) selectedNode.getParent()).isRootNode()
              && (ProvisionStatusType.CANCELLED.equals(asn.getStatus()) || ProvisionStatusType.ERROR.equals(asn.getStatus()));
        }
        catch (final Exception e)
        {
          return true;
        }
      }
      return false;
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext, oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {

      final ProvisioningAssignment assignment = onNode.getRefreshedAssignment();
      try
      {
        // As with cancel, a failed delete is logged and the success message is not set.
        assignment.deleteAssignment();
      }
      catch (final Exception err)
      {
        ProvisionContext.LOGGER.error(err);
        if (err instanceof LocalizedException)
          throw (LocalizedException) err;
        throw new LocalizedException(err);
      }

      // Reached only after deleteAssignment returns normally, so the message is never set for a
      // failed delete.
      final PageMessageData successMsg = new PageMessageData(PageMessageData.CONFIRMAITON, AssignModelRsrc.MSG_DELETE_ASSIGNMENT_SUCCESS,
          new Object[] { assignment.getLabel() });

      ctx.setMessage(successMsg);

      return null;

    }

  }
  
  /**
   * Opens the create wizard in EDIT mode on the assignment's editable state.
   */
  private static class EditPropertiesButton extends AssignmentsTreeButton
  {

    private EditPropertiesButton()
    {
      super(AssignModelRsrc.OP_EDIT, AssignModelRsrc.OP_EDIT_ASS_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch) */
    @Override
    public boolean isEnabled(final AbstractSearch search) throws LocalizedException
    {
      final AssignmentTreeNode selectedNode = (AssignmentTreeNode) search.getSelectedItem();
      if (selectedNode != null && !selectedNode.isRootNode())
      {
        try
        {
          final ProvisioningAssignment asn = selectedNode.getAssignment();
          if (!(ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType())))
          {
            final ProvisioningImageAssignment imgAss = (ProvisioningImageAssignment) asn;
            if (imgAss.getSuiteAssignmentUrn() != null)
              return false;

          }
          // Editing is allowed only while a top-level assignment is ASSIGNED or READY.
          return ((AssignmentTreeNode) selectedNode.getParent()).isRootNode()
              && (ProvisionStatusType.ASSIGNED.equals(asn.getStatus()) || ProvisionStatusType.READY.equals(asn.getStatus()));
        }
        catch (final Exception e)
        {
          return true;
        }
      }
      return false;
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext,
       * oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      final ProvisioningAssignmentState state = onNode.getRefreshedAssignment().getEditableAssignment();

      // Picks the wizard page: suites go to the suite wizard, all other types to the
      // single-assignment wizard.
      final boolean isSuite = ProvisioningAssignmentType.SUITE.equals(state.getAssignmentType());

      final CreateWizardContext createCtx = new CreateWizardContext(state, CreateEditViewType.EDIT);
      ctx.setLevelOnePage(createCtx);

      PageForward nextPage = null;
      if (isSuite)
      {
        nextPage = new PageForward("provision/assignments/create_suite_assignment");
      }
      else
      {
        nextPage = new PageForward("provision/assignments/create_assignment");
      }
      return nextPage;
    }
  }

  /**
   * Opens the retry page for a failed or cancelled image assignment.
   */
  private static class RetryAssignmentButton extends AssignmentsTreeButton
  {
    private RetryAssignmentButton()
    {
      super(AssignModelRsrc.OP_RETRY, AssignModelRsrc.OP_RETRY_ASS_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch) */
    @Override
    public boolean isEnabled(final AbstractSearch search) throws LocalizedException
    {
      final AssignmentTreeNode selectedNode = (AssignmentTreeNode) search.getSelectedItem();

      if (selectedNode != null && !selectedNode.isRootNode())
      {
        try
        {
          final ProvisioningAssignment asn = selectedNode.getAssignment();
          final ProvisioningAssignmentType asnType = asn.getAssignmentType();
          if (!(ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType())))
          {
            final ProvisioningImageAssignment imgAss = (ProvisioningImageAssignment) asn;
            if (imgAss.getSuiteAssignmentUrn() != null)
              return false;

          }
          // Unlike the other buttons, this one does not require the parent to be the root, but it
          // does require IMAGE type. For example, a suite in ERROR gives false and an image
          // assignment in CANCELLED gives true.
          return (ProvisionStatusType.ERROR.equals(asn.getStatus()) || ProvisionStatusType.CANCELLED.equals(asn.getStatus()))
              && asnType.equals(ProvisioningAssignmentType.IMAGE);
        }
        catch (final Exception e)
        {
          return true;
        }
      }
      return false;
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext,
       * oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      final ProvisioningAssignment provAssignment = onNode.getRefreshedAssignment();

      final ProvisioningAssignmentType assignmentType = provAssignment.getAssignmentType();

      final ProvisioningAssignmentState provAssignmentState = provAssignment.getEditableAssignment();

      // The type is read from the loaded assignment and passed next to its editable state, so the
      // retry context gets both.
      final RetryAssignmentsContext provisionCtx = new RetryAssignmentsContext(provAssignmentState, assignmentType);

      ctx.setLevelOnePage(provisionCtx);

      return new PageForward("provision/assignments/retry_assignment");
    }
  }

  /**
   * Opens the history page for the freshly loaded assignment; it has no isEnabled override, so
   * enabling follows the inherited rule.
   */
  private static class AssignmentHistoryButton extends AssignmentsTreeButton
  {
    private AssignmentHistoryButton()
    {
      super(AssignModelRsrc.OP_ASSIGNMENT_HIST, AssignModelRsrc.OP_ASSIGNMENT_HIST_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext,
       * oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      // The console path from the current context is handed to the history context along with the
      // assignment.
      final AssignmentHistoryContext histCtx = new AssignmentHistoryContext(onNode.getRefreshedAssignment(), ctx.getConsolePath());
      ctx.setLevelOnePage(histCtx);
      return new PageForward(histCtx.getPage(), true);
    }
  }

  private static class CreateLikeButton extends AssignmentsTreeButton
  {
    private CreateLikeButton()
    {
      super(AssignModelRsrc.OP_CREATELIKE, AssignModelRsrc.OP_CREATELIKE_ASS_DESC);
    }

    /* @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch) */
    @Override
    public boolean isEnabled(final AbstractSearch search) throws LocalizedException
    {
      final AssignmentTreeNode selectedNode = (AssignmentTreeNode) search.getSelectedItem();
      
      // Enabled for any non-root node that is not a suite member; depth and status are not
      // checked.
      if (selectedNode != null && !selectedNode.isRootNode())
      {
        try
        {
          final ProvisioningAssignment asn = selectedNode.getAssignment();
          final ProvisioningAssignmentType asnType = asn.getAssignmentType();
          if (!(ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType())))
          {
            final ProvisioningImageAssignment imgAss = (ProvisioningImageAssignment) asn;
            if (imgAss.getSuiteAssignmentUrn() != null) {return false;}

          }
          return true;
        }
        catch (final Exception e)
        {
          return true;
        }
      }
      return false;
    }

    /* @see oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTreeButton#handleClickEvent(oracle.sysman.emgc.provision.ui.model.ProvisionContext, oracle.sysman.emgc.provision.ui.model.assignment.AssignmentTreeNode) */
    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      // The state is cleared of label, description and targets so the wizard starts a new
      // assignment that keeps the rest of the settings.
      final ProvisioningAssignmentState state = onNode.getRefreshedAssignment().getEditableAssignment();
      // Reset all the basic properties, provisioning targets and labels of the assignment state
      state.setLabel(null);
      state.setDescription(null);
      state.setProvisioningTargets(null);
      
      final boolean isSuite = ProvisioningAssignmentType.SUITE.equals(state.getAssignmentType());
      
      if(isSuite){
        // For a suite, each child state is cleared the same way, so no child keeps the original's
        // label or targets.
        final ProvisioningAssignmentState[] childAssStates = state.getChildAssignmentStates();
        for(int i = 0 ; i < childAssStates.length; i++){
          childAssStates[i].setLabel(null);
          childAssStates[i].setDescription(null);
          childAssStates[i].setProvisioningTargets(null);
        }
      }
    
      // CREATE mode, unlike the EDIT mode used by the edit button, with the same suite or single
      // wizard choice.
      final CreateWizardContext createCtx = new CreateWizardContext(state, CreateEditViewType.CREATE);
      ctx.setLevelOnePage(createCtx);
      
      PageForward nextPage = null;
      if (isSuite)
      {
        nextPage = new PageForward("provision/assignments/create_suite_assignment");
      }
      else
      {
        nextPage = new PageForward("provision/assignments/create_assignment");
      }
      return nextPage;
    }
  }

  
  /**
   * Opens the property editor on the assignment's configuration properties in EDIT mode.
   */
  private static class EditConfigPropertiesButton extends AssignmentsTreeButton
  {
    private EditConfigPropertiesButton()
    {
      super(AssignModelRsrc.OP_EDIT_CONFIG_PROP, AssignModelRsrc.OP_EDIT_CONFIG_PROP_DESC);
    }

    @Override
    final protected PageForward handleClickEvent(final ProvisionContext ctx, final AssignmentTreeNode onNode) throws LocalizedException
    {
      final ProvisioningAssignmentState state = onNode.getRefreshedAssignment().getEditableAssignment();

      // The calling page is built from the same state object whose configuration properties are
      // being edited.
      final CallingPage callingPage = new ConfigSetterCallingPage(state);

      final PropertySetter propSetter = state.getConfigurationProperties();
      // The PropertySetter comes straight from the state; the third argument is passed as null.
      final PropertyData configPropData = new PropertyData(propSetter, CreateEditViewType.EDIT, null);
      final PropertyEditContext editCtx = new PropertyEditContext(callingPage, configPropData);
      ctx.setLevelOnePage(editCtx);
      return new PageForward(editCtx.getPage(), true);

    }
  }
}
