/*
 * Checks betterFrequencyEstimator against exact HashMap counts: no estimate below the truth, at
 * most 1% of keys more than 0.001 times the arrivals above it, and at most 1% of unseen keys with
 * a nonzero estimate; a 1000-bit budget must throw.
 */
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class betterFrequencyEstimatorTest {

    @Test
    public void estimatesStayWithinEpsilonAndUnseenKeysGetZero() throws InsufficientMemoryException {
        betterFrequencyEstimator estimator = new betterFrequencyEstimator(600000, 0.01f, 0.001f, 0.01f);
        Random rand = new Random(2);
        // 20000 draws over 4000 keys give each key about 5 arrivals.
        int[] keys = new int[4000];
        for(int i=0; i<keys.length; i++){
            keys[i] = rand.nextInt();
        }
        // So many keys fill nearly every counter: the filter alone keeps unseen keys at 0.
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for(int i=0; i<20000; i++){
            int key = keys[rand.nextInt(keys.length)];
            estimator.addArrival(key);
            counts.merge(key, 1, Integer::sum);
        }

        int beyondEpsilon = 0;
        for(Map.Entry<Integer, Integer> entry : counts.entrySet()){
            int estimate = estimator.getFreqEstimation(entry.getKey());
            assertTrue(estimate >= entry.getValue());
            // 0.001 times 20000 arrivals allows 20 extra counts.
            if(estimate > entry.getValue() + 0.001*20000){
                beyondEpsilon++;
            }
        }
        // counts holds at most 4000 keys, so at most 40 may pass that bound.
        assertTrue("beyond epsilon: " + beyondEpsilon, beyondEpsilon <= counts.size()/100);

        int unseenNotZero = 0;
        for(int i=0; i<1000; i++){
            int key = rand.nextInt();
            // Random keys that happen to be in counts are skipped, not judged.
            if(!counts.containsKey(key) && estimator.getFreqEstimation(key) != 0){
                unseenNotZero++;
            }
        }
        assertTrue("unseen keys not at 0: " + unseenNotZero, unseenNotZero <= 10);
    }

    @Test(expected = InsufficientMemoryException.class)
    public void aBudgetSmallerThanTheSketchThrows() throws InsufficientMemoryException {
        new betterFrequencyEstimator(1000, 0.01f, 0.001f, 0.01f);
    }
}
