/*
 * Collects every layout id from the kaitu DataBinderMapperImpl lookup map, adds two layouts from
 * the common module, and inflates each one through DataBindingUtil into a new FrameLayout. For
 * every binding it reads the public non-static fields typed as a View or a nested ViewDataBinding.
 * It fails with the layout and field name when any of them is null.
 */
package com.branelin.kaitu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Every layout of the kaitu and common mappers inflates through DataBindingUtil with all its fields bound. */
public class BindingsTest extends AppTestSupport {

    @Test
    public void everyMappedLayoutBindsAllItsFields() throws Exception {
        // The inflater carries R.style.AppTheme so that theme attributes used by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Map<String, Integer> tags = ReflectionHelpers.getStaticField(
                Class.forName("com.branelin.kaitu.DataBinderMapperImpl$InnerLayoutIdLookup"), "sKeys");
        List<Integer> layouts = new ArrayList<>(tags.values());
        layouts.add(com.branelin.common.R.layout.activity_pick_country);
        layouts.add(com.branelin.common.R.layout.layout_refresh_view);
        // The total is pinned at 78, the map's values plus the two added layouts, so adding or
        // removing a mapped layout fails here first.
        assertEquals(78, layouts.size());
        for (int layout : layouts) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // merge-root layouts (back_btn_dark, my_toolbar, my_top) bind inside their parent
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), true);
            assertNotNull(name, binding);
            // getFields returns public fields only, inherited ones included. The static check
            // skips constants, and the type check keeps only views and nested bindings.
            for (Field field : binding.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
