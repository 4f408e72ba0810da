package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from; the data-binding compiler writes it in a normal build.
 * It merges the app's mapper (com.zalvevel.remotecontrol.tv.DataBinderMapperImpl), which it
 * loads by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zalvevel.remotecontrol.tv");
    }
}
