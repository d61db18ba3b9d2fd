/*
 * Holds two filter lists, one of strings and one of search Filter objects; both are null until set
 * and are stored and returned as given, not copied.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.List;

import oracle.sysman.vt.olvcentral.model.search.Filter;

public class VTOlvMemberFilters {
   
    List<String> memberFiltersList = null;
    List<Filter> vtSearchFilterList = null;
    
    public void setMemberFiltersList(List<String> memberFiltersList) {
        this.memberFiltersList = memberFiltersList;
    }

    public List<String> getMemberFiltersList() {
        return memberFiltersList;
    }

    public void setVtSearchFilterList(List<Filter> vtSearchFilterList) {
        this.vtSearchFilterList = vtSearchFilterList;
    }

    public List<Filter> getVtSearchFilterList() {
        return vtSearchFilterList;
    }
}
