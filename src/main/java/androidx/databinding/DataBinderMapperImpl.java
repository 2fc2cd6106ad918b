/*
 * Its constructor adds the app's own mapper to the merge, so binding lookups reach the app's
 * layouts.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates, as the data-binding compiler writes it: it
 * merges the app's mapper with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallator.isha.DataBinderMapperImpl());
  }
}
