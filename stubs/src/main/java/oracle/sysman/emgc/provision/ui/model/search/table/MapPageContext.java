// Stand-in for a class of the project's own package emgc.provision.ui.model.search.table (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; getMapPageContext answers the page context the request holds (as 027's ChooserContext.getChooserContext does); it does no other work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class MapPageContext extends oracle.sysman.emgc.provision.ui.model.AbstractPageContext {
    private oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject mapDataObject = new oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject();
    public MapPageContext() { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public MapPageContext(oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext pc) { super(pc); }
    public MapPageContext(oracle.sysman.emgc.provision.ui.model.CallingPage a0, oracle.sysman.emgc.provision.ui.model.CreateEditViewType opType, oracle.sysman.emgc.provision.util.ResourceKey title, oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject mapDataObject) { super((java.lang.String) null, opType, title, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); this.mapDataObject = mapDataObject; }
    public void assertValidFormValues() {}
    public oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject getMapDataObject() { return mapDataObject; }
    public static oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext getMapPageContext(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return (oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext) getPageContext(pageInfo); }
    public java.lang.String getPage() { return null; }
    public oracle.sysman.emgc.provision.ui.model.PageButton getPageButton(java.lang.String buttonName) throws oracle.sysman.emgc.provision.util.LocalizedException { return null; }
    public java.lang.String getTitle(java.util.Locale locale) { return null; }
    public java.lang.Object clone() { return null; }
    public void setMapDataObject(oracle.sysman.emgc.provision.ui.model.search.table.MapDataObject mapDataObject) { this.mapDataObject = mapDataObject; }
}
