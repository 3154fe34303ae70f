/*
 * Bloom filter over long values: k random coefficient pairs each pick one of m bits; insertValue
 * sets all k, and isValuePresent is true only if all k are set, so false positives are possible.
 */
import java.util.BitSet;
import java.util.Random;

public class Bloom {
	private final int p = Integer.MAX_VALUE;
	
	private int[][] hashCoefficients;
	
	private BitSet array;
	private int k;
	private int m;
	
	public Bloom(int k, int m) {
		Random rand = new Random(); 
		
		// Each filter has its own coefficients, a pair for each of its k hash functions.
		this.hashCoefficients =  new int[k][];
		
		for(int i=0; i<k; i++) {
			this.hashCoefficients[i] = new int[2];
			for(int j=0; j<2; j++) {
				this.hashCoefficients[i][j] = rand.nextInt(); 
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
		long spot = this.hashCoefficients[currentHash][0]+this.hashCoefficients[currentHash][1]*value;
		spot = spot%this.p;
		// Java's % keeps the sign of the dividend, so adding m before the second % maps a negative
		// remainder into range, e.g. -7 with m=5 gives 3.
		return ((int)(spot%this.m) + this.m)%this.m;
	}
}
