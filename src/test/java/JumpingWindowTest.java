/*
 * Feeds a 30-event JumpingWindow with two encoded addresses, checking exact counts before and
 * after the oldest events drop out, and counts over the last w1 events, even past the window.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JumpingWindowTest {
	private static final int TEN = Task1.ipToInt("10.0.0.1");
	private static final int TWO_HUNDRED = Task1.ipToInt("200.1.2.3");

	private static void insert(JumpingWindow window, int ip, int times) {
		for(int i=0; i<times; i++) {
			window.insertEvent(ip);
		}
	}

	@Test
	public void wholeWindowCountsExactlyThenEvictsTheOldest() {
		JumpingWindow window = new JumpingWindow(30, 0.01);
		insert(window, TEN, 20);
		insert(window, TWO_HUNDRED, 5);
		assertEquals(20, window.getFreqEstimation(TEN));
		assertEquals(5, window.getFreqEstimation(TWO_HUNDRED));

		// 60 events in all: the window keeps the last 30, all of them 200.
		insert(window, TWO_HUNDRED, 35);
		assertEquals(0, window.getFreqEstimation(TEN));
		assertEquals(30, window.getFreqEstimation(TWO_HUNDRED));
	}

	@Test
	public void lastW1InterpolatesASubwindowAndStopsAtTheWindow() {
		JumpingWindow window = new JumpingWindow(30, 0.01);
		insert(window, TEN, 30);
		// One whole subwindow of 3, then half of the next one.
		assertEquals(4, window.getFreqEstimation(TEN, 4));
		// A w1 of 100 exceeds the window and is held to its 30 events.
		assertEquals(30, window.getFreqEstimation(TEN, 100));
	}
}
