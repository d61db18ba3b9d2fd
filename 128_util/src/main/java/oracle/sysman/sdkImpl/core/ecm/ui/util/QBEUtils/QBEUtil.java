/*
 * Supports query-by-example filtering on ADF tables. processQuery wraps each non-empty
 * character-column filter value in % signs so it matches as a case-insensitive substring. It then
 * passes the event to the page binding's processQuery method through an EL expression and
 * afterwards strips the % signs it added, so the filter field shows what the user typed. Other
 * methods queue a query event to reapply or clear a table's current filter. processQueryList hands
 * in-memory list filtering to a TableQBEBean.
 */
package oracle.sysman.sdkImpl.core.ecm.ui.util.QBEUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.jbo.AttributeDef;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.sysman.sdkImpl.core.ecm.ui.util.EcmSdkJSFUtils;

import org.apache.myfaces.trinidad.model.CollectionModel;

public class QBEUtil {

    public QBEUtil() {
        super();
    }

    /**
     * The event's component must be a RichTable whose value is a collection model wrapping a
     * JUCtrlHierBinding, or the casts throw. searchRegionBindingName names the entry under
     * bindings that exposes processQuery.
     */
    public static void processQuery(QueryEvent queryEvent, String searchRegionBindingName) {
      List<String> filters = new ArrayList<String>();
      FilterableQueryDescriptor fqd = (FilterableQueryDescriptor)queryEvent.getDescriptor();
      Map<String, Object> map = fqd.getFilterCriteria();
      RichTable table = (RichTable)queryEvent.getComponent();
      CollectionModel model = (CollectionModel)table.getValue();
      JUCtrlHierBinding data = (JUCtrlHierBinding)model.getWrappedData();
      data.getIteratorBinding().getName();
      AttributeDef attributeDef = null;
      String filter = null;
      // One set, holding only CASE_INSENSITIVE, is shared by every attribute that has a filter
      // value.
      Set<FilterableQueryDescriptor.FilterFeature> filterFeatures = new HashSet();
      filterFeatures.add(FilterableQueryDescriptor.FilterFeature.CASE_INSENSITIVE);
      Map<String, Set<FilterableQueryDescriptor.FilterFeature>> filterFeaturesMap = new HashMap();
      for (int i = 0; i < data.getAttributeCount(); i++) {
        attributeDef = data.getAttributeDef(i);
        if (JboTypeMap.isCharType(attributeDef.getSQLType())) {
          filter = (String)map.get(attributeDef.getName());
          if (filter != null && !filter.isEmpty()) {
            // Values already containing % are sent unchanged and are not recorded in filters, so
            // their % signs stay afterwards. For example, "abc" is sent as "%abc%" and restored to
            // "abc", while "a%c" is sent as typed. Both kinds are still marked case-insensitive.
            if (!filter.contains("%")) {
              filter = "%" + filter + "%";
              map.put(attributeDef.getName(), filter);
              filters.add(attributeDef.getName());
            }
            filterFeaturesMap.put(attributeDef.getName(), filterFeatures);
          }
        }
      }
      fqd.setFilterFeatures(filterFeaturesMap);
      String expression ="#{bindings." + searchRegionBindingName + ".processQuery}";
      EcmSdkJSFUtils.invokeMethodExpression(expression, Object.class,
                                  queryEvent.getClass(), queryEvent);

      //for removing % signs
      Set<Map.Entry<String, Object>> entrySet = map.entrySet();
      // Only keys recorded in filters are rewritten, and their original values held no %, so
      // removing every % gives back exactly what was typed.
      if (!map.isEmpty()) {
        for (Map.Entry<String, Object> entry : entrySet) {
          if (isFiltered(filters, entry.getKey())) {
            filter = (String)entry.getValue();
            filter = filter.replaceAll("%", "");
            map.put(entry.getKey(), filter);
          }
        }
      }
    }

    /**
     * Queues a query with the unchanged descriptor so the table runs its current filter again.
     * Nothing happens without a filter model or criteria.
     */
    public static void refreshTableFilter(RichTable table)
    {
      if (table != null)
      {
        FilterableQueryDescriptor qd = (FilterableQueryDescriptor)table.getFilterModel();
        if (qd != null && qd.getFilterCriteria() != null)
          table.queueEvent(new QueryEvent(table, qd));
      }
    }
    
    /**
     * Empties the criteria map in place before queueing, so the query runs with no column filters.
     */
    public static void clearTableFilter(RichTable table)
    {
      if (table != null)
      {
        FilterableQueryDescriptor qd = (FilterableQueryDescriptor)table.getFilterModel();
        if (qd != null && qd.getFilterCriteria() != null)
        {
          qd.getFilterCriteria().clear();
          table.queueEvent(new QueryEvent(table, qd));
        }
      }
    }
    
    /**
     * Linear search over the list; gives false for a null or empty list.
     */
    private static boolean isFiltered(List<String> list, String value) {
      boolean returnValue = false;
      if (list != null && !list.isEmpty()) {
        for (String s : list) {
          if (s.equals(value)) {
            returnValue = true;
            break;
          }
        }
      }
      return returnValue;
    }
    
    /**
     * The result comes from the bean's processTableFilter, so it may be the very list passed in
     * when there are no criteria.
     */
    public static <T> List<T> processQueryList(QueryEvent queryEvent,
        TableQBEBean tableQBEBean, ArrayList<T> list) {
          return tableQBEBean.processTableFilter(queryEvent, list);
        }

}
