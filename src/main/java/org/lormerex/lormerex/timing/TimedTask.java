/*
 * Plain field holder for a timed script run, package-private and with no methods.
 */
package org.lormerex.lormerex.timing;

public class TimedTask {
  int mId;
  long mTimeFlag;
  boolean mScheduled;
  long mDelay;
  long mInterval;
  int mLoopTimes;
  long mMillis;
  String mScriptPath;
}
