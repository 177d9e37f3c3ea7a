/*
 * Typed view handle for the store equipment map layout, exposing the included back-button binding
 * and the map view. Instances come from the static factories: inflate builds
 * activity_store_equipment_map, with or without a parent, and bind wraps a view already inflated
 * from it. Each factory goes through ViewDataBinding with the default binding component unless one
 * is passed.
 */
package com.branelin.kaitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.branelin.kaitu.R;

public abstract class ActivityStoreEquipmentMapBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included back_btn_dark layout rather than a View.
   */
  @NonNull
  public final BackBtnDarkBinding back;

  /**
   * Map widget looked up by its id; the implementation takes it from slot 3.
   */
  @NonNull
  public final MapView mapView;

  protected ActivityStoreEquipmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackBtnDarkBinding back,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.mapView = mapView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStoreEquipmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreEquipmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreEquipmentMapBinding>inflateInternal(inflater, R.layout.activity_store_equipment_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which suits setContentView or a later addView.
   */
  @NonNull
  public static ActivityStoreEquipmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreEquipmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreEquipmentMapBinding>inflateInternal(inflater, R.layout.activity_store_equipment_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_store_equipment_map.
   */
  public static ActivityStoreEquipmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreEquipmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreEquipmentMapBinding)bind(component, view, R.layout.activity_store_equipment_map);
  }
}
