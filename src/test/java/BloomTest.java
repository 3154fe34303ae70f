/*
 * Checks that a Bloom filter reports every inserted key and few absent ones, and that a filter
 * with a larger first argument, built after a smaller one, still finds its key.
 */
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

public class BloomTest {

	@Test
	public void findsEveryInsertedKeyAndFewAbsentOnes() {
		Random rand = new Random(1);
		Bloom bloom = new Bloom(5, 10000);
		Set<Integer> inserted = new HashSet<Integer>();
		// A set keeps drawing until 1000 distinct keys, so duplicate draws do not shrink n.
		while(inserted.size() < 1000) {
			inserted.add(rand.nextInt());
		}
		for(int key : inserted) {
			bloom.insertValue(key);
		}
		for(int key : inserted) {
			assertTrue(bloom.isValuePresent(key));
		}

		// Theory for k = 5, m = 10000, n = 1000: (1 - e^(-0.5))^5, about 0.9%.
		int tried = 0, present = 0;
		while(tried < 100000) {
			int key = rand.nextInt();
			if(!inserted.contains(key)) {
				tried++;
				if(bloom.isValuePresent(key)) {
					present++;
				}
			}
		}
		// 3000 of 100000 tries is 3%, leaving room above the expected rate.
		assertTrue("false positives: " + present, present < 3000);
	}

	@Test
	public void aLaterFilterWithALargerKWorks() {
		new Bloom(5, 10000).insertValue(1L);
		Bloom bloom = new Bloom(8, 4096);
		bloom.insertValue(123456789L);
		assertTrue(bloom.isValuePresent(123456789L));
	}
}
