// Stands in for the mapper the data-binding compiler generates: DataBindingUtil loads it, and it hands
// layouts to the app's mapper, com.lorrovex.hyxs.DataBinderMapperImpl (looked up by name, so the stubs compile without it).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lorrovex.hyxs");
    }
}
