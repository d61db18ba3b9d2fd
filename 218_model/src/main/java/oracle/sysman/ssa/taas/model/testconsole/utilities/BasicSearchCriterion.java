/*
 * Holds a basic search choice: a list of available search items and the one currently selected.
 * Each item carries a binding name, a message id and a value. SearchItem is a non-static inner
 * class, so every item belongs to an enclosing BasicSearchCriterion. The constructor that takes an
 * owner ignores its argument. Getters return the stored list and item as they are, with no copying
 * and no defaults.
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

import java.util.List;

public class BasicSearchCriterion
{
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    List<SearchItem> availableSearchItems;
    SearchItem selectedSearchItem;
    
    public class SearchItem
    {
        String bindingName;
        String nls_id;
        String value;
        
        public SearchItem() {}
        public SearchItem(BasicSearchCriterion owner) {}
        public void setBindingName(String bindingName)
        {
            this.bindingName = bindingName;
        }
        
        public String getBindingName()
        {
            return bindingName;
        }
        
        public void setNlsId(String nls_id)
        {
            this.nls_id = nls_id;
        }
        
        public String getNlsId()
        {
            return nls_id;
        }
        
        public void setValue(String value)
        {
            this.value = value;
        }
        
        public String getValue()
        {
            return value;
        }
    }

    public List<SearchItem> getAvailableSearchItems()
    {
        return availableSearchItems;
    }

    public void setAvailableSearchItems(List<SearchItem> availableSearchItems)
    {
        this.availableSearchItems = availableSearchItems;
    }
    
    public SearchItem getSelectedSearchItem()
    {
        return selectedSearchItem;
    }
    
    public void setSelectedSearchItem(SearchItem selectedSearchItem)
    {
        this.selectedSearchItem = selectedSearchItem;
    }
}
