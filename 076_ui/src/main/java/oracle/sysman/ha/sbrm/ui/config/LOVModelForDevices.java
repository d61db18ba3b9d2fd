/*
 * Turns a list of device name strings into an ADF list-of-values model with one "devices" column.
 * Each name becomes a MyDevices whose id equals its name. Entries are keyed by that id in
 * insertion order, and a snapshot of them is handed to MyEMLovModel. When the user picks a row,
 * MyEMLovModel finds the input component by the name given to the constructor and writes the
 * chosen device name into it. getSelectedTable reads the same selection back.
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

/**
 *设备列表值模型
 */
public class LOVModelForDevices extends EMObject
{
    /**
     * 设备列表
     */
    private ListOfValuesModel lovModel;

    /**
     * 映射关系
     */
    private Map<String, MyDevices> devicesMap = new LinkedHashMap<String, MyDevices>();

    /**
     * 资源文件名
     */
    public static final String resourceBundleName = "oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg";

    /**
     * 错误信息和元素显示国际化文件
     */
    private ResourceBundle resBundle;

    /**
     * 构造Devices模型
     * @param mfList 设备名列表
     * @param name 控件名称
     */
    public LOVModelForDevices(ArrayList mfList, String name){
        super();
        // Loaded with the JVM default locale, unlike the client locale used by the other beans in
        // this package.
        this.resBundle = ResourceBundle.getBundle(resourceBundleName);
        // Every element must be a String, or the cast throws ClassCastException. Duplicate names
        // collapse to one entry at their first position: ["t1","t2","t1"] gives two rows, t1 and
        // t2.
        for (int i = 0; i < mfList.size(); i++) {
            MyDevices devices = new MyDevices((String) mfList.get(i));
            devicesMap.put(devices.getId(), devices);
        }

        List<ColumnDescriptor> cols = new ArrayList<ColumnDescriptor>();
        // "devices" names the row property, which resolves to MyDevices.getDevices; the header
        // text comes from the DEVICES bundle key.
        EMLovColumnDescriptor col =
            new EMLovColumnDescriptor("left", this.resBundle.getString("DEVICES"), "devices");
        col.setWidth(250);
        cols.add(col);
        // The rows are a copied list of the map's values, so later changes through setDevices do
        // not alter the rows already given to the model.
        this.lovModel =
                new MyEMLovModel(new ArrayList<MyDevices>(devicesMap.values()), cols, name);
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
        // The cast assumes lovModel is still a MyEMLovModel; a different model passed to
        // setLovModel makes this throw ClassCastException.
        MyDevices myDevices = (MyDevices)((MyEMLovModel)this.lovModel).getSelection();
        return myDevices.getDevices();
    }

    /**
     * This replaces only the map; the existing lovModel keeps its old rows.
     */
    public void setDevices(Map<String, MyDevices> devicesMap)
    {
        this.devicesMap = devicesMap;
    }

    public Map<String, MyDevices> getDevices()
    {
        return this.devicesMap;
    }

    /**
     * 设备选择列表值模型
     */
    public static class MyEMLovModel extends EMLovModel
    {
        /**
         * 控件名称
         */
        private String componentName = null;
        /**
         * name is the component id later passed to findComponent, so it must resolve from the view
         * root.
         */
        public MyEMLovModel(List<? extends Object> items, List<ColumnDescriptor> cols, String name)
        {
            super(items, cols);
            this.componentName = name;
        }

        /*
         * 监听器，当有记录被选中，对设备控件赋值。
         * @see oracle.sysman.emSDK.pagemodel.lov.EMLovModel#valueSelected(java.lang.Object)
         */
        @Override
        public void valueSelected(Object object)
        {
            super.valueSelected(object);
            FacesContext facesCtx = FacesContext.getCurrentInstance();
            UIViewRoot root = facesCtx.getViewRoot();
            // findComponent returns null when nothing matches componentName, and the next line
            // would then throw NullPointerException.
            RichInputListOfValues devicesLOV =  (RichInputListOfValues)root.findComponent(componentName);
            // This runs after super.valueSelected, and writes the selected item's device name, not
            // the object itself, into the input field.
            devicesLOV.setValue(((LOVModelForDevices.MyDevices)this.getSelection()).getDevices()); // 获得选中设备名值
        }
    }

    /**
     * 设备
     * 设备名和设备唯一标识
     */
    public static class MyDevices
    {
        /**
         * 设备名
         */
        private String devices;

        /**
         * 设备唯一标识
         */
        private String id;

        /**
         * The name serves as both the display value and the map key; setDevices later changes only
         * the display value, not the id.
         */
        public MyDevices(String devices)
        {
            this.devices = devices;
            this.id = devices;
        }

        public String getId()
        {
            return this.id;
        }

        public void setDevices(String devices)
        {
            this.devices = devices;
        }

        public String getDevices()
        {
            return this.devices;
        }
    }
}
