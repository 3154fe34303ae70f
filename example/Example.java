/**
 * Estimates key counts with betterFrequencyEstimator: Example BITS ADDED ASKED, where BITS is the
 * memory budget in bits and ADDED and ASKED are comma-separated keys.
 */
public class Example {
	public static void main(String[] args) {
		try {
			betterFrequencyEstimator estimator = new betterFrequencyEstimator(Integer.parseInt(args[0]), 0.01f, 0.001f, 0.01f);
			for(String key : args[1].split(",")) {
				estimator.addArrival(Integer.parseInt(key));
			}
			for(String key : args[2].split(",")) {
				System.out.println(key + "\t" + estimator.getFreqEstimation(Integer.parseInt(key)));
			}
		} catch (InsufficientMemoryException e) {
			System.out.println(e.getMessage());
		}
	}
}
