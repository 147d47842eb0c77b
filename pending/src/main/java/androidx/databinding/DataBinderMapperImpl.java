package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it joins the app's mapper, which brings in
 * the mappers of the data binding adapters and of every UI module it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obratia.bravialounge.DataBinderMapperImpl());
    }
}
