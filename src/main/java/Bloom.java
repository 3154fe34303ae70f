import java.util.BitSet;
import java.util.Random;

/**
 * Each of the k hash functions maps a value to a bit index in [0, m); membership can give false
 * positives but never false negatives.
 */
public class Bloom {
	private final int p = Integer.MAX_VALUE;
	
	private static int[][] hashCoefficients = null;
	
	private BitSet array;
	private int k;
	private int m;
	
	public Bloom(int k, int m) {
		Random rand = new Random(); 
		
		// Coefficients are static, so every instance shares those made by the first constructor,
		// sized by its k.
		if(Bloom.hashCoefficients == null) {
			Bloom.hashCoefficients =  new int[k][];
			
			for(int i=0; i<k; i++) {
				Bloom.hashCoefficients[i] = new int[2];
				for(int j=0; j<2; j++) {
					Bloom.hashCoefficients[i][j] = rand.nextInt(); 
				}
			}
		}
		
		this.array = new BitSet(m);
		this.k = k;
		this.m = m;
	}
	
	public void insertValue(long value) {
		for(int i=0; i<this.k; i++) {
			this.array.set(this.getSpot(i, value));
		}
	}
	
	public boolean isValuePresent(long value) {
		for(int i=0; i<this.k; i++) {
			if(!this.array.get(this.getSpot(i, value))) {
				return false;
			}
		}
		
		return true;
	}
	
	private int getSpot(int currentHash, long value) {
		// get spot
		long spot = Bloom.hashCoefficients[currentHash][0]+Bloom.hashCoefficients[currentHash][1]*value;
		spot = (long) (spot%Math.pow(2,this.p-1));
		// Adding m turns a negative remainder into [0, m): -3 with m = 10 gives 7.
		return ((int)(spot%this.m) + this.m)%this.m;
	}
}
