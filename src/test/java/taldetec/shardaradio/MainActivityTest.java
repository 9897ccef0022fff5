package taldetec.shardaradio;

import static org.junit.Assert.*;

import android.widget.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheGridWithItsNames() throws Exception {
        GridView grid = start().findViewById(R.id.gridview);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Studio", ((TextView) grid.getChildAt(1).findViewById(R.id.fruits)).getText().toString());
    }
}
