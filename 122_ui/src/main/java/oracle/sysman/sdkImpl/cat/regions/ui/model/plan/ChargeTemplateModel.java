package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.jbo.domain.Number;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTier;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

/**
 * UI model that turns a charge template into a grid. There is one column per item set and one row
 * per charge item, with tier groups, a universal "base charge" group and a recovery cost section.
 * Every mutator updates the template and then rebuilds the whole grid.
 */
public class ChargeTemplateModel
{
    private static Logger m_log = Logger.getLogger(ChargeTemplateModel.class);

    /**
     * Charge pivot item factory implementation
     */
    private static final ChargePivotItemFactory m_factory = new ChargePivotItemFactory();

    /**
     * Charge template used for pivoting/persistence
     */
    private ChargeTemplate m_template;

    /**
     * Universal rates used for pivoting
     */
    private List<UniversalRate> m_universalRates;

    /**
     * Pivot template
     */
    private ChargePivotTemplate m_pivotTemplate;

    /**
     * Pivot column headers
     */
    private List<String> m_columnHeaders = new LinkedList<String>();

    /**
     * Pivot rows
     */
    private List<PivotRow> m_pivotRows = new LinkedList<PivotRow>();

    /**
     * Ctor.
     *
     * @param template Charge template used for pivoting/persistence
     * @param universalRates Universal rates used for pivoting
     */
    public ChargeTemplateModel(ChargeTemplate template, List<UniversalRate> universalRates)
    {
        // The pivot is built immediately, so the model is ready for rendering once constructed.
        m_template = template;
        m_universalRates = universalRates;
        extractItems();
    }

    /**
     * Creates pivot items.
     */
    private void extractItems()
    {
        // Every mutation ends here and rebuilds the pivot template and all rows from m_template,
        // so no cell or row object survives an edit. Anything the UI holds from a previous call to
        // getPivotRows() is detached afterwards.
        m_pivotTemplate = new ChargePivotTemplate(m_factory, m_template);
        pivotItems();
    }

    /**
     * Processes tier group row.
     */
    private void processTierGroupRow(PivotRow itemRow)
    {
        ChargeItem item = itemRow.getHeader().getItem();

        // Standard rate rows are added flat and never get a tier group.
        if (FormulaType.Standard.getCode().equals(item.getFormulaType()))
        {
            // No group for standard rate
            return;
        }

        // Check to see if any group row with the same peaked metric already added
        for (PivotRow addedRow : m_pivotRows)
        {
            // A tiered row joins an existing group only when both item id and peak rate type match
            // the group's first item. Otherwise a new group is started.
            if (((ChargePivotItem)addedRow.getHeader()).isTierGroup() &&
                    addedRow.getHeader().getItem().getPeakRateType() == item.getPeakRateType() &&
                    addedRow.getHeader().getItem().getItemId() == item.getItemId()
                    )
            {
                // Found group row, append child
                addedRow.getChildRows().add(itemRow);
                return;
            }
        }

        /* NOT found group row, append header and child rows of item */
        m_factory.createTierGroup(item);
        // The group row is placed in m_pivotRows where the first tiered item of that item and peak
        // type appears. Later matching items become its children and add no top-level rows.
        PivotRow tierGroupRow = createTierGroupRow(item);
        m_pivotRows.add(tierGroupRow);
        tierGroupRow.getChildRows().add(itemRow);
    }

    /**
     * Pivot charge items for each item set into grid of cells.
     */
    private void pivotItems()
    {
        // Create column headers
        m_columnHeaders.clear();
        // Both lists are cleared first so repeated rebuilds do not accumulate rows or headers.
        m_pivotRows.clear();

        // The first column holds the row labels, so there is always one more column header than
        // there are item sets.
        m_columnHeaders.add(SummaryUiHelper.getMsgString("EP_ITEM"));
        for (int i = 0; i < m_pivotTemplate.getItemSetHeaders().size(); ++i)
        {
            m_columnHeaders.add(getColumnHeader(
                (m_pivotTemplate.getItemSetHeaders().get(i)).getItemSet(), true));
        }

        PivotRow univGroupRow = createUniversalGroupRow();

        // Create rows
        for (int i = 0; i < m_pivotTemplate.getItemHeaders().size(); ++i)
        {
            ChargePivotItem itemHeader = (ChargePivotItem)m_pivotTemplate.getItemHeaders().get(i);
            // The row index is the header's position in the sorted header list.
            itemHeader.setRowIndex(i);
            ChargePivotItem[] rowItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
            for (int j = 0; j < m_pivotTemplate.getItemSetHeaders().size(); ++j)
            {
                ChargePivotItem itemSetHeader = (ChargePivotItem)m_pivotTemplate.getItemSetHeaders().get(j);

                // The cell is located by equality with a freshly built probe item for this set and
                // header item. A null result here would mean the consistency pass in
                // ChargePivotTemplate did not give this set a matching item.
                ChargePivotItem item = (ChargePivotItem)m_pivotTemplate.getItems().find(
                        m_factory.createItem(itemSetHeader.getItemSet(), itemHeader.getItem()));
                item.setRowIndex(i);
                item.setColIndex(j);
                rowItems[j] = item;
            }

            PivotRow row = new PivotRow(itemHeader, rowItems);
            // The universal check comes before the formula type check, so a universal item always
            // goes under the universal group, whatever its formula type.
            if (itemHeader.getItem().isUniversal())
            {
                // Universal items and calculated universal items/summary
                // are grouped under "Base Charge Items" header
                univGroupRow.getChildRows().add(row);
                // createUniversalPivotRows replaces this row's child list. The row is already in
                // the universal group at this point, and its children are the rate rows built
                // there.
                createUniversalPivotRows(row);
            }
            else if(FormulaType.Standard.getCode().equals(itemHeader.getFormulaType()))
            {
                m_pivotRows.add(row);
            }
            else
            {
                // Tiered group
                processTierGroupRow(row);
            }
        }

        // The universal group is added only when it has children, and only after all standard and
        // tier rows, so it always follows them.
        if (univGroupRow.getChildRows().size() > 0)
        {
            m_pivotRows.add(univGroupRow);
        }

        // "Recovery Cost" pivot section
        PivotRow recRow = createRecoveryGroupRow();
        createRecoveryPivotRows(recRow);
        m_pivotRows.add(recRow);
    }

    /**
     * Creates universal items group row.
     *
     * @return Universal group row
     */
    private PivotRow createUniversalGroupRow()
    {
        ChargePivotItem[] univGroupItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        for (int j = 0; j < univGroupItems.length; ++j)
        {
            univGroupItems[j] = m_factory.createUniversalGroupItem();
        }

        PivotRow univGroupRow = new PivotRow(m_factory.createUniversalGroup(), univGroupItems);
        univGroupRow.setChildRows(new LinkedList<PivotRow>());

        return univGroupRow;
    }

    /**
     * Creates universal item pivot rows.
     *
     * @param parentRow Parent universal items group row
     */
    private void createUniversalPivotRows(PivotRow parentRow)
    {
        parentRow.setChildRows(new LinkedList<PivotRow>());

        for (int i = 0; i < m_universalRates.size(); ++i)
        {
            UniversalRate univRate = m_universalRates.get(i);

            // add only Universal rate which associate to current item
            ChargeItem chgItem = parentRow.getHeader().getItem();
            // Only universal rates whose item id equals the item's associated universal item id
            // get rows. A null associated id yields no child rows.
            if(chgItem.getAssocUniversalItemId() != null &&
               chgItem.getAssocUniversalItemId().intValue() == univRate.getItemId())
            {
                ChargePivotItem univHeader = m_factory.createUniversalHeader(univRate);
                ChargePivotItem univCalcHeader = m_factory.createUniversalCalcHeader(univRate);
                ChargePivotItem[] univItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
                ChargePivotItem[] univCalcItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];

                for (int j = 0; j < m_pivotTemplate.getItemSetHeaders().size(); ++j)
                {
                    ChargePivotItem itemSetHeader = (ChargePivotItem)m_pivotTemplate.getItemSetHeaders().get(j);
                    ChargePivotItem univItem = m_factory.createUniversalItem(univRate);
                    // Row index i here is the position in m_universalRates, not the pivot row
                    // index of the parent.
                    univItem.setRowIndex(i);
                    univItem.setColIndex(j);
                    univItems[j] = univItem;

                    // The calculated cell takes the parent row's item in the same column, so its
                    // value in getValue is that column's charge expression times the universal
                    // rate.
                    ChargePivotItem univCalcItem = m_factory.createUniversalCalcItem(itemSetHeader.getItemSet(),
                                                                                     parentRow.getItems()[j].getItem(),
                                                                                     univRate);
                    univCalcItem.setRowIndex(i);
                    univCalcItem.setColIndex(j);
                    univCalcItems[j] = univCalcItem;
                }

                // Each matching rate contributes two child rows in a fixed order: the rate itself,
                // then the calculated factor times rate.
                parentRow.getChildRows().add(new PivotRow(univHeader, univItems));
                parentRow.getChildRows().add(new PivotRow(univCalcHeader, univCalcItems));
            }
        }
    }

    /**
     * Creates tiered group row.
     *
     * @param item The firsts tiered rate instance for the tier group
     *
     * @return Tier group row
     */
    private PivotRow createTierGroupRow(ChargeItem item)
    {
        ChargeItemSet itemSet = m_pivotTemplate.getTemplate().getItemSets().get(0);

        ChargePivotItem[] tieredGroupItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        for (int j = 0; j < tieredGroupItems.length; ++j)
        {
            tieredGroupItems[j] = m_factory.createTierGroupItem();
        }

        PivotRow tierGroupRow =  new PivotRow(m_factory.createTierGroup(item), tieredGroupItems);
        tierGroupRow.setChildRows(new LinkedList<PivotRow>());

        return tierGroupRow;
    }

    /**
     * Creates Recovery cost group row.
     *
     * @return Recovery cost group row
     */
    private PivotRow createRecoveryGroupRow()
    {
        ChargePivotItem[] recGroupItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        for (int j = 0; j < recGroupItems.length; ++j)
        {
            recGroupItems[j] = m_factory.createRecoveryGroupItem();
        }

        PivotRow recGroupRow =  new PivotRow(m_factory.createRecoveryGroup(), recGroupItems);
        recGroupRow.setChildRows(new LinkedList<PivotRow>());

        return recGroupRow;
    }

    /**
     * Creates recovery cost pivot rows.
     *
     * @param parentRow Parent recovery cost group row
     */
    private void createRecoveryPivotRows(PivotRow parentRow)
    {
        parentRow.setChildRows(new LinkedList<PivotRow>());

        ChargePivotItem recRateHeader = m_factory.createRecoveryRateHeader();
        ChargePivotItem recPeriodHeader = m_factory.createRecoveryPeriodHeader();
        ChargePivotItem recInstHeader = m_factory.createRecoveryInstantHeader();
        ChargePivotItem recCostHeader = m_factory.createRecoveryCostHeader();
        ChargePivotItem[] recRateItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        ChargePivotItem[] recPeriodItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        ChargePivotItem[] recInstItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];
        ChargePivotItem[] recCostItems = new ChargePivotItem[m_pivotTemplate.getItemSetHeaders().size()];

        for (int j = 0; j < m_pivotTemplate.getItemSetHeaders().size(); ++j)
        {
            ChargePivotItem itemSetHeader = (ChargePivotItem)m_pivotTemplate.getItemSetHeaders().get(j);

            ChargePivotItem recRateItem = m_factory.createRecoveryRate(itemSetHeader.getItemSet());
            // Recovery cells use fixed row indices 0 to 3 within the recovery section, matching
            // the order of the four child rows added below.
            recRateItem.setRowIndex(0);
            recRateItem.setColIndex(j);
            recRateItems[j] = recRateItem;

            ChargePivotItem recPeriodItem = m_factory.createRecoveryPeriod(itemSetHeader.getItemSet());
            recPeriodItem.setRowIndex(1);
            recPeriodItem.setColIndex(j);
            recPeriodItems[j] = recPeriodItem;

            ChargePivotItem recInstItem = m_factory.createRecoveryInstant(itemSetHeader.getItemSet());
            recInstItem.setRowIndex(2);
            recInstItem.setColIndex(j);
            recInstItems[j] = recInstItem;

            ChargePivotItem recCostItem = m_factory.createRecoveryCost(itemSetHeader.getItemSet());
            recCostItem.setRowIndex(3);
            recCostItem.setColIndex(j);
            recCostItems[j] = recCostItem;
        }

        parentRow.getChildRows().add(new PivotRow(recRateHeader, recRateItems));
        parentRow.getChildRows().add(new PivotRow(recPeriodHeader, recPeriodItems));
        parentRow.getChildRows().add(new PivotRow(recInstHeader, recInstItems));
        parentRow.getChildRows().add(new PivotRow(recCostHeader, recCostItems));
    }

    /**
     * Gets pivot column header.
     *
     * @param itemSet Charge item set
     * @param trimEquals
     *
     * @return Column header
     */
    private String getColumnHeader(ChargeItemSet itemSet, boolean trimEquals)
    {
        // A null condition item id marks the default item set. Its title depends on whether it is
        // the only set.
        if (itemSet.getConditionItemId() == null)
        {
            return SummaryUiHelper.getMsgString(
                m_template.getItemSetsCount() == 1 ? "EP_DEFAULT_CONFIG_TITLE_SINGLE" : "EP_DEFAULT_CONFIG_TITLE_MULTI");
        }
        else
        {
            return SummaryHelper.formatCondition(itemSet.getConditionExpression(), trimEquals);
        }
    }

    /**
     * @return Charge template model represents
     */
    public ChargeTemplate getTemplate()
    {
        return m_template;
    }

    /**
     * @return Column group header
     */
    public String getColumnGroupHeader()
    {
        String header = SummaryUiHelper.getMsgString("EP_DEFAULT_CONFIG");

        // With more than one set, only the first conditional set's display name is appended. This
        // takes all conditional sets to share the same condition item.
        if (m_template.getItemSets().size() > 1)
        {
            header = SummaryUiHelper.getMsgString("EP_CONFIGS");
            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                if (itemSet.getConditionItemId() != null)
                {
                    header += " " + itemSet.getConditionItemDisplayName();
                    break;
                }
            }
        }

        return header;
    }

    /**
     * @return Pivot column headers
     */
    public List<String> getColumnHeaders()
    {
        return m_columnHeaders;
    }

    /**
     * @return Item sets with client ids
     */
    public List<ChargeItemSet> getItemSetsWithClientId()
    {
        // Client ids are renumbered 1, 2, 3, … in the current list order on every call, including
        // through getConfigNames. An id therefore identifies a set only until the order changes.
        int clientId = 1;

        for (ChargeItemSet itemSet: m_template.getItemSets())
        {
            itemSet.setClientId(new Number(clientId++));
        }

        return m_template.getItemSets();
    }

    /**
     * @return Column config select items
     */
    public List<SelectItem> getConfigNames()
    {
        List<SelectItem> configNames = new LinkedList<SelectItem>();

        for (ChargeItemSet itemSet: getItemSetsWithClientId())
        {
            // The default set (null condition expression) is left out of the selectable
            // configurations.
            if (itemSet.getConditionExpression() != null)
            {
                configNames.add(new SelectItem(itemSet.getClientId(), itemSet.getConditionItemDisplayName() + ' '
                                                                      + getColumnHeader(itemSet, false)));
            }
        }

        return configNames;
    }

    /**
     * @return Pivot rows
     */
    public List<PivotRow> getPivotRows()
    {
        return m_pivotRows;
    }

    /**
     * @return Id of the configuration condition item
     */
    public Number getConditionItemId()
    {
        Number condItemId = null;

        for (ChargeItemSet itemSet: m_template.getItemSets())
        {
            if (itemSet.getConditionExpression() != null)
            {
                condItemId = itemSet.getConditionItemId();
                break;
            }
        }

        return condItemId;
    }

    /**
     * Adds new empty item set and constructs the pivot items.
     *
     * @param itemSet Item set to add
     *
     * @return Add item set result: true - success, false - item set is not unique
     */
    public boolean addItemSet(ChargeItemSet itemSet)
    {
        // A duplicate set is rejected before anything changes, and the pivot is not rebuilt.
        if (m_template.isItemSetExists(itemSet))
        {
            return false;
        }

        m_template.addItemSet(itemSet);

        extractItems();
        return true;
    }

    /**
     * Saves modified item sets and constructs the pivot items.
     *
     * @param editedItemSets List of modified item sets: added new or modified
     * @param removedItemSets List of removed item sets
     */
    public void saveItemSets(List<ChargeItemSet> editedItemSets, List<ChargeItemSet> removedItemSets)
    {
        m_template.setModified(true);

        // Removals are done first, by client id, so the default set found below reflects the
        // remaining sets.
        for (ChargeItemSet removedItemSet: removedItemSets)
        {
            ChargeItemSet itemSet = findItemSetByClientId(removedItemSet.getClientId());
            if (itemSet != null)
            {
                m_template.getItemSets().remove(itemSet);
            }
        }

        ChargeItemSet defaultItemSet = findDefaultItemSet();

        List<Number> orderedClientIds = new LinkedList<Number>();
        for (ChargeItemSet editedItemSet: editedItemSets)
        {
            // A set whose client id is not present is treated as new.
            ChargeItemSet itemSet = findItemSetByClientId(editedItemSet.getClientId());
            if (itemSet != null)
            {
                itemSet.setConditionItemId(editedItemSet.getConditionItemId());
                itemSet.setConditionItemName(editedItemSet.getConditionItemName());
                itemSet.setConditionItemDisplayName(editedItemSet.getConditionItemDisplayName());
                itemSet.setIsNumericCondition(editedItemSet.getIsNumericCondition());
                itemSet.setConditionExpression(editedItemSet.getConditionExpression());
                itemSet.setItemSetOrder(editedItemSet.getItemSetOrder());
            }
            else
            {
                // For a new set, each universal item of the default set is copied with charge
                // expression "1.00". This needs a default item set to exist whenever a new set is
                // saved.
                for (ChargeItem item: defaultItemSet.getItems())
                {
                    if (item.isUniversal())
                    {
                        ChargeItem newUnivItem = item.copy();
                        newUnivItem.setChargeExpression("1.00");
                        newUnivItem.setModified(true);

                        editedItemSet.addItem(newUnivItem);
                    }
                }

                m_template.getItemSets().add(editedItemSet);
            }

            // The order of editedItemSets defines the new column order through reorderItemSets.
            orderedClientIds.add(editedItemSet.getClientId());
        }

        reorderItemSets(orderedClientIds);

        extractItems();
    }

    /**
     * Removes responding item set and constructs the pivot items.
     *
     * @param removedItemSets item set to remove
     */
    public void removeItemSets(List<ChargeItemSet> removedItemSets)
    {
        for (ChargeItemSet removedItemSet: removedItemSets)
        {
            m_template.getItemSets().remove(removedItemSet);
        }

        extractItems();
    }

    /**
     * Edits the item set and constructs the pivot items.
     *
     * @param colIndex item set column index
     * @param itemSet item set to update
     *
     * @return Edit item result: true - success, false - item set is not unique
     */
    public boolean editItemSet(int colIndex, ChargeItemSet itemSet)
    {
        // The set is removed first so it cannot match itself in the uniqueness check. On a
        // duplicate it is put back at the same index.
        ChargeItemSet existing = m_template.getItemSets().remove(colIndex);

        if (m_template.isItemSetExists(itemSet))
        {
            m_template.getItemSets().add(colIndex, existing);

            return false;
        }

        m_template.getItemSets().add(colIndex, itemSet);

        extractItems();
        return true;
    }

    /**
     * Removes responding item set and constructs the pivot items.
     *
     * @param itemSet item set to remove
     */
    public void removeItemSet(ChargeItemSet itemSet)
    {
        m_template.getItemSets().remove(itemSet);

        extractItems();
    }

    /**
     * @param orderedClientIds item set order
     */
    public void reorderItemSets(List<Number> orderedClientIds)
    {
        // Orders go up in steps of 10 in list order, and the default set is then given the next
        // step. For example, three ids get 10, 20 and 30, and the default set gets 40, so it sorts
        // last. Sets not named in the list keep their old order value.
        Number orderNum = new Number(0);
        for(Number clientId: orderedClientIds)
        {
            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                // Every item set must already have a client id, as set by getItemSetsWithClientId;
                // equals is called on it.
                if (itemSet.getClientId().equals(clientId))
                {
                    orderNum = new Number(orderNum.intValue() + 10);
                    itemSet.setItemSetOrder(orderNum);
                    break;
                }
            }
        }

        ChargeItemSet defaultItemSet = findDefaultItemSet();

        if (defaultItemSet != null)
        {
            orderNum = new Number(orderNum.intValue() + 10);
            defaultItemSet.setItemSetOrder(orderNum);
        }

        extractItems();
    }

    /**
     * @return Default item set
     */
    public ChargeItemSet findDefaultItemSet()
    {
        ChargeItemSet found = null;
        for (ChargeItemSet itemSet: m_template.getItemSets())
        {
            if (itemSet.getConditionExpression() == null)
            {
                found = itemSet;
                break;
            }
        }

        return found;
    }

    /**
     * Finds the item set by client id.
     *
     * @param clientId id of item set
     *
     * @return Item set or null if item set not found
     */
    private ChargeItemSet findItemSetByClientId(Number clientId)
    {
        ChargeItemSet found = null;
        for (ChargeItemSet itemSet: m_template.getItemSets())
        {
            if (itemSet.getClientId().equals(clientId))
            {
                found = itemSet;
                break;
            }
        }
        return found;
    }

    /**
     * add or change extended cost item
     *
     * @param item cost item
     * @param formulaType formula type of extended cost to add or change
     * @param tiers tiers of extended cost to add or change
     * @param peakRateType peaked type of extended cost to add or change
     *
     * @return Added charge items
     */
    public List<ChargeItem> addExtItem(ChargeItem item, FormulaType formulaType, List<ItemTier> tiers, PeakRateType peakRateType)
    {
        ChargeItem newRate1 = null;
        ChargeItem newRate2 = null;
        List<ChargeItem> newItems = new ArrayList<ChargeItem>();
        Integer maxIndex = -1;

        List<Float> existingThreshValues = new ArrayList<Float>();
        List<ChargeItem> removingList = new ArrayList<ChargeItem>();

        //check if we already have item with the same formula type and peaked onto
        newRate1 = item.copy();
        newRate1.setTimeUnit(item.getTimeUnit());
        newRate1.setFormulaType(formulaType.getCode());
        newRate1.setPeakRateType(peakRateType.getCode());
        newRate1.setRangeExpression(null);

        // Existing rows with the same item id and peak rate type are examined. Rows with a
        // different formula type are collected for removal.
        for (PivotItem existing: m_pivotTemplate.getItemHeaders())
        {
            if (existing.getItem().getItemId() == item.getItemId()
                && existing.getItem().getPeakRateType() == peakRateType.getCode())
            {
                if ((FormulaType.Standard.getCode()).equals(formulaType.getCode())
                    && (FormulaType.Standard.getCode()).equals(existing.getItem().getFormulaType()))
                {
                    // Adding an identical standard item is a no-op: nothing is changed and an
                    // empty list is returned.
                    if (existing.getItem().equals(newRate1))
                    {
                        return newItems;
                    }
                }
                else if ((FormulaType.Overage.getCode()).equals(formulaType.getCode())
                        && (FormulaType.Overage.getCode()).equals(existing.getItem().getFormulaType())) //already has the item.
                {
                }
                else if ((FormulaType.Tiered.getCode()).equals(formulaType.getCode())
                        && (FormulaType.Tiered.getCode()).equals(existing.getItem().getFormulaType()))
                {
                    // already has the item
                }
                else //we have to delete it
                {
                    removingList.add(existing.getItem());
                }
            }
        }

        //check if we require to add the item with thresholds that already exist
        List<Float> thresholds = ItemTierHelper.getThresholds(tiers);
        // A null or empty threshold list skips this duplicate check.
        if (thresholds != null)
        {
            if (thresholds.size() > 0)
            {
                if (existingThreshValues.contains(thresholds.get(0)))
                {
                    return newItems;
                }
            }
        }

        // Update template
        m_template.setModified(true);
        // The template is marked modified from here on, even if the branches below add nothing.
        if ((FormulaType.Standard.getCode()).equals(formulaType.getCode()))
        {
            // remove all same item with this peaked if it includes any deffined rate items.
            for (ChargeItem itemRate : removingList)
            {
                removeItem(itemRate);
            }

            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                // Each item set gets its own copy of newRate1, so the sets do not share one
                // item object for this rate.
                maxIndex = itemSet.getItems().size();
                ChargeItem setRate = newRate1.copy();
                setRate.setTimeUnit(newRate1.getTimeUnit());
                itemSet.getItems().add(setRate);
                newItems.add(setRate);
            }
        }
        else if ((FormulaType.Overage.getCode()).equals(formulaType.getCode())
                 || (FormulaType.Tiered.getCode()).equals(formulaType.getCode()))
        {
            // Overage and tiered additions need a non-null threshold list.
            for (int i = 0; i < thresholds.size(); i++)
            {
                existingThreshValues.add(thresholds.get(i));
            }
            // One tier item is created per generated range expression. Tier indexes are 1-based in
            // the order of this list.
            List<String> rangeExpressions = ItemTierHelper.generateRangeExpression(existingThreshValues);

            boolean[] existings = new boolean[rangeExpressions.size()];
            String[]  chargeExpressions = new String[rangeExpressions.size()];

            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                // Matches are tracked per item set, but chargeExpressions is shared across sets. A
                // value found in an earlier set stays for later sets unless overwritten.
                existings = new boolean[rangeExpressions.size()];

                for (ChargeItem itemRate : itemSet.getItems())
                {
                    if (itemRate.getItemId() == item.getItemId() && itemRate.getPeakRateType() == peakRateType.getCode())
                    {
                        // the exist tier items always have correct thresholds value. keep them unchanged.
                        for (int i = 0; i < rangeExpressions.size(); i++)
                        {
                            // if we find one on the thold value, we keep this item, and keeps its charge rate.
                            if (itemRate.getRangeExpression() != null && rangeExpressions.get(i).equals(itemRate.getRangeExpression().trim()))
                            {
                                existings[i] = true;
                                chargeExpressions[i] = itemRate.getChargeExpression();
                                break;
                            }
                        }

                        // remove it from tier config
                         removingList.add(itemRate);
                    }
                }

                // removingList keeps growing across item sets, so each set removes every item
                // collected so far, not just its own.
                for (ChargeItem itemRate : removingList)
                {
                    itemSet.getItems().remove(itemRate);
                }

                // add tiered rates
                for (int i = 0; i < rangeExpressions.size(); i++)
                {
                    newRate2 = newRate1.copy();
                    newRate2.setTimeUnit(newRate1.getTimeUnit());
                    newRate2.setRangeExpression(rangeExpressions.get(i));
                    newRate2.setTierIndex(i + 1);
                    // With no range match, the charge expression is left as whatever
                    // chargeExpressions holds at that position, which may be null.
                    newRate2.setChargeExpression(chargeExpressions[i]);
                    newRate2.setPeakedDisplayName(CbaUiModelUtil.getPeakedExtItemName(newRate2));

                    maxIndex = itemSet.getItems().size();

                    itemSet.getItems().add(newRate2);
                    newItems.add(newRate2);

                    // update the charge expression and time unit of new item if it's tiere item.
                    for (ChargeItem itemRate : removingList)
                    {
                        // A removed item with the same item id and tier index overrides the
                        // range-based value, including the time unit. This step runs after the
                        // range match, so the tier index match wins.
                        if (itemRate.getItemId() == newRate2.getItemId() &&
                            itemRate.getTierIndex() == newRate2.getTierIndex())
                        {
                            newRate2.setChargeExpression(itemRate.getChargeExpression());
                            newRate2.setTimeUnit(itemRate.getTimeUnit());
                        }
                    }
                }
            }
        }

        // Extract items again
        extractItems();

        return newItems;
    }

    /**
     * Edits the item and constructs the pivot items.
     *
     * @param rowIndex item row index
     * @param editedItem item to update
     *
     * @return Edit item result: true - success, false - item is not unique
     */
    public boolean editItem(int rowIndex, ChargeItem editedItem)
    {
        // The edited row is taken out of the headers so the item cannot match itself in the
        // duplicate check. On success it is not put back because extractItems rebuilds the
        // headers.
        ChargePivotItem prevPivotItem = (ChargePivotItem)m_pivotTemplate.getItemHeaders().remove(rowIndex);

        for (PivotItem pivotItem: m_pivotTemplate.getItemHeaders())
        {
            if (pivotItem.getItem().equals(editedItem))
            {
                m_pivotTemplate.getItemHeaders().add(rowIndex, prevPivotItem);

                return false;
            }
        }

        m_template.setModified(true);

        // Actual item edit - condition expression
        for (ChargeItemSet itemSet: m_template.getItemSets())
        {
            for (ChargeItem item: itemSet.getItems())
            {
                // The edit is applied to every item in every set equal to the previous header
                // item, so all columns of the row change together.
                if (item.equals(prevPivotItem.getItem()))
                {
                    item.setConditionExpression(editedItem.getConditionExpression());
                    item.setChargeType(editedItem.getChargeType());
                    item.setChargeTypeDisplay(editedItem.getChargeTypeDisplay());
                }
            }
        }

        // Extract items again
        extractItems();

        return true;
    }

    /**
     * Removes responding item and constructs the pivot items.
     *
     * @param item item to remove
     *
     */
     public void removeItem(ChargeItem item)
     {
        m_template.setModified(true);

        // Standard items are removed by equality from each set.
        if((FormulaType.Standard.getCode()).equals(item.getFormulaType()))
        {
            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                itemSet.getItems().remove(item);
            }
        }
        else
        {
            // A null formula type on a non-standard item removes nothing and skips the rebuild.
            if (item.getFormulaType() == null)
            {
                return;
            }
            ChargeItem curItem = null;
            for (ChargeItemSet itemSet: m_template.getItemSets())
            {
                // Iterating backwards keeps index-based removal from skipping elements.
                for (int i = itemSet.getItems().size() - 1; i >=0; i--)
                {
                    curItem = itemSet.getItems().get(i);
                    // Non-standard removal matches on item id, peak rate type and formula type, so
                    // every such item of this item in every set is removed.
                    if ((item.getItemId() == curItem.getItemId())
                        && (item.getPeakRateType() == curItem.getPeakRateType())
                        && item.getFormulaType().equals(curItem.getFormulaType()))
                    {
                        itemSet.getItems().remove(i);
                    }
                }
            }
        }

        // Extract items again
        extractItems();
      }

    /**
     * Validate all item cells
     * @return -1 if all items valid, or return the index of the last row containing an invalid item in cell
     */
    public int validate()
    {
        int invalidRow = -1;

        // The outer loop is not stopped, so the result is the last invalid top-level row. Child
        // rows of groups are not examined.
        for (int i = 0; i < m_pivotRows.size(); i++)
        {
            for (int j = 0; j < m_pivotRows.get(i).getItems().length; j++)
            {
                ChargePivotItem pivotItem = (ChargePivotItem)m_pivotRows.get(i).getItems()[j];

                if (!pivotItem.isValid())
                {
                    invalidRow = i;
                    break;
                }
            }
        }

        return invalidRow;
    }

    /**
     * Factory method - creates pivot items for Charge template.
     */
    private static class ChargePivotItemFactory implements PivotItemFactory
    {
        /**
         * {@inheritDoc}
         */
        public PivotItem createItemSetHeader(ChargeItemSet itemSet)
        {
            return new ChargePivotItem(ChargePivotItemType.ItemSetHeader, itemSet, null, null);
        }

        /**
         * {@inheritDoc}
         */
        public PivotItem createItemHeader(ChargeItem item)
        {
            return new ChargePivotItem(ChargePivotItemType.ItemHeader, null, item, null);
        }

        /**
         * {@inheritDoc}
         */
        public PivotItem createItem(ChargeItemSet itemSet, ChargeItem item)
        {
            return new ChargePivotItem(ChargePivotItemType.Item, itemSet, item, null);
        }

        /**
         * Creates universal group pivot item.
         *
         * @return Universal group pivot item
         */
        public ChargePivotItem createUniversalGroup()
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalGroup, null, null, null);
        }

        /**
         * Creates universal group item.
         *
         * @return Universal group pivot item
         */
        public ChargePivotItem createUniversalGroupItem()
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalGroupItem, null, null, null);
        }

        /**
         * Creates tiered group pivot item.
         *
         * @param item Peak hour base item
         *
         * @return Teired group pivot item
         */
        public ChargePivotItem createTierGroup(ChargeItem item)
        {
            return new ChargePivotItem(ChargePivotItemType.TierGroup, null, item, null);
        }

        /**
         * Creates teired group item.
         *
         * @return Tiered group pivot item
         */
        public ChargePivotItem createTierGroupItem()
        {
            return new ChargePivotItem(ChargePivotItemType.TierGroupItem, null, null, null);
        }

        /**
         * Creates tiered item header.
         *
         * @param item Tiered charge item
         *
         * @return Tiered item header
         */
        public ChargePivotItem createTierItemHeader(ChargeItem item)
        {
            return new ChargePivotItem(ChargePivotItemType.TierItemHeader, null, item, null);
        }

        /**
         * Creates universal item header.
         *
         * @param univRate Universal rate
         *
         * @return Universal item header
         */
        public ChargePivotItem createUniversalHeader(UniversalRate univRate)
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalHeader, null, null, univRate);
        }

        /**
         * Creates universal item.
         *
         * @param univRate Universal rate
         *
         * @return Universal item
         */
        public ChargePivotItem createUniversalItem(UniversalRate univRate)
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalItem, null, null, univRate);
        }

        /**
         * Creates universal calculated header.
         *
         * @param univRate Universal rate
         *
         * @return Universal calculated header
         */
        public ChargePivotItem createUniversalCalcHeader(UniversalRate univRate)
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalCalcHeader, null, null, univRate);
        }

        /**
         * Creates universal calculated item.
         *
         * @param univRate Universal rate
         *
         * @return Universal calculated item
         */
        public ChargePivotItem createUniversalCalcItem(ChargeItemSet itemSet, ChargeItem item, UniversalRate univRate)
        {
            return new ChargePivotItem(ChargePivotItemType.UniversalCalcItem, itemSet, item, univRate);
        }

        /**
         * Creates recovery cost group pivot item.
         *
         * @return Recovery cost group pivot item
         */
        public ChargePivotItem createRecoveryGroup()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryGroup, null, null, null);
        }

        /**
         * Creates recovery cost group item.
         *
         * @return Recovery cost group pivot item
         */
        public ChargePivotItem createRecoveryGroupItem()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryGroupItem, null, null, null);
        }

        /**
         * Creates recovery rate header.
         *
         * @return Recovery rate header
         */
        public ChargePivotItem createRecoveryRateHeader()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryRateHeader, null, null, null);
        }

        /**
         * Creates recovery rate.
         *
         * @return Recovery rate
         */
        public ChargePivotItem createRecoveryRate(ChargeItemSet itemSet)
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryRate, itemSet, null, null);
        }

        /**
         * Creates recovery period header.
         *
         * @return Recovery period header
         */
        public ChargePivotItem createRecoveryPeriodHeader()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryPeriodHeader, null, null, null);
        }

        /**
         * Creates recovery period.
         *
         * @return Recovery period
         */
        public ChargePivotItem createRecoveryPeriod(ChargeItemSet itemSet)
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryPeriod, itemSet, null, null);
        }

        /**
         * Creates recovery instant header.
         *
         * @return Recovery instant header
         */
        public ChargePivotItem createRecoveryInstantHeader()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryInstantHeader, null, null, null);
        }

        /**
         * Creates recovery instant.
         *
         * @return Recovery instant
         */
        public ChargePivotItem createRecoveryInstant(ChargeItemSet itemSet)
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryInstant, itemSet, null, null);
        }

        /**
         * Creates recovery cost header.
         *
         * @return Recovery cost header
         */
        public ChargePivotItem createRecoveryCostHeader()
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryCostHeader, null, null, null);
        }

        /**
         * Creates recovery cost.
         *
         * @return Recovery cost
         */
        public ChargePivotItem createRecoveryCost(ChargeItemSet itemSet)
        {
            return new ChargePivotItem(ChargePivotItemType.RecoveryCost, itemSet, null, null);
        }
    }

    /**
     * Charge pivot item type.
     */
    public static enum ChargePivotItemType
    {
        ItemSetHeader, ItemHeader, Item,
        TierGroup, TierGroupItem, TierItemHeader,
        UniversalGroup, UniversalGroupItem, UniversalHeader, UniversalItem,
        UniversalCalcHeader, UniversalCalcItem,
        RecoveryGroup, RecoveryGroupItem, RecoveryRateHeader, RecoveryRate,
        RecoveryPeriodHeader, RecoveryPeriod,
        RecoveryInstantHeader, RecoveryInstant, RecoveryCostHeader, RecoveryCost
    }

    /**
     * Charge pivot item.
     */
    public static class ChargePivotItem extends PivotItem implements Serializable
    {
        /**
         * Charge pivot item type
         */
        private ChargePivotItemType pivotItemType;

        /**
         * Ctor.
         *
         * @param type Charge pivot item type
         * @param itemSet Charge item set instance
         * @param item Charge item instance
         * @param univRate Universal rate instance
         */
        private ChargePivotItem(ChargePivotItemType type, ChargeItemSet itemSet, ChargeItem item,
                                UniversalRate univRate)
        {
            // The enum name becomes the base type name.
            super(type.name(), itemSet, item, univRate);
            this.pivotItemType = type;
        }

        /**
         * @return Charge pivot item type
         */
        public ChargePivotItemType getPivotItemType()
        {
            return pivotItemType;
        }

        /**
         * @return Pivot item title
         */
        public String getTitle()
        {
            return getRowHeader();
        }

        /**
         * @return Pivot item type
         */
        public String getTypeName()
        {
            if (pivotItemType != null)
            {
                return pivotItemType.name();
            }

            return super.getTypeName();
        }

        /**
         * @return True if currency is applicable, otherwise false
         */
        public boolean isCurrencyApplicable()
        {
            // Recovery rate and cost are money values. Other cells follow unit applicability.
            if (pivotItemType.equals(ChargePivotItemType.RecoveryRate) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryCost))
            {
                return true;
            }

            return isUnitApplicable();
        }

        /**
         * @return Pivot item row header
         */
        public String getRowHeader()
        {
            String header = null;

            if ((pivotItemType.equals(ChargePivotItemType.ItemHeader)) || (pivotItemType.equals(ChargePivotItemType.Item)))
            {
                // Row group header
                if ((FormulaType.Standard.getCode()).equals(item.getFormulaType()))
                {
                    header = CbaUiModelUtil.getPeakedExtCondition(item);
                }
                else
                {
                    header = item.getDisplayConditionExpression();
                }
            }
            else if (pivotItemType.equals(ChargePivotItemType.UniversalGroup))
            {
                header = SummaryUiHelper.getMsgString("EP_BASE_CHARGE_ITEMS");
            }
            else if (pivotItemType.equals(ChargePivotItemType.TierGroup))
            {
                // the owner of item is charge item slot of peak hour item
                header = item.getPeakedDisplayName();
            }
            else if (pivotItemType.equals(ChargePivotItemType.UniversalHeader))
            {
                if ((FormulaType.Standard.getCode()).equals(univRate.getFormulaType()))
                {
                    header = univRate.getPeakedDisplayName();
                }
                else
                {
                    header = univRate.getDisplayCondition();
                }
            }
            else if (pivotItemType.equals(ChargePivotItemType.UniversalItem))
            {
                if ((FormulaType.Standard.getCode()).equals(univRate.getFormulaType()))
                {
                    header = univRate.getPeakedDisplayName();
                }
                else
                {
                    header = univRate.getDisplayCondition();
                }
            }
            else if (pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                     pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                if ((FormulaType.Standard.getCode()).equals(univRate.getFormulaType()))
                {
                    header =
                        SummaryUiHelper.getMsgString("EP_RATE_FACTOR") + ' ' + SummaryUiHelper.getMsgString("EP_MULTIPLY") +
                        ' ' + univRate.getDisplayName();
                }
                else
                {
                    header =
                        SummaryUiHelper.getMsgString("EP_RATE_FACTOR") + ' ' + SummaryUiHelper.getMsgString("EP_MULTIPLY") +
                        ' ' + CbaUiModelUtil.getUniversalItemDisplayCnndition(univRate);
                }
            }
            else if (pivotItemType.equals(ChargePivotItemType.RecoveryGroup))
            {
                header = SummaryUiHelper.getMsgString("SUG_RECOVERY_COST");
            }
            else if (pivotItemType.equals(ChargePivotItemType.RecoveryRateHeader))
            {
                header = SummaryUiHelper.getMsgString("SUG_RECOVERY_RATE");
            }
            else if (pivotItemType.equals(ChargePivotItemType.RecoveryPeriodHeader))
            {
                header = SummaryUiHelper.getMsgString("SUG_RECOVERY_PERIOD");
            }
            else if (pivotItemType.equals(ChargePivotItemType.RecoveryInstantHeader))
            {
                header = SummaryUiHelper.getMsgString("SUG_EST_INSTS");
            }
            else if (pivotItemType.equals(ChargePivotItemType.RecoveryCostHeader))
            {
                header = SummaryUiHelper.getMsgString("SUG_TOTAL");
            }
            return header;
        }

        /**
         * @return True if it is the universal group item
         */
        public boolean isUniversalGroupItem()
        {
            return pivotItemType.equals(ChargePivotItemType.UniversalGroupItem);
        }

        /**
         * @return True if it is the recovery group item
         */
        public boolean isRecoveryGroupItem()
        {
            return pivotItemType.equals(ChargePivotItemType.RecoveryGroupItem);
        }

        /**
         * @return True if it is the tier group
         */
        public boolean isTierGroup()
        {
            return pivotItemType.equals(ChargePivotItemType.TierGroup);
        }

        /**
         * @return True if it is the recovery cost item
         */
        public boolean isRecoveryItem()
        {
            return isRecoveryRate() || isRecoveryPeriod() || isRecoveryInstant();
        }

        /**
         * @return True if it is the recovery rate
         */
        public boolean isRecoveryRate()
        {
            return pivotItemType.equals(ChargePivotItemType.RecoveryRate);
        }

        /**
         * @return True if it is the recovery period
         */
        public boolean isRecoveryPeriod()
        {
            return pivotItemType.equals(ChargePivotItemType.RecoveryPeriod);
        }

        /**
         * @return True if it is the recovery instant
         */
        public boolean isRecoveryInstant()
        {
            return pivotItemType.equals(ChargePivotItemType.RecoveryInstant);
        }

        /**
         * @return True if it is the recovery cost
         */
        public boolean isRecoveryCost()
        {
            return pivotItemType.equals(ChargePivotItemType.RecoveryCost);
        }

        /**
         * @return True if it is universal item
         */
        public boolean isUniversal()
        {
            if (pivotItemType.equals(ChargePivotItemType.UniversalGroup) ||
                pivotItemType.equals(ChargePivotItemType.UniversalGroupItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return true;
            }

            // Non-universal types defer to the wrapped item, and are false when there is none.
            return (item != null ? item.isUniversal() : false);
        }

        /**
         * @return True if it is rate factor
         */
        public boolean isRateFactor()
        {
            // A rate factor is a plain cell of a universal item with a charge expression. getValue
            // formats it differently.
            return (pivotItemType.equals(ChargePivotItemType.Item) && (item != null) && (item.isUniversal())) &&
                (item.getChargeExpression() != null);
        }

        /**
         * @return True if cell is allowed for edit
         */
        public boolean isAllowEdit()
        {
            if (pivotItemType.equals(ChargePivotItemType.UniversalGroup) ||
                pivotItemType.equals(ChargePivotItemType.UniversalGroupItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryGroup) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryGroupItem) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryRateHeader) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryPeriodHeader) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryInstantHeader) ||
                pivotItemType.equals(ChargePivotItemType.RecoveryCostHeader)  ||
                pivotItemType.equals(ChargePivotItemType.RecoveryCost)
                )
            {
                return false;
            }
            else
            {
                // Recovery inputs are editable while the computed recovery cost is not.
                if (pivotItemType.equals(ChargePivotItemType.RecoveryRate) ||
                    pivotItemType.equals(ChargePivotItemType.RecoveryPeriod) ||
                    pivotItemType.equals(ChargePivotItemType.RecoveryInstant))
                {
                    return true;
                }

                // Other types are editable only when they wrap a charge item, which makes group
                // and header cells without an item read-only.
                return (item != null ? true : false);
            }
        }

        /**
         * @return The style describes display for the rate cell
         */
        public String getCellStyle()
        {
            String style = null;

            if (!isValid())
            {
                style = "border: 1px solid red;";
            }

            return style;
        }

        /**
         * @return True if time unit is applicable
         */
        public boolean isTimeUnitApplicable()
        {
            if (pivotItemType.equals(ChargePivotItemType.RecoveryRate))
            {
                return true;
            }

            if (pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return (univRate.getTimeUnit() != null);
            }

            return (item != null ? item.isTimeUnitApplicable() : false);
        }

        /**
         * @return True if item unit is applicable
         */
        public boolean isItemUnitApplicable()
        {
            if (pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return (univRate.getItemUnit() != null);
            }

            // hasFlatItemUnit suppresses the item unit for items that are otherwise eligible.
            if (hasFlatItemUnit)
            {
                return false;
            }

            return (item != null ? item.getItemUnit() != null && !item.isUniversal() : false);
        }

        /**
         * @return True if peak hour is applicable
         */
        public boolean isPeakHourApplicable()
        {
            // This reads item directly, so it is only meaningful for cells that wrap a charge
            // item.
            return ((ItemSourceType.Metric.getCode()).equals(item.getItemType()));
        }

        /**
         * @return True if valid
         */
        public boolean isValid()
        {
            if(pivotItemType.equals(ChargePivotItemType.Item) && item != null)
            {
                return item.isValid();
            }

            return true;
        }

        /**
         * @param value Value
         */
        public void setValue(String value)
        {
            try
            {
                // A value that cannot be parsed is logged and leaves the model unchanged.
                Double rate = SummaryHelper.parseRate(value);

                // Recovery cells write into the item set. All other types write the charge
                // expression of the wrapped item.
                if (pivotItemType.equals(ChargePivotItemType.RecoveryRate))
                {
                    itemSet.setRecoveryRate((rate != null ? rate.floatValue() : null));
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryPeriod))
                {
                    // Period and instance count are truncated, not rounded, so 2.7 stores 2.
                    itemSet.setRecoveryPeriod((rate != null ? rate.intValue() : null));
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryInstant))
                {
                    itemSet.setInstancesCount((rate != null ? rate.intValue() : null));
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryCost))
                {
                    itemSet.setRecoveryCost((rate != null ? rate.floatValue() : null));
                }
                else
                {
                    if (rate != null)
                    {
                        item.setChargeExpression((rate != null ? rate.toString() : "0.0"));
                    }
                    else
                    {
                        // Clearing a rate also clears its time unit.
                        item.setChargeExpression(null);
                        item.setTimeUnit(null);
                    }
                    item.setModified(true);
                }
            }
            catch (Exception ex)
            {
                m_log.warning("Error while parsing rate value", ex);
            }
        }

        /**
         * @return Value
         */
        public String getValue()
        {
            String value = null;

            try
            {
                if (pivotItemType.equals(ChargePivotItemType.Item))
                {
                    value = item.getChargeExpression();
                }
                else if (pivotItemType.equals(ChargePivotItemType.UniversalItem))
                {
                    value = String.valueOf(univRate.getRate());
                }
                else if (pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
                {
                    // The calculated value is the factor times the rate. For example, a charge
                    // expression of "1.5" and a rate of 2.0 give 3.0. A missing factor shows "0".
                    value = (item.getChargeExpression() != null ?
                             String.valueOf((new Float(item.getChargeExpression())).floatValue() * univRate.getRate()) : "0");
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryRate))
                {
                    value = (itemSet.getRecoveryRate() != null ? String.valueOf(itemSet.getRecoveryRate().floatValue()) : null);
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryPeriod))
                {
                    value = (itemSet.getRecoveryPeriod() != null ? String.valueOf(itemSet.getRecoveryPeriod().intValue()) : null);
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryInstant))
                {
                    value = (itemSet.getInstancesCount() != null ? String.valueOf(itemSet.getInstancesCount().intValue()) : null);
                }
                else if (pivotItemType.equals(ChargePivotItemType.RecoveryCost))
                {
                    value =
                    (itemSet.getCalcRecoveryCost() != null ? String.valueOf(itemSet.getCalcRecoveryCost().floatValue()) : null);
                }

                // Period and instance counts are integers and skip rate formatting.
                if((value != null) && !pivotItemType.equals(ChargePivotItemType.RecoveryPeriod) &&
                   !pivotItemType.equals(ChargePivotItemType.RecoveryInstant))
                {
                    value = SummaryHelper.formatRate(new Double(value), isRateFactor());
                }
            }
            catch (Exception ex)
            {
                m_log.warning("Error while formatting rate value", ex);
            }

            return value;
        }

        /**
         * @param unit Charge time unit
         */
        public void setTimeUnit(String unit)
        {
            // An empty string is stored as null, so "no unit" has a single representation.
            item.setTimeUnit(((unit != null) && (!unit.equals("")) ? unit : null));
            item.setModified(true);
        }

        /**
         * @return Charge time unit
         */
        public String getTimeUnit()
        {
            // A recovery rate is always shown as monthly.
            if (pivotItemType.equals(ChargePivotItemType.RecoveryRate))
            {
                return TimeUnit.Monthly.getCode();
            }

            if (pivotItemType.equals(ChargePivotItemType.UniversalHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return univRate.getTimeUnit();
            }

            return (item != null ? item.getTimeUnit() : null);
        }

        /**
         * @return Charge item unit
         */
        public String getItemUnit()
        {
            if (pivotItemType.equals(ChargePivotItemType.UniversalHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return univRate.getItemUnit();
            }

            return (item != null ? (!item.isUniversal() ? item.getItemUnit() : null) : null);
        }

        /**
         * @return Charge item type display name
         */
        public String getItemType()
        {
            if (pivotItemType.equals(ChargePivotItemType.UniversalHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcHeader) ||
                pivotItemType.equals(ChargePivotItemType.UniversalItem) ||
                pivotItemType.equals(ChargePivotItemType.UniversalCalcItem))
            {
                return null;
            }

            if (item != null)
            {
                return item.isUniversal() ? SummaryUiHelper.getMsgString("EP_UNIVERSAL") : item.getChargeTypeDisplay();
            }

            return null;
        }

        /**
         * @return Extended cost formula type
         */
        public String getFormulaType()
        {
            // A universal rate takes precedence over the item. A cell with neither reports
            // Standard.
            if(univRate != null)
            {
                return univRate.getFormulaType();
            }
            else
            {
                if(item == null)
                {
                    return FormulaType.Standard.getCode();
                }
                else
                {
                    return item.getFormulaType();
                }
            }
        }

        /**
         * @return The sub item type(peak rate type)
         */
        public Integer getPeakRateType()
        {
            // Same precedence as getFormulaType. A cell with neither reports All.
            if(univRate != null)
            {
                return univRate.getPeakRateType();
            }
            else
            {
                if(item == null)
                {
                    return PeakRateType.All.getCode();
                }
                else
                {
                    return item.getPeakRateType();
                }
            }
        }

        /**
         * @param peakRateType The sub item type(peak rate type)
         */
        public void setPeakRateType(Integer peakRateType)
        {
            // Cells without an item silently ignore this call.
            if(item != null)
            {
                item.setPeakRateType(peakRateType);
            }
        }

    }

    /**
     * Extended charge pivot template.
     */
    public static class ChargePivotTemplate extends PivotTemplate implements Serializable
    {
        /**
         * Pivot item set headers
         */
        private PivotList itemSetHeaders = new PivotList();

        /**
         * Pivot item headers
         */
        private PivotList itemHeaders = new PivotList();

        /**
         * Pivot items
         */
        private PivotList items = new PivotList();

        /**
         * Ctor.
         *
         * @param pivotItemFactory Pivot items factory
         * @param template Pivot template
         */
        public ChargePivotTemplate(PivotItemFactory pivotItemFactory, ChargeTemplate template)
        {
            // The base constructor runs first so the template field is set before this class's
            // extractItems reads it.
            super(pivotItemFactory, template);
            extractItems();
        }

        /**
         * @return Charge template
         */
        public ChargeTemplate getTemplate()
        {
            return template;
        }

        /**
         * @return Pivot item set headers
         */
        public PivotList getItemSetHeaders()
        {
            return itemSetHeaders;
        }

        /**
         * @return Pivot item headers
         */
        public PivotList getItemHeaders()
        {
            return itemHeaders;
        }

        /**
         * @return Pivot items
         */
        public PivotList getItems()
        {
            return items;
        }

        /**
         * Pivot template into rows/columns of cells.
         */
        protected void extractItems()
        {
            itemSetHeaders.clear();
            itemHeaders.clear();
            items.clear();

            // Sorts the template's own item set list in place, not a copy. Column index j in the
            // pivot, and colIndex in editItemSet, therefore refer to this sorted order rather than
            // insertion order.
            Collections.sort(template.getItemSets(), new PivotItemSetComparator());
            for (ChargeItemSet chgItemSet: template.getItemSets())
            {
                ChargePivotItem itemSetHeader =
                    (ChargePivotItem)ChargeTemplateModel.m_factory.createItemSetHeader(chgItemSet);
                itemSetHeaders.add(itemSetHeader);

                for (ChargeItem chgItem: chgItemSet.getItems())
                {
                    // The header holds a copy of the item, so changes through a header do not
                    // reach the template. Edits must go through the item sets, as editItem does.
                    itemHeaders.add(
                        ChargeTemplateModel.m_factory.createItemHeader(chgItem.copy()));
                    items.add(ChargeTemplateModel.m_factory.createItem(chgItemSet, chgItem));
                }
            }

            // Ensure that item sets are consistent
            for (ChargeItemSet chgItemSet: template.getItemSets())
            {
                // Consistency pass: any item set lacking an item that another set has gets its own
                // copy of it. Every column then has a cell for every row header, which pivotItems
                // relies on when it looks up each cell with find.
                for (PivotItem itemHeader: itemHeaders)
                {
                    if (!chgItemSet.getItems().contains(itemHeader.getItem()))
                    {
                        ChargeItem chgItem = itemHeader.getItem().copy();
                        // This writes into the template itself, so building the pivot can add
                        // items to item sets as a side effect.
                        chgItemSet.addItem(chgItem);
                        items.add(ChargeTemplateModel.m_factory.createItem(chgItemSet, chgItem));
                    }
                }
            }

            // Sort by item source type
            Collections.sort(itemHeaders, new PivotItem.PivotItemComparator());
        }
    }
}
