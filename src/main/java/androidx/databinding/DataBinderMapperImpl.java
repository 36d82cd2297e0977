package androidx.databinding;

/** Loaded by name by DataBindingUtil: hands on to the app's own mapper, as the data-binding compiler's would. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rallevex.gallery.DataBinderMapperImpl());
    }
}
