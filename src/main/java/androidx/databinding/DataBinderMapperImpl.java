package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding
 * compiler normally generates it. databinding-runtime does not ship it, so the app provides it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Merges in the app's own mapper, so its layouts' binding classes are found.
        addMapper(new com.pelreria.pdfscanner.DataBinderMapperImpl());
    }
}
