import java.util.Random;

/**
 * A Count-Min sketch with a Bloom filter in front of it, so that a key that never arrived is
 * estimated as 0 rather than as the sketch's overestimate.
 */
class betterFrequencyEstimator{
    private final int p = Integer.MAX_VALUE;

    private int[][] counters;
    private int[][] hashCoefficients;
    private Bloom bloom;

    /**
     * The signature lets callers handle InsufficientMemoryException as a checked exception.
     * availableSpace is in bits: the sketch takes 32 for each counter, the filter the rest.
     */
    public betterFrequencyEstimator(int availableSpace, float pr1, float epsilon, float pr2)
            throws InsufficientMemoryException{
        int d = (int) Math.ceil(Math.log(1/pr2));
        int w = (int) Math.ceil(Math.E/epsilon);
        long sketchBits = 32L*w*d;
        if(sketchBits >= availableSpace){
            throw new InsufficientMemoryException("The sketch needs " + sketchBits + " bits, but only "
                    + availableSpace + " are available");
        }

        Random rand = new Random();
        this.counters = new int[d][w];
        this.hashCoefficients = new int[d][2];
        for(int i=0; i<d; i++){
            this.hashCoefficients[i][0] = rand.nextInt();
            this.hashCoefficients[i][1] = rand.nextInt();
        }
        this.bloom = new Bloom((int) Math.ceil(Math.log(1/pr1)/Math.log(2)), (int) (availableSpace - sketchBits));
    }

    void addArrival(int key){
        this.bloom.insertValue(key);
        for(int i=0; i<this.counters.length; i++){
            this.counters[i][this.getSpot(i, key)]++;
        }
    }

    int getFreqEstimation(int key){
        if(!this.bloom.isValuePresent(key)){
            return 0;
        }
        int min = Integer.MAX_VALUE;
        for(int i=0; i<this.counters.length; i++){
            min = Math.min(min, this.counters[i][this.getSpot(i, key)]);
        }
        return min;
    }

    private int getSpot(int row, int key){
        int w = this.counters[row].length;
        long spot = (this.hashCoefficients[row][0] + (long) this.hashCoefficients[row][1]*key)%this.p;
        return (int) ((spot%w + w)%w);
    }
}
