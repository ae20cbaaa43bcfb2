package com.torrenix.whatsbulk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.torrenix.whatsbulk.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding binds the layout it inflates, every app layout inflates, and the app theme holds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Views other issues bring into the build: a layout naming one is checked once its class is there. */
    private static final List<String> COMING = Arrays.asList("com.torrenix.whatsbulk.helpers.GroupVideoView",
            "com.torrenix.whatsbulk.phonebook.Views.RoundLetterView");

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        int bound = 0;
        for (String file : new File("target/classes/com/torrenix/whatsbulk/databinding").list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.torrenix.whatsbulk.databinding." + file.replace(".class", ""));
            try {
                assertNotNull(file, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            } catch (InvocationTargetException e) {
                throw new AssertionError(file, e.getCause());
            }
            bound++;
        }
        assertTrue("bindings found: " + bound, bound > 80);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        ViewGroup parent = new FrameLayout(inflater.getContext());
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                assertNotNull(name, inflater.inflate(R.layout.class.getField(name).getInt(null), parent, false));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (!(cause instanceof ClassNotFoundException && COMING.contains(cause.getMessage()))) {
                    throw new AssertionError(name, e);
                }
            }
        }
    }

    @Test
    public void appThemeTakesTheToolbarAsActionBar() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        assertEquals("Settings", activity.getSupportActionBar().getTitle());
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(Color.parseColor("#00897B"), primary.data);
    }

    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setTitle("Settings");
        }
    }
}
