// Stand-in for the androidx.databinding.DataBinderMapperImpl the data-binding compiler generates in the app: merges the program's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The program's mapper, which collects the mappers of its modules. */
    static final String APP_MAPPER = "com.sp.launcher.DataBinderMapperImpl";

    /** The module mappers the program's mapper collects, taken directly while it is out of the staged build. */
    static final String[] MODULE_MAPPERS = {
            "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
            "com.android.wallpaper.DataBinderMapperImpl", "com.da.config.DataBinderMapperImpl",
            "com.example.search.DataBinderMapperImpl", "com.solririo.iconpack.DataBinderMapperImpl",
            "com.solririo.iconshape.DataBinderMapperImpl", "com.welrovan.editlib.DataBinderMapperImpl",
            "com.welrovan.lib.theme.DataBinderMapperImpl", "com.welrovan.select.DataBinderMapperImpl",
            "com.welrovan.select.list.DataBinderMapperImpl", "com.welrovan.sidebar.DataBinderMapperImpl",
            "com.liblauncher.util.DataBinderMapperImpl", "com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl",
            "com.welrovan.cmnwidgetsdk.DataBinderMapperImpl"};

    DataBinderMapperImpl() {
        // Looked up by name: the staged build may leave a mapper out while it does not compile.
        if (!add(APP_MAPPER)) {
            for (String name : MODULE_MAPPERS) {
                add(name);
            }
        }
    }

    private boolean add(String name) {
        try {
            addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            return true;
        } catch (ReflectiveOperationException | LinkageError e) {
            android.util.Log.w("DataBinding", "no mapper " + name + ": " + e);
            return false;
        }
    }
}
