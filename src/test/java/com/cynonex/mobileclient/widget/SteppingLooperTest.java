/*
 * Drives a spring from the rebound library by hand through SteppingLooper, with no frame clock. It
 * checks that step does nothing before the spring system starts the looper. Stepping 16 ms at a
 * time, the loop runs until step returns true, and the spring must then be at rest at its end
 * value.
 */
package com.cynonex.mobileclient.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynonex.mobileclient.widget.togglebutton.facebook.rebound.SteppingLooper;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;

import org.junit.Test;

public class SteppingLooperTest {

    @Test
    public void springSteppedByHandComesToRest() {
        SteppingLooper looper = new SteppingLooper();
        BaseSpringSystem system = new BaseSpringSystem(looper);
        Spring spring = system.createSpring();

        // Returns false while setEndValue has not yet woken the system.
        assertFalse("no step before the system starts the looper", looper.step(16));
        spring.setEndValue(1);
        int steps = 0;
        // The 1000-step cap keeps a looper that never reports done from hanging the test.
        while (!looper.step(16) && steps < 1000) {
            steps++;
        }
        // Taking more than one step shows that the spring moved over time rather than jumping.
        assertTrue(steps > 1);
        assertTrue(system.getIsIdle());
        assertTrue(spring.isAtRest());
        assertEquals(1.0, spring.getCurrentValue(), 1e-6);
    }
}
