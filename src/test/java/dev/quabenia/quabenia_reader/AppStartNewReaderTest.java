/*
 * Repeats AppStartTest's launch check but accepts only the second of the two application ids that
 * test allows, so it fails in the other build identity.
 */
package dev.quabenia.quabenia_reader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartNewReaderTest {
  @Test
  public void startsAsTheNewReader() {
    assertEquals("com.yutounovels.reader", AppStartTest.startAndCallEveryChannel().getPackageName());
  }
}
