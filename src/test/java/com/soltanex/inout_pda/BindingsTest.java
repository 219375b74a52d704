/*
 * Checks that each listed view-binding class inflates its layout under the light app theme and
 * fills every public view field. Each class is reached through reflection: its static
 * inflate(LayoutInflater) is invoked on the shared inflater, the root is checked, and then each
 * public field is read from the binding instance. Every failure message names the class, and the
 * field where there is one.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import com.soltanex.inout_pda.databinding.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayoutAndBindsEachView() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The theme is set before the inflater is taken, so theme attributes used in the layouts
        // resolve against this style.
        c.setTheme(R.style.Theme_SPG_PDA_LIGHT);
        LayoutInflater inflater = LayoutInflater.from(c);
        for (Class<?> k : new Class<?>[] {ActivityConfigBinding.class, ActivityInputBinding.class, ActivityLoginBinding.class,
                ActivityMainBinding.class, NetworkDisconnectBinding.class, OptionCodetypeDialogBinding.class}) {
            ViewBinding b = (ViewBinding) k.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(k.getSimpleName(), b.getRoot());
            // getFields returns public fields only, so private members are not checked; any view
            // field left null fails with that field's name.
            for (Field f : k.getFields()) assertNotNull(k.getSimpleName() + "." + f.getName(), f.get(b));
        }
    }
}
