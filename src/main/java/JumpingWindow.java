/*
 * Estimates per-first-byte event counts over roughly the last windowSizeW events. Events fill
 * fixed-size subwindows kept newest first, and counters holds the totals of every kept subwindow,
 * so dropping the oldest subwindow must subtract its counts. Queries either read those totals or
 * sum subwindows from newest until the requested size, halving the one that would overshoot.
 */
import java.util.LinkedList;

public class JumpingWindow {
	int windowSizeW;
	int subwindowSize;
	
	int[] counters;
	LinkedList<Subwindow> linked;
	
	public JumpingWindow(int windowSizeW, double epsilon) {
		this.windowSizeW = windowSizeW;
		this.subwindowSize = 3;
		
		this.counters = new int[256];
		this.linked = new LinkedList<Subwindow>();
	}
	
	void insertEvent(int srcIP) {
		this.insertEventIndex(Task1.getFirstByte(srcIP));
	}
	
	private void insertEventIndex(int index) {
		if(this.linked.isEmpty() || this.linked.getFirst().isFull()) {
			this.linked.addFirst(new Subwindow(this.subwindowSize));
		}
		this.linked.getFirst().insertEventIndex(index);
		
		// Dont forget to decrement counters when removing the last subwindow
		if(this.linked.getFirst().getCurrentSize() == this.subwindowSize &&
				(this.linked.size()*this.subwindowSize) > this.windowSizeW+this.subwindowSize/2) {
			Subwindow last = this.linked.getLast();
			// Decrement counters
			for(int i=0; i<256; i++) {
				this.counters[i] -=last.getValue(i);
			}
			this.linked.removeLast();
		}
		// Counted after any removal, so the new event is never subtracted along with the oldest
		// subwindow.
		this.counters[index]++;
	}
	
	int getFreqEstimation(int srcIP, int queryWindowSizeW1) {
		return this.getFreqEstimationIndex(Task1.getFirstByte(srcIP), queryWindowSizeW1);
	}
	
	int getFreqEstimationIndex(int index, int queryWindowSizeW1) {
		int currentSize = 0;
		int currentIndex = 0;
		
		int currentCount = 0;
		
		Subwindow sub;
		
		boolean done = false;
		while(!done) {
			if(this.linked.size() > currentIndex && currentSize < queryWindowSizeW1) {
				// Check if we need to interpolate (if we have more than W1 items)
				sub = this.linked.get(currentIndex);
				if(currentSize+sub.getCurrentSize() <= queryWindowSizeW1) {
					// We need the whole subwindow
					currentCount += sub.getValue(index);
					currentSize += sub.getCurrentSize();
					currentIndex++;
				} else {
					// We will interpolate
					currentCount += sub.getValue(index)/2;
					done = true;
				}
			} else
				done = true;
		}
		
		return currentCount;
	}

	int getFreqEstimation(int srcIP) {
		return this.getFreqEstimationIndex(Task1.getFirstByte(srcIP));
	}
	
	int getFreqEstimationIndex(int index) {
		// Return the value of the array (without interpolation)
		if(this.linked.isEmpty() || this.linked.getFirst().getCurrentSize() + this.subwindowSize*(this.linked.size()-1) <= this.windowSizeW) {
			return this.counters[index];
		} else {
			// We will interpolate a subwindow
			
			// Get oldest node value
			int val = this.linked.getLast().getValue(index);
			
			// - F_w[i] * ω/2 / |SW|
			return this.counters[index] - (val - val/2);
		}
	}
	
	private class Subwindow {
		int[] counters;
		int currentSize;
		int maxSize;
		
		public Subwindow(int size) {
			this.counters = new int[256];
			this.currentSize = 0;
			this.maxSize = size;
		}
		
		public void  insertEventIndex(int index) {
			this.counters[index]++;
			this.currentSize++;
		}
		
		public int getValue(int index) {
			return this.counters[index];
		}
		
		public boolean isFull() {
			if(this.currentSize >= this.maxSize)
				return true;
			return false;
		}
		
		public int getCurrentSize() {
			return this.currentSize;
		}
	}
	
}
