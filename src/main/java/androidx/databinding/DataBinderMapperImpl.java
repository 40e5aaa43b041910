/*
 * Registers the app module's mapper with the merged mapper, so that layout lookups for every
 * module go through this one root class.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name; it merges the app module's
 * mapper, whose collectDependencies brings in the login, libcore and library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivalor.photoshop.DataBinderMapperImpl());
  }
}
