/*
 * Builds an ADF list-of-values model from a list of media family names and writes the user's pick
 * back into a named input component. The constructor wraps each name in a MyMediaFamily and
 * collects them in an insertion-ordered map keyed by name. It then hands a copy of the map's
 * values and a single localized column to MyEMLovModel. When a row is chosen, MyEMLovModel finds
 * its component in the current view and sets that component's value, and getSelectedTable reads
 * the same selection back as a plain string.
 */
package oracle.sysman.ha.sbrm.ui.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.model.ColumnDescriptor;
import oracle.adf.view.rich.model.ListOfValuesModel;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.lov.EMLovColumnDescriptor;
import oracle.sysman.emSDK.pagemodel.lov.EMLovModel;

public class LOVModelForMediaFamily extends EMObject
{
    private ListOfValuesModel lovModel;
    // Name of the UI message resource bundle.
    public static final String resourceBundleName = "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg";
    /**
     * Loaded with the default locale, since no locale is passed.
     */
    private ResourceBundle resBundle = ResourceBundle.getBundle(resourceBundleName);
    
    private Map<String, MyMediaFamily> mediaFamilyMap = new LinkedHashMap<String, MyMediaFamily>();
    
    public LOVModelForMediaFamily(ArrayList mfList, String name) {
        
        // Each element must be a String or the cast throws. A repeated name replaces the earlier
        // entry under the same key but keeps its first position, so ["A","B","A"] yields two rows,
        // A then B.
        for (int i = 0; i < mfList.size(); i++)
        {
            MyMediaFamily mediaFamily = new MyMediaFamily((String)mfList.get(i));
            mediaFamilyMap.put(mediaFamily.getId(), mediaFamily);
        }
        
        //Column descriptor for the LOV dialogue
        List<ColumnDescriptor> cols = new ArrayList<ColumnDescriptor>();
        // One column showing the MEDIA_FAMILY label, 250 wide; its third argument matches the
        // mediaFamily property of each MyMediaFamily.
        EMLovColumnDescriptor col = new EMLovColumnDescriptor("left", resBundle.getString("MEDIA_FAMILY"), "mediaFamily");
        col.setWidth(250);
        cols.add(col);

        // The values are copied into a new list here, so replacing the map later through
        // setMediaFamilyMap does not change the rows the model shows.
        lovModel = new MyEMLovModel(new ArrayList(mediaFamilyMap.values()), cols, name);
    }


    public void setLovModel(ListOfValuesModel lovModel)
    {
        this.lovModel = lovModel;
    }

    public ListOfValuesModel getLovModel()
    {
        return lovModel;
    }

    public String getSelectedTable()
    {
        // Works only while lovModel is a MyEMLovModel and a row has been selected.
        MyMediaFamily myMediaFamily = (MyMediaFamily)(((MyEMLovModel)lovModel).getSelection());
        return myMediaFamily.getMediaFamily();
    }


    public void setMediaFamilyMap(Map<String, MyMediaFamily> mediaFamilyMap)
    {
        this.mediaFamilyMap = mediaFamilyMap;
    }

    public Map<String, MyMediaFamily> getMediaFamilyMap()
    {
        return mediaFamilyMap;
    }


    public static class MyEMLovModel extends EMLovModel
    {

        private String componentName = null;
        public MyEMLovModel(List<? extends Object> items, List<ColumnDescriptor> cols, String name)
        {
            super((List)items, cols);
            this.componentName = name;
        }

        @Override
        public void valueSelected(Object object)
        {
            // The superclass records the selection first, so getSelection below returns the row
            // just chosen.
            super.valueSelected(object);

            //Get the UI component
            FacesContext facesCtx = FacesContext.getCurrentInstance();
            UIViewRoot root = facesCtx.getViewRoot();
         
            // componentName must be an id that findComponent can resolve from the view root.
            RichInputListOfValues mediaFamilyLOV =
                (RichInputListOfValues)root.findComponent(this.componentName);
            
            mediaFamilyLOV.setValue(((MyMediaFamily)this.getSelection()).getMediaFamily());
        }

    }


    public static class MyMediaFamily
    {
        private String mediaFamily;
        private String id;

        /**
         * The id and the displayed name start as the same string; setMediaFamily changes only the
         * name, and the map key stays as it was.
         */
        public MyMediaFamily(String mediaFamily)
        {
            this.mediaFamily = mediaFamily;
            this.id = mediaFamily;
        }        

        public String getId()
        {
            return id;
        }

        public void setMediaFamily(String mediaFamily)
        {
            this.mediaFamily = mediaFamily;
        }
        
        public String getMediaFamily()
        {
            return mediaFamily;
        }
    }
}
