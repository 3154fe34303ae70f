class betterFrequencyEstimator{

    /**
     * The signature lets callers handle InsufficientMemoryException as a checked exception.
     */
    public betterFrequencyEstimator(int availableSpace, float pr1, float epsilon, float pr2)
            throws InsufficientMemoryException{
    }

    void addArrival(int key){
        return;
    }

    int getFreqEstimation(int key){
        return 0;
    }
}
