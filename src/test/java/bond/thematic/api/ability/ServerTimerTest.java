/*
 * Checks ServerTimer.INSTANCE inside the shared TestGame by scheduling named tasks, stepping the
 * game tick by tick and recording what ran. One test shows a one-shot task firing once after its
 * delay, with the server as its argument. The other shows repeating, replaced, cancelled and
 * failing tasks ending as expected.
 */
package bond.thematic.api.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import bond.thematic.TestGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ServerTimerTest {
    private static final ServerTimer TIMER = ServerTimer.INSTANCE;

    /**
     * Each step is one game tick, the unit the timer's delays are counted in.
     */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) TestGame.game().tick();
    }

    @Test
    void aScheduledTaskRunsOnceOnTheServerAfterItsDelay() {
        // Makes sure the game is running before anything is scheduled.
        TestGame.game();
        List<Object> runs = new ArrayList<>();
        TIMER.schedule("t_api:once", 3, runs::add);
        // With a delay of 3, two ticks give no run and the third tick gives one.
        ticks(2);
        assertEquals(0, runs.size());
        ticks(1);
        assertEquals(1, runs.size());
        assertSame(TestGame.server(), runs.get(0));
        ticks(3);
        assertEquals(1, runs.size());
        assertFalse(TIMER.isScheduled("t_api:once"));
    }

    @Test
    void repeatsReplacementsCancelsAndFailures() {
        TestGame.game();
        List<String> runs = new ArrayList<>();
        // 100 ms is two ticks; three runs in all.
        TIMER.scheduleRepeatingMilliSeconds("t_api:rep", 100, s -> runs.add("rep"), 3);
        // Scheduling a name again replaces the earlier task.
        TIMER.schedule("t_api:same", 1, s -> runs.add("first"));
        TIMER.schedule("t_api:same", 1, s -> runs.add("second"));
        // A failing task is dropped without stopping the others.
        TIMER.schedule("t_api:fails", 1, s -> { throw new IllegalStateException("boom"); });
        TIMER.scheduleRepeating("t_api:forever", 1, s -> runs.add("forever"));
        ticks(1);
        // Cancelled after a single tick, so "forever" appears exactly once in the list.
        TIMER.cancel("t_api:forever");
        // Eight ticks in all leave room for the three two-tick runs of t_api:rep.
        ticks(7);
        // Tasks due on the same tick run in no set order.
        assertEquals(List.of("forever", "rep", "rep", "rep", "second"), runs.stream().sorted().toList());
        assertFalse(TIMER.isScheduled("t_api:rep"));
        assertFalse(TIMER.isScheduled("t_api:fails"));
    }
}
