package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It forwards to the app's own mapper, which in
 * turn brings in the mapper of the databinding-adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alriza.vpn.DataBinderMapperImpl());
  }
}
