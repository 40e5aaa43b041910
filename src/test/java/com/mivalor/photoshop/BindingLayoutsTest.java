/*
 * Walks the generated data-binding mappers of the app, login and libcore modules and inflates
 * every layout id in each mapper's tag table. For each layout it checks the binding class name,
 * the binding recorded on the root view, and that every view or nested-binding field on the class
 * chain is non-null. Failures are collected rather than thrown, so one run lists every broken
 * layout. The final count fixes how many layouts must be checked.
 */
package com.mivalor.photoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.jalmebex.libcore.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every layout that the three modules' mappers know inflates through DataBindingUtil and the real
 * mapper chain into its own binding class, with every view and include of that class bound.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsItsViews() throws Exception {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        // An AppCompat ContextThemeWrapper with AppTheme supplies the theme that the layouts'
        // attributes resolve against.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent only supplies layout params. Because attachToRoot is false, each binding's
        // root stays detached and the parent never fills up.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Class<?> mapper : List.of(com.mivalor.photoshop.DataBinderMapperImpl.class,
                com.android.login.DataBinderMapperImpl.class, com.jalmebex.libcore.DataBinderMapperImpl.class)) {
            Map<String, Integer> tags = tagTable(mapper);
            for (Map.Entry<String, Integer> entry : tags.entrySet()) {
                // Tag keys have the form layout/name_0. Stripping the prefix and the _0 suffix
                // leaves the layout's file name, e.g. layout/activity_main_0 becomes
                // activity_main.
                String name = entry.getKey().replaceAll("^layout/|_0$", "");
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
                    assertNotNull(binding);
                    // A binding class is named after its layout in PascalCase plus BindingImpl, so
                    // activity_main must inflate to ActivityMainBindingImpl. Any other class means
                    // the wrong layout or mapper answered.
                    assertEquals(className(name) + "BindingImpl", binding.getClass().getSimpleName());
                    assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
                    // Climbs from the Impl class up to, but not including, ViewDataBinding. This
                    // checks the fields declared on the generated base binding class too, and
                    // leaves out the library's own fields.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            boolean bound = View.class.isAssignableFrom(field.getType())
                                    || ViewDataBinding.class.isAssignableFrom(field.getType());
                            // Only instance fields typed as a View or a nested binding are
                            // checked.
                            if (!bound || Modifier.isStatic(field.getModifiers())) continue;
                            field.setAccessible(true);
                            assertNotNull(field.getName(), field.get(binding));
                        }
                    }
                    checked++;
                } catch (Throwable e) {
                    failures.add(name + ": " + e);
                }
            }
        }
        // The message joins every failure one per line, so a failing run reports all the broken
        // layouts together.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // The fixed total catches a mapper table that silently gains or loses layouts. It must
        // change whenever layouts are added or removed.
        assertEquals(97, checked);
    }

    /** The mapper's generated table of root tags to layout ids. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> tagTable(Class<?> mapper) throws IllegalAccessException {
        // Takes the first Map-typed field of any nested class. It is read with a null receiver, so
        // that field must be static.
        for (Class<?> inner : mapper.getDeclaredClasses()) {
            for (Field field : inner.getDeclaredFields()) {
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    return (Map<String, Integer>) field.get(null);
                }
            }
        }
        throw new AssertionError("no tag table in " + mapper);
    }

    /**
     * Turns snake_case into PascalCase, e.g. dialog_version_up becomes DialogVersionUp. A part
     * left empty between two underscores would throw at charAt(0).
     */
    private static String className(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
