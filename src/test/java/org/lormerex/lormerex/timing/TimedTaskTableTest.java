/*
 * Robolectric test that saves, updates, loads and deletes TimedTask rows through TimedTask_Table
 * on an SQLite database opened by name. load() fills a fresh TimedTask by mId and joins its fields
 * into one space-separated line, or gives null when no row matches, so each check is a single
 * string comparison.
 */
package org.lormerex.lormerex.timing;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TimedTaskTableTest {
  private final DatabaseDefinition mDatabase = new DatabaseDefinition(RuntimeEnvironment.getApplication(), "tasks.db");
  private final TimedTask_Table mTable = new TimedTask_Table(mDatabase);

  private String load(int id) {
    TimedTask task = new TimedTask();
    task.mId = id;
    return mTable.load(task) ? task.mTimeFlag + " " + task.mScheduled + " " + task.mDelay + " " + task.mInterval + " " + task.mLoopTimes
        + " " + task.mMillis + " " + task.mScriptPath : null;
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
    // second already has a row here, so this save must update it rather than add a third; load(2)
    // then sees scheduled true.
    second.mScheduled = true;
    mTable.save(second);
    assertEquals("10 true 1 2 3 4 a.js", load(1));
    assertEquals("0 true 0 0 0 0 null", load(2));
    mTable.delete(first);
    assertNull(load(1));
    // A NULL in the boolean column must read back as false.
    mDatabase.execSQL("UPDATE `TimedTask` SET `scheduled` = NULL");
    assertEquals("0 false 0 0 0 0 null", load(2));
  }
}
