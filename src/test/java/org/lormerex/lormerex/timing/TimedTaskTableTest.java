package org.lormerex.lormerex.timing;

import com.raizlabs.android.dbflow.config.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TimedTaskTableTest {
  private final DatabaseDefinition mDatabase = new DatabaseDefinition(RuntimeEnvironment.getApplication(), "tasks.db");
  private final TimedTask_Table mTable = new TimedTask_Table(mDatabase);

  private TimedTask load(int id) {
    TimedTask task = new TimedTask();
    task.mId = id;
    return mTable.load(task) ? task : null;
  }

  @Test
  public void saveUpdateLoadAndDelete() {
    TimedTask first = new TimedTask(), second = new TimedTask();
    first.mTimeFlag = 10;
    first.mScheduled = true;
    first.mDelay = 1;
    first.mInterval = 2;
    first.mLoopTimes = 3;
    first.mMillis = 4;
    first.mScriptPath = "a.js";
    mTable.save(first);
    mTable.save(second);
    assertEquals(2, second.mId);
    second.mScriptPath = "b.js";
    mTable.save(second);
    assertEquals("b.js", load(2).mScriptPath);
    TimedTask loaded = load(1);
    assertEquals("10 true 1 2 3 4 a.js", loaded.mTimeFlag + " " + loaded.mScheduled + " " + loaded.mDelay + " " + loaded.mInterval
        + " " + loaded.mLoopTimes + " " + loaded.mMillis + " " + loaded.mScriptPath);
    mTable.delete(loaded);
    assertNull(load(1));
    assertNotNull(load(2));
  }

  @Test
  public void nullScheduledLoadsAsNotScheduled() {
    mDatabase.getWritableDatabase().execSQL("INSERT INTO `TimedTask`(`id`, `scheduled`) VALUES (7, NULL)");
    assertFalse(load(7).mScheduled);
  }
}
