package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The size dialogs of the settings pages show the seek bar as a percent, each in its own scale.
@RunWith(RobolectricTestRunner.class)
public class SeekBarTextListenerTest {

    @Test
    public void scaleDialogsStartAtFiftyPercent() {
        // dock icon size: progress 30 is 80%, as DialogClickHandler stores (30 + 50) / 100
        assertEquals(80, SeekBarTextListener.percentFor(2, 30));
        assertEquals(50, SeekBarTextListener.percentFor(6, 0));
    }

    @Test
    public void textSizeDialogsShowTheProgressItself() {
        assertEquals(120, SeekBarTextListener.percentFor(7, 120));
        assertEquals(0, SeekBarTextListener.percentFor(0, 0));
    }

    @Test
    public void transparencyRunsOverTwoHundredFiftyFive() {
        assertEquals(81, SeekBarTextListener.percentFor(5, 207));
    }

    @Test
    public void movingTheBarRewritesTheLabel() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        bar.setOnSeekBarChangeListener(new SeekBarTextListener(label, 4));
        bar.setProgress(45);
        assertEquals("95%", label.getText().toString());
    }
}
