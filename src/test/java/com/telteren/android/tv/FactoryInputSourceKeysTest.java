/*
 * Tests of keys that switch the input source. Each test sets TV.sourceList and TV.currentSource,
 * presses a key, reads the source back through TvCommonManager and checks the activity started. A
 * switch happens only when the list entry that key checks is nonzero. Delayed follow-ups are
 * checked by advancing the main looper a millisecond at a time around their mark.
 */
package com.telteren.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class FactoryInputSourceKeysTest extends TvServiceTestBase {

    /**
     * Returns a 26-entry list in which only the given index is 1. Index 23 is the entry that key
     * 4218 checks in the tests below.
     */
    private static int[] sourcesWith(int index) {
        int[] list = new int[26];
        list[index] = 1;
        return list;
    }

    @Test
    public void hdmiKeySwitchesSourceStartsPlayerSetsVolumeAndSendsRgbLater() {
        TV.sourceList = sourcesWith(23);
        TV.currentSource = EnumInputSource.E_INPUT_SOURCE_DTV.ordinal();

        assertTrue(press(4218));

        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI, TvCommonManager.getInstance().getCurrentInputSource());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("mstar.tvsetting.ui.intent.action.RootActivity", started.getAction());
        assertEquals("input_source_changed", started.getStringExtra("task_tag"));
        // The switch also sets the speaker volume to 93.
        assertEquals(93, TV.speakerVolume);
        // SMTSETRGB is posted 3500 ms after the press: the list is still empty at 3499 ms and
        // holds the command one millisecond later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3499));
        assertEquals(Collections.emptyList(), TV.commands);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("SMTSETRGB"), TV.commands);
    }

    @Test
    public void sourceStaysWhenItsListEntryIsZero() {
        TV.sourceList = sourcesWith(0);
        TV.currentSource = EnumInputSource.E_INPUT_SOURCE_DTV.ordinal();

        // With entry 23 at zero the key is still reported handled, but the source stays DTV and no
        // activity starts.
        assertTrue(press(4218));

        assertEquals(EnumInputSource.E_INPUT_SOURCE_DTV, TvCommonManager.getInstance().getCurrentInputSource());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void avKeyTogglesBetweenTheTwoCompositeInputs() {
        // Entries 2 and 3 are the ones the composite-input keys check (see the next test). Setting
        // both lets the AV key flip between the two inputs.
        TV.sourceList = new int[] {0, 0, 1, 1};
        TV.currentSource = EnumInputSource.E_INPUT_SOURCE_CVBS.ordinal();
        // Built directly so both presses go through one handler instance.
        TvFactoryKeyHandler handler = new TvFactoryKeyHandler(context);

        assertTrue(handler.factoryTestKey(4228));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_CVBS2, TvCommonManager.getInstance().getCurrentInputSource());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("com.telteren.tvsetting.hotkey.intent.action.SourceInFoActivity", started.getAction());
        assertEquals("input_source_changed", started.getStringExtra("task_tag"));

        // A second press from CVBS2 goes back to CVBS instead of moving on.
        assertTrue(handler.factoryTestKey(4228));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_CVBS, TvCommonManager.getInstance().getCurrentInputSource());
    }

    @Test
    public void avFactoryKeysSwitchToTheCompositeInputTheyCheck() {
        // Each factory AV key needs only its own entry: index 2 for 4249, index 3 for 4250.
        TV.sourceList = new int[] {0, 0, 1, 0};
        assertTrue(press(4249));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_CVBS, TvCommonManager.getInstance().getCurrentInputSource());

        TV.sourceList = new int[] {0, 0, 0, 1};
        assertTrue(press(4250));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_CVBS2, TvCommonManager.getInstance().getCurrentInputSource());
    }
}
