/*
 * Checks that SerialExecutor holds runnables until scheduleNext is called, then runs them in
 * insertion order, lets a thrown exception reach the caller and still runs the later tasks.
 */
package com.hj.carplay.application;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SerialExecutorTest {

    @Test
    public void runsInOrderAndGoesOnAfterAFailure() {
        List<Integer> ran = new ArrayList<>();
        SerialExecutor executor = new SerialExecutor()
                .addRunnable(() -> ran.add(1))
                .addRunnable(() -> {
                    ran.add(2);
                    throw new IllegalStateException("task 2");
                })
                .addRunnable(() -> ran.add(3));
        // Adding runnables runs nothing by itself.
        assertTrue(ran.isEmpty());
        try {
            executor.scheduleNext();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("task 2", e.getMessage());
        }
        // Task 3 ran even though task 2 threw, and the queue is left empty.
        assertEquals(Arrays.asList(1, 2, 3), ran);
        assertTrue(executor.tasks.isEmpty());
    }
}
